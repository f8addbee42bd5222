/*
 * Serves the screens that assign roles to users, in one of two modes chosen by the
 * "dimensionality" value kept in the activity context. In "User_Role" mode one participant's
 * assignment with its role set is edited and saved by confirm. In the other mode one role's
 * assignments across users are edited and saved by confirm1. Candidate participants, roles and
 * users are loaded through query schemes limited to the companies from setUpCompanyList, and are
 * cached in the context under "<class code>TypeValueList", "allRole" and "allUser". The list
 * actions ("rolelist", "userlist") load the current assignment into the context, and the confirm
 * actions then read that state, so a list action must run before a confirm.
 */
package org.evlaren.system.permission.main;

import com.opensymphony.webwork.ServletActionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.permission.vo.PermissionAuthorizeTypeCon;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.SimpleProcessMain;

/**
 * <p>
 * 说明：
 *  权限分配维护Main
 * </p>
 */
public class PermissionAuthorizeMntMain extends SimpleProcessMain implements IPermissionAuthorizeMntMain {

	/**
	 * Created on first use by getBfpQueryMain and shared by every query-building method; each of
	 * them sets its own scheme as current before it queries.
	 */
	private IBfpQueryMain queryMain = null;
	
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * Applies the comma-separated "selected" tokens, each starting "roleOid|", to the current
	 * assignment in the context. Unselected roles are dropped, except an admin role held by an
	 * admin user. Newly selected roles are added. The assignment is then saved through the "save"
	 * service, and the cached lists are resynced. Example: with selected "r1|a,r2|b" and current
	 * roles {r2, r3}, r3 is removed, r1 is added and r2 is kept. An empty selection marks an
	 * assignment that is already stored (non-null oid) with status 3.
	 */
	public void confirm() throws BfpException {
		//获取
		String selected = ServletActionContext.getRequest().getParameter("selected");
		// args stays null when the parameter is missing or empty; later steps test for that case.
		String[] args = null;
		if(selected != null && !"".equals(selected))
			args = StringUtils.split(selected,",");
		else if(getCurrentPermissionAuthorizeVO().getOid() != null)
			getCurrentPermissionAuthorizeVO().setOprStatus((short)3);
		if(args != null && args.length>0) {
			//找出需要删除的role
			if(getCurrentPermissionAuthorizeVO().getRoles() != null && getCurrentPermissionAuthorizeVO().getRoles().size()>0) {
				// Roles to drop are gathered first and removed after the loop, because removing
				// them from the set while its iterator is open would fail on a fail-fast set such
				// as HashSet.
				Iterator it = getCurrentPermissionAuthorizeVO().getRoles().iterator();
				List tmp = new ArrayList();
				while(it.hasNext()) {
					RoleVO roleVO = (RoleVO)it.next();
					// The flag is true only when the participant is an admin UserVO and this role
					// is an admin role; such a role is kept even if it is not selected.
					boolean isAdmin = false;
					if(getCurrentPermissionAuthorizeVO().getAuthorizable() instanceof UserVO)
						isAdmin =
							((UserVO)getCurrentPermissionAuthorizeVO().getAuthorizable()).isAdmin()
								&& roleVO.isAdmin();
					//在args中查找，看是否存在roleOid
					boolean find = false;
					// Matches by the part of the token before '|', trimmed, against the trimmed
					// role oid, and stops at the first hit.
					for(int j=0;j<args.length && !find;j++) {
						if(tokenOid(args[j]).equals(roleVO.getOid().trim())) {find = true;}
					}
					//如果没找到，说明现在该权限分配里的角色已经不包含该角色了，将该角色加入到临时list中，在循环结束后删除
					//但是当参与者对象为管理员时，不能清除系统管理员的角色
					if(!find && !isAdmin) {
						tmp.add(roleVO);
					}
				}
				//删除不再被权限分配包含的角色
				if(tmp != null && tmp.size()>0) {
					Iterator it1 = tmp.iterator();
					while(it1.hasNext()) {
						RoleVO roleVO = (RoleVO)it1.next();
						getCurrentPermissionAuthorizeVO().getRoles().remove(roleVO);
					}
				}
			}
			//找出新添加的角色
			if(getCurrentPermissionAuthorizeVO().getRoles() == null)
				getCurrentPermissionAuthorizeVO().setRoles(new HashSet());
			// Each selected token is looked for among the current roles; a token with no match is
			// resolved to a RoleVO and added.
			for(int i=0;i<args.length;i++) {
				Iterator it = getCurrentPermissionAuthorizeVO().getRoles()
					 == null?null:getCurrentPermissionAuthorizeVO().getRoles().iterator();
				boolean find = false;
				while(it.hasNext() && !find) {
					RoleVO roleVO = (RoleVO)it.next();
					if(tokenOid(args[i]).equals(roleVO.getOid().trim())) {find = true;break;}
				}
				if(!find) {
					// This line needs each token to contain '|'; the prefix is looked up in
					// getAllRoleList, which is the role list for the current user.
					RoleVO role = getRoleByOid(args[i].substring(0,args[i].indexOf("|")));
					getCurrentPermissionAuthorizeVO().getRoles().add(role);
				}
			}
		} else if(getCurrentPermissionAuthorizeVO().getOid() != null) {
			//将权限分配标志为删除
			getCurrentPermissionAuthorizeVO().setOprStatus((short)3);
		}
		//保存或者删除权限分配
		List paramList = new ArrayList();
		// The whole current assignment is sent as one IBfpValueObject-typed parameter to the
		// activity's "save" service.
		ServiceParam param = new ServiceParam();
		param.setParam(getCurrentPermissionAuthorizeVO());
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		// The status is read before the call, so the branch below follows the status that was sent
		// rather than whatever the returned object carries.
		short oprStatus = getCurrentPermissionAuthorizeVO().getOprStatus();
		PermissionAuthorizeVO permissionAuthorizeVO =
			(PermissionAuthorizeVO) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "save", paramList);
		//同步值对象列表
		if(oprStatus == 1 || oprStatus == 2) {
			// For a new (1) or changed (2) assignment, the cached entry with the same participant
			// oid is swapped for the saved object and marked 2. The context key comes from the
			// "auType" request parameter, so that parameter must be numeric here.
			List typeList = (List) getBfpActivityContext().get(
					PermissionAuthorizeTypeCon.getMClassCode(
							(short)Integer.parseInt(getAuType()))+"TypeValueList");
			for(int i=0;i<typeList.size();i++) {
				PermissionAuthorizeVO tmp = (PermissionAuthorizeVO)typeList.get(i);
				if(tmp.getAuthorizable().getOid().equals(permissionAuthorizeVO.getAuthorizable().getOid())) {
					permissionAuthorizeVO.setOprStatus((short)2);
					typeList.set(i, permissionAuthorizeVO);
					break;
				}
			}
			//将currentvo设置为当前的权限分配
			setCurrentPermissionAuthorizeVO(permissionAuthorizeVO);
		}
		//重新同步所有角色的状态
		Iterator iter = getCurrentPermissionAuthorizeVO().getRoles() == null
			|| getCurrentPermissionAuthorizeVO().getRoles().isEmpty()?null
					:getCurrentPermissionAuthorizeVO().getRoles().iterator();
		// Every role of the saved assignment is reset to status 0, so a later save does not treat
		// it as changed.
		while(iter != null && iter.hasNext()) {
			RoleVO authorizeVO = (RoleVO)iter.next();
			authorizeVO.setOprStatus((short)0);
		}
		// After a delete, the cached entry with the same trimmed oid is replaced by a fresh
		// assignment with status 1, no roles and the same participant and type. That entry becomes
		// current, so the participant stays listed and can be given roles again.
		if( getCurrentPermissionAuthorizeVO().getOprStatus() == 3)  {
			Iterator it = getAuthPermissionTypeValue(Short.parseShort(getAuType())).iterator();
			while(it.hasNext()) {
				PermissionAuthorizeVO paVO = (PermissionAuthorizeVO)it.next();
				if(paVO.getOid() != null && paVO.getOid().trim().equals(getCurrentPermissionAuthorizeVO().getOid().trim())) {
					//重新创建一个newInstance放入MAP中。
					PermissionAuthorizeVO authorizeVO = new PermissionAuthorizeVO();
					authorizeVO.setOprStatus((short)1);
					authorizeVO.setAuthorizable(getCurrentPermissionAuthorizeVO().getAuthorizable());
					authorizeVO.setRoles(new HashSet());
					authorizeVO.setType(getCurrentPermissionAuthorizeVO().getType());
					//删除原先的权限主体并加入一个新创建的newInstance
					getAuthPermissionTypeValue(Short.parseShort(getAuType())).remove(paVO);

					// The old entry was removed just before this, so the replacement goes to the
					// end of the list rather than to the old position.
					getAuthPermissionTypeValue(Short.parseShort(getAuType())).add(authorizeVO);
					setCurrentPermissionAuthorizeVO(authorizeVO);
					// The loop must end here: the list was changed under its iterator, and another
					// next() would fail on a fail-fast list such as ArrayList.
					break;
				}
			}
		}
		// The participant oid is handed back as init data so the page can reselect it; "true" is
		// the whole response body.
		addInitData("currentOid",getCurrentPermissionAuthorizeVO().getAuthorizable().getOid());
		write("true");
	}
	
	/**
	 * Role-centric save. The tokens are user oids (the prefix before '|'), "currentOid" is the
	 * role, and the context map keyed by role oid gives that role's assignment list. A selected
	 * user gains the role (status 2), an unselected one loses it (status 2), and an assignment
	 * left with no roles gets status 3. Example: role R, selected "u1|x,u3|y", list holding u1 {}
	 * and u2 {R}. Then u1 gains R, u2 loses R and becomes 3, and u3 gets a new assignment if u3 is
	 * a known user.
	 */
	public void confirm1() throws BfpException {//权限分配(添加)
		//获取
		String selected = ServletActionContext.getRequest().getParameter("selected");
		String[] args = null;
		if(selected != null && !"".equals(selected)){
			args = StringUtils.split(selected,",");
			for(int i=0;i<args.length;i++){
				// Each token must contain '|'; only its prefix is kept.
				args[i] = args[i].substring(0, args[i].indexOf("|"));
			}
		}
		//保存或者删除权限分配
		String currentOid = getParameter("currentOid");
		Map map = getCurrentPermissionAuthorizeVO1();
		List auths = map == null ? null : (List)map.get(currentOid);
		// When the context holds no list for this role, the method returns without writing any
		// response.
		if(auths == null)//如果auths为空则不做处理
			return;
		// argsSet holds the selected users not yet matched. Each existing assignment removes its
		// own user further down, so after the loop only newly selected users are left.
		Set argsSet = new HashSet();
		if(args != null && args.length>0)
			argsSet.addAll(Arrays.asList(args));
		for (Iterator it = auths.iterator();it.hasNext();) {
			PermissionAuthorizeVO authVO = (PermissionAuthorizeVO) it.next();
			// Every entry is stamped with class code "PermissionAuthorize" and reset to status 0,
			// so only the entries changed below carry a save status.
			MClass mclass = new MClass();
			mclass.setCode("PermissionAuthorize");
			authVO.setMClass(mclass);
			authVO.setOprStatus((short)0);
			if(args != null && args.length>0 && argsSet.contains(authVO.getAuthorizable().getOid())){
				boolean has = false;
				if(authVO.getRoles() != null && authVO.getRoles().size()>0){
					for (Iterator it1 = authVO.getRoles().iterator(); it1.hasNext();) {
						RoleVO role = (RoleVO) it1.next();
						// The role oid is compared without trimming here, unlike in confirm.
						if(role.getOid().equals(currentOid)){
							has = true;
							authVO.setOprStatus((short)0);
							break ;
						}
					}
				}
				if(!has){
					if(authVO.getRoles() == null)
						authVO.setRoles(new HashSet());
					// The added role is a bare RoleVO that carries only the oid.
					RoleVO r = new RoleVO();
					r.setOid(currentOid);
					authVO.getRoles().add(r);
					authVO.setOprStatus((short)2);
				}
			}else{
				//从authVO的roles中清除本role
				if(authVO.getRoles() != null && authVO.getRoles().size() > 0){
					for (Iterator it1 = authVO.getRoles().iterator(); it1.hasNext();) {
						RoleVO role = (RoleVO)it1.next();
						if(role.getOid().equals(currentOid)){
							it1.remove();
							authVO.setOprStatus((short)2);
							break;
						}
					}
				}
			}
			// Status 3 overrides any status 2 set above once the role set is empty.
			if(authVO.getRoles() == null || authVO.getRoles().size() == 0){//如果无任何权限分配，则删除此对象
				authVO.setOprStatus((short)3);
			}
			argsSet.remove(authVO.getAuthorizable().getOid());
		}
		//下面来处理argsSet中所有剩下的oids
		if(argsSet.size()>0){
			// Only selected oids that match, after trimming, a user from getAllUserList get a new
			// assignment. That list leaves out admin users when currentOid is an admin role, so
			// admin users cannot be added to an admin role this way.
			Set userOids = new HashSet();
			List allUsers = getAllUserList();
			if(allUsers != null) {
				for(Iterator itu = allUsers.iterator();itu.hasNext();) {
					UserVO user = (UserVO)itu.next();
					if(user.getOid() != null)
						userOids.add(user.getOid().trim());
				}
			}
			for(Iterator it1 = argsSet.iterator();it1.hasNext();){
				String userOid = (String)it1.next();
				if(userOid == null || !userOids.contains(userOid.trim()))
					continue;
				UserVO u = new UserVO();
				u.setOid(userOid);
				RoleVO r = new RoleVO();
				r.setOid(currentOid);
				MClass mclass = new MClass();
				mclass.setCode("PermissionAuthorize");
				// The lookup always uses type 1 and reads the type-1 list cached in the context;
				// when the service finds nothing stored, a new assignment with status 1 is built.
				PermissionAuthorizeVO authorizeVO = getSomeTypeByPrimaryKey((short)1, u);
				if(authorizeVO == null){//如果目前的auths中无PermissionAuthorizeVO,则创建
					authorizeVO = new PermissionAuthorizeVO();
					authorizeVO.setOprStatus((short)1);
					authorizeVO.setAuthorizable(u);
					authorizeVO.setType((short)1);
				}
				if(authorizeVO.getRoles() == null)
					authorizeVO.setRoles(new HashSet());
				authorizeVO.setMClass(mclass);
				authorizeVO.getRoles().add(r);
				// Even an assignment returned by the service is appended, so it is saved with the
				// rest of the list.
				auths.add(authorizeVO);
			}
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(auths);
		param.setParamType(List.class);
		paramList.add(param);
		// The list returned by "save" replaces the local list before the cleanup below.
		auths = (List)getServiceInvoker().servcieInvoker(getMActivity().getCode(), "save", paramList);//保存或者删除
		// Entries left with no roles are dropped through the iterator's own remove, which the list
		// allows during iteration. The remaining entries have each role reset to status 0.
		for(Iterator it1= auths.iterator();it1.hasNext();){
			PermissionAuthorizeVO authVO = (PermissionAuthorizeVO)it1.next();
			//简单处理,如果某个user下有没分配的权限,则将它删除
			if(authVO.getRoles() == null || authVO.getRoles().size() == 0)
				it1.remove();
			//重新同步所有角色的状态
			Iterator iter = authVO.getRoles() == null || authVO.getRoles().isEmpty() ?null
					:authVO.getRoles().iterator();
			while(iter != null && iter.hasNext()) {
				RoleVO authorizeVO = (RoleVO)iter.next();
				authorizeVO.setOprStatus((short)0);
			}
		}
		write("true");
	}

	/**
	 * Loads the participant list for "auType" (type 1 when the parameter is blank) and picks the
	 * current assignment. With no current assignment, an empty-string oid or no "currentOid", it
	 * uses the stored assignment of the first listed participant, always looked up as type 1.
	 * Otherwise it uses the entry whose participant oid matches "currentOid".
	 */
	public List getTypeValueList() throws BfpException {
		List typeValueList = null;
		if(getAuType() == null || "".equals(getAuType().trim()))
			typeValueList = getAuthPermissionTypeValue((short)1);
		else
			typeValueList = getAuthPermissionTypeValue(Short.parseShort(getAuType()));
		// Only an empty-string oid counts as unset here; a null oid goes to the else branch.
		if(getCurrentPermissionAuthorizeVO() == null || "".equals(getCurrentPermissionAuthorizeVO().getOid())
				|| getParameter("currentOid") == null || "".equals(getParameter("currentOid").trim())) {
			setCurrentPermissionAuthorizeVO( (typeValueList == null || typeValueList.size() <= 0) ?null
					:getSomeTypeByPrimaryKey((short)1
								, ((PermissionAuthorizeVO)typeValueList.get(0)).getAuthorizable()));
		} else {
			if(typeValueList != null && typeValueList.size()>0){
				Iterator it = typeValueList.iterator();
				while(it.hasNext()) {
					PermissionAuthorizeVO paVO = (PermissionAuthorizeVO)it.next();
					if(paVO.getAuthorizable().getOid().trim().equals(getParameter("currentOid").trim())) {
						// An entry whose "newInstance" flag is false has already been fetched and
						// is reused. Entries flagged true, or with no flag, are fetched through
						// the service with the request's auType.
						if(paVO.getAddInfo("newInstance") != null && !((Boolean)paVO.getAddInfo("newInstance")).booleanValue()) {
							setCurrentPermissionAuthorizeVO(paVO);
						} else {
							setCurrentPermissionAuthorizeVO(getSomeTypeByPrimaryKey(
									Short.parseShort(getAuType())
									, paVO.getAuthorizable()));
						}
						break;
					}
				}
			}
		}
		return typeValueList;
	}
	/**
	 * Role-centric counterpart of getTypeValueList that returns the role list rather than the
	 * participant list. It first loads the participant list, because getSomeTypeByPrimaryKey1
	 * reads that list from the context. The first role is used when nothing is selected; otherwise
	 * the role whose oid equals the trimmed "currentOid" is used.
	 */
	public List getTypeValueList1() throws BfpException {
		List typeValueList = null;
		if(getAuType() == null || "".equals(getAuType().trim()))
			typeValueList = getAuthPermissionTypeValue((short)1);
		else
			typeValueList = getAuthPermissionTypeValue(Short.parseShort(getAuType()));
		List roles = getAllRoleList1();
		if(getCurrentPermissionAuthorizeVO1() == null || getCurrentPermissionAuthorizeVO1().size() == 0
				|| getParameter("currentOid") == null || "".equals(getParameter("currentOid").trim())) {
			if(typeValueList != null && typeValueList.size()>0){
				if(roles != null && roles.size()>0){
					RoleVO r = (RoleVO)roles.get(0);
					Map m = getSomeTypeByPrimaryKey1((short)1, r);
					setCurrentPermissionAuthorizeVO1(m);
				}else
					setCurrentPermissionAuthorizeVO1(null);
			}else
				setCurrentPermissionAuthorizeVO1(null);
		} else {
			RoleVO role = null;
			if(roles != null){
				for (Iterator it0 = roles.iterator(); it0.hasNext();) {
					RoleVO r = (RoleVO) it0.next();
					if(r.getOid().equals(getParameter("currentOid").trim())){
						role = r;
						break ;
					}
				}
			}
			// When the participant list is null or empty, the map already in the context is left
			// as it is.
			if(typeValueList != null && typeValueList.size()>0){
				setCurrentPermissionAuthorizeVO1(getSomeTypeByPrimaryKey1(
						(short)1, role));
			}
		}
		return roles;
	}

	/**
	 * "initial" stores the dimensionality, defaulting to "User_Role", before delegating. "confirm"
	 * routes on that stored value. "permissionAuth" does nothing here, and "rolelist" and
	 * "userlist" only load context state for the page.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("permissionAuth".equals(action.getCode())) {
			
		} else if("rolelist".equals(action.getCode())) {//加载rolelist
			getTypeValueList();
		} else if("userlist".equals(action.getCode())){//加载userlist
			getTypeValueList1();
		} else if("initial".equals(action.getCode())) {
			String dimensionality = getParameter("dimensionality");
			dimensionality = StringUtils.isEmpty(dimensionality)?"User_Role":dimensionality;
			getBfpActivityContext().put("dimensionality", dimensionality);	
			super.execAction(action);
		}else if(action.getCode().equals("confirm")){
			// The mode is read from the context rather than the request. A non-default mode
			// therefore needs "initial" to have run earlier in the activity; without it, confirm
			// is used.
			String dimensionality = (String)getBfpActivityContext().get("dimensionality");
			dimensionality = StringUtils.isEmpty(dimensionality)?"User_Role":dimensionality;
			if("User_Role".equals(dimensionality))
				confirm();
			else
				confirm1();	
		}
		else
			super.execAction(action);
	}

	/**
	 * Four codes map to fixed result names; "confirm" gets "none" because confirm and confirm1
	 * write their own response.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("permissionAuth".equals(action.getCode())) {
			return "mainInitial";
		}if("rolelist".equals(action.getCode()))//加载rolelist
			return "rolelist";
		if("userlist".equals(action.getCode()))//加载userlist
			return "userlist";
		if ("confirm".equals(action.getCode())) {
			return "none";
		} 
		String rs = super.getExecActionResult(action);
		// The super result must not be null. "mainInitial" or "success" gets the mode appended,
		// for example "success" becomes "successUser_Role".
		if(rs.equals("mainInitial") || rs.equals("success")) {
			String dimensionality = (String)getBfpActivityContext().get("dimensionality");
			dimensionality = StringUtils.isEmpty(dimensionality)?"User_Role":dimensionality;
			rs += dimensionality;
		}
		return rs; 
	}

	/**
	 * <p>
	 * 说明：如果当前的context上下文中已经包含有指定类型的权限分配，则获取上下文的信息。
	 * 		否则，按照权限分配参与者生成权限分配，然后绑定到context上下文上。
	 * </p>
	 * @param type
	 * @return
	 * @throws BfpException
	 */
	private List getAuthPermissionTypeValue(short type) throws BfpException {
		// The list is cached per class code under "<code>TypeValueList"; an empty cached list is
		// treated like a missing one and triggers a new query.
		String mClassCode = PermissionAuthorizeTypeCon.getMClassCode(type);
		List typeValueList = (List) getBfpActivityContext().get(mClassCode+"TypeValueList");
		//如果context中无法获取值列表，则需要执行query，查询出来。
		//查询的步骤：第一，准备执行的参数；第二，将参数交给searchmain执行查询；第三，将查询结果存入到context中
		if(typeValueList == null || typeValueList.size() <= 0) {
			typeValueList = new ArrayList();
			MQueryScheme mQueryScheme = findQuerySchemeByClassCode(mClassCode);
			// Returns null when the class has no default scheme; getTypeValueList passes that null
			// on to its caller.
			if(mQueryScheme == null) return null;
			try {
				// The clone keeps the edits below off the scheme object returned by the service;
				// if cloning fails, that returned scheme is edited directly.
				mQueryScheme = (MQueryScheme) mQueryScheme.clone();
			} catch(CloneNotSupportedException e) {}
			//去掉公司条件，改用自定义的公司范围条件
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();
			while(it.hasNext()) {
				MQueryCondition cond = (MQueryCondition) it.next();
				if(cond.getMProperty().getCode().equals("company"))
					it.remove();
			}
			// The stock company condition was removed above, and this custom where clause limits
			// rows to the companies from setUpCompanyList, each oid quoted by the given
			// expression.
			String where = CollectionUtils.toString(setUpCompanyList(), "\"'\"+oid+\"'\"");
			where = " and UserVO.company.oid in ("+where+") ";
			mQueryScheme.setValue("customWhere", where);
			// Rows are sorted by company structure id, then department structure id, then admin
			// flag descending, then code. Two shown company-name columns are added.
			List mOrderByList = new ArrayList();
			String o1 = "{mproperty:{code:'struId',name:'公司结构码'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'department',name:'部门'},propertyPath:'staff.department.struId',seqNum:2}";
			String o3 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:3,desc:true}";
			String o4 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:4}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o4, MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);
			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			String r2 = "{mproperty:{code:'name',name:'公司'},propertyPath:'staff.company.name',display:true,seqNum:110}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1, MQueryResult.class));
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r2, MQueryResult.class));
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			List qyList = getBfpQueryMain().getQueryDataList(false, false);
			if(qyList != null && qyList.size()>0) {
				Iterator it1 = qyList.iterator();
				while(it1.hasNext()) {
					// Each row must implement Authorizable. It is wrapped in an assignment with an
					// empty role set and the requested type, and is flagged "newInstance" true so
					// getTypeValueList knows to fetch its stored form.
					BfpValueObject bfpVO = (BfpValueObject) it1.next();
					PermissionAuthorizeVO authorizeVO = new PermissionAuthorizeVO();
					authorizeVO.setAuthorizable((Authorizable) bfpVO);
					authorizeVO.setRoles(new HashSet());
					authorizeVO.setType(type);
					authorizeVO.setAddInfo("newInstance",new Boolean(true));
					typeValueList.add(authorizeVO);
				}
			}
			getBfpActivityContext().put(mClassCode+"TypeValueList", typeValueList);
		}
		return typeValueList;
	}

	/**
	 * <p>
	 * 说明：按照authorizable来获取已经存在的权限分配。如果存在，就将其状态设置为修改
	 * 。
	 * </p>
	 * @param auType
	 * @param authorizable
	 * @return
	 */
	private PermissionAuthorizeVO getSomeTypeByPrimaryKey(short auType, Authorizable authorizable) throws BfpException {
		// Asks the "getPermissionAuth" service for the stored assignment of this type and
		// participant. The cached entry with the same untrimmed oid is then updated: if nothing is
		// stored, the cached entry itself is returned with status 1; otherwise the stored one
		// replaces it with status 2. Either way "newInstance" becomes false. With no matching
		// entry, the service result is returned unchanged. The cached list for auType must be in
		// the context.
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new Short(auType));
		param1.setParamType(Short.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(authorizable);
		param2.setParamType(Authorizable.class);
		paramList.add(param2);

		PermissionAuthorizeVO authorizeVO =
			(PermissionAuthorizeVO) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "getPermissionAuth", paramList);
		//通过主键值从list中查找是否得到了权限分配，如果找到了，就置入到context中，否则释放（不能置入到context中）
		List typeValueList = (List) getBfpActivityContext().get(
				PermissionAuthorizeTypeCon.getMClassCode(auType)+"TypeValueList");
		for(int i=0;i<typeValueList.size();i++) {
			PermissionAuthorizeVO tmp = (PermissionAuthorizeVO)typeValueList.get(i);
			if(tmp.getAuthorizable().getOid().equals(authorizable.getOid())) {
				if(authorizeVO == null) {
					tmp.setOprStatus((short)1);
					tmp.setAddInfo("newInstance", new Boolean(false));
					typeValueList.set(i, tmp);
					authorizeVO = tmp;
				} else {
					authorizeVO.setOprStatus((short)2);
					authorizeVO.setAddInfo("newInstance", new Boolean(false));
					typeValueList.set(i, authorizeVO);
				}
				break;
			}
		}
		// The list was changed in place; this binds the same reference again under its key.
		getBfpActivityContext().put(
				PermissionAuthorizeTypeCon.getMClassCode(auType)+"TypeValueList"
				, typeValueList);
		return authorizeVO;
	}
	/**
	 * @param auType
	 * @param role
	 * @return
	 */
	private Map getSomeTypeByPrimaryKey1(short auType, RoleVO role)
		throws BfpException {
		// The service returns a list of all assignments that hold this role; the role must not be
		// null.
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new Short(auType));
		param1.setParamType(Short.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(role);
		param2.setParamType(RoleVO.class);
		paramList.add(param2);

		List authorizeVOs =
			(List) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "getPermissionAuth", paramList);
		//通过主键值从list中查找是否得到了权限分配，如果找到了，就置入到context中，否则释放（不能置入到context中）
		List typeValueList = (List) getBfpActivityContext().get(
				PermissionAuthorizeTypeCon.getMClassCode(auType)+"TypeValueList");
		// For an admin role, assignments of admin users are taken out of the result, so those
		// users are neither shown as holding it nor changed by confirm1.
		if(role.isAdmin() && authorizeVOs != null){
			for(Iterator it = authorizeVOs.iterator();it.hasNext();){
				PermissionAuthorizeVO authorizeVO = (PermissionAuthorizeVO)it.next();
				if(authorizeVO.getAuthorizable() instanceof UserVO) {
					UserVO user = (UserVO)authorizeVO.getAuthorizable();
					if(user.isAdmin())
						it.remove();//角色为管理员的，不可修改系统管理员
				}
			}
		}
		// Each cached entry that matches an assignment by participant oid is replaced by that
		// assignment, with status 2 and "newInstance" false.
		for(int i=0;authorizeVOs != null && i < typeValueList.size();i++) {
			PermissionAuthorizeVO tmp = (PermissionAuthorizeVO)typeValueList.get(i);
			for(Iterator it = authorizeVOs.iterator();it.hasNext();){
				PermissionAuthorizeVO authorizeVO = (PermissionAuthorizeVO)it.next();
				if(tmp.getAuthorizable().getOid().equals(authorizeVO.getAuthorizable().getOid())) {
					authorizeVO.setOprStatus((short)2);
					authorizeVO.setAddInfo("newInstance", new Boolean(false));
					typeValueList.set(i, authorizeVO);
					break;
				}
			}
		}
		getBfpActivityContext().put(
				PermissionAuthorizeTypeCon.getMClassCode(auType)+"TypeValueList"
				, typeValueList);
		// The map has one key, the role oid. confirm1 and checkWhetherCurrentAuthorize1 look it up
		// by that oid, and checkContain(UserVO) reads its first entry.
		Map map = new HashMap();
		map.put(role.getOid(),authorizeVOs);
		return map;
	}

	/**
	 * <p>
	 * 说明：获取所有Role
	 * </p>
	 * @return
	 */
	public List getAllRoleList() throws BfpException {
		// The query result is cached under "allRole", which getAllRoleList1 also reads and fills;
		// whichever of the two runs first sets the cache.
		List allRoleList = (List) getBfpActivityContext().get("allRole");
		if(allRoleList == null || allRoleList.size()<=0) {
			String mClassCode = new RoleVO().getMClassCode();
			MQueryScheme mQueryScheme = findQuerySchemeByClassCode(mClassCode);
			if(mQueryScheme == null) return null;
			try {
				mQueryScheme = (MQueryScheme) mQueryScheme.clone();
			} catch(CloneNotSupportedException e) {}
			//去掉公司条件，改用自定义的公司范围条件
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();
			while(it.hasNext()) {
				MQueryCondition cond = (MQueryCondition) it.next();
				if(cond.getMProperty().getCode().equals("company"))
					it.remove();
			}
			String where = CollectionUtils.toString(setUpCompanyList(), "\"'\"+oid+\"'\"");
			where = " and RoleVO.company.oid in ("+where+") ";
			mQueryScheme.setValue("customWhere", where);
			
			List mOrderByList = new ArrayList();
			// Roles are sorted by company, then role type, then admin flag descending, then code.
			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'roleType',name:'类别'},propertyPath:'roleType.struId',seqNum:2}";
			String o3 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:3,desc:true}";
			String o4 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:4}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o4, MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);
			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1, MQueryResult.class));
			allRoleList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allRole", allRoleList);
		}
		List roleList = new ArrayList();
		// The returned list is rebuilt on every call from the cache and the current assignment, so
		// a current assignment must be in the context.
		if(getCurrentPermissionAuthorizeVO().getAuthorizable() instanceof UserVO) {
			UserVO currentUserVO = (UserVO)getCurrentPermissionAuthorizeVO().getAuthorizable();
			//如果是管理员，需要过滤其他的管理员角色
			if(currentUserVO.isAdmin()) {
				Iterator it = allRoleList==null?null:allRoleList.iterator();
				while(it != null && it.hasNext()) {
					RoleVO roleVO = (RoleVO)it.next();
					if(!roleVO.isAdmin()) {
						roleList.add(roleVO);
					}
				}
			} else
				roleList.addAll(allRoleList);
			//如果之前已经添加过角色的，在重新加载时，被移走。需要再次加入进去。
			if(getCurrentPermissionAuthorizeVO().getRoles() != null) {
				Iterator it = getCurrentPermissionAuthorizeVO().getRoles().iterator();
				while(it.hasNext()) {
					RoleVO roleVO = (RoleVO)it.next();
					if( (!roleList.contains(roleVO)) 
							&& (!(currentUserVO.isAdmin() && roleVO.isAdmin()))
							) {
						roleVO.setAddInfo("disabled", true);
						roleList.add(roleVO);
					}
				}
			}
		} else {
			roleList.addAll(allRoleList);
		}
		
		return roleList;
	}
	/**
	 * Same query as getAllRoleList, but the cached list is returned as it is, with no per-user
	 * filtering.
	 */
	public List getAllRoleList1() throws BfpException {
		List allRoleList = (List) getBfpActivityContext().get("allRole");
		if(allRoleList == null || allRoleList.size()<=0) {
			String mClassCode = new RoleVO().getMClassCode();
			MQueryScheme mQueryScheme = findQuerySchemeByClassCode(mClassCode);
			if(mQueryScheme == null) return null;
			try {
				mQueryScheme = (MQueryScheme) mQueryScheme.clone();
			} catch(CloneNotSupportedException e) {}
			//去掉公司条件，改用自定义的公司范围条件
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();
			while(it.hasNext()) {
				MQueryCondition cond = (MQueryCondition) it.next();
				if(cond.getMProperty().getCode().equals("company"))
					it.remove();
			}
			String where = CollectionUtils.toString(setUpCompanyList(), "\"'\"+oid+\"'\"");
			where = " and RoleVO.company.oid in ("+where+") ";
			mQueryScheme.setValue("customWhere", where);
			
			List mOrderByList = new ArrayList();
			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'roleType',name:'类别'},propertyPath:'roleType.struId',seqNum:2}";
			String o3 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:3,desc:true}";
			String o4 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:4}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o4, MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);
			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1, MQueryResult.class));
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			allRoleList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allRole", allRoleList);
			return allRoleList;
		}else return allRoleList;
	}

	/**
	 * <p>
	 * 说明：获取所有User
	 * </p>
	 * @return
	 */
	public List getAllUserList() throws BfpException {
		// Users are cached under "allUser". A hidden "admin" result column is added so each row
		// carries the admin flag used below; its oid is made unique with the current time.
		List allUserList = (List) getBfpActivityContext().get("allUser");
		if(allUserList == null || allUserList.size()<=0) {
			String mClassCode = new UserVO().getMClassCode();
			MQueryScheme mQueryScheme = findQuerySchemeByClassCode(mClassCode);
			if(mQueryScheme == null) return null;
			try {
				mQueryScheme = (MQueryScheme) mQueryScheme.clone();
			} catch(CloneNotSupportedException e) {}
			//去掉公司条件，改用自定义的公司范围条件
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();
			while(it.hasNext()) {
				MQueryCondition cond = (MQueryCondition) it.next();
				if(cond.getMProperty().getCode().equals("company"))
					it.remove();
			}
			String where = CollectionUtils.toString(setUpCompanyList(), "\"'\"+oid+\"'\"");
			where = " and UserVO.company.oid in ("+where+") ";
			mQueryScheme.setValue("customWhere", where);
			
			List mOrderByList = new ArrayList();
			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'department',name:'部门'},propertyPath:'staff.department.struId',seqNum:2}";
			String o3 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:3,desc:true}";
			String o4 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:4}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3, MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o4, MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);
			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			String r2 = "{mproperty:{code:'name',name:'公司'},propertyPath:'staff.company.name',display:true,seqNum:110}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1, MQueryResult.class));
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r2, MQueryResult.class));
			
			MQueryResult result = new MQueryResult();
			MProperty admin = new MProperty();
			admin.setCode("admin");
			result.setDisplay(false);
			result.setMProperty(admin);
			result.setPropertyPath("admin");
			result.setOid("admin"+System.currentTimeMillis());
			mQueryScheme.getMQueryResultList().add(result);
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			allUserList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allUser", allUserList);
		}
		//由于系统管理员的角色之下，不可以在被用户添加，因此要在这里过滤，除非是本身就是系统管理员的角色，方可被添加。
		//把所有的角色放入到临时List中，然后在从临时集合中查找是否是Admin的角色，如果找到并且也是Admin,就删除系统管理员的用户。
		String currentOid = getParameter("currentOid");
		// When "currentOid" names an admin role, a copy without admin users is returned and the
		// cache is left untouched. If several roles match, the last one wins.
		if(!StringUtils.isEmpty(currentOid)) {
			RoleVO role = null;
			if(getAllRoleList1() != null && getAllRoleList1().size()>0){
				Iterator it = getAllRoleList1().iterator();
				while(it.hasNext()) {
					RoleVO roleVO = (RoleVO)it.next();
					if(currentOid.trim().equals(roleVO.getOid().trim())) {
						role = roleVO;
					}
				}
			}
			if(role != null && role.isAdmin() && allUserList != null){
				List l = new ArrayList();
				for(Iterator it = allUserList.iterator();it.hasNext();){
					UserVO user = (UserVO)it.next();
					if(!user.isAdmin())
						l.add(user);
				}
				allUserList = l;
			}
		}
		return allUserList;
	}

	/**
	 * @param oid
	 * @return
	 */
	private RoleVO getRoleByOid(String oid) throws BfpException {
		// Searches the per-user role list by trimmed oid and returns null when nothing matches.
		// Each getAllRoleList call rebuilds that list.
		if(getAllRoleList() != null && getAllRoleList().size()>0) {
			Iterator it = getAllRoleList().iterator();
			while(it.hasNext()) {
				RoleVO roleVO = (RoleVO)it.next();
				if(oid != null && oid.trim().equals(roleVO.getOid().trim())) {
					return roleVO;
				}
			}
		}
		return null;
	}

	/**
	 * Example: "r1|Admin" gives "r1", and " r2 " with no '|' gives "r2".
	 */
	private String tokenOid(String token) {
		int p = token.indexOf("|");
		return (p > -1 ? token.substring(0, p) : token).trim();
	}

	private IBfpQueryMain getBfpQueryMain() {
		if(queryMain == null)
			queryMain = new BfpQueryMain();
		return queryMain;
	}

	/**
	 * The current assignment of "User_Role" mode lives in the context, so it survives across the
	 * requests of one activity.
	 */
	public PermissionAuthorizeVO getCurrentPermissionAuthorizeVO() {
		return (PermissionAuthorizeVO) getBfpActivityContext().get("PermissionAuthorizeVO");
	}
	public void setCurrentPermissionAuthorizeVO(PermissionAuthorizeVO permissionAuthorizeVO) {
		getBfpActivityContext().put("PermissionAuthorizeVO", permissionAuthorizeVO);
	}
	/**
	 * Role-centric state: a map from a role oid to that role's assignment list, filled by
	 * getSomeTypeByPrimaryKey1.
	 */
	public Map getCurrentPermissionAuthorizeVO1(){
		return (Map) getBfpActivityContext().get("PermissionAuthorizeVO1");
	}
	public void setCurrentPermissionAuthorizeVO1(Map permissionAuthorizeVO1){
		getBfpActivityContext().put("PermissionAuthorizeVO1", permissionAuthorizeVO1);
	}
	
	/**
	 * Read from the request on every call; the parse sites need it to be numeric.
	 */
	public String getAuType() {
		return getParameter("auType");
	}

	/**
	 * <p>
	 * 说明：获取默认的classcode的querySchem。
	 * </p>
	 * @param mClassCode
	 * @return
	 */
	private MQueryScheme findQuerySchemeByClassCode(String mClassCode)
		throws BfpException {
		// The "getQuerySchemeByMClassCode" service is called with the login number and class code.
		// The first scheme flagged as default is returned, or null when there is none.
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getLoginNo());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(mClassCode);
		param2.setParamType(String.class);
		paramList.add(param2);
		MValueObject[] mValueObjects =
			(MValueObject[]) getServiceInvoker().servcieInvoker(getMActivity().getCode(),
					"getQuerySchemeByMClassCode"
					, paramList);
		if(mValueObjects == null || mValueObjects.length <= 0) return null;
		for(int i=0;i<mValueObjects.length; i++) {
			if(((MQueryScheme) mValueObjects[i]).isDefaultScheme()) {
				return (MQueryScheme) mValueObjects[i];
			}
		}
		return null;
	}

	public boolean checkContain(RoleVO roleVO) throws BfpException {
		// Returns true when the current assignment holds a role with the same trimmed oid; returns
		// false when there is no current assignment.
		if( getCurrentPermissionAuthorizeVO() == null ) return false;
		Set typeRoleSet  = getCurrentPermissionAuthorizeVO().getRoles();
		if(typeRoleSet != null && typeRoleSet.size()>0) {
			Iterator it = typeRoleSet.iterator();
			while(it.hasNext()) {
				RoleVO role = (RoleVO) it.next();
				if(role.getOid().trim().equals(roleVO.getOid().trim()))
					return true;
			}
		}
		return false;
	}
	public boolean checkContain(UserVO userVO) throws BfpException {
		Map map = getCurrentPermissionAuthorizeVO1();
		// Only the first map entry is read, and the map built by getSomeTypeByPrimaryKey1 has
		// exactly one.
		if(map != null && map.size() !=0 ){
			Collection auths = null;
			Iterator it0 = map.keySet().iterator();
			if(it0.hasNext())//只取第一个
				auths = (Collection)map.get(it0.next());
			if(auths!= null && auths.size() > 0){
				Iterator it = auths.iterator();
				while(it.hasNext()){
					PermissionAuthorizeVO auth = (PermissionAuthorizeVO) it.next();
					if(auth.getAuthorizable().getOid().trim().equals(userVO.getOid().trim()))
						return true;
				}
			}
		}
		return false;
	}

	public boolean checkAdminUserRole(RoleVO roleVO) throws BfpException {
		// This is the same admin-user-with-admin-role rule that confirm uses to keep a role; it
		// needs a current assignment in the context.
		if(getCurrentPermissionAuthorizeVO().getAuthorizable() instanceof UserVO) {
			if(((UserVO)getCurrentPermissionAuthorizeVO().getAuthorizable()).isAdmin()
					&& roleVO.isAdmin())
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * <p>
	 * 说明：权限分配的设置里面，如果该参与者等于已经设置的，单选button一定要选中。
	 * </p>
	 * @param authorizeVO
	 */
	public boolean checkWhetherCurrentAuthorize(PermissionAuthorizeVO authorizeVO)
		throws BfpException {
		// Only the current side is trimmed before the comparison.
		return ((BfpValueObject)getCurrentPermissionAuthorizeVO().getAuthorizable())
			.getOid().trim().equals(authorizeVO.getAuthorizable().getOid());
	}
	/**
	 * <p>
	 * 说明：权限分配的设置里面，如果该参与者等于已经设置的，单选button一定要选中。
	 * </p>
	 * @param role
	 */
	public boolean checkWhetherCurrentAuthorize1(RoleVO role)throws BfpException{
		// Returns true whenever the map has a list for this role, even an empty one, so the role
		// whose assignments were loaded is shown as selected.
		List l = (List)getCurrentPermissionAuthorizeVO1().get(role.getOid());
		if(l != null)
			return true;
		return false;
	}
	/**
	 * <p>
	 * 说明：获取权限参与者的编号
	 * </p>
	 * @return
	 */
	public String getAuthorizeObjectOid(PermissionAuthorizeVO authorizeVO)
		throws BfpException {
		return authorizeVO.getAuthorizable().getOid();
	}
	public String getCurrentAuthorizeObjectOid() {
		return ((BfpValueObject)getCurrentPermissionAuthorizeVO().getAuthorizable()).getOid();
	}
	/**
	 * @param authorizeVO
	 * @return
	 */
	public String getAuthorizeObjectName(PermissionAuthorizeVO authorizeVO)
		throws BfpException {
		return authorizeVO.getAuthorizable().getName();
	}
	/**
	 * <p>
	 * 说明：获取code，如果是授权给用户
	 * </p>
	 * @param authorizeVO
	 * @return
	 * @throws BfpException
	 */
	public String getAuthorizeObjectCode(PermissionAuthorizeVO authorizeVO)
		throws BfpException {
		// Participants other than users get an empty code.
		if(authorizeVO.getAuthorizable() instanceof UserVO) {
			return ((UserVO)authorizeVO.getAuthorizable()).getCode();
		} else {
			return "";
		}
	}
	
	/**
	 * Builds the company scope for every query in this class, with the user's own company first.
	 * For an outside company, the inner companies come from "findInnerComp". Otherwise the
	 * companies under the user's structure id are fetched. Example: an inner company A with
	 * results [A, B inner, C outside] gives [A, B].
	 */
	private List setUpCompanyList() throws BfpException {
		List l = new ArrayList();
		if(getUser().getCompany().isOutcomp()) {
			l = (List)getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "findInnerComp", null);
			l.add(0, getUser().getCompany());
		}else{
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			CompanyVO companyVO = new CompanyVO();
			param1.setParam(companyVO.getMClassCode()+"VO");
			param1.setParamType(String.class);
			paramList.add(param1);

			ServiceParam param2 = new ServiceParam();
			param2.setParam(getUser().getCompany().getStruId());
			param2.setParamType(String.class);
			paramList.add(param2);
			l = (List)getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "getAllPullCompany", paramList);
			// When the service returns no companies, the list is returned as it is and the user's
			// company is not prepended.
			if(l == null || l.size() == 0){
			}else{
				boolean b = false;
				boolean outCompany = false;
				for (Iterator it = l.iterator(); it.hasNext();) {
					CompanyVO tmpCompany = (CompanyVO) it.next();
					// In this branch the user's company is inner, so the XOR is true exactly when
					// the listed company is an outside one.
					outCompany = getUser().getCompany().isOutcomp() ^ tmpCompany.isOutcomp();
					b = tmpCompany.getOid().equals(getUser().getCompany().getOid()); 
					if(outCompany || b ){
						it.remove();
					}
				}
				// The user's own company was filtered out above, so it appears once, at the front.
				l.add(0, getUser().getCompany());
			}
		}
		return l;
	}
}
