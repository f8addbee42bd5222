/*
 * Backs the entry page for a monthly leasing-performance record: a header for company, year and
 * month, plus one line per project. createNewValueObject fills the year and month dropdown data
 * and proposes the period after the company's latest saved one. It adds a line for each project
 * found by an HQL query, holding that project's registered area and its year-to-date signed area.
 * modify and showInformation repeat the dropdown setup and recompute the year-to-date signed area
 * on every loaded line. save refuses a header whose company, year and month match another record
 * with fstatus other than 7.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.rentmanager.vo.MonthlyLeasingPerformanceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MonthlyLeasingPerformanceVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthlyLeasingPerformanceMain extends HdVoucherMain implements
		IMonthlyLeasingPerformanceMain {

	public String getDetailProperty() {
		return "monthlyLeasingPerformanceLine";
	}
    
	public String getEditDetailProperty() {
		return "monthlyLeasingPerformanceLine";
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {

		// Offers twenty years, from ten before the current year up to nine after it. For a current
		// year Y, the options are Y-10 through Y+9.
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		this.addInitData("year", years);

		List months = new ArrayList();
		for (int i = 1; i <= 12; i++) {
			months.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		this.addInitData("month", months);

		MonthlyLeasingPerformanceVO vo = (MonthlyLeasingPerformanceVO) super
				.createNewValueObject();

		// Finds the company's latest stored year. The company oid goes through fillSingleQuote
		// before it is concatenated into the SQL.
		String sql = "select max(fyear) year  from TMonthlyLeasingPerformance m where m.fcompanyoid="
				+ StringUtils.fillSingleQuote(vo.getCompany().getOid());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam("year", String.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
		int year = 0;
		int month = 0;
		// If the first result row is null, year stays 0 and the month query below runs for year 0.
		if (rs.get(0) != null) {
			Map map = (Map) rs.get(0);
			// If the company has no records, MAX returns null and the current year is used.
			if (map.get("year") != null) {
				year = (Integer) map.get("year");
			} else {
				year = Calendar.getInstance().get(Calendar.YEAR);
			}
		}

		// Finds the latest month within that year, to propose the following period.
		sql = "select max(fmonth) month from TMonthlyLeasingPerformance m  where m.fcompanyoid="
				+ StringUtils.fillSingleQuote(vo.getCompany().getOid())
				+ " and fyear=" + year;
		List paramList2 = new ArrayList();
		paramList2.add(new ServiceParam(sql, String.class));
		paramList2.add(new ServiceParam("month", String.class));
		paramList2.add(new ServiceParam(1, int.class));
		paramList2.add(new ServiceParam(1, int.class));
		List rs2 = (List) this.InvokeCtrlService("findBySQL", paramList2);

		if (rs2.get(0) != null) {
			Map map = (Map) rs2.get(0);
			// Proposes the month after the latest one and rolls December over. A maximum of 12
			// becomes 13, so the month becomes 1 and the year goes up by one.
			if (map.get("month") != null) {
				month = (Integer) map.get("month");
				month++;
				if (month == 13) {
					month = 1;
					year++;
				}
			} else {
				// Calendar.MONTH is zero-based, so one is added to get the current month's number.
				month = Calendar.getInstance().get(Calendar.MONTH) + 1;
			}
		}

		vo.setYear(year);
		vo.setMonth(month);
		vo.setGestor(getUser().getStaff());// 设置录入人

		// AND binds tighter than OR, so this matches projects with marketing=1, or with tenantry=1
		// and close=0. Results are ordered by project code.
		String hql=" from ProjectVO vo where vo.marketing=1 or vo.tenantry=1 and vo.close=0 order by vo.code ";
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(hql, String.class));
		List dataList = null;
		// On failure the trace is printed, dataList stays null and the header is returned without
		// lines.
		try {
			dataList = (List) this.InvokeCtrlService("findByHQL", listParam);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// Lines are gathered in a HashSet. Each one gets a newly generated oid and an index of
		// i+1, following the order of the query results.
		Collection  Lines=new HashSet();
		if (dataList != null && !dataList.isEmpty()) {

			for (int i = 0; i < dataList.size(); i++) {
				ProjectVO p = (ProjectVO)dataList.get(i);
				MonthlyLeasingPerformanceLineVO line = (MonthlyLeasingPerformanceLineVO) this
						.createNewDetailValueObject(this.getDetailMClass("monthlyLeasingPerformanceLine"));
				line.setOid(StringUtils.gennerateCode());
				line.setIndex(i+1);
				line.setParent(vo);
				line.setProject(p);
				// Both areas are looked up for the new header's own year and the line's project.
				BigDecimal area =getLastYearArea(vo.getYear(),p.getOid());
				line.setArea(area);
				BigDecimal totalSignArea =getYearTotalSignArea(vo.getYear(),p.getOid());
				line.setTotalSignArea(totalSignArea);
				Lines.add(line);
			}
			vo.setLine("monthlyLeasingPerformanceLine", Lines);

			return vo;
		}
	
		return vo;
	}
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	@Override
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty,
			IDetailValueObject detail) throws BfpException {
		return super.beforeImportDataFromExcelHD(hdvo, curProperty, detail);
	}
	
	@Override
	public void modify() throws BfpException {

			// super.modify runs first so getValueObject returns the loaded record. Its lines are
			// then refreshed below.
			super.modify();
			List years = new ArrayList();
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			this.addInitData("year", years);

			List months = new ArrayList();
			for (int i = 1; i <= 12; i++) {
				months.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			this.addInitData("month", months);

			MonthlyLeasingPerformanceVO vo = (MonthlyLeasingPerformanceVO) this
					.getValueObject();
				Collection collection = vo
					.getLine("monthlyLeasingPerformanceLine");
				if (collection != null && !collection.isEmpty()) {
				Iterator<MonthlyLeasingPerformanceLineVO> it = collection.iterator();
					while (it.hasNext()) {
						MonthlyLeasingPerformanceLineVO line = it.next();
						// The stored total signed area is replaced with a fresh sum over every
						// saved line of this project in the header's year.
						BigDecimal totalSignArea =getYearTotalSignArea(vo.getYear(),line.getProject().getOid());
						line.setTotalSignArea(totalSignArea);
					}
				}
		}
	
	
   /**
    * 上年末资产面积
    */
	private BigDecimal getLastYearArea(int year,String projectOid) throws SysException{
		String sql="select line.farea from TAssetAreaRegistrationLine line ,TASSETAREAREGISTRATION v where line.fparent=v.foid"
				+ " and v.fyear="+year+" and line.fproject="+StringUtils.fillSingleQuote(projectOid);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List list = dao.findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			List tempList1=(List)list.get(0);
			if(tempList1!=null&&!tempList1.isEmpty()){
				return (BigDecimal)tempList1.get(0);
			}else{
				return BigDecimal.ZERO;
			}
		}else{
			return BigDecimal.ZERO;
		}
	}
	
	/**
	    * 本年累计新签面积
	    */
		private BigDecimal getYearTotalSignArea(int year,String projectOid) throws SysException{
			// Sums the monthly signed area over every line for this project under any header of
			// the given year.
			String sql="select sum(line.FmonthSignArea) from TMonthlyLeasingPerformanceLine line ,"
					+ "TMonthlyLeasingPerformance v where line.fparent=v.foid"
					+ " and v.fyear="+year+" and line.fproject="+StringUtils.fillSingleQuote(projectOid);
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			List list = dao.findBySQL(sql);
			if(list!=null&&!list.isEmpty()){
				List tempList1=(List)list.get(0);
				// SUM returns SQL NULL when no lines match, so a null first column is also turned
				// into zero.
				if(tempList1!=null&&!tempList1.isEmpty()&&tempList1.get(0)!=null){
					return (BigDecimal)tempList1.get(0);
				}else{
					return BigDecimal.ZERO;
				}
			}else{
				return BigDecimal.ZERO;
			}
		}
		
		@Override
		public IBfpValueObject save(IBfpValueObject bfpValueObject)
				throws BfpException {
			this.parseModeal();
			MonthlyLeasingPerformanceVO vo = (MonthlyLeasingPerformanceVO) bfpValueObject;
			Collection collection = vo
					.getLine("monthlyLeasingPerformanceLine");
			
			// The header's own oid is excluded, so saving an existing record again does not count
			// against itself. String.valueOf turns a null oid into the text "null", and quotes are
			// doubled before embedding.
			String sql = "select count(*) cnt from TMONTHLYLEASINGPERFORMANCE where fcompanyoid="
					+ StringUtils.fillSingleQuote(vo.getCompany().getOid())
					+ " and fyear='"
					+ vo.getYear()
					+ "' and fmonth='"
					+ vo.getMonth()
					+ "' and fstatus<>7"
					+ " and foid<>'"
					+ String.valueOf(vo.getOid()).replace("'", "''") + "'";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam("cnt", String.class));
			paramList.add(new ServiceParam(1, int.class));
			paramList.add(new ServiceParam(1, int.class));
			List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			int count = 0;
			if (rs.get(0) != null) {
				Map map = (Map) rs.get(0);
					// Any other matching record stops the save with a BizException, and the
					// base-class save is never reached.
					count = (Integer) map.get("cnt");
					if (count > 0) {
						throw new BizException("年度+月份不能重复，请核实！");
					}
				}
	
			return super.save(bfpValueObject);
		}
		
	
	
	@Override
	public void showInformation() throws BfpException {
		// After the base class loads the record, this refreshes the dropdown data and every line's
		// year-to-date signed area, the same way modify does.
		super.showInformation();
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		this.addInitData("year", years);

		List months = new ArrayList();
		for (int i = 1; i <= 12; i++) {
			months.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		this.addInitData("month", months);

		MonthlyLeasingPerformanceVO vo = (MonthlyLeasingPerformanceVO) this
				.getValueObject();
			Collection collection = vo
				.getLine("monthlyLeasingPerformanceLine");
			if (collection != null && !collection.isEmpty()) {
			Iterator<MonthlyLeasingPerformanceLineVO> it = collection.iterator();
				while (it.hasNext()) {
					MonthlyLeasingPerformanceLineVO line = it.next();
					BigDecimal totalSignArea =getYearTotalSignArea(vo.getYear(),line.getProject().getOid());
					line.setTotalSignArea(totalSignArea);
				}
			}
	}
}
