package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IProjectModifyCatalogDomain 
 * @Description: (产品更改目录域层接口) 
 */
public interface IProjectModifyCatalogDomain extends IGeneralBasicDataDomain {

}
