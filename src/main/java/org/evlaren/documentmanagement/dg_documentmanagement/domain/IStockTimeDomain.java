package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title: 存放生限</p>
 * <p>Description: 存放生限业务接口类</p>
 */

public interface IStockTimeDomain extends IGeneralBasicDataDomain {
}
