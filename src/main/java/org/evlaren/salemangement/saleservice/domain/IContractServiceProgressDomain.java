package org.evlaren.salemangement.saleservice.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 
 * @ClassName: IContractServiceProgressDomain
 * @Description: 签约服务进度
 *
 */
public interface IContractServiceProgressDomain extends IPHdVoucherDomain {

}
