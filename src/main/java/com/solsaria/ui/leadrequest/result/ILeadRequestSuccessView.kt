package com.solsaria.ui.leadrequest.result

import moxy.MvpView

/** The lead request's success screen: the presenter only navigates, so the view takes no commands. */
interface ILeadRequestSuccessView : MvpView
