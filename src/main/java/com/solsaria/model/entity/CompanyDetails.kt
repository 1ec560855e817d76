/*
 * Immutable company record; every property is nullable and defaults to null, so partially known
 * companies can be built.
 */
package com.solsaria.model.entity

import com.solsaria.data.api.auth_network.RepoValueDto

data class  CompanyDetails(
   val type: RepoValueDto? = null,
   val logoDto: String? = null,
   val description: List<LocalizedText>? = null,
   val id:Long? = null,
   val name: String? = null,
   val websiteUrl: String? = null,
)
