/*
 * Mutable holder for two URLs, a count, a label and a map from definition key to duration.
 * putDuration fills the map, getDurationKeys returns a fresh list of its keys, and getDuration
 * reads one entry back.
 */
package app.player2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaInfo {

    public String primaryUrl = "";
    public String secondaryUrl = "";
    public Map<String, Long> durations = new HashMap<>();
    public int count = 0;
    public String label = "";


    /**
     * An existing key has its duration replaced rather than duplicated.
     */
    public void putDuration(String definition, long duration) {
        durations.put(definition, duration);

    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void reset(String source) {

    }

    /**
     * The list is new on each call, so editing it leaves durations untouched; its order follows
     * HashMap iteration, not insertion.
     */
    public List<String> getDurationKeys() {
        List<String> list = new ArrayList<>();
        list.addAll(durations.keySet());
        return list;
    }

    /**
     * The stored Long is unboxed, so a key never passed to putDuration throws NullPointerException
     * instead of giving zero.
     */
    public long getDuration(String key) {
        return durations.get(key);
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }
}
