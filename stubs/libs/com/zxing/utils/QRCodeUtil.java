// Stand-in for com.zxing.utils.QRCodeUtil (in-house helper not in the repo): draws QR codes with zxing core,
// with a logo in the middle, and saves the image when given a path.
package com.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {
    /** Where createQRImage saves the code it draws. */
    public static final String QrPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qr_code.png";
    private static final int SIZE = 800;

    private static Bitmap draw(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // high correction, so that the logo over the middle leaves the code readable
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Draws logo over the middle of code, at most a fifth of its width. */
    private static Bitmap withLogo(Bitmap code, Bitmap logo) {
        if (logo == null) {
            return code;
        }
        Bitmap result = code.copy(Bitmap.Config.ARGB_8888, true);
        int side = code.getWidth() / 5;
        int left = (code.getWidth() - side) / 2;
        int top = (code.getHeight() - side) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return result;
    }

    public static Bitmap createCode(String content, Bitmap logo) throws WriterException {
        return withLogo(draw(content, SIZE, SIZE), logo);
    }

    /** The logo drawn on the background, inset by a tenth of the background on each side. */
    public static Bitmap modifyLogo(Bitmap background, Bitmap logo) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        int inset = result.getWidth() / 10;
        new Canvas(result).drawBitmap(logo, null,
                new Rect(inset, inset, result.getWidth() - inset, result.getHeight() - inset), null);
        return result;
    }

    /** The code of content at width x height with the logo, saved as PNG to filePath when one is given; null if it can't be encoded. */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        Bitmap code;
        try {
            code = withLogo(draw(content, width, height), logo);
        } catch (WriterException e) {
            return null;
        }
        if (filePath != null) {
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                code.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // the code is still shown when it can't be saved
            }
        }
        return code;
    }
}
