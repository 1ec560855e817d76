/*
 * Adds nothing to Moxy's MvpViewState, so it records no view commands of its own.
 */
package com.solsaria.features.fav.ui.unauth;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class UnauthFavView$$State extends MvpViewState<MvpView> implements MvpView {
}
