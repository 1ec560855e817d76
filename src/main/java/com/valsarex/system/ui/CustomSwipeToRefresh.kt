package com.valsarex.system.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container the screens' layouts use; callers drive it through the
 * SwipeRefreshLayout API (setOnRefreshListener, isRefreshing, isEnabled).
 */
class CustomSwipeToRefresh @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
