package com.valsarex.mvvm;

public final class BuildConfig {
}
