/*
 * Works out whether a room is blocked from an operation by combining status fields copied from a
 * RoomVO with lock flags, each loaded lazily through BusinessHelper queries. isLocked computes one
 * lock kind and caches the result per instance through the checked set. checkLock runs Wrapper
 * checks over the requested kind and every kind declared after it. getContract caches the newest
 * contract oid, which the UNLANDING check needs. The static checkStatus and checkRentStatus build
 * a fresh instance through inst, so nothing is cached between calls.
 */
package org.evlaren.businessandpropertyman.help;

import com.fennorex.ris.util.HDateTime;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.businessandpropertyman.constant.RentStatusCon;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomState {
	private String oid;
	private String name;
	private String contract;
	private short status;
	private short rentStatus;
	private boolean bookingLocked;
	private boolean outPartLocked; 
	private boolean signLocked;
	private boolean unLanding;
	private boolean specialPrice;
	private boolean splitMerge;
	private boolean auditing;
	private String auditingInfo;

	/**
	 * Passed to getAuditingInfo for the AUDITING kind; it stays null unless setVO was called,
	 * including on instances built by inst.
	 */
	private IBfpValueObject vo;
	private BusinessHelper helper;
	/**
	 * Holds the lock kinds already computed. Each kind is added before its query runs, so if that
	 * query throws, later calls return the flag's current value instead of retrying.
	 */
	private Set<RoomStateEnum> checked = new HashSet<RoomStateEnum>(); 
	
	/**
	 * Marks that the contract lookup has already run, so a null result is not looked up again on
	 * every getContract call.
	 */
	private boolean cont = false;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public short getRentStatus() {
		return rentStatus;
	}

	public void setRentStatus(short rentStatus) {
		this.rentStatus = rentStatus;
	}

	public String getAuditingInfo() {
		return auditingInfo;
	}

	public void setAuditingInfo(String auditingInfo) {
		this.auditingInfo = auditingInfo;
	}

	public void setVO(IBfpValueObject vo) {
		this.vo = vo;
	}

	/**
	 * Fetches the BusinessHelper singleton on first use and keeps it for later calls.
	 */
	private BusinessHelper h() {
		if (helper == null) {
			helper = BusinessHelper.instance();
		}
		return helper;
	}

	public String getRentStatusName() {
		return RentStatusCon.getName(rentStatus);
	}

	public String getStatusName() {
		return StatusCon.getName(status);
	}
	
	public Wrapper status() {
		 // The message placeholders ${name} and ${statusName} match this class's getName and
		 // getStatusName getters.
		 return  Wrapper.exp(this, "status" , "房屋[${name}]状态-${statusName}，不能操作，请核实！");
	}
	
	public Wrapper rentStatus() {
		return  Wrapper.exp(this, "rentStatus" , "房屋[${name}]租赁状态-${rentStatusName}，不能操作，请核实！");
		
	}

	/**
	 * The cases fall through: the requested kind and every kind declared after it in RoomStateEnum
	 * are checked. Each checked kind is computed through isLocked before its flag is tested.
	 */
	public void checkLock(RoomStateEnum e) throws BfpException {
		// Computes the requested kind first, before the switch re-reads it inside its own case.
		isLocked(e);
		switch (e) {
		case UNLANDING:
			// The flag is passed to Wrapper as the string "true" or "false" and checked against
			// eq(false).
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.UNLANDING)), "房屋[${name}]已签约落地，不能操作，请核实！").eq(false).check();
		case SPECIALPRICE:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.SPECIALPRICE)), "房屋[${name}]是特价房，不能操作，请核实！").eq(false).check();
		case BOOKINGLOCKED:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.BOOKINGLOCKED)), "房屋[${name}]已意向锁定，不能操作，请核实！").eq(false).check();
		case OUTPARTLOCKED:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.OUTPARTLOCKED)), "房屋[${name}]已部分退租锁定，不能操作，请核实！").eq(false).check();
		case SIGNLOCKED:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.SIGNLOCKED)), "房屋[${name}]已签约锁定，不能操作，请核实！").eq(false).check();
		case SPLITMERGE:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.SPLITMERGE)), "房屋[${name}]正在拆分合并，不能操作，请核实！").eq(false).check();
		case AUDITING:
			Wrapper.exp(this, String.valueOf(isLocked(RoomStateEnum.AUDITING)), "房屋[${name}]${auditingInfo}，不能操作，请核实！").eq(false).check();
		default:
			break;
		}
	}
	
	public void throwError(String expression) throws BfpException {
		// Passes the constant "true" against eq(false), so the given message template is used
		// unconditionally.
		Wrapper.exp(this, "true", expression).eq(false).check();
	}
	public String getContract() throws BfpException {
		if (contract == null && !cont) {
			cont = true;
			contract = h().findContractOidNewest(getOid());
		}
		return contract;
	}


	/**
	 * 获取房屋锁状态
	 */
	public boolean isLocked(RoomStateEnum e) throws BfpException {
		switch (e) {
		case UNLANDING:
			if (!checked.contains(e)) {
				checked.add(e);
				// Without a contract oid the query is skipped and unLanding keeps its default of
				// false.
				if (StringUtils.isNotEmpty(getContract())) {
					String hql = "select count(*) from RentSignningVO vo where vo.status=3 and vo.oid=? and vo.toGroundDate is null";
					final List rs = h().query().findByHQL(hql, new Object[] { getContract() });
					final long count = NumberUtils.getLong(rs.get(0));
					unLanding = count  > 0 ? true : false;
				}
			}
			return unLanding;
		case SPECIALPRICE:
			if (!checked.contains(e)) {
				checked.add(e);
				final long count = h().countRentSpecialPriceLine(null, null, getOid());
				specialPrice = count  > 0 ? true : false;
			}
			return specialPrice;
		case BOOKINGLOCKED:
			if (!checked.contains(e)) {
				checked.add(e);
				// Only rent statuses 9 and 10 are queried. For example, status 9 counts confirmed
				// booking vouchers for this room whose planDate is today or later, and any count
				// above zero sets the lock.
				if (getRentStatus() == 9 || getRentStatus() == 10) {
					final String hql = "select count(*) from BookingVoucherVO vo inner join vo.room room where vo.status=3 and room.oid=? and vo.planDate>=?";
					final List rs = h().query().findByHQL(hql, new Object[] { getOid(), HDateTime.today() });
					final long count = NumberUtils.getLong(rs.get(0));
					bookingLocked = count > 0 ? true : false;
				}
			}
			return bookingLocked;
		case OUTPARTLOCKED:
			if (!checked.contains(e)) {
				checked.add(e);
				// Only rent statuses 3 and 5 are queried; any other status leaves outPartLocked
				// false.
				if (getRentStatus() == 3 || getRentStatus() == 5) {
					//exist outPartLocked Room from confirmRentCheckOut line
					final String hql = "select count(*) from RentSignningStorpRoomLineVO line where "
							+ "line.parent.status=3 "
							+ "and line.parent.rentCheckoutType=2 " 
							+ "and line.parent.signning.status=3 "
							+ "and line.parent.signning.outRent=1 "
							+ "and ((line.confirm<>1 and line.room.oid=?) "
							+ " or ((select rentArea from RentSplitMergeLineVO sl where sl.parent.status=3  and sl.newRoomOid=? and sl.parent.room=line.room and line.room.name=sl.newRoom)=line.newRentArea))"; 

					// The oid is bound twice, once for the direct room match and once for the
					// newRoomOid subquery.
					final List rs = h().query().findByHQL(hql, new Object[] { this.getOid(), this.getOid() });
					final long count = NumberUtils.getLong(rs.get(0));
					outPartLocked = count > 0 ? true : false;
				}
			}
			return outPartLocked;
		case SIGNLOCKED:
			if (!checked.contains(e)) {
				checked.add(e);
				// Only rent status 10 is queried. The query counts confirmed sign lines for this
				// room that are not out-rent and whose signing has no confirmed stop record.
				if(getRentStatus() == 10){
					final String hql = "select count(*) from HouseDetailVO line where "
							+ "line.parent.status=3 "
							+ "and line.parent.outRent<>1"  
							+ " and line.houseID.oid=?"
							+ " and line.parent.oid not in(select RentSignningStorpVO.signning.oid from RentSignningStorpVO RentSignningStorpVO where RentSignningStorpVO.status=3)";
					final List rs = h().query().findByHQL(hql, new Object[] { this.getOid() });
					final long count = NumberUtils.getLong(rs.get(0));
					signLocked = count > 0 ? true : false;
				}
			}
			return signLocked;
		case SPLITMERGE:
			if (!checked.contains(e)) {
				checked.add(e);
				final String hql = "select count(*) from RentSplitMergeVO vo inner join vo.rentSplitMergeLine line where vo.status=2 and (vo.splitMergeType=1 and vo.room.oid=? or vo.splitMergeType=2 and line.room.oid=?)";
				// The oid is bound twice because the room may match either as the main room of
				// type 1 or as a line room of type 2.
				final List rs = h().query().findByHQL(hql, new Object[] { this.getOid(), this.getOid() });
				final long count = NumberUtils.getLong(rs.get(0));
				splitMerge = count > 0 ? true : false;
			}
			return splitMerge;
		case AUDITING:
			if (!checked.contains(e)) {
				checked.add(e);
				final String info = h().getAuditingInfo(getOid(), vo);
				if (StringUtils.isNotEmpty(info)) {
					auditing = true;
					// Stores the text so the AUDITING message in checkLock can show it through
					// ${auditingInfo}; a non-auditing result clears it to null.
					this.setAuditingInfo(info);
				} else {
					auditing = false;
					this.setAuditingInfo(null);
				}
			}
			return auditing;
		default:
			// Unreachable while every enum constant has a case above.
			return false;
		}
	}

	/**
	 * Copies only oid, name, status and rentStatus; the lock flags start unchecked and vo is left
	 * null.
	 */
	private static RoomState inst(RoomVO room) {
		final RoomState state = new RoomState();
		state.oid = room.getOid();
		state.name = room.getName();
		state.status = room.getStatus();
		state.rentStatus = room.getRentStatus();
		return state;
	}

	public static Wrapper checkStatus(RoomVO room) {
		return Wrapper.exp(RoomState.inst(room), "status" , "房屋[${name}]状态-${statusName}，不能操作，请核实！");
	}

	public static Wrapper checkRentStatus(RoomVO room) {
		return  Wrapper.exp(RoomState.inst(room), "rentStatus" , "房屋[${name}]租赁状态-${rentStatusName}，不能操作，请核实！");
	}
}
