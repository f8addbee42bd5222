package org.evlaren.operationmanagement.demolitionmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 年度拆迁目标明细
 *
 */
public interface IRemoveTargetLineDomain extends IBfpDomain {

}
