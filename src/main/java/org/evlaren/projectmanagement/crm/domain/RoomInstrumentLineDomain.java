package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title:房间计量器线</p>
 * <p>Description:注释，房间计量器线</p>
 */
public class RoomInstrumentLineDomain extends BfpDomain implements IRoomInstrumentLineDomain
{

}
