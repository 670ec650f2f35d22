/*
 * Holds integer identifiers as public static final fields; all share the upper 16 bits 0x7f0e and
 * no two values repeat, though the fields are not in numeric order. Most are constants set inline,
 * while progress_bar, iv_splash, layout_splash, stage, tv_frame_rate and tv_objects are blank
 * finals assigned in the static block.
 */
package com.cyviro.pure2d.res;

public final class Id {

    /**
     * button_xout at 0x7f0e007b is listed before the tooltip pointer at 0x7f0e007a, so field order
     * is no guide to value order.
     */
    public static final int com_facebook_fragment_container = 0x7f0e0077;
    public static final int com_facebook_login_activity_progress_bar = 0x7f0e0078;
    public static final int com_facebook_body_frame = 0x7f0e0079;
    public static final int com_facebook_button_xout = 0x7f0e007b;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0e007a;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0e007c;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0e007d;
    public static final int messenger_send_button = 0x7f0e008b;
    /**
     * A blank final like this one is not a compile-time constant, so code in other classes reads
     * it at run time instead of inlining it, and it cannot serve as a switch case label.
     */
    public static final int progress_bar;
    public static final int iv_splash;
    public static final int layout_splash;
    public static final int stage;
    public static final int selectionDetails = 0x7f0e003e;
    public static final int strict_sandbox = 0x7f0e003c;
    public static final int sandbox = 0x7f0e003b;
    public static final int production = 0x7f0e003a;
    public static final int holo_light = 0x7f0e0039;
    public static final int holo_dark = 0x7f0e0038;
    public static final int auto_fit = 0x7f0e0037;
    public static final int spacingWidthUniform = 0x7f0e0036;
    public static final int spacingWidth = 0x7f0e0035;
    public static final int columnWidth = 0x7f0e0034;
    public static final int vertical = 0x7f0e0033;
    public static final int horizontal = 0x7f0e0032;
    public static final int disabled = 0x7f0e0031;
    public static final int alwaysScroll = 0x7f0e0030;
    public static final int wrap_content = 0x7f0e002f;
    public static final int match_parent = 0x7f0e003f;
    public static final int tv_frame_rate;
    public static final int tv_objects;
    public static final int buyButton = 0x7f0e003d;
    public static final int book_now = 0x7f0e0040;
    public static final int buy_now = 0x7f0e0041;
    public static final int buy_with_google = 0x7f0e0042;
    public static final int donate_with_google = 0x7f0e0043;
    public static final int classic = 0x7f0e0044;
    public static final int grayscale = 0x7f0e0045;
    public static final int monochrome = 0x7f0e0046;
    public static final int open_graph = 0x7f0e0047;
    public static final int page = 0x7f0e0048;
    public static final int unknown = 0x7f0e0049;
    public static final int box_count = 0x7f0e004a;
    public static final int button = 0x7f0e004b;
    public static final int standard = 0x7f0e004c;
    public static final int automatic = 0x7f0e004e;
    public static final int inline = 0x7f0e004d;
    public static final int display_always = 0x7f0e004f;
    public static final int never_display = 0x7f0e0050;
    public static final int large = 0x7f0e0051;
    public static final int small = 0x7f0e0052;
    /**
     * The values from here through none lie in the low range 0x7f0e0009 to 0x7f0e001a, below the
     * entries above.
     */
    public static final int fill = 0x7f0e000f;
    public static final int fill_horizontal = 0x7f0e0010;
    public static final int fill_vertical = 0x7f0e0011;
    public static final int clip_horizontal = 0x7f0e000d;
    public static final int clip_vertical = 0x7f0e000e;
    public static final int center_vertical = 0x7f0e000c;
    public static final int center_horizontal = 0x7f0e000b;
    public static final int center = 0x7f0e000a;
    public static final int bottom = 0x7f0e0009;
    public static final int right = 0x7f0e0013;
    public static final int left = 0x7f0e0012;
    public static final int top = 0x7f0e0014;
    public static final int normal = 0x7f0e0016;
    public static final int none = 0x7f0e001a;

    /**
     * These six values lie between 0x7f0e001f and 0x7f0e0027.
     */
    public static final int slide = 0x7f0e001f;
    public static final int adjust_width = 0x7f0e0024;
    public static final int adjust_height = 0x7f0e0023;
    public static final int hybrid = 0x7f0e0025;
    public static final int satellite = 0x7f0e0026;
    public static final int terrain = 0x7f0e0027;

    static {
        // Each blank final must be assigned exactly once here or the class does not compile; the
        // assignments run when Id is initialized, which happens on first access to any of its
        // non-constant static fields.
        iv_splash = 0x7f0e0075;
        layout_splash = 0x7f0e0074;
        progress_bar = 0x7f0e0076;
        stage = 0x7f0e008e;
        tv_frame_rate = 0x7f0e008c;
        tv_objects = 0x7f0e008d;
    }
}
