/*
 * Runs the screen where a recorded video (or, failing that, a cover image) gets a title, optional
 * location and product, and is then published or kept as a draft. initView reads the video and
 * cover paths from the launching Intent, copies the recording into the app's txrtmp folder and
 * wires every button. Publishing asks the server for a signature through SearchPresenter (request
 * code 3); onResult hands it to publishToCloud, whose upload callback calls submitVideo, and a
 * "true" reply to request code 2 closes every activity in BaseActivity.activityList. The draft
 * button instead copies the video to DCIM, registers it with MediaStore and stores a VideoInfo row
 * on a worker thread. The fields publishing, publishType and saveToAlbum are shared by these paths
 * and decide which branch runs.
 */
package com.fenlatro.video.app.mainui.activity;

import androidx.lifecycle.Observer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlatro.app.base.pojo.BaseBean;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.model.db.dao.DaoSession;
import com.fenlatro.app.im.model.db.dao.SaveVideoInfoDao;
import com.fenlatro.app.mall.MapActivity;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.ui.activity.LiveRoomChuChuangListDialogFragment;
import com.fenlatro.video.app.mainui.bean.UploadBean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;
import com.tencent.ugc.TXVideoInfoReader;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.shop.core.data.local.dao.DaoHelper;
import app.modules.base.entity.VideoInfo;
import app.lib.core.remote.api.search.SearchCallback;
import app.lib.core.remote.api.search.SearchConstants;
import app.lib.core.remote.api.search.SearchPresenter;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ads.DensityUtils;
import app.ads.FileUploader;
import app.ads.ImageLoader;
import app.live.viewmodel.LiveViewModel;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.modules.resources.R2;
import app.ui.ids.ViewIds;
import app.modules.video.sdk.core.publish.PublishListener;
import app.modules.video.sdk.core.publish.PublishParams;
import app.modules.video.sdk.core.publish.PublishResult;
import app.modules.video.sdk.core.publish.VideoPublisher;
import app.modules.video.sdk.core.record.draft.DraftInfo;
import app.modules.video.sdk.utils.FileUtils;
import app.video.overlay.ProgressDialogHelper;
import app.video.showlist.util.RecordDraftStore;
import app.video.showlist.ui.ProductSelectListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 视频发布页面
 */
public class PushVideoActivity extends BaseActivity<LiveViewModel> implements SearchCallback
{

    /**
     * Sends both server calls; each result returns through onResult, tagged 3 for the upload
     * signature and 2 for the final publish.
     */
    public SearchPresenter uploader;
    public TextView infoText;
    public EditText titleEditor;
    public LinearLayout saveLayout;
    public RelativeLayout publishButton;
    public RelativeLayout draftButton;
    public View daihuoDetailView;
    /**
     * Set only by a product result (request code 2000) and sent as product_id in submitVideo;
     * stays null when no product was chosen.
     */
    public String productId;
    /**
     * Source recording from the Intent extra "path". When empty, the publish button uploads the
     * cover file as the video, and onDestroy deletes the file it names.
     */
    public String videoPath = null;
    /**
     * DCIM copy path, written in saveVideoToAlbum before the worker thread that reads it in
     * saveVideoInfoToDb is started.
     */
    public String savedVideoPath = null;
    public String coverPathExtra = null;
    /**
     * Cover actually used: starts as coverPathExtra, may be replaced by the cover picker (request
     * code 3000) or, if still empty, by a frame grabbed in prepareAndPublish.
     */
    public String coverPath = null;

    public File videoFile;

    /**
     * Only its parity matters: an even count before a tap turns album saving on, an odd count
     * turns it off.
     */
    public int saveClickCount = 0;
    public boolean saveToAlbum = false;
    /**
     * 1 after the publish button, 2 after the draft button, -1 before either; prepareAndPublish
     * and saveVideoToAlbum branch on it.
     */
    public int publishType = -1;

