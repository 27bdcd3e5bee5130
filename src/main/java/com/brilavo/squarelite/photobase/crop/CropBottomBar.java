/*
 * Inflates the crop bar layout and fills its image strip with crop ratio choices while shown. show
 * builds a fresh CropRatioAdapter on each call, and hide recycles and detaches it, so the bar
 * holds at most one adapter. Item clicks travel through CropBottomBarItemListener to whatever
 * itemClickListener is set at click time.
 */
package com.brilavo.squarelite.photobase.crop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;
import com.brilavo.squarelite.lib.resource.view.ResImageLayout;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;

public class CropBottomBar
  extends RelativeLayout
{
  private Context context;
  private ResImageLayout imageLayout;
  public ItemSelectedListener itemClickListener;
  private ImageItemAdapter adapter;
  
  public CropBottomBar(Context context)
  {
    super(context);
    init(context);
  }
  
  public CropBottomBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  private void init(Context context)
  {
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(LayoutIds.view_photoeditr_crop_bar, this, true);
    // Kept for building adapters in show.
    this.context = context;
    this.imageLayout = ((ResImageLayout)findViewById(ViewIds.bottomImageLayout));
    // The forwarder reads itemClickListener on each click, so the listener may be set after
    // construction or replaced later.
    this.imageLayout.setOnItemClickListener(new CropBottomBarItemListener(this));
  }
  
  public void show()
  {
    // Recycles the previous adapter so calling show twice does not leave one unrecycled.
    if (this.adapter != null)
    {
      this.adapter.recycle();
      this.adapter = null;
    }
    this.adapter = new CropRatioAdapter(this.context);
    this.adapter.setImageSize(58, 58);
    this.adapter.setTextColor(Color.BLACK);
    this.imageLayout.setSelectImageLocation(1);
    this.imageLayout.setAdapter(this.adapter);
    setVisibility(View.VISIBLE);
  }
  
  public void hide()
  {
    // Calling hide with no adapter only changes visibility.
    if (this.adapter != null)
    {
      this.adapter.recycle();
      this.adapter = null;
      this.imageLayout.setAdapter(null);
    }
    // The bar keeps its layout space.
    setVisibility(View.INVISIBLE);
  }
  
  public void setItemClickListener(ItemSelectedListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }
}
