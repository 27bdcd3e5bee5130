package com.brilavo.squarelite.lib.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host support fragments.
 */
public class FragmentBaseActivity extends FragmentActivity {
}
