/*
 * Holds integer identifiers, all sharing the upper 16 bits 0x7f03; activity_play alone is a blank
 * final, assigned in the static block.
 */
package com.cyviro.pure2d.res;

public final class Layout {

    public static final int activity_main = 0x7f030016;
    public static final int activity_play;
    public static final int com_facebook_activity_layout = 0x7f030018;
    public static final int com_facebook_login_fragment = 0x7f030019;
    public static final int com_facebook_tooltip_bubble = 0x7f03001a;
    public static final int messenger_button_send_blue_large = 0x7f03001c;
    public static final int messenger_button_send_blue_round = 0x7f03001d;
    public static final int messenger_button_send_blue_small = 0x7f03001e;

    public static final int messenger_button_send_white_large = 0x7f03001f;
    public static final int messenger_button_send_white_round = 0x7f030020;
    public static final int messenger_button_send_white_small = 0x7f030021;

    public static final int template_debug = 0x7f030023;
    public static final int template_stage = 0x7f030024;

    static {
        // Assigning it here rather than inline makes it a non-constant, so other classes read its
        // value from Layout at run time.
        activity_play = 0x7f030017;
    }
}
