/*
 * Robolectric tests of two custom views. SlidingPanel is checked for its layout when the fade ends
 * and for its saved state surviving a parcel round trip, and ScrollingTextView for its focus
 * behaviour.
 */
package com.mivorio.dev260931.app334158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void slidingPanelMovesUpByItsHeightAndHidesWhenTheFadeEnds() {
		Context context = RuntimeEnvironment.getApplication();
		SlidingPanel panel = new SlidingPanel(context,
				Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
		// Laying the panel out at 200x120 gives it a height of 120, which the expected margin
		// below is based on.
		panel.layout(0, 0, 200, 120);

		// Calls the listener directly, so the end-of-animation step runs without an animation
		// playing.
		panel.animationListener.onAnimationEnd(null);

		// The top margin becomes minus the height, 0 - 120 = -120, which moves the panel up by its
		// full height.
		assertEquals(-120, ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void slidingPanelStateRoundTripsThroughAParcel() {
		Parcel parcel = Parcel.obtain();
		// Laid out as writeToParcel writes it: the base state, then the value.
		new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
		parcel.writeInt(42);
		// Rewinding to position 0 is needed before CREATOR reads what was just written.
		parcel.setDataPosition(0);
		SlidingPanel.SavedState state = (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);

		Parcel copy = Parcel.obtain();
		// Writing the restored state again and reading it back checks that writeToParcel and
		// CREATOR use the same order, with 42 surviving both passes.
		state.writeToParcel(copy, 0);
		copy.setDataPosition(0);
		assertEquals(42, ((SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(copy)).savedValue);
		parcel.recycle();
		copy.recycle();
	}

	@Test
	public void scrollingTextViewIsAlwaysFocusedAndPassesOnFocusGainsOnly() {
		ScrollingTextView view = new ScrollingTextView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		final List<Boolean> changes = new ArrayList<Boolean>();
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				changes.add(hasFocus);
			}
		});
		// The view reports itself focused without ever requesting focus.
		assertTrue(view.isFocused());

		// A gain is passed to the listener and a loss is not, so only one true is recorded.
		view.onFocusChanged(true, View.FOCUS_DOWN, null);
		view.onFocusChanged(false, View.FOCUS_DOWN, null);
		assertEquals(Arrays.asList(true), changes);
	}
}
