/*
 * Domain for room-join notice lines, declaring no members beyond BfpDomain's.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class RoomjoinNoticeLineDomain extends BfpDomain implements IRoomjoinNoticeLineDomain {

}
