/*
 * Builds permission filter fragments, mostly HQL text written against VO aliases plus some native
 * SQL, that limit which rows a query may return for the current login. getSchemePermission is the
 * main entry point. It asks separate builders for a data-scope condition from seven position and
 * department flags, role-granted class items, and project, contract, own-record, license, module
 * and appId conditions. It nests these with Group into one expression and may add join text to the
 * scheme's customFrom. The flags are the union of stored grants for the user's staff and roles,
 * with defaults when there are none; position-tree walks turn leader tables into sets of
 * subordinate or superior position oids, while getCommonQuery and getCommonQueryFrom produce a
 * native where part and the joins whose aliases it uses.
 */
package org.evlaren.core.domain;

import com.fennorex.ris.license.LicenseManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.expression.MacroDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Group;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.ModuleVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

public class QueryHelper extends BfpDomain {

	/**
	 * Falls back to the login number held by ServiceContext when none was set, so a helper taken
	 * straight from the bean factory still resolves the current user; a value that was set always
	 * wins.
	 */
	@Override
	public String getLoginNo() {
		if (StringUtils.isEmpty(super.getLoginNo())) {
			return ServiceContext._singleton().getLogInNo();
		}

		return super.getLoginNo();
	}

	/**
	 * Looks up the bean named queryHelper and sets the login number on it before returning, so
	 * later getUser lookups answer for that login rather than the ServiceContext one.
	 */
	public static QueryHelper instance(String loginNo) {
		QueryHelper helper = (QueryHelper) BeanFactoryUtil._singleton().getBean("queryHelper");
		helper.setLoginNo(loginNo);
		return helper;
	}

	public QueryHelper() {
	}

	/**
	 * 获取方案权限
	 */
	public String getSchemePermission(MQueryScheme scheme) throws BfpException {

		// Without a user every row is refused, because (1=2) is false for all rows.
		if (this.getUser() == null) {
			return "(1=2)";
		}

		MClass mClass = scheme.getMClass();

		// 1、普通权限
		String[] common = this.getCommonQueryPermission(mClass, (Boolean) scheme.getValue("commonPermission"));

		// common[1] is join text that common[0] may need. It is appended to the scheme's
		// customFrom only when not already present, so calling this twice on the same scheme does
		// not add the same joins twice; an empty join text leaves customFrom untouched.
		if (!StringUtils.isEmpty(common[1])) {
			String customFrom = (String) scheme.getValue("customFrom");
			if (customFrom == null) {
				customFrom = common[1];
			} else {
				if (!customFrom.contains(common[1]))
					customFrom = customFrom + common[1];
			}
			scheme.setValue("customFrom", customFrom);
		}

		// Scheme flags are read as Boolean and may be null, and each builder decides what null
		// means: null turns off the common and own-record parts but leaves project and contract
		// control on.
		Group commonGroup = group(common[0]);

		// 2.1、业务权限项（和）
		Group mClassGroupAnd = group(this.getMClassPermissionAnd(mClass, (Boolean) scheme.getValue("acrossBusiness")));

		// 2.2、业务权限项（或）
		Group mClassGroupOr = group(this.getMClassPermissionOr(mClass, (Boolean) scheme.getValue("acrossBusiness")));

		// 3、项目权限
		Group projectGroup = group(this.getProjectPermission(mClass, (Boolean) scheme.getValue("projectPermission"),
				(Boolean) scheme.getValue("projectPermissionForce")));

		// 4、合同分单权限
		Group contractGroup = group(
				this.getContractPermission(mClass, scheme.getCode(), (Boolean) scheme.getValue("contractPermission")));

		// 5、特殊情况下的个人权限
		Group userGroup = group(this.getUserPermission(mClass, (Boolean) scheme.getValue("userPermission")));

		// 6、与系统版本绑定的权限
		Group appIdGroup = group(this.getAppIdPermission(mClass));

		// 7、与注册码绑定的权限
		Group licenseGroup = group(this.getLicensePermission(mClass));

		// 8、与模块绑定的权限
		Group moduleGroup = group(this.getModulePermission(mClass));

		// 9、自定义权限条件
		Group customGroup = group((String) scheme.getValue("customPermissionWhere"));

		// ((普通 or 业务(或) or 自定义) and 业务(和) and 项目) or 分单 or 个人) and 注册码 and 模块 and 系统版本
		Group group = group(commonGroup).or(mClassGroupOr).or(customGroup).group().and(mClassGroupAnd).and(projectGroup)
				.group().or(contractGroup).or(userGroup).group().and(licenseGroup).and(moduleGroup).and(appIdGroup);

		// Builders return null or an empty string when they do not apply, and that value is handed
		// to group unchanged, so how empty parts drop out of the combined text is decided by
		// Group.
		return group.toString();
	}

	// ---- 封装
	public Group group(String conds) {
		return new Group(conds);
	}

	public Group group(Group group) {
		return new Group(group);
	}

	// ---- 其他辅助方法
	/**
	 * 返回授权 模块 条件
	 */
	private String getLicensePermission(MClass mClass) throws BfpException {
		/** 模块控制时在菜单中判定 */
		if (mClass != null && "Menu".equals(mClass.getCode())) {
			// Menu lists are limited by the licensed module list, counting visible menus only.
			return this.getLicensePermission(true);
		} else if (mClass != null && "User".equals(mClass.getCode())) {
			/** 超级用户、普通用户控制 */
			if ("LICENSE_KEY_PLACEHOLDER".equals(SystemParametersUtil.getInstance().getValue("licKey"))) {
				// For User and Role lists, when the licKey system parameter equals the fixed
				// string compared here, records with admin=1 are hidden; any other key adds no
				// filter.
				return " UserVO.admin<>1 ";
			}
		} else if (mClass != null && "Role".equals(mClass.getCode())) {
			/** 超级用户、普通用户控制 */
			if ("LICENSE_KEY_PLACEHOLDER".equals(SystemParametersUtil.getInstance().getValue("licKey"))) {
				return " RoleVO.admin<>1 ";
			}
		}

		// Every other class, and a null class, gets no license filter.
		return null;
	}

	/**
	 * 返回授权 模块 条件
	 * 
	 * @param onlyVisible 只返回是否可见的模块
	 *
	 */
	public String getLicensePermission(boolean onlyVisible) throws BfpException {
		// License=999999 代表 拥有所有模块权限
		String module = new LicenseManager().checkLicense().getModule();
		// The code 99 is always part of the list: an empty license module gives 99, and 12,34
		// gives 12,34,99.
		module = StringUtils.isEmpty(module) ? "99" : (module + ",99");
		// The 999999 test is a substring check on the whole list, and a match returns an empty
		// string rather than null. Otherwise the exists subquery keeps a menu only if some menu
		// whose struId starts with its struId, itself included, passes: onlyVisible narrows those
		// to visible ones, and the module test passes when that menu's moduleCon is empty or
		// getStrInterCount of the outer menu's moduleCon against the list is above zero.
		return module.contains("999999") ? ""
				: (" exists(from MenuVO sub where " + (onlyVisible ? "sub.visible=true" : "1=1")
						+ " and sub.struId like (MenuVO.struId+'%') and (sub.moduleCon is null or sub.moduleCon='' or dbo.getStrInterCount(MenuVO.moduleCon,'"
						+ module + "',',')>0)) ");
	}

