package com.fenlatro.app.base.fragment.me;

import android.content.Context;
import android.widget.LinearLayout;

/** The "me" menu as a list: the grid's items laid out in rows, icon beside title. */
public class MeMenuListAdapter extends MeMenuGridAdapter {

    public MeMenuListAdapter(Context context) {
        super(context, LinearLayout.HORIZONTAL);
    }
}
