/*
 * Product line in a contract settlement, under a ContractSettlementVVO and built on
 * HdVoucherDetailVO. It records the product, code, name, brand, supplier, grade, unit, quantity
 * and prices, plus settlement totals split into tax-exclusive and input-tax parts. Every value is
 * stored as given. The only derived read is getFactPrice, which falls back to the unit price. Each
 * string constant names the field beside it for property-name access. As in the sibling lines, the
 * company and creator objects sit in the superclass, and their oids are kept here as strings.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
*  描述 合同结算产品行表
*/
public class ContractSettlementProductLineVO extends HdVoucherDetailVO {

     /*供货级别*/
     public static final String SUPPLYGRADE = "supplyGrade";
     private SupplyGradeVO supplyGrade;

     public SupplyGradeVO getSupplyGrade() { return supplyGrade; }

     public void setSupplyGrade(SupplyGradeVO supplyGrade) { this.supplyGrade = supplyGrade; } 

     /*编码*/
     public static final String CODE = "code";
     /**
      * code has the same type as product, SupplyVO, but is a separate field. Setting one does not
      * set the other.
      */
     private SupplyVO code;

     public SupplyVO getCode() { return code; }

     public void setCode(SupplyVO code) { this.code = code; } 

     /*名称*/
     public static final String SUPPLYNAME = "supplyName";
     private String supplyName;

     public String getSupplyName() { return supplyName; }

     public void setSupplyName(String supplyName) { this.supplyName = supplyName; } 

     /*品牌*/
     public static final String BRAND = "brand";
     private BrandVO brand;

     public BrandVO getBrand() { return brand; }

     public void setBrand(BrandVO brand) { this.brand = brand; } 

     /*供应商*/
     public static final String SUPPLIER = "supplier";
     private ProviderDirectoryVO supplier;

     public ProviderDirectoryVO getSupplier() { return supplier; }

     public void setSupplier(ProviderDirectoryVO supplier) { this.supplier = supplier; } 

     /*备注*/
     public static final String REMARK = "remark";
     private String remark;

     public String getRemark() { return remark; }

     public void setRemark(String remark) { this.remark = remark; } 

     /*规格型号*/
     public static final String SPECIFICATION = "specification";
     private String specification;

     public String getSpecification() { return specification; }

     public void setSpecification(String specification) { this.specification = specification; } 

     /*契约*/
     public static final String CONTRACT = "contract";
     /**
      * Primitive boolean, so it reads false until set. The same holds for specifyBrand and
      * checkPrice.
      */
     private boolean contract;

     public boolean isContract() { return contract; }

     public void setContract(boolean contract) { this.contract = contract; } 

    /*产品*/  
     public static final String PRODUCT = "product";
     private SupplyVO product; 

     public SupplyVO getProduct() { return product; } 

     public void setProduct(SupplyVO product) { this.product = product; } 

     /*数量*/
     public static final String COUNT = "count";
     /**
      * count, unitPrice and totalPrice are independent fields. totalPrice is not computed from the
      * other two, so callers keep them consistent.
      */
     private BigDecimal count;

     public BigDecimal getCount() { return count; }

     public void setCount(BigDecimal count) { this.count = count; } 

     /*产品类别*/
     public static final String PRODUCTCLASS = "productClass";
     private String productClass;

     public String getProductClass() { return productClass; }

     public void setProductClass(String productClass) { this.productClass = productClass; } 

     /*单位*/
     public static final String UNIT = "unit";
     private MeasureUnitVO unit;

     public MeasureUnitVO getUnit() { return unit; }

     public void setUnit(MeasureUnitVO unit) { this.unit = unit; } 

     /*单价*/
     public static final String UNITPRICE = "unitPrice";
     private BigDecimal unitPrice;

     public BigDecimal getUnitPrice() { return unitPrice; }

     public void setUnitPrice(BigDecimal unitPrice) { this.unitPrice = unitPrice; } 

     
     public static final String SETTLEMENTMONEY = "settlementMoney";
     private BigDecimal settlementMoney;

