/*
 * Header of an aptitude evaluation for one provider, with old and new level fields, a result flag,
 * a date, the mapper staff member and its timestamp, attitude text, a stick type, contract data
 * and two amounts, buckleNumeric and score. Its detail lines are not a field here; they are kept
 * in the base class's line store under the key "aptitudEvaluateLine", and both line accessors use
 * that key. Scalar fields start at fixed defaults (billStats -1, both amounts zero, aptitudResult
 * false), while object fields start null.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.vo.AptitudStickTypeVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AptitudEvaluateVO extends HdVoucherVO {
	public static final String PROVIDER = "provider";
	private ProviderDirectoryVO provider;

	public static final String OLDAPTITUDLEVEL = "oldAptitudLevel";
	/**
	 * Kept as plain text, unlike aptitudLevel, which holds a SuppliersLevelVO; this class does not
	 * convert between the two.
	 */
	private String oldAptitudLevel;

	public static final String APTITUDLEVEL = "aptitudLevel";
	private SuppliersLevelVO aptitudLevel;

	public static final String APTITUDRESULT = "aptitudResult";
	/**
	 * Primitive boolean, so it reads false until set and can never be null, unlike the object
	 * fields of the header.
	 */
	private boolean aptitudResult;

	public static final String APTITUDATE = "aptituDate";
	private Date aptituDate;

	public static final String MAPPER = "mapper";
	private StaffVO mapper;

	public static final String MAPPERDATE = "mapperDate";
	private Timestamp mapperDate;

	public static final String APTITUATTITUDE = "aptituAttitude";
	private String aptituAttitude;

	public static final String BILLSTATS = "billStats";
	/**
	 * Starts at -1 instead of the short default 0, so a fresh object reports -1 until setBillStats
	 * is called.
	 */
	private short billStats = -1;

	public static final String APTITUDSTICKTYPE = "aptitudStickType";
	private AptitudStickTypeVO aptitudStickType;

	/** 相关合同 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	public static final String CONTRACTEXECUTE = "contractExecute";
	private String contractExecute;
	public static final String CONTRACTPARTY = "contractParty";
	private String contractParty;

	/**
	 * Reads through the base class's getLine with the same key that setAptitudEvaluateLine writes;
	 * if the string changes in one method but not the other, lines stored by the setter can't be
	 * reached through the getter. The raw Collection type gives no compile-time check of element
	 * type.
	 */
	public Collection getAptitudEvaluateLine() {
		return super.getLine("aptitudEvaluateLine");
	}

	public void setAptitudEvaluateLine(Collection aptitudEvaluateLine) {
		this.setLine("aptitudEvaluateLine", aptitudEvaluateLine);
	}

	public ProviderDirectoryVO getProvider() {
		return provider;
	}

	public void setProvider(ProviderDirectoryVO provider) {
		this.provider = provider;
	}

	public boolean isAptitudResult() {
		return aptitudResult;
	}

	public void setAptitudResult(boolean aptitudResult) {
		this.aptitudResult = aptitudResult;
	}

	public Date getAptituDate() {
		return aptituDate;
	}

	public void setAptituDate(Date aptituDate) {
		this.aptituDate = aptituDate;
	}

	public StaffVO getMapper() {
		return mapper;
	}

	public void setMapper(StaffVO mapper) {
		this.mapper = mapper;
	}

	public Timestamp getMapperDate() {
		return mapperDate;
	}

	public void setMapperDate(Timestamp mapperDate) {
		this.mapperDate = mapperDate;
	}

	public String getAptituAttitude() {
		return aptituAttitude;
	}

	public void setAptituAttitude(String aptituAttitude) {
		this.aptituAttitude = aptituAttitude;
	}

	public short getBillStats() {
		return billStats;
	}

	public void setBillStats(short billStats) {
		this.billStats = billStats;
	}

	public AptitudStickTypeVO getAptitudStickType() {
		return aptitudStickType;
	}

	public void setAptitudStickType(AptitudStickTypeVO aptitudStickType) {
		this.aptitudStickType = aptitudStickType;
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public String getContractExecute() {
		return contractExecute;
	}

	public void setContractExecute(String contractExecute) {
		this.contractExecute = contractExecute;
	}

	public String getContractParty() {
		return contractParty;
	}

	public void setContractParty(String contractParty) {
		this.contractParty = contractParty;
	}

	public String getOldAptitudLevel() {
		return oldAptitudLevel;
	}

	public void setOldAptitudLevel(String oldAptitudLevel) {
		this.oldAptitudLevel = oldAptitudLevel;
	}

	public SuppliersLevelVO getAptitudLevel() {
		return aptitudLevel;
	}

	public void setAptitudLevel(SuppliersLevelVO aptitudLevel) {
		this.aptitudLevel = aptitudLevel;
	}

	public static final String BUCKLENUMERIC = "buckleNumeric";
	/**
	 * Starts at BigDecimal.ZERO, so a fresh object returns zero rather than null; the setter
	 * stores whatever it is given, null included.
	 */
	private BigDecimal buckleNumeric = BigDecimal.ZERO;

	public BigDecimal getBuckleNumeric() {
		return buckleNumeric;
	}

	public void setBuckleNumeric(BigDecimal buckleNumeric) {
		this.buckleNumeric = buckleNumeric;
	}

	/**
	 * Has the same zero default as buckleNumeric, but unlike the other properties of this class it
	 * has no name constant.
	 */
	private BigDecimal score = BigDecimal.ZERO;

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
}
