package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * 应付台账领域接口
 * </p>
 * 
 */
public interface IAccountPayableLedgerDomain extends IBfpDomain {
}
