package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 凭证编辑明细Domain实现类
 * 
 * @see ICertificateEditLineDomain
 */
public class CertificateEditLineDomain extends BfpDomain implements
		ICertificateEditLineDomain
{

}
