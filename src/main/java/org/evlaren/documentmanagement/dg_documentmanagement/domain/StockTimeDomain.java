package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title: 存放生限</p>
 * <p>Description: 存放生限业务类</p>
 */

public class StockTimeDomain
    extends GeneralBasicDataDomain
    implements IStockTimeDomain {
}
