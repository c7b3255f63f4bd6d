/*
 * Listener handed a byte array and an int size through onPcmData.
 */
package app.media;

public interface OnPcmDataCallback {
    void onPcmData(byte[] data, int size);
}
