/*
 * Confirms forwarding text, an image or shared content to one chat, then sends it. Static
 * factories pack the chat type, target id, display name, logo and content into fragment arguments,
 * and parseArguments turns them back into fields. onCreateView inflates the root view, initViews
 * binds the views, creates the presenter and fills the preview, and initEvents wires the buttons.
 * OK sends the content plus any typed note through the presenter, then dismisses, clears the
 * pending forward data and finishes the host activity. initViews relies on rootView and the parsed
 * fields, and initEvents relies on the views bound in initViews.
 */
package chat.forward;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.Share2Con;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.my.Photo;

import org.greenrobot.eventbus.EventBus;
import app.ads.ImageLoader;
import app.common.event.BusEvent;
import app.core.common.mvp.base.MvpFragment;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.core.base.widget.toast.ToastUtils;

import java.util.ArrayList;

/**
 *  转发显示dialog
 */
public class ForwardFragment2 extends MvpFragment<ForwardView> implements ForwardPresenter {

    /**
     * Receives whether the forward may go ahead; false blocks sending.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Extra note typed by the user, read from the input only when OK is pressed and sent as its
     * own text message.
     */
    public String message;
    /**
     * One of TYPE_TEXT, TYPE_IMAGE or TYPE_SHARE, chosen by which factory built the fragment.
     */
    public String type;
    public Share2Con shareData;
    /**
     * Holds the text to send for TYPE_TEXT, the image location for TYPE_IMAGE, and the share's
     * digest for TYPE_SHARE; it is also what the preview shows.
     */
    public String digest;
    public String logo;
    public String id;
    /**
     * 1 when showForwardDialog got a true flag, otherwise 0; friend forwards always use 0.
     */
    public int    chatType;
    public String name;

    public TextView titleView;
    public RoundImageView logoView;
    public TextView cancelView;
    public TextView okView;
    public TextView messageView;
    public ImageView imageView;
    public EditText messageInput;

    public View rootView;



    /**
     * Picks a factory by the forward type code: 4098 text, 4097 image, 4099 share. Any other code
     * leaves fragment null, and nothing is shown. The boolean becomes 1 or 0, so true yields
     * chatType 1. The fragment's simple class name serves as the tag.
     */
    public static void showForwardDialog(String id, String name, String logo, boolean chatType, ForwardData shareData, FragmentManager fragmentManager) {
        MvpFragment fragment = null;
        switch (shareData.getType()) {
            case 4098:
                fragment = newTextFragment(chatType ? 1 : 0, id, shareData.getData(), name, logo);
                break;
            case 4097:
                fragment = newImageFragment(chatType ? 1 : 0, id, shareData.getData(), name, logo);
                break;
            case 4099:
                fragment = newShareFragment(chatType ? 1 : 0, id, name, logo, shareData.getShareData());
                break;
        }

        if (fragment != null) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }




