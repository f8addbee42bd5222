/*
 * Represents one indicator scheme version. It links an InvestmentProjectVO, a MeasureTempletVO, a
 * version number and a version name, and carries many child lists stored through the inherited
 * getLine and setLine under literal keys. The theCompany, landType, operationScope and
 * operationScopeValue getters compute their result from the linked investProject on every call.
 * When no project is set they fall back to "" or 0, so setInvestProject must run before they
 * return real values. getInvestmentProject exposes the same project through the IInvestmentVO
 * interface.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fennorex.ris.core.vo.IInvestmentVO;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.investmentmanagement.constant.LandTypeCon;
import org.evlaren.investmentmanagement.constant.OperationTypeCon;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;

/**
 * 指标方案
 */
public class MeasureSchemeVO  extends  HdVoucherVO implements IInvestmentVO{
	public static final String INVESTPROJECT="investProject";
	private InvestmentProjectVO investProject;//项目
	public static final String MEASURETEMPLET="measureTemplet";
	private MeasureTempletVO measureTemplet;//模版
	public static final String VERSIONNO="versionNo";
	private int versionNo;//版本号
	
	
	public static final String VERSIONNAME="versionName";
	private String versionName;//当前版本名称
	
	public static final String MEASURESTATE="measureState";
	/**
	 * Starts at -1, so getMeasureState returns -1 until a value is set.
	 */
	private short measureState=-1;//指标编制方式
	
	
	/**
	 * These four fields are written by their setters, but the matching getters below read from
	 * investProject instead. For example, after setLandType("X") with a project linked,
	 * getLandType still returns the name mapped from the project's code.
	 */
	private String theCompany;
	private String landType;
	private String operationScope;
	private short operationScopeValue;
	
	
	public static final String STAGESVALUE="stagesValue";
	private int stagesValue;
	
	public String getTheCompany() {
		// Reads the company name through investProject.getCompany() on each call. With no project
		// it returns an empty string rather than null.
		if(investProject != null)
			return investProject.getCompany().getName();
		else
			return "";	
	}


	/**
	 * Turns the project's land type code into a display name with LandTypeCon.getName. With no
	 * project it returns "".
	 */
	public String getLandType() {
		if(investProject != null)
			return LandTypeCon.getName(investProject.getLandType());
		else
			return "";	
	}


	/**
	 * Maps the project's operation scope code to a name with OperationTypeCon.getName. With no
	 * project it returns "".
	 */
	public String getOperationScope() {
		if(investProject != null)
			return OperationTypeCon.getName(investProject.getOperationScope());
		else
			return "";	
	}


	/**
	 * Returns the project's raw operation scope code. With no project it returns 0, which differs
	 * from the -1 used as the initial measureState.
	 */
	public short getOperationScopeValue() {
		if(investProject != null)
			return investProject.getOperationScope();
		else
			return 0;
	}


	public void setOperationScopeValue(short operationScopeValue) {
		this.operationScopeValue = operationScopeValue;
	}

	public int getStagesValue() {
		return stagesValue;
	}

	public void setStagesValue(int stagesValue) {
		this.stagesValue = stagesValue;
	}

	public void setLandType(String landType) {
		this.landType = landType;
	}

	public void setTheCompany(String theCompany) {
		this.theCompany = theCompany;
	}

	public void setOperationScope(String operationScope) {
		this.operationScope = operationScope;
	}


	/**
	 * Reads the list under "basicPara". The setter below must use the same literal key.
	 */
	public Collection getBasicPara() {
		return  super.getLine("basicPara");
	}
	   
	public void setBasicPara(Collection basicPara) {
		setLine("basicPara", basicPara);
	}


	public InvestmentProjectVO getInvestProject() {
		return investProject;
	}


	public void setInvestProject(InvestmentProjectVO investProject) {
		this.investProject = investProject;
	}


	public MeasureTempletVO getMeasureTemplet() {
		return measureTemplet;
	}


	public void setMeasureTemplet(MeasureTempletVO measureTemplet) {
		this.measureTemplet = measureTemplet;
	}

