/*
 * Moxy view command for per-field states; AddToEndSingleStrategy keeps only the latest call for
 * replay.
 */
package com.valsarex.system.ui.validation

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ValidationMvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showValidationStates(validationState: HashMap<String, ValidationState>)
}
