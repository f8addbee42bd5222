package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 凭证字Domain实现类
 * 
 * @see ICertificateCategoryDomain
 */
public class CertificateCategoryDomain extends GeneralBasicDataDomain implements
		ICertificateCategoryDomain
{

}
