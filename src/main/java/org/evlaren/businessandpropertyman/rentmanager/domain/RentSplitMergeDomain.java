/*
 * Validates, saves and applies a document that either splits one room into several new rooms
 * (split type 1) or merges several rooms into one new room (any other type). checkClass checks the
 * header and lines, then builds trial new rooms to test them. save fills the summary room names
 * and rent areas. writeValidate cancels the old rooms, saves the new ones and may save a fee-price
 * voucher that points back to this document's oid, and unWriteValidate reverses those effects.
 * Every loop over lines skips lines whose oprStatus is 3, and createRooms must run before anything
 * reads the "newRoomVO" addInfo entry.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.businessandpropertyman.help.BusinessHelper;
import org.evlaren.businessandpropertyman.help.RoomState;
import org.evlaren.businessandpropertyman.help.RoomStateEnum;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RentSplitMergeDomain extends PHdVoucherDomain implements IRentSplitMergeDomain {

	@Override
	public void checkClass(IBfpValueObject valueObject) throws BfpException {
		super.checkClass(valueObject);
		RentSplitMergeVO vo = (RentSplitMergeVO) valueObject;
		BusinessHelper helper = BusinessHelper.instance();
		
		// A split needs its single source room. Unless the "bizMail" addInfo entry is set, that
		// room must have status 3 and rent status 1, 2 or 10, and must pass the SPLITMERGE lock
		// check.
		if (vo.getSplitMergeType() == 1){//	  拆分至
			if(vo.getRoom() == null){
				throw new BfpException("原房屋不能为空！");
			} else if(vo.getAddInfo("bizMail") == null) {
				RoomState state = helper.getRoomState(vo.getRoom().getOid());
				state.status().eq((short) 3).check();
				state.rentStatus().in((short) 1, (short) 2, (short) 10).check();
				state.checkLock(RoomStateEnum.SPLITMERGE);
			}
		} else if (StringUtils.isEmpty(vo.getNewRoom())) {
			throw new BfpException("新房屋不能为空！");
		}
		
		// hasMain and moreThenOne count the main flags on the remaining lines, but only merges
		// enforce them after the loop.
		boolean hasMain = false,moreThenOne=false;
		Set set = new HashSet();
		RentSplitMergeLineVO line;
		String room,roomName;
		if(vo.getRentSplitMergeLine() != null){
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.isMain()) {
					if (hasMain) 
						moreThenOne = true;
					else
						hasMain = true;
				}
				// For a split, each line is keyed by its new room number and its room reference is
				// cleared. For a merge, each line is keyed by its source room oid and its new room
				// number is cleared. Two split lines both with new room "101" fail on the second
				// line with "(101)".
				room = null;roomName=null;
				if (vo.getSplitMergeType() == 1) {
					room = line.getNewRoom();
					roomName = room;
					line.setRoom(null);
				} else {
					room = line.getRoom() == null ? null : line.getRoom().getOid();
					roomName = line.getRoom() == null ? null : line.getRoom().getName();
					line.setNewRoom(null);
				} 
				if (StringUtils.isEmpty(room)) {
					throw new BfpException("房屋不能为空！");
				}
				if (set.contains(room)) {
					throw new BfpException("有重复的房屋（"+roomName+"）");
				} else {
					set.add(room);
				}
				// In a merge, every source room must pass the same state and lock checks as a
				// split's source room, with the same "bizMail" bypass.
				if (vo.getSplitMergeType() == 2 && vo.getAddInfo("bizMail") == null) {
					RoomState state = helper.getRoomState(line.getRoom().getOid());
					state.status().eq((short) 3).check();
					state.rentStatus().in((short) 1, (short) 2, (short) 10).check();
					state.checkLock(RoomStateEnum.SPLITMERGE);
				}
			}
		} 
		// A merge must have exactly one main line: none fails with the first message, two or more
		// with the second.
		if (vo.getSplitMergeType() != 1) {
			if (!hasMain) {
				throw new BfpException("请选择一个主房屋！");
			}
			if (moreThenOne) {
				throw new BfpException("只能选择一个主房屋！");
			}
		} 
		
		// The trial rooms are not saved here; each is only passed through the room domain's status
		// check and the duplicate checks below.
		List<RoomVO> rooms = createRooms(vo);
		RoomDomain domain = (RoomDomain)getDomain("Room");
		String name = null,no = null;
		Set keys = new HashSet();
		// Duplicate checks compare each room's name only with the first room's name, while
		// building-unit-layer-level keys are compared across every room.
		for (RoomVO r : rooms) {
			domain.checkRoomStatus(r);
			if (name == null) {
				name = r.getName();
			} else {
				if (name.equals(r.getName())) {
					throw new BfpException("新房号不能重复，请核实！");
				} 
			}
			
			// A building named "A" with unit 1, layer 2 and level 3 gives the key "A-1-2-3".
			// keys.add returns false for a key already seen, which raises the error.
			roomName = r.getBuilding().getName() + "-" + r.getUnitNo() + "-" + r.getLayerNo() + "-" + r.getLevelNo();
			if (no == null) {				
				no = roomName;
				keys.add(no);
			} else {
				if (!keys.add(roomName)) {
 					throw new BfpException("新房屋[楼栋-单元-平层-序号]不能重复，请核实！");
				}
			}
		}
	}

	/**
	 * Adds nothing beyond the inherited submit handling.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		 
	}

	/**
	 * Only summary fields change before the inherited save: the header room name, plus the new
	 * rent area and new room list for a split, or the old rent area for a merge.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		RentSplitMergeVO vo = (RentSplitMergeVO) valueObject;
		String roomName="",newRoom="";
		BigDecimal newRentArea = BigDecimal.ZERO,oldRentArea = BigDecimal.ZERO;
		String title = vo.getTitle() == null ? "" : vo.getTitle();
		if (vo.getSplitMergeType() == 1) {
			// Split lines with new rooms "101A" (area 40) and "101B" (area 60) give newRoom
			// "101A/101B" and newRentArea 100. roomName is the source room's name.
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (StringUtils.isEmpty(newRoom)) {
					newRoom = line.getNewRoom();
				} else {
					newRoom = newRoom + "/" + line.getNewRoom();
				}
				newRentArea = NumberUtils.add(newRentArea,line.getRentArea());
			}		
			vo.setNewRentArea(newRentArea);
			roomName = vo.getRoom().getName();
			vo.setNewRoom(newRoom);
		} else {
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				// Merge names and areas come from the stored room records, not the references on
				// the lines. A line with no property type takes the one on its room reference.
				RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO", 
						line.getRoom().getOid());
				if (StringUtils.isEmpty(roomName)) {
					roomName = room.getName();
				} else {
					roomName = roomName + "/" + room.getName();
				}
				oldRentArea = NumberUtils.add(oldRentArea,room.getRentArea());
				if (line.getPropertyType() == null) {
					line.setPropertyType(line.getRoom().getPropertyType());
				}
			}
			vo.setRentArea(oldRentArea);
		}
		
		vo.setRoomName(roomName);
		
		return super.save(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Builds unsaved RoomVO objects: one per remaining line for a split, copied from that line, or
	 * a single room built from the header fields for a merge. Pushed rooms get rent status 2 and
	 * today's rent sale date; the rest get rent status 1. Each room stores the oid(s) of the
	 * room(s) it replaces under "oldRoomOid".
	 */
	private List<RoomVO> createRooms (RentSplitMergeVO vo) {
		List<RoomVO> rooms = new ArrayList<RoomVO>();
		if (vo.getSplitMergeType() == 1) {
			RoomVO r;
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				r = new RoomVO();
				r.setCompany(vo.getCompany());
				r.setProject(vo.getProject());
				r.setCode(line.getNewRoom());//房屋编号
				r.setBuilding(vo.getBuilding());
				r.setName(line.getNewRoom());//房号
				r.setUnitNo(line.getUnitNo());//单元号
				r.setUnitCode(line.getUnitNo() + "单元");
				r.setLevelNo(line.getLevelNo());//序号
				r.setLevelCode(StringUtils.fixNumber(line.getLevelNo(),2));
			    r.setLayerNo(line.getLayerNo());//平层
			    r.setLayerCode(line.getLayerCode());
				r.setBuildArea(line.getBuildArea());//建筑面积
				r.setInnerArea(line.getInnerArea());//套内面积
				r.setRentArea(line.getRentArea());//租赁面积
				r.setFitmentStandard(line.getFitmentStandard());//装修标准
				r.setOrientation(line.getOrientation());//朝向
				r.setPropertyType(line.getPropertyType());//商品类型
				r.setSight(line.getSight());//段别
				r.setRoomModel(line.getRoomModel());//户型
				if (line.isPush()){
					r.setRentStatus((short) 2);
					r.setRentSaleDate(new Date(System.currentTimeMillis()));
				} else {
					r.setRentStatus((short) 1);//租赁状态
				}
				r.setOprStatus((short) 1);
				r.setWhetherRent(true);
				// writeValidate reads this entry back from each line to find the room it must
				// save.
				line.setAddInfo("newRoomVO", r);
				rooms.add(r);
				// Relies on the source room that checkClass requires for splits.
				r.setAddInfo("oldRoomOid", vo.getRoom().getOid());
			}
		} else {
			RoomVO r = new RoomVO();
			r.setCompany(vo.getCompany());
			r.setProject(vo.getProject());
		    r.setBuilding(vo.getBuilding());
		    r.setCode(vo.getNewRoom());//房屋编号
			r.setName(vo.getNewRoom());//房号
			r.setUnitNo(vo.getUnitNo());//单元号
			r.setUnitCode(vo.getUnitNo() + "单元");
			r.setLevelNo(vo.getLevelNo());//序号
			r.setLevelCode(StringUtils.fixNumber(vo.getLevelNo(),2));
		    r.setLayerNo(vo.getLayerNo());//平层
		    r.setLayerCode(vo.getLayerCode());
			r.setBuildArea(vo.getBuildArea());//建筑面积
			r.setInnerArea(vo.getInnerArea());//套内面积
			r.setRentArea(vo.getNewRentArea());//租赁面积
			r.setFitmentStandard(vo.getFitmentStandard());//装修标准
			r.setOrientation(vo.getOrientation());//朝向
			r.setPropertyType(vo.getPropertyType());//商品类型
			r.setSight(vo.getSight());//段别
			r.setRoomModel(vo.getRoomModel());//户型
			if (vo.isPush()){
				r.setRentStatus((short) 2);
				r.setRentSaleDate(new Date(System.currentTimeMillis()));
			} else {
				r.setRentStatus((short) 1);//租赁状态
			}
			r.setOprStatus((short) 1);
			r.setWhetherRent(true);
			// For a merge, the single new room is parked on the header rather than on a line.
			vo.setAddInfo("newRoomVO", r);
			rooms.add(r);
			
			
			// Source rooms with oids "a1" and "a2" give "a1,a2"; the comma is added only once oids
			// is non-empty.
			String oids ="";
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				oids = oids + (StringUtils.isEmpty(oids) ? line.getRoom().getOid() : "," + line.getRoom().getOid());
			}
			r.setAddInfo("oldRoomOid", oids);
		}
		return rooms;
	}
	
	/**
	 * Runs createRooms again so that every "newRoomVO" entry exists on the objects handled here,
	 * even when checkClass ran on other instances.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		
		RentSplitMergeVO vo = (RentSplitMergeVO)valueObject;
		createRooms(vo);
		RoomDomain domain = (RoomDomain)getDomain("Room");
		BusinessHelper helper = BusinessHelper.instance();
		String roomName = "",newRoom="";
		if (vo.getSplitMergeType() == 1) {
			// The split's source room is cancelled through the room domain. whetherRent is written
			// as false, with a fresh lastUpdTime, straight to the stored record and mirrored on
			// the loaded copy. Its rent status is then updated under the "RentSplitMerge" tag.
			RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",vo.getRoom().getOid());
			domain.cancel(room);
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent", "lastUpdTime" },
					new Object[] { false, new Date(System.currentTimeMillis()) }, room.getOid());
			room.setWhetherRent(false);
			helper.updateRentStatus(room.getOid(),"RentSplitMerge",(short)1);
			//房屋档案的作废已保存
			//只作为状态标识
			
			MoenyPriceVO mp = new MoenyPriceVO();
			mp.setOprStatus((short) 1);
			mp.setCompany(vo.getCompany());
			mp.setProject(vo.getProject());
		    mp.setCreator(vo.getCreator());
		    mp.setGestor(vo.getGestor());
		    mp.setVoucherDate(new Date(System.currentTimeMillis()));
		    mp.setDepartment(vo.getGestor().getDepartment() == null ? null : vo.getGestor().getDepartment().getName());
		    mp.setSrcVoucherOid(vo.getOid());
		    mp.setHandler(vo.getGestor().getName());
		    mp.setRemark("房屋拆分合并生成");
		    String name = vo.getTitle() + "、"  + room.getName() + "、" + HDateTime.formatDate(mp.getVoucherDate())  + "、" + vo.getGestor().getName();
			mp.setName(name);
			
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				RoomVO r = (RoomVO) line.getAddInfo("newRoomVO");
				// Each new room is saved, and also validated when the activity is in process. Its
				// oid is written to the line's newRoomOid both in storage and in memory, which is
				// what unWriteValidate later looks up.
				r = (RoomVO) domain.save(r);
				//业务层保存
				if (getActivity().isInProcess()) {
					domain.validate(r);
				}
				getBfpDao().updatePropertiesByPrimaryKey("RentSplitMergeLineVO", new String[] { "newRoomOid" },
						new Object[] { r.getOid() }, line.getOid());
				line.setNewRoomOid(r.getOid());
				if (StringUtils.isEmpty(newRoom)) {
					newRoom = r.getName();
				} else {
					newRoom = newRoom + "/" + r.getName();
				}
				
				// The room has already been saved by this point. A line adds a price line only
				// when the fee name, unit price and total are all set and the measurement is above
				// zero.
				if (line.getMoneyName() == null 
						|| line.getUnitPrice() == null 
						|| line.getMeasurement() <= 0
						|| line.getTotalMoney() == null) {
					continue;
				}
				
				MoenyPriceLineVO mpline = new MoenyPriceLineVO();
				mpline.setOprStatus((short) 1);
			    mpline.setBuilding(r.getBuilding());
			    mpline.setRoom(r);
			    mpline.setCompany(vo.getCompany());
			    mpline.setParent(mp);
			    mpline.setRentStatus(r.getRentStatus());
			    mpline.setRentmeasure(r.getRentArea());
				mpline.setMoneyName(line.getMoneyName());//费用名称
				mpline.setUnitPrice(line.getUnitPrice());//单价
				mpline.setMeasurement(line.getMeasurement());//计量
				mpline.setUnitTime(line.getUnitTime());//计量单位
				mpline.setTotalMoney(line.getTotalMoney());//总金额
				
			    mp.addLine("moenyPriceLine",mpline);
			}
			
			if(CollectionUtils.isNotEmpty(mp.getMoenyPriceLine())) {
				MoenyPriceDomain mpdomain = (MoenyPriceDomain) getDomain("MoenyPrice");
				mpdomain.save(mp);
				//业务层保存
				if (getActivity().isInProcess()) {
					mpdomain.validate(mp);
				}
			}
			
			// After a split, roomName is the source room's name and newRoom lists the saved new
			// room names joined by "/".
			roomName = vo.getRoom().getName();
			vo.setNewRoom(newRoom);
		} else {
			// Each merged source room is cancelled and marked not for rent exactly as a split's
			// source room is, and its name is appended to roomName.
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",line.getRoom().getOid());
				domain.cancel(room);
				getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent", "lastUpdTime" },
						new Object[] { false, new Date(System.currentTimeMillis()) }, room.getOid());
				room.setWhetherRent(false);
				helper.updateRentStatus(room.getOid(),"RentSplitMerge",(short)1);
				
				if (StringUtils.isEmpty(roomName)) {
					roomName = room.getName();
				} else {
					roomName = roomName + "/" + room.getName();
				}
				
				//房屋档案的作废已保存
				//只作为状态标识
			}
			
			// The single merged room is saved from the header's "newRoomVO" entry, and its oid is
			// stored on the header's newRoomOid.
			RoomVO r = (RoomVO) vo.getAddInfo("newRoomVO");	
			r = (RoomVO) domain.save(r);
			//业务层保存
			if (getActivity().isInProcess()) {
				domain.validate(r);
			}
			getBfpDao().updatePropertiesByPrimaryKey("RentSplitMergeVO", new String[] { "newRoomOid" },
					new Object[] { r.getOid() }, vo.getOid());
			vo.setNewRoomOid(r.getOid());
			
			
			// If any pricing field is missing or the measurement is zero or less, no voucher is
			// created. Otherwise one voucher is saved with a single line whose fee name comes from
			// the helper's rent fee name, and the unit price is included in the voucher name.
			if (vo.getMoneyName() == null 
					|| vo.getUnitPrice() == null 
					|| vo.getMeasurement() <= 0
					|| vo.getTotalMoney() == null) {
				
			} else {
				MoenyPriceVO mp = new MoenyPriceVO();
				mp.setOprStatus((short) 1);
				mp.setCompany(vo.getCompany());
				mp.setProject(vo.getProject());
			    mp.setCreator(vo.getCreator());
			    mp.setGestor(vo.getGestor());
			    mp.setVoucherDate(new Date(System.currentTimeMillis()));
			    mp.setDepartment(vo.getGestor().getDepartment() == null ? null : vo.getGestor().getDepartment().getName());
			    mp.setSrcVoucherOid(vo.getOid());
			    mp.setHandler(vo.getGestor().getName());
			    String name = vo.getTitle() + "、"  + r.getName() + "、" + HDateTime.formatDate(mp.getVoucherDate()) + "、" + vo.getUnitPrice()  + "、" + vo.getGestor().getName();
				mp.setName(name);
				mp.setRemark("房屋拆分合并生成");
				
				MoenyPriceLineVO line = new MoenyPriceLineVO();
				line.setOprStatus((short) 1);
			    line.setBuilding(r.getBuilding());
			    line.setRoom(r);
			    line.setCompany(vo.getCompany());
			    line.setParent(mp);
			    line.setRentStatus(r.getRentStatus());
			    line.setRentmeasure(r.getRentArea());
			    line.setMoneyName(helper.getRentMoneyName());//费用名称
			    line.setUnitPrice(vo.getUnitPrice());//单价
			    line.setMeasurement(vo.getMeasurement());//计量
			    line.setUnitTime(vo.getUnitTime());//计量单位
			    line.setTotalMoney(vo.getTotalMoney());//总金额
			    mp.addLine("moenyPriceLine",line);
			    
				MoenyPriceDomain mpdomain = (MoenyPriceDomain) getDomain("MoenyPrice");
				mpdomain.save(mp);
				//业务层保存
				if (getActivity().isInProcess()) {
					mpdomain.validate(mp);
				}
			}
			
		}
		
		// For a merge, roomName is the source room names joined by "/".
		vo.setRoomName(roomName);
	}
	
	/**
	 * Reverses writeValidate. The source room or rooms are restored, set for rent again and have
	 * their rent status rolled back, while each new room found by its stored oid is cancelled and
	 * marked not for rent. Finally, a voucher raised from this document is cancelled.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		RentSplitMergeVO vo = (RentSplitMergeVO)valueObject;
		RoomDomain domain = (RoomDomain)getDomain("Room");
		BusinessHelper helper = BusinessHelper.instance();
		if (vo.getSplitMergeType() == 1) {
			RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",
					vo.getRoom().getOid());
			domain.unCancel(room);
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent" },
					new Object[] { true }, room.getOid());
			room.setWhetherRent(true);
			helper.rollbackRentStatus(room.getOid(),"RentSplitMerge",(short)1);
			
			RoomVO r;
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				r = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",
						line.getNewRoomOid());
				// A new room whose oid finds no record is skipped rather than raising an error.
				if (r != null) {
					domain.cancel(r);
					getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent" },
							new Object[] { false }, r.getOid());
					r.setWhetherRent(false);
					//房屋档案的作废已保存
					//只作为状态标识
				}
			}
		} else {
			RoomVO r = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",
					vo.getNewRoomOid());
			if (r != null) {
				domain.cancel(r);
				getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent" },
						new Object[] { false }, r.getOid());
				r.setWhetherRent(false);
				//房屋档案的作废已保存
				//只作为状态标识
			}
			
			for (Iterator it = vo.getRentSplitMergeLine().iterator();it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey("RoomVO",line.getRoom().getOid());
				domain.unCancel(room);
				getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "whetherRent" },
						new Object[] { true }, room.getOid());
				room.setWhetherRent(true);
				helper.rollbackRentStatus(room.getOid(),"RentSplitMerge",(short)1);
			}
		}
		
		// Only the first voucher whose source oid matches and whose status is not 7 is cancelled.
		List rs = getBfpDao().findByHQL("from MoenyPriceVO where srcVoucherOid=? and status<>?",
				new Object[]{valueObject.getOid(),Short.valueOf((short) 7)});
		if (rs != null && !rs.isEmpty()) {
			MoenyPriceVO mp = (MoenyPriceVO) rs.get(0);
			MoenyPriceDomain mpdomain = (MoenyPriceDomain) getDomain("MoenyPrice");
			mpdomain.cancel(mp);
			
		}
	}
	
}
