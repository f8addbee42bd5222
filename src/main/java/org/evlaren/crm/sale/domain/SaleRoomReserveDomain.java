/*
 * Runs the business rules for room-reservation vouchers. writeValidate sets each line's room to
 * status 3, and unWriteValidate writes back the status stored on each line. setSaleRoomLine fills
 * that stored status from the line's room, so it must run before writeValidate changes the room;
 * run afterwards, it would store 3. The check methods load the room's current status through
 * QuotationDomain, count submitted reservations with HQL, and ask SaleRoomCountermandDomain about
 * countermand vouchers. They return the names of failing rooms as a comma-terminated string.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.domain.QuotationDomain;
import org.evlaren.crm.market.vo.QuotationVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SaleRoomCountermandVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveLineVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleRoomReserveDomain extends PHdVoucherDomain implements
		ISaleRoomReserveDomain {

	/**
	 * 查找房产是否有保留单据，有反回TRUE，无返回FALSE
	 */
	public final static String WHETHEREXISTSALEROOMRESERVESUBMIT = "whetherExistSaleRoomReserveSubmit";

	/**
	 * 编辑前校验(明细房产中房产状态不为保留的，不能编辑) BEFOREUPDATECHECK
	 */
	public final static String BEFOREUPDATECHECK = "beforeUpdateCheck";

	/**
	 * 反单前校验（明细中房产被其他单据引用或状态改变不能反单）
	 */
	public final static String WHETHERROOMSTATUS = "whetherRoomStatus";

	/**
	 * 是否存在已提交的保留或认购单，若存在返回TRUE不存在返回FALSE
	 */
	public final static String WHETHERROOMSUBMIT = "whetherRoomSubmit";

	/**
	 * 得到房产的其他信息 ，强制更新当前行是否有保留与Oid相同的取消单,整个实体更新
	 */
	public final static String SETSALEROOMLINE = "setSaleRoomLine";

	/**
	 * 查找房产是否有保留单据，有反回TRUE，无返回FALSE
	 * 
	 * @param room
	 *            房产
	 * @return
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public boolean whetherExistSaleRoomReserveSubmit(RoomVO room)
			throws SysException {
		// flag stays false when the query returns null or an empty list.
		boolean flag = false;
		// Counts reservation lines for this room whose parent voucher has status 2. Single quotes
		// in the oid are doubled so the value stays inside the HQL literal: an oid of a'b becomes
		// 'a''b'.
		String hql = new StringBuilder(
				" select count(lvo.oid) from SaleRoomReserveLineVO lvo where ")
				.append(" lvo.parent in (select vo.oid from SaleRoomReserveVO vo where ")
				.append(" vo.status = 2) and lvo.room.oid = '").append(
						StringUtils.replace(room.getOid(), "'", "''")).append("' ").toString();
		List list = getBfpDao().findByHQL(hql, null);

		if (list != null && !list.isEmpty()) {

			// The count comes back as a Number whose concrete type can differ, such as Long or
			// Integer, so it is read through Number.intValue.
			int n = ((Number) list.get(0)).intValue();
			if (n > 0) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * @param valueObject
	 * @purpose写验验证，房产设置为保留
	 * @throws org.evlaren.core.exception.BfpException
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The inherited validation runs first, so if it throws, no room status has been changed.
		super.writeValidate(valueObject);
		SaleRoomReserveVO vo = (SaleRoomReserveVO) valueObject;
		if (vo != null) {
			Collection col = vo.getSaleRoomReserveLine();
			if (col != null) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
							.next();
					// Lines with oprStatus 3 are skipped and their rooms keep their current
					// status.
					if (line.getOprStatus() != 3) {
						if (line.getRoom() != null) {
							RoomVO room = line.getRoom();// 房产状态更新为保留
							// Only the roomStatus column of the room with this oid is updated, to
							// the short value 3. The new RoomVO only supplies the value-object
							// class code.
							getBfpDao()
									.updatePropertiesByPrimaryKey(
											new RoomVO()
													.getMClassValueObjectCode(),
											new String[] { "roomStatus" },
											new Object[] { Short.valueOf(
													(short) 3).shortValue() },
											room.getOid());
						}
					}
				}
			}
		}
	}

	/**
	 * @purpose反写验验证，房产状态还原为明细中记录的房产状态。
	 * @param valueObject
	 * @throws org.evlaren.core.exception.BfpException
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SaleRoomReserveVO vo = (SaleRoomReserveVO) valueObject;
		if (vo != null) {
			Collection col = vo.getSaleRoomReserveLine();
			if (col != null) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
							.next();
					// Unlike writeValidate, there is no oprStatus filter here, so every line with
					// a room gets the status recorded on the line.
					if (line.getRoom() != null) {
						RoomVO room = line.getRoom();
						getBfpDao()
								.updatePropertiesByPrimaryKey(
										new RoomVO()
												.getMClassValueObjectCode(),
										new String[] { "roomStatus" },
										new Object[] { line.getRoomStatus() },
										room.getOid());
					}
				}
			}
		}

	}

	/**
	 * 删除校验，明细中房产状态不为保留或已被保留取消单引用时，不允许删除
	 * 
	 * @param valueObject
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		SaleRoomReserveVO vo = (SaleRoomReserveVO) valueObject;
		// 单据状态为3时才校验明细
		if (vo != null) {
			Collection col = vo.getSaleRoomReserveLine();
			// Lines are checked only when the voucher status is 3. A voucher in any other status,
			// or one with no lines, is removed without these checks.
			if (col != null && vo.getStatus() == 3) {
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
							.next();
					RoomVO room = line.getRoom();
					if (room != null) {
						// With type 2, whetherRoomstatusRoom returns true when the room's current
						// status is anything but 3, and such a room blocks removal.
						if (whetherRoomstatusRoom(room, (short) 2)) {
							throw new BfpException("房屋明细中房屋的销售状态存在不为保留的不能删除，请核实！");
						}
						// Removal is also blocked when the countermand domain reports a voucher
						// for this room, queried with the argument 2.
						if (getSaleRoomCountermandDomain()
								.whetherExistSaleRoomCountermandSubmit(room,
										(short) 2)) {
							throw new BfpException("房屋明细中的房屋已有被其他单据引用不能删除，请核实！");
						}
					}

				}
			}

		}

	}

	/**
	 * 修改前校验(type=1时返回状态不为保留的房产，type=2时返回已被保留取消单引用的房产)
	 * 
	 * @param col
	 *            明细
	 * @return
	 * @throws BfpException
	 */
	public String beforeUpdateCheck(Collection col, short type)
			throws BfpException {
		// Each failing room adds its name and a comma, for example "A,B," for rooms A and B. An
		// empty string means none failed, and a type other than 1 or 2 always returns empty.
		String result = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
						.next();
				RoomVO room = line.getRoom();
				if (room != null) {
					if (type == 1) {
						if (whetherRoomstatusRoom(room, (short) 2)) {
							result += room.getName() + ",";
						}
					} else if (type == 2) {
						if (getSaleRoomCountermandDomain()
								.whetherExistSaleRoomCountermandSubmit(room,
										(short) 2)) {
							result += room.getName() + ",";
						}
					}
				}

			}
			return result;
		}

		return result;
	}

	/**
	 * Each private getter below resolves a sibling domain through getDomain, keyed by the class
	 * code of a newly created value object.
	 */
	private SubscribeVDomain getSubscribevDamain() throws BfpException {
		return (SubscribeVDomain) this.getDomain(new SubscribeVVO()
				.getMClassCode());
	}

	private SaleContractDomain getSaleContractDomain() throws BfpException {
		return (SaleContractDomain) this.getDomain(new SaleContractVO()
				.getMClassCode());
	}

	private SaleTransactionDomain getSaleTransactionDomain() throws BfpException {
		return (SaleTransactionDomain) this.getDomain(new SaleTransactionVO()
				.getMClassCode());
	}

	private SaleRoomCountermandDomain getSaleRoomCountermandDomain()
			throws BfpException {
		return (SaleRoomCountermandDomain) this
				.getDomain(new SaleRoomCountermandVO().getMClassCode());
	}

	private QuotationDomain getQuotationDomain() throws BfpException {
		return (QuotationDomain) this.getDomain(new QuotationVO()
				.getMClassCode());
	}

	/**
	 * 校验明细中房产的销售状态，返回不符合条件的房产名称
	 * 
	 * @param col
	 *            明细
	 * @param type
	 *            操作类型
	 * @param status
	 *            单据状态
	 * @throws BfpException
	 */
	public String whetherRoomStatus(Collection col, short type, short status)
			throws BfpException {
		// result collects ordinary failures. result_c collects added lines (oprStatus 1) that fail
		// the type-1 status test, and a message is placed before them at the end.
		String result = "";
		String result_c = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
						.next();
				RoomVO room = line.getRoom();
				// With type 1, or type 2 and status not 3, every line except those at oprStatus 3
				// must currently be at status 1 or 2. Otherwise, added lines must be at 1 or 2 and
				// all other lines must be at 3.
				if (room != null) {
					// 认可直接判断处理中与未推房产
					if ((type == 1) || (type == 2 && status != 3)) {
						// 明细中的房产的销售状态不为"未推"或"处理中"时不能认可
						if (whetherRoomstatusRoom(room, (short) 1)
								&& line.getOprStatus() != 3) {
							result += line.getRoom().getName() + ",";
						}
						// 反单时判断是否存在状态不等于"保留"
					} else {
						// 行操作明细为增加时校验房产状态是否为未推或处理中
						if (line.getOprStatus() == 1) {
							if (whetherRoomstatusRoom(room, (short) 1)) {
								result_c += line.getRoom().getName() + ",";
							}
						} else {
							if (whetherRoomstatusRoom(room, (short) 2)) {
								result += line.getRoom().getName() + ",";
							}
						}
					}
				}

			}
			// Example: result_c "A," and result "B," give "A," followed by the message, then "B,".
			if (result_c != null && !"".equals(result_c)) {
				result = result_c + "房屋的销售状态不为未推，未售，请核实！" + result;
			}
			return result;
		}

		return result;
	}

	/**
	 * 检查房产当前的销售状态：type=1时状态不为1、2返回TRUE，否则状态不为3(保留)返回TRUE
	 * 
	 * @param room
	 * @param type
	 * @throws BfpException
	 */
	public boolean whetherRoomstatusRoom(RoomVO room, short type)
			throws BfpException {
		boolean flag = false;
		if (room != null) {
			// The room is reloaded by oid, so the check uses the stored status rather than the
			// status held on the passed-in object.
			List<RoomVO> room_l = getQuotationDomain().findRoomByOidsKey(
					new String[] { room.getOid() });
			if (room_l != null) {
				// If the lookup returns several rooms, any one that fails sets flag to true. A
				// null or empty result leaves it false.
				for (RoomVO room_ : room_l) {
					// 未推
					if (type == (short) 1) {
						// Worked cases: status 3 with type 1 gives true, and status 2 with type 2
						// gives true. Status 1 with type 1 and status 3 with type 2 both give
						// false.
						if (room_.getRoomStatus() != (short) 1
								&& room_.getRoomStatus() != (short) 2) {
							flag = true;
						}
						// 保留
					} else {
						if (room_.getRoomStatus() != (short) 3) {
							flag = true;
						}
					}
				}
			}
		}
		return flag;
	}

	/**
	 * 校验明细中的房产是否存在已提交的保留或认购单，
	 * 单据状态为3时，操作明细为修改的房产还校验是否已被保留取消单引用
	 * 
	 * @param col
	 *            明细
	 * @throws BfpException
	 */
	public String whetherRoomSubmit(Collection col, short status)
			throws SysException, BfpException {
		String result = "";
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
						.next();
				RoomVO room = line.getRoom();
				if (room != null) {
					// A room fails if it has a reservation in voucher status 2, or if the
					// subscription domain, called with an empty string, reports one.
					if (whetherExistSaleRoomReserveSubmit(room)// 是否存在已签订的保留
							|| getSubscribevDamain()
									.whetherExistSubscribevSubmit(room, "")) {// 是否存在已签订的认购
						result += line.getRoom().getName() + ",";
					}
					// Both checks can fire for the same room, so its name can appear twice, as in
					// "A,A,".
					if (line.getOprStatus() == 2 && status == 3) {
						if (getSaleRoomCountermandDomain()
								.whetherExistSaleRoomCountermandSubmit(room,
										(short) 2)) {// 当前房屋已有被其它保留取消已签订引用
							result += line.getRoom().getName() + ",";
						}
					}
				}

			}
			return result;
		}

		return result;
	}

	/**
	 * 根据房产查询出房产的其他信息
	 * 
	 * @param col
	 *            明细
	 * @return
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public Collection setSaleRoomLine(Collection col) throws SysException,
			BfpException {
		// The lines are changed in place and the same collection is returned. A null input returns
		// null.
		if (col != null) {
			Iterator iters = col.iterator();
			while (iters.hasNext()) {
				SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) iters
						.next();
				if (line != null) {
					RoomVO room = line.getRoom();
					if (room != null) {
						// 得到房产的其他信息
						line.setBuilding(room.getBuilding());// 幢
						line.setLayerNo(room.getLayerNo());// 层
						line.setUnitNo(room.getUnitNo());// 单元
						line.setRoomModel(room.getRoomModel());// 户型
						line.setBuildArea(room.getBuildArea());// 建面
						line.setInnerArea(room.getInnerArea());// 套内
						// This stored status is what unWriteValidate later writes back to the
						// room.
						line.setRoomStatus(room.getRoomStatus());// 房产状态
						// The query counts countermand lines for this room that point at this
						// line's parent voucher and belong to countermand vouchers in status 3. It
						// reads the parent's oid, so every line needs a parent.
						boolean flag = false;
						// 查明细中保留单的Oid是否有相同的，若有设置为是
						String hql = new StringBuilder(
								" select count(lvo.oid) from SaleRoomCountermandLineVO lvo where ")
								.append(" lvo.room.oid = '").append(
										StringUtils.replace(room.getOid(), "'", "''")).append("' ").append(
										" and lvo.saleReserve = '").append(
										StringUtils.replace(line.getParent().getOid(), "'", "''")).append("'")
								.append(
										" and lvo.parent in (select vo.oid from SaleRoomCountermandVO vo where ")
								.append(" vo.status = ").append(3).append(")")
								.toString();
						List list = getBfpDao().findByHQL(hql, null);

						if (list != null && !list.isEmpty()) {
							int n = ((Number) list.get(0)).intValue();
							if (n > 0) {
								flag = true;
							}
						}
						// When the count is positive, whetherCountermand is set to "是" (yes);
						// otherwise it is set to "否" (no).
						if (flag) {// 此处不存在相同时设为否
							line.setWhetherCountermand("是");
						} else {
							line.setWhetherCountermand("否");
						}
					}
				}
			}
			return col;
		}
		return col;
	}

}
