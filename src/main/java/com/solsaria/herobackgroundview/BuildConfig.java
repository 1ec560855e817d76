package com.solsaria.herobackgroundview;

public final class BuildConfig {
  public BuildConfig() {}
}
