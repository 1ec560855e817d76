package app.webkit;

import webkitsupport.WebSettingsApiHelper;
import webkitsupport.WebkitGlue;

import android.webkit.WebSettings;

import androidx.webkit.internal.WebSettingsAdapter;

public class WebSettingsCompat {

    private static WebSettingsAdapter getAdapter(WebSettings webSettings) {
        return WebkitGlue.getConverter().convertSettings(webSettings);
    }

    /**
     * Tries the helper path first, then the adapter. If both checks fail, the call throws instead
     * of silently ignoring the setting.
     */
    public static void setBooleanSetting(WebSettings webSettings, boolean enabled) {
        if (androidx.webkit.internal.c_2.b.b()) {
            WebSettingsApiHelper.setBooleanSetting(webSettings, enabled);
        } else if (androidx.webkit.internal.c_2.b.c()) {
            getAdapter(webSettings).a(enabled);
        } else {
            throw androidx.webkit.internal.c_2.a();
        }
    }
}
