/*
 * Groups winners by prize level, with the prize rule text alongside.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.util.List;
import java.util.Map;

public class WinnersResult {
	
	public String prizeTips;

	public Map<String, List<WinnerItem>> winnerMap;
}
