package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：劳动合同类型(WorkConType)
 */
public class WorkConTypeMain extends GeneralBasicDataMain implements
		IWorkConTypeMain {

}
