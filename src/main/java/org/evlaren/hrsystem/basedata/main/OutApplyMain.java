package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：外出申请(OutApply)
 */
public class OutApplyMain extends GeneralBasicDataMain implements
		IOutApplyMain {

}
