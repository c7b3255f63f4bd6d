/*
 * Builds banner pages from a list of adverts. An advert without a video becomes a stretched image;
 * clicking it opens the Photo activity with every image URL and a screen location for each image.
 * An advert with a video inflates a player layout and starts the player after 500 ms. While the
 * video plays the banner is paused, and it is resumed when playback stops; on a banner page change
 * the player is released. The player field holds only the most recently created video player, and
 * the change listener, the delayed start and releaseVideo all act on that one.
 */
package app.banner.pager.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.view.bannervew.ImageVideoBannerView;
import com.fenlatro.app.my.Photo;
import com.fenlatro.app.my.beans.LocationBean;
import com.fenlatro.app.my.player.JCVideoPlayer;

import app.ads.ImageLoader;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerViewFactory implements BannerViewProvider {
    private Context context;
    private ImageVideoBannerView bannerView;
    private List<AdvertEntity> adverts = new ArrayList<>();
    //点击的图片上下文
    private List<String> imageUrls;
    /**
     * Only its length is read; it sets how many location entries openPhotoViewer builds.
     */
    private String[] imageArray;
    /**
     * Reused across clicks and cleared at the start of every openPhotoViewer call.
     */
    private  List<LocationBean> locations = new ArrayList<>();
    /**
     * Overwritten by each video page that is built, so it refers to the latest player only.
     */
    private  JCVideoPlayer player;
    /**
     * Optional; every forward checks it for null, so playback works without a listener.
     */
    private PlaybackListener mListener;
    public BannerViewFactory(Context context, ImageVideoBannerView bannerView, List<AdvertEntity> adverts, String[]imageArray,List<String> imageUrls){
        this.context = context;
        this.bannerView=bannerView;
        this.adverts=adverts;
        this.imageArray=imageArray;
        this.imageUrls=imageUrls;
    }

    @Override
    public View getItemView(int position) {//设置图片加载
        View view;
        // TextUtils.isEmpty is true for both null and "", so either value selects an image page
        // and anything else selects a video page.
        if (TextUtils.isEmpty(adverts.get(position).getVideo())){
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            view = imageView;
            // The click passes this page's position, so the viewer opens on the image that was
            // tapped.
            view.setOnClickListener(view1 -> openPhotoViewer(position, view1));
            ImageLoader.load(context,adverts.get(position).getImage(),imageView);
        }else{
            view = LayoutInflater.from(context).inflate(LayoutRes.banner_video_image, null, false);
            player = view.findViewById(ViewIds.player_list_video);
            player.setUp(adverts.get(position).getVideo(), adverts.get(position).getVideo(), "", false);
            player.getPlayStatus(new JCVideoPlayer.PlayStatusListener() {
                @Override
                public void onProgress(int progress) {
                    if (mListener != null) {
                        mListener.onProgress(progress);
                    }
                }

                @Override
                public void onPlay() {
                    if (mListener != null) {
                        mListener.onPlay();
                    }
                    // The banner is paused while the video plays and resumed in stop below, so the
                    // banner does not act on its own during playback.
                    bannerView.pause();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void stop() {
                    if (mListener != null) {
                        mListener.stop();
                    }
                    bannerView.resume();
                }
            });
            // Each video page registers this listener again; on a page change it releases the
            // current player field and reports stop to the listener.
            bannerView.setOnChange(new ImageVideoBannerView.ChangeListener() {
                @Override
                public void onChange(int position) {
                    player.release();
                    if (mListener != null) {
                        mListener.stop();
                    }
                }
            });
            // A Handler built without arguments binds to the calling thread's Looper, so
            // getItemView must run on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            // After 500 ms this starts whatever the player field holds at that moment, and pauses
            // the banner to match.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player!=null){
                        player.start();
                    }
                    if (bannerView!=null){
                        bannerView.pause();
                    }
                }
            }, 500);
        }
        return view;
    }

    @Override
    public ImageView getItemImage(int position) {//设置底部dian图标
        // The indicator dot comes from the banner view itself.
        return bannerView.createDot(position);
    }

    /**
     * Builds one LocationBean per entry in imageArray, all with the on-screen bounds of the
     * clicked view. For example, with 3 images and a clicked view at (0, 200) sized 1080×400,
     * three identical entries of x 0, y 200, width 1080, height 400 are added.
     */
    public void openPhotoViewer(int position, View view) {
        locations.clear();
        for (int i = 0, len = imageArray.length; i < len; i++) {
            LocationBean location = new LocationBean();
            int[] location1 = new int[2];
            view.getLocationOnScreen(location1);
            location.setLocationX(location1[0]);
            location.setLocationY(location1[1]);
            location.setWidth(view.getWidth());
            location.setHeight(view.getHeight());
            locations.add(location);
        }
        Intent intent2 = new Intent(context, Photo.class);
        // The cast needs imageUrls to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        intent2.putExtra("images", (ArrayList<String>) imageUrls);
        intent2.putExtra("position", position);
        Bundle bundle = new Bundle();
        // locations is the ArrayList from the field initializer, so the cast to Serializable
        // holds.
        bundle.putSerializable("locationlist", (Serializable) locations);
        intent2.putExtras(bundle);
        // No new-task flag is added, so context is expected to be an Activity.
        context.startActivity(intent2);
    }


    /**
     * 播放，进度监听器
     */
    public interface PlaybackListener {
        /**
         * 开始播放
         */
        void onPlay();

        /**
         * 播放进度
         */
        void onProgress(int progress);

        /**
         * 停止播放
         */
        void stop();

    }

    /**
     * 设置播放监听器
     * @param listener 播放监听器
     */
    public void setPlayListener(PlaybackListener listener) {
        // Can be set at any time; callbacks read the field when they fire, so a later listener
        // receives later events.
        this.mListener = listener;
    }

    /**
     *释放视频对象
     */
    public void releaseVideo(){
        // Releases only the latest video player; does nothing when no video page has been built.
        if (player!=null){
            player.release();
        }
    }
}
