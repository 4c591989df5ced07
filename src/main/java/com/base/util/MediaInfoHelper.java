/*
 * Reads media details. It gets the duration in milliseconds of an audio or video source through
 * MediaPlayer, and the pixel width and height of an image URL by downloading and decoding it. Both
 * methods block the calling thread while preparing or downloading. The duration method turns any
 * exception into 0; the size method turns I/O failures into null.
 */
package com.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * 视频/音频资源信息获取工具类
 */
public class MediaInfoHelper {
    /**
     * 获取时间
     *
     * @return 时间
     */
    public static long getAudioTimeLong(String path) {
        long duration = 0;
        // A null or empty path returns 0 without creating a player.
        if (TextUtils.isEmpty(path)) {
            return duration;
        }

        MediaPlayer mp = null;
        try {
            //采用Media的方式进行文件时长
            mp = new MediaPlayer();
            mp.setDataSource(path);
            mp.prepare();
            // getDuration gives milliseconds, and this is the value returned; for example, 125000
            // for a clip of 2:05.
            duration = mp.getDuration();
            long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
            // With 125000 ms, minute is 2 and second is 125 - 120 = 5.
            long second = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minute);
            String.format("%02d:%02d", minute, second);
            Log.e("=======", "duration= " + duration);
        } catch (Exception e) {
            e.printStackTrace();
            duration = 0;
        } finally {
            // The player is released on success and on failure alike, because the finally block
            // runs in both cases.
            if (mp != null) {
                mp.release();
            }
        }
        return duration;
    }

    /**
     * 获取url网络图片的宽和高
     *
     * @return 图片的宽和高
     */

    public static Integer[] getWidthAndHeight(String url) {
        Integer[] data = null;
        InputStream in = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
            // Only the connect timeout is set; reading the response body has no timeout here.
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            //获取服务器返回过来的响应码
            int responseCode = connection.getResponseCode();
            // Any status other than 200 leaves in as null, which leads to the null return below.
            if (200 == responseCode) {
                //获取服务器返回过来的流对象
                in = connection.getInputStream();
            }
            if (in != null) {
                // decodeStream returns null for data it cannot decode; null is then returned.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return null;
                }
                // Width and height come from decoding the whole image into memory, not from
                // reading header bounds.
                data = new Integer[]{bitmap.getWidth(), bitmap.getHeight()};
                in.close();
                return data;

            } else {
                return null;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every exit path where it was opened, including the early null
            // return for data that cannot be decoded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;

    }
}
