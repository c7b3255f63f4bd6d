/*
 * Holds the app-wide chat tables: two lists of panel entries built once when the class loads, and
 * three name-to-code maps. getCode looks a name up in the user map, the group map or both, chosen
 * by an int type. getCodeMap hands out the matching map itself, and getFunctions picks a panel
 * list in a similar way. Everything is static and mutable, so all callers share the same lists and
 * maps.
 */
package app.common;

import android.content.Context;

import com.fenlatro.app.im.pojo.EmojiFunction;

import app.AppContextProvider;
import app.ui.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ChatFunctions {

    /**
     * Filled in the static block: the single-chat list gets eight entries, the group list five,
     * without transfer or the two call entries.
     */
    public static ArrayList<EmojiFunction> singleChatFunctions;
    public static ArrayList<EmojiFunction> groupChatFunctions;

    public static LinkedHashMap<String, Integer> defaultCodes = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> groupCodes = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> userCodes = new LinkedHashMap<>();

    /**
     * Returns -1 when the type is not 0, 1 or 3 or the name is absent. For type 0 a user entry
     * wins unless it is missing or negative: userCodes {"a": -2} with groupCodes {"a": 5} gives 5,
     * and with no group entry it gives -1.
     */
    public static int getCode(int type, String content) {
        Integer value = null;
        switch (type) {
            case 0:
                // 先查 userCodes，查不到再查 groupCodes
                value = userCodes.get(content);
                if (value == null || value < 0) {
                    value = groupCodes.get(content);
                }
                break;

            case 1:
                value = userCodes.get(content);
                break;

            case 3:
                value = groupCodes.get(content);
                break;

            default:
                break;
        }
        return value == null ? -1 : value;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes show up in getCode. Type 0 and every
     * type other than 1 or 3 get defaultCodes, which getCode never reads.
     */
    public static LinkedHashMap<String, Integer> getCodeMap(int type) {
        LinkedHashMap<String, Integer> value;
        switch (type) {
            case 1:
                value = userCodes;
                break;

            case 3:
                value = groupCodes;
                break;

            default:
                value = defaultCodes;
                break;
        }
        return value;
    }


    static {
        // Runs on first use of the class, so AppContextProvider must already supply a context, and
        // the labels stay in the language active at that moment.
        Context context = AppContextProvider.getContext();
        singleChatFunctions = new ArrayList<>();
        groupChatFunctions = new ArrayList<>();
        //单聊功能
        singleChatFunctions.add(new EmojiFunction("camera", R.drawable.chat_takepic_selector, context.getString(R.string.chat_image)));
        singleChatFunctions.add(new EmojiFunction("image", R.drawable.chat_image_selector, context.getString(R.string.chat_takepic)));
        singleChatFunctions.add(new EmojiFunction("location", R.drawable.chat_location_selector, context.getString(R.string.chat_location)));
        singleChatFunctions.add(new EmojiFunction("transfer", R.drawable.chat_transfer_selector, context.getString(R.string.chat_transfer)));
        singleChatFunctions.add(new EmojiFunction("redpackt", R.drawable.chat_red_packet_selector, context.getString(R.string.chat_red_packet)));
        singleChatFunctions.add(new EmojiFunction("file", R.drawable.chat_file_selector, context.getString(R.string.chat_file)));

        singleChatFunctions.add(new EmojiFunction("voiceCall", R.drawable.chat_voice_selector, context.getString(R.string.chat_voice)));
        singleChatFunctions.add(new EmojiFunction("videoCall", R.drawable.chat_vedio_selector, context.getString(R.string.chat_vedio)));

        //群聊功能
        groupChatFunctions.add(new EmojiFunction("camera", R.drawable.chat_takepic_selector, context.getString(R.string.chat_image)));
        groupChatFunctions.add(new EmojiFunction("image", R.drawable.chat_image_selector, context.getString(R.string.chat_takepic)));
        groupChatFunctions.add(new EmojiFunction("location", R.drawable.chat_location_selector, context.getString(R.string.chat_location)));
        groupChatFunctions.add(new EmojiFunction("redpackt", R.drawable.chat_red_packet_selector, context.getString(R.string.chat_red_packet)));
        groupChatFunctions.add(new EmojiFunction("file", R.drawable.chat_file_selector, context.getString(R.string.chat_file)));
    }

    /**
     * Only type 2 yields a panel list, and it is the shared static one; any other type gets a
     * fresh empty list.
     */
    public static ArrayList getFunctions(int type, boolean isGroup) {
        switch (type) {
            case 2:
                return isGroup ? groupChatFunctions : singleChatFunctions;

            default:
                return new ArrayList();
        }
    }
}
