/*
 * Holds a chapter's levels, one per name, takes the chapter number from its key, and answers
 * completion and purchase questions from GameProgress preferences.
 */
package com.cyviro.count_it.model;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;

import java.util.ArrayList;
import java.util.List;

public final class Chapter {

    protected final CountItApplication app;

    public final String key;
    public final int number;
    public final String title;

    public final List<Level> levels;

    public Chapter(String key, String[] names) {
        app = CountItApplication.getInstance();
        levels = new ArrayList<Level>();

        this.key = key;
        // A key like "3.a" gives 3.
        number = Integer.valueOf(key.split("\\.")[0]);
        title = AppConstants.resources.getString(R.string.chapter, number);

        for (String name : names) {
            levels.add(new Level(this, name, String.format("chapters/%s/%s", key, name)));
        }
    }

    /**
     * Requires at least one level; an empty list throws.
     */
    public final boolean isCompleted() {
        // completed if the last level is solved
        return levels.get(levels.size() - 1).isSolved();
    }

    public final Chapter purchase() {
        final GameProgress progress = (GameProgress) app.preferences;
        progress.editor.putBoolean(String.format("CHAPTER_PURCHASED_%s", number), true);
        progress.save();
        return this;
    }

    /**
     * Returns false for the first chapter in AppConstants.chapters; a later one is purchasable
     * only while the previous chapter is incomplete, it is not yet marked purchased and debug
     * unlocking is off; a chapter not in the list returns true.
     */
    public final boolean canBePurchased() {
        final int index = AppConstants.chapters.indexOf(this);
        if (index == 0) {
            return false;
        } else if (index > 0) {
            if (!AppConstants.chapters.get(index - 1).isCompleted()) {
                final GameProgress progress = (GameProgress) app.preferences;
                return !progress.preferences.getBoolean(String.format("CHAPTER_PURCHASED_%s", number), false)
                        && !AppConstants.debugUnlockLevels;
            }
            return false;
        }

        return true;
    }
}
