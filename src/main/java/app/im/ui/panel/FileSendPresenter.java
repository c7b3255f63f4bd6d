/*
 * Presenter contract for sending images, locations, voice, files and video to a chat identified by
 * its chat type and target id.
 */
package app.im.ui.panel;

import com.fenlatro.app.qq_file.bean.FileInfo;

import app.base.mvp.BasePresenter;

import java.util.List;

public interface FileSendPresenter extends BasePresenter {
    void sendImage(int chatType, String toId, String filePath, boolean isHideBlock);

    void sendLocation(int chatType, String toId, float locationLat, float locationLng, String sendType);

    void sendVoice(int chatType, String toId, String filePath, int sendType);


    void sendFile(int chatType, String toId, String filePath, boolean isHideBlock);

    /**
     * The implementation sends photos as images, recognised videos as video with a thumbnail, and
     * everything else as generic files.
     */
    void sendFiles(int chatType, String toId, List<FileInfo> selectedPhotosAndFiles);

    void sendVideo2(int chatType, String toId, String filePath, String customThumbnail, int videoLength);

}
