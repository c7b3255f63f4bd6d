/*
 * Builds a group from a name, one of three group types and an uploaded avatar. The user picks an
 * image from the gallery or the camera through photoPopup. onActivityResult sends it on to
 * cropping and then to uploadAvatar, whose callback stores the returned URL in avatarUrl and shows
 * it in groupLogo. The top bar's right action checks the name and avatarUrl, then calls the
 * presenter's createGroup with string flags chosen by groupType, which the three option rows set.
 * onGroupCreated then either sends the pending forward payload into the new group or opens a chat
 * with it, and closes the screen in both cases.
 */
package com.fenlatro.app.im.ui.fragment.group;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.view.CircularImage;

import app.ads.FileUploader;
import app.ads.ImageCropper;
import app.ads.ImageLoader;
import app.group.create.GroupCreateView;
import app.group.create.GroupCreator;
import app.group.create.GroupCreatePresenter;
import app.remote.api.PayApi;
import app.ui.dialog.BottomOperationDialog;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.permission.PermissionCallback;
import app.common.event.BusEvent;
import app.core.base.widget.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class NewGroupNameFragment extends BaseFragment<GroupCreator> implements GroupCreateView {

    @BindView(4347)
    public TopBackBar mGroupNameTopBar;
    @BindView(4346)
    public EditText mGroupNameEdName;
    @BindView(4345) // ( 创建群按钮)
    public Button mGroupNameBtCreate;

    @BindView(4343)
    public CircularImage groupLogo;
    @BindView(4029)
    public ImageView createGroupOne;
    @BindView(4030)
    public LinearLayout createGroupOneLin;
    @BindView(4040)
    public ImageView createGroupTwo;
    @BindView(4041)
    public LinearLayout createGroupTwoLin;
    @BindView(4037)
    public ImageView createGroupThree;
    @BindView(4038)
    public LinearLayout createGroupThreeLin;
    @BindView(4362)
    public TextView groupUserd;

    /**
     * Only 0, 1 or 2 are assigned, each by one option row. It starts at 0, so the first row's
     * flags are used until another row is tapped.
     */
    public int groupType = 0;

    public ForwardData forwardData;

    @Override
    public void getBundleData(boolean isSavedInstanceStateNull) {
        // Always passes false to the base version, whatever the argument is.
        super.getBundleData(false);
    }

    @Override
    public void initEvents() {
        // Has no name or avatar checks and sends an empty avatar. The flags are 0 → ("0","1"), 1 →
        // ("1","1") and 2 → ("1","0").
        mGroupNameBtCreate.setOnClickListener(v -> {
            String groupName = mGroupNameEdName.getText().toString().trim();
            if (groupType == 0) {
                mPresenter.createGroup(groupName, "0", "1", "");
            } else if (groupType == 1) {
                mPresenter.createGroup(groupName, "1", "1", "");
            } else if (groupType == 2) {
                mPresenter.createGroup(groupName, "1", "0", "");
            }
        });
    }

    @Override
    public void initViews() {
        new GroupCreatePresenter(this);
        mGroupNameTopBar.setOnBackClickListener(v -> mActivity.finish());
        mGroupNameTopBar.setRightText(StringRes.create_group_new, ColorResources.default_titlebar_right_color, v -> {
            String groupName = mGroupNameEdName.getText().toString().trim();
            // The checks run in order: empty name, then a trimmed length outside 2 to 32
            // inclusive, then no avatar yet. For example "A" (length 1) is rejected and a
            // 32-character name passes. avatarUrl is only set by a successful upload callback.
            if (TextUtils.isEmpty(groupName)) {
                ToastUtils.show(StringRes.please_set_the_group_name);
            } else if (groupName.length() < 2 || groupName.length() > 32) {
                ToastUtils.show(StringRes.please_enter_a_community_name);
            } else if (avatarUrl == null || TextUtils.isEmpty(avatarUrl)) {
                ToastUtils.show(StringRes.please_upload_a_group_avatar);
            } else {
                // The flags are 0 → ("0","1"), 1 → ("1","1") and 2 → ("2","0"), each sent with the
                // uploaded avatarUrl.
                if (groupType == 0) {
                    mPresenter.createGroup(groupName, "0", "1", avatarUrl);
                } else if (groupType == 1) {
                    mPresenter.createGroup(groupName, "1", "1", avatarUrl);
                } else if (groupType == 2) {
                    mPresenter.createGroup(groupName, "2", "0", avatarUrl);
                }
            }
        });
        mGroupNameTopBar.setTitle(StringRes.xinjianshequn, ColorResources.default_titlebar_title_color);
        // The account is dereferenced directly, so getAccount must not return null here. The
        // nickname is shown when it has non-space text, otherwise the user name.
        Account account = AccountManager.getInstance().getAccount();
        if (account.nickName != null && account.nickName.trim().length() > 0) {
            groupUserd.setText(account.nickName);
        } else {
            groupUserd.setText(account.userName);
        }

        groupLogo.setOnClickListener(v -> photoPopup.show());
        // Each row sets groupType and shows only its own check icon, so after any tap exactly one
        // of the three icons is visible and it matches groupType.
        createGroupOneLin.setOnClickListener(v -> {
            groupType = 0;
            createGroupOne.setVisibility(View.VISIBLE);
            createGroupTwo.setVisibility(View.GONE);
            createGroupThree.setVisibility(View.GONE);
        });
        createGroupTwoLin.setOnClickListener(v -> {
            groupType = 1;
            createGroupOne.setVisibility(View.GONE);
            createGroupTwo.setVisibility(View.VISIBLE);
            createGroupThree.setVisibility(View.GONE);
        });
        createGroupThreeLin.setOnClickListener(v -> {
            groupType = 2;
            createGroupOne.setVisibility(View.GONE);
            createGroupTwo.setVisibility(View.GONE);
            createGroupThree.setVisibility(View.VISIBLE);
        });
        // Read once per view setup; null means no pending forward and decides which branch
        // onGroupCreated takes.
        forwardData = ThreadLocalForward.getInstance().getMessage();
    }

    @Override
    public void onGroupCreated(ImGroup group) {
        if (forwardData != null) {
            // The payload type selects which presenter send call is made; the success message is
            // shown whatever the type.
            sendForwardMessage(group);
            EventBus.getDefault().post(new BusEvent(8));
            showMsg(StringRes.forward_success);
            mActivity.finish();
        } else {
            Chat chat = new Chat(group.groupId, group.groupName, group.invitePeople, 0);
            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    /**
     * Needs forwardData to be non-null. Types 4097 and 4098 pass getData to sendText and sendLink,
     * and 4099 passes getShareData to shareCard. Other types send nothing.
     */
    public final void sendForwardMessage(ImGroup group) {
        switch (forwardData.getType()) {
            case 4097:
                mPresenter.sendText(group.groupId, forwardData.getData());
                break;
            case 4098:
                mPresenter.sendLink(group.groupId, forwardData.getData());
                break;
            case 4099:
                mPresenter.shareCard(group.groupId, forwardData.getShareData());
                break;
        }
    }

    /**
     * Built in onCreateView. cameraUri holds the camera's output target between launching the
     * camera and its result. cropUri holds the latest crop output until the upload callback
     * deletes it.
     */
    public BottomOperationDialog photoPopup;
    public Uri cameraUri;
    public Uri cropUri;

    /**
     * From Android N on, a content URI from FileProvider is returned, and the authority string
     * must match a provider declared for the app. Older versions get a plain file URI.
     */
    public Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.obsatro.app.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public final Uri createImageUri() {
        // The name is imageDir followed directly by the current millis and ".jpg", for example
        // imageDir + "12345.jpg", so imageDir must end in a separator for the file to land inside
        // the directory.
        String filename = FileUploader.imageDir + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File dir = new File(FileUploader.imageDir);
        // Only the directory is created here; the camera app writes the image file through the
        // returned URI.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File outputImage = new File(filename);
        return getFileUri(getHostActivity(), outputImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. 4098 is the camera launched in onCreateView,
        // 4097 is the gallery pick, and 3 is treated as the crop result and handed to
        // uploadAvatar.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4098) {
                // The camera result is read from cameraUri, set before launch, rather than from
                // data.
                if (cameraUri != null) {
                    cropImage(cameraUri, 400, 400, 3, true);
                }

            } else if (requestCode == 4097) {
                if (data != null) {
                    // The gallery result carries the picked image URI in data.
                    cropImage(data.getData(), 400, 400, 3, false);
                }
            } else if (requestCode == 3) {
                uploadAvatar(data);
            }
        }
    }

    public final void cropImage(Uri uri, int w, int h, int aspectRatio, boolean isCamera) {
        // The previous crop output is deleted before cropUri is replaced, so an abandoned crop
        // does not leave its file behind.
        FileUploader.deleteFile(mActivity, cropUri);
        cropUri = ImageCropper.crop(mActivity, uri, w, h, aspectRatio, isCamera);
    }

    public String avatarUrl;

    public void uploadAvatar(Intent data) {
        // Needs cropUri from an earlier cropImage call. From Android Q on, the path is resolved
        // through FileUploader.getPath instead of the URI's raw path.
        String filePath = cropUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = FileUploader.getPath(mActivity, cropUri).toString();
        }
        showLoading();
        Consumer<Result<String>> callback = result -> {
            // The crop file is deleted first, so it goes even when the screen has already closed.
            FileUploader.deleteFile(mActivity, cropUri);
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // isDestroyed exists only from API 17, hence the version check. Both guards stop the
            // callback from touching views of a finishing or destroyed host.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getHostActivity().isDestroyed()) {
                return;
            }
            if (result != null) {
                hideLoading();
                if (result.isSuccess()) {
                    // The result data becomes avatarUrl, which unblocks the create action's avatar
                    // check.
                    avatarUrl = (String) result.getData();
                    ImageLoader.load(getHostActivity(), avatarUrl, groupLogo);
                } else {
                    showMsg(result.getInfo());
                }
            }
        };
        // The resolved path goes under the "avatar" key, and the callback above receives the
        // result.
        PayApi.getInstance().getAccountToken("avatar", filePath, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(LayoutRes.fragment_newgroup_name, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Option 1 opens the gallery and option 2 opens the camera. Both ask for permissions
        // through the host activity before launching.
        photoPopup = new BottomOperationDialog(mActivity, mActivity.getWindow(), getString(StringRes.code_from_local), getString(StringRes.code_camera));
        photoPopup.setOperation1ClickListerner(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The same storage permission is checked again inside onGranted. Only when
                        // both checks grant does the gallery pick start; either denial shows
                        // permission_deny.
                        mActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                photoPopup.dismiss();
                                Intent goPhoto = new Intent(Intent.ACTION_PICK);
                                goPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(goPhoto, 4097);
                            }

                            @Override
                            public void onDenied(List<String> deniedList) {
                                notifyPermissionDenied();
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        notifyPermissionDenied();
                    }
                });
            }
        });
        photoPopup.setOperation2ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.checkPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        photoPopup.dismiss();
                        // cameraUri must be set before launch because onActivityResult reads it
                        // for request 4098. The read-URI grant lets the camera app write to the
                        // FileProvider URI passed as EXTRA_OUTPUT.
                        cameraUri = createImageUri();
                        Intent takeCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takeCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takeCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(takeCamera, 4098);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        notifyPermissionDenied();
                    }
                });
            }
        });
        return mRootView;
    }

    /**
     * Shared by all three permission paths.
     */
    public final void notifyPermissionDenied() {
        showMsg(StringRes.permission_deny);
    }
}
