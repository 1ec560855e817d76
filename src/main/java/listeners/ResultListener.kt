/*
 * Single-method callback that hands a nullable FavStateProcessor to its implementer.
 */
package listeners

interface ResultListener {

	fun onResult(fsp: FavStateProcessor?)
}
