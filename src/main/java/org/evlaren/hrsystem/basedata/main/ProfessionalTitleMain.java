package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：职称(ProfessionalTitle)
 */
public class ProfessionalTitleMain extends GeneralBasicDataMain implements
		IProfessionalTitleMain {

}
