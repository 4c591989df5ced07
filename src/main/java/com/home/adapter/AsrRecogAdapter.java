/*
 * Binds each AsrRecogResp row to a cell that holds the recognized keyword, a hint line and a
 * horizontal strip of tappable chips built from the row's AiHelperResp list. createCellView
 * inflates the row and createCellHolder caches its views. bindData casts the holder it receives to
 * Holder and rebuilds the chip strip on every call. Chip taps go to the listener stored by
 * getItemClickListener, but only when the main activity's getApplyStatus check returns false.
 */
package com.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.base.util.StringUtils;
import com.base.util.Utils;
import com.evlenor.propertybi.R;
import com.home.entry.AiHelperResp;
import com.home.entry.AsrRecogResp;

import java.util.List;

public class AsrRecogAdapter extends BeeBaseAdapter {

    /**
     * Receives the AiHelperResp of a tapped chip. The click handlers built in bindData call it
     * directly, so it has to be set before any chip can be tapped.
     */
    private ItemClickListener<AiHelperResp> listener;

    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.ai_helper_item_view, null);
        return view;
    }

    public AsrRecogAdapter(Context context, List<AsrRecogResp> items) {
        super(context, items);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.horizontal_scrollview = cell.findViewById(R.id.horizontal_scrollview);
        holder.li_item = (LinearLayout) cell.findViewById(R.id.li_item);
        holder.txt_asr_content = (TextView) cell.findViewById(R.id.txt_asr_content);
        holder.txt_hint = (TextView) cell.findViewById(R.id.txt_hint);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        final AsrRecogResp resp = (AsrRecogResp) dataList.get(position);

        // The strip shows whenever the list exists, even when it is empty; only a null list hides
        // it.
        if(resp.getAiHelperResps() != null){
            holder.horizontal_scrollview.setVisibility(View.VISIBLE);
        }else{
            holder.horizontal_scrollview.setVisibility(View.GONE);
        }
        // Both branches set the text and the visibility because a recycled cell may still hold the
        // previous row's keyword.
        if(StringUtils.isNotEmpty(resp.getKeyword())) {
            System.out.println("");
            holder.txt_asr_content.setText(resp.getKeyword());
            holder.txt_asr_content.setVisibility(View.VISIBLE);
        }else{
            holder.txt_asr_content.setText("");
            holder.txt_asr_content.setVisibility(View.GONE);
        }
        // An empty or missing speech hint falls back to a fixed default prompt.
        if(StringUtils.isEmpty(resp.getSpeekHint())) {
            holder.txt_hint.setText("为您找到以下内容：");
        }else{
            holder.txt_hint.setText(resp.getSpeekHint());
        }

        // Chips are added on every bind, so the old ones are cleared first; otherwise a recycled
        // cell would show the previous row's chips followed by the new ones.
        holder.li_item.removeAllViews();
        if(resp.getAiHelperResps() != null) {
            // One params object is shared by every chip except the last, giving each a 10 dp right
            // gap converted to pixels for the device.
            LinearLayout.LayoutParams childParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            childParam.rightMargin = Utils.dp2px(mInflater.getContext(),10);
            int size = resp.getAiHelperResps().size();
            // i counts chips from 1, so it equals size on the last chip. With 3 chips, the first
            // two are added with childParam and the third with default params.
            int i = 0;
            for (final AiHelperResp itemResp : resp.getAiHelperResps()) {
                ++i;
                View view = mInflater.inflate(R.layout.horizontalscollview_item_view,null);
                TextView txt_content = view.findViewById(R.id.txt_content);
                // A chip with empty content keeps the layout's default text. When the activity
                // field is set, the content gets a trailing arrow mark and the accent color;
                // otherwise it uses the plain text color.
                if(StringUtils.isNotEmpty(itemResp.getContent())){
                    if(StringUtils.isEmpty(itemResp.getAndroidActivity())) {
                        txt_content.setText(itemResp.getContent());
                        txt_content.setTextColor(ContextCompat.getColor(mContext,com.zhihu.matisse.R.color.text_login));
                    }else{
                        txt_content.setText(itemResp.getContent() + " ﹥");
                        txt_content.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                    }
                }
                txt_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap reaches the listener only when getApplyStatus(mContext, false)
                        // returns false; otherwise it is dropped here.
                        if(!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(mContext,false)){
                            listener.onclick(itemResp);
                        }
                    }
                });
                // the last item gets no right margin
                if (i == size) {
                    holder.li_item.addView(view);
                } else {
                    holder.li_item.addView(view, childParam);
                }
            }
        }
        return convertView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {

        HorizontalScrollView horizontal_scrollview;
        TextView txt_asr_content;
        LinearLayout li_item;
        TextView txt_hint;
        RelativeLayout rl_content;
    }

    public void getItemClickListener(ItemClickListener<AiHelperResp> listener){
        this.listener = listener;
    }
}
