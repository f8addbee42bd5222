/*
 * Saves mail transmit records together with their recipient participant records, and walks the
 * chain of transmit records that links one mail to the next. The walk goes either back toward the
 * source or forward to the mails it was passed on to. Each step uses only the first matching
 * record and stops on no match, a null link or a link already visited. The workflow data hooks
 * required by WfCacheDomain do nothing here, so the inherited finders return records as loaded.
 */
package org.evlaren.workflow.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.workflow.vo.WfBizMailTransmitRecPartVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 公文传送记录 Domain 接口具体实现
 * 
 */
public class WfBizMailTransmitRecDomain extends WfCacheDomain implements IWfBizMailTransmitRecDomain {

	/**
	 * 保存对象，其中包括子表
	 * 
	 * @param valueObject
	 *            待保存 IBfpValueObject 对象
	 * @return 返回产生的IBfpValueObject对象
	 * 
	 */
    @SuppressWarnings("unchecked")
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// A null argument saves nothing and returns null; any non-null object that is not a
		// WfBizMailTransmitRecVO fails at the cast below.
		if (valueObject == null) {
			return null;
		}
		WfBizMailTransmitRecVO transmitRecVO = (WfBizMailTransmitRecVO) valueObject;
		if (transmitRecVO.getToParticipators() != null) {
			Iterator<WfBizMailTransmitRecPartVO> it = transmitRecVO.getToParticipators().iterator();
			while (it.hasNext()) {
				// Each child participant goes through setSystemProperty before super.save persists
				// the parent with its children.
				setSystemProperty(it.next());
			}
		}
		return super.save(valueObject);
	}

	public List findTransmitWfBizMailTransmitRec(WfBizMailVO mail, boolean ifFrom) throws BfpException {
		if (mail == null) {
			return null;
		}
		String oid = mail.getOid();
		List recs = new ArrayList();
		// Backward walk: find the record whose mail is the current oid, then step to that record's
		// source voucher oid.
		if (ifFrom) {
			Set<String> set = new HashSet<String>();
			while (oid != null) {
				String hql = "select rec from WfBizMailTransmitRecVO rec where rec.bizMail.oid=?";
				List<?> rs = getBfpDao().findByHQL(hql, new Object[] { oid });
				if (rs != null && rs.size() > 0) {
					WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) rs.get(0);
					oid = rec.getSrcVoucherOid() == null ? null : rec.getSrcVoucherOid();
					// A source oid seen before means the chain loops, so the records gathered so
					// far are returned without the one that closed the loop.
					if (set.contains(oid)) {
						return recs;
					}else {
						set.add(oid);
					}					
					recs.add(rec);					
				} else {
					oid = null;
				}
			}
			return recs;
		}
		Set<String> set = new HashSet<String>();
		while (oid != null) {
			// Forward walk: find the record whose source voucher is the current oid, then step to
			// its mail oid; mail M1 passed on as M2 and then M3 yields the records M1 to M2 and M2
			// to M3.
			String hql = "select rec from WfBizMailTransmitRecVO rec where rec.srcVoucherOid=?";
			List<?> rs = getBfpDao().findByHQL(hql, new Object[] { oid });
			if (rs != null && rs.size() > 0) {
				WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) rs.get(0);
				oid = rec.getBizMail() == null ? null : rec.getBizMail().getOid();
				if (set.contains(oid)) {
					break;
				}else {
					set.add(oid);
				}
				recs.add(rec);
			} else {
				oid = null;
			}
		}
		return recs;
	}
	
	public void constructWfData(IBfpValueObject vo) throws BfpException {
	}
	
	public void constructWfData(Collection wfBizMailTransmitRecs) throws BfpException {
		
	}
}
