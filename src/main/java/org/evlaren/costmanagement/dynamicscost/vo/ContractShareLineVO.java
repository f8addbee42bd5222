/*
 * Holds one subject-level row of a contract share: amount, a project account line as cost subject,
 * shareable product, amount already shared and apportion type. Its child product rows live in the
 * inherited line store under "contractProductShareLine", and parent points back to the owning
 * ContractShareVO. Together these form a three-level tree of share, subject row and product row.
 * The amount, cost subject and already-shared accessors implement ISubjectShareLineVO.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

@SuppressWarnings({ "rawtypes" })
public class ContractShareLineVO extends HdBasicDataDetailVO implements ISubjectShareLineVO {

	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/** 会计科目 */
	public static final String COSTSUBJECT = "costSubject";
	private ProjectAccountLineVO costSubject;

	/** 可分摊产品 */
	public static final String PRODUCT = "product";
	private ProjectProductVO product;

	/** 已分摊金额 */
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;

	/**
	 * 分摊类型
	 */
	public static final String APPORTIONTYPE = "apportionType";
	// Starts at -1, not 0, so a row whose type was never set still reads -1.
	private short apportionType = -1;

	private ContractShareVO parent;

	// Reads through the inherited getLine with the same key that setContractProductShareLine
	// writes, so the two strings must stay identical.
	public Collection getContractProductShareLine() {
		return super.getLine("contractProductShareLine");
	}

	public void setContractProductShareLine(Collection selectLines) {
		setLine("contractProductShareLine", selectLines);
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return costSubject;
	}

	@Override
	public void setCostSubject(ProjectAccountLineVO costSubject) {
		this.costSubject = costSubject;
	}

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	@Override
	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	@Override
	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	// Only setParent assigns this field, so it stays null until a caller links the row to its
	// ContractShareVO.
	public ContractShareVO getParent() {
		return parent;
	}

	public void setParent(ContractShareVO parent) {
		this.parent = parent;
	}

}
