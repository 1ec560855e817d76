/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package com.solsaria.model.interactor.locale

class LocalizationStateController
