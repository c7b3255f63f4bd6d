/*
 * Activity that shows a long-press menu for one chat message and returns the chosen action to its
 * caller as a result code, with the message position as an extra. buildArguments and
 * buildArgumentsWithEmoji make bundles whose keys loadArguments reads from the launching intent's
 * extras. onCreate picks a layout by message type, hides the revoke entry and records the content
 * view. Each action handler sets its own result code and finishes. dispatchTouchEvent closes the
 * menu when a touch is released outside the content area.
 */
package com.fenlatro.app.im.ui.dialog.conmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.im.chat.XsyMessage;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

public class ContextMenu extends BaseActivity {
  public static String positionKey = "PARAM_POSTION";
  public static String typeKey = "PARAM_TYPE";
  public static String msgPositionKey = "MSG_POSITION";
  public static String receiveKey = "PARAM_ISRECEIVE";
  public static String emojiKey = "PARAM_ISIMOJI";
  /**
   * Stays -1 when the intent carries no position, and that value is then returned with any action.
   */
  public int position = -1;
  public int type = 5;
  public TextView revokeView;
  public View contentView;
  public boolean emoji=false;

  public static Bundle buildArguments(int position, int type, boolean isReceive) {
    Bundle arguments = new Bundle();
    arguments.putInt(positionKey, position);
    arguments.putInt(typeKey, type);
    arguments.putBoolean(receiveKey, isReceive);
    return arguments;
  }

  /**
   * buildArguments leaves out the emoji key, so loadArguments reads emoji as false in that case.
   */
  public static Bundle buildArgumentsWithEmoji(int position, int type, boolean isReceive,boolean isEmoji) {
    Bundle arguments = new Bundle();
    arguments.putInt(positionKey, position);
    arguments.putInt(typeKey, type);
    arguments.putBoolean(receiveKey, isReceive);
    arguments.putBoolean(emojiKey, isEmoji);
    return arguments;
  }

  public final void loadArguments() {
    Intent intent = getIntent();
    position = intent.getIntExtra(positionKey, -1);
    type = intent.getIntExtra(typeKey, 5);
    intent.getBooleanExtra(receiveKey, false);    
    emoji = intent.getBooleanExtra(emojiKey, false);    
  }

  public void copy(View view) {
    // Each handler uses a different code (copy 1, delete 2, forward 3, download 5, to cloud 6,
    // revoke 8), so the caller can tell the actions apart by result code alone.
    setResult(1, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  public void delete(View view) {
    setResult(2, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  public void forward(View view) {
    setResult(3, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  public void toCloud(View view) {
    setResult(6, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  public void download(View view) {
    setResult(5, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  public void revoke(View view) {
    setResult(8, new Intent().putExtra(msgPositionKey, position));
    finish();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      float contentLeft = contentView.getX();
      float contentTop = contentView.getY();

      float touchX = ev.getX();
      float touchY = ev.getY();

      // a touch released outside the menu area closes the menu
      if (!(touchX > contentLeft && touchX < contentView.getWidth() + contentLeft &&
          touchY > contentTop && touchY < contentView.getHeight() + 50 + contentTop)) {
        finish();
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void initEvents() {
  }

  @Override
  public void initViews() {
  }

  @Override
  public void onCreate(Bundle state) {
    loadArguments();

    // The type extra is compared with XsyMessage.Type ordinals, so callers must pass an ordinal of
    // that enum.
    if (type == XsyMessage.Type.TXT.ordinal()) {
      setContentView(LayoutRes.context_menu_for_text);
      revokeView = (TextView) findViewById(ViewIds.text_menu_revoke);
      // For emoji messages the copy entry is hidden.
      if (emoji){
        findViewById(ViewIds.copy_text).setVisibility(View.GONE);
      }
    } else if (type == XsyMessage.Type.LOCATION.ordinal()) {
      setContentView(LayoutRes.context_menu_for_location);
      revokeView = (TextView) findViewById(ViewIds.location_menu_revoke);
    } else if (type == XsyMessage.Type.IMAGE.ordinal()) {
      setContentView(LayoutRes.context_menu_for_image);
      revokeView = (TextView) findViewById(ViewIds.img_menu_revoke);
    } else if (type == XsyMessage.Type.VOICE.ordinal()) {
      setContentView(LayoutRes.context_menu_for_voice);
      revokeView = (TextView) findViewById(ViewIds.voice_menu_revoke);
    }

    revokeView.setVisibility(View.GONE);

    // The layout is set and adjusted before the base onCreate runs.
    super.onCreate(state);

    // Looked up after setContentView, because dispatchTouchEvent reads this view's position and
    // size on every release.
    contentView = findViewById(ViewIds.content);
  }
}
