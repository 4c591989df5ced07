/*
 * Turns each KpiChildrenResp in the adapter's list into one kpi_children_item row: a dash-joined
 * title, the score text and name, an aggregate value, four coloured circles, four labels and five
 * seekbars that together act as one segmented progress track. createCellView inflates a row,
 * createCellHolder caches its views and mutates the circle backgrounds once, and bindData fills
 * them on every bind. bindData compares the numeric score against four values from the item's
 * detail, testing howl, then scream, then atleast, then threshold, and the first one the score
 * reaches picks the colours and how far the track is filled. The adapter-wide position field, set
 * from outside, hides part of every row when it equals 3.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.KpiDetailsActivity;
import com.ralvotra.entity.KpiChildrenResp;

import java.util.List;

/**
 * Supplies the cell view, holder and binding overrides for BeeBaseAdapter, using its dataList,
 * mContext and mInflater; every list entry must be a KpiChildrenResp because bindData casts each
 * one without checking.
 */
public class KpiChildrenAdapter extends BeeBaseAdapter {

    /**
     * Adapter-wide mode value, distinct from the per-row index that bindData receives; only the
     * value 3 is tested, and it affects every row alike.
     */
    private int position;

    /**
     * bindData calls this rather than reading the field, because its own position parameter
     * shadows the field.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Only stores the value and refreshes nothing, so rows already on screen keep their old
     * visibility until they are bound again.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The list is handed to the base adapter as is; bindData reads items from it by row index.
     */
    public KpiChildrenAdapter(Context context, List<KpiChildrenResp> list) {
        super(context, list);
    }

