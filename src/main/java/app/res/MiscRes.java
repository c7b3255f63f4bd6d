/*
 * Holds a few named int constants; one of them, permissions, is a blank final set in the static
 * block.
 */
package app.res;

public final class MiscRes {

    public static final int contact_add_tab = 2130903041;

    public static final int permissions;

    public static final int qq_tips = 2130903062;

    public static final int rte_toolbar_fontcolors_values = 2130903063;

    public static final int rte_toolbar_fontsizes_entries = 2130903064;

    public static final int rte_toolbar_fontsizes_values = 2130903065;

    public static final int weixin_tips = 2130903066;

    static {
        // Because it is assigned here at class initialization, permissions is not a compile-time
        // constant.
        permissions = 2130903061;
    }

}
