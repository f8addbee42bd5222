/*
 * Handles room-selection vouchers that hold a room for a customer. Saving fills in the handler
 * with the current staff member's name when it is empty. Validation requires the room's roomStatus
 * to be 2 and sets it to 4. It then refuses the voucher if another selection with status 2 or 3, a
 * subscription or a sale contract already exists for the room. Unvalidation returns a status-4
 * room to 2, and cancel stamps the date and manager on a status-3 voucher before the inherited
 * cancel runs.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.ChooseHouseVO;

public class ChooseHouseDomain extends PHdVoucherDomain implements IChooseHouseDomain {


	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ChooseHouseVO vo = (ChooseHouseVO) voucherVO;
		// save applies the same default before super.save.
		if (vo.getHandler() == null) {
			vo.setHandler(this.getUser().getStaff().getName());
		}
		super.beforeSave((IVoucherVO) vo);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		ChooseHouseVO vo = (ChooseHouseVO) valueObject;
		if (vo.getHandler() == null) {
			vo.setHandler(this.getUser().getStaff().getName());
		}
		return super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ChooseHouseVO vo = (ChooseHouseVO) valueObject;
		String oid = vo.getOid();
		String hql = "select vo.roomStatus from RoomVO vo where vo.oid=?";
		List lstRoom = this.getBfpDao().findByHQL(hql,
				new Object[] { vo.getRoom().getOid() });
		// Assumes the room exists; this status, read before the lock, is the one tested below.
		short roomStatus = NumberUtils.getShort(lstRoom.get(0));

		// Locks on this domain instance; only roomStatus 2 passes, and the room is then set to 4
		// before the remaining checks run.
		synchronized (this) {
			if (roomStatus != 2) {
				throw new BfpException("该房屋状态已变化，不能选房,请核实!");
			}
			this.getBfpDao().executeByHQL(
					"update RoomVO set roomStatus=? where oid=?",
					new Object[] { Short.valueOf((short) 4),
							vo.getRoom().getOid() });
		}

		// Counts other status-2 or status-3 selections of the same room. An existing voucher adds
		// the oid exclusion so it does not count itself; a new one (null or empty oid) uses the
		// single-parameter form.
		hql = "select count(vo.oid) from ChooseHouseVO  vo where  vo.status in(2,3) and vo.room.oid = ?";
		Object[] params = new Object[] { vo.getRoom().getOid() };
		if (oid != null && !"".equals(oid)) {
			hql += " and vo.oid<>? ";
			params = new Object[] { vo.getRoom().getOid(), oid };
		}

		List list = this.getBfpDao().findByHQL(hql, params);
		if (list.size() > 0 && NumberUtils.getInt(list.get(0)).intValue() > 0)
			throw new BfpException("该房屋已经被其他客户选中，请核实!");
		
		/* 检查该房屋是否已认购 */
		String hql2 = "select count(vo.oid) from SubscribeVVO vo where vo.room.oid=?"
				+ " and vo.room.roomStatus>9  and  vo.status =2";
		// This check and the contract check below count only status-2 records whose room's
		// roomStatus is above 9.
		List list2 = this.getBfpDao().findByHQL(hql2,
				new Object[] { vo.getRoom().getOid() });
		if (list2.size() > 0
				&& NumberUtils.getInt(list2.get(0)).intValue() > 0)
			throw new BfpException("该房屋已经被认购,不能选房,请核实!");

		/* 检查该房屋是否已签约 */
		String hql3 = "select count(vo.oid) from SaleContractVO vo where vo.room.oid=?"
				+ " and vo.room.roomStatus>9  and vo.status =2 ";
		List list3 = this.getBfpDao().findByHQL(hql3,
				new Object[] { vo.getRoom().getOid() });
		if (list3.size() > 0
				&& NumberUtils.getInt(list3.get(0)).intValue() > 0)
			throw new BfpException("该房屋已经被签约,不能选房,请核实!");

		// The base validation runs only after all room checks have passed.
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		ChooseHouseVO vo = (ChooseHouseVO) valueObject;
		releaseRoom(vo);
		super.unWriteValidate(vo);
	}

	/**
	 * The roomStatus=? guard resets the room only while it is still 4; a room already moved to
	 * another status keeps it.
	 */
	private void releaseRoom(ChooseHouseVO vo) throws BfpException {
		this.getBfpDao().executeByHQL(
				"update RoomVO set roomStatus=? where oid=? and roomStatus=?",
				new Object[] { Short.valueOf((short) 2),
						vo.getRoom().getOid(), Short.valueOf((short) 4) });
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		Date day = new Date(System.currentTimeMillis());
		ChooseHouseVO vo = (ChooseHouseVO) voucherVO;
		// Only status-3 vouchers can be cancelled; any other status throws before anything is
		// written.
		if (vo.getStatus() != 3)
			throw new BfpException("该选房单尚未生效或已经取消选房,请核实!");
		// Writes the cancellation date and current staff member directly to storage, then hands
		// over to the inherited cancel.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				"ChooseHouseVO",
				new String[] { "cancellationDate", "cancelManager" },
				new Object[] { day, this.getUser().getStaff() }, vo.getOid());
		return super.cancel(voucherVO);
	}

}
