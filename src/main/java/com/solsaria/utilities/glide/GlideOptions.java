/*
 * Narrows the return type of Glide's RequestOptions builder methods to GlideOptions, so a chain of
 * calls keeps this class. Each override delegates to the parent and casts the result. The cast
 * holds because the parent returns either this object or, when auto-clone is on, a clone, and
 * cloning keeps the runtime class.
 */
package com.solsaria.utilities.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;


/**
 * The RequestOptions instance level Glide Generated API.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideOptions lock() {
    // After locking, further changes throw unless autoClone was enabled, in which case each change
    // works on a copy.
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions override(int overrideWidth, int overrideHeight) {
    return (GlideOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideOptions placeholder(Drawable errorPlaceholder) {
    return (GlideOptions) super.placeholder(errorPlaceholder);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * Stores value under option, and setting the same option again replaces the earlier value.
   */
  @Override
  public <Y> GlideOptions set(Option<Y> option,
                                            Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions signature(Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    // Glide accepts a multiplier only from 0 to 1 and throws otherwise; for example, 0.5 on a 200
    // by 100 target loads the image at 100 by 50.
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @SafeVarargs
  public final GlideOptions transform(
      Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean isRequired) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(isRequired);
  }

  /**
   * GlideRequests.setRequestOptions uses this to copy a plain RequestOptions into a new GlideOptions. The
   * receiver, not o, decides the result's class.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> o) {
    return (GlideOptions) super.apply(o);
  }

  @Override
  public GlideOptions autoClone() {
    // Later changes to a locked instance then go to a fresh clone instead of throwing, so shared
    // locked defaults can still be adjusted per request.
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast succeeds.
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    // Unlike centerCrop, the optional transforms are skipped for resource types they cannot
    // handle, rather than making the load fail.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }
}
