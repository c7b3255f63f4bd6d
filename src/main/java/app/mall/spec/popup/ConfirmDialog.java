/*
 * Two-button confirmation dialog inflated from dialog_confirm. The setters store text in fields,
 * and onCreate applies it, so the confirm, negative and extra texts must be set before the dialog
 * is first shown. Only setMessage also updates a view that is already built. Without a listener,
 * each button just dismisses.
 */
package app.mall.spec.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obsatro.app.R;

/** Message with a No and a Yes button; the listener decides what each does (and dismisses). */
public class ConfirmDialog extends Dialog {
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence negativeText;
    private CharSequence extraText;
    private ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void Yes();

        void No();
    }

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView title = findViewById(R.id.confirm_dialog_title);
        // The title view is made visible only when extra text was given; otherwise it keeps the
        // layout's own visibility.
        if (extraText != null) {
            title.setText(extraText);
            title.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.confirm_dialog_message)).setText(message);
        TextView no = findViewById(R.id.confirm_dialog_no);
        TextView yes = findViewById(R.id.confirm_dialog_yes);
        if (negativeText != null) no.setText(negativeText);
        if (confirmText != null) yes.setText(confirmText);
        no.setOnClickListener(v -> {
            // With a listener set, dismissing is left to it: the dialog stays open unless No or
            // Yes calls dismiss.
            if (listener != null) listener.No(); else dismiss();
        });
        yes.setOnClickListener(v -> {
            if (listener != null) listener.Yes(); else dismiss();
        });
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        TextView view = findViewById(R.id.confirm_dialog_message);
        // A null view means the content is not set yet, and onCreate then applies the stored
        // message.
        if (view != null) view.setText(message);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setExtraText(String text) {
        extraText = text;
    }
}
