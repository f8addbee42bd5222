package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *
 * <b>概    述:</b> 项目质量检查 Domain接口
 * <p>
 */
public interface IProjectQualityCheckLineDomain extends IBfpDomain {
}
