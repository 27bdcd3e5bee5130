package com.brilavo.squarelite.lib.resource.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.brilavo.squarelite.lib.attrs.SysUtilAttrs;

import java.util.ArrayDeque;

/**
 * A horizontal list: the adapter's views side by side, divider gaps between them, scrolled by
 * dragging and flinging between clamped ends. A tap that is not a drag reports its position to
 * the OnItemClickListener. Only views on screen exist; a view that leaves the screen becomes the
 * convertView of the next position that comes in. The fading-edge attributes are read by View.
 */
public class BrilaVoHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private Drawable divider;
    private int dividerWidth;
    private final ArrayDeque<View> recycled = new ArrayDeque<View>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /** How far the content is scrolled, in px from its start. */
    private int scrollPos;
    /** The largest scrollPos; unknown (MAX_VALUE) until the last item has been placed. */
    private int maxScroll = Integer.MAX_VALUE;
    /** Adapter position of the first child and the content x of its left edge. */
    private int firstPos;
    private int firstLeft;
    /** Content x where a child after the last one would start. */
    private int nextLeft;

    public BrilaVoHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, SysUtilAttrs.SYSUtil_HorizontalListView);
        divider = a.getDrawable(SysUtilAttrs.SYSUtil_HorizontalListView_android_divider);
        int intrinsic = divider == null ? 0 : Math.max(0, divider.getIntrinsicWidth());
        dividerWidth = a.getDimensionPixelSize(SysUtilAttrs.SYSUtil_HorizontalListView_sysutil_dividerWidth, intrinsic);
        a.recycle();
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ListGestureListener(this));
        gestureDetector.setOnDoubleTapListener(null);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /** Drops every child and scrolls back to the start; null leaves the list empty. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        recycled.clear();
        scroller.forceFinished(true);
        scrollPos = firstPos = firstLeft = nextLeft = 0;
        maxScroll = Integer.MAX_VALUE;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            maxScroll = Integer.MAX_VALUE;
        }
        layoutChildren();
    }

    /** Moves the content by dx px (positive shows later items), within the ends. */
    void scrollByPx(int dx) {
        scrollPos += dx;
        layoutChildren();
        invalidate();
    }

    void fling(float velocityX) {
        scroller.fling(scrollPos, 0, (int) -velocityX, 0, 0, maxScroll, 0, 0);
        invalidate();
    }

    void stopFling() {
        scroller.forceFinished(true);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrX();
            layoutChildren();
            // An end reached before the fling knew of it stops the fling.
            if (scrollPos != scroller.getCurrX()) {
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        }
    }

    /** Reports the child under (x, y), if any, as a click. */
    void tapAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                performItemClick(child, firstPos + i, adapter.getItemId(firstPos + i));
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || handled;
    }

    /**
     * Clamps scrollPos, drops the children that left the screen, adds the ones that came in and
     * places them all.
     */
    private void layoutChildren() {
        int count = adapter == null ? 0 : adapter.getCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        do {
            scrollPos = Math.max(0, Math.min(scrollPos, maxScroll));
            while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= scrollPos) {
                firstLeft += getChildAt(0).getMeasuredWidth() + dividerWidth;
                firstPos++;
                recycle(0);
            }
            View last;
            while (getChildCount() > 0 && nextLeft - dividerWidth
                    - (last = getChildAt(getChildCount() - 1)).getMeasuredWidth() >= scrollPos + width) {
                nextLeft -= last.getMeasuredWidth() + dividerWidth;
                recycle(getChildCount() - 1);
            }
            while (firstPos + getChildCount() < count && nextLeft < scrollPos + width) {
                nextLeft += obtain(firstPos + getChildCount(), -1).getMeasuredWidth() + dividerWidth;
            }
            while (firstPos > 0 && firstLeft > scrollPos) {
                firstPos--;
                firstLeft -= obtain(firstPos, 0).getMeasuredWidth() + dividerWidth;
            }
            if (firstPos + getChildCount() == count) {
                maxScroll = Math.max(0, nextLeft - dividerWidth - width);
            }
        } while (scrollPos > maxScroll);
        int x = getPaddingLeft() + firstLeft - scrollPos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isLayoutRequested()) {
                measureItem(child);
            }
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + dividerWidth;
        }
    }

    /** Gets the view of position from the adapter, adds it at index (-1 for the end) and measures it. */
    private View obtain(int position, int index) {
        View child = adapter.getView(position, recycled.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addViewInLayout(child, index, params == null ? generateDefaultLayoutParams() : params, true);
        measureItem(child);
        return child;
    }

    /** Measures with the child's own params: px sizes are exact, heights fit the list. */
    private void measureItem(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.UNSPECIFIED), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
    }

    private void recycle(int index) {
        recycled.add(getChildAt(index));
        removeViewsInLayout(index, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (divider != null && dividerWidth > 0) {
            for (int i = 0; i < getChildCount() - 1; i++) {
                int left = getChildAt(i).getRight();
                divider.setBounds(left, getPaddingTop(), left + dividerWidth, getHeight() - getPaddingBottom());
                divider.draw(canvas);
            }
        }
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return scrollPos > 0 ? 1 : 0;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return scrollPos < maxScroll ? 1 : 0;
    }
}
