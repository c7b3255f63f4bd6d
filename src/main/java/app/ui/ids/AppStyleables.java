/*
 * Attribute number arrays for seven styleables. Each array has index constants that give an
 * attribute's slot in it, so a styled-attributes lookup is read with the matching constant.
 */
package app.ui.ids;

/**
 * Styleables as aapt writes them: each array holds the attribute numbers in rising order, and
 * Name_attr is that attribute's index in it. Declared in res/values/attrs.xml.
 */
public final class AppStyleables {
    /**
     * The index constants follow the attribute names in alphabetical order, so buffer_color at 0
     * reads the first number and progress_width at 3 reads the last.
     */
    public static final int[] CircleMusicView = {0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005};
    public static final int CircleMusicView_circle_music_view_progress_buffer_color = 0;
    public static final int CircleMusicView_circle_music_view_progress_color = 1;
    public static final int CircleMusicView_circle_music_view_progress_slot_color = 2;
    public static final int CircleMusicView_circle_music_view_progress_width = 3;
    public static final int[] GiftItemLayout = {0x7f010009};
    public static final int GiftItemLayout_gift_index = 0;
    /**
     * Empty: HeartLayout declares no attributes, so it has no index constants.
     */
    public static final int[] HeartLayout = {};
    public static final int[] MyView = {0x7f010011, 0x7f010012};
    public static final int MyView_startChange = 0;
    public static final int MyView_text = 1;
    /**
     * Nine attribute numbers, matched by the nine index constants 0 to 8 below. For example,
     * PayPsdInputView_maxCount = 5 reads the sixth entry, 0x7f01000a.
     */
    public static final int[] PayPsdInputView = {0x7f010000, 0x7f010001, 0x7f010006, 0x7f010007, 0x7f010008,
        0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000f};
    public static final int PayPsdInputView_bottomLineColor = 0;
    public static final int PayPsdInputView_circleColor = 1;
    public static final int PayPsdInputView_divideLineColor = 2;
    public static final int PayPsdInputView_divideLineWidth = 3;
    public static final int PayPsdInputView_focusedColor = 4;
    public static final int PayPsdInputView_maxCount = 5;
    public static final int PayPsdInputView_my_radius = 6;
    public static final int PayPsdInputView_psdType = 7;
    public static final int PayPsdInputView_rectAngle = 8;
    /**
     * TabItem lists three android: attributes, which is why its index names carry the android_
     * prefix.
     */
    public static final int[] TabItem = {0x01010002, 0x010100f2, 0x0101014f};
    public static final int TabItem_android_icon = 0;
    public static final int TabItem_android_layout = 1;
    public static final int TabItem_android_text = 2;
    public static final int[] imagevideobannerviewAttr = {0x7f010010};
    public static final int imagevideobannerviewAttr_shownumber = 0;
}
