/*
 * Narrows Glide's RequestBuilder so that centerCrop, placeholder and override return ImageRequest.
 * Each applies a prebuilt ImageRequestOptions and casts the result. ImageRequestManager creates
 * these in as(...), so chains started from its load calls keep this type up to into(...).
 */
package com.zalratec.lockscreen.locker.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A request of ImageRequestManager. Each option is applied as ImageRequestOptions and the request
 * itself is returned, so calls chain up to into(...).
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    ImageRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    public ImageRequest<TranscodeType> centerCrop() {
        // The cast holds because apply returns this same builder, which is an ImageRequest.
        return (ImageRequest<TranscodeType>) apply(ImageRequestOptions.centerCropOptions());
    }

    @NonNull
    public ImageRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) apply(ImageRequestOptions.placeholderOptions(resourceId));
    }

    @NonNull
    public ImageRequest<TranscodeType> override(int width, int height) {
        return (ImageRequest<TranscodeType>) apply(ImageRequestOptions.overrideSizeOptions(width, height));
    }
}
