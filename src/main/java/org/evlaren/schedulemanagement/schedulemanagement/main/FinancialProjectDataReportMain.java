/*
 * Handles the project financial data report voucher: it names the line detail property and fills
 * each new voucher with the current year and month, the user's staff as handler, and today's date.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.Calendar;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FinancialProjectDataReportVO;

/**
 * 项目财务数据上报单 Main逻辑处理类.
 * 
 */
public class FinancialProjectDataReportMain extends PHdVoucherMain implements IFinancialProjectDataReportMain {

    /**
     * 返回明细变量字串: 从FinancialProjectDataReportVO至FinancialProjectDataReportLineVO对象的引用属性。
     */
    @Override
    public String getDetailProperty() {
        return "financialProjectDataReportLine";
    }


    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {   
        // The cast assumes the base class builds a FinancialProjectDataReportVO; any other type
        // throws ClassCastException.
        FinancialProjectDataReportVO vo = (FinancialProjectDataReportVO) super.createNewValueObject(); 
        // Calendar months count from zero, so the month set below adds one: in March, MONTH is 2
        // and the voucher gets 3.
        Calendar c = Calendar.getInstance();
        vo.setYear(c.get(Calendar.YEAR));
        // The month defaults to the current month. The year is the current
        // one.
        vo.setMonth(c.get(Calendar.MONTH) + 1);
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        return vo;
    }
}
