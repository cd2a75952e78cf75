package com.android.systemui.vividcolor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
