// Stand-in for the Pure2D engine (not rebuilt): the texture manager. Textures are asset PNGs known by their decoded
// size; clips are assets/sprites/clips/<name>.json lists of named frames: {"frames": [{"name": "go.png", "w": 96, "h": 96}]}.
package com.funzio.pure2D.f.a.a;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class s {
    private static final String TAG = "TextureManager";
    private static final String ASSET = "asset://";

    /** Default text options. */
    public v p_2 = new v();

    private final Resources resources;
    private final Map<String, p> textures = new HashMap<>();
    private final Map<String, com.funzio.pure2D.b.c> clips = new HashMap<>();

    public s(Resources resources) {
        this.resources = resources;
    }

    public Resources getResources() {
        return resources;
    }

    /** Texture from "asset://path.png" (cached by path); it stays unloaded, size (0, 0), when the asset is missing. */
    public p b(String path) {
        p texture = textures.get(path);
        if (texture == null) {
            float width = 0;
            float height = 0;
            if (path != null && path.startsWith(ASSET)) {
                try (InputStream in = resources.getAssets().open(path.substring(ASSET.length()))) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(in, null, options);
                    width = Math.max(options.outWidth, 0);
                    height = Math.max(options.outHeight, 0);
                } catch (IOException e) {
                    Log.w(TAG, "no texture " + path);
                }
            }
            texture = new p(width, height);
            textures.put(path, texture);
        }
        return texture;
    }

    /** Texture with text options (the options draw nothing here). */
    public p a(String path, v options) {
        return b(path);
    }

    /** Texture from a URL: nothing is fetched, so it stays unloaded. */
    public p d(String url, v options, boolean async) {
        p texture = textures.get(url);
        if (texture == null) {
            texture = new p(0, 0);
            textures.put(url, texture);
        }
        return texture;
    }

    /** Clip from "asset://sprites/clips/name.json" (cached by path); empty when the asset is missing. */
    public com.funzio.pure2D.b.c c(String path) {
        com.funzio.pure2D.b.c clip = clips.get(path);
        if (clip == null) {
            final List<com.funzio.pure2D.b.b> frames = new ArrayList<>();
            try (InputStream in = resources.getAssets().open(path.substring(ASSET.length()))) {
                final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                final JSONArray list = new JSONObject(bytes.toString("UTF-8")).getJSONArray("frames");
                for (int i = 0; i < list.length(); i++) {
                    final JSONObject frame = list.getJSONObject(i);
                    frames.add(new com.funzio.pure2D.b.b(frame.getString("name"), (float) frame.optDouble("w", 0),
                            (float) frame.optDouble("h", 0)));
                }
            } catch (Exception e) {
                Log.w(TAG, "no clip " + path, e);
            }
            clip = new com.funzio.pure2D.b.c(frames);
            clips.put(path, clip);
        }
        return clip;
    }
}
