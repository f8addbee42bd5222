/*
 * Holds the header of a schedule adjustment document: the project plan being adjusted, the
 * specialized plan type, the adjustment type, a formation state that starts at 1 and a put-forward
 * flag that starts false. Its lines are kept in the inherited line store under
 * "projectPlanAdjustLine". Ids of lines to delete are kept as one comma-joined string in
 * deleteLineCollection. getDeleteCollection and setDeleteCollection convert between that string
 * and a list.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * <p>
 * Title: ProjectPlanAdjustVO
 * </p>
 * <p>
 * Description:  <b>工程节点任务调整</b>
 * </p>
 * 
 */
@SuppressWarnings("serial")
public class ProjectPlanAdjustVO extends PHDVoucherVO {
	public String getTotalTarget() {
		return totalTarget;
	}

	public void setTotalTarget(String totalTarget) {
		this.totalTarget = totalTarget;
	}

	/**
	 * Public field that also has getter and setter, so it can be changed without going through
	 * setTotalTarget.
	 */
	public String totalTarget;
	public String deleteLineCollection;

	public String getDeleteLineCollection() {
		return deleteLineCollection;
	}

	public void setDeleteLineCollection(String deleteLineCollection) {
		this.deleteLineCollection = deleteLineCollection;
	}

	/**
	 * Splits the stored string on commas. A null or empty string gives an empty list. String.split
	 * drops trailing empty parts, so "3,7," gives [3, 7] and ",," gives an empty array, which also
	 * ends with an empty list; a leading comma, as in ",3", keeps an empty first entry.
	 */
	public List getDeleteCollection() {
		List collection = new ArrayList();
		if (deleteLineCollection != null && deleteLineCollection.length() > 0) {// 如果删除子项字符串不为空
			String[] lines = deleteLineCollection.split(",");// 字符串拆分
			if (lines != null && lines.length > 0) {// 拆分字符串不为空，且不为0，则遍历循环
				for (String line : lines) {
					collection.add(line);// 添加到集合中
				}
				return collection;// 返回集合
			}
		}
		return collection;
	}

	/**
	 * Adds a comma after every id, so ["3","7"] is stored as "3,7,"; getDeleteCollection drops
	 * that last comma again. A null or empty list stores "" rather than null.
	 */
	public void setDeleteCollection(List<String> collection) {// 修改为可删除集合
		String deleteStr = "";
		if (collection != null && collection.size() > 0) {// 集合不为空，且不为0，则遍历循环
			for (String col : collection) {
				deleteStr = deleteStr + col + ",";// 添加到字符串中
			}
		}
		setDeleteLineCollection(deleteStr);// 设置删除子项id拼装字符串
	}

	/**
	 * 单据状态
	 */
	private short formationType = 1;

	public short getFormationType() {
		return formationType;
	}

	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}

	/**
	 * 专项计划类型
	 */
	public static final String SPECPLANTYPE = "specializedPlanType";

	/**
	 * 专项计划类型
	 */
	private SpecializedPlanTypeVO specializedPlanType;

	public SpecializedPlanTypeVO getSpecializedPlanType() {
		return specializedPlanType;
	}

	public void setSpecializedPlanType(SpecializedPlanTypeVO specializedPlanType) {
		this.specializedPlanType = specializedPlanType;
	}
	
	/**
	 * Lines have no field of their own; they are read from the inherited line store under
	 * "projectPlanAdjustLine".
	 */
	public Collection getProjectPlanAdjustLine() {
		return super.getLine("projectPlanAdjustLine");
	}

	public void setProjectPlanAdjustLine(Collection projectPlanAdjustLine) {
		setLine("projectPlanAdjustLine", projectPlanAdjustLine);
	}

	/**
	 * 项目计划
	 */
	public static final String PROJECTPLAN = "projectPlan";

	/**
	 * 项目计划
	 */
	private ProjectPlanVO projectPlan;

	public ProjectPlanVO getProjectPlan() {
		return projectPlan;
	}

	public void setProjectPlan(ProjectPlanVO projectPlan) {
		this.projectPlan = projectPlan;
	}

	/**
	 * 调整方式
	 */
	public static final String ADJUSTTYPE = "adjustType";

	/**
	 * 调整方式
	 */
	private short adjustType;

	public short getAdjustType() {
		return adjustType;
	}

	public void setAdjustType(short adjustType) {
		this.adjustType = adjustType;
	}

	/**
	 * 上报状态
	 */
	private boolean putForward = false;

	public boolean isPutForward() {
		return putForward;
	}

	/**
	 * 设置上报状态
	 * 
	 * @param putForward
	 *            上报状态
	 */
	public void setPutForward(boolean putForward) {
		this.putForward = putForward;
	}
}
