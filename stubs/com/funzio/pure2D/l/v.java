// Stand-in for the Pure2D engine (not rebuilt): the UI texture manager; fonts come from the UI configuration.
package com.funzio.pure2D.l;

import android.content.res.Resources;

public class v extends com.funzio.pure2D.f.a.a.s {
    private s manager;

    public v(com.funzio.pure2D.m_2 scene, Resources resources) {
        super(resources);
    }

    /** The font of that id from the UI configuration (size b * r), or null. */
    public com.funzio.pure2D.k.Font a(String fontId) {
        final com.funzio.pure2D.l.a.d config = (manager != null ? manager : s.a()).getConfig();
        if (config != null && config.c != null) {
            for (com.funzio.pure2D.l.a.a_2 option : config.c) {
                if (option != null && option.a.equals(fontId)) {
                    return new com.funzio.pure2D.k.Font(fontId, option.b * option.r);
                }
            }
        }
        return null;
    }

    /** Attached to the UI manager. */
    public void a(s value) {
        manager = value;
    }

    /** Preload hook. */
    public void b() {
    }
}
