/*
 * Domain for the external commission calculator that adds a settle operation to the inherited
 * voucher behaviour. saveSettle casts its argument to ExternalCommissionCalcVO and builds one SQL
 * update on TEXTERNALCOMMISSIONCALC from the done-settle flag and oid. It runs the update through
 * the inherited DAO and prints, then rethrows, any BfpException.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcVO;

/**
 *  Description. 外部佣金计算器 Domain
 */
public class ExternalCommissionCalcDomain extends PHdVoucherDomain implements IExternalCommissionCalcDomain{

    /**
     * The value of this constant is the name of the saveSettle method below.
     */
    public final static String SAVESETTLE = "saveSettle";
    
    
    public void saveSettle(IBfpValueObject vo) throws BfpException {
        ExternalCommissionCalcVO calcVO = (ExternalCommissionCalcVO)vo;
        // A null argument runs no statement. An object that is not an ExternalCommissionCalcVO
        // fails at the cast above with ClassCastException.
        if(null !=calcVO ){
            String doSettle = "0";
            String sql = "";
            // When settled, the flag is written as 1 and the settle date as today's date,
            // formatted by Convert style 21 into a ten-character yyyy-mm-dd string. Otherwise the
            // flag is written as 0 and the date is set to NULL.
            if(calcVO.isDoneSettle()){
                doSettle = "1";
                sql = " update TEXTERNALCOMMISSIONCALC set FDoneSettle="+doSettle+
                        ",FSettleDate = Convert(varchar(10),getdate(),21) where foid = '"+quoteLiteral(calcVO.getOid())+"'";
            }else{
                sql = " update TEXTERNALCOMMISSIONCALC set FDoneSettle="+doSettle+
                        ",FSettleDate = NULL where foid = '"+quoteLiteral(calcVO.getOid())+"'";
            }
            // Database errors are printed and rethrown, so callers see a failure here.
            try {
                this.getBfpDao().executeBySQL(sql, null);
            } catch (BfpException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * The value is turned into text and each single quote is doubled. For example, a'b becomes
     * a''b inside the quoted literal, and a null value becomes the text null.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
