/*
 * Room price line domain that inherits all behaviour from BfpDomain unchanged.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class RoomPriceManagerLineDomain extends BfpDomain implements IRoomPriceManagerLineDomain {

}
