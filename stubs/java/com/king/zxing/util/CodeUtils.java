/*
 * Stand-in for CodeUtils of the ZXingLite library (com.king.zxing.util), which no package
 * registry serves. It really makes the QR code: the matrix comes from ZXing core
 * (com.google.zxing:core, served), drawn black on white into a Bitmap, with an optional logo in
 * the middle (error correction H keeps the code readable under it).
 */
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {

    /** Share of the code's width that the logo takes. */
    private static final float LOGO_RATIO = 0.2f;

    private CodeUtils() {
    }

    /** A square QR code of heightPix pixels for content, or null when content can't be encoded. */
    public static Bitmap createQRCode(String content, int heightPix) {
        return createQRCode(content, heightPix, null);
    }

    /**
     * A square QR code of heightPix pixels for content, with logo (may be null) drawn in its
     * middle at a fifth of its width; null when content is empty or can't be encoded.
     */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        return createQRCode(content, heightPix, logo, LOGO_RATIO);
    }

    /** As createQRCode(content, heightPix, logo), the logo taking ratio of the code's width. */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo, float ratio) {
        if (content == null || content.length() == 0 || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0 && ratio > 0) {
            addLogo(bitmap, logo, ratio);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap qr, Bitmap logo, float ratio) {
        float logoWidth = qr.getWidth() * Math.min(ratio, 0.3f);
        float logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        float left = (qr.getWidth() - logoWidth) / 2f;
        float top = (qr.getHeight() - logoHeight) / 2f;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, null, new RectF(left, top, left + logoWidth, top + logoHeight), null);
    }
}
