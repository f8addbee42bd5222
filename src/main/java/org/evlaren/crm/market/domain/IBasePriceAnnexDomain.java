package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/**  
 * 
 * 底价单附加页
 */
public interface IBasePriceAnnexDomain extends IBfpDomain{
}
