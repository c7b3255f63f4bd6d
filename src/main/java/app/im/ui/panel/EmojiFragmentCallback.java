/*
 * Adapts permission results for an EmojiFragment: a grant toggles its talk keyboard, and a denial
 * calls its denial handler.
 */
package app.im.ui.panel;

import com.fenlatro.app.im.ui.fragment.emoji.EmojiFragment;

import app.core.base.common.permission.PermissionCallback;

import java.util.List;

/**
 * 将权限请求结果转交给 EmojiFragment
 */
public class EmojiFragmentCallback implements PermissionCallback {
    public final EmojiFragment fragment;
    public EmojiFragmentCallback(EmojiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onGranted() {
        EmojiFragment.toggleTalkKeyboard(fragment);
    }
    /**
     * The list argument is ignored; only the fragment is passed on.
     */
    @Override
    public void onDenied(List<String> grantedList) {
        EmojiFragment.handlePermissionDenied(fragment);
    }
}
