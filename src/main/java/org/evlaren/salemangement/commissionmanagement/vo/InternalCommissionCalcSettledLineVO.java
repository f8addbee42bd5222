/*
 * Holds one settled row of an internal commission calculation: the commission person and contract,
 * shouldCommissionValue, a control store rule with its proportion, the settle amounts, a
 * calculation detail reference, and a back reference to its InternalCommissionCalcVO parent. Each
 * string constant holds the name of the field declared after it. Room name, room code, sales
 * description, sale opportunity description and sale room amount are read through contractOid on
 * every call and fall back to an empty string or zero when no contract is linked.
 * getTempSettleAmount is likewise computed on each call from shouldCommissionValue and
 * controlProportion instead of returning its stored field.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>
 * 内部佣金计算结算明细VO
 * </p>
 *
 */
public class InternalCommissionCalcSettledLineVO extends HdVoucherDetailVO {

    /**
     * 执行经纪人
     */
    public static final String COMMISSIONPERSON = "commissionPerson";
    private String commissionPerson;
    public String getCommissionPerson() {
		return commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}
	
	public static final String CONTRACTOID = "contractOid";
	/**
	 * The linked contract; the derived getters below read descriptions, room data and the sale
	 * room amount through it.
	 */
	private CommissionSubscribeVVO contractOid;
	
	public CommissionSubscribeVVO getContractOid() {
        return contractOid;
    }

    public void setContractOid(CommissionSubscribeVVO contractOid) {
        this.contractOid = contractOid;
    }
	
	 /**
     * 激励后佣金
     */
    public static final String SHOULDCOMMISSIONVALUE = "shouldCommissionValue";
    /**
     * One of the two inputs to getTempSettleAmount; while it is null that getter returns zero.
     */
    private BigDecimal shouldCommissionValue;
    public BigDecimal getShouldCommissionValue() {
		return shouldCommissionValue;
	}
	public void setShouldCommissionValue(BigDecimal shouldCommissionValue) {
		this.shouldCommissionValue = shouldCommissionValue;
	}
	
	
	public static final  String CONTROLNAME = "controlName";
	/**
	 * Holds a ControlStoreRuleVO object, not a string.
	 */
	private ControlStoreRuleVO controlName;
	public ControlStoreRuleVO getControlName() {
		return controlName;
	}
	public void setControlName(ControlStoreRuleVO controlName) {
		this.controlName = controlName;
	}
	public static final  String CONTROLPROPORTION = "controlProportion";
	/**
	 * Read as a percentage by getTempSettleAmount, which divides the product by 100, so a value of
	 * 25 yields a quarter of shouldCommissionValue.
	 */
	private BigDecimal controlProportion;
	public BigDecimal getControlProportion() {
		return controlProportion;
	}
	public void setControlProportion(BigDecimal controlProportion) {
		this.controlProportion = controlProportion;
	}
	private InternalCommissionCalcVO parent;
	public InternalCommissionCalcVO getParent() {
		return parent;
	}
	public void setParent(InternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	public static final  String SHOULDSETTLEAMOUNT = "shouldSettleAmount";
	/**
	 * Stored directly and null until set; it is separate from the computed temporary settle
	 * amount.
	 */
	private BigDecimal shouldSettleAmount;
	public BigDecimal getShouldSettleAmount() {
		return shouldSettleAmount;
	}
	public void setShouldSettleAmount(BigDecimal shouldSettleAmount) {
		this.shouldSettleAmount = shouldSettleAmount;
	}
	
	public static final  String CALCDETAILOID = "calcDetailOid";
	/**
	 * Plain string reference with no default.
	 */
	private String calcDetailOid;
	public String getCalcDetailOid() {
		return calcDetailOid;
	}
	public void setCalcDetailOid(String calcDetailOid) {
		this.calcDetailOid = calcDetailOid;
	}
	/**
	 * 销售机会描述
	 */
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
	private String saleOpporunityDesc = "";
	/**
	 * Reads the description from contractOid on every call; an empty string when no contract is
	 * linked.
	 */
	public String getSaleOpporunityDesc() {
		if(getContractOid()!=null){
			return this.getContractOid().getSaleOpporunityDesc();
		}
		else{
			return "";
		}
	}
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	public static final String ROOMNAME = "roomName";
	private String roomName;
	/**
	 * Walks contractOid and then its room, returning an empty string if either is null.
	 */
	public String getRoomName() {
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
				return getContractOid().getRoom().getName();
			}
			else{
				return "";
			}
		}
		else{
			return "";
		}
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public static final String SALESDESC = "salesDesc";
	private String salesDesc;
	public String getSalesDesc() {
		if(getContractOid()!=null){
			return getContractOid().getSalesDesc();
		}
		else{
			return "";
		}
	}
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}
	public static final String  SALEROOMAMOUNT= "saleRoomAmount";
	private BigDecimal saleRoomAmount = BigDecimal.ZERO;
	/**
	 * Returns BigDecimal.ZERO rather than null when no contract is linked.
	 */
	public BigDecimal getSaleRoomAmount() {
		
		if(getContractOid()!=null){
			return this.getContractOid().getSaleRoomAmount();
		}
		else{
			return BigDecimal.ZERO;
		}
	}
	public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
		this.saleRoomAmount = saleRoomAmount;
	}
	public static final String ROOMCODE = "roomCode";
	private String roomCode;
	public String getRoomCode() {
		// Same two-level walk as getRoomName, returning the room's code.
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
				return getContractOid().getRoom().getCode();
			}
			else{
				return "";
			}
		}
		else{
			return "";
		}
	}
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	
	public static final String  TEMPSETTLEAMOUNT= "tempSettleAmount";
	private BigDecimal tempSettleAmount = BigDecimal.ZERO;

	/**
	 * Returns zero if either input is null; otherwise shouldCommissionValue times
	 * controlProportion over 100, cut to four decimals. Example: 1000.55 and 33.3 give 33318.315,
	 * divided by 100 is 333.18315, truncated to 333.1831.
	 */
	public BigDecimal getTempSettleAmount() {
		if(getShouldCommissionValue()==null||getControlProportion()==null){
			return BigDecimal.ZERO;
		}
		else{
			// Dividing by 100 always gives a terminating decimal, so divide without a rounding
			// mode cannot throw; ROUND_DOWN then truncates toward zero, so a negative product such
			// as -333.18315 becomes -333.1831.
			return getShouldCommissionValue().multiply(getControlProportion()).divide(new BigDecimal("100")).setScale(4, BigDecimal.ROUND_DOWN);
		}
	}
	public void setTempSettleAmount(BigDecimal tempSettleAmount) {
		this.tempSettleAmount = tempSettleAmount;
	}
	public static final String CLOSELINE = "closeLine";
	/**
	 * Defaults to -1 until set; closeLineOid below is a separate string reference.
	 */
	private short closeLine = -1;
	public short getCloseLine() {
		return closeLine;
	}
	public void setCloseLine(short closeLine) {
		this.closeLine = closeLine;
	}
	public static final String CLOSELINEOID = "closeLineOid";
	private String closeLineOid;
	public String getCloseLineOid() {
		return closeLineOid;
	}
	public void setCloseLineOid(String closeLineOid) {
		this.closeLineOid = closeLineOid;
	}
}
