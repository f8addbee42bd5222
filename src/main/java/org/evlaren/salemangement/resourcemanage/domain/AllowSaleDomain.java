/*
 * Validates and posts presale-permit registrations for rooms. beforeSave rejects a record with no
 * rooms, with a room whose building has no join date or one later than the take date, and, when
 * the operation status is 1, with a room already in another registration of status 2 or 3. Only
 * then does the parent save run. writeValidate stamps the take date onto each room, and
 * unWriteValidate clears it for every linked room.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.resourcemanage.vo.AllowSaleVO;

/**
 * <p>Description: 预售许可登记</p>
 *
 */

public class AllowSaleDomain extends PHdVoucherDomain implements IAllowSaleDomain {

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		AllowSaleVO vo = (AllowSaleVO) voucherVO;
		//判空
		Set buildingSet=vo.getRoom();
		String buildingName="";
		if(vo.getRoom()!=null&&vo.getRoom().size()>0){
		   if(buildingSet != null && buildingSet.size()>0){
			   for (Iterator<RoomVO> it = buildingSet.iterator();it.hasNext();) {
				   RoomVO buildingVo = it.next();
				   
				   // Compares in milliseconds, so equal dates pass and a join date one millisecond
				   // after the take date fails; the take date must be set.
				   if(buildingVo.getBuilding().getJoinDate()==null||buildingVo.getBuilding().getJoinDate().getTime()>vo.getTakeDate().getTime()){
					   throw new BfpException(buildingVo.getName()+"房屋的楼座达预售条件日期应小于等于房屋发证日期，请核实!");
				   }
			   }
		   }
			//判断是否存在提交或者审核的预售许可登记单
			if (vo.getOprStatus() == 1) {
				if(buildingSet != null && buildingSet.size()>0){
					for (Iterator<RoomVO> it = buildingSet.iterator();it.hasNext();) {
						RoomVO buildingVo = it.next();
						String buildingId = buildingVo.getOid();
						// Matches any registration of status 2 or 3 that links this room. Each
						// returned row appends the room name plus a comma, so names from all rooms
						// build up before a single error is raised.
						String sql = "select building.fName as buildingName from TALLOWSALE sale,TALLOWSALERoomRel saleRel,TROOM building where "+ 
	          						"(sale.fStatus=2 or sale.fStatus=3) "+
	          						"and sale.fOid = saleRel.fALLOWSALEOid and saleRel.fRoomOid  = building.fOid and saleRel.fRoomOid = '"+escapeSql(buildingId)+"'"; 
						List lst = getBfpDao().findBySQL(sql, true);
						if(lst!=null&&lst.size()>0){
	       					for(Object obj:lst){
	       						Map map = (Map)obj;
	       						buildingName =  buildingName + map.get("buildingName")+",";
					   			}
				           	}
					}
				}
				
				if(StringUtils.isNotEmpty(buildingName)){
					// Drops the trailing comma: "A,B," becomes "A,B".
					buildingName = buildingName.substring(0,buildingName.length()-1);
					throw new BfpException(buildingName+"房屋存在提交或者有效的预售许可登记单，请核实!");
				}
         	}
			
			super.beforeSave(voucherVO);
		}else {
			throw new BfpException("预售许可登记:房屋明细必须录入!");
		} 
		
    }
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		AllowSaleVO vo = (AllowSaleVO) valueObject;
		Set buildingSet=vo.getRoom();
		if(buildingSet != null && buildingSet.size()>0){
			for (Iterator<RoomVO> it = buildingSet.iterator();it.hasNext();) {
				RoomVO buildingVo = it.next();
				// Runs after the parent validation and writes the record's take date into
				// fPRESALECERTIFICATEDATE of each room by its oid.
				this.getBfpDao().updatePropertiesByPrimaryKey(
		  				new RoomVO().getMClassValueObjectCode(), 
		  				new String[] { "fPRESALECERTIFICATEDATE"},
		  				new Object[] { vo.getTakeDate()}, buildingVo.getOid());
		   }
		}
    }
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		AllowSaleVO vo = (AllowSaleVO) valueObject;
		// Takes room oids from the relation table rather than the VO's room set; the one-element
		// array holding null then clears the date column.
		String sql="select fRoomOid as buildId from TALLOWSALERoomRel where fALLOWSALEOid=  '"+escapeSql(vo.getOid())+"'"; 
		List lst = getBfpDao().findBySQL(sql, true);
		if(lst!=null&&lst.size()>0){
			for(Object obj:lst){
				Map map = (Map)obj;
				String buildId = map.get("buildId").toString();
				this.getBfpDao().updatePropertiesByPrimaryKey(
						new RoomVO().getMClassValueObjectCode(), 
		  				new String[] { "fPRESALECERTIFICATEDATE"},
		  				new Object[1], buildId);
		   }			
		}
    }

	/**
	 * Doubles each single quote so the value fits inside a quoted SQL literal; "O'K" becomes
	 * "O''K", and null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}


}
