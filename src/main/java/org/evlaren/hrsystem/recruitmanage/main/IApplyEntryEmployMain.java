package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 入职申请缺人的主控制器.
 */
public interface IApplyEntryEmployMain extends IHdVoucherMain {

}
