package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: 开发形式领域接口
 * </p>
 */

public interface IDevelopFormDomain extends IGeneralBasicDataDomain {

}
