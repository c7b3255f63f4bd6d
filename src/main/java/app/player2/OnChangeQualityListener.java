package app.player2;

import app.ui.ids.StringRes;

/**
 * 视频源切换的监听回调接口
 */
public interface OnChangeQualityListener {

    /**
     * 当前播放对象为空，或者处于不可用的状态
     */
    public int NO_MEDIAPLAYER_MESSAGE = StringRes.alivc_no_mediaplayer;

    /**
     * 相同的源不能进行切换
     */
    public int CANNOT_CHANGE_QUALITY_MESSAGE = StringRes.alivc_cannot_change_quality;
    
    
    /**
     * 设置源成功
     */
    public void onQualityChanged(String quality);
    
    /**
     * 设置源失败 
     */
    public void onChangeQualityError(int code, String msg);
}
