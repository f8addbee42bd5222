/*
 * Sales order line domain inheriting all behaviour from BfpDomain unchanged.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SalesOrderLineDomain extends BfpDomain implements ISalesOrderLineDomain {
	
}
