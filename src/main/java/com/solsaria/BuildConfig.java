package com.solsaria;

public final class BuildConfig {
}
