package com.fenlatro.lives.model;

/**
 * Class Note:
 *
 * 直播间关注曲线图使用的实体
 */

public class LiveChart {
    /**
     * The Debug strings are separate from the long values. Nothing here keeps them in step.
     */
    public String timeMinsDebug; //调试输入时间
    public long timeMins ; //每3分钟统计类别
    public String timeDateDebug;
    public long timeDate; //每一天的时间戳
}
