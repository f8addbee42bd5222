/*
 * Keeps a process-wide registry that maps each logged-in OnLineUser to its HttpSession.
 * putOnLineUser first validates the user in a transaction and checks the licensed limit on
 * concurrent non-admin users, then drops that user's earlier entries for the same session. It next
 * applies the configured session timeout, marks the session with an attribute named by the user
 * oid, and stores the pair. getOnLineUsers and getCurrentOnLineUser prune entries whose session is
 * null, lacks that attribute or throws on access. The other methods look users up by oid, by
 * add-info values or by session id, and remove entries.
 */
package org.evlaren.web.action.console;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * 系统中登录用户
 */
public class OnLineUserMap {
	/**
	 * Lazily created singleton; creation is synchronized.
	 */
	private static OnLineUserMap _singletonInstance = null;
	/**
	 * Key is the logged-in user record and value is the session it logged in with; one user oid
	 * can appear under several keys, one per session.
	 */
	private Map<OnLineUser,HttpSession> onLineUserMap = null;
	private OnLineUserMap() {
		onLineUserMap = new ConcurrentPutHashMap();
	}
	public static synchronized OnLineUserMap _singleton() {
		if (_singletonInstance == null) {
			_singletonInstance = new OnLineUserMap();
		}
		return _singletonInstance;
	}

	public void checkUserValid(UserVO user) throws BfpException {
		// A null user or a user without an oid returns without any validation or license check.
		if(user == null || user.getOid() == null){
			return ;
		}
		// The domain check runs in its own transaction: commit on success, rollback and rethrow on
		// any failure, and release in every case.
		TransactionManager tm = TransactionManager.start();
		try {
			UserDomain domain = (UserDomain) BeanFactoryUtil._singleton().getBean("userDomain");
			domain.checkUserValid(user);
			tm.commit();
		} catch (Exception e) {
			tm.rollback();
			throw e;
		} finally {
			tm.release();
		}
		if(!user.isAdmin()){
			LicenseInfo li = new LicenseManager().checkLicense();
			int userNumber = li.getUserNumber();
			int online = li.getOnline();
			int num = this.getOnLineNormalUsersNumber();
			// The limit applies only when the license's online flag is 1 and its user number is
			// below 999999. The count is taken before the new user is stored, so with a limit of
			// 10 a login with 10 normal users online passes (10 > 10 is false), and the next one,
			// seeing 11, throws a BfpException.
			if(online == 1 && userNumber < 999999 && num > userNumber){
				throw new BfpException("\u5e76\u53d1\u7528\u6237\u6570\u5df2\u8fbelicense\u6388\u6743\u4e0a\u9650\uff01\u8bf7\u7a0d\u540e\u767b\u5f55\u6216\u8054\u7cfb\u7ba1\u7406\u5458");
			}
		}

	}

	/**
	 * 加入用户信息
	 * @param onLineUser
	 * @throws BfpException
	 */
	public void putOnLineUser(OnLineUser onLineUser,HttpSession session) throws BfpException {
		if(onLineUser == null || onLineUser.getUserVO() == null || session == null){
			return ;
		}
		checkUserValid(onLineUser.getUserVO());
		// 移除该用户在同一会话中已有的登录记录
		Set<OnLineUser> users = this.getLoginUsers(onLineUser.getUserVO().getOid());
		if(users != null && users.size() > 0){
			// Entries are removed from the map while iterating the separate set built by
			// getLoginUsers, not the map's own key set.
			for(OnLineUser ou : users){
				HttpSession os = onLineUserMap.get(ou);
				if(session.equals(os)){
					this.onLineUserMap.remove(ou);
				}
			}
		}
		
		//设置最大过期时间
		String t = SystemParametersUtil.getInstance().getValue("maxOnlineTime");
		Integer maxOnlineTime = null;
		try{
			// The "maxOnlineTime" parameter is in minutes; "30" gives a 1800-second inactivity
			// timeout. A missing or non-numeric value leaves the session's current timeout
			// unchanged.
			maxOnlineTime = t == null ? null : Integer.valueOf(Integer.parseInt(t));
		}catch(NumberFormatException e){
		}
		if(maxOnlineTime != null){
			session.setMaxInactiveInterval(maxOnlineTime.intValue()*60);
		}
		// This attribute is the marker the pruning scans check; once it is removed from the
		// session, the next scan drops the entry and invalidates the session.
		session.setAttribute(onLineUser.getUserVO().getOid(), "true");
		onLineUserMap.put(onLineUser,session);
	}
	/**
	 * 根据用户Id获得在线用户信息
	 * @param userOid
	 * @return
	 */
	public Set<OnLineUser> getLoginUsers(String userOid){
		// A null oid returns null rather than an empty set; keys whose UserVO is null are skipped.
		if(userOid != null){
			Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
			Set<OnLineUser> users = new HashSet<OnLineUser>();
			while(it != null && it.hasNext()){
				OnLineUser onLineUser = it.next();
				if(onLineUser.getUserVO()!=null 
						&& onLineUser.getUserVO().getOid().equals(userOid)){
					users.add(onLineUser);
				}
			}
			return users;
		}
		return null;
	}
	/**
	 * 当前在线用户
	 * @return
	 */
	public List getOnLineUsers() {
		Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
		while(it != null && it.hasNext()){
			OnLineUser onLineUser = it.next();
			HttpSession session = onLineUserMap.get(onLineUser);
			try{
				if(session == null){
					it.remove();
					continue;
				}
				// An entry whose session no longer carries the oid marker is removed and its
				// session invalidated; any exception, such as reading an already invalidated
				// session, also removes the entry.
				if(session.getAttribute(onLineUser.getUserVO().getOid()) == null){
					it.remove();
					session.invalidate();
				}
			}catch(Exception e){
				it.remove();
				e.printStackTrace();
			}
			
		}
		// Returns a new list of the keys left after pruning, so callers can iterate it without
		// touching the map.
		return new ArrayList(onLineUserMap.keySet());
	}
	
