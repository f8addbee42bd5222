package org.evlaren.system.systemparameters.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 系统参数设定DOMAIN
 * @ClassName: SystemParametersDetailLineDomain
 */
public class SystemParametersDetailLineDomain  extends BfpDomain implements ISystemParametersDetailLineDomain{

}