    /**
     * Same dispatch as showForwardDialog, but for a friend target: the account is the id and
     * chatType is always 0. The title uses the remark name, and a null or empty remark name falls
     * back to the nickname.
     */
    public static void showForwardDialogForFriend(Friends friends, ForwardData shareData, FragmentManager fragmentManager) {
        String str = friends.remarkName;
        if (TextUtils.isEmpty(str)) {
            str = friends.nickName;
        }
        String logo = friends.avatar;
        MvpFragment fragment = null;
        switch (shareData.getType()) {
            case 4098:
                fragment = newTextFragment(0, friends.account, shareData.getData(), str, logo);
                break;
            case 4097:
                fragment = newImageFragment(0, friends.account, shareData.getData(), str, logo);
                break;
            case 4099:
                fragment = newShareFragment(0, friends.account, str, logo, shareData.getShareData());
                break;
        }

        if (fragment != null) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Stores everything as one positional string list under PARAM_DATA: type, chat type, id, data,
     * name, logo. parseArguments reads it back by index, so this order must match. The chat type
     * travels as text, so 1 becomes "1" and is parsed back to 1.
     */
    public static ForwardFragment2 newFragment(int chatType, String id, String data, String type, String name, String logo) {
        ForwardFragment2 fragment = new ForwardFragment2();
        Bundle paramBundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(type);
        list.add(String.valueOf(chatType));
        list.add(id);
        list.add(data);
        list.add(name);
        list.add(logo);
        paramBundle.putStringArrayList("PARAM_DATA", list);
        fragment.setArguments(paramBundle);
        return fragment;
    }

    public static ForwardFragment2 newImageFragment(int chatType, String id, String data, String name, String logo) {
        return newFragment(chatType, id, data, "TYPE_IMAGE", name, logo);
    }

    public static ForwardFragment2 newTextFragment(int chatType, String id, String data, String name, String logo) {
        return newFragment(chatType, id, data, "TYPE_TEXT", name, logo);
    }

    /**
     * Uses separate keys and puts the Share2Con itself under PARAM_DATA; parseArguments tells the
     * two layouts apart by whether that value is a Share2Con.
     */
    public static ForwardFragment2 newShareFragment(int chatType, String id, String name, String logo, Share2Con shareCon) {
        ForwardFragment2 fragment = new ForwardFragment2();
        Bundle paramBundle = new Bundle();
        paramBundle.putInt("PARAM_CHATTYPE", chatType);
        paramBundle.putString("PARAM_ID", id);
        paramBundle.putString("PARAM_NAME", name);
        paramBundle.putString("PARAM_LOGO", logo);
        paramBundle.putParcelable("PARAM_DATA", shareCon);
        fragment.setArguments(paramBundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        Bundle args = getArguments();
        Object obj = args.get("PARAM_DATA");
        // For share arguments, type is fixed to TYPE_SHARE and the digest comes from the share
        // object.
        if (obj instanceof Share2Con) {
            type = "TYPE_SHARE";
            shareData = (Share2Con) obj;
            chatType = args.getInt("PARAM_CHATTYPE");
            id = args.getString("PARAM_ID");
            digest = shareData.mDigst;
            name = args.getString("PARAM_NAME");
            logo = args.getString("PARAM_LOGO");
        } else {
            // Any other PARAM_DATA value is taken as the string list from newFragment; a different
            // type makes this cast or the index reads fail.
            ArrayList<String> list = (ArrayList<String>) obj;
            type = list.get(0);
            chatType = Integer.parseInt(list.get(1));
            id = list.get(2);
            digest = list.get(3);
            name = list.get(4);
            // Logo is optional in the list; with only five entries the field keeps its previous
            // value.
            if (list.size() > 5) {
                logo = list.get(5);
            }
        }
    }

    /**
     * Calls the callback with true whenever one is given; a null callback is ignored.
     */
    public final void invokeCallback(ResultCallback resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
    }

    /**
     * Sends the content matching type first, then the typed note as a separate text message if it
     * is not empty. A type outside the three cases sends only the note.
     */
    public final void sendForward() {
        switch (type) {
            case "TYPE_TEXT":
                presenter.sendTextMessage(chatType, id, digest);
                break;
            case "TYPE_IMAGE":
                presenter.sendImageMessage(chatType, id, digest);
                break;
            case "TYPE_SHARE":
                presenter.sendShareMessage(chatType, id, shareData);
                break;
        }
        if (!TextUtils.isEmpty(message)) {
            presenter.sendTextMessage(chatType, id, message);
        }
    }

    @Override
    public void initEvents() {

        okView.setOnClickListener(view -> {
            // A false result shows a not-friends message and returns without sending or closing.
            invokeCallback(result -> {
                if (!result) {
                    showMsg(StringRes.not_friends_not_talk);
                    return;
                }
                // Must be set before sendForward, which reads it; trimming makes a note of only
                // spaces count as empty.
                message = messageInput.getText().toString().trim();
                sendForward();
                // After sending, the dialog closes, a bus event announces the forward, the shared
                // forward data is cleared, a success toast shows and the host activity finishes.
                dismiss();
                EventBus.getDefault().post(new BusEvent(8));
                ThreadLocalForward.getInstance().clear();
                ToastUtils.show(StringRes.forward_success);
                getActivity().finish();
            });
        });
        cancelView.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initViews() {
        // The new object is not kept here; its constructor passes itself to this fragment's
        // attach.
        new ForwardPresenterImpl(this);
        titleView = rootView.findViewById(ViewIds.forward_title);
        logoView = rootView.findViewById(ViewIds.logo);
        cancelView = rootView.findViewById(ViewIds.forward_cancel);
        okView = rootView.findViewById(ViewIds.forward_ok);
        messageView = rootView.findViewById(ViewIds.forward_message);
        imageView = rootView.findViewById(ViewIds.forward_image);
        messageInput = rootView.findViewById(ViewIds.forward_tips);
        // Formatting turns a null name into the text "null" instead of throwing.
        titleView.setText(getString(StringRes.format_forward_name, name));
        ImageLoader.loadAvatar(getContext(), logo, logoView);
        // Image forwards show a tappable picture, while share and text forwards show the digest as
        // text. Any other type leaves both views as laid out.
        switch (type) {
            case "TYPE_IMAGE":
                showImage();
                break;
            case "TYPE_SHARE":
            case "TYPE_TEXT":
                imageView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(digest);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in rootView because initViews finds every view through it.
        rootView = inflater.inflate(LayoutRes.fragment_for_ward_dialog, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Loads digest as the image source; tapping opens the Photo screen on the same value.
     */
    public final void showImage() {
        imageView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        ImageLoader.load(getContext(), digest, imageView);
        imageView.setOnClickListener(view -> startActivity(Photo.createIntent(getContext(), digest)));
    }
}
