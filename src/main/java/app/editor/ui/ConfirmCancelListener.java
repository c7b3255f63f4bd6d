/*
 * Declares two callbacks, one for confirm and one for cancel.
 */
package app.editor.ui;

public interface ConfirmCancelListener {
    void onConfirm();
    void onCancel();
}
