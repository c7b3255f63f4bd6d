/*
 * Keeps one ordered pictures list that mixes local paths of picked files with URLs of pictures
 * loaded for editing, and mirrors that list as views in the images row. post treats entries
 * starting with "/" as picked and uploads only those. send then builds the final URL list by
 * swapping each such path for the next upload, in order. initViews reads the extras and finds the
 * views that post and send rely on. When editing, it also refills the text and pictures from the
 * server.
 */
package com.fenlatro.app.article.postarticle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenlatro.app.R;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.GroupArticleBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.FileUploader;
import app.ads.ImageLoader;
import app.ads.callback.ShareListener;
import app.common.UriUtils;
import app.core.base.widget.toast.ToastUtils;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import shared.picker.core.MatisseResults;

/**
 * Posts an article (its text and pictures) to a group circle (extra groupId), or edits one (extra
 * id): the newly picked pictures are uploaded first, then the article is sent; the screen then
 * closes with RESULT_OK.
 */
public class PostArticleActivity extends BaseActivity {
    public static final int PICK_PICTURES = 1;

    public String groupId;
    public String articleId;
    public EditText body;
    public LinearLayout images;
    /** The pictures in order: a picked file's path (still to upload) or an uploaded picture's URL. */
    public final List<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_article);
    }

    @Override
    public void initViews() {
        groupId = getIntent().getStringExtra("groupId");
        // A null id means a new article; send then posts an empty id.
        articleId = getIntent().getStringExtra("id");
        body = findViewById(R.id.edit_article_body);
        images = findViewById(R.id.article_images);
        ((TopBackBar) findViewById(R.id.post_article_topbar)).setTitleWithBack(articleId == null ? R.string.gc_send_article : R.string.edit_article,
                R.color.default_text_color, v -> finish());
        if (articleId != null) {
            // Editing fills pictures with the article's stored image URLs; entries that do not
            // start with "/" are kept as they are by post and never uploaded again.
            FriendRepository.getInstance().fetch("im/group/article_info", FriendRepository.params("id", articleId), GroupArticleBean.class,
                    new DataCallback<GroupArticleBean>() {
                        @Override
                        public void onResult(GroupArticleBean article) {
                            body.setText(article.getContent());
                            for (String url : article.getImages()) {
                                addPicture(url);
                            }
                        }
                    });
        }
    }

    @Override
    public void initEvents() {
        // Asks the picker for at most 9 pictures in one pick.
        findViewById(R.id.add_article_img).setOnClickListener(v -> UriUtils.from(this).pick(PICK_PICTURES, 9));
        findViewById(R.id.post_article).setOnClickListener(v -> post());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURES && resultCode == RESULT_OK && data != null) {
            for (Uri uri : MatisseResults.obtainUris(data)) {
                addPicture(UriUtils.getPath(uri));
            }
        }
    }

    /** Shows a picture before the add button; its delete mark takes it out again. */
    public void addPicture(String picture) {
        pictures.add(picture);
        View item = LayoutInflater.from(this).inflate(R.layout.item_article_image, images, false);
        ImageLoader.load(this, picture, item.findViewById(R.id.article_image));
        item.findViewById(R.id.add_article_del_img).setOnClickListener(v -> {
            // The list entry is removed by value and the view by reference, both captured when
            // this item was added.
            pictures.remove(picture);
            images.removeView(item);
        });
        // Inserting at childCount - 1 keeps the add button last. For example, with 2 pictures plus
        // the button, the new picture goes to index 2.
        images.addView(item, images.getChildCount() - 1);
    }

    /** An empty text is refused; picked pictures are uploaded, then the article is sent. */
    public void post() {
        String content = body.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.please_enter_the_body_of_the_article);
            return;
        }
        // A copy, so pictures deleted while the upload runs do not shift the pairing of paths to
        // URLs in send.
        List<String> order = new ArrayList<>(pictures);
        List<String> picked = new ArrayList<>();
        for (String picture : order) {
            // A leading "/" marks a file still to upload. For example, [/a.jpg, url1, /b.jpg]
            // gives picked [/a.jpg, /b.jpg].
            if (picture.startsWith("/")) picked.add(picture);
        }
        if (picked.isEmpty()) {
            send(content, order, picked);
            return;
        }
        FileUploader.uploadImages(this, "article", picked, new ShareListener() {
            @Override
            public void onUploaded(List<String> urls) {
                // send takes one upload for each picked path, so a result list of the wrong length
                // or one containing an empty string ends with a toast instead.
                if (urls.size() == picked.size() && !urls.contains("")) {
                    send(content, order, urls);
                } else {
                    ToastUtils.show(R.string.g_circle_do_fail);
                }
            }
        });
    }

    /** Sends the article with its pictures' URLs (the picked ones replaced by their uploads, in order). */
    public void send(String content, List<String> uploaded) {
        // Uses the current pictures list as the order; uploaded must hold one URL for each entry
        // that starts with "/".
        send(content, pictures, uploaded);
    }

    private void send(String content, List<String> order, List<String> uploaded) {
        List<String> urls = new ArrayList<>();
        Iterator<String> next = uploaded.iterator();
        for (String picture : order) {
            // Trace: order [/a.jpg, url1, /b.jpg] with uploaded [u1, u2] gives urls [u1, url1,
            // u2].
            urls.add(picture.startsWith("/") ? next.next() : picture);
        }
        // The images go as one comma-joined string, and a new article is sent with an empty id.
        FriendRepository.getInstance().fetch("im/group/article_post", FriendRepository.params("group_id", groupId,
                "id", articleId == null ? "" : articleId, "content", content, "images", TextUtils.join(",", urls)),
                GroupArticleBean.class, new DataCallback<GroupArticleBean>() {
                    @Override
                    public void onResult(GroupArticleBean article) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with its text and pictures.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
