/*
 * No-argument callback, registered through PlayerWrapper.setOnPreparedListener.
 */
package app.player2;

public interface OnPreparedListener {

	/**
	 * 方法名称：onPrepared 
	 *     
	 * 功能描述：设置播放资源成功
	 */      
	void onPrepared();

}
