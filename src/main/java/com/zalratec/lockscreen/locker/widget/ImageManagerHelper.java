/*
 * Static helpers that hand callers Glide objects: photo cache directories, the Glide singleton and
 * request managers scoped to a context, activity, fragment or view. Each getImageManager casts
 * Glide.with's result to ImageRequestManager. That cast succeeds only when the manager Glide
 * returns is an instance of ImageRequestManager; otherwise it throws ClassCastException.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

// Static entry points that delegate to the image loading library.
public final class ImageManagerHelper {

    /**
     * A private constructor keeps this holder of static methods from being instantiated.
     */
    private ImageManagerHelper() {
    }

    @Nullable
    public static File getCacheDir(
            @NonNull Context context, @NonNull String cacheName) {
        // Nullable: callers must handle a null directory when Glide cannot find a cache location.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Context context) {
        // With an application context, the manager follows the app's lifetime; with an activity
        // context, it follows that activity.
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * Returns the Glide object itself, with no cast.
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Deprecated and test-only, like the two methods below.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(
            @NonNull Context context, @NonNull GlideBuilder builder) {
        // Both init methods and tearDownGlide replace or drop the process-wide Glide singleton, so
        // they belong before any request or between tests.
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager getImageManager(@NonNull android.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager getImageManager(@NonNull View view) {
        // A view's manager follows the lifecycle of the activity or fragment that holds the view.
        return (ImageRequestManager) Glide.with(view);
    }
}
