/*
 * Finds the highest realNo recorded on lotto voucher lines for one room, using an HQL max query
 * run through the inherited DAO.
 */
package org.evlaren.crm.sale.domain;

import java.util.List;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class LottoVoucherLineDomain extends BfpDomain
  implements ILottoVoucherLineDomain {
  public final static String   SERVICE_FINDMAXNOOFROOM = "findMaxNoOfRoom";

  public LottoVoucherLineDomain() {
  }

  public Integer   findMaxNoOfRoom(RoomVO room) throws
      SysException{
         StringBuffer    hql = new StringBuffer();

         hql.append("select max(vo.realNo) from LottoVoucherLineVO vo where ");
         hql.append("vo.room=?");

         List            result;
         result = getBfpDao().findByHQL(hql.toString(), new Object[] {room});
         // A null or empty result list is reported as 0 instead of being indexed.
         if ( (result == null) || (result.size() == 0))
         {
                 return 0;
         }
         else
         {
                 // The single aggregate value is cast to Integer before it is returned.
                 return (Integer)result.get(0); //取得最大号
          }
  }
}
