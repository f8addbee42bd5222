/*
 * Checks and applies quarter plan summaries against the quarter plan edit they summarize.
 * beforeSave blocks a duplicate status-2/3 summary for the same adjust and any summary while a
 * status-2 adjust with the same voucher id and company exists. writeValidate copies the summary's
 * author, date, score and per-task actual dates and progress onto the edit found by company,
 * department, year and quarter. unWriteValidate resets those same fields, preferring the adjust
 * stored in the database over the one on the object. Separately, month plan summary lines with
 * status 3 are gathered for the three months of a quarter.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanSummaryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class QuarterPlanSummaryDomain extends HdVoucherDomain implements
		IQuarterPlanSummaryDomain {
	public static final String GETMONTHPLANSUMMARYLINEVS="getMonthPlanSummaryLineVs";
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) voucherVO;
		String oid = vo.getOid();
		String planOid = vo.getQuarterPlanAdjust().getOid();
		int planYear = vo.getPlanYear();
		short planQuarter = vo.getPlanQuarter();
		// Only summaries in status 2 or 3 for the same adjust count as duplicates; oids are
		// escaped with escapeSql before quoting.
		String sql = "select foid from TQuarterPLANSUMMARY where fstatus in(2,3) and fQuarterPlanAdjust='"
				+ StringEscapeUtils.escapeSql(planOid) + "' ";
		// A null or empty oid marks a new summary, so no row is excluded.
		if (oid != null && !"".equals(oid)) {
			sql += " and foid<>'" + StringEscapeUtils.escapeSql(oid) + "' ";
		}
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			// The message says this department's summary for that year and quarter already exists.
			throw new BfpException("该部门的" + planYear 
					+ "年" + planQuarter + "季度总结已存在，请核实。");
		}
		// Any status-2 adjust row with the same voucher id and company matches, including the
		// linked adjust itself when its own status is 2.
		sql = "select foid from TQUARTERPLANADJUST where fstatus=2 and fvoucherid='"
				+ vo.getQuarterPlanAdjust().getVoucherID()
				+ "' "
				+ " and fCompanyOid ='"
				+ vo.getQuarterPlanAdjust().getCompany().getOid()
				+ "'";
		list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			// The message says the department's quarter plan has a revision in submitted state and
			// cannot be summarized.
			throw new BfpException("该部门季度计划存在提交状态的修订单，不可总结，请核实。");
		}
		// The inherited beforeSave runs only after both checks pass.
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Inherited validation runs first; the edit is only updated if it does not throw.
		super.writeValidate(valueObject);
		QuarterPlanSummaryVO summary = (QuarterPlanSummaryVO) valueObject;
		QuarterPlanEditVO edit = null;
		QuarterPlanAdjustVO plan = summary.getQuarterPlanAdjust();
		if (plan != null) {
			edit = getQuarterPlanEditVObyAdjustVO(plan);
		}
		if (edit != null) {
			// Header fields are written straight to the edit row by primary key, with no reload of
			// the edit.
			getBfpDao().updatePropertiesByPrimaryKey(
					new QuarterPlanEditVO().getMClassValueObjectCode(),
					new String[] { "summaryMan", "summaryDate", "score" },
					new Object[] { summary.getSummaryMan(),
							summary.getSummaryDate(), summary.getScore() },
					edit.getOid());

			Collection col_editlines = edit.getQuarterPlanEditLine();
			if (col_editlines != null && !col_editlines.isEmpty()) {
				for (Iterator iterator = col_editlines.iterator(); iterator
						.hasNext();) {
					QuarterPlanEditLineVO editLine = (QuarterPlanEditLineVO) iterator
							.next();
					// Every edit line is compared with every summary line, so the work grows with
					// their product; a summary line with a null edit-line oid throws here.
					for (Iterator iter = summary.getQuarterPlanSummaryLine()
							.iterator(); iter.hasNext();) {
						QuarterPlanSummaryLineVO line = (QuarterPlanSummaryLineVO) iter
								.next();
						// Summary lines are matched to edit lines by the edit line's
						// taskSingleOid, not by its own oid.
						if (line.getQuarterPlanEditLineOID().equals(
								editLine.getTaskSingleOid())) {
							getBfpDao()
									.updatePropertiesByPrimaryKey(
											(new QuarterPlanEditLineVO())
													.getMClassValueObjectCode(),
											new String[] { "realBeginDate",
													"realEndDate",
													"finallyPercent",
													"progress",
													"progressStatus",
													"finallyRemark" },
											new Object[] {
													line.getRealBeginDate(),
													line.getRealEndDate(),
													line.getFinallyPercent(),
													line.getProgress(),
													line.getProgressStatus(),
													line.getFinallyRemark() },
											editLine.getOid());
						}
					}
				}
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		QuarterPlanSummaryVO summary = (QuarterPlanSummaryVO) valueObject;
		QuarterPlanEditVO edit = null;
		QuarterPlanAdjustVO plan = summary.getQuarterPlanAdjust();
		if (plan != null) {
			edit = getQuarterPlanEditVObyAdjustVO(plan);
		}
		// The summary row as stored names the adjust it was saved with, so the edit linked there
		// is reset even if the object now points elsewhere.
		String oid = getVOQuarterPlanEdit(summary);
		if (oid != null && !"".equals(oid)) {
			QuarterPlanAdjustVO plan_before = (QuarterPlanAdjustVO) getBfpDao()
					.findByPrimaryKey("QuarterPlanAdjustVO", oid);
			edit = getQuarterPlanEditVObyAdjustVO(plan_before);
		}
		if (edit != null) {
			IBfpDao bfpDao = getBfpDao();
			// Resetting sets author and date to null and score to zero.
			bfpDao.updatePropertiesByPrimaryKey(
					new QuarterPlanEditVO().getMClassValueObjectCode(),
					new String[] { "summaryMan", "summaryDate", "score" },
					new Object[] { null, null, BigDecimal.ZERO }, edit.getOid());

			Collection col_editlines = edit.getQuarterPlanEditLine();
			if (col_editlines != null && !col_editlines.isEmpty()) {
				for (Iterator iterator = col_editlines.iterator(); iterator
						.hasNext();) {
					QuarterPlanEditLineVO editLine = (QuarterPlanEditLineVO) iterator
							.next();
					for (Iterator iter = summary.getQuarterPlanSummaryLine()
							.iterator(); iter.hasNext();) {
						QuarterPlanSummaryLineVO line = (QuarterPlanSummaryLineVO) iter
								.next();
						if (line.getQuarterPlanEditLineOID().equals(
								editLine.getTaskSingleOid())) {
							// Line reset values are null dates, zero percent, progress 0,
							// progressStatus -1 and an empty remark.
							getBfpDao()
									.updatePropertiesByPrimaryKey(
											(new QuarterPlanEditLineVO())
													.getMClassValueObjectCode(),
											new String[] { "realBeginDate",
													"realEndDate",
													"finallyPercent",
													"progress",
													"progressStatus",
													"finallyRemark" },
											new Object[] { null, null,
													BigDecimal.ZERO, 0,
													Short.valueOf("-1"), "" },
											editLine.getOid());
						}
					}
				}
			}
		}
	}

	/**
	 * A missing company or department is written as an empty oid instead of being left out of the
	 * filter; returns the first matching edit or null.
	 */
	public QuarterPlanEditVO getQuarterPlanEditVObyAdjustVO(
			QuarterPlanAdjustVO plan) throws SysException {
		QuarterPlanEditVO edit = null;
		CompanyVO company = plan.getCompany();
		int planYear = plan.getPlanYear();
		short planQuarter = plan.getPlanQuarter();
		DepartmentVO deptVO = plan.getResponseDepart();
		String companyoid = "";
		if (company != null) {
			companyoid = company.getOid();
		}
		String deptoid = "";
		if (deptVO != null) {
			deptoid = deptVO.getOid();
		}

		StringBuffer sb = new StringBuffer();
		sb .append(" from QuarterPlanEditVO QuarterPlanEditVO where QuarterPlanEditVO.company.oid = '")
				.append(companyoid).append("'")
				.append(" and QuarterPlanEditVO.planYear = ").append(planYear)
				.append(" and QuarterPlanEditVO.planQuarter = ").append(planQuarter)
				.append(" and QuarterPlanEditVO.responseDepart.oid = '").append(deptoid).append("' ");
		String hql = sb.toString();
		List list = this.getBfpDao().findByHQL(hql, new Object[0]);
		if (list != null && !list.isEmpty()) {
			edit = (QuarterPlanEditVO) list.get(0);
		}
		return edit;
	}

	/**
	 * Returns an empty string when the summary row is not found, so the caller skips the
	 * stored-adjust lookup.
	 */
	public String getVOQuarterPlanEdit(QuarterPlanSummaryVO vo)
			throws SysException {
		String oids = "";
		String hql = "select QuarterPlanSummaryVO.quarterPlanAdjust.oid from QuarterPlanSummaryVO QuarterPlanSummaryVO where QuarterPlanSummaryVO.oid = '"
				+ vo.getOid() + "'";
		List result = this.getBfpDao().findByHQL(hql, new Object[0]);
		if (result != null && !result.isEmpty()) {
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}
	/**
	 * 获取部门月计划总结表体
	 */
	public List<MonthPlanSummaryLineVO> getMonthPlanSummaryLineVs(QuarterPlanAdjustVO vo) throws BfpException {
		// Lines come from month summaries in status 3 whose month adjust is also in status 3 and
		// falls in the quarter's months.
		int year = vo.getPlanYear();
		short Quarter = vo.getPlanQuarter();
		CompanyVO companyVO = vo.getCompany();
		DepartmentVO  departmentVO=vo.getResponseDepart();
		String sql = "";
		StringBuilder hql= new StringBuilder();	
			// A department adjust filters month adjusts by responsible department; otherwise they
			// are filtered by company.
			if(departmentVO!=null){
				hql.append(" from MonthPlanSummaryLineVO MonthPlanSummaryLineVO WHERE MonthPlanSummaryLineVO.parent  IN (" +
						" SELECT MonthPlanSummaryVO.oid FROM MonthPlanSummaryVO MonthPlanSummaryVO where MonthPlanSummaryVO.monthPlanEdit in " +
						"(select MonthPlanAdjustVO.oid from MonthPlanAdjustVO MonthPlanAdjustVO where MonthPlanAdjustVO.planYear=").append(year)
				.append(getHqlByQuarter(Quarter)).append(" ")
				.append(" and MonthPlanAdjustVO.responseDepart.oid='").append(departmentVO.getOid()).append("'")
				.append(" and MonthPlanAdjustVO.status = ").append(3).append(" )")	
				.append(" and MonthPlanSummaryVO.status = ").append(3).append(")");
				sql= hql.toString();
			}else{
				
				hql.append(" from MonthPlanSummaryLineVO MonthPlanSummaryLineVO WHERE MonthPlanSummaryLineVO.parent  IN (" +
						" SELECT MonthPlanSummaryVO.oid FROM MonthPlanSummaryVO MonthPlanSummaryVO where MonthPlanSummaryVO.monthPlanEdit in " +
						"(select MonthPlanAdjustVO.oid from MonthPlanAdjustVO MonthPlanAdjustVO where MonthPlanAdjustVO.planYear=").append(year)
				.append(getHqlByQuarter(Quarter)).append(" ")
				.append("and MonthPlanAdjustVO.company.oid='").append(companyVO.getOid()).append("'")
				.append(" and MonthPlanAdjustVO.status = ").append(3).append(" )")	
				.append(" and MonthPlanSummaryVO.status = ").append(3).append(" )");
				sql= hql.toString();
			}
		List<MonthPlanSummaryLineVO> list = this.getBfpDao().findByHQL(sql,null);
		if (list != null && list.size()>0) {
				return  list;
				
			}
		// Returns null, not an empty list, when no lines match.
		return null;

	}
	
	/**
	 * Maps quarter 2 to months 4, 5 and 6, and so on; any value outside 1–4 yields a single space,
	 * which drops the month filter and matches the whole year.
	 */
	public String getHqlByQuarter(short quarter){
		String hql2=" ";
		if(quarter == 1){
			hql2 =" and ( MonthPlanAdjustVO.planMonth=1 or MonthPlanAdjustVO.planMonth=2 or MonthPlanAdjustVO.planMonth=3 ) ";
		}else if(quarter == 2){
			hql2 =" and ( MonthPlanAdjustVO.planMonth=4 or MonthPlanAdjustVO.planMonth=5 or MonthPlanAdjustVO.planMonth=6 ) ";
		
		}else if(quarter == 3){
			hql2=" and ( MonthPlanAdjustVO.planMonth=7 or MonthPlanAdjustVO.planMonth=8 or MonthPlanAdjustVO.planMonth=9 ) ";
		
		}else if (quarter == 4){
			hql2 =" and ( MonthPlanAdjustVO.planMonth=10 or MonthPlanAdjustVO.planMonth=11 or MonthPlanAdjustVO.planMonth=12 ) ";
		
		}
		return hql2;
	}
}
