package org.evlaren.newoperationmanagement.newoperationdata.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 类概述：供应商考核台账
 */
public interface IProviderAssessBookMain extends IHdVoucherMain {

}
