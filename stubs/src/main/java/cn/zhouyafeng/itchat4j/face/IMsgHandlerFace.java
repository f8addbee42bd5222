/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: the callbacks for received messages, by message type; a returned text is sent back as the reply.
 */
package cn.zhouyafeng.itchat4j.face;

import cn.zhouyafeng.itchat4j.beans.BaseMsg;

public interface IMsgHandlerFace {

	public String textMsgHandle(BaseMsg msg);

	public String picMsgHandle(BaseMsg msg);

	public String voiceMsgHandle(BaseMsg msg);

	public String viedoMsgHandle(BaseMsg msg);

	public String nameCardMsgHandle(BaseMsg msg);

	public void sysMsgHandle(BaseMsg msg);

	public String verifyAddFriendMsgHandle(BaseMsg msg);

	public String mediaMsgHandle(BaseMsg msg);
}
