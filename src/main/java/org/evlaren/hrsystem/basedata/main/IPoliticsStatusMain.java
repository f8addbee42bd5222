package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：政治面貌(PoliticsStatus)
 */
public interface IPoliticsStatusMain extends IGeneralBasicDataMain{

}
