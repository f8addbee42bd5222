/*
 * Builds and saves a twelve-row result table for one measure scheme. Each row comes from its own
 * SQL select, run by getDatatoCal through the findBySql service. create loads the scheme named by
 * the measureSchemeOid parameter. modify, which showInformation also calls, rebuilds the rows,
 * lays the value object's stored remarks and property money over them, and puts rows and titles in
 * the activity context as measureSchemeList and measureSchemeTitle. save merges the posted grid
 * JSON into that context list, so a create or modify must have filled it first. saveTargetValue,
 * saveRemark and measureVerify handle single UI events.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CalculationResultVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.Page;
import org.json.JSONException;

public class CalculationResultMain extends GeneralVoucherMain implements
		ICalculationResultMain {

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public void getJqGridData() throws BfpException{
		super.getJqGridData();
	}
	
	/**
	 * For the create action, builds the table and titles, puts them in the activity context, keeps
	 * the rows in the session for export, and returns the mntInput view; every other action code
	 * goes to the base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if ("create".equals(code)) {
			//初始化测算结果表格的列和数据
			List measureSchemeTitle=null;
			List measureSchemeList=null;
			try {
			    measureSchemeTitle= getMeasureResultTitle();
			    measureSchemeList=getMeasureResultList();
			
			    // The session entry is a map holding the rows under the same key; it is made once
			    // and reused, so a later create replaces only its row list.
			    Map exportInfo = (Map) getSession().get(
					"measureSchemeCalculationResult");
			    if (exportInfo == null) {
				   exportInfo = new HashMap();
				   getSession().put("measureSchemeCalculationResult", exportInfo);
			    }
			    exportInfo.put("measureSchemeCalculationResult", measureSchemeList);
			    getBfpActivityContext().put("measureSchemeList",measureSchemeList);
			    getBfpActivityContext().put("measureSchemeTitle",measureSchemeTitle);
			} catch (Exception e) {
			  e.printStackTrace();	
			}
		    return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs after the base execution, and only when operation VO init data exists and the VO
		// carries a measure scheme; it then sets the mearueSubTitle init data.
		if (hasInitData("oprValueObject")) {
			CalculationResultVO vo = (CalculationResultVO)this.getValueObject();
			if(vo!=null&&vo.getMeasureScheme()!=null){
				if(vo.getMeasureScheme().getLandType().equals("一级土地开发")){
					addInitData("mearueSubTitle","测算结果");
				}else{
					addInitData("mearueSubTitle","测算结果");
				}
			}  
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		 JSONObject datas = super.getJqGridJsonData(params, dataList, page);
		 if("measureScheme1".equals(params.get("name"))){
			 JSONArray list=(JSONArray)datas.get("rows");
			 for(int i=0;i<list.size();i++){
				 JSONObject sd=(JSONObject)list.get(i);
			     sd.put("remarkColor", "#FAFAD2");
			     if("自持物业资产沉淀".equals(sd.get("targetName"))){
			    	 sd.put("targetValueColor", "#FAFAD2");
			     }
			 }
		 }
		 return datas;
	}
	
	//按测算方案逐项查询测算指标
	@SuppressWarnings("rawtypes")
	private List getMeasureResultList() throws BfpException{
		    // Needs a value object whose measure scheme and invest project are loaded, because
		    // every query embeds the scheme oid.
		    CalculationResultVO vo=(CalculationResultVO)getValueObject();
			List list=new ArrayList();
			String sql1="";
			// Row 1 totals famount over leaf subjects of subject type 1; with no matching lines
			// the SUM is null, which getDatatoCal turns into an empty value.
			sql1= new StringBuilder().append("select 1 ind, '项目账面总投资(亿元)' targetName, remark='', targetValue=(").append(
						  "  select  SUM(isnull(line.famount,0.0))").append(
						  "   from tCostMLine line").append(
						  " left join tcostm m ").append(
						  " on m.fOid=line.fparent").append(
						  " left join TPMEASURESUBJECT sub").append(
						  " on line.fsubject=sub.fOid").append(
						  "  where  sub.fsubjectType=1 and sub.fLeaf=1 and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' )").toString();
			list.add(getDatatoCal(sql1));
			// With operation scope 2, rows 2 to 8 are emitted with an empty value and not
			// computed, so the row count and numbering stay the same for either scope.
			if(vo.getMeasureScheme().getInvestProject().getOperationScope()==2){
				sql1="select 2 ind, '销售总收入(亿元)' targetName,  remark='', targetValue='' ";
				list.add(getDatatoCal(sql1));
				sql1="select 3 ind, '项目净利润(扣除全成本)(亿元)' targetName, remark='',  targetValue='' "; 
				list.add(getDatatoCal(sql1));
				sql1="select 4 ind, '项目投资净利润率(%)' targetName,  remark='', targetValue='' ";
				list.add(getDatatoCal(sql1));
				sql1="select 5 ind, '股东净利润(亿元)' targetName, remark='',  targetValue=''  "; 
				list.add(getDatatoCal(sql1));
				sql1="select 6 ind, '项目自有资金(亿元)' targetName, remark='',  targetValue='' ";
				list.add(getDatatoCal(sql1));
				sql1="select 7 ind, '自有资金投资收益率(%)' targetName, remark='',  targetValue='' ";
				list.add(getDatatoCal(sql1));
				sql1="select 8 ind, '年化投资收益率(%)' targetName,  remark='', targetValue=''"; 
				list.add(getDatatoCal(sql1));
				
				}else{
			
				// Row 2 sums famount1 rather than famount, over leaf subjects of subject type 3.
				sql1=new StringBuilder().append("select 2 ind, '销售总收入(亿元)' targetName,  remark='', targetValue=(").append(
						  "select  SUM(isnull(line.famount1,0.0))").append(
						  "   from tCostMLine line").append(
						  " left join tcostm m ").append(
						  " on m.fOid=line.fparent").append(
						  " left join  TPMEASURESUBJECT sub").append(
						  " on line.fsubject=sub.fOid").append(
						  "    where  sub.fsubjectType=3 and sub.fLeaf=1 and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' ) ").toString();
			    list.add(getDatatoCal(sql1));
			    
			    sql1=new StringBuilder().append("select 3 ind, '项目净利润(扣除全成本)(亿元)' targetName, remark='',  targetValue=(").append(
						  "  select  SUM(isnull(line.famount,0.0))").append(
						  "    from tCostMLine line left join tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "   where sub.fName='项目净利润（扣全开发成本）' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "') ").toString();
			    list.add(getDatatoCal(sql1));
			    
			    // Percentage rows 4, 7 and 8 use only stage 0 lines, while amount rows 3, 5 and 6
			    // add up lines of every stage.
			    sql1=new StringBuilder().append("select 4 ind, '项目投资净利润率(%)' targetName,  remark='', targetValue=(").append(
						  "select   SUM(isnull(line.famount,0.0))").append(
						  "    from tCostMLine line left join tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "  where sub.fName='项目投资净利润率%' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' and line.fstage=0) ").toString();
			    list.add(getDatatoCal(sql1));
			    
			    sql1=new StringBuilder().append("select 5 ind, '股东净利润(亿元)' targetName, remark='',  targetValue=(").append(
						  " select   SUM(isnull(line.famount,0.0))").append(  
						  "   from tCostMLine line left join tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "  where sub.fName='股东净利润' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' ) ").toString(); 
			    list.add(getDatatoCal(sql1));
			    sql1=new StringBuilder().append("select 6 ind, '项目自有资金(亿元)' targetName, remark='',  targetValue=(").append(
						  " select  SUM(isnull(line.famount,0.0))").append(  
						  "    from tCostMLine line left join tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "  where sub.fName='自有资金' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' ) ").toString(); 
			    list.add(getDatatoCal(sql1));
			    // Row 7 reads the single line value without SUM, so it expects at most one stage 0
			    // line for that subject in the scheme.
			    sql1=new StringBuilder().append("select 7 ind, '自有资金投资收益率(%)' targetName, remark='',  targetValue=(").append(
						  "select   isnull(line.famount,0.0)").append( 
						  "  from tCostMLine line left join  tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "  where sub.fName='自有资金投资收益率%' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' and line.fstage=0 ) ").toString();
			    list.add(getDatatoCal(sql1));
			    sql1=new StringBuilder().append("select 8 ind, '年化投资收益率(%)' targetName,  remark='', targetValue=(").append(
						  " select   SUM(isnull(line.famount,0.0))").append(
						  "  from tCostMLine line left join tcostm m on m.fOid=line.fparent ").append(
						  " left join TPMEASURESUBJECT sub on line.fsubject=sub.fOid").append(
						  "  where sub.fName='年化投资收益率%' and m.fmeasureScheme='").append(
						  vo.getMeasureScheme().getOid()).append(
						  "' and line.fstage=0 ) ").toString();
			   list.add(getDatatoCal(sql1));
				} 
			
			// Row 9 is a constant zero here; modify and save replace its value with the property
			// money.
			sql1="select 9 ind, '自持物业资产沉淀' targetName,  remark='', targetValue=0.0 ";   
			list.add(getDatatoCal(sql1));
			
			// Rows 10 to 12 read fIRR5, fNPV5 and fN5 straight from the scheme's tCashflow record.
			sql1=new StringBuilder().append("select 10 ind, '财务内部收益率IRR' targetName,  remark='', targetValue=(").append(
					  " select   isnull(fIRR5,0.0)").append(
					  "   from tCashflow where FMEASURESCHEME='").append(
					  vo.getMeasureScheme().getOid()).append(
					  "') ").toString();
			list.add(getDatatoCal(sql1));
			 sql1=new StringBuilder().append("select 11 ind, '项目净现值NPV(亿元)' targetName,  remark='', targetValue=(").append(
					  " select  isnull(fNPV5,0.0)").append(
					  "   from tCashflow where FMEASURESCHEME='").append(
					  vo.getMeasureScheme().getOid()).append(
					  "' )").toString();
			 list.add(getDatatoCal(sql1));
			 sql1=new StringBuilder().append("select 12 ind, '动态回收期N' targetName,  remark='',  targetValue=(").append(
					  " select  isnull(fN5,0.0)").append(
					  "   from tCashflow where FMEASURESCHEME='").append(
					  vo.getMeasureScheme().getOid()).append(
					  "' )").toString();
			 list.add(getDatatoCal(sql1));
			 return list;
	}

	
	/**
	 * Rebuilds the table and restores stored remarks through modify before the base display logic
	 * runs.
	 */
	@Override
	public void showInformation() throws BfpException {
		modify();
		super.showInformation();
	}
	
	@SuppressWarnings("rawtypes")
	public Map getDatatoCal(String sql) throws BfpException{
		List paramList = new ArrayList();
		Map map = new HashMap();
		paramList.add(new ServiceParam(sql, String.class));
		List list = (List) InvokeCtrlService("findBySql", paramList);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				List listD = (List) list.get(i);
				Integer ind = (Integer) listD.get(0);
				map.put("ind", ind);
				String targetName = (String) listD.get(1);
				map.put("targetName", targetName);
				String remark = (String) listD.get(2);
				map.put("remark", remark);
				 // A null or empty value becomes an empty string. Otherwise a row whose name holds
				 // the hundred-million-yuan unit is rescaled, e.g. 250000000 becomes 2.50 at
				 // precision 2, while percentage and period rows keep the raw value.
				 if (listD.get(3)==null||"".equals(listD.get(3))) {
					 map.put("targetValue", "");
				 }else{
					 Object targetValue = listD.get(3);
					 if(targetName.contains("亿元")){
						  map.put("targetValue", calculAmountUnit(targetValue));
					 }else{
						  map.put("targetValue", targetValue);
					 }
				 }
			}
			return map;
		}
		return map;
	}
	
    //金额由元换算为亿元，按参数精度保留小数
	public BigDecimal calculAmountUnit(Object amount) throws BfpException {
		int num = InvestmentParaUtils.getInstance().precision();
		BigDecimal targetValue = new BigDecimal(amount.toString());
		if (targetValue.compareTo(BigDecimal.ZERO) != 0){
			targetValue = targetValue.divide(new BigDecimal("100000000"),num,BigDecimal.ROUND_HALF_UP);
		}
		return targetValue;
	}
	
	//动态列title
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List getMeasureResultTitle(){
		List titleList=new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setName("ind");
		tt.setWidth(50);
		tt.setAlign("center");
		tt.setReadonly(false);
		tt.setDisplay("序号");
		titleList.add(tt);
		
		tt=new TableTitle();
		tt.setName("targetName");
		tt.setDisplay("指标名称");
		tt.setWidth(200);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("targetValue");
		tt.setDisplay("指标值");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt=new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(300);;
	    titleList.add(tt);
	
		return titleList;
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		CalculationResultVO vo=(CalculationResultVO)bfpValueObject;
		String JsonDataSrc=this.getParameter("JsonDataSrc_measureScheme1");
		String propertyMoney=null;
		String remark=null;
		// When status is not 2, only non-empty posted remarks are kept. Status 2 also keeps empty
		// ones and merges in the remarks already on the value object.
		if(vo.getOprStatus()!=2){
			if(!StringUtils.isEmpty(JsonDataSrc)){
			List data=Jacksons.toList(JsonDataSrc);
			List remarks=new ArrayList();
		
			List datalist=(List)getBfpActivityContext().get("measureSchemeList");
			// Null entries are dropped; every other posted row is matched to its context row by
			// ind, and its remark is copied there so the context list follows the grid.
			for(Iterator it = data.iterator(); it.hasNext();){
				Map map = (Map) it.next();
				if(map==null){
					it.remove();
			 		continue;
				}
				// ind arrives as a string and is parsed with Integer.valueOf to match the Integer
				// ind of the context rows; a non-numeric ind throws NumberFormatException.
				String ind=(String)map.get("ind");
			    Map row=(Map)CollectionUtils.fetchFirst(datalist, "ind.equals("+Integer.valueOf(ind)+")");
			    if("9".equals(ind)){
			    	propertyMoney=(String)map.get("targetValue");
			    	 if(row!=null){
			    	    row.put("targetValue",propertyMoney);
			          }
			    }
			    row.put("remark", map.get("remark"));
			    if(!StringUtils.isEmpty((String)map.get("remark"))){
			    	Map r1=new LinkedHashMap();
			    	r1.put("ind", ind);
			    	r1.put("remark",map.get("remark"));
			    	remarks.add(r1);
			    }
			}
			remark=remarks.size()>0?Jacksons.toJson(remarks):null;
			}
		}else{
			if(!StringUtils.isEmpty(JsonDataSrc)){
				List data=Jacksons.toList(JsonDataSrc);
			
				List remarks=new ArrayList();
			
			    List datalist=(List)getBfpActivityContext().get("measureSchemeList");
				for(Iterator it = data.iterator(); it.hasNext();){
					Map map = (Map) it.next();
					if(map==null){
						it.remove();
				 		continue;
					}
					String ind=(String)map.get("ind");
				    Map row=(Map)CollectionUtils.fetchFirst(datalist, "ind.equals("+Integer.valueOf(ind)+")");
				    if("9".equals(ind)){
				    	propertyMoney=(String)map.get("targetValue");
				    	 if(row!=null){
				    	    row.put("targetValue",propertyMoney);
				          }
				    }
				    row.put("remark", map.get("remark"));
				     //保留输入的备注  --开始
				    if(!StringUtils.isEmpty((String)map.get("remark"))){
				    	Map r1=new LinkedHashMap();
				    	r1.put("ind", ind);
				    	r1.put("remark",map.get("remark"));
				    	remarks.add(r1);
				    }else{ //保存空的备注
				    	Map r1=new LinkedHashMap();
				    	r1.put("ind", ind);
				    	r1.put("remark","");
				    	remarks.add(r1);
				    }
				    //保留输入的备注   --结束
				}
				
			    // A stored remark is dropped when the grid also posted its ind, and the rest are
			    // appended, so posted remarks win. E.g. posted ind 1 and 9 with stored 1 and 3
			    // gives 1 and 9 from the grid, then stored 3.
			    String voR=vo.getRemark();//取出备注
				if(voR!=null){
			        List listR=Jacksons.toList(voR);
			        for(Iterator it1 = listR.iterator(); it1.hasNext();){
						Map map = (Map) it1.next();
						String ind=(String)map.get("ind");
					    for(int i=0;i<remarks.size();i++){
					    	Map mape=(Map)remarks.get(i);
					    	String inde=(String)mape.get("ind");
					    	if(ind.equals(inde)){
					    		 it1.remove();
					    	 }
					    	}
					  	}
			        remarks.addAll(listR);
				}
				remark=remarks.size()>0?Jacksons.toJson(remarks):null;
			 }
		}
	    vo.setPropertyMoney(propertyMoney);
		vo.setRemark(remark);
		return super.save(bfpValueObject);
	}
	/**
	 * Looks up the oids of the scheme's break-even, operating indicator, cash-flow and financing
	 * records and stores each as init data; a missing record leaves its key unset.
	 */
	public void findTableTitle(CalculationResultVO vo) throws BfpException {
		// 盈亏平衡分析表主键
		String sql = new StringBuilder().append("select foid from tIncomeM where fmeasureScheme='").append((vo.getMeasureScheme()).getOid()).append("'").toString();
		addinitOid("incomemOid", sql);
		// 经营指标表主键
		sql = new StringBuilder().append("select foid from tOperatingMeasure where fmeasureScheme='").append(
				(vo.getMeasureScheme()).getOid()).append("'").toString();
		addinitOid("operatingMeasureOid", sql);
		// 现金流量表主键
		sql = new StringBuilder().append("select foid from tCashflow where fmeasureScheme='").append(
				(vo.getMeasureScheme()).getOid()).append("'").toString();
		addinitOid("cashflowOid", sql);
		// 融资筹划表
		sql = new StringBuilder().append("select foid from tFinancing where fmeasureScheme='").append(
				(vo.getMeasureScheme()).getOid()).append("'").toString();
		addinitOid("financingOid", sql);
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addinitOid(String code, String sql) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List list = (List) InvokeCtrlService("findBySql", paramList);
		// 将查到的主键放入初始化数据
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				List l = (List) list.get(0);
				if(l!=null&&l.size()!=0){
				   String oid = (String) l.get(0);
				   addInitData(code, oid);
				}
			}
		}
	}
    //新增时按参数中的方案Oid加载测算方案
	@Override
	public void create() throws BfpException {
		  // The base create runs first, and the value object it leaves is the one given the
		  // scheme.
		  super.create();
		  CalculationResultVO vo = (CalculationResultVO) this.getValueObject();
		  String oid = this.getParameter("measureSchemeOid");
		  String hql = new StringBuilder().append(
		   " from MeasureSchemeVO vo where vo.oid='").append(
		   escapeHqlLiteral(oid))
		  .append("'").toString();
		  // Without a measureSchemeOid the value object gets no scheme and no related oids are
		  // looked up.
		  if (oid != null) {
		   // 查询该方案并设置到vo中
		   List paramList = new ArrayList();
		   paramList.add(new ServiceParam(hql, String.class));
		   List list = (List) InvokeCtrlService("findByHql", paramList);
		   // Takes the first scheme the HQL query returns, then finds the oids of the related
		   // tables for it.
		   MeasureSchemeVO scheme = (MeasureSchemeVO) list.get(0);
		   vo.setMeasureScheme(scheme);
		   findTableTitle(vo);
		  }

	}
	
  //修改时需要回传测算结果
	@Override
	public void modify() throws BfpException {
		// Rebuilds the table from the database and lays each stored remark over the row with the
		// same ind, plus the stored property money on ind 9, before the context is filled and
		// related oids are found.
		super.modify();
        List measureSchemeTitle= getMeasureResultTitle();
		List datalist=getMeasureResultList();
		//在datalist中覆盖测算结果，将vo中的测算结果存放到前台页面显示
		CalculationResultVO vo=(CalculationResultVO)getValueObject();
		List data=null;
		if (vo.getRemark() != null) {
			data = Jacksons.toList(vo.getRemark());
			for (int i = 0; i < data.size(); i++) {
				Map map = (Map) data.get(i);
				String ind = (String) map.get("ind");
				String remark = (String) map.get("remark");
				// The stored ind goes into the fetchFirst expression as text, e.g. "9" gives
				// ind.equals(9).
				Map row = (Map) CollectionUtils.fetchFirst(datalist,
						"ind.equals(" + ind + ")");
				if("9".equals(ind)){
					row.put("targetValue", vo.getPropertyMoney());
					row.put("remark", remark);
				}else{
					row.put("remark", remark);
				}
			
			}
		}
		getBfpActivityContext().put("measureSchemeList",datalist);
		getBfpActivityContext().put("measureSchemeTitle",measureSchemeTitle);	
		
		findTableTitle(vo);
	}
	
	//修改自持物业资产沉淀
	public void saveTargetValue(){
		// Marks the request as a UI event and copies the targetValue parameter to propertyMoney on
		// the value object, without saving.
		this.setUiEvent(true);
		String targetValue=this.getParameter("targetValue");
	    CalculationResultVO vo=(CalculationResultVO)this.getValueObject();
		vo.setPropertyMoney(targetValue);
	}
	//保存指定序号对应的备注
	public void saveRemark() throws JSONException{
		// Updates or adds one ind/remark pair in the remark JSON: an entry whose ind equals num
		// gets the new remark, otherwise a pair is appended, e.g. stored entry 1 with num 3 gives
		// entries 1 and 3.
		this.setUiEvent(true);
		String remark=this.getParameter("remark");
		String num=this.getParameter("num");
		CalculationResultVO vo=(CalculationResultVO)this.getValueObject();
		boolean setR=true;
		if(vo.getRemark()!=null){
			String remarks=vo.getRemark();
			Jacksons.instance();
			List list=Jacksons.toList(vo.getRemark());
			for(int i=0;i<list.size();i++){
			    Map map1=(Map) list.get(i);
			    String num1=(String)map1.get("ind");
			    // ind values are compared as strings, so "03" does not match "3".
			    if(num.equals(num1)){
			    	map1.put("remark", remark);
			    	setR=false;
			    } 
			}
			if(setR){
			    Map m=new LinkedHashMap();
			    m.put("ind", num);
			    m.put("remark",remark);
		   	    list.add(m);
			}
			vo.setRemark(JSONArray.fromObject(list).toString());
		}else{
			List list=new ArrayList();
			Map m=new LinkedHashMap();
		    m.put("ind", num);
	        m.put("remark",remark);
	        list.add(m);
	        String json=JSONArray.fromObject(list).toString();
	        System.out.println(json);
		    vo.setRemark(json);
		}
	}
	public void fresh() throws BfpException{
		// Rebuilds the edit UI through the base initEditUI.
		this.initEditUI();
	}
	//转义HQL字符串常量中的单引号
	private static String escapeHqlLiteral(String value) {
		// A null value passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Writes returnValue init data: "false" when the scheme's first financing record has status 3,
	 * otherwise, when there is no record or another status, "true^" followed by an
	 * unfinished-financing message.
	 */
	public void measureVerify() throws BfpException{
		this.setUiEvent(true);
		String measureSchemeOid=this.getParameter("measureSchemeOid");
		String hql = new StringBuilder(
		" from FinancingVO vo where vo.measureScheme='").append(escapeHqlLiteral(measureSchemeOid))
		.append("'").toString();
		boolean exist1 = false;
		boolean exist2 = false;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List) InvokeCtrlService("findbyHql", paramList);
		if(list == null || list.size() == 0){
			exist1 = true;
		}else{
			 FinancingVO financeing = (FinancingVO)list.get(0);
			 if(financeing.getStatus() != 3){
				 exist2 = true;
			 }
		}
		if(exist1 || exist2){
			this.addInitData("returnValue","true^该测算方案的资金筹措测算尚未完成,不能得出项目测算结果，请核实!");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
}
