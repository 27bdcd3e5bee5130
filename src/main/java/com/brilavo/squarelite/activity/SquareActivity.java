/*
 * Edits one picture inside a square canvas. onCreate takes the image from a share intent, a "uri"
 * extra or the application's cached bitmap, then builds the views and sizes the square; onResume
 * keeps loading the uri through ImageLoader until a picture is shown. Six bottom tabs swap tool
 * bars into toolLayout, or a sticker picker into stickerLayout, and clearBottomBars releases
 * whatever was shown before. Picks from the bars go to squareView, with a progress dialog around
 * slow work. The ok button asks squareView to render, and onBitmapReady caches the result in the
 * application and opens ShareActivity.
 */
package com.brilavo.squarelite.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.activity.part.CommonBarView;
import com.brilavo.squarelite.activity.part.EditBarView;
import com.brilavo.squarelite.activity.part.FilterBarView;
import com.brilavo.squarelite.activity.part.LeakBarView;
import com.brilavo.squarelite.activity.part.LeakChangeListener;
import com.brilavo.squarelite.activity.part.SizeEditListener;
import com.brilavo.squarelite.application.AdBannerLoader;
import com.brilavo.squarelite.application.ImageSizeCalculator;
import com.brilavo.squarelite.application.SquareLiteApplication;
import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.bitmap.ImageLoader;
import com.brilavo.squarelite.lib.activity.ProgressDialogFragment;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.webcache.CacheDatabaseCheck;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.view.BitmapCallback;
import com.brilavo.squarelite.view.SquareView;
import com.brilavo.squarelite.view.StickerView;

public class SquareActivity extends BasicActivity implements com.brilavo.squarelite.activity.part.BackgroundClickListener, SizeEditListener,LeakChangeListener,BitmapCallback
{

	View barView;
	
	private View okBar;
	
	CommonBarView commonBarView;

	FilterBarView filterBarView;

	EditBarView editBarView;
	
	LeakBarView leakBarView;

	View likeButton;
	
	View filterButton;

	View stickerButton;
	
	View editButton;
	
	View frameButton;
	
	View backButton;
	
	View okButton;
	
	View leakButton;
	
	ImageView frameImage;
	
	SquareView squareView;

	/**
	 * Picture now on the square. ImageLoadListener recycles the old one when a different bitmap
	 * arrives, and onDestroy recycles it.
	 */
	Bitmap pictureBitmap;

	Uri imageUri;
	
	StickerView stickerView;
	
	RelativeLayout toolLayout;
	
	RelativeLayout stickerLayout;
	
	/**
	 * At most one progress dialog is tracked here: showProcessing replaces it, and hideProcessing
	 * dismisses it and clears the field.
	 */
	private ProgressDialogFragment progressFragment;
	
	/**
	 * Side of the square view in pixels, set by computeLayoutSize; loadImage never requests less
	 * than this.
	 */
	private int squareSize = 0;

	private int availableHeight = 0;
	
	private int screenWidth ;
	
	/**
	 * Frame style whose drawable is shown in frameImage; switchStyle moves it round the five
	 * styles.
	 */
	private  BorderStyle currentStyle= BorderStyle.STYLE_1;
	
	int outputSize = 300;
	
	private  SeekBar leakSeekBar;
	
	/**
	 * Set by showPicture, so later resumes skip loadImage's work.
	 */
	private boolean bitmapLoaded = false;
	
