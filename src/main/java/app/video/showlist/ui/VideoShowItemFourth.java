/*
 * Wraps a VideoShowList as a ShareDialog.ShareCallback; the class itself defines nothing beyond
 * storing that list.
 */
package app.video.showlist.ui;

import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.ui.input.ShareDialog;

public final class VideoShowItemFourth implements ShareDialog.ShareCallback {


    public final VideoShowList videoShowList;

    public VideoShowItemFourth(VideoShowList videoShowList) {

        this.videoShowList = videoShowList;
    }
}
