/*
 * Forwards a feature name to the androidx WebViewFeature support check.
 */
package app.webkit;

public class WebViewFeatures {

    public static boolean isFeatureSupported(String feature) {
        return androidx.webkit.WebViewFeature.isFeatureSupported(feature);
    }
}
