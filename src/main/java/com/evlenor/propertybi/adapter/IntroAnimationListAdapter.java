/*
 * Holds an ordered list of SplashItem entries and renders each one as left-aligned text, an image,
 * or right-aligned text. getItemViewType picks the row kind from the item's isIcon and isOnRight
 * flags. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder loads
 * the string or drawable named by the item's resId. Items are only appended at the end or removed
 * by position, and each change is reported with the matching insert or remove notification so rows
 * animate in place. Both left row kinds extend LoadingItemViewHolder, which exposes a loading
 * image and the parent of the content view, while right rows send taps on their layout_right view
 * to the listener given at construction.
 */
package com.evlenor.propertybi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.evlenor.propertybi.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntroAnimationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<SplashItem> mItems;
    /**
     * These are the values getItemViewType returns. The right-text one is public because
     * IntroItemAnimatorAdapter compares against it to choose the slide direction.
     */
    private static final int ITEM_TYPE_LEFT_TEXT = 0;   // 左文本
    private static final int ITEM_TYPE_LEFT_IMAGE = 1; // 左icon
    public static final int ITEM_TYPE_RIGHT_TEXT = 2;  // 右文本
    private final String fPhone = "手机号登录";
    private final String fWeiXin = "微信登录";
    private LayoutInflater mInflater;
    /**
     * Only right-text holders receive this listener; left rows get none.
     */
    private BaseViewHolder.IViewHolderListener mListener;

    public IntroAnimationListAdapter(Context context, BaseViewHolder.IViewHolderListener listener) {

        mContext = context;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_LEFT_TEXT) {
            v = mInflater.inflate(R.layout.intro_item_left_text, parent, false);
            holder = new LeftTextItemViewHolder(v);
        } else if (viewType == ITEM_TYPE_LEFT_IMAGE) {
            v = mInflater.inflate(R.layout.intro_item_image, parent, false);
            holder = new LeftImageItemViewHolder(v);
        } else if (viewType == ITEM_TYPE_RIGHT_TEXT) {
            v = mInflater.inflate(R.layout.intro_item_right_text, parent, false);
            // The right-text holder is the only one that gets the listener, because its
            // layout_right view is clickable.
            holder = new RightTextItemViewHolder(v, mListener);
        } else {
            // An unknown view type falls back to the left-text layout and holder, so
            // onBindViewHolder still finds a LeftTextItemViewHolder to fill.
            v = mInflater.inflate(R.layout.intro_item_left_text, parent, false);
            holder = new LeftTextItemViewHolder(v);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        SplashItem item = mItems.get(position);
        int viewType = ITEM_TYPE_LEFT_TEXT;   // 左文本
        // isIcon wins over isOnRight, so an item with both flags set shows as a left image. Only a
        // non-icon item with isOnRight becomes right text, and everything else is left text.
        if (item.isIcon) {
            viewType = ITEM_TYPE_LEFT_IMAGE; // 左icon
        } else if (!item.isIcon && item.isOnRight) {
            viewType = ITEM_TYPE_RIGHT_TEXT;  // 右文本
        }
        return viewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SplashItem item = mItems.get(position);
        // Binding dispatches on the holder class rather than the view type, which is why the
        // fallback type above binds as left text.
        if (holder instanceof LeftTextItemViewHolder) {
            LeftTextItemViewHolder viewHolder = (LeftTextItemViewHolder) holder;
            String resTxt = mContext.getString(item.resId);
            // Html.fromHtml treats a plain newline as whitespace, so each \n in the string
            // resource becomes a <br /> tag first. For example, "A\nB" becomes "A<br />B" and
            // shows on two lines.
            String responseString = resTxt.replaceAll("\n", "<br />");
            viewHolder.tv_text.setText(Html.fromHtml(responseString));
        } else if (holder instanceof LeftImageItemViewHolder) {
            LeftImageItemViewHolder viewHolder = (LeftImageItemViewHolder) holder;
            viewHolder.iv_icon.setImageResource(item.resId);
        } else if (holder instanceof RightTextItemViewHolder) {
            RightTextItemViewHolder viewHolder = (RightTextItemViewHolder) holder;
            // Right text goes to Html.fromHtml without the newline conversion, so any \n in its
            // resource collapses into a space.
            viewHolder.tv_text.setText(Html.fromHtml(mContext.getString(item.resId)));
        }
    }

    /**
     * 添加到尾部
     */
    public void addItem(SplashItem item) {

        // The size is taken before the add, so it equals the new item's index. With 3 items the
        // new one lands at index 3 and notifyItemInserted(3) is sent.
        final int position = mItems.size();
        mItems.add(item);
        notifyItemInserted(position);

    }

    public void removeItem(int position) {
        // position must lie in 0..size-1; otherwise List.remove throws IndexOutOfBoundsException
        // before any notification is sent.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public SplashItem getItem(int position) {
        return mItems.get(position);
    }


    /**
     * Gives the first occurrence of tagStr a colour and a click handler. resTxt must hold the same
     * characters as builder so the index found in it lines up with the builder. For example, a
     * 5-character tag found at index 10 gets spans over 10..15.
     */
    private void setSpan(final SpannableStringBuilder builder, String resTxt, String tagStr) {
        final int index = resTxt.indexOf(tagStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.intro_item_end_color));//设置文本的前景色

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("点击" + tagStr);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // ClickableSpan underlines its text by default, and this override turns that off.
                ds.setUnderlineText(false);
            }

        };
        //为指定区间的文本设置点击事件和前景色，不带下划线
        builder.setSpan(clickableSpan, index, index + tagStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(colorSpan, index, index + tagStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


    /**
     * 左icon布局
     */
    static class LeftImageItemViewHolder extends LoadingItemViewHolder {
        public ImageView iv_icon;

        public LeftImageItemViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            // The icon's parent, not the icon itself, becomes tagView (see setTagView).
            setTagView(iv_icon);
        }

    }

    /**
     * Base holder for left rows. loading is the image whose frame animation plays before the
     * content appears, and tagView is the container that is faded and slid in afterwards.
     */
    static class LoadingItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView loading;
        public View tagView;

        public LoadingItemViewHolder(View itemView) {
            super(itemView);
            loading = (ImageView) itemView.findViewById(R.id.loading);
        }

        public void setTagView(View tagView) {
            // Stores the parent of the given view, so the whole container around the text or icon
            // is what the animator hides and then animates.
            this.tagView = (View) tagView.getParent();
        }
    }

    static class LeftTextItemViewHolder extends LoadingItemViewHolder {
        public TextView tv_text;

        public LeftTextItemViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            setTagView(tv_text);
        }

    }

    static class RightTextItemViewHolder extends BaseViewHolder {
        public TextView tv_text;
        public View tagView;

        public RightTextItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            // layout_right is both the click target and the view that IntroItemAnimatorAdapter
            // slides in through getAnimatorTagView.
            tagView = itemView.findViewById(R.id.layout_right);
            // The holder itself is the click listener, so taps are handled by the BaseViewHolder
            // code it inherits.
            tagView.setOnClickListener(this);
        }

    }

    /**
     * resId is read as a string resource for text rows and as a drawable for icon rows, so it must
     * match the kind chosen by the flags.
     */
    public static class SplashItem {
        public int resId;// 资源id
        public boolean isIcon; // 是否icon
        public boolean isOnRight;// 是否靠右

        SpannableStringBuilder builder;

        public SplashItem(int resId, boolean isIcon, boolean isOnRight) {
            this.resId = resId;
            this.isIcon = isIcon;
            this.isOnRight = isOnRight;
        }

        private boolean isClicked;

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }
    }
}
