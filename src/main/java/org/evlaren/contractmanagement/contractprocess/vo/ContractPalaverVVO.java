package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectdata.vo.PalaverTypeVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractPalaverFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractPalaverVVO extends PVoucherWithAttachmentVO {

	public ContractPalaverVVO() {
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
	 * 会议主题
	 *@bfp.xml
	 *<Property name="title" type="String" />
	 */
	public static final String TITLE = "title";
	private String title;

	/**
	 * 会议类型
	 *@bfp.xml
	 *<Property name="type" type="PalaverTypeVO" />
	 */
	public static final String TYPE = "type";
	private PalaverTypeVO type;

	/**
	 * 地址
	 *@bfp.xml
	 *<Property name="address" type="String" />
	 */
	public static final String ADDRESS = "address";
	private String address;

	/**
	 * 内容
	 *@bfp.xml
	 *<Property name="content" type="String" />
	 */
	public static final String CONTENT = "content";
	private String content;

	/**
	 * 参与人员
	 *@bfp.xml
	 *<Property name="participators" type="String" />
	 */
	public static final String PARTICIPATORS = "participators";
	private String participators;




	/**
	 * The key must match the value returned by getAttachmentProperty, or the attachments would be
	 * split across two collections.
	 */
	public Collection getContractPalaverFiles() {
		return super.getLine("contractPalaverFiles");
	}

	public void setContractPalaverFiles(Collection c) {
		this.setLine("contractPalaverFiles",c);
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
	 * 返回会议主题
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置会议主题
	 */
	public void setTitle(String o) {
		title = o;
	}



	/**
	 * 返回会议类型
	 */
	public PalaverTypeVO getType(){
		return type;
	}
	/**
	 * 设置会议类型
	 */
	public void setType(PalaverTypeVO o) {
		type = o;
	}



	/**
	 * 返回地址
	 */
	public String getAddress(){
		return address;
	}
	/**
	 * 设置地址
	 */
	public void setAddress(String o) {
		address = o;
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







	//附件节点名称

	public String getAttachmentProperty() {
		
		// The returned name is the collection that the attachment handling reads and writes for
		// this voucher.
		return "contractPalaverFiles";
	}
}
