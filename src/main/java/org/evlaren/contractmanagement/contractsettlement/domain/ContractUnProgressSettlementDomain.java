/*
 * Supports unprogress settlement vouchers with three lookups. One SQL query gives per-product
 * checked quantities not yet covered by progress settlement, up to the voucher date. One HQL query
 * finds a contract's latest progress-settlement date. One call asks the cost settings whether
 * subjects apply to a company and project.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlementVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ContractUnProgressSettlementDomain extends
		VoucherWithAttachmentDomain implements IContractUnProgressSettlementDomain {

	@SuppressWarnings("rawtypes")
	public Map getUnProgressSettlementProductDefaultAmount(ContractUnProgressSettlementVO vo) throws BfpException {
		// Without a contract there is nothing to query, so the result is null rather than an empty
		// map.
		if (vo.getContract() == null) {
			return null;
		}
		Map map = new HashMap();
		// The date is cut to yyyy-MM-dd, and the query uses <=, so check vouchers dated on the
		// settlement day itself are counted.
		java.lang.String settlementDate = HDateTime.format(vo.getVoucherDate(),
				"yyyy-MM-dd");
		String sql = new StringBuilder(
				"SELECT parent.fcompactID,fsupplyName,SUM(fcheckAmount)-v.progressCount AS fcount ")
				.append("FROM dbo.tStuffDeviceCheckDetail ")
				.append("LEFT JOIN tStuffDeviceCheck parent ON tStuffDeviceCheckDetail.fParent = parent.fOid ")
				.append("LEFT JOIN View_ContractProductLineInfo v ON v.productOid = fsupplyName AND v.contractOid = parent.fcompactID ")
				.append("WHERE parent.fcompactID='").append(vo.getContract().getOid())
				.append("' AND parent.fvoucherDate<='").append(settlementDate)
				.append("' GROUP BY parent.fcompactID,fsupplyName,v.progressCount").toString();
		List<List<Object>> rs = getBfpDao().findBySQL(sql);
		// When no check rows exist, an empty map is returned instead of null.
		if(rs==null || rs.isEmpty()){
			return map;
		}
		// When a product has no matching view row, progressCount is null and SQL makes the
		// difference null, so that product maps to null. A later row for the same product
		// overwrites an earlier one.
		for(int i=0;i<rs.size();i++){
			//key是产品，值是验收数量减去已进度结算数量。
			map.put((String)rs.get(i).get(1), (BigDecimal)rs.get(i).get(2));
		}
		return map;
	}
	/**
	 * 查询指定合同的进度结算最大日期
	 */
	public Date getContractProgressSettlMaxVoucherDateByContract(
			ContractVO contract) throws SysException {
		// Only progress settlements of status 2 or 3 count. Max over no rows yields a single null,
		// so the result is also null.
		final String hql = "select max(t.voucherDate) from ContractProgressSettlementVO t where t.contract=? and (t.status=2 or t.status=3)";
		List list = getBfpDao().findByHQL(hql, new Object[] { contract });
		if (null != list && !list.isEmpty()) {
			return (Date) list.get(0);
		}
		return null;
	}

	/**
	 * Delegates directly to the CostSettingsUtil singleton with the same company and project.
	 */
	public boolean isStartContractSubject(CompanyVO company, ProjectVO project)
			throws BfpException {
		return CostSettingsUtil.getInstance().enableSubjectNot(company, project);
	}



}
