/*
 * Message engine, created lazily as a singleton, that sends text through a WeChat account logged
 * in via the itchat4j Core. Settings are read once from WechatSettingVO through control services
 * under the Virtual_WechatSetting activity and cached in the setting field; each save replaces the
 * cache with the service's return value. start launches a Wechat login only if the engine is
 * enabled and Core is neither alive nor at the "qr" step, then starts the base engine. sendMessage
 * builds prefix, title and content into one text and sends it to each receiver by nickname. The
 * receive methods return null and asynchronous listeners are refused.
 */
package org.evlaren.messagecenter.engine.weixin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.instant.InstantMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.systemsettings.vo.WechatGroupLineVO;
import org.evlaren.system.systemsettings.vo.WechatSettingVO;
import org.evlaren.system.user.vo.UserVO;

import cn.zhouyafeng.itchat4j.Wechat;
import cn.zhouyafeng.itchat4j.api.WechatTools;
import cn.zhouyafeng.itchat4j.core.Core;

/**
 * 微信服务通道（个人微信号机器人）：以扫码登录的微信号把消息发到联系人或群。
 * 设置保存在 WechatSettingVO（启用、绑定的微信号 uin/昵称、消息前缀、转发的群、扫码提醒方式及管理员）。
 * 登录需扫码时按设置提醒管理员（即时消息、短信）。
 */
public class WechatEngine extends MessageEngine {

	/**
	 * The single instance returned by instance(); the private constructor keeps other code from
	 * creating more.
	 */
	private static WechatEngine engine = null;

	private WechatSettingVO setting = null;

	/**
	 * Runs control services; calls go through InvokeCtrlService, which sets up the thread's login
	 * first.
	 */
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	private WechatEngine() {
		super();
	}

	public static synchronized WechatEngine instance() {
		if (engine == null)
			engine = new WechatEngine();
		return engine;
	}

	/** 登录二维码文件（相对站点根目录） */
	private static String getQRPath() {
		// Relative path: start prepends the host's real path for the file, while getSetting
		// exposes this relative form as qrPath.
		return File.separator + "attachment" + File.separator + "wechat" + File.separator + "qr.jpg";
	}

	/**
	 * 获取微信设置（首次从库中读取，无记录时新建）
	 */
	public WechatSettingVO getSetting() throws MessageException {
		if (setting == null) {
			List paramList = new ArrayList();
			// findByHQLPage arguments: the HQL text, no query parameters, first row 0 and page
			// size 1, so only the first stored setting is read.
			paramList.add(new ServiceParam("from WechatSettingVO", String.class));
			paramList.add(new ServiceParam(null, Object[].class));
			paramList.add(new ServiceParam(Integer.valueOf(0), Integer.TYPE));
			paramList.add(new ServiceParam(Integer.valueOf(1), Integer.TYPE));
			List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
			if (rs != null && !rs.isEmpty()) {
				setting = (WechatSettingVO) rs.get(0);
				// oprStatus is 2 for a record read from storage and 1 for a new one; saveSetting
				// keeps 1 and turns any other value into 2.
				setting.setOprStatus((short) 2);
			} else {
				setting = new WechatSettingVO();
				setting.setOprStatus((short) 1);
				setting.setPrefix("RIM-");
			}
		}
		// Refreshed on every call, not only the first, so callers always see Core's current login
		// step.
		setting.setAddInfo("step", Core.getInstance().getStep());
		setting.setAddInfo("qrPath", getQRPath());
		return setting;
	}

