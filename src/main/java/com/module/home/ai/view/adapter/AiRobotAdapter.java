/*
 * Renders AI answer rows: each AiSpeechResp row shows its keyword text and a container filled with
 * one inflated child view per AiSpeechItemResp. The row's styleType picks a single layout for all
 * of its items: plain text, titled cards with one, two or three labelled values, or clickable
 * text. Cards and clickable text call getIntent on tap. getIntent opens a native screen through
 * RouterActionJump with extras parsed from the item's JSON extraParameter, or opens
 * WebViewActivity with the item's H5 URL and string extras.
 */
package com.module.home.ai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.base.util.GsonTypeAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.router.RouterActionJump;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.module.home.ai.bean.AiHelperResp;
import com.module.home.ai.bean.AiSpeechItemResp;
import com.module.home.app.bean.AiSpeechResp;
import com.module.home.app.view.activity.WebViewActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Ai数据分析
 *
 */

public class AiRobotAdapter extends BeeBaseAdapter {
    /**
     * Assigned through getItemClickListener.
     */
    private ItemClickListener<AiHelperResp> listener;

    public AiRobotAdapter(Context context, List<AiSpeechResp> list) {
        super(context, list);
    }

    public class Holder extends BeeCellHolder {
        /**
         * 一条数据
         */
        LinearLayout li_item;
        /**
         * asr数据
         */
        TextView txt_asr_content;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        // Expects the cell layout from createCellView, which must contain li_item and
        // txt_asr_content.
        Holder holder = new Holder();
        holder.li_item = cell.findViewById(R.id.li_item);
        holder.txt_asr_content = cell.findViewById(R.id.txt_asr_content);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        // The cast relies on the list passed to the constructor holding AiSpeechResp objects.
        final AiSpeechResp data = (AiSpeechResp) dataList.get(position);
        // Visibility depends only on null: an empty item list still leaves the container visible,
        // but with no children.
        if(data.getItems() != null){
            holder.li_item.setVisibility(View.VISIBLE);
        }else{
            holder.li_item.setVisibility(View.GONE);
        }

        if(StringUtils.isNotEmpty(data.getKeyword())){
            holder.txt_asr_content.setText(data.getKeyword());
            holder.txt_asr_content.setVisibility(View.VISIBLE);
        }else{
            // Text is cleared as well as hidden, so a reused cell keeps no keyword from its
            // earlier row.
            holder.txt_asr_content.setText("");
            holder.txt_asr_content.setVisibility(View.GONE);
        }

