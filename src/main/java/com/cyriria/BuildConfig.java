package com.cyriria;

public final class BuildConfig {
}
