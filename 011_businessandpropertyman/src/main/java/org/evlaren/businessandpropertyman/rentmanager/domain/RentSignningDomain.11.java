package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RentSignningDomain extends PVoucherWithAttachmentDomain
		implements IRentSignningDomain {
	// 签订租赁合同按天计算减免租金
	public BigDecimal calcReduceMoneyByDay(ReceivableMoneyVO vo,FeeStandLineVO feeStandLine,
			Date cDate,Date eDate){
		short unitTime = -1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal reduceMoney = BigDecimal.ZERO;
		unitTime = feeStandLine.getUnitTime();
		num = feeStandLine.getNumber();
		unitPrice = feeStandLine.getUnitPrice();
		Date beginDate = (Date)vo.getBeginDate().clone();
		if(feeStandLine.getReducedNum()!=0){
			int reducednum = feeStandLine.getReducedNum();
			Calendar c = Calendar.getInstance();
			c.setTime(cDate);
			if(feeStandLine.getReduceUnit()==1){
				c.add(Calendar.DATE, -reducednum);
				beginDate = new Date(c.getTimeInMillis());
			}else if(feeStandLine.getReduceUnit()==2){
				c.add(Calendar.MONTH, -reducednum);
				beginDate = new Date(c.getTimeInMillis());
			}
		}
		Date endDate = vo.getEndDate();
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
		Date endOfMonth = getMonthEndDate(beginDate);
		while(beginDate.compareTo(eDate)<=0){
			int sumDays = this.getIntervalDays(beginDate, endOfMonth) + 1;
			int currentMonthDays = this.getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1; //当月天数
			int nextMonthDays = 0;
			nextMonthDays = sumDays - currentMonthDays;//下月天数
			if(eDate.compareTo(beginDate)>=0 && eDate.compareTo(lastDayOfCurrentMonth)<=0){
				currentMonthDays = this.getIntervalDays(beginDate, eDate) + 1;
				nextMonthDays = 0;
			}
			BigDecimal tempCurrentMonthRate = new BigDecimal(currentMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			BigDecimal tempNextMonthRate = BigDecimal.ONE.subtract(tempCurrentMonthRate);
			if(eDate.compareTo(endOfMonth)<0 && eDate.compareTo(lastDayOfCurrentMonth)>0){
				Calendar ctemp = Calendar.getInstance();
				ctemp.setTime(eDate);
				nextMonthDays = ctemp.get(Calendar.DAY_OF_MONTH);
				tempNextMonthRate = new BigDecimal(nextMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			}
			BigDecimal currentReuduceMoney = BigDecimal.ZERO;
			//按天算减免租金
			if(unitTime==1){
				//天租金*天数
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10,4);
			}else if(unitTime==2){
				currentReuduceMoney = unitPrice.multiply(num).multiply(tempCurrentMonthRate).setScale(10,4);
			}else if(unitTime==3){
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10,4);
			}else if(unitTime==4){
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10,4);
			}else{
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10,4);
			}
			reduceMoney = reduceMoney.add(currentReuduceMoney);
			BigDecimal nextReduceMoney = BigDecimal.ZERO;
			if(nextMonthDays>0){
				if(unitTime==1){
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10,4);
				}else if(unitTime==2){
					nextReduceMoney = unitPrice.multiply(num).multiply(tempNextMonthRate).setScale(10,4);
				}else if(unitTime==3){
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10,4);
				}else if(unitTime==4){
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10 ,BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10,4);
				}else{
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10,4);
				}
				//最后一月的减免租金等于合同金额-前边月份的减免租金，亦就是多退的减免租金的调整至最后一个月份
				if(endOfMonth.compareTo(endDate)==0)
					nextReduceMoney = vo.getRecivingMoney().subtract(reduceMoney);
				
				reduceMoney = reduceMoney.add(nextReduceMoney);
			}
			beginDate = addDay(endOfMonth);
			lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
			endOfMonth = getMonthEndDate(beginDate);
		} 
		return reduceMoney;
	}
	private Date getMonthEndDate(Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		return new Date(calendar.getTimeInMillis());
	}
	
	private Date addDay(Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		return new Date(calendar.getTimeInMillis());
	}
	
	public RentPropertyConfigVO findHrSystemSetting(String companyOid,String projectOid) throws BfpException{
		String hql = "from RentPropertyConfigVO where 1=1 ";
		// quotes are doubled so the values stay inside their HQL string literals
		if(!StringUtils.isEmpty(companyOid)){
			hql = hql+" and company.oid='"+companyOid.replace("'", "''")+"'";
		}
		if(!StringUtils.isEmpty(projectOid)){
			hql = hql+" and project.oid='"+projectOid.replace("'", "''")+"'";
		}else{
			hql = hql+" and project.oid is null";
		}
		List<RentPropertyConfigVO> sales = this.getBfpDao().findByHQL(hql);
		if(sales!=null&&!sales.isEmpty())
			return sales.get(0);
		return new RentPropertyConfigVO();
	}
	
}
