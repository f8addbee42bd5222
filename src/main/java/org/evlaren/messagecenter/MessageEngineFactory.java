/*
 * Hands out the message-center engines and picks the login auth engine. Instant mail, email,
 * enterprise WeChat and WeChat-app engines come from their own static accessors, and the
 * inside-mail engine is built new on each call. The SMS, outside, finance, customer, WeChat and
 * DingTalk engines are fetched by bean name on first use and kept in the static fields below. A
 * failed lookup leaves the field null, so the next call tries again. getAuthEngine maps a state
 * code onto these getters and throws unless it gets an enabled engine.
 */
package org.evlaren.messagecenter;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.AuthEngine;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.customer.CustomerEngine;
import org.evlaren.messagecenter.engine.dingtalk.DingtalkEngine;
import org.evlaren.messagecenter.engine.email.EmailEngine;
import org.evlaren.messagecenter.engine.finance.FinanceEngine;
import org.evlaren.messagecenter.engine.insidemail.InsideMailEngine;
import org.evlaren.messagecenter.engine.instant.InstantMessageEngine;
import org.evlaren.messagecenter.engine.outside.OutsideEngine;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.weixin.WechatEngine;
import org.evlaren.messagecenter.engine.weixin.WeixinEngine;
import org.evlaren.messagecenter.engine.weixin.WeixinOpenEngine;

/**
 * 消息引擎 工厂类
 * 
 */
public class MessageEngineFactory {
	
	/**
	 * Filled on the first getSmsEngine call and reused after that; the other static engine fields
	 * below work the same way.
	 */
	private static ISmsEngine smsEngine = null;
	
	private static OutsideEngine outsideEngine = null;
	
	private static FinanceEngine financeEngine = null;
	
	private static CustomerEngine customerEngine = null;
	
	private static WeixinEngine weixinEngine = null;
	
	private static DingtalkEngine dingtalkEngine = null;
	
	private MessageEngineFactory() {}
	
	/**
	 * 获取即时消息引擎
	 * @return
	 */
	public static InstantMessageEngine getInstantMessageEngine(){
		return InstantMessageEngine.getInstance();
	}

	/**
	 * 获取内部邮件引擎
	 * @return
	 */
	public static InsideMailEngine getInsideMailEngine(){
		// Unlike the other getters, this gives a fresh engine on every call and keeps no instance.
		return new InsideMailEngine();
	}
	
	/**
	 * 获取电子邮件引擎
	 * @return
	 */
	public static EmailEngine getEmailEngine(){
		return EmailEngine.getInstance();
	}
	
	/**
	 * 获取短信引擎
	 * @return
	 */
	public static ISmsEngine getSmsEngine() {
		if(smsEngine == null) {
			// In proxy mode the "smsEngine" bean is tried first. If the lookup throws or yields
			// null, the default device engine is used instead, so neither branch leaves smsEngine
			// null.
			if(MessageCenter.isSmsEnginProxy()) {
				try{
					smsEngine = (ISmsEngine) BeanFactoryUtil._singleton().getBean("smsEngine");
				} catch(Exception e) {
					e.printStackTrace();
				}
				if(smsEngine == null) {
					System.err.println("短信引擎代理模式实例化失败！启用缺省引擎（设备模式）");
					smsEngine = new DefaultSmsEngine();
				}
			} else {
				smsEngine = new DefaultSmsEngine();
			}
		}
		return smsEngine;
	}
	
	/**
	 * 获取外部引擎
	 * @return
	 */
	public static OutsideEngine getOutsideEngine() {
		if(outsideEngine == null) {
			try{
				// An exception here is printed and swallowed, so the method returns null and a
				// later call repeats the lookup.
				outsideEngine = (OutsideEngine) BeanFactoryUtil._singleton().getBean("outsideEngine");
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return outsideEngine;
	}
	
	/**
	 * 获取财务引擎
	 * @return
	 */
	public static FinanceEngine getFinanceEngine() {
		if(financeEngine == null){
			try{
				financeEngine = (FinanceEngine)BeanFactoryUtil._singleton().getBean("financeEngine"); 
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return financeEngine;
	}
	
	/**
	 * 客户引擎
	 * @return
	 */
	public static CustomerEngine getCustomerEngine() {
		if(customerEngine == null){
			try {
				customerEngine = (CustomerEngine) BeanFactoryUtil._singleton().getBean("customerEngine");
			} catch (Exception e) {
				// Only the exception message goes to standard output, with no stack trace; the
				// engine stays null.
				System.out.println("MessageEngineFactory 的getCustomerEngine异常:"+e.getMessage());
			}
		}
		return customerEngine;
	}
	
	/**
	 * 微信引擎
	 * @return
	 */
	public static WeixinEngine getWeixinEngine(){
		if(weixinEngine == null){
			try{
				weixinEngine = (WeixinEngine) BeanFactoryUtil._singleton().getBean("weixinEngine");
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return weixinEngine;
	}
	
	/**
	 * 企业微信引擎
	 * @return
	 */
	public static WechatEngine getWechatEngine() {
		return WechatEngine.instance();
	}
	
	/**
	 * 微信应用引擎
	 * @return
	 */
	public static WeixinOpenEngine getWeixinOpenEngine() {
		return WeixinOpenEngine.instance();
	}
	
	/**
	 * 钉钉引擎
	 * @return
	 */
	public static DingtalkEngine getDingtalkEngine(){
		if(dingtalkEngine == null){
			try {
				dingtalkEngine = (DingtalkEngine)BeanFactoryUtil._singleton().getBean("dingtalkEngine");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return dingtalkEngine;
	}

	/**
	 * 获取登录鉴权引擎
	 * @see 取值方式：wx（微信授权），dd（钉钉授权），ga（外部引擎认证），app（手机），其它（PC单点登录）
	 * @param state
	 * @return
	 * @throws BfpException 
	 */
	public static AuthEngine getAuthEngine(String state) throws BfpException{
		// Stays null when the "ga" branch finds no matching proxy, which ends in the exception
		// below.
		AuthEngine engine = null;
		if("wx".equals(state)){
			engine = MessageEngineFactory.getWeixinEngine();
		} else if("dd".equals(state)){
			// Returned at once, so the null and isEnable checks below are not applied to the
			// DingTalk engine.
			return MessageEngineFactory.getDingtalkEngine();
		} else if("ga".equals(state)){
			OutsideEngine oe = MessageEngineFactory.getOutsideEngine();
			// The outside engine is used only when its proxy's runtime class has exactly this
			// name; the proxy is then cast to AuthEngine.
			if(oe != null && "org.evlaren.messagecenter.engine.guoan.Engine".equals(oe.proxy().getClass().getName())){
				engine = (AuthEngine) oe.proxy();
			}
		} else if("app".equals(state)){	//-- 旧的CGI认证
			engine = CGI.getEngine();
		} else {
			engine = CGI.getSSOEngine();
		}
		
		// A missing or disabled engine throws a BfpException with code "auth_engine", for example
		// when state is "wx" and the WeChat bean lookup failed.
		if(engine != null && engine.isEnable()){
			return engine;
		}
		
		BfpException e = new BfpException("授权码登录未启用，请联系管理员");
		e.setCode("auth_engine");
		throw e;
	}
}
