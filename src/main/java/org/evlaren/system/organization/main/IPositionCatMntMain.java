package org.evlaren.system.organization.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 职位类别维护接口
 */
public interface IPositionCatMntMain extends IGeneralBasicDataMain{

}
