/*
 * Stand-in for com.yongchun.library.view.ImageSelectorActivity (the yongchun ImageSelector
 * library, which no package registry serves). Instead of its own album grid this screen opens the
 * system picker and answers request 66 with the picked files' paths ("outputList", at most
 * maxSelectNum) and the mode ("SelectMode": 1 several, 2 one); in mode 2 with crop on, the one
 * picture is first cropped. startCamera asks the camera app for a picture into a new file
 * (request 67) and returns that file's path; startCrop (request 69) cuts the picture to its
 * centre square, at most 800 px, and answers with "outputPath". The screen needs a manifest entry.
 */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    public static final int REQUEST_CROP = 69;

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    public static final String EXTRA_RESULT = "outputList";
    public static final String OUTPUT_PATH = "outputPath";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    private static final String EXTRA_CROP_PATH = "CropPath";

    private static final int REQUEST_PICK = 1;

    private int maxSelectNum;
    private int selectMode;
    private boolean enableCrop;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow,
                             boolean enablePreview, boolean enableCrop, int type) {
        // isShow, enablePreview and type are ignored by this stub, while the library's own screen
        // uses isShow for its camera tile and enablePreview for its preview.
        activity.startActivityForResult(intent(activity, maxSelectNum, mode, enableCrop), REQUEST_IMAGE);
    }

    public static void start(Fragment fragment, int maxSelectNum, int mode, boolean isShow,
                             boolean enablePreview, boolean enableCrop, int type) {
        fragment.startActivityForResult(intent(fragment.getActivity(), maxSelectNum, mode, enableCrop), REQUEST_IMAGE);
    }

    /**
     * @return the path the camera app writes the picture to, or null when no file could be made
     */
    public static String startCamera(Activity activity, boolean isShow, int type) {
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return file.getAbsolutePath();
    }

    public static void startCrop(Activity activity, String path) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_CROP_PATH, path);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static Intent intent(Context context, int maxSelectNum, int mode, boolean enableCrop) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        enableCrop = getIntent().getBooleanExtra(EXTRA_ENABLE_CROP, false);
        String cropPath = getIntent().getStringExtra(EXTRA_CROP_PATH);
        if (cropPath != null) {
            String out = crop(cropPath);
            if (out != null) {
                setResult(RESULT_OK, new Intent().putExtra(OUTPUT_PATH, out));
            }
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectMode == MODE_MULTIPLE && maxSelectNum > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The system picker sets no count limit, so picks past the limit are dropped here in
            // the order the picker returned them, while the library's grid stops the user at
            // maxSelectNum.
            int max = selectMode == MODE_SINGLE ? 1 : maxSelectNum;
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null && paths.size() < max) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // The crop is automatic and always takes the centre square, with no screen where the
            // user frames the picture as the library's crop screen allows.
            if (selectMode == MODE_SINGLE && enableCrop) {
                String cropped = crop(paths.get(0));
                if (cropped != null) {
                    paths.set(0, cropped);
                }
            }
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT, paths);
            result.putExtra(EXTRA_SELECT_MODE, selectMode);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** A file path for the Uri: its own for a file Uri, else a copy in the cache. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Cuts the picture to its centre square, at most 800 px; null when it cannot be read. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        if (side > 800) {
            square = Bitmap.createScaledBitmap(square, 800, 800, true);
        }
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
