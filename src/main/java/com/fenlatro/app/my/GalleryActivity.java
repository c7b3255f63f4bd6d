package com.fenlatro.app.my;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen opened from the report form's picture grid; shows its title. */
public class GalleryActivity extends TitleOnlyActivity {
}
