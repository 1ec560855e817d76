/*
 * The default state is idle on its first load, with an empty menu, no selection and no rename in
 * progress.
 */
package com.solsaria.features.myhome.domain

data class MyHomeScreenState(
    val data: LoadableData<MenuData> = LoadableData(
        value = MenuData(),
        status = Status.Idle,
        isFirstLoading = true
    ),
    var selectedId: Long? = null,
    val renameProgress: Boolean = false
)
