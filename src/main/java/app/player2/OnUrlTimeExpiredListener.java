/*
 * Callback given the old vid and URL strings, registered via
 * PlayerWrapper.setOnUrlTimeExpiredListener.
 */
package app.player2;

public interface OnUrlTimeExpiredListener {
	
	/**
	 * 方法名称：onUrlTimeExpired 
	 *    
	 * 功能描述：URL过期
	 */      
	void onUrlTimeExpired(String oldVid, String oldUrl);

}
