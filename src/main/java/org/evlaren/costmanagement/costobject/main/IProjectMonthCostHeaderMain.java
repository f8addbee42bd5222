package org.evlaren.costmanagement.costobject.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 项目月度变动
 */
public interface IProjectMonthCostHeaderMain extends IGeneralDataMain {

}
