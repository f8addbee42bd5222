/*
 * Queries target definitions in status 3 that are not disabled for a company, and either
 * summarizes which target purposes appear among them or lists those that fit one purpose. In both
 * methods a non-empty project oid matches definitions with no project or with that project, and an
 * empty one matches only definitions with no project.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.businestargetmanagement.vo.TargetDefinitionVO;

/**
 * <p>
 * 任务:指标定义
 * </p>
 */
public class TargetDefinitionDomain extends PGeneralBasicDataDomain implements
		ITargetDefinitionDomain {

	public static final String FINDTARGETDEFINITIONSBYDISABLE = "findTargetDefinitionsByDisable";

	/**
	 * Doubles each single quote so the value stays inside its quoted HQL literal, e.g. a'b becomes
	 * a''b; null is returned unchanged.
	 */
	private static String escapeHqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);

	}

	/**
	 * 筛选生效且没停用的数据
	 * 
	 * @param companyOid
	 * @param projectOid
	 * @return
	 * @throws BfpException
	 */
	public List findTargetDefinitionsByDisable(String companyOid,
			String projectOid) throws BfpException {
		// A null or empty company oid returns null rather than an empty list.
		if (null == companyOid || StringUtils.isEmpty(companyOid)) {
			return null;
		}
		String hql = " from TargetDefinitionVO TargetDefinitionVO where TargetDefinitionVO.status=3 ";
		hql += "	and TargetDefinitionVO.disable=false and TargetDefinitionVO.company.oid='"
				+ escapeHqlLiteral(companyOid) + "' ";
		if (!"".equals(projectOid)) {
			hql += " and ( TargetDefinitionVO.project is null or TargetDefinitionVO.project.oid='"
					+ escapeHqlLiteral(projectOid) + "') ";
		} else {
			hql += " and TargetDefinitionVO.project is null";
		}
		List list = this.getBfpDao().findByHQL(hql);
		// Callers get null both when nothing matches and, below, when no definition has a
		// classification.
		if (list == null || list.isEmpty()) {
			return null;
		}

		// 先遍历查找，有没有归类=null的
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			TargetDefinitionVO td = (TargetDefinitionVO) list.get(i);
			if (td.getTargetClassify() != null) {
				flag = false;
				break;
			}
		}
		// 如果全部都没有归类，不需要分类展示，直接取全部的数据
		if (flag) {
			return null;
		}
		// 需要区分，存在归类
		else {
			List rs = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				TargetDefinitionVO td = (TargetDefinitionVO) list.get(i);
				if (td != null) {
					// A definition with no classification counts as purpose 3.
					short td_t = (td.getTargetClassify() == null) ? 3 : td
							.getTargetClassify().getTargetPurpose();
					// rs collects distinct purposes in order of first appearance, e.g. purposes 1,
					// 1, 3, 2 give [1], then [1, 3], then [1, 3, 2].
					if (i == 0) {
						rs.add(td_t);
					} else if (rs.size() == 2) {// 集合中已经有两种类型
						short value1 = ((Short) rs.get(0)).shortValue();
						short value2 = ((Short) rs.get(1)).shortValue();
						if (!(value1 == td_t || value2 == td_t)) {// 当其他用途指标出现时，不再统计
							rs.add(td_t);
							// A third distinct purpose is returned at once, so the rest of the
							// list is not scanned.
							return rs;// 灰常关键！
						}
					}

					else {// 集合中只有一种类型
						short value = ((Short) rs.get(0)).shortValue();
						if (value != td_t) {// 遍历的，不与第一种指标类型相同，往集合中添加
							rs.add(td_t);
						}
					}
				}
			}
			// Reached when the loop ends with one or two distinct purposes.
			return rs;
		}

	}

	/**
	 * 由指针定义的指标用途查找了指标定义的数据
	 * 
	 * @param companyOid
	 * @param projectOid
	 * @param targetPurpose
	 * @return
	 * @throws BfpException
	 */
	public List findTargetDefinitionsByDisable(String companyOid,
			String projectOid, short targetPurpose) throws BfpException {
		String hql = "from TargetDefinitionVO TargetDefinitionVO where TargetDefinitionVO.status=3 ";
		hql += "	and TargetDefinitionVO.disable=false and TargetDefinitionVO.company.oid='"
				+ escapeHqlLiteral(companyOid) + "' ";
		if (!"".equals(projectOid)) {
			hql += " and ( TargetDefinitionVO.project is null or TargetDefinitionVO.project.oid='"
					+ escapeHqlLiteral(projectOid) + "') ";
		} else {
			hql += " and TargetDefinitionVO.project is null";
		}
		// For any purpose other than 3, a definition matches only if its classification has that
		// purpose.
		if (targetPurpose != 3) {
			hql += "	and TargetDefinitionVO.targetClassify.oid in (select TargetClassifyVO.oid from TargetClassifyVO TargetClassifyVO where TargetClassifyVO.targetPurpose = "
					+ targetPurpose + "  )";
		}
		/** 用途为3时，未设置归类的指标也一并筛选 */
		else {
			// For purpose 3, definitions with no classification also match, in line with the first
			// method's default of 3.
			hql += " and (TargetDefinitionVO.targetClassify.oid in (select TargetClassifyVO.oid from TargetClassifyVO TargetClassifyVO where TargetClassifyVO.targetPurpose = "
					+ targetPurpose
					+ " )"
					+ "or TargetDefinitionVO.targetClassify is null)";
		}

		List list = this.getBfpDao().findByHQL(hql);
		return list;
	}
}
