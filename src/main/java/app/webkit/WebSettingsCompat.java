/*
 * Turns offscreen pre-rastering on or off for a WebSettings object. The platform API is tried
 * first; the WebView provider's compat adapter is used only when the framework lacks the feature,
 * and if neither supports it the call throws UnsupportedOperationException.
 */
package app.webkit;

import android.webkit.WebSettings;

import androidx.webkit.internal.ApiHelperForM;
import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public class WebSettingsCompat {

    private static WebSettingsAdapter getAdapter(WebSettings webSettings) {
        // Converts the platform settings into the provider's adapter through the glue
        // communicator.
        return WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings);
    }

    public static void setOffscreenPreRaster(WebSettings webSettings, boolean enabled) {
        if (WebViewFeatureInternal.OFF_SCREEN_PRERASTER.isSupportedByFramework()) {
            ApiHelperForM.setOffscreenPreRaster(webSettings, enabled);
        } else if (WebViewFeatureInternal.OFF_SCREEN_PRERASTER.isSupportedByWebView()) {
            getAdapter(webSettings).setOffscreenPreRaster(enabled);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
