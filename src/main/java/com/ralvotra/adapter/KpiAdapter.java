/*
 * Binds a list of KpiScoresResp items to rows of the kpi_item layout. Each row shows a dash-joined
 * title and then either a nested list of child scores or a tiered score gauge. Rows with children
 * get a KpiChildrenAdapter in their NoScrollListView and hide the gauge. The other rows compare
 * the score against four bounds from the item's detail and colour four markers, four labels and
 * five seek bars to match. createCellHolder caches a row's views in a Holder, bindData fills them
 * on every bind, and a details area opens KpiDetailsActivity with the item's detail object.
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
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.KpiDetailsActivity;
import com.ralvotra.entity.KpiScoresResp;

import java.util.List;

/**
 * kpi 数据项表格占比
 */
public class KpiAdapter extends BeeBaseAdapter {
    /**
     * Value handed to every KpiChildrenAdapter built in bindData; it is not the row index, which
     * bindData receives as a parameter of the same name. Rows bound before a change keep child
     * adapters made with the old value until they are bound again.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Entries of the list must be KpiScoresResp, since bindData casts each dataList entry to that
     * type.
     */
    public KpiAdapter(Context context, List<KpiScoresResp> list) {
        super(context, list);
    }

    /**
     * Looks up each view of a kpi_item row once, so bindData can restyle a recycled row without
     * new lookups. Every id must exist in the layout, because the marker backgrounds are
     * dereferenced right away.
     */
    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();

        holder.txt_type = (TextView) cellView.findViewById(R.id.txt_type);

        holder.txt_complete_integral = (TextView) cellView.findViewById(R.id.txt_complete_integral);

        holder.rl_complete_integral = (RelativeLayout) cellView.findViewById(R.id.rl_complete_integral);

        holder.rl_seekbar_defual = (RelativeLayout) cellView.findViewById(R.id.rl_seekbar_defual);

        holder.txt_complete_integral_hint = (TextView) cellView.findViewById(R.id.txt_complete_integral_hint);

        holder.rl_details = (RelativeLayout) cellView.findViewById(R.id.rl_details);

        holder.img_circular_01 = (TextView) cellView.findViewById(R.id.img_circular_01);
        holder.img_circular_02 = (TextView) cellView.findViewById(R.id.img_circular_02);
        holder.img_circular_03 = (TextView) cellView.findViewById(R.id.img_circular_03);
        holder.img_circular_04 = (TextView) cellView.findViewById(R.id.img_circular_04);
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

        holder.listView = (NoScrollListView) cellView.findViewById(R.id.listView);

        holder.txt_type_01 = (TextView) cellView.findViewById(R.id.txt_type_01);
        holder.txt_type_02 = (TextView) cellView.findViewById(R.id.txt_type_02);
        holder.txt_type_03 = (TextView) cellView.findViewById(R.id.txt_type_03);
        holder.txt_type_04 = (TextView) cellView.findViewById(R.id.txt_type_04);

