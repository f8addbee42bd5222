/*
 * Implements IRentMoneyNameDomain on the plain BfpDomain base, with no overrides added.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

@SuppressWarnings("serial")
public class RentMoneyNameDomain extends BfpDomain implements IRentMoneyNameDomain {

}
