/*
 * Gives an intent that opens this fragment inside ActivityRouter's empty content screen, found by
 * class name. The fragment's only view is a TextView that shows the host activity's title.
 */
package com.fenlatro.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.ActivityRouter;

/** Target screen: the user's promotion page, hosted by ContentActivity; shows its title. */
public class SpreadFragment extends Fragment {

    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, SpreadFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setText(getActivity().getTitle());
        return title;
    }
}
