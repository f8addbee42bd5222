package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * 应收台账领域对象
 * </p>
 * 
 */
public class ScheduleAccountsReceivableDomain extends BfpDomain implements
        IScheduleAccountsReceivableDomain {
}
