/*
 * Lets the user search online background music, download a track and return its local file to the
 * calling screen. A search key goes to UserVideoViewModel.searchMusic, and the results arrive
 * through the musicData observer in loadMusicList, which rebuilds musicList, the list the adapter
 * shows. A row's play tap previews the track through the shared BgmPlayer. A download tap goes
 * through the shared BgmDownloadManager, whose listener maps callbacks back to rows through
 * downloadingMusic. Each row's DraftInfo.speed holds its state: a tap on 1 starts a download and
 * failures set 1 again, 2 means downloading, and 3 means downloaded with the local path in
 * description, and only a tap on a state-3 row ends the screen with a result.
 */
package com.fenlatro.video.app.mainui.activity;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.video.app.mainui.bean.MusicBean;
import com.fenlatro.video.sdk.component.progressbutton.SampleProgressButton;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXUGCRecord;

import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.BgmDownloadManager;
import app.video.showlist.util.DraftInfo;
import app.live.viewmodel2.UserVideoViewModel;
import app.editor.ui.bgm.MusicListAdapter;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.core.video.sdk.module.music.RecordManager;
import app.core.base.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BGMSeachActivity extends BaseActivity<UserVideoViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(6018)
    public View backImg;
    @BindView(8473)
    public View seachImg;
    @BindView(8469)
    public EditText seachEdit;

    /**
     * These are looked up by id in initViews rather than bound, so they stay null until initViews
     * runs.
     */
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Shared by reference with musicAdapter, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    public ArrayList<DraftInfo> musicList = new ArrayList<>();
    public MusicListAdapter musicAdapter;
    public BgmDownloadManager.BgmDownloadListener downloadListener;
    /**
     * Holds the downloads started from this screen, keyed by adapter position; each listener
     * callback looks its row up here and does nothing on a miss, which happens after a reload
     * clears this map.
     */
    private final SparseArray<DraftInfo> downloadingMusic = new SparseArray<>();

    /**
     * Position of the row whose preview is playing, or -1 when none; playingIndicator and playIcon
     * hold that row's views so the next tap can reset them.
     */
    public int selectedPosition = -1;
    public ImageView playingIndicator;
    public ImageView playIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_bgm_seach);
        ButterKnife.bind(this);
        // The translucent status bar and top padding are skipped only on API 22; elsewhere
        // top_view is padded by the status bar height so it is not drawn under the bar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 沉浸式状态栏
            StatusBarUtil.setTranslucent(this);
            // 拿到根布局并设置
            View view = findViewById(ViewIds.top_view);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            view.setPadding(0, statusBarHeight, 0, 0);
        }

        initViews();
    }

    @Override
    public void onBackPressed() {
        // Stops preview playback before leaving; onDestroy then releases the player.
        BgmPlayer.getInstance().stop();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and download manager are shared singletons, so the listener is detached here
        // to keep later callbacks from updating this destroyed screen's adapter.
        BgmPlayer.getInstance().release();
        BgmDownloadManager.getInstance().setListener(null);
    }

    @Override
    public void onRefresh() {
        TXCLog.i("BGMSelectActivity", "onRefresh");
        reloadSearch();
    }

    /**
     * Unlike the button and keyboard paths, this path does not trim the text.
     */
    public final void reloadSearch() {
        String bgmName = seachEdit.getText().toString();
        search(bgmName);
    }

    /**
     * Ends the screen with the chosen track. bgm_path is the local file, and bgm_name comes from
     * videoPath, which loadMusicList fills with the track name. The listener is cleared first so
     * no download callback updates rows while the activity finishes.
     */
    public final void returnResult(int position, String path) {
        BgmDownloadManager.getInstance().setListener(null);

        Intent intent = new Intent();
        intent.putExtra("bgm_position", position);
        intent.putExtra("bgm_path", path);
        intent.putExtra("bgm_name", musicList.get(position).videoPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The row is recorded before the download is requested so that callbacks for this position
     * find it; the manager gets the name, the position and the remote url held in music.
     */
    public final void downloadMusic(int position, DraftInfo tcMusicInfo) {
        downloadingMusic.put(position, tcMusicInfo);
        BgmDownloadManager.getInstance().download(tcMusicInfo.videoPath, position, tcMusicInfo.music);
    }

    /**
     * A download starts when the row has no local path, or when description names a path that is
     * no longer a file, which is cleared first; if the file is still there nothing changes.
     */
    public final void startDownload(int position) {
        DraftInfo tcMusicInfo = musicList.get(position);
        TXCLog.i("BGMSelectActivity", "tcBgmInfo name = " + tcMusicInfo.videoPath + ", url = " + tcMusicInfo.music);

        if (TextUtils.isEmpty(tcMusicInfo.description)) {
            downloadMusic(position, tcMusicInfo);
            tcMusicInfo.speed = 2;
            tcMusicInfo.duration = 0;
            musicAdapter.updateItem(position, tcMusicInfo);
        } else {
            // isFile is false both for a missing path and for a directory.
            boolean isExist = new File(tcMusicInfo.description).isFile();
            if (!isExist) {
                tcMusicInfo.description = "";
                tcMusicInfo.speed = 2;
                tcMusicInfo.duration = 0;
                musicAdapter.updateItem(position, tcMusicInfo);
                downloadMusic(position, tcMusicInfo);
            }
        }
    }

    /**
     * The search result is not returned here; it reaches the musicData observer registered in
     * loadMusicList.
     */
    public final void search(final String key) {
        ((UserVideoViewModel) getViewModel()).searchMusic(key, 1);
    }

    /**
     * Wires the search button, the back button and the keyboard search action. It then installs
     * the one download listener on the shared manager so its callbacks reach this screen's rows.
     */
    public final void initListeners() {
        seachImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(seachEdit.getWindowToken());
                String bgmName = seachEdit.getText().toString().trim();
                search(bgmName);
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgmPlayer.getInstance().stop();
                finish();
            }
        });
        seachEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true; other actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(seachEdit.getWindowToken());
                    String bgmName = seachEdit.getText().toString().trim();
                    search(bgmName);
                    return true;
                }
                return false;
            }

        });

        // Each callback uses runOnUiThread before it changes a row, because the adapter and its
        // views may only be touched on the main thread.
        downloadListener = new BgmDownloadManager.BgmDownloadListener() {
            @Override
            public void onProgress(final int position, final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DraftInfo tcMusicInfo = downloadingMusic.get(position);
                        if (tcMusicInfo == null) {
                            return;
                        }
                        tcMusicInfo.speed = 2;
                        // While downloading, duration carries the progress value rather than a
                        // length; for example, onProgress(4, 60) sets row 4 to speed 2 with
                        // duration 60.
                        tcMusicInfo.duration = progress;
                        musicAdapter.updateItem(position, tcMusicInfo);
                    }
                });
            }

            @Override
            public void onError(final int position, final String serverPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DraftInfo tcMusicInfo = downloadingMusic.get(position);
                        if (tcMusicInfo == null) {
                            return;
                        }
                        // Speed 1 puts the row back where the next tap starts a new download.
                        tcMusicInfo.speed = 1;
                        tcMusicInfo.duration = 0;
                        musicAdapter.updateItem(position, tcMusicInfo);

                        ToastUtils.show(getResources().getString(StringRes.bgm_select_activity_download_failed));
                    }
                });
            }

            @Override
            public void onSuccess(final int position, final String localPath) {
                // The calling thread is blocked for 200 ms before the row is marked; an interrupt
                // only prints the stack trace, and the update still follows.
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DraftInfo tcMusicInfo = downloadingMusic.get(position);
                        if (tcMusicInfo == null) {
                            return;
                        }
                        // Speed 3 with the local path in description makes the next download tap
                        // call returnResult.
                        tcMusicInfo.speed = 3;
                        tcMusicInfo.description = localPath;

                        musicAdapter.updateItem(position, tcMusicInfo);
                    }
                });
            }
        };
        BgmDownloadManager.getInstance().setListener(downloadListener);
    }

    public final void loadMusicList() {
        ((UserVideoViewModel) getViewModel()).observe(((UserVideoViewModel) getViewModel()).musicData, new Observer<MusicBean>() {
            @Override
            public void onChanged(MusicBean videoListBean) {
                // The position map is dropped because positions in the new list no longer match
                // the old rows; callbacks for earlier downloads are then ignored.
                musicList.clear();
                downloadingMusic.clear();
                if (videoListBean !=null ){
                    List<MusicBean.DataBean> datas = videoListBean.getData();
                    if (datas != null && datas.size() > 0) {
                        // Each server item becomes a DraftInfo, with author in coverPath, name in
                        // videoPath and the remote url in music; speed and description are not set
                        // here.
                        for (MusicBean.DataBean data : datas) {
                            DraftInfo draftInfo = new DraftInfo();
                            draftInfo.coverPath = data.getAuthor();
                            data.getId();
                            draftInfo.videoPath = data.getName();
                            draftInfo.music = data.getMusic();
                            data.getW_time();
                            data.getSort();
                            data.getDisabled();
                            musicList.add(draftInfo);
                        }
                    }

                }

                // The rebuilt list goes to the download manager before the adapter refreshes.
                BgmDownloadManager.getInstance().setMusicList(musicList);
                musicAdapter.notifyDataSetChanged();
                //加载音乐列表完毕
                swipeRefresh.setRefreshing(false);
                // The empty view shows alike for a null response, null data or zero items.
                emptyView.setVisibility((musicList.size() == 0) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Adds a gap of space pixels below every row and no other offset; with the 5 used in
     * initViews, rows sit 5 px apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
            outRect.top = 0;
        }
    }

    /**
     * The adapter is built over musicList before the observer can fill it, and initListeners runs
     * before loadMusicList registers that observer.
     */
    public void initViews() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(ViewIds.bgm_swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this);
        // Disabling the layout turns off the pull gesture; the observer still calls
        // setRefreshing(false).
        swipeRefresh.setEnabled(false);

        recyclerView = (RecyclerView) findViewById(ViewIds.bgm_recycler_view);
        emptyView = findViewById(ViewIds.tv_bgm_empty);

        musicAdapter = new MusicListAdapter(this, musicList);

        musicAdapter.setOnClickSubItemListener(new MusicListAdapter.SubItemClickListener() {
            @Override
            public void onPlayClick(ImageView imageView, ImageView playing, int position) {
                // Tapping the playing row again pauses it and clears the selection. The saved
                // views are non-null here because selectedPosition leaves -1 only after the other
                // branch sets them.
                if (position == selectedPosition) {
                    playingIndicator.setVisibility(View.GONE);
                    playIcon.setImageResource(DrawableIds.ic_music_push);
                    selectedPosition = -1;
                    BgmPlayer.getInstance().pause();
                } else {
                    // When switching rows, the previous row's indicator and icon are reset before
                    // the tapped row's views are saved. For example, with row 0 playing, tapping
                    // row 2 hides row 0's indicator and sets selectedPosition to 2.
                    if (playingIndicator != null) {
                        playingIndicator.setVisibility(View.GONE);
                        playIcon.setImageResource(DrawableIds.ic_music_push);
                    }

                    playIcon = imageView;
                    playingIndicator = playing;
                    playingIndicator.setVisibility(View.VISIBLE);
                    playIcon.setImageResource(DrawableIds.ic_music_play);
                    selectedPosition = position;

                    // When a recorder exists, the track url becomes its BGM, and the returned
                    // duration fills the BgmInfo; without a recorder, the BgmInfo is passed on
                    // with none of these fields set.
                    TXUGCRecord record = RecordManager.getInstance().getRecorder();
                    BgmInfo info = new BgmInfo();
                    if (record != null) {
                        info.tag = "dads";
                        info.path = musicList.get(position).music;
                        long duration = record.setBGM(musicList.get(position).music);
                        info.offset = 0;
                        info.duration = duration;
                    }
                    BgmPlayer.getInstance().setBgmInfo(info);
                    BgmPlayer.getInstance().playBgm();
                }
            }

            @Override
            public void onDownloadClick(SampleProgressButton progressBar, int position) {
                DraftInfo bgmItem = musicList.get(position);

                // On speed 1 the row flips to 2 at once, so a second tap starts nothing; speed 3
                // returns the file, and taps on speed 2 are ignored.
                if (bgmItem.speed == 1) {
                    bgmItem.speed = 2;
                    musicAdapter.updateItem(position, bgmItem);

                    startDownload(position);
                } else if (bgmItem.speed == 3) {
                    returnResult(position, bgmItem.description);
                }
            }
        });

        // 布局管理器.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        // 设置adapter
        recyclerView.setAdapter(musicAdapter);

        initListeners();
        loadMusicList();
    }

}
