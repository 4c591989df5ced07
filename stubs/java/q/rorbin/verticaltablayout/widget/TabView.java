/*
 * Stand-in for q.rorbin.verticaltablayout.widget.TabView (VerticalTabLayout 1.2.5, not served by
 * any registry here): a small stand-in.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A checkable tab of a VerticalTabLayout.
 */
public abstract class TabView extends FrameLayout implements Checkable, ITabView {

    public TabView(Context context) {
        super(context);
    }
}
