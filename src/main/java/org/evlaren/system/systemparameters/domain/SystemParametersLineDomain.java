package org.evlaren.system.systemparameters.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 系统参数设定DOMAIN
 * @ClassName: SystemParametersLineDomain
 */
public class SystemParametersLineDomain  extends BfpDomain implements ISystemParametersLineDomain{

}
