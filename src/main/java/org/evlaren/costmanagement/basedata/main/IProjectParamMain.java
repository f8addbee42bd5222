package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.IPGeneralDataMain;

/**
 * 项目管理时的参数
 * 
 */
public interface IProjectParamMain extends IPGeneralDataMain {

}
