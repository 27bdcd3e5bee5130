/*
 * Horizontal sticker picker with a color bar. It inflates its own layout, then builds a
 * TextStickerProvider. That provider feeds a StickerAdapter for the list and also resolves clicked
 * positions into ResourceMaterial items for the sticker listener. Color listener calls pass
 * straight through to the ColorSelectBarView in the layout, so this view keeps no color state of
 * its own.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.widget.listener.ColorListener;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.providers.TextStickerProvider;

public class StickerBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * The same provider instance backs the adapter and onItemClick, which keeps a clicked position
     * matched to the sticker shown there.
     */
    private TextStickerProvider stickerLibrary;
    private BrilaVoHorizontalListView stickerListView;
    private StickerAdapter stickerAdapter;
    private ColorSelectBarView colorSelectBar;

    private StickerSelectedListener stickerSelectedListener;

    public StickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come first. Both findViewById calls below look inside this freshly
        // inflated layout, and they return null if the ids are missing.
        layoutInflater.inflate(LayoutIds.view_photoeditr_sticker_bar, this, true);

        stickerLibrary = new TextStickerProvider(getContext());
        stickerListView = (BrilaVoHorizontalListView)findViewById(ViewIds.hor_list_view);
        stickerAdapter = new StickerAdapter(getContext(), stickerLibrary);
        colorSelectBar = (ColorSelectBarView)findViewById(ViewIds.color_select_bar);

        stickerListView.setAdapter(stickerAdapter);
        stickerListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (stickerSelectedListener != null) {
            // A click while no listener is set does nothing.
            stickerSelectedListener.onStickerSelected(stickerLibrary.getItem(position));
        }
    }

    public StickerSelectedListener getOnStickerSelectedListener() {
        return stickerSelectedListener;
    }

    public void setOnStickerSelectedListener(StickerSelectedListener stickerSelectedListener) {
        this.stickerSelectedListener = stickerSelectedListener;
    }

    /**
     * Delegates to the color bar found in the layout. Both color methods therefore need a layout
     * that contains color_select_bar.
     */
    public ColorListener getOnColorChangedListener() {
        return colorSelectBar.getOnColorChangedListener();
    }

    public void setOnColorChangedListener(ColorListener onColorChangedListener) {
        this.colorSelectBar.setOnColorChangedListener(onColorChangedListener);
    }

}
