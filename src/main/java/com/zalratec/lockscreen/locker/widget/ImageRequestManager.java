/*
 * Makes every request built by this manager an ImageRequest by overriding as(...). The load
 * overrides only narrow the return type, because the base load builds its request through
 * as(Drawable.class). setRequestOptions keeps the default options as ImageRequestOptions by
 * wrapping any plain RequestOptions.
 */
package com.zalratec.lockscreen.locker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request manager Glide.with(...) returns (see GeneratedAppGlideModuleImpl). Its requests are
 * ImageRequests, and its default options are ImageRequestOptions.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The manager's own Glide instance and context are passed on, so the request is tied to
        // this manager's lifecycle.
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(String string) {
        return (ImageRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(Uri uri) {
        return (ImageRequest<Drawable>) super.load(uri);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already ImageRequestOptions pass through unchanged; any others are
        // copied onto a new ImageRequestOptions with apply.
        super.setRequestOptions(toSet instanceof ImageRequestOptions ? toSet : new ImageRequestOptions().apply(toSet));
    }
}
