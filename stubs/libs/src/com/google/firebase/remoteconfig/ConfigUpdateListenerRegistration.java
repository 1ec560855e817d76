// Stand-in for Firebase Remote Config (no registry serves it): removes a config update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
