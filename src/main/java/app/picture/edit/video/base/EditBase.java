/*
 * Holds one Callback that reports generation progress, completion with a code and message, or
 * cancellation.
 */
package app.picture.edit.video.base;

public class EditBase {
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onGenerateCanceled();

        void onGenerateProgress(float progress);

        void onGenerateComplete(int retCode, String descMsg);
    }
}
