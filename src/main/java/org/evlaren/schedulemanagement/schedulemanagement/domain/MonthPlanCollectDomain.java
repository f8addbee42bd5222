/*
 * Handles the month-plan collection voucher. It lists version-10 adjusted plans for a year and
 * month, builds a name string for selected departments, and detects an existing collection for the
 * same departments and month. On write-validate it first copies each line's put-forward flag onto
 * the linked adjustment line. Then, for each collected department whose plan setting is
 * company-collect but not group-collect, it marks that department's adjustment as status 3 and
 * saves a department plan book through the monthPlanEdit domain. Pulling data back is always
 * refused.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanCollectLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class MonthPlanCollectDomain extends HdVoucherDomain implements
		IMonthPlanCollectDomain {

	/**
	 * With view set, status 7 is included alongside 2 and 3. A SysException is printed and null is
	 * returned, so callers must handle null as well as an empty list.
	 */
	public List<MonthPlanAdjustVO> monthPlanCollectFindMonthPlanEdit(int year,
			int month, boolean view) {
		try {
			if (view) {
				return this
						.getBfpDao()
						.findByHQL(
								"select mpe from MonthPlanAdjustVO as mpe where mpe.status in (2,3,7) and mpe.versionNum=10 and mpe.planYear="
										+ year + " and mpe.planMonth=" + month,
								null);
			} else {
				return this
						.getBfpDao()
						.findByHQL(
								"select mpe from MonthPlanAdjustVO as mpe where mpe.status in (2,3) and mpe.versionNum=10 and mpe.planYear="
										+ year + " and mpe.planMonth=" + month,
								null);
			}

		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * ids is a comma-separated list of oids. The result lists the names in the same order as ids,
	 * joined by commas. An id with no matching org appends the text "null".
	 */
	public String monthPlanCollectFindDepts(String ids) {
		try {
			String[] oids = ids.split(",");
			StringBuffer strOid = new StringBuffer();
			// 每个id对应一个查询参数占位符
			for (String oid : oids) {
				strOid.append("?,");
			}
			strOid.deleteCharAt(strOid.length() - 1);

			// Only type 1 and 2 units form the pool searched for parents.
			List<OrgUnitVO> tree = this.getBfpDao().findByHQL(
					"select ou from OrgUnitVO as ou where ou.type in (1,2)",
					null);
			HashMap<String, String> relation = new HashMap<String, String>();
			List<OrgUnitVO> orgs = this
					.getBfpDao()
					.findByHQL(
							"select ou from OrgUnitVO as ou where ou.oid in ("
									+ strOid.toString()
									+ ") order by ou.struId asc", oids);

			for (int i = 0; i < orgs.size(); i++) {
				OrgUnitVO parent = getParent(tree, orgs.get(i));

				relation.put(orgs.get(i).getOid(), orgs.get(i).getName());
				// Type-1 units, units without a found parent, and units whose parent is type 2
				// keep their bare name. Otherwise the parent name is prefixed, for example
				// "Sales"+"East" giving "SalesEast", provided another selected org that is not the
				// parent has a struId no longer than the parent's.
				if (orgs.get(i).getType() != 1 && parent != null
						&& parent.getType() != 2) {
					for (int j = 0; j < orgs.size(); j++) {
						if (parent != null
								&& !(parent.getOid().equals(orgs.get(j)
										.getOid()))
								&& parent.getStruId().length() >= orgs.get(j)
										.getStruId().length()) {

							relation.put(orgs.get(i).getOid(), parent
									.getName() + orgs.get(i).getName());
							break;
						}
					}
				}
			}
			StringBuffer handlers = new StringBuffer();
			for (String oid : oids) {
				handlers.append(relation.get(oid));
				handlers.append(",");
			}
			handlers.deleteCharAt(handlers.length() - 1);
			return handlers.toString();
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The parent is the tree node whose struId equals the node's struId minus its last four
	 * characters, so "00010002" looks for "0001". It returns null when no such node exists in the
	 * pool.
	 */
	private OrgUnitVO getParent(List<OrgUnitVO> tree, OrgUnitVO node) {
		for (Iterator iter = tree.iterator(); iter.hasNext();) {
			OrgUnitVO temp = (OrgUnitVO) iter.next();
			if (temp.getStruId().length() == (node.getStruId().length() - 4)
					&& temp.getStruId().equals(
							node.getStruId().substring(0,
									node.getStruId().length() - 4))) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Returns true when a collection in status 2 or 3 for the same year and month already covers
	 * any of the given departments. A non-null oid excludes that record, so editing a collection
	 * does not match itself. Any exception yields false.
	 */
	public boolean monthPlanCollectCheck(String oid, String deptOid, int year,
			int month) {
		try {
			String sql = "select mpc.* from TMonthPlanCollect mpc ,TMonthPlanCollect_OrgUnit ou"
					+ " where mpc.foid=ou.fMonthPlanCollectId  and ou.fOrgUnitId in ("
					+ toSqlStringList(deptOid)
					+ ") and mpc.fplanYear="
					+ year
					+ " and "
					+ "mpc.fplanMonth=" + month + " and mpc.fstatus in (2,3)";
			if (oid != null) {
				sql += " and mpc.foid<>" + quoteSqlString(oid);
			}
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				return true;
			}
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private static String quoteSqlString(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Splits on commas, trims each item, strips one surrounding quote pair and re-quotes it. For
	 * example, "'a', b" becomes 'a','b'.
	 */
	private static String toSqlStringList(String values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values.split(",")) {
			String s = v.trim();
			if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
				s = s.substring(1, s.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(quoteSqlString(s));
		}
		return sb.toString();
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		MonthPlanCollectVO bfpValueObject = (MonthPlanCollectVO) valueObject;
		// The put-forward flags and accept company are written before the per-department handling
		// below reads the adjustments.
		getMonthPlanEditByMonthPlanCollectLine(bfpValueObject, true);// 处理月度调整计划明细中的放行
		List<PlanManageSystemSetLineVO> lines = null;
		boolean isGruopCollect = false;
		MonthPlanAdjustVO deptAdjust;
		for (Iterator iter = bfpValueObject.getCollDepartments().iterator(); iter
				.hasNext();) {
			OrgUnitVO org1 = (OrgUnitVO) iter.next();
			lines = this
					.getBfpDao()
					.findByHQL(
							"select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?",
							new Object[] { org1.getOid() });
			if (lines != null && !lines.isEmpty()) {
				// Only the first setting line found for the org decides whether it is collected.
				if (lines.get(0).isCompanyCollect()
						&& !lines.get(0).isGruopCollect()) {
					deptAdjust = getMonthPlanEidtByGroupCollection(
							bfpValueObject, org1);
					if (deptAdjust != null) {
						// updateStatus persists status 3, and the in-memory copy is set to match
						// so the book saved next sees the new status.
						updateStatus(deptAdjust, (short) 3);
						deptAdjust.setStatus((short) 3);
						MonthPlanEditDomain bookDomain = (MonthPlanEditDomain) getDomain("monthPlanEdit");
						// The saved book is not kept, so the base validation below runs on the
						// collection itself.
						bookDomain.saveDeptMonthPlanBook(
								deptAdjust, true);
					}
				}
			}
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Returns the first version-10 adjustment in status 2 or 3 for the collection's year and month
	 * whose responsible department is org1. Failing that, it returns one with no responsible
	 * department whose company is org1. Query order decides between several matches, and null is
	 * returned if none match.
	 */
	private MonthPlanAdjustVO getMonthPlanEidtByGroupCollection(
			MonthPlanCollectVO vo, OrgUnitVO org1) throws SysException {
		MonthPlanAdjustVO deptAdjust = null;
		List<MonthPlanAdjustVO> list = this
				.getBfpDao()
				.findByHQL(
						"select mpe from MonthPlanAdjustVO as mpe where mpe.status in(2,3) and mpe.versionNum=10 and mpe.planYear="
								+ vo.getPlanYear() + " and mpe.planMonth="
								+ vo.getPlanMonth(), null);
		if (list != null && !list.isEmpty()) {
			for (MonthPlanAdjustVO adjust : list) {
				if (adjust.getResponseDepart() != null
						&& adjust.getResponseDepart().getOid()
								.equals(org1.getOid())) {
					deptAdjust = adjust;
					break;
				} else {
					if (adjust.getResponseDepart() == null
							&& adjust.getCompany() != null
							&& adjust.getCompany().getOid().equals(org1.getOid())) {
						deptAdjust = adjust;
						break;
					}
				}
			}
		}
		return deptAdjust;
	}

	/**
	 * With isValidate true, each line's put-forward flag is copied to its adjustment line and the
	 * parent gets the collection's accept company. With false, the flag and accept company are
	 * cleared only when the line or the voucher has oprStatus 3.
	 */
	private Set getMonthPlanEditByMonthPlanCollectLine(MonthPlanCollectVO vo,
			boolean isValidate) throws SysException {
		Set<MonthPlanAdjustVO> set = new HashSet<MonthPlanAdjustVO>();
		Collection<MonthPlanCollectLineVO> collection = vo
				.getLine("monthPlanCollectLine");
		if (collection != null && !collection.isEmpty()) {
			for (MonthPlanCollectLineVO line : collection) {
				MonthPlanAdjustLineVO monthPlanLine = line
						.getMonthPlanEditLine();
				if (isValidate) {
					monthPlanLine.setPutForward(line.isPutForward());
					this.getBfpDao().update(monthPlanLine);
					MonthPlanAdjustVO monthPlan = monthPlanLine.getParent();
					monthPlan.setAcceptCompany(vo.getAcceptCompay());
					set.add(monthPlan);
				} else {
					if (line.getOprStatus() == 3 || vo.getOprStatus() == 3) {
						String sql = "update TMonthPlanAdjustLine set fPutForward=0 where foid=?";
						this.getBfpDao().executeBySQL(sql,
								new Object[] { monthPlanLine.getOid() });
						String sql2 = "update TMonthPlanAdjust set fAcceptCompany=null where foid=?";
						this.getBfpDao().executeBySQL(sql2,
								new Object[] { monthPlanLine.getParent().getOid() });
					}
				}
			}
		}
		// The HashSet dedupes the parents, so each parent adjustment is updated once even when
		// many lines share it.
		if (set.size() > 0) {
			for (MonthPlanAdjustVO monthPlan : set) {
				this.getBfpDao().update(monthPlan);
			}
			return set;
		}
		return set;
	}

	/**
	 * Always throws, so this voucher can never be pulled back.
	 */
	public void beforePullData(IBfpValueObject valueObject) throws BfpException {
		throw new BfpException("当前单据不能被回收!");
	}
}
