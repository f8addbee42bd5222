/*
 * Holds one online evaluation voucher: references to its evaluation, contract and provider, plus
 * plain template, result, score and handler values, each exposed through a getter, a setter and a
 * property-name constant used for property lookups.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 供应商在线评估: one evaluator's (gestor) online voucher of an AptitudEvaluateVO, made from an
 * AptitudEvaluateLineVO; its result and score are written back to that line when it takes effect.
 */
public class AptitudEvaluateOnlineVO extends HdVoucherVO {

	/** 供应商评估 */
	public static final String APTITUDEVALUATE = "aptitudEvaluate";
	/**
	 * Parent evaluation; nothing here checks that it agrees with the contract or provider set on
	 * the same voucher.
	 */
	private AptitudEvaluateVO aptitudEvaluate;

	/** 合同 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/** 供应商 */
	public static final String PROVIDER = "provider";
	private ProviderDirectoryVO provider;

	/** 评估模板 */
	public static final String TEMPLATE = "template";
	/**
	 * Kept as a plain string, not a linked object like the three references above.
	 */
	private String template;

	/** 评估结果 */
	public static final String RESULT = "result";
	/**
	 * Free text, with no link to score inside this class, so the two can disagree unless callers
	 * set both.
	 */
	private String result;

	/** 评分 */
	public static final String SCORE = "score";
	/**
	 * BigDecimal keeps the score exact; it starts null, so readers must handle a voucher that has
	 * not been scored.
	 */
	private BigDecimal score;

	/** 经办人 */
	public static final String HANDLER = "handler";
	/**
	 * A plain string, separate from the referenced objects above.
	 */
	private String handler;

	public AptitudEvaluateVO getAptitudEvaluate() {
		return aptitudEvaluate;
	}

	public void setAptitudEvaluate(AptitudEvaluateVO aptitudEvaluate) {
		this.aptitudEvaluate = aptitudEvaluate;
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public ProviderDirectoryVO getProvider() {
		return provider;
	}

	public void setProvider(ProviderDirectoryVO provider) {
		this.provider = provider;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}
}
