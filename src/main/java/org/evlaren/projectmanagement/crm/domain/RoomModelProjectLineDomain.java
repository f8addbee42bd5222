package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title:房型项目线</p>
 * <p>Description:注释，房型项目线</p>
 */
public class RoomModelProjectLineDomain extends BfpDomain implements IRoomModelProjectLineDomain
{

}
