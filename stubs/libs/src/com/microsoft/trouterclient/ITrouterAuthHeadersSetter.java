// Stand-in for the Trouter client library (no registry serves it): takes the auth headers, one "Name: value" line each.
package com.microsoft.trouterclient;

public interface ITrouterAuthHeadersSetter {
    void set(String headers);
}
