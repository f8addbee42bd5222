/*
 * Domain for customer-service form follow-up lines, adding nothing to BfpDomain beyond the
 * ICustomerServiceFormLineDomain type.
 */
package org.evlaren.salemangement.saleservice.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * @ClassName: CustomerServiceFormLineDomain
 * @Description: 客服工单跟进
 *
 */
public class CustomerServiceFormLineDomain extends BfpDomain implements ICustomerServiceFormLineDomain {

	public CustomerServiceFormLineDomain() {
		super();
	}

}
