package com.ralteno.wukongcar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * Scales the image at path down to fit width x height (the box is turned to match a portrait
     * image) and writes it as a JPEG to the cache directory. When compress is false, or the image
     * cannot be read or written, the original file is returned.
     */
    public static File getSmallImageFile(Context context, String path, int width, int height, boolean compress) {
        File source = new File(path);
        if (!compress) {
            return source;
        }
        Bitmap bitmap = decodeSmallBitmap(path, width, height);
        if (bitmap == null) {
            return source;
        }
        OutputStream out = null;
        try {
            File small = File.createTempFile("small_", ".jpg", context.getCacheDir());
            out = new FileOutputStream(small);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return small;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the image at path no larger than width x height (turned to the image's
     * orientation), keeping its aspect ratio; null when it is not a readable image.
     */
    public static Bitmap decodeSmallBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return null;
        }
        if ((w > h) != (width > height)) {
            int t = width;
            width = height;
            height = t;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (w / (options.inSampleSize * 2) >= width && h / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
