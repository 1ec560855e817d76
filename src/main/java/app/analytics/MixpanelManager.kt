/*
 * Keeps one process-wide MixpanelAPI instance. initialize must run before mixpanelHobby is read,
 * or the getter throws IllegalStateException. Initialization reads the token from string
 * resources.
 */
package app.analytics

import android.content.Context
import com.solsaria.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

object MixpanelManager {

    /**
     * Null until initialize runs; a second call replaces the instance.
     */
    private var mixpanel: MixpanelAPI? = null

    val mixpanelHobby: MixpanelAPI
        get() {
            return mixpanel ?: throw IllegalStateException("MixpanelManager is not initialized")
        }

    fun initialize(applicationContext: Context) {
        val token = applicationContext.resources.getString(R.string.mixpanel_staging_token)
        mixpanel = MixpanelAPI.getInstance(applicationContext, token, false, true)

        val superProps = JSONObject()
        superProps.put("platform", "Android")
        // The platform=Android property is registered right after the instance is created.
        mixpanel?.registerSuperProperties(superProps)
    }
}
