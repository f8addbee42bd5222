package org.evlaren.financemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * @function:收支项目交互接口
 * 
 */
public interface IMoneyNameMain extends IGeneralBasicDataMain {
	
}
