package com.daltemex.tjhalloweengame.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
