package com.solsaria.utilities.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.b_2;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import C1.a_2;
import C1.c_2;

/**
 * The Request level Glide Generated API.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(b_2 glide,
                             a_2 connectivityMonitorFactory,
                             c_2 requestTracker,
                             Context context) {
    super(glide, connectivityMonitorFactory, requestTracker, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> a(
      Class<ResourceType> resourceClass) {
    // The casts in b(), j(), m() and the load methods hold only if the parent builds its requests
    // through this method, so it must keep returning a GlideRequest.
    return new GlideRequest<>(c, this, resourceClass,e);
  }

  @Override
  public GlideRequest<Bitmap> b() {
    return (GlideRequest<Bitmap>) super.b();
  }

  @Override
  public GlideRequest<Drawable> j() {
    return (GlideRequest<Drawable>) super.j();
  }

  @Override
  public GlideRequest<File> m() {
    return (GlideRequest<File>) super.m();
  }

  public GlideRequest<Drawable> loadModel(Object model) {
    return (GlideRequest<Drawable>) super.q(model);
  }

  public GlideRequest<Drawable> loadString(String string) {
    return (GlideRequest<Drawable>) super.r(string);
  }

  @Override
  protected void w(RequestOptions options) {
    if (options instanceof GlideOptions) {
      super.w(options);
    } else {
      // Other option types are copied into a fresh GlideOptions, so the stored options always have
      // the type that GlideOptions casts expect.
      super.w(new GlideOptions().a(options));
    }
  }
}
