/*
 * Finds duplicate customers and merges them. The two report queries share MERGE_ROW, which lists
 * status-3 customers with project, company and creator names. They also share sameCustomer, which
 * matches a customer c against another customer d by name, telephone or certificate. Those flags
 * come from the caller or, when none is set, from the group's customerNameDupCheck rule.
 * saveCustomerMerManger records a merge voucher for a target and the other chosen customers.
 * mergeCustomer repoints every Hibernate many-to-one reference from those customers to the target
 * and sets their status to 7. These are separate calls, so the caller decides their order.
 */
package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.Type;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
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
		// A null or unknown target leaves the voucher's customer and oprStatus unset before save.
		CustomerVO cu = targetOid == null ? null : (CustomerVO) this
				.getBfpDao().findByPrimaryKey("CustomerVO", targetOid);
		if (cu != null) {
			vo.setCustomer(cu);
			vo.setOprStatus((short) 1);
		}
		// LinkedHashSet drops repeated oids while keeping row order, and the target is excluded;
		// every row must carry a non-null "oid", because equals is called on it.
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
				// Oids with no stored customer are skipped.
				if (merge != null)
					coll.add(merge);
			}
			vo.setMergeCustomer(new LinkedHashSet(coll));
		}
		// The voucher is saved even when no customer to merge was found.
		save(vo);
	}

	private static final String MERGE_ROW = "select c.FOID as \"oid\", c.FNAME as \"cusName\","
			+ " case when c.FCUSTOMERTYPE = 2 then '企业' else '个人' end as \"cusType\", coalesce(c.FMOBILE, c.FOFFICETEL) as \"telNo\","
			+ " c.FCERTIFICATEID as \"idNum\", p.FNAME as \"project\", o.FNAME as \"company\", u.FNAME as \"creator\","
			+ " c.FCREATETIME as \"createTime\" from TCUSTOMER c left join TPROJECT p on p.FOID = c.FPROJECT"
			+ " left join TORGUNIT o on o.FOID = c.FCOMPANYOID left join TUSER u on u.FOID = c.FCREATOR where c.FSTATUS = 3";

	/**
	 * 房客合并报表 (CustomerMergeMain): the valid customers that another valid customer repeats under
	 * the rules chosen (bName, bTel, bIdNum: "0" off; none chosen: the group's customerNameDupCheck
	 * rule), filtered by company, project, name, telephone, customer type ("0" any) and certificate.
	 */
	public Map findCustomerMergeInfoPage(String company, String project, String cusName, String telNo, String type,
			String idNum, String bTel, String bIdNum, String bName, int pageSize, int currentPage) throws BfpException {
		// Customer c is listed only when another status-3 customer d matches it; e.g. with only
		// bTel on, c appears when some d's mobile equals c's mobile or office telephone.
		StringBuilder sql = new StringBuilder(MERGE_ROW).append(" and exists (select 1 from TCUSTOMER d where d.FOID <> c.FOID and d.FSTATUS = 3")
				.append(sameCustomer(on(bName), on(bTel), on(bIdNum))).append(")");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "c.FCOMPANYOID = ?", company);
		SaleReportQuery.and(sql, params, "c.FPROJECT = ?", project);
		// Blank name, telephone and certificate inputs, and type "0", are passed as null; the
		// other inputs are wrapped in % for substring matching.
		SaleReportQuery.and(sql, params, "c.FNAME like ?", StringUtils.isEmpty(cusName) ? null : "%" + cusName + "%");
		SaleReportQuery.and(sql, params, "(c.FMOBILE like ? or c.FOFFICETEL like ?)", StringUtils.isEmpty(telNo) ? null : "%" + telNo + "%");
		SaleReportQuery.and(sql, params, "c.FCUSTOMERTYPE = ?", "0".equals(type) ? null : type);
		SaleReportQuery.and(sql, params, "c.FCERTIFICATEID like ?", StringUtils.isEmpty(idNum) ? null : "%" + idNum + "%");
		// Sorting by name, then creation time, puts repeats of one customer next to each other.
		sql.append(" order by c.FNAME, c.FCREATETIME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/** The customer of oid and the valid customers that repeat it under the group's rule (CustomerMergeDetailMain). */
	public Map findCustomerMergeDetailInfoPage(String oid, int pageSize, int currentPage) throws BfpException {
		// Lists the customer oid itself, which appears only if its status is 3, plus each status-3
		// customer matching it. All flags are false, so the group rule always decides the match.
		StringBuilder sql = new StringBuilder(MERGE_ROW).append(" and (c.FOID = ? or exists (select 1 from TCUSTOMER d where d.FOID = ?")
				.append(sameCustomer(false, false, false)).append(")) order by c.FCREATETIME");
		List<Object> params = new ArrayList<Object>();
		params.add(oid);
		params.add(oid);
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * Merges the customers of the rows (maps with "oid") into the target customer: every reference
	 * to one of them (a many-to-one to CustomerVO of any mapped class) then names the target, and
	 * they are cancelled (status 7); the merge voucher (saveCustomerMerManger) keeps them.
	 */
	public void mergeCustomer(String targetOid, List list) throws BfpException {
		CustomerVO target = targetOid == null ? null : (CustomerVO) getBfpDao().findByPrimaryKey("CustomerVO", targetOid);
		if (target == null) {
			throw new BfpException("请选择合并的目标客户，请核实！");
		}
		List<String> merged = new ArrayList<String>();
		// Collects every row oid except null and the target's; a repeated oid just repeats its
		// updates.
		for (int i = 0; list != null && i < list.size(); i++) {
			String oid = (String) ((Map) list.get(i)).get("oid");
			if (oid != null && !oid.equals(targetOid)) {
				merged.add(oid);
			}
		}
		if (merged.isEmpty()) {
			throw new BfpException("没有需要合并的客户，请核实！");
		}
		// Walks all entity classes mapped in the Hibernate session factory. Each many-to-one
		// property whose associated entity is CustomerVO gets one HQL update per merged oid; e.g.
		// an entity with two customer properties and three merged customers gets six updates.
		for (Iterator it = ((BfpDao) getBfpDao()).getSessionFactory().getAllClassMetadata().values().iterator(); it.hasNext();) {
			ClassMetadata meta = (ClassMetadata) it.next();
			String[] names = meta.getPropertyNames();
			Type[] types = meta.getPropertyTypes();
			for (int i = 0; i < names.length; i++) {
				if (types[i] instanceof ManyToOneType
						&& CustomerVO.class.getName().equals(((ManyToOneType) types[i]).getAssociatedEntityName())) {
					for (String oid : merged) {
						getBfpDao().executeByHQL(new StringBuilder("update ").append(meta.getEntityName()).append(" set ").append(names[i])
								.append(" = ? where ").append(names[i]).append(".oid = ?").toString(), target, oid);
					}
				}
			}
		}
		// Runs after all references have moved; the merged customers stay stored, with status 7.
		for (String oid : merged) {
			getBfpDao().executeByHQL("update CustomerVO set status = 7 where oid = ?", oid);
		}
	}

	/**
	 * Any non-empty flag other than "0" and "false" counts as on: "1" or "true" turn a rule on,
	 * while null, "" and "0" leave it off.
	 */
	private static boolean on(String flag) {
		return StringUtils.isNotEmpty(flag) && !"0".equals(flag) && !"false".equals(flag);
	}

	/** " and ..." matching customer d with customer c by name, telephone and certificate number. */
	private static String sameCustomer(boolean name, boolean tel, boolean id) throws BfpException {
		// Rule 1 matches by name, 2 by telephone, 3 by certificate and 4 by name and telephone;
		// any other value leaves the condition empty, so any other status-3 customer counts as a
		// match.
		if (!name && !tel && !id) {
			short rule = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null).getCustomerNameDupCheck();
			name = rule == 1 || rule == 4;
			tel = rule == 2 || rule == 4;
			id = rule == 3;
		}
		StringBuilder sb = new StringBuilder();
		if (name) {
			sb.append(" and d.FNAME = c.FNAME");
		}
		if (tel) {
			// Needs d to have a non-empty mobile and compares it with c's mobile or office
			// telephone; d's office telephone is not compared.
			sb.append(" and coalesce(d.FMOBILE, '') <> '' and (d.FMOBILE = c.FMOBILE or d.FMOBILE = c.FOFFICETEL)");
		}
		if (id) {
			// Empty or null certificate numbers never match.
			sb.append(" and coalesce(d.FCERTIFICATEID, '') <> '' and d.FCERTIFICATEID = c.FCERTIFICATEID");
		}
		return sb.toString();
	}
}
