/*
 * Holds an injected Android Context, with no further members defined here.
 */
package com.solsaria.data.store

import android.content.Context
import javax.inject.Inject

class Clipboard @Inject constructor(
    private val context: Context,
)
