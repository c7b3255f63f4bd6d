/*
 * Lists the device's audio files from MediaStore in a RecyclerView and lets the user preview a
 * track or pick it as background music. initView builds BgmListAdapter over bendiMusicList and
 * wires its play and use callbacks. It then fills the list through loadInitialBgms, updateBgmList
 * and loadLocalBgms. The playing flags on the beans keep at most one row marked as playing.
 * BgmPlayer is stopped when the view is destroyed or the fragment becomes invisible. Choosing a
 * track returns its position, path and name to the host activity with result code 1 and finishes
 * it.
 */
package app.video.showlist.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.video.app.mainui.bean.BendiMusicBean;
import com.fenlatro.video.sdk.component.progressbutton.SampleProgressButton;
import com.tencent.ugc.TXUGCRecord;

import app.core.base.mvvm.ui.BaseFragment;
import app.live.viewmodel2.UserVideoViewModel;
import app.editor.ui.bgm.BgmListAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.BgmDownloadManager;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.core.video.sdk.module.music.RecordManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机音乐列表
 */
public class LocalBgmFragment extends BaseFragment<UserVideoViewModel> {
    public RecyclerView bgmRecycler;
    public View emptyView;

    public BgmListAdapter bgmAdapter;
    /**
     * Shared with bgmAdapter; updateBgmList refills this same instance in place, so the adapter
     * keeps seeing the current rows.
     */
    public ArrayList<BendiMusicBean> bendiMusicList=new ArrayList<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_bgm_bendi;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends any preview still playing and detaches the download listener once the list's views
        // are gone.
        BgmPlayer.getInstance().stop();
        BgmDownloadManager.getInstance().setListener(null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);


        bgmRecycler = view.findViewById(ViewIds.bgm_recycler_view);

        emptyView = view.findViewById(ViewIds.tv_bgm_empty);

        // 编辑音乐列表
        bgmAdapter = new BgmListAdapter(getContext(), bendiMusicList);
        bgmAdapter.setOnClickSubItemListener(new BgmListAdapter.BgmItemListener() {
            @Override
            public void onPlayClick(ImageView musicPlayIMG, ImageView deleteIMG, final int position) {
                // Tapping the row that is already playing stops it. Tapping any other row first
                // clears every flag, so only the tapped row ends up marked as playing.
                if(bendiMusicList.get(position).playing){
                    //停止播放音乐
                    BgmPlayer.getInstance().stop();
                    bendiMusicList.get(position).playing=false;
                }else {
                    for(int i=0;i<bendiMusicList.size();i++){
                        bendiMusicList.get(i).playing=false;
                    }
                    bendiMusicList.get(position).playing=true;
                    //播放音乐
                    //准备BGM
                    TXUGCRecord record = RecordManager.getInstance().getRecorder();
                    // name, path, startTime and duration are filled only when a recorder exists;
                    // otherwise a default BgmInfo is passed to BgmPlayer.
                    BgmInfo bgmInfo = new BgmInfo();
                    if (record != null) {
                        bgmInfo.name="dads";
                        bgmInfo.path=bendiMusicList.get(position).getPath();//本地音乐路径,如：/sdcard/sss.mp3

                        // The value setBGM returns for this path becomes the preview duration,
                        // with playback starting at 0.
                        long bgmDuration = record.setBGM(bendiMusicList.get(position).getPath());

                        bgmInfo.startTime=0;
                        bgmInfo.duration=bgmDuration;

                    }
                    BgmPlayer.getInstance().setBgmInfo(bgmInfo);
                    BgmPlayer.getInstance().playBgm();
                }
                // Redraws every row so each play icon follows the updated flags, including the one
                // that was just cleared.
                bgmAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUseClick(SampleProgressButton deleteIMG, final int position) {
                // Using a track ends the screen at once through finishWithBgm, passing this bean's
                // path.
                final BendiMusicBean bgmInfo = bendiMusicList.get(position);
                finishWithBgm(position, bgmInfo.getPath());
            }
        });
        bgmRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置item之间的间隔
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(5);
        // Leaves a 5 px gap below every item, including the last; see SpacingItemDecoration.
        bgmRecycler.addItemDecoration(spacingItemDecoration);
        bgmRecycler.setAdapter(bgmAdapter);

        // Runs the MediaStore query synchronously while the view is being set up.
        loadInitialBgms();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvents() {
        super.initEvents();
    }

    /**
     * 使用时
     *
     * @param position bgm的位置，用于标记点击的是哪个
     * @param path     本地路径
     */
    public final void finishWithBgm(int position, String path) {
        // Detaches the download listener before leaving, as onDestroyView also does.
        BgmDownloadManager.getInstance().setListener(null);
        Intent intent = new Intent();
        intent.putExtra("bgm_position", position);
        intent.putExtra("bgm_path", path);
        // The name comes from the bean at the same position. context must be the host Activity,
        // because it is cast to set result code 1 and to finish.
        intent.putExtra("bgm_name", bendiMusicList.get(position).getName());
        ((Activity) context).setResult(1, intent);
        ((Activity) context).finish();
    }

    /**
     * Forces left, right and top offsets to 0 and sets only the bottom one, measured in pixels.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int bottomSpacing;

        public SpacingItemDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = bottomSpacing;
            outRect.top = 0;
        }
    }

    /**
     * 加载本机音频信息
     */
    public List<BendiMusicBean> loadLocalBgms() {
        // Any exception during the query or the reads is printed, and the rows gathered so far are
        // returned. The cursor is closed in finally in every case.
        List<BendiMusicBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            //查询本机所有的音频数据
            cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
            // If query returns null, this call throws; the catch prints the error and an empty
            // list is returned.
            while (cursor.moveToNext()) {
                //歌曲path：String path
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                //文件名，String name
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                //专辑名：String album_name
                String album_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                //歌手名: String singer_name
                String singer_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                //歌曲的大小：long size
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                //歌曲的时长：int duration
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                //歌曲的id：int song_id
                int song_id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                // Each row becomes one bean holding name, path, album, artist, size and duration.
                BendiMusicBean bendiMusicBean=new BendiMusicBean(name,path,album_name,singer_name,size,duration);

                list.add(bendiMusicBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    /**
     * 将音乐条目增加到列表
     */
    public final void updateBgmList() {
        // Clears before appending, so each call lists every track once, also for a recreated view.
        bendiMusicList.clear();
        bendiMusicList.addAll(loadLocalBgms());
        bgmAdapter.notifyDataSetChanged();
        // Only the empty hint changes; the RecyclerView stays visible either way.
        if (bendiMusicList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void loadInitialBgms() {
        // 更新列表数据
        updateBgmList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment is hidden. The adapter check skips calls that arrive before
        // initView has created it.
        if (!isVisibleToUser) {
            if (bgmAdapter != null) {
                BgmPlayer.getInstance().stop();
                // Clears every flag so no row still shows as playing once playback has stopped.
                for(int i=0;i<bendiMusicList.size();i++){
                    bendiMusicList.get(i).playing=false;
                }
                bgmAdapter.notifyDataSetChanged();
            }
        }
    }
}
