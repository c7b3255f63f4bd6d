/*
 * RecyclerView adapter that shows phone contacts with an alphabetical section header, an avatar
 * and an action button. Each row's header is shown only when its firstPinyin differs from the row
 * before. Registered contacts get an add-friend or already-added button, while unregistered ones
 * get an SMS-invitation label and a name-swapped layout. Row clicks and add-friend clicks go to
 * listeners set through the two setters, and each is null-checked at click time.
 */
package app.im.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.im.model.entity.LocalContact;

import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import java.util.ArrayList;

public class LocalContactAdapter extends RecyclerView.Adapter<LocalContactAdapter.ContactViewHolder> {
    /**
     * Held by reference, not copied; null or empty makes getItemCount return 0.
     */
    private ArrayList<LocalContact> contacts;
    private ItemClickListener itemClickListener;
    private LocalContactAdapter.AddFriendListener addFriendListener;
    private Context context;

    public LocalContactAdapter(ArrayList<LocalContact> contacts, Context context) {
        this.context = context;
        this.contacts = contacts;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public TextView headerView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView descView;
        public TextView focusButton;
        public TextView offlineNameView;
        public ContactViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(ViewIds.local_contact_parent);
            avatarView = itemView.findViewById(ViewIds.iv_list_lcoal_contact_header);
            headerView = itemView.findViewById(ViewIds.list_lcoal_contact_header);
            nameView = itemView.findViewById(ViewIds.tv_list_lcoal_contact_name);
            descView = itemView.findViewById(ViewIds.tv_lcoal_contact_desc);
            focusButton = itemView.findViewById(ViewIds.lcoal_contact_focus);
            offlineNameView = itemView.findViewById(ViewIds.local_contact_offline_name);
        }
    }

    @Override
    public LocalContactAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_lcoal_contact_item, parent, false);
        LocalContactAdapter.ContactViewHolder contactHolder = new LocalContactAdapter.ContactViewHolder(itemView);
        return contactHolder;
    }

    /**
     * Must run after nameView has its text, since the invite branch copies that text into
     * descView. The else branch restores visibility on recycled rows; only that branch touches
     * avatarView.
     */
    public void updateInviteState(LocalContactAdapter.ContactViewHolder holder,boolean isInvite){
        if(isInvite){
            holder.nameView.setVisibility(View.GONE);
            holder.descView.setVisibility(View.VISIBLE);
            holder.offlineNameView.setVisibility(View.GONE);
            holder.descView.setText(holder.nameView.getText());
        }else{
            holder.nameView.setVisibility(View.VISIBLE);
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.GONE);
            holder.offlineNameView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBindViewHolder(LocalContactAdapter.ContactViewHolder holder, final int position) {
        // Guards binding when the list is null or empty.
        if (contacts != null && contacts.size() > 0){
            final LocalContact contact = contacts.get(position);
            holder.headerView.setText(contact.firstPinyin);
            holder.nameView.setText(contact.name);
            holder.offlineNameView.setText(contact.nickName);
            if(!TextUtils.isEmpty(contact.avater)){
                ImageLoader.load(context,contact.avater,holder.avatarView);
            }else{
                ImageLoader.loadRes(context,DrawableRes.ic_head,holder.avatarView);
            }
            // The row position is read at click time with getLayoutPosition, while the contact is
            // the one captured at bind time.
            holder.parentLayout.setOnClickListener(it -> {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(holder.getLayoutPosition(), contact);
                }
            });
            // The first row always has a header slot; updateSectionHeader then hides it for a
            // registered contact or a first letter outside A–Z and '#'.
            if (position == 0){
                holder.headerView.setText(contact.firstPinyin);
                holder.headerView.setVisibility(View.VISIBLE);
                // registered contacts get no section header
                if (1 == contact.isRegister){
                    holder.headerView.setVisibility(View.GONE);
                }else{
                    holder.headerView.setVisibility(View.VISIBLE);
                }
                updateSectionHeader(holder, contact);
            }else{
                // TextUtils.equals treats two nulls as equal. For example, "B" after "A" shows
                // header "B" and tags the row 1, while "B" after "B" hides it and tags 2; the
                // first row gets no tag.
                if(!TextUtils.equals(contact.firstPinyin,contacts.get(position-1).firstPinyin)){
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.headerView.setText(contact.firstPinyin);
                    holder.itemView.setTag(1);
                }else{
                    holder.headerView.setVisibility(View.GONE);
                    holder.itemView.setTag(2);
                }
            }
            // set addFrend state
            if (1 == contact.isRegister){
                if (contact.isFocus == 1) {
                    holder.focusButton.setClickable(true);
                    holder.focusButton.setTextColor(ContextCompat.getColor(context,ColorResources.default_text_two_color));
                    holder.focusButton.setBackgroundResource(ColorResources.transparent);
                    holder.focusButton.setText(StringRes.add_friends_already);
                    holder.focusButton.setOnClickListener(null);
                }else{
                    holder.focusButton.setClickable(true);
                    holder.focusButton.setText(StringRes.add_friends2);
                    holder.focusButton.setTextColor(ContextCompat.getColor(context,ColorResources.white));
                    holder.focusButton.setBackgroundResource(DrawableRes.retrieve_bt_bg_selector);
                    holder.focusButton.setOnClickListener(v -> {
                        if(addFriendListener!=null){
                            addFriendListener.onClick(v, contact);
                        }
                    });
                }
                LogUtils.debug("ContactAdapter", contact.toString());
            }else{
                holder.focusButton.setClickable(false);
                holder.focusButton.setTextColor(ContextCompat.getColor(context,ColorResources.default_text_two_color));
                holder.focusButton.setBackgroundResource(ColorResources.transparent);
                holder.focusButton.setText(StringRes.invitation_sms);
                LogUtils.debug("ContactAdapter", contact.toString());
            }
            // Only isRegister 0 triggers the invite layout, so a value such as 2 gets the
            // invitation label but keeps the normal name layout.
            updateInviteState(holder,0 == contact.isRegister);
            // Produces text such as "A=1" from firstPinyin and isRegister.
            holder.itemView.setContentDescription("" + contact.firstPinyin + "=" + contact.isRegister);
        }
    }

    public void setAddFriendListener(LocalContactAdapter.AddFriendListener addFriendListener) {
        this.addFriendListener = addFriendListener;
    }

    private void updateSectionHeader(LocalContactAdapter.ContactViewHolder holder,LocalContact contact){
        // firstPinyin must be non-null and hold a non-blank character, or trim().charAt(0) throws.
        // For example, " A" gives 'A' and is visible, while "a" gives a lowercase 'a' and is
        // hidden.
        char section = contact.firstPinyin.trim().charAt(0);
        if ((section >= 'A' && section <= 'Z') || section == '#') {
            holder.headerView.setVisibility(View.VISIBLE);

            LogUtils.debug("ContactAdapter", "============VISIBLE============");

            if (1 == contact.isRegister){
                holder.headerView.setVisibility(View.GONE);
            }
        } else {
            holder.headerView.setVisibility(View.GONE);
            LogUtils.debug("ContactAdapter", "============GONE============");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is never asked for a row.
        if(contacts != null && contacts.size()>0){
            return contacts.size();
        }
        return 0;
    }

    public interface ItemClickListener {
        void onItemClick(int position, LocalContact elem);
    }

    public interface AddFriendListener {
        void onClick(View v, LocalContact elem);
    }

    public void setOnItemClickListener(LocalContactAdapter.ItemClickListener listener){
        itemClickListener=listener ;
    }
}
