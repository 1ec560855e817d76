/*
 * Holds the standard claims read from a JWT payload, plus every payload claim by name. For an
 * absent name, getClaim returns a NullClaim, whose asString is null, so callers never receive a
 * null Claim.
 */
package com.solsaria.authorization.jwt;

import java.util.Date;
import java.util.List;
import java.util.Map;

class DecodedJwt {
    final String issuer;
    final String subject;
    final Date expiresAt;
    final Date notBefore;
    final Date issuedAt;
    final String jwtId;
    final List<String> audience;
    private final Map<String, Claim> claims;

    DecodedJwt(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String jwtId, List<String> audience, Map<String, Claim> claims) {
        this.issuer = issuer;
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.notBefore = notBefore;
        this.issuedAt = issuedAt;
        this.jwtId = jwtId;
        this.audience = audience;
        this.claims = claims;
    }

    Claim getClaim(String name) {
        Claim claim = claims.get(name);
        if (claim != null) return claim;
        return new NullClaim();
    }
}
