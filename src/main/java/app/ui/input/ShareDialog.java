/*
 * Bottom-sheet dialog offering share targets for one item, identified by the "id" and "type"
 * arguments that newInstance packs. When the view is created, it reads those arguments, builds a
 * progress dialog and a UserVideoViewModel, starts an asynchronous request for share data and
 * wires the target buttons. The response is parsed into shareData on the main thread. Each share
 * button builds a new SharePopup from whatever shareData holds at the moment it is tapped.
 */
package app.ui.input;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.share.bean.ShareData;

import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.LogUtils;
import app.ads.callback.ShareListener;
import app.share.ShareDataRepository;
import app.mall.spec.popup.SharePopup;
import app.data.observer.ApiObserver;
import app.live.viewmodel2.UserVideoViewModel;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.TreeMap;

/**
 * 分享Dialog
 */
public class ShareDialog extends BottomSheetDialogFragment {
    private ImageView collectImage;
    private UserVideoViewModel viewModel;
    private ProgressDialog progressDialog;

    private ShareData shareData;
    private String id;
    private String type;


    public interface ShareCallback{
    }

    /**
     * Create instances through this factory, because onCreateView reads "id" and "type" from the
     * arguments Bundle and dereferences it directly.
     */
    public static ShareDialog newInstance(String id,String type) {

        Bundle args = new Bundle();

        ShareDialog fragment = new ShareDialog();
        args.putString("id", id);
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // Uses the FullScreenDialog constructor without a style argument.
        Dialog dialog = new FullScreenDialog(context);
        getContext();
        return dialog;
    }

    /**
     * 分享到指定平台
     * @param platform 平台
     */
    public void shareToPlatform(int platform) {
        // A new SharePopup is created on each call from the current shareData, and the platform
        // code is passed through unchanged.
        SharePopup popup = new SharePopup(getContext(), shareData);
        popup.shareToPlatform(platform);

    }

    /**
     * 分享到应用内渠道
     * @param channel 渠道
     */
    public void shareToChannel(int channel) {
        SharePopup popup = new SharePopup(getContext(), shareData);
        popup.shareToChannel(channel);
    }
    /**
     * 分享链接
     *
     */
    public void shareLink() {
        // Shows the popup itself instead of sharing to a fixed target.
        SharePopup popup = new SharePopup(getContext(), shareData);
        popup.show();
    }

    /**
     * 加载分享数据
     */
    private void loadShareData() {
        final Gson gson = new Gson();
        final ShareDataRepository repository = new ShareDataRepository();
        // The TreeMap keeps the request parameters sorted by key, so "target" comes before "type".
        final Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("target",id);
        // observeOn moves the callbacks to the main thread, where shareData is also read by the
        // click handlers. ApiObserver receives this fragment's context and a null second argument.
        repository.getShareData(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(getContext(),null) {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Only status 1 is accepted. The payload is serialized back to JSON and parsed as
                // ShareData, which turns whatever type getData returns into the typed bean. Any
                // other status leaves shareData unchanged.
                if(entity.getStatus()==1){
                    LogUtils.debug("zgzl",new Gson().toJson(entity.getData()));
                    shareData = gson.fromJson(gson.toJson(entity.getData()), ShareData.class);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to ApiObserver's own handling, and shareData keeps its previous value.
                super.onError(e);
            }
        });
    }

    private void initViews(View root) {
        // The root fills the width and wraps its content in height.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView closeView = (TextView) root.findViewById(ViewIds.closeImgsss);
        closeView.setOnClickListener(v->{
            //取消
            dismiss();
        });
        //微信好友
        View chatView = root.findViewById(ViewIds.rl_chat);
        //朋友圈
        View friendView = root.findViewById(ViewIds.rl_frend);
        //qq 空间
        View zoneView = root.findViewById(ViewIds.rl_qzong);
        //qq好友
        View qqView = root.findViewById(ViewIds.rl_qq);
        //复制链接
        View copyView = root.findViewById(ViewIds.rl_copy);
        //站内收藏
        View collectView = root.findViewById(ViewIds.rl_collect);
        //应用内下载
        View loadView = root.findViewById(ViewIds.rl_loadd);
        //转发给朋友
        View sendFriendView = root.findViewById(ViewIds.rl_friend);
        collectImage = (ImageView)root.findViewById(ViewIds.collecImag);
        // The channel and platform codes in these handlers are forwarded to SharePopup as they
        // are.
        chatView.setOnClickListener(v->{
            //分享到微信好友
            shareToChannel(3);
        });

        friendView.setOnClickListener(v->{
            //分享朋友圈
            shareToChannel(4);
        });
        zoneView.setOnClickListener(v->{
            shareToPlatform(2);
        });

        qqView.setOnClickListener(v->{
            shareToPlatform(1);
        });

        sendFriendView.setOnClickListener(v->{
            shareLink();
        });

        copyView.setOnClickListener(v->{
        });
        collectView.setOnClickListener(v->{
        });

        loadView.setOnClickListener(v->{
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_NOTHING keeps the window from resizing or panning when a keyboard appears over
        // it.
        requireDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_share, container, false);
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //数据处理层
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserVideoViewModel.class);
        viewModel.attach(this);
        // The request starts before initViews; its result only fills shareData, which the buttons
        // read when tapped, so this order does not affect the buttons.
        loadShareData();
        initViews(view);
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void setListener(ShareListener listener) {

    }

    public void setCallback(ShareCallback callback) {
    }
}
