/*
 * Builds small string maps and passes them to EventReporter.report, with code 1004 for success and
 * 1003 for live shift.
 */
package app.report;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.HashMap;
import java.util.Map;

import app.event.EventReporter;

public class PlayEventReport  {
    /**
     * suc is "1" when isSuccess is true and "0" otherwise.
     */
    public static void reportSuccess(AlivcEventPublicParam param, boolean isSuccess) {
        Map<String, String> extend = new HashMap<>();
        extend.put("suc", "" + (isSuccess ? 1 : 0));
        EventReporter.report(param, 1004, extend);
    }
    
    public static void reportLiveShift(AlivcEventPublicParam param, String reportExtend, boolean isSupport) {
        Map<String, String> extend = new HashMap<>();
        // reportExtend is put in as given, so a null stays null under it, which HashMap allows.
        extend.put("it", reportExtend);
        extend.put("liveshift", "" + (isSupport ? 1 : 0));
        EventReporter.report(param, 1003, extend);

    }

    
}
