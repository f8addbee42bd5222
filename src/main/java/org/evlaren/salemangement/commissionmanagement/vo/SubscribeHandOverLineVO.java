/*
 * Holds one line of a subscription handover voucher, linked to a CommissionSubscribeVVO contract
 * and to its SubscribeHandOverVO parent. The description, room name, room code and sales getters
 * do not return their own fields: each one reads through the linked contract and returns an empty
 * string when the contract, or for room values the contract's room, is null. The setters store
 * into the fields, but these getters never read them.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Title:SubscribeHandOverLineVO.java </p>
 *
 * <p>Description: [认购交接分录]</p>
 *
 */
public class SubscribeHandOverLineVO extends HdVoucherDetailVO
{
	/**合同*/
	public static final String CONTRACTOID = "contractOid";
	private CommissionSubscribeVVO contractOid;
	
	/**父级*/
	private SubscribeHandOverVO parent;
	
    /**商机描述*/
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
	/**
	 * Initialized to an empty string, while roomName, roomCode and salesDesc start as null.
	 */
	private String saleOpporunityDesc = "";

	/**房屋描述*/
	public static final String ROOMNAME = "roomName";
	private String roomName;

	/**房屋编码*/
	public static final String ROOMCODE = "roomCode";
	private String roomCode;

	/**业务员描述*/
	public static final String SALESDESC = "salesDesc";
	private String salesDesc;
	
	/**
	 * 获取 [合同]
	 */
	public CommissionSubscribeVVO getContractOid() {
		return contractOid;
	}
	/**
	 * 设置 [合同]
	 */
	public void setContractOid(CommissionSubscribeVVO contractOid) {
		this.contractOid = contractOid;
	}

	/**
	 * 获取 [父级]
	 */
	public SubscribeHandOverVO getParent() {
		return parent;
	}
	/**
	 * 设置 [父级]
	 */
	public void setParent(SubscribeHandOverVO parent) {
		this.parent = parent;
	}

	/**
	 * 获取 [商机描述]
	 */
	public String getSaleOpporunityDesc() {
		// With no contract linked, this returns "", never null; with a contract, it returns
		// whatever the contract returns, which may be null.
		if(getContractOid() != null)
		{
			return getContractOid().getSaleOpporunityDesc();
		}
		else
		{
			return "";
		}
	}
	/**
	 * 设置 [商机描述]
	 */
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	
	/**
	 * 获取 [房屋描述]
	 */
	public String getRoomName() {
		// There are two null checks: no contract gives "", and a contract with a null room also
		// gives ""; only when both are present does the room's name come back.
		if(getContractOid() != null)
		{
			if(getContractOid().getRoom() != null)
			{
				return getContractOid().getRoom().getName();
			}
			else
			{
				return "";
			}
		}
		else
		{
			return "";
		}
	}
	/**
	 * 设置 [房屋描述]
	 */
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	
	/**
	 * 获取 [业务员描述]
	 */
	public String getSalesDesc() {
		// Returns "" when no contract is linked; otherwise it passes on the contract's own sales
		// description unchanged.
		if(getContractOid() != null)
		{
			return getContractOid().getSalesDesc();
		}
		else
		{
			return "";
		}
	}
	/**
	 * 设置 [业务员描述]
	 */
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}

	/**
	 * 获取 [房屋编码]
	 */
	public String getRoomCode() {
		// This follows the same two-level check as getRoomName, but returns the room's code.
		if(getContractOid() != null)
		{
			if(getContractOid().getRoom() != null)
			{
				return getContractOid().getRoom().getCode();
			}
			else
			{
				return "";
			}
		}
		else
		{
			return "";
		}
	}
	/**
	 * 设置 [房屋编码]
	 */
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
}
