/*
 * Handles requests for the WeChat settings page by delegating to the shared WechatEngine from
 * MessageEngineFactory. It edits the setting, unbinds, logs in again, reads the setting, group
 * list and own user, clears addInfo keys and sends a test message. Most handlers write the
 * engine's current setting back as JSON through parse, so the page sees the state after the
 * change.
 */
package org.evlaren.system.systemsettings.main;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.weixin.WechatEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemsettings.vo.WechatGroupLineVO;
import org.evlaren.system.systemsettings.vo.WechatSettingVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.VirtualMain;

/**
 * 微信配置主文件
 *
 */
public class WechatSettingMain extends VirtualMain{

	@Override
	public String getExecActionResult(MAction action){
		// showWechatQR resolves to the mainInitial result, so it renders through the same result
		// as the initial page, with the QR flag added.
		if("showWechatQR".equals(action.getCode())){
			return "mainInitial";
		}else{
			return super.getExecActionResult(action);
		}
	}
	/**
	 * 更新系统微信配置信息
	 * @throws MessageException 
	 */
	public void updateSetting() throws MessageException{
		boolean enable=("true".equals(getParameter("enable")));
		String prop=getParameter("prop");
		Object value=null;
		// An empty value becomes the boolean from enable, except for prefix, which keeps the raw
		// parameter string.
		if(StringUtils.isEmpty(getParameter("value")) && !"prefix".equals(prop)){
			value=enable;
		}else{
			value=getParameter("value");
		}
		
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		engine.setSetting(prop, value);
		
		write(parse(engine.getSetting()));
	}
	
	/**
	 * 取消绑定
	 * @throws MessageException 
	 */
	public void unbind() throws MessageException{
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		engine.unbind();
		write(parse(engine.getSetting()));
	}
	/**
	 * 重新登录
	 * @throws MessageException 
	 */
	public void relogin() throws MessageException{
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		// Only an enabled engine is stopped and started again; a disabled one is left alone and
		// just reported.
		if(engine.isEnable()){
			engine.stop();
			engine.start();
		}
		write(parse(engine.getSetting()));
	}
	
	/**
	 * 获取配置信息
	 * @throws MessageException 
	 */
	public void getSetting() throws MessageException{
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		write(parse(engine.getSetting()));
	}
	/**
	 * 获取群配置
	 */
	public void getGroupList(){
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		List list=engine.getGroupList();
		write(Jacksons.toJson(list));
	}
	public void getUserSelf(){
		WechatEngine engine=MessageEngineFactory.getWechatEngine();
		Map user=engine.getUserSelf();
		write(Jacksons.toJson(user));
	}
	
	public void clear() throws MessageException{
		String prop=getParameter("prop");
		if(!StringUtils.isEmpty(prop)){
			WechatEngine engine=MessageEngineFactory.getWechatEngine();
			WechatSettingVO setting = engine.getSetting();
			// The key is removed only from the engine's in-memory setting, and nothing here saves
			// it; the response is true even when prop is empty.
			setting.getAddInfo().remove(prop);
		}
		write("true");
	}
	/**
	 * 发送测试消息
	 * @throws BfpException
	 */
	public void sendMessage() throws BfpException{
		String title =getParameter("title");
		String content=getParameter("content");
		String touser = getParameter("touser");
		// The engine builds the message for touser, and MessageCenter.send dispatches it; true is
		// written once send returns.
		IMessage msg=MessageEngineFactory.getWechatEngine().createMessage(touser, title, content);
		
		MessageCenter.send(msg);
		
		write("true");
	}
	private String parse(WechatSettingVO setting){
		return Jacksons.instance(WechatSettingVO.class,WechatGroupLineVO.class,UserVO.class).obj2Json(setting);
	}

	public void showWechatQR() throws BfpException {
		addInitData("showWechatQR", true);
		this.initial();
	}
}
