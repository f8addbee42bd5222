package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>title:目标成本明细明细值对象领域类</p>
 * <p>description:目标成本明细明细值对象领域类</p>.
 */

public class CostMeasureLineInfoDomain extends BfpDomain implements ICostMeasureLineInfoDomain{

}
