/*
 * Shows the user's recent conversations with a live search and lets them pick where a pending
 * forward payload goes. getBundleData turns the incoming parameter (a chat message, a Share2Con, a
 * two-string list or a JSON string) into a ForwardData stored in the ThreadLocalForward singleton.
 * onResume stores it again, and onDestroyView clears it. initViews builds both adapters over lists
 * it also hands to a ForwardDataLoader, then asks the presenter to load, and refreshList redraws
 * whichever adapter the searching flag selects. Tapping a row hands the target's id, name, icon
 * and group flag, plus the stored payload, to ForwardFragment2's dialog.
 */
package com.fenlatro.app.im.ui.fragment.conversion.forward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.model.entity.SearchEntity;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.pojo.Share2Con;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.contact.ContactFragment;
import com.fenlatro.app.im.ui.fragment.new_chat.GroupChat;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import app.base.mvp.BaseFragment;
import app.common.event.BusEvent;
import chat.forward.ForwardFragment2;
import common.module.main.im.ui.fragment.conversion.forward.ForwardDataLoader;
import common.module.main.im.ui.fragment.conversion.forward.ForwardPresenter;
import common.module.main.im.ui.fragment.conversion.forward.ForwardView;
import common.module.main.im.ui.fragment.conversion.forward.adapter.ConversationAdapter;
import common.module.main.im.ui.fragment.conversion.forward.adapter.SearchAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;
import com.google.gson.Gson;
import com.fenlatro.app.ActivityRouter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ForwardFragment extends BaseFragment<ForwardPresenter> implements ForwardView {

    /**
     * The six view fields are filled by ButterKnife.bind in onCreateView, and the binding's unbind
     * sets them back to null, so they are only usable between those two points.
     */
    @BindView(4234)
    public ImageView mForwardBack;
    @BindView(4241)
    public TextView mForwardMore;
    @BindView(4243)
    public EditText mForwardSearch;
    @BindView(4236)
    public TextView mForwardCreateNewGroup;
    @BindView(4237)
    public TextView mForwardCreatePicGroup;
    @BindView(4239)
    public ListView mForwardLatestList;
    public ConversationAdapter conversationAdapter;

    public SearchAdapter searchAdapter;

    /**
     * True while the search box holds non-blank text. It decides which adapter the list shows,
     * which one refreshList notifies and which one an item click reads from.
     */
    public boolean searching;
    /**
     * Created in initViews, and the same instance is given to ForwardDataLoader and
     * ConversationAdapter; assigning a new list would detach it from both.
     */
    public List<XsyImConversation> conversationList;
    /**
     * Shared the same way with SearchAdapter, so it must keep its identity rather than be
     * reassigned.
     */
    public List<SearchEntity> searchResults = new ArrayList<>();
    /**
     * Set only by getBundleData when the parameter is a chat message; sendTextData and
     * sendImageData read it and assume it is non-null.
     */
    public XsyMessage message = null;
    public Gson gson = new Gson();
    /**
     * These three fields remember the payload so onResume can put it back into ThreadLocalForward;
     * a non-null share2Con takes priority over shareType and shareData.
     */
    public Share2Con share2Con;
    public String shareType;
    public String shareData;

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    /**
     * The list order is a contract: getBundleData's array branch reads index 0 as shareType and
     * index 1 as shareData.
     */
    public static Intent newShareImageIntent(Context context, String localPath) {
        ArrayList<String> data = new ArrayList<>();
        data.add("SHARETYPE_IMG");
        data.add(localPath);
        return ActivityRouter.getArrayStrContentActivity(context, ForwardFragment.class.getName(), data);
    }

    @Override
    public void initEvents() {
        mForwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a key of only spaces, such as "   ", counts as empty and switches
                // back to the conversation list.
                String key = mForwardSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    mForwardLatestList.setAdapter(conversationAdapter);
                    conversationAdapter.notifyDataSetChanged();
                    searching = false;
                } else {
                    // The keyword is set before the adapter swap, so the search list is drawn with
                    // the current key. The presenter's results then reach the list through
                    // refreshList, because searching is already true.
                    searchAdapter.setKeyword(key);
                    searching = true;
                    mForwardLatestList.setAdapter(searchAdapter);
                    mPresenter.search(key);
                }
            }
        });

        mForwardBack.setOnClickListener(v -> mActivity.finish());

        mForwardMore.setVisibility(View.GONE);
        mForwardMore.setOnClickListener(v -> Toast.makeText(mActivity, StringRes.exploit, Toast.LENGTH_SHORT).show());
        mForwardCreateNewGroup.setOnClickListener(v -> {
            targetFragment(ContactFragment.class.getName());
        });
        mForwardCreatePicGroup.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), GroupChat.class));
        });

        // The position is resolved against whichever adapter is showing, chosen by searching.
        mForwardLatestList.setOnItemClickListener((parent, view, position, id) -> {
            String target;
            String conName;
            String conIco;
            boolean type;

            if (searching) {
                SearchEntity entity = (SearchEntity) searchAdapter.getItem(position);
                // A search hit counts as a group whenever its type is nonzero.
                type = entity.type != 0;
                target = entity.account;
                conName = entity.name;
                conIco = entity.ico;

            } else {
                XsyImConversation entity = (XsyImConversation) conversationAdapter.getItem(position);
                type = entity.isGroup();
                target = entity.getConversationId();
                entity.isGroup();
                // Names and icons for conversations come from the adapter's map keyed by
                // conversation id; if the entry is not there yet, the click is ignored.
                NameIco nameIco = conversationAdapter.getNameIcoMap().get(entity.getConversationId());
                if (nameIco == null) {
                    return;
                }
                conName = nameIco.name;
                conIco = nameIco.ico;
            }
            // The payload sent is whatever getBundleData or onResume last stored in
            // ThreadLocalForward.
            ForwardFragment2.showForwardDialog(target, conName, conIco, type, ThreadLocalForward.getInstance().getMessage(), getChildFragmentManager());
        });

    }

    @Override
    public void initViews() {
        conversationList = new ArrayList<>();

        // The loader receives this view and both lists, and the instance is not kept.
        new ForwardDataLoader(this, conversationList, searchResults);

        conversationAdapter = new ConversationAdapter(mActivity, conversationList, mPresenter);
        mForwardLatestList.setAdapter(conversationAdapter);
        searchAdapter = new SearchAdapter(mActivity, searchResults); //搜索列表

        // Called last, so both adapters already exist when refreshList runs.
        mPresenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_forward, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public final boolean isMessageType(XsyMessage message, String messageChatType) {
        // Compares the message's MSG_TYPE attribute, which defaults to "", with the given type; a
        // null type always gives false.
        return messageChatType != null && messageChatType.equals(message.getStringAttribute("MSG_TYPE", ""));
    }

    @Override
    public void succeed(Object success) {
        super.succeed(success);
        if (success instanceof BusEvent) {
            // Only BusEvents with code 8 close the hosting activity; other events are left to the
            // base class.
            if (8 == ((BusEvent) success).code) {
                mActivity.finish();
            }
        }
    }

    /**
     * Share messages carry JSON in MESSAGE_SHARE_DATA, which is parsed into share2Con and stored
     * with type 4099. Any other text stores the body text with type 4098 and records shareType so
     * that sendForwardData can rebuild it later.
     */
    public final void sendTextData() {
        if (isMessageType(message, "MESSAGE_SHARE_TYPE")) {
            String share = message.getStringAttribute("MESSAGE_SHARE_DATA", "");
            share2Con = gson.fromJson(share, Share2Con.class);
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4099).setShareData(share2Con));
        } else {
            MessageBody messageBody = message.getBody();
            shareData = messageBody.getText();
            shareType = "SHARETYPE_TEXT";
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4098).setData(shareData));

        }
    }

    public final void sendImageData() {
        MessageBody messageBody = message.getBody();
        shareData = messageBody.getLocalUrl();
        LogUtils.debug("ContextMenu", "oo" + shareData);
        File file = new File(shareData);
        if (!file.exists()) {
            // A malformed URI only prints its stack trace, and file keeps the first missing file,
            // so control falls through to the remote URL.
            try {
                file = new File(new URI(shareData));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!file.exists()) {
                LogUtils.debug("ContextMenu", "oo" + shareData);
                shareData = messageBody.getRemoteUrl();
            } else {
                shareData = file.toString();
            }
            LogUtils.debug("ContextMenu", "oo" + shareData);
        }

        // This check runs after both paths, so a null remote URL also falls back to the thumbnail.
        if (shareData == null) {
            shareData = messageBody.getThumbnailUrl();
        }
        shareType = "SHARETYPE_IMG";
        ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4097).setData(shareData));

    }

    /**
     * Rebuilds the payload from shareType and shareData. Any other shareType, null included,
     * leaves the stored payload untouched.
     */
    public final void sendForwardData() {
        if ("SHARETYPE_TEXT".equals(shareType)) {
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4098).setData(shareData));

        } else if ("SHARETYPE_IMG".equals(shareType)) {
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4097).setData(shareData));

        }
    }

    @Override
    public void getBundleData(boolean isNewCreate) {
        super.getBundleData(true);

        if (mParamData instanceof XsyMessage) {
            message = (XsyMessage) mParamData;
            if (message != null && message.getType() == XsyMessage.Type.TXT) {
                sendTextData();
            } else if (message != null && message.getType() == XsyMessage.Type.IMAGE) {
                sendImageData();
            }
        } else if (mParamData instanceof Share2Con) {
            share2Con = (Share2Con) mParamData;
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4099).setShareData(share2Con));
        } else if (mIsArrayString) {
            // Expects at least two elements, laid out as newShareImageIntent builds them.
            ArrayList<String> dataList = (ArrayList<String>) mParamData;
            shareType = dataList.get(0);
            shareData = dataList.get(1);
            sendForwardData();

        } else if (mParamData instanceof String) {
            share2Con = new Gson().fromJson(mParamData.toString(), Share2Con.class);
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4099).setShareData(share2Con));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores the payload again each time the screen resumes, keeping ThreadLocalForward set
        // after onDestroyView has cleared it and the view comes back.
        if (share2Con != null) {
            ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4099).setShareData(share2Con));
        } else {
            sendForwardData();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the shared payload together with the view.
        ThreadLocalForward.getInstance().clear();
    }

    @Override
    public void refreshList() {
        LogUtils.error("Error", (conversationList.toString() + "\t" + searchResults.toString()));
        if (searching) {
            searchAdapter.notifyDataSetChanged();
        } else {
            conversationAdapter.notifyDataSetChanged();
        }
    }


}
