/*
 * Keeps one recording draft as Gson JSON under a single key in a PreferenceStore. saveDraft
 * overwrites it, getDraft reads it back, and clear empties it.
 */
package app.video.showlist.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads.PreferenceStore;
import app.modules.video.sdk.core.record.draft.DraftInfo;

public class RecordDraftStore {
    public PreferenceStore store;

    public RecordDraftStore(Context context) {
        store = new PreferenceStore("RecordDraftMgr");
    }

    /**
     * Returns null when nothing is stored or after clear, since both leave an empty string.
     */
    public DraftInfo getDraft() {
        String music = store.getString("record_last_draft", "");
        if (TextUtils.isEmpty(music)) {
            return null;
        }
        return new Gson().fromJson(music, new TypeToken<DraftInfo>() {}.getType());
    }

    /** Keeps draft as the last recording's draft, read back by getDraft. */
    public void saveDraft(DraftInfo draft) {
        store.putString("record_last_draft", new Gson().toJson(draft));
    }

    /**
     * Stores an empty string rather than removing the key, which getDraft treats as no draft.
     */
    public void clear() {
        store.putString("record_last_draft", "");
    }
}
