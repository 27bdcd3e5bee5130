/*
 * Callback through which a bottom bar reports which BottomBarTab was chosen.
 */
package com.brilavo.squarelite.photobase.widget;

public interface BottomTabListener {
    public void onBottomTabSelected(BottomBarTab tab);
}
