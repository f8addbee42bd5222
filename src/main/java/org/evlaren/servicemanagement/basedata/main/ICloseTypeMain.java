package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 关闭原因接口类
 *
 */
public interface ICloseTypeMain extends IGeneralBasicDataMain {

}
