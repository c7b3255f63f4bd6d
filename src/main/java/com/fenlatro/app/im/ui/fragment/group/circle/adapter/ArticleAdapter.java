/*
 * Feeds a list view from a list of group articles, using the row index as each item's id. Each row
 * shows an article's title and view count. Its menu button forwards the tapped view and the row
 * index to whichever listener is set when the tap happens. The group passed in is only stored.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;

import java.util.List;

import lib.common.app.R;

/** Rows of a group's articles: title, views, and a menu button reporting its row. */
public class ArticleAdapter extends BaseAdapter {

    public interface OnMenuClickListener {
        void onMenuClick(View view, int position);
    }

    public Context context;
    public List<GroupArticleBean> articles;
    public ImGroup group;
    public OnMenuClickListener listener;

    public ArticleAdapter(Context context, List<GroupArticleBean> articles, ImGroup group) {
        this.context = context;
        this.articles = articles;
        this.group = group;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The caller's list is used directly. Changes the caller makes to it show up once the host
        // refreshes the adapter.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Every field below is set again, so nothing from the
        // row's earlier article stays visible.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_group_article, parent, false);
        GroupArticleBean article = articles.get(position);
        ((TextView) view.findViewById(R.id.article_title)).setText(article.getTitle());
        ((TextView) view.findViewById(R.id.article_look_num)).setText(String.valueOf(article.getIntLook_num()));
        // Each bind installs a new click listener, so the position reported is always that of the
        // row's current article. The listener field is read at tap time, so setting it after rows
        // are built still works. With none set, the tap is ignored.
        view.findViewById(R.id.article_menu).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuClick(v, position);
            }
        });
        return view;
    }
}
