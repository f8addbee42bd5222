package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 项目经营
 * 
 */

public interface IProjectAccountMain extends IHdVoucherMain {




}
