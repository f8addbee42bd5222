package org.evlaren.calculationmanagement.budgetedit.domain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 年度预算台账
 */
public class AnnualBudgetBookDomain extends GeneralVoucherDomain implements
		IAnnualBudgetBookDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		if (vo.getYear() < 1900) {
			throw new BfpException("年份应>=1900,请核实!");
		}
		if (vo.getYearBudgetAmount().compareTo(BigDecimal.ZERO) < 0 || vo.getBudgetExecuteAmount().compareTo(BigDecimal.ZERO) < 0) {
			throw new BfpException("年度预算和本期执行金额应>=0,请核实!");
		}
		if (vo.getOprStatus() == 1) {
			List list = getBfpDao().findBySQL(new StringBuilder(
					"select foid from TAnnualBudgetBook where fyear=").append(
					vo.getYear()).append(" and fmonth=").append(vo.getMonth())
					.append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
					" and fdepartment='").append(vo.getDepartment().getOid())
					.append("' and fsubject='").append(vo.getSubject().getOid()).append("'")
					.append(vo.getProject() == null ? "": new StringBuilder(" and fproject='").append(vo.getProject().getOid()).append("'").toString())
					.toString());
			if (list != null && !list.isEmpty()) {
				throw new BfpException(new StringBuilder(String.valueOf(vo.getDepartment().getName()))
						.append("已存在").append(vo.getYear()).append("年").append(
								vo.getMonth()).append("月的").append(
								vo.getSubject().getName()).append("科目预算,请核实!")
						.toString());
			}
		}
		super.beforeSave(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		getBfpDao().executeBySQL(
				new StringBuilder(
						"update TAnnualBudgetBook set FYEARBUDGETAMOUNT=")
						.append(vo.getYearBudgetAmount()).append(
								" where fyear=").append(vo.getYear()).append(
								" and fcompanyOid='").append(vo.getCompany().getOid()).append("'")
						.append(" and fdepartment='").append(
								vo.getDepartment().getOid()).append(
										"' and fsubject='").append(
												vo.getSubject().getOid()).append(
														"' and foid<>'").append(vo.getOid())
														.append("' ")
														.append(vo.getProject() == null ? ""
																: new StringBuilder(" and fproject='").append(
																		vo.getProject().getOid()).append("'")
																		.toString()).toString(), null);
		getBfpDao().executeBySQL(
				new StringBuilder(
						"update TAnnualBudgetBook set FYEARBUDGETSURPLUS=(FYEARBUDGETAMOUNT-FYEAREXECUTEAMOUNT),FYEAREXECUTERATE=")
						.append("(case when FYEARBUDGETAMOUNT=0 then 0 else CAST((FYEAREXECUTEAMOUNT*100/FYEARBUDGETAMOUNT) as numeric(18,2)) end) where fyear=").append(
								vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("' and fdepartment='").append(
								vo.getDepartment().getOid()).append("' and fsubject='")
								.append(vo.getSubject().getOid())
								.append("' and foid<>'").append(vo.getOid())
								.append("' ").append(vo.getProject() == null ? ""
										: new StringBuilder(" and fproject='").append(
												vo.getProject().getOid()).append(
												"'").toString()).toString(), null);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		List list = getBfpDao().findBySQL(new StringBuilder(
				"select sum(FbudgetAmount) from TAnnualBudgetBook where fyear=")
				.append(vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
						" and fdepartment='").append(
								vo.getDepartment().getOid()).append(
										"' and fsubject='").append(
												vo.getSubject().getOid()).append(
														"' and foid<>'").append(vo.getOid())
														.append("' ").append(vo.getProject() == null ? ""
																: new StringBuilder(" and fproject='").append(
																		vo.getProject().getOid()).append("'")
																		.toString()).toString());
		if (list != null && !list.isEmpty()) {
			list = (List) list.get(0);
			BigDecimal sum = (BigDecimal) list.get(0);
			if (sum==null) {
				return;
			}
			getBfpDao().executeBySQL(new StringBuilder("update TAnnualBudgetBook set FYEARBUDGETAMOUNT=")
							.append(sum).append(" where fyear=")
							.append(vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
									" and fdepartment='").append(
											vo.getDepartment().getOid()).append(
													"' and fsubject='").append(
															vo.getSubject().getOid()).append(
																	"' and foid<>'").append(vo.getOid())
																	.append("' ").append(vo.getProject() == null ? ""
																			: new StringBuilder(" and fproject='").append(
																					vo.getProject().getOid()).append("'")
																					.toString()).toString(), null);
							getBfpDao().executeBySQL(
									new StringBuilder(
											"update TAnnualBudgetBook set FYEARBUDGETSURPLUS=(FYEARBUDGETAMOUNT-FYEAREXECUTEAMOUNT),FYEAREXECUTERATE=")
											.append("(case when FYEARBUDGETAMOUNT=0 then 0 else CAST((FYEAREXECUTEAMOUNT*100/FYEARBUDGETAMOUNT) as numeric(18,2)) end) where fyear=").append(
													vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("' and fdepartment='").append(
															vo.getDepartment().getOid()).append("' and fsubject='")
															.append(vo.getSubject().getOid())
															.append("' and foid<>'").append(vo.getOid())
															.append("' ").append(vo.getProject() == null ? ""
																	: new StringBuilder(" and fproject='").append(
																			vo.getProject().getOid()).append(
																					"'").toString()).toString(), null);
		}
	}

}
