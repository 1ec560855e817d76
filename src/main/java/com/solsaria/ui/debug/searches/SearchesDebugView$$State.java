/*
 * Moxy view state with no members of its own; all behaviour comes from MvpViewState.
 */
package com.solsaria.ui.debug.searches;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class SearchesDebugView$$State extends MvpViewState<MvpView> implements MvpView {
}
