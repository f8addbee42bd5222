package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 通知客量备案单明细domain对象
 */

public class NoticeRegisterLineDomain
    extends BfpDomain
    implements INoticeRegisterLineDomain {

}
