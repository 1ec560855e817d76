/*
 * Shows image loading progress as text in the TextView that BigImageView requests through getView:
 * start shows a start message, each in-range progress value is formatted by the supplied function,
 * and finishing or reaching 100 hides the text. The callbacks only act once getView has stored the
 * view.
 */
package com.solsaria.ui.fullscreengallery

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView
import com.solsaria.R
import logging.Logger

/**
 * Custom progress indicator for full screen gallery images
 */
class FSGProgressIndicator(
    private val onStartStringText: String,
    private val onFinishText: String,
    private val progressToString: (Int) -> String
) : ProgressIndicator {
    
    /**
     * Null until getView runs; each callback skips its work while it is null.
     */
    private var progressText: TextView? = null
    
    override fun getView(parent: BigImageView): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_image_loading, parent, false) as TextView
        progressText = view
        return view
    }

    override fun onStart() {
        Logger.tag(this).log("FSGProgressIndicator onStart")
        progressText?.let { textView ->
            textView.text = onStartStringText
            textView.visibility = View.VISIBLE
        }
    }

    override fun onProgress(progress: Int) {
        // Values outside 0..100 are ignored, so for example -1 leaves the text unchanged.
        if (progress in 0..100) {
            progressText?.let {
                Logger.tag(this).log("FSGProgressIndicator onProgress: $progress")
                it.text = progressToString(progress)
                // Hide immediately when fully loaded
                if (progress >= 100) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    override fun onFinish() {
        Logger.tag(this).log("FSGProgressIndicator onFinish")
        progressText?.let { textView ->
            textView.text = onFinishText
            
            // Hide the text view immediately
            textView.visibility = View.GONE
            
            // Hide the view again after a short delay
            textView.postDelayed({
                hideView(textView)
            }, 100)
        }
    }

    /**
     * Only called from the delayed task in onFinish.
     */
    private fun hideView(view: TextView) {
        view.visibility = View.GONE
    }

}
