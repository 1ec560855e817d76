/*
 * Keeps a Trouter endpoint URL registered with a registrar service over HTTPS and registers it
 * again before the registration lapses. onTrouterConnected starts a chain of timer tasks for a new
 * endpoint URL. Each task posts a registration whose TTL is the time left on the connection,
 * capped by maxRegistrationTtlS, then schedules either a refresh shortly before that TTL ends or a
 * backoff retry. latestTrouterUrl, stopping and timer are shared by callers and timer threads
 * under schedulingMonitor. A task proceeds only while its URL is still the latest and stop() has
 * not been called.
 */
package com.microsoft.trouterclient.registration;

import android.util.Log;

import com.microsoft.trouterclient.ITrouterConnectionInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class TrouterUrlRegistrar {
    private static final String TAG = "TrouterUrlRegistrar";

    /**
     * Registrations are refreshed this many seconds before they expire, and a task whose remaining
     * TTL is below this value does not register at all.
     */
    private static final int REFRESH_REGISTRATION_IN_ADVANCE_S = 30;

    private static final String DEFAULT_REGISTRAR_URL = "https://edge.skype.com/registrar/prod/v3/registrations";

    private ISkypetokenProvider skypetokenProvider;
    private TrouterUrlRegistrationData registrationData;
    /**
     * Set once in the constructor, either to the default URL or to one built from the region host.
     */
    private String registrarUrl;
    private int maxRegistrationTtlS;

    /**
     * Guards stopping, timer and latestTrouterUrl, which both callers and the timer thread that
     * runs registration tasks read and write.
     */
    private final Object schedulingMonitor;
    private boolean stopping;
    /**
     * Holds at most one pending task, because each scheduling call cancels the previous Timer and
     * creates a new one.
     */
    private Timer timer;
    /**
     * The endpoint URL that the current task chain belongs to. It is null before the first
     * connection, and stop() sets it to an empty string so that pending tasks fail their URL check
     * and quit.
     */
    private String latestTrouterUrl;

    public TrouterUrlRegistrar(ISkypetokenProvider skypetokenProvider,
                               TrouterUrlRegistrationData registrationData,
                               String regionHost,
                               int maxRegistrationTtlS) {

        if (skypetokenProvider == null) {
            throw new IllegalArgumentException("skypetokenProvider is mandatory dependency");
        }
        if (registrationData == null) {
            throw new IllegalArgumentException("registrationData is mandatory dependency");
        }

        this.skypetokenProvider = skypetokenProvider;
        this.registrationData = registrationData;

        // If region host was not provided, use default Trouter registrar url.
        if (regionHost == null || regionHost.isEmpty()) {
            registrarUrl = DEFAULT_REGISTRAR_URL;
        } else {
            // The region host replaces the default host and path prefix; only the
            // /v3/registrations suffix stays the same.
            registrarUrl = "https://" + regionHost + "/v3/registrations";

            // Just in case, if region host is not empty but is a malformed string still use default registrar url.
            if (!isValidUrl(registrarUrl)) {
                registrarUrl = DEFAULT_REGISTRAR_URL;
            }
        }

        // A value of 0 or less becomes Integer.MAX_VALUE, which turns off the cap so the
        // registration TTL follows only the connection TTL.
        if (maxRegistrationTtlS <= 0) {
            maxRegistrationTtlS = Integer.MAX_VALUE;
        }
        this.maxRegistrationTtlS = maxRegistrationTtlS;

        schedulingMonitor = new Object();
        stopping = false;
        timer = null;
        latestTrouterUrl = null;
    }

    /**
     * Accepts only strings that parse both as a java.net.URL and, through toURI, as a URI; either
     * parse failure returns false instead of throwing.
     */
    static boolean isValidUrl(String url) {
        try {
            new URL(url).toURI();
            return true;
        } catch (MalformedURLException | URISyntaxException e) {
            return false;
        }
    }

    public String getRegistrationId() {
        return registrationData.getRegistrationId();
    }

    /**
     * Clears stopping so that a registrar stopped earlier can register again. It then starts a
     * registration chain only when the connection reports a new endpoint URL; an unchanged URL
     * leaves any running refresh chain alone.
     */
    public void onTrouterConnected(ITrouterConnectionInfo connectionInfo) {
        synchronized (schedulingMonitor) {
            stopping = false;
        }
        if (connectionInfo.isNewEndpointUrl()) {
            int connectionTtlSec = connectionInfo.getConnectionTtlSec();
            // The TTL is widened to long before multiplying so that large second counts cannot
            // overflow int; for example, 3600 s gives an expiry one hour from now in epoch
            // milliseconds.
            long connectionExpirationTime = System.currentTimeMillis() + (long)connectionTtlSec * 1000;
            scheduleRegistration(
                    connectionInfo.getBaseEndpointUrl(),
                    true,
                    connectionExpirationTime,
                    0,
                    false, 1);
        }
    }

    /**
     * Blocks all further work: stopping makes scheduleRegistration refuse new tasks, and replacing
     * latestTrouterUrl makes queued tasks return early. A request already in flight still
     * finishes, but the follow-up it tries to schedule is refused.
     */
    public void stop() {
        synchronized (schedulingMonitor) {
            stopping = true;
            latestTrouterUrl = ""; // Make sure no attempts would be allowed to continue after calling stop().

            if (timer != null) {
                try {
                    timer.cancel();
                    timer = null;
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    /**
     * Queues one registration attempt on a fresh Timer after delayMs. tryFirstTime starts a chain
     * for a new URL and claims latestTrouterUrl; refreshes and retries pass false and are accepted
     * only while their URL is still the latest. trouterUrlExpiration passes unchanged through the
     * chain, so every attempt derives its TTL from the same deadline.
     */
    private void scheduleRegistration(
            final String endpointUrl,
            boolean tryFirstTime,
            final long trouterUrlExpiration,
            long delayMs,
            final boolean tryWithNewSkypetoken,
            final int attemptNumber) {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Checked again when the task runs, because the URL may have changed or stop() may
                // have been called during the delay.
                synchronized (schedulingMonitor) {
                    if (endpointUrl != latestTrouterUrl){
                        Log.i(TAG, "Registration will be skipped because trouter URL has changed");
                        return;
                    }
                    if (stopping) {
                        Log.i(TAG, "Registration will be skipped because the scheduler is stopping");
                        return;
                    }
                }

                long nowMs = System.currentTimeMillis();
                // Seconds left before the connection expires, capped by maxRegistrationTtlS; for
                // example, with 3600 s left and a cap of 600, regTtl is 600.
                int regTtl = (int)((trouterUrlExpiration - nowMs) / 1000);
                regTtl = Math.min(maxRegistrationTtlS, regTtl);
                if (regTtl < REFRESH_REGISTRATION_IN_ADVANCE_S) {
                    Log.i(TAG, "Registration will be skipped due to low TTL of " + regTtl + "s");
                    return;
                }

                boolean shouldRetry = false;
                boolean shouldRetryWithNewToken = false;

                try {
                    RegistrarResponse response = postRegistration(endpointUrl, regTtl, tryWithNewSkypetoken);
                    if (response == null) {
                        // This is the case where no skypetoken was provided.
                        // Stop and give up trying to register.
                        Log.i(TAG, "Not continuing with the registration and stopping future attempts");
                        stop();

                    } else if (response.getCode() == 200 || response.getCode() == 202) {
                        // The refresh runs 30 s before the posted registration ends, so a regTtl
                        // of 600 gives 570000 ms. The follow-up resets the attempt counter to 1
                        // and does not ask for a new skypetoken.
                        long refreshDelayMs = (regTtl - REFRESH_REGISTRATION_IN_ADVANCE_S) * 1000L;
                        Log.i(TAG, "Registration successfully POSTed, will automatically refresh in " + refreshDelayMs + "ms");
                        scheduleRegistration(endpointUrl, false, trouterUrlExpiration, refreshDelayMs, false, 1);

                    } else {
                        Log.e(TAG, "Registration attempt #" + attemptNumber + " failed with response: " + response.getCode() + " " + response.getMessage());
                        shouldRetry = true;
                        // Every status other than 200 and 202 is retried with backoff.
                        shouldRetryWithNewToken = response.getCode() == 401;
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Registration attempt #" + attemptNumber + " failed with exception: " + e.getMessage());
                    // Network failures are retried without requesting a new skypetoken.
                    shouldRetry = true;
                }

                if (shouldRetry) {
                    // Exponential backoff: 2s, 4s, 8s, ... capped at 64s.
                    // A 401 response forces fetching a new skypetoken on the next attempt.
                    long retryDelayMs = Math.min((int)Math.pow(2, attemptNumber), 64);
                    scheduleRegistration(endpointUrl, false, trouterUrlExpiration, retryDelayMs * 1000, shouldRetryWithNewToken, attemptNumber + 1);
                }
            }
        };

        synchronized (schedulingMonitor) {
            // Refuses to schedule after stop(); only onTrouterConnected clears the flag.
            if (stopping) {
                Log.i(TAG, "Not scheduling registration attempt because the scheduler is stopping");
                return;
            }

            // Claiming latestTrouterUrl here makes every task still queued for the previous URL
            // skip itself.
            if (tryFirstTime && endpointUrl != latestTrouterUrl) {
                latestTrouterUrl = endpointUrl;

            } else if (!tryFirstTime && endpointUrl == latestTrouterUrl) {

            } else {
                // The URL is already being registered, or it has changed since this attempt was scheduled.
                return;
            }

            // Cancelling the previous Timer discards any task still queued on it, so at most one
            // attempt is pending at a time.
            if (timer != null) {
                try {
                    timer.cancel();
                } catch (IllegalStateException ignored) {
                }
            }
            // A new Timer is created because a cancelled Timer cannot schedule further tasks.
            timer = new Timer("TrouterUrlRegistrarTimer");
            timer.schedule(task, delayMs);
        }
    }

    /**
     * Posts one registration and returns its status code and message. It returns null when the
     * provider gives no skypetoken, which the caller treats as a reason to stop. IOExceptions from
     * connecting, writing or reading the response propagate to the caller, which retries.
     */
    private RegistrarResponse postRegistration(String endpointUrl, int registrationTtlS, boolean tryWithNewSkypetoken) throws IOException {
        String skypetoken = skypetokenProvider.getSkypetoken(tryWithNewSkypetoken);
        if (skypetoken == null) {
            Log.i(TAG, "No Skypetoken was provided, registration will not continue");
            return null;
        }

        byte[] payloadData = registrationData.getRegistrationPayload(endpointUrl, registrationTtlS);
        URL url = new URL(registrarUrl);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();

        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("X-Skypetoken", skypetoken);
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // Streams the body with the exact payload length, which is sent as the Content-Length.
        conn.setFixedLengthStreamingMode(payloadData.length);
        conn.connect();

        OutputStream outStream = conn.getOutputStream();
        try {
            outStream.write(payloadData);
        } finally {
            // The stream is closed even if the write fails; reading the response code afterwards
            // completes the request.
            outStream.close();
        }

        return new RegistrarResponse(conn.getResponseCode(), conn.getResponseMessage());
    }
}
