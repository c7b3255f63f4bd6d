package app.player2;

/**
 * PCM数据回调接口
 */
public interface OnPcmDataListener {

    /**
     * PCM数据回调
     */
    public void onPcmData(byte[] pcmData, int size);
}
