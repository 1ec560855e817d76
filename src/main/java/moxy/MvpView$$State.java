package moxy;

import moxy.viewstate.MvpViewState;

/** The view state Moxy keeps for presenters whose view is the plain MvpView (no commands to replay). */
public class MvpView$$State extends MvpViewState<MvpView> implements MvpView {
}
