// Stand-in for the Trouter client library (no registry serves it): supplies the auth headers of a Trouter request.
package com.microsoft.trouterclient;

public interface ITrouterAuthHeadersProvider {
    void getAuthHeaders(boolean refresh, ITrouterAuthHeadersSetter headersSetter);
}
