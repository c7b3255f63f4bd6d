/*
 * Builds itself in code: an 80 px bar on top and a three-column grid below, fed to
 * VirtualKeyboardAdapter from a list of twelve key maps. keys makes those maps, each holding one
 * "name" entry. The constructor always uses the amount set. getCountKeys builds a new list without
 * giving it to the adapter.
 */
package com.fenlatro.app.im.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.keyboard.VirtualKeyboardAdapter;

/**
 * Numeric keypad for amounts and counts: keys 1-9, then "." (amounts only), 0 and delete; the
 * back bar above it closes it.
 */
public class VirtualKeyboardView extends LinearLayout {
    public final RelativeLayout layoutBack;
    public final GridView gridView;
    public final ArrayList<Map<String, String>> valueList;
    public final VirtualKeyboardAdapter keyBoardAdapter;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        layoutBack = new RelativeLayout(context);
        // 80 is in pixels, not dp, so the bar's visible height changes with screen density.
        addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, 80));
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        valueList = getAmountKeys();
        keyBoardAdapter = new VirtualKeyboardAdapter(context, valueList);
        gridView.setAdapter(keyBoardAdapter);
    }

    public static ArrayList<Map<String, String>> keys(String tenth) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // i runs from 1 to 12, filling four rows of three: 1 to 9, then the tenth key, "0", and an
        // empty name for the last cell.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            // For i = 10 the tenth argument is used: "." for amounts or "" for counts. A count
            // keypad therefore shows an empty cell there.
            key.put("name", i < 10 ? String.valueOf(i) : i == 10 ? tenth : i == 11 ? "0" : "");
            list.add(key);
        }
        return list;
    }

    public ArrayList<Map<String, String>> getAmountKeys() {
        return keys(".");
    }

    public ArrayList<Map<String, String>> getCountKeys() {
        return keys("");
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public VirtualKeyboardAdapter getKeyBoardAdapter() {
        return keyBoardAdapter;
    }
}
