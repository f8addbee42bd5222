/*
 * Sale bill domain that adds a single lookup: all sale bills whose "room" property matches a given
 * room.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.Collection;

import org.evlaren.core.exception.SysException;
import org.evlaren.crm.finance.vo.SaleBillVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleBillDomain extends PGeneralVoucherDomain implements ISaleBillDomain 
{
	/**
	 * Same string that A_SaleBillMain passes to getData when it totals bills by type.
	 */
	public static final String SERVICE_FINDSALEBILLSBYROOM = "findSaleBillsByRoom";
	public Collection findSaleBillsByRoom(final RoomVO room)
		throws SysException
	{
		// The DAO query uses the SaleBillVO metadata class code, so only sale bill records are
		// searched.
		Collection result = this.getBfpDao().findByProperty(
				new SaleBillVO().getMClassValueObjectCode(), "room", room);
		// An empty result becomes null, so callers test for null rather than for an empty
		// collection.
		return result!=null&&result.size()>0?
				result:null;
	}
}
