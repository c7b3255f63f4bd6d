package app.event;

import android.util.Log;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.Map;

/**
 * Player event reports (event code and its extra fields), written to the log.
 */
public class EventReporter {

    public static void report(AlivcEventPublicParam param, int eventId, Map<String, String> extend) {
        Log.i("EventReporter", "event " + eventId + " " + (extend == null ? "{}" : extend));
    }
}