        //给一条item布局加布局
        holder.li_item.removeAllViews();
        // The container was just emptied, so each binding rebuilds its children from scratch and
        // repeated binds don't stack views. With null items it stays empty and hidden.
        if(data.getItems() != null){
            //多个item
            for(final AiSpeechItemResp itemList :data.getItems()){
                // Stays null when styleType is outside 0–4, so that item adds nothing to the row.
                View inflate = null;
                //目前区分以下以及形式展示
                switch (data.getStyleType()){
                    // The switch reads the row's styleType, not the item's, so every item in a row
                    // uses the same layout. Style 0 gets no click handler.
                    case 0: //只展示文本
                        // Inflated with no parent, so addView below gives it the container's
                        // default layout params rather than ones tied to a parent.
                        inflate = mInflater.inflate(R.layout.layout_home_ai_robot_item0_view, null);
                        final TextView txt_content = inflate.findViewById(R.id.txt_content);
                        txt_content.setText(itemList.getContent());

                        break;
                    case 1:
                        //单条数据
                        inflate  = mInflater.inflate(R.layout.layout_home_ai_robot_item1_view, null);
                        final TextView txt_title_one = (TextView) inflate.findViewById(R.id.txt_title_one);
                        final TextView txt_text_one = (TextView) inflate.findViewById(R.id.txt_text_one);
                        final TextView txt_value_one = (TextView) inflate.findViewById(R.id.txt_value_one);
                        LinearLayout li_item_1 = inflate.findViewById(R.id.li_item_1);
                        // itemList is the final loop variable, so each card's handler opens the
                        // target of its own item.
                        li_item_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getIntent(itemList);
                            }
                        });
                        // The view is freshly inflated, so an empty content leaves the layout's
                        // own title text.
                        if(StringUtils.isNotEmpty(itemList.getContent())){
                            txt_title_one.setText(itemList.getContent());
                        }
                        // This style reads index 0, so the parameter list is read only when it has
                        // at least one entry.
                        if(itemList.getParameter() != null && !itemList.getParameter().isEmpty()) {
                            txt_text_one.setText(itemList.getParameter().get(0).getText());
                            // The unit is appended straight after the value; for example, value
                            // 12.5 and unit "%" show as "12.5%".
                            txt_value_one.setText(itemList.getParameter().get(0).getValue() + itemList.getParameter().get(0).getUnit());
                        }
                        break;
                    case 2:
                        inflate = mInflater.inflate(R.layout.layout_home_ai_robot_item2_view, null);
                        final TextView txt_title_two = (TextView) inflate.findViewById(R.id.txt_title_twe);
                        final TextView txt_twe_left = (TextView) inflate.findViewById(R.id.txt_text_twe_left);
                        final TextView txt_twe_left_value = (TextView) inflate.findViewById(R.id.txt_value_twe_left);
                        final TextView txt_twe_right = (TextView) inflate.findViewById(R.id.txt_text_twe_right);
                        final TextView txt_twe_right_value = (TextView) inflate.findViewById(R.id.txt_value_twe_right);
                        LinearLayout li_item_2 = inflate.findViewById(R.id.li_item_2);
                        li_item_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getIntent(itemList);
                            }
                        });
                        if(StringUtils.isNotEmpty(itemList.getContent())){
                            txt_title_two.setText(itemList.getContent());
                        }
                        // This style reads indexes 0 and 1, so the parameter list is read only
                        // when it has at least two entries.
                        if(itemList.getParameter() != null && itemList.getParameter().size() >= 2){

                            // A list with one entry fills neither side, not even the left pair;
                            // both keep the layout's text.
                            txt_twe_left.setText(itemList.getParameter().get(0).getText());
                            txt_twe_left_value.setText(itemList.getParameter().get(0).getValue() + itemList.getParameter().get(0).getUnit());

                            txt_twe_right.setText(itemList.getParameter().get(1).getText());
                            txt_twe_right_value.setText(itemList.getParameter().get(1).getValue() + itemList.getParameter().get(1).getUnit());
                        }

                        break;
                    case 3:
                        inflate = mInflater.inflate(R.layout.layout_home_ai_robot_item3_view, null);
                        TextView txt_title_three = inflate.findViewById(R.id.txt_title_three);
                        TextView txt_text_three_left = inflate.findViewById(R.id.txt_text_three_left);
                        TextView txt_value_three_left = inflate.findViewById(R.id.txt_value_three_left);

                        TextView txt_text_three_right= inflate.findViewById(R.id.txt_text_three_right);
                        TextView txt_value_three_right = inflate.findViewById(R.id.txt_value_three_right);

                        TextView txt_text_three_center= inflate.findViewById(R.id.txt_text_three_center);
                        TextView txt_value_three_center = inflate.findViewById(R.id.txt_value_three_center);

                        LinearLayout li_item_3 = inflate.findViewById(R.id.li_item_3);
                        li_item_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getIntent(itemList);
                            }
                        });
                        if(StringUtils.isNotEmpty(itemList.getContent())){
                            txt_title_three.setText(itemList.getContent());
                        }
                        // This style reads indexes 0, 1 and 2 in order left, center, right, so the
                        // list is read only when it has at least three entries.
                        if(itemList.getParameter() != null && itemList.getParameter().size() >= 3){

                            // Entries past index 2 are ignored. A list with only two entries fills
                            // none of the three slots.
                            txt_text_three_left.setText(itemList.getParameter().get(0).getText());
                            txt_value_three_left.setText(itemList.getParameter().get(0).getValue() + itemList.getParameter().get(0).getUnit());


                            txt_text_three_center.setText(itemList.getParameter().get(1).getText());
                            txt_value_three_center.setText(itemList.getParameter().get(1).getValue() + itemList.getParameter().get(1).getUnit());


                            txt_text_three_right.setText(itemList.getParameter().get(2).getText());
                            txt_value_three_right.setText(itemList.getParameter().get(2).getValue() + itemList.getParameter().get(2).getUnit());
                        }
                        break;
                    // Unlike styles 1–3, the click listener goes on the text view itself rather
                    // than on a wrapping layout.
                    case 4:
                        //纯文本，点击跳转
                        inflate = mInflater.inflate(R.layout.layout_home_ai_robot_item4_view, null);
                        final TextView txt_content_four = inflate.findViewById(R.id.txt_content);
                        txt_content_four.setText(itemList.getContent());
                        txt_content_four.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getIntent(itemList);
                            }
                        });
                        break;
                }
                // Guards against styles that inflated nothing.
                if (inflate != null) {
                    holder.li_item.addView(inflate);
                }
            }
        }

        return cell;
    }

    /**
     * 根据配置跳转到原生页面或H5页面
     */
    private void getIntent(AiSpeechItemResp itemList) {
        // Only an exact, case-sensitive "native" takes the router path. Any other value, including
        // null, opens the web page, since the constant is on the left of equals.
        if("native".equals(itemList.getClientType())){
            //本地安卓
            try {
                // Stays null when extraParameter is empty, and is then passed to the router as
                // null. Parse and routing exceptions are caught and printed, so the tap doesn't
                // throw.
                Map<String,Object> extraMap = null;
                if(StringUtils.isNotEmpty(itemList.getExtraParameter())){
                    // Registers the project's GsonTypeAdapter for Map<String,Object>, so the parse
                    // just below, which targets that exact type, goes through it.
                    Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(), new GsonTypeAdapter()).create();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    extraMap = gson.fromJson(itemList.getExtraParameter(), type);
                }
                // The -1 and "" arguments are passed as they stand to the router.
                RouterActionJump.actionJump(itemList.getAndroidActivity(), -1,"",extraMap);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            //跳转到H5页面展示

            Intent intent = new Intent(mContext, WebViewActivity.class);
            // The web screen reads its address from the "url" extra.
            intent.putExtra("url", itemList.getH5Url());
            if(StringUtils.isNotEmpty(itemList.getExtraParameter())){
                //有参数
                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new GsonTypeAdapter()).create();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> map = gson.fromJson(itemList.getExtraParameter(), type);

                // Entries with a null key or value are skipped, and the rest become string extras.
                // For example, {"id":"7"} adds extra id="7"; a key named url would replace the
                // address set above.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            }
            // Starts the activity from the context the adapter was created with.
            mContext.startActivity(intent);
        }
    }

    @Override
    public View createCellView() {
        // Cell layout whose ids createCellHolder looks up.
        return mInflater.inflate(R.layout.adapter_home_ai_robot_item_view, null);
    }

    public void getItemClickListener(ItemClickListener<AiHelperResp> listener) {
        this.listener = listener;
    }
}
