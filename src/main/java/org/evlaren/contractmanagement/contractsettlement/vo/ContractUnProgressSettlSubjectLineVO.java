/*
 * Holds one cost-subject line of a contract unfinished-settlement voucher: the company or project
 * subject it charges, its quantity, unit price, allocated and unallocated amounts, and the product
 * lines it allocates to. The line sits between a ContractUnProgressSettlementVO header, set
 * through setParent, and a child collection of IAssignProduct lines kept in the inherited line map
 * under the key "contractUnProgressSettlementPALine". Most IAssignSubject methods are aliases onto
 * these fields, so allocation code and a form bound to the property names read and write the same
 * values. Tax and plan amounts are not stored here, and their getters return null.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/** 
 * 合同未完成结算预拨/转支单_成本科目行VO
 **/
public class ContractUnProgressSettlSubjectLineVO extends HdVoucherDetailVO implements IAssignSubject {

	/**
	 * 公司科目属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String COMPANYSUBJECT = "companySubject"; 
		
	/**
	 * Read and written through the IAssignSubject overrides below, so allocation code and anything
	 * bound by the COMPANYSUBJECT name work on the same object.
	 */
	private CmpAndProAccountLineVO companySubject;
		
	/**
	 * 项目科目属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String PROJECTSUBJECT = "projectSubject"; 
		
	private ProjectAccountLineVO  projectSubject;
    /**公司科目编码*/
	private String subjectCode;
    /**公司科目名称*/
	private String subjectName;
	/**
	 * 计量单位属性
	 */		
	public static final String MEASUREUNIT = "measureUnit"; 
		
	private MeasureUnitVO measureUnit;
		
	/**
	 * 单价属性
	 */		
	public static final String PRICE = "price"; 
		
	private java.math.BigDecimal price;
		
	/**
	 * 工程量属性
	 */		
	public static final String NUMBER = "number"; 
		
	private java.math.BigDecimal number;
		
	/**
	 * 分摊金额属性
	 */		
	public static final String MONEY = "money"; 
	private java.math.BigDecimal money;

	/**
	 * 未分摊金额属性
	 */
	public static final String UNASSIANMONEY = "unAssianMoney";
		
	/**
	 * Stored separately from money: no method here computes it from money or from the product
	 * lines, so whoever changes the allocation must also set this value. getUnAssignMoney and
	 * setUnAssignMoney reach this same field.
	 */
	private java.math.BigDecimal unAssianMoney;
    
    /**
     * 分摊方式属性
     */		
    public static final String ASSIGNTYPE = "assignType"; 
        
    /**
     * Starts at -1 rather than 0, so a line whose type was never set can be told apart from one
     * set to 0. Being a primitive short, it is never null.
     */
    private short assignType = -1;
    
	/**
	 * 备注属性
	 */		
	public static final String REMARK = "remark"; 
		
	private String remark;
		
	
	/**
	 * 父亲VO属性
	 **/
	private ContractUnProgressSettlementVO parent;

    /**
     *  项目概算属性
     **/
    public static final String COSTPROJECT = "costproject";
    /**
     * Cost project and contractPLanoid are stored per line and exposed through IAssignSubject
     * overrides. Nothing here copies them from the parent header.
     */
    private ProjectVO costproject;
    /**
     *  合同签订 属性
     **/
    public static final String CONTRACTPLANOID = "contractPLanoid";
    private String contractPLanoid;

    /**
     * costAmount and costSurplus have plain accessors and no property-name constants. Nothing in
     * this class computes them.
     */
    private BigDecimal costAmount;
    private BigDecimal costSurplus;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
	 * Returns 公司科目 .
	 * @return CmpAndProAccountLineVO
	 */
	@Override
	public CmpAndProAccountLineVO getCompanySubject(){
		return this.companySubject;
	}
		
