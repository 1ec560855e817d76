// Stand-in for the Trouter client library (no registry serves it): what a connected Trouter endpoint tells its listeners.
package com.microsoft.trouterclient;

public interface ITrouterConnectionInfo {
    boolean isNewEndpointUrl();

    int getConnectionTtlSec();

    String getBaseEndpointUrl();
}
