package com.obrevo.worldclocks;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
