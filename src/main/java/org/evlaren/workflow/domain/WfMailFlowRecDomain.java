/*
 * Reads and deletes mail flow records, each recording a voucher's move from one workflow node to
 * another. Most lookups query newest first, narrow the result with latestFilter to the newest
 * record or newest countersign batch, and then run constructWfData. That hook loads the from and
 * to WfNode objects through the WfProcess domain and sets them on each record. The remove methods
 * apply the same filter, so only that latest step is deleted.
 */
package org.evlaren.workflow.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

/**
 * 公文流转记录 Domain 接口具体实现
 * 
 */
public class WfMailFlowRecDomain extends WfCacheDomain implements IWfMailFlowRecDomain {

	/**
	 * Records leaving currentNode for this data object, reduced to the latest step; null when none
	 * match.
	 */
	@SuppressWarnings("unchecked")
	public List findMailFlowRec(IBfpValueObject currData, WfNode currentNode) throws BfpException {
		Object[] obj = { currentNode.getOid(), currData.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.fromNodeOid=? and WfMailFlowRecVO.srcVoucherOid=? ";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List  rs = getBfpDao().findByHQL(hql, obj);
		rs = latestFilter(rs);
		constructWfData(rs);
		return rs;
	}

	@SuppressWarnings("unchecked")
	public List findMailFlowRecToNode(IBfpValueObject currData, WfNode currentNode) throws BfpException {
		Object[] obj = { currentNode.getOid(), currData.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.toNodeOid=? and WfMailFlowRecVO.srcVoucherOid=? ";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List rs = getBfpDao().findByHQL(hql, obj);
		rs = latestFilter(rs);
		constructWfData(rs);
		return rs;
	}

	/**
	 * Records arriving at currentNode for either oid, with the newest kept per source voucher and
	 * each countersign record expanded to its whole batch; null when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	public List findMailFlowRec(WfNode currentNode, String srcOid, String srcVoucherOid) throws BfpException {
		List mailRec = null;
		if (StringUtils.isNotEmpty(srcVoucherOid)) {
			Object[] obj1 = { currentNode.getOid(), srcOid, srcVoucherOid };
			String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
			// srcOid and srcVoucherOid fill both placeholders of the in list, so records made
			// under either oid match.
			hql += " where WfMailFlowRecVO.toNodeOid=? and WfMailFlowRecVO.srcOid in(?,?)";
			hql += " order by WfMailFlowRecVO.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, obj1);
		} else {
			Object[] obj2 = { currentNode.getOid(), srcOid };
			String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
			hql += " where WfMailFlowRecVO.toNodeOid=? and WfMailFlowRecVO.srcOid=?";
			hql += " order by WfMailFlowRecVO.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, obj2);
		}
		// l is a copy, so duplicates can be removed from it while mailRec keeps every record for
		// the batch scan below.
		List l=new ArrayList();
		List rs = null;
		if (mailRec != null && mailRec.size() == 1) {
			rs = mailRec;
		} else if (mailRec != null && mailRec.size() > 1) {
			rs = new ArrayList();
			l.addAll(mailRec);			
			Set seenOids=new HashSet();
			Iterator it=l.iterator();
			// Rows come newest first, so the first record seen for each source voucher is kept and
			// later ones dropped.
			while(it.hasNext()){
				WfMailFlowRecVO flowRecVO=(WfMailFlowRecVO)it.next();
				if (seenOids.contains(flowRecVO.getSrcVoucherOid())){
					it.remove();
				}		
				else{
					seenOids.add(flowRecVO.getSrcVoucherOid());
				}
			}
			//工作流记录中既有会签又有非会签，没法直接比较时间，需要逐条判断：
			//会签记录取同一会签时间的全部记录，非会签记录直接保留。
			Iterator it1=l.iterator();
			while(it1.hasNext()){
				WfMailFlowRecVO flowRecVO=(WfMailFlowRecVO)it1.next();
				if (flowRecVO.getConcurrentTime()!=null){
					// The full mailRec is scanned for the same voucher and concurrent time: A1 and
					// A2 (voucher V1, same time) plus B (V2, none) give l = [A1, B] and rs = [A1,
					// A2, B].
					Iterator it11=mailRec.iterator();					
					while(it11.hasNext()){
						WfMailFlowRecVO rec=(WfMailFlowRecVO)it11.next();
						if (flowRecVO.getSrcVoucherOid().equals(rec.getSrcVoucherOid())&&rec.getConcurrentTime()!=null			
							&&rec.getConcurrentTime().getTime()==flowRecVO.getConcurrentTime().getTime()){
							rs.add(rec);	
						}
					}					
				}else{
					rs.add(flowRecVO);
				}
			}							
		}
		// rs is still null when the query found nothing; constructWfData returns early on null.
		constructWfData(rs);
		return rs;
	}

	/**
	 * Deletes only the latest record or countersign batch leaving node for the voucher, not every
	 * match.
	 */
	@SuppressWarnings("unchecked")
	public void removeNodeFlowRecByOid(String srcVoucherOid, WfNode node) throws BfpException {
		Object[] obj = { srcVoucherOid, node.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.srcVoucherOid=? and WfMailFlowRecVO.fromNodeOid=?";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List mailRec = getBfpDao().findByHQL(hql, obj);
		mailRec = latestFilter(mailRec);
		if (mailRec != null && mailRec.size() > 0) {
			getBfpDao().delete(mailRec);
		}
	}

	/**
	 * Deletes the latest record or batch on the line from fromNode to toNode for the data object.
	 */
	@SuppressWarnings("unchecked")
	public void removeNodeFlowRecByLineAndCurrData(WfNode fromNode, WfNode toNode, IBfpValueObject currData)
			throws BfpException {
		Object[] obj = { fromNode.getOid(), toNode.getOid(), currData.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.fromNodeOid=? and WfMailFlowRecVO.toNodeOid=? and WfMailFlowRecVO.srcVoucherOid=? ";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List mailRec = getBfpDao().findByHQL(hql, obj);
		mailRec = latestFilter(mailRec);
		if (mailRec != null && mailRec.size() > 0) {
			getBfpDao().delete(mailRec);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List findMailFlowRec(IBfpValueObject currData, WfNode fromNode, WfNode toNode) throws BfpException {
		Object[] obj = { currData.getOid(), fromNode.getOid(), toNode.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.srcVoucherOid=? and WfMailFlowRecVO.fromNodeOid=? and WfMailFlowRecVO.toNodeOid=? ";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List mailRec = getBfpDao().findByHQL(hql, obj);
		mailRec = latestFilter(mailRec);
		constructWfData(mailRec);
		return mailRec;
	}

	@SuppressWarnings("unchecked")
	public List fetchFlowRec(String srcOid) throws BfpException {
		// 转义单引号，防止 SQL 注入
		String safeSrcOid = srcOid == null ? null : srcOid.replace("'", "''");
		// Every distinct audit oid stored for srcOid names a voucher whose flow records also
		// belong to this source.
		String sql="select distinct foid from twfaudit audit where audit.fsrcoid='"+safeSrcOid+"'";
		List oids=this.getBfpDao().findBySQL(sql);
		List auditoids=new ArrayList();
		if (oids!=null){
			Iterator<List<String>> it=oids.iterator();
			while(it.hasNext()){
				List<String> l=it.next();
				auditoids.addAll(l);
			}
		}		
		getBfpDao().setHasCompany(false);
		List mailRec = null;
		// With audit oids, named parameters bind srcOid and the oid list of the in clause; with
		// none, only srcOid is matched and no empty in list is built.
		if (auditoids.size()>0){
			String hql = "from WfMailFlowRecVO rec where rec.srcOid=:srcOid or rec.srcVoucherOid in (:alist1) order by rec.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, new Object[]{new KeyValue("srcOid",srcOid),new KeyValue("alist1",auditoids)});
		}else{
			String hql = "from WfMailFlowRecVO rec where rec.srcOid=? order by rec.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, new Object[] { srcOid });
		}
		mailRec = latestFilter(mailRec);
		constructWfData(mailRec);
		return mailRec;
	}

	/**
	 * Builds the same set as fetchFlowRec(String) but returns every matching record, newest first,
	 * without latestFilter.
	 */
	@SuppressWarnings("unchecked")
	public List fetchFlowRec(String srcOid,boolean all) throws BfpException {
		// 转义单引号，防止 SQL 注入
		String safeSrcOid = srcOid == null ? null : srcOid.replace("'", "''");
		String sql="select distinct foid from twfaudit audit where audit.fsrcoid='"+safeSrcOid+"'";
		List oids=this.getBfpDao().findBySQL(sql);
		List auditoids=new ArrayList();
		if (oids!=null){
			Iterator<List<String>> it=oids.iterator();
			while(it.hasNext()){
				List<String> l=it.next();
				auditoids.addAll(l);
			}
		}
		getBfpDao().setHasCompany(false);
		List mailRec = null;
		if (auditoids.size()>0){
			String hql = "from WfMailFlowRecVO rec where rec.srcOid=:srcOid or rec.srcVoucherOid in (:alist1) order by rec.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, new Object[]{new KeyValue("srcOid",srcOid),new KeyValue("alist1",auditoids)});
		}else{
			String hql = "from WfMailFlowRecVO rec where rec.srcOid=? order by rec.createTime desc";
			mailRec = getBfpDao().findByHQL(hql, new Object[] { srcOid });
		}
		constructWfData(mailRec);
		return mailRec;
	}

	@SuppressWarnings("unchecked")
	public List findWfRecByCurrNode(IBfpValueObject currData, WfNode currentNode) throws BfpException {
		// currentNode's oid fills both the first and the third placeholder.
		Object[] obj = { currentNode.getOid(), currData.getOid(), currentNode.getOid() };
		String hql = " select WfMailFlowRecVO from WfMailFlowRecVO WfMailFlowRecVO ";
		hql += " where WfMailFlowRecVO.fromNodeOid=? and WfMailFlowRecVO.srcVoucherOid=? ";
		// Keeps records leaving currentNode that are newer than the latest record arriving there
		// with the same srcOid; if none arrived, the case yields 0 and every record passes.
		hql += " and WfMailFlowRecVO.createTime>";
		hql += " (select case when max(rec.createTime) is null then 0 else max(rec.createTime) end from WfMailFlowRecVO rec ";
		hql += " where rec.toNodeOid=? and rec.srcOid=WfMailFlowRecVO.srcOid)";
		hql += " order by WfMailFlowRecVO.createTime desc";
		List  mailRec = getBfpDao().findByHQL(hql, obj);
		mailRec = latestFilter(mailRec);
		constructWfData(mailRec);
		return mailRec;
	}
	
	/**
	 * Null or empty input gives null, and a single element comes back as the same list. Otherwise
	 * the list is sorted in place, newest createTime first, and the newest record is kept alone
	 * or, if it has a concurrent time, with every record sharing that exact time.
	 */
	public List latestFilter(List mailRec) {
		List rs = null;
		if (mailRec != null && mailRec.size() == 1) {
			rs = mailRec;
		} else if (mailRec != null && mailRec.size() > 1) {
			Collections.sort(mailRec, new Comparator<IBfpValueObject>() {
				public int compare(IBfpValueObject o1, IBfpValueObject o2) {
					if (o1.getCreateTime().getTime() < o2.getCreateTime().getTime())
						return 1;
					if (o1.getCreateTime().getTime() > o2.getCreateTime().getTime())
						return -1;
					return 0;
				}
			});
			rs = new ArrayList();
			// Records at 10:05 and 10:04 with concurrent time T plus one at 10:00 without it
			// return the 10:05 and 10:04 records.
			WfMailFlowRecVO flowRecVO=(WfMailFlowRecVO)mailRec.get(0);			
			if (flowRecVO.getConcurrentTime()!=null){
				Iterator it=mailRec.iterator();
				while(it.hasNext()){
					WfMailFlowRecVO rec=(WfMailFlowRecVO)it.next();
					if (rec.getConcurrentTime()!=null 
						&&rec.getConcurrentTime().getTime()==flowRecVO.getConcurrentTime().getTime()){
						rs.add(rec);
					}					
				}
				return rs;
			}else{
				rs.add(flowRecVO);
			}
		}
		return rs;
	}
	public void constructWfData(IBfpValueObject vo) throws BfpException {
		// Null and objects other than WfMailFlowRecVO are left unchanged.
		if(vo==null||!(vo instanceof WfMailFlowRecVO)){
			return;
		}
		WfMailFlowRecVO flowRec=(WfMailFlowRecVO)vo;
		WfProcessDomain domain=(WfProcessDomain) getDomain("WfProcess");
		WfNode fromNode=domain.findWfNodeAllByPrimaryKey(flowRec.getFromNodeOid());
		flowRec.setFromNode(fromNode);
		WfNode toNode=domain.findWfNodeAllByPrimaryKey(flowRec.getToNodeOid());
		flowRec.setToNode(toNode);
	}
	
	/**
	 * 缓存管理，根据传入的对象集合构造工作流基础数据及运行态数据
	 */
	public void constructWfData(Collection flowRecs) throws BfpException {
			// Null or empty collections are skipped; each element goes to the single object
			// overload.
			if(flowRecs==null||flowRecs.size()<=0){
				return;
			}
			Iterator it= flowRecs.iterator();
			while(it.hasNext()){
				constructWfData((IBfpValueObject)it.next());
			}
	}
}
