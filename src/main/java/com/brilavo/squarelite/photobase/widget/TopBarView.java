/*
 * Top bar that inflates its own layout and turns taps on its done button into a ClickDoneListener
 * callback.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;

public class TopBarView extends FrameLayout {

    public static interface ClickDoneListener {
        public void onClickDone();
    }

    /**
     * Read at click time, so a listener set after construction still receives taps. While it is
     * null, taps are ignored.
     */
    ClickDoneListener clickDoneListener;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_photoeditr_top_view, this, true);

        // Requires the inflated layout to contain top_btn_done; otherwise findViewById returns
        // null here and construction fails.
        this.findViewById(ViewIds.top_btn_done).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickDoneListener != null) {
                    clickDoneListener.onClickDone();
                }
            }
        });
    }


    public ClickDoneListener getClickDoneListener() {
        return clickDoneListener;
    }

    public void setClickDoneListener(ClickDoneListener clickDoneListener) {
        this.clickDoneListener = clickDoneListener;
    }
}
