// Stand-in for the Aliyun VOD SDK's local-source bean.
package com.aliyun.vodplayer.core.requestflow.localSource.bean;

public class LocalMediaInfo {
    public String url;
    public String format;
    public int duration;
    public String coverPath;
    public String title;
    public int width;
}
