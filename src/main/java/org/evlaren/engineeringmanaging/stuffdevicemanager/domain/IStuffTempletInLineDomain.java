package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffTempletInLine 领域接口
 */
public interface IStuffTempletInLineDomain extends IBfpDomain {

}
