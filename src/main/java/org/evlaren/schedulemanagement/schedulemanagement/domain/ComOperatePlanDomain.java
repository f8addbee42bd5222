/*
 * Voucher-with-attachment domain that adds two HQL lookups for operating plans. One lookup finds
 * plans by voucher-number prefix. The other finds plans in status 2 or 3 that share a company and
 * begin year with a given plan. Checked DAO errors are rethrown unchecked.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComOperatePlanVO;

public class ComOperatePlanDomain extends
        VoucherWithAttachmentDomain implements IComOperatePlanDomain {

    @SuppressWarnings("unchecked")
    public List<ComOperatePlanVO> comOperatePlanGetAll(String code) {
        List<ComOperatePlanVO> comOutLineVos = null;
        try {
            StringBuffer hql = new StringBuffer("select cop from "
                    + " ComOperatePlanVO as cop where cop.voucherID like ?");
            comOutLineVos = this.getBfpDao().findByHQL(hql.toString(), new Object[]{code + "%"});
            return comOutLineVos;

        } catch (SysException e) {
            // SysException is wrapped so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public List<ComOperatePlanVO> comOperatePlanExists(String oid, String company, int beginYear) {
        List<ComOperatePlanVO> opList = null;
        try {
            // A null or empty oid means the plan is not yet stored, so nothing is excluded.
            if (oid == null || "".equals(oid)) {
                opList = this.getBfpDao().findByHQL("select cop from ComOperatePlanVO as cop where cop.company.oid=? and cop.beginYear=? and cop.status in (2,3)",
                        new Object[]{company, beginYear});
            } else {
                // With an oid, the plan itself is excluded so re-saving it does not match its own
                // row.
                opList = this.getBfpDao().findByHQL("select cop from ComOperatePlanVO as cop where cop.oid<> ? and cop.company.oid=? and cop.beginYear=? and cop.status in (2,3)",
                        new Object[]{oid, company, beginYear});
            }
        } catch (SysException e) {
            throw new RuntimeException(e);
        }
        return opList == null ? null : opList;
    }

}
