/*
 * Sliding shop panel that lists every reward as a toggle in a two-column grid and keeps one
 * equipped item plus the coins spent saved in GameProgress. Toggling an item goes through
 * onToggle(), selectItem() and setCoinsSpent(), which saves the spent total, counts the balance
 * with a tween and enables only the items the player can afford. setTab() moves the panel between
 * hidden, peek and open positions. Tab 3 offers the selected item for equipping through
 * equipSelected() and the equip callback.
 */
package com.cyviro.count_it.scene;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.f_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Reward;
import com.cyviro.count_it.game.GameAssetLoader;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.effect.CoinItemView;
import com.cyviro.count_it.effect.CoinToggleListener;
import com.cyviro.count_it.effect.CoinToggleView;
import com.cyviro.count_it.assets.Paths;

public class ShopScreen extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c, CoinToggleListener {
	/**
	 * Every position shares this row; with a scale of 1 and a width of 720 the panel sits at x 720
	 * when hidden, 585 when peeking and 280 when open.
	 */
	private static final float rowY = AppConstants.scaledHeight - 600.0F * AppConstants.screenScale;
	private static final PointF positionHidden = new PointF(AppConstants.scaledWidth, rowY);
	private static final PointF positionPeek = new PointF(AppConstants.scaledWidth - 135.0F
			* AppConstants.screenScale, rowY);
	private static final PointF positionOpen = new PointF(AppConstants.scaledWidth - 440.0F
			* AppConstants.screenScale, rowY);
	/**
	 * Indexed by tab number: 0 hidden, 1 and 3 peek, 2 open.
	 */
	public static final PointF[] tabPositions = { positionHidden, positionPeek, positionOpen, positionPeek };

	public static final float columnStep = 140.0F * AppConstants.screenScale;
	
	public final static float rowStep = columnStep;
	
	public static final float startX = 147.0F * AppConstants.screenScale;
	
	public static final float startY = 30.0F * AppConstants.screenScale;

	private final com.funzio.pure2D.a.i slide;
	public Callback equipCallback;
	public CoinToggleView selectedItem;
	
	public PlayScene playScene;
	
	private com.funzio.pure2D.i.f background;
	private com.funzio.pure2D.k.d coinText;
	private com.funzio.pure2D.a.p coinTween;
	CoinItemView equipItem;
	/**
	 * Local copy of the saved coins spent, used as the base when selectItem() adds or removes
	 * costs.
	 */
	private int spentCoins;
	/**
	 * Current tab, 0 to 3; it starts at 0 to match the hidden position set in the constructor.
	 */
	int tab = 0;
	
	private final CountItApplication app = CountItApplication.getInstance();
	
	// switches back to the first tab and hands the equipped item to the equip callback
	static void equipSelected(ShopScreen screen) {
		screen.setTab(0);
		// Without an equip callback, nothing is handed over and the selection stays.
		if (screen.equipCallback != null) {
			// The callback gets the equip slot view, and clearing the selection afterwards also
			// saves the equipped item as 0.
			screen.equipCallback.onResult(screen.equipItem);
			screen.selectItem(null, false);
		}
	}
	
	public ShopScreen() {
		// Starts at the hidden position, matching tab 0.
		a(positionHidden);
		b(false);

		this.slide = new com.funzio.pure2D.a.i(AppConstants.bounceInterpolator);
		this.slide.g(300);
		a((com.funzio.pure2D.a.h) this.slide);
	}
	
	@Override
	public final void b(boolean visible) {
		super.b(visible);
		// Visibility changes are forwarded to a_() as well.
		a_(visible);
	}

	@Override
	public final void a(com.funzio.pure2D.l.s scene) {
		super.a(scene);

		background = (com.funzio.pure2D.i.f) a("background");
		
		coinText = (com.funzio.pure2D.k.d) a("txtCoin");
		coinTween = new com.funzio.pure2D.a.p(AppConstants.decelerateInterpolator);
		coinTween.g(300);
		coinTween.a((com.funzio.pure2D.a.c) this);
		coinText.a(coinTween);
		
		equipItem = (CoinItemView) a("equipItem");
		equipItem.frame.a(new ShopPageListener(this));

		GameAssetLoader source = (GameAssetLoader) com.funzio.pure2D.l.s.a().e;
		float posX = startX;
		float posY = startY;
		int k = 0;
		final GameProgress progress = (GameProgress) this.app.preferences;
		// Restoring the saved item below saves spentCoins again, so it starts at the saved value.
		this.spentCoins = progress.getCoinsSpent();
		// A saved value of 0 is the same value selectItem() writes when nothing is equipped.
		final int itemId = progress.preferences.getInt("EQUIP_ITEM", 0);
		
		for (int i = 0; i < Reward.REWARDS.length; i++) {
			final Reward item = Reward.REWARDS[i];
			final CoinToggleView view = (CoinToggleView) scene
					.a(R.xml.pui_inventory_item);
			view.item = item;
			view.sprite.a(source.getSprite(Paths.pngName(item.item.getKindName())));
			view.label.a(String.valueOf(item.cost));
			view.a(posX, posY);
			view.listener = this;
			// Each item view reports toggles back to this screen through onToggle().
			a((f_2) view);
			
			// select the saved equipped item
			if (itemId == item.item.getValue()) {
				// charge is false, so restoring the saved item adds no cost.
				selectItem(view, false);
			}
			
			k++;
			// Items fill two columns: with a scale of 1 the first three land at (147, 30), (287,
			// 30) and (147, 170).
			if (k % 2 == 0) {
				posX = startX;
				posY += rowStep;
			} else {
				posX += columnStep;
			}
		}
	}
	
