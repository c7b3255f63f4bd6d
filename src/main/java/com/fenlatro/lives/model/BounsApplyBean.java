/*
 * Holds one record and maps its numeric status to a colour resource and a string resource. Both
 * switches use the same cases, so the colour and the text always agree for a given status.
 */
package com.fenlatro.lives.model;

import app.ui.ids.ColorResources;
import app.ui.ids.StringRes;

public class BounsApplyBean {



    public int status;
    public String id;
    public long c_time;
    public String pct_new;
    public String remark;
    public long w_time;

    public int getStatusColor() {
        switch (status) {
            case 0:
                return ColorResources.live_apply_ing;
            case 1:
                return ColorResources.live_apply_success;
            case 2:
                return ColorResources.live_apply_fail;
            // Any status other than 0, 1 or 2 falls back to the same resources as 0; for example,
            // status 5 displays exactly like status 0.
            default:
                return ColorResources.live_apply_ing;

        }
    }

    public int getStatusNameStrid() {
        switch (status) {
            case 0:
                return StringRes.live_apply_ing;
            case 1:
                return StringRes.live_apply_success;
            case 2:
                return StringRes.live_apply_fail;
            default:
                return StringRes.live_apply_ing;

        }
    }
}