        return holder;
    }

    /**
     * Fills one row from the dataList entry at position. Every gauge branch sets all five bars,
     * four marker colours, four label colours and the score text colour. Both the children path
     * and the gauge path set the visibility of all five toggled views, so a recycled row carries
     * no styling over from the item it showed before.
     */
    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        final KpiScoresResp kpiResp = (KpiScoresResp) dataList.get(position);

        Holder holder = (Holder) h;

        // The listener is replaced on every bind and captures this row's kpiResp, so a recycled
        // view opens the detail of the item it now shows. It is attached even when the children
        // path hides rl_details.
        holder.rl_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KpiDetailsActivity.class);
                intent.putExtra("details", kpiResp.getDetail());

                mContext.startActivity(intent);
            }
        });

        // Joins the title values with "-", e.g. ["A","B","C"] gives "A-B-C". The first value is
        // read without a size check, so the title list needs at least one entry.
        StringBuilder title = new StringBuilder();
        title.append(kpiResp.getTitle().getValue().get(0));

        for (int i = 1; i < kpiResp.getTitle().getValue().size(); i++) {
            title.append("-").append(kpiResp.getTitle().getValue().get(i));
        }

        holder.txt_type.setText(title.toString());
        // A null children list and an empty one both take the gauge path.
        if (kpiResp.getChildren() != null && kpiResp.getChildren().size() != 0) {

            KpiChildrenAdapter adapter = new KpiChildrenAdapter(mContext, kpiResp.getChildren());
            // Passes the adapter's stored position field, not this row's index.
            adapter.setPosition(getPosition());
            holder.listView.setAdapter(adapter);

            // This path shows the list and hides the gauge, score, extra text and details views;
            // the gauge path at its end does the reverse, so each recycled row switches cleanly
            // between the two layouts.
            holder.listView.setVisibility(View.VISIBLE);
            holder.rl_complete_integral.setVisibility(View.GONE);
            holder.rl_seekbar_defual.setVisibility(View.GONE);
            holder.txt_extra.setVisibility(View.GONE);
            holder.rl_details.setVisibility(View.GONE);

        } else {
            //判断是否需要设置默认值
            if (kpiResp.getDetail() != null) {

                // The bounds drive the gauge only when howl, scream, atleast and threshold are all
                // non-empty and all parse to a non-zero number; otherwise the grey default below
                // is used. Because && short-circuits, parseDouble runs only after all four
                // emptiness checks pass, but a non-numeric value still throws
                // NumberFormatException.
                if (StringUtils.isNotEmpty(kpiResp.getDetail().getHowl().getValue())
                        && StringUtils.isNotEmpty(kpiResp.getDetail().getScream().getValue())
                        && StringUtils.isNotEmpty(kpiResp.getDetail().getAtleast().getValue())
                        && StringUtils.isNotEmpty(kpiResp.getDetail().getThreshold().getValue())
                        && !(Double.parseDouble(kpiResp.getDetail().getHowl().getValue()) == 0)
                        && !(Double.parseDouble(kpiResp.getDetail().getScream().getValue()) == 0)
                        && !(Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) == 0)
                        && !(Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) == 0)) {
                    // Tiers are tried in the fixed order howl, scream, atleast, threshold, and the
                    // first bound that is less than or equal to the score wins; nothing checks
                    // that the bounds descend. Example: howl 100, scream 80, atleast 60, threshold
                    // 40 and score 85 fail the howl test (100 > 85) and take the scream branch.
                    // The score value is parsed here, so it must be numeric too.
                    if (Double.parseDouble(kpiResp.getDetail().getHowl().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {

                        // Top tier, score at or above howl: all four markers, all four labels and
                        // the score text take c_f07116, and bars 1 to 4 fill completely.
                        holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_f07116));
                        // The marker backgrounds are cast to GradientDrawable, so the layout must
                        // give them a shape drawable background. Each holder mutates them once, so
                        // setColor changes only this row's markers.
                        GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                        mm1.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));

                        GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                        mm2.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));

                        GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                        mm3.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));

                        GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                        mm4.setColor(ContextCompat.getColor(mContext, R.color.c_f07116));

                        // Each tier swaps all five bars to its own drawable, so even an empty bar
                        // carries the current tier's style.
                        setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_f07116_share);
                        setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_f07116_share);
                        setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_f07116_share);
                        setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_f07116_share);
                        setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_f07116_share);

                        holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                        holder.seekbar_02.setProgress(holder.seekbar_02.getMax());
                        holder.seekbar_03.setProgress(holder.seekbar_03.getMax());
                        holder.seekbar_04.setProgress(holder.seekbar_04.getMax());

                        // Bar 5 lies past the top bound. It stays empty when the score equals howl
                        // exactly and is half filled when the score is higher, e.g. howl 100 with
                        // score 120 gives max/2, which is 50 for a max of 100.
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
                        // Second tier: markers and labels 1 to 3 take c_FFBF3A, marker 4 turns
                        // grey c_d8d8d8 and label 4 returns to text_color; bars 1 to 3 fill and
                        // bar 5 empties.
                        holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                        GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                        mm1.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));

                        GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                        mm2.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));

                        GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                        mm3.setColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));

                        GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                        mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));

                        setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_ff8f3a_share);
                        setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_ff8f3a_share);
                        setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_ff8f3a_share);
                        setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_ff8f3a_share);
                        setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_ff8f3a_share);

                        holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                        holder.seekbar_02.setProgress(holder.seekbar_02.getMax());
                        holder.seekbar_03.setProgress(holder.seekbar_03.getMax());
                        holder.seekbar_05.setProgress(0);

                        // Bar 4 is the partial bar for this tier. It is empty when the score
                        // equals scream and half filled when the score lies above it, e.g. scream
                        // 80 with score 85.
                        if (Double.parseDouble(kpiResp.getDetail().getScream().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                            holder.seekbar_04.setProgress(0);
                        } else {
                            holder.seekbar_04.setProgress(holder.seekbar_04.getMax() / 2);
                        }

                        holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                        holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                        holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFBF3A));
                        holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));

                    } else if (Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                        // Third tier: markers and labels 1 and 2 take c_008bff, and 3 and 4 revert
                        // to grey and text_color; bars 1 and 2 fill while bars 4 and 5 empty.
                        GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                        mm1.setColor(ContextCompat.getColor(mContext, R.color.c_008bff));

                        GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                        mm2.setColor(ContextCompat.getColor(mContext, R.color.c_008bff));

                        GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                        mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));

                        GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                        mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));


                        setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_008bff_share);
                        setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_008bff_share);
                        setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_008bff_share);
                        setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_008bff_share);
                        setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_008bff_share);

                        holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                        holder.seekbar_02.setProgress(holder.seekbar_02.getMax());
                        holder.seekbar_04.setProgress(0);
                        holder.seekbar_05.setProgress(0);
                        // Bar 3 is the partial bar here: empty on an exact match with atleast,
                        // half filled when the score is above it.
                        if (Double.parseDouble(kpiResp.getDetail().getAtleast().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                            holder.seekbar_03.setProgress(0);
                        } else {
                            holder.seekbar_03.setProgress(holder.seekbar_03.getMax() / 2);
                        }

                        holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                        holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));
                        holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_008bff));

                    } else if (Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) <= Double.parseDouble(kpiResp.getScore().getValue())) {
                        // Lowest tier: only marker 1 and label 1 take c_45CE31, together with the
                        // score text; bar 1 fills and bars 3 to 5 empty.
                        holder.txt_complete_integral.setTextColor(ContextCompat.getColor(mContext, R.color.c_45CE31));

                        GradientDrawable mm1 = (GradientDrawable) holder.img_circular_01.getBackground();
                        mm1.setColor(ContextCompat.getColor(mContext, R.color.c_45CE31));

                        GradientDrawable mm2 = (GradientDrawable) holder.img_circular_02.getBackground();
                        mm2.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));

                        GradientDrawable mm3 = (GradientDrawable) holder.img_circular_03.getBackground();
                        mm3.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));

                        GradientDrawable mm4 = (GradientDrawable) holder.img_circular_04.getBackground();
                        mm4.setColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8));

                        setProgressColor(holder.seekbar_01, R.drawable.kpi_seekbar_45ce31_share);
                        setProgressColor(holder.seekbar_02, R.drawable.kpi_seekbar_45ce31_share);
                        setProgressColor(holder.seekbar_03, R.drawable.kpi_seekbar_45ce31_share);
                        setProgressColor(holder.seekbar_04, R.drawable.kpi_seekbar_45ce31_share);
                        setProgressColor(holder.seekbar_05, R.drawable.kpi_seekbar_45ce31_share);

                        holder.seekbar_01.setProgress(holder.seekbar_01.getMax());
                        holder.seekbar_03.setProgress(0);
                        holder.seekbar_04.setProgress(0);
                        holder.seekbar_05.setProgress(0);

                        // Bar 2 is the partial bar here: empty when the score equals threshold,
                        // half filled when it is above it, e.g. threshold 40 with score 50.
                        if (Double.parseDouble(kpiResp.getDetail().getThreshold().getValue()) == Double.parseDouble(kpiResp.getScore().getValue())) {
                            holder.seekbar_02.setProgress(0);
                        } else {
                            holder.seekbar_02.setProgress(holder.seekbar_02.getMax() / 2);
                        }

                        holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext, R.color.c_45CE31));
                        holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));

                    } else {
                        // Reached when the score is below all four bounds, e.g. score 30 with
                        // threshold 40: all markers grey, all labels text_color, the score text
                        // c_ED3D33, and only bar 1 shows, at half.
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

                        holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                        holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));

                    }

                } else {

                    // Same default look as a below-threshold score, used when any bound is empty
                    // or zero, so a single zero bound turns off the whole gauge rather than just
                    // its own tier.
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

                    holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                    holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                    holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                    holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));


                }
            } else {

                // Same default look again, for items that have no detail object at all.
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

                holder.txt_type_01.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                holder.txt_type_02.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                holder.txt_type_03.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                holder.txt_type_04.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
            }

            // The score's valueText is what the user sees, while its value picks the tier. The
            // score text, the hint and the extra text are only set on this path; on the children
            // path these views are hidden and keep their old text.
            holder.txt_complete_integral.setText(kpiResp.getScore().getValueText());

            holder.txt_complete_integral_hint.setText(kpiResp.getScore().getName());

            // getAggregate() is dereferenced without a check, so every item without children needs
            // an aggregate.
            holder.txt_extra.setText(kpiResp.getAggregate().getValue());

            holder.listView.setVisibility(View.GONE);
            holder.rl_complete_integral.setVisibility(View.VISIBLE);
            holder.rl_seekbar_defual.setVisibility(View.VISIBLE);
            holder.txt_extra.setVisibility(View.VISIBLE);
            holder.rl_details.setVisibility(View.VISIBLE);

        }
        // Returns the same cellView it was given, now filled in.
        return cellView;
    }

    /**
     * Per-row cache of the views looked up in createCellHolder. Markers and labels 1 to 4 light up
     * from 1 upward as the score reaches higher tiers. Bars 1 to 5 are the segments around them,
     * and each bar is full, half or empty depending on the tier reached.
     */
    public class Holder extends BeeCellHolder {
        TextView txt_type, txt_complete_integral, txt_complete_integral_hint, txt_extra, txt_type_01, txt_type_02, txt_type_03, txt_type_04;
        TextView img_circular_01, img_circular_02, img_circular_03, img_circular_04;
        AppCompatSeekBar seekbar_01, seekbar_02, seekbar_03, seekbar_04, seekbar_05;
        NoScrollListView listView;
        RelativeLayout rl_complete_integral, rl_seekbar_defual, rl_details;
    }

    /**
     * 设置进度条样式
     */
    private void setProgressColor(SeekBar seekBar, final int progressColor) {
        // Despite its name, progressColor is a drawable resource id. The drawable loaded from it
        // replaces the bar's whole progress drawable, so both the colour and the look come from
        // that resource.
        Drawable progressDrawable = mContext.getResources().getDrawable(progressColor);
        seekBar.setProgressDrawable(progressDrawable);

    }

    /**
     * Inflates a new kpi_item row without a parent; the ids looked up in createCellHolder belong
     * to this layout.
     */
    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.kpi_item, null);
    }
}
