package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.activity.FragmentBaseActivity;

/**
 * Base of the editor and share screens.
 */
public class BasicActivity extends FragmentBaseActivity {
}
