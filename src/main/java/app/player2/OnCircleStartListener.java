package app.player2;

/**
 * 循环播放周期开始的接口
 */
public interface OnCircleStartListener {

	/**
	 * 循环播放周期开始
	 */
	public void onCircleStart();

}
