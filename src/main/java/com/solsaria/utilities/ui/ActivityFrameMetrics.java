/*
 * Holds builder defaults: two frame-time limits in milliseconds, 17 and 34, and two switches that
 * are both on.
 */
package com.solsaria.utilities.ui;

public class ActivityFrameMetrics {

    public static class Builder {


        private float smoothFrameMillis = 17.0F;
        private float slowFrameMillis = 34.0F;
        private boolean enableJankLogging = true;
        private boolean enableFrameStats = true;
    }
}
