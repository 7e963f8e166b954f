package com.zalratec.lockscreen.locker.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.android.gms.common.util.IOUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
    /**
     * The file path behind a picked image: a file URI's own path, or the media store's DATA column
     * for a content URI. Null when the provider has none.
     */
    public static String getRealPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Copies and closes both streams. False when reading or writing fails.
    public static boolean copyFile(InputStream input, OutputStream output) {
        try {
            IOUtils.copyStream(input, output, true);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Loads a picked image at most screen size, turned as its EXIF data says.
    public static DisplayImageOptions getDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    // Writes the bitmap as a JPEG to path, then runs done. Nothing runs when writing fails.
    public static void saveBitmap(Bitmap bitmap, int quality, String path, Runnable done) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        done.run();
    }
}
