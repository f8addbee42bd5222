package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;

import org.evlaren.contractmanagement.basedata.vo.RepotTypeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractExecuteReportFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractExecuteReportVO extends PVoucherWithAttachmentVO {

	public ContractExecuteReportVO() {
		super();
	}

	//自动标识

	/**
	 * 合同对象
	 *@bfp.xml
	 *<Property name="contract" type="ContractVO" uiTextEditable="false"/>
	 */
	public static final String CONTRACT = "contract";
	/**
	 * Contract, department, undertaker and both dates are marked not text-editable, so they are
	 * expected to be set by selection or by code, not typed in.
	 */
	private ContractVO contract;
	
	/**
	 * 举报类型
	 *@bfp.xml
	 *<Property name="reportType" type="RepotTypeVO" />
	 */
	public static final String REPORTTYPE = "reportType";
	private RepotTypeVO reportType;
	
	/**
	 * 承办人所在部门
	 *@bfp.xml
	 *<Property name="undertakeDepartment" type="DepartmentVO" uiTextEditable="false"/>
	 */
	public static final String UNDERTAKEDEPARTMENT = "undertakeDepartment";
	private DepartmentVO undertakeDepartment;
	
	/**
	 * 承办人
	 *@bfp.xml
	 *<Property name="undertaker" type="StaffVO" uiTextEditable="false" />
	 */
	public static final String UNDERTAKER = "undertaker";
	private StaffVO undertaker;
	
	/**
	 * 承办日期
	 *@bfp.xml
	 *<Property name="undertakeDate" type="Date" uiTextEditable="false" />
	 */
	public static final String UNDERTAKEDATE = "undertakeDate";
	private Date undertakeDate;

	/**
	 * 经办日期
	 *@bfp.xml
	 *<Property name="handlDate" type="Date" uiTextEditable="false" />
	 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;
	
	/**
	 * 举报属实,要求
	 *@bfp.xml
	 *<Property name="removeContract" type="boolean" />
	 */
	public static final String REMOVECONTRACT = "removeContract";
	/**
	 * This is a primitive boolean, so it defaults to false and can never be null. An unset value
	 * cannot be told apart from an explicit "no".
	 */
	private boolean removeContract;
	
	/**
	 * 合同举报争议备注
	 *@bfp.xml
	 *<Property name="reportDisputeRemark" type="String" />
	 */
	public static final String REPORTDISPUTEREMARK = "reportDisputeRemark";
	private String reportDisputeRemark;
	
	/**
	 * 合同条款承诺
	 *@bfp.xml
	 *<Property name="contractClausePromise" type="String" />
	 */
	public static final String CONTRACTCLAUSEPROMISE = "contractClausePromise";
	private String contractClausePromise;
	
	/**
	 * 对方意见
	 *@bfp.xml
	 *<Property name="oppositeOpinion" type="String" />
	 */
	public static final String OPPOSITEOPINION = "oppositeOpinion";
	private String oppositeOpinion;
	
	/**
	 * 承办意见
	 *@bfp.xml
	 *<Property name="undertakeIdea" type="String" />
	 */
	public static final String UNDERTAKEIDEA = "undertakeIdea";
	private String undertakeIdea;
	
	/**
	 * 无项目合同
	 *@bfp.xml
	 *<Property name="noProjectContract" type="boolean" />
	 */
	public static final String NOPROJECTCONTRACT = "noProjectContract";
	/**
	 * This is a primitive boolean, so it defaults to false. A report is treated as having a
	 * project unless the field is set.
	 */
	private boolean noProjectContract;
	

	/**
	 * 返回合同对象
	 */
	public ContractVO getContract(){
		return contract;
	}
	/**
	 * 设置合同对象
	 */
	public void setContract(ContractVO o) {
		contract = o;
	}
	
	/**
	 * 返回举报类型
	 */
	public RepotTypeVO getReportType(){
		return reportType;
	}
	/**
	 * 设置举报类型
	 */
	public void setReportType(RepotTypeVO o) {
		reportType = o;
	}
	
	/**
	 * 返回承办人部门
	 */
	public DepartmentVO getUndertakeDepartment(){
		return undertakeDepartment;
	}
	/**
	 * 设置承办人部门
	 */
	public void setUndertakeDepartment(DepartmentVO o) {
		undertakeDepartment = o;
	}
	
	/**
	 * 返回承办人
	 */
	public StaffVO getUndertaker(){
		return undertaker;
	}
	/**
	 * 设置承办人
	 */
	public void setUndertaker(StaffVO o) {
		undertaker = o;
	}
	
	/**
	 * 返回承办日期
	 */
	public Date getUndertakeDate() {
		return undertakeDate;
	}
	/**
	 * 设置承办日期
	 */
	public void setUndertakeDate(Date undertakeDate) {
		this.undertakeDate = undertakeDate;
	}
	
	/**
	 * 返回经办日期
	 */
	public Date getHandlDate() {
		return handlDate;
	}
	/**
	 * 设置经办日期
	 */
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}
	
	/**
	 * 返回是否要移除此合同
	 */
	public boolean isRemoveContract() {
		return removeContract;
	}
	/**
	 * 设置是否要移除此合同
	 */
	public void setRemoveContract(boolean removeContract) {
		this.removeContract = removeContract;
	}
	
	/**
	 * 返回合同举报争议备注
	 */
	public String getReportDisputeRemark() {
		return reportDisputeRemark;
	}
	/**
	 * 设置合同举报争议备注
	 */
	public void setReportDisputeRemark(String reportDisputeRemark) {
		this.reportDisputeRemark = reportDisputeRemark;
	}
	
	/**
	 * 返回合同条款承诺
	 */
	public String getContractClausePromise() {
		return contractClausePromise;
	}
	/**
	 * 设置合同条款承诺
	 */
	public void setContractClausePromise(String contractClausePromise) {
		this.contractClausePromise = contractClausePromise;
	}
	
	/**
	 * 返回对方意见
	 */
	public String getOppositeOpinion() {
		return oppositeOpinion;
	}
	/**
	 * 设置对方意见
	 */
	public void setOppositeOpinion(String oppositeOpinion) {
		this.oppositeOpinion = oppositeOpinion;
	}
	
	/**
	 * 返回承办意见
	 */
	public String getUndertakeIdea() {
		return undertakeIdea;
	}
	/**
	 * 设置承办意见
	 */
	public void setUndertakeIdea(String undertakeIdea) {
		this.undertakeIdea = undertakeIdea;
	}
	
	/**
	 * 无项目合同
	 */
	public boolean isNoProjectContract() {
		return noProjectContract;
	}
	/**
	 * 无项目合同
	 */
	public void setNoProjectContract(boolean noProjectContract) {
		this.noProjectContract = noProjectContract;
	}
}
