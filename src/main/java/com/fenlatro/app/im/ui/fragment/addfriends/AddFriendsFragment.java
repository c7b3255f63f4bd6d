package com.fenlatro.app.im.ui.fragment.addfriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.ActivityRouter;

import lib.common.app.R;

/** Target page that shows its title. */
public class AddFriendsFragment extends Fragment {

    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, AddFriendsFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.im_add_friends_title);
        return title;
    }
}
