/*
 * Single-method callback that passes one boolean, isOpened, to whoever implements it.
 */
package com.fenlatro.lives.model;

public interface BeautyListener {
    void onBeautySwitch(boolean isOpened);
}
