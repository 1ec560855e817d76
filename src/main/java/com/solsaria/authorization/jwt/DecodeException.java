/*
 * Unchecked exception thrown when a token's payload cannot be decoded as expected.
 */
package com.solsaria.authorization.jwt;

public class DecodeException extends RuntimeException {
    DecodeException(String message) {
        super(message);
    }

    DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
