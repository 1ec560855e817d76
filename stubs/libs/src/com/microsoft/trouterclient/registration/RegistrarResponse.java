// Stand-in for the Trouter client library (no registry serves it): the registrar's HTTP status code and message.
package com.microsoft.trouterclient.registration;

public class RegistrarResponse {
    private final int code;
    private final String message;

    public RegistrarResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
