/*
 * Hands the finished bitmap from the owning EffectTask's processor to its BitmapCallback, if one
 * is set, on the processor's handler thread.
 */
package com.brilavo.squarelite.effect;

class EffectResultTask implements Runnable
{

    EffectResultTask(EffectTask task)
    {
        this.owner = task;
    }

    final EffectTask owner;

    @Override
    public void run()
    {
        if (owner.processor.listener != null)
        {
            owner.processor.listener.onResult(owner.processor.result);
        }
    }
}
