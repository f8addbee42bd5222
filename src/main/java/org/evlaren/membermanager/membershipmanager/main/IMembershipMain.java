package org.evlaren.membermanager.membershipmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 业主档案
 */
public interface IMembershipMain extends IHdVoucherMain
{

}
