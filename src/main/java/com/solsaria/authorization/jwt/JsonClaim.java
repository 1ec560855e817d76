package com.solsaria.authorization.jwt;

import com.google.gson.JsonElement;

class JsonClaim extends NullClaim {
    private final JsonElement element;

    JsonClaim(JsonElement element) {
        this.element = element;
    }

    @Override
    public String asString() {
        // Returns null for an object, array or null; only a primitive is the element read as a string.
        if (!element.isJsonPrimitive()) return null;
        return element.getAsString();
    }
}
