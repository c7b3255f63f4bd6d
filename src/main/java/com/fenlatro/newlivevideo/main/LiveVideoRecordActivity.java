/*
 * Sets up the screen where a user either records a short video or prepares a live room and then
 * hands off to the camera pusher for broadcasting. On start and resume it loads the user's room
 * info through the view model, and observers on the view model's live data fill in the room name
 * and cover and check whether streaming is blocked or a broadcast is still running. Picking a
 * cover goes through a popup, then the camera (request 17) or the gallery (request 2), then a crop
 * (request 3). The cropped image is uploaded, and the returned URL is sent with the name and
 * address to startLive. liveState is shared by the name field's focus listener, the start button
 * and the liveStartFlag observer. It decides whether a successful startLive only saves room info
 * or also opens CameraPusherActivity.
 */
package com.fenlatro.newlivevideo.main;

import androidx.lifecycle.Observer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.core.base.AccountManager;
import app.ads.AppConfig;
import app.ads.DensityUtils;
import app.common.UriUtils;
import app.ads.FileUploader;
import app.ads.ImageCropper;
import app.ads.ImageLoader;
import app.ads.LocationPrefs;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.core.live.dialog.ServiceDialog;
import app.core.live.dialog.StopDialog;
import app.live.viewmodel.LiveRoomViewModel;
import app.common.PreviewFrame;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.core.video.sdk.record.model.CameraConfig;
import app.core.video.sdk.module.music.RecordManager;
import app.live.player2.PlayerCallback;
import app.live.player2.SeekListener;

