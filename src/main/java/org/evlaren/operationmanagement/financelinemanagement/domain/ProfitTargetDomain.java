/*
 * Profit-target vouchers are checked and posted here. beforeSave rejects a voucher when another
 * with status 2 or 3 already covers the same company, year, month and project, where a missing
 * project matches only project-less rows. writeValidate adds the voucher's value to the profit of
 * the matching finance-month row of target type 1, and unWriteValidate subtracts it again. The two
 * constants hold the names of the two public query methods, which look up the latest filed period
 * and a year's finance-month rows.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.ProfitTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProfitTargetDomain extends PGeneralVoucherDomain implements
		IProfitTargetDomain {

	/**
	 * 查找某项目是否已经进行填报 某年的目标
	 */
	public static final String FINDPROFITTARGETYEARANDMONTH = "findProfitTargetYearAndMonth";

	/**
	 * 查找财务目标 和 财务月度 数据
	 */
	public static final String FINDFINANCETARGETBYYEARORMONTH = "findFinanceTargetByYearOrMonth";
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeSave(valueObject);
		// A missing company becomes an empty oid, so the query then compares company oid against
		// an empty string.
		ProfitTargetVO vo = (ProfitTargetVO) valueObject;
		String companyStr = vo.getCompany() == null ? "" : vo.getCompany()
				.getOid();
		String oid = vo.getOid();
		int year = vo.getYear();
		int month = vo.getMonth();
		String projectStr = vo.getProject() == null ? "" : vo.getProject()
				.getOid();
		// Only rows with status 2 or 3 count as existing entries; rows in other states never block
		// a save.
		String hql = "select p.oid from ProfitTargetVO p where p.status in (2,3) and p.year=?"
				+ " and p.company.oid=? and p.month=?";
		List<Object> params = new ArrayList<Object>();
		params.add(year);
		params.add(companyStr);
		params.add(month);
		// Without a project, only project-less rows are matched, so company-level and
		// project-level entries are checked separately.
		if (projectStr == null || "".equals(projectStr)) {
			hql += " and p.project is null ";
		} else {
			hql += " and p.project.oid=?";
			params.add(projectStr);
		}
		// An existing voucher is excluded from its own check so re-saving it passes; a new voucher
		// with no oid fails on any match.
		if (oid != null && !"".equals(oid)) {
			hql += " and p.oid<>? ";
			params.add(oid);
		}
		List list = this.getBfpDao().findByHQL(hql, params.toArray());
		if (list != null && !list.isEmpty()) {
			throw new BfpException("此项目" + year + "年" + month + "月" + "利润填报已存在，请核实。");
		}
	}

	/**
	 * 查找某项目最近一次已填报的年和月
	 * 
	 * @param project_oid
	 *            String 项目
	 * @param companyOid
	 *            String 公司
	 * @return ProfitTargetVO 只含年和月，没有填报时为 null
	 * @throws BfpException
	 */
	public ProfitTargetVO findProfitTargetYearAndMonth(String project_oid,
			String companyOid) throws BfpException {
		ProfitTargetVO vo = null;
		String hql = "select p.year,p.month from ProfitTargetVO p where p.company.oid=? and p.status in (2,3) ";
		List<Object> params = new ArrayList<Object>();
		params.add(companyOid);
		if (project_oid != null && !"".equals(project_oid)) {
			hql += " and p.project.oid=?";
			params.add(project_oid);
		} else {
			hql += " and p.project is null ";
		}
		// Grouping and descending order put the latest period first: with month 11 of one year and
		// month 2 of the next, row 0 is month 2 of the later year.
		hql += " group by p.year,p.month order by p.year desc,p.month desc";
		List result = this.getBfpDao().findByHQL(hql, params.toArray());
		if (result != null && !result.isEmpty()) {
			Object[] obj = (Object[]) result.get(0);
			vo = new ProfitTargetVO();
			// Null columns are stored as 0; the method returns null when no period is found.
			vo.setYear(obj[0] == null ? 0 : Integer.valueOf(
					obj[0].toString()).intValue());
			vo.setMonth(obj[1] == null ? 0 : Integer.valueOf(
					obj[1].toString()).intValue());
		}
		return vo;
	}

	/**
	 * 审核后把利润累加到财务月度
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The parent validation runs before the profit is posted, so a failure there leaves the
		// finance month untouched.
		super.writeValidate(valueObject);
		ProfitTargetVO vo = (ProfitTargetVO) valueObject;
		setFinanceMonthValue(vo, true);
	}

	/**
	 * 反审核后从财务月度扣减利润
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		ProfitTargetVO vo = (ProfitTargetVO) valueObject;
		setFinanceMonthValue(vo, false);
	}

	/**
	 * 更新某项目公司某年某月财务月度的利润
	 * 
	 * @param vo
	 *            ProfitTargetVO
	 * @param isValidate
	 *            boolean true 为累加，false 为扣减
	 */
	public void setFinanceMonthValue(ProfitTargetVO vo, boolean isValidate)
			throws BfpException {
		CompanyVO company = vo.getCompany();
		ProjectVO project = (ProjectVO) vo.getProject();
		int year = vo.getYear();
		int month = vo.getMonth();
		List<FinanceMonthVO> FinanceMonths = null;

		// Only finance-month rows of target type 1 for the same company, year and month are
		// considered, with the project matched or required to be null; if none exists, nothing is
		// updated.
		if (project != null) {
			String parentHql = "from FinanceMonthVO where company = ? and year=? and project=? and month=? and targetType=?";
			FinanceMonths = this.getBfpDao()
					.findByHQL(
							parentHql,
							new Object[] { company, year, project, month, Short.valueOf((short) 1) });
		} else {
			String parentHql = "from FinanceMonthVO where company = ? and project is null and year=? and month=? and targetType=?";
			FinanceMonths = this.getBfpDao()
					.findByHQL(
							parentHql,
							new Object[] { company, year, month, Short.valueOf((short) 1) });
		}
		if (FinanceMonths != null && FinanceMonths.size() > 0) {
			// When several rows match, only the first is changed.
			FinanceMonthVO financeMonth = FinanceMonths.get(0);
			if (isValidate) {
				BigDecimal value = vo.getValue();
				financeMonth
						.setProfit(financeMonth.getProfit().add(value));
			}
			if (!isValidate) {
				// Subtraction uses the value stored for this oid rather than the value in memory,
				// and subtracts zero if no row is found; for example, a stored 40 lowers a profit
				// of 100 to 60.
				BigDecimal value = BigDecimal.ZERO;
				String hql = "select p.value from ProfitTargetVO p where p.oid=?";
				List rs = this.getBfpDao().findByHQL(hql,
						new Object[] { vo.getOid() });
				if (rs != null && rs.size() > 0) {
					value = (BigDecimal) rs.get(0);
				}

				financeMonth
						.setProfit(financeMonth.getProfit()
								.subtract(value));
			}
			// The changed row is written back in both the add and the subtract cases.
			this.getBfpDao().update(financeMonth);
		}
	}

	/**
	 * 查询某项目某年指定类型的财务月度目标
	 * 
	 * @param year
	 *            int 年
	 * @param project_oid
	 *            String 项目，为空时查没有项目的记录
	 * @param type
	 *            short 目标类型
	 * @return List 没有记录时为 null
	 * @throws BfpException
	 *             如果数据库操作出现异常
	 */
	public List findFinanceTargetByYearOrMonth(int year, String project_oid,
			short type) throws BfpException {
		String hql = "from FinanceMonthVO FinanceMonthVO "
				+ "	where FinanceMonthVO.year = " + year + " "
				+ " and FinanceMonthVO.targetType = " + type + " ";
		List list;
		// An empty or null project oid selects rows with no project instead of ignoring the
		// project.
		if (project_oid != null && !"".equals(project_oid)) {
			hql += " and FinanceMonthVO.project.oid = ?";
			list = this.getBfpDao().findByHQL(hql, new Object[] { project_oid });
		} else {
			hql += " and FinanceMonthVO.project is null";
			list = this.getBfpDao().findByHQL(hql);
		}
		// A null or empty result is returned as null, so callers test only for null.
		if (list != null && !list.isEmpty()) {
			return list;
		}
		return null;
	}
}
