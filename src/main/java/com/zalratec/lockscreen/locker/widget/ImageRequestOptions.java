/*
 * Subclass of Glide's RequestOptions that redeclares each chainable method to return
 * ImageRequestOptions, so chains keep this type without casts. It also adds static factories that
 * start a chain with one option set. Each override delegates to super and casts the result, which
 * holds because RequestOptions returns either this object or a clone of it. Six factories memoize
 * their result in static fields, built with autoClone so later changes act on a copy. The other
 * factories build a new object per call.
 */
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls return this type.
public final class ImageRequestOptions extends RequestOptions
        implements Cloneable {
    /**
     * Each field is filled by its factory on the first call. The check and set are not
     * synchronized, so two racing first calls may each build an instance; the two instances carry
     * the same option.
     */
    private static ImageRequestOptions centerCropCache;
    private static ImageRequestOptions fitCenterCache;
    private static ImageRequestOptions circleCropCache;
    private static ImageRequestOptions noTransformCache;
    private static ImageRequestOptions centerInsideCache;
    private static ImageRequestOptions dontAnimateCache;

    @NonNull
    @CheckResult
    public static ImageRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            // autoClone marks the shared instance so that any later change returns a modified
            // clone, leaving the cached object as it was.
            centerInsideCache = new ImageRequestOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions dontAnimateOptions() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions timeoutOptions(
            @IntRange(from = 0) int timeout) {
        // Glide reads the timeout in milliseconds, so 2500 gives a 2.5-second limit.
        return new ImageRequestOptions().timeout(timeout);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fallbackResOptions(
            @DrawableRes int res) {
        // The fallback resource shows when the model passed to load is null, instead of starting a
        // request.
        return new ImageRequestOptions().fallback(res);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageRequestOptions().dontTransform().autoClone();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions sizeOptions(
            @IntRange(from = 0) int size) {
        // override(size) sets width and height both to size, so 300 asks for a 300x300 target.
        return new ImageRequestOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions skipMemoryCacheOptions(boolean skip) {
        // Passing true keeps this load's resource out of the memory cache; the disk cache is
        // governed separately by diskCacheStrategy.
        return new ImageRequestOptions().skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderOptions(
            @DrawableRes int placeholderId) {
        // The placeholder shows while the load is in progress; error and fallback cover failure
        // and a null model.
        return new ImageRequestOptions().placeholder(placeholderId);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderDrawableOptions(
            @Nullable Drawable placeholderDrawable) {
        return new ImageRequestOptions().placeholder(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions thumbnailMultiplierOptions(
            @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        // sizeMultiplier scales the target size. For example, 0.5 with a 200x100 target loads at
        // 100x50.
        return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions diskCacheStrategyOptions(
            @NonNull DiskCacheStrategy strategy) {
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions placeholder(@DrawableRes int placeholderId) {
        // Each override returns super's result cast back to this class, so a chain such as
        // placeholder(...).error(...) keeps the narrowed type.
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (ImageRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions error(@DrawableRes int errorId) {
        return (ImageRequestOptions) super.error(errorId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions timeout(int timeout) {
        // Same millisecond unit as timeoutOptions.
        return (ImageRequestOptions) super.timeout(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions fallback(@DrawableRes int fallbackId) {
        return (ImageRequestOptions) super.fallback(fallbackId);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions override(@IntRange(from = 0) int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions priorityOptions(
            @NonNull Priority priority) {
        // Priority orders this request against others waiting for the same load threads.
        return new ImageRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fallbackOptions(
            @Nullable Drawable fallbackDrawable) {
        return new ImageRequestOptions().fallback(fallbackDrawable);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions overrideSizeOptions(
            @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new ImageRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions signatureOptions(
            @NonNull Key signature) {
        // The signature becomes part of the cache key, so a new signature misses the old cache
        // entry and loads again.
        return new ImageRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions resourceClassOptions(
            @NonNull Class<?> resourceClass) {
        // decode fixes the resource class the request must produce, such as Bitmap.
        return new ImageRequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions formatOptions(
            @NonNull DecodeFormat format) {
        // The decode format picks the bitmap config: PREFER_RGB_565 uses 2 bytes per pixel against
        // 4 for ARGB_8888, halving memory for opaque images.
        return new ImageRequestOptions().format(format);
    }

    /**
     * frameOptions and qualityOptions take a long and an int. frame(long) is a video frame time
     * and encodeQuality(int) a compression quality, so the two cannot be mixed up by overloading.
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions frameOptions(
            @IntRange(from = 0) long value) {
        return new ImageRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions downsampleOptions(
            @NonNull DownsampleStrategy downsampleStrategy) {
        // The downsample strategy decides how the source is scaled down to the target size while
        // decoding.
        return new ImageRequestOptions().downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions compressFormatOptions(
            @NonNull Bitmap.CompressFormat format) {
        // The compress format is used when transformed bitmaps are encoded into the disk cache.
        return new ImageRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions qualityOptions(
            @IntRange(from = 0, to = 100) int value) {
        // Quality runs from 0 to 100 and applies to lossy formats such as JPEG and WEBP.
        return new ImageRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions bitmapTransformationOptions(
            @NonNull Transformation<Bitmap> transformation) {
        // A transformation set through transform is required, so a load whose resource type has
        // none registered fails instead of skipping it.
        return new ImageRequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static <T> ImageRequestOptions optionValueOptions(
            @NonNull Option<T> option, @NonNull T value) {
        // Stores one typed option value, keyed by the Option object, for decoders and encoders to
        // read.
        return new ImageRequestOptions().set(option, value);
    }

    @Override
    @NonNull
    public final ImageRequestOptions lock() {
        // Returns this after super.lock rather than casting super's result. Once locked, further
        // changes throw IllegalStateException unless autoClone was set.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that have one
        // registered and skip the others without failing.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions dontAnimate() {
        // dontAnimate shows the loaded resource without a transition and stops animated images
        // from playing.
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions dontTransform() {
        // dontTransform removes every transformation, including those set earlier in the same
        // chain.
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions disallowHardwareConfig() {
        // Disallowing the hardware config keeps bitmaps in software memory so their pixels can be
        // read or drawn on a software canvas.
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    public final ImageRequestOptions clone() {
        // clone returns an unlocked copy, so the copy can be changed while a locked or shared
        // source stays untouched.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public final ImageRequestOptions autoClone() {
        // Marks this object so that later changes act on a clone; the memoized factories rely on
        // this.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    /**
     * placeholder, error and fallback are overloaded for int and Drawable, and transform for a
     * Transformation and a class with one, so a null argument needs a typed variable.
     */
    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        // The argument replaces any earlier choice in the chain; false puts the memory cache back
        // in use.
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        // true lets source loads run on an unbounded thread pool instead of the default bounded
        // one.
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the load fails instead of fetching the source if no cached copy exists.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Values outside 0 to 1 are rejected by RequestOptions with an exception.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions format(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // A later set with the same Option replaces the earlier value.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Restricts the optional transformation to one resource class, such as GifDrawable.
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations run in the order given, each on the previous output.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions useAnimationPool(boolean isRequired) {
        // useAnimationPool lets animated resources decode frames on a shared animation pool.
        return (ImageRequestOptions) super.useAnimationPool(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides whether source data, transformed results, both or neither are
        // written to disk.
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions fallback(@Nullable Drawable drawable) {
        // The Drawable form takes precedence in the same way as the resource-id form when the
        // model is null.
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used to resolve resource drawables such as placeholders and errors.
        return (ImageRequestOptions) super.theme(theme);
    }

    /**
     * Two ints set the width and height; override(int) sets both to one size.
     */
    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions signature(@NonNull Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Same effect as resourceClassOptions, applied to an existing chain.
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (ImageRequestOptions) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions frame(@IntRange(from = 0) long value) {
        // Glide reads the frame time in microseconds, so 1000000 picks the frame at one second
        // into the video.
        return (ImageRequestOptions) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> ImageRequestOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // The transformation is required for the given resource class, as with
        // transform(Transformation).
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final ImageRequestOptions apply(@NonNull RequestOptions other) {
        // apply copies in only the options that other has set, overriding this object's values for
        // those and keeping the rest.
        return (ImageRequestOptions) super.apply(other);
    }
}
