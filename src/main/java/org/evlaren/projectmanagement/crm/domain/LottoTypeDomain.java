/*
 * Binds ILottoTypeDomain to the inherited PGeneralBasicDataDomain behaviour and adds no members of
 * its own.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class LottoTypeDomain extends PGeneralBasicDataDomain implements ILottoTypeDomain
{

}
