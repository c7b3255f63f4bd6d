/*
 * Streamer wallet data: a list of WalletInfo rows, an is_live int, several earnings figures kept
 * as strings, and bonus_pct_sum with its string form, a status int and a long id.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

/**
 * 主播的钱包展示
 */
public class LiveWalletBean {

    public List<WalletInfo> wallets;
    public int is_live;
    //过去24小时的总收益
    public String bonus_day;
    //累计收益
    public String bonus_pct;
    //本场直播礼物收益
    public String bonus_gift;
    // 本场直播口令红包收益
    public String bonus_candys;
    // 本场直播赛币收益
    public String bonus_liveproduct;
    public int bonus_pct_sum;
    public String bonus_pct_sum_str;
    public int bonus_pct_new_status;
    public long bonus_pct_new_id;

    /**
     * One wallet row, with name, field and balance as strings and recharge and takecash as ints.
     */
    public static class WalletInfo {
        public String name;
        public String field;
        public String balance;
        public int recharge;
        public int takecash;
    }
}
