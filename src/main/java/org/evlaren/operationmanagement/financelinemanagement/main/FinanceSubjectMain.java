/*
 * Declares no members, so all behaviour comes from GeneralBasicDataMain.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class FinanceSubjectMain extends GeneralBasicDataMain implements IFinanceSubjectMain {
}