    /**
     * Kept in step with the title box by the TextWatcher, and only while the text has at most 50
     * characters.
     */
    public String videoTitle = "";
    public SimpleDateFormat dateFormat;
    public TextView saveText;
    /**
     * Blocks repeated publish taps; set just before the signature request and cleared on a null
     * result, on the request code 2 reply, or on a failed upload.
     */
    public boolean publishing = false;

    @BindView(R2.id.product_thumb_head_image)
    public RoundImageView productLogo;
    @BindView(R2.id.product_name_title)
    public TextView productName;
    @BindView(R2.id.product_desc)
    public TextView productPrice;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The status bar becomes translucent, which is why initView later pushes the title bar
        // down by the status bar height.
        StatusBarUtil.setTranslucent(this);//透明形式的沉浸式状态栏
        return LayoutRes.activity_push_video;
    }

    @Override
    public void initData() {
        super.initData();
        uploader = new SearchPresenter(this);
        uploader.setCallback(this);

        //查询商家直播配置，获取本人房间id
        ((LiveViewModel) getViewModel()).observe(((LiveViewModel) getViewModel()).userInfoResult, new Observer<UserInfoVdBean>() {
            @Override
            public void onChanged(UserInfoVdBean userInfoVdBean) {
                // The product entry stays hidden unless is_open_live is 1; roomId stored here is
                // later passed to the product dialog both as argument and as fragment tag, so it
                // is null if the user taps before this callback fires.
                if (userInfoVdBean != null && userInfoVdBean.is_open_live == 1) {
                    daihuoLayout.setVisibility(View.VISIBLE);
                    roomId = userInfoVdBean.getRoom_id();
                }
            }
        });
        ((LiveViewModel) viewModel).loadUserInfo(AccountManager.getInstance().getAccount().innerAccount);

    }

    @Override
    public void initParam() {
        super.initParam();


    }

    public ImageView backImage;
    public ImageView coverImage;
    public ImageView saveImage;

    /**
     * Not cancelable, so only a button closes it: the positive button labelled "取消" finishes the
     * screen without publishing, the negative one just dismisses.
     */
    public final void showCancelDialog()
    {
        new AlertDialog.Builder(this).setTitle("取消发布").setCancelable(false).setMessage("视频还未发布，真的要取消发布吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setNegativeButton("点错了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public String videoFileName;
    public String addressId;
    public String addressName;
    public String roomId;
    public ChuChuangBean selectedProduct;

    @BindView(R2.id.product_price_desc)
    public TextView shopPrice;

    @Override
    public void initView(View view)
    {
        super.initView(view);
        // Must run before shopPrice is used below, since the @BindView fields stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        //获取到拍摄的视频路径和封面路径
        videoPath = getIntent().getStringExtra("path");
        coverPathExtra = getIntent().getStringExtra("coverpath");
        getIntent().getIntExtra("type", 0);
        dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // Working folder under the app-specific external files directory; mkdirs creates any
        // missing parents.
        File saveDir = new File(getExternalFilesDir(null) + File.separator + "txrtmp" + File.separator);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // Seconds are taken and "000" appended, so milliseconds are dropped: 1700000000123 becomes
        // 1700000000 and then 1700000000000, giving a name of "TXVideo_" plus the yyyyMMdd_HHmmss
        // of that second.
        if (videoFileName == null) {
            String dateStr = String.valueOf(System.currentTimeMillis() / 1000);
            videoFileName = String.format("TXVideo_%s", dateFormat.format(new Date(Long.valueOf(dateStr + "000"))));
        }

        //UI上的控件
        backImage = view.findViewById(ViewIds.backImag);
        coverImage = view.findViewById(ViewIds.fenmingImg);
        saveImage = view.findViewById(ViewIds.saveImag);
        saveText = view.findViewById(ViewIds.saveTv);
        titleEditor = view.findViewById(ViewIds.titlEdit);
        publishButton = view.findViewById(ViewIds.pushRl);
        draftButton = view.findViewById(ViewIds.caogaoRL);
        saveLayout = view.findViewById(ViewIds.lin_save);
        infoText = view.findViewById(ViewIds.infosTvs);
        // Strikes through the sell price, shown beside the agent price once a product is chosen.
        shopPrice.getPaint().setAntiAlias(true);//抗锯齿
        shopPrice.getPaint().setFlags(shopPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        daihuoDetailView = view.findViewById(ViewIds.push_video_daihuo_detail);
        daihuoLayout = view.findViewById(ViewIds.push_video_daihuo);

        // Request code 1000; onActivityResult reads the "address" and "uid" extras from the map
        // screen.
        findViewById(ViewIds.push_video_address).setOnClickListener(v -> startActivityForResult(new Intent(this, MapActivity.class), 1000));
        findViewById(ViewIds.push_video_daihuo).setOnClickListener(v -> {
            LiveRoomChuChuangListDialogFragment newInstance = LiveRoomChuChuangListDialogFragment.newInstance(roomId, 1);
            newInstance.setSelectListener(new ProductSelectListener(PushVideoActivity.this));
            newInstance.show(getSupportFragmentManager(), roomId);
        });
        // Hides the product card and drops the selected product.
        findViewById(ViewIds.delete).setOnClickListener(v -> {
            daihuoDetailView.setVisibility(View.GONE);
            selectedProduct = null;
        });

        if (coverPathExtra != null){
            coverPath = coverPathExtra;
        }


        // The copy and both cover-picking handlers are set up only when a recording path came in;
        // otherwise the cover image has no click handler.
        if (!TextUtils.isEmpty(videoPath))
        {
            File srcFile = new File(videoPath);

            // The recording is copied into txrtmp under the timestamp name, and videoFile points
            // at the copy, or at the source if the copy fails. All later uploads and album saves
            // use videoFile, while onDestroy deletes
            // the source at videoPath.
            File destFile = new File(saveDir, videoFileName + ".mp4");
            videoFile = copyFile(srcFile, destFile) != null ? destFile : srcFile;
            // Leaves fullscreen so the status bar, and the margin added for it below, are visible.
            PushVideoActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 267));
            mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Opens the cover screen with type 1 and does not wait for a result; both handlers
            // pass the original videoPath, not the copy.
            coverImage.setOnClickListener(v ->
            {
                Intent intent = new Intent(this, VideoCoverActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("key_video_editer_path", videoPath);
                intent.putExtra("key_video_editer_uri_path", Uri.parse(videoPath).toString());
                startActivity(intent);
            });


            // Type 0 with request code 3000; the "img" extra it returns replaces coverPath in
            // onActivityResult.
            findViewById(ViewIds.infoTv).setOnClickListener(v -> {
                Intent intent = new Intent(this, VideoCoverActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("key_video_editer_path", videoPath);
                intent.putExtra("key_video_editer_uri_path", Uri.parse(videoPath).toString());
                startActivityForResult(intent, 3000);
            });
        }

        if (coverPathExtra != null) //传递过来的封面不能为空
        {
            Glide.with(this)
                    .load(Uri.fromFile(new File(coverPathExtra)))
                    .into(coverImage);
        }

        //设置状态栏高度
        RelativeLayout barTitle = view.findViewById(ViewIds.rl_title);
        // Offsets the title bar by the status bar height, needed because the bar was made
        // translucent in getLayoutId.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.setMargins(0,StatusBarUtil.getStatusBarHeight(this), 0,0);
        barTitle.setLayoutParams(barParams);


        titleEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Over 50 characters the text is cut back, and that setText fires this method
                // again with length 50, which then updates the counter and videoTitle; pasting 60
                // characters leaves 50 and shows "50/50".
                if (s.length() <= 50) {
                    infoText.setText(s.length() + "/50");
                    videoTitle = s.toString();
                } else {
                    titleEditor.setText(s.subSequence(0, 50));
                }
            }
        });

        backImage.setOnClickListener(v ->
        {
            //取消按钮
            showCancelDialog();
        });

        // 选择是否保存至相册
        saveLayout.setOnClickListener(v ->
        {
            // First tap: count 0 is even, so saving turns on and the icon turns red; second tap:
            // count 1 is odd, so it turns off.
            if (saveClickCount % 2 == 1) {
                this.saveImage.setBackgroundResource(DrawableIds.ic_save_status);
                saveText.setTextColor(getResources().getColor(ColorResources.vd_textcolor_8b));
                saveToAlbum = false;
            } else {
                this.saveImage.setBackgroundResource(DrawableIds.ic_save_status_on);
                saveText.setTextColor(getResources().getColor(ColorResources.vd_red));
                saveToAlbum = true;
            }
            saveClickCount++;
        });

        //发布视频
        publishButton.setOnClickListener(v ->
        {
            // Ignores taps while a publish is in flight.
            if (publishing) {
                return;
            }

            publishType = 1;
            // Clearing saveToAlbum makes saveVideoToAlbum return at once on this path, so the
            // album copy and draft row only happen through the draft button.
            saveToAlbum = false;
            String titleStr = titleEditor.getText().toString();
            // An empty title stops here before publishing is set, so the user can fix it and tap
            // again.
            if (TextUtils.isEmpty(titleStr)) {
                Toast.makeText(PushVideoActivity.this, "填写标题能让更多的人看到~" , Toast.LENGTH_SHORT).show();
                return;
            }
            publishing = true;

            // With no recording, the cover file becomes videoFile and the signature is requested
            // directly, skipping frame extraction and the album step; publishToCloud later blanks
            // the video URL for this case.
            if (TextUtils.isEmpty(videoPath)){
                videoFile = new File(coverPathExtra);
                requestUpload();
                return;
            }
            prepareAndPublish();
        });


        // 保存成草稿
        draftButton.setOnClickListener(v ->
        {
            // Drafts skip the publishing guard and the title check; an empty title is replaced
            // with a generated name in saveVideoInfoToDb.
            publishType = 2;
            saveToAlbum = true;
            prepareAndPublish();
        });


    }

    /**
     * Ensures a cover exists, grabbing a sample image from videoPath with TXVideoInfoReader and
     * saving it through FileUploader.saveBitmap when coverPath is empty. Publish mode (1) then
     * starts the signature request; saveVideoToAlbum is called in both modes but does work only
     * when saveToAlbum is true.
     */
    @SuppressLint("NewApi")
    public final void prepareAndPublish()
    {
        if (TextUtils.isEmpty(coverPath)){
            //没有封面路径，则从视频中取一帧作为封面
            Bitmap bitmap = TXVideoInfoReader.getInstance(this).getSampleImage(1000, videoPath);
            coverPath = FileUploader.saveBitmap(bitmap);
        }

        if (publishType == 1)
        {
            requestUpload();
        }
        saveVideoToAlbum();
    }

    /**
     * A null reply clears publishing for any request code. Code 2 treats the exact string "true"
     * as success and otherwise just re-enables publishing; code 3 carries the upload signature;
     * other codes are ignored.
     */
    @Override
    public void onResult(int requestCode, String str) {
        if (str == null) {
            publishing = false;
            return;
        }

        switch (requestCode) {
            case 2:
                publishing = false;
                if ("true".equals(str)){ //视频已上传服务端
                    Toast.makeText(PushVideoActivity.this, "发布成功！" , Toast.LENGTH_SHORT).show();
                    deleteLocalVideos(); //删除本地视频
                    // Finishes every tracked activity and empties the list, then closes this one
                    // after a delay so the toast can show.
                    for (int i = 0; i < BaseActivity.activityList.size(); i++) {
                        BaseActivity.activityList.get(i).finish();
                    }
                    BaseActivity.activityList.clear();
                    finishWithDelay();
                }
                break;
            case 3:
                publishToCloud(str);
                break;
        }
    }

    /**
     * Uploads the file and cover using the server signature. The local copy of videoFile pins the
     * file captured at call time for the callback; the listener is set before startPublish so no
     * result is missed.
     */
    public final void publishToCloud(String jsonStr)
    {
        ProgressDialogHelper.getInstance().show(PushVideoActivity.this, "正在发布，请耐心等待...");
        final File coverFile = new File(coverPath);
        final File videoFile = this.videoFile;
        videoFile.exists();
        VideoPublisher publisher = new VideoPublisher(getApplicationContext(), "independence_android");
        PublishParams params = new PublishParams();
        params.signature = jsonStr;
        params.videoPath = this.videoFile.getPath(); //视频地址
        params.coverPath = coverFile.getPath(); //视频封面
        publisher.publish(new PublishListener() {
            @Override
            public void onResult(PublishResult result) {
                Log.d("PushVideoActivity","publishcomplete:==" + result.code +
                        " Msg:videoUrl" + (result.code == 0 ? result.videoUrl : result.message) +
                       "\ncoverUrl" + (result.code == 0 ? result.coverUrl : result.message));

                // Code 0 means both files were uploaded; width and height are taken from the
                // decoded cover bitmap and sent as strings.
                if(result.code == 0){
                    // Only logs duration and size; nothing read here reaches the upload.
                    readVideoMetadata(videoFile.toURI().toString());
                    UploadBean uploadBean = new UploadBean(PushVideoActivity.this.videoFile, result.videoUrl, coverFile, result.coverUrl);
                    uploadBean.width = BitmapFactory.decodeFile(coverFile.getPath()).getWidth() + "";
                    uploadBean.height = BitmapFactory.decodeFile(coverFile.getPath()).getHeight() + "";


                    // Without a recording the uploaded "video" was the cover image, so the videos
                    // field is sent empty and only videos_img carries a URL.
                    if (TextUtils.isEmpty(videoPath)) uploadBean.setVideoUrl("");

                    submitVideo(titleEditor.getText().toString(), uploadBean);
                }else{
                    // On failure the dialog closes, publishing is re-enabled and the result code
                    // is shown.
                    publishing = false;
                    ProgressDialogHelper.getInstance().dismiss();
                    ToastUtils.show("result " + result.code);
                }

            }

            @Override
            public void onProgress(long l, long l1) {
                // Percent done; multiplying before dividing keeps integer precision, e.g. 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                long l2 = 100 * l / l1;
                int i = (int) l2;
                String logMsg = "上传进度==" + i;
                Log.d("PushVideoActivity", logMsg);
            }
        });
        // The start code is only logged; outcomes arrive through the listener above.
        int publishCode = publisher.startPublish(params);

        Log.d("PushVideoActivity","publishCode=======" + publishCode);
    }

    /**
     * Reads duration, width and height through the header-taking setDataSource overload and logs
     * them; any exception is logged, and the retriever is released in every case.
     */
    public final void readVideoMetadata(String url)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽度（px）
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高度（px）
            Log.e("zgzl", "getPlayTime: " + "playtime:" + duration + "w=" + width + "h=" + height);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /**
     * Returns the duration string in milliseconds, or null when the file can't be read, so the
     * caller can leave DURATION unset.
     */
    private String readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /**
     * Asks for the upload signature with an empty BaseBean; tag 3 routes the reply to
     * publishToCloud through onResult.
     */
    public final void requestUpload() {
        uploader.request(SearchConstants.VIDEO_SIGN, uploader.buildBeanParams(new BaseBean()), false, 3);
    }

    /**
     * Copies in 5 KB chunks. On an error the partial dest is deleted and null is returned;
     * otherwise dest is returned.
     */
    public File copyFile(File in, File dest)
    {
        try {
            FileInputStream input = new FileInputStream(in);
            BufferedInputStream inBuff = new BufferedInputStream(input);
            FileOutputStream output = new FileOutputStream(dest);
            BufferedOutputStream outBuff = new BufferedOutputStream(output);
            byte[] cache = new byte[5 * 1024];
            int len;
            // read returns -1 at end of file; the last chunk may be short, so only len bytes are
            // written: a 12 KB file goes out as 5120, 5120 and 2048 bytes.
            while ((len = inBuff.read(cache)) != -1) {
                outBuff.write(cache, 0, len);
            }
            outBuff.flush();
            inBuff.close();
            outBuff.close();
            output.close();
            input.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            dest.delete();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            dest.delete();
            return null;
        }
        return dest;
    }

    /**
     * Called on a worker thread from saveVideoToAlbum after savedVideoPath is set. An empty title
     * becomes "未命名" plus the current millis; insertOrReplace overwrites a row with the same key,
     * and every stored row is then logged.
     */
    public final void saveVideoInfoToDb()
    {
        DaoSession daoSession = DaoHelper.getInstance();
        SaveVideoInfoDao saveVideoDao = daoSession.getSaveVideoInfoDao();
        if (TextUtils.isEmpty(videoTitle)) {
            videoTitle = "未命名" + System.currentTimeMillis();
        }

        VideoInfo info = new VideoInfo();
        info.setCoverPath(coverPath);
        info.setDescTitle(videoTitle);
        info.setVideoPath(savedVideoPath);
        Log.d("PushVideoActivity","conver:" + coverPath + "  ==title:" + videoTitle + "  ===videoPath:" + savedVideoPath);
        saveVideoDao.insertOrReplace(info);
        List<VideoInfo> infoList = daoSession.queryBuilder(VideoInfo.class).list();
        for (VideoInfo videoWrapper : infoList) {
            Log.d("PushVideoActivity", "saveVideoDao: coverPath =" + videoWrapper.coverPath + "    videoPath=" + videoWrapper.videoPath + "descTitle=" + videoWrapper.descTitle);
        }
    }

    /**
     * Keys and values are paired by index, so both arrays must keep the same order; city, position
     * and product_id are null when no location or product was picked.
     */
    public final void submitVideo(String content, UploadBean uploadBean)
    {
        //建立参数Key数组
        String [] keysArray = {
                "content",
                "videos",
                "videos_img",
                "width",
                "height",
                "city",
                "position",
                "product_id"};
        String [] valuesArray = {
                content,
                uploadBean.getVideoUrl(),
                uploadBean.getCoverUrl(),
                uploadBean.width,
                uploadBean.height,
                addressId,
                addressName,
                productId};

        // The progress dialog closes before the publish request; tag 2 sends the reply to
        // onResult.
        ProgressDialogHelper.getInstance().dismiss();
        uploader.request(SearchConstants.PUBLISH_VIDEO, uploader.buildParams(keysArray, valuesArray), false, 2);
    }

    @SuppressLint("NewApi")
    public final void saveVideoToAlbum() {
        if (!saveToAlbum) {
            return;
        }

        final File videoFile = this.videoFile;
        if (videoFile.exists()) {
            try {
                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                        + java.io.File.separator + videoFile.getName());
                if (copyFile(videoFile, destFile) == null) {
                    throw new IOException("copy to album incomplete");
                }
                savedVideoPath = destFile.getAbsolutePath();

                // The database row is written only for drafts, on its own thread so the DAO work
                // stays off the caller's thread.
                if (publishType == 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveVideoInfoToDb();
                        }
                    }).start();
                }

                // Registers the DCIM copy with MediaStore; DURATION is added only when the file's
                // duration could be read.
                ContentValues values = buildVideoContentValues(destFile);
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                String durationMs = readDurationMs(destFile.getPath());
                if (durationMs != null) {
                    values.put(MediaStore.Video.Media.DURATION, Long.parseLong(durationMs));
                }
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Links the cover to the new MediaStore row, found by its file path.
                insertThumbnail(destFile.getPath(), coverPath);

                ToastUtils.show("视频已保存至 " + videoFile);

                // Same close-down as a successful publish: drop draft segments, finish tracked
                // activities, then close after the delay.
                deleteLocalVideos(); //删除本地视频
                for (int i = 0; i < BaseActivity.activityList.size(); i++) {
                    BaseActivity.activityList.get(i).finish();
                }
                BaseActivity.activityList.clear();
                finishWithDelay();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Clears the stored record draft and deletes each segment file on its own thread; returns at
     * once when no draft is stored.
     */
    public void deleteLocalVideos() {
        RecordDraftStore store = new RecordDraftStore(this);
        DraftInfo draft = store.getDraft();
        if (draft == null) return;
        List<DraftInfo.RecordItem> draftList = draft.getRecords();
        Log.d("PushVideoActivity","当前视频数量：" + draftList.size());
        if (draftList != null && draftList.size() > 0) {
            store.clear();
            for (DraftInfo.RecordItem srcInfo : draftList) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("PushVideoActivity","删除当前录制路径：" + srcInfo.getPath());
                        FileUtils.deleteFile(srcInfo.getPath());
                    }
                }).start();
            }
        }
    }

    /**
     * Fills title and display name from the file name, size from its length, and both dates with
     * the current clock value.
     */
    public final ContentValues buildVideoContentValues(File videoFile) {
        ContentValues values = new ContentValues();
        long current = System.currentTimeMillis();

        values.put(MediaStore.MediaColumns.TITLE, videoFile.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current);
        values.put(MediaStore.MediaColumns.DATE_ADDED, current);
        values.put(MediaStore.MediaColumns.DATA, videoFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, videoFile.length());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the provider refuses a given _data and names the file from its folder and name.
            values.remove(MediaStore.MediaColumns.DATA);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }
        return values;
    }

    /**
     * Looks up the video's row by its DATA column equal to the given path; only a match gets a
     * MINI_KIND thumbnail row pointing at the cover file.
     */
    public final void insertThumbnail(String videoName, String thumbLocalPath) {
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                String.format("%s = ?", MediaStore.Video.Media.DATA), new String[]{videoName}, null);
        if (cursor != null) {
            boolean exist = cursor.moveToFirst();
            if (exist) {
                String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Thumbnails.DATA, thumbLocalPath);
                values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
                values.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                // 只解析尺寸，宽高从 opts 中读取
                BitmapFactory.decodeFile(thumbLocalPath, opts);
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    values.put(MediaStore.Video.Thumbnails.WIDTH, opts.outWidth);
                    values.put(MediaStore.Video.Thumbnails.HEIGHT, opts.outHeight);
                }
                getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
            }
            // Closed whether or not a row matched.
            cursor.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens or empty results change nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1000) {
                addressName = data.getStringExtra("address");
                addressId = data.getStringExtra("uid");
                // An empty address resets the label to the "添加位置" prompt.
                if (TextUtils.isEmpty(addressName)) {
                    ((TextView) findViewById(ViewIds.address)).setText("添加位置");
                } else {
                    ((TextView) findViewById(ViewIds.address)).setText(addressName);
                }
            } else if (requestCode == 2000) {
                // Fills the product card; productId from here is what submitVideo sends.
                selectedProduct = data.getParcelableExtra("product");
                productId = selectedProduct.getProduct_id();
                daihuoDetailView.setVisibility(View.VISIBLE);
                ImageLoader.loadThumb(this, selectedProduct.getImage_thumb(), productLogo);
                productName.setText(selectedProduct.getProduct_name());
                productPrice.setText(selectedProduct.getAgent_price());
                shopPrice.setText("¥" + selectedProduct.getSell_price());

            } else if (requestCode == 3000) {
                // Replaces the cover used for upload, album thumbnail and draft row, and refreshes
                // the preview.
                coverPath = data.getStringExtra("img");
                ImageLoader.loadThumb(this, coverPath, coverImage);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the source recording; videoPath is blanked afterwards so a later check sees no
        // path.
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) file.delete();
        }
        videoPath = "";

    }


    /**
     * Product entry, shown by the user-info observer only for accounts with live enabled.
     */
    public LinearLayout daihuoLayout;
    /**
     * 延时发送事件并关闭页面
     */
    public final void finishWithDelay() {
        // The Handler uses the calling thread's Looper; after 2000 ms it posts BusEvent(18) on the
        // default EventBus and finishes this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BusEvent(18));
                finish();
            }
        }, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();

        TextUtils.isEmpty(videoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        TextUtils.isEmpty(videoPath);
    }
}