	public int getVersionNo() {
		return versionNo;
	}


	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}


	public String getVersionName() {
		return versionName;
	}


	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}


	public short getMeasureState() {
		return measureState;
	}


	public void setMeasureState(short measureState) {
		this.measureState = measureState;
	}

	//==============经济指标相关start===============================================
	
	public Collection getProductScheme() {
		// Each accessor in this block reads or replaces one named child list through the base
		// class. The getter and setter keys must match exactly, for example
		// "basicLandAddedTaxPrePara" in both.
		return  super.getLine("productScheme");
	}
	
	public void setProductScheme(Collection productScheme) {
		setLine("productScheme", productScheme);
	}
	

	public Collection getBasicLandAddedTaxPara() {
		return  super.getLine("basicLandAddedTaxPara");
	}
	   
	public void setBasicLandAddedTaxPara(Collection basicLandAddedTaxPara) {
		setLine("basicLandAddedTaxPara", basicLandAddedTaxPara);
	}

	public Collection getBasicLandAddedTaxPrePara() {
		return  super.getLine("basicLandAddedTaxPrePara");
	}
	   
	public void setBasicLandAddedTaxPrePara(Collection basicLandAddedTaxPrePara) {
		setLine("basicLandAddedTaxPrePara", basicLandAddedTaxPrePara);
	}
	
	public Collection getProductIndex(){
		return super.getLine("productIndex");
	}
	
	public void setProductIndex(Collection productIndex){
		setLine("productIndex",productIndex);
	}
	
	public Collection getSalePara(){
		return  super.getLine("salePara");
	}
	
	public void setSalePara(Collection salePara) {
		setLine("salePara", salePara);
	}
	

	public Collection getOperationPara(){
		return  super.getLine("operationPara");
	}
	
	public void setOperationPara(Collection operationPara) {
		setLine("operationPara", operationPara);
	}
	
	public Collection getProgressPara(){
		return  super.getLine("progressPara");
	}
	
	public void setProgressPara(Collection progressPara) {
		setLine("progressPara", progressPara);
	}
	
	
	
	//==============经济指标相关end===============================================

	public IInvestmentVO getInvestmentProject() {
		// Returns the same object as getInvestProject, typed as IInvestmentVO. This compiles
		// because InvestmentProjectVO is a subtype of that interface.
		return getInvestProject();
	}
	
	//运营设置
	public Collection getpCashflowSubject() {
		// These three keys start with a lowercase p, so the bean accessors take the form
		// getpCashflowSubject. MeasureTempletVO keeps its own lists under the unprefixed keys
		// "cashflowSubject" and "opreationMeasureSubject".
		return super.getLine("pCashflowSubject");
	}
	
	public void setpCashflowSubject(Collection pCashflowSubject) {
		setLine("pCashflowSubject", pCashflowSubject);
	}
	
	public Collection getpMeasureSubject() {
		return super.getLine("pMeasureSubject");
	}
	
	public void setpMeasureSubject(Collection pMeasureSubject) {
		setLine("pMeasureSubject", pMeasureSubject);
	}
	
	public Collection getpOpreationMeasureSubject() {
		return super.getLine("pOpreationMeasureSubject");
	}
	
	public void setpOpreationMeasureSubject(Collection pOpreationMeasureSubject) {
		setLine("pOpreationMeasureSubject", pOpreationMeasureSubject);
	}
	
	/**
	 * Plain Strings with no name constant. Nothing in this class parses them, and the accessors
	 * store and return them as given.
	 */
	private String productIndexDynamicNamesValue;
	private String progressDynamicNamesValue;
	
    public String getProductIndexDynamicNamesValue() {
		return productIndexDynamicNamesValue;
	}

	public void setProductIndexDynamicNamesValue(
			String productIndexDynamicNamesValue) {
		this.productIndexDynamicNamesValue = productIndexDynamicNamesValue;
	}

	public String getProgressDynamicNamesValue() {
		return progressDynamicNamesValue;
	}

	public void setProgressDynamicNamesValue(String progressDynamicNamesValue) {
		this.progressDynamicNamesValue = progressDynamicNamesValue;
	}

}
