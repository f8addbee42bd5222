/*
 * Looks up contract print models and checks them before they are saved. The activity lookup first
 * matches on the exact activity. When nothing matches, it falls back to models whose activity has
 * type 1 or 3 and shares the given activity's business class. The virtualMain lookup matches on
 * that string alone. beforeSave runs the parent's checks first, then rejects a model that has
 * neither an activity nor a virtualMain.
 */
package org.evlaren.system.prtmodelmanage.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;

public class ContractPrtModelDomain extends VoucherWithAttachmentDomain
		implements IContractPrtModelDomain {

	@SuppressWarnings("unchecked")
	public List getPrtModelByMActivity(MActivity activity) throws BfpException {
		String hql = "from ContractPrtModelVO where activity=? ";
		List rs = this.getBfpDao().findByHQL(hql, new Object[] {activity});
		
		if(rs==null || rs.size()==0){//未直接命中时，按同一业务类获取
			hql = "from ContractPrtModelVO where activity.activityType in(1,3) and activity.mClassOid in" +
					" (select mClassOid from MActivity where oid=?)";//即：获取非查询的流程
			// The subquery resolves the class from the activity's oid, so the oid is bound here
			// rather than the activity object.
			rs = this.getBfpDao().findByHQL(hql, new Object[]{activity.getOid()});
		}
		
		return rs;
	}
	@SuppressWarnings("unchecked")
	public List getPrtModelByMActivity(String virtualMain) throws BfpException {
		String hql = "from ContractPrtModelVO where virtualMain=? ";
		List rs = this.getBfpDao().findByHQL(hql, new Object[] {virtualMain});
		
		return rs;
	}
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		ContractPrtModelVO vo = (ContractPrtModelVO)voucherVO;
		if(vo.getActivity()==null && StringUtils.isEmpty(vo.getVirtualMain()))
			throw new BfpException("业务工作不能为空！");
		
	}

}