	/**
	 * 当前在线普通用户数（去掉管理用户）
	 * @return
	 */
	public int getOnLineNormalUsersNumber(){
		List<OnLineUser> users = getOnLineUsers();
		int num = 0;
		for(int i=0; i<users.size(); i++){
			if(!users.get(i).getUserVO().isAdmin())
				num++;
		};
		return num;
	}
	
	/**
	 * 获得当前用户信息。
	 */
	public OnLineUser getCurrentOnLineUser(HttpSession curSession) {
		Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
		while(it != null && it.hasNext()){
			OnLineUser onLineUser = it.next();
			HttpSession session = onLineUserMap.get(onLineUser);
			try{
				if(session == null){
					it.remove();
					continue;
				}
				if(session.getAttribute(onLineUser.getUserVO().getOid()) == null){
					it.remove();
					session.invalidate();
					continue;
				}
				// The scan stops at the first live entry bound to the given session, so entries
				// after it are not pruned on this call.
				if(!session.equals(curSession)){
					continue;
				}
				return onLineUser;
				
			}catch(Exception e){
				it.remove();
				e.printStackTrace();
			}
			
		}
		return null;
	}

	/**
	 * 增加判断统一流程主页重复登录的情况
	 * @param userCode
	 * @param maskNo
	 * @return
	 */
	public OnLineUser isUserhadLogin(String userCode,String maskNo){
		if(userCode == null || maskNo == null){
			return null;
		}
		Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
		String eaiUser = null;
		String eaimaskNo = null;
		while(it != null && it.hasNext()){
			OnLineUser onLineUser = it.next();
			eaiUser = onLineUser.getUserVO()!= null && onLineUser.getUserVO().getAddInfo("eaiUserNo") != null ? (String)onLineUser.getUserVO().getAddInfo("eaiUserNo") : null;
			eaimaskNo = onLineUser.getUserVO()!= null && onLineUser.getUserVO().getAddInfo("maskNo") != null ? (String)onLineUser.getUserVO().getAddInfo("maskNo") : null;
			// Both the "eaiUserNo" and "maskNo" add-info values must be present and equal the
			// arguments after trimming.
			if(eaiUser != null && eaimaskNo != null && eaiUser.trim().equals(userCode.trim()) && eaimaskNo.trim().equals(maskNo.trim())){
				return onLineUser;
			}
		}
		return null;
	}

	/**
	 * 判断CAS用户是否已登录
	 * @param userCode
	 * @return
	 */
	public OnLineUser isCasUserhadLogin(String userCode){
		if(userCode == null){
			return null;
		}
		Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
		String casUser = null;
		while(it != null && it.hasNext()){
			OnLineUser onLineUser = it.next();
			casUser = onLineUser.getUserVO()!= null && onLineUser.getUserVO().getAddInfo("casUserNo") != null ? (String)onLineUser.getUserVO().getAddInfo("casUserNo") : null;
			if(casUser != null && casUser.trim().equals(userCode.trim())){
				UserVO bUserVO = ServiceContext._singleton().getUser(onLineUser.getLogInNo());
				// If ServiceContext has no user for this entry's login number, the entry is
				// removed and null is returned, so the caller treats the CAS user as not logged
				// in.
				if(bUserVO == null){
					it.remove();
					return null;
				}else{
					return onLineUser;
				}
			}
		}
		return null;
	}

	/**
	 * 根据sessionId删除用户信息
	 * @param sessionId
	 */
	public void removeBySessionId(String sessionId) {
		Iterator<OnLineUser> it = onLineUserMap.keySet().iterator();
		while(it != null && it.hasNext()){
			OnLineUser onLineUser = it.next();
			HttpSession session = onLineUserMap.get(onLineUser);
			try{
				// Entries with a null session are removed along with those whose session id
				// matches, and an entry whose session throws on getId is removed as well.
				if(session != null && !session.getId().equals(sessionId))
					continue;
				it.remove();
			}catch(Exception e){
				it.remove();
				e.printStackTrace();
			}
		}
	}
}
