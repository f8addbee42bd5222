/*
 * A detail line that ties a product structure line to a cost, tax, workload count and area, under
 * a CostMeasureLineVO parent from which it borrows its account subject. As an IProductSubject it
 * exposes the product as the cost product and the cost as both the amount and the no-tax amount.
 * The company and creator setters also copy the object's oid into plain string fields. When the
 * base class holds no creator, getCreator rebuilds a user carrying only that saved oid.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class CostSubjectProductLineVO extends HdVoucherDetailVO implements IProductSubject {

    /**
     * 产品
     */
    public static final String PRODUCT = "product";

    private ProductStructLineVO product;

    /**
     * 金额
     */
    public static final String COST = "cost";

    private BigDecimal cost;

    public static final String COSTTAX = "costTax";

    private BigDecimal costTax;

    /**
     * 工作量
     */
    public static final String COUNT = "count";

    private BigDecimal count;
    
    /**
     * 建筑面积
     */
    public static final String SORTAREA = "sortArea";
    
	private BigDecimal sortArea;

    private CostMeasureLineVO parent;

    /**
     * getCostTax, getSortArea and getCost turn a null field into BigDecimal.ZERO. getCount does
     * not, so it can return null.
     */
    public BigDecimal getCostTax() {
        return costTax == null ? BigDecimal.ZERO : costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    public BigDecimal getSortArea() {
		return sortArea == null ? BigDecimal.ZERO : sortArea;
	}


	public void setSortArea(BigDecimal sortArea) {
		this.sortArea = sortArea;
	}



	public ProductStructLineVO getProduct() {
        return product;
    }

    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }

    /**
     * Looks the subject up through the parent measure line on every call and gives null while no
     * parent is set.
     */
    public ProjectAccountLineVO getSubject() {
        return getParent() == null ? null : getParent().getSubject();
    }


    public BigDecimal getCost() {
        return cost == null ? BigDecimal.ZERO : cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(BigDecimal count) {
        this.count = count;
    }


    public CostMeasureLineVO getParent() {
        return parent;
    }

    public void setParent(CostMeasureLineVO parent) {
        this.parent = parent;
    }

    private String companyOid;

    @Override
    public CompanyVO getCompany() {
        return super.getCompany();
    }

    /**
     * Keeps companyOid in step with the company passed here, and clears it when null is passed.
     */
    @Override
    public void setCompany(CompanyVO company) {
        super.setCompany(company);
        setCompanyOid(company == null ? null : company.getOid());
    }


    public String getCompanyOid() {
        return companyOid;
    }

    public void setCompanyOid(String companyOid) {
        this.companyOid = companyOid;
    }

    private String creatorOid;

    /**
     * If the base class has no creator, a new UserVO carrying only creatorOid is built on each
     * call and not stored. The oid inside it may be null.
     */
    @Override
    public UserVO getCreator() {
        if (super.getCreator() == null) {
            UserVO userVO = new UserVO();
            userVO.setOid(getCreatorOid());
            return userVO;
        }
        return super.getCreator();
    }

    @Override
    public void setCreator(UserVO creator) {
        super.setCreator(creator);
        setCreatorOid(creator == null ? null : creator.getOid());
    }

    public String getCreatorOid() {
        return creatorOid;
    }

    public void setCreatorOid(String creatorOid) {
        this.creatorOid = creatorOid;
    }

    @Override
    public ProductStructLineVO getCostProduct() {
        return product;
    }

    /**
     * Unlike getCost, getAmount and getNoTaxAmount return the raw field, so they give null when no
     * cost has been set.
     */
    @Override
    public BigDecimal getAmount() {
        return cost;
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        return cost;
    }

    /**
     * Writes straight into cost, so getCost, getAmount and getNoTaxAmount all show the new value
     * afterwards.
     */
    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        cost = noTaxAmount;
    }
}
