// Stand-in for Firebase Analytics (no registry serves it): sends nothing anywhere; events go to
// the debug log and the user id and properties stay in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Log.d("FirebaseAnalytics", "event " + name + " " + params + " user " + userId + " " + userProperties);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
