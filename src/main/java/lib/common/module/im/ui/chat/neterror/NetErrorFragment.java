package lib.common.module.im.ui.chat.neterror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatro.app.R;

import app.base.mvp.BaseFragment;

/** Target screen: help when the chat connection is down; shows its title. */
public class NetErrorFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.net_error_title);
        return title;
    }
}
