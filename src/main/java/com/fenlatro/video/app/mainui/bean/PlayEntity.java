/*
 * A uri string paired with a list of URL strings.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class PlayEntity {
    public String uri;
    public List<String> url_list;
}
