/*
 * Turns a chat history response into a QAResBean of text and image messages, keeping only entries
 * whose from value is "100". Each kept entry with content adds one text message, and each of its
 * attachments of type "1" adds one image message built from its detail, in response order. An
 * rtn_msg of "error", or any exception while parsing, yields null.
 */
package com.mivotec.common.network.weather.scene.parser;

import android.text.TextUtils;

import com.mivotec.common.basedata.utils.StringUtils;
import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.bean.QAMessage;
import com.mivotec.common.network.weather.scene.bean.QAResBean;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONObject;

public class ChatGetContentParser implements IParser<QAResBean> {

	@Override
	public QAResBean parse(String jsonString) {
		try {
			ArrayList<QAMessage> messages = new ArrayList<QAMessage>();
			QAResBean qaMessages = new QAResBean();
			// The list is attached before it is filled, so every message added below ends up in
			// the returned bean.
			qaMessages.messages = messages;

			JSONObject json = new JSONObject(jsonString);
			String rtn_code = json.getString("rtn_msg");
			if ("error".equals(rtn_code)) {
				return null;
			}

			// 消息列表
			JSONArray data = json.getJSONArray("data");
			if (data != null) {
				int size = data.length();
				for (int i = 0; i < size; i++) {
					JSONObject itemObj = data.getJSONObject(i);

					// 只处理来源为 100 的消息
					String from = itemObj.getString("from");
					// Entries from any other source, or with no from value, are skipped whole,
					// attachments included.
					if (TextUtils.isEmpty(from)
							|| !StringUtils.stringIsEqual(from, "100")) {
						continue;
					}

					String content = itemObj.getString("content");
					String date = itemObj.getString("date");

					// 文字内容
					if (!TextUtils.isEmpty(content)) {
						// The message timestamp is the local time of parsing, not the entry's
						// date; the date only goes into lastTime.
						QAMessage message = QAMessage.createGetTxtMessage(
								content, System.currentTimeMillis());
						messages.add(message);

						// 时间
						qaMessages.lastTime = date;
					}

					// 多媒体文件
					JSONArray jsonArray = itemObj.getJSONArray("attachments");
					if (jsonArray != null) {
						int multiSize = jsonArray.length();
						for (int j = 0; j < multiSize; j++) {
							JSONObject multiItemObj = jsonArray
									.getJSONObject(j);

							// 图片
							String type = multiItemObj.getString("type");
							// lastTime ends as the date of the last kept entry that produced a
							// message: for entries dated A then B, where B has only a type "2"
							// attachment and no content, it stays A.
							if (!TextUtils.isEmpty(type)
									&& StringUtils.stringIsEqual(type, "1")) {
								QAMessage message = QAMessage
										.createGetImageMessage(multiItemObj
												.getString("detail"), System
												.currentTimeMillis());
								messages.add(message);

								// 时间
								qaMessages.lastTime = date;
							}
						}
					}
				}
			}

			return qaMessages;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
