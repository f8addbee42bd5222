package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Description:房屋抵押明细表
 * </p>
 */

public class RoomMortgageLineDomain extends BfpDomain implements IRoomMortgageLineDomain {

}
