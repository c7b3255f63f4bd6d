/*
 * Lazily created singleton that picks the emoji panel page fragment for a page type.
 */
package app.im.ui.panel;

import app.base.mvp.BaseFragment;

public class EmojiFragmentFactory {

    public static volatile EmojiFragmentFactory instance;

    /**
     * Double-checked locking on the volatile field ensures that concurrent first calls build only
     * one instance.
     */
    public static EmojiFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (EmojiFragmentFactory.class) {
                if (instance == null) {
                    instance = new EmojiFragmentFactory();
                }
            }
        }
        return instance;
    }

     /**
      * Type 1 gives the code-emoji grid, 2 the function page (the only one that uses isSendMode)
      * and 3 the phiz page; any other value falls back to the grid.
      */
     public BaseFragment createFragment(int pageType , boolean isSendMode) {
        switch (pageType) {
            case 1 :
                return EmojiGridFragment.newInstance(pageType);
            case 2 :
                //功能表情
                return EmojiFunctionFragment.newInstance(pageType, isSendMode);
            case 3 :
                return EmojiPhizFragment.newInstance(pageType);
            default:
                return EmojiGridFragment.newInstance(pageType);
        }
    }

}
