/*
 * Feeds a RecyclerView with a growing list of intro rows, each being a left-aligned text bubble, a
 * left-aligned logo image or a right-aligned text bubble. Callers append rows one at a time with
 * addItem, which reports a single insertion so a wrapping item animator can play each new row.
 * getItemViewType maps a row's two flags to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the row's resource id. Left rows carry a loading
 * indicator and a parent container used as the animation target, and right rows make their
 * container clickable with the listener given at construction.
 */
package com.module.main.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.propertybi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   ：开场动画列表Adapter
 */
public class IntroAnimationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**左侧图片*/
	private static final int ITEM_TYPE_LEFT_IMAGE = 1;
	/**左侧文字*/
	private static final int ITEM_TYPE_LEFT_TEXT = 0;
	/**右侧文字*/
	public static final int ITEM_TYPE_RIGHT_TEXT = 2;
	
	private final Context mContext;
	private LayoutInflater mInflater;
	
	/**
	 * Backing list in display order; positions passed to getItem, removeItem and the binding
	 * methods index straight into it and must be in range.
	 */
	private final List<SplashItem> mItems;
	private BaseViewHolder.IViewHolderListener mListener;
	
	private final String fPhone = "手机号登录";
	private final String fWeiXin = "微信登录";
	
	public IntroAnimationListAdapter(Context context, BaseViewHolder.IViewHolderListener listener) {
		this.mContext = context;
		this.mItems = new ArrayList<>();
		this.mInflater = LayoutInflater.from(mContext);
		this.mListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ITEM_TYPE_LEFT_TEXT) {
			//文字 向左
			View view = mInflater.inflate(R.layout.adapter_main_intro_item_left_text, parent, false);
			return new LeftTextItemViewHolder(view);
		} else if (viewType == ITEM_TYPE_LEFT_IMAGE) {
			//icon 向左 LOGO+话安互通
			View view = mInflater.inflate(R.layout.adapter_main_intro_item_image, parent, false);
			return new LeftImageItemViewHolder(view);
		} else if (viewType == ITEM_TYPE_RIGHT_TEXT) {
			//文字 向右
			View view = mInflater.inflate(R.layout.adapter_main_intro_item_right_text, parent, false);
			// Only right-hand rows receive the listener; left rows are built without one and get
			// no click handling here.
			return new RightTextItemViewHolder(view, mListener);
		} else {
			View view = mInflater.inflate(R.layout.adapter_main_intro_item_left_text, parent, false);
			return new LeftTextItemViewHolder(view);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// The icon flag wins over the side flag, so an entry with isIcon true is always a left
		// image even if isOnRight is set; for example (id, false, true) yields
		// ITEM_TYPE_RIGHT_TEXT.
		SplashItem item = mItems.get(position);
		if (item.isIcon) {
			return ITEM_TYPE_LEFT_IMAGE;
		} else if (!item.isIcon && !item.isOnRight) {
			return ITEM_TYPE_LEFT_TEXT;
		} else if (!item.isIcon && item.isOnRight) {
			return ITEM_TYPE_RIGHT_TEXT;
		} else {
			return ITEM_TYPE_LEFT_TEXT;
		}
	}
	
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SplashItem item = mItems.get(position);
	
		if (holder instanceof LeftTextItemViewHolder) {
			LeftTextItemViewHolder leftTextItemViewHolder = (LeftTextItemViewHolder) holder;
			// Here resId must be a string resource; newlines become <br /> tags because
			// Html.fromHtml treats plain newlines as whitespace and the line breaks would be lost.
			String descriptionStr = mContext.getString(item.resId).replaceAll("\n", "<br />");
			leftTextItemViewHolder.tv_text.setText(Html.fromHtml(descriptionStr));
		} else if (holder instanceof LeftImageItemViewHolder) {
			LeftImageItemViewHolder leftImageItemViewHolder = (LeftImageItemViewHolder) holder;
			// For icon rows resId is a drawable resource rather than a string.
			leftImageItemViewHolder.iv_icon.setImageResource(item.resId);
		} else if (holder instanceof RightTextItemViewHolder) {
			RightTextItemViewHolder rightTextItemViewHolder = (RightTextItemViewHolder) holder;
			// Right text is parsed as HTML without newline conversion, so any line break must
			// already be markup inside the string.
			rightTextItemViewHolder.tv_text.setText(Html.fromHtml(mContext.getString(item.resId)));
		}
	}
	
	public void addItem(SplashItem item) {
		// The index is read before adding so it equals the new row's slot: with 3 rows the
		// insertion is reported at position 3.
		int position = mItems.size();
		mItems.add(item);
		notifyItemInserted(position);
	}
	
	public void removeItem(int position) {
		// An index outside 0..size-1 makes the list throw before any change is reported.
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
	
	private void setSpan(SpannableStringBuilder builder, String wholeText, String tagStr) {
		final int indexStart = wholeText.indexOf(tagStr);
		ForegroundColorSpan template_highLight = new ForegroundColorSpan(mContext.getResources().getColor(R.color.intro_item_end_color));
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				System.out.println("点击" + tagStr);
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		}, indexStart, indexStart + tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(template_highLight, indexStart, indexStart + tagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
 	
	// 左侧文字布局
	static class LeftTextItemViewHolder extends LoadingItemViewHolder {
		public TextView tv_text;
		
		public LeftTextItemViewHolder(View view) {
			super(view);
			this.tv_text = (TextView) itemView.findViewById(R.id.tv_text);
			// The animation target is the text's parent container, not the TextView itself.
			setTagView(this.tv_text);
		}
	}
	
	//左侧图片LOGO布局
	static class LeftImageItemViewHolder extends LoadingItemViewHolder {
		public ImageView iv_icon;
		
		public LeftImageItemViewHolder(View view) {
			super(view);
			this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
			setTagView(this.iv_icon);
		}
	}
	
	//右侧文字布局
	static class RightTextItemViewHolder extends BaseViewHolder {
		public TextView tv_text;
		public View tagView;
		
		public RightTextItemViewHolder(View view, BaseViewHolder.IViewHolderListener _listener) {
			super(view, _listener);
			this.tv_text = (TextView) itemView.findViewById(R.id.tv_text);
			// This container, not the text, is the clickable area, with the holder itself as the
			// click listener, and the item animator returns it as the view to slide in.
			this.tagView = itemView.findViewById(R.id.layout_right);
			this.tagView.setOnClickListener(this);
		}
	}
	
	//加载中
	static class LoadingItemViewHolder extends RecyclerView.ViewHolder {
		public ImageView loading;
		public View tagView;
		
		public LoadingItemViewHolder(View view) {
			super(view);
			
			// Every layout used with this holder must contain a view with id loading, because the
			// item animator casts its background to a frame animation.
			loading = (ImageView) view.findViewById(R.id.loading);
		}
		
		public void setTagView(View tagView) {
			// Stores the parent of the given view, so that view must already sit inside a parent
			// within the row.
			this.tagView = (View) tagView.getParent();
		}
	}
	
	
	/**
	 * One intro row: resId points to a string for text rows or a drawable for icon rows, and the
	 * two flags choose the row type through getItemViewType.
	 */
	public static class SplashItem {
		public int resId;
		public boolean isIcon; // true：Logo+话安互通   false:文字
		public boolean isOnRight; // false：左侧文字  true:右侧文字
		private boolean isClicked;
		SpannableStringBuilder builder;
		
		public SplashItem(int resId, boolean isIcon, boolean isOnRight) {
			this.resId = resId;
			this.isIcon = isIcon;
			this.isOnRight = isOnRight;
		}
		
		public boolean isClicked() {
			return isClicked;
		}
		
		public void setClicked(boolean clicked) {
			isClicked = clicked;
		}
	}
}
