package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: CertificateType 领域接口
 * </p>
 * <p>
 * Description: 此类是 CertificateType 领域接口
 * </p>
 */
public interface ICertificateTypeDomain extends IGeneralBasicDataDomain {

}
