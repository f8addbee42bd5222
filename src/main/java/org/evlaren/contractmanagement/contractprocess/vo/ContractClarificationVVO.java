package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractClarificationFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractClarificationVVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {

	/**
	 * A public no-argument constructor is kept so that the framework can create the object by
	 * reflection.
	 */
	public ContractClarificationVVO() {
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
	 * 澄清主题
	 *@bfp.xml
	 *<Property name="title" type="String" />
	 */
	public static final String TITLE = "title";
	private String title;

	/**
	 * 地点
	 *@bfp.xml
	 *<Property name="address" type="String"  size="256" ui="true" uiTextEditable="false"/>
	 */
	public static final String ADDRESS = "address";
	/**
	 * The XML limits this field to 256 characters and makes it not text-editable in the UI, so it
	 * is expected to be filled by selection.
	 */
	private String address;

	/**
	 * 主持人
	 *@bfp.xml
	 *<Property name="compere" type="String" />
	 */
	public static final String COMPERE = "compere";
	private String compere;

	/**
	 * 参与人员
	 *@bfp.xml
	 *<Property name="participators" type="String" />
	 */
	public static final String PARTICIPATORS = "participators";
	private String participators;

	/**
	 * 内容
	 *@bfp.xml
	 *<Property name="content" type="String"/>
	 */
	public static final String CONTENT = "content";
	private String content;

	/**
	 * 经办日期
	 *@bfp.xml
	 *<Property name="handlDate" type="Date"/>
	 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;




	/**
	 * The line name must stay the same as the value returned by getAttachmentProperty. Otherwise
	 * the files are read from one collection and written to another.
	 */
	public Collection getContractClarificationFiles() {
		return super.getLine("contractClarificationFiles");
	}

	public void setContractClarificationFiles(Collection c) {
		this.setLine("contractClarificationFiles",c);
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
	 * 返回澄清主题
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置澄清主题
	 */
	public void setTitle(String o) {
		title = o;
	}



	/**
	 * 返回地点
	 */
	public String getAddress(){
		return address;
	}
	/**
	 * 设置地点
	 */
	public void setAddress(String o) {
		address = o;
	}



	/**
	 * 返回主持人
	 */
	public String getCompere(){
		return compere;
	}
	/**
	 * 设置主持人
	 */
	public void setCompere(String o) {
		compere = o;
	}



	/**
	 * 返回参与人员
	 */
	public String getParticipators(){
		return participators;
	}
	/**
	 * 设置参与人员
	 */
	public void setParticipators(String o) {
		participators = o;
	}



	/**
	 * 返回内容
	 */
	public String getContent(){
		return content;
	}
	/**
	 * 设置内容
	 */
	public void setContent(String o) {
		content = o;
	}



	/**
	 * 返回经办日期
	 */
	public Date getHandlDate(){
		return handlDate;
	}
	/**
	 * 设置经办日期
	 */
	public void setHandlDate(Date o) {
		handlDate = o;
	}







	//附件节点名称

	public String getAttachmentProperty() {
		
		// The attachment node name must equal the line key used by the getter and setter above.
		return "contractClarificationFiles";
	}

	private ProjectDevelopProcessVO developProcess;//工序
	//工序
	public ProjectDevelopProcessVO getDevelopProcess(){
		return developProcess;
	}
	public void setDevelopProcess(ProjectDevelopProcessVO o) {
		developProcess = o;
	}
}
