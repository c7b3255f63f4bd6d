/*
 * No-argument callback, registered through PlayerWrapper.setOnCompletionListener.
 */
package app.player2;

public interface OnCompletionListener {

	/**
	 * 方法名称：onCompletion 
	 *     播放完成。
	 */            
	void onCompletion();

}
