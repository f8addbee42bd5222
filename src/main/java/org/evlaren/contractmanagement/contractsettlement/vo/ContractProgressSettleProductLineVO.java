/*
 * Holds one product line of a contract progress settlement: whether the item is a contract
 * product, the supply item, specification, unit, unit price, count, remark, total price, brand and
 * price-check flags, and a link back to the owning ContractProgressSettlementVO. Each string
 * constant carries the exact name of the property declared beside it. The company and creator
 * setters also copy the object's oid into a plain string field, so the line keeps an id even when
 * only that id is known, and getCreator falls back to a user built from that id.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class ContractProgressSettleProductLineVO extends HdVoucherDetailVO {

	public ContractProgressSettleProductLineVO() {
	}

	// 是否合同产品
	public static final String CONTRACT = "contract";
	private boolean contract;

	// 设备材料
	public static final String PRODUCT = "product";
	private SupplyVO product;

	// 规格型号
	public static final String SPECIFICATION = "specification";
	private String specification;

	// 计量单位
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;

	// 单价
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;

	// 数量
	public static final String COUNT = "count";
	private BigDecimal count;

	// 备注
	public static final String REMARK = "remark";
	private String remark;

	// 合计金额
	public static final String TOTALPRICE = "totalPrice";
	/**
	 * Stored as given: nothing in this class multiplies unitPrice by count, so a caller that
	 * changes either must set this too, for example unit price 12.50 and count 4 give 50.00.
	 */
	private BigDecimal totalPrice;

	// 是否指定品牌
	public static final String SPECIFYBRAND = "specifyBrand";
	private boolean specifyBrand;

	// 是否核价
	public static final String CHECKPRICE = "checkPrice";
	private boolean checkPrice;

	/**
	 * Back reference to the owning voucher; it has no property-name constant and is written only
	 * through setParent.
	 */
	private ContractProgressSettlementVO parent;

	public boolean isContract() {
		return contract;
	}

	public void setContract(boolean contract) {
		this.contract = contract;
	}

	public SupplyVO getProduct() {
		return product;
	}

	public void setProduct(SupplyVO product) {
		this.product = product;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getCount() {
		return count;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public ContractProgressSettlementVO getParent() {
		return parent;
	}

	public void setParent(ContractProgressSettlementVO parent) {
		this.parent = parent;
	}

	public boolean isSpecifyBrand() {
		return specifyBrand;
	}

	public void setSpecifyBrand(boolean specifyBrand) {
		this.specifyBrand = specifyBrand;
	}

	public boolean isCheckPrice() {
		return checkPrice;
	}

	public void setCheckPrice(boolean checkPrice) {
		this.checkPrice = checkPrice;
	}

	@Override
	public CompanyVO getCompany() {
		return super.getCompany();
	}

	/**
	 * 设置公司,同时设置公司Oid.
	 * 
	 * @param company
	 *            公司
	 */
	@Override
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		// The oid is copied after the base setter runs, and a null company clears companyOid;
		// calling setCompanyOid alone afterwards can leave the id and the object disagreeing.
		this.setCompanyOid(company == null ? null : company.getOid());
	}

	private String companyOid;

	public String getCompanyOid() {
		return companyOid;
	}

	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}

	private String creatorOid;

	/**
	 * 未设置创建人时,返回只带创建人Oid的用户.
	 */
	@Override
	public UserVO getCreator(){
		// With no creator object, a fresh UserVO holding only creatorOid is built on each call, so
		// edits to it are not kept, and the result is never null even when creatorOid is null.
		if (super.getCreator() == null) {
			UserVO temp = new UserVO();
			temp.setOid(this.getCreatorOid());
			return temp;
		} else
			return super.getCreator();
	}

	/**
	 * 设置创建人,同时设置创建人Oid.
	 * 
	 * @param creator
	 *            创建人
	 */
	@Override
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		// Keeps creatorOid in step with the object; a null creator clears the id, after which
		// getCreator returns a user with a null oid.
		this.setCreatorOid(creator == null ? null : creator.getOid());
	}

	public String getCreatorOid() {
		return creatorOid;
	}

	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}
}
