package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title: BankAccount 领域接口
 * </p>
 * <p>
 * Description: 此类是 BankAccount 领域接口
 * </p>
 */
public interface IBankAccountDomain extends IBfpDomain {

}
