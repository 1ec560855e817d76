/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.foundation;

public final class H_2 {}
