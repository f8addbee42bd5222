/*
 * Line domain for collection fee adjustment lines; it inherits all behaviour from BfpDomain.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class CollectFeeManageLineDomain extends BfpDomain implements
		ICollectFeeManageLineDomain {

}
