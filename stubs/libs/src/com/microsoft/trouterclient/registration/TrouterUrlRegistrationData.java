// Stand-in for the Trouter client library (no registry serves it): one registration's id and the JSON body that
// registers an endpoint URL under it for a number of seconds.
package com.microsoft.trouterclient.registration;

import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class TrouterUrlRegistrationData {
    private final String registrationId;

    public TrouterUrlRegistrationData(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public byte[] getRegistrationPayload(String endpointUrl, int registrationTtlS) {
        try {
            JSONObject payload = new JSONObject()
                    .put("registrationId", registrationId)
                    .put("url", endpointUrl)
                    .put("ttl", registrationTtlS);
            return payload.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
