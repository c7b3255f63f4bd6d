package com.fenlatro.app.qq_file.activity;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: pick files to send into the chat (the picks are read from FileDao); shows its title. */
public class MainFragmentActivity extends TitleOnlyActivity {
}
