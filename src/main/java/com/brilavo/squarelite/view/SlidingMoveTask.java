/*
 * Animates the right view's right margin on a background thread. It steps the margin by a fixed
 * signed delta until the margin clamps at 0 or at minus the left view's width. It then records the
 * open state and clears the dragging flag on the shared SlidingView.
 */
package com.brilavo.squarelite.view;

import android.os.AsyncTask;

class SlidingMoveTask extends AsyncTask<Integer, Integer, Integer> {
   final SlidingView slidingView;

   @Override
   protected Integer doInBackground(Integer... params) {
      return this.slideInBackground(params);
   }

   @Override
   protected void onPostExecute(Integer result) {
      this.applyMargin(result);
   }

   @Override
   protected void onProgressUpdate(Integer... values) {
      this.applyProgress(values);
   }

   SlidingMoveTask(SlidingView slidingView) {
      super();
      this.slidingView = slidingView;
   }

   /**
    * steps[0] is the signed step per frame. For example, with width 200, margin -50 and step -30,
    * the loop publishes -80, -110, -140, -170 and -200, then stops at -230 and returns -200.
    */
   protected Integer slideInBackground(Integer[] steps) {
      int result;
      int margin = this.slidingView.rightParams.rightMargin;

      // move the right view step by step until it is fully shown or hidden
      while(true) {
         margin += steps[0].intValue();
         if(margin < -this.slidingView.leftParams.width) {
            result = -this.slidingView.leftParams.width;
            break;
         }

         if(margin > 0) {
            result = 0;
            break;
         }

         // Each intermediate margin is applied on the UI thread through onProgressUpdate, about
         // every 15 ms.
         this.publishProgress(new Integer[]{margin});
         this.slidingView.sleepFor(15L);
      }

      // A positive step moves the margin toward 0 and is recorded as closed. A negative step moves
      // it toward minus the width and is recorded as opened.
      if(steps[0].intValue() > 0) {
         this.slidingView.opened = false;
      } else {
         this.slidingView.opened = true;
      }

      this.slidingView.dragging = false;
      return result;
   }

   protected void applyProgress(Integer... values) {
      this.slidingView.rightParams.rightMargin = values[0].intValue();
      this.slidingView.rightView.setLayoutParams(this.slidingView.rightParams);
      this.slidingView.clearScrollFocus();
   }

   /**
    * Applies the clamped final margin, so the view ends exactly at 0 or minus the left width
    * rather than at the last published step.
    */
   protected void applyMargin(Integer margin) {
      this.slidingView.rightParams.rightMargin = margin.intValue();
      this.slidingView.rightView.setLayoutParams(this.slidingView.rightParams);
   }
}
