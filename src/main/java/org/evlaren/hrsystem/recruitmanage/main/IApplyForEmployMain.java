package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 应聘申请的主控制器.
 */
public interface IApplyForEmployMain extends IHdVoucherMain {

}
