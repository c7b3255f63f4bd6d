/*
 * Holds the logo, name and body views of one menu row, assigned by
 * MallMenuAdapter$ViewHolder_ViewBinding from that row's layout.
 */
package com.fenlatro.app.base.fragment.mall;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shop.app.mall.R;

public class MallMenuAdapter$ViewHolder {
        @BindView(R.id.menu_logo)
        public ImageView menuLogo;
        @BindView(R.id.menu_name)
        public TextView menuName;
        @BindView(R.id.menu_body)
        public LinearLayout menuBody;
    }
