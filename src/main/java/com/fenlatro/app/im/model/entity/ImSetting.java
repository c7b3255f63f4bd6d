package com.fenlatro.app.im.model.entity;

/**
 * IM settings of an account. Flags hold 1 for on and 0 for off; the do-not-disturb range is active
 * while disturbPattern is 1, its ends are seconds since midnight.
 */
public class ImSetting {
    public int rNotice = 1;
    public int voiceAvailable = 1;
    public int vibrateAvailable = 1;
    public int disturbPattern;
    public long beginTime;
    public long endTime;
    public int strangerBlocked;
    /** The chat page's switches: the enter key sends, voice plays through the earpiece. */
    public int enterSend;
    public int earpiece;
    /** Conversations (a user's or a group's id) whose messages raise no notification. */
    public java.util.Set<String> muted = new java.util.HashSet<>();

    public boolean isNoticeEnabled() {
        return rNotice == 1;
    }

    public boolean isVoiceEnabled() {
        return voiceAvailable == 1;
    }

    public boolean isVibrateEnabled() {
        return vibrateAvailable == 1;
    }

    public boolean isDisturbEnabled() {
        return disturbPattern == 1;
    }

    public long[] getDisturbTimes() {
        return new long[]{beginTime, endTime};
    }

    public boolean isStrangerBlocked() {
        return strangerBlocked == 1;
    }

    public boolean isMuted(String conversationId) {
        return muted.contains(conversationId);
    }
}
