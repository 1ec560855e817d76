// Stand-in for the debug drawer's network quality module (no registry serves it): an OkHttp
// interceptor measures the bandwidth of responses and the module shows the average and its class.
package io.palaima.debugdrawer.network.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.palaima.debugdrawer.base.DebugModuleAdapter;
import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkQualityModule extends DebugModuleAdapter {
    private static long totalBytes;
    private static long totalMillis;
    private TextView view;

    public NetworkQualityModule(Context context) {
    }

    /** Adds each response's size and transfer time to the running totals. */
    public static Interceptor interceptor(Context context) {
        return chain -> {
            Response response = chain.proceed(chain.request());
            long bytes = response.body() == null ? -1 : response.body().contentLength();
            long millis = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
            if (bytes > 0 && millis > 0) add(bytes, millis);
            return response;
        };
    }

    private static synchronized void add(long bytes, long millis) {
        totalBytes += bytes;
        totalMillis += millis;
    }

    private static synchronized String text() {
        if (totalMillis == 0) return "Bandwidth: unknown";
        double kbps = totalBytes * 8.0 / totalMillis;
        String quality = kbps < 150 ? "POOR" : kbps < 550 ? "MODERATE" : kbps < 2000 ? "GOOD" : "EXCELLENT";
        return String.format("Bandwidth: %.0f kbit/s (%s)", kbps, quality);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        view = new TextView(parent.getContext());
        view.setText(text());
        return view;
    }

    @Override
    public void onOpened() {
        if (view != null) view.setText(text());
    }
}
