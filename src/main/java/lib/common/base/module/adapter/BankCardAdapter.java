/*
 * Builds one row per bank card: the bank name and number, a default button and, in editing mode, a
 * delete button. Taps report the row position to the OnCardActionListener. setEditing redraws all
 * rows so the delete buttons appear or vanish.
 */
package lib.common.base.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.pojo.BankCard;

import java.util.List;

import lib.common.base.module.listener.OnCardActionListener;

/** The bound bank cards: bank, number, set-default; in editing mode each row also offers delete. */
public class BankCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<BankCard.Card> cards;
    private OnCardActionListener listener;
    private boolean editing;

    public BankCardAdapter(Context context, List<BankCard.Card> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnCardActionListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not reused, so no buttons carry over
        // from another card.
        LinearLayout row = new LinearLayout(context);
        BankCard.Card card = cards.get(position);
        TextView text = new TextView(context);
        text.setText(card.bank_name + " " + card.bank_card);
        row.addView(text);
        Button setDefault = new Button(context);
        // An is_default equal to "1" is labeled Default; any other value, null included, is
        // labeled Set as default. The tap is reported in either case.
        setDefault.setText("1".equals(card.is_default) ? "默认" : "设为默认");
        setDefault.setOnClickListener(v -> listener.onSetDefault(position));
        row.addView(setDefault);
        if (editing) {
            Button delete = new Button(context);
            delete.setText("删除");
            delete.setOnClickListener(v -> listener.onDelete(position));
            row.addView(delete);
        }
        return row;
    }
}
