package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: ProjectModifyCatalogDomain 
 * @Description: (产品更改目录域层) 
 */
public class ProjectModifyCatalogDomain extends GeneralBasicDataDomain implements IProjectModifyCatalogDomain {

}
