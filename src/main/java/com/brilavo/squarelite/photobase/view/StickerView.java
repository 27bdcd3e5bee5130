/*
 * Wraps a StickerCanvasView inflated from a layout and acts as its StickerCallback, so canvas
 * events reach this view. Edit changes and finishes are forwarded to an optional
 * PhotoEditCallback, deletions recycle the current sticker before the canvas removes it, and
 * colour changes go to the current sticker. getResultBitmap returns the canvas render only when
 * the canvas holds at least one sticker.
 */
package com.brilavo.squarelite.photobase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavo.squarelite.lib.sticker.callback.StickerCallback;
import com.brilavo.squarelite.lib.sticker.drawonview.StickerCanvasView;
import com.brilavo.squarelite.lib.sticker.model.Sticker;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.effect.BitmapSticker;

/**
 * 贴图View
 */
public class StickerView extends FrameLayout implements StickerCallback {

  private StickerCanvasView canvasView;
  private int stickerSum;
  /**
   * Optional; every callback that forwards to it checks for null first.
   */
  private PhotoEditCallback selectListener;

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView();
  }

  private void initView() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(LayoutIds.view_photoeditr_sticker, this, true);

    canvasView = (StickerCanvasView) findViewById(ViewIds.sticker_canvas_view);
    // The canvas is initialized before this view registers as its callback and makes it visible.
    canvasView.initialize();
    canvasView.setStickerCallBack(this);


    canvasView.setVisibility(View.VISIBLE);
  }

  /**
   * Puts the sticker on top, centred, as the current one (the one a colour goes to).
   */
  public void addSticker(BitmapSticker sticker) {
    canvasView.addSticker(sticker);
  }

  /**
   * 设置贴纸颜色
   *
   * @param selectedStickerColor 选中的颜色
   */
  public void setSelectedStickerColor(int selectedStickerColor) {
    // The current sticker is cast to BitmapSticker, so only such stickers may be on the canvas;
    // invalidate redraws the canvas with the new colour.
    final BitmapSticker curSticker =
        (BitmapSticker) canvasView.getCurRemoveSticker();

    if (curSticker != null) {
      curSticker.setColor(selectedStickerColor);
      canvasView.invalidate();
    }
  }

  /**
   * 获取图片
   *
   * @return resultBitmap
   */
  public Bitmap getResultBitmap() {
    // Returns null rather than an empty render when the canvas has no stickers.
    if (canvasView.getStickersCount() > 0) {
      return canvasView.getResultBitmap();
    } else {
      return null;
    }
  }

  @Override
  public void onStickerChanged(Sticker sticker) {
    if (selectListener != null) {
      selectListener.onEditChanged();
    }
  }

  @Override
  public void onStickerDelete() {
    // delete sticker
    final BitmapSticker curSticker =
        (BitmapSticker) canvasView.getCurRemoveSticker();

    // The sticker's resources are recycled before removal; removeCurSticker runs even when there
    // is no current sticker.
    if (curSticker != null) {
      curSticker.recycle();
    }
    canvasView.removeCurSticker();
  }

  @Override
  public void onStickerEditFinished() {
    if (selectListener != null) {
      selectListener.onEditFinished();
    }
  }

  @Override
  public void onStickerReleased() {

  }

  public int getStickerSum() {
    return stickerSum;
  }

  @Override
  public void onStickerSelected(Sticker sticker) {

  }

  public PhotoEditCallback getStickerSelectListener() {
    return selectListener;
  }

  public void setStickerSelectListener(PhotoEditCallback selectListener) {
    this.selectListener = selectListener;
  }
}
