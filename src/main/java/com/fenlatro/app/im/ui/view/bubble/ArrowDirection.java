package com.fenlatro.app.im.ui.view.bubble;

/** Side of a bubble its arrow points from. */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
