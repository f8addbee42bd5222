/*
 * Finds the highest realEndNo stored for a given project and lotto type, using an HQL max query
 * through the inherited DAO.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.crm.vo.LottoTypeVO;

public class LottoVoucherDomain extends PHdVoucherDomain implements ILottoVoucherDomain {
    public final static String SERVICE_FINDMAXLOTTONO = "findMaxLottoNo";

    public LottoVoucherDomain() {
    }
    /**
     * Both arguments bind positionally, in the order project then lotto type.
     */
    public Integer   findMaxLottoNo(IProjectVO prj,LottoTypeVO lt) throws SysException{
        StringBuffer hql = new StringBuffer();

        hql.append("select max(vo.realEndNo) from LottoVoucherVO vo where ");
        hql.append("vo.project=? and vo.lottoType=?");

        List result = getBfpDao().findByHQL(hql.toString(), new
                Object[] {prj, lt});
        // A null or empty result list makes the method report 0.
        if ( (result == null) || (result.size() == 0)) {
            return 0;
        } else
        {
            // The aggregate query yields one value, which is cast to Integer.
            return (Integer)result.get(0); //取得最大码
        }



    }

}
