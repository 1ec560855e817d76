package com.solsaria.ui.debug.searches

import moxy.MvpView

/**
 * The saved-searches debug screen only triggers actions; it receives no commands.
 */
interface SearchesDebugView : MvpView
