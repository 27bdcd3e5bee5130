/*
 * A horizontal list of filters, each previewed from one shared thumbnail of the current photo.
 * setSrc builds that thumbnail at about 130 pixels and then rebuilds the whole adapter so every
 * filter item gets it. A tap highlights the item and reports it together with its position and the
 * item count.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.bitmap.BitmapLoader;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.providers.FilterProvider;

public class FilterBarView extends FrameLayout implements
        AdapterView.OnItemClickListener {
    protected BrilaVoHorizontalListView listView;
    protected ResourceAdapter adapter;
    private ResourceItemListener listener;
    private int textColor = Color.WHITE;
    private Context context;
    private Bitmap sourceBitmap;

    public FilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public void setSrc(Bitmap bitmap) {
        // cropSquare returns the bitmap itself when either side is 130 or less, so a small input
        // becomes the shared source as it is.
        sourceBitmap = cropSquare(bitmap, 130);
        setDataAdapter(filterData);
    }

    public void setSrc(Uri uri) {
        sourceBitmap = BitmapLoader
                .loadBitmap(context, uri, 130);
        setDataAdapter(filterData);
    }

    /**
     * Scales the bitmap so that its short side is dim and cuts a centered
     * dim x dim square out of it. A bitmap whose sides are not both larger
     * than dim is returned unchanged.
     */
    public static Bitmap cropSquare(Bitmap src, int dim) {
        if (src == null || dim <= 0) {
            return null;
        }
        int wid = src.getWidth();
        int hei = src.getHeight();
        if (wid <= dim || hei <= dim)
            return src;

        int newWidth = dim;
        int newHeight = dim;
        int scaledWid = 0;
        int scaledHei = 0;
        int littleSide = Math.min(wid, hei);
        int bigSide = Math.max(wid, hei);
        int scaleLITTLESide = dim;
        // The long side is scaled to keep the aspect ratio, in integer math: 4000x3000 with dim
        // 130 gives 4000*130/3000 = 173, so the scaled bitmap is 173x130.
        int scaleBIGSide = bigSide * dim / littleSide;
        if (wid > hei) {
            scaledWid = scaleBIGSide;
            scaledHei = scaleLITTLESide;
        } else {
            scaledWid = scaleLITTLESide;
            scaledHei = scaleBIGSide;
        }
        Bitmap scaled;
        try {
            scaled = Bitmap.createScaledBitmap(src, scaledWid, scaledHei, true);
        } catch (Exception e) {
            return null;
        }
        // Centers the cut: (173 - 130) / 2 = 21, so the square spans x 21 to 150 and the full
        // height.
        int tWidth = (scaledWid - newWidth) / 2;
        int tHeight = (scaledHei - newHeight) / 2;
        Bitmap result;
        try {
            result = Bitmap.createBitmap(scaled, tWidth, tHeight, newWidth,
                    newHeight);
            // Only the scaled copy is recycled. src is never recycled here, because both its sides
            // exceed dim, so the scaled copy is always a separate bitmap.
            if (result != scaled)
                scaled.recycle();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    public void setOnFilterBarViewListener(ResourceItemListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // Created before setDataAdapter below reads it; at this point sourceBitmap is still null,
        // so the items start without a source bitmap.
        filterData = new FilterProvider(context);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mInflater.inflate(LayoutIds.view_photodeitr_filter_bar, this, true);
        listView = (BrilaVoHorizontalListView) findViewById(ViewIds.horizontalListView2);
        setDataAdapter(filterData);
    }

    FilterProvider filterData;

    /**
     * Each provider resource must be a FilterItem or the cast throws, and all items share the same
     * sourceBitmap. The old adapter's bitmaps are recycled before its replacement is set, and a
     * count of 0 gives an empty list.
     */
    public void setDataAdapter(ResourceProvider provider) {
        int count = provider.getCount();
        FilterItem[] dataResources = new FilterItem[count];
        for (int i = 0; i < count; i++) {
            dataResources[i] = (FilterItem) provider.getResource(i);
            dataResources[i].setSrcBitmap(sourceBitmap);
        }
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        adapter = new ResourceAdapter(getContext(), dataResources);
        adapter.setItemSize(75, 60, 58);
        adapter.setTextColor(textColor);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        // Needs setOnFilterBarViewListener before the first tap, because listener is called
        // without a null check; it receives an empty string, the item count and the position.
        this.adapter.selectItem(position);
        Resource resource = this.adapter.getItem(position);
        listener.onResourceItemSelected(resource, "", this.adapter.getCount(),
                position);
    }
}
