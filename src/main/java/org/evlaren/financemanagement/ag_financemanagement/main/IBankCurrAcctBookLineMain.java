/*
 * Adds no members; only ties this type to the general data main contract.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IBankCurrAcctBookLineMain extends IGeneralDataMain {

}
