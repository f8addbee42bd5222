/*
 * Overrides getDetailProperty to return two comma-separated paths: the cost lines, and each line's
 * product cost info.
 */
package org.evlaren.costmanagement.basedata.main;

/**
 * 费用归集查询主类
 */
public class FinalEcostQueryMain extends A_FinalCostMain implements IFinalEcostQueryMain {

	@Override
	public String getDetailProperty() {
		return "finalECostLine,finalECostLine.finalProductCostInfo";
	}
}
