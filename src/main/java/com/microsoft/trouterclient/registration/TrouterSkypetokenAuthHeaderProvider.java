/*
 * Supplies Trouter with a skypetoken authentication header. getAuthHeaders asks the injected token
 * provider for a token, fetching a new one when the caller passes refresh, and hands it to the
 * setter as a single header line.
 */
package com.microsoft.trouterclient.registration;

import android.util.Log;

import com.microsoft.trouterclient.ITrouterAuthHeadersProvider;
import com.microsoft.trouterclient.ITrouterAuthHeadersSetter;

public class TrouterSkypetokenAuthHeaderProvider implements ITrouterAuthHeadersProvider {
    private static final String TAG = "TrouterSkypetokenAuthHeaderProvider";

    private ISkypetokenProvider skypetokenProvider;

    public TrouterSkypetokenAuthHeaderProvider(ISkypetokenProvider skypetokenProvider) {
        if (skypetokenProvider == null) {
            throw new IllegalArgumentException("skypetokenProvider is mandatory dependency");
        }
        this.skypetokenProvider = skypetokenProvider;
    }

    // ITrouterAuthHeadersProvider implementation.

    @Override
    public void getAuthHeaders(boolean refresh, ITrouterAuthHeadersSetter headersSetter) {
        String skypetoken = skypetokenProvider.getSkypetoken(refresh);
        // If there is no token, the setter is never called and only a warning is logged.
        if (skypetoken != null) {
            headersSetter.set("X-Skypetoken: " + skypetoken);
        } else {
            Log.w(TAG, "getAuthHeaders: got null skypetoken");
        }
    }
}
