package org.evlaren.financemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * @function: 财务管理系统参数设置交互接口
 * 
 */
public interface IFinanceSystemParamMain extends IGeneralDataMain {

}
