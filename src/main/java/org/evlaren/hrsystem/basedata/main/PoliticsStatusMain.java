package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：政治面貌(PoliticsStatus)
 */
public class PoliticsStatusMain extends GeneralBasicDataMain implements
		IPoliticsStatusMain {

}
