/*
 * Picks the IM host, the live-service host and a region string for each environment constant.
 * getIMHost and getLvbHost switch on mEnvRank, so rank 4 returns whatever setIMHost and setLvbHost
 * stored, or null before they are called. Enum constants are process-wide singletons, so these
 * hosts and the static sUseSSL flag are shared by every caller.
 */
package com.alivc.live.base;

/**
 * Live接口调用环境 如：线上环境，日常环境，预发环境
 */
public enum  AlivcLiveEnvironment {
    /**
     * 上海region 上海环境 调用通畅业务接口
     */
    ENV_SHANGHAI(0,""),
    ENV_SINGAPORE(1,""),
    /**
     * region="daily" 日常环境 调用此环境接口可能存在调用失败、受限等问题
     */
    ENV_DAILY(2,"daily"),
    /**
     * 预发环境 调用此环境接口可能存在调用失败、受限等问题
     */
    ENV_PRE(3,""),

    /**
     * 用户自定义环境，可自定义IM与LVB的域名
     */
    ENV_USERDEFINE(4,"");
    private AlivcLiveEnvironment(int rank, String region) {
        mEnvRank = rank;
        mEnvRegion = region;
    }

    public int mEnvRank ;
    public String mEnvRegion;
    public String mIMHost;
    public String mLvbHost;
    /**
     * Read only by getLvbHost's last branch, so it affects rank 0 and any rank outside 1 to 4.
     */
    public static boolean sUseSSL = true;

    public String getIMHost(){
        if(mEnvRank == 1){
            return "";
        }else if(mEnvRank == 2){
            return "";
        }else if(mEnvRank == 3){
            return "";
        }else if(mEnvRank == 4){
            return mIMHost;
        }else{
            return "";
        }
    }

    public String getLvbHost(){
        if(mEnvRank == 1){
            return "https://live.ap-southeast-1.aliyuncs.com";
        }else if(mEnvRank == 2){
            return "http://203.0.113.10" ;
        }else if(mEnvRank == 3){
            return "http://203.0.113.11";
        }else if(mEnvRank == 4){
            return mLvbHost;
        }else if(sUseSSL){
            return "https://live.aliyuncs.com";
        }else{
            return "http://live.aliyuncs.com";
        }
    }

    public String getRegion() {
        return mEnvRegion;
    }

    public static void setUseSSL(boolean useSSL) {
        sUseSSL = useSSL;
    }

    /**
     * Returns this so calls chain; other constants store the value, but their getters ignore it.
     */
    public AlivcLiveEnvironment setIMHost(String host) {
        mIMHost = host;
        return this;
    }

    public AlivcLiveEnvironment setLvbHost(String host) {
        mLvbHost = host;
        return this;
    }
}
