package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectdata.vo.CounterclaimTypeVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractCounterclaimFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractCounterclaimVVO extends PVoucherWithAttachmentVO {

	public ContractCounterclaimVVO() {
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
	 * 反索赔主题
	 *@bfp.xml
	 *<Property name="title" type="String" />
	 */
	public static final String TITLE = "title";
	private String title;

	/**
	 * 提出单位及人员
	 *@bfp.xml
	 *<Property name="presenter" type="String" />
	 */
	public static final String PRESENTER = "presenter";
	private String presenter;

	/**
	 * 索赔类型
	 *@bfp.xml
	 *<Property name="type" type="CounterclaimTypeVO" />
	 */
	public static final String TYPE = "type";
	private CounterclaimTypeVO type;

	/**
	 * 对方责任
	 *@bfp.xml
	 *<Property name="duty" type="String" />
	 */
	public static final String DUTY = "duty";
	private String duty;


	/**
	 * 申请反索赔金额
	 *@bfp.xml
	 *<Property name="applyAmount" type="BigDecimal" />
	 */
	public static final String APPLYAMOUNT = "applyAmount";
	/**
	 * The claimed amount and the actual amount are separate BigDecimal fields. Either one may be
	 * null until it is entered, and nothing in this class checks the actual amount against the
	 * claim.
	 */
	private BigDecimal applyAmount;

	/**
	 * 反索赔原因
	 *@bfp.xml
	 *<Property name="counterclaimReason" type="String" />
	 */
	public static final String COUNTERCLAIMREASON = "counterclaimReason";
	private String counterclaimReason;

	/**
	 * 实际赔偿金额
	 *@bfp.xml
	 *<Property name="realAmount" type="BigDecimal" />
	 */
	public static final String REALAMOUNT = "realAmount";
	private BigDecimal realAmount;

	/**
	 * 相当
	 *@bfp.xml
	 *<Property name="thereunder" type="String" />
	 */
	public static final String THEREUNDER = "thereunder";
	private String thereunder;

	/**
	 * 解决措施
	 *@bfp.xml
	 *<Property name="solution" type="String" />
	 */
	public static final String SOLUTION = "solution";
	private String solution;




	/**
	 * The line key here must be identical to the string returned by getAttachmentProperty.
	 */
	public Collection getContractCounterclaimFiles() {
		return super.getLine("contractCounterclaimFiles");
	}

	public void setContractCounterclaimFiles(Collection c) {
		this.setLine("contractCounterclaimFiles",c);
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
	 * 返回反索赔主题
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置反索赔主题
	 */
	public void setTitle(String o) {
		title = o;
	}



	/**
	 * 返回提出方
	 */
	public String getPresenter(){
		return presenter;
	}
	/**
	 * 设置提出方
	 */
	public void setPresenter(String o) {
		presenter = o;
	}



	/**
	 * 返回索赔类型
	 */
	public CounterclaimTypeVO getType(){
		return type;
	}
	/**
	 * 设置索赔类型
	 */
	public void setType(CounterclaimTypeVO o) {
		type = o;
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
	 * 返回申请索赔金额
	 */
	public BigDecimal getApplyAmount(){
		return applyAmount;
	}
	/**
	 * 设置申请索赔金额
	 */
	public void setApplyAmount(BigDecimal o) {
		applyAmount = o;
	}



	/**
	 * 返回索赔原因
	 */
	public String getCounterclaimReason(){
		return counterclaimReason;
	}
	/**
	 * 设置索赔原因
	 */
	public void setCounterclaimReason(String o) {
		counterclaimReason = o;
	}



	/**
	 * 返回实际赔偿金额
	 */
	public BigDecimal getRealAmount(){
		return realAmount;
	}
	/**
	 * 设置实际赔偿金额
	 */
	public void setRealAmount(BigDecimal o) {
		realAmount = o;
	}



	/**
	 * 返回相当
	 */
	public String getThereunder(){
		return thereunder;
	}
	/**
	 * 设置相当
	 */
	public void setThereunder(String o) {
		thereunder = o;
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







	//附件节点名称

	public String getAttachmentProperty() {
		
		// If this name is renamed, the collection accessors and the ContractCounterclaimFiles
		// mapping must be renamed to match.
		return "contractCounterclaimFiles";
	}
}