	/**
	 * 根据档案所属 模块 返回权限
	 */
	public String getModulePermission(MClass mClass) {

		try {
			// Codes starting with M followed by an upper-case letter are kept as they are (MClass
			// stays MClass); all others get the VO suffix (Contract becomes ContractVO). The same
			// rule recurs in the other builders, and its result is both the query alias and the
			// simple class name.
			String mClassCode = mClass.getCode();
			if (!mClassCode.startsWith("M") || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) {
				mClassCode = mClassCode + "VO";
			}

			// The VO class is loaded by name from the class's package plus .vo; a missing class or
			// any other failure lands in the catch below and gives null.
			Class c = Class.forName(mClass.getPackageName() + ".vo." + mClassCode);

			// Only classes extending ModuleVO carry a moduleCon to compare, so other classes get
			// no filter.
			if (!ClassUtils.isExtends(c, ModuleVO.class)) {
				return null;
			}

			// The menu is the current one from getMenuOid; the subquery passes when either the
			// menu's or the record's moduleCon is null or empty, or when getStrInterCount reports
			// an overlap between them.
			String menuOid = this.getMenuOid();

			// 权限必须同时满足菜单的模块设置和 档案作用域

			return " exists(from MenuVO sub where sub.oid='" + menuOid + "' "
					+ "and (sub.moduleCon is null or sub.moduleCon='' or " + mClassCode + ".moduleCon is null or "
					+ mClassCode + ".moduleCon='' " + "or dbo.getStrInterCount(sub.moduleCon," + mClassCode
					+ ".moduleCon,',')>0)" + ") ";
		} catch (Exception e) {
			// Errors are printed and swallowed, so a failure here means no module filter rather
			// than a failed query.
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 
	 * 获取【0】数据权限【1】 数据权限Join条件
	 * 
	 */
	public String[] getCommonQueryPermission(MClass mClass, Boolean commonPermission) throws BfpException {

		// With no explicit authorize string the flags come from stored grants.
		return this.getCommonQueryPermission(mClass, commonPermission, null);
	}

	/**
	 * 
	 * 获取【0】数据权限【1】 数据权限Join条件
	 * 
	 */
	public String[] getCommonQueryPermission(MClass mClass, Boolean commonPermission, char[] authorize) throws BfpException {

		String menuOid = this.getMenuOid();

		// Across is true when there is no activity or the queried class is not the activity's
		// class; a grant stored under any menu then counts.
		boolean isAcross = (this.getActivity() == null || !mClass.equals(this.getActivity().getMClass()));

		// 不同档案跨档案权限不纠结菜单
		menuOid = (isAcross ? null : menuOid);

		return this.getCommonQueryPermission(mClass, commonPermission, authorize, menuOid);
	}

	/**
	 * 
	 * 常用过滤条件方法
	 * 
	 * @param mClass
	 * @param commonPermission
	 * @param authorize
	 * @param menuOid
	 * @return 【0】数据权限【1】 数据权限Join条件
	 * @throws BfpException
	 */
	public String[] getCommonQueryPermission(MClass mClass, Boolean commonPermission, char[] authorize, String menuOid) throws BfpException {

		String customWhere = "";
		String customFrom = ""; // 附加关联表
		// Only an explicit TRUE turns data permission on; null or FALSE returns a condition true
		// for every row and no joins.
		if (commonPermission == null || !commonPermission.equals(true)) {

			return new String[] { " 1=1 ", customFrom };
		}

		// 7位 数据权限(自己 下级 所有下级 业务下级 所有业务下级 本部门 全部数据)
		char[] rs = new char[] { '0', '0', '0', '0', '0', '0', '0' };

		String metaClassOid = mClass.getOid();
		
		// An authorize array is used only when it has exactly seven flags; any other length is
		// ignored and the grants are loaded instead.
		if (authorize == null || authorize.length != 7) {
			List commonQueryAuthorizeList = this.getCommonQueryAuthorizes(this.getUser(), metaClassOid, menuOid);
			if (commonQueryAuthorizeList != null && commonQueryAuthorizeList.size() > 0) {
				// Grants are merged by OR per position, so rows 1000000 and 0100001 give 1100001.
				// A null menu oid accepts rows of any menu, and rows with a null flag string or
				// null menu, which the left join can yield, are skipped.
				for (Iterator it = commonQueryAuthorizeList.iterator(); it.hasNext();) {
					List row = (List) it.next();
					String auth = (String) row.get(0);
					String moid = (String) row.get(1);
					if (auth != null && moid != null) {
						if (menuOid == null || moid.equals(menuOid)) {
							char[] chars = auth.toCharArray();
							for (int k = 0; k < chars.length; k++) {
								if (chars[k] == '1') {
									rs[k] = '1';
								}
							}
						}
					}
				}
			} else {
				// No stored grant at all falls back to defaults; def becomes 1 only for classes
				// that have a superclass and whose VO implements IVoucherVO.
				char def = '0';
				if (mClass != null && mClass.getMSuperClass() != null) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
						def = '1';
					}
				}

				// A non-empty per-user default string is used as the flags, except for classes
				// implementing IBasicDataVO, which get full data. Without a user default only the
				// subordinates flag can be set, and only for vouchers: a voucher class gives
				// 0100000, any other class 0000000. The user string is read up to index 6 below,
				// so it needs seven characters.
				if (!StringUtils.isEmpty(this.getUser().getCommonQeurys())) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
						rs = new char[] { '0', '0', '0', '0', '0', '0', '1' };
					} else {
						rs = this.getUser().getCommonQeurys().toCharArray();
					}
				} else {
					rs = new char[] { '0', def, '0', '0', '0', '0', '0' };
				}
			}
		} else {
			rs = authorize;
		}

		// The alias here is always the code plus VO, without the M-prefix rule the other builders
		// use.
		String mclasscode = mClass.getCode() + "VO";
		// firmPositionStr is a quoted list of the main and part-time positions, such as 'p1','p2',
		// or empty when the staff has none.
		String firmPositionStr = this.getFirmPositionStr(this.getUser().getStaff());

		// Full data skips every other scope and adds no joins. The leading and is cut off below in
		// the same way as the or of the other clauses, leaving ( 1=1 ).
		if (rs[6] == '1') {
			customWhere = " and 1=1 ";
		} else {
			boolean hasfrom = false;
			boolean hasfrom1 = false;
			// Every position-based scope needs the user's own positions, so when there are none,
			// only the department scope can still add a clause.
			if (!StringUtils.isEmpty(firmPositionStr)) {
				// 自己
				if (rs[0] == '1') {
					// Own data: the creator's main or part-time position is one of the user's
					// positions. Each clause starts with ' or ' so the first one can be cut off
					// later, and hasfrom asks for the creator, staff and part-time joins.
					customWhere += " or _c_staff.firmPosition.oid in (" + firmPositionStr + ") "; // 主岗
					customWhere += " or _c_s_pt.partTimePosition.oid in (" + firmPositionStr + ") "; // 兼岗
					hasfrom = true;
				}

				// 下级
				if (rs[1] == '1' && rs[2] != '1') {
					// Direct subordinates are added only when all-subordinates is off, since the
					// full set already covers them. They compare the directLeader of the creator's
					// positions, which needs the extra position joins that hasfrom1 requests.
					customWhere += " or _c_staff_fp.directLeader.oid in (" + firmPositionStr + ") "; // 主岗
					customWhere += " or _c_s_pt_pt.directLeader.oid in (" + firmPositionStr + ") "; // 兼岗
					hasfrom1 = true;
				}

				// 所有下级
				if (rs[2] == '1') {
					// All subordinates come from the recursive walk over TFIRMPOSITION; if it
					// finds none, no clause is added, and with no other scope the refuse-all
					// condition below applies.
					Set dest = this.getAllDirectSub(this.getUser().getStaff());
					String oids = "";
					if (dest.size() > 0) {
						for (Iterator it = dest.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						// Cuts the trailing comma, so 'a','b', becomes 'a','b'.
						oids = oids.substring(0, oids.lastIndexOf(","));
						customWhere += " or _c_staff.firmPosition.oid in (" + oids + ") "; // 主岗
						customWhere += " or _c_s_pt.partTimePosition.oid in (" + oids + ") "; // 兼岗
						hasfrom = true;
					}

				}

				// 业务下级
				if (rs[3] == '1' && rs[4] != '1') {
					// Business subordinates one level down are positions whose business leader is
					// any of the user's positions; this is skipped when the all-levels flag is
					// set.
					String hql = "select distinct FirmPositionVO.oid from FirmPositionVO FirmPositionVO left outer join FirmPositionVO.businessLeader leader where leader.oid in (" + firmPositionStr
							+ ")";
					List src = this.getBfpDao().findByHQL(hql);
					if (src != null && src.size() > 0) {
						String oids = "";
						for (Iterator it = src.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						oids = oids.substring(0, oids.lastIndexOf(","));

						customWhere += " or _c_staff.firmPosition.oid in (" + oids + ") "; // 主岗
						customWhere += " or _c_s_pt.partTimePosition.oid in (" + oids + ") "; // 兼岗

						hasfrom = true;
					}
				}

				// 所有业务下级
				if (rs[4] == '1') {
					// All business subordinates come from the walk over the business leader
					// relation table, starting at the main position and then the part-time
					// positions.
					Set dest = this.getAllBusinessSub(this.getUser().getStaff());
					String oids = "";
					if (dest.size() > 0) {
						for (Iterator it = dest.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						oids = oids.substring(0, oids.lastIndexOf(","));
						customWhere += " or _c_staff.firmPosition.oid in (" + oids + ") "; // 主岗
						customWhere += " or _c_s_pt.partTimePosition.oid in (" + oids + ") "; // 兼岗
						hasfrom = true;
					}
				}
			}

			// 部门
			if (rs[5] == '1') {
				// The department scope does not need the user's positions: it matches the
				// creator's main or part-time department against the user's departments.
				String departmentStr = this.getDepartmentStr(this.getUser().getStaff());
				if (!StringUtils.isEmpty(departmentStr)) {
					customWhere += " or _c_staff.department.oid in(" + departmentStr + ") "; // 主岗
					customWhere += " or _c_s_pt.partTimeDepartment.oid in(" + departmentStr + ") "; // 兼岗
					hasfrom = true;
				}
			}

			// The hasfrom1 join set holds the hasfrom joins plus the two position joins, so it is
			// checked first; both sets start from the creator's staff of the queried alias.
			if (hasfrom1) {
				customFrom = " left join " + mclasscode + ".creator.staff _c_staff"
						+ " left join _c_staff.partTimeInformation _c_s_pt " 
						+ " "
						+ " left join _c_staff.firmPosition _c_staff_fp left join _c_s_pt.partTimePosition _c_s_pt_pt ";
			} else if (hasfrom) {
				customFrom = " left join " + mclasscode + ".creator.staff _c_staff"
						+ " left join _c_staff.partTimeInformation _c_s_pt " ;
			}
		}

		// Each appended clause begins with the four characters ' or ', so cutting four leaves a
		// plain OR list, which is then bracketed.
		if (customWhere != null && !"".equals(customWhere)) {
			customWhere = " (" + customWhere.substring(4, customWhere.length()) + ") ";
		} else if ("".equals(customWhere) && (rs[0] == '1' || rs[1] == '1' || rs[2] == '1' || rs[3] == '1' || rs[4] == '1' || rs[5] == '1')) {
			customWhere = " 1<>1 ";
		}

		return new String[] { customWhere, customFrom };
	}

	/**
	 * 和 档案作用域 【档案属性超多】
	 * 
	 */
	public String getMClassPermissionAnd(MClass mClass, Boolean acrossBusiness) throws BfpException {
		// The permission domain gets this helper's login number before the roles are read, so they
		// belong to the same user.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.setLoginNo(this.getLoginNo());

		return this.getMClassPermission(mClass, permissionDomain.getRoles(this.getUser()), acrossBusiness, false);
	}

	/**
	 * 或 档案作用域 【档案属性超多】
	 * 
	 */
	public String getMClassPermissionOr(MClass mClass, Boolean acrossBusiness) throws BfpException {
		// Same lookup as the and variant; only the isOr argument differs.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.setLoginNo(this.getLoginNo());

		return this.getMClassPermission(mClass, permissionDomain.getRoles(this.getUser()), acrossBusiness, true);
	}

	/**
	 * 按角色授权的档案权限项拼接过滤条件
	 * 
	 * @param isOr true 返回“或”权限项，false 返回“和”权限项
	 */
	public String getMClassPermission(MClass mClass, Collection roles, Boolean acrossBusiness, boolean isOr) throws BfpException {
		// Same alias rule as getModulePermission.
		String mClassCode = mClass.getCode();
		if (!mClassCode.startsWith("M") || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) {
			mClassCode = mClassCode + "VO";
		}

		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.setLoginNo(this.getLoginNo());
		// Each outer key stands for a company, and each inner map holds class keys with condition
		// text for these roles; no entries gives an empty string, meaning no filter.
		HashMap hs = permissionDomain.getMClass(roles);
		if (hs == null || hs.isEmpty()) {
			return "";
		}

		String where = "";
		for (Iterator it = hs.keySet().iterator(); it.hasNext();) {
			String temp = (String) it.next();
			// 键去掉末尾 6 位即为公司主键
			String comparyOid = temp.substring(0, temp.length() - 6);
			HashMap hsTemp = (HashMap) hs.get(temp);
			String ss = "";
			for (Iterator it1 = hsTemp.keySet().iterator(); it1.hasNext();) {
				String key = (String) it1.next();
				// 键格式：档案主键$是否为“或”条件
				String[] keys = key.split("\\$");
				String mClassOid = keys[0];
				// A key without a $ part counts as an and item, and items whose or flag differs
				// from isOr are left to the other variant.
				boolean or = keys.length == 1 ? false : "true".equals(keys[1]);
				if (isOr != or) {
					continue;
				}

				// 本档案的权限项
				if (mClass.getOid().equals(mClassOid)) {
					// Several items on this class for the same company are joined with and.
					if (!ss.isEmpty()) {
						ss += " and ";
					}
					ss += StringUtils.convertSpecialCharToNormal((String) hsTemp.get(key));

					// 将 Macro(编码) 替换为宏的取值
					if (ss.indexOf("Macro") != -1) {
						// Macro replacement re-splits all the text built so far. For
						// X.a=Macro(CUR) and X.b=1 the pieces are X.a= and (CUR) and X.b=1; the
						// text between the first brackets is the macro code, its value is quoted
						// and the text after the bracket is kept, giving X.a='v' and X.b=1. A
						// String value is quoted as it is and a value object by its oid; any other
						// value, null included, drops that piece together with its trailing text.
						String[] ssTemp = ss.split("Macro");
						ss = "";
						for (int i = 0; i < ssTemp.length; i++) {
							if (i == 0) {
								ss += ssTemp[i];
							}
							if (i != 0) {
								int start = ssTemp[i].indexOf("(");
								int end = ssTemp[i].indexOf(")");
								String marcoCode = ssTemp[i].substring(start + 1, end);
								// A macro bean is looked up and initialised with the login for
								// every macro found.
								MacroDomain macroEngine = (MacroDomain) BeanFactoryUtil._singleton().getBean("macroDomain");
								macroEngine.initial(this.getLoginNo());
								Object marcoValue = macroEngine.getValue(marcoCode);
								if (marcoValue instanceof String) {
									ss += "'" + marcoValue + "'" + ssTemp[i].substring(end + 1, ssTemp[i].length());
								} else if (marcoValue instanceof IBfpValueObject) {
									ss += "'" + ((IBfpValueObject) marcoValue).getOid() + "'"
											+ ssTemp[i].substring(end + 1, ssTemp[i].length());
								}
							}
						}
					}
					// Items on this class are finished here; the code below handles only items on
					// other classes.
					continue;
				}

				// 关联档案的权限项：通过多对一属性映射到本档案
				String className = null;
				// An item on another class applies through each many-to-one property (association
				// kind 1) of this class that points at that class; with several such properties
				// the condition is added once per property.
				for (Iterator it2 = mClass.getMPropertyList().iterator(); it2.hasNext();) {
					MProperty mProperty = (MProperty) it2.next();
					if (mProperty.getMRelation() != null && mProperty.getMRelation().getMAssociationKindCon() == 1) {
						MClass one = mProperty.getMRelation().getMClass();
						if (one.getOid().equals(mClassOid)) {
							if (className == null) {
								// When the class metadata has no package it is reloaded by code,
								// and the reloaded object replaces mClass for the rest of the
								// call.
								if (mClass.getPackageName() == null) {
									mClass = this.getMClass(mClass.getCode());
								}
								className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
							}
							String onClassName = one.getPackageName() + ".vo." + one.getCode() + "VO";
							// The DAO must also report a mapped many-to-one of that name between
							// the two VO classes; otherwise the property is skipped.
							boolean has = this.getBfpDao().hasManyToOneProperty(className, onClassName, mProperty.getCode());
							if (!has) {
								continue;
							}

							String relationMClassCode = mProperty.getMRelation().getMClass().getCode();
							if (!relationMClassCode.startsWith("M") || (relationMClassCode.charAt(1) < 'A' || relationMClassCode.charAt(1) > 'Z')) {
								relationMClassCode = relationMClassCode + "VO";
							}
							// The first clause for a company starts with a company check on the
							// alias, so each later clause can begin with and.
							if (ss.length() == 0) {
								ss += " " + mClassCode + "." + "company" + "='" + comparyOid + "'";
							}
							String relatedCondition = StringUtils.convertSpecialCharToNormal((String) hsTemp.get(key));
							// replaceAll treats the related alias as a pattern and rewrites it to
							// the property path: with ContractVO, property project and item
							// ProjectVO.state=1, the clause becomes ContractVO.project.state=1.
							relatedCondition = relatedCondition.replaceAll(relationMClassCode, mClassCode + "." + mProperty.getCode());
							ss += " and (" + relatedCondition + ")";
						}
					}
				}
			}

			if (!ss.isEmpty()) {
				if (!where.isEmpty()) {
					where += " or ";
				}
				// An or block lets rows of that company through when they match. An and block
				// restricts only its own company and lets rows of other companies pass, as in
				// (X.company.oid='c1' and (cond) or X.company.oid<>'c1'). Blocks for several
				// companies are joined by or.
				if (isOr) {
					where += "(" + mClassCode + "." + "company" + ".oid='" + comparyOid + "' and (" + ss + "))";
				} else {
					where += "(" + mClassCode + "." + "company" + ".oid='" + comparyOid + "' and (" + ss + ")" + " or "
							+ mClassCode + "." + "company" + ".oid<>'" + comparyOid + "')";
				}
			}
		}

		return where;
	}

	/**
	 * 和 授权项目权限
	 * 
	 */
	public String getProjectPermission(MClass mClass, Boolean projectPermission, Boolean projectPermissionForce) throws BfpException {

		String where = "";
		String mClassCode = mClass.getCode();
		if (!mClassCode.startsWith("M") || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) {
			mClassCode = mClass.getCode() + "VO";
		}

		String projectPath = null;
		// Project control runs unless projectPermission is an explicit FALSE; null means on.
		if (projectPermission == null || !projectPermission.equals(false)) {
			// Project lists are filtered on their own oid, except under the ProjectAuthorize and
			// A_Project activities or with no activity, where they go through the check below like
			// any other class.
			if ("Project".equals(mClass.getCode()) && this.getActivity() != null && !"ProjectAuthorize".equals(this.getActivity().getCode())
					&& !"A_Project".equals(this.getActivity().getCode())) {
				projectPath = "ProjectVO";
			} else {
				boolean use = false;
				// Other classes are filtered on their project property only when they have a
				// superclass, their VO implements IPDataVO, and the DAO reports a many-to-one
				// project to ProjectVO; projectPermissionForce TRUE applies the filter in every
				// case.
				if (mClass != null && mClass.getMSuperClass() != null) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "com.fennorex.ris.core.vo.IPDataVO")) {
						boolean has = this.getBfpDao().hasManyToOneProperty(className, "org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO", "project");
						if (has) {
							use = true;
						}
					}
				}
				
				// 强制控制权限
				if (projectPermissionForce != null && projectPermissionForce.equals(true)) {
					use = true;
				}

				if (use) {
					projectPath = mClassCode + ".project";
				}
			}
		}

		if (projectPath != null) {

			// Without a user or staff, only rows with no project remain.
			UserVO user = this.getUser();
			if (user != null && user.getStaff() != null) {
				IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
				permissionDomain.setLoginNo(this.getLoginNo());
				// The authorised project oids arrive as a comma list: a,b becomes (X.project is
				// null or X.project.oid in ('a','b')), so rows without a project stay visible
				// either way.
				String oids = permissionDomain.getProjectAuthorizeOidsByStaff(user.getStaff());
				if (!StringUtils.isEmpty(oids)) {
					String[] array = oids.split(",");
					String projectoids = "";
					for (int i = 0; i < array.length; i++) {
						projectoids += "'" + array[i] + "',";
					}
					projectoids = projectoids.substring(0, projectoids.lastIndexOf(","));
					where = " (" + projectPath + " is null or " + projectPath + ".oid in (" + projectoids + ")) ";
				} else {
					where = " (" + projectPath + " is null ) ";
				}
			} else {
				where = " (" + projectPath + " is null ) ";
			}
		}

		return where;
	}

	/**
	 * 合同分单权限
	 * 
	 */
	public String getContractPermission(MClass mClass, String schemeCode) throws BfpException {
		// Delegates with contract control on.
		return this.getContractPermission(mClass, schemeCode, true);
	}

	/**
	 * 合同分单权限
	 * 
	 */
	public String getContractPermission(MClass mClass, String schemeCode, Boolean contractPermission) throws BfpException {

		String where = "";

		// Without a class or a scheme code there is no contract filter.
		if (mClass == null || schemeCode == null) {
			return where;
		}

		// Null counts as on; only an explicit FALSE skips control.
		if (contractPermission == null || contractPermission.equals(true)) {

			// 分单权限控制

			// 1、以下活动及查询方案不做分单控制
			String activitycode = (this.getActivity() == null ? "" : this.getActivity().getCode());

			// The && binds tighter than ||, so the null test goes with the activity list, and the
			// three scheme codes are exempt under any activity. With no activity the code is an
			// empty string, which matches none of the listed activities.
			if (activitycode != null
					&& (activitycode.equals("A_ContractAuthorize") || activitycode.equals("ContractDossier") || activitycode.equals("ContractSignet") || activitycode.equals("A_ContractQuery"))
					|| schemeCode.equals("ContractValidNoShare") || schemeCode.equals("ContractAlterationVNoShareQuery") || schemeCode.equals("ContractPaymentNoShareVQuery")) {
				return where;
			}

			// 2、关联类型为合同（Contract）以及关联Contract的VO
			// 包括：合同主档，合同执行信息 、变更信息

			
			String mClassCode = mClass.getCode();
			// Only the contract class and the four contract-linked classes listed here are
			// filtered; every other class gets an empty string.
			if ("Contract".equals(mClassCode) || "ContractPaymentPlanV".equals(mClassCode) || "ContractAlterationV".equals(mClassCode) || "ContractSettlementV".equals(mClassCode)
					|| "ContractFinalAccountsV".equals(mClassCode)) {
				// 档案类型编码为单据编码
				String contract = "Contract".equals(mClassCode) ? (mClassCode + "VO") : (mClassCode + "VO.contract");

				// Contract rows use their own oid and the other classes the oid of their contract
				// property, for example ContractAlterationVVO.contract.oid.
				StringBuffer customWhere = new StringBuffer();
				customWhere.append("( ");
				// Access is decided by the database function checkContractAuthorize for the user's
				// oid and the contract, and a positive result keeps the row; a user is required at
				// this point.
				customWhere.append("dbo.checkContractAuthorize('" + this.getUser().getOid() + "', " + contract + ".oid)>0 ");
				customWhere.append(") ");

				where = customWhere.toString();
			}
		}

		return where;
	}

	/**
	 * 
	 * 按系统参数 appId 过滤 WfBizMail 邮件
	 * 
	 */
	public String getAppIdPermission(MClass mClass) throws BfpException {

		// Only WfBizMail is filtered, and only when the appId parameter is set; otherwise null is
		// returned.
		String appId = SystemParametersUtil.getInstance().getValue("appId");
		String where = null;
		if (!StringUtils.isEmpty(appId)) {
			if ("WfBizMail".equals(mClass.getCode())) {
				where = " WfBizMailVO.appId='" + appId + "' ";
			}
		}

		return (where);
	}

	/**
	 * 
	 * 单据创建者或经办人为自己的单据
	 * 
	 */
	public String getUserPermission(MClass mClass, Boolean userPermission) throws BfpException {

		String where = "";
		// Only an explicit TRUE enables own-record access.
		if (userPermission == null || !userPermission.equals(true)) {
			return where;
		}

		boolean use = false;
		String className = null;
		// Applies only to voucher classes, meaning a superclass exists and the VO implements
		// IVoucherVO; other classes get an empty string.
		if (mClass != null && mClass.getMSuperClass() != null) {
			className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
			// 档案继承
			if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
				use = true;
			}
		}

		if (use) {
			String mClassCode = mClass.getCode();
			if (!mClassCode.startsWith("M") || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) {
				mClassCode = mClass.getCode() + "VO";
			}

			where = " (" + mClassCode + ".creator.oid='" + this.getUser().getOid() + "'";

			// For a user with staff whose VO also maps a many-to-one gestor to StaffVO, rows where
			// that staff is gestor are included too, giving (X.creator.oid='u' or
			// X.gestor.oid='s').
			if (this.getUser().getStaff() != null) {
				boolean hasGestor = this.getBfpDao().hasManyToOneProperty(className, StaffVO.class.getName(), "gestor"); // 经办人属性

				if (hasGestor) {
					where += " or " + mClassCode + ".gestor.oid='" + this.getUser().getStaff().getOid() + "'";
				}
			}

			where += ") ";
		}

		return where;
	}

	public List getCommonQueryAuthorizes(UserVO user, String metaClassOid, String menuOid) throws BfpException {
		List<Object> params = new ArrayList<Object>();
		// Each row is a pair: the seven-flag string and its menu oid, and the left join can give
		// null line values.
		String sql = "select line.FQueryAuthorize,line.fmenuOid from TCOMMONQUERYAUTHORIZE vo left join TCOMMONQUERYAUTHORIZELINE line on line.FParent=vo.FOID ";
		// Without a class oid, where 1=1 keeps the and clauses below valid.
		if (!StringUtils.isEmpty(metaClassOid)) {
			sql += "where line.FMetaClass=? ";
			params.add(metaClassOid);
		} else {
			sql += "where 1=1 ";
		}
		if (!StringUtils.isEmpty(menuOid)) {
			sql += "and line.fmenuOid = ?";
			params.add(menuOid);
		}

		String where = "";
		boolean flag = false;
		// Parameters are appended in the order their placeholders appear in the text: class, menu,
		// staff, then one for each role; reordering the text needs the same reordering here.
		if (user.getStaff() != null) {
			where += "vo.fAuthorizableMetaValue='StaffVO' " + "and vo.fAuthorizableOId=? ";
			params.add(user.getStaff().getOid());
			flag = true;
		}

		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.setLoginNo(this.getLoginNo());
		Collection roles = permissionDomain.getRoles(user);
		String rolesOid = "";
		if (roles != null && roles.size() > 0) {
			for (Iterator it = roles.iterator(); it.hasNext();) {
				// One placeholder is added for each role, in the same pass that adds its oid.
				rolesOid = rolesOid + "?" + ",";
				params.add(((RoleVO) it.next()).getOid());
			}
		}

		if (!StringUtils.isEmpty(rolesOid)) {
			rolesOid = rolesOid.substring(0, rolesOid.length() - 1);
			if (flag) {
				where += " or ";
			}
			where += " vo.fAuthorizableMetaValue='RoleVO' " + "and vo.fAuthorizableOId in (" + rolesOid + ") ";
			flag = true;
		}

		// With neither staff nor roles no query runs and null comes back; callers treat null like
		// an empty result and apply their defaults.
		if (flag) {
			where = "and (" + where + ")";
			return this.getBfpDao().findBySQL(sql + where, params.toArray());
		}

		return null;
	}

	/**
	 * 
	 * 获取兼岗数据
	 * 
	 */
	public List getPartTimeInfo(StaffVO staff) throws BfpException {

		// Rows are position and department pairs from part-time records; null comes back when
		// there is no staff or no oid.
		if (staff != null && staff.getOid() != null) {
			String sql = "select fpartTimePosition,fpartTimeDepartment from TPARTTIMEINFORMATION where fparent=?";

			return this.getBfpDao().findBySQL(sql, new Object[] { staff.getOid() });
		}

		return null;
	}

	/**
	 * 
	 * 获取兼岗岗位OID
	 * 
	 */
	public String getFirmPositionStr(StaffVO staff) throws BfpException {

		// The main position comes first, then each non-empty part-time position, each one quoted,
		// as in 'p1','p2'; duplicates stay, and the result is an empty string when there is none.
		List rs = this.getPartTimeInfo(staff);

		String oids;

		if (staff != null && staff.getFirmPosition() != null) {
			oids = "'" + staff.getFirmPosition().getOid() + "',";
		} else {
			oids = "";
		}

		// 主岗及兼岗组成的岗位 //兼岗
		if (rs != null && rs.size() > 0) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				String oid = (String) ((List) it.next()).get(0);
				if (!StringUtils.isEmpty(oid)) {
					oids += "'" + oid + "',";
				}
			}
		}

		// Cuts the trailing comma.
		if (oids.length() > 0) {
			oids = oids.substring(0, oids.length() - 1);
		}

		return oids;
	}

	/**
	 * 
	 * 获取兼岗所属部门 OID
	 * 
	 */
	public String getDepartmentStr(StaffVO staff) throws BfpException {

		// Same as getFirmPositionStr, but reads departments from the second column.
		List rs = this.getPartTimeInfo(staff);

		String oids;

		if (staff != null && staff.getDepartment() != null) {
			oids = "'" + staff.getDepartment().getOid() + "',";
		} else {
			oids = "";
		}

		if (rs != null && rs.size() > 0) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				String oid = (String) ((List) it.next()).get(1);
				if (!StringUtils.isEmpty(oid)) {
					oids += ("'" + oid + "',");
				}
			}
		}

		if (oids.length() > 0) {
			oids = oids.substring(0, oids.length() - 1);
		}

		return oids;
	}

	/**
	 * 
	 * 递归获取所有下级
	 * 
	 */
	public Set getAllDirectSub(StaffVO staff) throws BfpException {

		// All leader pairs are loaded once and walked in memory; the starting positions are not
		// added unless the tree loops back to them.
		String sql = "select FOID,FDIRECTLEADER from TFIRMPOSITION where FDIRECTLEADER is not null";
		List src = this.getBfpDao().findBySQL(sql);
		Set set = new HashSet();
		// 主岗
		if (staff != null && staff.getFirmPosition() != null) {
			// The main and part-time walks share src, so rows removed by an earlier walk are gone
			// for a later one, but their positions are already in the set.
			this.getDirectSubordinates(staff.getFirmPosition().getOid(), src, set);
		}

		// 兼岗
		List rs = this.getPartTimeInfo(staff);
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				String firmPositionOid = (String) ((List) rs.get(i)).get(0);
				if (!StringUtils.isEmpty(firmPositionOid)) {
					this.getDirectSubordinates(firmPositionOid, src, set);
				}
			}
		}

		return set;
	}

	/**
	 * Depth-first walk downward: each row led by oid is removed so it is not visited again, its
	 * position is added, and the walk recurses on a copy so that deeper removals do not upset this
	 * iterator. The contains check stops loops. For rows (B,A) and (C,B), starting from A gives
	 * {B, C}. src must allow removal.
	 */
	private void getDirectSubordinates(String oid, List src, Set dest) {
		if (src != null && src.size() > 0) {
			for (Iterator it = src.iterator(); it.hasNext();) {
				List fp = (List) it.next();
				String firmPositionOid = (String) fp.get(0);
				String leaderOid = (String) fp.get(1);
				if (leaderOid != null && leaderOid.equals(oid)) {
					it.remove();
					if (!dest.contains(firmPositionOid)) {
						dest.add(firmPositionOid);
						List l = new ArrayList();
						l.addAll(src);
						this.getDirectSubordinates(firmPositionOid, l, dest);
					}
				}
			}
		}
	}

	/**
	 * 
	 * 获取所有业务下级
	 * 
	 */
	public Set getAllBusinessSub(StaffVO staff) throws BfpException {
		// Same walk as getAllDirectSub over the business leader relation table, except that
		// part-time positions are walked only when the staff has a main position.
		String sql = "select fFirmPositionOid,fBusinessLeaderOid from TFirmPositionBusinessLeaderRel";

		List src = this.getBfpDao().findBySQL(sql);
		Set set = new HashSet();

		// 主岗
		if (staff != null && staff.getFirmPosition() != null) {
			this.getBusinessSubordinates(staff.getFirmPosition().getOid(), src, set);

			// 兼岗
			List rs = this.getPartTimeInfo(staff);
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					String firmPositionOid = (String) ((List) rs.get(i)).get(0);
					if (!StringUtils.isEmpty(firmPositionOid)) {
						this.getBusinessSubordinates(firmPositionOid, src, set);
					}
				}
			}
		}
		return set;
	}

	/**
	 * 
	 * 获取直接业务下级岗位
	 * 
	 */
	public Set getBusinessSub(StaffVO staff) throws BfpException {
		// One level only: positions whose business leader is the main position or a part-time
		// position, queried once per position.
		Set dest = new HashSet();

		if (staff != null && staff.getFirmPosition() != null) {
			String sql = "select fFirmPositionOid from TFirmPositionBusinessLeaderRel where fBusinessLeaderOid ='" + staff.getFirmPosition().getOid() + "'";

			List src = this.getBfpDao().findBySQL(sql);
			List item = null;

			Iterator it = src.iterator();
			while (it.hasNext()) {
				item = (List) it.next();
				if (item != null && item.size() > 0) {
					dest.add(item.get(0));
				}
			}

			List rs = this.getPartTimeInfo(staff);
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					String firmOid = (String) ((List) rs.get(i)).get(0);
					sql = "select fFirmPositionOid from TFirmPositionBusinessLeaderRel where fBusinessLeaderOid ='" + firmOid + "'";
					src = this.getBfpDao().findBySQL(sql);
					Iterator it1 = src.iterator();
					while (it1.hasNext()) {
						item = (List) it1.next();
						if (item != null && item.size() > 0) {
							dest.add(item.get(0));
						}
					}
				}
			}
		}
		return dest;
	}

	/**
	 * Same walk as getDirectSubordinates, over business leader rows.
	 */
	private void getBusinessSubordinates(String oid, List src, Set dest) {
		if (src != null && src.size() > 0) {
			for (Iterator it = src.iterator(); it.hasNext();) {
				List fp = (List) it.next();
				String firmPositionOid = (String) fp.get(0);
				String leaderOid = (String) fp.get(1);
				if (leaderOid != null && leaderOid.equals(oid)) {
					it.remove();
					if (!dest.contains(firmPositionOid)) {
						dest.add(firmPositionOid);
						List l = new ArrayList();
						l.addAll(src);
						this.getBusinessSubordinates(firmPositionOid, l, dest);
					}
				}
			}
		}
	}

	/**
	 * 获取所有业务上级
	 * 
	 */
	public Set getAllBusinessSuperiors(StaffVO staff) throws BfpException {
		// Walks upward over business leader rows and, as in getAllBusinessSub, needs a main
		// position.
		String sql = "select fFirmPositionOid,fBusinessLeaderOid from TFirmPositionBusinessLeaderRel";

		List src = this.getBfpDao().findBySQL(sql);
		Set set = new HashSet();

		if (staff != null && staff.getFirmPosition() != null) {
			this.getBusinessSuperiors(staff.getFirmPosition().getOid(), src, set);

			// 兼岗
			List rs = this.getPartTimeInfo(staff);
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					String firmPositionOid = (String) ((List) rs.get(i)).get(0);
					if (!StringUtils.isEmpty(firmPositionOid)) {
						this.getBusinessSuperiors(firmPositionOid, src, set);
					}
				}
			}
		}

		return set;
	}

	/**
	 * Upward walk: rows whose position is oid give their leader, which is added and then walked
	 * from on a copy; each row is removed once used, and the contains check stops loops.
	 */
	public void getBusinessSuperiors(String oid, List src, Set dest) throws BfpException {
		if (src != null && src.size() > 0) {
			for (Iterator it = src.iterator(); it.hasNext();) {
				List fp = (List) it.next();
				String firmPositionOid = (String) fp.get(0);
				String leaderOid = (String) fp.get(1);
				if (firmPositionOid != null && firmPositionOid.equals(oid)) {
					it.remove();
					if (!dest.contains(leaderOid)) {
						dest.add(leaderOid);
						List l = new ArrayList();
						l.addAll(src);
						this.getBusinessSuperiors(leaderOid, l, dest);
					}
				}
			}
		}
	}

	/**
	 * 
	 * 获取所有的上级权限
	 * 
	 */
	public Set getAllDirectSuperiors(StaffVO staff) throws BfpException {

		// Walks upward over direct leaders; unlike the business variant, part-time positions are
		// walked even without a main position.
		String sql = "select FOID,FDIRECTLEADER from TFIRMPOSITION where FDIRECTLEADER is not null";
		List src = this.getBfpDao().findBySQL(sql);
		Set set = new HashSet();
		if (staff != null && staff.getFirmPosition() != null) {
			// 主岗
			this.getDirectSuperiors(staff.getFirmPosition().getOid(), src, set);
		}

		// 兼岗
		List rs = this.getPartTimeInfo(staff);
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				String firmPositionOid = (String) ((List) rs.get(i)).get(0);
				if (!StringUtils.isEmpty(firmPositionOid)) {
					this.getDirectSuperiors(firmPositionOid, src, set);
				}
			}
		}

		return set;
	}

	/**
	 * Same as getBusinessSuperiors, over direct-leader rows.
	 */
	private void getDirectSuperiors(String oid, List src, Set dest) {
		if (src != null && src.size() > 0) {
			for (Iterator it = src.iterator(); it.hasNext();) {
				List fp = (List) it.next();
				String firmPositionOid = (String) fp.get(0);
				String leaderOid = (String) fp.get(1);
				if (firmPositionOid != null && firmPositionOid.equals(oid)) {
					it.remove();
					if (!dest.contains(leaderOid)) {
						dest.add(leaderOid);
						List l = new ArrayList();
						l.addAll(src);
						this.getDirectSuperiors(leaderOid, l, dest);
					}
				}
			}
		}
	}

	/**
	 * 
	 * 销售机会管理 商机管理
	 * 
	 */
	public String getSaleGroupPermission() throws BfpException {

		String where = "";

		// inCond is either a bracketed list such as ('g1','g2') or empty.
		String inCond = this.getPermissionSaleGroupOid();

		if (!StringUtils.isEmpty(inCond)) {
			where = " SaleOpporunityVO.saleGroup.oid in " + inCond;
		}

		return where;
	}

	/**
	 * 销售组
	 * 
	 */
	public String getPermissionSaleGroupOid() throws BfpException {
		UserVO user = this.getUser();

		String inCond = "";
		// Finds groups where the staff is a member with the group data right or the leader flag;
		// without staff the result is an empty string. Row 0's oid opens the list, and later rows
		// add ,'oid'.
		if (user.getStaff() != null) {

			String staffoid = user.getStaff().getOid();

			// 获取当前员工担任组长或拥有分组数据权限的销售组
			String sql = "SELECT sg.foid from TSALEGROUP sg,TSALEGROUPMEMBERLINE mx where sg.foid=mx.fparent "
					+ "and mx.fprojectStaff='" + staffoid + "' and (fgroupdataAuth=1 or FLEADER=1)";
			List rs = this.getBfpDao().findBySQL(sql);

			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					String oid = (String) ((List) rs.get(i)).get(0);
					if (!StringUtils.isEmpty(oid)) {
						if (i == 0) {
							inCond = "'" + oid + "'";
						} else {
							inCond += (",'" + oid + "'");
						}
					}
				}
				inCond = "(" + inCond + ")";
			}
		}

		return inCond;
	}

	/**
	 * 
	 * 获取用户 【其他公司】权限
	 * 
	 */
	public String getUserOtherCompanyPermission(String mActivitiOid, String mClassCode) throws BfpException {

		String where = "";
		UserVO user = this.getUser();

		// A user without staff is matched against an empty staff oid; the user's company must be
		// present.
		String staffid = user.getStaff() == null ? "" : user.getStaff().getOid();
		String curCompanyOid = user.getCompany().getOid();

		String sql;
		List rs;
		if (curCompanyOid != null) {
			// Collects companies granted to the user for this activity through role permission
			// lines, minus the current company and minus other companies where the staff appears
			// on a sales group member line.
			sql = "select distinct mx.fCompanyOid "
					+ " from TMActivityPermission mx ,TROLE role ,TPERMISSIONAUTHORIZEROLEREL rel,TPermissionAuthorize auth "
					+ "where mx.fparent=role.foid and role.foid=rel.FROLEOID and auth.foid=rel.FPERMISSIONAUTHORIZEOID "
					+ " and auth.entityoid=? and mx.fmactivity=?" + " AND mx.fCompanyOid <> ?" + " and mx.fCompanyOid not in ("
					+ " select distinct fCompanyOid from TSALEGROUPMEMBERLINE line where line.fCompanyOid<>?" + " and line.fprojectStaff=?)";

			// Parameters follow the placeholders: user, activity, the current company twice, then
			// staff.
			rs = this.getBfpDao().findBySQL(sql, new Object[] { user.getOid(), mActivitiOid, curCompanyOid, curCompanyOid, staffid });

			if (rs != null && rs.size() > 0) {
				String inCond = "";
				for (int i = 0; i < rs.size(); i++) {
					String oid = (String) ((List) rs.get(i)).get(0);
					if (!StringUtils.isEmpty(oid)) {
						if (i == 0) {
							inCond = "'" + oid + "'";
						} else {
							inCond += (",'" + oid + "'");
						}
					}
				}
				inCond = "(" + inCond + ")";

				where = mClassCode + "VO.company.oid in " + inCond;
			}
		}

		return where;
	}

	/**
	 * 
	 * 常用模式 快捷查询
	 * 
	 * @param mClass
	 * @param menuOid
	 * @param authorize
	 * @return 数据权限条件
	 * @throws BfpException
	 */
	public String getCommonQuery(MClass mClass, String menuOid, char[] authorize) throws BfpException {
		// Uses the current user.
		return this.getCommonQuery(this.getUser(), mClass, menuOid, authorize);
	}

	/**
	 * 
	 * 常用模式 快捷查询
	 * 
	 * @param user
	 * @param mClass
	 * @param menuOid
	 * @param authorize
	 * @return
	 * @throws BfpException
	 */
	public String getCommonQuery(UserVO user, MClass mClass, String menuOid, char[] authorize) throws BfpException {

		String customWhere = "";

		// 7位 数据权限(自己 下级 所有下级 业务下级 所有业务下级 本部门 全部数据)
		char[] rs = new char[] { '0', '0', '0', '0', '0', '0', '0' };

		String metaClassOid = mClass.getOid();

		// An authorize array counts only when it has exactly seven flags.
		if (authorize != null && authorize.length == 7) {
			rs = authorize;
		} else {
			List commonQueryAuthorizeList = this.getCommonQueryAuthorizes(user, metaClassOid, null);
			// size() >= 0 holds for any list, so the else branch runs only when the lookup
			// returned null; both branches apply the same defaults.
			if (commonQueryAuthorizeList != null && commonQueryAuthorizeList.size() >= 0) {

				for (Iterator it = commonQueryAuthorizeList.iterator(); it.hasNext();) {
					List row = (List) it.next();
					String auth = (String) row.get(0);
					String moid = (String) row.get(1);
					if (auth != null && moid != null) {
						if (menuOid == null || moid.equals(menuOid)) {
							char[] chars = auth.toCharArray();
							for (int k = 0; k < chars.length; k++) {
								if (chars[k] == '1') {
									rs[k] = '1';
								}
							}
						}
					}
				}

				if (commonQueryAuthorizeList.size() == 0) {
					char def = '0';
					if (mClass != null && mClass.getMSuperClass() != null) {
						String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
						if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
							def = '1';
						}
					}

					if (!StringUtils.isEmpty(user.getCommonQeurys())) {
						String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
						if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
							rs = new char[] { '0', '0', '0', '0', '0', '0', '1' };
						} else {
							rs = user.getCommonQeurys().toCharArray();
						}
					} else {
						rs = new char[] { '0', def, '0', '0', '0', '0', '0' };
					}
				}

			} else {
				char def = '0';
				if (mClass != null && mClass.getMSuperClass() != null) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
						def = '1';
					}
				}

				if (!StringUtils.isEmpty(user.getCommonQeurys())) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
						rs = new char[] { '0', '0', '0', '0', '0', '0', '1' };
					} else {
						rs = user.getCommonQeurys().toCharArray();
					}
				} else {
					rs = new char[] { '0', def, '0', '0', '0', '0', '0' };
				}
			}
		}


		String firmPositionStr = this.getFirmPositionStr(user.getStaff());

		// ！！！！！！两边SQL要对应！！！！！！！
		if (rs[6] == '1') {
			customWhere = " or 1=1 ";
		} else {
			boolean hasfrom = false;
			boolean hasfrom1 = false;
			if (!StringUtils.isEmpty(firmPositionStr)) {
				// These clauses use native SQL aliases, each of which must be joined by
				// getCommonQueryFrom. That method computes its own flags from stored grants with
				// no menu and no authorize string, and it joins the part-time aliases only when
				// partEnable is true.
				if (rs[0] == '1') {
					customWhere += " or _c_staff_fp.foid in (" + firmPositionStr + ") "; // 主岗
					customWhere += " or _c_staff_tfp_fp.foid in (" + firmPositionStr + ") "; // 兼岗
					hasfrom = true;
				}

				// Direct subordinates compare the leader positions joined as _c_staff_fp_leader
				// and _c_staff_tfp_leader.
				if (rs[1] == '1' && rs[2] != '1') {
					customWhere += " or _c_staff_fp_leader.foid in (" + firmPositionStr + ") "; // 主岗
					customWhere += " or _c_staff_tfp_leader.foid in (" + firmPositionStr + ") "; // 兼岗
					hasfrom1 = true;
				}
				// 所有下级
				if (rs[2] == '1') {
					Set dest = this.getAllDirectSub(user.getStaff());
					String oids = "";
					if (dest.size() > 0) {
						for (Iterator it = dest.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						oids = oids.substring(0, oids.lastIndexOf(","));
						customWhere += " or _c_staff_fp.foid in (" + oids + ") "; // 主岗
						customWhere += " or _c_staff_tfp_fp.foid in (" + oids + ") "; // 兼岗
						hasfrom = true;
					}

				}

				if (rs[3] == '1' && rs[4] != '1') {
					String hql = "select distinct FirmPositionVO.oid from FirmPositionVO FirmPositionVO left outer join FirmPositionVO.businessLeader leader where leader.oid in (" + firmPositionStr
							+ ")";
					List src = this.getBfpDao().findByHQL(hql);
					if (src != null && src.size() > 0) {
						String oids = "";
						for (Iterator it = src.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						oids = oids.substring(0, oids.lastIndexOf(","));

						customWhere += " or _c_staff_fp.foid in (" + oids + ") "; // 主岗
						customWhere += " or _c_staff_tfp_fp.foid in (" + oids + ") "; // 兼岗

						hasfrom = true;
					}
				}

				if (rs[4] == '1') {
					Set dest = this.getAllBusinessSub(user.getStaff());
					String oids = "";
					if (dest.size() > 0) {
						for (Iterator it = dest.iterator(); it.hasNext();) {
							oids += ("'" + it.next() + "',");
						}
						oids = oids.substring(0, oids.lastIndexOf(","));
						customWhere += " or _c_staff_fp.foid in (" + oids + ") "; // 主岗
						customWhere += " or _c_staff_tfp_fp.foid in (" + oids + ") "; // 兼岗
						hasfrom = true;
					}
				}
			}
			// The department scope needs no position and uses the two department aliases.
			if (rs[5] == '1') {
				String departmentStr = this.getDepartmentStr(user.getStaff());
				if (!StringUtils.isEmpty(departmentStr)) {
					customWhere += " or _c_staff_department.foid in(" + departmentStr + ") "; // 主岗
					customWhere += " or _c_staff_tfp_department.foid in(" + departmentStr + ") "; // 兼岗
				}
			}
		}

		// Own records are always included, so the result is never empty and always starts with '
		// or ', and callers must place it after another condition; without staff the compared
		// value is an empty string.
		customWhere += (" or _c_staff.toid='" + (user.getStaff() != null ? user.getStaff().getOid() : "") + "'");

		return customWhere;
	}

	/**
	 * 
	 * 常用模式快捷查询
	 * 
	 * @param voucher
	 * @param mClassCode
	 * @return
	 * @throws BfpException
	 */
	public String getCommonQueryFrom(String voucher, String mClassCode) throws BfpException {
		// Includes the part-time joins.
		return this.getCommonQueryFrom(voucher, mClassCode, true);
	}

	/**
	 * 
	 * 常用模式快捷查询
	 * 
	 * @param voucher
	 * @param mClassCode
	 * @param partEnable 是否包含兼岗
	 * @return
	 * @throws BfpException
	 */
	public String getCommonQueryFrom(String voucher, String mClassCode, boolean partEnable) throws BfpException {
		// The class is looked up by code, and voucher is the SQL alias of the queried table.
		MClass mClass = this.getMClass(mClassCode);

		UserVO user = this.getUser();

		// authorize and menuOid stay null, so the flags always come from the stored grants of
		// every menu or from the defaults.
		String[] authorize = null;
		String menuOid = null;

		// 7位 数据权限(自己 下级 所有下级 业务下级 所有业务下级 本部门 全部数据)
		char[] rs = new char[] { '0', '0', '0', '0', '0', '0', '0' };

		String metaClassOid = mClass.getOid();


		if (authorize == null || authorize.length != 7) {
			List commonQueryAuthorizeList = this.getCommonQueryAuthorizes(user, metaClassOid, null);
			// As in getCommonQuery, only a null result reaches the else branch.
			if (commonQueryAuthorizeList != null && commonQueryAuthorizeList.size() >= 0) {
				// 数据权限取各授权的并集
				for (Iterator it = commonQueryAuthorizeList.iterator(); it.hasNext();) {
					List row = (List) it.next();
					String auth = (String) row.get(0);
					String moid = (String) row.get(1);
					if (auth != null && moid != null) {
						if (menuOid == null || moid.equals(menuOid)) {
							char[] chars = auth.toCharArray();
							for (int k = 0; k < chars.length; k++) {
								if (chars[k] == '1') {
									rs[k] = '1';
								}
							}
						}
					}
				}

				if (commonQueryAuthorizeList.size() == 0) {
					char def = '0';
					if (mClass != null && mClass.getMSuperClass() != null) {
						String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
						if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
							def = '1';
						}
					}

					if (!StringUtils.isEmpty(this.getUser().getCommonQeurys())) {
						String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
						if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
							// 基础档案可查全部数据
							rs = new char[] { '0', '0', '0', '0', '0', '0', '1' };
						} else {
							rs = this.getUser().getCommonQeurys().toCharArray();
						}
					} else {
						rs = new char[] { '0', def, '0', '0', '0', '0', '0' };
					}
				}

			} else {
				char def = '0';
				if (mClass != null && mClass.getMSuperClass() != null) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
						def = '1';
					}
				}

				if (!StringUtils.isEmpty(this.getUser().getCommonQeurys())) {
					String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
						rs = new char[] { '0', '0', '0', '0', '0', '0', '1' };
					} else {
						rs = this.getUser().getCommonQeurys().toCharArray();
					}
				} else {
					rs = new char[] { '0', def, '0', '0', '0', '0', '0' };
				}
			}
		}

		// 默认要关联Tuser _c每一条语句需要
		String customFrom = "left join Tuser _c on " + voucher + ".fcreator=_c.foid " + "LEFT JOIN TSYSCORESTAFF _c_staff on _c.fstaff=_c_staff.toid ";
		// The creator user and staff joins are always present because getCommonQuery always
		// compares _c_staff. The part-time row is joined only for the voucher's own company,
		// through fCompanyOid.
		if (partEnable) {
			customFrom += ("LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid and " + voucher + ".fCompanyOid = _c_staff_tfp.fpartTimeCompany ");
		}

		// 非全局都关联
		if (rs[6] != '1') {
			// 自己、业务下级需关联岗位
			if (rs[0] == '1' || rs[3] == '1' || rs[4] == '1') {
				// Own data, business scopes and, through the block below, all subordinates compare
				// the creator's position rows joined here.
				customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION ";
				if (partEnable) {
					customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION ";
				}
			}

			// 下级
			if (rs[1] == '1' || rs[2] == '1') {
				// 如果之前没关联那么现在关联
				if (!(rs[0] == '1' || rs[3] == '1' || rs[4] == '1')) {
					// These are added here only when the block above did not add them, so each
					// alias is joined once; the leader joins below depend on these position rows.
					customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION ";
					if (partEnable) {
						customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION ";
					}
				}
				// The leader aliases serve the direct-subordinates clause.
				customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader ";
				if (partEnable) {
					customFrom += "LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader ";
				}
			}

			// 本部门
			if (rs[5] == '1') {
				// Department aliases for the department scope.
				customFrom += "LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID ";
				if (partEnable) {
					customFrom += "LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment ";
				}
			}
		}

		// With full data only the base joins are returned.
		return customFrom;
	}

	/**
	 * 
	 * 认购单查询权限
	 *
	 */
	public String getSubscribeVQuery(String voucher) throws BfpException {
		// 常用过滤条件
		String where = this.getCommonQuery(this.getUser(), this.getMClass("SubscribeV"), null, null);

		// 销售员权限
		if (this.getUser().getStaff() != null) {
			where += (" or " + voucher + ".foid in (select fparent from TSubscribeSalesLine where fsale='" + this.getUser().getStaff().getOid() + "')");
		}

		// 销售权限
		String inCond = this.getPermissionSaleGroupOid();

		where += (!StringUtils.isEmpty(inCond))
				? (" or " + voucher + ".foid in (select fparent from TSubscribeSalesLine where fsaleGroup in " + inCond + ")")
				: "";

		// The common-query clauses are widened by subscriptions where the staff is a salesperson
		// on a line, or whose lines belong to a sales group the staff leads or holds the data
		// right for. Like getCommonQuery the result starts with ' or ', and voucher is the SQL
		// alias of the subscription table.
		return where;
	}

	/**
	 * 
	 * 销售机会查询权限
	 * 
	 */
	public String getSaleOpporunityQuery(String voucher) throws BfpException {
		// 常用过滤条件
		String where = this.getCommonQuery(this.getUser(), this.getMClass("SaleOpporunity"), null, null);

		// 销售员权限
		if (this.getUser().getStaff() != null) {
			where += (" or " + voucher + ".foid in (select fSaleOpporunityOid from TSaleOpporunityStaffRel where fstaffOid='" + this.getUser().getStaff().getOid() + "') " + "or " + voucher
					+ ".fsales='" + this.getUser().getStaff().getOid() + "'");
		}

		// 销售权限
		String inCond = this.getPermissionSaleGroupOid();

		where += (!StringUtils.isEmpty(inCond)) ? (" or " + voucher + ".fsaleGroup in " + inCond) : "";

		// Same shape as getSubscribeVQuery for sales opportunities: related staff, the sales
		// field, or the permitted sales groups widen the common-query clauses, and the result
		// starts with ' or '.
		return where;
	}

	/**
	 * 
	 * 获取销售组主键
	 * 
	 */
	public String getSaleGroupOids() throws BfpException {
		// No user or no staff gives an empty string.
		if (this.getUser() != null && this.getUser().getStaff() != null) {
			return getSaleGroupOids(this.getUser().getStaff().getOid());
		}

		return "";
	}

	/**
	 * 
	 * 获取销售组主键
	 * 
	 */
	public String getSaleGroupOids(String staff) throws BfpException {
		String oids = "";

		if (staff != null) {
			// quoteLiteral doubles single quotes before the value goes into the literal;
			// CollectionUtils.toString is given the column alias saleGroup.
			List lists = this.getBfpDao().findBySQL("select fparent saleGroup from TSALEGROUPMEMBERLINE where FProjectStaff='" + quoteLiteral(staff) + "'", true);
			if (lists != null && lists.size() > 0) {
				oids = CollectionUtils.toString(lists, "saleGroup");
			}
		}
		return oids;
	}

	/**
	 * 
	 * 获取销售主键
	 * 
	 */
	public String getSaleOids() throws BfpException {
		String oids = "";

		if (this.getUser() != null && this.getUser().getStaff() != null) {
			oids = getSaleOids(this.getUser().getStaff().getOid());
		}

		return oids;
	}

	/**
	 * 
	 * 获取销售主键
	 * 
	 */
	public String getSaleOids(String staff) throws BfpException {
		String oids = "";

		if (!StringUtils.isEmpty(staff)) {
			String staffLiteral = quoteLiteral(staff);
			// Collects a plain member's own oid (in the group, neither leader nor data-authorised)
			// and every member of the groups where the staff is leader or data-authorised; both
			// parts return the alias oid that is read below.
			String sql = "select FProjectStaff oid from TSALEGROUPMEMBERLINE where (FProjectStaff='" + staffLiteral + "' and FINGROUP=1 and FLeader=0 and FGROUPDATAAUTH=0) " + "or (fparent in (select fparent from TSALEGROUPMEMBERLINE "
					+ "where FProjectStaff='" + staffLiteral + "' and (FLeader=1 or FGROUPDATAAUTH=1)))";

			List lists = this.getBfpDao().findBySQL(sql, true);
			if (lists != null && lists.size() > 0) {
				oids = CollectionUtils.toString(lists, "oid");
			}
		}

		return oids;
	}

	private static String quoteLiteral(String value) {
		// Doubles each single quote so the value stays inside a '...' literal: O'Neil becomes
		// O''Neil. A null value throws, so callers check before calling.
		return value.replace("'", "''");
	}

	/**
	 * 获取员工主管的部门
	 * 
	 */
	public List<String> getManagerDepts(String staffOid) throws BfpException {

		List<String> depts = new ArrayList<String>();

		// 主岗
		String hql = "select fp1.superOrgUnit.oid from StaffVO staff left join staff.firmPosition fp1  where staff.oid=? and fp1.manager=1";

		// Main-position departments: the parent org unit of the staff's main position when that
		// position has manager=1.
		List rs = this.getBfpDao().findByHQL(hql, new Object[] { staffOid });
		if (rs != null) {
			depts.addAll(rs);
		}

		// 兼岗
		hql = "select fp2.superOrgUnit.oid from StaffVO staff left join staff.partTimeInformation part left join part.partTimePosition fp2  where staff.oid=? and fp2.manager=1";

		// The same for part-time positions; both results are merged and handed to
		// CollectionUtils.unique.
		rs = this.getBfpDao().findByHQL(hql, new Object[] { staffOid });
		if (rs != null) {
			depts.addAll(rs);
		}

		CollectionUtils.unique(depts);

		return depts;
	}

	/**
	 * 把岗位转换成员工,并自动去重
	 * 
	 */
	public List<String> toStaffOid(Set<String> firmPositionOids) throws BfpException {
		// Null or empty input gives a new empty list without a query.
		if (CollectionUtils.isEmpty(firmPositionOids)) {
			return new ArrayList<String>();
		}

		// 主岗及兼岗
		String hql = "select staff.oid from StaffVO staff left join staff.firmPosition fp1 left join staff.partTimeInformation part left join part.partTimePosition fp2  where fp1.oid in(:alist) or fp2.oid in(:alist)";
		// The alist parameter is bound once by name and used for both main and part-time
		// positions.
		List rs = this.getBfpDao().findByHQL(hql, new Object[] { new KeyValue("alist", firmPositionOids) });

		CollectionUtils.unique(rs);

		return rs;
	}
}
