package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.crm.customer.vo.CustomerMergeVO;
import org.evlaren.crm.customer.vo.CustomerVO;

public class CustomerMergeDomain extends HdVoucherDomain implements ICustomerMergeDomain {

	/***生成将所选客户合并到目标客户的客户合并单****/
	
	public void saveCustomerMerManger(String targetOid,
			List list) throws BfpException {
		CustomerMergeVO vo = new CustomerMergeVO();
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		vo.setHandler(this.getUser().getStaff().getName());
		CustomerVO cu = targetOid == null ? null : (CustomerVO) this
				.getBfpDao().findByPrimaryKey("CustomerVO", targetOid);
		if (cu != null) {
			vo.setCustomer(cu);
			vo.setOprStatus((short) 1);
		}
		Collection oids = new LinkedHashSet();
		for (int i = 0; i < list.size(); i++) {
			Map dataInfo = (Map) list.get(i);
			String oid = (String) dataInfo.get("oid");
			if (!oid.equals(targetOid))
				oids.add(oid);
		}
		if (!oids.isEmpty()) {
			Collection coll = new LinkedHashSet();
			for (Object oid : oids) {
				Object merge = this.getBfpDao().findByPrimaryKey(
						"CustomerVO", (String) oid);
				if (merge != null)
					coll.add(merge);
			}
			vo.setMergeCustomer(new LinkedHashSet(coll));
		}
		save(vo);
	}

}
