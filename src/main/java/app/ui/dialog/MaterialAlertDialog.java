/*
 * Shows a material-style alert with a title, a message and up to three buttons, with labels,
 * visibility and the click listener all kept in public fields. The constructor creates the Dialog
 * and the inflater. On each call, show inflates the layout once, looks the views up again and
 * reapplies text, listeners and visibility from the current fields, then sets the content and
 * shows the dialog. The setters that touch views change them right away only after a first show;
 * before that they only set fields that show reads later.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obsatro.app.R;

public class MaterialAlertDialog {

    /**
     * With these defaults, a fresh instance shows the positive and negative buttons and hides the
     * neutral one.
     */
    public boolean positiveVisible = true;

    public boolean negativeVisible = true;

    public boolean neutralVisible = false;

    public String positiveText;

    public String negativeText;

    public String neutralText;

    public LayoutInflater inflater;

    public TextView titleView;

    public String title;

    public TextView messageView;

    /**
     * The constructor sets only spannableMessage, so this stays null unless assigned directly.
     */
    public String message;

    public Button positiveButton;

    public Button negativeButton;

    public Button neutralButton;

    public OnDialogButtonClickListener listener;

    public View contentView;

    public Dialog dialog;

    public SpannableString spannableMessage;

    public MaterialAlertDialog(Context context, String title, SpannableString message) {
        this.title = title;
        this.spannableMessage = message;
        dialog = new Dialog(context, R.style.dialogDim);
        // Requesting a window feature must happen before content is set, and content is set later,
        // in show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setNegativeVisible(boolean visible) {
        negativeVisible = visible;
        if (negativeButton != null) {
            negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        }
    }
    public void setPositiveText(String text) {
        positiveText = text;
        // Empty text is stored but not applied to a live button, so the button keeps its previous
        // label.
        if (positiveButton != null && !TextUtils.isEmpty(text)) {
            positiveButton.setText(text);
        }
    }

    public void show() {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.material_alert_dialog, null);
        }
        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.content);
        positiveButton = contentView.findViewById(R.id.positive_btn);
        negativeButton = contentView.findViewById(R.id.negative_btn);
        neutralButton = contentView.findViewById(R.id.neutral_btn);

        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            }
            // When both messages are set, the spannable one wins because it is applied second.
            if (!TextUtils.isEmpty(spannableMessage)) {
                messageView.setText(spannableMessage);
            }
        }

        if (positiveButton != null) {
            // None of the buttons dismisses the dialog itself, so a listener has to call dismiss
            // to close it.
            positiveButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            });
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
            }
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            });
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
            }
        }

        if (neutralButton != null) {
            neutralButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNeutralClick();
                }
            });
            if (!TextUtils.isEmpty(neutralText)) {
                neutralButton.setText(neutralText);
            }
        }
        // These calls sit outside the null guards above, so the layout must contain all three
        // buttons.
        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        neutralButton.setVisibility(neutralVisible ? View.VISIBLE : View.GONE);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public void setOnBtnClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();

        void onNeutralClick();
    }

}
