package lib.shared.core.im.feature.presenter.search.adapter;

import android.content.Context;

import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import core.platform.base.im.ui.fragment.search.adapter.GroupAdapter;

/** The new search screen's rows, drawn like GroupAdapter. */
public class GroupSearchAdapter extends GroupAdapter {
    public GroupSearchAdapter(Context context, List<ImGroup> items) {
        super(context, items);
    }
}