import com.google.gson.Gson;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.beauty.model.BeautyInfo;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.ui.activity.LiveOpenActivity;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.video.app.mainui.activity.BGMSelect2Activity;
import com.fenlatro.video.app.mainui.activity.TCVideoEditerActivity;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;
import com.fenlatro.video.app.ui.view.MyLiveVideoRecordUI;
import com.fenlatro.video.app.ui.view.MyUGCKitVideoRecord;
import com.fenlatro.video.sdk.videoediter.TCVideoPickerActivity;
import com.tencent.ugc.TXUGCRecord;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveVideoRecordActivity extends BaseActivity<LiveRoomViewModel> implements View.OnClickListener {
    public PopupWindow popupWindow;
    public View popupView;
    public EditText roomNameEdit;
    /**
     * These defaults are replaced in initView by AppConfig values before being copied into
     * CameraConfig.
     */
    public int minDuration = 3000;//最小录制时间，单位：ms
    public int maxDuration = 15000;//最大录制时间，单位：ms

    public int aspectRatio = 0; //视频比例
    public int resolution = 1;//分辨率

    public int renderMode = 1;//视频渲染模式
    public int bitrate = 6500; //视频码率
    public int frameRate = 20;//帧率
    public int gopSize = 3;//GOP
    public int homeOrientation = 1; //Home键的方向
    /**
     * Starts from the intent extra "type" and then follows the mode listener. The value 4 is the
     * live mode that checkStopBroadcast reacts to, and an intent type of 1 switches the view to
     * mode 4.
     */
    public int liveType;//录制模式，4为直播

    public boolean autoFocus = true; //自动聚焦
    public boolean enableAudio = true;//是否录制音频，默认录制
    public MyUGCKitVideoRecord recordView;
    public StopDialog stopDialog;
    public ServiceDialog serviceDialog;
    /**
     * 0 means idle. Losing focus on the name field sets 1 while its startLive is in flight, and
     * the start button sets 2 so the next successful liveStartFlag opens the pusher.
     */
    public int liveState;//1名称更新中 2等待开播
    public LiverOutBean liverBean;
    public UserInfoVdBean userInfo;
    /**
     * Must be non-empty before the start button calls startLive. It is filled from the loaded room
     * info or from the uploaded cover URL.
     */
    public String coverUrl;

    /**
     * Returns true only when user info is loaded and has a room id. With no user info yet it
     * starts a load and returns false. With info but an empty room id it opens LiveOpenActivity
     * and returns false, so each caller just stops on false.
     */
    public final boolean checkRoomReady() {
        if (userInfo == null) {
            viewModel.loadUserVdInfo();
            return false;
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.room_id)) {
            return true;
        } else {
            Intent intent = new Intent(LiveVideoRecordActivity.this, LiveOpenActivity.class);
            startActivity(intent);
            return false;
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return LayoutRes.activity_livevideo_record;
    }

    @Override
    public void initData() {
        super.initData();
        // Fires after each loadUserVdInfo. It fills the room id, name and cover, and fetches
        // broadcast status only when a room id exists.
        getViewModel().observe(getViewModel().userVdInfo, new Observer<UserInfoVdBean>() {
            @Override
            public void onChanged(UserInfoVdBean infoVdBean) {
                if (infoVdBean != null) {
                    userInfo = infoVdBean;
                    recordView.setRoomId(infoVdBean.getRoom_id());
                    roomNameEdit.setText(infoVdBean.getRoom_name());
                    coverUrl = infoVdBean.getRoom_cover_photo();
                    if (!TextUtils.isEmpty(coverUrl)) {
                        ImageLoader.load(LiveVideoRecordActivity.this, coverUrl, recordView.getmLiveCover());
                    }
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.room_id)) {
                        viewModel.loadLiverOut(infoVdBean.room_id);
                    }
                } else {
                    // A null result stores an empty bean, so later checkRoomReady calls stop
                    // reloading and judge by that bean's room id.
                    userInfo = new UserInfoVdBean();
                }
            }
        });

        getViewModel().observe(getViewModel().liverOutInfo, new Observer<LiverOutBean>() {
            @Override
            public void onChanged(LiverOutBean outBean) {
                // Stores the status first, because checkStopBroadcast reads liverBean.
                liverBean = outBean;
                checkStopBroadcast();
            }
        });
        // Receives the URL of the uploaded cover. The local cropped file is deleted, and the new
        // cover is saved with the current name. An empty name field falls back to the username.
        getViewModel().observe(getViewModel().shareUrl, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                FileUploader.deleteFile(LiveVideoRecordActivity.this, resultUri);
                coverUrl = url;
                ImageLoader.load(LiveVideoRecordActivity.this, url, recordView.getmLiveCover());
                String name = roomNameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    name = userInfo.getUsername();
                }
                viewModel.startLive(name, coverUrl, recordView.getmLiveAddress().getText().toString());
            }
        });
        // True means startLive succeeded. Only in state 2 does that launch the pusher. False
        // resets the state and restores the server-side room name in the re-enabled field.
        getViewModel().observe(getViewModel().liveStartFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && liveState == 2) {
                    startCameraPusher();
                } else {
                    if (!aBoolean) {
                        liveState = 0;
                        roomNameEdit.setEnabled(true);
                        roomNameEdit.setText(userInfo.room_name);
                    } else if (liveState == 1) {
                        liveState = 0;
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // onResume clears this shared list and re-adds this activity, so it ends up as the only
        // entry.
        activityList.add(this);
        minDuration = AppConfig.getMinRecordDuration();
        maxDuration = AppConfig.getMaxRecordDuration();
        stopDialog = new StopDialog(this);
        // Shown when a broadcast is already running in live mode. Yes resumes streaming through
        // the pusher, and No only closes the dialog.
        stopDialog.setCallback(new StopDialog.Callback() {
            @Override
            public void No() {
                stopDialog.dismiss();
            }

            @Override
            public void Yes() {
                stopDialog.dismiss();
                startCameraPusher();
            }
        });

        serviceDialog = new ServiceDialog(this);
        // Shown when streaming is forbidden. Yes routes to the customer service screen by class
        // name and closes this screen.
        serviceDialog.setCallback(new ServiceDialog.Callback() {
            @Override
            public void No() {
                serviceDialog.dismiss();
            }

            @Override
            public void Yes() {
                serviceDialog.dismiss();
                ActivityRouter.startActivity(LiveVideoRecordActivity.this, "com.fenlatro.app.my.CustomerService");
                finish();
            }
        });
        recordView = (MyUGCKitVideoRecord) findViewById(ViewIds.video_record_layout);
        liveType = getIntent().getIntExtra("type", 0);
        // CameraConfig is a shared instance, so every field is set here before setConfig hands it
        // to the record view.
        CameraConfig config = CameraConfig.getInstance();
        config.minDuration = minDuration;
        config.maxDuration = maxDuration;
        config.aspectRatio = aspectRatio;
        config.resolution = resolution;
        config.renderMode = renderMode;
        config.bitrate = bitrate;
        config.frameRate = frameRate;
        config.gopSize = gopSize;
        config.homeOrientation = homeOrientation;
        config.autoFocus = autoFocus;
        config.enableAudio = enableAudio;
        // A mode switch re-runs the block and broadcast checks, so switching to live mode (4) can
        // raise either dialog.
        recordView.setOnChangeModeListener(new MyLiveVideoRecordUI.OnChangeModeListener() {
            @Override
            public void onModeChanged(int mode) {
                liveType = mode;
                checkStopBroadcast();

            }
        });
        if (liveType == 1) {
            recordView.getRecordBottomLayout().getRecordModeView().setDefMode(4);
            recordView.switchMode(4);
        }
        // Labels the video mode with whole seconds by integer division, for example 15000 ms gives
        // 15 and 15500 ms also gives 15.
        recordView.getRecordBottomLayout().getRecordModeView().getmTvVideoView().setText("拍" + maxDuration / 1000 + "秒");
        recordView.setConfig(config);
        recordView.getmBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Selecting a recorded item opens the editor, and a refresh closes this screen.
        recordView.setOnRecordListener(new PlayerCallback() {
            @Override
            public void onItemSelected(PreviewFrame frame) {
                openVideoEditor();
            }

            @Override
            public void onRefresh() {
                finish();
            }
        });
        // The picked track returns through onActivityResult with request code 1, and the current
        // progress is passed along as bgm_position.
        recordView.setOnMusicChooseListener(new SeekListener() {
            @Override
            public void onSeek(int progress) {
                Intent intent = new Intent(LiveVideoRecordActivity.this, BGMSelect2Activity.class);
                intent.putExtra("bgm_position", progress);
                startActivityForResult(intent, 1);
            }
        });
        // The picker gets the same duration limits as the recorder, in milliseconds.
        recordView.getRecordBottomLayout().getBtnPickVideo().setOnClickListener(v -> {
            Intent intent = new Intent(this, TCVideoPickerActivity.class);
            intent.putExtra("maxtime", maxDuration);
            intent.putExtra("mintime", minDuration);
            startActivity(intent);
        });

        recordView.getmLiveAddress().setText(LocationPrefs.getAddress(this));
        recordView.getmLiveAddress().setOnClickListener(v -> {
        });
        // The cover can only be changed once a room exists, and the picker needs camera and
        // storage permission first.
        recordView.getmLiveCover().setOnClickListener(v -> {
            if (checkRoomReady()) {
                requestRuntimePermissions(permissions, () -> showPhotoPickerPopup());
            }
        });
        roomNameEdit = recordView.getmLiveName();
        // Placeholder name built from the account nickname. The loaded room name overwrites it
        // once user info arrives.
        roomNameEdit.setText(AccountManager.getInstance().getAccount().getNickName() + "正在直播");
        // The field is locked at once and unlocked on every path that does not start a request.
        recordView.getRecordBottomLayout().getStartLiveButton().setOnClickListener(v -> {
            roomNameEdit.setEnabled(false);
            // A name save is in flight, so the state is raised to 2 and the liveStartFlag observer
            // launches the pusher when that save succeeds.
            if (liveState == 1) {
                liveState = 2;
                return;
            }
            if (checkRoomReady()) {
                if (TextUtils.isEmpty(roomNameEdit.getText().toString())) {
                    ToastUtils.show("请填写直播间名称");
                    // An empty name is replaced with the saved room name and the field is reopened
                    // for editing.
                    roomNameEdit.setText(userInfo.room_name);
                    recordView.getEditImg().setVisibility(View.VISIBLE);
                    roomNameEdit.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(coverUrl)) {
                        ToastUtils.show("请设置直播间封面");
                        roomNameEdit.setEnabled(true);
                    } else {
                        // State 2 makes the liveStartFlag observer open the pusher on success.
                        liveState = 2;
                        viewModel.startLive(roomNameEdit.getText().toString(), coverUrl, recordView.getmLiveAddress().getText().toString());
                    }
                }
            } else {
                roomNameEdit.setEnabled(true);
            }
        });
        // Leaving the field saves the name right away through startLive in state 1, so it does not
        // launch the broadcast. Gaining focus hides the edit icon.
        roomNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (checkRoomReady()) {
                    if (!hasFocus) {
                        liveState = 1;
                        recordView.getEditImg().setVisibility(View.VISIBLE);
                        // An empty name is not saved. The state is reset and the stored room name
                        // is restored.
                        if (TextUtils.isEmpty(roomNameEdit.getText().toString())) {
                            liveState = 0;
                            ToastUtils.show("请填写直播间名称");
                            roomNameEdit.setText(userInfo.room_name);
                            return;
                        }
                        viewModel.startLive(roomNameEdit.getText().toString(), coverUrl, recordView.getmLiveAddress().getText().toString());
                    } else {
                        recordView.getEditImg().setVisibility(View.GONE);
                    }
                }
            }
        });
        // Hides the edit icon only when a room exists.
        recordView.getEditImg().setOnClickListener(v -> {
            if (checkRoomReady()) {
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The block check comes first and returns, so a blocked user never sees the stop dialog. Both
     * dialogs appear only in live mode (4).
     */
    public final void checkStopBroadcast() {
        if (liveType == 4 && userInfo != null && userInfo.forbid_stream == 1) {//已被拉黑无法开播
            serviceDialog.show(userInfo.getForbid_reason());
            return;
        }
        // A broadcast flag of 1 means a stream is already running, and the dialog offers to resume
        // it.
        if (liverBean != null && liverBean.getBroadcasting() == 1 && liveType == 4) {
            stopDialog.show();
        }
    }

    public final void cropPhoto(Uri uri, int aspectX, int aspectY, int code, boolean isCamera) {
        // The crop result location is kept in resultUri, which uploadAvatar reads and the shareUrl
        // observer deletes after upload.
        resultUri = ImageCropper.crop(this, uri, aspectX, aspectY, code, isCamera);
    }

    /**
     * Reads the cropped image from resultUri, not from the intent. On API 29 and above the path is
     * resolved through FileUploader before loadShareLink uploads it, and the result comes back
     * through the shareUrl observer.
     */
    public void uploadAvatar(Intent data) {
        final String path = resultUri.getPath();
        String pathCompressed = path;
        if (Build.VERSION.SDK_INT >= 29) {
            pathCompressed = FileUploader.getPath(this, resultUri).toString();
        }
        getViewModel().loadShareLink("avatar", pathCompressed);


    }

    public Uri photoUri;
    public Uri resultUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The music picker result is handled before the resultCode check, so only a missing intent
        // skips it.
        if (requestCode == 1) {
            if (data == null) return;
            BgmInfo bgmInfo = BgmPlayer.getInstance().getBgmInfo();
            bgmInfo.path = data.getStringExtra("bgm_path");
            bgmInfo.name = data.getStringExtra("bgm_name");
            bgmInfo.position = data.getIntExtra("bgm_position", -1);
            recordView.getmChooseMusic().setText(bgmInfo.name);
            // The track is applied to the recorder only if one exists. Otherwise the applied flag
            // keeps its previous value.
            TXUGCRecord txugcRecord = RecordManager.getInstance().getRecorder();
            if (txugcRecord != null) {
                bgmInfo.applied = txugcRecord.setBGM(bgmInfo.path);
            }
            BgmPlayer.getInstance().setBgmInfo(bgmInfo);

            recordView.getRecordMusicPannel().setMusicInfo(bgmInfo);
            recordView.getRecordMusicPannel().setVisibility(View.VISIBLE);
            BgmPlayer.getInstance().playBgm();
        }


        // The photo flow chains request codes: gallery (2) or camera (17) leads to a 400 by 400
        // crop, and the crop (3) leads to upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    uploadAvatar(data);
                    break;
                case 2:
                    cropPhoto(data.getData(), 400, 400, 3, false);
                    break;
                case 17:
                    // photoUri was set in onClick before the camera opened. If it is missing, the
                    // user is told the capture failed.
                    if (photoUri != null) {
                        cropPhoto(photoUri, 400, 400, 3, true);
                    } else {
                        ToastUtils.show("拍照失败");
                    }
                    break;
            }
        }
    }

    /**
     * Creates the image directory if needed and names the file by the current millisecond time. It
     * returns a content URI for the camera to write into.
     */
    public final Uri createPhotoUri() {
        String path = FileUploader.imageDir + String.valueOf(System.currentTimeMillis()) + ".jpg";
        String path1 = FileUploader.imageDir;
        File file1 = new File(path1);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File file = new File(path);
        return UriUtils.getUriForFile(this, file);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recordView.refreshLayout();
    }

    /**
     * Required before the cover picker popup opens.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Handles the popup buttons: btn1 takes a photo, btn2 picks from the gallery, and cancel only
     * closes. Each path closes the popup.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn1) {
            photoUri = createPhotoUri();
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app write to the file URI created just before.
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, 17);
            popupWindow.dismiss();
        } else if (id == ViewIds.btn2) {
            Intent intent1 = new Intent(Intent.ACTION_PICK);
            intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent1, 2);
            popupWindow.dismiss();
        } else if (id == ViewIds.btn_cancel) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        recordView.handleBack();
    }

    /**
     * Below API 23 it returns true without checking. Otherwise it requests any missing storage,
     * camera or audio permission and returns false, so onStart skips the preview until a later
     * onStart finds them granted.
     */
    public final boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped both here and in onStop, and it is restarted only in onStart.
        recordView.stopPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads room info on every return, so changes made in LiveOpenActivity or elsewhere are
        // picked up.
        viewModel.loadUserVdInfo();
        activityList.clear();
        activityList.add(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (checkPermissions()) {
            recordView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        recordView.stopPreview();
    }

    /**
     * The popup and its view are built once and reused. Each showing dims the window to half
     * alpha, and the dismiss listener set on first build restores full alpha.
     */
    public final void showPhotoPickerPopup() {
        if (popupWindow == null) {
            if (popupView == null) {
                popupView = LayoutInflater.from(this).inflate(LayoutRes.personaldata_pop, null);
                popupView.findViewById(ViewIds.btn1).setOnClickListener(this);
                popupView.findViewById(ViewIds.btn2).setOnClickListener(this);
                popupView.findViewById(ViewIds.btn_cancel).setOnClickListener(this);
            }
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(StyleIds.dialogAnim);
            // A fully transparent background.
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
            popupWindow.setBackgroundDrawable(dw);

            DensityUtils.setBackgroundAlpha(0.5f, getWindow());
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DensityUtils.setBackgroundAlpha(1f, getWindow());
                }
            });
        } else {
            DensityUtils.setBackgroundAlpha(0.5f, getWindow());
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    public final void startCameraPusher() {
        Intent intent = new Intent(LiveVideoRecordActivity.this, CameraPusherActivity.class);
        // Passes the current camera facing and beauty settings as JSON so the pusher starts the
        // same way. This screen then closes.
        intent.putExtra("mFrontCamera", recordView.getRecordRightLayout().isFrontCamera());
        BeautyInfo beautyInfo = recordView.getBeautyPanel().getBeautyInfo();
        Gson gson = new Gson();
        String str = gson.toJson(beautyInfo);
        intent.putExtra("beautyInfo", str);
        startActivity(intent);
        finish();
    }

    public final void openVideoEditor() {
        Intent intent = new Intent(LiveVideoRecordActivity.this, TCVideoEditerActivity.class);
        // Resolutions 0, 1 and 2 are passed through unchanged. The field defaults to 1.
        if (resolution == 0) {
            intent.putExtra("resolution", 0);
        } else if (resolution == 1) {
            intent.putExtra("resolution", 1);
        } else if (resolution == 2) {
            intent.putExtra("resolution", 2);
        } else {
            intent.putExtra("resolution", bitrate);
        }
        startActivity(intent);
    }
}
