package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
* 开工登记表体(开工登记) 领域对象
*/
public interface IStartUpRegisterLineDomain extends IBfpDomain{ 
}
