package org.evlaren.system.prtmodelmanage.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collection;

import org.evlaren.core.template.vo.IVoucherWithAttachmentVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Header of a print template. Its rows are stored through the base class line map under the key
 * "contractPrtModelLine", which getAttachmentProperty also returns; both strings must stay equal
 * or attachments and rows part ways.
 */
public class ContractPrtModelVO extends VoucherWithAttachmentVO implements IVoucherWithAttachmentVO {
    //表头属性（模板名称）
	public static final String MODELNAME = "modelName";
	
	private String modelName;
		
	//表头属性（描述）
	public static final String DESCRIPTION ="description";
	
	private String description;
	
	//表头属性（模板code码）
	public static final String CODE = "code";
	
	private String code;
		
	/**
	 * 获取 行表
	 * @return 行表
	 */
	public Collection getContractPrtModelLine(){
		// The key must match getAttachmentProperty, otherwise rows saved as attachments are not
		// found here.
		return super.getLine("contractPrtModelLine");
	}
	
	/**
     * 设置 行表
     * @param contractPrtModelLine 行表 
     */
	public void setContractPrtModelLine(Collection contractPrtModelLine){
		this.setLine("contractPrtModelLine", contractPrtModelLine);
	}
	
	/**
	 * 获取 模板名称
	 * @return 模板名称
	 */
	public String getModelName() {
		return modelName;
	}
	
	/**
     * 设置 模板名称
     * @param modelName 模板名称 
     */
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	
	/**
	 * 获取 描述
	 * @return 描述
	 */
	public String getDescription() {
		return description;
	}
	
	/**
     * 设置 描述
     * @param description 描述 
     */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * 获取 模板code码
	 * @return 模板code码
	 */
	public String getCode() {
		return code;
	}
	
	/**
     * 设置 模板code码
     * @param code 模板code码 
     */
	public void setCode(String code) {
		this.code = code;
	}
	
	//附件属性名
	public String getAttachmentProperty() {
		// Names the line collection that carries attachments; keep in step with the key used in
		// getContractPrtModelLine and setContractPrtModelLine.
		return "contractPrtModelLine";
	}

	/**
	 * The interface members below are not used by this voucher: getters always return null and
	 * setters discard their argument, so values set through them are lost.
	 */
	public String getEnglishName() {
		return null;
	}

	public String getName() {
		return null;
	}

	public CompanyVO getPullCompany() {
		return null;
	}

	public String getPullCompanyStruId() {
		return null;
	}

	public String getRemark() {
		return null;
	}

	public void setEnglishName(String englishName) {
	}

	public void setName(String name) {
	}

	public void setPullCompany(CompanyVO pullCompany) {
	}

	public void setPullCompanyStruId(String pullCompanyStruId) {
	}

	public void setRemark(String remark) {
	}
	
	/**
	 * 获取模板类型
	 * @return 模板类型
	 */
	public PrtModelTypeVO getModelType() {
		return modelType;
	}
	
	/**
	 * 设置模板类型
	 * @param modelType 模板类型
	 */
	public void setModelType(PrtModelTypeVO modelType) {
		this.modelType = modelType;
	}
	
	/**
	 * 获取项目
	 * @return 项目
	 */
	public IProjectVO getProject() {
		return project;
	}
	
	/**
	 * 设置项目
	 * @param project 项目
	 */
	public void setProject(IProjectVO project) {
		this.project = project;
	}
	
	/**
	 * 获取节点
	 * @return 节点
	 */
	public MActivity getActivity() {
		return activity;
	}
	
	/**
	 * 设置节点
	 * @param activity 节点
	 */
	public void setActivity(MActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 获取是否默认视图
	 * @return 是否默认视图
	 */
	public boolean isDefaultView() {
		return defaultView;
	}
	
	/**
	 * 设置是否默认视图
	 * @param defaultView 是否默认视图
	 */
	public void setDefaultView(boolean defaultView) {
		this.defaultView = defaultView;
	}
	
	/**
	 * 获取虚拟主类名
	 * @return 虚拟主类名
	 */
	public String getVirtualMain() {
		return virtualMain;
	}
	
	/**
	 * 设置虚拟主类名
	 * @param virtualMain 虚拟主类名
	 */
	public void setVirtualMain(String virtualMain) {
		this.virtualMain = virtualMain;
	}
	
	/**
	 * 获取表达式
	 * @return 表达式
	 */
	public String getExpression() {
		return expression;
	}
	
	/**
	 * 设置表达式
	 * @param expression 表达式
	 */
	public void setExpression(String expression) {
		this.expression = expression;
	}
	
	//表头属性（模板类型）
	public static final String MODELTYPE = "modelType";
	/**
	 * 模板类型
	 */
	private PrtModelTypeVO modelType;
	
	//表头属性（是否默认视图）
	public static final String DEFAULTVIEW = "defaultView";
	
	/**
	 * 是否默认视图
	 */
	private boolean defaultView;
	
	/**
	 * 项目
	 */
	private IProjectVO project;
	
	/**
	 * 节点
	 */
	private MActivity activity;
	
	/**
	 * 虚拟主类名
	 */
	private String virtualMain;
	
	/**
	 * 单据表达式
	 */
	private String expression;
}
