/*
 * Holds one detail row of a BankGatheringVVO. The row carries a room, a sale contract, a gathering
 * amount, a natural amount and a reference back to its header. Each public String constant equals
 * the name of the field below it, so a property can be named by a constant instead of a literal.
 */
package org.evlaren.crm.finance.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class BankGatheringVLineVO extends HdVoucherDetailVO {
	public final static String ROOM = "room" ;
	private RoomVO room ;
	public final static String CONTRACT = "contract" ;
	private SaleContractVO contract ;
	public final static String GATHERINGAMOUNT = "gatheringAmount" ;
	private BigDecimal gatheringAmount ;
	public final static String NATURALAMOUNT = "naturalAmount" ;
	private BigDecimal naturalAmount ;
	/**
	 * Back-reference to the owning header. No name constant is declared for it, and this class
	 * never sets it, so whoever builds the row has to call setParent.
	 */
	private BankGatheringVVO parent ;
	/**
	 * @return room
	 */
	public RoomVO getRoom() {
		return room;
	}
	/**
	 * @param room 要设置的 room
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public SaleContractVO getContract() {
		return contract;
	}
	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}
	public BigDecimal getGatheringAmount() {
		return gatheringAmount;
	}
	public void setGatheringAmount(BigDecimal gatheringAmount) {
		this.gatheringAmount = gatheringAmount;
	}
	public BigDecimal getNaturalAmount() {
		return naturalAmount;
	}
	public void setNaturalAmount(BigDecimal naturalAmount) {
		this.naturalAmount = naturalAmount;
	}
	public BankGatheringVVO getParent() {
		return parent;
	}
	public void setParent(BankGatheringVVO parent) {
		this.parent = parent;
	}
	
}
