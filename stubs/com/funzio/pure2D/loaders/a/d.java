// Stand-in for the Pure2D engine (not rebuilt): reads a text file from the assets.
package com.funzio.pure2D.loaders.a;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class d implements f {
    private final AssetManager assets;
    private final String path;
    private String text;
    private boolean succeeded;

    public d(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public boolean a() {
        try (InputStream in = assets.open(path)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            text = out.toString("UTF-8");
            succeeded = true;
        } catch (Exception e) {
            Log.w("AssetTask", "Cannot read " + path + ": " + e);
            succeeded = false;
        }
        if (a_2.a) {
            Log.d("AssetTask", this + " succeeded: " + succeeded);
        }
        return succeeded;
    }

    @Override
    public boolean c() {
        return succeeded;
    }

    /** The text read, null before a successful run. */
    public String d() {
        return text;
    }

    @Override
    public String toString() {
        return "AssetTask " + path;
    }
}
