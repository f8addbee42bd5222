/*
 * Finance-subject screen contract, adding no members to the basic-data interface.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IFinanceSubjectMain extends IGeneralBasicDataMain {
}