     /**
      * Reads settleInputAmount, which is declared further down. Java allows that forward reference
      * inside a method body.
      */
     public BigDecimal getSettleInputAmount() { return settleInputAmount; }

     public void setSettleInputAmount(BigDecimal settleInputAmount) { this.settleInputAmount = settleInputAmount; } 

     
     /**
      * settlementMoney, settleNoTaxAmount and settleInputAmount are each set on their own. This
      * class never sums them or derives one from the others.
      */
     public BigDecimal getSettlementMoney() { return settlementMoney; }

     public void setSettlementMoney(BigDecimal settlementMoney) { this.settlementMoney = settlementMoney; } 

     
     public static final String SETTLENOTAXAMOUNT = "settleNoTaxAmount";
     private BigDecimal settleNoTaxAmount;
     
     
     public static final String SETTLEINPUTAMOUNT = "settleInputAmount";
     private BigDecimal settleInputAmount;
     

     public BigDecimal getSettleNoTaxAmount() { return settleNoTaxAmount; }

     public void setSettleNoTaxAmount(BigDecimal settleNoTaxAmount) { this.settleNoTaxAmount = settleNoTaxAmount; } 

     
     /*合计*/
     public static final String TOTALPRICE = "totalPrice";
     private BigDecimal totalPrice;

     public BigDecimal getTotalPrice() { return totalPrice; }

     public void setTotalPrice(BigDecimal totalPrice) { this.totalPrice = totalPrice; } 

     /*成交价*/
     public static final String FACTPRICE = "factPrice";
     private BigDecimal factPrice;

     /**
      * Falls back to the unit price when no fact price is set. For example, with factPrice null
      * and unitPrice 12.50 it returns 12.50. After setFactPrice(11.00) it returns 11.00 whatever
      * unitPrice is. If both are null, the result is null. Any code reading the property through
      * this getter therefore sees the unit price until a fact price is stored.
      */
     public BigDecimal getFactPrice() { return factPrice == null ? this.getUnitPrice() : factPrice; }

     public void setFactPrice(BigDecimal factPrice) { this.factPrice = factPrice; } 

    /*所属头*/  
     private ContractSettlementVVO  parent; 

     public  ContractSettlementVVO getParent() { return parent; }

     public void setParent(ContractSettlementVVO parent) { this.parent = parent; } 

     /*指定品牌*/
     public static final String SPECIFYBRAND = "specifyBrand";
     private boolean specifyBrand;

     public boolean isSpecifyBrand() { return specifyBrand; }

     public void setSpecifyBrand(boolean specifyBrand) { this.specifyBrand = specifyBrand; } 

     /*核定价格*/
     public static final String CHECKPRICE = "checkPrice";
     private boolean checkPrice;

     public boolean isCheckPrice() { return checkPrice; }

     public void setCheckPrice(boolean checkPrice) { this.checkPrice = checkPrice; } 

    /*所在公司*/  
     private String   companyOid; 

     public CompanyVO getCompany() {
		
		return super.getCompany();
	}
	
	/**
	 * Keeps companyOid in step with the company passed in. A null company sets it to null.
	 * setCompanyOid alone does not change the company object.
	 */
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		setCompanyOid(null == company ? null :company.getOid());
	}
	
	public String getCompanyOid() { return companyOid; }

     public void setCompanyOid(String companyOid) { this.companyOid = companyOid; } 

    /*创建人*/  
     private String   creatorOid; 

     /**
      * Returns a freshly built UserVO holding only creatorOid when the superclass has no creator,
      * so the result is never null. That object is not saved back, so setting values on it has no
      * lasting effect.
      */
     public UserVO getCreator() {
		
		if(super.getCreator()==null){
			UserVO user = new UserVO();
			user.setOid(getCreatorOid());			
			return user;
		}
		return super.getCreator();
	}
	
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		setCreatorOid(null == creator ? null :creator.getOid());
	}
	
	public String getCreatorOid() { return creatorOid; }

     public void setCreatorOid(String creatorOid) { this.creatorOid = creatorOid; } 


}
