package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 成本复核任务分配Domain类
 */
public class CostCheckDistributionDomain extends BfpDomain
    implements ICostCheckDistributionDomain {
}
