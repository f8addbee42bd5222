/*
 * Stores collection fee settings and rejects a save when another setting of the same project
 * already uses the same money name. The duplicate check queries TCOLLECTIONFEESETTING before the
 * base beforeSave runs.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectionFeeSettingVO;

public class CollectionFeeSettingDomain extends PGeneralVoucherDomain implements ICollectionFeeSettingDomain {

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {

		CollectionFeeSettingVO vo = (CollectionFeeSettingVO) valueObject;
		if (vo != null) {
			// Without a project, the check compares against an empty project id.
			String projectId = vo.getProject()!=null?vo.getProject().getOid():"";
			String moneyNameId = vo.getMoneyName().getOid();
			StringBuilder _sql = new StringBuilder();
			// The record's own oid is excluded, so saving an existing setting again does not clash
			// with itself.
			_sql
			.append("select foid from TCOLLECTIONFEESETTING ")
			.append("where fproject ='").append(quoteLiteral(projectId)).append("' and fmoneyName = '")
			.append(quoteLiteral(moneyNameId)).append("' and foid<>'")
			.append(quoteLiteral(vo.getOid())).append("'");
			List lst = this.getBfpDao().findBySQL(_sql.toString());
			// Any other row found counts as a duplicate and stops the save before the base
			// beforeSave runs.
			if(lst != null && lst.size() > 0) {
				throw new BfpException("该款项名称已经设置过,请核实!");
			}
		}
		super.beforeSave(valueObject);

	}

	/**
	 * Doubles each single quote so the value stays inside its quoted SQL literal.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
