package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>title:工程费用明细</p>
 * <p>description:工程费用明细</p>.
 */
public class ECostLineDomain extends BfpDomain implements IECostLineDomain {
}
