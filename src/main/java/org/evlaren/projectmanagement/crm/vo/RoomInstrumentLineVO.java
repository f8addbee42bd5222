/*
 * Records one instrument or meter installed in a room: its number, its InstrumentVO type, an
 * initial reading and its setup place. The line links back to the room through parent. All access
 * goes through plain getters and setters, and each public constant holds the exact field name.
 * Only the initial reading has a non-null default.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.InstrumentVO;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 房间仪器仪表分录VO
 */
public class RoomInstrumentLineVO extends HdBasicDataDetailVO {
	
	/**
	 * 编号
	 */
    public static final String INSTRUMENTNUM = "instrumentNum";
    private String instrumentNum;
    
	/**
	 * 仪器仪表类型
	 */
    public static final String INSTRUMENTTYPE = "instrumentType";
	private InstrumentVO instrumentType;

	/**
	 * 初始读数
	 */
    public static final String INITIALVALUE = "initialValue";
	/**
	 * Starts at BigDecimal.ZERO, so a new line reports a zero reading rather than null.
	 */
	private BigDecimal initialValue = BigDecimal.ZERO;
	
	/**
	 * 安装位置
	 */
    public static final String SETUPPLACE = "setupPlace";
    private String setupPlace;
    
	/**
	 * 所属房间维护
	 */
    private RoomVO parent;
    
    public String getInstrumentNum() {
		return instrumentNum;
	}
	public void setInstrumentNum(String instrumentNum) {
		this.instrumentNum = instrumentNum;
	}
	public InstrumentVO getInstrumentType() {
		return instrumentType;
	}
	public void setInstrumentType(InstrumentVO instrumentType) {
		this.instrumentType = instrumentType;
	}
	public BigDecimal getInitialValue() {
		return initialValue;
	}
	/**
	 * Accepts null without checking, which replaces the zero default, so getInitialValue can then
	 * return null.
	 */
	public void setInitialValue(BigDecimal initialValue) {
		this.initialValue = initialValue;
	}
	public String getSetupPlace() {
		return setupPlace;
	}
	public void setSetupPlace(String setupPlace) {
		this.setupPlace = setupPlace;
	}
	public RoomVO getParent() {
		return parent;
	}
	public void setParent(RoomVO parent) {
		this.parent = parent;
	}
}
