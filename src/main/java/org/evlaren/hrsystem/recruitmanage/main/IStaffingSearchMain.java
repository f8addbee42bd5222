package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * IStaffingSearchMain interface
 * 编制查询
 */
public interface IStaffingSearchMain extends IGeneralVoucherMain {
	
}
