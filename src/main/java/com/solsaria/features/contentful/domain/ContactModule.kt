package com.solsaria.features.contentful.domain

/**
 * phone is the label of the contact block's last link.
 */
data class ContactModule(
    val title: String,
    val subtitle: String,
    val phone: String
) : PageModule()
