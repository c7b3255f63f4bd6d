/*
 * Forwards outgoing chat content to the FriendRepository singleton, with one repository call per
 * message. sendFiles holds the only routing logic: each selected entry is sent, in list order, as
 * an image, as a video with a generated thumbnail, or as a generic file. Only sendFile uses the
 * view, for a refresh and for the block text; detach releases the view.
 */
package app.im.ui.panel;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.fenlatro.app.qq_file.bean.FileInfo;

import app.ads.FileUploader;
import app.util.LogUtils;
import app.files.util.FileTypeChecker;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.StringRes;

import java.util.List;

public class FileSendPresenterImpl implements FileSendPresenter {
    public FileSendView view;
    public FriendRepository dataManager;
    private static final String TAG = "SendPresenter";
    /**
     * Registers itself with the view before it fetches the repository.
     */
    public FileSendPresenterImpl(FileSendView view) {
        this.view = view;
        this.view.setPresenter(this);
        dataManager = FriendRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // sendFile dereferences the view, both directly and through getHostActivity, so it may
        // only be called before this point.
        view = null;
    }

    @Override
    public void sendImage(int chatType, String toId, String filePath, boolean isHideBlock) {
        LogUtils.debug(TAG, filePath);
        dataManager.sendImageMessage(chatType, toId, filePath, isHideBlock);
    }

    @Override
    public void sendLocation(int chatType, String toId, float locationLat, float locationLng, String sendType) {
         dataManager.sendLocationMessage(chatType, toId, locationLat, locationLng, sendType);
    }

    /**
     * The last argument is passed to the repository's voice call as the voice length.
     */
    @Override
    public void sendVoice(int chatType, String toId, String filePath, int speexVoiceLength) {
         dataManager.sendVoiceMessage(chatType, toId, filePath, speexVoiceLength);
    }


    /**
     * Sends filePath as the body of a text message and refreshes the view. Only after that, and
     * only when isHideBlock is set, it sends a block message whose text is the localised im_block
     * string.
     */
    @Override
    public void sendFile(int chatType, String toId, String filePath, boolean isHideBlock) {
        LogUtils.debug(TAG, toId);
        dataManager.sendTextMessage(chatType, toId, filePath);
        view.refreshMessages();
        if(isHideBlock)
            dataManager.sendBlockMessage(chatType, toId, view.getHostActivity().getString(StringRes.im_block));
    }

    /**
     * Not part of the interface; sendFiles calls it for every entry that is neither a photo nor a
     * recognised video.
     */
    public void sendGenericFile(int chatType, String toId, String filePath) {
        dataManager.sendGenericFileMessage(chatType, toId, filePath);
    }

    /**
     * Entries are sent one at a time in list order; an empty list sends nothing.
     */
    @Override
    public void sendFiles(int chatType, String toId, List<FileInfo> selectedFiles) {
        for (int i = 0; i < selectedFiles.size(); i++) {
            final FileInfo fileInfo = selectedFiles.get(i);
            if (fileInfo.isPhoto){
                // Photos are always sent with isHideBlock set to true.
                sendImage(chatType, toId, fileInfo.getFilePath(), true);
            } else {
                // The extension checks run in order, but every branch except the video one ends in
                // sendGenericFile, as does the final else. So only photos and wmv, rmvb, avi or
                // mp4 files are treated differently.
                if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"mp3"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(
                        fileInfo.getFilePath(), new String[]{"wmv", "rmvb", "avi", "mp4"})) {
                    // The thumbnail is a representative frame chosen by the retriever. A failure
                    // to release the retriever is only logged, so the send still goes ahead.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(fileInfo.getFilePath());
                    Bitmap bitmap = mmr.getFrameAtTime();
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        Log.w(TAG, "release()", e);
                    }
                    String thumbnail = FileUploader.encodeThumbnail(bitmap);
                    Log.d(TAG, "sendVideo()" + thumbnail + ", " + fileInfo.getFilePath());
                    // The file size, narrowed to int, is passed as the videoLength argument.
                    sendVideo2(chatType, toId, fileInfo.getFilePath(), thumbnail, (int) fileInfo.getFileSize());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"wav", "aac", "amr"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"doc", "docx", "dot"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"xls"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"pdf"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"ppt", "pptx"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"txt"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"zip"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else if (FileTypeChecker.matches(fileInfo.getFilePath(), new String[]{"apk"})) {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                } else {
                    sendGenericFile(chatType, toId, fileInfo.getFilePath());
                }
            }
        }
    }

    /**
     * Passes its arguments unchanged to the repository's video message call.
     */
    @Override
    public void sendVideo2(int chatType, String toId, String filePath, String customThumbnail, int videoLength) {

         dataManager.sendVideoMessage(chatType, toId, filePath, customThumbnail, videoLength);
    }

}
