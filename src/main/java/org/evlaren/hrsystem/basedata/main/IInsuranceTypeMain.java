package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：保险类型(InsuranceType)
 */
public interface IInsuranceTypeMain extends IGeneralBasicDataMain{

}
