/*
 * Moxy view state for SimpleSearchBarView whose body is empty, so it declares no view commands of
 * its own to record or replay.
 */
package com.solsaria.features.estimate.ui.start.searchbar;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class SimpleSearchBarView$$State extends MvpViewState<SimpleSearchBarView> implements SimpleSearchBarView {
}