	private int defaultMode = 3;
	/**
	 * Last of tabs 2 (filter), 3 (common) and 5 (edit); refreshToolbar rebuilds the bar for this
	 * value.
	 */
	private int currentMode = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_square);

		
		Intent intent = this.getIntent();
		String data = intent.getStringExtra("uri");
		String action = intent.getAction();
		String type = intent.getType();
		// A share intent with an image type reads the stream extra. A share of another type leaves
		// imageUri and pictureBitmap null, so loadImage only shows a toast.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("image/")) {
				imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
				if (imageUri == null) {
					Toast.makeText(SquareActivity.this, "no image",
							Toast.LENGTH_LONG).show();
					// finish() does not end onCreate, so the views below are still built.
					finish();
				}
			}
		} else {
			// Any other launch, including a share with no type, uses the "uri" extra or else the
			// bitmap cached in SquareLiteApplication.
			if (data != null) {
				imageUri = Uri.parse(data);
			} else {
				pictureBitmap = SquareLiteApplication.getCachedBitmap();
			}
		}

		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
		}
		loadAd();
		findViews();
		bindButtons();
		computeLayoutSize();
		// The cached picture is shown only now that the views are found and sized.
		if (pictureBitmap != null) {
			showPicture(pictureBitmap);
		}
		// Start on the common tab (3), which also sets currentMode.
		selectTab(3);
		showCommonBar();
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, but loadImage does nothing once a picture has been shown.
		loadImage();
	}

	@Override
	protected void onDestroy() {
		// squareView is cleared first, then its picture is recycled and the application cache
		// emptied, so a later launch without a uri finds no bitmap.
		squareView.clearAll();
		if (pictureBitmap != null) {
			if (!pictureBitmap.isRecycled())
				pictureBitmap.recycle();
			pictureBitmap = null;
		}
		SquareLiteApplication.setCachedBitmap(null);
		
		super.onDestroy();
	}

	/**
	 * Rebuilds the bar for currentMode: 2 gives the filter bar, 5 the edit bar and anything else
	 * the common bar. clearBottomBars runs first because each show method only builds while its
	 * field is null.
	 */
	final void refreshToolbar()
	{
		clearBottomBars();
		resetButtonColors();
		if(currentMode == 2)
		{
			showFilterBar();
		}
		else if(currentMode == 5)
		{
			showEditBar();
		}
		else
		{
			showCommonBar();
		}
		selectTab(currentMode);
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open sticker picker or a visible leak bar by restoring the current mode's
		// bar; otherwise it asks whether to quit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (stickerView != null)
				refreshToolbar();
			else if (barView.getVisibility() == View.VISIBLE)
				refreshToolbar();
			else
				showQuitDialog();
		}

		return false;
	};
	
	void loadImage() {
		if (!bitmapLoaded) {
			showProcessing();
			// The requested size is the larger of the "high" limit and squareSize, so the image is
			// never asked for smaller than the square on screen.
			int maxSize = ImageSizeCalculator.getMaxSize("high") > squareSize ? ImageSizeCalculator
					.getMaxSize("high") : squareSize;
					// With no uri the dialog is hidden and a toast is shown; bitmapLoaded stays
					// false, so the next resume tries again.
					if (imageUri == null) {
						hideProcessing();
						Toast.makeText(SquareActivity.this, "The image does not exist!",
								Toast.LENGTH_LONG).show();
					} else {
						ImageLoader.load(this, imageUri, maxSize,
								new ImageLoadListener(this));
					}
		}
	}
	
	void showPicture(Bitmap bitmap) {

		pictureBitmap = bitmap;
		// An OutOfMemoryError while setting the picture is swallowed, and bitmapLoaded is still
		// set, so no reload follows.
		try {
			squareView.setPictureImageBitmap(pictureBitmap);
		} catch (OutOfMemoryError ignore) {
		}
		bitmapLoaded = true;

		// A fresh picture starts with a 0.3 blurred background; onBackgroundClicked index 2 uses
		// 0.1.
		squareView.setBlurBackground(0.3f);
		
		// Nothing here hides the dialog that loadImage showed; that is left to the callback given
		// to applyFilter.
		squareView.applyFilter(new HideProcessingCallback(this));
		
		frameImage.setImageResource(currentStyle.borderDrawable);

	}
	
	
public void findViews()
{
	squareView = (SquareView) findViewById(R.id.imgMain);
	// squareView hands the rendered result back through onBitmapReady and onFinished on this
	// activity.
	squareView.setOnGetResultBitmapListener(this);
	
	barView= findViewById(R.id.ly_bar);
	
	okBar = findViewById(R.id.ly_bar_ok);
	
	// The ok bar returns to the bar for currentMode, the same as back.
	okBar.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			refreshToolbar();
			}
	});
	
	toolLayout = (RelativeLayout) findViewById(R.id.tool);
	
	stickerLayout = (RelativeLayout) findViewById(R.id.tool_sticker_fragment);
	
	
	frameImage = (ImageView)findViewById(R.id.frameImg);
	
	
	leakSeekBar = (SeekBar) findViewById(R.id.seekbarLeakAlpha);

	leakSeekBar.setOnSeekBarChangeListener(new LeakAlphaSeekBarListener(this));
}


