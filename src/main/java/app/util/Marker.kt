/*
 * Declares a stateless singleton with no members, so only its identity is usable.
 */
package app.util

object Marker
