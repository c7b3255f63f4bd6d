package app.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab page listing its server data page by page: the next page loads once the list is scrolled
 * to its end while rows remain. Subclasses request a page in load and hand its rows to showPage.
 */
public abstract class PagedListFragment extends BaseFragment {

    /** One shown row: the server id it stands for, a title and a detail line. */
    public static class Row {
        public final String id;
        public final String title;
        public final String detail;

        public Row(String id, String title, String detail) {
            this.id = id;
            this.title = title;
            this.detail = detail;
        }
    }

    public ListView list;
    public final List<Row> rows = new ArrayList<>();
    public int page;
    public int total;
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paged_list, container, false);
        list = view.findViewById(R.id.paged_list);
        list.setEmptyView(view.findViewById(R.id.paged_empty));
        list.setAdapter(new ArrayAdapter<Row>(inflater.getContext(), R.layout.item_paged_row, R.id.row_title, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.row_title)).setText(rows.get(position).title);
                ((TextView) row.findViewById(R.id.row_detail)).setText(rows.get(position).detail);
                return row;
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int count) {
                if (first + visible >= count && rows.size() < total && !loading) {
                    loadPage(page + 1);
                }
            }
        });
        return view;
    }

    @Override
    public void initViews() {
        reload();
    }

    public void reload() {
        loadPage(1);
    }

    public void loadPage(int page) {
        this.page = page;
        loading = true;
        load(page);
    }

    /** Requests one page (1-based) of the list. */
    public abstract void load(int page);

    /** Shows a loaded page: the first replaces the rows, later ones are added. */
    public void showPage(List<Row> pageRows, int total) {
        loading = false;
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(pageRows);
        this.total = total;
        ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
    }

    public void showError(String message) {
        if (loading) {
            page--;
        }
        loading = false;
        showMsg(message == null || message.isEmpty() ? getString(R.string.error_unknow) : message);
    }
}
