/*
 * Application singleton. onCreate stores the instance, then sets up Fresco, ARouter, the file
 * downloader and the statistics object in that order, before any screen uses them. The rest are
 * shared helpers: Fresco and Glide loaders that clear the view on an empty URL, and Fresco
 * controllers that resize the view to the picture's proportions once it arrives. There are also
 * package and display lookups.
 */
package com.base.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsario.IStatistic;
import com.calsario.StatisticUtil;
import com.evlenor.propertybi.BuildConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.soloader.SoLoader;
import com.module.main.view.activity.MainActivity;
import com.solvefen.MCAFileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up image loading, routing, downloads and statistics, and offers the image
 * helpers and device facts that screens and adapters share.
 */
public class BeeFrameworkApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static BeeFrameworkApp instance;

    /** Statistics of clicks, page stays and logins. */
    public static IStatistic mAppStatistic;

    /** The tab host, set by the first MainActivity when it is created. */
    public MainActivity mainActivity;

    public static BeeFrameworkApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first, so anything reached during the setup below can already use
        // getInstance.
        instance = this;
        initFresco();
        initRouter();
        MCAFileDownloader.init(this, BuildConfig.DEBUG);
        // mAppStatistic stays null until this line has run.
        mAppStatistic = new StatisticUtil(true);
    }

    /**
     * Sets up Fresco. Its SoLoader looks for native libraries in the app's native library
     * directory; on a host without one (the JVM) SoLoader runs in its test mode instead, where
     * libraries load through the system, and the pipeline keeps pictures in Java memory, as it
     * has no native memory there.
     */
    private void initFresco() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
            return;
        }
        Fresco.initialize(this);
    }

    /** The route tables of ARouter itself and of the app (com.alibaba.android.arouter.routes). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    /**
     * Sets up ARouter navigation. ARouter finds its route tables by scanning the app's dex files,
     * unless its own cache already names them for this version (read when it is not in debug
     * mode). The tables are written there first, so that they are found on any host, the JVM too,
     * which has no dex file to scan.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit writes synchronously, so the tables and version are stored before
            // ARouter.init on the next step reads them.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // When the package can't be read nothing is written, and ARouter is left to find its
            // tables itself.
            e.printStackTrace();
        }
        ARouter.init(this);
    }

    /**
     * Loads a picture into a Fresco view. An empty url clears the view to its placeholder, so a
     * recycled cell does not keep the picture of another row.
     */
    public void lodingImage(String url, SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The Uri cast picks the Uri overload of setImageURI rather than the String one.
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Loads a picture into a plain ImageView (through Glide); an empty url clears it.
     */
    public void lodingImage(Context context, String url, ImageView view) {
        // A null model is what clears the view; Glide ties the request to the given context's
        // lifecycle.
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).into(view);
    }

    /**
     * Loads a picture into a plain ImageView, showing the given drawable while it loads and when
     * the url is empty or fails.
     */
    public void lodingImage(Context context, String url, ImageView view, int defaultResId) {
        // In Glide, placeholder shows while loading, error shows after a failed load, and fallback
        // shows for the null model an empty URL becomes.
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId).fallback(defaultResId))
                .into(view);
    }

    /**
     * Loads a local picture file (for example a stored video frame) into a Fresco view.
     */
    public void loadFile(SimpleDraweeView view, String path) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    /**
     * Loads a picture into a Fresco view of the given width, whose height then follows the
     * picture's own proportions.
     */
    public static void setControllerListener(String url, final SimpleDraweeView view, final int width) {
        if (view == null) {
            return;
        }
        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A zero width would divide by zero below, so such a result leaves the view as it
                // is.
                if (imageInfo == null || imageInfo.getWidth() <= 0) {
                    return;
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // A view with no layout params yet has nothing to resize.
                if (params == null) {
                    return;
                }
                params.width = width;
                // For example, width 300 with an 800x600 picture gives 300*600/800 = 225; the
                // float result is cut to an int.
                params.height = (int) ((float) width * imageInfo.getHeight() / imageInfo.getWidth());
                view.setLayoutParams(params);
            }
        };
        view.setController(buildController(url, view, listener));
    }

    /**
     * Loads a picture into a Fresco view whose height then follows the picture's proportions at
     * the view's own width.
     */
    public static void setControllerListener(String url, final SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A zero height would give an infinite ratio, so such a result is skipped.
                if (imageInfo == null || imageInfo.getHeight() <= 0) {
                    return;
                }
                // For example, 800x600 gives 1.333, so the view's height becomes its width divided
                // by 1.333.
                view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };
        view.setController(buildController(url, view, listener));
    }

    private static DraweeController buildController(String url, SimpleDraweeView view, ControllerListener<ImageInfo> listener) {
        return Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(TextUtils.isEmpty(url) ? null : Uri.parse(url))
                .setOldController(view.getController())
                .build();
    }

    /**
     * The version name of the installed app, or "" when it can't be read.
     */
    public String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A missing versionName reads as "" as well, so callers never get null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The push service's id of this device.
     */
    public String getJPushDeviceId() {
        return JPushInterface.getRegistrationID(this);
    }

    /** Width of the screen in pixels. */
    public static int getDeviceWidth(Context context) {
        // Follows the current orientation, so it swaps with the height when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in pixels. */
    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
