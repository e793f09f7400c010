/*
 * Logger for OkHttp's HttpLoggingInterceptor whose log method discards every message it receives.
 */
package com.mivotec.common.network.weather.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
    }
}
