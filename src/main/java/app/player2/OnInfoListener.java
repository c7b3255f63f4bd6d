package app.player2;

/**
 * Registered through PlayerWrapper.setOnInfoListener; what and extra are plain ints.
 */
public interface OnInfoListener {

	/**
	 * 方法名称：onInfo 
	 *    
	 * 功能描述：播放器信息提示
	 * @param what 提示类型。  
	 * @param extra 提示详情。  
	 */        
	void onInfo(int what, int extra);

}
