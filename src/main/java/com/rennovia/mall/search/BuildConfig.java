package com.rennovia.mall.search;

public final class BuildConfig {
}
