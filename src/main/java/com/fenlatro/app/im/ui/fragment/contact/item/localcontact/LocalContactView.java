/*
 * What the presenter needs from the page: a context and a signal that loading has finished.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.localcontact;

import android.content.Context;

import app.base.mvp.BaseView;

public interface LocalContactView extends BaseView<LocalContactPresenter> {
    Context getContext();

    void onLoadComplete();
}
