package com.solsaria.features.contentful.domain

data class ButtonModule(
    val title: String
) : PageModule()
