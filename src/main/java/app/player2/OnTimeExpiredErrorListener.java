/*
 * No-argument callback, registered through PlayerWrapper.setOnTimeExpiredErrorListener.
 */
package app.player2;

public interface OnTimeExpiredErrorListener {

	/**
	 * 方法名称：onTimeExpiredError 
	 *    
	 * 功能描述：过期错误。 
	 */              
	void onTimeExpiredError();

}
