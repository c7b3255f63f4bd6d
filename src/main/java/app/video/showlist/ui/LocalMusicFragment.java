/*
 * Music-picker tab that loads page 1 of the server's music list, streams a row's track on play,
 * and downloads it from the row's button. The shared download manager reports back through
 * downloadListener, and its updates are applied on the UI thread. They move a row to speed 2
 * (downloading), 3 (downloaded) or back to 1. Pressing a downloaded row returns its local path to
 * the calling activity.
 */
package app.video.showlist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.video.app.mainui.bean.MusicBean;
import com.fenlatro.video.sdk.component.progressbutton.SampleProgressButton;

import app.core.base.mvvm.ui.BaseFragment;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.editor.ui.bgm.MusicListAdapter;
import app.live.viewmodel2.UserVideoViewModel;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.BgmDownloadManager;
import app.video.showlist.util.DraftInfo;

import java.util.ArrayList;

/**
 * Recommended-music tab of the music picker: the server's music (first page); a row's button
 * downloads the track, then picks it (result code 1, extras bgm_position, bgm_path, bgm_name).
 */
public class LocalMusicFragment extends BaseFragment<UserVideoViewModel> {
    /**
     * Rows reuse DraftInfo: videoPath holds the track name, music the server URL, speed the
     * download state, duration the progress and description the local file path.
     */
    private final ArrayList<DraftInfo> musicList = new ArrayList<>();
    private MusicListAdapter musicAdapter;
    private View emptyView;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_bgm_bendi;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        emptyView = view.findViewById(ViewIds.tv_bgm_empty);
        RecyclerView recyclerView = view.findViewById(ViewIds.bgm_recycler_view);
        musicAdapter = new MusicListAdapter(getContext(), musicList);
        musicAdapter.setOnClickSubItemListener(new MusicListAdapter.SubItemClickListener() {
            @Override
            public void onPlayClick(ImageView playIcon, ImageView playing, int position) {
                // Plays straight from the row's server URL through the shared player, so no
                // download is needed first.
                BgmInfo info = new BgmInfo();
                info.path = musicList.get(position).music;
                BgmPlayer.getInstance().setBgmInfo(info);
                BgmPlayer.getInstance().playBgm();
            }

            @Override
            public void onDownloadClick(SampleProgressButton progressBar, int position) {
                DraftInfo row = musicList.get(position);
                // Only state 1 starts a download and only state 3 picks the track; a press while
                // downloading (2) does nothing.
                if (row.speed == 1) {
                    row.speed = 2;
                    musicAdapter.updateItem(position, row);
                    // The manager keeps a single listener, so this fragment claims it before each
                    // download.
                    BgmDownloadManager.getInstance().setListener(downloadListener);
                    BgmDownloadManager.getInstance().download(row.videoPath, position, row.music);
                } else if (row.speed == 3) {
                    // Result code 1 carries the local path saved on success; the activity then
                    // closes.
                    Intent intent = new Intent();
                    intent.putExtra("bgm_position", position);
                    intent.putExtra("bgm_path", row.description);
                    intent.putExtra("bgm_name", row.videoPath);
                    ((Activity) context).setResult(1, intent);
                    ((Activity) context).finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(musicAdapter);
        // Each emitted value replaces the whole list in showMusic.
        getViewModel().observe(getViewModel().musicData, this::showMusic);
        getViewModel().loadMusicList(1);
    }

    /**
     * A null bean or null data leaves the list empty and shows the empty view. Rebuilt rows carry
     * only the name and the URL.
     */
    private void showMusic(MusicBean bean) {
        musicList.clear();
        if (bean != null && bean.getData() != null) {
            for (MusicBean.DataBean data : bean.getData()) {
                DraftInfo row = new DraftInfo();
                row.videoPath = data.getName();
                row.music = data.getMusic();
                musicList.add(row);
            }
        }
        musicAdapter.notifyDataSetChanged();
        emptyView.setVisibility(musicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops callbacks into this fragment; a running download thread goes on without reporting.
        BgmDownloadManager.getInstance().setListener(null);
        super.onDestroy();
    }

    /**
     * Field initialisers run at construction, so this listener exists before initView hands it to
     * the manager.
     */
    private final BgmDownloadManager.BgmDownloadListener downloadListener = new BgmDownloadManager.BgmDownloadListener() {
        @Override
        public void onProgress(int position, int progress) {
            update(position, 2, progress, null);
        }

        @Override
        public void onError(int position, String serverPath) {
            update(position, 1, 0, null);
        }

        @Override
        public void onSuccess(int position, String localPath) {
            update(position, 3, 0, localPath);
        }
    };

    /**
     * Callbacks arrive on the download thread, so the change is applied on the UI thread, and a
     * detached fragment drops it. For example, onProgress(4, 37) leaves row 4 at state 2 with
     * progress 37.
     */
    private void update(int position, int state, int progress, String localPath) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            DraftInfo row = musicList.get(position);
            row.speed = state;
            row.duration = progress;
            // Only success carries a path; otherwise the stored path stays as it was.
            if (localPath != null) {
                row.description = localPath;
            }
            musicAdapter.updateItem(position, row);
        });
    }
}
