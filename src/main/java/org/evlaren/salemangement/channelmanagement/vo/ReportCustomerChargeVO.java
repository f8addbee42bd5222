/*
 * Charge record for a reported customer, linking a supplier, a sale opportunity, a room, an agent
 * and the commission rule that applies. It also carries the charge node, the stage at which the
 * charge arises. Each field has a public constant holding its property name.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class ReportCustomerChargeVO extends PGeneralVoucherVO{
	 
			
	
	public static final String SUPPLIER = "supplier";
	//	供应商
	private ProviderDirectoryVO supplier;
			
	       	
	public static final String SALEOPPORUNITY = "saleOpporunity";
	//	销售机会
	private SaleOpporunityVO  saleOpporunity;
			
	       	
	public static final String ROOM = "room";
	//	房间
	private RoomVO room;
			
	
	
	/**
	 * The agent is held as plain text, not as a reference to another value object.
	 */
	public static final String AGENT = "agent";
	//	经纪人
	private String agent;
			
	       	
	
	public static final String RELU = "relu";
	//	提成规则
	private CommissionReluVO relu;
	
	
	
	/**
	 * Starts at 1 for a new charge, the same default as the commission payment and settlement
	 * lines.
	 */
	public static final String CHARGENODE = "chargeNode";
	//收费发生阶段
	
	private short chargeNode = 1;
	
	
	
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public CommissionReluVO getRelu() {
		return relu;
	}

	public void setRelu(CommissionReluVO relu) {
		this.relu = relu;
	}

	public short getChargeNode() {
		return chargeNode;
	}

	public void setChargeNode(short chargeNode) {
		this.chargeNode = chargeNode;
	}

	
	
	
	
	
}
