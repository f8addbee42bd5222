package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 科目管理时的参数
 * 
 * 
 */
public interface ISubjectParamMain extends IGeneralDataMain {

}
