/*
 * Holds one questionnaire line owned by a project sale parameter: a follow type, a customer
 * category, a questionnaire and an operat string, each kept in a field behind a plain getter and
 * setter pair. Each public constant spells its field's name exactly, so any code that looks up
 * fields by these strings depends on the two staying identical. The parent link is the only field
 * without such a constant.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;

/**
 * 问卷调查和首面登记VO
 */
public class OtherQuestionnaireLineVO extends HdBasicDataDetailVO {

	/**
	 * 跟进方式
	 */
    public static final String FOLLOWTYPE = "followType";
	private FollowTypeVO followType;

	/**
	 * 客户类别
	 */
    public static final String CUSTOMERCATEGORY = "customerCategory";
	private CustomerCategoryVO customerCategory;

	/**
	 * 问卷内容
	 */
    public static final String QUESTIONNAIRE = "questionnAire";
	/**
	 * The constant keeps the field's mixed-case spelling questionnAire, and the getter and setter
	 * names follow that same spelling.
	 */
	private QuestionnaireVO questionnAire;

	/**
	 * 所属销售参数
	 */
    private ProjectSaleParameterVO parent;

    /**
     * 操作类型
     */
    public static final String OPERAT = "operat";
	private String operat;

	public String getOperat() {
		return operat;
	}
	public void setOperat(String operat) {
		this.operat = operat;
	}
	public FollowTypeVO getFollowType() {
		return followType;
	}
	public void setFollowType(FollowTypeVO followType) {
		this.followType = followType;
	}
	public CustomerCategoryVO getCustomerCategory() {
		return customerCategory;
	}
	public void setCustomerCategory(CustomerCategoryVO customerCategory) {
		this.customerCategory = customerCategory;
	}

	public QuestionnaireVO getQuestionnAire() {
		return questionnAire;
	}
	public void setQuestionnAire(QuestionnaireVO questionnAire) {
		this.questionnAire = questionnAire;
	}
	/**
	 * Links the line back to its owning ProjectSaleParameterVO; it stays null until setParent is
	 * called.
	 */
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}
}
