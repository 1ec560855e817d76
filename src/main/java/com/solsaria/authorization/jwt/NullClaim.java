/*
 * Claim with no value: asString always returns null, and JsonClaim extends it.
 */
package com.solsaria.authorization.jwt;

class NullClaim implements Claim {
    @Override
    public String asString() {
        return null;
    }
}
