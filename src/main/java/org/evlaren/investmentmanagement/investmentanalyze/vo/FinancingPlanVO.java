/*
 * Holds one financing option row of a financing estimate: a name, a financing type code and a loan
 * type code, an interest rate, a land-mortgage flag and a remark, with a back reference to the
 * estimate. The class relies on the implicit no-argument constructor, and its accessors pass
 * values straight through.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 融资计划(融资测算的融资方案行)
 */
public class FinancingPlanVO extends HdVoucherDetailVO {

	/**
	 * 融资名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 融资类型(FinancingTypeCon: 1开发借款 2经营借款)
	 */
	public static final String TYPE = "type";
	/**
	 * Starts at -1, outside the codes the field comment lists, so an unset row stands out; setType
	 * stores any short without checking.
	 */
	private short type = -1;

	/**
	 * 借款类型(LoadTypeCon: 1股东借款 2银行贷款 3其他借款)
	 */
	public static final String LOANTYPE = "loanType";
	/**
	 * Same -1 start as type, and setLoanType likewise accepts any short.
	 */
	private short loanType = -1;

	/**
	 * 利率
	 */
	public static final String INTERESTRATE = "interestRate";
	/**
	 * BigDecimal and null until set; this class fixes neither its scale nor whether it is a
	 * percentage or a fraction.
	 */
	private BigDecimal interestRate;

	/**
	 * 是否土地抵押贷款
	 */
	public static final String LANDMORTGAGE = "landMortgage";
	private boolean landMortgage;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属融资测算
	 */
	private FinancingVO parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public short getLoanType() {
		return loanType;
	}

	public void setLoanType(short loanType) {
		this.loanType = loanType;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	public boolean isLandMortgage() {
		return landMortgage;
	}

	public void setLandMortgage(boolean landMortgage) {
		this.landMortgage = landMortgage;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public FinancingVO getParent() {
		return parent;
	}

	public void setParent(FinancingVO parent) {
		this.parent = parent;
	}
}
