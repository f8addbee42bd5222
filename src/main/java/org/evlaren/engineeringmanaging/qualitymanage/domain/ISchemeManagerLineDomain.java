package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *
 * <b>概    述:</b> 方案管理 Domain接口
 * <p>
 */
public interface ISchemeManagerLineDomain extends IBfpDomain {

}
