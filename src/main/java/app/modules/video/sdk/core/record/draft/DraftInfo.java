package app.modules.video.sdk.core.record.draft;

import java.util.ArrayList;
import java.util.List;

/** The last recording's draft: its recorded segments (each a video file, its cover beside it as .jpg). */
public class DraftInfo {

    private List<RecordItem> records = new ArrayList<>();

    public List<RecordItem> getRecords() {
        return records;
    }

    public static class RecordItem {
        private String path;

        public RecordItem(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
