package app.player2;

/**
 * Receives the new video width and height as plain ints.
 */
public interface OnVideoSizeChangedListener {

	/**
	 * 视频分辨率改变
	 * @param width
	 * @param height
	 */
	void onVideoSizeChanged(int width, int height);

}
