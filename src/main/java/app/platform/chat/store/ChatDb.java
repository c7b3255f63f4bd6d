/*
 * Persists one account's conversations and messages in SQLite, storing each message as Gson JSON
 * beside its time. load() rebuilds everything at once: conversations first, then messages attached
 * in time order. The save and delete methods write single rows straight through. Every public
 * method is synchronized on the helper, so no two calls on the same instance interleave.
 */
package app.platform.chat.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One account's chat database ("chat_<account>.db"; in memory when no account is signed in): its
 * conversations and their messages, each message kept as its JSON, oldest first.
 */
public class ChatDb extends SQLiteOpenHelper {
    /**
     * One Gson instance serialises messages in saveMessage and parses them back in load, so both
     * directions use the same field mapping.
     */
    public final Gson gson = new Gson();

    public ChatDb(Context context, String account) {
        // A null account gives SQLiteOpenHelper a null name, which makes an in-memory database
        // that is gone once the helper closes.
        super(context, account == null ? null : "chat_" + account + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversation (id TEXT PRIMARY KEY, type INTEGER, top INTEGER)");
        db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, conversation_id TEXT, time INTEGER, data TEXT)");
    }

    /**
     * The constructor always passes version 1, so no older schema exists to migrate and this is
     * never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveConversation(XsyImConversation c) {
        ContentValues values = new ContentValues();
        values.put("id", c.getConversationId());
        // The type is stored as its enum ordinal and load maps it back with values()[n], so
        // reordering EMConversationType changes what stored rows read back as.
        values.put("type", c.type.ordinal());
        values.put("top", c.isTop() ? 1 : 0);
        // REPLACE overwrites a row with the same id, so saving again updates type and pin state.
        getWritableDatabase().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteConversation(String id) {
        deleteMessages(id);
        getWritableDatabase().delete("conversation", "id = ?", new String[]{id});
    }

    /** Writes the message, keeping the place of one already stored. */
    public synchronized void saveMessage(String conversationId, XsyMessage m) {
        ContentValues values = new ContentValues();
        values.put("conversation_id", conversationId);
        values.put("time", m.getMsgTime());
        values.put("data", gson.toJson(m));
        SQLiteDatabase db = getWritableDatabase();
        // Updating in place keeps the row's rowid, which load uses to order messages of equal
        // time; only when no row matched is msg_id added and a row inserted.
        if (db.update("message", values, "msg_id = ?", new String[]{m.getMsgId()}) == 0) {
            values.put("msg_id", m.getMsgId());
            db.insert("message", null, values);
        }
    }

    public synchronized void deleteMessage(String msgId) {
        getWritableDatabase().delete("message", "msg_id = ?", new String[]{msgId});
    }

    public synchronized void deleteMessages(String conversationId) {
        getWritableDatabase().delete("message", "conversation_id = ?", new String[]{conversationId});
    }

    /** Every conversation with its messages. */
    public synchronized Map<String, XsyImConversation> load() {
        Map<String, XsyImConversation> conversations = new LinkedHashMap<>();
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor c = db.query("conversation", new String[]{"id", "type", "top"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                XsyImConversation conversation = new XsyImConversation(c.getString(0),
                        XsyImConversation.EMConversationType.values()[c.getInt(1)], this);
                conversation.top = c.getInt(2) == 1;
                conversations.put(conversation.getConversationId(), conversation);
            }
        }
        // Time then rowid puts equal-time messages in insertion order: A then B, both at time
        // 1000, load as A, B.
        try (Cursor c = db.query("message", new String[]{"conversation_id", "data"}, null, null, null, null, "time, rowid")) {
            while (c.moveToNext()) {
                XsyImConversation conversation = conversations.get(c.getString(0));
                // A message whose conversation row is absent is skipped; no conversation is
                // created for it.
                if (conversation != null) {
                    conversation.messages.add(gson.fromJson(c.getString(1), XsyMessage.class));
                }
            }
        }
        return conversations;
    }
}
