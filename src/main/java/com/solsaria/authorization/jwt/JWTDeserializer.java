/*
 * Gson deserializer that turns a JWT payload object into a DecodedJwt. deserialize rejects
 * anything other than a JSON object and reads the registered claims iss, sub, exp, nbf, iat, jti
 * and aud through the parse helpers. It also wraps every top-level member, registered claims
 * included, as a JsonClaim so that getClaim can reach any of them.
 */
package com.solsaria.authorization.jwt;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class JWTDeserializer implements JsonDeserializer<DecodedJwt> {
    /**
     * These claims hold seconds since the epoch and are multiplied by 1000 for Date; for example,
     * 1700000000 becomes 1700000000000 ms. A missing claim gives null, and a non-numeric value
     * makes getAsLong throw.
     */
    private Date parseDate(JsonObject object, String claimName) {
        if (!object.has(claimName)) return null;
        long time = object.get(claimName).getAsLong() * 1000;
        return new Date(time);
    }

    private String parseString(JsonObject object, String claimName) {
        if (!object.has(claimName)) return null;
        return object.get(claimName).getAsString();
    }

    /**
     * aud may be a single string or an array; for example, "a" gives [a] and ["a","b"] gives [a,
     * b]. A missing claim gives an empty immutable list, never null.
     */
    private List<String> parseStringList(JsonObject object, String claimName) {
        List<String> list = Collections.emptyList();
        if (object.has(claimName)) {
            JsonElement jsonElem = object.get(claimName);
            if (jsonElem.isJsonArray()) {
                JsonArray array = jsonElem.getAsJsonArray();
                list = new ArrayList<>(array.size());
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.get(i).getAsString());
                }
            } else {
                list = Collections.singletonList(jsonElem.getAsString());
            }
        }
        return list;
    }

    @Override
    public DecodedJwt deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }

        JsonObject object = json.getAsJsonObject();
        String issuer = parseString(object, "iss");
        String subject = parseString(object, "sub");
        Date expiresAt = parseDate(object, "exp");
        Date notBefore = parseDate(object, "nbf");
        Date issuedAt = parseDate(object, "iat");
        String jwtId = parseString(object, "jti");
        List<String> audience = parseStringList(object, "aud");
        Map<String, Claim> claims = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            claims.put(entry.getKey(), new JsonClaim(entry.getValue()));
        }

        return new DecodedJwt(issuer, subject, expiresAt, notBefore, issuedAt, jwtId, audience, claims);
    }
}
