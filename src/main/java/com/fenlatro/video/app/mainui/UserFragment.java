/*
 * Shows a user's profile page: a collapsing header with avatar, cover, counts and follow or chat
 * actions, a right-side drawer of live-streaming tools, and a tabbed pager of video lists.
 * initData resolves which user to show, onFirstVisible asks the view model to load that user, and
 * the userVideoInfoData observer passes the result to bindUserInfo, which fills the views and
 * rebuilds the tab pages. Follow clicks go to requestFollow; the followResultData observer then
 * flips the local follow state, adjusts the follower count from followCount, posts a BusEvent and
 * binds again. A new cover image goes through the avatar popup, camera or gallery,
 * onActivityResult, cropping and upload, and lands in backgroundUrl, which is sent with the
 * description when the profile is saved. State shared across these steps is held in userInfo,
 * followCount, cameraUri, cropUri and backgroundUrl.
 */
package com.fenlatro.video.app.mainui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.Web;
import com.fenlatro.lives.ui.activity.LiveOpenActivity;
import com.fenlatro.lives.ui.activity.LiveRoomChuChuangListDialogFragment;
import com.fenlatro.lives.ui.activity.LiveWalletActivity;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.newlivevideo.main.LiveVideoMainActivity;
import com.fenlatro.newlivevideo.main.LiveVideoRecordActivity;
import com.fenlatro.video.app.mainui.activity.FenSi;
import com.fenlatro.video.app.mainui.activity.GuanZhu;
import com.fenlatro.video.app.mainui.activity.GuanliActivity;
import com.fenlatro.video.app.mainui.activity.HeimingdanActivity;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;
import com.fenlatro.video.app.mainui.bean.ViewPageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.base.mvvm.ui.BaseFragment;
import app.core.base.common.permission.PermissionCallback;
import app.ads.AppConfig;
import app.ads.DensityUtils;
import app.ads.FileUploader;
import app.ads.ImageCropper;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.common.UriUtils;
import app.ads.callback.ShareListener;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableIds;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.adapter.ViewPageAdapter;
import app.live.viewmodel2.UserVideoViewModel;
import app.user.works.LivePlaybackFragment;
import app.user.works.UserWorksFragment;
import app.user.works.WorksFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 个人中心
 */
public class UserFragment extends BaseFragment<UserVideoViewModel> {

