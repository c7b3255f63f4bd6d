package app.player2;

/**
 * msg carries text alongside the two integer codes.
 */
public interface OnErrorListener {

	/**
	 * 方法名称：onError 
	 *    
	 * 功能描述：播放出错。 
	 * @param what 错误类型。 
	 * @param extra　 错误详情。  
	 */          
	void onError(int what, int extra, String msg);

}
