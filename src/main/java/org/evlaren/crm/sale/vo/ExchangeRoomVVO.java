/*
 * Holds one room-exchange voucher: scalar fields for the room given up and the room taken, a
 * reason code and audit details. Two body collections are not kept in fields; they are stored
 * through the inherited getLine and setLine under fixed string keys. Each public constant holds
 * the property name of the field declared below it, so code that refers to properties by name can
 * use the constant instead of a literal.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
*描 述：认购前换房VO类
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public class ExchangeRoomVVO extends PHDVoucherVO {
	/**
	 * 参数描述：原房地产VO
	 */
	public static final String OLDROOM = "oldRoom";
	private RoomVO oldRoom;
	
	/**
	 * 参数描述：新房地产VO
	 */
	public static final String NEWROOM = "newRoom";
	private RoomVO newRoom;
	
	/**
	 * 参数描述：换房原因
	 */
	public static final String REASON = "reason";
	// Starts at -1, not the short default 0, so getReason returns -1 until setReason runs.
	private short reason = -1;
	
	/**
	 * 参数描述：稽核人
	 */
	public static final String AUDITMAN = "auditMan";
	private String auditMan;
	
	/**
	 * 参数描述：稽核日期
	 */
	public static final String AUDITDATE = "auditDate";
	private Date auditDate;
	
	/**
	 * 方法描述：获取"换房后新物业"表体
	 */
	public Collection getExchangeRoomVNewAttachLine() {
		// The key is a literal with no constant and must match the one in the setter exactly, or
		// reads and writes go to different lines.
		return super.getLine("exchangeRoomVNewAttachLine");
	}
	
	/**
	 * 方法描述：设置"换房后新物业"表体
	 */
	public void setExchangeRoomVNewAttachLine(Collection exchangeRoomVNewAttachLine) {
		setLine("exchangeRoomVNewAttachLine", exchangeRoomVNewAttachLine);
	}
	
	/**
	 * 方法描述：获取原房地产VO
	 */
	public RoomVO getOldRoom() {
		return oldRoom;
	}
	
	/**
	 * 方法描述：设置原房地产VO
	 */
	public void setOldRoom(RoomVO oldRoom) {
		this.oldRoom = oldRoom;
	}
	
	/**
	 * 方法描述：获取新房地产VO
	 */
	public RoomVO getNewRoom() {
		return newRoom;
	}
	
	/**
	 * 方法描述：设置新房地产VO
	 */
	public void setNewRoom(RoomVO newRoom) {
		this.newRoom = newRoom;
	}
	
	/**
	 * 方法描述：获取换房原因
	 */
	public short getReason() {
		return reason;
	}
	
	/**
	 * 方法描述：设置换房原因
	 */
	public void setReason(short reason) {
		this.reason = reason;
	}
	
	/**
	 * 方法描述：获取稽核人
	 */
	public String getAuditMan() {
		return auditMan;
	}
	
	/**
	 * 方法描述：设置稽核人
	 */
	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}
	
	/**
	 * 方法描述：获取稽核日期
	 */
	public Date getAuditDate() {
		return auditDate;
	}
	
	/**
	 * 方法描述：设置稽核日期
	 */
	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}
	
	/**
	 * 方法描述：获取"换房后原物业"表体
	 */
	public Collection getExchangeRoomVOldAttachLine() {
		// As with the new-room line, this key must stay identical to the one passed to setLine in
		// the setter below.
		return super.getLine("exchangeRoomVOldAttachLine");
	}
	
	/**
	 * 方法描述：设置"换房后原物业"表体
	 */
	public void setExchangeRoomVOldAttachLine(Collection exchangeRoomVOldAttachLine) {
		setLine("exchangeRoomVOldAttachLine", exchangeRoomVOldAttachLine);
	}
}
