// Stand-in for the debug drawer's logs module (no registry serves it): an OkHttp interceptor keeps
// the latest requests in memory and the module lists them in the drawer.
package io.palaima.debugdrawer.logs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.palaima.debugdrawer.base.DebugModuleAdapter;
import java.util.ArrayDeque;
import java.util.Deque;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogsModule extends DebugModuleAdapter {
    private static final int MAX_ENTRIES = 50;
    private static final Deque<String> entries = new ArrayDeque<>();
    private TextView view;

    /** Records method, URL, status and time of each call made through the client. */
    public static Interceptor chuckInterceptor(Context context) {
        return chain -> {
            Request request = chain.request();
            long start = System.nanoTime();
            String line = request.method() + " " + request.url();
            try {
                Response response = chain.proceed(request);
                record(line + " -> " + response.code() + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
                return response;
            } catch (java.io.IOException e) {
                record(line + " -> " + e);
                throw e;
            }
        };
    }

    private static synchronized void record(String line) {
        entries.addFirst(line);
        while (entries.size() > MAX_ENTRIES) entries.removeLast();
    }

    private static synchronized String text() {
        return entries.isEmpty() ? "No requests yet" : String.join("\n", entries);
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
