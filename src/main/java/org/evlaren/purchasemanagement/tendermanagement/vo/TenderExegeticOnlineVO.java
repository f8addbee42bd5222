/*
 * Holds an online evaluation voucher, extending PHDVoucherVO, for a purchase programme. It carries
 * type and evaluation-type codes, a score, an evaluation method, and end and completion times. Its
 * score lines live in the base class's line store under the key "tenderExegeticOnlineLine". The
 * getter and setter for that collection both pass that one key through, so any rename must change
 * both.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.purchasemanagement.basismaterial.vo.EvaluationMethodVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderExegeticOnlineVO extends PHDVoucherVO {
	public static final String PURCHASEPROGRAMME = "purchaseProgramme";
	private org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO purchaseProgramme;
	public static final String VERSION ="version";
	/**
	 * No initialiser, so it starts at 0, unlike TenderChangeTimeVO's default of 1.
	 */
	private int  version;
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	/**
	 * Returns a typed collection from the base getLine, but the setter below takes a raw
	 * Collection. Callers must store only TenderExegeticOnlineLineVO elements, or iterating the
	 * typed result throws ClassCastException.
	 */
	public Collection<TenderExegeticOnlineLineVO> getTenderExegeticOnlineLine() {
		return super.getLine("tenderExegeticOnlineLine");
	}
	/**
	 * The key must match the getter's string exactly, or the lines stored here cannot be read
	 * back.
	 */
	public void setTenderExegeticOnlineLine(Collection tenderExegeticOnlineLine) {
		setLine("tenderExegeticOnlineLine",tenderExegeticOnlineLine);
	}
	public static final String TENDEREXEGETICTYPE = "tenderExegeticType";
	/**
	 * Starts at -1 rather than 0, so an untouched voucher can be told apart from one set to 0;
	 * evaluationType below uses the same default.
	 */
	private short tenderExegeticType = -1;
	public short getTenderExegeticType() {
		return tenderExegeticType;
	}
	public void setTenderExegeticType(short tenderExegeticType) {
		this.tenderExegeticType = tenderExegeticType;
	}
	public static final String SCORE = "score";
	/**
	 * No default, so it reads null until set.
	 */
	private BigDecimal score;
	public BigDecimal getScore() {
		return score;
	}
	public void setScore(BigDecimal score) {
		this.score = score;
	}
	
	/**
	 * Has no name constant, unlike the fields above it.
	 */
	private EvaluationMethodVO evaluationMethod;

	
	public EvaluationMethodVO getEvaluationMethod() {
		return evaluationMethod;
	}
	public void setEvaluationMethod(EvaluationMethodVO evaluationMethod) {
		this.evaluationMethod = evaluationMethod;
	}
	private short evaluationType = -1;
	public short getEvaluationType() {
		return evaluationType;
	}
	public void setEvaluationType(short evaluationType) {
		this.evaluationType = evaluationType;
	}
	/**
	 * endTime and completeTime are stored independently; no setter checks their order.
	 */
	private Timestamp endTime;
	
	public Timestamp getEndTime() {
		return endTime;
	}
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
	private Timestamp completeTime;


	public Timestamp getCompleteTime() {
		return completeTime;
	}
	public void setCompleteTime(Timestamp completeTime) {
		this.completeTime = completeTime;
	}

	
	
	
	
}
