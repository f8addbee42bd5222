/*
 * Holds one board or supervisory-board member of a company record: a name, a position code and a
 * remark, with a back reference to the company information. Accessors store and return values
 * unchanged.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 董事/监事会信息
 */
public class BoardOfDirectorsVO extends HdVoucherDetailVO {

	/**
	 * 姓名
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 职位(PositionCon)
	 */
	public static final String POSITION = "position";
	/**
	 * Starts at -1 so an unchosen position is told apart from code 0; setPosition stores any
	 * short.
	 */
	private short position = -1;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属公司信息
	 */
	private CompanyInfoVO parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CompanyInfoVO getParent() {
		return parent;
	}

	public void setParent(CompanyInfoVO parent) {
		this.parent = parent;
	}
}
