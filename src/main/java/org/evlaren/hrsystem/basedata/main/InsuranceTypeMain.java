package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：保险类型(InsuranceType)
 */
public class InsuranceTypeMain extends GeneralBasicDataMain implements
		IInsuranceTypeMain {

}
