package com.solsaria.utilities.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import t1.f_2;
import t1.j_2;

/**
 * The RequestOptions instance level Glide Generated API.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Each override only narrows the return type so chained calls keep GlideOptions methods. The
   * cast holds because the parent returns this object or a copy of it.
   */
  @Override
  public GlideOptions S() {
    return (GlideOptions) super.S();
  }

  @Override
  public GlideOptions V(int overrideWidth, int overrideHeight) {
    return (GlideOptions) super.V(overrideWidth, overrideHeight);
  }

  @Override
  public GlideOptions W(Drawable errorPlaceholder) {
    return (GlideOptions) super.W(errorPlaceholder);
  }

  @Override
  public GlideOptions X(e_2 priority) {
    return (GlideOptions) super.X(priority);
  }

  @Override
  public <Y> GlideOptions b0(f_2<Y> option,
                                            Y value) {
    return (GlideOptions) super.b0(option, value);
  }

  @Override
  public GlideOptions c0(t1.e_2 signature) {
    return (GlideOptions) super.c0(signature);
  }

  @Override
  public GlideOptions d0(float sizeMultiplier) {
    return (GlideOptions) super.d0(sizeMultiplier);
  }

  @Override
  public GlideOptions e0(boolean skipMemoryCache) {
    return (GlideOptions) super.e0(skipMemoryCache);
  }

  @Override
  public GlideOptions h0(j_2<Bitmap> transformation) {
    return (GlideOptions) super.h0(transformation);
  }

  @Override
  @SafeVarargs
  public final GlideOptions j0(
      j_2<Bitmap>... transformations) {
    return (GlideOptions) super.j0(transformations);
  }

  @Override
  public GlideOptions k0(boolean isRequired) {
    return (GlideOptions) super.k0(isRequired);
  }

  /**
   * GlideRequests.w uses this to copy a plain RequestOptions into a new GlideOptions. The
   * receiver, not o, decides the result's class.
   */
  @Override
  public GlideOptions a(BaseRequestOptions<?> o) {
    return (GlideOptions) super.a(o);
  }

  @Override
  public GlideOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }

  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions e(Class<?> resourceClass) {
    return (GlideOptions) super.e(resourceClass);
  }

  @Override
  public GlideOptions f(DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.f(diskCacheStrategy);
  }

  @Override
  public GlideOptions g(DownsampleStrategy strategy) {
    return (GlideOptions) super.g(strategy);
  }

  @Override
  public GlideOptions h(Drawable drawable) {
    return (GlideOptions) super.h(drawable);
  }

  @Override
  public GlideOptions i(Drawable drawable) {
    return (GlideOptions) super.i(drawable);
  }

  @Override
  public GlideOptions P() {
    return (GlideOptions) super.P();
  }

  @Override
  public GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @Override
  public GlideOptions R() {
    return (GlideOptions) super.R();
  }
}
