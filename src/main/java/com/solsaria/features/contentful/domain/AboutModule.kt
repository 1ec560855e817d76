package com.solsaria.features.contentful.domain

data class AboutModule(
    val title: String,
    val subtitle: String,
    val avatars: List<String>
) : PageModule()
