/*
 * House detail line domain; its body is empty and all behavior is inherited from BfpDomain.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class HouseDetailDomain extends BfpDomain implements IHouseDetailDomain {

}