public void bindButtons()
{
	backButton = findViewById(R.id.vBack);
	
	// Same choice as the back key in onKeyDown.
	backButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (stickerView != null)
				refreshToolbar();
			else if (barView.getVisibility() == View.VISIBLE)
				refreshToolbar();
			else
				showQuitDialog();
		}
	});
	
	
	okButton = findViewById(R.id.vOk);
	
	okButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showProcessing();
			// Disabled so that further taps cannot start another render while this one runs.
			okButton.setEnabled(false);
			
			
			// Renders at the "high" size limit; the bitmap comes back through onBitmapReady.
			squareView.renderResult(
					ImageSizeCalculator.getMaxSize("high")
					);
		}
	});
	
	
	likeButton = findViewById(R.id.v_like);
	
	likeButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearBottomBars();
			selectTab(3);
			showCommonBar();
		}
	});
	
	filterButton = findViewById(R.id.v_filter);
	
	filterButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearBottomBars();
			selectTab(2);
			showFilterBar();
		}
	});
	
	stickerButton = findViewById(R.id.v_sticker);
	
	stickerButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		
			clearBottomBars();
			// Mode 4 leaves currentMode alone, so closing the picker returns to the previous bar.
			selectTab(4);
			showStickerBar();
		}
	});
	
	frameButton = findViewById(R.id.v_frame);
	
	frameButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike the other tabs, this leaves the current bar in place and only cycles the
			// frame style.
			selectTab(1);
			switchStyle();
		}
	});
	
	
	editButton = findViewById(R.id.v_edit);
	
	editButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearBottomBars();
			selectTab(5);
			showEditBar();
		}
	});
	
	
	leakButton = findViewById(R.id.v_leak);
	
	leakButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearBottomBars();
		
			// Mode 6 leaves currentMode unchanged, like the sticker tab.
			selectTab(6);
			
			showLeakBar();
		}
	});
	
	LinearLayout bottom_button_fl = (LinearLayout) findViewById(R.id.bottom_button_fl);
	// Screens wider than 480 dp span the full width; narrower ones get 480 dp, so the row can
	// exceed the screen. For example, a 360 dp screen at density 3 gets 1440 px against a 1080 px
	// width.
	if (DensityUtils.getScreenWidthDp(this) > 480) {
		bottom_button_fl.setMinimumWidth(DensityUtils.getScreenWidth(this));
	} else {
		bottom_button_fl.setMinimumWidth(DensityUtils.dpToPx(this, 480));
	}
}

private void resetButtonColors()
{
	likeButton.setBackgroundColor(Color.WHITE);	
	filterButton.setBackgroundColor(Color.WHITE);	
	stickerButton.setBackgroundColor(Color.WHITE);
	frameButton.setBackgroundColor(Color.WHITE);
	editButton.setBackgroundColor(Color.WHITE);
	leakButton.setBackgroundColor(Color.WHITE);
}

/**
 * Highlights one button in gray. Only 2, 3 and 5 become currentMode; 1, 4 and 6 change the
 * highlight without changing which bar refreshToolbar restores.
 */
private void selectTab(int selectedIndex)
{
	resetButtonColors();
	if (selectedIndex == 1) {
		frameButton.setBackgroundColor(Color.GRAY);
	} else if (selectedIndex == 2) {
		currentMode = selectedIndex;
		filterButton.setBackgroundColor(Color.GRAY);
	} else if (selectedIndex == 3) {
		currentMode = selectedIndex;
		likeButton.setBackgroundColor(Color.GRAY);
	} else if (selectedIndex == 4) {
		stickerButton.setBackgroundColor(Color.GRAY);
	} else if (selectedIndex == 5) {
		currentMode = selectedIndex;
		editButton.setBackgroundColor(Color.GRAY);
	} else if (selectedIndex == 6) {
		leakButton.setBackgroundColor(Color.GRAY);
	}
}

public void showQuitDialog() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle(R.string.tips);
	builder.setMessage(R.string.quit_string);
	builder.setPositiveButton(R.string.yes,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
					dialog.dismiss();
				}
			});
	builder.setNegativeButton(R.string.no,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
	builder.show();
}



/**
 * Subtracts 50+50+60+100 = 260 dp, in pixels, from the screen height in pixels. The square
 * side is the smaller of that and the screen width, e.g. 1080 when availableHeight is 1400 and the
 * width is 1080.
 */
public void computeLayoutSize() {
	availableHeight = DensityUtils.getScreenHeight(SquareActivity.this) - DensityUtils.dpToPx(SquareActivity.this, 
			50 + 
			50 + 
			60 + 
			100
			);

	screenWidth = DensityUtils.getScreenWidth(SquareActivity.this); 
	
	// When the two are equal, the else branch uses availableHeight, which gives the same size.
	if(availableHeight > screenWidth)
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) squareView.getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth;
		
		squareSize = 	screenWidth;
		
	}
	else{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) squareView.getLayoutParams();
		params.width = availableHeight;
		params.height = availableHeight;
		squareSize = availableHeight;
	}
	

}

