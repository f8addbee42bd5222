package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：劳动合同类型(WorkConType)
 */
public interface IWorkConTypeMain extends IGeneralBasicDataMain{

}
