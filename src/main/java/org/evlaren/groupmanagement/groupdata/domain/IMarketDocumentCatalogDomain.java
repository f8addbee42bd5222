package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IMarketDocumentCatalogDomain 
 * @Description: (资料目录域层接口) 
 */
public interface IMarketDocumentCatalogDomain extends IGeneralBasicDataDomain {

}
