/*
 * Models one question-and-answer chat message with a direction, a content type and a timestamp,
 * built through the static factories. The sending factories stamp the current clock, while the
 * receiving ones take a supplied time. The nested enums map to and from integer codes.
 */
package com.mivotec.common.network.weather.scene.bean;

public class QAMessage {
	
	public static enum Direct{
		SEND, RECEIVE;
		
		/**
		 * RECEIVE is 1 and SEND is 0. valueOf(int) reverses this and maps any other number to
		 * SEND.
		 */
		public int toInt() {
			switch (this) {
		      case RECEIVE:
		        return 1;
		      default:
		    	return 0;
		    }
		}
		
		public static Direct valueOf(int value){
			switch(value){
			case 0: return SEND;
			case 1: return RECEIVE;
			default: return SEND;
			}
		}
	}
	
	public static enum Type{
		TXT, IMAGE, LOG;
		
		/**
		 * The codes are TXT 0, IMAGE 1 and LOG 2. valueOf(int) maps an unknown number such as 7 to
		 * TXT, so toInt(valueOf(7)) is 0.
		 */
		public int toInt() {
			switch (this) {
		      case IMAGE:
		        return 1;
		      case LOG:
		    	return 2;
		      default:
		    	return 0;
		    }
		}
		
		public static Type valueOf(int value){
			switch(value){
			case 0: return TXT;
			case 1: return IMAGE;
			case 2: return LOG;
			default: return TXT;
			}
		}
	}
	
	
	public Direct direct;
	public Type type;
	public String content;
	/**
	 * Set from System.currentTimeMillis for sent messages and from the caller for received ones.
	 * It is package-private, so code outside this package cannot read it.
	 */
	long msgTime;
	
	public static QAMessage createSendTxtMessage(String content){
		QAMessage message = new QAMessage();
		message.direct = QAMessage.Direct.SEND;
		message.type = QAMessage.Type.TXT;
		message.content = content;
		message.msgTime = System.currentTimeMillis();
		return message;
	}
	
	/**
	 * The url goes into content; the IMAGE type is what tells readers to treat content as an
	 * address.
	 */
	public static QAMessage createSendImageMessage(String url){
		QAMessage message = new QAMessage();
		message.direct = QAMessage.Direct.SEND;
		message.type = QAMessage.Type.IMAGE;
		message.content = url;
		message.msgTime = System.currentTimeMillis();
		return message;
	}
	
	public static QAMessage createSendLogMessage(String content){
		QAMessage message = new QAMessage();
		message.direct = QAMessage.Direct.SEND;
		message.type = QAMessage.Type.LOG;
		message.content = content;
		message.msgTime = System.currentTimeMillis();
		return message;
	}
	
	public static QAMessage createGetTxtMessage(String content, long time){
		QAMessage message = new QAMessage();
		message.direct = QAMessage.Direct.RECEIVE;
		message.type = QAMessage.Type.TXT;
		message.content = content;
		message.msgTime = time;
		return message;
	}
	
	public static QAMessage createGetImageMessage(String url, long time){
		QAMessage message = new QAMessage();
		message.direct = QAMessage.Direct.RECEIVE;
		message.type = QAMessage.Type.IMAGE;
		message.content = url;
		message.msgTime = time;
		return message;
	}

}
