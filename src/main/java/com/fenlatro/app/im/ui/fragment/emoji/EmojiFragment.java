/*
 * Runs a chat input panel with a text box, a send-or-more button, a hold-to-talk voice button and
 * a paged emoji area with a tab strip, and sends what the user produces through a
 * FileSendPresenter. The fragment arguments carry the chat type and session target, which are
 * parsed into chatType and isGroupChat and passed with every send. Panel actions arrive as
 * EventCode values in succeed while the fragment is resumed; each asks for permissions and starts
 * a recorder, picker, map, file browser or call screen, and the results come back through
 * onActivityResult to be sent. The talkMode, sendMode, selectedTab and tabModels fields are shared
 * by the focus, emoji-switch and text-change handlers to keep the tab strip, pager and buttons
 * consistent. setRootView must be called before initViews, setListView enables auto-scrolling, and
 * setFriend supplies the hidden flag used when sending text.
 */
package com.fenlatro.app.im.ui.fragment.emoji;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.model.entity.TencentSignBean;
import com.fenlatro.app.im.pojo.EmojiTabModel;
import com.fenlatro.app.im.ui.fragment.emoji.recoder.view.AudioRecordButton;
import com.fenlatro.app.im.ui.fragment.red_envelopes.send.SRedEnvelopesFragment;
import com.fenlatro.app.im.ui.fragment.red_envelopes.send.SingleRedEnvelopesFragment;
import com.fenlatro.app.im.ui.fragment.transfer.TransferSnedFragment;
import com.fenlatro.app.im.ui.trtcvideo.TRTCMainActivity;
import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.app.mall.ChatMapActivity;
import com.fenlatro.app.qq_file.activity.MainFragmentActivity;
import com.fenlatro.app.qq_file.bean.FileDao;
import com.fenlatro.app.qq_file.bean.FileInfo;

import app.ads.DensityUtil;
import app.ads.FileUploader;
import app.util.LogUtils;
import app.ads.NetworkUtil;
import app.common.UriUtils;