@Override
public void onBackgroundClicked(int index,
		Resource background) {

	// Index 2 re-blurs at 0.1. Index 3 shows the progress dialog before setMosaicBackground(10)
	// and does not hide it here. Any other index applies the given resource.
	if(index == 2)
	{
		squareView.setBlurBackground(0.1f);
	}
	else if(index == 3)
	{
		showProcessing();
		squareView.setMosaicBackground(10);
	}
	else{
		squareView.setBackground(background);
	}
}

@Override
public void onSizeChanged(int whichTool) {

	// Codes from the edit bar: 3 toggles the display type, 4 rotates by -90 degrees, and 5 and 6
	// call reversePicture with 180 and 0; other codes are ignored.
	switch (whichTool) {
	case 3:
		squareView.toggleDisplayType();
		break;
	case 4:
		squareView.rotatePicture(-90.0f);
		break;
	case 5:
		squareView.reversePicture(180.0f);
		break;
	case 6:
		squareView.reversePicture(0.0f);
		break;
	default:
		break;
	}
	
}


/**
 * Each bar is released and removed before its field is nulled, so the next show call builds a new
 * one. The sticker picker is released too, stickerLayout is emptied and barView is hidden.
 */
final void clearBottomBars() 
{
	if (editBarView != null) {
		editBarView.release();
		toolLayout.removeView(editBarView);
		editBarView = null;
	}
	if (commonBarView != null) {
		commonBarView.release();
		toolLayout.removeView(commonBarView);
		commonBarView = null;
	}
	if (filterBarView != null) {
		filterBarView.release();
		toolLayout.removeView(filterBarView);
		filterBarView = null;
	}
	if (leakBarView != null) {
		leakBarView.release();
		toolLayout.removeView(leakBarView);
		leakBarView = null;
	}
	
	barView.setVisibility(View.GONE);
	
	if(stickerView != null)
	{
		stickerView.release();
		stickerView = null;
	}
	
	stickerLayout.removeAllViews();
}

public void showLeakBar() {

	// Only the leak bar makes barView visible, which is what sends back presses to refreshToolbar
	// instead of the quit dialog.
	if (leakBarView== null) {
		clearBottomBars();
		leakBarView = new LeakBarView(this,null);
		leakBarView.setOnLeakChangeListener(this);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leakBarView.getLayoutParams();
		// When the new view has no params yet, it gets full width and its own height.
		if (params == null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		}

		params.gravity = Gravity.CENTER_VERTICAL;
		params.bottomMargin = DensityUtils.floatDpToPx(this, 0.0f);
		toolLayout.addView(leakBarView, params);
		
		barView.setVisibility(View.VISIBLE);
		
	}

}


public void showEditBar() {
	// Built like the leak bar, but barView stays hidden, so back from the edit bar asks whether to
	// quit.
	if (editBarView == null) {
		clearBottomBars();
		editBarView = new EditBarView(this,null);
		editBarView.setOnSizeEditBarViewListener(this);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editBarView.getLayoutParams();
		if (params == null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		}

		params.gravity = Gravity.CENTER_VERTICAL;
		params.bottomMargin = DensityUtils.floatDpToPx(this, 0.0f);

		toolLayout.addView(editBarView, params);

	}
}

public void showCommonBar() {

	// Built only when absent, after clearing the other bars; this activity handles its background
	// clicks.
	if (commonBarView == null) {
		clearBottomBars();
		commonBarView = new CommonBarView(this,null);
		commonBarView.setOnBackgroundClickedListener(this);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commonBarView.getLayoutParams();
		if (params == null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}

		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.bottomMargin = DensityUtils.floatDpToPx(this, 0.0f);

		toolLayout.addView(commonBarView, params);

	}

}

final void showFilterBar() {

	// Unlike the other show methods, this does not call clearBottomBars itself; both callers here
	// clear first.
	if (filterBarView == null) {
		Bitmap bitmap = BitmapUtil.loadBitmap(getResources(),"filter/icon_image.png");
		filterBarView = new FilterBarView(this,bitmap);// use
		// thumbnail
		// image
		filterBarView
				.setOnFilterBarViewListener(new FilterChooseListener(this));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterBarView.getLayoutParams();
		if (params == null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}

		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.bottomMargin = DensityUtils.floatDpToPx(this, 0.0f);

		toolLayout.addView(filterBarView, params);

	}
}

