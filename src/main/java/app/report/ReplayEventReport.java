/*
 * Reports a replay outcome as event code 2009 through EventReporter.report.
 */
package app.report;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.HashMap;
import java.util.Map;

import app.event.EventReporter;

public class ReplayEventReport  {


    /**
     * The map holds one key, replay_sucess as spelled, set to "1" on success and "0" otherwise.
     */
    public static Map<String, String> buildReplayMap(boolean isSuccess) {
        Map<String, String> extend = new HashMap<>();
        extend.put("replay_sucess", "" + (isSuccess ? 1 : 0));
        return extend;
    }


    public static void reportReplay(AlivcEventPublicParam param, boolean isSuccess) {
        EventReporter.report(param, 2009, buildReplayMap(isSuccess));
    }


}
