/*
 * A subclass placed in the task module's package that only forwards each of the three standard
 * view constructors to the shared base view. This lets the view be named from this module's
 * layouts.
 */
package com.module.operate.task.view.widget.waterripple;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The press-and-hold voice button of the task screens' keyboard bar (layout task_sending_view):
 * holding it starts dictation, releasing on it ends it, sliding off cancels it (see
 * {@link com.base.view.waterripple.VoiceSendingView}, whose drawing and
 * {@link SpeechStatusListener} it shares).
 */
public class VoiceSendingView extends com.base.view.waterripple.VoiceSendingView {

    /**
     * Used when the view is built in code.
     */
    public VoiceSendingView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, as in task_sending_view.
     */
    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when inflating with a default style attribute.
     */
    public VoiceSendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
