/*
 * Tests the power-up shop on a paid level: buying an item spends coins and equips it, an item
 * dearer than the coins left is refused, and a saved equipped item comes back. openPaidLevel seeds
 * ratings for chapter 1 levels 1 to 3, launches the game, goes through Arcade to level 4, and
 * keeps the play scene and its shop in fields that the tests and helpers read. A fresh player here
 * has 300 coins; a purchase adds its cost to the stored COINS_SPENT and writes the item's value to
 * EQUIP_ITEM.
 */
package com.cyviro.count_it.scene;

import static com.cyviro.count_it.TestHost.find;
import static com.cyviro.count_it.TestHost.frames;
import static com.cyviro.count_it.TestHost.tap;
import static com.cyviro.count_it.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.TestHost;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.board.LevelBoard;
import com.cyviro.count_it.board.SlotGrid;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.effect.CoinToggleView;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.game.HomeScene;
import com.funzio.pure2D.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/** Issue 10: the power-up shop on the play page of a paid level. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * These are set only by openPaidLevel, so each test must call it before touching them; the
     * saved-item test first writes its preferences.
     */
    private MainActivity activity;
    private PlayScene play;
    private ShopScreen shop;

    @Test
    public void pickingTheStopItemSpendsItsCostEquipsItAndHaltsTheScroll() throws Exception {
        openPaidLevel();
        // The test waits for the shop's tab field to reach 2 before any item is tapped.
        assertTrue(TestHost.waitFor(() -> shop.tab == 2, 2000));
        assertEquals("300", coinsShown());

        final CoinToggleView stop = item(100);
        tap(activity, stop.sprite);
        frames(400);
        // Example: 300 coins minus the cost of 100 leaves "200", and COINS_SPENT becomes 100.
        assertEquals("200", coinsShown());
        assertEquals(100, stored("COINS_SPENT"));
        assertEquals(stop.item.item.getValue(), stored("EQUIP_ITEM"));
        // assertSame demands the very item object of the tapped view, not an equal copy.
        assertSame(stop.item, shop.equipItem.item);

        // go starts the round; the panel peeks with the equipped item, a tap on it uses it
        final LevelBoard grid = (LevelBoard) play.a("grid");
        tap(activity, goSlot(grid));
        assertTrue(TestHost.waitFor(() -> play.isPlaying() && grid.aw.e(), 1000));
        tap(activity, shop.equipItem);
        assertFalse(grid.aw.e());
        // The y recorded right after the item is used must stay the same for 3000 frames, yet
        // differ after 2500 more frames, so the halt ends by itself.
        final float halted = grid.aG.y;
        frames(3000);
        assertEquals(halted, grid.aG.y, 0f);
        assertNull(shop.equipItem.item);
        // Using the item clears EQUIP_ITEM to 0, while COINS_SPENT stays 100, so using it gives no
        // coins back.
        assertEquals(0, stored("EQUIP_ITEM"));
        assertEquals(100, stored("COINS_SPENT"));
        frames(2500);
        assertTrue(play.isPlaying());
        assertNotEquals(halted, grid.aG.y, 0.001f);
    }

    @Test
    public void anItemDearerThanTheCoinsLeftIsRefused() throws Exception {
        openPaidLevel();
        assertTrue(TestHost.waitFor(() -> shop.tab == 2, 2000));

        // A cost of 1000 is more than the 300 left, so nothing is selected, equipped or spent.
        final CoinToggleView dear = item(1000);
        tap(activity, dear.sprite);
        frames(400);
        assertFalse(dear.selected);
        assertNull(shop.equipItem.item);
        assertEquals("300", coinsShown());
        assertEquals(0, stored("COINS_SPENT"));

        // one that costs exactly the coins left can still be picked
        tap(activity, item(300).sprite);
        frames(400);
        assertEquals("0", coinsShown());
        assertSame(item(300).item, shop.equipItem.item);
    }

    @Test
    public void aSavedEquippedItemComesBackWithItsCostStillSpent() throws Exception {
        final GameProgress progress = TestHost.progress();
        progress.editor.putInt("COINS_SPENT", 100);
        progress.editor.putInt("EQUIP_ITEM", -5);
        progress.save();

        // The saved pair is written before the launch, so the shop must read it at start.
        openPaidLevel();
        assertEquals(100, stored("COINS_SPENT"));
        // The 200 shown is 300 minus the saved 100, and COINS_SPENT stays 100, so nothing was
        // charged a second time.
        assertEquals("200", coinsShown());
        assertTrue(item(100).selected);
        assertSame(item(100).item, shop.equipItem.item);
    }

    /**
     * Cleared chapter 1's free levels, then from the home page: Arcade (a mode that continues),
     * level 4 (paid); the intro closes by itself.
     */
    private void openPaidLevel() throws Exception {
        final GameProgress progress = TestHost.progress();
        for (int n = 1; n <= 3; n++) {
            // The keys are built as "LEVEL_RATING_1/" plus the level number, each with a rating of
            // 3.
            progress.editor.putInt("LEVEL_RATING_1/" + n, 3);
        }
        progress.save();
        activity = TestHost.launch();
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        tap(activity, home.a("btnArcade"));
        // The lookup runs again on each call because the shown page changes after Arcade is
        // tapped; it matches an object with id "label" whose text is "4".
        final Supplier<f_2> level4 = () -> find(activity.scene.pageManager.a(),
                o -> "label".equals(o.getId()) && "4".equals(text(o)));
        // If level 4 never appears, the failure message is the description of the current screen.
        assertTrue(activity.scene.describeScreen(), TestHost.waitFor(() -> level4.get() != null, 5000));
        frames(500);
        tap(activity, level4.get());
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof PlayScene, 5000));
        play = (PlayScene) activity.scene.pageManager.a();
        shop = (ShopScreen) find(play, o -> o instanceof ShopScreen);
        assertTrue(shop.s_2);
    }

    private CoinToggleView item(int cost) {
        return (CoinToggleView) find(shop, o -> o instanceof CoinToggleView && ((CoinToggleView) o).item.cost == cost);
    }

    private SlotView goSlot(LevelBoard grid) {
        // Each row is cast to SlotGrid and asked for its slot 0; the first such slot that is
        // non-null with s_2 set is returned.
        for (f_2 row : grid.N) {
            final SlotView go = ((SlotGrid) row).findSlot(0);
            if (go != null && go.s_2) {
                return go;
            }
        }
        // Failing here, rather than returning null, stops the test from tapping nothing.
        throw new AssertionError("no go tile");
    }

    private String coinsShown() {
        return text(shop.a("txtCoin"));
    }

    private static int stored(String key) {
        // An absent key reads as Integer.MIN_VALUE, so a missing value never passes an equality
        // check with 0 or 100.
        return TestHost.progress().preferences.getInt(key, Integer.MIN_VALUE);
    }
}