	/**
	 * Sets 公司科目 .
	 * @param  companySubject CmpAndProAccountLineVO
	 */
	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject){
		this.companySubject=companySubject;
	}
		
	/**
	 * Returns 项目科目 .
	 * @return ProjectAccountLineVO
	 */
	@Override
	public ProjectAccountLineVO getProjectSubject(){
		return this.projectSubject;
	}
		
	/**
	 * Sets 项目科目 .
	 * @param  projectSubject ProjectAccountLineVO
	 */
	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject){
		this.projectSubject=projectSubject;
	}
		
	/**
	 * Returns 计量单位 .
	 * @return MeasureUnitVO
	 */
	public MeasureUnitVO getMeasureUnit(){
		return this.measureUnit;
	}
		
	/**
	 * Sets 计量单位 .
	 * @param  measureUnit MeasureUnitVO
	 */
	public void setMeasureUnit(MeasureUnitVO measureUnit){
		this.measureUnit=measureUnit;
	}
		
	/**
	 * Returns 单价 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getPrice(){
		return this.price;
	}
		
	/**
	 * Sets 单价 .
	 * @param  price java.math.BigDecimal
	 */
	public void setPrice(BigDecimal price){
		this.price=price;
	}
		
	/**
	 * Returns 工程量 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getNumber(){
		return this.number;
	}
		
	/**
	 * Sets 工程量 .
	 * @param  number java.math.BigDecimal
	 */
	public void setNumber(BigDecimal number){
		this.number=number;
	}
		
	/**
	 * Returns 分摊金额 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getMoney(){
		return this.money;
	}
		
	/**
	 * Sets 分摊金额 .
	 * @param  money java.math.BigDecimal
	 */
	public void setMoney(BigDecimal money){
		this.money=money;
	}

	/**
	 * Returns 未分摊金额 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getUnAssianMoney(){
		return this.unAssianMoney;
	}

	/**
	 * Sets 未分摊金额 .
	 * @param  unAssianMoney java.math.BigDecimal
	 */
	public void setUnAssianMoney(BigDecimal unAssianMoney){
		this.unAssianMoney=unAssianMoney;
	}

    /**
     * Returns 分摊方式 .
     * @return short
     */
    @Override
    public short getAssignType(){
        return this.assignType;
    }
        
    /**
     * Sets 分摊方式 .
     * @param assignType short
     */
    @Override
    public void setAssignType(short assignType){
        this.assignType=assignType;
    }
        
	/**
	 * Returns 备注 .
	 * @return String
	 */
	public String getRemark(){
		return this.remark;
	}
		
	/**
	 * Sets 备注 .
	 * @param  remark String
	 */
	public void setRemark(String remark){
		this.remark=remark;
	}

        	
	/**
	 * Returns 合同未完成结算预拨/转支单_预拨/转支单_料品行 .
	 * @return Collection
	 */
	public Collection getContractUnProgressSettlementPALine(){
		// Reads the child product lines from the line map inherited from HdVoucherDetailVO. The
		// setter and addAssignProductLine use the same key string, and all three must keep it
		// identical to address one entry.
		return super.getLine("contractUnProgressSettlementPALine");
	}
	
	/**
	 * Sets 合同未完成结算预拨/转支单_预拨/转支单_料品行 .
	 * @param  contractUnProgressSettlementPALine Collection
	 */
	public void setContractUnProgressSettlementPALine(Collection contractUnProgressSettlementPALine){
		setLine("contractUnProgressSettlementPALine", contractUnProgressSettlementPALine);
	}

	
	

	/**
	 * Returns 合同未完成结算预拨/转支单_预拨/转支单_表头 .
	 * @return ContractUnProgressSettlementVO
	 */
	public ContractUnProgressSettlementVO getParent(){
		return this.parent;
	}
		
	/**
	 * Sets 合同未完成结算预拨/转支单_预拨/转支单_表头 .
	 * @param  parent ContractUnProgressSettlementVO
	 */
	public void setParent(ContractUnProgressSettlementVO parent){
		this.parent=parent;
	}

    /**
     * The IAssignSubject allocated amount is the money field itself. For example,
     * setAssignMoney(new BigDecimal("500")) makes getMoney() return 500, and the reverse also
     * holds.
     */
    @Override
    public BigDecimal getAssignMoney() {
        return getMoney();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        setMoney(money);
    }
    
    /**
     * Returns the same keyed collection as getContractUnProgressSettlementPALine.
     * setAssignProductLines hands a whole collection to setLine, while addAssignProductLine hands
     * one line to addLine, both under that key.
     */
    @Override
    public Collection getAssignProductLines() {
        return getContractUnProgressSettlementPALine();
    }

    @Override
    public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
        setContractUnProgressSettlementPALine(assignProducts);
    }

    public void addAssignProductLine(IAssignProduct assignProduct) {
        addLine("contractUnProgressSettlementPALine", assignProduct);
    }
    
    /**
     * Unit price is an alias of the price field, so input bound to PRICE and code calling
     * getUnitPrice see one value.
     */
    public BigDecimal getUnitPrice() {
        return getPrice();
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        setPrice(unitPrice);
    }
	
    /**
     * Alias with a different spelling onto the unAssianMoney field; either pair of accessors may
     * be used.
     */
    public BigDecimal getUnAssignMoney() {
        return getUnAssianMoney();
    }

    public void setUnAssignMoney(BigDecimal unAssignMoney) {
        setUnAssianMoney(unAssignMoney);
    }

    /**
     * Plan, tax, income-rate and net amounts are not kept on this line. Each getter from here
     * through getInputTax returns null, and each setter discards its argument, so callers must
     * handle null rather than zero.
     */
    @Override
    public BigDecimal getPlanAmount() {
        return null;
    }

    @Override
    public void setPlanAmount(BigDecimal planAmount) {
    }

    @Override
    public BigDecimal getUnPlanAmount() {
        return null;
    }

    public void setUnPlanAmount(BigDecimal unPlanAmount) {
    }

    @Override
    public BigDecimal getPlanSurplus() {
        return null;
    }

    public void setPlanSurplus(BigDecimal planSurplus) {
    }

    @Override
    public TaxsVO getTaxs() {
        return null;
    }

    @Override
    public void setTaxs(TaxsVO taxs) {
    }

    @Override
    public BigDecimal getIncomeRates() {
        return null;
    }

    @Override
    public void setIncomeRates(BigDecimal incomeRates) {
    }

    public BigDecimal getNoTaxAmount() {
        return null;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
    }

    public BigDecimal getInputTax() {
        return null;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
    }

    @Override
    public ProjectVO getCostproject() {
        return costproject;
    }

    @Override
    public void setCostproject(ProjectVO costproject) {
        this.costproject = costproject;
    }

    @Override
    public String getContractPLanoid() {
        return contractPLanoid;
    }

    @Override
    public void setContractPLanoid(String contractPLanoid) {
        this.contractPLanoid = contractPLanoid;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public BigDecimal getCostSurplus() {
        return costSurplus;
    }

    public void setCostSurplus(BigDecimal costSurplus) {
        this.costSurplus = costSurplus;
    }
}