	/**
	 * 保存微信设置
	 */
	public void saveSetting(WechatSettingVO setting) throws MessageException {
		if (setting == null)
			return;
		if (setting.getOprStatus() != 1)
			setting.setOprStatus((short) 2);
		if (setting.getMClass() == null) {
			MClass mc = new MClass();
			mc.setCode("WechatSetting");
			setting.setMClass(mc);
		}
		// Additional info is copied before the save and merged into the returned object, so
		// runtime values put there (step, qrPath, qrTime, user) stay on the cached setting.
		Map addInfo = new java.util.HashMap(setting.getAddInfo());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(setting, IBfpValueObject.class));
		this.setting = (WechatSettingVO) InvokeCtrlService("save", paramList);
		this.setting.getAddInfo().putAll(addInfo);
	}

	/**
	 * 修改单个设置属性并保存；启用/停用时同时启动/停止引擎
	 */
	public void setSetting(String prop, Object value) throws MessageException {
		// prop must be a dotted path of Java identifiers with no segment named class: "prefix" and
		// "admin.code" pass, while "a-b", "class" and "x.class.y" throw.
		if (StringUtils.isEmpty(prop) || !prop.matches("[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)*") || prop.matches("(.*\\.)?class(\\..*)?"))
			throw new MessageException("无效的设置属性: " + prop);
		WechatSettingVO s = getSetting();
		try {
			Ognl.setValue(prop, s, value);
		} catch (Exception e) {
			throw new MessageException(e);
		}
		saveSetting(s);
		// Only a change to the ENABLE property starts or stops the engine; any other property is
		// just saved.
		if (WechatSettingVO.ENABLE.equals(prop)) {
			if (isEnable())
				start();
			else
				stop();
		}
	}

	/**
	 * 解除绑定的微信号并退出登录
	 */
	public void unbind() throws MessageException {
		WechatSettingVO s = getSetting();
		// Clears the bound account and the cached user info and saves the setting before logging
		// out.
		s.setUin(null);
		s.setNickName(null);
		s.getAddInfo().remove("user");
		saveSetting(s);
		stop();
	}

	@Override
	public boolean isEnable() {
		try {
			return getSetting().isEnable();
		} catch (MessageException e) {
			// If the settings cannot be loaded the engine counts as disabled, so start does
			// nothing.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 启动：登录微信（生成二维码，等待扫码），并启动发送线程
	 */
	@Override
	public void start() {
		if (!isEnable())
			return;
		synchronized (this) {
			// The check runs under the engine's lock so two concurrent start calls cannot both
			// launch a login; the "qr" step counts as a login already under way.
			if (!Core.getInstance().isAlive() && !"qr".equals(Core.getInstance().getStep())) {
				String qrPath = ServiceContext._singleton().getHostRealPath() + getQRPath();
				new Wechat(new WechatMsgHandler(), new WechatLoginHandler(), qrPath).start();
			}
		}
		// The base engine is started even when a login was already running or has not finished.
		super.start();
	}

	/**
	 * 停止：退出微信登录并停止发送线程
	 */
	@Override
	public void stop() {
		// Logs out first, whether or not a login is alive, then stops the base engine.
		WechatTools.logout();
		super.stop();
	}

	/**
	 * 登录二维码已生成，提醒管理员扫码
	 */
	public void remaindQR() throws MessageException {
		WechatSettingVO s = getSetting();
		// The time is stored before the admin check, so it is recorded even when nobody is
		// notified.
		s.setAddInfo("qrTime", Long.valueOf(System.currentTimeMillis()));
		UserVO admin = s.getAdmin();
		if (admin == null)
			return;
		List<UserVO> receivers = new ArrayList<UserVO>();
		receivers.add(admin);
		String content = "微信消息通道需要重新登录，请到系统设置-微信设置中扫描二维码登录"
				+ (StringUtils.isEmpty(s.getNickName()) ? "" : "（" + s.getNickName() + "）");
		try {
			// The instant and SMS flags are independent, so both, one or no reminders are queued,
			// each sent asynchronously.
			if (s.isInstant())
				MessageCenter.sendAsyn(new InstantMessage((UserVO) null, receivers, content));
			if (s.isSms())
				MessageCenter.sendAsyn(MessageEngineFactory.getSmsEngine().createMessage(receivers, content));
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	/** 登录微信号的群列表 */
	public List getGroupList() {
		return WechatTools.getGroupList();
	}

	/** 登录微信号的账号信息 */
	public Map getUserSelf() {
		return WechatTools.getUserSelf();
	}

	/**
	 * 创建微信消息：touser 为联系人或群的昵称（多个以 | 或 , 分隔，为空时发到设置的群）
	 */
	public IMessage createMessage(String touser, String title, String content) {
		WxMessage msg = WcMessage.build();
		msg.setTouser(touser);
		msg.setTitle(title);
		msg.setTextContent(content);
		return msg;
	}

	/** 接收人：消息指定的昵称，未指定时为设置中的群 */
	private List<String> getReceivers(WxMessage msg) throws MessageException {
		List<String> names = new ArrayList<String>();
		if (!StringUtils.isEmpty(msg.getTouser())) {
			// Example: "a | b,,c" gives [a, b, c]; empty pieces are dropped and names are trimmed.
			for (String n : msg.getTouser().split("[|,]"))
				if (n.trim().length() > 0)
					names.add(n.trim());
		} else {
			// With no touser the configured group lines are used; a null or empty collection gives
			// no receivers, and sendMessage then sends nothing and returns normally.
			Collection lines = getSetting().getWechatGroupLine();
			if (lines != null)
				for (Iterator it = lines.iterator(); it.hasNext();) {
					WechatGroupLineVO line = (WechatGroupLineVO) it.next();
					if (!StringUtils.isEmpty(line.getGroupName()))
						names.add(line.getGroupName());
				}
		}
		return names;
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		checkMessageClass(message);
		// Fails before any text is built when Core has no live login.
		if (!Core.getInstance().isAlive())
			throw new MessageException("微信未登录，请扫码登录");
		WxMessage msg = (WxMessage) message;
		String prefix = getSetting().getPrefix();
		StringBuilder text = new StringBuilder();
		if (!StringUtils.isEmpty(prefix))
			text.append(prefix);
		if (!StringUtils.isEmpty(msg.getTitle()))
			text.append(msg.getTitle()).append("\n");
		if (msg.getContent() != null)
			text.append(msg.getContent());
		List<String> failed = new ArrayList<String>();
		for (String name : getReceivers(msg))
			if (!WechatTools.sendMsgByNickName(text.toString(), name))
				failed.add(name);
		if (!failed.isEmpty())
			throw new MessageException("微信消息发送失败：" + failed);
		// The message's own session id is returned as the send result.
		return msg.getSessionID();
	}

	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			// Ensures the calling thread has a login number and user before the service runs.
			initThreadLocal();
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		// Every settings service call goes through the Virtual_WechatSetting activity.
		return InvokeCtrlService("Virtual_WechatSetting", serviceCode, paramList);
	}

	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		// Messages are not stored; the argument is returned unchanged.
		return message;
	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
		// checkListenerClass always throws, so every listener is refused.
		checkListenerClass(listener);
	}

	@Override
	public void closeReceiver() {
	}

	/**
	 * 初始化当前线程需要的线程变量
	 */
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		// Only when the thread has no login number: registers login number admin:WechatEngine with
		// a user whose code and name are admin; an existing login is left as it is.
		if (logInNo == null) {
			logInNo = "admin:WechatEngine";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		// Only WcMessage instances are accepted; any other IMessage is refused before sending.
		if (!(message instanceof WcMessage))
			throw new MessageException("消息接口类型不匹配");
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("微信消息引擎不支持异步监听");
	}
}
