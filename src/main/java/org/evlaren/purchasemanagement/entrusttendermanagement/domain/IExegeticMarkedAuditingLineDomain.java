package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title:定标审核单明细Domain</p>
 */
public interface IExegeticMarkedAuditingLineDomain extends IBfpDomain {

}
