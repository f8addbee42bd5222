/*
 * Business logic for house papers loan vouchers: it looks up the sale contract of a room, and it
 * back-fills contract oids into THousePapersloan rows from room, project and building names.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.crm.sale.vo.SaleContractVO;

public class HousePapersLoanDomain extends PVoucherWithAttachmentDomain  implements IHousePapersLoanDomain {
    /**
     * Returns the first sale contract whose room has the given oid, or null when none matches.
     */
    public SaleContractVO findSaleContractByRoom(String room_oid) throws SysException{
        java.util.List<SaleContractVO> list = this.getBfpDao().findByHQL("from SaleContractVO SaleContractVO where SaleContractVO.room.oid = ?",new Object[]{room_oid});
        if(list!=null&&!list.isEmpty()){
            return list.get(0);
        }
        return null;
    }

    /*
        根据房号和项目名称得到合同oid并且将oid写入按揭放款信息表中对应的记录
     */
    public String findSaleContractRomOid(List room, List houseLetter, List projectL,List buildL) throws BfpException {
        // The lists are read by the same index, so projectL and buildL must be at least as long as
        // room; houseLetter is never read.
        for (int i = 0; i < room.size(); i++) {
            String sql1 = "select  tsalecontract_.fOid,troom_.foid from TSALECONTRACT tsalecontract_ left outer join "
                    + "TROOM troom_ on troom_.fOid=tsalecontract_.FROOM left outer join tproject tproject_ on tproject_.fOid=troom_.fproject "
                    + "left outer join tbuilding tbuilding_ on tbuilding_.fOid=troom_.fbuilding where tsalecontract_.fStatus=3 and "
                    + "tproject_.FSIMPLENAME=? " + "and troom_.fName=? "
                    + " and tbuilding_.fName=? ";
            List list = getBfpDao().findBySQL(sql1,new Object[]{projectL.get(i),room.get(i),buildL.get(i)});
            //三个条件确定唯一的一条合同OID
            if(list.size()!=0){
                // The row holds the contract oid and then the room oid; the room oid is matched
                // against fhouseCode in the update.
                java.util.List ls = (ArrayList) list.get(0);
                //修改按揭信息表中的合同oid字段
                String updatesql = "update THousePapersloan set fcontract=?  where fhouseCode=? ";
                this.getBfpDao().executeBySQL(updatesql, new Object[] {ls.get(0), ls.get(1)});
            }

        }

        // Always returns null; the updates are the result.
        return null;
    }
}
