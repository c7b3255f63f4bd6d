/*
 * Extra block of a base result, holding a single nullable Long named now.
 */
package com.fenlatro.video.app.mainui.bean;

public class ExtraResult {
    public Long now;
}
