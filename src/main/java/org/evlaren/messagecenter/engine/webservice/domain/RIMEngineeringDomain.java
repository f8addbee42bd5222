/*
 * Serves a supplier-staff client of the web service: it logs staff in, restricts query results to
 * that staff member, and fills the data maps used to create and edit contract alteration,
 * settlement and payment-plan records. engineerLogin stores the matched SupplierStaffVO in the
 * WebServiceContext session under "supplierUser". setCustomParams, createVO and modifyVO read that
 * entry back to filter by staff or supplier, so login must run first in a session for those
 * filters to apply. Most other overrides pass straight through to WSBaseDomain. Queries are built
 * as SQL or HQL strings, with user text passed through escapeSql before it is placed inside
 * quotes.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.ProfessionalVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SupplierContractAlterationVVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;

public class RIMEngineeringDomain extends WSBaseDomain {
	/**
	 * Returns the first matching staff row, extended with a "company" map of menus, menu actions
	 * and projects, when login succeeds. Otherwise it runs a second lookup that throws a
	 * BfpException describing the cause, or returns null if every check there passes.
	 */
	public Map engineerLogin(String mobile, String password) throws BfpException {
		String where = "";
		// The login value is matched against either the mobile number or the staff name. An empty
		// value adds "1=0", so the first query finds no row and control goes to the diagnostic
		// lookup below.
		if (StringUtils.isNotEmpty(mobile)) {
			where = new StringBuilder(" and (s.fmobile='").append(escapeSql(mobile)).append("' or s.fname = '").append(escapeSql(mobile))
					.append("') ").toString();
		} else {
			where = " and 1=0 ";
		}

		// An empty password matches only rows whose stored password is null, never an empty-string
		// password.
		if (StringUtils.isNotEmpty(password)) {
			where = new StringBuilder(where).append(" and s.fpassword='").append(escapeSql(password)).append("'").toString();
		} else {
			where = where + " and s.fpassword is null ";
		}

		// Both the staff row and its supplier directory row must have status 3; a staff row with
		// no supplier fails the p.fstatus test even though the join is a left join.
		List lists = getBfpDao()
				.findBySQL(new StringBuilder(
						"select s.foid oid,s.fname name,s.fmobile mobile ,p.fname supplierName,p.foid supplier from TSupplierStaff s left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER ").append(" where 1=1 ").append(
						" and s.fstatus=3 ").append(" and p.fstatus=3 ").append(where).toString(), true);

		// When several rows match, only the first is used.
		if (lists.size() > 0) {
			Map item = (Map) lists.get(0);
			String oid = (String) item.get("oid");
			SupplierStaffVO s = (SupplierStaffVO) findByPrimaryKey("SupplierStaffVO", oid);

			// This session entry is what later calls read to scope queries and prefill forms to
			// this staff member.
			WebServiceContext.instance().getSession().put("supplierUser", s);

			Map m = (Map) lists.get(0);
			Map comp = new LinkedHashMap();
			m.put("company", comp);
			List allcompany = this.getAppCompany();
			// With no application companies, the result still carries an empty "company" map.
			if (allcompany == null) {
				return m;
			}

			IPermissionDomain permissionDomain = this.getPermissionDomain();

			for (Iterator it1 = allcompany.iterator(); it1.hasNext();) {
				CompanyVO company = (CompanyVO) it1.next();

				comp.put("oid", company.getOid());
				comp.put("name", company.getName());
				comp.put("code", company.getCode());

				List ms = new ArrayList();
				comp.put("menus", ms);

				List mas = new ArrayList();
				comp.put("menuActions", mas);

				// The activities come from the current user's roles for this company; if this is
				// null, "menus" and "menuActions" stay as the empty lists created just above.
				List menuList = (List) permissionDomain.getMActivitys(permissionDomain.getRoles(getUser()), company);
				boolean hasAuth = true;
				if (menuList != null) {
					Map activities = new HashMap();
					for (int i = 0; i < menuList.size(); i++) {
						MActivity ma = (MActivity) menuList.get(i);
						// Keys join the trimmed activity oid, "$" and the activity's menuoid, e.g.
						// activity "A1 " on menu "M9" gives "A1$M9"; the menu loop below rebuilds
						// the same key to match.
						activities.put(new StringBuilder(String.valueOf(ma.getOid().trim())).append("$").append(
								ma.getAddInfo("menuoid")).toString(), ma);
					}

					// With no activities, hasAuth is false, so the loop below adds no menu at all.
					if ((activities == null) || (activities.isEmpty())) {
						hasAuth = false;
					}

					List menus = WebServiceContext.instance().getAllMenus();
					if (menus == null) {
						menus = new ArrayList();
					}

					List temp = new ArrayList();

					for (Iterator it = menus.iterator(); it.hasNext();) {
						MenuVO menuVO = (MenuVO) it.next();

						// Non-leaf menus are kept whenever any activity exists. A leaf is kept
						// only if its activity key is in the map, and it is then given the role's
						// MActivity in place of its own.
						if ((hasAuth) && (!menuVO.isLeaf())) {
							temp.add(menuVO);
						} else if ((hasAuth) && (menuVO.getActivity() != null)) {
							MActivity ac = (MActivity) activities.get(new StringBuilder(String.valueOf(menuVO.getActivity().getOid().trim())).append("$").append(
									menuVO.getOid()).toString());
							if (ac != null) {
								menuVO.setActivity(ac);
								temp.add(menuVO);
							}

						}

					}

					// This set, not temp, becomes the "menus" list, so the order of the returned
					// menus is not kept.
					Set tempMenus = new HashSet();

					for (Iterator it = temp.iterator(); it.hasNext();) {
						MenuVO menu = (MenuVO) it.next();
						// Top-level entries are dropped: a struId of four characters or fewer,
						// e.g. "0001", is skipped, while "00010002" goes on.
						if ((menu == null) || (!menu.isVisible()) || (menu.getStruId().length() <= 4)) {
							continue;
						}
						// A non-leaf menu is kept only if contains matches the built expression,
						// which asks for a leaf in temp whose struId starts with this menu's
						// struId, so menu groups without a permitted leaf are left out.
						if ((menu.isLeaf())
								|| (CollectionUtils.contains(temp, new StringBuilder("leaf&&struId.startsWith('").append(menu.getStruId()).append("')").toString()))) {
							tempMenus.add(menu);
						}

						// One map is added per menu that has an activity, and it stays empty when
						// that activity has no authorized actions.
						if (menu.getActivity() != null) {
							Map tempMas = new HashMap();
							List actionList = getActionListByAuthorize(menu.getActivity());
							if ((actionList != null) && (actionList.size() > 0)) {
								tempMas.put(menu.getOid(), actionList);
							}
							mas.add(tempMas);
						}
					}

					ms.addAll(tempMenus);
				}

				List projects = new ArrayList();
				comp.put("projects", projects);
				// Projects are those with status 3 that have a status-3 contract whose partB is
				// the staff member's supplier.
				if (s != null) {
					String hql = new StringBuilder(
							" select ProjectVO.oid,ProjectVO.name,ProjectVO.simpleName,ProjectVO.atlasPoject from ProjectVO ProjectVO where ProjectVO.status = 3 and ProjectVO.oid in ( select ContractVO.project.oid from ContractVO ContractVO where ContractVO.status =3 and ContractVO.partB.oid ='").append(
							s.getSupplier().getOid()).append("'").append(")").toString();
					List listp = getBfpDao().findByHQL(hql);

					if ((listp != null) && (!listp.isEmpty())) {
						for (Iterator it = listp.iterator(); it.hasNext();) {
							// Each HQL row is an Object[] in select order: oid, name, simpleName,
							// atlasPoject. Null columns become "", except atlasPoject, which gets
							// the fixed text shown.
							ProjectVO p = new org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO();
							Object[] obj = (Object[]) it.next();
							p.setOid(obj[0] == null ? "" : obj[0].toString());
							p.setName(obj[1] == null ? "" : obj[1].toString());
							p.setSimpleName(obj[2] == null ? "" : obj[2].toString());
							p.setAtlasPoject(obj[3] == null ? "无" : obj[3].toString());
							projects.add(p);
						}
					}
				}

			}

			return m;
		}

		// This lookup runs only after a failed login and uses the mobile number alone, taking the
		// row with the lowest foid. Its purpose is to find the reason for the failure.
		lists = getBfpDao().findBySQL(
				new StringBuilder("select fstatus status,fsupplier supplier,fpassword password from TSupplierStaff where fmobile='").append(escapeSql(mobile)).append(
						"' order by foid asc").toString(), true);

		if (!lists.isEmpty()) {
			Map item = (Map) lists.get(0);
			// Appending to an empty StringBuilder turns any status type into text, so a numeric 3
			// passes; a null status becomes "null" and is reported as disabled.
			if (!"3".equals(new StringBuilder().append(item.get("status")).toString())) {
				throw new BfpException("用户已禁用!");
			}

			// A null stored password is accepted only when no password was given; otherwise the
			// given value must equal the stored value exactly.
			if (item.get("password") == null ? StringUtils.isNotEmpty(password) : !item.get("password").equals(password)) {
				throw new BfpException("密码不正确!");
			}
			// The supplier is checked last, so an active staff member with the right password
			// whose supplier is not at status 3 gets the frozen-company error.
			lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from TPROVIDERDIRECTORY where foid='").append(item.get("supplier")).append("' and fstatus=3").toString());
			if (lists.isEmpty()) {
				throw new BfpException("用户公司已被冻结,请联系运营方!");
			}
		} else {
			throw new BfpException("用户不存在!");
		}
		// Reached only when the lookup above finds an active user, a correct password and an
		// active supplier, although the first query did not match.
		return null;
	}

	/**
	 * Delegates unchanged to WSBaseDomain, as do the other pass-through overrides below.
	 */
	@Override
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
		return super.findDataListByCond(schemeCode, currentPage, pageSize, conds);
	}

	@Override
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds,
			boolean projectPermission, boolean commonPermission, boolean userPermission) throws BfpException {
		return super.findDataListByCond(schemeCode, currentPage, pageSize, conds, projectPermission,
				commonPermission, userPermission);
	}

	@Override
	protected void setCustomParams(MQueryData queryData, Map conds) throws BfpException {
		super.setCustomParams(queryData, conds);

		MQueryScheme queryScheme = queryData.getMQueryScheme();
		String staffw = "";
		SupplierStaffVO staff = (SupplierStaffVO) WebServiceContext.instance().getSession().get("supplierUser");
		if (staff != null) {
			// The oid is wrapped in quotes with spaces, e.g. oid X gives " 'X' ", so it can be
			// appended directly after "= ".
			staffw = new StringBuilder(" '").append(staff.getOid()).append("' ").toString();
		}
		String customWhere = "";
		if ("SupplierContractAlterationVQuery".equals(queryScheme.getCode())) {
			customWhere = "";
			if (StringUtils.isNotEmpty(staffw)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(" and SupplierContractAlterationVVO.applyMan.oid = ").append(staffw).toString();
			}

			// The "contract" condition is a free-text search matched with LIKE against the
			// contract title and a second text column that depends on the scheme.
			String contractn = conds.get("contract") == null ? "" : escapeSql(conds.get("contract").toString());
			if (StringUtils.isNotEmpty(contractn)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(
						" and (SupplierContractAlterationVVO.contract.title like '%").append(contractn).append(
						"%' ").append(" or SupplierContractAlterationVVO.alterationName like '%").append(
						contractn).append("%') ").toString();
			}
			// The search text is cleared from conds after use, so the raw value is not passed on
			// to later query handling.
			conds.put("contract", "");
		} else if ("SupplierContractASettlementQuery".equals(queryScheme.getCode())) {
			customWhere = "";
			if (StringUtils.isNotEmpty(staffw)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(" and SupplierContractASettlementVO.settlementMan.oid = ").append(staffw).toString();
			}
			String contractn = conds.get("contract") == null ? "" : escapeSql(conds.get("contract").toString());
			if (StringUtils.isNotEmpty(contractn)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(
						" and (SupplierContractASettlementVO.contract.title like '%").append(contractn).append(
						"%' ").append(" or SupplierContractASettlementVO.contractAlteration.alterationName like '%").append(
						contractn).append("%') ").toString();
			}
			conds.put("contract", "");
		} else if ("SupplierContractPaymentPlanVQuery".equals(queryScheme.getCode())) {
			customWhere = "";
			if (StringUtils.isNotEmpty(staffw)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(" and SupplierContractPaymentPlanVVO.applyman.oid = ").append(staffw).toString();
			}

			String contractn = conds.get("contract") == null ? "" : escapeSql(conds.get("contract").toString());
			if (StringUtils.isNotEmpty(contractn)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(" and (SupplierContractPaymentPlanVVO.contract.title like '%").append(contractn).append(
						"%' ").append(" or SupplierContractPaymentPlanVVO.title like '%").append(contractn).append(
						"%') ").toString();
			}
			conds.put("contract", "");
		} else if ("SupplierContractSettlementVQuery".equals(queryScheme.getCode())) {
			customWhere = "";
			if (StringUtils.isNotEmpty(staffw)) {
				customWhere = new StringBuilder(String.valueOf(customWhere)).append(" and SupplierContractSettlementVVO.settlementman.oid = ").append(staffw).toString();
			}
		}

		queryData.getMQueryScheme().setValue("customWhere", customWhere);
	}

	@Override
	public Map createVO(String mClassCode, Map initData) throws BfpException {
		// The activityCode is set on initData before the base call, so super.createVO receives it.
		if ("SupplierContractAlterationV".equals(mClassCode))
			initData.put("activityCode", "SupplierContractAlterationV");
		else if ("SupplierContractASettlement".equals(mClassCode))
			initData.put("activityCode", "SupplierContractASettlement");
		else if ("SupplierContractPaymentPlanV".equals(mClassCode))
			initData.put("activityCode", "SupplierContractPaymentPlanV");
		else if ("SupplierContractSettlementV".equals(mClassCode)) {
			initData.put("activityCode", "SupplierContractSettlementV");
		}

		// Read before super.createVO is called. A missing "project" becomes "", which is still put
		// into the contract and alteration conditions below.
		String projectOid = initData.get("project") == null ? "" : initData.get("project").toString();
		Map map = super.createVO(mClassCode, initData);

		CompanyVO company = getCompany();

		// The cast and unboxing assume the setting lookup returns a non-null Boolean.
		boolean enableUnitpriceContract = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, company, null)).booleanValue();
		map.put("enableUnitpriceContract", Boolean.valueOf(enableUnitpriceContract));

		String oid = map == null ? "" : map.get("oid").toString();
		int currentPage = 1;
		// This is Integer.MAX_VALUE; with currentPage 1, each option list below comes back as a
		// single page holding every row.
		int pageSize = 2147483647;
		Map conds = new HashMap();
		SupplierStaffVO staff = (SupplierStaffVO) WebServiceContext.instance().getSession().get("supplierUser");
		// With no staff in the session, the applicant field is null and the name, presenter and
		// phone fields are "".
		if ("SupplierContractAlterationV".equals(mClassCode)) {
			map.put("applyMan", staff);
			map.put("applyManName", staff == null ? "" : staff.getName());
			map.put("presenter", staff == null ? "" : staff.getName());
			map.put("dutyTel", staff == null ? "" : staff.getMobile());
			conds = new HashMap();
			// The contract list is loaded only when the staff member has a supplier with a
			// non-empty oid. It holds valid contracts where that supplier is partB within the
			// chosen project.
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("partB", staff.getSupplier().getOid());
				conds.put("project", projectOid);
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}
			conds = new HashMap();
			map.put("typelist", findListByCond(new AlterationTypeVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("professionallist",
					findListByCond(new ProfessionalVO().getMClassCode(), currentPage, pageSize, conds));
		} else if ("SupplierContractASettlement".equals(mClassCode)) {
			map.put("settlementMan", staff);
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("project", projectOid);
				// This list comes from the alteration query scheme, which setCustomParams further
				// limits to alterations applied for by the session's staff member.
				map.put("SupplierContractAlist",
						findDataListByCond("SupplierContractAlterationVQuery", currentPage, pageSize, conds));
			}
		} else if ("SupplierContractPaymentPlanV".equals(mClassCode)) {
			map.put("applyman", staff);
			map.put("presenter", staff == null ? "" : staff.getName());
			map.put("dutyTel", staff == null ? "" : staff.getMobile());
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("partB", staff.getSupplier().getOid());
				conds.put("project", projectOid);
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}
		} else if ("SupplierContractSettlementV".equals(mClassCode)) {
			map.put("settlementman", staff);
			map.put("presenter", staff == null ? "" : staff.getName());
			map.put("dutyTel", staff == null ? "" : staff.getMobile());
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("partB", staff.getSupplier().getOid());
				conds.put("project", projectOid);
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}
		} else if (("SupplierContractAlterationVLine".equals(mClassCode))
				|| ("SupplierContractASettlementLine".equals(mClassCode))
				|| ("SupplierContractSettlementVLine".equals(mClassCode))) {
			conds = new HashMap();
			map.put("supplylist", findListByCond(new SupplyVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("unitlist", findListByCond(new MeasureUnitVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("supplyGradelist", findListByCond(new SupplyGradeVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("specifyBrandlist", findListByCond(new BrandVO().getMClassCode(), currentPage, pageSize, conds));
		}

		return map;
	}

	/**
	 * Builds the fields a form refreshes when a contract or alteration is picked. activityCode
	 * chooses which record oid names. Any empty argument returns an empty map.
	 */
	public Map onChangeVOSetInfo(String activityCode, String mClassCode, String oid) throws BfpException {
		Map map = new HashMap();
		if ((!StringUtils.isNotEmpty(activityCode)) || (!StringUtils.isNotEmpty(mClassCode))
				|| (!StringUtils.isNotEmpty(oid))) {
			return map;
		}

		if ("SupplierContractAlterationV".equals(activityCode))
		{
			// The oid is first looked up as a ContractVO. If that finds nothing, it is looked up
			// as an object of mClassCode. A hit from the first lookup is replaced by clone(1); if
			// cloning fails, the fetched object is kept.
			IBfpValueObject valueObject = findByPrimaryKey(new ContractVO().getMClassValueObjectCode(), oid);
			if (valueObject == null) {
				valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
			} else {
				try {
					valueObject = (IBfpValueObject) valueObject.clone(1);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}

			if (valueObject != null) {
				// The cast assumes the object found is a ContractVO, including one found through
				// the mClassCode fallback.
				ContractVO c = (ContractVO) valueObject;

				map.put("project", c.getProject());
				map.put("Title", c.getTitle());
				map.put("contractMoney", c.getOriginalEffectiveAmount());

				// Adds the total original amount of this contract's approved alterations, as
				// computed by getContractAlterstionSum.
				BigDecimal alterstionSum = getContractAlterstionSum(c);
				map.put("alterstionSum", alterstionSum);
			}

		} else if ("SupplierContractASettlement".equals(activityCode))
		{
			// For settlements, the picked oid is an alteration, so the contract fields come from
			// the alteration's own contract.
			IBfpValueObject valueObject = findByPrimaryKey(new SupplierContractAlterationVVO().getMClassValueObjectCode(), oid);

			if (valueObject == null) {
				valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
			} else {
				try {
					valueObject = (IBfpValueObject) valueObject.clone(1);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			if (valueObject != null)
			{
				SupplierContractAlterationVVO salter = (SupplierContractAlterationVVO) valueObject;

				map.put("project", salter.getProject());

				ContractVO c = salter.getContract();
				// Without a contract on the alteration, the contract, Title, contractMoney and
				// alterstionSum keys are left out.
				if (c != null) {
					map.put("contract", c);
					map.put("Title", c.getTitle());
					map.put("contractMoney", c.getOriginalEffectiveAmount());

					BigDecimal alterstionSum = getContractAlterstionSum(c);
					map.put("alterstionSum", alterstionSum);
				}
				map.put("alterationName", salter.getAlterationName());
				map.put("alterationVoucherID", salter.getVoucherID());
				map.put("type", salter.getType());
				map.put("alterstionAmount", salter.getAlterstionAmount());
				map.put("professional", salter.getProfessional());
				map.put("presenter", salter.getPresenter());
				map.put("dutyTel", salter.getDutyTel());

				map.put("alterstionRemark", salter.getRemark());

				map.put("applyMan", salter.getApplyMan());

				map.put("applyDate", salter.getVoucherDate());

				// The settlement amount starts equal to the alteration amount.
				map.put("settlementAmount", salter.getAlterstionAmount());

				List lines = getDetailMClassInfo(valueObject);
				// When the alteration has no detail lines, the header fields gathered so far are
				// returned as they are.
				if ((lines == null) || (lines.isEmpty())) {
					return map;
				}

				for (Iterator it = lines.iterator(); it.hasNext();) {
					Map l = (Map) it.next();
					String property = (String) l.get("property");
					try {
						// Each detail entry names a property path that OGNL reads from the
						// alteration and stores under that same key. A failed read is printed and
						// skipped, so the remaining lines are still copied.
						map.put(property, Ognl.getValue(property, valueObject));
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
		} else if ("SupplierContractPaymentPlanV".equals(activityCode)) {
			IBfpValueObject valueObject = findByPrimaryKey(new ContractVO().getMClassValueObjectCode(), oid);
			if (valueObject == null) {
				valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
			} else {
				try {
					valueObject = (IBfpValueObject) valueObject.clone(1);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}

			if (valueObject != null) {
				ContractVO c = (ContractVO) valueObject;

				map.put("project", c.getProject());
				map.put("Title", c.getTitle());
				map.put("contractMoney", c.getOriginalEffectiveAmount());

				BigDecimal alterstionSum = getContractAlterstionSum(c);
				map.put("alterstionSum", alterstionSum);
			}

		} else if ("SupplierContractSettlementV".equals(activityCode)) {
			IBfpValueObject valueObject = findByPrimaryKey(new ContractVO().getMClassValueObjectCode(), oid);
			if (valueObject == null) {
				valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
			} else {
				try {
					valueObject = (IBfpValueObject) valueObject.clone(1);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}

			if (valueObject != null) {
				ContractVO c = (ContractVO) valueObject;

				map.put("project", c.getProject());
				map.put("Title", c.getTitle());
				map.put("contractMoney", c.getOriginalEffectiveAmount());

				BigDecimal alterstionSum = getContractAlterstionSum(c);
				map.put("alterstionSum", alterstionSum);
				// All three sum fields receive the same alteration total.
				map.put("sumtotalPenaltyOAmount", alterstionSum);
				map.put("sumcontractAlterstionAmount", alterstionSum);
			}
		}

		return map;
	}

	/**
	 * Sums foriginalAmount over TCONTRACTALTERATIONV rows with status 3 for this contract. isnull
	 * maps an empty set to 0, e.g. no approved alterations gives 0. If the DAO returns no row, the
	 * result is BigDecimal.ZERO.
	 */
	public BigDecimal getContractAlterstionSum(ContractVO contract)
			throws BfpException {
		BigDecimal alterstionSum = BigDecimal.ZERO;
		String sql = new StringBuilder(" select isnull(SUM(foriginalAmount),0) from TCONTRACTALTERATIONV ").append(
				" where fStatus = 3 and fcontract='").append(contract.getOid()).append("' ").toString();

		List list = getBfpDao().findBySQL(sql);
		if ((list != null) && (!list.isEmpty())) {
			// Each row comes back as a List; the single aggregate column is cast to BigDecimal.
			Object obj = ((List) list.get(0)).get(0);
			alterstionSum = (BigDecimal) obj;
		}
		return alterstionSum;
	}

	@Override
	public Map tempSaveVO(String mClassCode, Map initData) throws BfpException {
		return super.tempSaveVO(mClassCode, initData);
	}

	@Override
	public Map saveVO(String mClassCode, Map data) throws BfpException {
		// A null data map or a missing "oid" both give "".
		String oid = data == null ? "" : data.get("oid") == null ? "" : data.get("oid").toString();
		if ("SupplierContractAlterationV".equals(mClassCode)) {
			IBfpValueObject bfpValueObject = getCurrentValueObject(oid);
			if (bfpValueObject != null) {
				mClassCode.equals(bfpValueObject.getMClass().getCode());
			}
		}
		else if ("SupplierContractASettlement".equals(mClassCode)) {
		}
		else if ("SupplierContractPaymentPlanV".equals(mClassCode)) {
		}
		else if ("SupplierContractSettlementV".equals(mClassCode))
		{
		}
		else if ("SupplierContractAlterationVLine".equals(mClassCode))
		{
		}
		else if ("SupplierContractASettlementLine".equals(mClassCode))
		{
		}
		else if ("SupplierContractPaymentPlanVLine".equals(mClassCode))
		{
		}
		else if ("SupplierContractSettlementVLine".equals(mClassCode))
		{
		}

		return super.saveVO(mClassCode, data);
	}

	@Override
	public Map modifyVO(String mClassCode, String oid) throws BfpException {
		// The base edit data is loaded first; the enable flag and option lists are then added to
		// it in the same way as createVO.
		Map map = super.modifyVO(mClassCode, oid);

		CompanyVO company = getCompany();
		boolean enableUnitpriceContract = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, company, null)).booleanValue();
		map.put("enableUnitpriceContract", Boolean.valueOf(enableUnitpriceContract));

		SupplierStaffVO staff = (SupplierStaffVO) WebServiceContext.instance().getSession().get("supplierUser");

		IBfpValueObject valueObject = getCurrentValueObject(oid);
		String projectOid = "";
		try {
			// The project oid comes from the current object through OGNL. If the read fails, it
			// stays "" and the error is printed.
			projectOid = (String) Ognl.getValue("project.oid", valueObject);
		} catch (OgnlException e) {
			e.printStackTrace();
		}

		int currentPage = 1;
		int pageSize = 2147483647;
		Map conds = new HashMap();
		if ("SupplierContractAlterationV".equals(mClassCode)) {
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				// Unlike createVO, the contract lists here filter only by the supplier as partB,
				// not by project.
				conds.put("partB", staff.getSupplier().getOid());
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}
			conds = new HashMap();
			map.put("typelist", findListByCond(new AlterationTypeVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("professionallist",
					findListByCond(new ProfessionalVO().getMClassCode(), currentPage, pageSize, conds));
		} else if ("SupplierContractASettlement".equals(mClassCode)) {
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				// Only the settlement branch filters by the edited record's project.
				conds.put("project", projectOid);
				map.put("SupplierContractAlist",
						findDataListByCond("SupplierContractAlterationVQuery", currentPage, pageSize, conds));
			}

		} else if ("SupplierContractPaymentPlanV".equals(mClassCode)) {
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("partB", staff.getSupplier().getOid());
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}

		} else if ("SupplierContractSettlementV".equals(mClassCode)) {
			conds = new HashMap();
			if ((staff != null) && (staff.getSupplier() != null)
					&& (StringUtils.isNotEmpty(staff.getSupplier().getOid()))) {
				conds.put("partB", staff.getSupplier().getOid());
				map.put("contractlist", findDataListByCond("ContractValidQ", currentPage, pageSize, conds));
			}

		} else if (("SupplierContractAlterationVLine".equals(mClassCode))
				|| ("SupplierContractASettlementLine".equals(mClassCode))
				|| ("SupplierContractSettlementVLine".equals(mClassCode))) {
			conds = new HashMap();
			map.put("supplylist", findListByCond(new SupplyVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("unitlist", findListByCond(new MeasureUnitVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("supplyGradelist", findListByCond(new SupplyGradeVO().getMClassCode(), currentPage, pageSize, conds));
			conds = new HashMap();
			map.put("specifyBrandlist", findListByCond(new BrandVO().getMClassCode(), currentPage, pageSize, conds));
		}

		return map;
	}

	@Override
	public Map modifyVO(String mClassCode, String oid, Map initData) throws BfpException {
		return super.modifyVO(mClassCode, oid, initData);
	}

	@Override
	public Map showInformation(String mClassCode, String oid) throws BfpException {
		Map map = super.showInformation(mClassCode, oid);
		return map;
	}

	@Override
	public Map removeValueObject(String mClassCode, String oid) throws BfpException {
		return super.removeValueObject(mClassCode, oid);
	}

	@Override
	public String checkBeforeSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.checkBeforeSave(bfpValueObject);
	}

	@Override
	protected Map getPageViewData(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException {
		return super.getPageViewData(valueObject, queryScheme);
	}

	@Override
	public Map saveValueObject(String mClassCode, Map data) throws BfpException {
		return super.saveValueObject(mClassCode, data);
	}

	@Override
	public Map tempSaveValueObject(String mClassCode, Map data) throws BfpException {
		return super.tempSaveValueObject(mClassCode, data);
	}

	@Override
	public Map cancel(String mClassCode, String oid) throws BfpException {
		return super.cancel(mClassCode, oid);
	}

	// Doubles single quotes so a value can sit inside a quoted SQL/HQL literal.
	private static String escapeSql(String value) {
		// Null stays null, and "a'b" becomes "a''b".
		return value == null ? null : value.replace("'", "''");
	}
}
