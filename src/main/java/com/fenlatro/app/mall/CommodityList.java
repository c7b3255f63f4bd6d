package com.fenlatro.app.mall;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: a product list (extra fromActivity); shows its title. */
public class CommodityList extends TitleOnlyActivity {
}
