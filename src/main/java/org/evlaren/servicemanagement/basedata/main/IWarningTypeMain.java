package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 报警类型接口类
 *
 */
public interface IWarningTypeMain extends IGeneralBasicDataMain {

}
