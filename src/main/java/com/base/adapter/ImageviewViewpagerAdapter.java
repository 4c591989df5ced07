package com.base.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pages of the picture viewer: one picture per page, fitted to the screen. A tap on a picture
 * closes the viewer; a video (type 1) shows a play button that opens it in a video player.
 */
public class ImageviewViewpagerAdapter extends PagerAdapter {

    /**
     * Has the same value as ImageShowActivity.TYPE_VIDEO; the two must agree for videos to be
     * spotted.
     */
    private static final int TYPE_VIDEO = 1;

    private final List<String> mImageUrl;
    private final Context mContext;
    private int[] mTypes;

    public ImageviewViewpagerAdapter(List<String> imageUrl, Context context) {
        this.mImageUrl = imageUrl;
        this.mContext = context;
    }

    /** Media type of each url (1 = video); null means all are pictures. */
    public void setTypes(int[] types) {
        this.mTypes = types;
    }

    @Override
    public int getCount() {
        return mImageUrl == null ? 0 : mImageUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Uri uri = toUri(mImageUrl.get(position));
        // Positions past the end of a short types array count as pictures: with types {0,1} and
        // three URLs, position 2 is a picture.
        boolean isVideo = mTypes != null && position < mTypes.length && mTypes[position] == TYPE_VIDEO;

        FrameLayout page = new FrameLayout(mContext);
        SimpleDraweeView image = new SimpleDraweeView(mContext);
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A video page never gets its URI set on the drawee, so it shows only the play button over
        // an empty image.
        if (isVideo) {
            ImageView play = new ImageView(mContext);
            play.setImageResource(android.R.drawable.ic_media_play);
            page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            play.setOnClickListener(v -> playVideo(uri));
        } else {
            image.setImageURI(uri);
        }
        image.setOnClickListener(v -> {
            // Closing works only when the context is an Activity; ImageShowActivity passes itself.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
        // The page must be added to the container here; destroyItem removes the same view again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void playVideo(Uri uri) {
        // An empty URL gives a null Uri, so play does nothing.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call, because setting the type alone clears the data.
        intent.setDataAndType(uri, "video/*");
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No video player on the device: the page stays as it is.
        }
    }

    /**
     * A url as given by the lists: web and res:// urls as they are, a bare file path as file://.
     */
    private static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/")) {
            return Uri.parse("file://" + url);
        }
        return Uri.parse(url);
    }
}
