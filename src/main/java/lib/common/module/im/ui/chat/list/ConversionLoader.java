/*
 * Presenter of a conversation list. It rebuilds the list shared with the screen from the chat
 * conversation store, keeping entities already named, fetches missing names and icons from the
 * server, and redraws. A content observer on the message URI triggers the rebuild on each change.
 * It keeps doing so until detach, which must be called to unregister it.
 */
package lib.common.module.im.ui.chat.list;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.ui.fragment.chat.pojo.ConversionEntity;
import com.fenlatro.im.chat.XsyImConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContextProvider;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;

/**
 * Fills the list (held by the screen) with the active one-to-one (type 0) or group (type 1)
 * conversations, names them from the server, and reloads whenever a message URI changes.
 */
public class ConversionLoader implements ChatPresenter {
    public ChatView view;
    public final List<ConversionEntity> conversions;
    public final int type;
    /**
     * Its handler is on the main looper, so onChange and the rebuild run on the main thread.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            refreshData();
        }
    };

    public ConversionLoader(ChatView view, List<ConversionEntity> conversions, int type) {
        this.view = view;
        this.conversions = conversions;
        this.type = type;
        view.setPresenter(this);
        AppContextProvider.getContext().getContentResolver().registerContentObserver(XsyImConversation.MESSAGES, true, observer);
    }

    @Override
    public void loadData() {
        refreshData();
    }

    @Override
    public void refreshData() {
        if (view == null) return;
        Map<String, ConversionEntity> known = new HashMap<>();
        // Maps the old entries by conversation id, so names and icons already fetched survive the
        // rebuild.
        for (ConversionEntity e : conversions) known.put(e.mConversation.getConversationId(), e);
        conversions.clear();
        for (XsyImConversation c : ChatManager.getInstance().getConversationStore().getAllConversations()) {
            // Type 1 keeps group conversations and any other type keeps one-to-one ones; with type
            // 0, for example, a group conversation is skipped.
            if (c.isGroup() != (type == 1)) continue;
            ConversionEntity e = known.get(c.getConversationId());
            if (e == null) e = new ConversionEntity(c);
            e.mConversation = c;
            conversions.add(e);
            // A refresh that comes before the name answer arrives sends another request for the
            // same name.
            if (TextUtils.isEmpty(e.mName)) loadName(e);
        }
        view.refresh();
    }

    public final void loadName(ConversionEntity e) {
        FriendRepository.getInstance().getNameIco(e.mConversation.getConversationId(), e.mConversation.isGroup(), new DataCallback<NameIco>() {
            @Override
            public void onResult(NameIco n) {
                e.mName = n.name;
                e.mIco = n.ico;
                // An answer after detach still fills the entity but skips the redraw.
                if (view != null) view.refresh();
            }
        });
    }

    @Override
    public void detach() {
        view = null;
        AppContextProvider.getContext().getContentResolver().unregisterContentObserver(observer);
    }
}
