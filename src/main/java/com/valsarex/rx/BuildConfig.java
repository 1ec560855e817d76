package com.valsarex.rx;

public final class BuildConfig {
}
