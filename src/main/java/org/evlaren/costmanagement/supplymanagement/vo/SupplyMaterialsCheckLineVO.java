/*
 * Holds one material check detail line. It records the material's supplier, type, code, name,
 * model and measure unit, along with the ordered, cumulative-checked and current-checked
 * quantities, plus a bill price. The amount for this check is derived from the bill price and the
 * current check quantity rather than simply read back. The line points to a SupplyDepositBillVO
 * through oddNumber and to its owning SupplyMaterialsCheckVO through parent.
 * SupplyDepositBillVO.getMaterialName reads the name property of these lines.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * <p>Title: BFPCostManagement</p>
 */
public class SupplyMaterialsCheckLineVO extends HdVoucherDetailVO {
	public SupplyMaterialsCheckLineVO() {

	}

	//通知单号
	public  static final String ODDNUMBER = "oddNumber";
	/**
	 * Holds the deposit bill object itself, not a number string.
	 */
	private SupplyDepositBillVO  oddNumber;
	//供料商  
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	//材料类别
	public static final String TYPE = "type";
	private SupplyTypeVO type;

	public static final String CODE = "code";

	private String code;//材料编码
	
	/**
	 * Property name that SupplyDepositBillVO.getMaterialName passes to CollectionUtils.toString.
	 */
	public static final String NAME = "name";
	private String name;//材料名称
	
	public static final String MODEL = "model";
	private String model; //规格型号
	
	/**
	 * Refers to a MeasureUnitVO, unlike the price-holding "unit" field of the allocation line.
	 */
	public static final String UNIT = "unit";
	private MeasureUnitVO unit; //计量单位
	
	public static final String ORDERNUMBER = "orderNumber"; //订货数量
	private BigDecimal orderNumber; 
	
	public static final String TOTALCHECKNUMBER = "totalCheckNumber";  //累计验证数量
	private BigDecimal totalCheckNumber; 
	
	public static final String CHECKNUMBER = "checkNumber";  //本次验证数量
	/**
	 * Starts at zero, so a new line derives a check price of billPrice times zero rather than
	 * falling back to the stored checkPrice.
	 */
	private BigDecimal checkNumber=BigDecimal.ZERO; 
	
	public static final String REMARK = "remark";  //备注
	private String remark;
	
	/**
	 * Owning check object; null until setParent is called. Both getParent and getParent_2 return
	 * it.
	 */
	private SupplyMaterialsCheckVO parent;
	
	public static final String SUPPLYINFO = "supplyInfo";  //供应信息
	private SupplyVO supplyInfo;

        public static final String UNSUBSCRIBENUM = "unsubscribeNum";
        /**
         * No default, so it stays null until set.
         */
        private BigDecimal unsubscribeNum;

        //数量是否不一致
        public static final String DIFFERENTNUMBER = "differentNumber";
        /**
         * Starts false and changes only through setDifferentNumber; nothing here compares the
         * quantities to set it.
         */
        private boolean differentNumber=false;

        //计账单价
        public static final String BILLPRICE = "billPrice";
        /**
         * Starts at zero, so with the zero default check number a new line's derived check price
         * is 0.
         */
        private BigDecimal billPrice=BigDecimal.ZERO;

        //本次验证数量计账价
        public static final String CHECKPRICE = "checkPrice";
        /**
         * Only read when billPrice or checkNumber is null; otherwise getCheckPrice derives the
         * value.
         */
        private BigDecimal checkPrice=BigDecimal.ZERO;

        public BigDecimal getBillPrice() {
            return billPrice;
        }

        public void setBillPrice(BigDecimal billPrice) {
            this.billPrice = billPrice;
        }

        public BigDecimal getCheckPrice() {
            // When both factors are present, the product is returned and the stored field is
            // ignored. For example, a bill price of 2.50 and a check number of 4 give 10.00. The
            // stored checkPrice is returned only if one factor has been set to null.
            if (this.billPrice !=null && this.checkNumber !=null){
                return  this.billPrice.multiply(this.checkNumber);
            }
            return checkPrice;
        }

        public void setCheckPrice(BigDecimal checkPrice) {
            // While billPrice and checkNumber are both non-null, a value set here is not what
            // getCheckPrice returns.
            this.checkPrice = checkPrice;
        }

        public boolean isDifferentNumber() {
            return differentNumber;
        }

        public void setDifferentNumber(boolean differentNumber) {
            this.differentNumber = differentNumber;
        }

        public BigDecimal getUnsubscribeNum() {
            return unsubscribeNum;
        }

        public void setUnsubscribeNum(BigDecimal unsubscribeNum) {
            this.unsubscribeNum = unsubscribeNum;
        }

           public SupplyDepositBillVO getOddNumber() {
                return oddNumber;
            }

            public void setOddNumber(SupplyDepositBillVO oddNumber) {
                this.oddNumber = oddNumber;
            }

            public ProviderDirectoryVO getSupplier() {
                return supplier;
            }

            public void setSupplier(ProviderDirectoryVO supplier) {
                this.supplier = supplier;
            }

            public SupplyTypeVO getType() {
                return type;
            }

            public void setType(SupplyTypeVO type) {
                this.type = type;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public MeasureUnitVO getUnit() {
                return unit;
            }

            //单位
            public void setUnit(MeasureUnitVO unit) {
                this.unit = unit;
            }

            public BigDecimal getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(BigDecimal orderNumber) {
                this.orderNumber = orderNumber;
            }

            public BigDecimal getTotalCheckNumber() {
                return totalCheckNumber;
            }

            public void setTotalCheckNumber(BigDecimal totalCheckNumber) {
                this.totalCheckNumber = totalCheckNumber;
            }

            public BigDecimal getCheckNumber() {
                return checkNumber;
            }

            public void setCheckNumber(BigDecimal checkNumber) {
                // Setting null here makes getCheckPrice fall back to the stored checkPrice instead
                // of deriving it.
                this.checkNumber = checkNumber;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public SupplyMaterialsCheckVO getParent() {
                return parent;
            }

            public SupplyMaterialsCheckVO getParent_2() {
                return parent;
            }

            public void setParent(SupplyMaterialsCheckVO parent) {
                this.parent = parent;
            }

            public SupplyVO getSupplyInfo() {
                return supplyInfo;
            }

            public void setSupplyInfo(SupplyVO supplyInfo) {
                this.supplyInfo = supplyInfo;
            }

}
