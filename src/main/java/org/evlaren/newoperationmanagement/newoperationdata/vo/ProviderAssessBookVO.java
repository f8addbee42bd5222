/*
 * Header of a provider assessment book: one provider, a year and an overall score. Its assessment
 * lines are kept in the inherited line store under the key "providerAssessBookLine".
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 供应商评价台账
 *
 */
public class ProviderAssessBookVO extends HdVoucherVO {
	
	/**
	 * 供应商
	 */
	public static final String PROVIDER = "provider";
	private ProviderDirectoryVO provider;
	
	/**
	 * 年度
	 */
	public static final String YEAR = "year";
	private int year;
	
	/**
	 * 评价分数
	 */
	public static final String ASSESSSCORE = "assessScore";
	/**
	 * No code here averages or sums the lines' scores into this header score.
	 */
	private BigDecimal assessScore;

	/**
	 * Reads the line store by a literal key shared with the setter. It returns a raw Collection,
	 * so callers cast the elements themselves.
	 */
	public Collection getProviderAssessBookLine() {
		return super.getLine("providerAssessBookLine");
	}

	public void setProviderAssessBookLine(Collection providerAssessBookLine) {
		this.setLine("providerAssessBookLine", providerAssessBookLine);
	}

	public ProviderDirectoryVO getProvider() {
		return provider;
	}

	public void setProvider(ProviderDirectoryVO provider) {
		this.provider = provider;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getAssessScore() {
		return assessScore;
	}

	public void setAssessScore(BigDecimal assessScore) {
		this.assessScore = assessScore;
	}
}
