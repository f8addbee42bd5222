/*
 * Holds an allocation ledger header: share status, allocated amount, unpaid amount, whether the
 * cost has occurred, product shared and unshared amounts, a product structure, a project account
 * subject, and the HappenCostVO it is based on. Its ShareDataLineVO rows live in the superclass
 * line store under "shareDataLine", and each of those holds ShareDataLineInfoVO product rows, so
 * the ledger is a three-level tree. It extends PHdBasicDataVO rather than ShareSuperVO and has no
 * share date, department or principal.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

/**
 * 分摊台账
 */

public class ShareDataVO extends PHdBasicDataVO {

	/**
	 * <b>Description of </b><br/>
	 * 分摊状态
	 */
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Starts at -1, not 0, so an unassigned status differs from status 0.
	 */
	private short shareStatus = -1;

	/**
	 * <b>Description of </b><br/>
	 * 分摊金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/**
	 * <b>Description of </b><br/>
	 * 未付款金额
	 */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	private BigDecimal unPaymentAmount;

	/**
	 * <b>Description of </b><br/>
	 * 是否发生
	 */
	public static final String HAPPEN = "happen";
	/**
	 * A primitive boolean, so it is false until set and can never be null; isHappen follows the
	 * JavaBeans naming for boolean properties.
	 */
	private boolean happen;

	/**
	 * <b>Description of </b><br/>
	 * 产品未分摊金额
	 */
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	/**
	 * Stored as given. Nothing here recomputes it from amount or productShareAmount when the
	 * product rows change, so callers update both figures together.
	 */
	private BigDecimal productUnShareAmount;

	/**
	 * <b>Description of </b><br/>
	 * 产品已分摊金额
	 */
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	private BigDecimal productShareAmount;

	/**
	 * <b>Description of </b><br/>
	 * 产品
	 */
	public static final String PRODUCT = "product";
	private ProductStructVO product;

	/**
	 * <b>Description of </b><br/>
	 * 费用科目
	 */
	public static final String SUBJECT = "subject";
	private ProjectAccountVO subject;

	/**
	 * <b>Description of </b><br/>
	 * 分摊依据
	 */
	public static final String SHAREOBJECT = "shareObject";
	/**
	 * The HappenCostVO this ledger is based on, held by reference under the property name
	 * shareObject.
	 */
	private HappenCostVO shareObject;

	public ShareDataVO() {
	}

	/**
	 * Rows are held by the superclass under this key rather than in a field, so the key must match
	 * everywhere the collection is read.
	 */
	public Collection getShareDataLine() {
		return super.getLine("shareDataLine");
	}

	public void setShareDataLine(Collection shareDataLine) {
		this.setLine("shareDataLine", shareDataLine);
	}

	public short getShareStatus() {
		return this.shareStatus;
	}

	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 分摊金额 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/** 未付款金额 */
	public BigDecimal getUnPaymentAmount() {
		return this.unPaymentAmount;
	}

	/** 未付款金额 */
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}

	/** 是否发生 */
	public boolean isHappen() {
		return this.happen;
	}

	/** 是否发生 */
	public void setHappen(boolean happen) {
		this.happen = happen;
	}

	/** 产品未分摊金额 */
	public BigDecimal getProductUnShareAmount() {
		return this.productUnShareAmount;
	}

	/** 产品未分摊金额 */
	public void setProductUnShareAmount(BigDecimal productUnShareAmount) {
		this.productUnShareAmount = productUnShareAmount;
	}

	/** 产品已分摊金额 */
	public BigDecimal getProductShareAmount() {
		return this.productShareAmount;
	}

	/** 产品已分摊金额 */
	public void setProductShareAmount(BigDecimal productShareAmount) {
		this.productShareAmount = productShareAmount;
	}

	/** 产品 */
	public ProductStructVO getProduct() {
		return this.product;
	}

	/** 产品 */
	public void setProduct(ProductStructVO product) {
		this.product = product;
	}

	/** 费用科目 */
	public ProjectAccountVO getSubject() {
		return this.subject;
	}

	/** 费用科目 */
	public void setSubject(ProjectAccountVO subject) {
		this.subject = subject;
	}

	/** 分摊依据 */
	public HappenCostVO getShareObject() {
		return this.shareObject;
	}

	/** 分摊依据 */
	public void setShareObject(HappenCostVO shareObject) {
		this.shareObject = shareObject;
	}
}
