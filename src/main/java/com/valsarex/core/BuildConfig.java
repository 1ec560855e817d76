package com.valsarex.core;

public final class BuildConfig {
}
