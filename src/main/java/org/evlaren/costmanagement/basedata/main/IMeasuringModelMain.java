package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 测量模型主类
 */

public interface IMeasuringModelMain extends IHdBasicDataMain{
	

}
