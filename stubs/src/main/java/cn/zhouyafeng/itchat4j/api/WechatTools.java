/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: reading the signed-in account, its groups and contacts, sending a text to a contact or group by name, and logging out.
 */
package cn.zhouyafeng.itchat4j.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import cn.zhouyafeng.itchat4j.core.Core;

/**
 * Each method reads or changes the Core singleton; a send matches NickName or RemarkName exactly,
 * contacts before groups, and gives false when no session is alive, the name is unknown, or the
 * reply's Ret is not 0.
 */
public class WechatTools {

	public static Map getUserSelf() {
		return Core.getInstance().getUserSelf();
	}

	public static List getGroupList() {
		return Core.getInstance().getGroupList();
	}

	public static List getContactList() {
		return Core.getInstance().getContactList();
	}

	/** 按昵称或备注名找到联系人或群的 UserName */
	private static String getUserNameByNickName(String nickName) {
		Core core = Core.getInstance();
		for (List list : new List[] { core.getContactList(), core.getGroupList() })
			for (Object o : list) {
				Map m = (Map) o;
				if (nickName.equals(m.get("NickName")) || nickName.equals(m.get("RemarkName")))
					return (String) m.get("UserName");
			}
		return null;
	}

	/** 向昵称（或备注名）为 nickName 的联系人或群发送文本，成功返回 true */
	public static boolean sendMsgByNickName(String text, String nickName) {
		Core core = Core.getInstance();
		if (!core.isAlive() || nickName == null)
			return false;
		String to = getUserNameByNickName(nickName);
		if (to == null)
			return false;
		try {
			String id = String.valueOf(System.currentTimeMillis() * 10000 + (long) (Math.random() * 10000));
			Map<String, Object> msg = new HashMap<String, Object>();
			msg.put("Type", 1);
			msg.put("Content", text);
			msg.put("FromUserName", core.getUserSelf().get("UserName"));
			msg.put("ToUserName", to);
			msg.put("LocalID", id);
			msg.put("ClientMsgId", id);
			Map<String, Object> body = new HashMap<String, Object>();
			body.put("BaseRequest", core.getBaseRequest());
			body.put("Msg", msg);
			Map<String, String> info = core.getLoginInfo();
			Gson gson = new Gson();
			String rs = core.getMyHttpClient().doPost(info.get("baseUrl") + "/webwxsendmsg?pass_ticket=" + info.get("pass_ticket"), gson.toJson(body));
			Map base = (Map) gson.fromJson(rs, Map.class).get("BaseResponse");
			return base != null && base.get("Ret") instanceof Number && ((Number) base.get("Ret")).intValue() == 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 退出登录 */
	public static void logout() {
		Core core = Core.getInstance();
		try {
			Map<String, String> info = core.getLoginInfo();
			if (core.isAlive() && info.get("baseUrl") != null)
				core.getMyHttpClient().doGet(info.get("baseUrl") + "/webwxlogout?redirect=1&type=1&skey=" + info.get("skey"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		core.setAlive(false);
		core.setStep("stop");
	}
}
