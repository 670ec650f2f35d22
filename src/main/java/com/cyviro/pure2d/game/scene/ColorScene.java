/*
 * h() sets the stage background to the colour from the XML bgColor attribute, or to a_2.a when
 * none was given, with af.h() as the duration. setStage must run before h, j or J, because they
 * dereference stage; StageScene.addScene does this for every ColorScene.
 */
package com.cyviro.pure2d.game.scene;

import android.graphics.Color;

import com.funzio.pure2D.f.a_2;
import com.funzio.pure2D.l.e;
import com.funzio.pure2D.l.s;

import org.xmlpull.v1.XmlPullParser;

/**
 * Scene that can carry its own background colour and, once enableImmersive() is called, requests
 * immersive mode from its stage.
 */
public class ColorScene extends e {

    protected StageTextureManager textureManager;

	protected boolean immersive;
	protected a_2 background;
    public StageScene stage;
	
	public final void setStage(StageScene stage) {
		this.stage = stage;
		// The reference is copied now, so it is null if the stage has not yet received its manager
		// through a(...).
		textureManager = this.stage.textureManager;
	}

	public final ColorScene enableImmersive() {
		immersive = true;
		return this;
	}

	@Override
	public void h(boolean animate) {
        super.h(animate);

        stage.setBackgroundColor(background == null ? a_2.a : background, af.h());

        if (immersive) {
            stage.setImmersiveMode(true);
        }
	}

	@Override
	public void j(boolean animate) {
        super.j(animate);

		if (immersive) {
			stage.setImmersiveMode(false);
		}
	}

	@Override
	public void i(boolean toFront) {
		af.b();

		if (toFront) {
			// The first argument is g.x when toFront and -g.x otherwise; the rest are zero. k
			// mirrors this with the signs swapped.
			af.b(g.x, 0, 0, 0);
		} else {
			af.b(-g.x, 0, 0, 0);
		}
	}

	@Override
	protected final void k(boolean toFront) {
		af.b();

		if (toFront) {
			af.b(-g.x, 0);
		} else {
			af.b(g.x, 0);
		}
	}

	@Override
	public final void J() {
		super.J();
		
		if (immersive) {
			stage.setImmersiveMode(true);
		}
	}
	
	@Override
	public final void a(XmlPullParser parser, s manager) {
		super.a(parser, manager);

		// custom background color
		String color = parser.getAttributeValue(null, "bgColor");
		if (color != null) {
			// Color.parseColor throws IllegalArgumentException on an unrecognised string, so a bad
			// bgColor fails this load.
			background = new a_2(Color.parseColor(color));
		}
	}

}
