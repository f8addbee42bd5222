/*
 * Reads and validates project total budgets, each made of set lines and yearly lines for a project
 * and duty department, against the project account tree. Status 3 marks an effective budget, 7 an
 * archived or voided one, and version 10 is the base version. Leaf-account queries are extended
 * with their ancestor accounts: getStruids derives ancestor structure ids by cutting four
 * characters at a time, and getParentAccouunt or getParentProBudList fetch those ancestors.
 * validate sets every line to status 3, archives older lines on adjustment, then may move the
 * voucher itself to status 3.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudTotalCollectVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalYearLineVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * 项目总预算
 */
@SuppressWarnings(value = { "hibernate3", "unchecked" })
public class ProjectBudTotalSetDomain extends PHdVoucherDomain implements
		IProjectBudTotalSetDomain {

	// The logger belongs to MntMain, not to this class, and is used only by validate for timing
	// output.
	private Logger logger = Logger.getLogger(MntMain.class);

	// Returns an empty list when the project has no current account or when deptID is null or the
	// literal text "null"; otherwise it returns leaf lines of the newest account for that
	// department, followed by their ancestor lines.
	public List<ProjectAccountLineVO> findProjectAccountLineByDeptID(
			String projectOid, String deptID) throws BfpException {
		List<ProjectAccountLineVO> accountList = new ArrayList<ProjectAccountLineVO>();
		String sql = "select foid from tprojectaccount where fnewver=1 and fproject="
				+ quoteLiteral(projectOid) + " order by fversionnum desc";
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			// findBySQL returns rows as lists, so this takes the first column of the first row;
			// the descending version order makes that the highest-versioned current account.
			String parentOid = ((List) list.get(0)).get(0).toString();
			StringBuffer hsql = new StringBuffer(
					"from ProjectAccountLineVO line where line.leaf=1 and line.parent.oid=?");
			if (deptID != null && !"null".equals(deptID)) {
				hsql.append(" and line.dutyDept.oid=? ");
				Object[] param = { parentOid, deptID };
				hsql.append("order by line.struId desc");
				accountList = this.getBfpDao()
						.findByHQL(hsql.toString(), param);
				// The ancestor lines are appended to the same list, after the leaves.
				getParentAccouunt(accountList);
			}
		}
		return accountList;
	}

	// Appends to accountList, in place, the lines whose struId is an ancestor of any line already
	// in it. It takes the parent account from the first element only, so all lines must belong to
	// the same account. The IN list may repeat ids when leaves share ancestors.
	private void getParentAccouunt(List<ProjectAccountLineVO> accountList)
			throws SysException {
		if (accountList != null && accountList.size() > 0) {
			StringBuffer hql = new StringBuffer(
					"from ProjectAccountLineVO line where line.parent.oid=? and line.struId in(");
			String parentid = accountList.get(0).getParent().getOid();
			StringBuffer parentStruids = new StringBuffer();
			for (ProjectAccountLineVO line : accountList) {
				parentStruids = getStruids(parentStruids, line.getStruId());
			}
			// getStruids only ever appends entries that end in a comma, so this branch is taken
			// only when no leaf had an ancestor, and a single empty literal keeps the IN clause
			// valid.
			if (parentStruids.length() <= 0
					|| !parentStruids
							.substring(parentStruids.length() - 1, parentStruids
									.length()).equals(",")) {
				hql.append("''");
			} else {
				parentStruids.deleteCharAt(parentStruids.length() - 1);
				hql.append(parentStruids);
			}
			hql.append(")");
			List list = this.getBfpDao().findByHQL(hql.toString(),
					new Object[] { parentid });
			if (list != null && list.size() > 0) {
				accountList.addAll(list);
			}
		}
	}

	// Wraps a value in single quotes for SQL text and doubles any embedded quote, so a'b becomes
	// 'a''b'; a null value becomes the text null inside quotes.
	private static String quoteLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	// Appends every ancestor struId of struid, each quoted and followed by a comma, by removing
	// four characters per recursion while more than four remain. For "000100020003" it appends
	// '00010002', then '0001', then stops because four characters are left. struid must not be
	// null.
	private StringBuffer getStruids(StringBuffer parentStruid, String struid) {
		if (struid.length() - 4 > 0) {
			struid = struid.substring(0, struid.length() - 4);
			parentStruid.append("'");
			parentStruid.append(struid).append("',");

			getStruids(parentStruid, struid);
		}
		return parentStruid;
	}

	/**
	 * 判断是否已经存在项目预算
	 * 
	 * @param bfpValueObject
	 * @param status
	 * @return
	 * @throws BfpException
	 */
	public Boolean checkProjectBudgetIsRep(IBfpValueObject bfpValueObject,
			Short[] status) throws BfpException {
		// Counts budgets for the voucher's project and duty department whose status is in the
		// given list, e.g. {2,3} becomes IN(2,3). It returns false without querying when the
		// project or department is null.
		ProjectBudTotalSetVO setVO = (ProjectBudTotalSetVO) bfpValueObject;
		IProjectVO projectVO = setVO.getProject();
		DepartmentVO departVO = setVO.getDutyDept();
		StringBuffer statusStr = new StringBuffer("");
		for (Short s : status) {
			statusStr = statusStr.append(s).append(",");
		}
		if (statusStr.toString().length() > 0) {
			statusStr = statusStr.deleteCharAt(statusStr.toString().length() - 1);
		}
		if ((projectVO != null) && (departVO != null)) {
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT count(*) FROM dbo.TPROJECTBUDTOTALSET WHERE "
					+ "FPROJECT = ");
			sql.append(quoteLiteral(projectVO.getOid()));
			sql.append(" AND FDUTYDEPT = ");
			sql.append(quoteLiteral(departVO.getOid()));
			sql.append(" AND fStatus IN(");
			sql.append(statusStr).append(")");

			List<List<Number>> counts = this.getBfpDao().findBySQL(
					sql.toString());
			if ((counts != null) && (!counts.isEmpty())) {
				// The count is read as a Number, so whatever numeric type the driver returns for
				// count(*) works.
				return counts.get(0).get(0).intValue() > 0;
			}
		}
		return false;
	}

	// Accepts comma-separated oids, each optionally wrapped in single quotes, and binds them as
	// parameters; "'a', b" yields two placeholders bound to a and b. Only leaf lines are returned,
	// with their ancestors appended.
	public List<ProjectAccountLineVO> findProjectAccountByOids(String oids)
			throws SysException {
		List<ProjectAccountLineVO> voList = new ArrayList<ProjectAccountLineVO>();
		List<Object> params = new ArrayList<Object>();
		StringBuffer placeholders = new StringBuffer();
		if (oids != null) {
			for (String token : oids.split(",")) {
				String oid = token.trim();
				if (oid.length() >= 2 && oid.startsWith("'") && oid.endsWith("'")) {
					oid = oid.substring(1, oid.length() - 1);
				}
				if (placeholders.length() > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
				params.add(oid);
			}
		}
		// Reached only when oids is null, because splitting an empty string still yields one
		// token.
		if (placeholders.length() <= 0) {
			placeholders.append("''");
		}
		String hql = "from ProjectAccountLineVO vo where vo.oid in (" + placeholders
				+ ") and vo.leaf=1";
		voList = this.getBfpDao().findByHQL(hql, params.toArray());
		getParentAccouunt(voList);
		return voList;
	}

	// projectAccountLines must be a List of ProjectAccountLineVO; the query filters only by those
	// account oids and by year-line status 3.
	public List<ProjectBudTotalYearLineVO> findProjectBudgetYearLineByAccountList(
			String projectOid, String DeptOid,
			Collection projectAccountLines) throws BfpException {
		// 构造项目科目OIDs
		StringBuffer projectAccountOids = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();
		for (ProjectAccountLineVO accountObj : (List<ProjectAccountLineVO>) projectAccountLines) {
			projectAccountOids = projectAccountOids.append("?,");
			params.add(accountObj.getOid());
		}
		if (projectAccountOids.toString().length() > 0) {
			projectAccountOids = projectAccountOids.deleteCharAt(projectAccountOids
					.toString().length() - 1);
		} else {
			projectAccountOids.append("''");
		}
		String hql = "from ProjectBudTotalYearLineVO vo where vo.acctOid in ("
				+ projectAccountOids + ") and vo.status = '3'";
		List<ProjectBudTotalYearLineVO> yearLines = this.getBfpDao().findByHQL(hql, params.toArray());
		return yearLines;
	}

	// Returns {max year, min year}, or null when nothing matches. With a department it reads the
	// year lines of one effective budget for that project and department; without one it reads
	// every version-10 budget of the project in status 2 or 3.
	public Integer[] findMaxMinYearByProjectAndDept(String projectOid,
			String deptOid) throws BfpException {
		String sql = "";
		if ((deptOid != null) && !"".equals(deptOid)) {
			sql = "SELECT MAX(FYEAR),MIN(FYEAR) FROM dbo.TPROJECTBUDTOTALYEARLINE vo "
					+ "where vo.fparent = (select top 1 foid from dbo.TPROJECTBUDTOTALSET where "
					+ "FPROJECT = "
					+ quoteLiteral(projectOid)
					+ " AND FDUTYDEPT = " + quoteLiteral(deptOid) + " and fstatus = '3')";
		} else {
			sql = "SELECT MAX(FYEAR),MIN(FYEAR) FROM dbo.TPROJECTBUDTOTALYEARLINE line "
					+ "left join TPROJECTBUDTOTALSET parent on line.fparent=parent.foid  where parent.FVERSIONNUM=10 and "
					+ "parent.fproject=" + quoteLiteral(projectOid) + " and "
					+ "parent.fstatus in(2,3)";
		}

		List<List<Integer>> yearLines = this.getBfpDao().findBySQL(sql);

		// An aggregate query returns one row even when no line matches, with MAX as null, so a
		// null first column means no years.
		if ((yearLines != null) && (!yearLines.isEmpty())
				&& (yearLines.get(0).get(0) != null)) {
			return new Integer[] { yearLines.get(0).get(0),
					yearLines.get(0).get(1) };
		}

		return null;
	}

	// Finds the effective budget with the highest version number for the project and department;
	// the parameters are passed twice because the subquery repeats both filters.
	public ProjectBudTotalSetVO getLastVersionProjectBudget(String projectOid,
			String DeptOid) throws BfpException {
		String hql = " from ProjectBudTotalSetVO ProjectBudTotalSetVO where ProjectBudTotalSetVO.project.oid=?"
				+ " and ProjectBudTotalSetVO.dutyDept.oid = ?"
				+ " and ProjectBudTotalSetVO.status = '3' and ProjectBudTotalSetVO.versionNum = (select max(ProjectBudTotalSetVO.versionNum) from ProjectBudTotalSetVO ProjectBudTotalSetVO where ProjectBudTotalSetVO.project.oid=?"
				+ " and ProjectBudTotalSetVO.dutyDept.oid = ?"
				+ " and ProjectBudTotalSetVO.status = '3') ";

		List<ProjectBudTotalSetVO> setVO = this.getBfpDao().findByHQL(hql,
				new Object[] { projectOid, DeptOid, projectOid, DeptOid });
		if ((setVO != null) && (!setVO.isEmpty())) {
			return setVO.get(0);
		}
		return null;
	}

	// Returns null rather than an empty collection when no effective budget exists.
	public Collection<ProjectBudTotalSetVO> getAllVersionProjectBudget(
			String projectOid, String DeptOid) throws BfpException {
		String hql = " from ProjectBudTotalSetVO ProjectBudTotalSetVO where ProjectBudTotalSetVO.project.oid=?"
				+ " and ProjectBudTotalSetVO.dutyDept.oid = ?"
				+ " and ProjectBudTotalSetVO.status = '3' ";

		List<ProjectBudTotalSetVO> setList = this.getBfpDao().findByHQL(hql,
				new Object[] { projectOid, DeptOid });

		if ((setList != null) && (!setList.isEmpty())) {
			return setList;
		}

		return null;
	}

	/**
	 * 生效
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		// Timing starts before the status check, so the logged duration covers the whole
		// validation.
		long startTime = System.currentTimeMillis();

		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
		}
		checkStatus(voucherVO);

		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		}
		// 获取子表
		ProjectBudTotalSetVO setVO = (ProjectBudTotalSetVO) voucherVO;
		Collection<ProjectBudTotalSetLineVO> setLines = setVO
				.getProjectBudTotalSetLine();
		Collection<ProjectBudTotalYearLineVO> yearLines = setVO
				.getProjectBudTotalYearLine();

		StringBuffer acctOids = new StringBuffer("");
		List<Object> acctParams = new ArrayList<Object>();
		// Every set line and year line is marked 3 in memory, and each set line's account oid gets
		// one placeholder, with parameters added in the same order.
		if ((setLines != null) && (!setLines.isEmpty())) {
			for (ProjectBudTotalSetLineVO setLine : setLines) {
				setLine.setStatus(Short.valueOf("3"));
				acctOids = acctOids.append("?").append(",");
				acctParams.add(setLine.getAcctOid().getOid());
			}
		}

		if ((yearLines != null) && (!yearLines.isEmpty())) {
			for (ProjectBudTotalYearLineVO yearLine : yearLines) {
				yearLine.setStatus(Short.valueOf("3"));
			}
		}
		if (acctOids.toString().length() > 0) {
			acctOids = acctOids.deleteCharAt(acctOids.toString().length() - 1);
		}

		// Only the adjustment activity archives lines. It runs before this voucher's own status
		// update below. The parameter list puts account oids first and set oids second, matching
		// the placeholder order in both UPDATE statements, which set status 7 only for lines whose
		// account appears in this voucher.
		if ("ProjectBudTotalAdjust".equals(getActivity().getCode())) {
			// 判断是否是追加预算，如果是，则把所有版本的预算明细及年度明细归档，仅保留追加后的预算
			Collection<ProjectBudTotalSetVO> lastVersionSetVOs = getAllVersionProjectBudget(
					setVO.getProject().getOid(), setVO.getDutyDept().getOid());
			StringBuffer setOids = new StringBuffer("");
			List<Object> setParams = new ArrayList<Object>();
			if ((lastVersionSetVOs != null) && (lastVersionSetVOs.size() > 0)) {
				for (ProjectBudTotalSetVO lastVersionSetVO : lastVersionSetVOs) {
					setOids = setOids.append("?").append(",");
					setParams.add(lastVersionSetVO.getOid());
				}
				if (setOids.toString().length() > 0) {
					setOids = setOids.deleteCharAt(setOids.toString().length() - 1);
				}
				List<Object> params = new ArrayList<Object>(acctParams);
				params.addAll(setParams);
				// 更新预算明细状态
				String sql = "UPDATE dbo.TProjectBudTotalSetLine SET fStatus = '7' WHERE FACCTOID IN ("
						+ acctOids + ") AND fParent in (" + setOids + ")";
				this.getBfpDao().executeBySQL(sql, params.toArray());
				// 更新年度预算明细状态
				String sql2 = "UPDATE dbo.TProjectBudTotalYearLine SET fStatus = '7' WHERE FACCTOID IN ("
						+ acctOids + ") AND fParent in (" + setOids + ")";
				this.getBfpDao().executeBySQL(sql2, params.toArray());
			}
		}

		// The voucher becomes effective when its version is above 10, the projectBudTotalSet
		// workflow is in process, or its validate flag is set, but never when its status is 1. For
		// example, version 10 with no workflow and a false flag leaves the status unchanged.
		if (((setVO.getVersionNum() > 10) || (isInProcess("projectBudTotalSet")) || (setVO
				.isVaLidate()))
				&& (voucherVO.getStatus() != 1)) {
			// updateStatus persists the change and setStatus mirrors it on the returned object.
			updateStatus(voucherVO, Short.valueOf("3").shortValue());
			voucherVO.setStatus(Short.valueOf("3").shortValue());
		}

		// The check avoids building the voucher's string form when info logging is off.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(VoucherVO=" + voucherVO.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}

		return voucherVO;
	}

	// Returns effective leaf set lines of the project's version-10 budgets in status 2 or 3,
	// followed by synthetic lines for their ancestor accounts, or null when no leaf line exists.
	public Collection findProjectBudTotalSetLineByProject(String projectOid)
			throws BfpException {
		String hql = "from ProjectBudTotalSetLineVO setLine where setLine.parent.oid in (select ProjectBudTotalSetVO.oid from ProjectBudTotalSetVO ProjectBudTotalSetVO where ProjectBudTotalSetVO.project.oid = ? and ProjectBudTotalSetVO.versionNum = 10 and ProjectBudTotalSetVO.status in (2,3)) and setLine.status = ? and setLine.acctOid.leaf=1";

		List<ProjectBudTotalSetLineVO> setLineList = this.getBfpDao().findByHQL(
				hql, new Object[] { projectOid, Short.valueOf("3") });
		if ((setLineList != null) && (!setLineList.isEmpty())) {
			List<ProjectBudTotalSetLineVO> allList = new ArrayList<ProjectBudTotalSetLineVO>();
			allList.addAll(setLineList);
			getParentProBudList(setLineList, allList);

			return allList;
		}
		return null;
	}

	// setLineList must not be empty, because the shared parent account is read from its first
	// element. Each ancestor found is wrapped in a new set line that holds only the account and no
	// amounts.
	private void getParentProBudList(
			List<ProjectBudTotalSetLineVO> setLineList, List allList)
			throws BfpException {
		StringBuffer hql = new StringBuffer(
				"from ProjectAccountLineVO line where line.parent.oid=? and line.struId in(");
		String parentid = setLineList.get(0)
				.getAcctOid().getParent().getOid();
		StringBuffer parentStruids = new StringBuffer();
		for (ProjectBudTotalSetLineVO line : setLineList) {
			parentStruids = getStruids(parentStruids, line.getAcctOid()
					.getStruId());
		}
		if (parentStruids.length() <= 0
				|| !parentStruids
						.substring(parentStruids.length() - 1, parentStruids
								.length()).equals(",")) {
			hql.append("''");
		} else {
			parentStruids.deleteCharAt(parentStruids.length() - 1);
			hql.append(parentStruids);
		}
		hql.append(")");
		List<ProjectAccountLineVO> list = this.getBfpDao().findByHQL(
				hql.toString(), new Object[] { parentid });
		if (list != null && list.size() > 0) {
			for (ProjectAccountLineVO lineVo : list) {
				ProjectBudTotalSetLineVO proLine = new ProjectBudTotalSetLineVO();
				proLine.setAcctOid(lineVo);
				allList.add(proLine);
			}
		}
	}

	// Returns raw rows of account oid, amount and year; the WHERE conditions on parent columns
	// drop any year line without a matching budget.
	public List<List> findProjectBudTotalYearLineByProject(String projectOid)
			throws BfpException {
		String sql = "select line.facctoid,line.famount,line.fyear from tProjectBudTotalYearLine line left join tProjectBudTotalSet parent on line.fparent=parent.foid  where parent.fstatus in(2,3) and parent.fversionNum=10 and parent.fproject="
				+ quoteLiteral(projectOid) + " ";
		List yearLineList = this.getBfpDao().findBySQL(sql);
		return yearLineList;
	}

	// Maps account oid to amount for the given year across every effective budget of the project;
	// when an account appears in several budgets, the last row read wins. An empty map is returned
	// when nothing matches.
	public Map<String, BigDecimal> getThisBudgetByAccountAndYear(
			String projectOid, String DeptOid, int year) throws BfpException {
		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
		String hql = "from ProjectBudTotalYearLineVO yearLine where yearLine.parent.oid in (select ProjectBudTotalSetVO.oid from ProjectBudTotalSetVO ProjectBudTotalSetVO where ProjectBudTotalSetVO.project.oid = ? and ProjectBudTotalSetVO.status = 3) and yearLine.status = ? and yearLine.year=?";
		List<ProjectBudTotalYearLineVO> yearLineVOs = this.getBfpDao().findByHQL(
				hql, new Object[] { projectOid, Short.valueOf("3"), Integer.valueOf(year) });
		if ((yearLineVOs != null) && (!yearLineVOs.isEmpty())) {
			for (ProjectBudTotalYearLineVO yearLineVO : yearLineVOs) {
				map.put(yearLineVO.getAcctOid().getOid(), yearLineVO
						.getAmount());
			}
			return map;
		}
		return map;
	}

	// Looks only at the first collection record in status 2 or 3. It is treated as collected when
	// its status is 3, or when it is 2 and no workflow mail exists for it under the
	// ProBudTotalCollect activity.
	public boolean checkProBudTotalIsCollection(IProjectVO project)
			throws BfpException {
		String hql = "from ProBudTotalCollectVO collect where collect.project = ? and collect.status in(2,3)";
		List<ProBudTotalCollectVO> list = this.getBfpDao().findByHQL(hql,
				new Object[] { project });

		if ((list != null) && (!list.isEmpty())) {
			ProBudTotalCollectVO totalVo = list.get(0);
			if ((totalVo.getStatus() == 2)
					&& (!isExistMail("ProBudTotalCollect", totalVo.getOid()))) {
				return true;
			}
			if (totalVo.getStatus() == 3) {
				return true;
			}
		}
		return false;
	}

	// True when an effective yearly budget exists for the same project, department and year.
	public boolean checkProBudTotalIsSetYearBud(
			ProjectBudTotalSetVO setVO, int budgetYear) throws BfpException {
		String hql = "from ProBudgetSetVO setVO where setVO.project = ? and setVO.dutyDept = ? and setVO.budgetYear = ? and setVO.status = ?";
		List<ProBudgetSetVO> list = this.getBfpDao().findByHQL(
				hql,
				new Object[] { setVO.getProject(), setVO.getDutyDept(),
						Integer.valueOf(budgetYear), Short.valueOf("3") });
		if ((list != null) && (!list.isEmpty())) {
			return true;
		}
		return false;
	}

	// Resolves the activity domain from the bean factory on each call and reports whether the
	// activity with this code, for the current login, runs under workflow.
	private boolean isInProcess(String code) throws BfpException {
		MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil
				._singleton().getBean("mActivityDomain");
		MActivity mactivity = (MActivity) mActivityDomain.findAllByCode(
				getLoginNo(), code);
		return mactivity.isInProcess();
	}

	// Returns false without a mail lookup when the activity is not under workflow. The lookup uses
	// a fresh MActivity that carries only the oid, name and code.
	private boolean isExistMail(String code, String srcOid) throws BfpException {
		boolean isMail = false;
		MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil
				._singleton().getBean("mActivityDomain");
		MActivity mactivity = (MActivity) activitydomain.findAllByCode(
				getLoginNo(), code);
		if (mactivity.isInProcess()) {
			MActivity activity = new MActivity();
			activity.setOid(mactivity.getOid());
			activity.setName(mactivity.getName());
			activity.setCode(mactivity.getCode());

			Object mail = ((IWfBizDomain) getDomain("wfBizMail"))
					.findWfBizMailBySrcOIDAndActivity(srcOid, activity);

			if (mail != null) {
				isMail = true;
			}
		}
		return isMail;
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
		// Effective (3) and voided (7) vouchers are rejected before the inherited removal checks
		// run.
		if (valueObject.getStatus() == 3)
			throw new BfpException("已生效单据不允许删除！");
		if (valueObject.getStatus() == 7)
			throw new BfpException("已作废单据不允许删除！");
		super.beforeRemove(valueObject);
	}

	@Override
	public List<List> findYearLineVoByVersion(ProjectBudTotalSetVO newVo)
			throws BfpException {
		// A missing project or department becomes an empty string, so the query still runs.
		String proOid = newVo.getProject() == null ? "" : newVo.getProject().getOid();
		String deptOid = newVo.getDutyDept() == null ? "" : newVo.getDutyDept().getOid();
		// The previous version is the target: a voucher at version 12 reads the effective year
		// lines of version 11 for the same project and department.
		int versionNum = newVo.getVersionNum() - 1;
		String sql = "select line.facctoid,line.famount,line.fyear from tProjectBudTotalYearLine line left join tProjectBudTotalSet parent on line.fparent=parent.foid  where parent.fstatus in(3) and parent.fversionNum=" + versionNum + " and parent.fproject="
				+ quoteLiteral(proOid) + " and parent.fdutydept="+quoteLiteral(deptOid)+" ";
		List<List> yearList = this.getBfpDao().findBySQL(sql);
		return yearList;
	}
}
