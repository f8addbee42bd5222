/*
 * Header of a performance evaluation for one provider. It holds a linked contract, contract name
 * and party text, the scoring person, run text, a score date, mapper text, attitude text and a
 * status short. Its lines are kept in the base class's line store under the key
 * "performEvaluateLine", and getAttachmentProperty returns that same string.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class PerformEvaluateVO extends VoucherWithAttachmentVO {
	public static final String PROVIDER = "provider";
	private ProviderDirectoryVO provider;

	public static final String PACTCODE = "pactCode";
	/**
	 * Typed as ContractVO, so it holds a whole contract object rather than a code string.
	 */
	private ContractVO pactCode;

	public static final String PACTNAME = "pactName";
	private String pactName;

	public static final String PACTLEFT = "pactLeft";
	private String pactLeft;

	public static final String SCOREMAN = "scoreMan";
	private String scoreMan;

	public static final String PACTRUN = "pactRun";
	private String pactRun;

	public static final String SCOREDATE = "scoreDate";
	private Date scoreDate;

	public static final String MAPPER = "mapper";
	/**
	 * A plain String here, whereas AptitudEvaluateVO keeps its mapper as a StaffVO.
	 */
	private String mapper;

	public static final String SCOREATTITUDE = "scoreAttitude";
	private String scoreAttitude;

	public static final String BILLSTATS = "billStats";
	/**
	 * Starts at -1 instead of 0 until setBillStats is called, the same default that
	 * AptitudEvaluateVO uses.
	 */
	private short billStats = -1;

	public ProviderDirectoryVO getProvider() {
		return provider;
	}

	public void setProvider(ProviderDirectoryVO provider) {
		this.provider = provider;
	}

	public Collection getPerformEvaluateLine() {
		return super.getLine("performEvaluateLine");
	}

	public void setPerformEvaluateLine(Collection performEvaluateLine) {
		this.setLine("performEvaluateLine", performEvaluateLine);
	}

	public ContractVO getPactCode() {
		return pactCode;
	}

	public void setPactCode(ContractVO pactCode) {
		this.pactCode = pactCode;
	}

	public String getPactName() {
		return pactName;
	}

	public void setPactName(String pactName) {
		this.pactName = pactName;
	}

	public String getPactLeft() {
		return pactLeft;
	}

	public void setPactLeft(String pactLeft) {
		this.pactLeft = pactLeft;
	}

	public String getScoreMan() {
		return scoreMan;
	}

	public void setScoreMan(String scoreMan) {
		this.scoreMan = scoreMan;
	}

	public String getPactRun() {
		return pactRun;
	}

	public void setPactRun(String pactRun) {
		this.pactRun = pactRun;
	}

	public Date getScoreDate() {
		return scoreDate;
	}

	public void setScoreDate(Date scoreDate) {
		this.scoreDate = scoreDate;
	}

	public String getMapper() {
		return mapper;
	}

	public void setMapper(String mapper) {
		this.mapper = mapper;
	}

	public String getScoreAttitude() {
		return scoreAttitude;
	}

	public void setScoreAttitude(String scoreAttitude) {
		this.scoreAttitude = scoreAttitude;
	}

	public short getBillStats() {
		return billStats;
	}

	public void setBillStats(short billStats) {
		this.billStats = billStats;
	}

	/**
	 * Returns the literal key that getPerformEvaluateLine and setPerformEvaluateLine pass to the
	 * base class; any change to this string must be made in all three places so they keep naming
	 * the same collection.
	 */
	public String getAttachmentProperty() {
		return "performEvaluateLine";
	}

}
