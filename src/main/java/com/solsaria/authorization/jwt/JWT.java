package com.solsaria.authorization.jwt;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Reads the payload of a JSON Web Token (header.payload.signature, each part base64url): its
 * claims and its expiry. The signature is not checked; the server does that.
 */
public class JWT {
    private final DecodedJwt payload;

    public JWT(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new DecodeException("The token was expected to have 3 parts, but got " + parts.length + ".");
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(DecodedJwt.class, new JWTDeserializer()).create();
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            payload = gson.fromJson(new String(json, StandardCharsets.UTF_8), DecodedJwt.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            throw new DecodeException("The token's payload could not be decoded.", e);
        }
        if (payload == null) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
    }

    public Claim getClaim(String name) {
        return payload.getClaim(name);
    }

    public Date getExpiresAt() {
        return payload.expiresAt;
    }

    /**
     * True once "exp" plus leewaySeconds has passed; a token without "exp" never expires.
     */
    public boolean isExpired(long leewaySeconds) {
        return payload.expiresAt != null
                && System.currentTimeMillis() >= payload.expiresAt.getTime() + leewaySeconds * 1000;
    }
}
