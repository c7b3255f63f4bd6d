/*
 * Shows the user's articles in a ListView whose adapter reads the articles field directly, so each
 * change to that list must be followed by notifyDataSetChanged, as load does. load runs on every
 * onResume, so coming back from the editor or any other screen fetches the list again. A delete
 * also calls load once the server answers. bind fills a row and sets new click listeners on each
 * call, so a recycled row always acts on the article it currently shows.
 */
package com.fenlatro.app.article.postarticle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.pojo.ResultList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.ads.ImageLoader;
import app.mall.spec.popup.ConfirmDialog;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

/**
 * The signed-in user's articles in a group circle (extra groupId), read again each time the screen
 * shows: each row opens its editor or deletes it after a confirmation.
 */
public class PostArticleListActivity extends BaseActivity {
    public String groupId;
    public final List<GroupArticleBean> articles = new ArrayList<>();
    public BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_article_list);
    }

    @Override
    public void initViews() {
        groupId = getIntent().getStringExtra("groupId");
        ((TopBackBar) findViewById(R.id.post_article_list_topbar)).setTitleWithBack(R.string.my_article, R.color.default_text_color, v -> finish());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return articles.size();
            }

            @Override
            public GroupArticleBean getItem(int position) {
                return articles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is reused when given; bind overwrites every text, image visibility
                // and listener, so nothing from the row's earlier article remains.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(PostArticleListActivity.this).inflate(R.layout.item_post_article, parent, false);
                bind(row, getItem(position));
                return row;
            }
        };
        ((ListView) findViewById(R.id.post_article_list)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        // A TypeToken keeps the generic ResultList<GroupArticleBean> type, which a plain class
        // literal could not express.
        FriendRepository.getInstance().fetch("im/group/my_articles", FriendRepository.params("group_id", groupId),
                new TypeToken<ResultList<GroupArticleBean>>() {}.getType(), new DataCallback<ResultList<GroupArticleBean>>() {
                    @Override
                    public void onResult(ResultList<GroupArticleBean> result) {
                        // The list is replaced rather than appended to, so repeated resumes do not
                        // duplicate rows.
                        articles.clear();
                        articles.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void bind(View row, GroupArticleBean article) {
        ((TextView) row.findViewById(R.id.article_title)).setText(article.getTitle());
        ((TextView) row.findViewById(R.id.article_content)).setText(article.getContent());
        List<String> pictures = article.getImages();
        // Articles without pictures hide the thumbnail area, and otherwise the first picture
        // becomes the thumbnail; getImages must not return null here.
        row.findViewById(R.id.article_logo_rel).setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        if (!pictures.isEmpty()) {
            ImageLoader.load(this, pictures.get(0), (ImageView) row.findViewById(R.id.article_logo));
        }
        // Passing the article id makes PostArticleActivity load and update this article instead of
        // creating one, and onResume reloads this list afterwards.
        row.findViewById(R.id.change_article).setOnClickListener(v -> startActivity(new Intent(this, PostArticleActivity.class)
                .putExtra("id", article.getArticle_id()).putExtra("groupId", groupId)));
        row.findViewById(R.id.del_article).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.delete_this_article));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Yes() {
                    // The dialog is closed before the request is sent, so it does not stay open
                    // while waiting.
                    dialog.dismiss();
                    FriendRepository.getInstance().fetch("im/group/article_delete", FriendRepository.params("article_id", article.getArticle_id()),
                            Object.class, new DataCallback<Object>() {
                                @Override
                                public void onResult(Object result) {
                                    // The list is fetched again only after the delete returns a
                                    // result, so a failed delete leaves the row in place.
                                    load();
                                }
                            });
                }

                @Override
                public void No() {
                    // No only closes the dialog, and nothing is sent.
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }
}
