package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 融资方案类型（管理）
 *
 */
public interface IFinancingPlanTypeMain extends IGeneralBasicDataMain {
}
