package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;

/**
 * Basic-data domain for specialized plan types, adding a lookup by plan type.
 */
public class SpecializedPlanTypeDomain extends GeneralBasicDataDomain
		implements ISpecializedPlanTypeDomain {
	public static final String FINDSPECIALIZEDPLANTYPESBYPROPERTY = "findSpecializedPlanTypeSByProperty";

	/**
	 * The condition is appended after the query scheme's own filter, hence the leading " and ".
	 * The whole OR is parenthesized so it stays under the scheme's filter; rows with a non-null
	 * planTypeNew containing planType match whatever their status. A null planType appends the text "null".
	 */
	public List findSpecializedPlanTypeSByProperty(String planType)
			throws BfpException {

		StringBuilder customWhere = new StringBuilder(" and ");
		customWhere.append("( SpecializedPlanTypeVO.status = 3 \tand SpecializedPlanTypeVO.planTypeNew is null  ")
		.append("or ( SpecializedPlanTypeVO.planTypeNew is not null  and SpecializedPlanTypeVO.planTypeNew like '%")
		// 转义单引号，防止拼接注入
		.append(planType == null ? null : planType.replace("'", "''"))
		.append("%' ")
		.append(") )");

		// The query scheme domain is fetched from the bean factory on every call, not injected.
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");

		List list = mQuerySchemeDomain
				.findByQueryScheme(
						getLoginNo(),
						"SpecializedPlanTypeQuery",
						"4C1103221018537301",
						customWhere.toString());
		return list;
	}
}
