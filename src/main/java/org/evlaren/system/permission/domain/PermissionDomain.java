/*
 * Builds a per-company map of what a set of roles may do and answers access questions from it. It
 * also runs SQL that lists the projects a staff member is authorised for under the current menu.
 * getRoles(UserVO) reads a user's roles from the "roles" cache or from PermissionAuthorizeDomain.
 * getAllPermission(roles) turns those roles into one HashMap: CompanyVO keys hold activity copies
 * with per-action permission flags, and "companyOid_Class" string keys hold entity permission
 * expressions; the map is cached under "permission". The getMActivitys, getMActions, getCompany,
 * getMClass and isHasAuthority overloads all read that map, telling the two kinds of entry apart
 * by whether the key is a String.
 */
package org.evlaren.system.permission.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.MActivityPermissionVO;
import org.evlaren.system.permission.vo.MClassPermissionVO;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 权限设计
 */
public class PermissionDomain extends BfpDomain implements IPermissionDomain {

	public PermissionDomain() {
		super();
	}

	/**
	 * 得到单个用户的所有角色
	 * 
	 * @param userVO
	 * @return
	 * @throws BfpException
	 */
	public Collection getRoles(UserVO userVO) throws BfpException {
		// A null user yields null rather than an empty collection, and nothing is cached for it.
		if (userVO == null)
			return null;

		// An empty cached collection counts as a miss, so a user with no roles is recomputed on
		// every call.
		Object o = PreReadingManager._singleton().getFromCache("roles",
				userVO.getOid());
		if (o != null && ((Collection) o).size() > 0)
			return (Collection) o;

		// Keying by role oid drops a role that is listed twice, while LinkedHashMap keeps the
		// order of the authorisation record.
		HashMap hs = new LinkedHashMap();
		HashMap hsPortal = new LinkedHashMap();

		PermissionAuthorizeDomain p = (PermissionAuthorizeDomain) getDomain(new PermissionAuthorizeVO()
				.getMClassCode());
		PermissionAuthorizeVO permissionAuthorizeVO1 = p
				.findByAuthorizable(userVO);
		// A user with no authorisation record gets null, and nothing is put in the cache.
		if (permissionAuthorizeVO1 == null)
			return null;

		Collection c1 = permissionAuthorizeVO1.getRoles();

		Iterator it = c1.iterator();
		while (it.hasNext()) {
			RoleVO roleVO = (RoleVO) it.next();
			// A portal user keeps only portal roles, and any other user keeps only non-portal
			// roles. A non-portal role of a portal user lands in hs, but hs is never returned for
			// that user.
			if (userVO.isPortalUser() && roleVO.isPortalRole())
				hsPortal.put(roleVO.getOid(), roleVO);
			else if (!roleVO.isPortalRole())
				hs.put(roleVO.getOid(), roleVO);
		}

		// The values view of the map is what gets cached, so later cache hits return the same role
		// collection.
		if (userVO.isPortalUser()) {
			PreReadingManager._singleton().putToCache("roles",
					userVO.getOid(), hsPortal.values());
			return hsPortal.values();
		} else {
			PreReadingManager._singleton().putToCache("roles",
					userVO.getOid(), hs.values());
			return hs.values();
		}
	}

