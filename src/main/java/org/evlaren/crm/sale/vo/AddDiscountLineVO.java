/*
 * Holds one discount line owned by a SubscribeVVO: a discount plan, method, rate, value and
 * amounts, with each property name published as a string constant equal to its field name. Most
 * members are plain accessors. isAutoModiy, getParameterValueDisplayName and toString first
 * consult the attached plan (getDiscountName) and fall back to stored fields only when the plan is
 * absent or does not decide. No setter validates or recomputes anything.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.salemangement.constant.discountMethodCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

/**
 * 合计行
 *
 */
public  class AddDiscountLineVO extends HdVoucherDetailVO{
	//适用范围
	public static final String DISCOUNTSCOPE = "discountScope";
	/**
	 * Starts at -1 rather than the short default of 0, so an untouched line reads -1.
	 */
	private short discountScope  = -1;
	//公式
	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	
	
	/**
	 * 代用字段，自动修改
	 */
	public static final String AUTOMODIY = "autoModiy";
	/**
	 * Read only when no discount plan is attached; once a plan is set, isAutoModiy ignores this
	 * flag and setAutoModiy has no visible effect.
	 */
	private boolean  autoModiy;
	
	/**
	 * With a plan attached, the result is true only if the plan enables discount amounts and the
	 * plan's own discount method is below 5. Example: enabled with method 3 gives true; enabled
	 * with method 5, or disabled with method 1, gives false. The line's own discountMethod field
	 * plays no part.
	 */
	public boolean isAutoModiy() {
		// 当前是金额计价法，支持通用优惠，应设置为只读
		if( this.getDiscountName() != null ) {
			if( this.getDiscountName().isEnableDiscountAmount()
					&& this.getDiscountName().getDiscountMethod() < 5 ) return true;
			else
				return false;
		}//end if 1
		else {
			// No plan is attached, so the flag stored through setAutoModiy decides.
			return this.autoModiy;
		}//end else 1
	}

	public void setAutoModiy(boolean autoModiy) {
		this.autoModiy = autoModiy;
	}

	public String getCalculFormula() {

		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	//适用邮件值编号
	public static final String PARAMETERVALUE = "parameterValue";
	private String parameterValue;
	//折扣金额
	public static final String DISCOUNTVALUE = "discountValue";
	private BigDecimal discountValue;
	//适用邮件值
	public static final String PARAMETERVALUEDISPALYNAME = "parameterValueDisplayName";
	private String parameterValueDisplayName;
	//折扣率
	public static final String DISCOUNTRATE = "discountRate";
	private BigDecimal discountRate;
	//折扣
	public static final String DISCOUNTMETHOD = "discountMethod";
	/**
	 * Also starts at -1; toString passes this value to discountMethodCon.getName, so an unset line
	 * shows whatever that lookup gives for -1.
	 */
	private short discountMethod = -1 ;
	//折扣金额，是当前行的总金额
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;
	
	//折扣总金额，是当前行的总金额 只可显示，不可修改注意
	public static final String DISCOUNTAMOUNTSUM = "discountAmountSum";
	private BigDecimal discountAmountSum;
	
	
	//定义转让费信息
	public static final String DISCOUNTREMARK = "discountRemark";
	private String discountRemark;
	//优惠方案 
	public static final String DISCOUNTNAME = "discountName";
	private DiscountManagerVO discountName;
	
	public static final String DISCOUNTLINE = "discountLine";
	private DiscountManagerLineVO discountLine;
	
	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getDiscountAmountSum() {
		return discountAmountSum;
	}

	public void setDiscountAmountSum(BigDecimal discountAmountSum) {
		this.discountAmountSum = discountAmountSum;
	}

	public short getDiscountScope() {
		return discountScope;
	}

	public void setDiscountScope(short discountScope) {
		this.discountScope = discountScope;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public short getDiscountMethod() {
		return discountMethod;
	}

	public void setDiscountMethod(short discountMethod) {
		this.discountMethod = discountMethod;
	}

	/**
	 * Substitutes BigDecimal.ZERO for null, so sums over lines need no null check, though the
	 * field itself can still hold null after setDiscountAmount(null).
	 */
	public BigDecimal getDiscountAmount() {
		return discountAmount == null ? BigDecimal.ZERO : discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountRemark() {
		return discountRemark;
	}

	public void setDiscountRemark(String discountRemark) {
		this.discountRemark = discountRemark;
	}

	public DiscountManagerVO getDiscountName() {
		return discountName;
	}

	public void setDiscountName(DiscountManagerVO discountName) {
		this.discountName = discountName;
	}

	public DiscountManagerLineVO getDiscountLine() {
		
		return discountLine;
	}

	public void setDiscountLine(DiscountManagerLineVO discountLine) {
		this.discountLine = discountLine;
	}

	/**
	 * If the plan does not enable discount amounts and has a formula name, that name wins over any
	 * stored text, with HTML stripped. If the plan does enable discount amounts, its stripped
	 * formula name is used only while the stored text is empty. In every other case, the stored
	 * field is returned.
	 */
	public String getParameterValueDisplayName() {
		// 有优惠政策按优惠政策公式显示
		if( this.getDiscountName() != null && this.getDiscountName().getCalculFormula_name() != null 
				&& ! this.getDiscountName().isEnableDiscountAmount() ) {
			return StringUtils.getRemoveHtmlString( this.getDiscountName().getCalculFormula_name() );
		}//end if 1
		else if( this.getDiscountName() != null && this.getDiscountName().isEnableDiscountAmount() 
				&& StringUtils.isEmpty( this.parameterValueDisplayName ) ) {
			//金额计价，没有额外的公式
			String val = StringUtils.getRemoveHtmlString( this.getDiscountName().getCalculFormula_name() );
			// Example: with an amount-enabled plan, empty stored text gives the stripped formula
			// name, while stored text "A" skips this branch and returns "A".
			return val;
		}//end else if 2
		else {
			return parameterValueDisplayName;
		}//end else 1
	}
	
	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}

	public void setParameterValueDisplayName(String parameterValueDisplayName) {
		this.parameterValueDisplayName = parameterValueDisplayName;
	}

	/**
	 * Builds "planName/methodName" when a plan exists; String.valueOf turns a null plan name into
	 * "null" instead of throwing. With no plan but a remark it gives "remark/methodName", and with
	 * neither it defers to the parent class.
	 */
	public String toString() {
		if( this.getDiscountName() != null )
			return new StringBuilder( String.valueOf( this.getDiscountName().getDiscountName() ) ).
					append( "/" ).append( discountMethodCon.getName( this.getDiscountMethod() ) ).toString();
		else if( this.getDiscountName() == null && this.getDiscountRemark() != null )
			return new StringBuilder( String.valueOf( this.getDiscountRemark() ) ).
			append( "/" ).append( discountMethodCon.getName( this.getDiscountMethod() ) ).toString();
		return super.toString();
	}

	/**
	 * Back-reference to the owning SubscribeVVO, reached only through getParent and setParent.
	 */
	private SubscribeVVO parent;

	//对应基础区域中当前行的行号，便于设置
	public static final String BASEROW = "baseRow";
	private String baseRow;
	public String getBaseRow() {
		return baseRow;
	}

	public void setBaseRow(String baseRow) {
		this.baseRow = baseRow;
	}
}
