package org.evlaren.costmanagement.basedata.main;

/**
 * 费用归集查询主类
 */

public interface IFinalEcostQueryMain extends IA_FinalCostMain {

	 
}
