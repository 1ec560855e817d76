// Stand-in for Firebase Remote Config (no registry serves it): the keys a config update changed.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();

    public static ConfigUpdate create(Set<String> updatedKeys) {
        Set<String> keys = Collections.unmodifiableSet(updatedKeys);
        return new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return keys;
            }
        };
    }
}