	/**
	 * 得到活动所有的角色
	 * 
	 * @param activity
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public Collection getRoles(MActivity activity, CompanyVO company)
			throws BfpException {
		// The closing quote of each oid literal is appended one step later. With activity A1 and
		// company C1 the query ends "apVO.activity='A1' and apVO.company='C1'"; without a company
		// it ends "apVO.activity='A1'".
		if (activity == null)
			return null;
		String hql = "select distinct apVO.parent from MActivityPermissionVO apVO where apVO.activity='"
				+ activity.getOid();
		if (company != null)
			hql += "' and apVO.company='" + company.getOid();

		hql += "'";

		return getBfpDao().findByHQL(hql, null);
	}

	/**
	 * 得到所有的权限
	 * 
	 * @param roles
	 * @return
	 * @throws BfpException
	 * 
	 *             权限数据结构：公司 ： 活动oid／实体 ： 活动对象／实体对象
	 */
	public HashMap getAllPermission(Collection roles) throws BfpException {
		// Callers test for this null before reading the map.
		if (roles == null || roles.isEmpty())
			return null;
		// The cache key is the role oids joined in the collection's iteration order.
		String rolesoid = getAllOids(roles);
		Object o = PreReadingManager._singleton().getFromCache("permission",
				rolesoid);
		if (o != null)
			return (HashMap) o;

		// Two kinds of key share this map. A CompanyVO maps to a map of "activityOid[$menuOid]" to
		// an MActivity copy. A string "companyOid_Class" maps to a map of "classOid$only" to an
		// expression.
		HashMap hsResult = new HashMap();

		Iterator it = roles.iterator();
		while (it.hasNext()) {
			RoleVO roleVO = (RoleVO) it.next();
			/*
			 * 解析角色中的活动权限
			 */
			if (roleVO.getActivityPermission() != null
					&& !roleVO.getActivityPermission().isEmpty()) {
				Collection l = roleVO.getActivityPermission();
				Iterator it1 = l.iterator();
				while (it1.hasNext()) {
					MActivityPermissionVO mActivityPermissionVO = (MActivityPermissionVO) it1
							.next();
					// Activity entries are grouped by the CompanyVO object itself, so grouping
					// follows that class's equals and hashCode.
					if (hsResult.get(mActivityPermissionVO.getCompany()) == null)
						hsResult.put(mActivityPermissionVO.getCompany(),
								new HashMap());
					HashMap hsTemp = (HashMap) hsResult
							.get(mActivityPermissionVO.getCompany());
					MActivity mActivityVO = mActivityPermissionVO
							.getActivity();
					// The activity oid is trimmed first. Activity " A1 " with menu M9 gives key
					// "A1$M9", and with no menu it gives "A1", so one activity under two menus
					// makes two entries.
					String activityoid_menuoid = mActivityVO.getOid().trim();
					if (mActivityPermissionVO.getMenuOid() != null)
						activityoid_menuoid += "$"
								+ mActivityPermissionVO.getMenuOid();
					// The permission row's activity has no action list. The entry already built
					// for this key is reused; otherwise the full activity is loaded and cloned.
					if (mActivityVO.getMActivityActionList() == null) {
						if (hsTemp.get(activityoid_menuoid) != null){
							mActivityVO = (MActivity) hsTemp
									.get(activityoid_menuoid);
						}else{
							mActivityVO = (MActivity)getMActivityDomain().findAllByPrimaryKey(getLoginNo(), mActivityVO.getOid());
							try {
								// cloneBean is shallow. The addInfo map is copied next so that
								// menuoid and company are written only on the copy, not on the
								// loaded activity.
								mActivityVO = (MActivity) BeanUtils.cloneBean(mActivityVO);
								if (mActivityVO.getAddInfo() != null) {
									HashMap addInfo = new HashMap();
									addInfo.putAll(mActivityVO.getAddInfo());
									mActivityVO.setAddInfo(addInfo);
								}
								mActivityVO.setAddInfo("menuoid", mActivityPermissionVO.getMenuOid());
								mActivityVO.setCompany(mActivityPermissionVO.getCompany());
							} catch (Exception e) {
								// If cloning fails, the stack trace is printed and processing goes
								// on with the uncloned object.
								e.printStackTrace();
							}
						}
					} else if (hsTemp.get(activityoid_menuoid) != null) {
						mActivityVO = (MActivity) hsTemp.get(activityoid_menuoid);
					} else {
						try {
							mActivityVO = (MActivity) BeanUtils.cloneBean(mActivityVO);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// 复制活动的功能列表，权限标记只设置在副本上
					ArrayList arL = new ArrayList();
					// When an existing entry is reused, its current flags are copied into the new
					// list, so flags set by earlier rows for the same key survive the list being
					// replaced.
					if (mActivityVO!=null) {
						if (mActivityVO.getMActivityActionList() != null) {
							int count = 0;
							while(count<mActivityVO.getMActivityActionList().size()){
								MActivityAction mactivityAction = (MActivityAction)mActivityVO.getMActivityActionList().get(count);
								MActivityAction mActivityAction1 = new MActivityAction();
								mActivityAction1.setHide(mactivityAction.isHide());
								mActivityAction1.setMAction(mactivityAction.getMAction());
								mActivityAction1.setMActivityActionCon(mactivityAction.getMActivityActionCon());
								mActivityAction1.setMUI(mactivityAction.getMUI());
								mActivityAction1.setMUIItem(mactivityAction.getMUIItem());
								mActivityAction1.setPermission(mactivityAction.isPermission());
								mActivityAction1.setSeqNo(mactivityAction.getSeqNo());
								mActivityAction1.setStatus(mactivityAction.getStatus());
								arL.add(mActivityAction1);
								count++;
							}
						}
					}
					if (mActivityVO != null)
						mActivityVO.setMActivityActionList(arL);
					
					
					/*
					 * 逻辑说明：按不同的公司，把每个活动中的功能的权限区别出来（哪个有权限，哪个没有权限）
					 */
					MAction mAction = mActivityPermissionVO.getAction();
					if (mActivityVO != null && mAction == null) {
						Collection temp = mActivityVO.getMActivityActionList();
						if (temp != null) {
							Iterator itTemp = temp.iterator();
							while (itTemp.hasNext()) {
								MActivityAction mActivityAction = (MActivityAction) itTemp
										.next();
								mActivityAction.setPermission(true);
							}
						}
						hsTemp.put(activityoid_menuoid, mActivityVO);
					} else if (mActivityVO != null && mAction != null) {
						// On the first row for a key, all flags are cleared and only the matching
						// action is set. Later rows set their own action on the stored entry. For
						// example, rows Save then Delete leave exactly Save and Delete flagged.
						if (hsTemp.get(activityoid_menuoid) == null) {
							Iterator c = mActivityVO
									.getMActivityActionList().iterator();
							while (c.hasNext()) {
								MActivityAction mActivityAction = (MActivityAction) c
										.next();
								mActivityAction.setPermission(false);
							}
							Collection temp = mActivityVO
									.getMActivityActionList();
							Iterator itTemp = temp.iterator();
							while (itTemp.hasNext()) {
								MActivityAction mActivityAction = (MActivityAction) itTemp
										.next();
								// Actions match by MAction oid, and the loop stops at the first
								// match.
								if (mActivityAction.getMAction().getOid()
										.equals(mAction.getOid())) {
									mActivityAction.setPermission(true);
									break;
								}
							}
							hsTemp.put(activityoid_menuoid, mActivityVO);
						} else {
							MActivity  activity = (MActivity) hsTemp.get(activityoid_menuoid);
							Collection temp = activity
									.getMActivityActionList();
							Iterator itTemp = temp.iterator();
							while (itTemp.hasNext()) {
								MActivityAction mActivityAction = (MActivityAction) itTemp
										.next();
								if (mActivityAction.getMAction().getOid()
										.equals(mAction.getOid())) {
									mActivityAction.setPermission(true);
									break;
								}
							}
							hsTemp.put(activityoid_menuoid, activity);
						}
					}

				}
			}
			/*
			 * 解析角色中的实体权限
			 */
			if (roleVO.getClassPermission() != null
					&& !roleVO.getClassPermission().isEmpty()) {
				Collection l = roleVO.getClassPermission();
				Iterator it1 = l.iterator();
				while (it1.hasNext()) {
					MClassPermissionVO mClassPermissionVO = (MClassPermissionVO) it1
							.next();
					// A String key of this form is what lets the other readers skip entity entries
					// with instanceof String.
					if (hsResult.get(mClassPermissionVO.getCompany().getOid()
							+ "_Class") == null)
						hsResult.put(mClassPermissionVO.getCompany().getOid()
								+ "_Class", new HashMap());
					HashMap hsTemp = (HashMap) hsResult.get(mClassPermissionVO
							.getCompany().getOid()
							+ "_Class");
					MClass mClass = mClassPermissionVO.getMetaClass();
					// Rows without an expression add nothing. For the same class and only flag, a
					// later role overwrites the expression of an earlier one; for example, key
					// "K1$true" keeps the last role's expression.
					if (mClassPermissionVO.getExpression() != null)
						hsTemp.put(mClass.getOid() + "$"
								+ mClassPermissionVO.isOnly(),
								mClassPermissionVO.getExpression());
				}
			}
		}
		PreReadingManager._singleton().putToCache("permission", rolesoid,
				hsResult);
		return hsResult;
	}

	/**
	 * Reads the roles of the current user, so both cache levels apply.
	 */
	public Map getAllPermission() throws BfpException {
		return getAllPermission(this.getRoles(this.getUser()));
	}

	/**
	 * 得到特定公司的所有活动
	 * 
	 * @param roles
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public Collection getMActivitys(Collection roles, CompanyVO companyVO)
			throws BfpException {
		ArrayList result = new ArrayList();
		// With no company, activities are gathered from every CompanyVO entry. An activity
		// permitted in two companies appears twice.
		if (companyVO == null) {
			HashMap hs = getAllPermission(roles);
			if (hs == null)
				return null;
			Iterator it = hs.keySet().iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof String)
					continue;
				HashMap hs1 = (HashMap) hs.get(o);
				Iterator it1 = hs1.entrySet().iterator();
				while (it1.hasNext()) {
					Map.Entry entry = (Map.Entry) it1.next();
					MActivity mActivity = (MActivity) entry.getValue();
					result.add(mActivity);
				}
			}
			return result;
		} else {
			HashMap map = getAllPermission(roles);
			if (map != null) {
				Iterator it = map.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					// Companies are matched by oid here, not by key equality, so a different
					// CompanyVO instance with the same oid still matches.
					if (entry.getKey() instanceof CompanyVO) {
						if (((CompanyVO) entry.getKey()).getOid().equals(
								companyVO.getOid()))
							result.addAll(((HashMap) entry.getValue()).values());
					}
				}
				// This branch returns an empty list, never null, even when there is no permission
				// map.
				return result;
			}
			return result;
		}
	}

	/**
	 * 得到所有的活动
	 * 
	 * @param roles
	 * @return
	 * @throws BfpException
	 */
	public Collection getMActivitys(Collection roles) throws BfpException {
		return getMActivitys(roles, null);
	}

	/**
	 * 得到特定公司的某个活动的所有功能
	 * 
	 * @param roles
	 * @param mActivity
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public Collection getMActions(Collection roles, MActivity mActivity,
			CompanyVO companyVO) throws BfpException {
		// Takes the first activity whose oid matches. It returns the MActions flagged as
		// permitted, which may be an empty list, or null when no activity matches.
		Collection c = getMActivitys(roles, companyVO);
		if (c == null || c.isEmpty())
			return null;
		Iterator it = c.iterator();
		while (it.hasNext()) {
			MActivity activity = (MActivity) it.next();
			if (activity.getOid().equals(mActivity.getOid())) {
				ArrayList ar = new ArrayList();
				Collection temp = activity.getMActivityActionList();
				Iterator itTemp = temp.iterator();
				while (itTemp.hasNext()) {
					MActivityAction mActivityAction = (MActivityAction) itTemp
							.next();
					if (mActivityAction.isPermission())
						ar.add(mActivityAction.getMAction());
				}
				return ar;
			}
		}
		return null;
	}

	/**
	 * 得到特定角色，特定的活动有权限所在公司
	 * 
	 * @param roles
	 * @param mActivity
	 * @return
	 * @throws BfpException
	 */
	public Collection getCompany(Collection roles, MActivity mActivity)
			throws BfpException {
		// A company qualifies when any of its activity keys starts with the trimmed activity oid,
		// so for A1 both "A1" and "A1$M9" match.
		HashMap hs = getAllPermission(roles);
		if (hs == null)
			return null;
		Collection c = (Collection) hs.keySet();
		ArrayList result = new ArrayList();
		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof String)
				continue;
			CompanyVO companyVO = (CompanyVO) o;
			HashMap hsTemp = (HashMap) hs.get(companyVO);
			if (hsTemp != null && mActivity != null && hsTemp.keySet() != null) {
				Iterator it1 = hsTemp.keySet().iterator();
				while (it1.hasNext()) {
					String key = (String) it1.next();
					if (key.startsWith(mActivity.getOid().trim())) {
						result.add(companyVO);
						break;
					}
				}
			}
		}
		// The list is sorted by the struId property, and an empty result becomes null.
		CollectionUtils.sort(result, "struId");
		return result.size() == 0 ? null : result;
	}

