/*
 * A module reference whose only data is an optional sys object.
 */
package com.solsaria.features.contentful.data

data class ModuleDto(val sys: SubModuleDto? = null)
