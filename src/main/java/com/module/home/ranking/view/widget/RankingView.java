/*
 * Shows a rank either as a medal image or as text inside a frame inflated from a layout. Every
 * constructor inflates the same layout and looks up the text and image children, which all the
 * setters below rely on. setRanking decides which child is visible, and the color and size setters
 * style only the text child.
 */
package com.module.home.ranking.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public class RankingView extends FrameLayout {

    private TextView tvRanking;
    private ImageView ivRanking;

    public RankingView(@NonNull Context context) {
        super(context);
        init();
    }

    public RankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_ranking, this);
        tvRanking = (TextView) findViewById(R.id.tvNum);
        ivRanking = (ImageView) findViewById(R.id.ivRanking);
    }

    /**
     * Ranks 1 to 3 show an image and hide the text, and higher ranks show the text instead; rank 0
     * also hides the whole view.
     */
    public void setRanking(int ranking, String suffix) {
        if (ranking == 0) {
            //名次为0时，自动不显示
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // Zero and negative ranks take this branch too; no case matches them, so the image keeps
        // whatever resource it had before.
        if (ranking <= 3) {
            tvRanking.setVisibility(INVISIBLE);
            ivRanking.setVisibility(VISIBLE);
            switch (ranking) {
                case 1:
                    ivRanking.setImageResource(R.mipmap.ic_ranking_1);
                    break;
                case 2:
                    ivRanking.setImageResource(R.mipmap.ic_ranking_2);
                    break;
                case 3:
                    ivRanking.setImageResource(R.mipmap.ic_ranking_3);
                    break;
            }
        } else {
            ivRanking.setVisibility(INVISIBLE);
            tvRanking.setVisibility(VISIBLE);
        }
        if (suffix == null)
            suffix = "";
        // The text is set in every case, even while hidden; for example, rank 12 with suffix "th"
        // gives "12th", and a null suffix gives "12".
        tvRanking.setText(ranking + suffix);
    }

    public void setRankingTextColor(int color) {
        tvRanking.setTextColor(color);
    }

    public void setRankingTextSize(float textSize) {
        tvRanking.setTextSize(textSize);
    }

    public ImageView getIvRanking() {
        return ivRanking;
    }

}
