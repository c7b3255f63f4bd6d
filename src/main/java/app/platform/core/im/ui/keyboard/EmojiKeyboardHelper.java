/*
 * Wires a chat input, an emoji button, a send button and an emotion panel so that the soft
 * keyboard and the panel take turns. All four views must be set through the setters before init(),
 * which installs the listeners and starts with the panel hidden. Focus on the input closes the
 * panel, and the emoji button toggles it.
 */
package app.platform.core.im.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Switches the chat input between the soft keyboard and the emoji panel: the emoji button shows
 * the panel (hiding the keyboard) or the keyboard again.
 */
public class EmojiKeyboardHelper {
    public final Activity activity;
    public final InputMethodManager inputManager;
    public View emotionLayout;
    public View rootView;
    public EditText inputView;
    public View emojiButton;
    public View sendButton;
    public View.OnFocusChangeListener focusListener;
    public OnEmojiSwitchListener emojiSwitchListener;

    /** The send button was tapped: true when it handled the tap (sent text), false to open the panel. */
    public interface OnEmojiSwitchListener {
        boolean onSwitch(View view);
    }

    public EmojiKeyboardHelper(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmojiKeyboardHelper with(Activity activity) {
        return new EmojiKeyboardHelper(activity);
    }

    public void setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setInputView(EditText inputView) {
        this.inputView = inputView;
    }

    public void setEmojiButton(View emojiButton) {
        this.emojiButton = emojiButton;
    }

    public void setSendButton(View sendButton) {
        this.sendButton = sendButton;
    }

    public void setOnEditFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setOnEmojiSwitchListener(OnEmojiSwitchListener listener) {
        this.emojiSwitchListener = listener;
    }

    public void init() {
        emotionLayout.setVisibility(View.GONE);
        // The panel is hidden before the caller's focus listener runs, so that listener already
        // sees it closed.
        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) emotionLayout.setVisibility(View.GONE);
            if (focusListener != null) focusListener.onFocusChange(v, hasFocus);
        });
        emojiButton.setOnClickListener(v -> togglePanel());
        // Unlike the emoji button this only opens the panel and never closes it; with no listener
        // every tap opens it.
        sendButton.setOnClickListener(v -> {
            if (emojiSwitchListener == null || !emojiSwitchListener.onSwitch(v)) {
                hideKeyboard();
                emotionLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void togglePanel() {
        if (emotionLayout.getVisibility() == View.VISIBLE) {
            emotionLayout.setVisibility(View.GONE);
            showKeyboard();
        } else {
            hideKeyboard();
            emotionLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Whether the emoji panel is open. */
    public boolean isKeyboardShowing() {
        // Checks for null so it can be asked before setEmotionLayout, answering false then.
        return emotionLayout != null && emotionLayout.getVisibility() == View.VISIBLE;
    }

    public void setInputEnabled(boolean enabled) {
        // GONE takes the input out of the layout; the emoji and send buttons are left as they are.
        inputView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void hideKeyboard() {
        inputManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    public void showKeyboard() {
        // Focus comes first because showSoftInput needs a focused view; gaining focus also runs
        // the focus listener, which hides the panel.
        inputView.requestFocus();
        inputManager.showSoftInput(inputView, 0);
    }
}
