/*
 * Runnable that removes a given fragment from an activity's support fragment manager in one
 * committed transaction.
 */
package com.brilavo.squarelite.photobase.crop;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class FragmentRemover implements Runnable{

    private final FragmentActivity activity;
    final BaseCropFragment fragment;

    FragmentRemover(BaseCropFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception, such as a commit after the activity saved its state, is printed and
        // dropped, so the posted task does not throw.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
