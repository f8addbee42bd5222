package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Title: BankAccount 领域
 * </p>
 * <p>
 * Description: 此类是 BankAccount 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class BankAccountDomain extends BfpDomain implements IBankAccountDomain {

	

}
