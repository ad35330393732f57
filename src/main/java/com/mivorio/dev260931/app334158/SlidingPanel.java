/*
 * LinearLayout that reads a duration attribute at construction and loads a fade animation. When
 * the animation ends, the panel collapses itself: it takes a top margin of minus its own height
 * and is then hidden. SavedState carries one int after the base view state.
 */
package com.mivorio.dev260931.app334158;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

	private int duration = 300;
	private boolean open = false;
	private Animation fadeAnimation = null;
	
	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		// The duration comes from the duration attribute and defaults to 300 ms when unset;
		// the array must be recycled after reading.
		duration = array.getInt(R.styleable.SlidingPanel_duration, 300);
		array.recycle();
		
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
		// The listener is attached once here, so every run of this animation ends in the collapse
		// below.
		fadeAnimation.setAnimationListener(animationListener);
	}
	
	Animation.AnimationListener animationListener = new Animation.AnimationListener()
	{
		@Override
		public void onAnimationEnd(Animation animation)
		{
			// New params replace the old ones, so any earlier margins or sizes are dropped.
			LayoutParams lp =
					new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);

			// Example: a panel 120 px high gets a top margin of -120, which shifts it up by its
			// full height before it is set GONE.
			lp.setMargins(0, -(getHeight()), 0, 0);
			setLayoutParams(lp);
			requestLayout();

			setVisibility(View.GONE);
		}
		@Override
		public void onAnimationRepeat(Animation animation) {}
		@Override
		public void onAnimationStart(Animation animation) {}
	};

	/**
	 * Holds one int alongside the base view state when the view's state is parcelled.
	 */
	static class SavedState extends View.BaseSavedState {
    
	    int savedValue;

	    /**
	     * Reads in the order writeToParcel writes: the base state first, then savedValue.
	     */
	    private SavedState(Parcel in) {
	        super(in);
	        savedValue = in.readInt();
	    }

	    /**
	     * Package-visible entry point that ignores its byte and delegates to the private
	     * constructor.
	     */
	    SavedState(Parcel in, byte unused) {
	        this(in);
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	        super.writeToParcel(out, flags);
	        out.writeInt(savedValue);
	    }

	    //required field that makes Parcelables from a Parcel
	    public static final Parcelable.Creator CREATOR =
	        new Parcelable.Creator() {
	            public SavedState createFromParcel(Parcel in) {
	                return new SavedState(in);
	            }
	            public SavedState[] newArray(int size) {
	                return new SavedState[size];
	            }
	    };
 
	}
}
