/*
 * Builds asset URIs and file names from a bare name with String.format; the sprite, item and clip
 * paths differ only in subfolder and extension, and a null name becomes the text "null".
 */
package com.cyviro.count_it.assets;

public final class Paths {

    public static String spriteAsset(String name) {
        return String.format("asset://sprites/%s.png", name);
    }

    public static String itemAsset(String name) {
        return String.format("asset://sprites/items/%s.png", name);
    }

    public static String pngName(String name) {
        return String.format("%s.png", name);
    }

    public static String miniPngName(String name) {
        return String.format("%s_mini.png", name);
    }

    public static String clipAsset(String name) {
        return String.format("asset://sprites/clips/%s.json", name);
    }
}
