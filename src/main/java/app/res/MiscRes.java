package app.res;

public final class MiscRes {

    /**
     * Set in the static block, so not a compile-time constant.
     */
    public static final int permissions;

    public static final int rte_toolbar_fontcolors_values = 2130903063;

    public static final int rte_toolbar_fontsizes_entries = 2130903064;

    public static final int rte_toolbar_fontsizes_values = 2130903065;

    static {
        permissions = 2130903061;
    }

}
