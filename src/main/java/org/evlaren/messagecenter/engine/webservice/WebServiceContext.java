/*
 * Keeps an application-wide map of web-service sessions and per-request values behind a lazily
 * created singleton. Each session is a plain map stored under SESSIONKEY and keyed by a random
 * UUID, and that UUID is also put on the current request as the "sessionID" attribute, where
 * checkSession and getSession read it back. Request-bound helpers reach the HttpServletRequest
 * through ServiceContext, so the request must have been set there first. A SessionListener started
 * by the constructor sweeps the sessions every two minutes.
 */
package org.evlaren.messagecenter.engine.webservice;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MActivity;

public class WebServiceContext {
	/**
	 * Context
	 */
	private static WebServiceContext context = null;
	
	public static final String USERKEY = "WS_UserInfo";
	
	public static final String  SESSIONKEY  = "WS_Session";
	
	protected WebServiceContext() {
		// The field initializer for application has already run when the constructor body
		// executes, so the map exists here. The session map must be in place before the listener's
		// first sweep reads it.
		application.put(SESSIONKEY, new ConcurrentPutHashMap());
		
		(new SessionListener()).start();
	}
	
	/**
	 * 返回WebServiceContext单例
	 * 
	 * @return WebServiceContext
	 */
	public static synchronized WebServiceContext instance() {
		// Synchronized, so concurrent first calls build only one instance. A listener running on
		// another thread also waits on this lock in its own call to instance() until context is
		// assigned.
		if (context != null)
			return context;
		else
			context = new WebServiceContext();
		return context;
	}

	public String getSessionID() { 
		return getRequest() == null ? null : (String) getRequest().getAttribute("sessionID");
	}
	
	public void setSessionID(String sessionID) {
		getRequest().setAttribute("sessionID", sessionID);
	}
	
	private ConcurrentPutHashMap application = new ConcurrentPutHashMap();
	public Map getApplication() {
		return application;
	}
	
	/**
	 * Requires createTime, activeTime and overTime to be Long values, as createSession stores
	 * them. Idle time counts from the later of activeTime and createTime, and an overTime of zero
	 * or less never expires. Example: createTime 1000, activeTime 0, overTime 3600000 and now
	 * 3601001 give 3600001 ms idle, which is over the limit, so the result is true.
	 */
	public boolean isOvertime(Map session) {
		long createTime = (Long) session.get("createTime");
		long activeTime = (Long) session.get("activeTime");
		long overTime = (Long) session.get("overTime"); //设置了过期时间
		activeTime = activeTime >= createTime ? activeTime : createTime;
		
		if (overTime > 0 && (System.currentTimeMillis() - activeTime) > overTime) {
			return true;
		}
		return false;
	}
	
