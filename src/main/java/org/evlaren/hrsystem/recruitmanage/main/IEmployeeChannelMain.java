package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * IEmployeeChannelMain interface Description:员工渠道
 */
public interface IEmployeeChannelMain extends IGeneralBasicDataMain {

}
