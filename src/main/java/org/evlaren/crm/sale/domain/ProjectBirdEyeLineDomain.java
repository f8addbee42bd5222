package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目销售鸟瞰图明细domain对象
 */

public class ProjectBirdEyeLineDomain
        extends BfpDomain
        implements IProjectBirdEyeLineDomain {

}
