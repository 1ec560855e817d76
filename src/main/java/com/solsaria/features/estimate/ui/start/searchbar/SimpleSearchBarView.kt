/*
 * Marker view with no commands of its own; the search bar fragment implements it.
 */
package com.solsaria.features.estimate.ui.start.searchbar

import moxy.MvpView

interface SimpleSearchBarView : MvpView
