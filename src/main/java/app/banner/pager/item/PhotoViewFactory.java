/*
 * Builds full-screen pages from a list of URLs. A URL ending in ".mp4", case-insensitively,
 * becomes a video player page that pauses the banner while it plays and resumes it on stop. Any
 * other URL becomes a zoomable PhotoView. Tapping the photo finishes the hosting Activity, and a
 * long press reports the photo's URL to the supplied listener.
 */
package app.banner.pager.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenlatro.app.base.view.bannervew.ImageVideoBannerView;
import com.fenlatro.app.my.player.JCVideoPlayer;
import uk.co.senab.photoview.PhotoView;

import app.ads.ImageLoader;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewFactory implements BannerViewProvider {
    private PhotoLongClickListener longClickListener;
    private Context context;
    private ImageVideoBannerView bannerView;
    private List<String> urls =new ArrayList<>();
    private String[] imageArray;
    private List<String> extraList = new ArrayList<>();
    public PhotoViewFactory(Context context, ImageVideoBannerView bannerView, List<String> urls, PhotoLongClickListener listener){
        this.context = context;
        this.longClickListener = listener;
        this.bannerView=bannerView;
        this.urls=urls;
        this.extraList=extraList;
        this.imageArray=imageArray;
    }



    @Override
    public View getItemView(int position) {//设置图片加载
        View view;
        // Only the suffix is checked: "clip.MP4" becomes a video page, while "clip.mp4?x=1"
        // becomes an image page.
        if (!urls.get(position).toLowerCase().endsWith(".mp4")){
            PhotoView photoView = new PhotoView(context);
            ImageLoader.load(context, urls.get(position), photoView);
            view = photoView;
            photoView.setOnViewTapListener((tappedView, x, y) -> {
                // The tap closes the screen only when the context is an Activity; otherwise it
                // does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });
            photoView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onImageLongClick(urls.get(position));
                }
                // Returning true marks the long press as handled even when no listener is set.
                return true;
            });
        } else {
            view = LayoutInflater.from(context).inflate(LayoutRes.banner_video_image, null, false);
            JCVideoPlayer player = view.findViewById(ViewIds.player_list_video);
            player.setUp(urls.get(position), urls.get(position), "", false);
            // Only play and stop are acted on, to pause and resume the banner around playback;
            // progress and completion are ignored.
            player.getPlayStatus(new JCVideoPlayer.PlayStatusListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onPlay() {
                    bannerView.pause();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void stop() {
                    bannerView.resume();
                }
            });
        }
        return view;
    }

    @Override
    public ImageView getItemImage(int position) {//设置底部dian图标
        // The indicator dot comes from the banner view itself.
        return bannerView.createDot(position);
    }

    /**
     * Receives the URL of the image that was long-pressed.
     */
    public interface PhotoLongClickListener {
        void onImageLongClick(String imageUrl);
    }

}
