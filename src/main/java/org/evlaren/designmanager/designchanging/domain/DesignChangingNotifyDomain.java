/*
 * Counts the other notifications already raised for a change, so a new notification can be
 * compared against them. The query is built from escaped literals and run through
 * getBfpDao.findBySQL.
 */
package org.evlaren.designmanager.designchanging.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.designmanager.designchanging.vo.DesignChangingNotifyVO;

public class DesignChangingNotifyDomain extends PVoucherWithAttachmentDomain
  implements IDesignChangingNotifyDomain
{
    /**
     * 查询该变更的变更通知单数量
     * @param iboNode 变更申请
     * @param currentVO 本单据
     * @return
    * @throws BfpException */
    public Object findChangingNotifyByApp(ContractAlterationVVO iboNode, DesignChangingNotifyVO currentVO) throws BfpException {
        // Counts notifications for the same change with fstatus 1, 2 or 3 in the current user's
        // company, leaving out the current voucher by its oid.
        String sql =
            "select count(notify.foid) from tDesignChangingNotify notify where notify.fchangingID='" +
            escapeSql(iboNode.getOid()) + "' and notify.fstatus in(1,2,3) and notify.fcompanyoid='" + escapeSql(getUser().getCompany().getOid()) + "' and " +
            "notify.foid not in('" + escapeSql(currentVO.getOid()) + "')";
        List<List> list = getBfpDao().findBySQL(sql);
        // Returns the first cell of the first row, in the DAO's own type, or null when no row
        // comes back.
        if (list != null && !list.isEmpty()) {
            List valueList = list.get(0);
            if (valueList != null && !valueList.isEmpty())
                return valueList.get(0);
        }
        return null;
    }

    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles single quotes so each value stays inside its quoted literal, and passes null
        // through.
        return value == null ? null : value.replace("'", "''");
    }
}
