/*
 * Models one level: its number and preference key come from the file name and chapter, its
 * progress lives in GameProgress preferences, and load() fills its board fields from a JSON asset.
 * The constructor reads no file, so call load() before using rows or destination.
 */
package com.cyviro.count_it.model;

import android.util.Log;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.board.Tile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Level {
    static final String TAG = Level.class.getSimpleName();

    public String name = null;
    public String description;
    public long seed;
    public float noise;
    public float speed;
    public float acceleration;
    public float bump;
    public int destination;
    public List<Integer[]> rows;

    public final String fileName, path, numberText;
    public final int number;
    public final Chapter chapter;
    public final String key;
    public final CountItApplication app = CountItApplication.getInstance();
    public int score;
    public int bonusCount;

    public Level(Chapter chapter, String fileName, String path) {
        this.chapter = chapter;
        this.fileName = fileName;
        this.path = path;
        // Text before the first dot is the number, so "7.json" gives 7; a non-numeric prefix
        // throws NumberFormatException.
        number = Integer.valueOf(fileName.split("\\.")[0]);
        numberText = String.valueOf(number);
        // For level 7 of chapter 2 this is "2/7", which every rating, points and high-score
        // preference key embeds.
        key = chapter.number + "/" + numberText;
    }

    public final int getRating() {
        final GameProgress progress = (GameProgress) app.preferences;
        return progress.preferences.getInt(String.format("LEVEL_RATING_%s", key), 0);
    }

    public final int getPoints() {
        return ((GameProgress) app.preferences).getLevelPoints(key);
    }

    public final boolean isSolved() {
        return ((GameProgress) app.preferences).getLevelPoints(key) > 0;
    }

    public final int getHighScore() {
        final GameProgress progress = (GameProgress) app.preferences;
        return progress.preferences.getInt(String.format("LEVEL_HIGH_SCORE_%s", key), 0);
    }

    /**
     * Saves only a strictly higher score; an equal one returns false.
     */
    public final boolean updateHighScore(int score) {
        if (score > getHighScore()) {
            final GameProgress progress = (GameProgress) app.preferences;
            new StringBuilder("setLevelHighScore(): ").append(key).append(" = ").append(score);
            progress.editor.putInt(String.format("LEVEL_HIGH_SCORE_%s", key), score);
            progress.save();
            return true;
        }

        return false;
    }

    /**
     * Example: where the chapter cannot be purchased, index 0 is unlocked, and index 2 stays
     * locked while index 1 and itself both have rating 0.
     */
    public final boolean isLocked() {
        if (AppConstants.debugUnlockLevels) {
            return false;
        }

        boolean ok = chapter.canBePurchased();

        if (!ok) {
            final int index = chapter.levels.indexOf(this);
            if (index == 0) {
                ok = false;
            } else if (index > 0) {
                ok = chapter.levels.get(index - 1).getRating() <= 0;
            } else {
                ok = true;
            }
        }

        return ok && getRating() == 0;
    }

    public final boolean isBonus() {
        return number == 10;
    }

    public final boolean isPaid() {
        return !isFree();
    }

    public final boolean isFree() {
        // Levels numbered up to 3 in chapter 1 are free.
        return chapter.number == 1 && number <= 3;
    }

    public final Level load() {
        new StringBuilder("loadContent(): ").append(path);
        // Reset because parseRow adds to these for each row; a second load would otherwise double
        // them.
        destination = 0;
        bonusCount = 0;
        score = 0;

        final com.funzio.pure2D.loaders.a.d data = new com.funzio.pure2D.loaders.a.d(AppConstants.resources.getAssets(), path);
        if (data.a()) {
            new StringBuilder("Load success: ").append(path);

            try {
                final JSONObject json = new JSONObject(data.d());
                name = json.getString("name");
                description = json.getString("desc");
                seed = json.getLong("seed");
                noise = (float) json.getDouble("noise");
                speed = (float) json.optDouble("speed", 0);
                acceleration = (float) json.optDouble("acceleration", 0);
                // speed and acceleration default to 0 and bump to 0.1, but a missing name, desc,
                // seed or noise throws JSONException.
                bump = (float) json.optDouble("bump", 0.1f);
                rows = new ArrayList<Integer[]>();

                // parse rows
                if (json.has("rows")) {
                    final JSONArray jsonRows = json.getJSONArray("rows");
                    final int rowsCount = jsonRows.length();
                    for (int i = 0; i < rowsCount; i++) {
                        rows.add(parseRow(jsonRows.getString(i)));
                    }
                } else {
                    destination = json.getInt("destination");
                }
            } catch (JSONException e) {
                Log.e(TAG, "Load failed: " + path, e);
            }
        } else {
            Log.e(TAG, "Load failed: " + path);
        }

        return this;
    }

    /**
     * Takes the first four tokens through Tile.parseValue, raising destination to the maximum and
     * adding 1 to score for -4, 5 for -11, and 3 plus one bonusCount for -10; extra tokens are
     * ignored. Example: 2 -4 -10 5 gives destination 5, score 4 and bonusCount 1.
     */
    private Integer[] parseRow(String line) {
        // collapse all whitespaces
        line = line.trim().replaceAll("\\s+", " ");
        // split against spaces
        final String[] tokens = line.split("\\s");

        final Integer[] row = new Integer[4];
        int value;
        for (int i = 0; i < row.length; i++) {
            value = Tile.parseValue(tokens[i]);
            row[i] = value;
            if (destination < value) {
                destination = value;
            }
            if (value == -4) {
                score++;
            } else if (value == -11) {
                score += 5;
            } else if (value == -10) {
                score += 3;
                bonusCount += 1;
            }
        }

        return row;
    }
}
