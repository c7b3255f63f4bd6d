/*
 * Wraps a VideoShowList as a ShareDialog.ShareCallback; the class itself defines nothing beyond
 * storing the list.
 */
package app.video.showlist;

import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.ui.input.ShareDialog;

public final class VideoShowItemSecond implements ShareDialog.ShareCallback {

    public final VideoShowList videoShowList;

    public VideoShowItemSecond(VideoShowList videoShowList) {

        this.videoShowList = videoShowList;
    }
}
