/*
 * Two-panel slider: child 0 is a left panel and child 1 a full-screen-width content view. Sliding
 * sets the content's rightMargin between 0 and minus the left panel's width. Touches reach onTouch
 * only through the view passed to setScrollEvent. Down records the start point, move picks a
 * direction once and tracks the finger, and up opens or closes by distance or speed. The fields
 * set in onLayout must exist before any touch arrives.
 */
package com.brilavo.squarelite.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

@SuppressLint("ClickableViewAccessibility")
public class SlidingView extends RelativeLayout implements View.OnTouchListener { 
    /**
     * Zero, set on each down, matches no case, so moves do nothing until checkDragDirection picks
     * a mode.
     */
    private int mode; 
    private static final int MODE_CLOSE_LEFT = 1; 
    private static final int MODE_CLOSE_RIGHT = 2; 
    private static final int MODE_NEUTRAL = 3; 
    /**
     * opened decides which drag direction is accepted and whether a short release closes the
     * panel.
     */
    boolean dragging, opened; 
    View rightView; 
    ViewGroup.MarginLayoutParams leftParams; 
    RelativeLayout.LayoutParams rightParams; 
    private View leftView, scrollView;  
    private float downX, upX, downY, moveX, moveY;
    private int screenWidth, touchSlop;
    private VelocityTracker velocityTracker;
    
    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = ((WindowManager) context.getSystemService( 
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Finger travel in pixels that must be exceeded before movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }     
    
    public void setScrollEvent(View v) {
    	scrollView = v;
    	scrollView.setOnTouchListener(this);
    }
    
    public void animateOpen() {
    	// The step is negative for opening and positive for closing, and it is passed to
    	// SlidingMoveTask.
    	new SlidingMoveTask(this).execute(-30);
    }
    
    public void animateClose() {
    	new SlidingMoveTask(this).execute(30);
    }

    /**
     * Removes the left-align rule and anchors the content to the parent's right edge, so a
     * negative rightMargin shifts it right and uncovers the now visible left panel.
     */
    public void prepareDrag() { 
    	
        rightParams.rightMargin = 0; 
        rightParams.addRule(ALIGN_PARENT_LEFT, 0); 
        rightParams.addRule(ALIGN_PARENT_RIGHT); 
        rightView.setLayoutParams(rightParams);    
        leftView.setVisibility(View.VISIBLE); 
    } 
    
    @Override 
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) { 
        super.onLayout(changed, left, top, right, bottom); 
        
        // The child references and params are assigned only here, so a layout with changed true
        // must precede touch handling.
        if (!changed) return; 
        	
        leftView = getChildAt(0); 
        leftParams = (ViewGroup.MarginLayoutParams) leftView.getLayoutParams(); 
        rightView = getChildAt(1); 
        rightParams = (LayoutParams) rightView.getLayoutParams(); 
        // Fixing the width to the screen keeps the content full size while its margin pushes it
        // partly off screen.
        rightParams.width = screenWidth;
        rightView.setLayoutParams(rightParams); 
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = true;
        // Every event, the down included, feeds the tracker, which is created lazily and recycled
        // on up.
        trackVelocity(event);
        
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                mode = 0;
                Log.d("slide", Float.toString(downY));
                break;
                
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                int dx = (int) (upX - downX);
                
                if (dragging) {
	                switch (mode) {
	                    case MODE_CLOSE_RIGHT:
	                    	if (shouldClose()) { 
				                animateClose(); 
				            } else { 
				            	animateOpen(); 
				            } 
				            break;
	                    
	                    case MODE_CLOSE_LEFT: 
				            if (shouldOpen()) { 
				                animateOpen(); 
				            } else { 
				                animateClose(); 
				            } 
				            break; 
	                }
                } else if (dx < touchSlop && opened) {
                	// A release that was not a drag and moved less than the slop to the right,
                	// while opened, is treated as a tap that closes.
                	animateClose();
                }
                
                recycleTracker(); 
                break; 
        
            case MotionEvent.ACTION_MOVE:
                moveX = event.getRawX();                                           
                moveY = event.getRawY();
                int deltaX = (int) (moveX - downX);
                int deltaY = (int) (moveY - downY);
                
                checkDragDirection(deltaX, deltaY);
                
	            switch (mode) {
		            case MODE_CLOSE_RIGHT: 
		                // With a left width of 200, a drag of deltaX -50 gives -200 + 50 = -150,
		                // moving from fully open toward closed.
		                rightParams.rightMargin = -leftParams.width - deltaX; 
		                clampMargin();
		                rightView.setLayoutParams(rightParams); 
		                break; 
		
		            case MODE_CLOSE_LEFT: 
		                // For example, deltaX 80 gives -80, and clampMargin keeps the result
		                // within -width..0.
		                rightParams.rightMargin = -deltaX; 
		                clampMargin();
		                rightView.setLayoutParams(rightParams); 
		                break;                
		            
	            } 
	            break;
        }
                  
        // A disabled view always reports the event as consumed. Otherwise the event passes on
        // (false) only when neither dragging nor opened.
        if (v.isEnabled()) {
            if (dragging) {
                clearScrollFocus();
            } else if (!opened) {
                consumed = false;
            }
        }
                
        return consumed;
    } 
    
    private void checkDragDirection(int deltaX, int deltaY) {
    	if (opened) {
    		// closing
    		if (!dragging && Math.abs(deltaX) >= touchSlop && deltaX < 0) {
            	dragging = true;
            	mode = MODE_CLOSE_RIGHT;
            }
    	} else {
    		// Opening needs a rightward move beyond the slop with vertical travel under the slop.
    		// Closing, above, has no vertical check.
    		if (!dragging && Math.abs(deltaX) >= touchSlop && deltaX > 0 &&
	    		Math.abs(deltaY) < touchSlop) {
	            dragging = true; 
	            mode = MODE_CLOSE_LEFT; 
	            prepareDrag();
    		} else if (!dragging && Math.abs(deltaX) < Math.abs(deltaY)) {
    	        // vertical movement dominates, so switch to MODE_NEUTRAL
    	        mode = MODE_NEUTRAL;
    	    }
    	}
    }
    
    private void clampMargin() {
    	// Keeps the margin between 0 (closed) and minus the left width (fully open).
    	if (rightParams.rightMargin > 0) {
        	rightParams.rightMargin = 0;
        } else if (rightParams.rightMargin < -leftParams.width) {
        	rightParams.rightMargin = -leftParams.width;
        }
    }
    
    private boolean shouldOpen() { 
        // Opens past half the left width, using integer division so 201 gives 100, or at a
        // horizontal speed above 200 pixels per second in either direction.
        return (upX - downX) > leftParams.width / 2 || getScrollVelocity() > 200; 
    } 
    
    private boolean shouldClose() { 
        // Mirrors shouldOpen for leftward travel.
        return (downX - upX) > leftParams.width / 2 || getScrollVelocity() > 200; 
    } 

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
    
    private int getScrollVelocity() {
        // The 1000 units make the velocity pixels per second.
        velocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) velocityTracker.getXVelocity();
        return Math.abs(velocity);
    }
    
    private void recycleTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }
    
    final void clearScrollFocus() {
    	if (scrollView != null) {
	    	scrollView.setPressed(false);
	    	scrollView.setFocusable(false);
	    	scrollView.setFocusableInTouchMode(false);
    	}
    }
    
    /**
     * An interrupt ends the sleep early, and the exception is only printed before the method
     * returns.
     */
    void sleepFor(long millis) { 
        try { 
            Thread.sleep(millis); 
        } catch(InterruptedException exc) { 
            exc.printStackTrace(); 
        } 
    } 
}
