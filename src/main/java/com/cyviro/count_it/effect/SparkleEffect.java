/*
 * A sprite that carries its own emitter animator. Whenever a texture is set and aq is still null
 * afterwards, it loads TEXTURE_NAME through s.a().e.b instead.
 */
package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;
import com.funzio.pure2D.m_2;
import com.cyviro.count_it.assets.Paths;

public final class SparkleEffect extends com.funzio.pure2D.i.f {

    private final static String TEXTURE_NAME = Paths.spriteAsset("sparkle");

    private com.funzio.pure2D.a.o emitter;

    public SparkleEffect() {
        super();

        i();
        a(com.funzio.pure2D.f.a.b.g);

        emitter = new com.funzio.pure2D.a.o(null);
        emitter.g(5000);
        emitter.g();
        emitter.h(1);
        a(emitter);
    }

    @Override
    public final void a(m_2 texture) {
        super.a(texture);

        if (aq == null) {
            a(s.a().e.b(TEXTURE_NAME));
        }
    }


}
