/*
 * View contract giving the presenter a Context for strings and the FragmentActivity that the SDKs
 * share from.
 */
package app.im.contact.share;

import app.base.mvp.BaseView;

/**
 * 分享页面板
 */
public interface ShareView extends BaseView<ShareActions> {
    android.content.Context getContext();

    androidx.fragment.app.FragmentActivity getActivity();
}
