// Stand-in for the Pure2D engine (not rebuilt): fetches a JSON object from a URL over HTTP.
package com.funzio.pure2D.loaders.a;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class j implements f {
    private final String url;
    private JSONObject json;
    private boolean succeeded;

    public j(String url, byte unused) {
        this.url = url;
    }

    @Override
    public boolean a() {
        json = null;
        succeeded = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                final String body = out.toString("UTF-8");
                if (m.j) {
                    Log.d("URLTask", url + " -> " + body);
                }
                json = new JSONObject(body);
                succeeded = true;
            }
        } catch (Exception e) {
            Log.w("URLTask", "Cannot load " + url + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (a_2.a) {
            Log.d("URLTask", this + " succeeded: " + succeeded);
        }
        return succeeded;
    }

    @Override
    public boolean c() {
        return succeeded;
    }

    /** The JSON received, null before a successful run. */
    public JSONObject d() {
        return json;
    }

    @Override
    public String toString() {
        return "URLTask " + url;
    }
}
