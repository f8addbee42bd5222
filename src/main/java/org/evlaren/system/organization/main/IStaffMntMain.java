package org.evlaren.system.organization.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 人员管理维护接口
 */
public interface IStaffMntMain extends IHdBasicDataMain {

}
