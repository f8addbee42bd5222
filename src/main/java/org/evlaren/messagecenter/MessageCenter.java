/*
 * Static facade that routes outgoing messages to channel engines obtained from
 * MessageEngineFactory: SMS, email, instant messages, inside mail, the two WeChat engines,
 * DingTalk, finance, customer and outside channels. Each single message first goes through
 * PushMessageApi and then to the engine picked by its runtime type; lists are routed by their
 * first element. A PushRange gate queries MessageTypeVO rows to decide whether a push-capable
 * engine may send for a business range. Business notifications fan the same content out to several
 * engines in a fixed order, and are deferred through the event engine while a Spring transaction
 * is active. Channel switches come from hwtweb parameters or from the engines' own isEnable, and
 * start/stop apply only to enabled engines.
 */
package org.evlaren.messagecenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageEngine;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.dingtalk.DingtalkEngine;
import org.evlaren.messagecenter.engine.dingtalk.DingtalkMessage;
import org.evlaren.messagecenter.engine.email.Email;
import org.evlaren.messagecenter.engine.email.EmailEngine;
import org.evlaren.messagecenter.engine.esb.WSClient;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ServiceInvokerHandler;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.messagecenter.engine.insidemail.InsideMail;
import org.evlaren.messagecenter.engine.insidemail.InsideMailEngine;
import org.evlaren.messagecenter.engine.instant.InstantMessage;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.messagecenter.engine.weixin.WcMessage;
import org.evlaren.messagecenter.engine.weixin.WeixinEngine;
import org.evlaren.messagecenter.engine.weixin.WeixinOpenEngine;
import org.evlaren.messagecenter.engine.weixin.WxMessage;
import org.evlaren.messagecenter.engine.weixin.WxTemplateMessage;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 消息中心的外观类
 */
public class MessageCenter {
	
