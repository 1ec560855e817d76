/*
 * Binds the given property id, which may be null, as a PrimitiveWrapper under the PropertyId name
 * so the scope can inject it.
 */
package com.solsaria.features.estimate.ui.result

import com.solsaria.toothpick.PropertyId
import com.valsarex.system.toothpick.PrimitiveWrapper
import toothpick.config.Module

internal class PropertyIdModule(propertyId: Long?) : Module() {
    init {
        bind(PrimitiveWrapper::class.java)
            .withName(PropertyId::class.java)
            .toInstance(PrimitiveWrapper(propertyId))
    }
}
