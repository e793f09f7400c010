/*
 * Pairs a QAMessage list, initially null, with a lastTime string that starts empty.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.util.ArrayList;

public class QAResBean {

	public String lastTime = "";
	public ArrayList<QAMessage> messages;

}
