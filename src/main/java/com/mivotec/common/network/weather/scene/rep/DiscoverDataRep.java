/*
 * Holds two already parsed replies side by side: one group page and a map of share pages keyed by
 * string. It reads no JSON itself.
 */
package com.mivotec.common.network.weather.scene.rep;

import java.util.Map;

/**
 * @Description 接收服务器 应答
 */
public class DiscoverDataRep extends ShareRep {

    public final PagingGroupDispalyRep groupRep;
    public final Map<String, IdsPagingShareRep> shareRep;

    public DiscoverDataRep(PagingGroupDispalyRep groupRep, Map<String, IdsPagingShareRep> mShareRep) {
        this.groupRep = groupRep;
        shareRep = mShareRep;
    }
}
