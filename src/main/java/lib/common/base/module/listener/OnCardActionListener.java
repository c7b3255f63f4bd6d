package lib.common.base.module.listener;

/** The actions on one row of the bank card list, by position. */
public interface OnCardActionListener {
    void onSetDefault(int position);

    void onDelete(int position);

    void onEdit(int position);
}
