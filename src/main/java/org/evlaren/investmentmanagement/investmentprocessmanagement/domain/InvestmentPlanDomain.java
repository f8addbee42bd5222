/*
 * Checks an annual investment plan before it is submitted. Unless oprStatus is 2, a second plan
 * for the same company and year is rejected. Each plan line must then have an investment type,
 * amounts that are not negative and a development cycle that is not negative. If every line
 * passes, the base writeSubmit runs.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanLineVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanVO;

public class InvestmentPlanDomain extends HdVoucherDomain implements IInvestmentPlanDomain {
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		InvestmentPlanVO vo = (InvestmentPlanVO)valueObject;
		// With oprStatus 2 the duplicate check is skipped. With any other status, a single
		// existing plan for the same year and company blocks submission.
		if (vo.getOprStatus() != 2) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("from InvestmentPlanVO vo where vo.year=? and vo.company.oid=?");
			List<InvestmentPlanVO> list = this.getBfpDao().findByHQL(
					buffer.toString(), new Object[]{vo.getYear(), vo.getCompany().getOid()});
			if (list.size() > 0) {
				throw new BfpException(new StringBuilder("该公司").append(
						vo.getYear()).append("年度已经制订了年度投资计划，请核实!")
						.toString());
			}
		}
		Collection coll = vo.getInvestmentPlanLine();
		// A null or empty line collection goes straight to the base submit.
		if ((coll == null) || (coll.size() == 0)) {
			super.writeSubmit(valueObject);
			return;
		}
		Iterator iterator = coll.iterator();
		InvestmentPlanLineVO line;
		do {
			// When the iterator runs out, every line has passed, so the base submit runs and the
			// method returns.
			if (!iterator.hasNext()) {
				super.writeSubmit(valueObject);
				return;
			}
			line = (InvestmentPlanLineVO) iterator.next();
			if (line.getInvestmentType() == null) {
				throw new BfpException("项目类型不能为空!");
			}

			// compareTo returning -1 means the value is strictly below zero, so 0.00 passes and
			// -0.01 fails. The same rule applies to each amount below.
			if (line.getConstructionArea().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("规划建筑面积,应大于等于0!");
			}

			if (line.getTotalLandPrice().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计土地总价款,应大于等于0!");
			}

			if (line.getExpectedPayment().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计当年支付额,应大于等于0!");
			}

			if (line.getTotalCost().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计总投资额,应大于等于0!");
			}

			if (line.getCurrentCost().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计当年需投资额,应大于等于0!");
			}

			if (line.getSalesAmount().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计总销售额,应大于等于0!");
			}

			if (line.getCurrentSalesAmount().compareTo(BigDecimal.ZERO) == -1) {
				throw new BfpException("预计当年销售额,应大于等于0!");
			}
		} while (line.getDevelopmentCycle() >= 0);
		// This is reached only when the line just checked had a negative development cycle, such
		// as -1.
		throw new BfpException("开发周期,应大于等于0!");
	}
}
