package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 融资方案类型（管理）
 *
 */
public class FinancingPlanTypeMain extends GeneralBasicDataMain implements IFinancingPlanTypeMain {

}