    /**
     * Runs once per inflated cell, so bindData can reuse these references instead of searching the
     * view tree on each bind; every id must exist in kpi_children_item or the casts and calls
     * below fail.
     */
    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_type = (TextView) cellView.findViewById(R.id.txt_type);
        holder.rl_seekbar_defual = (RelativeLayout) cellView.findViewById(R.id.rl_seekbar_defual);
        holder.txt_complete_integral = (TextView) cellView.findViewById(R.id.txt_complete_integral);
        holder.rl_complete_integral = (RelativeLayout) cellView.findViewById(R.id.rl_complete_integral);
        holder.txt_complete_integral_hint = (TextView) cellView.findViewById(R.id.txt_complete_integral_hint);
        holder.rl_details = (RelativeLayout) cellView.findViewById(R.id.rl_details);
        holder.img_circular_01 = (TextView) cellView.findViewById(R.id.img_circular_01);
        holder.img_circular_02 = (TextView) cellView.findViewById(R.id.img_circular_02);
        holder.img_circular_03 = (TextView) cellView.findViewById(R.id.img_circular_03);
        holder.img_circular_04 = (TextView) cellView.findViewById(R.id.img_circular_04);
        // Backgrounds loaded from the same resource share their state, so without mutate() the
        // setColor calls in bindData would recolour the same circle in every other row; this must
        // happen before any setColor, and getBackground() later returns this same mutated
        // instance.
        holder.img_circular_01.getBackground().mutate();
        holder.img_circular_02.getBackground().mutate();
        holder.img_circular_03.getBackground().mutate();
        holder.img_circular_04.getBackground().mutate();
        holder.txt_extra = (TextView) cellView.findViewById(R.id.txt_extra);
        holder.seekbar_01 = (AppCompatSeekBar) cellView.findViewById(R.id.seekbar_01);
        holder.seekbar_02 = (AppCompatSeekBar) cellView.findViewById(R.id.seekbar_02);
        holder.seekbar_03 = (AppCompatSeekBar) cellView.findViewById(R.id.seekbar_03);
        holder.seekbar_04 = (AppCompatSeekBar) cellView.findViewById(R.id.seekbar_04);
        holder.seekbar_05 = (AppCompatSeekBar) cellView.findViewById(R.id.seekbar_05);
        holder.txt_type_01 = (TextView) cellView.findViewById(R.id.txt_type_01);
        holder.txt_type_02 = (TextView) cellView.findViewById(R.id.txt_type_02);
        holder.txt_type_03 = (TextView) cellView.findViewById(R.id.txt_type_03);
        holder.txt_type_04 = (TextView) cellView.findViewById(R.id.txt_type_04);
        return holder;
    }

    /**
     * Sets the click target, title and texts first, then picks one of several colour and fill
     * layouts, then applies the position-3 visibility rule. Every layout sets all four circle
     * colours, all five progress drawables and progress values, all four label colours and the
     * score text colour, so nothing from an earlier binding of the same views is left behind.
     */
    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        // Declared final so the click listener below can capture this row's item.
        final KpiChildrenResp kpiResp = (KpiChildrenResp) dataList.get(position);
        Holder holder = (Holder) h;
        // A new listener replaces the old one on each bind, so a reused cell always opens the item
        // it currently shows.
        holder.rl_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KpiDetailsActivity.class);
                // Passed under the key "details"; when the item has no detail this puts null, and
                // the listener is still attached.
                intent.putExtra("details", kpiResp.getDetail());
                mContext.startActivity(intent);
            }
        });
        StringBuilder title = new StringBuilder();
        // Joins the title parts with dashes, e.g. ["A", "B", "C"] gives "A-B-C"; index 0 is read
        // before the loop, so a present detail needs at least one title entry. With no detail the
        // title stays empty.
        if (kpiResp.getDetail() != null) {
            title.append(kpiResp.getDetail().getTitle().getValue().get(0));
            for (int i = 1; i < kpiResp.getDetail().getTitle().getValue().size(); i++) {
                title.append("-");
                title.append(kpiResp.getDetail().getTitle().getValue().get(i));
            }
        }
        holder.txt_type.setText(title.toString());
        // Score and aggregate are read without null checks, so every item must carry both.
        holder.txt_complete_integral.setText(kpiResp.getScore().getValueText());
        holder.txt_complete_integral_hint.setText(kpiResp.getScore().getName());
        holder.txt_extra.setText(kpiResp.getAggregate().getValue());
        if (kpiResp.getDetail() != null) {
            // Enters the tier logic only when all four values are non-empty and parse to non-zero
            // numbers; an empty string or a zero in any one of them sends the row to the grey
            // layout below. Each value, and the score value used next, must be numeric text,
            // because Double.parseDouble throws NumberFormatException otherwise.
            if (StringUtils.isNotEmpty(kpiResp.getDetail().getHowl().getValue()) && StringUtils.isNotEmpty(kpiResp.getDetail().getScream().getValue())
                    && StringUtils.isNotEmpty(kpiResp.getDetail().getAtleast().getValue()) && StringUtils.isNotEmpty(kpiResp.getDetail().getThreshold().getValue())
                    && Double.parseDouble(kpiResp.getDetail().getHowl().getValue()) != 0 && kpiResp.getDetail().getThreshold().getValue() != null
                    && Double.parseDouble(kpiResp.getDetail().getScream().getValue()) != 0 && Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) != 0
                    && Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) != 0) {
                // The tests run in a fixed order and the first value at or below the score wins.
                // Example: howl 100, scream 80, atleast 60, threshold 40 and score 70: 100 <= 70
                // and 80 <= 70 fail, 60 <= 70 holds, so the atleast layout is used and threshold
                // is never tested.
                if (Double.parseDouble(kpiResp.getDetail().getHowl().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                    GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                    mm1.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                    mm2.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                    mm3.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                    mm4.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    // The progress drawable is swapped on all five seekbars, not only the filled
                    // ones, so the whole track shares one style.
                    setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_f07116_share);
                    setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_f07116_share);
                    setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_f07116_share);
                    setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_f07116_share);
                    setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_f07116_share);
                    holder.seekbar_01.setMax(holder.seekbar_01.getMax());
                    // In this tier the first four segments are full and only the fifth can show
                    // more.
                    holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                    holder.seekbar_02.setProgress(holder.seekbar_02.getMax());
                    holder.seekbar_03.setProgress(holder.seekbar_03.getMax());
                    holder.seekbar_04.setProgress(holder.seekbar_04.getMax());
                    // Exact equality leaves the fifth segment empty; any score above howl fills it
                    // to half. Example: howl 100 and score 100 give 0, score 120 gives getMax() /
                    // 2.
                    if (Double.parseDouble(kpiResp.getDetail().getHowl().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                        holder.seekbar_05.setProgress(0);
                    } else {
                        holder.seekbar_05.setProgress(holder.seekbar_05.getMax() / 2);
                    }
                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                } else if (Double.parseDouble(kpiResp.getDetail().getScream().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                    GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                    mm1.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                    mm2.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                    mm3.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                    mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                    holder.seekbar_02.setProgress(holder.seekbar_02.getMax());
                    holder.seekbar_03.setProgress(holder.seekbar_03.getMax());
                    holder.seekbar_05.setProgress(0);
                    // Same equality rule as the howl tier, here on segment 04: equal gives 0,
                    // above gives half of its max.
                    if (Double.parseDouble(kpiResp.getDetail().getScream().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                        holder.seekbar_04.setProgress(0);
                    } else {
                        holder.seekbar_04.setProgress(holder.seekbar_04.getMax() / 2);
                    }
                    setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_ff8f3a_share);
                    setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_ff8f3a_share);
                    setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_ff8f3a_share);
                    setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_ff8f3a_share);
                    setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_ff8f3a_share);
                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                } else if (Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                    GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                    mm1.setColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                    GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                    mm2.setColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                    GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                    mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                    mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                    setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_008bff_share);
                    setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_008bff_share);
                    setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_008bff_share);
                    setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_008bff_share);
                    setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_008bff_share);
                    holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                    holder.seekbar_02.setProgress(holder.seekbar_01.getMax());
                    holder.seekbar_04.setProgress(0);
                    holder.seekbar_05.setProgress(0);
                    // Example: atleast 60 and score 70 give segment 03 half of its max; score 60
                    // gives 0.
                    if (Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                        holder.seekbar_03.setProgress(0);
                    } else {
                        holder.seekbar_03.setProgress(holder.seekbar_03.getMax() / 2);
                    }
                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                } else if (Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                    GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                    mm1.setColor(ContextCompat.getColor(mContext, R.color.c_45CE31));
                    GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                    mm2.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                    mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                    mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_45CE31));
                    setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_45ce31_share);
                    setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_45ce31_share);
                    setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_45ce31_share);
                    setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_45ce31_share);
                    setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_45ce31_share);
                    holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                    holder.seekbar_03.setProgress(0);
                    holder.seekbar_04.setProgress(0);
                    holder.seekbar_05.setProgress(0);
                    // Example: threshold 40 and score 40 leave segment 02 empty; score 50 fills it
                    // to half.
                    if (Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                        holder.seekbar_02.setProgress(0);
                    } else {
                        holder.seekbar_02.setProgress(holder.seekbar_02.getMax() / 2);
                    }
                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_45CE31));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                } else {
                    GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                    mm1.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                    mm2.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                    mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                    mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                    holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_ED3D33));
                    setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_d8d8d8_share);
                    setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_d8d8d8_share);
                    setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_d8d8d8_share);
                    setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_d8d8d8_share);
                    setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_d8d8d8_share);
                    holder.seekbar_01.setProgress(holder.seekbar_01.getMax() / 2);
                    holder.seekbar_02.setProgress(0);
                    holder.seekbar_03.setProgress(0);
                    holder.seekbar_04.setProgress(0);
                    holder.seekbar_05.setProgress(0);
                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                }
            } else {
                GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                mm1.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                mm2.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
                holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_ED3D33));
                setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_d8d8d8_share);
                setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_d8d8d8_share);
                setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_d8d8d8_share);
                setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_d8d8d8_share);
                setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_d8d8d8_share);
                holder.seekbar_01.setProgress(holder.seekbar_01.getMax() / 2);
                holder.seekbar_02.setProgress(0);
                holder.seekbar_03.setProgress(0);
                holder.seekbar_04.setProgress(0);
                holder.seekbar_05.setProgress(0);
                holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            }
        } else {
            GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
            mm1.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
            GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
            mm2.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
            GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
            mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
            GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
            mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));
            holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_ED3D33));
            setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_d8d8d8_share);
            setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_d8d8d8_share);
            setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_d8d8d8_share);
            setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_d8d8d8_share);
            setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_d8d8d8_share);
            holder.seekbar_01.setProgress(holder.seekbar_01.getMax() / 2);
            holder.seekbar_02.setProgress(0);
            holder.seekbar_03.setProgress(0);
            holder.seekbar_04.setProgress(0);
            holder.seekbar_05.setProgress(0);
            holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
            holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
        }
        // Tests the adapter-wide field, not this row's index, so one setPosition(3) hides the
        // seekbar group, the extra text and the details area in every row, and any other value
        // shows them again.
        if (getPosition() == 3) {
            holder.rl_seekbar_defual.setVisibility(View.GONE);
            holder.txt_extra.setVisibility(View.GONE);
            holder.rl_details.setVisibility(View.GONE);
            holder.rl_details.setVisibility(View.GONE);
        } else {
            holder.rl_seekbar_defual.setVisibility(View.VISIBLE);
            holder.txt_extra.setVisibility(View.VISIBLE);
            holder.rl_details.setVisibility(View.VISIBLE);
            holder.rl_details.setVisibility(View.VISIBLE);
        }
        // Returns the same cell it was given; only its contents change.
        return cellView;
    }

    /**
     * The second argument is a drawable resource id, not a colour. A fresh Drawable is loaded on
     * each call, so each seekbar gets its own object and the five seekbars never share one
     * drawable's bounds and progress level.
     */
    private void setProgressColor(SeekBar seekBar, int progressColor) {
        Drawable progressDrawable = mContext.getResources().getDrawable(progressColor);
        seekBar.setProgressDrawable(progressDrawable);
    }

    /**
     * Inflating with a null parent means the layout_* attributes on the root of kpi_children_item
     * are not applied when the view is created.
     */
    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.kpi_children_item, null);
    }


    /**
     * View references filled once by createCellHolder and read by bindData on every bind; the
     * fields are package-private, so only code in this package can reach them directly.
     */
    public class Holder extends BeeCellHolder {
        /**
         * Shows the dash-joined title built from the detail's title parts.
         */
        TextView txt_type;
        /**
         * Labels 01 to 04 follow the circles: a label takes the tier colour when its circle does,
         * and the text_color resource otherwise.
         */
        TextView txt_type_01;
        TextView txt_type_02;
        TextView txt_type_03;
        TextView txt_type_04;
        /**
         * Shows the score text; its colour follows the chosen tier, or c_ED3D33 when none is
         * reached.
         */
        TextView txt_complete_integral;
        TextView txt_extra;
        TextView txt_complete_integral_hint;
        /**
         * TextViews used as indicator circles: bindData casts their backgrounds to
         * GradientDrawable and recolours them, so the layout must give each one a shape
         * background.
         */
        TextView img_circular_01;
        TextView img_circular_02;
        TextView img_circular_03;
        TextView img_circular_04;
        RelativeLayout rl_complete_integral;
        /**
         * Clickable area that opens KpiDetailsActivity for the row's item; hidden when the adapter
         * position is 3.
         */
        RelativeLayout rl_details;
        /**
         * Container hidden together with txt_extra and rl_details when the adapter position is 3.
         */
        RelativeLayout rl_seekbar_defual;
        /**
         * Five segments of one track: segment 01 is always at least half filled, and segments 02
         * to 05 fill further the more tier values the score reaches.
         */
        AppCompatSeekBar seekbar_01;
        AppCompatSeekBar seekbar_02;
        AppCompatSeekBar seekbar_03;
        AppCompatSeekBar seekbar_04;
        AppCompatSeekBar seekbar_05;
    }

}
