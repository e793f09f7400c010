package com.mivotec.common.network.weather.parser;

/**
 * 解析数据的接口
 *
 * @param <M>
 */
public interface IParser<M extends Object>
{
    /**
     * Implementations here may return null or a partly filled object on bad input, so callers must
     * check the result.
     */
    M parse(String json);
}
