/*
 * VideoView that takes the full size its parent offers instead of sizing itself to the video, so
 * the picture fills the view and may stretch.
 */
package com.fenlatro.newversion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {  
  
	public CustomVideoView(Context context, AttributeSet attrs) {  
		super(context, attrs);  
	}  

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {  
		super(context, attrs, defStyle); 
	}  
  
	public CustomVideoView(Context context) {  
		super(context);  
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 returns the spec size for AT_MOST and EXACTLY, and 0 for
		// UNSPECIFIED.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}


}
