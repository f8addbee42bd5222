/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: one received message (its text).
 */
package cn.zhouyafeng.itchat4j.beans;

public class BaseMsg {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
