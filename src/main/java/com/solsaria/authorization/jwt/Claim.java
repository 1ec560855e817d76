/*
 * Read access to the value of one JWT claim as a string.
 */
package com.solsaria.authorization.jwt;

public interface Claim {
    String asString();
}
