package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: ConstructKind 领域接口
 * </p>
 * <p>
 * Description: 此类是 ConstructKind 领域接口
 * </p>
 */
public interface IConstructKindDomain extends IGeneralBasicDataDomain {

}
