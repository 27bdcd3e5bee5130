/*
 * Row of four tool buttons that report fixed indices 3 to 6 to a ToolsClickListener. The fit
 * button also flips fitMode between 0 and 1 and shows a matching preview bitmap, which this view
 * loads and recycles itself. recycleBitmap frees that bitmap when the view is done.
 */
package com.brilavo.squarelite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.bitmap.BitmapUtil;

public class ToolsView extends LinearLayout {


	private View	fitFullButton;
	private View	left90Button;
	private View	mirrorHButton;
	private View	mirrorVButton;
	public ToolsClickListener	toolsListener;
	public void setOnToolsClickedListener(ToolsClickListener listener){
		toolsListener = listener;
	}
	public ToolsView(Context context) {
		super(context);
		this.context = context;
		setup(context);

	}
	public ToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup(context);
    }

	ImageView	previewImage;
	Bitmap			bitmap;	
	/**
	 * Either 0 or 1. It starts at 0 and only the fit button toggles it.
	 */
	int 		fitMode = 0;
	Context			context;
	private void setup(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tools_view, this, true);
		previewImage = (ImageView) findViewById(R.id.img_item1);
		fitFullButton = findViewById(R.id.item_fitfull);
		// The indices are fixed: 3 fitFull, 4 left90, 5 mirrorH, 6 mirrorV.
		bindClick(fitFullButton, 3);
		left90Button = findViewById(R.id.item_left90);
		bindClick(left90Button, 4);
		mirrorHButton = findViewById(R.id.item_mirrorH);
		bindClick(mirrorHButton, 5);
		mirrorVButton = findViewById(R.id.item_mirrorV);
		bindClick(mirrorVButton, 6);
		fitMode = 0;						
	}
	
	private void bindClick(View view, final int index){
		view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, clicks are ignored entirely, including the fit toggle and
				// preview change.
				if(toolsListener!=null)
				{
					if(index ==3 )		//fit full
					{
						// The image view is cleared before the old preview is recycled, and the
						// new bitmap is set only after loading.
						previewImage.setImageBitmap(null);
						if(bitmap != null && !bitmap.isRecycled())
						{
							bitmap.recycle();
							bitmap = null;
						}						
						// From mode 0, the fit-full image is shown and the mode becomes 1. From
						// mode 1, the fit-ori image is shown and the mode returns to 0.
						if(fitMode ==0)		//ori
						{
							bitmap = BitmapUtil.loadBitmap(context.getResources(), R.drawable.img_edit_fit_full);
							fitMode = 1;							
						}
						else				//full
						{
							bitmap = BitmapUtil.loadBitmap(context.getResources(), R.drawable.img_edit_fit_ori);
							fitMode = 0;							
						}
						previewImage.setImageBitmap(bitmap);
					}					
					// The listener is told for every index, after any preview update.
					toolsListener.onToolClick(index);
				}
			}
		});
	}
	
	/**
	 * Frees the preview bitmap. A later fit click loads a new one.
	 */
	public void recycleBitmap()
	{
		if(bitmap != null && !bitmap.isRecycled())
		{
			bitmap.recycle();
			bitmap = null;
		}
	}
}
