package org.evlaren.system.systemparameters.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 系统参数设定DOMAIN
 * @ClassName: ISystemParametersDetailLineDomain
 */
public interface ISystemParametersDetailLineDomain extends IBfpDomain{

}
