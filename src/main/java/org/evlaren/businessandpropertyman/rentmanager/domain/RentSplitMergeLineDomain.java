/*
 * Declares the line domain type, adding nothing to the inherited BfpDomain behaviour.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class RentSplitMergeLineDomain extends BfpDomain implements
		IRentSplitMergeLineDomain {

}
