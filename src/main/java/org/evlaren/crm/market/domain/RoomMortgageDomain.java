/*
 * Handles a room mortgage voucher on top of PHdVoucherDomain. Before a temporary or a full save,
 * it writes a display string of the voucher's room names. A full save also checks that the voucher
 * row still exists and, when unGestor is unset, that each room has status 2, is not locked and has
 * no choose-house voucher in status 2 or 3. getAttachByRoom sets the status of the rooms attached
 * to a given room to 3 or 2, and the remaining overrides pass their work to the superclass.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.market.vo.RoomMortgageVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * <p>
 * Description:房屋抵押
 * </p>
 */

public class RoomMortgageDomain extends PHdVoucherDomain implements IRoomMortgageDomain {
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
		return super.saveInMatter(valueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		// roomStr is built here as well as in beforeSave, so a temporary save also stores it.
		RoomMortgageVO vo = (RoomMortgageVO) valueObject;
		if (vo != null && vo.getRoom() != null && vo.getRoom().isEmpty() == false) {
			String roomStr = "";
			List list = new ArrayList(vo.getRoom());
			// The rooms are ordered by their code property, yet their names are the ones joined;
			// for example, rooms named A and B with codes 02 and 01 give "B/A".
			CollectionUtils.sort(list, "code");
			for (Iterator it = list.iterator(); it.hasNext();) {
				RoomVO room = (RoomVO) it.next();
				roomStr = new StringBuilder(String.valueOf(roomStr)).append(room.getName()).append("/")
						.toString();
			}
			// Each name is followed by a slash, and the final one is cut off here.
			if (StringUtils.isNotEmpty(roomStr)) {
				roomStr = roomStr.substring(0, roomStr.length() - 1);
			}
			vo.setRoomStr(roomStr);
		}
		return super.tempSave(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		{
			RoomMortgageVO vo = (RoomMortgageVO) voucherVO;
			if (vo != null) {
				// Builds the same room string as tempSave; a voucher without rooms keeps its
				// current roomStr.
				if (vo.getRoom() != null && vo.getRoom().isEmpty() == false) {
					String roomStr = "";
					List list = new ArrayList(vo.getRoom());
					CollectionUtils.sort(list, "code");
					for (Iterator it = list.iterator(); it.hasNext();) {
						RoomVO room = (RoomVO) it.next();
						roomStr = new StringBuilder(String.valueOf(roomStr)).append(room.getName())
								.append("/").toString();
					}
					if (StringUtils.isNotEmpty(roomStr)) {
						roomStr = roomStr.substring(0, roomStr.length() - 1);
					}
					vo.setRoomStr(roomStr);
				}

				// Unless oprStatus is 1, a voucher with an id must still have its row in
				// tRoomMortgage. Otherwise the save stops with a message that the voucher has been
				// deleted. Single quotes in the id are doubled to keep the SQL literal intact.
				if (vo.getOprStatus() != 1 && StringUtils.isNotEmpty(vo.getOid())) {
					String sql = new StringBuilder(" select foid from tRoomMortgage where foid='").append(
							vo.getOid().replace("'", "''")).append("' ").toString();
					List list = this.getBfpDao().findBySQL(sql);
					if (list == null || list.isEmpty()) {
						throw new BfpException("本单据已经被删除，请核实！");
					}
				}

				// The room checks run only when unGestor is null. The first room failing a check
				// aborts the save before the superclass beforeSave runs.
				if (vo.getRoom() != null && vo.getRoom().isEmpty() == false && vo.getUnGestor() == null) {
					Set<RoomVO> rooms = vo.getRoom();
					for (Iterator iterator = rooms.iterator(); iterator.hasNext();) {
						RoomVO room = (RoomVO) iterator.next();
						// The checks go in order: the status must be 2, then
						// SaleManagementUtils.checkRoomLock must report no lock, then no
						// choose-house record in status 2 or 3 may exist.
						if (room.getRoomStatus() != 2) {
							throw new BfpException(new StringBuilder("【").append(room.getName()).append(
									"】的销售状态【").append(RoomStatusCon.getName(room.getRoomStatus()))
									.append("】，不可以进行抵押操作！").toString());
						} else if (SaleManagementUtils.checkRoomLock(room) == true) {
							throw new BfpException(new StringBuilder("【").append(room.getName()).append(
									"】存在房屋锁定记录，不可以进行抵押操作！").toString());
						} else {
							// Passing true makes findBySQL return rows as maps, read below through
							// the voucherId alias; the first matching voucher id is named in the
							// error message.
							List list = this.getBfpDao().findBySQL(
									new StringBuilder(
											"select fvoucherId voucherId from TCENTRALIZEDCHOOSEHOUSE where FROOM='")
											.append(room.getOid() == null ? null : room.getOid().replace("'", "''"))
											.append("' and fStatus in (2,3)").toString(), true);
							if (list.size() > 0) {
								Map item = (Map) list.get(0);
								throw new BfpException("【" + room.getName() + "】存在提交或有效的选房单【"
										+ item.get("voucherId") + "】，不可以进行抵押操作！");
							}
						}
					}
				}
			}
			// Reached only when every check above has passed.
			super.beforeSave(voucherVO);
		}

	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		valueObject = super.save(valueObject);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		return valueObject;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// 调用父类的删除
		super.remove(valueObject);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		voucherVO = super.cancel(voucherVO);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		return voucherVO;
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		RoomMortgageVO vo = (RoomMortgageVO) valueObject;
		super.writeSubmit(valueObject);
	}

	/**
	 * 按 type 把房屋的附属房屋状态设为抵押(true)或恢复(false)
	 */
	public void getAttachByRoom(RoomVO room, boolean type) throws SysException {
		// Attached rooms are those whose oid appears as attachingRoom on an AttachingRoomLineVO
		// whose parent oid is the given room's oid.
		String hql = "from RoomVO vo where vo.oid in (select line.attachingRoom from AttachingRoomLineVO line where line.parent.oid=?)";
		List<RoomVO> coll = this.getBfpDao().findByHQL(hql, new Object[] { room.getOid() });
		if (coll != null && coll.isEmpty() == false) {
			// Only roomStatus is written, with one update per attached room by primary key: 3 when
			// type is true and 2 when it is false. With no attached rooms, nothing changes.
			if (type == true) {
				if (coll != null && coll.isEmpty() == false) {
					for (RoomVO line : coll) {
						this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO",
								new String[] { "roomStatus" }, new Object[] { new Short((short) 3) },
								line.getOid());
					}
				}
			} else {
				if (coll != null && coll.isEmpty() == false) {
					for (RoomVO line : coll) {
						this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO",
								new String[] { "roomStatus" }, new Object[] { new Short((short) 2) },
								line.getOid());
					}
				}
			}
		}
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		RoomMortgageVO vo = (RoomMortgageVO) valueObject;
		super.unWriteSubmit(valueObject);

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		RoomMortgageVO vo = (RoomMortgageVO) valueObject;
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		RoomMortgageVO vo = (RoomMortgageVO) valueObject;
		super.unWriteValidate(valueObject);
	}
}
