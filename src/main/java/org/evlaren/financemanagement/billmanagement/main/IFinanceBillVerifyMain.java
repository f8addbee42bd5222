/*
 * Contract implemented by the finance bill verify controller, adding no members.
 */
package org.evlaren.financemanagement.billmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IFinanceBillVerifyMain extends IGeneralVoucherMain{

}
