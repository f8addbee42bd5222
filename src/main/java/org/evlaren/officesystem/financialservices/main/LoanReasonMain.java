/*
 * Loan reason basic-data controller; all behaviour comes from the general basic-data base.
 */
package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class LoanReasonMain extends GeneralBasicDataMain implements
		ILoanReasonMain {

}
