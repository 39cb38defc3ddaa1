package com.pelvonex.words;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
