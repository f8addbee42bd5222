/*
 * Handles incoming WeChat messages. Every content handler returns null, and system messages only
 * have their content logged. getPath builds the storage directory for the current account under
 * the host's attachment folder.
 */
package org.evlaren.messagecenter.engine.weixin;

import cn.zhouyafeng.itchat4j.api.WechatTools;
import cn.zhouyafeng.itchat4j.beans.BaseMsg;
import cn.zhouyafeng.itchat4j.face.IMsgHandlerFace;

import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.core.controller.ServiceContext;

public class WechatMsgHandler implements IMsgHandlerFace{

	private transient Logger logger=Logger.getLogger(this.getClass());
	
	public String textMsgHandle(BaseMsg msg) {
		return null;
	}

	public String picMsgHandle(BaseMsg msg) {
		return null;
	}

	public String voiceMsgHandle(BaseMsg msg) {
		return null;
	}

	public String viedoMsgHandle(BaseMsg msg) {
		return null;
	}

	public String nameCardMsgHandle(BaseMsg msg) {
		return null;
	}

	/**
	 * System messages are logged at info level and nothing else is done with them.
	 */
	public void sysMsgHandle(BaseMsg msg) {
		String text=msg.getContent();
		logger.info(text);
	}

	public String verifyAddFriendMsgHandle(BaseMsg msg) {
		return null;
	}

	public String mediaMsgHandle(BaseMsg msg) {
		return null;
	}

	public String getPath() {
		Map user=WechatTools.getUserSelf();
		// Falls back to "unkown" when there is no user map or no Uin, so a path is still returned
		// before login.
		String uin=user==null || user.get("Uin")==null ? "unkown" : user.get("Uin").toString();
		String path=ServiceContext._singleton().getHostRealPath() + "\\attachment\\wechat\\" + uin;
		return path;
	}
}
