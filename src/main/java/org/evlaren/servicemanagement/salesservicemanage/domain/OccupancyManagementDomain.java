/*
 * Handles occupancy-management vouchers. Writing a voucher copies its notice date onto the
 * actualJoinDate of its sale contract's subscription record, and unwriting sets that field back to
 * null. findSaleContractOid links occupancy rows to sale contracts, which it finds by room,
 * project and building name through SQL.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.OccupancyManagementVO;

public class OccupancyManagementDomain extends HdVoucherDomain implements
		IOccupancyManagementDomain {

	public String  findSaleContractOid(List room, List projectL, List buildL) throws BfpException {
			// room, projectL and buildL are read as parallel lists by index, so projectL and
			// buildL need at least as many entries as room.
			for(int i=0;i<room.size();i++){
				
				//根据房屋、项目和楼栋名称查找销售合同
				String sql1="select tsalecontract_.fOid,troom_.foid from TSALECONTRACT tsalecontract_ " +
						"left outer join TROOM troom_ on troom_.fOid=tsalecontract_.FROOM " +
						"left outer join tproject tproject_ on tproject_.fOid=troom_.fproject " +
						"left outer join tbuilding tbuilding_ on tbuilding_.fOid=troom_.fbuilding " +
						"where tsalecontract_.fStatus=3 and troom_.fName=?  and tproject_.fname=? and tbuilding_.fName=?";

				// Only contracts with status 3 match, and when several match only the first row
				// returned is used.
				List list=getBfpDao().findBySQL(sql1, new Object[]{room.get(i),projectL.get(i),buildL.get(i)});
				if(list.size()!=0){
					
					// Each row holds the contract oid at index 0 and the room oid at index 1. Both
					// are trimmed, and every occupancy row for that room gets the contract.
					List ls=(ArrayList)list.get(0);
					String updatesql=" update TOCCUPANCYMANAGEMENT set fsalecontract=? where froom=? ";
					
					getBfpDao().executeBySQL(updatesql, new Object[]{ls.get(0).toString().trim(),ls.get(1).toString().trim()});
				}
			}
		// The result is always null; the method works only through its updates.
		return null ;
	}

	
	public String findCustomRoom(String Coid, String Roid) {
		return null;
	}
	
	
	

		@Override
		public void writeValidate(IBfpValueObject valueObject) throws BfpException
		{
			super.writeValidate(valueObject);
			
			OccupancyManagementVO vo=(OccupancyManagementVO)valueObject;
			// Write stores the notice date as actualJoinDate; unwrite clears it.
			if(vo.getSalecontract()!=null){
				SaleContractVO saleContract=vo.getSalecontract();
				if(saleContract.getSubscribeV()!=null){
					getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",new String[]{"actualJoinDate"}, new Object[]{vo.getNoticedate()}, saleContract.getSubscribeV().getOid());
				}
			}
		}
		
		@Override
		public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
		{
			super.unWriteValidate(valueObject);
			
			OccupancyManagementVO vo=(OccupancyManagementVO)valueObject;
			// Nothing is cleared when the voucher has no sale contract or the contract has no
			// subscription.
			if(vo.getSalecontract()!=null){
				SaleContractVO saleContract=vo.getSalecontract();
				if(saleContract.getSubscribeV()!=null){
					getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO",new String[]{"actualJoinDate"}, new Object[]{null}, saleContract.getSubscribeV().getOid());
				}
			}
		}


	

}
