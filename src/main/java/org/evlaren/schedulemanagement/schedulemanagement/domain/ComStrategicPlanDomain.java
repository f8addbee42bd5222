/*
 * Domain for company strategic plan vouchers with attachments, adding one lookup of plans whose
 * voucher number starts with a given company code.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComStrategicPlanVO;

/**
 * <p>Title: 公司战略规划/实现</p>
 */

public class ComStrategicPlanDomain extends VoucherWithAttachmentDomain implements IComStrategicPlanDomain {
    public ComStrategicPlanDomain() {
        super();
    }

    /**
     * 获取单据号以指定编码开头的规划
     */
    public List<ComStrategicPlanVO> comStrategicPlanGetAll(String companyCode) {
        List<ComStrategicPlanVO> list = null;
        try {
            // This is a prefix match: code C01 also finds voucher numbers of longer codes that
            // begin with C01. A SysException is printed and null is returned instead of a list.
            list = getBfpDao().findByHQL("select csp from ComStrategicPlanVO as csp where csp.voucherID like ?",
                    new Object[]{companyCode + "%"});
        } catch (SysException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }
}
