package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * 应收台账领域接口
 * </p>
 * 
 */
public interface IScheduleAccountsReceivableDomain extends IBfpDomain {
}
