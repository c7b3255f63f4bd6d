/*
 * Edits and saves a live room's settings: name, cover image, intro, call text, a platform choice,
 * and either a goods list or a short URL. initData wires both lists and observes one LiveData from
 * LiveRoomViewModel, dispatching each result by its key. It requests the platform list first, and
 * only when that list arrives does it request the room info, so fillRoomInfo can mark the saved
 * platform. Cover images come from the camera or album through onActivityResult; they are
 * compressed, previewed and uploaded, and the "upload" result sets coverPhoto. The title bar's
 * save button validates the form, joins product ids, then updates or creates the room depending on
 * roomExisting.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.UriUtils;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ads.FileUploader;
import app.ads.ImageLoader;
import app.core.base.widget.toast.ToastUtils;
import com.fenlatro.app.ui.dialog.ImagePickerPopup;
import app.core.base.view.text.util.StringUtils;
import core.shop.chat.ChatManager;
import app.core.lives.R;
import app.live.adapter.LiveGoodsAdapter;
import app.live.adapter.PlatformAdapter;
import app.live.room.api.LiveRoomResult;
import app.live.room2.LiveRoomViewModel;
import app.ui.util.adapter.AdapterHelper;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.my.localalbum.bean.LocalFile;
import com.fenlatro.app.ui.view.TitleBarView;
import com.fenlatro.lives.model.LiveGoodsbean;
import com.fenlatro.lives.model.LiveManagerBean;
import com.fenlatro.lives.model.LivePlatformBean;
import com.fenlatro.lives.model.LiveRoomBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zxy.tiny.Tiny;

import shared.picker.core.MatisseResults;
import com.zxy.tiny.core.FileCompressEngine;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the delete listener for goods rows and the check listener for platform rows, so both
 * adapters call back into the shared selectedGoods and platformType state.
 */
public class LiveRoomManagerActivity extends BaseActivity<LiveRoomViewModel> implements LiveGoodsAdapter.OnDeleteListener, PlatformAdapter.PlatformListener {
    public TextView liveTextView;
    public EditText roomNameEdit;
    public ImageView coverImage;
    public EditText introEdit;
    public EditText callEdit;
    public LinearLayout addGoodsLayout;
    public RecyclerView goodsList;
    public CheckBox xtCheckBox;
    public CheckBox dyCheckBox;
    public CheckBox ksCheckBox;
    public LinearLayout showWayLayout;
    public TextView bgTextView;
    public TitleBarView titleBar;
    public RelativeLayout chuChuangLayout;
    public EditText urlEdit;
    public RecyclerView platformList;

    /**
     * Goods shown for the room, mutated in place by paging, selection merge, delete and platform
     * changes; each mutation is followed by a notify on goodsAdapter, either directly or when the
     * next goods result arrives.
     */
    public List<LiveGoodsbean> selectedGoods;
    public AdapterHelper goodsAdapter;
    /**
     * Replaced wholesale when the getLivePlatform result arrives and handed to platformAdapter
     * again, so entries are only valid after that point.
     */
    public List<LivePlatformBean.PlatformsBean> platforms;
    public AdapterHelper platformAdapter;

    public ImagePickerPopup imagePicker;
    public List<LocalFile> localFiles = new ArrayList<LocalFile>();
    /**
     * Local path of the last picked or captured image; it is uploaded directly only when setting
     * up compression throws.
     */
    public String picturePath = "";//上传文件路径

    /**
     * Set true by fillRoomInfo when the server reports "1", or after a successful create; it
     * decides whether saving updates or creates.
     */
    public boolean roomExisting; //直播间是否存在
    /**
     * 0 means no platform chosen, which validateInput rejects; 1 enables the goods list and
     * paging; any other value hides the goods and requires the short URL.
     */
    public int platformType = 0;

