/*
 * Shows a bottom-sheet profile for a live-room user: avatar, nickname, gender icon, signature, and
 * fan, following and gift counts. It also offers follow, report, manage and open-profile actions.
 * The constructor's role, the shown user's optRole and the signed-in account decide which buttons
 * appear. Actions go out through UserDetailListener, and the caller reports outcomes back through
 * updateFollowState, toggleManager and toggleBlackStatus, which change only the local userInfo. A
 * BottomOperationDialog built from userInfo's current role and black status offers manager, mute
 * and blacklist actions. pendingAction records which of the last two was chosen.
 */
package app.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.lives.model.LiveUserInfoBean;
import com.fenlatro.video.app.mainui.UserActivity;

import app.core.base.AccountManager;
import app.ads.ImageLoader;
import app.ui.dialog.BottomOperationDialog;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class UserDetailDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView manageButton;
    public TextView reportButton;
    public TextView nameView;
    public ImageView genderView;
    public TextView signView;
    public TextView fansView;
    public TextView followingView;
    public TextView giftView;
    public TextView followButton;
    public RelativeLayout mainLayout;
    public RoundImageView avatar;
    public LinearLayout bottomLayout;
    public LiveUserInfoBean userInfo;
    /**
     * The viewer's role. showInfo handles 0, 1 and 2, and only role 1 hides the profile link and
     * gets a manager entry in the menu.
     */
    public int role;
    public UserDetailListener listener;
    public BottomOperationDialog menu;
    /**
     * 1 after the mute entry (operation 2) is tapped, 0 after the blacklist entry (operation 3).
     * It is set before the listener call so a later toggleBlackStatus flips the matching flag.
     */
    public int pendingAction = 0;
    public Intent intent;

    public UserDetailDialog(Context context, LiveUserInfoBean userInfo, int role) {
        this.context = context;
        this.userInfo = userInfo;
        this.role = role;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes.dialog_bottom_user_detail, null);
        manageButton = (TextView) view.findViewById(ViewIds.manger);
        reportButton = (TextView) view.findViewById(ViewIds.jubao);
        nameView = (TextView) view.findViewById(ViewIds.username);
        genderView = (ImageView) view.findViewById(ViewIds.xingbie);
        signView = (TextView) view.findViewById(ViewIds.user_content);
        fansView = (TextView) view.findViewById(ViewIds.fans_num);
        followingView = (TextView) view.findViewById(ViewIds.guanzhu_num);
        giftView = (TextView) view.findViewById(ViewIds.send_gift_num);
        followButton = (TextView) view.findViewById(ViewIds.guanzhu);
        mainLayout = (RelativeLayout) view.findViewById(ViewIds.user_main);
        avatar = (RoundImageView) view.findViewById(ViewIds.userlogo);
        bottomLayout = (LinearLayout) view.findViewById(ViewIds.bottom_lin);

        manageButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        nameView.setText(userInfo.getNickname());
        // Runs before the dialog exists and also builds the operation menu, which casts context to
        // Activity.
        showInfo();
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = -1;
        mLayoutParams.height = -2;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mLayoutParams.windowAnimations = StyleIds.dialogAnim;
        mWindow.setAttributes(mLayoutParams);

    }

    /**
     * Status 0 switches to the follow label and decrements the fan count; any other value
     * increments it. For example, 10 fans and status 1 gives 11. Each call adjusts the count
     * again, even if the status is repeated.
     */
    public void updateFollowState(int status) {
        if (status == 0) {
            followButton.setText("+ 关注");
            userInfo.setFansCount(userInfo.getFansCount() - 1);
        } else {
            followButton.setText("取消关注");
            userInfo.setFansCount(userInfo.getFansCount() + 1);
        }
        fansView.setText("" + userInfo.getFansCount());
    }

    public void toggleManager() {
        // Flips optRole between 0 and 2, and any nonzero value, including 1, becomes 0. Button
        // visibility and menu labels are not refreshed here.
        if (userInfo.getOptRole() == 0) {
            userInfo.setOptRole(2);
        } else {
            userInfo.setOptRole(0);
        }
    }

    // Updates the mute/blacklist state after the action chosen in the operation menu
    public void toggleBlackStatus() {
        // userBlackStatus holds two flags: -1 neither, 0 blacklisted, 1 muted, 2 both.
        // Blacklisting (action 0) swaps -1 and 0, and 1 and 2; muting (action 1) swaps -1 and 1,
        // and 0 and 2. For example, 1 becomes 2 under action 0, then 0 under action 1. Other
        // values stay unchanged.
        if (pendingAction == 0) {
            if (userInfo.getUserBlackStatus() == -1 || userInfo.getUserBlackStatus() == 1) {
                if (userInfo.getUserBlackStatus() == 1) {
                    userInfo.setUserBlackStatus(2);
                } else {
                    userInfo.setUserBlackStatus(0);
                }
            } else if (userInfo.getUserBlackStatus() == 0 || userInfo.getUserBlackStatus() == 2) {
                if (userInfo.getUserBlackStatus() == 2) {
                    userInfo.setUserBlackStatus(1);
                } else {
                    userInfo.setUserBlackStatus(-1);
                }
            }
        } else if (pendingAction == 1) {
            if (userInfo.getUserBlackStatus() == -1 || userInfo.getUserBlackStatus() == 0) {
                if (userInfo.getUserBlackStatus() == 0) {
                    userInfo.setUserBlackStatus(2);
                } else {
                    userInfo.setUserBlackStatus(1);
                }
            } else if (userInfo.getUserBlackStatus() == 1 || userInfo.getUserBlackStatus() == 2) {
                if (userInfo.getUserBlackStatus() == 2) {
                    userInfo.setUserBlackStatus(0);
                } else {
                    userInfo.setUserBlackStatus(-1);
                }
            }
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showInfo() {
        Account mAccount = AccountManager.getInstance().getAccount();
        // Roles 1 and 2 reveal the manage button, and role 1 also hides the layout that opens the
        // user's profile.
        if (role != 0) {
            if (role == 2) {
                manageButton.setVisibility(View.VISIBLE);
            } else if (role == 1) {
                manageButton.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        }
        if (userInfo.getSex() == 0) {
            genderView.setImageResource(DrawableIds.rnan);
        } else {
            genderView.setImageResource(DrawableIds.rnv);
        }
        // These checks run after the role check, so they can hide a manage button it just
        // revealed.
        if (userInfo.getOptRole() == 1) {
            manageButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.VISIBLE);
        }
        if (userInfo.getOptRole() == 2 && role == 2) {
            manageButton.setVisibility(View.GONE);
        }
        // When viewing one's own profile (innerAccount equals the user id as text), manage, follow
        // and report are all hidden.
        if (mAccount != null && mAccount.innerAccount.equals("" + userInfo.getUser_id())) {
            manageButton.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
        }
        ImageLoader.load(context, userInfo.getLogo(), avatar);
        fansView.setText("" + userInfo.getFansCount());
        followingView.setText("" + userInfo.getGzhuCount());
        giftView.setText("" + userInfo.getSendCoinAll());
        signView.setText(userInfo.getUserSign());

        // 0 means the viewer does not follow this user, so the follow label is shown.
        if (userInfo.getIsGzhuOptUser() == 0) {
            followButton.setText("+ 关注");
        } else {
            followButton.setText("取消关注");
        }
        // Reads listener at click time, so setListener after construction still takes effect.
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReportClick();
                }
            }
        });
        // Builds the menu now, so it already exists when the manage button is tapped.
        showOperationMenu();
    }

    public final void showOperationMenu() {
        // This local shadows the role field, which is why the code below uses this.role.
        String role = "设为管理员";
        String noSpeech = "";
        String blackList = "";
        if (userInfo.getOptRole() == 2) {
            role = "取消管理员";
        }

        // The labels follow the two-flag status: the mute entry is empty when blacklisted (0 or
        // 2), and each label offers the opposite of the current flag.
        if (userInfo.getUserBlackStatus() == -1) {
            blackList = "拉黑";
            noSpeech = "禁言";
        } else if (userInfo.getUserBlackStatus() == 0) {
            blackList = "取消拉黑";
        } else if (userInfo.getUserBlackStatus() == 1) {
            noSpeech = "取消禁言";
            blackList = "拉黑";
        } else {
            blackList = "取消拉黑";
        }

        // Any earlier menu is closed before being replaced, so rebuilding does not leave a stale
        // one open. Only calling this method rebuilds the menu after userInfo changes.
        if (menu != null) {
            menu.dismiss();
        }
        // Only role 1 gets a manager entry; other roles pass an empty first label.
        if (this.role != 1) {
            menu = new BottomOperationDialog(context, ((Activity) context).getWindow(), "", noSpeech, blackList);
        } else {
            menu = new BottomOperationDialog(context, ((Activity) context).getWindow(), role, noSpeech, blackList);
        }


        menu.setOperation1ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                if (listener != null) {
                    // Passes optRole as it is before any change; the dialog updates it only when
                    // toggleManager is called.
                    listener.onRoleChange(userInfo.getOptRole());
                }
            }
        });


        menu.setOperation2ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                if (listener != null) {
                    pendingAction = 1;
                    // type 1 is mute. newStatus is 0 when the user is currently muted (1 or 2), so
                    // an unmute is requested, and 1 otherwise.
                    if (userInfo.getUserBlackStatus() == 1 || userInfo.getUserBlackStatus() == 2) {
                        listener.onBlackStatusChange(1, 0);
                    } else {
                        listener.onBlackStatusChange(1, 1);
                    }
                }
            }
        });

        menu.setOperation3ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                if (listener != null) {
                    pendingAction = 0;
                    // type 0 is blacklist. newStatus is 0 when currently blacklisted (0 or 2), and
                    // 1 otherwise.
                    if (userInfo.getUserBlackStatus() == 0 || userInfo.getUserBlackStatus() == 2) {
                        listener.onBlackStatusChange(0, 0);
                    } else {
                        listener.onBlackStatusChange(0, 1);
                    }
                }
            }
        });
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setListener(UserDetailListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == ViewIds.guanzhu) {
            if (listener != null) {
                listener.onFollowClick();
            }
        } else if (viewId == ViewIds.manger) {
            // The menu takes this sheet's place: it opens first, then this dialog closes.
            menu.show();
            dismiss();
        } else if (viewId == ViewIds.user_main) {
            intent = new Intent(context, UserActivity.class);
            // The user id is passed as a string extra, and the sheet closes after launching.
            intent.putExtra("user_id", "" + userInfo.getUser_id());
            context.startActivity(intent);
            dismiss();
        }
    }


    public interface UserDetailListener {

        void onFollowClick();

        /**
         * Receives the optRole before the change, despite the parameter name.
         */
        void onRoleChange(int newRole);

        void onReportClick();

        /**
         * type is 1 for mute and 0 for blacklist; newStatus is 1 to apply the flag and 0 to clear
         * it.
         */
        void onBlackStatusChange(int type, int newStatus);

    }

}
