package app.player2;

/**
 * 重播回调接口
 */
public interface OnRePlayListener {

    /**
     * 重播
     */
    void onRePlay();
    
}
