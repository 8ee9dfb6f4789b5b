/*
 * Holds integer drawable resource ids as compile-time constants for code that refers to these
 * drawables by number.
 */
package unnamed;

public final class DrawableIds {
    /**
     * Because these are static final ints, the compiler copies the values into code that uses
     * them, so changing one means recompiling that code.
     */
    public static final int bs_list_selector = 2131230812;
    public static final int notification_action_background = 2131230971;
    public static final int notification_bg = 2131230972;
    public static final int notification_bg_low = 2131230973;
    public static final int notification_bg_low_normal = 2131230974;
    public static final int notification_bg_low_pressed = 2131230975;
    public static final int notification_bg_normal = 2131230976;
    public static final int notification_bg_normal_pressed = 2131230977;
    public static final int notification_icon_background = 2131230978;
    public static final int notification_template_icon_bg = 2131230979;
    public static final int notification_template_icon_low_bg = 2131230980;
    public static final int notification_tile_bg = 2131230981;
    public static final int notify_panel_notification_icon_bg = 2131230982;
}