import shared.picker.core.MatisseResults;
import app.files.util.FileTypeChecker;
import app.platform.core.res.R;
import app.platform.core.res.R2;
import app.base.mvp.BaseFragment;
import app.core.base.common.permission.PermissionCallback;
import client.core.app.im.callback.DataCallback;
import app.platform.core.im.event.EventCode;
import client.core.app.im.repository.FriendRepository;
import app.platform.core.im.ui.keyboard.EmojiKeyboardHelper;
import app.im.ui.panel.EmojiFragmentCallback;
import app.im.ui.panel.EmojiFragmentFactory;
import app.im.ui.panel.EmojiFunctionFragment;
import app.im.ui.panel.EmojiGridFragment;
import app.im.ui.panel.EmojiPhizFragment;
import app.im.ui.panel.FileSendPresenter;
import app.im.ui.panel.FileSendPresenterImpl;
import app.im.ui.panel.FileSendView;
import app.platform.core.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import app.platform.core.im.ui.fragment.emoji.adapter.EmojiTabAdapter;
import app.im.ui.panel.input.EmojiInputWatcher;
import app.platform.core.im.ui.fragment.emoji.audio.player.EmojiLifecycleHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends BaseFragment<FileSendPresenter> implements FileSendView {
    @BindView(R2.id.iv_more_send)
    public TextView mIvMoreSend;
    @BindView(R2.id.et_cons_content)
    public EditText mEtConsContent;
    @BindView(R2.id.vp_emotionview_layout)
    public NoScrollViewPager mVpEmotionviewLayout;
    @BindView(R2.id.recyclerview_horizontal)
    public RecyclerView mRecyclerviewHorizontal;
    @BindView(R2.id.ll_emotion_layout)
    public RelativeLayout mLlEmotionLayout;
    @BindView(R2.id.emoji_top_send)
    public LinearLayout mEmojiTopSend;
    @BindView(R2.id.iv_emoji_keyboard)
    public ImageView mIvEmojiKeyboard;
    @BindView(R2.id.iv_talk_keyboard)
    public ImageView mIvTalkKeyboard;

    /**
     * Hold-to-talk button, shown only while talkMode is 1; its finish listener in initEvents sends
     * the recorded voice file.
     */
    @BindView(R2.id.btn_talk)
    public AudioRecordButton mBtTalk;

    /**
     * Built in initViews, so it is null until then; initEvents and isKeyboardShowing dereference
     * it and must run after initViews.
     */
    public EmojiKeyboardHelper keyboardHelper;
    /**
     * Filled only through setRootView, not by onCreateView, whose local variable of the same name
     * shadows this field; it is handed to keyboardHelper in initViews.
     */
    public View rootView;
    public ListView listView;
    public String sessionTarget;
    /**
     * Video or photo file from the recorder; cleared before each recorder launch and set from the
     * result path in onActivityResult.
     */
    public File cameraFile;
    public Friends friend;
    public FileSendPresenter presenter;
    /**
     * True for any chatType other than 0; it is passed to EmojiFragmentFactory when the emoji
     * pages are created.
     */
    public boolean isGroupChat;
    public int chatType;
    /**
     * 0 shows the text box and hides the voice button, 1 does the reverse; updateInputViews
     * applies it.
     */
    public int talkMode = 0;
    /**
     * 1 while the text box holds text and 0 while it is empty; set by onTextChanged and
     * refreshMessages and read by the emoji-switch listener to choose between opening the function
     * page and sending.
     */
    public int sendMode = 0;
    /**
     * Set true at the start of onResume and false after onPause, so succeed ignores panel events
     * while the fragment is not in the foreground.
     */
    public boolean resumed = false;
    public EmojiTabAdapter emojiAdapter;
    /**
     * Pager index: 0 grid page, 1 classic page, 2 function page; tabModels only has entries for 0
     * and 1, so code reading tabModels by this index checks the bound first.
     */
    public int selectedTab = 0;
    public List<BaseFragment> emojiPages = new ArrayList<>();
    public List<EmojiTabModel> tabModels = new ArrayList<>();

    /**
     * Packs the arguments as two strings, e.g. (1, "abc") gives ["1", "abc"]; getBundleData reads
     * them back by position, so the order must match.
     */
    public static ArrayList<String> buildParams(int chatType, String sessionTarget) {
        ArrayList<String> list = new ArrayList<>();
        list.add(chatType + "");
        list.add(sessionTarget);
        return list;
    }

    /**
     * Stores the packed list under "PARAM_DATA", the key the base class presumably reads into
     * mParamData before getBundleData parses it.
     */
    public static EmojiFragment newInstance(int chatType, String sessionTarget) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PARAM_DATA", buildParams(chatType, sessionTarget));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundleData(boolean isResume) {
        // The base call always gets true, whatever isResume was.
        super.getBundleData(true);
        if (mIsArrayString) {
            ArrayList<String> list = (ArrayList<String>) mParamData;
            // Integer.parseInt throws NumberFormatException if the first entry is not numeric;
            // entries built by buildParams always are.
            this.chatType = Integer.parseInt(list.get(0));
            this.sessionTarget = list.get(1);
            // E.g. chatType 1 from ["1", "abc"] gives isGroupChat true and sessionTarget "abc";
            // only 0 counts as a one-to-one chat.
            this.isGroupChat = this.chatType != 0;
        }
    }

    @Override
    public void setPresenter(FileSendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeed(Object event) {
        // Events that arrive while paused are dropped, not queued.
        if (!resumed) {
            return;
        }
        if (event instanceof EventCode) {
            // Maps each panel code to an action: 0 record, 1 pick media, 2 location, 3 transfer, 4
            // red envelope, 5 file, 6 video call, 7 call; other codes do nothing.
            switch (((EventCode) event).getCode()) {
                case 0:
                    requestCameraAndRecord();
                    break;
                case 1:
                    requestStorageForImage();
                    break;
                case 2:
                    requestLocationPermission();
                    break;
                case 3:
                    openTransfer();
                    break;
                case 4:
                    openRedEnvelope();
                    break;
                case 5:
                    requestFilePermission();
                    break;
                case 6:
                    requestVideoCallPermission();
                    break;
                case 7:
                    requestCallPermissions();
                    break;
            }
        }
    }

    @Override
    public void initViews() {
        // The result of the constructor is discarded, and presenter is read on the next line, so
        // it must already be set through setPresenter by then; setPresenter is the only place in
        // this class that assigns it.
        new FileSendPresenterImpl(this);
        presenter.start();

        keyboardHelper = EmojiKeyboardHelper.with(mActivity);
        keyboardHelper.setEmotionLayout(mLlEmotionLayout);
        // rootView is still null here unless setRootView ran earlier.
        keyboardHelper.setRootView(rootView);
        keyboardHelper.setInputView(mEtConsContent);
        keyboardHelper.setEmojiButton(mIvEmojiKeyboard);
        keyboardHelper.setSendButton(mIvMoreSend);
        // Called after every view and button is registered, so the helper starts with the full
        // set.
        keyboardHelper.init();

        // Must run after the keyboard helper setup so that emojiAdapter and tabModels exist when
        // initEvents installs its listeners.
        initEmojiTabs();
        EmojiInputWatcher watcher = EmojiInputWatcher.getInstance(mActivity);
        watcher.watch(mEtConsContent, 0);
        // Text delivered by the watcher is sent through sendFile, the same call the Enter key
        // uses; the hidden flag is true only for a friend whose hidden field is 1.
        watcher.setListener(text -> {
            if (isFragmentReady()) {
                boolean isHidden = friend != null && friend.hidden == 1;
                presenter.sendFile(getChatType(), sessionTarget, text, isHidden);
                scrollToBottom();
            }
        });
    }

    /**
     * Creates pages in a fixed order, grid (factory type 1), classic (type 3) and function (type
     * 2), so pager indexes 0, 1 and 2 match selectedTab; calling it twice would append a second
     * set to emojiPages.
     */
    public final void setupEmojiPages() {
        EmojiFragmentFactory factory = EmojiFragmentFactory.getInstance();
        EmojiGridFragment gridPage = (EmojiGridFragment) factory.createFragment(1, isGroupChat);
        EmojiPhizFragment classicPage = (EmojiPhizFragment) factory.createFragment(3, isGroupChat);
        EmojiFunctionFragment functionPage = (EmojiFunctionFragment) factory.createFragment(2, isGroupChat);
        emojiPages.add(gridPage);
        emojiPages.add(classicPage);
        emojiPages.add(functionPage);
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), emojiPages);
        mVpEmotionviewLayout.setAdapter(pagerAdapter);
    }

    @Override
    public void initEvents() {
        mEtConsContent.setOnClickListener(v -> {
            scrollToBottom();
        });

        // Handles only the ACTION_DOWN of Enter, and only when isLogined holds; consuming it with
        // true keeps a newline out of the text box.
        mEtConsContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                    && isLogined()) {
                //点击的是回车键
                if (isFragmentReady()) {
                    boolean isHidden = friend != null && friend.hidden == 1;
                    presenter.sendFile(getChatType(), sessionTarget, mEtConsContent.getText().toString(), isHidden);
                    scrollToBottom();
                }
                return true;
            }
            return false;
        });

        // When the text box gains focus the panel returns to text mode and the first emoji tab,
        // e.g. selectedTab 1 becomes 0, with tab 1 cleared, tab 0 marked, both positions redrawn
        // and the pager moved without animation.
        keyboardHelper.setOnEditFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                talkMode = 0;
                if (selectedTab != 0) {
                    int previousTab = selectedTab;
                    // The bound check is needed because selectedTab can be 2, the function page,
                    // which has no tab model.
                    if (selectedTab >= 0 && selectedTab < tabModels.size()) {
                        tabModels.get(selectedTab).isSelected = false;
                    }
                    selectedTab = 0;
                    tabModels.get(selectedTab).isSelected = true;
                    emojiAdapter.notifyItemChanged(previousTab);
                    emojiAdapter.notifyItemChanged(selectedTab);
                    mVpEmotionviewLayout.setCurrentItem(selectedTab, false);
                }
                // Shows the tab strip again, which the emoji-switch listener hides when it opens
                // the function page.
                mRecyclerviewHorizontal.setVisibility(View.VISIBLE);
                updateInputViews();
            }
        });
        // The result goes back to keyboardHelper: false on the empty-input path that opens the
        // function page, true on the path that sends text.
        keyboardHelper.setOnEmojiSwitchListener(view -> {
            talkMode = 0;
            updateInputViews();
            // Empty input: the button acts as "more" and switches to the function page at index 2.
            if (sendMode == 0) {
                mIvEmojiKeyboard.setImageResource(R.drawable.common_chat_smile);

                if (2 != selectedTab) {
                    // Clears the selection on every tab except index 2, redrawing only those that
                    // were selected, then hides the strip since the function page has no tab.
                    for (int i = 0; i < mRecyclerviewHorizontal.getAdapter().getItemCount(); i++) {
                        if (2 != i) {
                            boolean needRefresh = tabModels.get(i).isSelected;
                            tabModels.get(i).isSelected = false;
                            if (needRefresh) {
                                emojiAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    mRecyclerviewHorizontal.setVisibility(View.INVISIBLE);
                    selectedTab = 2;
                    mVpEmotionviewLayout.setCurrentItem(selectedTab, false);
                }
                // Also returned when selectedTab is already 2, in which case nothing above
                // changes.
                return false;
            } else {
                // With text present, any tab other than 1 resets selectedTab to 0 and sends the
                // current input; on tab 1 nothing is sent.
                if (1 != selectedTab) {
                    selectedTab = 0;
                    if (isFragmentReady()) {
                        boolean isHidden = friend != null && friend.hidden == 1;
                        scrollToBottom();
                        presenter.sendFile(getChatType(), sessionTarget, mEtConsContent.getText().toString(), isHidden);
                    }
                } else selectedTab = 1;
            }
            return true;
        });

        mEtConsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Returns early if the bound view is gone, e.g. after ButterKnife unbinding.
                if (null == mIvMoreSend) {
                    return;
                }
                Drawable mDrawable;
                // Non-empty text widens the button to 42 by 28 dp with a send label and
                // background; empty text shrinks it to a 28 by 28 dp add icon; both keep a 5 dp
                // bottom margin and zero top margin.
                if (null != charSequence && charSequence.length() != 0) {
                    LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mIvMoreSend.getLayoutParams();
                    lp1.width = DensityUtil.dp2px(getActivityForLayoutSend(EmojiFragment.this), 42);
                    lp1.height = DensityUtil.dp2px(getActivityForHeightSend(EmojiFragment.this), 28);
                    int textH = DensityUtil.dp2px(getActivityForMarginSend(EmojiFragment.this), 5);
                    lp1.setMargins(lp1.leftMargin, 0, lp1.rightMargin, textH);
                    mIvMoreSend.setLayoutParams(lp1);
                    // Typing also resets selectedTab to 0, so a later emoji switch sends rather
                    // than keeping the classic tab.
                    sendMode = 1;
                    selectedTab = 0;
                    mIvMoreSend.setText(getString(R.string.sends));
                    mDrawable = ContextCompat.getDrawable(getActivityForBackgroundSend(EmojiFragment.this), R.drawable.lin_blue_bg_send);
                } else {
                    sendMode = 0;
                    LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mIvMoreSend.getLayoutParams();
                    lp1.width = DensityUtil.dp2px(getActivityForLayoutAdd(EmojiFragment.this), 28);
                    lp1.height = DensityUtil.dp2px(getActivityForHeightAdd(EmojiFragment.this), 28);
                    int textH = DensityUtil.dp2px(getActivityForMarginAdd(EmojiFragment.this), 5);
                    lp1.setMargins(lp1.leftMargin, 0, lp1.rightMargin, textH);
                    mIvMoreSend.setLayoutParams(lp1);
                    mIvMoreSend.setText("");
                    mDrawable = ContextCompat.getDrawable(getActivityForBackgroundAdd(EmojiFragment.this), R.drawable.common_chat_add);
                }
                mIvMoreSend.setBackgroundDrawable(mDrawable);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mIvTalkKeyboard.setOnClickListener(v -> {
            // EmojiFragmentCallback receives this fragment and handles the result of the audio and
            // storage permission request; the static accessors further down take a fragment
            // argument and forward to its fields and methods.
            mActivity.checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new EmojiFragmentCallback(EmojiFragment.this));
        });

        mBtTalk.setAudioFinishedListener((time, filePath) -> {
            // The recorder's time is cast to int and passed as the duration to sendVoice.
            int seconds = (int) time;
            if (isFragmentReady()) {
                presenter.sendVoice(getChatType(), sessionTarget, filePath, seconds);
                scrollToBottom();
            }
        });
    }

    /**
     * Collapses chatType to 0 or 1, e.g. 0 stays 0 and 2 becomes 1; every send uses this value
     * rather than the raw field.
     */
    public final int getChatType() {
        return chatType == 0 ? 0 : 1;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emoji, container, false);
        // Binds the @BindView fields to this inflated view; mUnbinder is kept for the base class
        // to use later.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * This and the other getActivityFor accessors return the host activity; onTextChanged uses
     * them for dp conversion and drawables, the permission callbacks use them to build Intents.
     */
    public static BaseActivity getActivityForLayoutSend(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public static BaseActivity getActivityForHeightSend(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForMarginSend(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForBackgroundSend(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static void toggleTalkKeyboard(EmojiFragment emojiFragment) {
        emojiFragment.toggleInputMode();
    }

    public static String getSessionTarget(EmojiFragment emojiFragment) {
        return emojiFragment.sessionTarget;
    }

    public static void launchTrtcCall(EmojiFragment emojiFragment, long i, String str, int i2) {
        emojiFragment.startTrtcCall(i, str, i2);
    }

    public static void handlePermissionDenied(EmojiFragment emojiFragment) {
        emojiFragment.showPermissionDeniedMsg();
    }

    public static BaseActivity getActivityForVideoFile(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForLocation(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForRecord(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    /**
     * Assigns and returns the new value, so it can be used inside an expression.
     */
    public static int setSendMode(EmojiFragment emojiFragment, int i) {
        emojiFragment.sendMode = i;
        return i;
    }

    public static BaseActivity getActivityForLayoutAdd(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForHeightAdd(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForMarginAdd(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    public static BaseActivity getActivityForBackgroundAdd(EmojiFragment emojiFragment) {
        return emojiFragment.mActivity;
    }

    /**
     * Read by the tab click listener, together with setSelectedTab and getEmojiAdapter, to move
     * the selection between tabs.
     */
    public static int getSelectedTab(EmojiFragment emojiFragment) {
        return emojiFragment.selectedTab;
    }

    public static int setSelectedTab(EmojiFragment emojiFragment, int i) {
        emojiFragment.selectedTab = i;
        return i;
    }

    public static EmojiTabAdapter getEmojiAdapter(EmojiFragment emojiFragment) {
        return emojiFragment.emojiAdapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EmojiLifecycleHelper is driven through static calls mirroring onDestroyView, onPause and
        // onResume, so there is one shared state for all instances.
        EmojiLifecycleHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared after super.onPause, while onResume sets it before super.onResume, so events
        // fired during either base call are still handled.
        resumed = false;
        EmojiLifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        EmojiLifecycleHelper.onResume();
    }

    /**
     * Voice and video calls use the same room id rule and differ only in the permission list (this
     * one also asks for READ_EXTERNAL_STORAGE) and the romtype value, 1 here and 4 for video.
     */
    public final void requestCallPermissions() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // room id is "1024" followed by the session target
                long unique = new BigDecimal("1024" + sessionTarget).longValue();
                EmojiFragment.launchTrtcCall(EmojiFragment.this, unique, sessionTarget, 1);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    public final void requestVideoCallPermission() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                long unique = new BigDecimal("1024" + sessionTarget).longValue();
                EmojiFragment.launchTrtcCall(EmojiFragment.this, unique, sessionTarget, 4);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    /**
     * Asks FriendRepository for a signature for the target user and only then starts
     * TRTCMainActivity, so no call screen opens if that request fails.
     */
    public final void startTrtcCall(long i, String str, int i2) {
        FriendRepository.getInstance().getTencentSign(str, new DataCallback<TencentSignBean>(this, "") {
            @Override
            public void onResult(TencentSignBean bean) {
                Intent intent = new Intent(EmojiFragment.this.getContext(), TRTCMainActivity.class);
                String sign = bean.getSign();
                // TRTC SDKAppID, to be set for the deployment
                intent.putExtra("sdk_app_id", 0);
                intent.putExtra("user_sig", sign);
                // room_id is the value built by the permission callbacks and romtype is the call
                // kind passed in with it.
                intent.putExtra("room_id", i);
                // user_id comes from the returned bean, not from the session target.
                intent.putExtra("user_id", bean.getUid());
                intent.putExtra("app_scene", 0);
                intent.putExtra("custom_capture", false);
                intent.putExtra("romtype", i2);
                EmojiFragment.this.startActivity(intent);
            }
        });
    }

    public void setFriend(Friends friend) {
        this.friend = friend;
    }

    public boolean isKeyboardShowing() {
        return keyboardHelper.isKeyboardShowing();
    }

    /**
     * Only pages 0 and 1 get tab models, so the strip shows two tabs for three pages and the
     * function page is reached only through the emoji-switch listener.
     */
    public void initEmojiTabs() {
        setupEmojiPages();
        for (int i = 0; i < emojiPages.size(); i++) {
            if (i == 0) {
                EmojiTabModel model = new EmojiTabModel();
                model.icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_emotion);
                model.flag = getString(R.string.classics_face);
                model.isSelected = true;
                tabModels.add(model);
            } else if (i == 1) {
                EmojiTabModel model = new EmojiTabModel();
                // The label gets the index appended, giving the other_face string followed by "1".
                model.flag = getString(R.string.other_face) + i;
                model.isSelected = false;
                tabModels.add(model);
            }
        }
        emojiAdapter = new EmojiTabAdapter(mActivity, tabModels);
        mRecyclerviewHorizontal.setHasFixedSize(true);
        mRecyclerviewHorizontal.setAdapter(emojiAdapter);
        // One span with horizontal orientation lays the tabs out in a single row.
        mRecyclerviewHorizontal.setLayoutManager(new GridLayoutManager(getHostActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        emojiAdapter.setOnClickItemListener(new EmojiTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<EmojiTabModel> models) {
                int tempSide = getSelectedTab(EmojiFragment.this);
                // Tapping the tab already selected does nothing; otherwise the old model is
                // cleared, the new one marked, both positions redrawn and the pager jumps to the
                // same index without animation.
                if (position != getSelectedTab(EmojiFragment.this)) {
                    models.get(tempSide).isSelected = false;
                    setSelectedTab(EmojiFragment.this, position);
                    models.get(getSelectedTab(EmojiFragment.this)).isSelected = true;
                    getEmojiAdapter(EmojiFragment.this).notifyItemChanged(tempSide);
                    getEmojiAdapter(EmojiFragment.this).notifyItemChanged(getSelectedTab(EmojiFragment.this));
                    mVpEmotionviewLayout.setCurrentItem(position, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, List<EmojiTabModel> models) {

            }
        });
    }

    public void setSessionTarget(String sessionTarget) {
        this.sessionTarget = sessionTarget;
    }

    @Override
    public boolean needAutoHide() {
        LogUtils.debug("shop", "laallafalse");
        return false;
    }

    /**
     * Resets the input after a send: clearing the text box fires onTextChanged, which shrinks the
     * button and sets sendMode to 0 again, and the tab strip is rebuilt around selectedTab.
     */
    @Override
    public void refreshMessages() {
        sendMode = 0;
        if (mEtConsContent != null && mIvMoreSend != null) {
            mEtConsContent.setText("");
            Drawable mDrawable = ContextCompat.getDrawable(mActivity, R.drawable.common_chat_add);
            mIvMoreSend.setText("");
            mIvMoreSend.setBackgroundDrawable(mDrawable);
            if (tabModels.size() >= 0) {
                for (EmojiTabModel model : tabModels) {
                    model.isSelected = false;
                }
                // When selectedTab is 2 no tab is marked, because the function page has no tab
                // model.
                if (selectedTab < tabModels.size()) tabModels.get(selectedTab).isSelected = true;
                // A full refresh is used because every model may have changed in the loop above.
                emojiAdapter.notifyDataSetChanged();
                mVpEmotionviewLayout.setCurrentItem(selectedTab, false);
            }
        }
    }

    /**
     * Does nothing until setListView supplies a list; otherwise scrolls about 500 ms later on the
     * list's message queue.
     */
    public void scrollToBottom() {
        if (listView != null)
            listView.postDelayed(() -> listView.setSelection(listView.getBottom()), 500);
    }

    public final void requestCameraAndRecord() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Cleared so onActivityResult takes the recorder's returned path instead of a file
                // left from an earlier result.
                cameraFile = null;
                // Starts the recorder by class name through ActivityRouter, so no compile-time
                // reference to it is needed here.
                Intent jumpRecorder = ActivityRouter.getIntent(getActivityForRecord(EmojiFragment.this), "com.fenlatro.app.my.recording.RecordVideo");
                jumpRecorder.putExtra("set_option", 3);
                startActivityForResult(jumpRecorder, REQUEST_RECORD);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    public final void requestStorageForImage() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // The picked URIs come back in onActivityResult under request code 3, the same
                // value passed first here.
                UriUtils.with(EmojiFragment.this).pick(3, 9);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    public final void requestLocationPermission() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(getActivityForLocation(EmojiFragment.this), ChatMapActivity.class), REQUEST_LOCATION);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    public final void requestFilePermission() {
        if (!isFragmentReady()) {
            return;
        }
        mActivity.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(getActivityForVideoFile(EmojiFragment.this), MainFragmentActivity.class), REQUEST_FILE);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                handlePermissionDenied(EmojiFragment.this);
            }
        });
    }

    /**
     * Every permission callback in this class uses this one message on denial.
     */
    public final void showPermissionDeniedMsg() {
        showMsg(R.string.permission_deny);
    }

    /**
     * Returns true unconditionally, so each isFragmentReady guard in this class lets the call
     * through.
     */
    public final boolean isFragmentReady() {
        return true;
    }

    /**
     * Only switches visibility and the mode icon; it does not touch the keyboard, which
     * toggleInputMode handles.
     */
    public final void updateInputViews() {
        if (this.talkMode == 0) {
            this.mBtTalk.setVisibility(View.GONE);
            this.mIvTalkKeyboard.setImageResource(R.drawable.common_chat_voice);
            this.mEtConsContent.setVisibility(View.VISIBLE);
        } else {
            this.mBtTalk.setVisibility(View.VISIBLE);
            this.mIvTalkKeyboard.setImageResource(R.drawable.common_chat_keyboard);
            this.mEtConsContent.setVisibility(View.GONE);
        }
    }

    public final void toggleInputMode() {
        // When NetworkUtil reports type 0, input is re-enabled and talkMode stays as it was.
        if (NetworkUtil.getNetworkType(mActivity.getApplicationContext()) == 0) {
            keyboardHelper.setInputEnabled(true);
            return;
        }
        // Text to voice: input disabled, keyboard hidden, icons swapped and talkMode 1; voice to
        // text: keyboard shown and talkMode 0. updateInputViews runs last in both so views match
        // the new mode.
        if (this.talkMode == 0) {
            keyboardHelper.setInputEnabled(false);
            keyboardHelper.hideKeyboard();

            Drawable mDrawable = ContextCompat.getDrawable(mActivity, R.drawable.common_chat_keyboard);
            mIvTalkKeyboard.setImageDrawable(mDrawable);
            mIvEmojiKeyboard.setImageResource(R.drawable.common_chat_smile);
            this.talkMode = 1;
            updateInputViews();
        } else {
            Drawable mDrawable = ContextCompat.getDrawable(mActivity, R.drawable.common_chat_voice);
            mIvTalkKeyboard.setImageDrawable(mDrawable);
            this.talkMode = 0;
            keyboardHelper.showKeyboard();
            updateInputViews();
        }
    }

    public final void openRedEnvelope() {
        if (isFragmentReady()) {
            // One-to-one chats (type 0) open the single red-envelope screen and all other types
            // the group one, each given the session target.
            if (getChatType() == 0) targetFragment4S(SingleRedEnvelopesFragment.class.getName(), sessionTarget);
            else targetFragment4S(SRedEnvelopesFragment.class.getName(), sessionTarget);
        }
    }

    public final void openTransfer() {
        if (isFragmentReady()) {
            targetFragment4S(TransferSnedFragment.class.getName(), sessionTarget);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode == -1) {
            if (requestCode == REQUEST_RECORD) {
                // This branch only fires when cameraFile was set after requestCameraAndRecord
                // cleared it, and then sends that file as an image.
                if (cameraFile != null && cameraFile.exists()) {
                    if (isFragmentReady()) {
                        sendImage(this.cameraFile.getAbsolutePath());
                        return;
                    }
                    return;
                } else if (isFragmentReady() && data != null) {
                    String filePath = data.getStringExtra("path");
                    String mimeType = data.getStringExtra("mimeType");
                    // The recorder result must carry both a path and a mimeType; only "image" and
                    // "video" are sent, anything else is dropped.
                    if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(mimeType)) {
                        cameraFile = new File(filePath);
                        if (cameraFile != null && cameraFile.exists()) {
                            if ("image".equals(mimeType)) {
                                sendImage(cameraFile.getAbsolutePath());
                                return;
                            } else if ("video".equals(mimeType)) {
                                // Recorded videos are sent with the thumbnail path from the
                                // "thumPath" extra and a fixed duration of 10.
                                sendVideoMessage(getChatType(), sessionTarget, cameraFile.getAbsolutePath(), data.getStringExtra("thumPath"), 10);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                } else {
                    return;
                }
            } else if (requestCode == 3) {
                if (data == null) {
                    return;
                }
                // Each picked URI is handled on its own; an exception is shown as a message and
                // the loop moves on to the next item.
                List<Uri> mSelected = MatisseResults.obtainUris(data);
                for (int i = 0; i < mSelected.size(); i++) {
                    Uri sendfile = mSelected.get(i);
                    try {
                        String mFullImagePath = UriUtils.getPath(sendfile);
                        // Files ending in one of these four video extensions are sent as video
                        // with a thumbnail and duration; everything else is sent as an image.
                        if (FileTypeChecker.matches(mFullImagePath, new String[]{"wmv", "rmvb", "avi", "mp4"})) {
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            Bitmap bitmap;
                            int duration;
                            try {
                                media.setDataSource(mFullImagePath);
                                bitmap = media.getFrameAtTime();
                                String durationText = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                // The duration metadata is in milliseconds and integer division
                                // drops the rest, e.g. "15300" gives 15 seconds; a missing value
                                // falls back to 100.
                                duration = durationText == null ? 100 : (int) (Long.parseLong(durationText) / 1000);
                            } finally {
                                // Released in finally so the retriever is freed even when reading
                                // the frame or duration throws.
                                media.release();
                            }
                            // The first frame is saved to a file and sent as the video thumbnail.
                            String smallFile = FileUploader.saveBitmap(bitmap);
                            Log.d("EmojiFragment", "sendVideo()" + smallFile + ", " + mFullImagePath);
                            sendVideoMessage(getChatType(), sessionTarget, mFullImagePath, smallFile, duration);
                        } else {
                            sendImage(UriUtils.getPath(sendfile));
                        }
                    } catch (Exception e) {
                        showMsg(e.getMessage());
                    }
                }
                return;
            } else if (requestCode == REQUEST_LOCATION) {
                // Both coordinates default to 0.0 when absent and are narrowed to float for
                // sendLocation.
                double latitude = data.getDoubleExtra("latitude", 0.0d);
                double longitude = data.getDoubleExtra("longitude", 0.0d);
                String locationText = data.getStringExtra("city");
                // A missing city extra is treated as a failed lookup and nothing is sent.
                if (locationText == null) {
                    showMsg(R.string.unable_to_get_loaction);
                } else {
                    presenter.sendLocation(getChatType(), sessionTarget, (float) latitude, (float) longitude, locationText);
                    scrollToBottom();
                }
            } else if (requestCode == REQUEST_FILE) {
                // Sends every FileInfo that FileDao.queryAll returns, without reading the Intent;
                // an empty or null result sends nothing.
                List<FileInfo> fileInfos = FileDao.queryAll();
                if (fileInfos != null && fileInfos.size() > 0) {
                    presenter.sendFiles(getChatType(), sessionTarget, fileInfos);
                    scrollToBottom();
                }
            }
        }
    }

    /**
     * Takes the chat type and target as arguments, unlike sendImage, which reads them from the
     * fields.
     */
    public final void sendVideoMessage(int chatType, String sessionTarget1, String videoFile, String videoThumbnail, int duration) {
        presenter.sendVideo2(chatType, sessionTarget1, videoFile, videoThumbnail, duration);
        scrollToBottom();
    }

    public final void sendImage(String file) {
        // Images are always sent with false as the last argument, unlike text, which passes the
        // friend's hidden flag.
        presenter.sendImage(getChatType(), sessionTarget, file, false);
        scrollToBottom();
    }


    /**
     * Request codes matched in onActivityResult; the image picker uses the literal 3, so the four
     * values stay distinct.
     */
    private static final int REQUEST_RECORD = 2;
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_FILE = 4;

    public void onChatEvent(Chat event) {
    }

    public void onGroupInfo(ImGroup event) {
    }
}
