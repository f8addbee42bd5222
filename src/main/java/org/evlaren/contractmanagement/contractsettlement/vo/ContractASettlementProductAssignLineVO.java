/*
 * Detail line that assigns settlement money to one product-structure line under a
 * ContractAlterationSettlementSubjectLineVO. It implements IProductSubject and IAssignProduct by
 * mapping their accessors onto its own fields: amount and assign money onto money, unit price onto
 * unit, number onto sum, and cost product and product struct onto product. Company and creator
 * setters keep a separate oid field in step with the object. Pre-change quantity, price and money
 * sit in their own fields beside the current ones.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 合同结算分配设置
 * 
 */
public class ContractASettlementProductAssignLineVO extends HdVoucherDetailVO
		implements IProductSubject, IAssignProduct {
	/**
	 * Each constant holds the property name of the field declared beneath it.
	 */
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;// 产品结构
	public static final String AREA = "area";
	private BigDecimal area;
	public static final String REMARK = "remark";
	private String remark;
	public static final String UNIT = "unit";
	/**
	 * Despite its name, this field is the unit price; getUnitPrice and setUnitPrice read and write
	 * it.
	 */
	private BigDecimal unit;
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount; // 不计税价
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax; // 进项税
	public static final String MONEY = "money";
	/**
	 * Backs getMoney, getAmount and getAssignMoney, so a write through setMoney or setAssignMoney
	 * changes what all three return.
	 */
	private BigDecimal money;
	public static final String SUM = "sum";
	/**
	 * Holds the quantity rather than a total; getNumber and setNumber map onto it.
	 */
	private BigDecimal sum;
	public static final String OLDNUMBER="oldNumber";
	/**
	 * This field, oldUnitPrice and oldAssignMoney hold the values before the change, and nothing
	 * in this class derives them from the current fields.
	 */
	private BigDecimal oldNumber;
	public static final String OLDUNITPRICE="oldUnitPrice";
	private BigDecimal oldUnitPrice;	
	public static final String OLDASSIGNMONEY="oldAssignMoney";
	private BigDecimal oldAssignMoney;
	/**
	 * Owning subject line; setParent stores only this reference and adds nothing to the parent.
	 */
	private ContractAlterationSettlementSubjectLineVO parent;

	public ProductStructLineVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	public BigDecimal getArea() {
		return area;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getUnit() {
		return unit;
	}

	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getSum() {
		return sum;
	}

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	public ContractAlterationSettlementSubjectLineVO getParent() {
		return parent;
	}

	public void setParent(ContractAlterationSettlementSubjectLineVO parent) {
		this.parent = parent;
	}

	/**
	 * 金额
	 * 
	 * @return
	 */
	public BigDecimal getAmount() {
		return this.getMoney();
	}

	/**
	 * 产品结构
	 * 
	 * @return
	 */
	public ProductStructLineVO getCostProduct() {
		return this.getProduct();
	}

	public CompanyVO getCompany() {
		return super.getCompany();
	}

	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		// Keeps companyOid equal to the company's oid; passing null clears it to null instead of
		// throwing.
		this.setCompanyOid(company == null ? null : company.getOid());
	}

	/**
	 * Stays in step with the company object only when the company is set through setCompany;
	 * setCompanyOid alone leaves the object unchanged.
	 */
	private String companyOid;

	public String getCompanyOid() {
		return companyOid;
	}

	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}

	public UserVO getCreator() {
		// With no creator object held, this builds a new UserVO carrying only creatorOid on each
		// call. For example, with creatorOid "u1", two calls return two different objects, and
		// edits to either one are not stored here.
		if (super.getCreator() == null) {
			UserVO userVO = new UserVO();
			userVO.setOid(this.getCreatorOid());
			return userVO;
		}
		return super.getCreator();
	}

	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		// Same syncing as setCompany; a null creator sets creatorOid to null.
		this.setCreatorOid(creator == null ? null : creator.getOid());
	}

	private String creatorOid;

	public String getCreatorOid() {
		return creatorOid;
	}

	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}

	@Override
	public ProductStructLineVO getProductStruct() {
		// The IAssignProduct view of product, so a product set through either accessor pair shows
		// up in both.
		return this.getProduct();
	}

	@Override
	public void setProductStruct(ProductStructLineVO productStructLine) {
		this.setProduct(productStructLine);
	}
	/**
	 * 分享金额
	 */
	public BigDecimal getAssignMoney() {
		return this.getMoney();
	}
	/**
	 * 分享金额
	 */
	public void setAssignMoney(BigDecimal money){
		this.setMoney(money);
	}

	/**
	 * 单价
	 */
	public BigDecimal getUnitPrice(){
		return this.getUnit();
	}
	/**
	 * 单价
	 */
	public void setUnitPrice(BigDecimal unitPrice){
		this.setUnit(unitPrice);
	}
	/**
	 * 数量
	 */
	public BigDecimal getNumber(){
		return this.getSum();
	}
	/**
	 * 数量
	 */
	public void setNumber(BigDecimal number){
		this.setSum(number);
	}

	/**
	 * 变更前数量
	 */
	public BigDecimal getOldNumber() {
		return oldNumber;
	}

	public void setOldNumber(BigDecimal oldNumber) {
		this.oldNumber = oldNumber;
	}

	/**
	 * 变更前单价
	 */
	public BigDecimal getOldUnitPrice() {
		return oldUnitPrice;
	}

	public void setOldUnitPrice(BigDecimal oldUnitPrice) {
		this.oldUnitPrice = oldUnitPrice;
	}

	/**
	 * 变更前金额
	 */
	public BigDecimal getOldAssignMoney() {
		return oldAssignMoney;
	}

	public void setOldAssignMoney(BigDecimal oldAssignMoney) {
		this.oldAssignMoney = oldAssignMoney;
	}
	@Override
	public BigDecimal getNoTaxAmount() {
		// Plain storage of the no-tax price and, below, the input tax; neither is computed from
		// money here.
		return this.noTaxAmount;
	}

	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	@Override
	public BigDecimal getInputTax() {
		return this.inputTax;
	}

	@Override
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
}
