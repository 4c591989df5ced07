/*
 * Stand-in for q.rorbin.verticaltablayout.widget.QTabView (VerticalTabLayout 1.2.5, not served by
 * any registry here): a small stand-in with only the members this app calls. It uses none of the
 * resources named in q.rorbin.verticaltablayout.R.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text tab: shows its {@link ITabView.TabTitle} in the checked or normal colour.
 */
public class QTabView extends TabView {

    private final TextView mTitle;
    private TabTitle mTabTitle = new TabTitle.Builder().build();
    private boolean mChecked;

    public QTabView(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        refresh();
    }

    public QTabView setTitle(TabTitle title) {
        if (title != null) {
            mTabTitle = title;
        }
        refresh();
        return this;
    }

    public TabTitle getTitle() {
        return mTabTitle;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    private void refresh() {
        mTitle.setText(mTabTitle.getContent());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTitle.getTextSize());
        mTitle.setTextColor(mChecked ? mTabTitle.getColorSelected() : mTabTitle.getColorNormal());
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refresh();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
