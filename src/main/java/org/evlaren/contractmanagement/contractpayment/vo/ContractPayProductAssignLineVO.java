/*
 * Holds one product allocation row under a payment plan V subject line: the product structure
 * line, the allocated amount, a reference area, the no-tax amount, input tax and a remark. It
 * implements IAssignProduct by mapping the interface's assign money and product struct onto the
 * money and product fields, so shared allocation code can treat it like other allocatable rows.
 * Unit price and number have no backing fields here. The company and creator setters also record
 * the oids of their objects in separate fields.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 联合费用分摊明细行
 */
public class ContractPayProductAssignLineVO extends HdVoucherDetailVO implements IAssignProduct
{
	/**
	 * 不含税金额
	 */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;

    /**
     * 进项税
     */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;
	
	
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;

    public static final String MONEY = "money";
	/**
	 * 产品分摊金额
	 */
	private BigDecimal money;

	public static final String AREA = "area";
	/**
	 * 参考面积
	 */
	private BigDecimal area;
	
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * Back-reference to the owning ContractPaymentPlanVSubjectLineVO; it has no name constant.
	 */
	private ContractPaymentPlanVSubjectLineVO parent;

    public ProductStructLineVO getProduct() {
        return product;
    }

    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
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

	public ContractPaymentPlanVSubjectLineVO getParent() {
		return parent;
	}

	public void setParent(ContractPaymentPlanVSubjectLineVO parent) {
		this.parent = parent;
	}

    /**
     * 冗余公司oid
     */
    @Override
    public CompanyVO getCompany()
    {
        return super.getCompany();
    }

    /**
     * 冗余公司oid
     */
    @Override
    public void setCompany(CompanyVO company)
    {
        super.setCompany(company);
        // Copies the oid beside the object, so setting a null company also clears the stored
        // companyOid.
        this.setCompanyOid(company == null ? null : company.getOid());
    }
    /**
     * 冗余公司oid
     */
    private String companyOid;
    /**
     * 冗余公司oid
     */
    public String getCompanyOid()
    {
        return companyOid;
    }
    /**
     * 冗余公司oid
     */
    public void setCompanyOid(String companyOid)
    {
        this.companyOid = companyOid;
    }
    /**
     * 冗余创建人oid
     */
    @Override
    public UserVO getCreator()
    {
        // When the base class holds no creator object, this builds a fresh UserVO carrying only
        // creatorOid, so it never returns null. Example: with creatorOid "u1", a caller gets a new
        // user whose oid is "u1" and whose other fields are unset. The placeholder is not stored.
        if(super.getCreator()==null){
            UserVO u =new UserVO();
            u.setOid(this.getCreatorOid());
            return u;
        }else{
            return super.getCreator();
        }
    }
    /**
     * 冗余创建人oid
     */
    @Override
    public void setCreator(UserVO creator)
    {
        super.setCreator(creator);
        // Keeps creatorOid in step with the creator, so getCreator can rebuild a placeholder with
        // the same oid when the object is later absent.
        this.setCreatorOid(creator == null ? null : creator.getOid());
    }
    /**
     * 冗余创建人oid
     */
    private String creatorOid;
    /**
     * 冗余创建人oid
     */
    public String getCreatorOid()
    {
        return creatorOid;
    }
    /**
     * 冗余创建人oid
     */
    public void setCreatorOid(String creatorOid)
    {
        this.creatorOid = creatorOid;
    }

    /**
     * 为了共用代码
     * @param money
     */
    @Override
    public void setAssignMoney(BigDecimal money) {
        // Writes straight through to money, so getMoney and getAssignMoney always agree.
        this.setMoney(money);
    }

    /**
     * 为了共用代码
     */
    @Override
    public BigDecimal getAssignMoney() {
        return this.getMoney();
    }

    /**
     * 为了共用代码
     */
    @Override
    public ProductStructLineVO getProductStruct() {
        return this.getProduct();
    }

    /**
     * 为了共用代码
     * @param productStructLine
     */
    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        this.setProduct(productStructLine);
    }

    /**
     * 为了共用代码
     */
    @Override
    public BigDecimal getUnitPrice() {
        // No unit price is kept: callers using the interface always get null here, and
        // setUnitPrice discards its argument.
        return null;
    }

    /**
     * 为了共用代码
     * @param unitPrice
     */
    public void setUnitPrice(BigDecimal unitPrice) {
    }

    /**
     * 为了共用代码
     */
    @Override
    public BigDecimal getNumber() {
        // Likewise no quantity is kept: this always returns null, and setNumber discards its
        // argument.
        return null;
    }

    public void setNumber(BigDecimal number) {
    }

    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }
    
    public BigDecimal getInputTax() {
        return inputTax;
    }

    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }
}
