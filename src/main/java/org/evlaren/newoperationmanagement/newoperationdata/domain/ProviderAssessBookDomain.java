/*
 * Validates a provider assessment book before saving. The assessment score must not be negative,
 * and no other book may exist for the same provider and company. Each line's contract oid is
 * filled from its contract reference when empty. The base beforeSave runs only after all of this
 * succeeds.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.ProviderAssessBookLineVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.ProviderAssessBookVO;

/**
 * 供应商考核(ProviderAssessBook 供应商考核-总表)
 * 运营表域接口实现
 */
public class ProviderAssessBookDomain extends HdVoucherDomain implements IProviderAssessBookDomain {
	
	/**
	 * 插入前, 评估得分是否符合要求(大于等于0), 
	 * 是否有相同的记录(在相同的公司+供应商下).
	 * @see org.evlaren.core.template.domain.HdVoucherDomain#beforeSave(org.evlaren.core.vo.IVoucherVO)
	 */
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		ProviderAssessBookVO vo = (ProviderAssessBookVO) valueObject;
		// A null score counts as zero, so only negative scores fail; e.g. -1 is rejected and 0
		// passes.
		BigDecimal score = vo.getAssessScore() == null ? BigDecimal.ZERO : vo.getAssessScore();
		if(BigDecimal.ZERO.compareTo(score) > 0) throw new BfpException("评估得分必须大于等于0！");
		
		// The record's own oid is excluded so that updating an existing book does not match
		// itself; single quotes in the oids are doubled.
		String sql =
				" select foid from tProviderAssessBook where fprovider='" + String.valueOf(vo.getProvider().getOid()).replace("'", "''") + "' " +
				" and fcompanyOid='" + String.valueOf(vo.getCompany().getOid()).replace("'", "''") + "' and foid <> '" + String.valueOf(vo.getOid()).replace("'", "''") + "'";
		List list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty() && list.size() != 0)
		    throw new BfpException("公司+供应商 不能重复！");
		Collection lines = vo.getProviderAssessBookLine();
		if(!lines.isEmpty()){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				ProviderAssessBookLineVO line = (ProviderAssessBookLineVO)it.next();
				// An existing contract oid is kept as it is; it is filled only when empty and a
				// contract is attached.
				if(StringUtils.isEmpty(line.getContractOid()) && line.getContract() != null)
					line.setContractOid(line.getContract().getOid());
			}
		}
		super.beforeSave(valueObject);
	}
	
}
