/*
 * Adds pull gestures to a ListView by growing two extra rows. The header container's layout height
 * and the footer container's bottom padding both follow the finger, scaled down by OFFSET_RADIO.
 * onTouchEvent sends each move to the header or the footer. On release it uses the pulled distance
 * to start a refresh, start a load, or snap back. The busy flags mPullRefreshing and mPullLoading
 * block new pulls and repeated listener calls until the caller ends the work with stopRefresh or
 * stopLoadMore.
 */
package com.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header and a load-more footer.
 * <p>
 * The header is always the list's first row (position 0), so adapter positions are offset by one
 * in getItemAtPosition; the footer is its last row. Pulling down from the top past the header's
 * height and releasing calls {@link IXListViewListener#onRefresh(int)}; tapping the footer, or
 * pulling up past it at the bottom, calls {@link IXListViewListener#onLoadMore(int)}. The caller
 * ends each with {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class XListView extends ListView {

    /**
     * Finger travel is divided by this before it moves a row, so a 90-pixel drag opens the header
     * by 50 pixels.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private static final String HEADER_NORMAL = "下拉刷新";
    private static final String HEADER_READY = "松开刷新数据";
    private static final String HEADER_REFRESHING = "正在刷新...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_READY = "松开载入更多";
    private static final String FOOTER_LOADING = "正在加载...";

    private IXListViewListener mListViewListener;
    /**
     * Handed back on every onRefresh and onLoadMore call, so one listener can tell several lists
     * apart.
     */
    private int mListenerId;

    private LinearLayout mHeaderView;
    private FrameLayout mHeaderContainer;
    private TextView mHeaderText;
    /**
     * Open height past which a release starts a refresh; also the height the header is held at
     * while refreshing.
     */
    private int mHeaderHeight;

    private LinearLayout mFooterView;
    private FrameLayout mFooterContainer;
    private TextView mFooterText;
    /**
     * Footer pull, in pixels of bottom padding, past which a release starts a load.
     */
    private int mFooterPullDelta;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    /**
     * Separate from mEnablePullLoad: loadMoreHide clears only this flag, and both must be true for
     * a tap or pull to load.
     */
    private boolean mFooterShown = true;
    private boolean mPullLoading = false;

    /**
     * -1 means no gesture is being tracked; onTouchEvent then takes the next event's raw Y as the
     * start.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initWithContext(Context context) {
        mHeaderHeight = dp(60);
        mFooterPullDelta = dp(50);

        // Header: an outer row whose inner container grows while the user pulls.
        mHeaderView = new LinearLayout(context);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container starts at height 0, so the header row shows nothing until a pull grows it.
        mHeaderContainer = new FrameLayout(context);
        mHeaderText = new TextView(context);
        mHeaderText.setText(HEADER_NORMAL);
        mHeaderText.setTextColor(Color.GRAY);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderText.setGravity(Gravity.CENTER);
        // The text keeps its full height and sits at the container's bottom, so it comes into view
        // from below as the container opens.
        mHeaderContainer.addView(mHeaderText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.BOTTOM));
        mHeaderView.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added as the first, non-selectable row, before any adapter rows.
        addHeaderView(mHeaderView, null, false);

        // Footer: a tappable row, hidden with loadMoreHide / setPullLoadEnable(false).
        mFooterView = new LinearLayout(context);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterContainer = new FrameLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setText(FOOTER_NORMAL);
        mFooterText.setTextColor(Color.GRAY);
        mFooterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterContainer.addView(mFooterText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // A tap goes through the same guards as a pull, in startLoadMore.
        mFooterContainer.setOnClickListener(v -> startLoadMore());
        mFooterView.addView(mFooterContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(mFooterView, null, false);
    }

    /**
     * Turns the pull-down refresh on or off. When off, the header stays collapsed.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            mPullRefreshing = false;
            // Also collapses a header that was held open for a running refresh.
            setHeaderVisibleHeight(0);
        }
        // INVISIBLE rather than GONE keeps the text's space in the container.
        mHeaderText.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Turns load-more on (footer shown, "查看更多") or off (footer hidden).
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Re-enabling clears a load still marked as running, so the next tap or pull can call
            // onLoadMore again.
            mPullLoading = false;
            mFooterText.setText(FOOTER_NORMAL);
            showFooter(true);
        } else {
            showFooter(false);
        }
    }

    /**
     * Hides the footer row's content without changing whether load-more is enabled.
     */
    public void loadMoreHide() {
        showFooter(false);
    }

    /**
     * Shows the footer row's content again.
     */
    public void loadMoreShow() {
        showFooter(true);
    }

    /**
     * Same as {@link #loadMoreHide()}.
     */
    public void hideFooter() {
        showFooter(false);
    }

    private void showFooter(boolean show) {
        mFooterShown = show;
        // GONE removes the container from layout, so the wrap-content footer row collapses while
        // hidden.
        mFooterContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends a refresh: collapses the header.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        mHeaderText.setText(HEADER_NORMAL);
        // Collapses the header whether or not a refresh was running.
        setHeaderVisibleHeight(0);
    }

    /**
     * Ends a load-more: the footer shows "查看更多" again.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        mFooterText.setText(FOOTER_NORMAL);
        setFooterPull(0);
    }

    /**
     * Shows the header in its refreshing state and calls the listener's onRefresh, as a pull
     * would.
     */
    public void startHeaderRefresh() {
        // While a refresh runs, further calls do nothing, so onRefresh fires once per refresh.
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderText.setText(HEADER_REFRESHING);
        // Holds the header open at exactly its full height, however far the pull reached.
        setHeaderVisibleHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh(mListenerId);
        }
    }

    public void setXListViewListener(IXListViewListener l, int id) {
        mListViewListener = l;
        mListenerId = id;
    }

    private void startLoadMore() {
        // Ignored when load-more is off, the footer is hidden, or a load is running, so repeated
        // taps or pulls give one onLoadMore until stopLoadMore.
        if (!mEnablePullLoad || !mFooterShown || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterText.setText(FOOTER_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore(mListenerId);
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    /**
     * Negative heights clamp to 0. The layout params are set again only when the height changes,
     * which avoids needless layout passes.
     */
    private void setHeaderVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        // The cast holds because the container was added to the LinearLayout header with
        // LinearLayout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mHeaderContainer.setLayoutParams(lp);
        }
    }

    private int getFooterPull() {
        // The footer's pull distance is kept as its container's bottom padding, which lengthens
        // the row without moving the text.
        return mFooterContainer.getPaddingBottom();
    }

    private void setFooterPull(int pull) {
        if (pull < 0) {
            pull = 0;
        }
        mFooterContainer.setPadding(0, 0, 0, pull);
    }

    private void updateHeaderHeight(float delta) {
        // Delta is negative when the finger moves back up, which shrinks the header;
        // setHeaderVisibleHeight keeps it from going below 0.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!mPullRefreshing) {
            // Shows HEADER_READY once the header is open past mHeaderHeight, so the label tells
            // whether a release would refresh; left alone during a refresh.
            mHeaderText.setText(getHeaderVisibleHeight() > mHeaderHeight ? HEADER_READY : HEADER_NORMAL);
        }
        // Keeps the list at the top so the growing header stays in view.
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        // Example: with 20 pixels of pull, an upward move giving delta 30 makes 50; FOOTER_READY
        // shows only once the pull passes mFooterPullDelta.
        int pull = getFooterPull() + (int) delta;
        setFooterPull(pull);
        if (!mPullLoading) {
            mFooterText.setText(pull > mFooterPullDelta ? FOOTER_READY : FOOTER_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the start point when a move arrives with no down event before it, so the first
        // delta is 0 rather than a jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; each move adds only the distance since the
                // previous event.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move only at the top of the list, and only if it is already
                // open or the finger moves down, so dragging back up closes it again.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && mFooterShown && !mPullLoading
                        && getLastVisiblePosition() == getCount() - 1
                        && (getFooterPull() > 0 || deltaY < 0)) {
                    // Negated so an upward drag, which gives a negative deltaY, grows the pull;
                    // the last visible row must be the footer, since getCount includes the header
                    // and footer rows.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Every other action, including up and cancel, ends the gesture, so the next move
                // starts from a fresh point.
                mLastY = -1;
                if (!mPullRefreshing && getHeaderVisibleHeight() > 0) {
                    // Released past mHeaderHeight, the header starts a refresh and stays open;
                    // released short of it, or with pull-refresh off, it collapses.
                    if (mEnablePullRefresh && getHeaderVisibleHeight() > mHeaderHeight) {
                        startHeaderRefresh();
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                if (getFooterPull() > 0) {
                    // Whether to load is decided before the padding is cleared, since clearing it
                    // resets the pull to 0.
                    boolean load = getFooterPull() > mFooterPullDelta;
                    setFooterPull(0);
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        // The event always goes on to ListView, so normal scrolling and item clicks keep working
        // alongside the pulls.
        return super.onTouchEvent(ev);
    }
}
