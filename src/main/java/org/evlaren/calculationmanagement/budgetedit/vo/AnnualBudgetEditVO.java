/*
 * Holds one annual budget edit voucher: header values for year, department, project, partner,
 * income and payment totals, balance, version, budget type and adjustment classification, plus
 * detail lines that the voucher superclass keeps under the key "annualBudgetEditLine". It
 * implements IBudgetCostVO, so budget code can read department, project, year, partner and
 * subjects, and the subjects are that same line collection. toString builds display text from a
 * property list taken from the class metadata. It reads each property by bean path, turns short
 * enumeration codes and dates into display text through the property metadata, labels the two
 * totals, and joins the parts with a separator.
 */
package org.evlaren.calculationmanagement.budgetedit.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class AnnualBudgetEditVO extends HdVoucherVO implements IBudgetCostVO {
	public AnnualBudgetEditVO() {
		
	}
	
	/**
	 * The lines live in the superclass line map, not in a field, and the setter below stores under
	 * the same key, so both must keep the key "annualBudgetEditLine".
	 */
	public Collection  getAnnualBudgetEditLine(){
		return super.getLine("annualBudgetEditLine");
	}
	
	public void setAnnualBudgetEditLine(Collection  annualBudgetEditLine){
		setLine("annualBudgetEditLine",annualBudgetEditLine);	
	}
	
	/**
	 * 年度
	 */
    public static final String YEAR = "year";
    private int year;

    /**
     * 部门
     */
    public static final String DEPARTMENT = "department";
    /**
     * The string constants beside each field equal the bean property names, so they can be used as
     * paths for the bean utilities in toString.
     */
    private DepartmentVO department;

    
    public static final String PROJECT = "project";   
    private IProjectVO project;
    
    /**
     * 收入总额
     */
    public static final String INCOMEAMOUNT = "incomeAmount";
    /**
     * Starts at zero so the total is non-null until set, but the setter accepts null.
     */
    private BigDecimal incomeAmount = BigDecimal.ZERO;;

    /**
     * 支出总额
     */
    public static final String PAYMENTAMOUNT = "paymentAmount";
    private BigDecimal paymentAmount = BigDecimal.ZERO;;
    
    /**
     * 余额
     */
    public static final String BALANCE = "balance";
    private BigDecimal balance = BigDecimal.ZERO;
    
    
    /**
     * 甲方
     */
    public static final String PARTA = "partA";
    private ProjectPartnerVO partA;
    
    /**
     * 科目版本
     */
    public static final String VERSION = "version";
    private int version;
    
    /**
     * 版本名称
     */
    public static final String VERSIONNAME = "versionName";
    private String versionName;
    
    /**
     * 预算类型
     */
    public static final String BUDGETTYPE = "budgetType";
    /**
     * Starts at -1 rather than 0 until set; being a short, toString shows it as an enumeration
     * literal name when metadata defines one.
     */
    private short budgetType =-1;
       
    /**
     * 预算调整分类
     */
    public static final String BUDGETADJUSTCLASSIFY = "budgetAdjustClassify";    
    private short budgetAdjustClassify =-1;

    public ProjectPartnerVO getPartA(){
    	return partA;
    }
    
    public void setPartA(ProjectPartnerVO partA){
    	this.partA = partA;
    }
    
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }
    
    public IProjectVO getProject(){
    	return this.project;
    }
    
    public void setProject(IProjectVO project){
    	this.project = project;
    }
    
    /**
     * Casts the stored project, so a project of another IProjectVO class throws
     * ClassCastException, while a null project returns null.
     */
    public ProjectVO getProjectVO() {  	
    	return (ProjectVO)this.getProject();
    }


    /**
     * Returns the incomeAmount.
     * @return BigDecimal
     */
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    /**
     * Sets the incomeAmount.
     * @param incomeAmount The incomeAmount to set
     */
    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    /**
     * Returns the paymentAmount.
     * @return BigDecimal
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Sets the paymentAmount.
     * @param paymentAmount The paymentAmount to set
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public short getBudgetType() {
		return budgetType;
	}

	public void setBudgetType(short budgetType) {
		this.budgetType = budgetType;
	}

	
	/**
	 * Hands the edit lines to IBudgetCostVO callers as budget subjects; the raw collection is
	 * returned unchanged, so each line is expected to be an IBudgetSubjectVO.
	 */
	public Collection<IBudgetSubjectVO> getBudgetSubjects() {
		
		return this.getAnnualBudgetEditLine();
	}
	
	
	/**
	 * This voucher type always reports that it does not use locking.
	 */
	public boolean isUsingLock() {		
		return false;
	}

	public short getBudgetAdjustClassify() {
		return budgetAdjustClassify;
	}

	public void setBudgetAdjustClassify(short budgetAdjustClassify) {
		this.budgetAdjustClassify = budgetAdjustClassify;
	}

	
	public ProjectPartnerVO getBudgetPartA() {
		return getPartA();
	}
	
	
	 public String toString() {
	    	String toString = null;
	    	// The metadata toString value is a comma-separated property list such as
	    	// "year,department.name"; when it is missing or empty, only "name" is shown.
	    	if(getMClass()!=null && getMClass().getToString()!=null && getMClass().getToString().length()!=0){
	    		toString=getMClass().getToString();
	    	}else{
	    		toString = "name";
	    	}
	    	
	    	String propertyNames[] = toString.split(",");
	    	return toString(propertyNames,null,null);
	    }

	    
	    public String toString(String propertyNames[],String prex,String separator) {
	    	// A null or empty separator defaults to "/", and an empty property list falls back to
	    	// the metadata-driven toString.
	    	if(separator==null||separator.length()==0){
	    		separator="/";
	    	}
	    	if(propertyNames==null||propertyNames.length==0){
	    		return toString();
	    	}
	    	String rtn = "";
	    	for(int index = 0;index < propertyNames.length;index++){
	    		try {
	    			String namePaths[] = StringUtils.split(propertyNames[index],".");
	    			boolean getDirectErr = true;
	    			// For a dotted path such as "department.name", a null first segment marks the
	    			// property as skipped instead of letting the nested read run.
	    			if(namePaths.length!=1 && BeanUtils.getProperty(this, namePaths[0])==null){
	    				getDirectErr = false;
	    			}
					if(getDirectErr && BeanUtils.getProperty(this, propertyNames[index])!=null){
						Object  propertyObj = PropertyUtils.getProperty(this, propertyNames[index]);
						// A Short value is shown as the name of the enumeration literal whose id
						// equals it; if the property has no metadata entry or no literal matches,
						// nothing is appended for it.
						if(propertyObj instanceof Short){//处理特殊枚举类型
							List mPropertyList = this.getMClass().getMPropertyList();
							for(int i=0;mPropertyList!=null && i<mPropertyList.size();i++){
								MProperty mProperty = (MProperty)mPropertyList.get(i);
								if(mProperty.getCode().equals(propertyNames[index])){
									if(mProperty.getMDataType()!=null && mProperty.getMDataType().getMEnumerationType()!=null){
										List mEnumerationLiteralList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
										for(int k=0;mEnumerationLiteralList!=null && k<mEnumerationLiteralList.size();k++){
											MEnumerationLiteral mEl = (MEnumerationLiteral)mEnumerationLiteralList.get(k);
											if(mEl.getId() == ((Short)propertyObj).shortValue()){
												rtn +=mEl.getName()+separator;
												break;
											}
										}
									}
									break;
								}
							}
							continue;
						}
						// A date is formatted with the property's metadata format when its
						// primitive type code is 4 or 5 and a format is set; otherwise the plain
						// bean string is used, and a property with no metadata entry adds nothing.
						if(propertyObj instanceof Date || propertyObj instanceof Timestamp){
							List mPropertyList = this.getMClass().getMPropertyList();//处理特殊时间类型
							for(int i=0;mPropertyList!=null && i<mPropertyList.size();i++){
								MProperty mProperty = (MProperty)mPropertyList.get(i);
								if(mProperty.getCode().equals(propertyNames[index])){
									if(mProperty.getMDataType()!=null && (mProperty.getMDataType().getMPrimitiveTypeCon()== 4
											|| mProperty.getMDataType().getMPrimitiveTypeCon()==5
											)){
											String disFormat = mProperty.getFormat();
											if(!StringUtils.isEmpty(disFormat)){
												
												rtn +=DateTime.format(new Date(((java.util.Date)propertyObj).getTime()),disFormat)+separator;
											}else{
												rtn +=BeanUtils.getProperty(this, propertyNames[index])+separator;
											}
											break;
									}else{
										rtn +=BeanUtils.getProperty(this, propertyNames[index])+separator;
										break;
									}
								}
							}
						    continue;
						}
						// The two totals get a label and the unit "万", so an incomeAmount of 12.5
						// becomes "收入总额:12.5万/".
						if("incomeAmount".equals(propertyNames[index])){
							rtn +="收入总额:"+ BeanUtils.getProperty(this, propertyNames[index])+ "万" +separator; 
						}else if("paymentAmount".equals(propertyNames[index])){
							rtn +="支出总额:"+ BeanUtils.getProperty(this, propertyNames[index])+ "万" +separator; 
						}else{
							rtn +=BeanUtils.getProperty(this, propertyNames[index])+separator;
						}
					}
				} catch (Exception e) {
					
				}
	    	}
	    	// Drops the last character, the trailing separator when it is one character long, so
	    	// "2024/部门/" becomes "2024/部门"; an exception while reading any property skips only
	    	// that property.
	    	if(rtn.length()!=0){
	    		rtn = rtn.substring(0,rtn.length() - 1);
	    	}
			return rtn;
	    }
}
