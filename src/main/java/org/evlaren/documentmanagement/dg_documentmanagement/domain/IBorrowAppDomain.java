package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <p>Title: 借阅申请</p>
 * <p>Description:借阅申请业务接口类 </p>
 */

public interface IBorrowAppDomain
    extends IGeneralVoucherDomain {

}
