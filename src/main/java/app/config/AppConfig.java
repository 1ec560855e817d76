package app.config;

import android.net.Uri;

/**
 * Base URLs, ids and links of one environment. Every host comes from the system property
 * {@value #BACKEND_PROPERTY} (a URL ending in "/"), by default a server on this machine, so runs
 * and tests talk to the stand-in backend (stubs/server), which serves all paths from its root.
 */
public class AppConfig {

    public static final String BACKEND_PROPERTY = "solsaria.backend";
    public static final String DEFAULT_BACKEND = "http://127.0.0.1:8089/";

    private final String envName;
    private final String baseUrl;
    private final String clientId;
    private final String clientIdB2B;
    private final String clientSecret;
    private final long portalId;
    private final long regionId;
    private final boolean verbose;

    public AppConfig(String envName, String clientId, String clientIdB2B, String clientSecret,
                     long portalId, long regionId, boolean verbose) {
        this.envName = envName;
        this.baseUrl = backendUrl();
        this.clientId = clientId;
        this.clientIdB2B = clientIdB2B;
        this.clientSecret = clientSecret;
        this.portalId = portalId;
        this.regionId = regionId;
        this.verbose = verbose;
    }

    /** The backend URL of the setting, with a trailing "/". */
    public static String backendUrl() {
        String url = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND);
        return url.endsWith("/") ? url : url + "/";
    }

    public String getEnvName() { return envName; }

    public String getBaseUrl() { return baseUrl; }
    public String baseUrl() { return baseUrl; }
    public String getPrimaryApiUrl() { return baseUrl; }
    public String getUsersApiUrl() { return baseUrl; }
    public String getIdUrl() { return baseUrl; }
    public String getAccountsUrl() { return baseUrl; }
    public String getAgentSearchUrl() { return baseUrl; }
    public String getAutocompleteUrl() { return baseUrl; }
    public String getCommunicationsUrl() { return baseUrl; }
    public String getContentfulUrl() { return baseUrl; }
    public String getLeadsUrl() { return baseUrl; }
    public String getNotificationsApiUrl() { return baseUrl; }
    public String getPasswordRecoveryApiUrl() { return baseUrl; }
    public String getPropertyValuationApiUrl() { return baseUrl; }
    public String getPublishingApiUrl() { return baseUrl; }
    public String getSearchApiUrl() { return baseUrl; }
    public String getStatsApiUrl() { return baseUrl; }

    /** Host (and port) of the identity server: the backend's. */
    public String getIdentityHost() { return Uri.parse(baseUrl).getEncodedAuthority(); }
    public String getAuthority() { return getIdentityHost(); }

    /** Where the sign-in page sends the browser back (RedirectAcceptActivity's intent filter). */
    public String getRedirectUri() { return "app://app-test-id.client/oauth"; }
    public String redirectUri() { return getRedirectUri(); }
    public String getRedirectUrl() { return getRedirectUri(); }

    /** The web site (the backend's root), for links to listings, projects and the terms. */
    public String webBaseUrl() { return baseUrl.substring(0, baseUrl.length() - 1); }
    public String webUrl() { return webBaseUrl(); }
    /** The B2B web dashboard, whose cookies carry the B2B tokens. */
    public String b2bWebUrl() { return baseUrl + "b2b"; }
    public String termsLink() { return webBaseUrl() + "/terms"; }
    public String calendarConfig() { return webBaseUrl(); }

    public String getClientId() { return clientId; }
    public String getClientIdB2B() { return clientIdB2B; }
    public String getClientSecret() { return clientSecret; }
    public long getPortalId() { return portalId; }
    public long defaultPortalId() { return portalId; }
    public long getRegionId() { return regionId; }
    public long getAccountId() { return portalId; }
    public boolean verbose() { return verbose; }
}