/**
 * The picker goes into stickerLayout, not toolLayout. Without existing params it fills
 * stickerLayout, which covers the bars below the square.
 */
public void showStickerBar() {
	if(stickerView == null)
	{
		stickerView = new StickerView(this);
	   
		 RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
		 
		 if(stickerParams == null)
		 {
			 stickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		 }
		 
		 stickerView.setLayoutParams(stickerParams);
		 
		 stickerLayout.addView(stickerView);
		 
		// A choice made in the picker is loaded by StickerSelectListener, which adds the sticker
		// and closes the picker.
		stickerView.setOnStickerChooseListener(new StickerSelectListener(this));

	}
}



public void switchStyle()
{

	// Cycles STYLE_0, 1, 2, 3, 4 and back to 0, applying filter mode 2, 5, 3, 4 or 1 for the new
	// style. For example, the first tap from the initial STYLE_1 gives STYLE_2 and mode 5.
	switch (currentStyle) {
	case STYLE_0:

		currentStyle = BorderStyle.STYLE_1;
		 
		squareView.applyFilterMode(2,new HideProcessingCallback(this));

		
		break;
	case STYLE_1:
		
		currentStyle = BorderStyle.STYLE_2;
		
		squareView.applyFilterMode(5,new HideProcessingCallback(this));
		
		break;
		
	case STYLE_2:
		
		currentStyle = BorderStyle.STYLE_3;
		
		squareView.applyFilterMode(3,new HideProcessingCallback(this));
		
		
		break;
		
	case STYLE_3:
		
		currentStyle = BorderStyle.STYLE_4;
		
		squareView.applyFilterMode(4,new HideProcessingCallback(this));
		
		break;
		
	case STYLE_4:
		
		currentStyle = BorderStyle.STYLE_0;
		
		squareView.applyFilterMode(1,new HideProcessingCallback(this));

		break;
	default:
		break;
	}
	
	frameImage.setImageResource(currentStyle.borderDrawable);
}



protected void showProcessing() {
	try {
		// A dialog that is still tracked is removed first, so only one is tracked; the removal is
		// added to the back stack.
		if (progressFragment != null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.remove(progressFragment);
			ft.addToBackStack(null);
			ft.commit();
			progressFragment = null;
		}

		// Create and show the dialog.
		if (progressFragment == null) {
			progressFragment = new ProgressDialogFragment();
			Bundle args = new Bundle();
			args.putString("text", "Processing");
			progressFragment.setArguments(args);
		}
		// Shown under the tag "process". Exceptions from the fragment calls, such as a commit
		// after the state is saved, are swallowed.
		progressFragment.show(getSupportFragmentManager(), "process");
	} catch (Exception e) {

	}
}

protected void hideProcessing() {
	try {
		// Does nothing when no dialog is tracked, so repeated calls are allowed;
		// dismissAllowingStateLoss closes it even after the state is saved.
		if (progressFragment != null) {
			progressFragment.dismissAllowingStateLoss();
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.remove(progressFragment);
			ft.addToBackStack(null);
			ft.commit();
			progressFragment = null;
		}
	} catch (Exception e) {

	}
}

@Override
public void onBitmapReady(Bitmap bitmap) {
	// The rendered bitmap reaches ShareActivity through the application cache, not the intent.
	SquareLiteApplication.setCachedBitmap(bitmap);
	hideProcessing();
	// EnableButtonRunnable is posted 50 ms later, before ShareActivity starts.
	new Handler().postDelayed(new EnableButtonRunnable(this), 50);
	Intent intent = new Intent(this, com.brilavo.squarelite.activity.ShareActivity.class);
	startActivity(intent);
}

@Override
public void onFinished() {
	hideProcessing();
}

protected void loadAd() {
	try {
		// The banner is loaded only when CacheDatabaseCheck reports the cache database present.
		// Every exception or error is swallowed, so ad problems cannot stop onCreate.
		if (!CacheDatabaseCheck.isCacheDatabaseMissing(this)) {
			FrameLayout adLayout = (FrameLayout) findViewById(R.id.adBanner);
			AdBannerLoader.showBanner(this, adLayout, "ca-app-pub-0000000000000000/0000000000");

		}
	} catch (Exception e) {

	}catch(Throwable t){
		
	}
}



@Override
public void onLeakChanged(ImageResource leak) {
	// The chosen leak image is passed straight to squareView.setLightBitmap.
	squareView.setLightBitmap(leak);
}
}