    /**
     * Returns the layout resource that holds every view bound by the fields below.
     */
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_user;
    }

    /**
     * Each view field below is bound by ButterKnife to the view whose id is given in its
     * annotation.
     */
    @BindView(8796)
    public Toolbar mToolbar;
    @BindView(6660)
    public DrawerLayout mDrawerLayout;
    @BindView(6378)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(5960)
    public AppBarLayout mAppBarLayout;
    @BindView(6485)
    public ImageView mCoverImg;
    @BindView(7485)
    public View mLine;
    @BindView(6769)
    public RelativeLayout mFansLine;
    @BindView(6832)
    public RelativeLayout mFocusLine;
    @BindView(8773)
    public TextView mTitleText;
    @BindView(6355)
    public TextView mCityText;
    @BindView(5880)
    public RelativeLayout mAddsuipai;
    @BindView(7580)
    public TextView mLivingTv;
    @BindView(7537)
    public TextView mLivePreTv;
    @BindView(7527)
    public TextView mLiveDataTv;
    @BindView(8638)
    public TextView mStartLiveTv;
    @BindView(7042)
    public CircleImageView mHeadImg;
    /**
     * Its focusable state doubles as the edit-mode flag: the edit button saves when it is
     * focusable and enters editing otherwise.
     */
    @BindView(6599)
    public EditText mDescribeText;
    @BindView(7789)
    public TextView mNameText;
    @BindView(6645)
    public TextView mDouyinCodeText;
    @BindView(6770)
    public TextView mFansText;
    @BindView(6772)
    public TextView mFansTextInfo;
    @BindView(6833)
    public TextView mFocusText;
    @BindView(6834)
    public TextView mFocusTextInfo;
    @BindView(7480)
    public TextView mLikeText;
    @BindView(7481)
    public TextView mLikeTextInfo;
    @BindView(5882)
    public ImageView mAgeTextSex;
    @BindView(5881)
    public TextView mAgeText;
    @BindView(6072)
    public TextView mBianjiziliao;
    @BindView(7020)
    public TextView mGuanzhu;
    @BindView(8686)
    public TabLayout mTabLayout;
    @BindView(9273)
    public ViewPager mViewPager;
    @BindView(6017)
    public ImageView mBackImg;
    @BindView(7741)
    public ImageView mMoreImg;
    @BindView(6575)
    public ImageView mDashanglist;
    @BindView(7239)
    public ImageView mIvCamer;
    @BindView(8324)
    public RelativeLayout mRlAge;
    @BindView(7787)
    public TextView mMyWalletTv;// 我的钱包
    @BindView(7672)
    public RelativeLayout mMamGuanliyuan;
    @BindView(7671)
    public TextView mMamGuanliyuanNum;
    @BindView(7674)
    public RelativeLayout mMamHeimingdan;
    @BindView(7673)
    public TextView mMamHeimingdanNum;
    @BindView(7675)
    public TextView mMamProductTv;// 产品

    @BindView(8274)
    public TextView mReqLiveTv;// 申请开播

    @BindView(8631)
    public TextView mStarText;
    @BindView(7023)
    public LinearLayout mGuanZhuLayout;

    //右侧菜单
    @BindView(8305)
    public LinearLayout mRightMenuLayout;

    @BindView(6349)
    public LinearLayout mChuChuangLayout;

    @BindView(6320)
    public TextView mChatTv;

    /**
     * Tab pages for the pager; bindUserInfo clears and refills this list each time user data
     * arrives.
     */
    public List<ViewPageBean> viewPageList = new ArrayList<>();

    /**
     * Built once in initView around the child fragment manager, so the tab fragments belong to
     * this fragment.
     */
    public ViewPageAdapter adapter;

    /**
     * Confirmation shown when the signed-in user taps their own avatar while already live;
     * confirming opens the camera pusher screen.
     */
    public ConfirmDialog dialog;

    /**
     * Id of the profile being shown; it is compared with the login account in isSelf and passed to
     * each tab fragment.
     */
    public String userId;

    /**
     * Latest bound profile data, or null before the first load; click handlers check it before
     * reading room or follow fields.
     */
    public UserInfoVdBean userInfo;

    /**
     * Follower count without the current viewer's own follow, so a follow or unfollow can rebuild
     * the shown count from it.
     */
    public int followCount;//缓存关注数量

    /**
     * Returns the fragment's context field; used as the start point for the live player screen.
     */
    public static Context getLiveContext(UserFragment context) {
        return context.context;
    }

    public static Context getPlayContext(UserFragment context) {
        return context.context;
    }

    /**
     * Packs the user id under "uid", which initData reads back.
     */
    public static UserFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("uid", userId);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeData() {
        //获取 用户头部信息
        getViewModel().observe(getViewModel().userVideoInfoData, new Observer<UserInfoVdBean>() {
            @Override
            public void onChanged(UserInfoVdBean data) {
                // Takes the viewer out of the count. Example: about_count "10" with is_follow 1
                // gives 9; with is_follow 0 it stays 10. A null or non-numeric about_count makes
                // Integer.valueOf throw NumberFormatException.
                if (data.getIs_follow() == 0) {
                    followCount = Integer.valueOf(data.about_count);
                } else {
                    followCount = Integer.valueOf(data.about_count) - 1;
                }

                // Binding also stores the bean in userInfo, which later follow results change in
                // place.
                refreshUserInfo(UserFragment.this, data);
            }
        });

        //关注 或者 取消关注
        getViewModel().observe(getViewModel().followResultData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {

                // A result that arrives before any profile is bound is ignored.
                if (userInfo != null) {
                    BusEvent busEvent = null;

                    // Reads the state from before the request, so 0 means the follow just
                    // succeeded and 1 means the unfollow did; any other value changes nothing and
                    // posts no event.
                    int itemType = userInfo.getIs_follow();
                    if (itemType == 0) {
                        userInfo.setIs_follow(1);
                        AppConfig.setLiveFocus(userInfo.getUsername(), 1);
                        // Example: with followCount 10, following shows "11"; unfollowing shows
                        // "10", the count without the viewer.
                        userInfo.about_count = "" + (getFollowCount(UserFragment.this) + 1);
                        busEvent = new BusEvent(100, userInfo.getUsername(), 1);
                    } else if (itemType == 1) {
                        userInfo.setIs_follow(0);
                        AppConfig.setLiveFocus(userInfo.getUsername(), 0);
                        userInfo.about_count = "" + getFollowCount(UserFragment.this);
                        busEvent = new BusEvent(100, userInfo.getUsername(), 0);
                    }

                    // Code 100 carries the username and new state to other listeners; succeed in
                    // this fragment reloads only on codes 16 and 102, so this post does not
                    // trigger a reload here.
                    if (busEvent != null) {
                        EventBus.getDefault().post(busEvent);
                    }

                    // Re-binds from the changed bean so the button text, its background and chat
                    // visibility follow the new state without a reload.
                    refreshUserInfo(UserFragment.this, userInfo);

                }

            }
        });

        // Reports the outcome of saving the description and background; only true leaves edit
        // mode, and false keeps the field editable.
        getViewModel().observe(getViewModel().followStateData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                if (data) {
                    mDescribeText.setFocusable(false);
                    mBianjiziliao.setText("编辑资料");
                    showMsg("修改成功");
                }
            }
        });
    }

    @Override
    public void initData() {
        // An explicit "uid" argument wins; when it is missing or empty the signed-in account is
        // shown instead.
        if (getArguments() != null) {
            userId = getArguments().getString("uid");
        }
        // With no argument and no login, userId stays empty and loadUserData never requests
        // anything.
        if (TextUtils.isEmpty(userId) && getLoginAccount() != null) {
            userId = getLoginAccount().innerAccount;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The right menu is opened and closed only through the more button and handleBackPressed,
        // so swipe gestures are locked out.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The adapter starts with the empty viewPageList; pages appear only after bindUserInfo
        // fills it and notifies the adapter.
        adapter = new ViewPageAdapter(getChildFragmentManager());
        adapter.setPages(viewPageList);
        /**为viewpager设置数据*/
        mViewPager.setAdapter(adapter);
        /**tablayout和viewpager相关联*/
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int oposition) {
                Log.i("zgzl", "oposition" + oposition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Shows the title only when the header is fully collapsed. Example: with a scroll range of
        // 300, an offset of -300 shows it, while -150 or 0 hides it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset == 0) {
                    mTitleText.setVisibility(View.GONE);
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        mTitleText.setVisibility(View.VISIBLE);
                    } else {
                        mTitleText.setVisibility(View.GONE);
                    }
                }

            }
        });

        mBackImg.setImageResource(DrawableIds.ic_back);

        // Created once here so enterLiveRoom can show it repeatedly.
        dialog = new ConfirmDialog(context, "当前正在直播中……");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                dialog.dismiss();
                // Dismissed before navigating so the dialog does not stay over the fragment after
                // the user returns.
                openCameraActivity();
            }
        });

    }

    /**
     * Camera and storage access, needed before the avatar popup or the live room is opened.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Uri of the cropped image; uploadBackground reads it and the upload callback deletes that
     * file.
     */
    public Uri cropUri;

    /**
     * Output Uri handed to the camera app; onActivityResult crops it once a photo has been taken.
     */
    public Uri cameraUri;

    /**
     * Stores the Uri that ImageCropper.crop returns so the later upload step can find the cropped
     * result.
     */
    public final void cropImage(Uri imageUri, int width, int height, int outScale, boolean isCamera) {
        cropUri = ImageCropper.crop(getHostActivity(), imageUri, width, height, outScale, isCamera);
    }

    /**
     * Does nothing without a user id, so a signed-out user who opens the page with no argument
     * sees no data.
     */
    public final void loadUserData() {
        if (!TextUtils.isEmpty(userId)) {
            getViewModel().loadUserVideoInfo(userId);
        }
    }

    /**
     * The first load waits until the fragment is first visible rather than running at creation.
     */
    @Override
    public void onFirstVisible() {
        loadUserData();
    }

    /**
     * Names the image by the current time in milliseconds and ensures the directory exists; only a
     * Uri is made here, since the camera app writes the file itself.
     */
    public final Uri createImageUri() {
        String imageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        String fileName = FileUploader.dirPath + imageName;
        File file = new File(FileUploader.dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(fileName);
        return UriUtils.getUriForFile(getHostActivity(), imageFile);
    }

    /**
     * Starts the screen used to push a live camera stream.
     */
    public final void openCameraActivity() {
        Intent intentPusher = new Intent(context, CameraPusherActivity.class);
        startActivity(intentPusher);
    }

    /**
     * 进入直播间
     */
    public void enterLiveRoom(UserInfoVdBean bean) {
        // Both branches run only after camera and storage access is granted; a denial does
        // nothing.
        checkPermissions(requiredPermissions, new PermissionCallback() {
            @Override
            public void onGranted() {

                Account account = getLoginAccount();
                // Compares the bean's username with the account username rather than userId, and
                // only a live session of the user's own profile shows the confirm dialog.
                if (account != null && bean.getUsername().equals(account.getUserName()) && bean.is_in_live == 1) {
                    dialog.show();
                } else {
                    // Any other profile opens the player with the profile's room id under
                    // "roomId".
                    Intent intent = new Intent(getLiveContext(UserFragment.this), LivePlayerActivity.class);
                    intent.putExtra("roomId", bean.getRoom_id());
                    getPlayContext(UserFragment.this).startActivity(intent);
                }

            }

            @Override
            public void onDenied(List<String> deniedList) {

            }
        });
    }

    /**
     * True only when a user id is set, someone is signed in, and the id equals the account's
     * innerAccount; it drives which controls appear and which taps do anything.
     */
    public final boolean isSelf() {
        return !TextUtils.isEmpty(userId)
                && getLoginAccount() != null
                && userId.equals(getLoginAccount().innerAccount);
    }

    /**
     * 处理返回键事件：右侧菜单打开时先关闭菜单
     */
    public boolean handleBackPressed() {
        // The null check covers calls that arrive before the views are bound.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mRightMenuLayout)) {
            mDrawerLayout.closeDrawer(mRightMenuLayout);
            // False means the back press was spent closing the menu; true means the drawer was not
            // open.
            return false;
        }
        return true;
    }

    /**
     * Url returned by the latest background upload, or null; the edit save passes it to
     * queryFollowState.
     */
    public String backgroundUrl;

    /**
     * Created on first use and reused, so its dismiss listener is set only once.
     */
    public PopupWindow avatarPopup;

    /**
     * Inflated once with its three button listeners; the popup and the view are cached separately.
     */
    public View avatarPopupView;

    public final void showAvatarPopup() {
        if (avatarPopup == null) {
            if (avatarPopupView == null) {
                avatarPopupView = LayoutInflater.from(context).inflate(LayoutRes.personaldata_pop, null);
                avatarPopupView.findViewById(ViewIds.btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new Uri is created for each shot, and onActivityResult reads it back
                        // under request code 1.
                        cameraUri = createImageUri();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Lets the camera app access the output Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(intent, 1);
                        avatarPopup.dismiss();
                    }
                });
                avatarPopupView.findViewById(ViewIds.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 2 sends the picked image Uri to cropImage.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 2);
                        avatarPopup.dismiss();
                    }
                });
                avatarPopupView.findViewById(ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        avatarPopup.dismiss();
                    }
                });
            }
            // The final true makes the popup focusable, so outside touches and back can dismiss
            // it.
            avatarPopup = new PopupWindow(avatarPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            avatarPopup.setAnimationStyle(StyleIds.dialogAnim);
            // A transparent background drawable is set so the popup can be dismissed by an outside
            // touch.
            avatarPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            // Dims the window behind the popup to half opacity; the dismiss listener restores full
            // opacity.
            DensityUtils.setBackgroundAlpha(0.5f, getHostActivity().getWindow());
            avatarPopup.showAtLocation(avatarPopupView, Gravity.BOTTOM, 0, 0);
            // Set once when the popup is created, and it also restores the window after later
            // showings through the else branch.
            avatarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DensityUtils.setBackgroundAlpha(1f, getHostActivity().getWindow());
                }
            });
        } else {
            // Reuse path: dims again before showing, since the previous dismiss reset the window
            // to full opacity.
            DensityUtils.setBackgroundAlpha(0.5f, getHostActivity().getWindow());
            avatarPopup.showAtLocation(avatarPopupView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void uploadBackground(Intent data) {

        // Relies on cropImage having run first; with cropUri null this call throws.
        String cropFilePath = cropUri.getPath();

        String imgPath;
        // From Android Q on, the upload path is resolved through FileUploader.getPath from the
        // crop Uri. Older versions use the Uri's path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imgPath = FileUploader.getPath(context, cropUri).toString();
        } else {
            imgPath = cropFilePath;
        }
        LogUtils.debug("zzz", "执行文件上传");

        // Uploads under the "background" key; the listener is called with the resulting url.
        FileUploader.upload(getHostActivity(), "background", imgPath, new ShareListener() {
            @Override
            public void onResult(String url) {
                // An empty or null url leaves the cover image, backgroundUrl and the cropped file
                // untouched.
                if (!TextUtils.isEmpty(url)) {
                    setBackgroundUrl(UserFragment.this, url);
                    ImageLoader.load(getHostActivity(), getBackgroundUrl(UserFragment.this), mCoverImg);
                    // The cropped file is removed only after the new cover has been loaded from
                    // the uploaded url.
                    FileUploader.deleteFile(getHostContext(UserFragment.this), getCropUri(UserFragment.this));
                }
            }
        });
    }

    /**
     * Returns the fragment's context field for the upload callback.
     */
    public static Context getHostContext(UserFragment context) {
        return context.context;
    }

    /**
     * Static accessors like these read or write fields of the given fragment for inner listeners;
     * the setters return the value they store.
     */
    public static Uri getCropUri(UserFragment context) {
        return context.cropUri;
    }

    public static Uri getCameraUri(UserFragment context) {
        return context.cameraUri;
    }

    /**
     * Delegates to the instance method, so each call makes a new timestamped Uri.
     */
    public static Uri createImageUri(UserFragment context) {
        return context.createImageUri();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debug("zzz", "执行设置图片" + requestCode);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //拍照
                case 1:
                    if (cameraUri != null) {
                        // Crops to 699 by 233 with out-scale 3; the last argument marks the source
                        // as the camera.
                        cropImage(cameraUri, 699, 233, 3, true);
                    }
                    break;
                //从图库中选取
                case 2:
                    // Same crop size as the camera path, but the source is the picked content Uri
                    // from the result Intent.
                    cropImage(data.getData(), 699, 233, 3, false);
                    break;
                //上传背景
                case 3:
                    LogUtils.debug("zzz", "执行设置图片");
                    // Uploads whatever cropUri was set by the latest crop.
                    uploadBackground(data);
                    break;
            }
        }
    }

    /**
     * ButterKnife routes taps on every listed view here; branches compare against ViewIds
     * constants, so a view added to one list must be added to the other.
     */
    @OnClick({R.id.coverImg, R.id.backImg, R.id.moreImg, R.id.bianjiziliao, R.id.guanzhu, R.id.chat_tv, R.id.chuchuang_layout, R.id.addsuipai,
            R.id.focusLine, R.id.fansLine, R.id.req_live_tv, R.id.start_live_tv, R.id.my_wallet_tv,
            R.id.live_data_tv, R.id.live_pre_tv,
            R.id.mam_product_tv,
            R.id.mam_heimingdan_tv, R.id.mam_guanliyuan_tv
            })
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.backImg) {
            // When hosted by LiveVideoMainActivity, the main screen is started before finishing so
            // back does not leave the app empty.
            if (getHostActivity() instanceof LiveVideoMainActivity) {
                Intent intent = ActivityRouter.getMainActivityIntent(getHostActivity());
                startActivity(intent);
            }
            getHostActivity().finish();
        } else if (id == ViewIds.coverImg) {
            // Only the owner can change the cover, and only after camera and storage access is
            // granted.
            if (isSelf()) {
                checkPermissions(requiredPermissions, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showAvatarPopup(UserFragment.this);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                    }
                });
            }
        } else if (id == ViewIds.moreImg) {
            // The more button toggles the right menu, since swipe opening is locked.
            if (mDrawerLayout.isDrawerOpen(mRightMenuLayout)) {
                mDrawerLayout.closeDrawer(mRightMenuLayout);
            } else {
                mDrawerLayout.openDrawer(mRightMenuLayout);
            }
        } else if (id == ViewIds.bianjiziliao) {

            // Focusable means edit mode, so this tap saves; the followStateData observer leaves
            // edit mode when the save succeeds.
            if (mDescribeText.isFocusable()) {
                String text = mDescribeText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) text = "";
                // Sends the trimmed description together with the uploaded background url, which
                // is null if nothing was uploaded.
                getViewModel().queryFollowState(backgroundUrl, text);

            } else {
                // Enters edit mode: relabels the button as save and gives the description field
                // focus.
                mBianjiziliao.setText("保存");
                mDescribeText.setFocusable(true);
                mDescribeText.setFocusableInTouchMode(true);//设置文本输入框获焦
                mDescribeText.requestFocus();
                mDescribeText.findFocus();
            }

        } else if (id == ViewIds.guanzhu) {

            // Signed-out users are sent to the login screen by class name, and the same check
            // guards the branches below.
            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            // Nothing is sent before the profile has loaded, because the current follow state
            // decides the request.
            if (userInfo == null) return;

            // "1" asks to follow and "0" to unfollow, based on the state shown now. The outcome
            // comes back through followResultData.
            if (userInfo.getIs_follow() == 0) {
                getViewModel().requestFollow(userId, "1", true);
            } else {
                getViewModel().requestFollow(userId, "0", true);
            }

        } else if (id == ViewIds.chat_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }


            // Opens a conversation only with another loaded user, never with oneself.
            if (!isSelf() && !TextUtils.isEmpty(userId) && userInfo != null) {

                ActivityRouter.startPContentActivity(getHostActivity(), "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment",
                        new Chat(true, 0,
                                userId,
                                userInfo.getNickname()));

            }

        } else if (id == ViewIds.chuchuang_layout) {

            if (userInfo != null) {
                // Shows the room's product list with mode 3, tagged by room id.
                LiveRoomChuChuangListDialogFragment dialogFragment = LiveRoomChuChuangListDialogFragment.newInstance(userInfo.getRoom_id(), 3);
                dialogFragment.show(getFragmentManager(), userInfo.getRoom_id());
            }

        } else if (id == ViewIds.addsuipai) {

            // Recording needs camera, storage and audio access; denial does nothing.
            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            //随拍
            checkPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            }, new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent videoRecIntent = new Intent(getContext(), LiveVideoRecordActivity.class);
                    startActivity(videoRecIntent);
                }

                @Override
                public void onDenied(List<String> deniedList) {

                }
            });

        } else if (id == ViewIds.fansLine) {

            // Fan and following lists open only from the user's own profile.
            if (isSelf()) {
                //粉丝列表
                startActivity(new Intent(getHostActivity(), FenSi.class));
            }
        } else if (id == ViewIds.focusLine) {

            if (isSelf()) {
                //关注列表
                startActivity(new Intent(getHostActivity(), GuanZhu.class));
            }

        } else if (id == ViewIds.req_live_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            //申请开播
            startActivity(new Intent(context, LiveOpenActivity.class));

        } else if (id == ViewIds.start_live_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            //开始直播
            Intent videoRecIntent = new Intent(context, LiveVideoRecordActivity.class);
            // The extra "type" 1 separates going live from the plain recording started by the add
            // button.
            videoRecIntent.putExtra("type", 1);
            startActivity(videoRecIntent);

        } else if (id == ViewIds.live_data_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            // 直播数据
            String url = "https://shop.example/wap/#/video/data";
            // Opens the live data page in the in-app web view.
            Web.open(context, url, "直播数据", null);
        } else if (id == ViewIds.live_pre_tv) {

            // 直播预告：不做处理

        } else if (id == ViewIds.mam_product_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            //弹出购物车弹窗
            if (userInfo != null) {
                String roomId = userInfo.getRoom_id();
                // Same product dialog as the shelf entry, but with mode 0.
                LiveRoomChuChuangListDialogFragment dialogFragment = LiveRoomChuChuangListDialogFragment.newInstance(roomId, 0);
                dialogFragment.show(getFragmentManager(), roomId);
            }

        } else if (id == ViewIds.my_wallet_tv) {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }

            //我的钱包
            startActivity(new Intent(context, LiveWalletActivity.class));

        } else if (id == ViewIds.mam_guanliyuan_tv) {//管理员

            // Passes the room id with the current and maximum manager counts to the manager list.
            if (userInfo != null) {
                String roomId = userInfo.getRoom_id();
                //跳转 管理员列表 页面
                Intent intent = new Intent(context, GuanliActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("num", userInfo.manager_number);
                intent.putExtra("max", userInfo.manager_max);
                startActivity(intent);
            }

        } else if (id == ViewIds.mam_heimingdan_tv) {//黑名单

            if (userInfo != null) {
                String roomId = userInfo.getRoom_id();
                //跳转 黑名单列表 页面
                Intent intent = new Intent(context, HeimingdanActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("num", userInfo.blacklist_number);
                intent.putExtra("max", userInfo.blacklist_max);
                startActivity(intent);
            }

        }
    }

    /**
     * 处理数据刷新
     */
    @Override
    public void succeed(Object event) {
        // Events from the bus arrive here; only codes 16 and 102 reload the profile.
        if (event instanceof BusEvent) {
            BusEvent busEvent = (BusEvent) event;
            if (busEvent.code == 16 || busEvent.code == 102) {
                loadUserData();
            }
        }
    }


    /**
     * 通知UI 刷新（用户 界面显示）
     */
    public final void bindUserInfo(UserInfoVdBean userInfo) {

        // Assigned before the null check, so a null bean also clears userInfo and turns off the
        // click handlers that need it.
        this.userInfo = userInfo;

        if (userInfo == null) return;

        // An empty background url falls back to the bundled default cover.
        if (TextUtils.isEmpty(userInfo.logo_video_bg)) {
            ImageLoader.loadRes(getContext(), DrawableRes.live_user_top_bg, mCoverImg);
        } else {
            ImageLoader.load(getContext(), userInfo.logo_video_bg, mCoverImg);
        }

        ImageLoader.loadAvatar(context, userInfo.getLogo(), mHeadImg);//头 像

        // A live user gets the live border colour, the live badge and an avatar tap that enters
        // the room; otherwise the tap listener is removed so an earlier one cannot fire.
        if (userInfo.is_in_live == 1) {
            mHeadImg.setBorderColor(ContextCompat.getColor(getContext(), ColorResources.vdmian_living));
            mLivingTv.setVisibility(View.VISIBLE);
            mHeadImg.setOnClickListener(v -> enterLiveRoom(userInfo));
        } else {
            mHeadImg.setBorderColor(ContextCompat.getColor(getContext(), ColorResources.vdmian));
            mLivingTv.setVisibility(View.GONE);
            mHeadImg.setOnClickListener(null);
        }

        mNameText.setText(userInfo.getNickname());
        mDouyinCodeText.setText("ID号：" + userInfo.getUsername());
        mDescribeText.setText(userInfo.getSynopsis());

        // Sex 1 and 0 choose an icon; any other value leaves whatever icon was there before.
        if (userInfo.getSex() == 1) {
            mAgeTextSex.setImageResource(DrawableRes.live_woman_ico);
        } else if (userInfo.getSex() == 0) {
            mAgeTextSex.setImageResource(DrawableRes.live_man_ico);
        }

        mAgeText.setText("" + userInfo.getAge());
        mCityText.setText(userInfo.getCity());

        // Counts go through DensityUtils.formatCount before display.
        mLikeText.setText(DensityUtils.formatCount(userInfo.good_num));
        mFocusText.setText(DensityUtils.formatCount(userInfo.fans_count));//粉丝
        mFansText.setText(DensityUtils.formatCount(userInfo.about_count));

        //是否本人
        boolean self = isSelf();
        // The owner sees edit, add and menu controls; other viewers see follow and chat instead.
        if (self) {
            mGuanZhuLayout.setVisibility(View.GONE);//关注
            mBianjiziliao.setVisibility(View.VISIBLE);
            mAddsuipai.setVisibility(View.VISIBLE);
            mMoreImg.setVisibility(View.VISIBLE);

        } else {
            mGuanZhuLayout.setVisibility(View.VISIBLE);
            mBianjiziliao.setVisibility(View.GONE);
            mAddsuipai.setVisibility(View.GONE);
            mMoreImg.setVisibility(View.GONE);
            int openStatus = userInfo.is_open_live;

            // Follow state chooses the button text and background, and chat appears only once the
            // viewer follows this user.
            if (userInfo.getIs_follow() == 1) {
                mGuanzhu.setText("取消关注");
                mGuanzhu.setBackgroundResource(DrawableRes.round_corner_rect_hui);
                mChatTv.setVisibility(View.VISIBLE);
            } else {
                mGuanzhu.setText("+关注");
                mGuanzhu.setBackgroundResource(DrawableRes.round_corner_rect_red);
                mChatTv.setVisibility(View.GONE);
            }
        }


        //初始化数据状态
        if (viewPageList.size() > 0) {
            // Pages are rebuilt from scratch each time so repeated loads do not add duplicate
            // tabs.
            viewPageList.clear();
        }

        //作品
        if (self) {
            // Missing counts show as "0". The owner also gets an under-review tab, so the owner
            // starts with two tabs and others with one.
            String videoNumStr = userInfo.getVideo_total_num() == null ? "0" : userInfo.getVideo_total_num();
            String videoAddStr = userInfo.getVideo_audit() == null ? "0": userInfo.getVideo_audit();
            viewPageList.add(new ViewPageBean("作品 " + videoNumStr, UserWorksFragment.newInstance(userId, "v_zp",videoNumStr)));
            viewPageList.add(new ViewPageBean("审核中 " + videoAddStr, UserWorksFragment.newInstance(userId, "v_audit",videoAddStr)));
        } else {
            String videoNumStr = userInfo.getVideo_total_num() == null ? "0" : userInfo.getVideo_total_num();
            viewPageList.add(new ViewPageBean("作品 " + videoNumStr, UserWorksFragment.newInstance(userId, "v_zp",videoNumStr)));
        }
        //管理员管理
        mMamGuanliyuanNum.setText("" + userInfo.manager_number);
        //黑名单管理
        mMamHeimingdanNum.setText(""+userInfo.blacklist_number);

        int openLiveStatus = userInfo.is_open_live;//开播状态
        // An open-live status adds the playback tab and shows the live tools; otherwise those
        // items are hidden and the apply item is shown.
        if (openLiveStatus == 1) {//当前为开播状态，显示 直播相关功能项

            mReqLiveTv.setVisibility(View.GONE);//申请开播
            mMamGuanliyuan.setVisibility(View.VISIBLE);//管理员
            mMamHeimingdan.setVisibility(View.VISIBLE);//黑名单
            //直播 相关 菜单项
            mStartLiveTv.setVisibility(View.VISIBLE);//开始直播
            mLiveDataTv.setVisibility(View.VISIBLE);//直播数据
            mLivePreTv.setVisibility(View.GONE);// 直播预告
            mMamProductTv.setVisibility(View.VISIBLE);//弹出购物车弹窗

            //往期直播
            String playbackStr = userInfo.getPlayback_number() == null ? "0" : userInfo.getPlayback_number();
            // Playback comes after the works tabs. Example: the owner with live open gets works,
            // review, playback and liked, which is four tabs, while a non-live other user gets
            // works and liked.
            viewPageList.add(new ViewPageBean("往期直播 " + playbackStr, LivePlaybackFragment.newInstance(userId, userInfo.getRoom_id())));

        } else {
            mReqLiveTv.setVisibility(View.VISIBLE);//申请开播
            //直播 相关 菜单项
            mStartLiveTv.setVisibility(View.GONE);//开始直播
            mLiveDataTv.setVisibility(View.GONE);//直播数据
            mLivePreTv.setVisibility(View.GONE);// 直播预告
            mMamProductTv.setVisibility(View.GONE);//弹出购物车弹窗
            mMamGuanliyuan.setVisibility(View.GONE);//管理员
            mMamHeimingdan.setVisibility(View.GONE);//黑名单

        }

        //喜欢
        String likeStr = userInfo.liked_video_number == null ? "0" : userInfo.liked_video_number;
        // The liked tab is always added last.
        viewPageList.add(new ViewPageBean("喜欢 " + likeStr, WorksFragment.newInstance(userId, likeStr)));

        // Notifies the adapter after the rebuild so the pager and its linked TabLayout pick up the
        // new pages.
        adapter.notifyDataSetChanged();

    }

    public static String setBackgroundUrl(UserFragment context, String backgroundUrl) {
        context.backgroundUrl = backgroundUrl;
        return backgroundUrl;
    }

    public static String getBackgroundUrl(UserFragment context) {
        return context.backgroundUrl;
    }

    /**
     * Holds the follower count without the viewer's follow, as set by the userVideoInfoData
     * observer.
     */
    public static int getFollowCount(UserFragment context) {
        return context.followCount;
    }

    public static int setFollowCount(UserFragment context, int count) {
        context.followCount = count;
        return count;
    }

    /**
     * Inner listeners bind through this, which also replaces userInfo with the given bean.
     */
    public static void refreshUserInfo(UserFragment context, UserInfoVdBean dataBean) {
        context.bindUserInfo(dataBean);
    }

    public static ConfirmDialog getDialog(UserFragment context) {
        return context.dialog;
    }

    public static void openCamera(UserFragment context) {
        context.openCameraActivity();
    }

    public static UserInfoVdBean getUserInfo(UserFragment context) {
        return context.userInfo;
    }

    public static Uri setCameraUri(UserFragment context, Uri uri) {
        context.cameraUri = uri;
        return uri;
    }

    /**
     * Static forwarders like these let listeners call instance methods of the given fragment.
     */
    public static void showAvatarPopup(UserFragment context) {
        context.showAvatarPopup();
    }

    /**
     * Returns the signed-in account, or null if no one is signed in.
     */
    public static Account getAccount(UserFragment context) {
        return context.getLoginAccount();
    }
}
