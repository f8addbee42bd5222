/*
 * Holds an indicator template. It has a land type code, a system-default flag, six int stage
 * markers from start to hardcoverDelivery, and a sale cycle with its unit. It also carries six
 * child lists, measure, cash flow and operation subjects plus development cycle, sale schedule and
 * received payment parameters, kept through the inherited getLine and setLine under literal keys.
 * MeasureSubjectVO rows point back here through their parent field, and MeasureSchemeVO links to
 * one template. Accessors only store and return values.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * 指标模版
 */
public class MeasureTempletVO extends  HdBasicDataVO{

	
	public static final String LANDTYPE="landType";
	/**
	 * A short that starts at -1. The template's value is not translated to a name here, whereas
	 * MeasureSchemeVO maps a project's land type through LandTypeCon.
	 */
	private short landType=-1;//用地性质
	
    
	public static final String SYSTEM="system";
    private boolean system;//是否系统默认
	
    
    public static final String START="start";
    /**
     * The six stage markers are explicitly initialised to 0, the same as Java's int default. No
     * order between stages, such as onSale against finish, is checked.
     */
    private int start=0;//起始阶段

    public static final String ONSALE="onSale";
    private int onSale=0;//开始销售
    
    public static final String SEALROOF="sealRoof";
    private int sealRoof=0;//封顶
    
    public static final String FINISH="finish";
    private int finish=0;//竣工
    
    public static final String BLANKDELIVERY="blankDelivery";
    private int blankDelivery=0;//毛坯交付
    
    public static final String HARDCOVERDELIVERY="hardcoverDelivery";
    private int hardcoverDelivery=0;//精装交付
    
    
    public static final String SALECYCLE="saleCycle";
    /**
     * Has no initializer, so it is 0 until set, like the stage markers.
     */
    private int saleCycle;//销售周期
    
    
    public static final String CYCLEUNIT="cycleUnit";
    /**
     * Starts at -1, unlike the int fields above.
     */
    private short cycleUnit=-1;//周期单位
    
    public Collection getMeasureSubject() {
		// Reads the list under "measureSubject". The setter uses the same literal key.
		return super.getLine("measureSubject");
	}
	   
	public void setMeasureSubject(Collection measureSubject) {
		setLine("measureSubject", measureSubject);
	}
	
	public short getLandType() {
		return landType;
	}
	public void setLandType(short landType) {
		this.landType = landType;
	}
	
	public boolean isSystem() {
		return system;
	}
	public void setSystem(boolean system) {
		this.system = system;
	}
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getOnSale() {
		return onSale;
	}
	public void setOnSale(int onSale) {
		this.onSale = onSale;
	}
	public int getSealRoof() {
		return sealRoof;
	}
	public void setSealRoof(int sealRoof) {
		this.sealRoof = sealRoof;
	}
	public int getFinish() {
		return finish;
	}
	public void setFinish(int finish) {
		this.finish = finish;
	}
	public int getBlankDelivery() {
		return blankDelivery;
	}
	public void setBlankDelivery(int blankDelivery) {
		this.blankDelivery = blankDelivery;
	}
	public int getHardcoverDelivery() {
		return hardcoverDelivery;
	}
	public void setHardcoverDelivery(int hardcoverDelivery) {
		this.hardcoverDelivery = hardcoverDelivery;
	}
	public int getSaleCycle() {
		return saleCycle;
	}
	public void setSaleCycle(int saleCycle) {
		this.saleCycle = saleCycle;
	}
	public short getCycleUnit() {
		return cycleUnit;
	}
	public void setCycleUnit(short cycleUnit) {
		this.cycleUnit = cycleUnit;
	}
	
	//==================现金流科目相关start==================================================
	public Collection getCashflowSubject() {
		// The "cashflowSubject" key is distinct from MeasureSchemeVO's "pCashflowSubject", so the
		// two objects keep separate lists.
		return super.getLine("cashflowSubject");
	}
	
	public void setCashflowSubject(Collection cashflowSubject) {
		setLine("cashflowSubject", cashflowSubject);
	}
	
	public Collection getDevelopmentCyclePara() {
		return super.getLine("developmentCyclePara");
	}
	
	public void setDevelopmentCyclePara(Collection developmentCyclePara) {
		setLine("developmentCyclePara", developmentCyclePara);
	}
	
	public Collection getSaleSchedulePara() {
		return super.getLine("saleSchedulePara");
	}
	
	public void setSaleSchedulePara(Collection saleSchedulePara) {
		setLine("saleSchedulePara", saleSchedulePara);
	}
	
	public Collection getReceivedPaymentPara() {
		return super.getLine("receivedPaymentPara");
	}
	
	public void setReceivedPaymentPara(Collection receivedPaymentPara) {
		setLine("receivedPaymentPara", receivedPaymentPara);
	}
	
	//运营设置
	public Collection getOpreationMeasureSubject() {
		// The key is spelled "opreationMeasureSubject" in both accessors, and the two must stay
		// identical. MeasureSchemeVO uses "pOpreationMeasureSubject", which is a different key.
		return super.getLine("opreationMeasureSubject");
	}
	
	public void setOpreationMeasureSubject(Collection opreationMeasureSubject) {
		setLine("opreationMeasureSubject", opreationMeasureSubject);
	}
	
	
	//==================现金流科目相关end==================================================
    
    
	
}
