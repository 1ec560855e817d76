/*
 * Supplies a Moxy view state for the profile flow with no view commands.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class ProfileFlowView$$State extends MvpViewState<MvpView> implements MvpView {}
