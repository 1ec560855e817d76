package com.solsaria.authorization.jwt;

import com.google.gson.JsonElement;

class JsonClaim extends NullClaim {
    private final JsonElement element;

    JsonClaim(JsonElement element) {
        this.element = element;
    }

    @Override
    public String asString() {
        // Returns null when m() is false; only otherwise is the element read as a string.
        if (!element.m()) return null;
        return element.getAsString();
    }
}
