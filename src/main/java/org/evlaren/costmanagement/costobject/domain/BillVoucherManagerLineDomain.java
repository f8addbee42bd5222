package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 开票管理明细域层
 */
public class BillVoucherManagerLineDomain extends BfpDomain implements IBillVoucherManagerLineDomain{

}
