/*
 * Makes each request built by this manager a GlideRequest, and each options object it stores a
 * GlideOptions. The typed as* and load methods call the parent, which routes through as(), then
 * cast the result to the narrower type.
 */
package com.solsaria.utilities.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The Request level Glide Generated API.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide,
                             Lifecycle lifecycle,
                             RequestManagerTreeNode treeNode,
                             Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // The casts in asBitmap(), asDrawable(), asFile() and the load methods hold only if the parent builds its requests
    // through this method, so it must keep returning a GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  public GlideRequest<Drawable> loadModel(Object model) {
    // The parent's load goes through asDrawable, so the request decodes to a Drawable; loadString
    // differs only in taking a String model.
    return (GlideRequest<Drawable>) super.load(model);
  }

  public GlideRequest<Drawable> loadString(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  protected void setRequestOptions(RequestOptions options) {
    // Options that are already GlideOptions are stored as given. Anything else is copied onto a
    // fresh GlideOptions, so the stored options keep this type.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }
}
