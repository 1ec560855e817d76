/*
 * Keeps the same four lead form fields as LeadRequestFormData, each read and written through a
 * PrefDelegate bound to the injected context, with a null default and one shared file name; clear
 * resets all four.
 */
package com.solsaria.model.repository.lead

import android.content.Context

import com.valsarex.system.sharedprefs.PrefDelegate

import javax.inject.Inject

class LeadRequestFormDataImpl @Inject constructor(
    private val context: Context
) : LeadRequestFormDataHolder {
    var fullName: String? by PrefDelegate(context, null, DUMMY_FILE_NAME)
    var email: String? by PrefDelegate(context, null, DUMMY_FILE_NAME)
    var phone: String? by PrefDelegate(context, null, DUMMY_FILE_NAME)
    var comments: String? by PrefDelegate(context, null, DUMMY_FILE_NAME)

    /**
     * Writes null through each of the four delegates.
     */
    override fun clear() {
        fullName = null
        email = null
        phone = null
        comments = null
    }

    companion object {
        private const val DUMMY_FILE_NAME = "ReadRequestFormData"
    }
}
