package com.zalratec.lockscreen.locker.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.a.a.e.d.a.n;
import c.a.a.e.h;
import c.a.a.e.k;
import c.a.a.e.o;
import c.a.a.i.g;
import c.a.a.l;

// Request options whose chained calls return this type.
public final class ImageRequestOptions extends g
        implements Cloneable {
    /**
     * Filled lazily. Each no-argument factory builds its options on the first call and returns
     * that same shared instance afterwards, so callers never get a fresh object from it.
     */
    private static ImageRequestOptions centerCropCache;
    private static ImageRequestOptions fitCenterCache;
    private static ImageRequestOptions circleCropCache;
    private static ImageRequestOptions noTransformCache;
    private static ImageRequestOptions dontTransitionCache;
    private static ImageRequestOptions dontAnimateCache;

    @NonNull
    @CheckResult
    public static ImageRequestOptions dontTransitionOptions() {
        if (dontTransitionCache == null) {
            dontTransitionCache = new ImageRequestOptions().l().d();
        }
        return dontTransitionCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions dontAnimateOptions() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new ImageRequestOptions().m().d();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new ImageRequestOptions().n().d();
        }
        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageRequestOptions().e().d();
        }
        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions timeoutOptions(
            @IntRange(from = 0) int timeout) {
        // Factories that take an argument return a new instance on every call and are never
        // cached.
        return new ImageRequestOptions().f(timeout);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageRequestOptions().g().d();
        }
        return circleCropCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderResOptions(
            @DrawableRes int res) {
        return new ImageRequestOptions().h(res);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageRequestOptions().i().d();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions sizeOptions(
            @IntRange(from = 0) int size) {
        return new ImageRequestOptions().j(size);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions skipCacheOptions(boolean b) {
        return new ImageRequestOptions().b(b);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderOptions(
            @DrawableRes int placeholderId) {
        return new ImageRequestOptions().c(placeholderId);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderDrawableOptions(
            @Nullable Drawable placeholderDrawable) {
        return new ImageRequestOptions().d(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions thumbnailMultiplierOptions(
            @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        return new ImageRequestOptions().a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions transformOptions(
            @NonNull c.a.a.e.b.q downsampleStrategy) {
        return new ImageRequestOptions().a(downsampleStrategy);
    }

    /**
     * Each override narrows the return type by casting super's result. This holds only while super
     * returns this object or an instance of its runtime class.
     */
    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions c(@DrawableRes int placeholderId) {
        return (ImageRequestOptions) super.c(placeholderId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions d(@Nullable Drawable placeholderDrawable) {
        return (ImageRequestOptions) super.d(placeholderDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions e(@DrawableRes int errorId) {
        return (ImageRequestOptions) super.e(errorId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions f(int timeout) {
        return (ImageRequestOptions) super.f(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions h(@DrawableRes int fallbackId) {
        return (ImageRequestOptions) super.h(fallbackId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions j(@IntRange(from = 0) int size) {
        return (ImageRequestOptions) super.j(size);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions transformationOptions(
            @NonNull l transformation) {
        return new ImageRequestOptions().a(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fallbackOptions(
            @Nullable Drawable fallbackDrawable) {
        return new ImageRequestOptions().a(fallbackDrawable);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions overrideSizeOptions(
            @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new ImageRequestOptions().a(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions diskCacheStrategyOptions(
            @NonNull h strategy) {
        return new ImageRequestOptions().a(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions resourceClassOptions(
            @NonNull Class<?> resourceClass) {
        return new ImageRequestOptions().a(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions decodeOptions(
            @NonNull c.a.a.e.b_2 format) {
        return new ImageRequestOptions().a(format);
    }

    /**
     * Overloads a(int) and a(long) differ only by parameter type. a(5) picks the int overload used
     * by qualityOptions, so a long needs an explicit 5L.
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions timestampOptions(
            @IntRange(from = 0) long value) {
        return new ImageRequestOptions().a(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions downsampleOptions(
            @NonNull n downsampleStrategy) {
        return new ImageRequestOptions().a(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions compressFormatOptions(
            @NonNull Bitmap.CompressFormat format) {
        return new ImageRequestOptions().a(format);
    }

    /**
     * Quality is bounded to 0..100 by annotation only.
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions qualityOptions(
            @IntRange(from = 0, to = 100) int value) {
        return new ImageRequestOptions().a(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions bitmapTransformationOptions(
            @NonNull o<Bitmap> transformation) {
        return new ImageRequestOptions().c(transformation);
    }

    /**
     * The shared T ties the value's type to the option's type at compile time.
     */
    @NonNull
    @CheckResult
    public static <T> ImageRequestOptions optionValueOptions(
            @NonNull k<T> option, @NonNull T value) {
        return new ImageRequestOptions().b(option, value);
    }

    @Override
    @NonNull
    public final ImageRequestOptions T() {
        super.T();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions W() {
        return (ImageRequestOptions) super.W();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions X() {
        return (ImageRequestOptions) super.X();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions Y() {
        return (ImageRequestOptions) super.Y();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions Z() {
        return (ImageRequestOptions) super.Z();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions i() {
        return (ImageRequestOptions) super.i();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions k() {
        return (ImageRequestOptions) super.k();
    }

    /**
     * Declared with a covariant return type so callers need no cast. Implementing Cloneable keeps
     * Object.clone from throwing CloneNotSupportedException.
     */
    @Override
    @CheckResult
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public final ImageRequestOptions d() {
        return (ImageRequestOptions) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions e() {
        return (ImageRequestOptions) super.e();
    }

    /**
     * c is overloaded for int, Drawable and o<Bitmap>, so c(null) does not compile. a(null) is
     * ambiguous in the same way and needs a typed argument.
     */
    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions c(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.c(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions b(boolean tryOval) {
        return (ImageRequestOptions) super.b(tryOval);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions d(boolean value) {
        return (ImageRequestOptions) super.d(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions e(boolean onlyRetrieveFromCache) {
        return (ImageRequestOptions) super.e(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull c.a.a.e.b_2 format) {
        return (ImageRequestOptions) super.a(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions b(@NonNull k<T> defaultOption, @NonNull T definedOption) {
        return (ImageRequestOptions) super.b(defaultOption, definedOption);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions c(@NonNull o<Bitmap> transformation) {
        return (ImageRequestOptions) super.c(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull n strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions b(@NonNull Class<T> resourceClass, @NonNull o<T> transformation) {
        return (ImageRequestOptions) super.b(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull o<Bitmap>... transformations) {
        return (ImageRequestOptions) super.a(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions b(@NonNull o<Bitmap> transformation) {
        return (ImageRequestOptions) super.b(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(boolean isRequired) {
        return (ImageRequestOptions) super.a(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull c.a.a.e.b.q strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull l transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.a(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.a(theme);
    }

    /**
     * Two ints select the width/height overload; a single int selects quality.
     */
    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(int width, int height) {
        return (ImageRequestOptions) super.a(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull h strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.a(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.a(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@IntRange(from = 0, to = 100) int value) {
        return (ImageRequestOptions) super.a(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@IntRange(from = 0) long value) {
        return (ImageRequestOptions) super.a(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions a(@NonNull Class<T> resourceClass, @NonNull o<T> transformation) {
        return (ImageRequestOptions) super.a(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions a(@NonNull g library) {
        return (ImageRequestOptions) super.a(library);
    }
}
