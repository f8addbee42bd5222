package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: MarketDocumentCatalogDomain 
 * @Description: (资料目录域层) 
 */
public class MarketDocumentCatalogDomain extends GeneralBasicDataDomain implements IMarketDocumentCatalogDomain {

}
