package com.zalratec.lockscreen.locker.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import c.a.a.f_2;
import c.a.a.g_2;

import java.io.File;

// Static entry points that delegate to the image loading library.
public final class ImageManagerHelper {

    /**
     * Only static members; never instantiated.
     */
    private ImageManagerHelper() {
    }

    @Nullable
    public static File getCacheFile(
            @NonNull Context context, @NonNull String cacheName) {
        return f_2.a(context, cacheName);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return f_2.b(context);
    }

    /**
     * The cast requires the returned object to be an ImageRequestManager; any other type throws
     * ClassCastException here.
     */
    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Context context) {
        return (ImageRequestManager) f_2.c(context);
    }

    /**
     * Returns the f_2 object itself, with no cast.
     */
    @NonNull
    public static f_2 getRequestManager(@NonNull Context context) {
        return f_2.a(context);
    }

    /**
     * Deprecated and test-only, like the two factory methods below.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void injectRequestManager(f_2 glide) {
        f_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setRequestManagerFactory(
            @NonNull Context context, @NonNull g_2 factory) {
        f_2.a(context, factory);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetRequestManagerFactory() {
        f_2.j();
    }

    /**
     * Overloads are chosen by the argument's static type. A FragmentActivity held in an Activity
     * variable goes to this overload, not the FragmentActivity one.
     */
    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Activity activity) {
        return (ImageRequestManager) f_2.a(activity);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) f_2.a(activity);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Fragment fragment) {
        return (ImageRequestManager) f_2.a(fragment);
    }

    /**
     * Takes the platform android.app.Fragment, which is itself deprecated.
     */
    @Deprecated
    @NonNull
    public static ImageRequestManager getImageManager(@NonNull android.app.Fragment fragment) {
        return (ImageRequestManager) f_2.a(fragment);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull View view) {
        return (ImageRequestManager) f_2.a(view);
    }
}