	/** 
	 * 检查Session 
	 * 
	 * @return
	 */
	public boolean checkSession() {
		// True only for a non-empty ID that is present, maps to a Map and is not overtime. Expired
		// entries are left in place for the listener to remove.
		String sessionID =  getSessionID();
		if (!StringUtils.isEmpty(sessionID) && getSessionMap().containsKey(sessionID)) {
			Object o = getSessionMap().get(sessionID);
			if (o == null || !(o instanceof Map) || isOvertime((Map) o)) {
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	public boolean checkSession(String sessionID) {
		if (!StringUtils.isEmpty(sessionID) && getSessionMap().containsKey(sessionID)) {
			Object o = getSessionMap().get(sessionID);
			if (o == null || !(o instanceof Map) || isOvertime((Map) o)) {
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	/** 
	 * 返回session map. 
	 * 
	 * @return
	 */
	private Map getSessionMap() {
		return (Map) get(SESSIONKEY);
	}
	
	public Map getSession() {
		String sessionID =  getSessionID();
		if (checkSession()) {
			return (Map) getSessionMap().get(sessionID);
		}
		
		return null;
	}
	
	public Map getSession(String sessionID) {
		
		if (checkSession(sessionID)) {
			return (Map) getSessionMap().get(sessionID);
		}
		
		return null;
	}
	
	public void removeSession() {
		String sessionID =  getSessionID();
		if (checkSession()) {
			getSessionMap().remove(sessionID);
		}
	}
	
	public Map createSession() {
		// getMaxInactiveInterval is in seconds, so 1800 becomes 1800000 ms. With no request the
		// limit is 3600000 ms.
		long overTime = getRequest() == null ? 3600 * 1000 : //默认1个小时失效
						getRequest().getSession().getMaxInactiveInterval() * 1000;
		
		return createSession(overTime);
	}
	
	public Map createSession(long overTime) {
		// Stores the new session and binds its ID to the current request, so this needs a non-null
		// request. Later checkSession() calls in the same request then find the session.
		String sessionID =  UUID.randomUUID().toString();
		
		ConcurrentPutHashMap session = new ConcurrentPutHashMap();
		session.put("id", sessionID);
		
		long t = System.currentTimeMillis();
		session.put("createTime", t);  //创建时间
		session.put("activeTime", t);  //最后一次活动的时间
		session.put("overTime", overTime); //设置了过期时间
		getSessionMap().put(sessionID, session);
		
		setSessionID(sessionID);
		
		return session;
	}
	
	public boolean check(String key) {
		// False for a null key, an absent key or a key mapped to null.
		if (key == null || !application.containsKey(key) || application.get(key) == null) return false;
		
		return true;
	}
	
	public void put(String key, Object value) {
		application.put(key, value);
	}
	
	public Object get(String key) {
		return  application.get(key);
	}
	
	public void remove(String key) {
		application.remove(key);
	}
	
	public HttpServletRequest getRequest() {
		return ServiceContext._singleton().getRequest();
	}
	
	public void setActivity(MActivity activity) {
		getRequest().setAttribute("ws_activity", activity);
	}
	
	public MActivity getActivity() {
		return (MActivity) getRequest().getAttribute("ws_activity"); 
	}
	public ServiceInvoker getServiceInvoker() {
		// 根据登录号获取UserVO
		ServiceInvoker serviceInvoker = (ServiceInvoker) getRequest().getAttribute("ws_ServiceInvoker"); 
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (serviceInvoker == null ||
			(logInNo != null && !logInNo.equals(serviceInvoker.getLogInNo()))) {
			serviceInvoker = new ServiceInvoker();
			serviceInvoker.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
			serviceInvoker.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
			serviceInvoker.setLogInNo(logInNo);
			serviceInvoker.setUserVO(ServiceContext._singleton().getUser(logInNo));
			serviceInvoker.setCompany(ServiceContext._singleton().getCompany(logInNo));
			getRequest().setAttribute("ws_ServiceInvoker", serviceInvoker);
		}
		return serviceInvoker;
	}
	
	/**
	 * 返回所有的Menu项
	 * @return
	 */
	public List getAllMenus() {
		return (List) get("serviceMenu");	
	}
	
	/** 
	 * 返回所有的OrgUnit<br> 
	 *  
	 * @return
	 */
	public List getAllOrgUnit() {
		return (List) get("serviceOrgUnit");
	}
	
	/** 
	 * 返回当前调用的服务 
	 */
	public String getCurrentService() {
		return (String) getRequest().getAttribute("WS_CurrentService");
	}
	
	public void setCurrentService(String service) {
		getRequest().setAttribute("WS_CurrentService", service);
	}
	
	/**
	 * session listener.
	 */
	private class SessionListener implements Runnable {

		/**
		 * Starts true so that the first start() call launches the sweep. start() checks and clears
		 * the flag under the lock, so only one thread is launched per listener.
		 */
		private boolean stop = true;
		private int step = 120 * 1000; //单位:毫秒
		
		public void stop() {
			stop = true;
		}
		
		public boolean isStop() {
			return stop;
		}
		
		/** 启动 */
		public void start() {
			synchronized(this) {
				if (isStop()) {
					stop = false;
					ThreadUtils.execute(this);
				}
			}
		}
		
		@SuppressWarnings("rawtypes")
		@Override
		public void run() {
			// Each pass sleeps step ms (two minutes) after sweeping. An interrupt during the sleep
			// sets stop, which ends the loop.
			while(!isStop() && !Thread.interrupted()) {
				Map sessionMap = WebServiceContext.instance().getSessionMap();
				if ((sessionMap == null)) {
					continue;
				}
				
				Iterator<Map.Entry<String, Map>> it = sessionMap.entrySet().iterator();
				while(it.hasNext()) {
					Map.Entry<String, Map> entry = it.next();
					Map session = entry.getValue();
					// Expired sessions are cleared and then removed through the iterator, so the
					// entry set is only changed through the iteration.
					if (isOvertime(session)) {
						session.clear();
						it.remove();
						continue;
					}
					
					/*
					 * 缓存VO
					 */
					Map vos = (Map) session.get("valueObjects");
					if (vos != null) {
						Iterator it1 = vos.entrySet().iterator();
						while (it1.hasNext()) {
							Map.Entry e = (Map.Entry) it1.next();
							IBfpValueObject vo = (IBfpValueObject) e.getValue();
							// The "_c_t" add-info holds the cache time in ms. Entries older than
							// 1800000 ms (30 minutes) are removed, while a time of zero or less
							// keeps the entry.
							long cache_time = NumberUtils.getLong(vo.getAddInfo("_c_t"));
							// 实体在缓存序列中超过半小时,删除实体,释放空间
							if (cache_time > 0 && (System.currentTimeMillis() - cache_time) > 30 * 60 * 1000) {
								it1.remove();
							}
						}
					}
				}
						
				try {
					Thread.sleep(step);
				} catch (InterruptedException e) {
					stop();
				}
				
			}
		}
	}
}
