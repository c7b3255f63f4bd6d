package com.fenlatro.beauty.model;

/**
 * Beauty levels chosen on the recorder and handed to the pusher as JSON (extra "beautyInfo").
 */
public class BeautyInfo {
    public int beautyStyle;
    public float beautyLevel;
    public float whiteLevel;
    public float ruddyLevel;
    /** The chosen filter's place in the beauty panel's filter row; 0 is none. */
    public int filterIndex;
}
