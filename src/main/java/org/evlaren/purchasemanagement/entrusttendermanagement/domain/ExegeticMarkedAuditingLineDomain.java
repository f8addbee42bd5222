package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title:定标审核单明细Domain</p>
 */
public class ExegeticMarkedAuditingLineDomain extends BfpDomain implements
        IExegeticMarkedAuditingLineDomain {

}
