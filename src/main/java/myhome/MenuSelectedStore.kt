package myhome

/** The search last selected in the home menu, kept between runs. */
interface MenuSelectedStore {
    var lastSelected: Long
}
