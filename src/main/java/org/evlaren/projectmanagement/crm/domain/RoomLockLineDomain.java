package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title:房间锁价格</p>
 * <p>Description:注释，房间锁价格</p>
 */
public class RoomLockLineDomain extends BfpDomain implements IRoomLockLineDomain
{

}
