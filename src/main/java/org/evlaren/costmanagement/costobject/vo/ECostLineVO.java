/*
 * A cost detail line under an ECostVO parent. It carries a cost sub-item, project product, unit,
 * building and sell units, price, workload, an already amount and a money sum, plus a nested
 * collection kept in the base line store under the "productCostInfo" key. The money sum is the
 * central figure: getAmount and setAmount read and write it, and getDistribution returns it as
 * well. Defaults are arithmetic 1, distribution type -1, sum and distribution 0.00 at scale 2, and
 * zero for the other numeric fields.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;

/**
 * ECostLineVO 费用明细
 */
public class ECostLineVO extends HdBasicDataDetailVO{
	
	public static final String ARITHMETIC="arithmetic";
	
	/**
	 * Starts at 1, parsed from a string, until a setter replaces it.
	 */
	private Short arithmetic=Short.valueOf("1");	

	public static final String PRODUCTCOSTINFO = "productCostInfo";

	private Collection productCostInfo;

	/**
	 * 获得住宅产品成本信息数据库实体层数据对象集
	 */
	public Collection getProductCostInfo() {
		// Reads from the inherited line store under the PRODUCTCOSTINFO key, not from the
		// productCostInfo field declared above.
		return super.getLine(PRODUCTCOSTINFO);
	}

	/**
	 * 设置住宅产品成本信息数据库实体层数据对象集
	 */
	public void setProductCostInfo(Collection productCostInfo) {
		super.setLine(PRODUCTCOSTINFO, productCostInfo);
	}
    /**
     * 算法描述
     * 
     */

    public Short getArithmetic() {
		return arithmetic;
	}

	public void setArithmetic(Short arithmetic) {
		this.arithmetic = arithmetic;
	}

	/** 费用子目 */
    public final static String ECOSTSUBJECTP = "costSubjectP";

    private CostSubjectPVO costSubjectP;

    /**
	 * @return 获得 costSubjectP
	 */
	public CostSubjectPVO getCostSubjectP() {
		return costSubjectP;
	}

	/**
	 * 设置 costSubjectP
	 */
	public void setCostSubjectP(CostSubjectPVO eCostSubjectDetail) {
		this.costSubjectP = eCostSubjectDetail;
	}

	/** 金额 */
    public final static String SUMOFMONEY = "sumOfMoney";

    /**
     * Starts as 0.00 with scale 2. The setter stores whatever it is given, null included.
     */
    private BigDecimal sumOfMoney=( new BigDecimal("0.00") ).setScale(2);

    /**
     * 返回 金额
     */
    public BigDecimal getSumOfMoney() {
        return sumOfMoney;
    }

    /**
     * 设置 金额
     */
    public void setSumOfMoney(BigDecimal sumOfMoney) {
        this.sumOfMoney = sumOfMoney;
    }

    /** 分摊比率 */
    public final static String DISTRIBUTION = "distribution";

    private BigDecimal distribution=( new BigDecimal("0.00") ).setScale(2);

    /**
     * 返回 分摊比率
     */
    public BigDecimal getDistribution() {
    	
        // Returns the money sum rather than the distribution field. For example, a sum of 150.00
        // reads back as a distribution of 150.00.
        return this.getSumOfMoney();
    }

    /**
     * 设置 分摊比率
     */
    public void setDistribution(BigDecimal distribution) {
    		
        // Ignores the argument and copies the current money sum into the field. Calling it with
        // 0.25 while the sum is 150.00 stores 150.00.
        this.distribution = this.getSumOfMoney();
    }

    /** 项目产品 */
    public final static String PRODUCT = "product";

    private ProjectProductVO product;

    /**
     * 返回 项目产品
     */
    public ProjectProductVO getProduct() {
        return product;
    }

    /**
     * 设置 项目产品
     */
    public void setProduct(ProjectProductVO product) {
        this.product = product;
    }

    /** 分摊方式 */
    public final static String DISTRIBUTIONTYPE = "distributionType";

    /**
     * Starts at -1 until a distribution type is set.
     */
    private Short distributionType=Short.valueOf((short) -1);

    /**
     * 分摊方式
     */
    public Short getDistributionType() {
        return distributionType;
    }

    /**
     * 设置 分摊方式
     */
    public void setDistributionType(Short distributionType) {
        this.distributionType = distributionType;
    }

    /** 单位 */
    public final static String UNIT = "unit";

    private MeasureUnitVO unit;

    /**
     * 返回 单位
     */
    public MeasureUnitVO getUnit() {
        return unit;
    }

    /**
     * 设置 单位
     */
    public void setUnit(MeasureUnitVO unit) {
        this.unit = unit;
    }

    /** 建筑单位 */
    public final static String BUILDINGUNIT = "buildingUnit";

    private BigDecimal buildingUnit=new BigDecimal("0.00");

    /**
     * 返回 建筑单位
     */
    public BigDecimal getBuildingUnit() {
        return buildingUnit;
    }

    /**
     * 设置 建筑单位
     */
    public void setBuildingUnit(BigDecimal buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    /** 销售单位 */
    public final static String SELLUNIT = "sellUnit";

    private BigDecimal sellUnit=new BigDecimal("0.00");

    /**
     * 返回 销售单位
     */
    public BigDecimal getSellUnit() {
        return sellUnit;
    }

    /**
     * 设置 销售单位
     */
    public void setSellUnit(BigDecimal sellUnit) {
        this.sellUnit = sellUnit;
    }

    /** 单价 */
    public final static String PRICE = "price";

    /**
     * Built from the double 0.00, so it is zero with scale 0, unlike sumOfMoney's scale 2.
     * BigDecimal.equals treats the two zeros as different, while compareTo treats them as equal.
     */
    private BigDecimal price= new BigDecimal(0.00);;

    /**
     * 返回 单价
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * 设置 单价
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    private ECostVO parent;

    /**
     * 返回 父对象
     */
    public ECostVO getParent() {
        return parent;
    }

    /**
     * 设置 父对象
     */
    public void setParent(ECostVO parent) {
        this.parent = parent;
    }

    /** 工程量 */
    public final static String WORKLOAD = "workload";

    private BigDecimal workload=new BigDecimal(0.00);

    /**
     * 返回 工程量
     */
    public BigDecimal getWorkload() {
    	// A null workload reads as a fresh zero, so callers can do arithmetic on it without a null
    	// check. The field itself stays null.
    	if(workload==null){
			return new BigDecimal(0.00);
		}
        return workload;
    }

    /**
     * 设置 工程量
     */
    public void setWorkload(BigDecimal workload) {
        this.workload = workload;
    }
    
    public final static String ALREADYAMOUNT = "alreadyAmount";

    /**
     * Zero with scale 0. Unlike workload, it is returned as stored, so setting null makes the
     * getter return null.
     */
    private BigDecimal alreadyAmount=new BigDecimal(0.0);

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}
    /**
     * getAmount and setAmount are aliases for the money sum, which is the same value
     * getDistribution reports.
     */
    public BigDecimal getAmount() {
 
    	return this.getSumOfMoney();
    }

    public void setAmount(BigDecimal amount) {
    	this.setSumOfMoney(amount);
    }
    
   

}
