/*
 * Reads a group list response through PagingGroupDispalyRep and, on success, converts its data
 * into RealGroupBean items with SceneParserUtils.convertGroupBean.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.SceneParserUtils;
import com.mivotec.common.network.weather.scene.bean.RealGroupBean;
import com.mivotec.common.network.weather.scene.rep.PagingGroupDispalyRep;

import java.util.List;

import weibo4j.org.json.JSONObject;

public class SceneGroupParser implements IParser<List<RealGroupBean>> {

    @Override
    public List<RealGroupBean> parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            PagingGroupDispalyRep rep = new PagingGroupDispalyRep(json);
            // Only code "0" yields groups; any other code, "20004" included, falls through to the
            // null return, the same result as a parse failure.
            if ("0".equals(rep.getRtn_code())) {
                return SceneParserUtils.convertGroupBean(rep.getData());
            } else if ("20004".equals(rep.getRtn_code())) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
