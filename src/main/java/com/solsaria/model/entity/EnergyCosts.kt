/*
 * Cost ranges plus certificate data; referenceYear defaults to 0 but can also be null.
 */
package com.solsaria.model.entity

data class EnergyCosts (
    val costs: List <Costs>,
    val referenceYear: Int? = 0,
    val certificateVersion: String,
    val inspectionDate: String

    )
