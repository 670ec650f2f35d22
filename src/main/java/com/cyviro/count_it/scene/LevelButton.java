/*
 * Binds a button to the GameMode chosen by its XML "mode" attribute and sets the icon frame from
 * that mode. Purchasable modes show the final frame; other modes show the frame matching the mode
 * number. Presses go to the LevelButtonListener attached in the constructor.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.i.a_2;
import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.count_it.game.HomeScene;

import org.xmlpull.v1.XmlPullParser;

public class LevelButton extends b {
	private a_2 icon;

	int mode;
	private boolean purchasable;
	public GameMode gameMode;
	CountItApplication app = CountItApplication.getInstance();

	public HomeScene homeScene;

	public LevelButton() {
		super();

		a(new LevelButtonListener(this));
	}

	/**
	 * Also called by refreshState, which re-reads gameMode and its purchasable flag. Example: mode
	 * 2 that is not purchasable shows frame 2.
	 */
	private LevelButton setMode(int mode) {
		this.mode = mode;

		this.gameMode = CountItApplication.getInstance().modes.get(mode);

		// Holds gameMode.isPurchasable(); refreshState compares old and new values.
		purchasable = gameMode.isPurchasable();

		if (icon != null) {
			// purchasable modes show the last frame
			icon.f(purchasable ? icon.S - 1 : this.mode);
		}

		return this;
	}

	/**
	 * Returns true only when the fresh isPurchasable value differs from the one cached by the
	 * previous setMode.
	 */
	public final boolean refreshState() {
		boolean state = purchasable;
		setMode(mode);
		if (state != purchasable) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void a(s stage) {
		super.a(stage);

		// cache
		icon = (a_2) a("icon");

		// update
		refreshState();
	}

	@Override
	public final void a(XmlPullParser parser, s stage) {
		super.a(parser, stage);

		String modeValue = parser.getAttributeValue(null, "mode");
		// Without the attribute the mode stays as it was; a non-numeric value makes
		// Integer.valueOf throw.
		if (modeValue != null) {
			setMode(Integer.valueOf(modeValue));
		}
	}

}
