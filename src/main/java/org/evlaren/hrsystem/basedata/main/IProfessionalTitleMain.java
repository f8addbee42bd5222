package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：职称(ProfessionalTitle)
 */
public interface IProfessionalTitleMain extends IGeneralBasicDataMain{

}
