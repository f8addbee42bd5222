/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: one received message (sender, receiver, type and text).
 */
package cn.zhouyafeng.itchat4j.beans;

public class BaseMsg {

	private String fromUserName;
	private String toUserName;
	private int msgType;
	private String content;

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
