/*
 * Holds one prize winner's share entry as filled by SceneWinnerParser; counts stay as the strings
 * the server sent, and likeState is a plain flag.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;

public class WinnerItem implements Serializable {
	private static final long serialVersionUID = 2034629158654000619L;

	public String uid;

	public String nickName;

	public String headIcon;

	public String imgUrl;

	public String commentCount;

	public String likeCount;

	// 点赞状态 true点赞 not false
	public boolean likeState;

	public String sid;

}
