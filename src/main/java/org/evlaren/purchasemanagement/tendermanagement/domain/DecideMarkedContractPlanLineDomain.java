package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *<p> Title:确定标段合同计划明细行 </p>
 * <p>Description:确定标段合同计划明细行领域</p>
 */
public class DecideMarkedContractPlanLineDomain extends BfpDomain implements
        IDecideMarkedContractPlanLineDomain {

}
