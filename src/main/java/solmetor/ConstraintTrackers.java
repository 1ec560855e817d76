/*
 * Keeps one process-wide set of WorkManager constraint trackers for charging, battery-not-low,
 * network state and storage-not-low. The first getInstance call builds all four from the given
 * Context's application context and TaskExecutor. Later calls return that same object and ignore
 * their arguments. After construction the trackers are only read, through the getters.
 */
package solmetor;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class ConstraintTrackers {
    /**
     * Null until the first getInstance call and never reset afterwards.
     */
    private static ConstraintTrackers instance;
    private BatteryChargingTracker batteryChargingTracker;
    private BatteryNotLowTracker batteryNotLowTracker;
    private ConstraintTracker<NetworkState> networkStateTracker;
    private StorageNotLowTracker storageNotLowTracker;

    private ConstraintTrackers(Context context, TaskExecutor tracker) {
        // Taking the application context stops the long-lived singleton's trackers from holding a
        // short-lived Context such as an Activity.
        Context appContext = context.getApplicationContext();
        this.batteryChargingTracker = new BatteryChargingTracker(appContext, tracker);
        this.batteryNotLowTracker = new BatteryNotLowTracker(appContext, tracker);
        // The network tracker comes from a factory function rather than a constructor, so the
        // field has the general ConstraintTracker<NetworkState> type.
        this.networkStateTracker = NetworkStateTrackerKt.NetworkStateTracker(appContext, tracker);
        this.storageNotLowTracker = new StorageNotLowTracker(appContext, tracker);
    }

    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor tracker) {
        ConstraintTrackers constraintTrackers;
        synchronized (ConstraintTrackers.class) {
            if (instance == null) {
                instance = new ConstraintTrackers(context, tracker);
            }
            constraintTrackers = instance;
        }
        return constraintTrackers;
    }

    public BatteryChargingTracker getBatteryChargingTracker() {
        return batteryChargingTracker;
    }

    public BatteryNotLowTracker getBatteryNotLowTracker() {
        return batteryNotLowTracker;
    }

    public ConstraintTracker<NetworkState> getNetworkStateTracker() {
        return networkStateTracker;
    }

    public StorageNotLowTracker getStorageNotLowTracker() {
        return storageNotLowTracker;
    }
}
