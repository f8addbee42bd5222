/*
 * Implements voucher rules for room countermands. Posting moves each line's room from status 3 to
 * 2, and unposting moves it from 2 back to 3. The removal and submission checks reload each room's
 * current status through the quotation domain and look for references in reserve, subscribe and
 * other countermand vouchers. Check methods return room names joined with trailing commas, where
 * an empty string means nothing failed. setSaleRoomCLines builds lines from room oids and links
 * each one to its submitted reserve voucher. Every HQL string is built by concatenation, with oid
 * values escaped by quoteLiteral.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.domain.QuotationDomain;
import org.evlaren.crm.market.vo.QuotationVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SaleRoomCountermandLineVO;
import org.evlaren.crm.sale.vo.SaleRoomCountermandVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveLineVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleRoomCountermandDomain extends PHdVoucherDomain implements
		ISaleRoomCountermandDomain {

	/**
	 * Each constant here holds the exact name of a public method of this class, as a string.
	 */
	public final static String WHETHEREXISTSALEROOMCOUNTERMANDSUBMIT = "whetherExistSaleRoomCountermandSubmit";


	public final static String BEFOREUPDATECCHECK = "beforeUpdateCCheck";

	public final static String SETSALEROOMCLINE = "setSaleRoomCLines";

	public final static String WHETHERROOMCSTATUS = "whetherRoomCStatus";

	public final static String WHETHERROOMCSUBMIT = "whetherRoomCSubmit";


	/**
	 * 是否存在己的房屋的退订已提交的房屋
	 *
	 * @param room
	 * @param status
	 * @return
	 * @throws SysException
	 */
	public boolean whetherExistSaleRoomCountermandSubmit(RoomVO room,
			short status) throws SysException {
		boolean flag = false;

		// Counts countermand lines for this room whose parent voucher has the given status. The
		// oid is escaped, and the numeric status is appended directly. room must be non-null.
		String hql = new StringBuilder(
				" select count(lvo.oid) from SaleRoomCountermandLineVO lvo where "
						+ " lvo.room.oid = '")
				.append(quoteLiteral(room.getOid()))
				.append("' ").append(
						" and lvo.parent in (select vo.oid from SaleRoomCountermandVO vo where " + " vo.status = ")
				.append(status).append(")").toString();
		List list = super.getBfpDao().findByHQL(hql, null);
		if (list != null && !list.isEmpty()) {
			// A count query yields one Number row, so any count above zero gives true.
			int n = ((Number) list.get(0)).intValue();
			if (n > 0) {
				flag = true;
			}
		}
		return flag;
	}



	/**
	 * 动态数据校验
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		SaleRoomCountermandVO vo = (SaleRoomCountermandVO) valueObject;
		if (vo != null) {
			Collection col = vo.getSaleRoomCountermandLine();
			if (col != null) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
							.next();
					if (line.getRoom() != null) {
						RoomVO room = line.getRoom();
						// Only a status of 3, as read from the room object on the line, is changed
						// to 2. The change is written by primary key through the DAO, not by
						// setting it on the RoomVO.
						if (room.getRoomStatus() == 3) {
							super.getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									new String[] { "roomStatus" },
									new Object[] { (short) 2 }, room.getOid());
						}
					}
				}
			}
		}

	}





	/**
	 * 退订反过账方法
	 *
	 * */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);

		SaleRoomCountermandVO vo = (SaleRoomCountermandVO) valueObject;
		if (vo != null) {
			Collection col = vo.getSaleRoomCountermandLine();
			if (col != null) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
							.next();
					if (line.getRoom() != null) {
						RoomVO room = line.getRoom();
						// Mirrors writeValidate: a room status of 2 is written back to 3 for each
						// line's room.
						if (room.getRoomStatus() == 2) {
							super.getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									new String[] { "roomStatus" },
									new Object[] { (short) 3 }, room.getOid());
						}
					}
				}
			}
		}
	}

	public SaleRoomReserveLineVO findSaleRoomReserveLineByoid(String oid,String parentOid)
			throws BfpException {

		SaleRoomReserveLineVO line = new SaleRoomReserveLineVO();
		// The line must match both its own oid and its parent voucher oid. Only oid and roomStatus
		// are copied into a new, otherwise empty VO.
		String hql = "select SaleRoomReserveLineVO.oid,SaleRoomReserveLineVO.roomStatus from SaleRoomReserveLineVO SaleRoomReserveLineVO where SaleRoomReserveLineVO.oid = '"
				+ quoteLiteral(oid) + "' and SaleRoomReserveLineVO.parent.oid = '"+quoteLiteral(parentOid)+"'";
		List list = super.getBfpDao().findByHQL(hql, null);
		if (list != null && list.size() > 0) {
			// If several rows come back, the last one wins. Null columns become "" and 0.
			for (Object O : list) {
				Object[] obj = (Object[]) O;
				line.setOid(obj[0] == null ? "" : obj[0].toString());
				line.setRoomStatus(obj[1] == null ? 0 : Short
						.valueOf(obj[1].toString()));
			}
			return line;
		} else {
			// No matching row is treated as an error rather than returning null.
			throw new BfpException("该房屋对应的保留单不存在，请核实！");
		}
	}

	/**
	 * 删除时判断
	 *
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeRemove(valueObject);
		SaleRoomCountermandVO vo = (SaleRoomCountermandVO) valueObject;
		if (vo != null) {
			Collection col = vo.getSaleRoomCountermandLine();
			// Checks run only when the voucher status is 3. At any other status, removal proceeds
			// after the superclass check.
			if (col != null && vo.getStatus() == 3) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
							.next();
					RoomVO room = line.getRoom();
					if (room != null) {
						// With type 2, this is true when the freshly read status is neither 1 nor
						// 2.
						if (whetherRoomstatusRoom(room, (short) 2)) {
							throw new BfpException(
									"房屋明细中房屋的销售状态不为未推，未售不能删除，请核实！");
						}

						// The empty second argument is passed as shown. A reference from either
						// voucher type blocks removal.
						if (getSaleRoomReserveDomain()
								.whetherExistSaleRoomReserveSubmit(room)
								|| getSubscribevDamain()
										.whetherExistSubscribevSubmit(room, "")) {
							throw new BfpException(
									"房屋明细中的房屋已有被其他单据引用不能删除，请核实！");
						}
					}
				}
			}

		}
	}

	/**
	 * 单据提交前检查，返回不满足条件的房屋名称（以逗号分隔）
	 * > type = 1：房屋的销售状态不为未推、未售
	 * > type = 2：房屋已被提交的销售保留引用
	 *
	 * @param col
	 * @param type
	 * @throws BfpException
	 */
	public String beforeUpdateCCheck(Collection col, short type)
			throws BfpException {

		String result = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
						.next();
				RoomVO room = line.getRoom();
				if (room != null) {
					// Type 1 collects rooms whose current status is outside 1 and 2. Type 2
					// collects rooms referenced by a submitted reserve voucher. Any other type
					// returns "". For example, rooms A at status 1 and B at status 4 with type 1
					// give "B,".
					if (type == 1) {
						if (whetherRoomstatusRoom(room, (short) 2)) {
							result = result
									+ room.getName() + ",";
						}
					}else if (type == 2){
						if(getSaleRoomReserveDomain().whetherExistSaleRoomReserveSubmit(room))
						{
							result = result
									+ line.getRoom().getName() + ",";
						}
					}

				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' HQL literal, e.g. O'Hara becomes
	 * O''Hara. A null value stays null, which concatenation renders as the text "null".
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Sibling domains are looked up by the class code of a throwaway VO. The getters below follow
	 * the same pattern.
	 */
	private QuotationDomain getQuotationDomain() throws BfpException {
		return (QuotationDomain) super
				.getDomain(new QuotationVO().getMClassCode());
	}

	private SaleRoomReserveDomain getSaleRoomReserveDomain()
			throws BfpException {
		return (SaleRoomReserveDomain) super
		.getDomain(new SaleRoomReserveVO().getMClassCode());
	}

	private SubscribeVDomain getSubscribevDamain()
	throws BfpException {
		return (SubscribeVDomain) super
		.getDomain(new SubscribeVVO().getMClassCode());
	}

	private SaleContractDomain getSaleContractDomain() throws BfpException {
		return (SaleContractDomain) super
				.getDomain(new SaleContractVO().getMClassCode());
	}

	private SaleTransactionDomain getSaleTransactionDomain() throws BfpException {
		return (SaleTransactionDomain) super
				.getDomain(new SaleTransactionVO().getMClassCode());
	}

	/**
	 * Lines are added to col in place, and the same collection is returned. col must be non-null
	 * whenever rooms are found.
	 */
	public Collection setSaleRoomCLines(String[] oids, Collection col)
			throws SysException, BfpException {
		if (oids != null && oids.length > 0) {
			List<RoomVO> list_room = this.getQuotationDomain().findRoomByOidsKey(
					oids);
			if (list_room != null && !list_room.isEmpty()) {
				SaleRoomCountermandLineVO line = null;
				for (RoomVO room : list_room) {
					if (room != null) {
						// Duplicates are detected against col, including lines added earlier in
						// this loop, so a repeated oid in oids produces one line.
						if (!whetherRoomRepeat(room, col)) {
							line = new SaleRoomCountermandLineVO();
							line.setRoom(room);
							// The room's fields are copied onto the line as a snapshot at the time
							// it is built.
							line.setBuilding(room.getBuilding());
							line.setUnitNo(room.getUnitNo());
							line.setLayerNo(room.getLayerNo());
							line.setRoomModel(room.getRoomModel());
							line.setBuildArea(room.getBuildArea());
							line.setInnerArea(room.getInnerArea());
							line.setRoomStatus(room.getRoomStatus());
							// The same reserve query runs twice: type 1 returns the parent voucher
							// oid and type 2 the reserve line oid.
							line.setSaleReserve(getSaleRoomROid(room, 1));
							line.setSrcoid(getSaleRoomROid(room, 2));
							col.add(line);
						}
					}
				}
				return col;
			} else {
				return col;
			}
		} else {
			return col;
		}
	}

	/**
	 * 判断录入行是否重复录入
	 *
	 * @param room
	 * @param col
	 * @return
	 * @throws BizException
	 */

	public boolean whetherRoomRepeat(RoomVO room, Collection col)
			throws BizException {
		boolean flag = false;
		if (room != null && col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomCountermandLineVO qlvo = (SaleRoomCountermandLineVO) iters
						.next();
				// Compares room oids across the whole collection without stopping early. A single
				// match makes the result true.
				if (room.getOid().equals(qlvo.getRoom().getOid())) {
					flag = true;
				}
			}
			return flag;
		} else {
			return flag;
		}
	}

	/**
	 * type = 1的获取销售保留主表的对应的oid，type = 2为销售保留明细表的oid
	 *
	 * @param room
	 * @param type
	 * @return
	 * @throws SysException
	 */
	public String getSaleRoomROid(RoomVO room, int type) throws SysException {
		String result_oid = "";

		// Selects reserve lines for this room whose parent reserve voucher has status 3.
		String hql = new StringBuilder(
				" select lvo.parent.oid,lvo.oid from SaleRoomReserveLineVO lvo where "
						+ " lvo.parent in (select vo.oid from SaleRoomReserveVO vo where "
						+ " vo.status = 3) and lvo.room.oid = '")
				.append(quoteLiteral(room.getOid())).append("' ").toString();

		List list = super.getBfpDao().findByHQL(hql, null);
		if (list != null && !list.isEmpty()) {
			// The last row wins. The result is "" when no row matches or when type is neither 1
			// nor 2.
			for (Object o : list) {
				Object[] obj = (Object[]) o;
				if (type == 1) {
					result_oid = obj[0] == null ? "" : obj[0].toString();
				} else if (type == 2) {
					result_oid = obj[1] == null ? "" : obj[1].toString();
				}
			}
			return result_oid;
		} else {
			return result_oid;
		}
	}

	/**
	 * 判断选择保存房屋的状态，返回不满足条件的房屋名称（以逗号分隔）
	 *
	 * @param col
	 * @param type
	 * @param status
	 * @return
	 * @throws BfpException
	 */
	public String whetherRoomCStatus(Collection col, short type, short status) throws BfpException {

		String result = "";
		String result_c = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
						.next();
				RoomVO room = line.getRoom();
				if (room != null) {
					// Type 1, or type 2 with status 3, flags rooms whose current status is not 3,
					// unless the line's oprStatus is 3.
					if(type == 1 || (type == 2 && status == 3)){
						if (whetherRoomstatusRoom(room, (short) 1) && line.getOprStatus() != 3) {
							result = result
									+ line.getRoom().getName() + ",";
						}
					}else{
						// Otherwise, oprStatus 1 flags a status other than 3 into result_c, and
						// any other oprStatus flags a status outside 1 and 2 into result.
						if(line.getOprStatus() == 1){
							//退订操作
							if(whetherRoomstatusRoom(room, (short) 1))	{
								result_c = result_c
								+ line.getRoom().getName() + ",";
							}
						}else{
							//转房操作
							if(whetherRoomstatusRoom(room, (short) 2)){
								result = result
								+ line.getRoom().getName() + ",";
							}
						}
					}
				}
			}
			if(result_c != null && !"".equals(result_c)){
				// For example, result_c "A," and result "B," combine to "A," followed by the
				// message and then "B,". If result_c is empty, only the names in result are
				// returned.
				result = result_c + "房屋的销售状态不为未推，未售，请核实！" + result;
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * 房屋的状态是否满足条件
	 *
	 * @param room
	 * @param type
	 *            = 1看房屋的销售状态是否不为3
	 *            其他看房屋的销售状态是否既不为1也不为2
	 * @return true(不满足条件)
	 * @throws BfpException
	 */
	public boolean whetherRoomstatusRoom(RoomVO room, short type)
			throws BfpException {
		boolean flag = false;
		if (room != null) {
			// The room is re-read by oid so that a stale status on the line object is ignored. An
			// empty or null list gives false.
			List<RoomVO> room_l = this.getQuotationDomain()
					.findRoomByOidsKey(new String[] { room.getOid() });
			if (room_l != null) {
				for (RoomVO room_ : room_l) {
					// Type 1 is true when the status is not 3. Any other type is true when the
					// status is neither 1 nor 2.
					if(type == 1){
						if(room_.getRoomStatus() != 3){
							flag = true;
						}
					}else{
						if(room_.getRoomStatus() != 1 && room_.getRoomStatus() != 2){
							flag = true;
						}
					}
				}
				return flag;
			}else{
				return flag;
			}
		} else {
			return flag;
		}
	}

	/**
	 * 测试房屋在其他单据中的引用 >1. 是否存在退订已提交的房屋
	 * >2. 转房时，是否存在销售保留或认购已提交的房屋
	 *
	 * @param col
	 * @param status
	 * @return 房屋在其他单据中的引用情况
	 * @throws BfpException
	 */
	public String whetherRoomCSubmit(Collection col, short status)
			throws SysException, BfpException {

		String result = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters
						.next();
				RoomVO room = line.getRoom();

				if (room != null) {
					/** 已被提交的退订单引用的房屋不可以再提交 */
					if (whetherExistSaleRoomCountermandSubmit(room,  (short) 2)) {
						result = result
								+ line.getRoom().getName() + ",";
					}

					/** 如果操作状态是转房的,认购中引用提交的不可以再提交 1为退订2为转房*/
					if(line.getOprStatus() == 2){
						if (status == 3
								&& (getSaleRoomReserveDomain()
										.whetherExistSaleRoomReserveSubmit(room) || getSubscribevDamain()
										.whetherExistSubscribevSubmit(room, ""))) {
							result = result
									+ line.getRoom().getName() + ",";
						}
					}

				}
			}
			return result;
		} else {
			return result;
		}
	}


}
