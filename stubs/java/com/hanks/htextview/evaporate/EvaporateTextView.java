/*
 * Stand-in for com.hanks.htextview.evaporate.EvaporateTextView (HTextView 0.1.6, not served by any
 * registry here): a small stand-in with only the members this app calls.
 */
package com.hanks.htextview.evaporate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose {@link #animateText(CharSequence)} replaces the text with a short rise-and-fade-in
 * animation.
 */
public class EvaporateTextView extends TextView {

    private static final long DURATION = 400;

    public EvaporateTextView(Context context) {
        super(context);
    }

    public EvaporateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaporateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub fades and lifts the whole new text at once, unlike HTextView, whose evaporate
     * effect animates the characters one by one.
     */
    public void animateText(CharSequence text) {
        animate().cancel();
        setText(text);
        setAlpha(0f);
        setTranslationY(getTextSize() / 2);
        animate().alpha(1f).translationY(0f).setDuration(DURATION).start();
    }
}
