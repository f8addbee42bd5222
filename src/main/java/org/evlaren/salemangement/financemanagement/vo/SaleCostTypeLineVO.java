package org.evlaren.salemangement.financemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 销售费用类型明细
 *
 * One sub-item of a sale cost type; sale cost records name the type and the line they are booked on.
 */
public class SaleCostTypeLineVO extends HdBasicDataDetailVO {

	/**
	 * 明细名称
	 */
	public static final String LINENAME = "lineName";
	private String lineName;

	/**
	 * 所属费用类型
	 */
	public static final String PARENT = "parent";
	private SaleCostTypeVO parent;

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public SaleCostTypeVO getParent() {
		return parent;
	}

	public void setParent(SaleCostTypeVO parent) {
		this.parent = parent;
	}

}
