/*
 * Runs on a worker thread that ImageEffectProcessor.start creates, and builds processor.result
 * from processor.source. It first applies the optional filter, then the optional edge mode, and
 * recycles intermediate bitmaps along the way. In every case it ends by posting an
 * EffectResultTask to the processor's handler, so the callback never runs on the worker thread.
 */
package com.brilavo.squarelite.effect;

import android.graphics.Bitmap;

import com.brilavo.squarelite.filterbase.FilterUtil;
import com.brilavo.squarelite.filterbase.filter.FilterItem;

class EffectTask implements Runnable
{

    EffectTask(ImageEffectProcessor processor)
    {
        this.processor = processor;
    }

    final ImageEffectProcessor processor;

    @Override
    public void run()
    {
        try
        {
            // Starting from the source means a recycled or null source is passed back unchanged.
            processor.result = processor.source;
            if (processor.source != null && !processor.source.isRecycled())
            {
                if (processor.filter != null)
                {
                    // The filter is cast to FilterItem, so any other Resource type ends in the
                    // catch branch.
                    FilterItem item = (FilterItem) processor.filter;
                    processor.result = FilterUtil.applyFilter(processor.context, processor.source, item.getFilter());
                }
                if (processor.mode != processor.MODE_NONE)
                {
                    Bitmap temp = processor.applyMode(20, processor.mode, processor.result);
                    if (processor.result != temp && temp != null && !temp.isRecycled())
                    {
                        // When the filter step produced nothing new, result still points at the
                        // caller's source, so the reference is only dropped and not recycled. A
                        // filtered intermediate belongs to this task and is recycled once the mode
                        // output replaces it.
                        if (processor.result == processor.source)
                        {
                            processor.result = null;
                        } else
                        {
                            processor.result.recycle();
                            processor.result = null;
                        }
                    }
                    processor.result = temp;
                }
            }
            processor.handler.post(new EffectResultTask(this));
        } catch (Exception e)
        {
            // On failure, the listener gets the original bitmap on the handler's thread.
            processor.result = processor.source;
            processor.handler.post(new EffectResultTask(this));
        }
    }
}
