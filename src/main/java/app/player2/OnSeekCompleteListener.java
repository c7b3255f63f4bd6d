/*
 * No-argument callback, registered through PlayerWrapper.setOnSeekCompleteListener.
 */
package app.player2;

public interface OnSeekCompleteListener {

	/**
	 * 方法名称：onSeekComplete 
	 *     
	 * 功能描述：Seek完成
	 */     
	void onSeekComplete();

}
