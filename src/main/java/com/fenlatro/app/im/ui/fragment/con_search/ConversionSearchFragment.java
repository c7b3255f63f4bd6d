/*
 * Searches one conversation's stored messages as the user types and lists the matches with the
 * sender's name, avatar, text and time. getBundleData takes the chat id from the opening
 * parameter, every edit of the search box reruns search, and search rebuilds the found list from
 * the conversation store. Sender names come through loadName, which caches them in names and
 * refreshes the list as each lookup returns, so rows show the raw account until then.
 */
package com.fenlatro.app.im.ui.fragment.con_search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import java.util.ArrayList;
import java.util.List;

import app.ads.ImageLoader;
import app.base.mvp.BaseFragment;
import app.common.DateUtils;
import app.platform.base.im.ui.chat.conversation.ChatUtil;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import lib.common.app.R;

/**
 * Finds the messages of one chat (opened with its account or group id, as the chat detail's
 * "search" sends it) whose text holds the typed words, newest first; a found message opens the chat.
 */
public class ConversionSearchFragment extends BaseFragment {
    public ImageView backView;
    public EditText searchText;
    public ImageView clearView;
    public TextView cancelView;
    public ListView resultList;
    public String chatId;
    public final List<XsyMessage> found = new ArrayList<>();
    public final ArrayMap<String, NameIco> names = new ArrayMap<>();
    public BaseAdapter adapter;

    @Override
    public void getBundleData(boolean isNewCreate) {
        super.getBundleData(isNewCreate);
        // Only a String parameter sets chatId; a parameter of any other type leaves it null.
        if (mParamData instanceof String) {
            chatId = (String) mParamData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversion_search, container, false);
        backView = view.findViewById(R.id.con_search_back);
        searchText = view.findViewById(R.id.con_search_txt);
        clearView = view.findViewById(R.id.con_search_clear);
        cancelView = view.findViewById(R.id.con_search_cancel);
        resultList = view.findViewById(R.id.con_search_list);
        return view;
    }

    @Override
    public void initViews() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return found.size();
            }

            @Override
            public Object getItem(int position) {
                return found.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions double as ids, and the list is rebuilt on each search, so ids are not
                // stable from one search to the next.
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversion_search, parent, false);
                }
                XsyMessage m = found.get(position);
                TextView name = row.findViewById(R.id.con_search_item_name);
                NameIco ico = names.get(m.getFrom());
                // Until loadName's lookup returns, names holds null for this sender, so the row
                // shows the raw account and loads the avatar with a null address.
                name.setText(ico != null ? ico.name : m.getFrom());
                ImageLoader.loadAvatar(parent.getContext(), ico != null ? ico.ico : null, (ImageView) row.findViewById(R.id.con_search_item_avatar));
                ((TextView) row.findViewById(R.id.con_search_item_message)).setText(m.getBody().getText());
                ((TextView) row.findViewById(R.id.con_search_item_time)).setText(DateUtils.formatDateTimeMinutes(m.getMsgTime() / 1000));
                return row;
            }
        };
        resultList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        backView.setOnClickListener(v -> mActivity.finish());
        cancelView.setOnClickListener(v -> mActivity.finish());
        // Emptying the text fires afterTextChanged, which runs search(""): the list empties and
        // this clear button hides itself.
        clearView.setOnClickListener(v -> searchText.setText(""));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, and each run scans all of the chat's messages.
                search(s.toString().trim());
            }
        });
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position is not used: every result opens the same chat, as a group chat
            // (1) when the stored conversation says so and as a one-to-one chat (0) otherwise.
            XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chatId);
            targetFragment4P(ConversionFragment.class.getName(), new Chat(c != null && c.isGroup() ? 1 : 0, chatId, ""));
        });
    }

    /** The chat's messages whose text holds words (none for empty words), newest first. */
    public void search(String words) {
        // Clearing first makes each call replace the earlier results, so the list reflects the
        // latest text.
        found.clear();
        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chatId);
        if (!TextUtils.isEmpty(words) && c != null) {
            for (XsyMessage m : c.getAllMessages()) {
                // Matching uses String.contains, so it is case-sensitive; messages without a body
                // or text are skipped.
                if (m.getBody() != null && m.getBody().getText() != null && m.getBody().getText().contains(words)) {
                    // Adding at index 0 reverses the store's order, so the last message returned
                    // by getAllMessages is shown first.
                    found.add(0, m);
                    loadName(m.getFrom());
                }
            }
        }
        // The clear button is visible only while there are words to search for.
        clearView.setVisibility(TextUtils.isEmpty(words) ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public final void loadName(String account) {
        // A known account is skipped even if its lookup is still pending, so three matches from
        // one sender cost a single getFriendInfo call.
        if (account == null || names.containsKey(account)) {
            return;
        }
        // ArrayMap accepts null values, so this placeholder marks the lookup as started before the
        // reply arrives.
        names.put(account, null);
        FriendRepository.getInstance().getFriendInfo(account, new DataCallback<Friends>() {
            @Override
            public void onResult(Friends friend) {
                NameIco ico = new NameIco();
                ico.name = ChatUtil.getFriendName(friend);
                ico.ico = friend.avatar;
                names.put(account, ico);
                // The adapter is created in initViews; this check matters only if a reply arrives
                // before that happens.
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }
}
