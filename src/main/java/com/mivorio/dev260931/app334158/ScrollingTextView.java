/*
 * TextView that always reports itself focused and passes only focus gains to TextView, so
 * focus-dependent behaviour such as marquee scrolling keeps running.
 */
package com.mivorio.dev260931.app334158;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView {

    public ScrollingTextView(Context c, AttributeSet attrs, int style) {
        super(c, attrs, style);
    }

    public ScrollingTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override 
    public boolean isFocused() {
        return true;
    }

    @Override 
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus never reaches TextView, so its focus handling stays in the gained state.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override 
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }
}
