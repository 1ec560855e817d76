/*
 * Empty Validator subtype; the recovery sheet maps its FAIL_VALUE results to an email-not-found
 * message.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import com.valsarex.system.ui.validation.Validator

internal class EmailServerValidator : Validator()
