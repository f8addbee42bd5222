/*
 * Extends GeneralBasicDataVO with two properties: a short largeClass that starts at -1 and a
 * whetherContract flag whose getter is derived from largeClass.
 */
package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 资金计划类型
 */
public class FinancingPlanTypeVO extends GeneralBasicDataVO {
	
	public static final String WHETHERCONTRACT = "whetherContract"; //  "是否包含合同/服务";
	private boolean whetherContract = false;
	
	public static final String LARGECLASS = "largeClass"; //  "大类";
	private short largeClass = -1;

	public short getLargeClass() {
		return largeClass;
	}

	public void setLargeClass(short largeClass) {
		this.largeClass = largeClass;
	}

	// 由大类推导，不读取 whetherContract 字段
	public boolean isWhetherContract() {
		// The default -1 gives false; only exactly 1 gives true.
		if (largeClass == 1) {
			return true;
		}
		return false;
	}

	public void setWhetherContract(boolean whetherContract) {
		this.whetherContract = whetherContract;
	}
	
	

}
