package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 通知客量备案单附件domain对象
 */

public class NoticeRegisterLineAttachDomain
    extends BfpDomain
    implements INoticeRegisterLineAttachDomain {

}
