/*
 * Handles a voucher whose lines list rooms and whose type flag picks the direction: when true,
 * rooms go from status 1 to 2 and take the voucher date as opening date; when false, they go back
 * to 1 and the date is cleared. setRoomDetail builds lines from room ids, beforeSave rejects stale
 * records and rooms or buildings in the wrong state, writeValidate applies the changes and
 * unWriteValidate reverses them, each then passing the touched rooms to the rimCustomer domain.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.market.vo.OpeningQuotationLineVO;
import org.evlaren.crm.market.vo.OpeningQuotationVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/** 
 * 开盘放收单
 */
public class OpeningQuotationDomain extends PHdVoucherDomain implements IOpeningQuotationDomain {
	/**
	 * Holds the same text as the name of the setRoomDetail method.
	 */
	public final static String SETROOMDETAIL="setRoomDetail";
	
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave (valueObject);
	}
	
	/**
	 * Header checks run first, then line checks, and super.beforeSave is reached only if none
	 * throws; a null voucher skips every check.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		OpeningQuotationVO openingQuotationVO = (OpeningQuotationVO)voucherVO;
		if(openingQuotationVO!=null){
		// Skipped for oprStatus 1, the value setHouseLineByRoom gives new lines; for any other
		// status with an oid, the stored row must still exist.
		if (openingQuotationVO.getOprStatus() != 1 && StringUtils.isNotEmpty(openingQuotationVO.getOid())) {
			// Doubles single quotes so the oid stays one string literal inside the SQL text.
			String oid = openingQuotationVO.getOid().replace("'", "''");
			String hql = " select foid from tOpeningQuotation where foid='" + oid + "' ";
			List list = getBfpDao().findBySQL(hql);
			if (list == null || list.isEmpty()) {
				throw new BfpException("本单据已经被删除，请核实！");
			}
			// While the activity is in process, a stored row with fstatus 3 blocks the save unless
			// the voucher's own oprStatus is 3.
			if (getActivity().isInProcess() && openingQuotationVO.getOprStatus() != 3) {
				hql = "select foid from tOpeningQuotation where fstatus=3 and foid='" + oid + "' ";
				list = getBfpDao().findBySQL(hql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException("本单据已经生效，不允许修改，请核实！");
				}
			}		
		}
		Collection coll = openingQuotationVO.getOpeningQuotationLine();
		if (coll != null && !coll.isEmpty()) {
			BuildingVO building = null;
			Iterator it = coll.iterator();
			while(it.hasNext()){
				OpeningQuotationLineVO line = (OpeningQuotationLineVO) it.next();
				// Lines with oprStatus 3 or without a room are not checked.
				if(line!=null&&line.getOprStatus()!=3&&line.getRoom()!=null){
					RoomVO  room = line.getRoom();
					if(openingQuotationVO.isType()){//开盘放
						if(room.getRoomStatus()!=1){
							throw new BfpException("("+room.getName()+")的状态="+RoomStatusCon.getName(room.getRoomStatus())+"，不可以放盘！");
						}
					}else{//收盘
						// Closing needs status 2 and no lock reported by checkRoomLock; any other
						// status, or a locked room, makes it throw.
						boolean status=false;
						if(room.getRoomStatus()!=2){
							status=true;
						}else{
							if(SaleManagementUtils.checkRoomLock(room)){
								status=true;
							}
						}
						if(status){
							throw new BfpException("("+room.getName()+")的状态="+RoomStatusCon.getName(room.getRoomStatus())+"，不可以收盘！");
						}
					}
					//检查楼盘是否正在集中选房
					if(room.getBuilding()!=null){
						// building remembers the last building checked, so checkBuilding is
						// skipped only while consecutive rooms share one; rooms in buildings A, A,
						// B, A trigger three checks: A, B, then A again.
						if(building==null||(building!=null&&!building.getOid().equals(room.getBuilding().getOid()))){
							if(SaleManagementUtils.checkBuilding(room.getBuilding())){
								throw new BfpException("("+room.getBuilding().getName()+")正在进行集中选房，不可以进行收放盘操作！");
							}
							building=room.getBuilding();
						}
					}
				}
			}
		     }
		}
		super.beforeSave(voucherVO);
	}
	public IBfpValueObject save(IBfpValueObject valueobject)throws BfpException {
		return super.save(valueobject);
	}
	
	public void writeSubmit(IBfpValueObject valueObject)throws BfpException {
		super.writeSubmit(valueObject);
	}
	
	public void unWriteSubmit(IBfpValueObject valueObject)throws BfpException {
		super.unWriteSubmit(valueObject);
	}
	
	/**
	 * Room rows are updated by primary key before super.writeValidate, and rimCustomer is told
	 * afterwards with every room touched; every line needs a room here, since getRoom().getOid()
	 * is called on each.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {	
		OpeningQuotationVO openingQuotationVO = (OpeningQuotationVO)valueObject;
		//更新房间状态
		List<RoomVO> rooms=new ArrayList<RoomVO>();
		if(openingQuotationVO.getOpeningQuotationLine()!=null&&!openingQuotationVO.getOpeningQuotationLine().isEmpty()){
			Iterator<OpeningQuotationLineVO> it = openingQuotationVO.getOpeningQuotationLine().iterator();
			while(it.hasNext()){
				OpeningQuotationLineVO line = it.next();
				if(openingQuotationVO.isType()){//开盘放
					// Opening writes roomStatus 2 as a short and stamps the voucher date as
					// openingDate.
					getBfpDao().updatePropertiesByPrimaryKey(RoomVO.class.getSimpleName(), new String[]{"roomStatus","openingDate"}, new Object[]{(short) 2,openingQuotationVO.getVoucherDate()}, line.getRoom().getOid());
				}else{//收盘
					// Closing writes roomStatus 1 and clears openingDate.
					getBfpDao().updatePropertiesByPrimaryKey(RoomVO.class.getSimpleName(), new String[]{"roomStatus","openingDate"}, new Object[]{(short) 1, null}, line.getRoom().getOid());
				}
				rooms.add(line.getRoom());
			}
		}
		super.writeValidate(valueObject);
		/***更新客户房间信息**/
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
		rimCustomerDomain.handleRoomChange(openingQuotationVO,rooms);
	}
	/**
	 * Reverses writeValidate only while the activity is in process and the voucher's oprStatus is
	 * not 3; otherwise rooms stays empty, yet super.unWriteValidate and handleRoomChange still
	 * run.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		OpeningQuotationVO openingQuotationVO = (OpeningQuotationVO)valueObject;
		//更新房间状态
				List<RoomVO> rooms=new ArrayList<RoomVO>();
				if(getActivity().isInProcess() && openingQuotationVO.getOprStatus() != 3&&openingQuotationVO.getOpeningQuotationLine()!=null&&!openingQuotationVO.getOpeningQuotationLine().isEmpty()){
					Iterator<OpeningQuotationLineVO> it = openingQuotationVO.getOpeningQuotationLine().iterator();
					while(it.hasNext()){
						OpeningQuotationLineVO line = it.next();
						if(openingQuotationVO.isType()){//开盘放
							//取消生效，回退状态
							getBfpDao().updatePropertiesByPrimaryKey(RoomVO.class.getSimpleName(), new String[]{"roomStatus","openingDate"}, new Object[]{(short) 1, null}, line.getRoom().getOid());
						}else{//收盘
							// Undoing a closing voucher puts rooms back to status 2 with the
							// voucher date, the mirror of writeValidate's opening branch.
							getBfpDao().updatePropertiesByPrimaryKey(RoomVO.class.getSimpleName(), new String[]{"roomStatus","openingDate"}, new Object[]{(short) 2,openingQuotationVO.getVoucherDate()}, line.getRoom().getOid());
						}
						rooms.add(line.getRoom());
					}
				}
				super.unWriteValidate(valueObject);
				/***更新客户房间信息**/
				RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
				rimCustomerDomain.handleRoomChange(openingQuotationVO,rooms);
	}
	
	
	/**
	 * Adds lines for the given room ids, then numbers lines in the order of a copy sorted on the
	 * room property; the voucher's own collection keeps its order.
	 */
	public OpeningQuotationVO setRoomDetail(OpeningQuotationVO vo,String[] oidArray)throws BfpException{
		OpeningQuotationVO resultVo=setHouseLineByRoom(vo,oidArray);
		if(resultVo.getOpeningQuotationLine()!=null&&!resultVo.getOpeningQuotationLine().isEmpty()){
			List list=new ArrayList(resultVo.getOpeningQuotationLine());
			CollectionUtils.sort(list,"room");
			int index=1;
			Iterator it =list.iterator();
			while(it.hasNext()){
				OpeningQuotationLineVO line = (OpeningQuotationLineVO) it.next();
				if(line!=null&&line.getOprStatus()!=3){
					line.setIndex(index);
				}
				// index grows for every line, so a line with oprStatus 3 keeps its old index and
				// leaves a gap: sorted lines A, B (status 3), C get 1, unchanged, 3.
				index++;
			}
			return resultVo;
		}
		return resultVo;
	}
	
	/**
	 * Loads all requested rooms in one HQL query and appends a new line per room; oidArray needs
	 * at least one id, since with none the trailing-comma cut becomes substring(0, -1) and throws.
	 */
	private OpeningQuotationVO setHouseLineByRoom(OpeningQuotationVO vo,String[] oidArray)throws BfpException{
		String oids="";
		for(int i=0;i<oidArray.length;i++){
			// Ids x and y build 'x','y', before the last comma is cut off.
			oids+="'"+String.valueOf(oidArray[i]).replace("'", "''")+"',";
		}
		oids=oids.substring(0,oids.length()-1);
		String hql=" from "+RoomVO.class.getSimpleName()+" "+RoomVO.class.getSimpleName()+" where "+RoomVO.class.getSimpleName()+".oid in ("+oids+")";
		List list = getBfpDao().findByHQL(hql);
		if(list!=null&&!list.isEmpty()){
			BuildingVO building = null;
			Iterator it = list.iterator();
			while(it.hasNext()){
				RoomVO room = (RoomVO) it.next();
				if(room!=null){
					OpeningQuotationLineVO hLine = new OpeningQuotationLineVO();
					hLine.setRoom(room);
					hLine.setParent(vo);
					// Each line gets a fresh id from ObjectIdGenerator on the current connection,
					// oprStatus 1, and its room's building, areas, status, unit and floor.
					hLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					hLine.setOprStatus((short) 1);
					hLine.setBuilding(room.getBuilding());
					hLine.setBuildingArea(room.getBuildArea());
					hLine.setInnerArea(room.getInnerArea());
					hLine.setRoomStatus(room.getRoomStatus());
					hLine.setUnit(room.getUnitCode());
					hLine.setFloor(room.getLayerCode());					
					vo.addLine("openingQuotationLine", hLine);
					// Overwritten for each room, so the voucher ends with the project and company
					// of the last room returned.
					vo.setProject(room.getProject());
					vo.setCompany(room.getCompany());
				}
			}
			return vo;
		}
		return vo;
	}
}
