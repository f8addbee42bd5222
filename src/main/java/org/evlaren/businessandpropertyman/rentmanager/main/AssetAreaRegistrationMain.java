/*
 * Handles the yearly asset-area registration voucher, whose lines each hold one project's area. A
 * new voucher proposes the year after the company's latest stored year. It also gets one line per
 * open marketing or rental project, carrying over that project's area from the previous year.
 * Saving refuses a year already used by another status-3 registration of the same company. Create,
 * modify and showInformation each publish a 20-entry year list under year.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.rentmanager.vo.AssetAreaRegistrationLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.AssetAreaRegistrationVO;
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

public class AssetAreaRegistrationMain extends HdVoucherMain implements
		IAssetAreaRegistrationMain {

	@Override
	public void assetAreaRegistrationLine_import() throws BfpException {
	}

	/**
	 * Both names point at the same assetAreaRegistrationLine collection that createNewValueObject
	 * fills.
	 */
	public String getDetailProperty() {
		return "assetAreaRegistrationLine";
	}

	public String getEditDetailProperty() {
		return "assetAreaRegistrationLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		// For current year Y the list runs from Y-10 through Y+9, with the year text used for both
		// node arguments.
		for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		addInitData("year", years);

		AssetAreaRegistrationVO vo = (AssetAreaRegistrationVO) super
				.createNewValueObject();
		String sql = new StringBuilder(
				"select max(fyear) year from TASSETAREAREGISTRATION where fcompanyoid='")
				.append(vo.getCompany().getOid()).append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam("year", String.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		int year = 0;
		if (rs.get(0) != null) {
			Map map = (Map) rs.get(0);
			// With a stored maximum of N the new voucher gets N+1, and with none it gets the
			// current year; a null first row leaves the year at 0.
			if (map.get("year") != null) {
				year = Integer.parseInt((String) map.get("year"));
				year++;
			} else {
				year = Calendar.getInstance().get(Calendar.YEAR);// 当前年份
			}
		}
		vo.setYear(Integer.toString(year));
		vo.setGestor(getUser().getStaff());
		// 获取默认项目过来
		String hql = " from ProjectVO vo where (vo.marketing=1 or vo.tenantry=1) and vo.close=0 order by vo.code ";
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(hql, String.class));
		List dataList = null;
		try {
			dataList = (List) InvokeCtrlService("findByHQL", listParam);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		Collection Lines = new HashSet();
		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				ProjectVO p = (ProjectVO) dataList.get(i);
				AssetAreaRegistrationLineVO line = (AssetAreaRegistrationLineVO) createNewDetailValueObject(getDetailMClass("assetAreaRegistrationLine"));
				line.setOid(StringUtils.gennerateCode());
				// The 1-based index follows the project's position in that code order.
				line.setIndex(i + 1);
				line.setParent(vo);
				line.setProject(p);
				BigDecimal area = getLastYearArea(Integer.parseInt(vo.getYear()), p.getOid());//查找上年度的面积 
				line.setArea(area);
				Lines.add(line);
			}
			vo.setLine("assetAreaRegistrationLine", Lines);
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
		
		super.modify();
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		addInitData("year", years);
	}
	
	/**
	 * The method decrements the year itself, so callers pass the new voucher's year. It returns
	 * the first column of the first matching row, taken from any registration of that year. With
	 * no match it returns zero.
	 */
	private BigDecimal getLastYearArea(int year,String projectOid) throws SysException{
		year--;
		String sql = new StringBuilder("select line.farea from ")
		.append("TAssetAreaRegistrationLine line ,TASSETAREAREGISTRATION v ")
		.append("where line.fparent=v.foid and v.fyear=").append(year)
		.append(" and line.fproject=").append(StringUtils.fillSingleQuote(projectOid))
		.toString();
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List list = dao.findBySQL(sql);
		if (list==null||list.isEmpty()){
			return BigDecimal.ZERO;
		}	
		List tempList1 = (List) list.get(0);
		if (tempList1 == null || tempList1.isEmpty())
		{
			return BigDecimal.ZERO;
		}
		return (BigDecimal) tempList1.get(0);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		AssetAreaRegistrationVO vo = (AssetAreaRegistrationVO) bfpValueObject;
		// Counts other status-3 registrations of the same company and year. Excluding the
		// voucher's own oid lets a voucher be re-saved without clashing with itself.
		String sql = new StringBuilder("select count(*) cnt from TASSETAREAREGISTRATION where fcompanyoid='")
		.append(escapeSingleQuote(vo.getCompany().getOid())).append("' and fyear='").append(escapeSingleQuote(vo.getYear())).append("' and fstatus=3 and foid<>'")
		.append(escapeSingleQuote(vo.getOid())).append("'")
		.toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam("cnt", String.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		int count = 0;
		if (rs.get(0) != null) {
			Map map = (Map) rs.get(0);
			count = (Integer)map.get("cnt") ;
			// Any match stops the save before super.save runs.
			if(count>0){
				throw new BizException("年份不能重复，请核实！");
			}
		}
		return super.save(bfpValueObject);
    }

	/**
	 * 转义单引号,防止取值破坏查询语句
	 */
	private static String escapeSingleQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = yearCurrent - 10; i < yearCurrent + 10; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		addInitData("year", years);
	}
	
	
	
	
	
}
