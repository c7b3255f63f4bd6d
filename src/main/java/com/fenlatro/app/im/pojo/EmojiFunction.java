package com.fenlatro.app.im.pojo;

/** One button of the chat "+" panel: function key, icon selector and label. */
public class EmojiFunction {
    public String mFunction;
    public int mImgSelector;
    public String mDes;

    public EmojiFunction(String function, int imgSelector, String des) {
        this.mFunction = function;
        this.mImgSelector = imgSelector;
        this.mDes = des;
    }
}
