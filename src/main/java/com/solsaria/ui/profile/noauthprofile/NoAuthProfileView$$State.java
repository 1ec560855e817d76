/*
 * An empty Moxy view state that declares nothing beyond MvpViewState and MvpView.
 */
package com.solsaria.ui.profile.noauthprofile;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class NoAuthProfileView$$State extends MvpViewState<MvpView> implements MvpView {
}
