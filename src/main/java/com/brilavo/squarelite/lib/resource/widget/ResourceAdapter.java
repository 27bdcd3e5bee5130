/*
 * Feeds an array of resources into a list of icon cells inflated from one layout, sized and styled
 * from the adapter's settings, and marked as selected, downloadable or downloading. getView
 * inflates or reuses a row, binds its ItemViewHolder and maps the position to the row in
 * viewCache. selectItem, showDownloading, hideDownloading and the download-failed message reach
 * rows only through that map, so they affect only positions getView has drawn. Row bitmaps belong
 * to their holders and are recycled when a row is rebound or by recycleBitmaps.
 */
package com.brilavo.squarelite.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilavo.squarelite.lib.bitmap.BitmapLoader;
import com.brilavo.squarelite.resources.LayoutIds;
import com.brilavo.squarelite.resources.ViewIds;
import com.brilavo.squarelite.lib.resource.BitmapReceiver;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.IndexedResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.lib.view.image.BorderImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourceAdapter extends ArrayAdapter<Resource> {
    /**
     * -1 means nothing is selected. getView and selectItem compare positions against it, so it may
     * name a row not yet drawn.
     */
    public int selectedPosition = -1;
    /**
     * The icon and holder that last received the selection mark, so selectItem knows where to
     * clear it when the selection moves.
     */
    BorderImageView selectedImage;
    ItemViewHolder selectedHolder;
    /**
     * Bitmap loaded for the most recent item whose flag is set. Rebinding a row never recycles it;
     * recycleBitmaps does.
     */
    private Bitmap placeholderBitmap = null;
    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * Keyed by adapter position and filled in getView. Lookups return null for positions not yet
     * shown, or whose view now shows another position.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    /**
     * These sizes, and textWidth, textHeight, textBottomMargin, cellWidth and selectIconWidth, are
     * in dp and turned into pixels by DensityUtils.dpToPx when a row is inflated.
     */
    private int iconWidth = 52;
    private int iconHeight = 52;
    private int cellHeight = 60;
    private int textBottomMargin = 0;
    /**
     * Each holder getView creates, kept so recycleBitmaps can reach rows that are off screen.
     * Holders are added and never removed.
     */
    private List<ItemViewHolder> holders = new ArrayList<ItemViewHolder>();
    private int textColor = Color.BLACK;
    /**
     * 0 leaves the label background from the layout.
     */
    private int textBackgroundColor = 0;
    private int textWidth = 52;
    private int textHeight = -1;
    private int textSize = 11;
    private boolean fitSquare = false;
    /**
     * 0 keeps the width from the layout or the icon rule; a positive value overrides both.
     */
    private int cellWidth = 0;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * scaleType is applied to the icon only while this is true.
     */
    private boolean useScaleType = false;
    private boolean roundedIcon = false;
    private boolean selectIconOnly = false;
    /**
     * A value of 0 or less keeps the select image width from the layout.
     */
    private int selectIconWidth = -1;
    private boolean roundedCorners = false;
    /**
     * Radius passed to the border when roundedCorners is set.
     */
    private float cornerRadius = 500;
    float borderWidth = 5.0f;
    private LayoutInflater inflater;
    int itemCount = 0;
    /**
     * Bound to the looper of the thread that builds the adapter, so sendDownloadFailed can be
     * called from a download thread while the row update runs on that looper.
     */
    private Handler handler = new DownloadHandler(this);
    Context context;
    private String packageName;

    public ResourceAdapter(Context context, Resource[] resources) {
        super(context, LayoutIds.res_view_widget_selectitem, resources);
        if (resources != null)
            itemCount = resources.length;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.packageName = context.getApplicationInfo().packageName;
    }

    /**
     * With this set, selection shows the separate select image instead of a border on the icon.
     */
    public void setSelectIconOnly(boolean selectIconOnly) {
        this.selectIconOnly = selectIconOnly;
    }

    public void setFitSquare(boolean fitSquare) {
        this.fitSquare = fitSquare;
    }

    public void setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public void setItemSize(int height, int iconWidth, int iconHeight) {
        cellHeight = height;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public void setCellWidth(int width) {
        cellWidth = width;
    }

    /**
     * Applied at inflate time and to each enabled item of rank 0. A nonzero item rank overrides it
     * per item.
     */
    public void setTextColor(int color) {
        textColor = color;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Any exception while binding is printed, and the view reached so far is returned; that is
        // the passed view when the failure comes before inflation.
        try {
            ItemViewHolder holder = null;
            final Resource item = getItem(position);
            item.setContext(context);
            // Only an ImageResource can be unavailable; any other item counts as available and its
            // download marks stay hidden.
            boolean available = true;
            if (item instanceof ImageResource) {
                available = ((ImageResource)item).isAvailable(getContext());
            }
            // All sizing and styling happens only here. A recycled view keeps what it was built
            // with, but for the label's visibility and colour and the icon's background, set
            // below.
            if (view == null) {
                view = inflater.inflate(LayoutIds.res_view_widget_selectitem, parent, false);
                BorderImageView imageView = (BorderImageView) view.findViewById(ViewIds.item_icon);
                if (roundedIcon)
                    imageView.setFilletState(roundedIcon);
                if (useScaleType)
                    imageView.setScaleType(scaleType);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.height = DensityUtils.dpToPx(getContext(), cellHeight);
                    // The cell is at least the icon width plus 8 dp: an icon of 52 dp gives a cell
                    // of 60 dp, unless the layout is already wider.
                    if (DensityUtils.dpToPx(getContext(), iconWidth + 8) > params.width)
                        params.width = DensityUtils.dpToPx(getContext(), iconWidth + 8);
                    if (cellWidth > 0)
                        params.width = DensityUtils.dpToPx(getContext(), cellWidth);
                    if (fitSquare) {
                        // widen the cell until the screen shows a partial cell of about one half
                        float screenWidth = DensityUtils.screenWidth(context);
                        int cellFitWidth = params.width;
                        // Example with a screen width of 1080 and a cell of 180: 1080/180 = 6.0
                        // has fraction 0, 181 gives 5.967, and widening stops at 193, where
                        // 1080/193 = 5.596.
                        float div = screenWidth / cellFitWidth;
                        float fraction = div - (int) div;
                        while (fraction <= 0.4 || fraction >= 0.6) {
                            cellFitWidth++;
                            div = screenWidth / cellFitWidth;
                            fraction = div - (int) div;
                        }
                        params.width = cellFitWidth;
                    }
                }
                FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                if (imgParams != null) {
                    imgParams.width = DensityUtils.dpToPx(getContext(), iconWidth);
                    imgParams.height = DensityUtils.dpToPx(getContext(), iconHeight);
                }
                FrameLayout itemLayout = (FrameLayout) view.findViewById(ViewIds.item_layout);
                FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) itemLayout.getLayoutParams();
                if (itemParams != null) {
                    itemParams.width = DensityUtils.dpToPx(getContext(), iconWidth);
                    itemParams.height = DensityUtils.dpToPx(getContext(), iconHeight);
                }
                // Only enabled items lift the icon and its frame by 6 dp; the same flag decides
                // whether the label shows.
                if (item.getEnabled() == true) {
                    float dp1 = 6;
                    imgParams.bottomMargin = DensityUtils.dpToPx(getContext(), dp1);
                    itemParams.bottomMargin = DensityUtils.dpToPx(getContext(), dp1);
                }
                ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
                ImageView imageDownload = (ImageView) view.findViewById(ViewIds.imageDownload);
                ImageView backgroundImageView = (ImageView) view.findViewById(ViewIds.imageBackGround);
                ImageView imageItemSelect = (ImageView) view.findViewById(ViewIds.imgItemSelect);
                TextView textView = (TextView) view.findViewById(ViewIds.textView1);
                textView.setTextColor(textColor);
                if (textBackgroundColor != 0) {
                    textView.setBackgroundColor(textBackgroundColor);
                }
                textView.setWidth(DensityUtils.dpToPx(getContext(), textWidth));
                textView.setTextSize(textSize);
                if (textHeight > 0)
                    textView.setHeight(DensityUtils.dpToPx(getContext(), textHeight));
                if (item.getEnabled() == true) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
                if (textBottomMargin != 0) {
                    FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                    textParams.bottomMargin = DensityUtils.dpToPx(getContext(), textBottomMargin);
                    textView.setLayoutParams(textParams);
                }
                if (selectIconWidth > 0) {
                    FrameLayout.LayoutParams selectParams = (FrameLayout.LayoutParams) imageItemSelect.getLayoutParams();
                    selectParams.width = DensityUtils.dpToPx(getContext(), selectIconWidth);
                    imageItemSelect.setLayoutParams(selectParams);
                }

                // The icon's tag is the resource it shows; the reuse branch updates it for the new
                // position.
                imageView.setTag(item);
                holder = new ItemViewHolder(this);
                holder.icon = imageView;
                holder.progressBar = progressBar;
                holder.downloadImage = imageDownload;
                holder.backgroundImage = backgroundImageView;
                holder.selectImage = imageItemSelect;
                holder.textView = textView;
                // The row being inflated is the selected position, so it becomes the selection
                // mark's target and gets the border or the select image.
                if (selectedPosition == position) {
                    selectedImage = holder.icon;
                    selectedHolder = holder;
                    if (!selectIconOnly) {
                        holder.icon.setBorderColor(borderColor);
                        holder.icon.setShowBorder(true);
                        holder.icon.setBorderWidth(borderWidth);
                        if (roundedCorners) {
                            holder.icon.setRoundedCorner(roundedCorners, cornerRadius);
                        }
                        holder.icon.invalidate();
                    } else {
                        holder.selectImage.setVisibility(View.VISIBLE);
                    }
                }
                // Download marks are hidden when the item is available, and shown dimmed through
                // setViewAlpha when it is not.
                if (available) {
                    imageDownload.setVisibility(View.INVISIBLE);
                    holder.backgroundImage.setVisibility(View.INVISIBLE);
                    setViewAlpha(imageDownload, 0);
                    setViewAlpha(backgroundImageView, 0);
                } else {
                    imageDownload.setVisibility(View.VISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);
                    setViewAlpha(imageDownload, 0.5f);
                    setViewAlpha(backgroundImageView, 0.2f);
                }
                view.setTag(holder);
                holders.add(holder);
            } else {
                // A reused row keeps its holder in its tag; the icon's tag, selection, image and
                // download marks are reset for the new position.
                holder = (ItemViewHolder) view.getTag();
                holder.icon.setTag(item);
                holder.textView.setVisibility(item.getEnabled() == true ? View.VISIBLE : View.INVISIBLE);
                // The row may have carried the selection for its previous position, so the mark is
                // cleared unless this position is selected.
                if (selectedPosition != position) {
                    if (selectIconOnly) {
                        holder.selectImage.setVisibility(View.INVISIBLE);
                    } else {
                        holder.icon.setShowBorder(false);
                    }
                } else {
                    selectedImage = holder.icon;
                    selectedHolder = holder;
                    if (selectIconOnly) {
                        holder.selectImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.icon.setBorderColor(borderColor);
                        holder.icon.setShowBorder(true);
                        holder.icon.setBorderWidth(borderWidth);
                        if (roundedCorners) {
                            holder.icon.setRoundedCorner(roundedCorners, cornerRadius);
                        }
                    }
                }
                // The icon is cleared before its old bitmap is recycled, since drawing a recycled
                // bitmap throws; the shared placeholder is left for recycleBitmaps.
                holder.icon.setImageBitmap(null);
                if (holder.bitmap != placeholderBitmap) {
                    if (holder.bitmap != null && !holder.bitmap.isRecycled())
                        holder.bitmap.recycle();
                }
                holder.bitmap = null;
                // The progress of a download for the position this row showed before is dropped.
                holder.progressBar.setVisibility(View.INVISIBLE);
                if (holder.downloadImage != null) {
                    if (available) {
                        holder.downloadImage.setVisibility(View.INVISIBLE);
                        holder.backgroundImage.setVisibility(View.INVISIBLE);
                    } else {
                        holder.downloadImage.setVisibility(View.VISIBLE);
                        holder.backgroundImage.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (item instanceof IndexedResource) {
                IndexedResource indexedResource = (IndexedResource) item;
                // The index is used directly as the icon's background colour, and no bitmap is
                // kept for this row, so nothing is recycled for it later.
                holder.icon.setBackgroundColor(indexedResource.getIndex());
                holder.bitmap = null;
            } else {
                holder.icon.setBackgroundColor(Color.TRANSPARENT);
                Bitmap oldBitmap = holder.bitmap;
                // Loaded before the flag check, so for a flagged item this bitmap becomes the
                // placeholder instead of being shown.
                Bitmap bitmap = item.loadBitmap();
                if (oldBitmap != placeholderBitmap) {
                    if (oldBitmap != null && !oldBitmap.isRecycled()) {
                        holder.icon.setImageBitmap(null);
                        oldBitmap.recycle();
                    }
                }
                if (item.getEnabled() == true) {
                    // A rank of 0 gives the adapter's text color. Any other rank is used as the
                    // color.
                    holder.textView.setTextColor(item.getRank() != 0 ? item.getRank() : textColor);
                    holder.textView.setText(item.getUrl());
                } else {
                    holder.textView.setText("");
                }
                // A flagged item delivers its image later: a BitmapCallback bound to this holder
                // is set as the item's listener and shows the bitmap when it arrives.
                if (item.getFlag()) {
                    placeholderBitmap = bitmap;
                    BitmapReceiver bitmapReceiver = new BitmapCallback(this, item, holder);
                    item.setListener(bitmapReceiver);
                } else {
                    if (item.isHidden()) {
                        Bitmap circle = makeCircleBitmap(bitmap);
                        if (circle != null && !circle.isRecycled()) {
                            // makeCircleBitmap may already have recycled the source after scaling
                            // it, which is why the original is checked before recycling.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            bitmap = circle;
                        }
                    }
                    holder.icon.setImageBitmap(bitmap);
                    holder.bitmap = bitmap;
                }
            }
            // The download marks' alpha is reapplied on every bind, so a reused row gets the level
            // that matches the new item.
            if (available) {
                setViewAlpha(holder.downloadImage, 0);
                setViewAlpha(holder.backgroundImage, 0);
            } else {
                setViewAlpha(holder.downloadImage, 0.5f);
                setViewAlpha(holder.backgroundImage, 0.2f);
            }
            // A reused view no longer shows the position it was cached under.
            viewCache.values().remove(view);
            viewCache.put(position, view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Returns a new ARGB_8888 bitmap holding the source cut to a disc with a white ring around it,
     * or null when the source is null or recycled or drawing throws. When the scaled copy comes
     * back, the source itself is recycled, so callers must check it before touching it again.
     */
    Bitmap makeCircleBitmap(Bitmap source) {
        Bitmap output = null;
        if (source != null && !source.isRecycled()) {
            // Side of the square: the shorter source side, capped at 90; 200 by 120 gives 90, 60
            // by 80 gives 60.
            int size = 0;
            if (source.getWidth() > source.getHeight())
                size = source.getHeight();
            else
                size = source.getWidth();
            if (size > 90)
                size = 90;
            // Asks BitmapLoader for a size by size copy; when one comes back it replaces the
            // source.
            Bitmap scaledBmp = BitmapLoader.scaleBitmap(source, size, size);
            if (scaledBmp != null) {
                if (source != null && !source.isRecycled())
                    source.recycle();
                source = scaledBmp;
            }
            try {
                output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = null;
                // If a canvas cannot be built on the new bitmap, a mutable ARGB_8888 copy of the
                // source is drawn on instead.
                try {
                    canvas = new Canvas(output);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (output != null && !output.isRecycled())
                        output.recycle();
                    output = source.copy(Bitmap.Config.ARGB_8888, true);
                    canvas = new Canvas(output);
                }

                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, size, size);
                // The disc is inset 10 px on each side: for a 90 px source it spans 10 to 80, a
                // radius of 35 around the centre 45.
                final RectF rectF = new RectF(10, 10, source.getWidth() - 10, source.getHeight() - 10);

                final float roundPx = source.getWidth() / 2.0f - 20;

                paint.setAntiAlias(true);

                canvas.drawARGB(0, 255, 255, 255);

                paint.setColor(0xff424242);
                canvas.drawArc(rectF, 0, 360, true, paint);

                // SRC_IN keeps the source's pixels only where the disc was drawn, and the
                // transparent background elsewhere.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(source, rect, rect, paint);

                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setStrokeWidth(3);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setColor(0xffffffff);
                // The ring has radius half the width minus 5, 40 for a 90 px source, so with a
                // stroke of 3 it sits a few pixels outside the disc.
                canvas.drawCircle(source.getWidth() / 2.0f, source.getWidth() / 2.0f, source.getWidth() / 2.0f - 5, paint2);
            } catch (Exception e) {
                e.printStackTrace();
                output = null;
            }
        }
        return output;
    }

    /**
     * Stores the position first, so a row drawn later still gets the mark from getView. If the row
     * is in viewCache, the previous mark is cleared from the old icon or select image and applied
     * to this row's.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        View view = viewCache.get(position);
        if (view != null) {
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            BorderImageView imageView = holder.icon;
            if (imageView != selectedImage) {
                if (selectedImage != null) {
                    if (selectIconOnly) {
                        if (selectedHolder != null)
                            selectedHolder.selectImage.setVisibility(View.INVISIBLE);
                    } else {
                        selectedImage.setShowBorder(false);
                        selectedImage.invalidate();
                    }
                }
                selectedImage = imageView;
                selectedHolder = holder;
            }
            if (selectedImage != null) {
                selectedImage.setBorderColor(borderColor);
                selectedImage.setBorderWidth(borderWidth);
                if (selectIconOnly) {
                    if (selectedHolder != null)
                        selectedHolder.selectImage.setVisibility(View.VISIBLE);
                } else {
                    selectedImage.setShowBorder(true);
                    if (roundedCorners) {
                        selectedImage.setRoundedCorner(roundedCorners, cornerRadius);
                    }
                    selectedImage.invalidate();
                }
            }
        }
    }

    /**
     * Shows the progress bar on a drawn row and hides the download mark; a position not in
     * viewCache is ignored.
     */
    public void showDownloading(int position) {
        View view = viewCache.get(position);
        if (view != null) {
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            holder.progressBar.setVisibility(View.VISIBLE);
            if (holder.downloadImage != null) {
                holder.downloadImage.setVisibility(View.INVISIBLE);
                holder.backgroundImage.setVisibility(View.VISIBLE);
                setViewAlpha(holder.downloadImage, 0.0f);
                setViewAlpha(holder.backgroundImage, 0.0f);
            }
        }
    }

    /**
     * Hides the progress bar and background of a drawn row; the download mark is left as it is.
     */
    public void hideDownloading(int position) {
        View view = viewCache.get(position);
        if (view != null) {
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts message 1 carrying the boxed position, which DownloadHandler turns back into an int.
     */
    public void sendDownloadFailed(int position) {
        handler.obtainMessage(1, position).sendToTarget();
    }

    /**
     * Releases the placeholder and every holder's bitmap, clearing each icon first; rows stay
     * without an image until getView binds them again.
     */
    public void recycleBitmaps() {
        if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
            placeholderBitmap.recycle();
        }
        for (int i = 0; i < holders.size(); i++) {
            ItemViewHolder holder = holders.get(i);
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled())
                holder.bitmap.recycle();
            holder.bitmap = null;
        }
    }

    /**
     * Fixes the view's drawn alpha with a zero-length AlphaAnimation kept after it ends; the
     * view's alpha property itself is not changed, and a later call replaces the animation.
     */
    private void setViewAlpha(View view, float alpha) {
        final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
