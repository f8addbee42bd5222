/*
 * Maintains budget target vouchers per company, optional project, year and month. Saving rejects a
 * second record with the same key among records in status 2 or 3. writeValidate adds the target's
 * value to the matching finance month budget of target type 3. unWriteValidate subtracts the value
 * stored for that voucher, so the two calls undo each other. findBudgetTargetYearAndMonth reports
 * the latest year and month already filled in. Single quotes in oids spliced into SQL are doubled
 * first.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.BudgetTargetVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class BudgetTargetDomain extends PHdVoucherDomain implements
		IBudgetTargetDomain {
	public static final String FINDBUDGETTATGETYEARANDMONTH = "findBudgetTargetYearAndMonth";

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		BudgetTargetVO vo = (BudgetTargetVO) voucherVO;
		String companyStr = vo.getCompany() == null ? "" : vo.getCompany()
				.getOid();
		String oid = vo.getOid();
		int year = vo.getYear();
		int month = vo.getMonth();
		String projectStr = vo.getProject() == null ? "" : vo.getProject()
				.getOid();
		String sql = new StringBuilder(
				"select foid from tBudgetTarget where fstatus in(2,3) ")
				.append(" and fyear=").append(year)
				.append(" and fcompanyoid='").append(escapeSqlLiteral(companyStr))
				.append("' and fmonth=").append(month).toString();
		// An empty or missing project matches only rows whose project is null, so company-level
		// and project-level targets are checked apart.
		if ((projectStr != null) && (!"".equals(projectStr))) {
			sql += " and fproject='" + escapeSqlLiteral(projectStr) + "' ";
		} else {
			sql += " and fproject is null ";
		}
		// Leaving out the record's own oid lets an existing target be saved without clashing with
		// itself.
		if ((oid != null) && (!"".equals(oid))) {
			sql += " and foid<>'" + escapeSqlLiteral(oid) + "' ";
		}
		List list = getBfpDao().findBySQL(sql);
		if ((list != null) && (!list.isEmpty()))
			throw new BfpException(
					new StringBuilder("此项目").append(year).append("年").append(month)
							.append("月预算填报已存在，请核实。").toString());
	}

	/**
	 * Returns a new BudgetTargetVO carrying only the year and month of the latest target for the
	 * company and project. Returns null when none exists.
	 */
	public BudgetTargetVO findBudgetTargetYearAndMonth(String project_oid,
			String companyOid) throws BfpException {
		BudgetTargetVO vo = null;
		String hql = new StringBuilder(
				"select fyear,fmonth from tBudgetTarget where  fcompanyoid='")
				.append(escapeSqlLiteral(companyOid)).append("' and fstatus in(2,3) ").toString();
		if ((project_oid != null) && (!"".equals(project_oid))) {
			hql = hql + " and fproject='" + escapeSqlLiteral(project_oid) + "' ";
		} else {
			hql = hql + " and fproject is null ";
		}
		// Grouping collapses repeated year-month pairs, and the descending sort puts the latest
		// first: rows for months 3 and 11 of one year give month 11.
		hql = hql + " group by fyear,fmonth order by fyear desc,fmonth desc";
		@SuppressWarnings("unchecked")
		List result = getBfpDao().findBySQL(hql);
		if ((result != null) && (!result.isEmpty())) {
			List obj = (List) result.get(0);
			vo = new BudgetTargetVO();
			// Column values are turned to text and parsed as int, so any numeric type the driver
			// returns works. A null becomes 0.
			vo.setYear(obj.get(0) == null ? 0 : Integer.valueOf(
					new StringBuilder().append(obj.get(0)).toString())
					.intValue());
			vo.setMonth(obj.get(1) == null ? 0 : Integer.valueOf(
					new StringBuilder().append(obj.get(1)).toString())
					.intValue());
		}
		return vo;
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);

		BudgetTargetVO vo = (BudgetTargetVO) valueObject;
		// Passing true adds the target's value to the finance month budget.
		setFinanceMonthValue(vo, true);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		BudgetTargetVO vo = (BudgetTargetVO) valueObject;
		setFinanceMonthValue(vo, false);
	}

	@SuppressWarnings("unchecked")
	public void setFinanceMonthValue(BudgetTargetVO vo, boolean isValidate)
			throws BfpException {
		CompanyVO company = vo.getCompany();
		ProjectVO project = (ProjectVO) vo.getProject();
		int year = vo.getYear();
		int month = vo.getMonth();
		List<FinanceMonthVO> FinanceMonths = null;
		// The project branch binds entities, while the other branch requires a null project, so
		// neither case matches the other's rows.
		if (project != null) {
			String parentHql = "from FinanceMonthVO where company = ? and year=? and "
					+ "project=? and month=? and targetType=?";
			FinanceMonths = getBfpDao()
					.findByHQL(
							parentHql,
							new Object[] { company, year, project, month,
									Short.valueOf((short) 3) });
		} else {
			String parentHql = "from FinanceMonthVO where company = ? and project is null and year=? and "
					+ "month=? and targetType=?";
			FinanceMonths = getBfpDao()
					.findByHQL(
							parentHql,
							new Object[] { company, year, month,
									Short.valueOf((short) 3) });
		}
		// Only the first matching finance month is changed. With no match, nothing is updated.
		if ((FinanceMonths != null) && (FinanceMonths.size() > 0)) {
			FinanceMonthVO financeMonth = FinanceMonths.get(0);
			if (isValidate) {
				BigDecimal value = vo.getValue();
				// A budget of 100 with a value of 30 becomes 130.
				financeMonth.setBudget(financeMonth.getBudget().add(value));
			}
			if (!isValidate) {
				BigDecimal value = BigDecimal.ZERO;
				// The value is read back from the stored row by oid, so the amount subtracted is
				// the saved one, not the value on vo. With no row, zero is subtracted.
				String sql = new StringBuilder(
						"select fvalue from tBudgetTarget where foid='")
						.append(escapeSqlLiteral(vo.getOid())).append("'").toString();
				List<List<BigDecimal>> rs = getBfpDao().findBySQL(sql);
				if ((rs != null) && (rs.size() > 0)) {
					value = rs.get(0).get(0);
				}
				// Continuing the example, a stored 30 takes 130 back to 100.
				financeMonth.setBudget(financeMonth.getBudget().subtract(value));
			}

			getBfpDao().update(financeMonth);
		}
	}

	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
