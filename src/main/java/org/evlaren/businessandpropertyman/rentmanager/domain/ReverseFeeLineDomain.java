/*
 * Declares a domain type that keeps the inherited BfpDomain behaviour without changes.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReverseFeeLineDomain extends BfpDomain implements
		IReverseFeeLineDomain {

}
