package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectdata.vo.PeccancyTypeVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractPeccancyFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractPeccancyVVO extends PVoucherWithAttachmentVO {

	public ContractPeccancyVVO() {
		super();
	}

	//自动标识

	/**
	 * 合同对象
	 *@bfp.xml
	 *<Property name="contract" type="ContractVO" />
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/**
	 * 瑕疵主题
	 *@bfp.xml
	 *<Property name="title" type="String" />
	 */
	public static final String TITLE = "title";
	private String title;

	/**
	 * 对方责任
	 *@bfp.xml
	 *<Property name="duty" type="String" />
	 */
	public static final String DUTY = "duty";
	private String duty;

	/**
	 * 瑕疵原因
	 *@bfp.xml
	 *<Property name="peccancyReason" type="String" />
	 */
	public static final String PECCANCYREASON = "peccancyReason";
	private String peccancyReason;

	/**
	 * 解决措施
	 *@bfp.xml
	 *<Property name="solution" type="String" />
	 */
	public static final String SOLUTION = "solution";
	private String solution;
	/**
	 * 类型
	 *@bfp.xml
	 *<Property name="type" type="PeccancyTypeVO" />
	 */
	public static final String TYPE = "type";
	private PeccancyTypeVO type;



	/**
	 * The line key must equal the string returned by getAttachmentProperty.
	 */
	public Collection getContractPeccancyFiles() {
		return super.getLine("contractPeccancyFiles");
	}

	public void setContractPeccancyFiles(Collection c) {
		this.setLine("contractPeccancyFiles",c);
	}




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
	 * 返回瑕疵主题
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置瑕疵主题
	 */
	public void setTitle(String o) {
		title = o;
	}



	/**
	 * 返回对方责任
	 */
	public String getDuty(){
		return duty;
	}
	/**
	 * 设置对方责任
	 */
	public void setDuty(String o) {
		duty = o;
	}



	/**
	 * 返回瑕疵原因
	 */
	public String getPeccancyReason(){
		return peccancyReason;
	}
	/**
	 * 设置瑕疵原因
	 */
	public void setPeccancyReason(String o) {
		peccancyReason = o;
	}



	/**
	 * 返回解决措施
	 */
	public String getSolution(){
		return solution;
	}
	/**
	 * 设置解决措施
	 */
	public void setSolution(String o) {
		solution = o;
	}

	/**
	 * 返回类型
	 */
	public PeccancyTypeVO getType() {
		return type;
	}
	/**
	 * 设置类型
	 */
	public void setType(PeccancyTypeVO type) {
		this.type = type;
	}





	//附件节点名称

	public String getAttachmentProperty() {
		
		// The name must stay the same as the ContractPeccancyFilesVO line key used above.
		return "contractPeccancyFiles";
	}
}
