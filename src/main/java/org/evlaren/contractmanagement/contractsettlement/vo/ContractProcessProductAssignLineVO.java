package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * Assigns a cost product-structure line to a progress subject line. Both interfaces are served by
 * aliasing onto this class's own fields.
 */
public class ContractProcessProductAssignLineVO extends HdVoucherDetailVO implements IProductSubject, IAssignProduct {
    /**
     * 成本产品结构行
     */
    public static final String PRODUCT = "product";

    /**
     * Cost product-structure line. getCostProduct and getProductStruct both return it.
     */
    private ProductStructLineVO product;

    /**
     * 面积
     */
    public static final String AREA = "area";

    private java.math.BigDecimal area;

    /**
     * 预算金额
     */
    public static final String MONEY = "money";

    /**
     * Budget amount. getAmount and getAssignMoney return it, and setAssignMoney writes it.
     */
    private java.math.BigDecimal money;
    /**
     * 预算单价
     */
    public static final String PRICE = "price";

    /**
     * Budget unit price. The interface getUnitPrice and setUnitPrice read and write this field.
     */
    private java.math.BigDecimal price;

    /**
     * 预算数量
     */
    public static final String NUMBER = "number";

    private java.math.BigDecimal number;

    /**
     * 累计结算金额
     */
    public static final String SUMSETTLEMONEY = "sumSettleMoney";

    private java.math.BigDecimal sumSettleMoney;


    /**
     * 累计结算数量
     */
    public static final String SUMSETTLECOUNT = "sumSettleCount";

    private java.math.BigDecimal sumSettleCount;

    /**
     * 平均单价
     */
    public static final String AVERAGEPRICE = "averagePrice";

    private java.math.BigDecimal averagePrice;
    /**
     * 备注
     */
    public static final String REMARK = "remark";

    private String remark;

    /**
     * Unlike the final-accounts lines, the parent here is a progress subject line, not a voucher.
     */
    private ContractProgressSubjectLineVO parent;

    /**
     * @return the product
     */
    public ProductStructLineVO getProduct() {
        return product;
    }

    /**
     * @param product the product to set
     */
    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }

    /**
     * @return the area
     */
    public java.math.BigDecimal getArea() {
        return area;
    }

    /**
     * @param area the area to set
     */
    public void setArea(java.math.BigDecimal area) {
        this.area = area;
    }

    /**
     * @return the money
     */
    public java.math.BigDecimal getMoney() {
        return money;
    }

    /**
     * @param money the money to set
     */
    public void setMoney(java.math.BigDecimal money) {
        this.money = money;
    }

    /**
     * @return the price
     */
    public java.math.BigDecimal getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    /**
     * @return the number
     */
    public java.math.BigDecimal getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(java.math.BigDecimal number) {
        this.number = number;
    }


    /**
     * @return the sumSettleMoney
     */
    public java.math.BigDecimal getSumSettleMoney() {
        return sumSettleMoney;
    }

    /**
     * @param sumSettleMoney the sumSettleMoney to set
     */
    public void setSumSettleMoney(java.math.BigDecimal sumSettleMoney) {
        this.sumSettleMoney = sumSettleMoney;
    }

    /**
     * @return the sumSettleCount
     */
    public java.math.BigDecimal getSumSettleCount() {
        return sumSettleCount;
    }

    /**
     * @param sumSettleCount the sumSettleCount to set
     */
    public void setSumSettleCount(java.math.BigDecimal sumSettleCount) {
        this.sumSettleCount = sumSettleCount;
    }

    /**
     * @return the averagePrice
     */
    public java.math.BigDecimal getAveragePrice() {
        return averagePrice;
    }

    /**
     * @param averagePrice the averagePrice to set
     */
    public void setAveragePrice(java.math.BigDecimal averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the parent
     */
    public ContractProgressSubjectLineVO getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ContractProgressSubjectLineVO parent) {
        this.parent = parent;
    }

    /**
     * @return 预算金额
     * @description 金额
     */
    public java.math.BigDecimal getAmount() {
        return this.getMoney();
    }

    /**
     * @return 成本产品结构
     * @description 成本产品结构
     */
    public ProductStructLineVO getCostProduct() {
        return this.getProduct();
    }

    /**
     * @return the company
     */
    @Override
    public CompanyVO getCompany() {
        return super.getCompany();
    }

    /**
     * @param company the company to set
     */
    @Override
    public void setCompany(CompanyVO company) {
        super.setCompany(company);
        // Keeps companyOid in step with the company object. Clearing the company also clears the
        // id.
        this.setCompanyOid(company == null ? null : company.getOid());
    }

    public String getCompanyOid() {
        // Can hold an id even when no company object is loaded, for example after setCompanyOid
        // alone.
        return companyOid;
    }

    /**
     * 公司id
     */
    private String companyOid;

    public void setCompanyOid(String companyOid) {
        this.companyOid = companyOid;
    }

    /**
     * @return the creator
     */
    @Override
    public UserVO getCreator() {
        // When no creator object is loaded, returns a fresh UserVO that carries only the stored
        // creator id. Callers get an object, not null, but only its oid is filled.
        if (super.getCreator() == null) {
            UserVO userVO = new UserVO();
            userVO.setOid(this.getCreatorOid());
            return userVO;
        }
        return super.getCreator();
    }

    /**
     * @param creator the creator to set
     */
    @Override
    public void setCreator(UserVO creator) {
        super.setCreator(creator);
        // Keeps creatorOid in step with the creator, so the getCreator fallback can rebuild a
        // user. A null creator clears the id.
        this.setCreatorOid(creator == null ? null : creator.getOid());
    }

    public String getCreatorOid() {
        return creatorOid;
    }

    public void setCreatorOid(String creatorOid) {
        this.creatorOid = creatorOid;
    }


    /**
     * 制单人id
     */
    private String creatorOid;

    //实现IAssignProduct的接口-----------------
    @Override
    public ProductStructLineVO getProductStruct() {
        // IAssignProduct names for the same product field. Setting either name changes both views.
        return this.getProduct();
    }

    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        this.setProduct(productStructLine);
    }

    @Override
    public java.math.BigDecimal getAssignMoney() {
        // Assign money is the budget amount itself, not a separate value.
        return this.getMoney();
    }

    @Override
    public void setAssignMoney(java.math.BigDecimal money) {
        this.setMoney(money);
    }

    @Override
    public java.math.BigDecimal getUnitPrice() {
        // Maps the interface's unit price onto the budget price field.
        return this.getPrice();
    }

    public void setUnitPrice(java.math.BigDecimal unitPrice) {
        this.setPrice(unitPrice);
    }

    /**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    /**
     * Amount excluding tax. It is stored as given and not computed from money and inputTax here.
     */
    private java.math.BigDecimal noTaxAmount;

    /**
     * 进项税
     */
    public static final String INPUTTAX = "inputTax";
    /**
     * Input tax, stored independently of noTaxAmount and money.
     */
    private java.math.BigDecimal inputTax;

    /**
     * @return the noTaxAmount
     */
    @Override
    public java.math.BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    /**
     * @param noTaxAmount the noTaxAmount to set
     */
    @Override
    public void setNoTaxAmount(java.math.BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    /**
     * @return the inputTax
     */
    @Override
    public java.math.BigDecimal getInputTax() {
        return inputTax;
    }

    /**
     * @param inputTax the inputTax to set
     */
    @Override
    public void setInputTax(java.math.BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

}
