/*
 * Shows a full-screen bottom dialog where the user types a comment and can switch between the soft
 * keyboard and an emoji panel; the text is handed to an OnSendListener. Setup runs in three steps.
 * onCreateDialog reads the "name" argument as the hint. onCreateView registers a keyboard watcher
 * and calls initViews. onActivityCreated wires the send button and opens the keyboard after 100
 * ms. The state field links the emoji button and the keyboard watcher, and keyboardHeight,
 * measured when the keyboard appears, sizes the emoji panel so it takes the keyboard's place.
 */
package app.ui.input;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenlatro.video.app.mainui.ui.MyEditText;

import app.ads.NetworkUtil;
import app.ads.SoftKeyboardWatcher;
import app.util.LogUtils;
import app.im.ui.panel.input.EmojiInputWatcher;
import app.user.works.EmojiPageFragment;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

/**
 * 评论输入框Dialog
 *
 */
public class CommentInputDialog extends DialogFragment {
    private MyEditText input;
    private View fragmentContainer;
    private View emojiButton;
    /**
     * 发送按钮
     */
    private View sendView;
    private String hint;
    //一个简单的接口，用于输入的内容回调给Activity
    public interface OnSendListener {
        void onSend(String comment);
    }
    private OnSendListener sendListener;
    private EmojiPageFragment emojiFragment;
    //键盘的高度
    private int keyboardHeight = 500;
    //表情viewpaper的状态
    private int state = 0;



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new FullScreenDialog(getContext(),StyleIds.BottomSheetEdit);
        // Runs before onCreateView, so hint is set by the time initViews applies it.
        // getArguments() is dereferenced directly, so the dialog must be given an arguments Bundle
        // before it is shown.
        initArguments();
        initData();
        return dialog;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, is ignored. HIDE_NOT_ALWAYS asks
        // the system to hide the keyboard unless it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化 参数
     */
    private void initArguments() {
        hint = getArguments().getString("name");
    }


    /**
     * 初始化控件
     */
    private void initViews(View view) {
        input = (MyEditText) view.findViewById(ViewIds.commentEdit);
        fragmentContainer = view.findViewById(ViewIds.fragment_container);
        emojiButton = view.findViewById(ViewIds.biaoqing);
        //设置提示语
        input.setHint(hint);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME send action is handled; returning false for other actions leaves
                // them to the EditText's default handling. The text is trimmed, so input of only
                // spaces counts as empty and shows a toast instead of sending.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String commentStr = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(commentStr)) {
                        //输入内容回调给Activity
                        input.setText("");
                        sendListener.onSend(commentStr);
                        dismiss();
                    } else {
                        Toast.makeText(getContext(),"请输入内容！",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    return true;
                }
                return false;
            }

        });

        emojiButton.setOnClickListener(v -> {
            // Toggles the panel. If it is visible, it is hidden, the keyboard is brought back and
            // state returns to 0. Otherwise state is set to 2 before the keyboard is hidden, so
            // the keyboard-hidden callback in onCreateView opens the panel instead of dismissing.
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                fragmentContainer.setVisibility(View.GONE);
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
                state = 0;
            } else {
                state = 2;
                input.clearFocus();
                hideKeyboard(input.getWindowToken());
            }
        });
        // The emoji page is added as a child fragment into the panel container.
        // commitAllowingStateLoss avoids an exception if this runs after the host has saved its
        // state, at the cost of the transaction not being restored.
        emojiFragment = new EmojiPageFragment();
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        transaction.add(ViewIds.fragment_container, emojiFragment);
        transaction.commitAllowingStateLoss();
        sendView = view.findViewById(ViewIds.sendImg);
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }

        // The watcher is obtained per activity and attached to the input with the argument 50; its
        // text listener is an empty callback.
        EmojiInputWatcher emojiWatcher = EmojiInputWatcher.getInstance(requireActivity());
        emojiWatcher.watch(input, 50);
        emojiWatcher.setListener(text -> {});

    }

    private void initData() {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the IME send action, this path does not trim, so a comment of only spaces is sent
        // as typed. Both paths clear the field, call sendListener, then dismiss.
        sendView.setOnClickListener(v -> {
            String commentStr = input.getText().toString();
            if (!TextUtils.isEmpty(commentStr)) {
                //输入内容回调给Activity
                input.setText("");
                sendListener.onSend(commentStr);
                dismiss();
            } else {
                Toast.makeText(getContext(),"请输入内容！",Toast.LENGTH_SHORT).show();
                return;
            }

        });
        input.setBackListener(new MyEditText.BackListener() {
            @Override
            public void onBackPressed(TextView file) {

            }
        });
        // Delayed 100 ms so focus and showSoftInput run after the dialog window is on screen; a
        // request made before the window has focus can be ignored by the input method.
        input.postDelayed(new Runnable() {
            @Override
            public void run() {
                input.requestFocus();
                input.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
            }
        }, 100);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.layout_input_bottom, container, false);
        keyboardHeight = NetworkUtil.getNavBarHeight(requireActivity());
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(requireActivity());
        // The watcher is bound to the activity, not to the dialog's own window.
        softKeyboardWatcher.bindKeyboardListener(requireActivity(), new SoftKeyboardWatcher.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                //键盘弹出时
                fragmentContainer.setVisibility(View.GONE);
                // Recording the height here lets a later switch to emoji mode open a panel of the
                // same height as the keyboard.
                CommentInputDialog.this.keyboardHeight = keyboardHeight;
                LogUtils.debug("logN",CommentInputDialog.this.keyboardHeight+"显示软键盘高度");
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                //键盘收起时

                if (state == 2) {
                    //显示表情面板
                    fragmentContainer.getLayoutParams().height = CommentInputDialog.this.keyboardHeight;
                    // The height is written into the existing LayoutParams before the panel turns
                    // visible; the visibility change requests a layout, so the new height is used
                    // on that pass.
                    fragmentContainer.setVisibility(View.VISIBLE);
                } else {
                    // In keyboard mode (state 0), closing the keyboard, for example with back,
                    // closes the whole dialog.
                    dismiss();
                }

            }
        });
        // initViews also adds the emoji child fragment, so it runs once per created view.
        initViews(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * 设置发送回调，让外部能够监听输入内容
     *
     */
    public void setSendListener(OnSendListener sendListener) {
        // Must be set before the user sends, because both send paths call sendListener without a
        // null check.
        this.sendListener = sendListener;
    }


}
