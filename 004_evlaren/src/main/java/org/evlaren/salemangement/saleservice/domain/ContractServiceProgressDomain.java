package org.evlaren.salemangement.saleservice.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * 
 * @ClassName: ContractServiceProgressDomain
 * @Description: 签约服务进度
 *
 */
public class ContractServiceProgressDomain extends PHdVoucherDomain implements
		IContractServiceProgressDomain {

	/**
	 * All behaviour comes from PHdVoucherDomain; this class only binds it to its interface.
	 */
	public ContractServiceProgressDomain() {
		super();
	}

}