	/**
	 * 根据菜单OID得到特定角色，特定的活动有权限所在公司
	 * 
	 * @param roles
	 * @param menuOid
	 * @return
	 * @throws BfpException
	 */
	public Collection getCompany(Collection roles, String menuOid)
			throws BfpException {
		HashMap hs = getAllPermission(roles);
		if (hs == null)
			return null;
		Collection c = (Collection) hs.keySet();
		ArrayList result = new ArrayList();
		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof String)
				continue;
			CompanyVO companyVO = (CompanyVO) o;
			HashMap hsTemp = (HashMap) hs.get(companyVO);
			if (hsTemp != null && menuOid != null && hsTemp.keySet() != null) {
				Iterator it1 = hsTemp.keySet().iterator();
				while (it1.hasNext()) {
					String key = (String) it1.next();
					// This matches on the key's menu suffix, for example "A1$M9" for M9. There is
					// no break, so a company is added once for each key that matches.
					if (key.endsWith(menuOid.trim()))
						result.add(companyVO);
				}
			}
		}
		CollectionUtils.sort(result, "struId");
		return result.size() == 0 ? null : result;
	}

	/**
	 * 判断是否具有访问某公司的权限
	 * 
	 * @param roles
	 * @param mActivity
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public boolean isHasAuthority(Collection roles, MActivity mActivity,
			CompanyVO companyVO) throws BfpException {
		// True only if an activity with the same oid is among those permitted for the company, or
		// for any company when the company is null.
		Collection c = getMActivitys(roles, companyVO);
		if (c == null || c.isEmpty() || mActivity == null)
			return false;
		Iterator it = c.iterator();
		while (it.hasNext()) {
			MActivity activity = (MActivity) it.next();
			if (activity.getOid().equals(mActivity.getOid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断特定角色，对某个功能在某公司下是否有权限
	 * 
	 * @param roles
	 * @param mActivity
	 * @param action
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public boolean isHasAuthority(Collection roles, MActivity mActivity,
			MAction action, CompanyVO companyVO) throws BfpException {
		// Returns the flag of the first action with that oid in the first matching activity. If
		// that activity lacks the action, the search goes on through the remaining activities.
		Collection c = getMActivitys(roles, companyVO);
		if (c == null || c.isEmpty() || mActivity == null || action == null)
			return false;
		Iterator it = c.iterator();
		while (it.hasNext()) {
			MActivity activity = (MActivity) it.next();
			if (activity.getOid().equals(mActivity.getOid())) {
				Collection temp = activity.getMActivityActionList();
				Iterator itTemp = temp.iterator();
				while (itTemp.hasNext()) {
					MActivityAction mActivityAction = (MActivityAction) itTemp
							.next();
					if (mActivityAction.getMAction().getOid().equals(
							action.getOid()))
						return mActivityAction.isPermission();
				}
			}
		}
		return false;
	}

	/**
	 * 得到所有公司下的对象级（实体）权限
	 * 
	 * @param roles
	 * @return
	 * @throws BfpException
	 * 
	 *             权限数据结构：公司oid_Class ： （实体的oid$only ： 权限表达式）
	 */
	public HashMap getMClass(Collection roles) throws BfpException {
		return getMClass(roles, null);
	}

	/**
	 * 得到特定公司下的对象级（实体）权限
	 * 
	 * @param roles
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 * 
	 *             权限数据结构：实体的oid$only ： 权限表达式
	 */
	public HashMap getMClass(Collection roles, CompanyVO companyVO)
			throws BfpException {
		if (roles == null || roles.isEmpty())
			return null;
		// With no company, only the String "_Class" entries are copied into a new map; activity
		// entries are left out.
		if (companyVO == null) {
			HashMap hsTemp = new HashMap();
			HashMap hs = getAllPermission(roles);
			if (hs == null)
				return null;
			Collection c = (Collection) hs.keySet();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (!(o instanceof String))
					continue;
				String tmp = (String) o;
				hsTemp.put(tmp, hs.get(tmp));
			}
			return hsTemp;
		} else {
			// With a company, the inner map is returned itself. Its keys look like
			// "classOid$only", and the result is null when that company has no entity expressions.
			return (HashMap) getAllPermission(roles).get(
					companyVO.getOid() + "_Class");
		}
	}

	/**
	 * 判断单个角色对于特定的对象在某公司权限之下是否有访问权限
	 * 
	 * @param roleVO
	 * @param bfpValueObject
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public boolean isHasAuthority(RoleVO roleVO,
			IBfpValueObject bfpValueObject, CompanyVO companyVO)
			throws BfpException {
		// Wraps the single role so that the collection overload does the work.
		ArrayList arRoleVO = new ArrayList();
		arRoleVO.add(roleVO);
		return isHasAuthority(arRoleVO, bfpValueObject, companyVO);
	}

	/**
	 * 判断对于特定的对象在某公司权限之下是否有访问权限
	 * 
	 * @param roles
	 * @param bfpValueObject
	 * @param companyVO
	 * @return
	 * @throws BfpException
	 */
	public boolean isHasAuthority(Collection roles,
			IBfpValueObject bfpValueObject, CompanyVO companyVO)
			throws BfpException {
		if (roles == null || roles.isEmpty())
			return false;
		if (companyVO == null)
			companyVO = this.getCompany();
		// The object's metadata class is set from its own code before QueryHelper reads it.
		bfpValueObject.setMClass(this.getMClass(bfpValueObject
				.getMClassCode()));
		QueryHelper helper = QueryHelper.instance(getLoginNo());
		// The two fragments differ only in QueryHelper's last flag. When both are empty there is
		// no restriction, and access is granted without a query.
		String where1 = helper.getMClassPermission(bfpValueObject.getMClass(),
				roles, false, false);
		String where2 = helper.getMClassPermission(bfpValueObject.getMClass(),
				roles, false, true);
		if (StringUtils.isEmpty(where1) && StringUtils.isEmpty(where2))
			return true;

		// The alias is the value-object code itself. Code ProjectVO and oid p1 give "select
		// count(ProjectVO.oid) from ProjectVO ProjectVO where ProjectVO.oid = 'p1' and (w1 or
		// w2)".
		String hql = "select count(" + bfpValueObject.getMClassValueObjectCode()
				+ ".oid)" + " from "
				+ bfpValueObject.getMClassValueObjectCode() + " "
				+ bfpValueObject.getMClassValueObjectCode() + " where "
				+ bfpValueObject.getMClassValueObjectCode() + ".oid = '"
				+ sqlLiteral(bfpValueObject.getOid()) + "'";
		String where = null;
		if (StringUtils.isNotEmpty(where1) && StringUtils.isNotEmpty(where2))
			where = where1 + " or " + where2;
		else if (StringUtils.isNotEmpty(where1))
			where = where1;
		else
			where = where2;
		hql += " and (" + where + ")";
		List rs = getBfpDao().findByHQL(hql, null);
		// Access needs a count of at least one. A null or empty result means no access.
		if (rs == null || rs.isEmpty() || NumberUtils.getInt(rs.get(0)) <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Doubles single quotes, so O'Neil becomes O''Neil. A null stays null, and string
	 * concatenation then writes the text "null".
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Looks up the bean by name from the bean factory on every call.
	 */
	private MActivityDomain getMActivityDomain() {
		return (MActivityDomain) BeanFactoryUtil._singleton().getBean(
				"mActivityDomain");
	}

	/**
	 * Joins role oids in the iteration order of roles: R1 then R2 gives "R1R2". Different orders
	 * therefore give different cache keys.
	 */
	public String getAllOids(Collection roles) {
		List rs = new ArrayList(roles);
		CollectionUtils.sort(rs);
		String result = "";
		Iterator it = roles.iterator();
		while (it.hasNext()) {
			result += ((RoleVO) it.next()).getOid();
		}
		return result;
	}

	/**
	 * 获得某个人被授予项目权限的项目OIDS
	 * 
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	public String getProjectAuthorizeOidsByStaff(StaffVO staff)
			throws BfpException {
		// Uses the current context's menu oid, quote-escaped, in every literal below.
		String menuOid = sqlLiteral(this.getMenuOid());
		List rs = new ArrayList();
		// A staff member's authorisations count for this menu in two cases. Either no
		// authorisation anywhere is linked to the menu, so all of them count, or the authorisation
		// itself is linked to it.
		String sql1 = "select distinct p.foid from tProjectAuthorize pa left join tProject p on pa.fproject=p.foid " +
						" left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
						" left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
						" left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
						" left join tmmenu menu on menu.foid=rel2.fmenuoid " +
						" where staff.toid='"
				+ sqlLiteral(staff.getOid())
				+ "'"
				+ " and ((select count(*) from TProjectAuthorizeMenuRel rel3 where fmenuoid='"
				+ menuOid
				+ "')=0 or menu.foid='"
				+ menuOid + "'" + ")";
		
		//如果菜单设置了模块类型的特殊，则需要过滤所选项目的模块
		String moduleWhere = "";
		// Reads the menu's module setting, which is split on commas below.
		String modulesql = "select FMODULECON from TMMENU where FOID = '"+menuOid+"'";
		List module = this.getBfpDao().findBySQL(modulesql);
		if(module!=null && module.size()>0){
			String oidStr = (String)((List)module.get(0)).get(0);
			if(oidStr!=null && !oidStr.isEmpty()){
				String[] oidList = oidStr.split(",");
				// Runs one query per module oid and appends the rows, so a project that matches
				// several modules is listed once for each.
				for(String oid : oidList){
					//是否模块如果没设，则表示所有项目都可选
					moduleWhere = "(',' + p.fmodulecon + ',' like '%,"+sqlLiteral(oid)+",%' or p.fmodulecon is null)";
					String sql = sql1 + " and "+moduleWhere;
					List projectOidList = this.getBfpDao().findBySQL(sql);
					if(projectOidList !=null && projectOidList.size()>0){
						rs.addAll(projectOidList);
					}
				}
			}else{
				// An empty module setting, or no menu row at all, means no module filter.
				rs = this.getBfpDao().findBySQL(sql1);
			}
		}else{
			rs = this.getBfpDao().findBySQL(sql1);
		}
		
		
		 
		// Joins the first column of each row. Rows p1 and p2 give "p1,p2", and no rows give "".
		String oids = "";
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				oids += ((List) rs.get(i)).get(0) + ",";
			}
		}
		if (!StringUtils.isEmpty(oids))
			oids = oids.substring(0, oids.lastIndexOf(","));
		return oids;
	}

	/**
	 * A null staff puts "1=1" in place of the staff condition, so the query is not limited to one
	 * staff member. Rows are ordered by company oid and then by project code.
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		String menuOid = sqlLiteral(this.getMenuOid());
		String sql = "select distinct p.foid,p.fcode,p.fname,p.fcompanyOid,p.fmoduleCon moduleCon from tProjectAuthorize pa left join tProject p on pa.fproject=p.foid " +
						" left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
						" left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
						" left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
						" left join tmmenu menu on menu.foid=rel2.fmenuoid " +
						" where "
				+ (staff == null ? " 1=1 " : "staff.toid='" + sqlLiteral(staff.getOid())
						+ "'")
				+ " and ((select count(*) from TProjectAuthorizeMenuRel rel3 where fmenuoid='"
				+ menuOid
				+ "')=0 or menu.foid='"
				+ menuOid
				+ "'"
				+ ") "
				+ "order by p.fcompanyOid,p.fcode";
		List rs = this.getBfpDao().findBySQL(sql);
		List projects = new ArrayList();
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				List row = (List) rs.get(i);
				String oid = (String) row.get(0);
				String code = (String) row.get(1);
				String name = (String) row.get(2);
				String coid = (String) row.get(3);
				String moduleCon = (String)row.get(4);
				Object project = null;
				// ProjectVO is created reflectively and filled through OGNL, and its company
				// carries only an oid. Any exception drops that row silently.
				try {
					project = Class
							.forName(
									"org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO")
							.newInstance();
					Ognl.setValue("oid", project, oid);
					Ognl.setValue("code", project, code);
					Ognl.setValue("name", project, name);
					Ognl.setValue("moduleCon", project, moduleCon);
					CompanyVO company = new CompanyVO();
					company.setOid(coid);
					Ognl.setValue("company", project, company);
					projects.add(project);
				} catch (Exception e) {
				}
			}
		} else {
			return projects;
		}
		return projects;
	}

	/**
	 * 获得人员拥有的所有权限公司列表
	 * 
	 * @param userVO
	 * @return
	 * @throws BfpException
	 */
	public Collection getCompany(UserVO userVO) throws BfpException {
		// Keeps only companies whose activity map has at least one entry; "_Class" entity keys are
		// skipped.
		HashMap hs = getAllPermission(getRoles(userVO));
		if (hs == null)
			return null;
		Collection c = (Collection) hs.keySet();
		ArrayList result = new ArrayList();
		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof String)
				continue;
			CompanyVO companyVO = (CompanyVO) o;
			HashMap hsTemp = (HashMap) hs.get(companyVO);
			if (hsTemp != null && hsTemp.size() > 0)
				result.add(companyVO);
		}
		return result;
	}

	public MActivity getMActivity(UserVO userVO, String menuOid)
			throws BfpException {
		if (StringUtils.isEmpty(menuOid))
			return null;
		// addInfo "menuoid" is written in getAllPermission only when an activity is loaded through
		// MActivityDomain. The first activity whose menuoid equals menuOid is returned.
		Collection activitys = this.getMActivitys(getRoles(userVO));
		if (activitys == null)
			return null;
		ArrayList al = new ArrayList();
		Iterator it = activitys.iterator();
		while (it.hasNext()) {
			MActivity ma = (MActivity) it.next();
			if(menuOid.equals(ma.getAddInfo("menuoid"))){
				return ma;
			}
		}
		
		return null;
	}
	
	/**
	 * 获得某个人被授予项目权限的项目，并按项目状态及实施计划的任务类型过滤
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	public List getSchedulemanagementProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		// Staff must not be null here. This builds the same menu condition as
		// getProjectAuthorizeByStaff, but also requires p.fstatus=3 and a plan with fstatus 3
		// whose task class has ftasktype 1.
		String menuOid = sqlLiteral(this.getMenuOid());
		String sql = "select distinct p.foid,p.fcode,p.fname,p.fcompanyOid from tProjectAuthorize pa left join tProject p on pa.fproject=p.foid " +
						" left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
						" left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
						" left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
						" left join tmmenu menu on menu.foid=rel2.fmenuoid " +
						" where staff.toid='" + sqlLiteral(staff.getOid()) + "'" +
						" and ((select count(*) from TProjectAuthorizeMenuRel rel3 where fmenuoid='"+menuOid+"')=0 or menu.foid='"+menuOid+"'"+") " +
								" and p.fstatus=3 and p.foid in(SELECT fproject FROM tprojectPlan p,TTaskClass c WHERE  p.fstatus = 3  and p.FSPECPLANTYPE=c.foid and c.ftasktype=1)" +
						"order by p.fcompanyOid,p.fcode";
		List rs = this.getBfpDao().findBySQL(sql);
		List projects = new ArrayList();
		if(rs != null && rs.size() > 0){
			for(int i=0; i<rs.size(); i++){
				List row = (List) rs.get(i);
				String oid = (String)row.get(0);
				String code = (String)row.get(1);
				String name = (String)row.get(2);
				String coid = (String)row.get(3);
				
				Object project = null;
				try {
					// As above, each row becomes a ProjectVO set through OGNL, and a row that
					// fails is skipped without notice.
					project = Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO").newInstance();
					Ognl.setValue("oid",project,oid);
					Ognl.setValue("code",project,code);
					Ognl.setValue("name",project,name);
					CompanyVO company = new CompanyVO();
					company.setOid(coid);
					Ognl.setValue("company",project,company);
					projects.add(project);
				} catch (Exception e) {
				}
			}
		}else{
			return projects;
		}
		return projects;
	}
	
}
