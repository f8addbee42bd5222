package org.evlaren.system.organization.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 职位维护接口
 */
public interface IPositionMntMain extends IGeneralBasicDataMain {

}
