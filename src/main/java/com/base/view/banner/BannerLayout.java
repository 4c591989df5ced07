/*
 * Moves a horizontal RecyclerView from a main-thread Handler: restartPlay queues mPlayTask, which
 * advances mCurrentIndex and reposts itself while playing stays on. A scroll listener copies the
 * settled item back into mCurrentIndex, so after a user swipe the next tick continues from there.
 * Playing needs mIsPlaying, mAutoPlaying and an attached view; every setter that affects these
 * calls restartPlay.
 */
package com.base.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Horizontal banner: a RecyclerView that shows one adapter item at a time, snaps to items, and
 * when auto-play is on moves to the next item every auto-play duration, wrapping to the first
 * after the last. Auto-play pauses while the view is detached.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter mAdapter;
    private int mCurrentIndex;
    /**
     * Milliseconds between moves.
     */
    private int mAutoPlayDuration = 4000;
    private boolean mAutoPlaying = true;
    /**
     * Starts false, so nothing moves until setisPlaying(true) is called.
     */
    private boolean mIsPlaying;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or fewer than two items, the task ends without reposting itself.
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1 && mIsPlaying && mAutoPlaying) {
                // Example: with 3 items, index 2 becomes 0.
                mCurrentIndex = (mCurrentIndex + 1) % count;
                if (mCurrentIndex == 0) {
                    // Wrapping to the first item jumps there instead of smooth-scrolling back past
                    // every item.
                    mRecyclerView.scrollToPosition(0);
                } else {
                    mRecyclerView.smoothScrollToPosition(mCurrentIndex);
                }
                mHandler.postDelayed(this, mAutoPlayDuration);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Snapping settles each swipe on a single item.
        new LinearSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible item updates the index; while two items share the
                    // screen the old index stays.
                    int first = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        mCurrentIndex = first;
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mCurrentIndex = 0;
        mRecyclerView.setAdapter(adapter);
        // The index restarts at 0, and the timer restarts for the new items.
        restartPlay();
    }

    /**
     * Moves the banner to the given item at once.
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        // The timer is not restarted, so the next move comes when the pending tick fires and
        // continues from this index.
        mRecyclerView.scrollToPosition(index);
    }

    /**
     * Starts (true) or stops (false) the timer that moves the banner on.
     */
    public void setisPlaying(boolean playing) {
        mIsPlaying = playing;
        restartPlay();
    }

    /**
     * Whether the banner moves on by itself at all.
     */
    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        restartPlay();
    }

    public void setAutoPlayDuration(int duration) {
        mAutoPlayDuration = duration;
        restartPlay();
    }

    private void restartPlay() {
        // Removing first keeps at most one tick queued, however often the settings change.
        mHandler.removeCallbacks(mPlayTask);
        if (mIsPlaying && mAutoPlaying && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayTask, mAutoPlayDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks while detached; onAttachedToWindow queues them again.
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
