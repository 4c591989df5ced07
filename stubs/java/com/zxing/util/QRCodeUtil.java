/*
 * Stand-in for the QR helper com.zxing.util.QRCodeUtil that the older InvitationQrActivity
 * used, a copy bundled with the original app that no package registry serves. It makes a real
 * QR code through ZXing core (com.google.zxing:core, served), as
 * com.king.zxing.util.CodeUtils does.
 */
package com.zxing.util;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

public final class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * A square QR code of size pixels for content, with logo (may be null) in its middle taking
     * logoRatio of its width; null when content is empty or can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoRatio) {
        return CodeUtils.createQRCode(content, size, logo, logoRatio);
    }

    /** A square QR code of size pixels for content, without a logo. */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        return CodeUtils.createQRCode(content, size, null);
    }
}