    public SmartRefreshLayout refreshLayout;
    /**
     * Tells the goods result handler which gesture to finish: true for pull-to-refresh, false for
     * load-more. It starts true, so the first page loaded by resetGoodsList finishes a refresh.
     */
    public boolean refreshing = true;
    /**
     * One-based page of goods; incremented before a load-more and rolled back when that page comes
     * back empty.
     */
    public int page = 1;
    /**
     * Comma-joined product ids rebuilt on every save.
     */
    public String productIds = "";

    /**
     * Cover value sent with the room, taken from the upload result or the existing room; while it
     * is null, saving is refused.
     */
    public String coverPhoto;

    public LiveRoomBean roomBean;
    /**
     * Requested together before the image picker opens; the picker only shows when all are
     * granted.
     */
    public String[] permissions = {
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onDeleteClick(final int position, final LiveGoodsbean bean) {
        // Removes by adapter position, so the position must still match selectedGoods at the time
        // of the click.
        selectedGoods.remove(position);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_live_room_manager;
    }

    @Override
    public void initData() {
        // Runs before anything else so the refresh listener is attached before any goods request.
        initEvents();
        // Placeholder so the create path has a bean to fill if no existing room is returned.
        roomBean = new LiveRoomBean();

        // 直播商品列表
        selectedGoods = new ArrayList<>();
        goodsAdapter = new AdapterHelper();
        goodsAdapter.register(LiveGoodsbean.class, new LiveGoodsAdapter(this));
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(goodsAdapter);
        // Lets the surrounding layout do the scrolling instead of the list itself.
        goodsList.setNestedScrollingEnabled(false);
        goodsAdapter.setItems(selectedGoods);

        platforms = new ArrayList<>();
        platformAdapter = new AdapterHelper();
        platformAdapter.register(LivePlatformBean.PlatformsBean.class, new PlatformAdapter(this));
        platformList.setLayoutManager(new LinearLayoutManager(this));
        platformList.setAdapter(platformAdapter);
        platformList.setNestedScrollingEnabled(false);


        // 根据结果的 key 处理各个接口的返回
        ((LiveRoomViewModel)getViewModel()).getRoomLiveData().observe(this, new Observer<LiveRoomResult>() {
            @Override
            public void onChanged(LiveRoomResult result) {
                // Code 1 is success for every key; any other code just shows the server message.
                if (result.code == 1) {
                    // The upload result's data is the stored cover's string; it replaces
                    // coverPhoto and is shown in the cover view.
                    if (result.key.equals("upload")) {
                        coverPhoto = (String) result.data;
                        bgTextView.setVisibility(View.VISIBLE);
                        ImageLoader.load(LiveRoomManagerActivity.this, coverPhoto, coverImage);
                    } else if (result.key.equals("createLiveRoom")) {
                        ToastUtils.show(getString(R.string.lives_string_26));
                        roomExisting = true;
                        LiveManagerBean liveManagerBean = (LiveManagerBean) result.data;
                        ChatManager.getInstance().getGroupManager().createGroup("" + liveManagerBean.getChat_group_id(), "", new String[0], "", null);
                    } else if (result.key.equals("getHasAddProductsList")) {
                        List<LiveGoodsbean> list = (List<LiveGoodsbean>) result.data;
                        selectedGoods.addAll(list);
                        if (refreshing) {
                            refreshLayout.finishRefresh();
                        } else {
                            if (list.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                ToastUtils.show(getString(R.string.lives_string_27));
                                page = page - 1;
                            }
                            refreshLayout.finishLoadMore();
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else if (result.key.equals("getLiveRoomManagerMessage")) {
                        roomBean = (LiveRoomBean) result.data;
                        fillRoomInfo(roomBean);
                    } else if (result.key.equals("updataLiveRoomManager")) {
                        ToastUtils.show(getString(R.string.lives_string_28));
                    } else if (result.key.equals("getLivePlatform")) {
                        LivePlatformBean livePlatformBean = (LivePlatformBean) result.data;
                        platforms = livePlatformBean.getPlatforms();
                        platformAdapter.setItems(platforms);
                        platformAdapter.notifyDataSetChanged();

                        ((LiveRoomViewModel) viewModel).fetchRoomInfo();
                    }

                } else {
                    // Shows the server message for a failed result of any key.
                    ToastUtils.show(result.message);
                }
            }
        });

        ((LiveRoomViewModel) viewModel).fetchLivePlatform();

    }

    /**
     * Binds the title bar: the left button closes the screen; the right button saves.
     */
    public final void initTitleBar() {
        titleBar = (TitleBarView)findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(
                new TitleBarView.OnTitleBarClickListener() {
                    @Override
                    public void onLeftClick() {
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        // Stops at the first invalid field; validateInput has already shown the
                        // toast.
                        if (!validateInput()) {
                            return;
                        }

                        // Joins ids with commas and strips the trailing one, e.g. ids 7 and 9 give
                        // "7,9," then "7,9"; with no goods the result stays "".
                        productIds = "";
                        for (int i = 0; i < selectedGoods.size(); i++) {
                            productIds += selectedGoods.get(i).getProduct_id() + ",";
                        }
                        if (productIds.length() > 0) {
                            productIds = productIds.substring(0, productIds.length() - 1);
                        }

                        // Both branches copy the same form fields into roomBean; only the
                        // view-model call differs.
                        if (roomExisting) {
                            roomBean.setRoom_name(roomNameEdit.getText().toString());
                            roomBean.setRoom_cover_photo(coverPhoto);
                            roomBean.setRoom_product_ids(productIds);
                            roomBean.setRoom_title(introEdit.getText().toString());
                            roomBean.setPlatform(platformType);
                            roomBean.setShort_url(urlEdit.getText().toString());
                            roomBean.setRoom_call(callEdit.getText().toString());

                            ((LiveRoomViewModel) viewModel).updateLiveRoom(roomBean);
                        } else {
                            roomBean.setRoom_name(roomNameEdit.getText().toString());
                            roomBean.setRoom_cover_photo(coverPhoto);
                            roomBean.setRoom_product_ids(productIds);
                            roomBean.setRoom_title(introEdit.getText().toString());
                            roomBean.setPlatform(platformType);
                            roomBean.setShort_url(urlEdit.getText().toString());
                            roomBean.setRoom_call(callEdit.getText().toString());

                            ((LiveRoomViewModel) viewModel).createLiveRoom(roomBean);
                        }
                    }
                }
        );
    }

    /**
     * Advances the page before the request so the result handler can roll it back if the page is
     * empty.
     */
    public final void loadMoreGoods() {
        page = page + 1;
        ((LiveRoomViewModel) viewModel).fetchProductsInRoom(page, 1);
    }

    /**
     * Both refresh gestures wait 500 ms; only platformType 1 actually fetches goods, while other
     * platforms just end the gesture because they have no goods list to page.
     */
    public final void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshing = false;
                new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (platformType == 1) {
                                loadMoreGoods();
                            } else {
                                LiveRoomManagerActivity.this.refreshLayout.finishLoadMore();
                            }
                        }
                    }, 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (platformType == 1) {
                                resetGoodsList();
                            } else {
                                LiveRoomManagerActivity.this.refreshLayout.finishRefresh();
                            }
                        }
                    }, 500);
            }
        });

        // Opens goods selection under request code 12345; the picked goods are merged in
        // onActivityResult.
        addGoodsLayout.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveRoomManagerActivity.this, LiveSelectGoodsActivity.class);
                    startActivityForResult(intent, 12345);
                }
            }
        );

        coverImage.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPickerPermissions();
                }
            }
        );

        // Reloads page 1 of goods even when unchecking; unchecking leaves platformType at 0, so
        // saving is blocked until a platform is chosen again.
        xtCheckBox.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetGoodsList();
                    platformType = 0;
                    if (xtCheckBox.isChecked()) {
                        platformType = 1;
                        dyCheckBox.setChecked(false);
                        ksCheckBox.setChecked(false);
                        chuChuangLayout.setVisibility(View.VISIBLE);
                        urlEdit.setVisibility(View.GONE);
                    }
                }
            }
        );
        // Sets platformType 3 and switches to URL entry; the goods list is cleared, not reloaded.
        dyCheckBox.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedGoods.clear();
                    goodsAdapter.notifyDataSetChanged();
                    platformType = 0;
                    if (dyCheckBox.isChecked()) {
                        platformType = 3;
                        xtCheckBox.setChecked(false);
                        ksCheckBox.setChecked(false);
                        chuChuangLayout.setVisibility(View.GONE);
                        urlEdit.setVisibility(View.VISIBLE);
                    }
                }
            }
        );
        // Sets platformType 2 and switches to URL entry, with the same clearing as the box above.
        ksCheckBox.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedGoods.clear();
                        goodsAdapter.notifyDataSetChanged();
                        platformType = 0;
                        if (ksCheckBox.isChecked()) {
                            platformType = 2;
                            dyCheckBox.setChecked(false);
                            xtCheckBox.setChecked(false);
                            chuChuangLayout.setVisibility(View.GONE);
                            urlEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }

    /**
     * Clears the goods and requests page 1; the adapter is notified when that page's result
     * arrives.
     */
    public final void resetGoodsList() {
        selectedGoods.clear();
        page = 1;
        ((LiveRoomViewModel) viewModel).fetchProductsInRoom(page, 1);
    }

    /**
     * Builds a new popup on every call. The camera result returns under request code 1; the album
     * pick passes 2, which matches the request code 2 branch in onActivityResult.
     */
    public final void showImagePicker() {
        imagePicker = new ImagePickerPopup(LiveRoomManagerActivity.this, getWindow());
        imagePicker.setOnPickListener(new ImagePickerPopup.OnPickListener() {
            @Override
            public void onCameraClick() {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 1);
            }
            @Override
            public void onAlbumClick() {
                    // Clearing first makes the allowed pick count 1 - 0 = 1, so only one image is
                    // chosen.
                    if (localFiles != null && localFiles.size() > 0) {
                        localFiles.clear();
                    }
                    UriUtils uriUtils = UriUtils.from(LiveRoomManagerActivity.this);
                    uriUtils.pick(2, 1 -  localFiles.size());
            }
        });
    }

    /**
     * Denial does nothing, so the picker simply does not appear.
     */
    public final void requestPickerPermissions() {
        checkPermissions(permissions,
            new PermissionCallback() {
                @Override
                public void onGranted() {
                        showImagePicker();
                }
                @Override
                public void onDenied(List<String> permissions) {
                }
            });
    }

    /**
     * Checks in order: name, cover, platform, then the URL for any platform other than 1; the
     * first failure shows its toast and returns false.
     */
    public boolean validateInput() {
        if (StringUtils.isEmpty(roomNameEdit.getText().toString())) {
            ToastUtils.show(getString(R.string.lives_string_29));
            return false;
        }
        if (coverPhoto == null) {
            ToastUtils.show(getString(R.string.lives_string_30));
            return false;
        }
        if (platformType == 0) {
            ToastUtils.show(getString(R.string.lives_string_31));
            return false;
        }
        if (platformType != 1 && TextUtils.isEmpty(urlEdit.getText().toString())) {
            ToastUtils.show(getString(R.string.lives_string_32));
            return false;
        }
        return true;
    }


    /**
     * Fills the form only when the bean is non-null and getRoom_exists is "1"; otherwise the room
     * is treated as new. It relies on platforms already being loaded.
     */
    public final void fillRoomInfo(final LiveRoomBean bean) {
        if (bean != null && "1".equals(bean.getRoom_exists())) {
            roomExisting = true;
            bgTextView.setVisibility(View.VISIBLE);

            roomNameEdit.setText(bean.getRoom_name());
            coverPhoto = bean.getRoom_cover_photo();
            ImageLoader.load(this, bean.getRoom_cover_photo(), coverImage);
            if (bean.getRoom_title() != null) {
                introEdit.setText(bean.getRoom_title());
            }
            if (bean.getRoom_call() != null) {
                callEdit.setText(bean.getRoom_call());
            }
            platformType = bean.getPlatform();
            // Marks the saved platform's row as checked; other rows are left as they came from the
            // server.
            for (int i = 0; i < platforms.size(); i++) {
                if (platforms.get(i).getPlatform() == platformType) {
                    platforms.get(i).setChecked(true);
                }
            }
            platformAdapter.notifyDataSetChanged();

            // Platform 1 loads goods from page 1 and shows the goods section; any other platform
            // hides it and shows the saved short URL.
            if (bean.getPlatform() == 1) {
                resetGoodsList();

                chuChuangLayout.setVisibility(View.VISIBLE);
                goodsList.setVisibility(View.VISIBLE);
                urlEdit.setVisibility(View.GONE);
            } else {
                chuChuangLayout.setVisibility(View.GONE);
                goodsList.setVisibility(View.GONE);
                urlEdit.setVisibility(View.VISIBLE);
                urlEdit.setText(bean.getShort_url());
            }
        } else {
            roomExisting = false;
        }
    }

    /**
     * Binds all views used later by initData and the event handlers; the title bar is set up
     * first.
     */
    @Override
    public void initView(View view) {
        // -1 as an ARGB int is opaque white.
        StatusBarUtil.setColor(this, -1);
        initTitleBar();

        liveTextView = (TextView)findViewById(R.id.tvLive);
        roomNameEdit = (EditText)findViewById(R.id.etLiveName);
        coverImage = (ImageView)findViewById(R.id.ivLivePic);
        introEdit = (EditText)findViewById(R.id.etLiveJieShao);
        callEdit = (EditText)findViewById(R.id.etLiveKaibo);

        addGoodsLayout = (LinearLayout)findViewById(R.id.lAdd);
        goodsList = (RecyclerView)findViewById(R.id.rvList);

        xtCheckBox = (CheckBox)findViewById(R.id.cbXT);
        dyCheckBox = (CheckBox)findViewById(R.id.cbDY);
        ksCheckBox = (CheckBox)findViewById(R.id.cbKS);
        showWayLayout = (LinearLayout)findViewById(R.id.lShowLiveWay);
        bgTextView = (TextView)findViewById(R.id.tvbg);

        refreshLayout = (SmartRefreshLayout)findViewById(R.id.srf);
        chuChuangLayout = (RelativeLayout)findViewById(R.id.rlChuChuang);
        urlEdit = (EditText)findViewById(R.id.etUrl);
        platformList = (RecyclerView)findViewById(R.id.rvPlatform);
    }

    /**
     * Handles three request codes: 2 for the album pick, 12345 for goods selection and 1 for the
     * camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result shows a toast; otherwise only the first returned Uri is used.
        if (requestCode == 2) {
            if (data == null) {
                ToastUtils.show(getString(R.string.not_find_pic));
                return;
            }
            // 即可获取到相册图片的数据列表
            List<Uri> uris = MatisseResults.obtainUris(data);

            if (uris.size() > 0) {
                Uri uri = uris.get(0);
                LocalFile localFile = new LocalFile();
                localFile.setOriginalUri(UriUtils.getPath(uri));
                localFile.setThumbnailUri(UriUtils.getPath(uri));
                localFiles.add(localFile);
                picturePath = UriUtils.getPath(uri);

                // Compresses with ARGB_8888, then previews and uploads the compressed file. A
                // callback reporting failure or an empty path does nothing; only an exception
                // while setting up falls back to uploading the original file.
                try {
                    final Tiny.FileCompressOptions tinyOptions = new Tiny.FileCompressOptions();
                    tinyOptions.config = Bitmap.Config.ARGB_8888;
                    Tiny.FileCompressOptions tinyOptions2 = tinyOptions;
                    FileCompressEngine studyTign1 = Tiny.getInstance().source(picturePath).asFile();
                    studyTign1.withOptions(tinyOptions2);

                    studyTign1.compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess && !TextUtils.isEmpty(outfile)) {
                                ImageLoader.loadFile(LiveRoomManagerActivity.this, outfile, coverImage);
                                ((LiveRoomViewModel) viewModel).uploadIdCard(outfile);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ImageLoader.loadFile(this, picturePath, coverImage);//上传到服务器
                    ((LiveRoomViewModel) viewModel).uploadIdCard(picturePath);
                }
            }
        } else if (requestCode == 12345) {
            // Merges only when the result code is 12346. Each returned item is checked by product
            // id against the items present before the merge, e.g. existing {7} and returned {7, 9}
            // adds only 9.
            if (resultCode == 12346) {
                int beforeSize = selectedGoods.size();
                ArrayList<LiveGoodsbean> list = data.getParcelableArrayListExtra("goodList");
                for (int i = 0; i < list.size(); i++) {
                    boolean add = true;

                    // The inner loop is bounded by beforeSize, so items added in this pass are not
                    // compared with each other.
                    for (int j = 0; j < beforeSize; j++) {
                        if (list.get(i).getProduct_id().equals(selectedGoods.get(j).getProduct_id())) {
                            add = false;
                        }
                    }

                    if (add) {
                        selectedGoods.add(list.get(i));
                    }

                }
                goodsAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Takes the camera's bitmap from the "data" extra and saves it to a file so it can
                // go through the same compress and upload path.
                Bitmap photo = (Bitmap)data.getExtras().get("data");
                picturePath = FileUploader.saveBitmap(photo);

                // Clears the album list so a later album pick again allows one image.
                localFiles.clear();
                try {
                    final Tiny.FileCompressOptions tinyOptions = new Tiny.FileCompressOptions();
                    tinyOptions.config = Bitmap.Config.ARGB_8888;
                    Tiny.FileCompressOptions tinyOptions2 = tinyOptions;
                    FileCompressEngine studyTign1 = Tiny.getInstance().source(picturePath).asFile();
                    studyTign1.withOptions(tinyOptions2);

                    studyTign1.compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess && !TextUtils.isEmpty(outfile)) {
                                ImageLoader.loadFile(LiveRoomManagerActivity.this, outfile, coverImage);
                                ((LiveRoomViewModel) viewModel).uploadIdCard(outfile);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ImageLoader.loadFile(this, picturePath, coverImage);//上传到服务器
                    ((LiveRoomViewModel) viewModel).uploadIdCard(picturePath);
                }
            }
        }
    }

    @Override
    public void onCheckChanged(LivePlatformBean.PlatformsBean platformsBean, int position) {
        platformType = platformsBean.getPlatform();
        if (platformType == 1) {
            resetGoodsList();
            chuChuangLayout.setVisibility(View.VISIBLE);
            urlEdit.setVisibility(View.GONE);
        } else {
            selectedGoods.clear();
            goodsAdapter.notifyDataSetChanged();
            chuChuangLayout.setVisibility(View.GONE);
            urlEdit.setVisibility(View.VISIBLE);
        }

        // Keeps a single selection by unchecking every row and rechecking those matching
        // platformType, e.g. choosing platform 2 leaves only the rows for platform 2 checked.
        for (int i = 0; i < platforms.size(); i++) {
            platforms.get(i).setChecked(false);
            if (platforms.get(i).getPlatform() == platformType) {
                platforms.get(i).setChecked(true);
            }
        }
        platformAdapter.notifyDataSetChanged();
    }
}
