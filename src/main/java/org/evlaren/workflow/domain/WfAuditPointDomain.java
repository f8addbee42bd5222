/*
 * Tree-shaped data domain for audit points. Every DAO it hands out, directly or through its
 * basic-data and tree helper domains, has the company flag turned off first. Writing or unwriting
 * a point also replaces that point in the point list of each node that references it. The
 * name-based lookups read the newest audit record's points JSON for a voucher and resolve the
 * staff named in useParti entries into users or staff with status 3.
 */
package org.evlaren.workflow.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.vo.WfAuditPointVO;

/**
 * 審批要點Domain實現
 */
public class WfAuditPointDomain extends TreeBasicDataDomain implements IWfAuditPointDomain {

	public WfAuditPointDomain() {
		super();
	}

	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		// Set on every call, so the flag holds for whatever DAO instance the parent returns.
		dao.setHasCompany(false);
		return dao;
	}
	
	public IBasicDataDomain getBasicDataDomain() {
		IBasicDataDomain domain = super.getBasicDataDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}
	
	public ISimpleTreeDomain getSimpleTreeDomain() {
		ISimpleTreeDomain domain = super.getSimpleTreeDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}

	//审批点写入后同步更新引用该审批点的节点
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		super.writeValidate(vo);
		// Runs only after the parent's validation, so nodes see the point only once that step has
		// passed without throwing.
		updateWfNodeAuditPoint((WfAuditPointVO) vo);
	}
	
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		super.unWriteValidate(vo);
		updateWfNodeAuditPoint((WfAuditPointVO) vo);
	}
	
	@SuppressWarnings("unchecked")
	private void updateWfNodeAuditPoint(WfAuditPointVO vo) throws BfpException {
		String sql = "select fWfNode from TWfNodeAuditPointRel where fWfAuditPoint=?";
		// Each row is a list whose first column is a node oid.
		List rs = this.getBfpDao().findBySQL(sql, new Object[]{vo.getOid()});
		if (rs != null && rs.size() > 0) {
			WfProcessDomain domain = (WfProcessDomain)this.getDomain("WfProcess");
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				String oid = (String)((List)it.next()).get(0);
				if (oid != null) {
					WfNode node= domain.findWfNodeAllByPrimaryKey(oid);
					if (node.getWfAuditPoints() != null) {
						boolean has = false;
						List points = node.getWfAuditPoints();
						for (Iterator it1 = points.iterator(); it1.hasNext();) {
							WfAuditPointVO wfpoint = (WfAuditPointVO)it1.next();
							if (wfpoint.getOid().equals(vo.getOid())) {
								it1.remove();
								has = true;
								break;
							}
						}
						// 被删除的审批点不再放回节点
						if (has && vo.getOprStatus() != 3) {
							points.add(vo);
							// Re-sorting by struId restores tree order after the point was
							// appended at the end.
							CollectionUtils.sort(points, "struId");
						}
					}
				}
			}
		}
	}

	// 转义HQL字符串常量中的单引号
	private static String escapeHql(String s) {
		// Doubling quotes keeps a value such as O'Neil inside its literal as O''Neil.
		return s == null ? null : s.replace("'", "''");
	}

	public List findUserByWfAuditPoint(String loginNo, MActivity aActivity, IBfpValueObject vo) throws BfpException {
		// This overload rejects every call; names must be passed to the varargs form.
		throw new BfpException("未指定审批要点名称！");
	}
	
	public List findUserByWfAuditPoint(String... name) throws BfpException {
		List users = new ArrayList();
		// The voucher comes from ServiceContext.local under the key wf_vo; without it no lookup
		// runs.
		IBfpValueObject vo = (IBfpValueObject)ServiceContext.local("wf_vo");
		if (vo == null) return users;
		
		// With no names the loop never runs and the result is empty.
		List<String> names = CollectionUtils.list(name);
		for (String n : names) {
			// The LIKE filters only narrow the rows; useParti and the name may match in different
			// entries, so each entry is checked again below.
			String hql = new StringBuilder("select points from WfAuditVO where srcOid=? and points is not null and points like '%\"useParti\":true%' and points like '%\"name\":\"").append(escapeHql(n)).append("\"%' ").toString();
			// Ordered newest first, and only the first row returned is used.
			List rs = this.getBfpDao().findByHQLPage(new StringBuilder(hql).append(" order by fcreatetime desc").toString(), new Object[]{vo.getOid()}, 0, 1);
			if (rs != null && rs.size() > 0) {
				String json = (String)rs.get(0);
				List<Map> list = Jacksons.toList(json);
				for (Map m : list) {
					if (Boolean.TRUE.equals(m.get("useParti"))) {
						// An entry naming any requested point is accepted, so one record can yield
						// the same staff for several names.
						if (CollectionUtils.isNotEmpty(names) && names.contains(m.get("name")) == false) continue;
						String opinion = (String)m.get("opinion");
						if (StringUtils.isEmpty(opinion)) continue;
						if (opinion.contains("|")) {
							// Text after the first "|" is a comma-separated list of staff oids.
							// Text after a second "|" is ignored. With nothing after the bar,
							// no staff matches.
							String oids = opinion.split("\\|", -1)[1];
							oids = new StringBuilder("'").append(escapeHql(oids).replace(",", "','")).append("'").toString();
							hql = new StringBuilder("select u from UserVO u left join u.staff staff where u.status=3 and staff.oid in(").append(oids).append(")").toString();
						} else {
							// Without a bar the whole opinion is taken as comma-separated staff
							// names; Ann,Bo becomes 'Ann','Bo'.
							String staffs = opinion;
							staffs = new StringBuilder("'").append(escapeHql(staffs).replace(",", "','")).append("'").toString();
							hql = new StringBuilder("select u from UserVO u left join u.staff staff where u.status=3 and staff.name in(").append(staffs).append(")").toString();
						}
						List u = this.getBfpDao().findByHQL(hql);
						if (u != null) {
							users.addAll(u);
						}
					}
				}
			}
		}
		// Duplicates gathered across names and entries are removed here.
		CollectionUtils.unique(users);
		return users;
	}
	
	/**
	 * Same lookup as the varargs user search, but the voucher is passed in and StaffVO rows with
	 * status 3 are returned instead of users.
	 */
	public List findStaffByWfAuditPoint(IBfpValueObject vo, String... name) throws BfpException {
		List staffs = new ArrayList();
		if (vo == null) return staffs;
		
		List<String> names = CollectionUtils.list(name);
		for (String n : names) {
			String hql = new StringBuilder("select points from WfAuditVO where srcOid=? and points is not null and points like '%\"useParti\":true%' and points like '%\"name\":\"").append(escapeHql(n)).append("\"%' ").toString();
			List rs = this.getBfpDao().findByHQLPage(new StringBuilder(hql).append(" order by fcreatetime desc").toString(), new Object[]{vo.getOid()}, 0, 1);
			if (rs != null && rs.size() > 0) {
				String json = (String)rs.get(0);
				List<Map> list = Jacksons.toList(json);
				for (Map m : list) {
					if (Boolean.TRUE.equals(m.get("useParti"))) {
						if (CollectionUtils.isNotEmpty(names) && names.contains(m.get("name")) == false) continue;
						String opinion = (String)m.get("opinion");
						if (StringUtils.isEmpty(opinion)) continue;
						if (opinion.contains("|")) {
							// As in the user search, only the segment after the first bar is used
							// as the oid list.
							String oids = opinion.split("\\|", -1)[1];
							oids = new StringBuilder("'").append(escapeHql(oids).replace(",", "','")).append("'").toString();
							hql = new StringBuilder("from StaffVO where status=3 and oid in(").append(oids).append(")").toString();
						} else {
							String ns = opinion;
							ns = new StringBuilder("'").append(escapeHql(ns).replace(",", "','")).append("'").toString();
							hql = new StringBuilder("from StaffVO where status=3 and name in(").append(ns).append(")").toString();
						}
						List s = this.getBfpDao().findByHQL(hql);
						if (s != null) {
							staffs.addAll(s);
						}
					}
				}
			}
		}
		// Duplicates removed as in the user search.
		CollectionUtils.unique(staffs);
		return staffs;
	}
}
