/*
 * Before saving, rejects a yearly business objective when another row has the same year, company
 * and target type, then runs the base beforeSave.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.newoperationmanagement.newoperationdata.vo.YearBusinessObjectiveVO;

/**
 * 年度经营目标(YearBusinessObjective 年度经营目标)运营表域接口实现
 */
public class YearBusinessObjectiveDomain extends GeneralVoucherDomain implements IYearBusinessObjectiveDomain {

    /**
     * 校验同一年度同一公司同一目标类型只能记录一条记录
     * @see org.evlaren.core.template.domain.GeneralVoucherDomain#beforeSave(org.evlaren.core.vo.IBfpValueObject)
     */
	protected void beforeSave( IBfpValueObject valueObject ) throws BfpException {
		YearBusinessObjectiveVO vo = (YearBusinessObjectiveVO)valueObject;
		// The record's own oid is excluded, so re-saving an existing objective does not conflict
		// with itself.
		String sql =
				"select foid from tYearBusinessObjective where foid!='" + vo.getOid() + "' and fyear='" + vo.getYear() + "'" +
				"  and fcompanyOid='" + vo.getCompany().getOid() + "' and foprTargetType='" + vo.getOprTargetType() + "'";

		List list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			// The save is rejected only when the first returned row has at least one column.
			List li = (List) list.get(0);
			if (li != null && li.size() != 0)
			    throw new BfpException("公司+年度+类型 不能重复！");
		}
		super.beforeSave(valueObject);
	}
	
}
