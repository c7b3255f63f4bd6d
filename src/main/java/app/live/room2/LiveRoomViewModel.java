/*
 * Exposes the live room screen's actions and routes every outcome into one shared ResultLiveData,
 * where observers tell results apart by key. Requests delegate to the LiveRoomApi singleton; the
 * ID card upload posts its URL itself.
 */
package app.live.room2;

import androidx.lifecycle.MutableLiveData;

import app.core.base.AccountManager;

import com.fenlatro.lives.model.LiveRoomBean;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.ads.FileUploader;
import app.ads.callback.ShareListener;
import app.live.room.api.LiveRoomApi;
import app.live.room.api.LiveRoomResult;
import app.live.room.api.ResultLiveData;

public class LiveRoomViewModel extends BaseViewModel {

    /**
     * Single stream for every request; results of the three fetches and the upload are cached and
     * replayed to observers registered later.
     */
    ResultLiveData<LiveRoomResult> roomLiveData = new ResultLiveData<>();

    public LiveRoomViewModel() {
    }

    public void uploadIdCard(String path) {
        FileUploader.upload(AccountManager.getContext(), "idcard", path, new ShareListener() {
            @Override
            public void onResult(String url) {
                // The uploaded file's URL is cached under the key "upload" with code 1, and is
                // posted only when the listener reports a result.
                roomLiveData.postResult(new LiveRoomResult("upload", 1, url));
            }
        });
    }

    public void createLiveRoom(LiveRoomBean bean) {
        LiveRoomApi.getInstance().createRoom(roomLiveData, bean);
    }

    /**
     * Returned as a MutableLiveData, yet observe calls still reach the override in ResultLiveData.
     */
    public MutableLiveData<LiveRoomResult> getRoomLiveData() {
        return roomLiveData;
    }

    public void fetchProductsInRoom(int page, int type) {
        LiveRoomApi.getInstance().getAddedProducts(roomLiveData, page, type);
    }

    public void fetchLivePlatform() {
        LiveRoomApi.getInstance().getLivePlatform(roomLiveData);
    }

    public void fetchRoomInfo() {
        LiveRoomApi.getInstance().getRoomInfo(roomLiveData);
    }

    public void updateLiveRoom(LiveRoomBean bean) {
        LiveRoomApi.getInstance().updateRoom(roomLiveData, bean);
    }
}