	public final ShopScreen setTab(int tab) {
		// Asking for the current tab does nothing, not even the sound.
		if (this.tab != tab) {
			// tab must be 0 to 3, since it indexes tabPositions; a larger value throws after
			// this.tab has already changed.
			if (tab == 3) {
				background.f(0.3F);
				e(background);
				// nothing to equip, close instead
				if (selectedItem == null) {
					// Falls back to tab 0 with no selection; if the tab is already 0, that inner
					// call does nothing and the background keeps its 0.3 value.
					setTab(0);
					return this;
				}
				
				equipItem.setState(1);
				
			} else {
				background.f(1.0F);
				e(equipItem);
				equipItem.setState(0);
				
				if (tab == 2) {
					// refresh coin text
					setCoinsSpent(((GameProgress) app.preferences).getCoinsSpent());
				}
			}
			this.tab = tab;
			this.slide.b(tabPositions[tab].x,
					tabPositions[tab].y);
		
			// The slide sound plays only while s_2 is true.
			if (this.s_2) {
				this.app.getSoundEngine().playSound(7);
			}
		}
		return this;
	}
	
	/**
	 * With charge, dropping a 50-coin item subtracts 50 and picking a 30-coin one adds 30;
	 * without it, the spent value is saved again unchanged.
	 */
	private void selectItem(CoinToggleView selected, boolean charge) {
		// Picking the item that is already selected changes nothing and saves nothing.
		if (this.selectedItem != selected) {
			int newCost = 0;
			int oldCost = 0;
			
			final GameProgress progress = (GameProgress) this.app.preferences;
			if (this.selectedItem != null) {
				// hide old selection
				this.selectedItem.setSelected(false);
				// clear equipped item
				this.equipItem.setItem(null);
				// Stored as a negative number so that adding it removes the dropped item's cost
				// from the spent total.
				oldCost = charge ? -this.selectedItem.item.cost : 0;
				// clear
				progress.setEquippedItem(0);
			}

			if (selected != null) {
				selected.setSelected(true);
				e(background);
				// set new equipment
				this.equipItem.setItem(selected.item);
				newCost = charge ? newCost + selected.item.cost : newCost;
				// save equipped item
				progress.setEquippedItem(selected.item.item.getValue());
			}
			
			// recalculate
			this.setCoinsSpent(this.spentCoins + newCost + oldCost);

			// assign new item
			this.selectedItem = selected;
		}
	}
	
	private void setCoinsSpent(int coins) {
		final GameProgress progress = (GameProgress) this.app.preferences;
		// The balance is read before and after saving, so the tween can count from the old balance
		// to the new one.
		int oldBal = progress.getAvailableCoins();
		
		// update balance to model
		progress.coinsSpent = coins;
		progress.editor.putInt("COINS_SPENT", coins);
		progress.save();

		// refresh coins
		final int newBal = progress.getAvailableCoins();
		
		// An unchanged balance is written straight to the text, because there is nothing to count.
		if (oldBal != newBal) {
			this.coinTween.a(oldBal, newBal);
		} else {
			this.coinText.a(String.valueOf(newBal));
		}
		
		// update enable status to items
		for (int i = 0; i < Q; i++) {
			f_2 child = N.get(i);
			// Control items only
			if (child instanceof CoinToggleView) {
				final CoinToggleView toggle = (CoinToggleView) child;
				// Items that cost more than the new balance are disabled: a balance of 40 enables
				// a 30-coin item and disables a 50-coin one.
				toggle.setEnabled(toggle.item.cost <= newBal);
			}
		}

		// Updated last, after the saved value and the views are already in step with it.
		this.spentCoins = coins;
	}

	@Override
	public final void onToggle(CoinToggleView view) {
		// The view's selected flag decides between equipping it and clearing the selection, and
		// both charge the cost difference.
		if (view.selected) {
			selectItem(view, true);
		} else {
			selectItem(null, true);
		}
	}
	
	@Override
	public final boolean a(MotionEvent event) {
		// Only touches that super.a() does not handle are checked for a tap outside the panel.
		if (!super.a(event)) {
			if (this.x != null) {
				final PointF p = this.x.n();
				// An outside tap collapses the panel only from the open tab 2, and still returns
				// false so the event is not treated as handled.
				if (!this.I.contains(p.x, p.y)
						&& this.tab == 2) {
					// collapse on tap outside
					a(new ShopTapTask(this));
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final void a(com.funzio.pure2D.a.b topic) {
		// Only the coin tween plays sound 4 here.
		if (topic == coinTween) {
			this.app.getSoundEngine().playSound(4);
		}
	}

	@Override
	public final void a(com.funzio.pure2D.a.b topic, float progress) {
		// Nothing
	}
	
}
