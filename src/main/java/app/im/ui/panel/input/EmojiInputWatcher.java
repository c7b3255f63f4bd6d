package app.im.ui.panel.input;

import android.content.Context;
import android.text.Editable;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Puts the emoji code tapped in an emoji grid into the input being watched, at the cursor, as
 * long as the text stays within the watched length, and reports the new text.
 */
public class EmojiInputWatcher {
    public static EmojiInputWatcher instance;
    public EditText input;
    public int maxLength;
    public Listener listener;

    public static synchronized EmojiInputWatcher getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiInputWatcher();
        }
        return instance;
    }

    public void watch(EditText input, int maxLength) {
        this.input = input;
        this.maxLength = maxLength;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public AdapterView.OnItemClickListener createItemClickListener(int emojiType) {
        return (parent, view, position, id) -> {
            if (input == null) {
                return;
            }
            String code = String.valueOf(parent.getItemAtPosition(position));
            Editable text = input.getText();
            if (maxLength > 0 && text.length() + code.length() > maxLength) {
                return;
            }
            text.insert(Math.max(input.getSelectionStart(), 0), code);
            if (listener != null) {
                listener.onTextChanged(text.toString());
            }
        };
    }

    public interface Listener {
        void onTextChanged(String text);
    }
}
