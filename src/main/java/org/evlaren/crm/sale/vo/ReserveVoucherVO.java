package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;
import java.sql.Date;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 预约（保留）单
 *
 * Keeps a room reserved from startDate to endDate. reserveVoucherStatus 1 is in force (room status 3),
 * 2 is cancelled (room status back to 2, with the cancel handler and date recorded).
 */
public class ReserveVoucherVO extends PGeneralVoucherVO {

	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;

	/**
	 * 保留日期
	 */
	public static final String STARTDATE = "startDate";
	private Date startDate;

	/**
	 * 截止日期
	 */
	public static final String ENDDATE = "endDate";
	private Date endDate;

	/**
	 * 预约单状态：1 保留中，2 已取消
	 */
	public static final String RESERVEVOUCHERSTATUS = "reserveVoucherStatus";
	private short reserveVoucherStatus = 1;

	/**
	 * 取消人
	 */
	public static final String CANCELHANDLER = "cancelHandler";
	private String cancelHandler;

	/**
	 * 取消日期
	 */
	public static final String CANCELDATE = "cancelDate";
	private Date cancelDate;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public short getReserveVoucherStatus() {
		return reserveVoucherStatus;
	}

	public void setReserveVoucherStatus(short reserveVoucherStatus) {
		this.reserveVoucherStatus = reserveVoucherStatus;
	}

	public String getCancelHandler() {
		return cancelHandler;
	}

	public void setCancelHandler(String cancelHandler) {
		this.cancelHandler = cancelHandler;
	}

	public Date getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(Date cancelDate) {
		this.cancelDate = cancelDate;
	}

}
