package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 项目货值登记． 
 */
public interface IProjectValueRegisterDomain extends IPHdVoucherDomain{

}
