package app.ui.ids;

/**
 * Theme attribute numbers (attr, type 0x01 under aapt1), declared in res/values/attrs.xml.
 */
public final class AttrRes {
    public static final int recordTorchOffIcon = 2130771981;
    public static final int recordTorchOnIcon = 2130771982;
}
