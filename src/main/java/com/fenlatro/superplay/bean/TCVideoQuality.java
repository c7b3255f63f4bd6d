package com.fenlatro.superplay.bean;

/** A play quality a controller may offer (passed to FloatControllerCallback.onQualityChanged). */
public class TCVideoQuality {
}
