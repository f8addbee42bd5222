/*
 * Basic-data domain for bank information, inheriting all behaviour from GeneralBasicDataDomain.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class BankInformationDomain extends GeneralBasicDataDomain implements
		IBankInformationDomain {

}
