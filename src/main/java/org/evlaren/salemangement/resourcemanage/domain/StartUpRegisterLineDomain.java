package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
* 开工登记表体(开工登记) 领域对象
*/
public class StartUpRegisterLineDomain extends BfpDomain implements IStartUpRegisterLineDomain{ 
}
