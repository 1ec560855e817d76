package app.di

private val scopeNameKey = "arg_scopeName"
private val parentScopeNameKey = "arg_parentScopeName"

/**
 * Bundle argument keys for scope names; the code that writes and the code that reads must both use
 * these getters.
 */
fun getParentScopeNameKey() = parentScopeNameKey
fun getScopeNameKey() = scopeNameKey
