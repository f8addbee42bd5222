package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * <p>
 * Title: Bank 领域接口
 * </p>
 * <p>
 * Description: 此类是 Bank 领域接口
 * </p>
 */
public interface IBankDomain extends IHdBasicDataDomain {

}
