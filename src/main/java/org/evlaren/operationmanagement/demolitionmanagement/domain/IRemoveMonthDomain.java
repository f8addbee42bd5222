package org.evlaren.operationmanagement.demolitionmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 拆迁按月汇总
 *
 */
public interface IRemoveMonthDomain extends  IGeneralVoucherDomain {

}
