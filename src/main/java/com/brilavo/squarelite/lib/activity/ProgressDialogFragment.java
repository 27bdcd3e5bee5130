/*
 * Wraps a platform ProgressDialog in a support DialogFragment so the fragment manager owns the
 * dialog's lifecycle. The dialog's message is read from the fragment arguments under the key
 * "text".
 */
package com.brilavo.squarelite.lib.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ProgressDialogFragment extends DialogFragment {

    public ProgressDialogFragment(){
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Arguments must be set before the dialog is shown; with none, getArguments returns null
        // and the next line throws.
        Bundle bundle=getArguments();
        String text=bundle.getString("text");

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(text);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
