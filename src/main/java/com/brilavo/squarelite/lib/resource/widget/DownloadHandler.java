/*
 * Carries the download-failed step that ResourceAdapter.sendDownloadFailed posts as message 1 onto
 * the handler's looper: the row cached for that position hides its progress bar, shows its
 * download marks again, and a short toast reports the failure.
 */
package com.brilavo.squarelite.lib.resource.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class DownloadHandler extends Handler{
    final ResourceAdapter adapter;

    DownloadHandler(ResourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The position arrives as a boxed Integer and is read back from its text; a position
            // not in viewCache is skipped without a toast.
            int position = Integer.parseInt(msg.obj.toString());
            View view = adapter.viewCache.get(position);
            if (view != null) {
                ItemViewHolder holder = (ItemViewHolder) view.getTag();
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.backgroundImage.setVisibility(View.VISIBLE);
                holder.downloadImage.setVisibility(View.VISIBLE);
                Toast.makeText(adapter.context, "Download failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
