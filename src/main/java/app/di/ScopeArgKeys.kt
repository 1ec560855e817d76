/*
 * Supplies the key strings under which a scope name and its parent scope name are passed as
 * arguments. The private values are reachable through the two getter functions or through the
 * ScopeArgKeys object, whose properties call those functions on each read.
 */
package app.di

private val scopeNameKey = "arg_scopeName"
private val parentScopeNameKey = "arg_parentScopeName"

fun getParentScopeNameKey() = parentScopeNameKey
fun getScopeNameKey() = scopeNameKey

/** The keys above called like an object: `ScopeArgKeys.parentScopeNameKey`. */
object ScopeArgKeys {
    val scopeNameKey: String get() = getScopeNameKey()
    val parentScopeNameKey: String get() = getParentScopeNameKey()
    /**
     * The last three properties are aliases. Each returns the same parent-scope key as
     * parentScopeNameKey, not a scope name.
     */
    val parentScopeName: String get() = getParentScopeNameKey()
    val ARG_PARENT_SCOPE_NAME: String get() = getParentScopeNameKey()
    val PARENT_SCOPE_NAME: String get() = getParentScopeNameKey()
}
