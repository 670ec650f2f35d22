/*
 * Texture manager that GameScene creates for the stage. Its load step preloads the font, the
 * default theme clip and a fixed set of UI and item textures and clips, and logs the elapsed
 * times. setTheme swaps the clip data that getSprite reads, so sprites come from the default theme
 * until a theme is set.
 */
package com.cyviro.count_it.game;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;

import com.funzio.pure2D.b.b;
import com.funzio.pure2D.b.c;
import com.funzio.pure2D.f.a.a.v;
import com.funzio.pure2D.m_2;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.model.Theme;
import com.cyviro.pure2d.game.scene.StageTextureManager;

public final class GameAssetLoader extends StageTextureManager {
    protected static final String TAG = GameAssetLoader.class.getSimpleName();

    /**
     * Clip data that getSprite looks names up in; b() fills it with the default theme and setTheme
     * replaces it.
     */
    protected c spriteSource;

    protected Theme theme;


    public GameAssetLoader(final m_2 scene, final Resources resources) {
        super(scene, resources);
    }

    @Override
    public final void b() {
        // Both log lines measure from this start time, so the second one reports font and texture
        // loading together, not textures alone.
        final long startLoadingTime = SystemClock.elapsedRealtime();
        super.b();

        // PRELOAD font
        final v theFont = v.a();
        theFont.a(p_2.c());
        theFont.d = 1;

        Log.w(TAG, "Font Loading time: " + (SystemClock.elapsedRealtime() - startLoadingTime));

        // clip data - game_themes
        this.spriteSource = this.c(String.format("asset://sprites/clips/themes/%s.json", "default"));

        // LOAD TEXTURES
        b(Paths.spriteAsset("ui/button_0"));
        b(Paths.spriteAsset("ui/button_1"));
        b(Paths.spriteAsset("ui/button_2"));
        b(Paths.spriteAsset("ui/button_x"));
        b(Paths.spriteAsset("ui/button_level"));
        b(Paths.spriteAsset("ui/dialog"));
        b(Paths.spriteAsset("ui/dialog_inventory"));
        b(Paths.spriteAsset("ui/lock"));
        b(Paths.spriteAsset("ui/settings"));
        b(Paths.spriteAsset("ui/facebook"));
        b(Paths.spriteAsset("ui/leaderboards"));
        b(Paths.spriteAsset("ui/achievements"));
        b(Paths.spriteAsset("ui/hand"));
        b(Paths.spriteAsset("ui/five_stars"));
        b(Paths.spriteAsset("ui/menu"));
        b(Paths.spriteAsset("ui/restart"));
        b(Paths.spriteAsset("ui/next"));
        b(Paths.spriteAsset("ui/longo_50"));
        // The dot texture is loaded through a(...) with the preloaded font, unlike the other
        // textures, which go through b(...).
        a(Paths.spriteAsset("ui/dot"), theFont);
        b(Paths.spriteAsset("ui/tutor_swipe_tap"));
        b(Paths.spriteAsset("ui/tutor_jump"));
        b(Paths.itemAsset("coin"));
        b(Paths.itemAsset("coin_mini"));
        b(Paths.itemAsset("coin_icon"));
        b(Paths.itemAsset("coin_icon_mini"));
        b(Paths.spriteAsset("menu/logo"));
        b(Paths.spriteAsset("sparkle"));

        // clips
        c(Paths.clipAsset("mode_buttons"));
        c(Paths.clipAsset("stars"));
        c(Paths.clipAsset("game_modes"));

        Log.w(TAG, "Texture Loading time: " + (SystemClock.elapsedRealtime() - startLoadingTime));
    }

    public final GameAssetLoader setTheme(final Theme theme) {
        this.theme = theme;

        // clip data - game_theme
        this.spriteSource = this.c(Paths.clipAsset("themes/" + theme.name));
        return this;
    }

    public final b getSprite(final String name) {
        return this.spriteSource.a(name);
    }
}
