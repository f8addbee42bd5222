package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
* 货值登记表体(销售资源管理) 领域对象
*/
public class ProjectValueRegistLineDomain extends BfpDomain implements IProjectValueRegistLineDomain{ 
}
