package com.solsaria.ui.details.mls

data class MlsInfo(
	val id: String?,
	val name: String?,
	val number: String?
) {
	/**
	 * True only when all three fields are null; empty strings still count as present.
	 */
	fun isEmpty(): Boolean {
		return id == null &&
					 name == null &&
					 number == null
	}

	/**
	 * A listing that comes from an MLS may not link to its original page.
	 */
	fun isOriginalUrlRestricted(): Boolean = !isEmpty()

	companion object
}
