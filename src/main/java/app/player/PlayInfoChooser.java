/*
 * Holds one quality chooser, picked at construction from the source of the play info, and forwards
 * every query to it unchanged, adding no logic of its own. Queries cover resolving a quality title
 * to a definition or score, reading the current and default quality, picking a PlayInfo by title,
 * encryption flag and priority, and turning a PlayInfo into a URL. The chooser field is public, so
 * it can be replaced after construction, and each call uses whatever it holds at that moment.
 */
package app.player;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import player.quality.FinalQualityChooser;
import player.quality.MtsQualityChooser;

/**
 * 清晰度选择器
 */

public class PlayInfoChooser {

    /**
     * 负责管理清晰度选择的对象
     */
    public IQualityChooser chooser;

    /**
     * 构造函数
     *
     * @param playInfos      可用的PlayInfo
     * @param defaultTitle   默认清晰度
     */
    public PlayInfoChooser(PlayInfoList playInfos, String defaultTitle) {
        // Defaults the source to Saas, which takes the FinalQualityChooser branch of the other
        // constructor.
        this(playInfos, defaultTitle, IQualityChooser.InfoFrom.Saas);
    }

    public PlayInfoChooser(PlayInfoList playInfos, String defaultTitle, IQualityChooser.InfoFrom infofrom) {
        // Only the Mts source selects MtsQualityChooser; every other value, Saas or null included,
        // falls through to FinalQualityChooser.
        if (infofrom == IQualityChooser.InfoFrom.Mts) {
            chooser = new MtsQualityChooser(playInfos, defaultTitle);
        } else {
            chooser = new FinalQualityChooser(playInfos, defaultTitle);
        }
    }

    /**
     * 根据清晰度获取对应的Definition
     */
    public MediaPlayer.Definition getDefinition(String title) {
        return chooser.a(title);
    }


    /**
     * 根据Title，返回清晰度分数
     */
    public double getQualityScore(String title, boolean encrypt) {
        return chooser.b(title, encrypt);
    }

    /**
     * 获得当前清晰度
     *
     * @return 清晰度
     */
    public String getCurrentQuality() {
        return chooser.c();
    }

    /**
     * 获得默认清晰度
     *
     * @return 默认清晰度
     */
    public String getDefaultQuality() {
        return chooser.d();
    }


    /**
     * 根据清晰度，获取对应的PlayInfo，加密优先
     */
    public PlayInfo choosePlayInfo(String title, boolean encrypt) {
        // Fixes the priority at EncryptionNormal; callers that need another priority call
        // choosePlayInfoWithPriority directly.
        return choosePlayInfoWithPriority(title, encrypt, IQualityChooser.ChoosePriority.EncryptionNormal);
    }

    /**
     * 根据清晰度和优先级获取PlayInfo
     *
     * @param title           清晰度
     * @param encrypt         是否加密
     * @param choosePriority 选择优先级
     */
    public final PlayInfo choosePlayInfoWithPriority(String title, boolean encrypt, IQualityChooser.ChoosePriority choosePriority) {
        return chooser.e(title, encrypt, choosePriority);
    }

    /**
     * 获取播放URL
     */
    public String getPlayUrl(PlayInfo playInfo) {
        return chooser.f(playInfo);
    }

}
