/*
 * Builds one chat-list row and rebinds it to messages. The constructor inflates the subclass
 * layout and collects its views. bindMessage then stores the message, position and listener, lets
 * the subclass fill its views, and wires the status view and the bubble. Click handlers read the
 * row's message and position fields at tap time, so they act on the last bound message. A subclass
 * sets bubble in its hooks if taps should reach it.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import com.fenlatro.im.chat.XsyMessage;

import app.base.mvp.BaseFragment;
import app.im.conversion.adapter.ConversionAdapter;
import client.core.app.im.repository.FriendRepository;

/**
 * One row of the chat list. A subclass inflates its layout (onInflateView), finds its views
 * (onFindViewById) once, and fills them for each bound message (onSetUpView); a tap on its bubble
 * calls onBubbleClick. A sent message that failed shows its status view (msg_status), whose tap asks
 * to resend it.
 */
public abstract class BaseConRow extends LinearLayout {
    public BaseFragment<?> fragment;
    public Activity activity;
    public Context context;
    public LayoutInflater inflater;
    public XsyMessage message;
    public int position;
    public ConversionAdapter adapter;
    public View bubble;
    public View statusView;
    public ConversionAdapter.MessageActionListener listener;
    public final FriendRepository friendRepository = FriendRepository.getInstance();

    /**
     * The fragment must be a BaseFragment, or the cast throws, and it must be attached, since its
     * activity becomes the view's context. The hooks run inside this constructor, before any
     * subclass field initializer, so a subclass must not give initial values to fields its hooks
     * assign.
     */
    public BaseConRow(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment.getActivity());
        this.fragment = (BaseFragment<?>) fragment;
        this.activity = fragment.getActivity();
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
        // Looked up after the subclass layout exists; a layout without msg_status leaves this
        // null, which bindMessage checks.
        statusView = findViewById(R.id.msg_status);
    }

    public void bindMessage(XsyMessage message, int position, ConversionAdapter.MessageActionListener listener) {
        this.message = message;
        this.position = position;
        this.listener = listener;
        onSetUpView();
        if (statusView != null) {
            // Shown only for status FAIL; every other status hides it.
            statusView.setVisibility(message.getStatus() == XsyMessage.Status.FAIL ? VISIBLE : GONE);
            statusView.setOnClickListener(v -> {
                if (listener != null) listener.onMessageClick(this.message, this.position);
            });
        }
        if (bubble != null) {
            bubble.setOnClickListener(v -> {
                // The listener gets the tap when it says it can handle the message; otherwise, or
                // with no listener, the row's own onBubbleClick runs.
                if (listener == null || !listener.canHandleMessage(this.message)) {
                    onBubbleClick();
                } else {
                    listener.onMessageClick(this.message, this.position);
                }
            });
        }
    }

    public abstract void onInflateView();

    public abstract void onFindViewById();

    public abstract void onSetUpView();

    public abstract void onUpdateView();

    public abstract void onBubbleClick();
}
