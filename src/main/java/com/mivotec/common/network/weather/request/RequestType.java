package com.mivotec.common.network.weather.request;

/**
 * Chooses how a request runs: one normal mode and two test modes.
 */
public enum RequestType {
    NORMAL, // 正常进行
    TEST, //专门用于测试
    TEST_INNER,//内部测试地址
}
