// Stand-in for Firebase Remote Config (no registry serves it): keeps in-app defaults and activated
// values in memory. There is no remote backend, so fetching finds nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads take the active value, then the default, then a typed fallback; fetch adds nothing to
 * fetched, so activate always reports false.
 */
public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** With no backend, nothing is fetched. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Makes fetched values active; true when any active value changed. */
    public synchronized Task<Boolean> activate() {
        Set<String> changed = new HashSet<>();
        for (Map.Entry<String, String> e : fetched.entrySet()) {
            if (!e.getValue().equals(active.put(e.getKey(), e.getValue()))) changed.add(e.getKey());
        }
        fetched.clear();
        return Tasks.forResult(!changed.isEmpty());
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        String s = v.trim().toLowerCase();
        // The library also reads "t" as true; here it reads as false.
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("y") || s.equals("on");
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    /**
     * Listeners are stored but never called here, whereas the library opens a real-time connection
     * and calls them on updates.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
