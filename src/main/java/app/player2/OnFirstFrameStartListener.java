package app.player2;

/**
 * 首帧显示监听
 */
public interface OnFirstFrameStartListener {

	/**
	 * 首帧回调接囗
	 */
    void onFirstFrameStart();
}
