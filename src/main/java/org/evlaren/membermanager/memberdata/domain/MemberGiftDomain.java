/*
 * Validates member gift records on save and builds a per-project gift count report from points-use
 * vouchers with status 3. The report appends optional date filters to an HQL query while adding
 * the matching parameters to a list in the same order, so each '?' lines up with its value. The
 * grouped result rows are then folded into one ordered map per project.
 */
package org.evlaren.membermanager.memberdata.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.vo.MemberGiftVO;

public class MemberGiftDomain extends GeneralBasicDataDomain implements IMemberGiftDomain {

	/**
	 * 保存前逻辑：
	 * 1.最小值不能大于最大值
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeSave(valueObject);
		MemberGiftVO vo =(MemberGiftVO)valueObject;
		// Only a strictly greater minimum is rejected, so equal bounds pass; a null minimum would
		// throw NullPointerException here.
		if(vo.getMinPoint().compareTo(vo.getMaxPoint()) > 0){
			throw new BfpException("最小积分不能大于最大积分,请核实!");
		}
	}

	/**
	 * 会员礼品报表 (MemberGiftReportMain): per project, the number of each gift taken with the
	 * company's effective points-use vouchers dated within voucherDate_GTE..voucherDate_LTE; one key per
	 * gift oid, "sum" the project's total, "oid" and "projectName" the project.
	 */
	public List findMemberGiftReport(Map<String, String> conditions) throws BfpException {
		StringBuilder hql = new StringBuilder("select u.project.oid, u.project.name, g.oid, count(g.oid) from MemberPointsUseVO u"
				+ " join u.gifts g where u.status = 3 and u.company.oid = ?");
		List<Object> values = new ArrayList<Object>();
		// Company is added first because it fills the first '?' in the base query.
		values.add(conditions.get("company"));
		if (StringUtils.isNotEmpty(conditions.get("voucherDate_GTE"))) {
			hql.append(" and u.voucherDate >= ?");
			// Date.valueOf needs yyyy-mm-dd text and throws IllegalArgumentException otherwise.
			values.add(Date.valueOf(conditions.get("voucherDate_GTE")));
		}
		if (StringUtils.isNotEmpty(conditions.get("voucherDate_LTE"))) {
			hql.append(" and u.voucherDate <= ?");
			values.add(Date.valueOf(conditions.get("voucherDate_LTE")));
		}
		hql.append(" group by u.project.oid, u.project.name, g.oid order by u.project.name");
		Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
		for (Object o : getBfpDao().findByHQL(hql.toString(), values.toArray())) {
			Object[] r = (Object[]) o;
			// Keyed by project oid; the LinkedHashMap keeps projects in the name order the query
			// sorts by.
			Map<String, Object> row = rows.get(r[0]);
			if (row == null) {
				row = new LinkedHashMap<String, Object>();
				row.put("oid", r[0]);
				row.put("projectName", r[1]);
				row.put("sum", BigDecimal.ZERO);
				rows.put((String) r[0], row);
			}
			BigDecimal n = new BigDecimal(((Number) r[3]).longValue());
			row.put((String) r[2], n);
			// Example: gift A counted 2 and gift B counted 3 for one project give A=2, B=3 and sum
			// 5.
			row.put("sum", ((BigDecimal) row.get("sum")).add(n));
		}
		return new ArrayList<Map<String, Object>>(rows.values());
	}
}
