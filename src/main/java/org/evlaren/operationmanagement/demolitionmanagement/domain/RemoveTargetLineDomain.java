package org.evlaren.operationmanagement.demolitionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 实体类,年度拆迁目标明细Domain
 *
 */
public class RemoveTargetLineDomain extends BfpDomain implements
		IRemoveTargetLineDomain {

}
