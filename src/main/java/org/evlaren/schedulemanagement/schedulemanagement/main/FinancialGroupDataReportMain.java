/*
 * Manages a group financial data report voucher with one detail collection,
 * financialGroupDataReportLine, used both for viewing and for editing. New vouchers are filled
 * with defaults taken from the current date and the logged-in user.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.util.Calendar;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FinancialGroupDataReportVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 集团财务数据上报单 Main逻辑处理类.
 */
public class FinancialGroupDataReportMain extends HdVoucherMain implements IFinancialGroupDataReportMain {

    /**
     * 返回明细变量字串: 从FinancialGroupDataReportVO至FinancialGroupDataReportLineVO对象的引用属性。
     */
    @Override
    public String getDetailProperty() {
        return "financialGroupDataReportLine";
    }

    /**
     * 编辑单使用与明细相同的属性。
     */
    @Override
    public String getEditDetailProperty() {
        return getDetailProperty();
    }
    
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {   
    	FinancialGroupDataReportVO vo = (FinancialGroupDataReportVO) super.createNewValueObject(); 
        Calendar c = Calendar.getInstance();
        vo.setYear(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
        vo.setMonth(c.get(Calendar.MONTH)+ 1);
        // The logged-in user's staff record becomes the handler, and the voucher date is today.
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        return vo;
    }
}
