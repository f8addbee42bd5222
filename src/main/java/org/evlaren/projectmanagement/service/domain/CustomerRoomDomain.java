/*
 * Looks up customer-room records by room through the inherited DAO.
 */
package org.evlaren.projectmanagement.service.domain;

import com.fennorex.ris.core.domain.PGeneralDataDomain;

import java.util.Collection;

import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 客户房间
 * 
 */
public class CustomerRoomDomain extends PGeneralDataDomain implements
        ICustomerRoomDomain {

    /**
     * 服务标识 SERVICE_FINDCUSTOMERROOMBYROOM 方法名：findCustomerRoomByRoom
     * 方法说明：findCustomerRoomByRoom
     */
    public static final String SERVICE_FINDCUSTOMERROOMBYROOM = "findCustomerRoomByRoom";

    /**
     * Binds room as the single positional parameter of the HQL query and returns every
     * CustomerRoomVO whose room equals it, passing on any SysException.
     */
    public Collection findCustomerRoomByRoom(RoomVO room) throws SysException {
		return getBfpDao().findByHQL("from CustomerRoomVO vo where vo.room=?", new Object[]{room});
		}
}
