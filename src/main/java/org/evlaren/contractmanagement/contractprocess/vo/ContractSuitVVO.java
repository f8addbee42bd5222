/*
 * Holds one contract lawsuit record: the linked contract, the parties, court, dates, gist and
 * judgment, plus its file attachments. Each public string constant holds the exact name of the
 * field declared after it. The files are not a field here; they live in the superclass line
 * storage under the key contractSuitFiles, and the same key is returned as the attachment
 * property.
 */
package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;

public class ContractSuitVVO extends PVoucherWithAttachmentVO{

	// 合同诉讼-合同详情实体关联属性
	public static final String CONTRACT = "contract";
	/**
	 * Kept as a plain field, unlike the suit files, which are stored through the superclass lines.
	 */
	private ContractVO contract;
	
	// 合同诉讼-标题
	public static final String TITLE = "title";
	private String title;

	// 合同诉讼-被申请人
	public static final String APPELLEE = "appellee";
	private String appellee;

	// 起诉人
	public static final String ACCUSER = "accuser";
	private String accuser;

	// 审理法院
	public static final String COURT = "court";
	private String court;

	// 判决日期
	public static final String ADJUDGEDATE = "adjudgeDate";
	/**
	 * java.sql.Date, so this and handlDate hold calendar days rather than timestamps.
	 */
	private Date adjudgeDate;

	// 书记员
	public static final String AMANUENSIS = "amanuensis";
	private String amanuensis;

	// 诉讼要点
	public static final String GIST = "gist";
	private String gist;
	
	// 委托律师
	public static final String ATTORNEY = "attorney";
	private String attorney;

	// 判决结果
	public static final String JUDGMENT = "judgment";
	private String judgment;
	
	// 处理日期
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;
	
	// 一对多关系
	public Collection getContractSuitFiles(){
		// Reads the line stored by the superclass under contractSuitFiles; the Collection is raw,
		// so its element type is not checked.
		return super.getLine("contractSuitFiles");
	}
	
	public void setContractSuitFiles(Collection contractSuitFiles){
		// Replaces the line under the same key that getContractSuitFiles reads.
		this.setLine("contractSuitFiles", contractSuitFiles);
	}
	
	
	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAppellee() {
		return appellee;
	}

	public void setAppellee(String appellee) {
		this.appellee = appellee;
	}

	public String getAccuser() {
		return accuser;
	}

	public void setAccuser(String accuser) {
		this.accuser = accuser;
	}

	public String getCourt() {
		return court;
	}

	public void setCourt(String court) {
		this.court = court;
	}

	public Date getAdjudgeDate() {
		return adjudgeDate;
	}

	public void setAdjudgeDate(Date adjudgeDate) {
		this.adjudgeDate = adjudgeDate;
	}

	public String getAmanuensis() {
		return amanuensis;
	}

	public void setAmanuensis(String amanuensis) {
		this.amanuensis = amanuensis;
	}

	public String getGist() {
		return gist;
	}

	public void setGist(String gist) {
		this.gist = gist;
	}

	public String getAttorney() {
		return attorney;
	}

	public void setAttorney(String attorney) {
		this.attorney = attorney;
	}

	public String getJudgment() {
		return judgment;
	}

	public void setJudgment(String judgment) {
		this.judgment = judgment;
	}

	public Date getHandlDate() {
		return handlDate;
	}

	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	@Override
	public String getAttachmentProperty() {
		// Returns the same key the contractSuitFiles accessors use, so the attachment property and
		// the line collection refer to one entry; change all three together.
		return "contractSuitFiles";
	}

}
