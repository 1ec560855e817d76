package com.valsarex.mvp;

public final class BuildConfig {
}
