package com.solsaria.ui.profile.alert

import android.app.Dialog
import android.content.Context

/**
 * Dialog subclass passing context and theme resource straight to the platform Dialog constructor.
 */
internal class SuggestLoginDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