	/**
	 * 通道是否开启
	 */
	public static boolean isSmsEnginEnable() {
		// Only the exact lowercase string "true" enables the channel; "TRUE", "yes" or a missing
		// parameter all give false.
		String smsenable = PropertiesUtil.getHwtwebParameter("mc.sms.enable");
		if (smsenable != null && "true".equals(smsenable)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 通道是否开启
	 */
	public static boolean isEmailEnginEnable() {
		String emailenable = PropertiesUtil.getHwtwebParameter("mc.email.enable");
		if (emailenable != null && "true".equals(emailenable)) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * 通道是否开启
	 */
	public static boolean isWechatEnginEnable() {
		// Unlike the SMS and email switches, the WeChat, open-account and DingTalk switches ask
		// the engine itself rather than reading a parameter here.
		return MessageEngineFactory.getWechatEngine().isEnable();
	}
	
	
	/**
	 * 通道是否开启
	 */
	public static boolean isWeixinOpenEngineEnable() {
		return MessageEngineFactory.getWeixinOpenEngine().isEnable();
	}
	
	/**
	 * 钉钉开关
	 */
	public static boolean isDingtalkEngineEnable() {
		return MessageEngineFactory.getDingtalkEngine().isEnable();
	}
	
	
	/**
	 * 通道是否开启
	 */
	public static boolean isFinanceEnginEnable() {
		// Reads its own parameter key; same exact-"true" rule as the SMS switch.
		String smsenable = PropertiesUtil.getHwtwebParameter("mc.finance.enable");
		if (smsenable != null && "true".equals(smsenable)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 通道是否开启
	 */
	public static boolean isFinanceCollectEnginEnable() {
		// Separate switch from mc.finance.enable; both are read with the exact-"true" rule.
		String smsenable = PropertiesUtil.getHwtwebParameter("mc.financeCollect.enable");
		if (smsenable != null && "true".equals(smsenable)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 是否采用代理发送短信
	 */
	public static boolean isSmsEnginProxy() {
		// Exact-"true" rule; this method only reports the setting.
		String smsproxy = PropertiesUtil.getHwtwebParameter("mc.sms.proxy");
		if (smsproxy != null && "true".equals(smsproxy)) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * 外部通道是否开启
	 * @return
	 */
	public static boolean isOutsideEnginEnable() {
		return MessageEngineFactory.getOutsideEngine().isEnable();
	}
	
	/**
	 * 是否开启推送
	 */
	public static boolean isPushEnable() {
		// Global push switch, read with the same exact-"true" rule; no code in this class consults
		// it.
		String puahEnable = PropertiesUtil.getHwtwebParameter("push.enable");
		if (puahEnable != null && "true".equals(puahEnable)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 检查推送业务对应的通道是否开启
	 */
	public static boolean checkRange(IMessageEngine engine, PushRange range){
		// A null engine always blocks sending, which lets callers use engine.send after a true
		// result without a null check.
		if(engine==null)return false;
		// Engines outside the four push kinds (e.g. email, inside mail) get a null key and pass
		// with no isEnable check, as does any call with a null range.
		String key = getPushKey(engine);
		if(key == null || range==null) {
			return true;
		}else if(!engine.isEnable()){
			return false;
		}else{
			// Counts message types whose push column contains the engine key and whose code equals
			// the range's enum name; e.g. key "qywx" and range UnhandledTask match a row with push
			// "sms,qywx" and code "UnhandledTask".
			String hql = new StringBuilder("select count(oid) from MessageTypeVO vo ")
								.append("where push like '%").append(key).append("%' and code='")
								.append(range.name()).append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			// The DAO flag is cleared so the count is not restricted by company.
			dao.setHasCompany(false);//必须设置
			@SuppressWarnings("rawtypes")
			List rs = dao.findByHQL(hql);
			// The count query returns a single row, read as an int; any count above zero allows
			// sending.
			int count = NumberUtils.getInt(rs.get(0));
			if(count>0)return true;
		}
		return false;
	}
	
	
	/**
	 * Built lazily on first call to getPushEngine and then reused; start() forces the build.
	 */
	private static Map<String, IMessageEngine> engines = null;//单例
	
	public static Map<String, IMessageEngine> getPushEngine(){
		// A LinkedHashMap keeps the keys in the order sms, qywx, open, qydd, the same keys
		// getPushKey returns.
		if(engines == null)
			engines = CollectionUtils.linkedHashMap()
					.put("sms", MessageEngineFactory.getSmsEngine())
					.put("qywx", MessageEngineFactory.getWeixinEngine())
					.put("open", MessageEngineFactory.getWeixinOpenEngine())
					.put("qydd", MessageEngineFactory.getDingtalkEngine())
					.get();
		return engines;
	}
	
	
	/**
	 * 获取推送的标识
	 * sms/qywx/open/qydd	短信/企业微信/微信公众号/钉钉
	 */
	public static String getPushKey(IMessageEngine engine){
		// The instanceof order matters only if an engine implements more than one type; the first
		// match wins.
		if(engine instanceof ISmsEngine){
			return "sms";
		}else if(engine instanceof WeixinEngine){
			return "qywx";
		}else if(engine instanceof WeixinOpenEngine){
			return "open";
		}else if(engine instanceof DingtalkEngine){
			return "qydd";
		}
		return null;
	}
	/**
	 * 获取推送地址，未配置时使用默认地址
	 * @param type
	 * @return
	 */
	public static String getPushUrl(String type) {
		// A configured non-empty parameter always wins; defaults apply only when the key is unset
		// or empty.
		String url = PropertiesUtil.getHwtwebParameter(type);
		if(url == null || "".equals(url)){
			if("push.mi".equals(type)){//小米
				url = "https://api.xmpush.xiaomi.com/v3/message/regid";
			}else if("push.huaweiToken".equals(type)){//华为Token
				url = "https://oauth-login.cloud.huawei.com/oauth2/v3/token";
			}else if("push.huawei".equals(type)){//华为推送
				url = "https://push-api.cloud.huawei.com/v2/YOUR_APP_ID/messages:send";
			}else if("push.flyme".equals(type)){//魅族推送
				url = "http://server-api-push.meizu.com/garcia/api/server/push/varnished/pushByPushId";
			}else if("push.oppo".equals(type)){//OPPO推送
				url = "https://api.push.oppomobile.com/server/v1/message/notification/unicast";
			}else if("push.oppoToken".equals(type)){//OPPO推送令牌
				url = "https://api.push.oppomobile.com/server/v1/auth";
			}else if("push.addContract".equals(type)){//订阅合同
				// The contract and customer operations default to relative paths, unlike the
				// absolute push URLs above.
				url = "ApiOperator/Operator/AddContract";
			}else if("push.updateCustomerStatus".equals(type)){//更新客户状态
				url = "ApiOperator/Operator/UpdateCustomerStatus";
			}else if("push.updateCustomerLevel".equals(type)){//更新客户等级
				url = "ApiOperator/Operator/UpdateCustomerLevel";
			}else if("push.updateContract".equals(type)){//更新合同信息
				url = "ApiOperator/Operator/UpdateContract";
			}else if("push.unsubscribeContract".equals(type)){//退订合同
				url = "ApiOperator/Operator/UnsubscribeContract";
			}else if("push.ExistContract".equals(type)){//判断房间和客户关系
				url = "ApiOperator/Operator/ExistContract";
			}else if("push.UpdateRoomStatus".equals(type)){//修改房间状态
				url = "ApiOperator/Operator/UpdateRoomStatus";
			}else if("push.updateFilings".equals(type)){//修改备案状态
				url = "ApiOperator/Operator/UpdateFilings";
			}else{//默认极光推送
				url = "https://api.jpush.cn/v3/push";
			}
		}
		return url;
	}
	
	
	public static void start() {
		// Each engine is started only when its switch is on; the SMS and email switches come from
		// parameters, the others from the engines.
		if(isSmsEnginEnable()){
			MessageEngineFactory.getSmsEngine().start();
			System.out.println("SMS engine start");
		}
		if(isEmailEnginEnable()){
			MessageEngineFactory.getEmailEngine().start();
			System.out.println("email engine Started.");
		}
		if(isWechatEnginEnable()){
			MessageEngineFactory.getWechatEngine().start();
			System.out.println("Wechat engine Started.");
		}
		if(isWeixinOpenEngineEnable()){
			MessageEngineFactory.getWeixinOpenEngine().start();
			System.out.println("WeixinOpen engine Started.");
		}
		if(isDingtalkEngineEnable()){
			MessageEngineFactory.getDingtalkEngine().start();
			System.out.println("Dingtalk engine Started.");
		}
		
		// Builds the push-engine map at startup.
		getPushEngine();//直接初始化推送
	}
	
	public static void stop() {
		// Re-evaluates each switch at stop time, so an engine whose switch changed after start is
		// stopped or skipped accordingly.
		if(isSmsEnginEnable()){
			MessageEngineFactory.getSmsEngine().stop();
		}
		if(isEmailEnginEnable()){
			MessageEngineFactory.getEmailEngine().stop();
		}
		if(isWechatEnginEnable()){
			MessageEngineFactory.getWechatEngine().stop();
		}
		if(isWeixinOpenEngineEnable()){
			MessageEngineFactory.getWeixinOpenEngine().stop();;
		}
		if(isDingtalkEngineEnable()){
			MessageEngineFactory.getDingtalkEngine().stop();;
		}
	}
	
	/**
	 * 根据消息获取发送的通道
	 */
	private static IMessageEngine getEngine(IMessage message){
		// Dispatch by the message's runtime type; the first matching branch wins, and null or an
		// unmatched type yields null so callers skip the channel.
		if(message instanceof ISmsMessage){
			return MessageEngineFactory.getSmsEngine();//短信
		}else if(message instanceof InstantMessage){
			return MessageEngineFactory.getInstantMessageEngine();//内部即时消息
		}else if(message instanceof InsideMail){
			return MessageEngineFactory.getInsideMailEngine();//内部邮件
		}else if(message instanceof Email){
			return MessageEngineFactory.getEmailEngine();//邮件
		}else if(message instanceof OutsideMessage){
			return MessageEngineFactory.getOutsideEngine();//外部通道
		}else if(message instanceof FinanceMessage){
			return MessageEngineFactory.getFinanceEngine();//财务通道
		}else if(message instanceof CustomerMessage){
			return MessageEngineFactory.getCustomerEngine();//IB客户服务通道
		}else if(message instanceof WcMessage) {
			return MessageEngineFactory.getWechatEngine();//微信服务通道
		}else if(message instanceof WxMessage) {
			return MessageEngineFactory.getWeixinEngine();//公众号集团/服务号
		}else if(message instanceof WxTemplateMessage) {
			return MessageEngineFactory.getWeixinOpenEngine();//公众号集团/个人
		}else if(message instanceof DingtalkMessage) {
			return MessageEngineFactory.getDingtalkEngine();//钉钉通道
		}
		return null;
	}
	
	public static void sendAsyn(IMessage message) throws BfpException {
		// Resolved before the push step, so a null engine still lets the push call run.
		IMessageEngine engine = getEngine(message);
		// Any exception from push or engine is printed and swallowed, so callers never see a
		// failure from this method.
		try{
			//推送
			PushMessageApi.pushMessage(message);
			//通道
			if(engine != null && engine.isEnable()) {
				engine.sendAsyn(message);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 异步发送消息
	 * @param message
	 * @param range
	 * @throws BfpException
	 */
	public static void sendAsyn(IMessage message, PushRange range) throws BfpException {
		// Same as the plain single-message sendAsyn, except the channel is gated by checkRange
		// instead of isEnable alone.
		IMessageEngine engine = getEngine(message);
		try{
			//推送
			PushMessageApi.pushMessage(message);
			//通道
			if(checkRange(engine,range)){
				// Safe to dereference here because checkRange returns false for a null engine.
				engine.sendAsyn(message);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 异步发送消息
	 * @param messages
	 * @throws BfpException
	 */
	public static void sendAsyn(List<IMessage> messages) throws BfpException {
		// Null or empty lists are ignored; unlike the single-message form, no push call is made
		// for lists.
		if(messages == null || messages.size()==0)return;
		// The engine for the first message is used for the whole list, so a list must hold
		// messages of one channel type.
		IMessageEngine engine = getEngine(messages.get(0));
		try{
			if(engine!=null && engine.isEnable()){
				engine.sendAsyn(messages);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 异步发送消息
	 * @param messages
	 * @param range
	 * @throws BfpException
	 */
	private static void sendAsyn(List<IMessage> messages, PushRange range) throws BfpException {
		// Private list variant used by the business fan-out; gated by checkRange and, like the
		// public list form, it skips the push API.
		if(messages == null || messages.size()==0)return;
		IMessageEngine engine = getEngine(messages.get(0));
		try{
			if(checkRange(engine,range)){
				engine.sendAsyn(messages);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Synchronous send: unlike sendAsyn, failures are wrapped in BfpException and rethrown, and
	 * the engine's result is returned.
	 */
	public static Object send(IMessage message) throws BfpException {
		try {
			//推送
			PushMessageApi.pushMessage(message);
			//通道
			IMessageEngine engine = getEngine(message);
			// Returns null when no engine matches or the engine is off, so a null result does not
			// by itself mean failure.
			if(engine != null && engine.isEnable())
				return engine.send(message);
			else
				return null;
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	public static Object send(IMessage message, PushRange range) throws BfpException {
		try {
			//推送
			PushMessageApi.pushMessage(message);
			//通道
			IMessageEngine engine = getEngine(message);
			// checkRange returning false also covers a null engine, so engine.send is only reached
			// with a non-null engine.
			boolean enable = checkRange(engine,range);//开启才发送
			return enable ? engine.send(message) : null;
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	public static void sendBiz(Authorizable sender,
			Collection receivers, String content, PushRange range) throws BfpException {
		// Delegates with no URL; the next overload adds alert type 1.
		sendBiz(sender,receivers,content,null,range);
	}
	
	public static void sendBiz(Authorizable sender,
			Collection receivers, String content,String url, PushRange range) throws BfpException {
		sendBiz(sender,receivers,content,url,range,(short) 1);
	}
	
	public static void sendBiz(Authorizable sender,
			Collection receivers, String content,String url, PushRange range,
			short alertType) throws BfpException {
		// Inside an active transaction the send is registered as a listener on the current thread
		// with the event engine instead of running now.
		if(TransactionSynchronizationManager.isActualTransactionActive()){
			//如果存在事务，则把事件加入事件引擎
			EventEngine.instance().addEventListener(Thread.currentThread(), new ServiceInvokerHandler(){
				public Object on(Event event, String logInNo, String serviceCode,
						List serviceParamList) throws BfpException {
					try {
						// In the deferred path errors are printed and dropped, so the caller
						// cannot observe them.
						doSendBiz(sender,receivers,content,url,range,alertType);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			});
		}else{
			// Without a transaction, errors propagate to the caller as BfpException.
			doSendBiz(sender,receivers,content,url,range,alertType);
		}
	}
	
	//业务信息发送
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void doSendBiz(Authorizable sender,
			Collection receivers, String content,String url, PushRange range,
			short alertType) throws BfpException {
		String btntxt = null;//按钮文字
		try{
			// No receivers means nothing is sent on any channel.
			if(receivers == null || receivers.isEmpty())
				return;
			// The sender is resolved to users and only the first is used; a staff member with no
			// user gives a null sender.
			List<UserVO> users = getUserVO(sender);
			UserVO u = (users==null || users.isEmpty())?null:users.get(0);
			List<UserVO> list = getUserVO(receivers);//转用户
			//即时消息
			InstantMessage msg = (InstantMessage)MessageEngineFactory.getInstantMessageEngine()
							.createMessage(u, list, content, url, range, alertType);
			// Fan-out order: instant message, enterprise WeChat, WeChat official account,
			// DingTalk, then SMS; each step is gated by checkRange for the same range.
			sendAsyn(msg,range);
			//微信
			if(!StringUtils.isEmpty(url))btntxt="详情";
			// range.text() is dereferenced here, so this path needs a non-null range.
			List<IMessage> msgs = MessageEngineFactory.getWeixinEngine().createMessage(u, list, range.text(), content, url, btntxt);
			sendAsyn(msgs,range);
			//微信公众号
			if(range == PushRange.WorkLog){//工作日志特殊处理
				// A work-log entry must have exactly four newline-separated lines, e.g.
				// "a\nb\nc\nd" maps to four fields; any other count sets msgs to null and the list
				// sendAsyn returns at once.
				String[] arr = content.split("\n");
				if(arr.length==4){
					msgs = MessageEngineFactory.getWeixinOpenEngine().createWorklogMessage(u, list, arr[0], arr[1], arr[2], arr[3]);
				}else{
					msgs = null;
				}
			}else{
				// Other ranges use a template message keyed by the range's display text and enum
				// name.
				msgs = MessageEngineFactory.getWeixinOpenEngine().createTemplateMessage(u, list,range.text(),range.name(),content, url);
			}
			sendAsyn(msgs,range);
			//钉钉
			msgs = MessageEngineFactory.getDingtalkEngine().createMessage(u, list, range.text(), content,url,btntxt);
			sendAsyn(msgs,range);
			
			//短信
			msgs = MessageEngineFactory.getSmsEngine().createMessage(list,content);
			// SMS takes only receivers and content; the sender and URL are not passed.
			sendAsyn(msgs,range);
		}catch(BfpException e){
			// BfpException is rethrown unchanged; other exceptions are wrapped so callers see one
			// exception type.
			throw e;
		}catch(Exception e){
			throw new BfpException(e);
		}
	}
	
	/**
	 * 业务信息发送
	 * @param mail
	 */
	public static void sendBiz(WfBizMailVO mail) throws BfpException {
		// Defaults to the insertToDo workflow state, which fans out to all channels.
		sendBiz(mail,"insertToDo");
	}
	/**
	 * 业务信息发送
	 * @param mail
	 * @param wfMsgType 流程状态
	 */
	public static void sendBiz(WfBizMailVO mail,String wfMsgType) throws BfpException {
		// A null mail is ignored; otherwise it follows the same transaction-deferral rule as the
		// content-based sendBiz.
		if(mail == null)return;
		if(TransactionSynchronizationManager.isActualTransactionActive()){
			//如果存在事务，则把事件加入事件引擎
			EventEngine.instance().addEventListener(Thread.currentThread(), new ServiceInvokerHandler(){
				public Object on(Event event, String logInNo, String serviceCode,
						List serviceParamList) throws BfpException {
					try {
						doSendBiz(mail,wfMsgType);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			});
		}else{
			doSendBiz(mail,wfMsgType);
		}
	}
	
	//业务信息发送
	@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
	private static void doSendBiz(WfBizMailVO mail,String wfMsgType) throws BfpException {
		try{
			IMessage msg = null;
			// Every workflow message is gated against the UnhandledTask range.
			PushRange range = PushRange.UnhandledTask;
			// insertToDo creates and sends messages on five channels in the order instant, WeChat,
			// official account, DingTalk, SMS.
			if("insertToDo".equals(wfMsgType)) {
				msg = MessageEngineFactory.getInstantMessageEngine().createMessage(mail);
				sendAsyn(msg,range);
				//微信
				List<IMessage> msgs = MessageEngineFactory.getWeixinEngine().createMessage(mail);
				sendAsyn(msgs,range);
				//微信公众号
				msgs = MessageEngineFactory.getWeixinOpenEngine().createTaskMessage(mail);
				sendAsyn(msgs,range);
				//钉钉
				msgs = MessageEngineFactory.getDingtalkEngine().createMessage(mail);
				sendAsyn(msgs,range);
				//短信
				msgs = MessageEngineFactory.getSmsEngine().createMessage(mail);
				sendAsyn(msgs,range);
			}else if("deleteToDo".equals(wfMsgType)) {
				//即时消息
				msg = pullBackInstantMessage(mail,range);
			}else if("deleteToDingTalk".equals(wfMsgType)) {
				//钉钉通道
				pullBackDingtalkMessage(mail,range);
			}
			//外部通道
			msg = new OutsideMessage(wfMsgType,mail);
			// Whatever the state, including an unrecognised one, an OutsideMessage carrying the
			// state name is also sent.
			sendAsyn(msg,PushRange.UnhandledTask);
		}catch(BfpException e){
			throw e;
		}catch(Exception e){
			throw new BfpException(e);
		}
	}
	
	/**
	 * 获取用户
	 * @param auth
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<UserVO> getUserVO(Authorizable auth) throws BfpException{
		// Wraps the single principal in a list so staff-to-user expansion is shared with the
		// collection form.
		return getUserVO(CollectionUtils.list(auth));//staff->user
	}
	
	/**
	 * 获取用户
	 * @param c
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<UserVO> getUserVO(Collection c) throws BfpException{
		// Returns null, not an empty list, for null or empty input; callers check for null.
		if(c == null || c.isEmpty())return null;
		List<UserVO> list = new ArrayList<UserVO>();
		UserDomain domain = (UserDomain) BeanFactoryUtil._singleton().getBean("userDomain");
		for(Iterator it= c.iterator();it.hasNext();){
			Object o = it.next();
			// UserVO entries pass through; StaffVO entries expand to all users linked to that
			// staff; any other type is dropped. Duplicates are not removed.
			if(o instanceof UserVO){
				list.add((UserVO)o);
			}else if(o instanceof StaffVO){
				Collection users = domain.findUserByStaff(((StaffVO)o).getOid());
				if(users != null) {
					list.addAll(users);
				}
			}
		}
		return list;
	}
	
	/**
	 * 发送即时消息
	 */
	public static void sendInstantMessage(UserVO sender, List<UserVO> receivers,String content,String url,PushRange range, short alertType) throws BfpException {
		try {
			// The alert type is passed to createMessage and also set on the result when it is not
			// null.
			InstantMessage msg = (InstantMessage)MessageEngineFactory.getInstantMessageEngine().createMessage(sender, receivers, content, url, range, alertType);
			if(msg != null) {
				msg.setAlertType(alertType);
			}
			sendAsyn(msg,range);
		} catch(BfpException e){
			// Keeps BfpException as is and wraps any other failure.
			throw e;
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 拉回即时消息
	 * @param mail
	 * @param range
	 * @return IMessage
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private static IMessage pullBackInstantMessage(WfBizMailVO mail, PushRange range) throws BfpException {
		try {
			// The engine builds a pull-back message for the mail, which is then sent like a normal
			// instant message under the given range.
			IMessage msg = MessageEngineFactory.getInstantMessageEngine().pullBackMessage(mail);
			sendAsyn(msg,range);
			return msg;
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 发送即时消息
	 * @param sender 发送人
	 * @param receivers 接收人
	 * @param subject 主题，调度生成
	 * @param title 标题，业务相关
	 * @param content 业务模板，业务相关
	 * @param action 事件，业务相关
	 * @param data 实体对象
	 * @return IMessage
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	public static IMessage sendInstantMessage(UserVO sender, List<UserVO> receivers, String subject,
			String title, String content, String action, Map data) throws BfpException {
		try {
			// Sent without a range, so only the engine's isEnable decides whether the channel
			// sends; push is still attempted.
			IMessage msg = MessageEngineFactory.getInstantMessageEngine().createMessage(sender, receivers, subject, title, content, action, data);
			sendAsyn(msg);
			return msg;
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 发送内部邮件
	 * @param sender
	 * @param receivers
	 * @param subject
	 * @param content
	 * @param attachments 附件
	 * @throws BfpException
	 */
	public static void sendInsideMail(UserVO sender, List receivers,
			String subject, String content, Collection<AttachmentVO> attachments)
			throws BfpException {
		try {
			InsideMailEngine engine = MessageEngineFactory.getInsideMailEngine();
			// Without an inside-mail engine the list is null and sendAsyn returns without sending.
			List<IMessage> msgs = engine == null ? null: engine.createMessages(sender, receivers, subject, content, attachments);
			sendAsyn(msgs);
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 发送邮件
	 * @param sender
	 * @param toEmail
	 * @param subject
	 * @param content
	 * @throws BfpException
	 */
	public static void sendEmail(String sender, String toEmail, 
			String subject, String content) throws BfpException {
		try {
			//TODO 假如邮件没有开启，则不要创建Bean
			EmailEngine engine = MessageEngineFactory.getEmailEngine();
			// A null engine gives a null message, and the single-message sendAsyn then finds no
			// engine.
			IMessage msg = engine == null ? null : engine.createMessage(sender, toEmail, subject, content, null);
			sendAsyn(msg);
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}

	/**
	 * 发送短信
	 * @param content 短信内容
	 * @param phone 号码
	 * @throws BfpException
	 */
	public static void sendSms(String content,String phone) throws BfpException{
		try {
			ISmsEngine engine = MessageEngineFactory.getSmsEngine();
			// Same null-engine handling as sendEmail.
			IMessage msg = engine == null ? null : engine.createMessage(content,phone);
			sendAsyn(msg);
		}catch(BfpException e){
			throw e;
		}catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	public static void sendWxOpenMessage(UserVO sender, String touser,String taskName,String 
			taskCode,String content) throws BfpException {
		try {
			WeixinOpenEngine engine = MessageEngineFactory.getWeixinOpenEngine();
			// The engine is used without a null check; a failure is wrapped in BfpException.
			IMessage msg = engine.createTemplateMessage(sender,touser,taskName,taskCode, content,null);
			sendAsyn(msg);
		}catch(BfpException e){
			throw e;
		}catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	public static void sendWxOpenMessage(UserVO sender, UserVO user,String taskName,String 
			taskCode,String content,String url) throws BfpException {
		try {
			WeixinOpenEngine engine = MessageEngineFactory.getWeixinOpenEngine();
			// Overload that addresses a UserVO and carries a URL; otherwise identical to the
			// string-recipient form.
			IMessage msg = engine.createTemplateMessage(sender,user,taskName,taskCode,content,url);
			sendAsyn(msg);
		}catch(BfpException e){
			throw e;
		}catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 拉回钉钉消息
	 * @param mail
	 * @param range
	 * @throws BfpException
	 */
	private static void pullBackDingtalkMessage(WfBizMailVO mail, PushRange range) throws BfpException {
		try {
			// The pull-back is done directly on the engine, and only when checkRange allows
			// DingTalk for this range.
			if(checkRange(MessageEngineFactory.getDingtalkEngine(),range))
				MessageEngineFactory.getDingtalkEngine().pullBackMessage(mail);
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	
	/*
	 * ESB
	 */
	
	public static boolean isSyncOrg(){
		// The ESB helpers all delegate to the WSClient instance obtained with a null argument.
		return WSClient.instance(null).isSyncOrg();
	}
	
	public static boolean isSyncProject(){
		// Project sync uses the generic isSync check with the type name "Project".
		return WSClient.instance(null).isSync("Project");
	}
	
	public static boolean isSyncStaff(){
		return WSClient.instance(null).isSyncStaff();
	}
	
	public static String getEsbOaHost(){
		return WSClient.instance(null).getEsbOaHost();
	}
	
	public static Map getFtp(){
		return WSClient.instance(null).getEsbFtp();
	}
	
	public static boolean useThridPartWf(IBfpValueObject vo){
		// Decides from the value object whether the workflow runs through the ESB.
		return WSClient.instance(null).isSync(vo);
	}
	
	public static R sendWorkflow(IBfpValueObject vo){
		return WSClient.instance(null).sendWorkflow(vo);
	}
}
