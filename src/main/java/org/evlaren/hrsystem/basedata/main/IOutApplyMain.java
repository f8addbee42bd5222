package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：外出申请(OutApply)
 */
public interface IOutApplyMain extends IGeneralBasicDataMain{

}
