/*
 * Runs the total development and investment report voucher. A new report is stamped with the
 * current year, a 1-based month, the user's staff and today's date. areaCalculation then fills the
 * cumulative totals by asking the controller service for the month's records and summing them. The
 * "changeMonht" action runs the same calculation again on the current object, re-registers it and
 * redraws the edit UI. getExecActionResult sends that action to the "mntInput" result and
 * "showInformation" to a result of the same name. Every other action goes to the base class's
 * result.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.operationmanagement.strategymanagement.vo.TotaldevelopmentReportVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class TotaldevelopmentReportMain extends HdVoucherMain implements
		ITotaldevelopmentReportMain {

	public String getDetailProperty() {
		return "totaldevelopmentReportLine";
	}

	public String getEditDetailProperty() {
		return "totaldevelopmentReportLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The action code is matched exactly as spelled here, and it must equal the code defined
		// for the action.
		if("changeMonht".equals(action.getCode())){
			return "mntInput";	
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else{
			return super.getExecActionResult(action);
		}
	}


	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TotaldevelopmentReportVO vo =(TotaldevelopmentReportVO) super.createNewValueObject();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		// Calendar.MONTH is 0-based, so one is added to store months from 1 to 12.
		int month = c.get(Calendar.MONTH)+1;
		vo.setMonth(month);
		vo.setGestor(this.getUser().getStaff());
		// The date is formatted as yyyy-MM-dd and parsed back, which drops the time of day and
		// yields a java.sql.Date at the start of today.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		// Totals are computed only after year and month are set, because the whole object is sent
		// to the service as its query.
		this.areaCalculation(vo);
		return vo;
	}
	
   /**
    * Each call resets the current-period area and investment to zero, including calls from
    * changeMonht. If the service returns null or an empty list, the cumulative fields stay 0.00
    * and area and amount keep their previous values.
    */
   public void areaCalculation(TotaldevelopmentReportVO vo) throws BfpException{
    	/***默认当前数据为0，累计开发量和投资由按月查询的结果汇总***/
		vo.setNewOpenArea(new BigDecimal("0.00"));
		vo.setInvestmentAmount(new BigDecimal("0.00"));
		vo.setCumulativeNewOpenArea(new BigDecimal("0.00"));
		vo.setCumulativeInvestmentAmount(new BigDecimal("0.00"));
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo); 
		param.setParamType(TotaldevelopmentReportVO.class);
		paramList.add(param);
		// The only service argument is the report object itself, typed as
		// TotaldevelopmentReportVO. Each element of the result is read as a
		// TotaldevelopmentReportVO.
		List<TotaldevelopmentReportVO> list = (List) this.InvokeCtrlService("findTotalDevelopmentByMonth",paramList);
		BigDecimal area = new BigDecimal("0.00");
		BigDecimal amount = new BigDecimal("0.00");
		if(list!=null && list.size()>0){
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) { 
				TotaldevelopmentReportVO trVO = (TotaldevelopmentReportVO) iterator
						.next();
				// Null values are skipped rather than treated as errors. For rows with area 100.50
				// and null and investment 20 and 30, area sums to 100.50 and amount to 50.
				if(trVO.getNewOpenArea() !=null){
					area = area.add(trVO.getNewOpenArea());
				}
				if(trVO.getInvestmentAmount()!=null){
				 amount = amount.add(trVO.getInvestmentAmount());
				}
			}
			
			vo.setCumulativeNewOpenArea(area);
			vo.setCumulativeInvestmentAmount(amount);
			
		    // area and amount receive the same sums as the two cumulative fields.
		    vo.setArea(area);
		    vo.setAmount(amount);
		}
    }
   
    /**
     * Recalculates the totals for the object already on screen, so a changed year or month reaches
     * the service query. The object is then registered again before the edit UI is rebuilt.
     */
    public void changeMonht() throws BfpException{
    	TotaldevelopmentReportVO vo = (TotaldevelopmentReportVO)this.getValueObject();
    	this.areaCalculation(vo);
    	this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
    }
   

}
