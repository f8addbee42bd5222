package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * 应付台账领域对象
 * </p>
 * 
 */
public class AccountPayableLedgerDomain extends BfpDomain implements
        IAccountPayableLedgerDomain {
}
