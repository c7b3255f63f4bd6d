/*
 * Holds one shop's group in the cart: its delivery list from the server and two screen flags,
 * groupIsChecked and groupIsEdit, both false until a setter changes them.
 */
package com.fenlatro.app.my.beans;

import com.fenlatro.app.mall.bean.ShoppingCartBean_delivery_list;

import java.util.List;

/** One shop in the cart, with the screen's check and edit state. */
public class ShoppingCartBean_products {
    private List<ShoppingCartBean_delivery_list> delivery_list;
    /**
     * The whole-shop check state is stored apart from each line's childIsChecked, so this class
     * does nothing to keep the two in step.
     */
    private boolean groupIsChecked;
    private boolean groupIsEdit;

    public List<ShoppingCartBean_delivery_list> getDelivery_list() {
        return delivery_list;
    }

    public boolean isGroupIsChecked() {
        return groupIsChecked;
    }

    public void setGroupIsChecked(boolean groupIsChecked) {
        this.groupIsChecked = groupIsChecked;
    }

    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }
}
