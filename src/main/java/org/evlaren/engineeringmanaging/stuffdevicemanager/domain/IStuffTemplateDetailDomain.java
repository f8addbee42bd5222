package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffTemplateDetail 领域接口
 */
public interface IStuffTemplateDetailDomain extends IBfpDomain {

}
