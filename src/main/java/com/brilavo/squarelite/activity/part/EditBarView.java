/*
 * Bar that hosts a ToolsView from its layout and turns tool clicks into size edits for a
 * SizeEditListener. Tool ids 3 to 6 are forwarded unchanged; any other id, or any click while no
 * listener is set, is ignored. release() recycles the tool bitmaps and drops the view.
 */
package com.brilavo.squarelite.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.view.ToolsClickListener;
import com.brilavo.squarelite.view.ToolsView;

public class EditBarView extends RelativeLayout implements ToolsClickListener {

	private ToolsView toolsView;
	private SizeEditListener listener;
	
	public EditBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public void setOnSizeEditBarViewListener(SizeEditListener listener)
	{
		this.listener = listener;
	}
	
	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.edit_bar_view, this, true);
		
		toolsView = (ToolsView) findViewById(R.id.editToolView);
		toolsView.setOnToolsClickedListener(this);
	}

	@Override
	public void onToolClick(int whichTool) {
		
		switch (whichTool)
		{
		// Each case passes its own id through, so tool 5 becomes onSizeChanged(5).
		case 3:
			if (listener != null)
				listener.onSizeChanged(3);
			break;
		case 4:
			if (listener != null)
				listener.onSizeChanged(4);
			break;
		case 5:
			if (listener != null)
				listener.onSizeChanged(5);
			break;
		case 6:
			if (listener != null)
				listener.onSizeChanged(6);
			break;
		}
		
		
	}

	public void release()
	{
		// toolsView is null after the first call, so repeat calls do nothing.
		if (toolsView != null)
		{
			toolsView.recycleBitmap();
			toolsView = null;
		}
	}
}
