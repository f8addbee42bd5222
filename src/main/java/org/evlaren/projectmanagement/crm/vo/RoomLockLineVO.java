/*
 * Records one lock entry on a room: who locked it, the lock type, start time, lock duration, a
 * remark, and the lock and unlock voucher ids. Each field has a plain getter and setter, and the
 * entry points back to its RoomVO through parent. The two voucher ids are separate strings, so
 * setting the unlock id leaves the lock id in place. Each public constant holds the exact field
 * name.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 房间锁定分录VO
 */
public class RoomLockLineVO extends HdVoucherDetailVO {

	/**
	 * 锁定人
	 */
    public static final String LOCKMAN = "lockMan";
	private StaffVO lockMan;
	
	/**
	 * 锁定类型
	 */
    public static final String LOCKTYPE = "lockType";
    /**
     * Starts at -1 until a lock type is set.
     */
    private short lockType = -1;
    
	/**
	 * 锁定开始时间
	 */
    public static final String LOCKSTARTTIME = "lockStartTime";
	/**
	 * The getter and setter spell out java.sql.Timestamp in full, which is the same type as this
	 * imported field.
	 */
	private Timestamp lockStartTime;
	
	/**
	 * 销控单据号
	 */
    public static final String LOCKVOUCHEROID = "lockVoucherOid";
	/**
	 * Kept as a plain String id with no link to a voucher object.
	 */
	private String lockVoucherOid;
	
	/**
	 * 说明
	 */
    public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * 锁定时长
	 */
    public static final String LOCKTIME = "lockTime";
	/**
	 * An int duration that defaults to 0. No unit is applied here, and nothing derives it from
	 * lockStartTime.
	 */
	private int lockTime;
	
	/**
	 * 解销控单据号
	 */
    public static final String UNLOCKVOUCHEROID = "unLockVoucherOid";
	private String unLockVoucherOid;
	
	/**
	 * 所属房间维护
	 */
    private RoomVO parent;

	public StaffVO getLockMan() {
		return lockMan;
	}
	public void setLockMan(StaffVO lockMan) {
		this.lockMan = lockMan;
	}
	public short getLockType() {
		return lockType;
	}
	public void setLockType(short lockType) {
		this.lockType = lockType;
	}
	/**
	 * Returns the stored Timestamp reference itself, so changes made through it by a caller show
	 * up in this line.
	 */
	public java.sql.Timestamp getLockStartTime() {
		return lockStartTime;
	}
	public void setLockStartTime(java.sql.Timestamp lockStartTime) {
		this.lockStartTime = lockStartTime;
	}
	public String getLockVoucherOid() {
		return lockVoucherOid;
	}
	public void setLockVoucherOid(String lockVoucherOid) {
		this.lockVoucherOid = lockVoucherOid;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getLockTime() {
		return lockTime;
	}
	public void setLockTime(int lockTime) {
		this.lockTime = lockTime;
	}
	public String getUnLockVoucherOid() {
		return unLockVoucherOid;
	}
	public void setUnLockVoucherOid(String unLockVoucherOid) {
		this.unLockVoucherOid = unLockVoucherOid;
	}
	public RoomVO getParent() {
		return parent;
	}
	public void setParent(RoomVO parent) {
		this.parent = parent;
	}
}
