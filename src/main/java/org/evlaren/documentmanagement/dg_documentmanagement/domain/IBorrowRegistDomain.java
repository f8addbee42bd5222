package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:借阅登记主表 </p>
 * <p>Description:借阅登记主表业务接口类 </p>
 */

public interface IBorrowRegistDomain
    extends IGeneralBasicDataDomain {
}
