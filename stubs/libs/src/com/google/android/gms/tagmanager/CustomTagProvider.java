// Stand-in for Google Tag Manager (no registry serves it): a custom tag that a container runs.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
