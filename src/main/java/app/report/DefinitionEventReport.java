/*
 * Sends definition events through EventReporter.report: reportDefinitionChange uses code 2008 with
 * before, after and dct fields, and reportDefinitionNone uses code 2007 with a null map.
 */
package app.report;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.HashMap;
import java.util.Map;

import app.event.EventReporter;

public class DefinitionEventReport {


    /**
     * String concatenation turns a null definition into the text "null" rather than failing; e.g.
     * ("hd", null, 1500) gives before_definition=hd, after_definition=null, dct=1500.
     */
    public static Map<String, String> buildDefinitionMap(String beforeDefinition, String afterDefinition, long dct) {
        Map<String, String> extend = new HashMap<>();
        extend.put("before_definition", "" + beforeDefinition);
        extend.put("after_definition", "" + afterDefinition);
        extend.put("dct", "" + dct);
        return extend;
    }


    public static void reportDefinitionChange(AlivcEventPublicParam param, String beforeDefinition, String afterDefinition, long dct) {
        EventReporter.report(param, 2008, buildDefinitionMap(beforeDefinition, afterDefinition, dct));
    }

    public static void reportDefinitionNone(AlivcEventPublicParam param) {
        EventReporter.report(param, 2007, null);
    }


}
