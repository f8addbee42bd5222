/*
 * Builds the profit measure report for one measure scheme as a jqGrid tree: one row per subject
 * and per product, plus columns for each stage's sale, operate and combined figures. initial loads
 * the MeasureSchemeVO named by the measureSchemeOid parameter. It stores that scheme and a
 * showIncomeTax flag in the activity context, and getJqGridModel and getDetailTableTitle read
 * both, so initial must run first. For the profit list, getJqGridJsonData replaces the base rows
 * with constructCostMLineJSON's rows. Those rows are filled from CostMLineVO records, then
 * totalled over stages by summaryDatailRow, rolled up to parents by summaryParentRow, and finally
 * scaled by formatprecision. Column titles and codes, the final rows and a map of scheme settings
 * are all stored in the session as export templates.
 */
package org.evlaren.investmentmanagement.report.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.investmentmanagement.investmentanalyze.main.InvestmentParaUtils;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ProjectProfitMeasureMain extends ReportJqMain {

	/**
	 * Returns null. The profit list's columns come from getDetailTableTitle and its rows from
	 * getJqGridJsonData; the same holds for the two hooks below.
	 */
	public List<ReportCondition> getConditionList() {
		return null;
	}
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		return null;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter, defaulting to an empty string, and a
		// non-empty property in params overrides it.
		String property = getParameter("property")==null?"":getParameter("property");
		property =StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		// For the profit list, the column list is rebuilt on every call. It is stored in the
		// activity context under the key named by params' titleKey before the base class builds
		// the model.
		if("profitList".equals(property)){
			List titles= (List)getBfpActivityContext().get(params.getString("titleKey"));
			titles = getDetailTableTitle();
			getBfpActivityContext().put(params.getString("titleKey"), titles);
			// Grid options turn off multiselect, paging, row numbers, footer and sorting, so the
			// whole tree arrives in one block in the order constructCostMLineJSON produces.
			params.put("multiselect", false);
			params.put("pager", false);
			params.put("rownumbers", false);
			params.put("footer", false);
			params.put("sortable", false);
		}else{
			params.put("multiselect", false);
			params.put("pager", "false");
			params.put("rownumbers", false);
			params.put("footer", false);
			params.put("sortable", false);
		}
		// The base class builds the final model from the adjusted params.
		return super.getJqGridModel(params);
	}
	@Override
	public void initial() throws BfpException {
		// Base initialisation runs first. The rest runs only when measureSchemeOid is given;
		// without it nothing is stored under measureSchemeVO, which getDetailTableTitle and
		// constructCostMLineJSON both read.
		super.initial();
		// Only the literal value "false" hides the tax columns; an empty or missing value, and any
		// other value, shows them.
		String showTax =getParameter("showTax"); 
		String oid = getParameter("measureSchemeOid");
		StringUtils.isEmpty(oid);

		if (!StringUtils.isEmpty(oid)) {
			List paramList = new ArrayList();
			// The controller service findByPrimaryKey receives two String parameters in order: the
			// entity name, then the oid.
			ServiceParam param = new ServiceParam("MeasureSchemeVO", String.class);
			paramList.add(param);
			param = new ServiceParam(oid, String.class);
			paramList.add(param);
			try {
				MeasureSchemeVO msVO = (MeasureSchemeVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(msVO);
				// The scope and stage count go to the page. Stages is raised to at least 1, so a
				// scheme with 0 stages is shown as 1 stage.
				short operationScope = msVO.getInvestProject().getOperationScope();
				int stages = basicParavo.getStages();
				if (stages < 1) {
					stages = 1;
				}
				// An added-tax type of 2 hides the tax columns whatever showTax says. The flag
				// goes both to the page init data and to the activity context, where
				// getDetailTableTitle reads it.
				if(MeasureSchemeUtils.getInstance().getBasicPara(msVO).getAddedTaxType()==2){
						addInitData("showIncomeTax",false );
						getBfpActivityContext().put("showIncomeTax", false);
				}else{
					if(StringUtils.isEmpty(showTax)){
						addInitData("showIncomeTax",true );
						getBfpActivityContext().put("showIncomeTax", true);
					}else if("false".equals(showTax)){
						addInitData("showIncomeTax",false );
						getBfpActivityContext().put("showIncomeTax", false);
					}else{
						addInitData("showIncomeTax",true );
						getBfpActivityContext().put("showIncomeTax", true);
					}
				}
				
				// The page receives the project name, version name, operation scope and adjusted
				// stage count.
				addInitData("subjectID", msVO.getInvestProject().getName());
				addInitData("versionName", msVO.getVersionName());
				addInitData("operationScope", operationScope);
				addInitData("stages", stages);

				// Any header parameter that is present, even an empty one, sets header to false;
				// only its absence sets true.
				String header =getParameter("header"); 
				if(header!=null){
					addInitData("header",false);
				}else{
					addInitData("header",true);
				}
				// The scheme is stored only after every lookup has succeeded, so a failing lookup
				// leaves no scheme in the context.
				getBfpActivityContext().put("measureSchemeVO", msVO);

			} catch (BfpException e) {
				// The trace is printed and the exception rethrown, so initialisation still fails
				// for the caller.
				e.printStackTrace();
				throw e;
			}
		}
	}
	/**
	 * Builds the ordered column list for the profit grid from the scheme and flag that initial
	 * stored. As a side effect it writes the visible titles and codes to the session for export.
	 * On BfpException it prints the trace and returns null.
	 */
	public List<ReportQueryTitle> getDetailTableTitle(){
		MeasureSchemeVO msVO =(MeasureSchemeVO)getBfpActivityContext().get("measureSchemeVO");
		try {
			boolean showIncomeTax = true;
			if(MeasureSchemeUtils.getInstance().getBasicPara(msVO).getAddedTaxType()==2){
				showIncomeTax = false;
			}
			
			// The flag that initial stored in the context decides visibility. It must be present,
			// because unboxing a missing value into a boolean throws a NullPointerException.
			showIncomeTax = (Boolean)getBfpActivityContext().get("showIncomeTax");
			BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(msVO);
		
			int stages = basicParavo.getStages();
			if (stages < 1) {
				stages = 1;
			}
			// Each precision digit adds one decimal zero to the pattern: precision 2 gives
			// "###,##0.00", and precision 0 leaves "###,##0".
			String format = "###,##0";
			short precision = (short)InvestmentParaUtils.getInstance().precision();
			if (precision > 0) {
				format += ".";
				for (short i = 1; i <=precision; i++) {
					format += "0";
				}
			}
			short operationScope = msVO.getInvestProject().getOperationScope();
			List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>(); 
			//科目编号
			ReportQueryTitle tt = new ReportQueryTitle();
			// Fixed columns come first: code, subject name, hidden oid, ratio, unit, base number
			// and amount.
			tt = new ReportQueryTitle();
			tt.setDisplay("编码");
			tt.setName("subjectCode");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("科目");
			tt.setName("subjectName");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("科目oid");
			tt.setName("oid");
			// Because this column is hidden, it is left out of the export lists built at the end.
			tt.setHidden(true);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("系数");
			tt.setName("ratio");
			// The ratio always shows two decimals, whatever the configured precision.
			tt.setFormat("###,##0.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("单位");
			tt.setName("unit");
			tt.setWidth(30);
			tt.setAlign("center");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("基数");
			tt.setName("number");
			tt.setFormat(format);
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("金额(万)");
			tt.setName("amount");
			tt.setFormat(format);
			tt.setWidth(80);
			list.add(tt);
			
			
			// When showIncomeTax is false, the tax rate, tax amount and net amount columns get
			// width 0 instead of being removed. The column list therefore keeps its shape, and the
			// zero width also keeps them out of the export lists.
			tt = new ReportQueryTitle();
			tt.setDisplay("进项税率%");
			tt.setName("incomeTax");
			tt.setFormat(format);
			tt.setWidth(65);
			if(!showIncomeTax){
				tt.setWidth(0);
			}
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("进项税额(万)");
			tt.setName("incomeTaxAmount");
			tt.setFormat(format);
			tt.setWidth(80);
			if(!showIncomeTax){
				tt.setWidth(0);
			}
			list.add(tt);
			
			
			tt = new ReportQueryTitle();
			tt.setDisplay("不含税金额(万)");
			tt.setName("amountNo");
			tt.setFormat(format);
			tt.setWidth(85);
			if(!showIncomeTax){
				tt.setWidth(0);
			}
			list.add(tt);
			
			// Scope 3 adds eight summary columns: number, amount, tax amount and net amount, first
			// suffixed _saleSum and then _operateSum. t1 and t2 are empty, so their labels repeat
			// the fixed ones. The stages >= 1 test always holds, since stages was raised above.
			if(operationScope == 3 && stages >= 1){
				String preSale ="_saleSum";
				String preOperate="_operateSum";
				String t1="";
				String t2="";
				 //销售收入
				tt = new ReportQueryTitle();
				tt.setDisplay("基数"+t1);
				tt.setName("number"+preSale);
				tt.setFormat(format);
				tt.setWidth(80);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("金额(万)"+t1);
				tt.setName("amount"+preSale);
				tt.setFormat(format);
				tt.setWidth(80);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("进项税额(万)"+t1);
				tt.setName("incomeTaxAmount"+preSale);
				tt.setFormat(format);
				tt.setWidth(80);
				if(!showIncomeTax){
					tt.setWidth(0);
				}
				list.add(tt);
				
				
				tt = new ReportQueryTitle();
				tt.setDisplay("不含税金额(万)"+t1);
				tt.setName("amountNo"+preSale);
				tt.setFormat(format);
				tt.setWidth(85);
				if(!showIncomeTax){
					tt.setWidth(0);
				}
				list.add(tt);
				
				
				 //经营收入
				tt = new ReportQueryTitle();
				tt.setDisplay("基数"+t2);
				tt.setName("number"+preOperate);
				tt.setFormat(format);
				tt.setWidth(80);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("金额(万)"+t2);
				tt.setName("amount"+preOperate);
				tt.setFormat(format);
				tt.setWidth(80);
				list.add(tt);
				
				
				tt = new ReportQueryTitle();
				tt.setDisplay("进项税额(万)"+t2);
				tt.setName("incomeTaxAmount"+preOperate);
				tt.setFormat(format);
				tt.setWidth(80);
				if(!showIncomeTax){
					tt.setWidth(0);
				}
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("不含税金额(万)"+t2);
				tt.setName("amountNo"+preOperate);
				tt.setFormat(format);
				tt.setWidth(85);
				if(!showIncomeTax){
					tt.setWidth(0);
				}
				list.add(tt);
				
			}
			
			// Per-stage columns appear only when there is more than one stage. For stage i, scope
			// 1 adds four columns suffixed _stage_sale_i and scope 2 adds four suffixed
			// _stage_operate_i. Scope 3 adds twelve: _stage_sum_i, then sale, then operate. Any
			// other scope adds none. For example, 2 stages with scope 3 add 24 columns.
			if(stages > 1){
				for (int i=1;i<=stages;i++ ) {
					if(operationScope == 1){
						String pre = "_stage_sale_"+i;
				 		//销售收入
						tt = new ReportQueryTitle();
						tt.setDisplay("基数");
						tt.setName("number"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
				 		tt = new ReportQueryTitle();
						tt.setDisplay("金额(万)");
						tt.setName("amount"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("进项税额(万)");
						tt.setName("incomeTaxAmount"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("不含税金额(万)");
						tt.setName("amountNo"+pre);
						tt.setFormat(format);
						tt.setWidth(85);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
						
					}else if(operationScope == 2){
						 String pre = "_stage_operate_"+i;
						 
						tt = new ReportQueryTitle();
						tt.setDisplay("基数" );
						tt.setName("number"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万)" );
						tt.setName("amount"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("进项税额(万)" );
						tt.setName("incomeTaxAmount"+pre);
						tt.setFormat(format);
						tt.setWidth(80);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("不含税金额(万)" );
						tt.setName("amountNo"+pre);
						tt.setFormat(format);
						tt.setWidth(85);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
					}else if(operationScope == 3){
						String preSale = "_stage_sale_"+i;
						 String preOperate="_stage_operate_"+i;
						 String prestageSum="_stage_sum_"+i;
						 String t1="";
						 String t2="";
						 
						 tt = new ReportQueryTitle();
						tt.setDisplay("基数"+t1);
						tt.setName("number"+prestageSum);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万)"+t1);
						tt.setName("amount"+prestageSum);
						tt.setFormat(format);
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("进项税额(万)"+t1 );
						tt.setName("incomeTaxAmount"+prestageSum);
						tt.setFormat(format);
						tt.setWidth(80);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("不含税金额(万)"+t1 );
						tt.setName("amountNo"+prestageSum);
						tt.setFormat(format);
						tt.setWidth(85);
						if(!showIncomeTax){
							tt.setWidth(0);
						}
						list.add(tt);
						
						
						 tt = new ReportQueryTitle();
							tt.setDisplay("基数"+t1);
							tt.setName("number"+preSale);
							tt.setFormat(format);
							tt.setWidth(80);
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("金额(万)"+t1);
							tt.setName("amount"+preSale);
							tt.setFormat(format);
							tt.setWidth(80);
							list.add(tt);
							
							
							tt = new ReportQueryTitle();
							tt.setDisplay("进项税额(万)"+t1 );
							tt.setName("incomeTaxAmount"+preSale);
							tt.setFormat(format);
							tt.setWidth(80);
							if(!showIncomeTax){
								tt.setWidth(0);
							}
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("不含税金额(万)"+t1 );
							tt.setName("amountNo"+preSale);
							tt.setFormat(format);
							tt.setWidth(85);
							if(!showIncomeTax){
								tt.setWidth(0);
							}
							list.add(tt);
							
							 
							tt = new ReportQueryTitle();
							tt.setDisplay("基数"+t2);
							tt.setName("number"+preOperate);
							tt.setFormat(format);
							tt.setWidth(80);
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("金额(万)"+t2);
							tt.setName("amount"+preOperate);
							tt.setFormat(format);
							tt.setWidth(80);
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("进项税额(万)"+t2 );
							tt.setName("incomeTaxAmount"+preOperate);
							tt.setFormat(format);
							tt.setWidth(80);
							if(!showIncomeTax){
								tt.setWidth(0);
							}
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("不含税金额(万)"+t2 );
							tt.setName("amountNo"+preOperate);
							tt.setFormat(format);
							tt.setWidth(85);
							if(!showIncomeTax){
								tt.setWidth(0);
							}
							list.add(tt);
							
					}//运营方式循环结束

				}//阶段数循环结束
			}
			
			
			 // The hidden profitAndLoss column is never exported. constructCostMLineJSON sets it
			 // on some rows, and summaryDatailRow only tests whether the key is present.
			 tt = new ReportQueryTitle();
			 tt.setDisplay("损益");
			 tt.setName("profitAndLoss");
			 tt.setHidden(true);
			 tt.setWidth(30);
			 tt.setAlign("center");
			 list.add(tt);
			//将数据套放到session，以便导出时使用
			List xlsTitles = new ArrayList();
			List xlsCodes = new ArrayList();
			Iterator it = list.iterator();
			while(it.hasNext()){
				ReportQueryTitle t = (ReportQueryTitle)it.next();
				int width = t.getWidth();
				// Only columns that have a non-zero width and are not hidden go to the export
				// lists, so hidden tax columns and the oid are left out. Titles and codes are
				// appended in pairs, which keeps the two lists index-aligned.
				if(width==0||t.isHidden()){
					continue;
				}
				xlsTitles.add(t.getDisplay());
				xlsCodes.add(t.getName());
				
			}
			// The lists are stored in the session as export templates under profitListTitle and
			// profitListCode.
			MeasureSchemeUtils.putExportTemplate(this.getSession(), "profitListTitle",xlsTitles);
			MeasureSchemeUtils.putExportTemplate(this.getSession(), "profitListCode",xlsCodes);
			return list;
		} catch (BfpException e) {
			// After printing the trace, the method falls through and returns null instead of a
			// list.
			e.printStackTrace();
		}
		return null;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
				// Starts from the base JSON. For the profit list it swaps the rows for the subject
				// tree, and constructCostMLineJSON fills mapInfo with stages, landType,
				// operationScope and precision. Only the request parameter is checked here, not
				// params.
				JSONObject data =  super.getJqGridJsonData( params, dataList, page);
				//构造json树格数据
				Map mapInfo = new HashMap();
				if("profitList".equals(this.getParameter("property"))){
					data.remove("rows");
			        data.put("rows",constructCostMLineJSON(mapInfo));
				}
				//将excel导出需要的相关数据放到session 
				JSONArray rows = (JSONArray)data.get("rows");
				MeasureSchemeUtils.putExportTemplate(this.getSession(), "profitListRows", rows);
				 MeasureSchemeUtils.putExportTemplate(this.getSession(), "profitInfo", mapInfo);

				return data;
		 	

	}
	/**
	 * 构建测算方案明细科目Json数据树结构
	 * 
	 * */
	public JSONArray constructCostMLineJSON(Map conds) throws BfpException {
		// Returns a flat array of row maps in structId order, with each subject's product rows
		// placed right after it. conds receives stages, landType, operationScope and precision for
		// the export.
		JSONArray listSubjects = new JSONArray();
			String hql = "";
			String sql = "";
			MeasureSchemeVO measureScheme = (MeasureSchemeVO)getBfpActivityContext().get("measureSchemeVO");
			//测算模板基础参数
			BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(measureScheme );
			// As in the title builder, the stage count is at least 1, which keeps the row keys in
			// step with the column names.
			int stages = basicParavo.getStages();
			if (stages < 1) {
				stages = 1;
			}
			conds.put("stages",stages);
			short landType = measureScheme.getMeasureTemplet().getLandType();

			short operationScope = measureScheme.getInvestProject().getOperationScope();
			conds.put("landType",landType);
			conds.put("operationScope",operationScope);
			// Subjects are copied and sorted by structId, so a row whose structId is a prefix of
			// another's comes before it. The sort is skipped for an empty collection.
			Collection  pMeasureSubjects  = MeasureSchemeUtils.getInstance().getpMeasureSubject(measureScheme);
			List list = new ArrayList(pMeasureSubjects);
			if(pMeasureSubjects != null && !pMeasureSubjects.isEmpty()){
				CollectionUtils.sort(list, "structId");
			}
			List paramList = null;
			
			MeasureSchemeUtils.getInstance().measureOfProduct(measureScheme);
			
			int precision = 0;
			// Precision is the company's value in InvestmentParaVO, fetched with an HQL string
			// built from the company oid. With no row, or a null first value, it stays 0.
			sql = "SELECT precision from InvestmentParaVO vo where vo.company.oid='"+measureScheme.getCompany().getOid()+"'";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List lst = dao.findByHQL(sql, new Object[0]);
			if (lst != null && !lst.isEmpty()&&lst.get(0)!=null) {
				precision = (Integer)lst.get(0);
			}

			conds.put("precision", precision);
			// All cost lines of the scheme are loaded once here and then scanned repeatedly below,
			// per subject, per stage and per product.
			hql = " from CostMLineVO line where line.parent.measureScheme.oid='"+measureScheme.getOid()+"'";
			List costMlines = dao.findByHQL(hql, new Object[0]);
			// landCostPrecision is true only when obtainingLand is not 1 and landCost is positive.
			// formatprecision uses it to decide whether the land price subject's number columns
			// are scaled.
			boolean  landCostPrecision = false;
            if(basicParavo.getObtainingLand()!=1){
            	if(basicParavo.getLandCost()!=null && basicParavo.getLandCost().compareTo(BigDecimal.ZERO)>0){
            		landCostPrecision = true;
            	}
            }
            // These prefixes get the stage number appended and must match the column names from
            // getDetailTableTitle; for example stage 2 sale amount is amount_stage_sale_2.
            String preOperateNumber ="number_stage_operate_";
			String preOperateAmount ="amount_stage_operate_";
			String preSaleNumber = "number_stage_sale_";
			String preSaleAmount="amount_stage_sale_";
			
			String preSaleInputtaxAmount = "incomeTaxAmount_stage_sale_";
			String preSaleAmountNo = "amountNo_stage_sale_";
			String preOperateInputtaxAmount ="incomeTaxAmount_stage_operate_";
			String preOperateAmountNo ="amountNo_stage_operate_";
			String preStageNumberSum ="number_stage_sum_";
			String preStageAmountSum = "amount_stage_sum_";
			String preStageInputtaxAmountSum = "incomeTaxAmount_stage_sum_";
			String preStageAmountNoSum = "amountNo_stage_sum_";
			String formulaSaleSum= "number_saleSum";
			String amountSaleSum= "amount_saleSum";
			
			String formulaOperateSum = "number_operateSum";
			String amountOperateSum  = "amount_operateSum";
			
			String incomeTaxAmountSaleSum= "incomeTaxAmount_saleSum";
			String amountNoSaleSum= "amountNo_saleSum";
			String incomeTaxAmountOperateSum = "incomeTaxAmount_operateSum";
			String amountNoOperateSum  = "amountNo_operateSum";
			// Running row number, increased for each subject row and each product row.
			int index = 1;
			
			if(pMeasureSubjects != null && pMeasureSubjects.size()>0){
				PMeasureSubjectVO subject = null;
				
				for (Iterator  it = list.iterator();it.hasNext();) {		
					 subject = (PMeasureSubjectVO) it.next();
					 // Subjects of type 3 are skipped entirely: they get no row and do not advance
					 // the index.
					 if(subject.getType() == 3){
						 continue;
					 }
					Map row = new HashMap();
					row.put("index",index);
					row.put("oid",subject.getOid());
					row.put("subjectCode",subject.getCode());
					row.put("subjectName",subject.getName());
					row.put("baseFormula",subject.getBaseFormula());
					row.put("ratio",subject.getDefaultValue());
					
					
					// Leaf subjects with computing method 2 get a unit. Coefficient type 1 gives 元
					// padded with two non-breaking spaces, type 3 gives an empty unit, and any
					// other type gives %.
					if(subject.isLeaf()&&subject.getComputingMethod()==2){
						if(subject.getCoefficientType() == 1){
							 row.put("unit","&nbsp;&nbsp;元");
						 }else if(subject.getCoefficientType() == 3){
							 row.put("unit","");
						 }else{
							 row.put("unit","&nbsp;&nbsp;%");
						 }
					}
					
					// Every column key starts at zero, so each row has every key. This matters
					// because summaryParentRow sums exactly the keys that a parent row already
					// holds.
					row.put("number", BigDecimal.ZERO);
					row.put("amount", BigDecimal.ZERO);
					row.put("incomeTaxAmount", BigDecimal.ZERO);
					row.put("amountNo",BigDecimal.ZERO);
					
					row.put("structId", subject.getStructId());
					row.put("leaf", subject.isLeaf());
					row.put("hasProduct", false);
					// A missing input tax rate shows as zero.
					row.put("incomeTax", subject.getInputTax()==null?BigDecimal.ZERO:subject.getInputTax());
					row.put("notSum", subject.isNotSum());//是否参加汇总
					
					//取出不同阶段的数据
					int tempStage=0;
						
						// Scope-wide sale and operate summary columns also start at zero; they are
						// filled only for single-stage schemes or by summaryDatailRow.
						row.put(formulaSaleSum,BigDecimal.ZERO);
						row.put(amountSaleSum,BigDecimal.ZERO);
						row.put(formulaOperateSum,BigDecimal.ZERO);
						row.put(amountOperateSum,BigDecimal.ZERO);
						row.put(incomeTaxAmountSaleSum,BigDecimal.ZERO);
						row.put(incomeTaxAmountOperateSum,BigDecimal.ZERO);
						row.put(amountNoSaleSum,BigDecimal.ZERO);
						row.put(amountNoOperateSum,BigDecimal.ZERO);
	
					// A stage count below 1 was raised to 1 above, as the title builder does, so
					// stage columns and cost lines are always read.
					if(stages > 0){
						// Each stage gets zeroed sale, operate and sum columns, including those
						// for stages that have no cost line.
						for (int i=1;i<=stages;i++) {
							 
							 row.put(preSaleNumber+i,BigDecimal.ZERO);
							 row.put(preSaleAmount+i,BigDecimal.ZERO);
							 row.put(preSaleInputtaxAmount+i,BigDecimal.ZERO);
							 row.put(preSaleAmountNo+i,BigDecimal.ZERO);
							 
							 row.put(preOperateNumber+i,BigDecimal.ZERO);
							 row.put(preOperateAmount+i,BigDecimal.ZERO);
							 row.put(preOperateInputtaxAmount+i,BigDecimal.ZERO);
							 row.put(preOperateAmountNo+i,BigDecimal.ZERO);
							 
							 row.put(preStageNumberSum+i,BigDecimal.ZERO);
							 row.put(preStageAmountSum+i,BigDecimal.ZERO);
							 row.put(preStageInputtaxAmountSum+i,BigDecimal.ZERO);
							 row.put(preStageAmountNoSum+i,BigDecimal.ZERO);		
						}//阶段循环结束
					}
					 
						//按产品衡量的叶子科目作为有产品的父节点处理
						if(subject.isLeaf()&&(subject.getProductMeasure()==2||subject.getProductMeasure()==3||subject.getProductMeasure()==4)){
							// A leaf measured by product (measure 2, 3 or 4) becomes a parent row
							// with hasProduct set. summaryDatailRow then skips it, and
							// summaryParentRow sums its product rows into it.
							row.put("hasProduct",true); 
							row.put("leaf", false);
						}
				   
					 //空点根据所属类型
					 if(subject.getName().equals("销售收入")){
						 // The subject named 销售收入 always shows an empty unit, overriding the one
						 // chosen above.
						 row.put("unit","");
					 }
					 
					 //取各个阶段生成的数据
					 if(stages > 0){
					
						 
						 // With a single stage, tempStage stays 0, so only stage-0 lines match and
						 // they fill the plain number and amount columns. With several stages,
						 // stage i matches lines of stage i and fills that stage's columns; for
						 // example, stage 2 reads lines with stage 2.
						 for (int i=1;i<=stages;i++) {
							 if(stages > 1){
								 tempStage = i;
							 }
							 if(subject.getSubjectType()==4
									 &&stages>1&&subject.getName().contains("率")
									){
								 System.out.println(1);
							 }
							//获取系数设定的系数trx   
							 if(costMlines != null && costMlines.size()> 0){
								 for (Iterator itp = costMlines.iterator(); itp.hasNext();) {
									 CostMLineVO stageLine = (CostMLineVO) itp.next();
									 // The first line for this subject and stage wins because of
									 // the break below, and its ratio replaces the subject's
									 // default.
									 if(stageLine.getSubject().getOid().equals(subject.getOid()) && stageLine.getStage() == tempStage){ //大阶段数与小日期数相等
										 row.put("ratio", stageLine.getRatio());
										 //如果科目为非税外收益 
										 if(subject.getSubjectType()==4&&subject.getName().contains("率")){
											 row.put("profitAndLoss", true); 
										 }else if(subject.getSubjectType()==4){
											 row.put("profitAndLoss", true); 
										 }
										 //收益加总科目
										 if(stages > 1){
											//如果科目为非税外收益 
											 if(subject.getSubjectType()==4){
												 row.put("profitAndLoss", true); 
											 }
											 // Number1 and Amount1 go to the sale columns, Number2
											 // and Amount2 to the operate columns, and plain
											 // Number and Amount to the stage sum. Sale and
											 // operate tax and net amounts are turned from null to
											 // zero; the stage-sum tax and net amounts are stored
											 // as they are.
											 row.put((preSaleNumber)+i,stageLine.getNumber1());
											 row.put((preSaleAmount)+i,stageLine.getAmount1());
											
											 row.put((preOperateNumber)+i,stageLine.getNumber2());
											 row.put((preOperateAmount)+i,stageLine.getAmount2());
											 
											 row.put((preStageNumberSum)+i,stageLine.getNumber());
											 row.put(preStageAmountSum+i,stageLine.getAmount());
											 
											 row.put((preSaleInputtaxAmount)+i,formatBigDecimal(stageLine.getInputTax1()));
											 row.put((preSaleAmountNo)+i,formatBigDecimal(stageLine.getAmount11()));
											
											 row.put((preOperateInputtaxAmount)+i,formatBigDecimal(stageLine.getInputTax2()));
											 row.put((preOperateAmountNo)+i,formatBigDecimal(stageLine.getAmount21()));
											 
											 row.put(preStageInputtaxAmountSum+i,stageLine.getInputTax());
											 row.put(preStageAmountNoSum+i,stageLine.getAmountNo());
						
										 }else{
											 // A single-stage scheme fills the plain columns, and
											 // with scope 3 also the _saleSum and _operateSum
											 // columns, from the same stage-0 line.
											 row.put("number",stageLine.getNumber());
											 row.put("amount",stageLine.getAmount());
											 row.put("incomeTaxAmount",stageLine.getInputTax());
											 row.put("amountNo",stageLine.getAmountNo());
											 
											//加总科目
											if(operationScope == 3){
												row.put((formulaSaleSum),stageLine.getNumber1());
												row.put((amountSaleSum),stageLine.getAmount1());
												
												row.put((formulaOperateSum),stageLine.getNumber2());
												row.put(amountOperateSum,stageLine.getAmount2());
												
												row.put(incomeTaxAmountSaleSum,stageLine.getInputTax1());
												row.put((incomeTaxAmountOperateSum),stageLine.getInputTax2());

												row.put(amountNoSaleSum,stageLine.getAmount11());
												row.put(amountNoOperateSum,stageLine.getAmount21());
											}
										 }
										 break;
									 }
								 }//系数设定循环结束
								 
								//基数栏位
									if(subject.isLeaf() && (subject.getProductMeasure() == 2)) {
										// When any cost lines exist, the base numbers of
										// product-measure-2 leaves are forced to zero after the
										// lookup, for every stage and for the totals.
										row.put((preSaleNumber)+i,BigDecimal.ZERO);
										row.put((preOperateNumber)+i,BigDecimal.ZERO);
										 row.put((preStageNumberSum)+i,BigDecimal.ZERO);
										
										row.put((formulaSaleSum),BigDecimal.ZERO);
										row.put((formulaOperateSum),BigDecimal.ZERO);
										row.put( "number",BigDecimal.ZERO);

									 }
							 }
						}//阶段循环
						 
					 }//剩余算法;
					 // The subject row is appended before its product rows, so the products follow
					 // their subject in the array.
					 listSubjects.add(row);
					index++;
					
					//生成所有以产品衡量的科目
					if(measureScheme.getMeasureTemplet().getLandType() == 2 && (subject.getProductMeasure() == 2 || subject.getProductMeasure() == 3||subject.getProductMeasure() == 4)){
						// Product rows are made only when the template's land type is 2 and the
						// measure is 2, 3 or 4. Product indexes are sorted by index, and those
						// with status 3, a code other than "10" or a null constructionArea1 are
						// skipped.
						List<ProductIndexVO> list_ProductIndexs = new ArrayList(measureScheme.getProductIndex());
						CollectionUtils.sort(list_ProductIndexs, "index");
	
						Map<String,ProductSchemeVO> map_ProductSchemes = new HashMap<String,ProductSchemeVO>();
						Map<String,ProductIndexVO> map_productIndex = new HashMap<String,ProductIndexVO>();
	
						for (ProductIndexVO productIndex : list_ProductIndexs) {
							if(productIndex.getOprStatus()==3){
								continue;
							}
							if(!productIndex.getCode().equals("10")){
								continue;
							}
							if(productIndex.getConstructionArea1()==null){
								continue;
							}
							// Indexes with a product id become one ProductSchemeVO per id, ordered
							// by product line number. A later index with the same id replaces the
							// earlier entry.
							if(productIndex!=null && productIndex.getProductId()!=null && !StringUtils.isEmpty(productIndex.getProductId())) {
								ProductSchemeVO ProductScheme = new ProductSchemeVO();
								ProductScheme.setOid(productIndex.getProductId());
								ProductScheme.setIndex(productIndex.getProductLineNo());
								String productNameString = productIndex.getProductName();
								// Display names can carry leading "&nbsp;" padding, and each
								// "&nbsp;" is 6 characters long. When the name splits into more
								// than 6 parts, (parts - 7) * 6 characters are cut from the front.
								// For example, 9 parts removes 12 characters, which is two
								// paddings.
								String[] namesList = productNameString.split("&nbsp;");
								//H_&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1#2#3#4#5#-商业裙房-1层
								if(namesList.length > 6) {
									productNameString = productNameString.substring((namesList.length-7)*6);
								}
								ProductScheme.setName(productNameString);
	
								map_ProductSchemes.put(ProductScheme.getOid(), ProductScheme);
								map_productIndex.put(productIndex.getProductId()+"_"+productIndex.getStage(), productIndex);
							} else {
								map_productIndex.put(productIndex.getProductId()+"_"+productIndex.getStage(), productIndex);
							}
						}
						List<ProductSchemeVO> list_ProductSchemes = new ArrayList (map_ProductSchemes.values());
						 
	
						// If no product qualifies, the loop moves to the next subject; that
						// subject's own row has already been added.
						if(list_ProductSchemes == null || list_ProductSchemes.isEmpty()) continue;
						CollectionUtils.sort(list_ProductSchemes, "index");
						for (ProductSchemeVO productIndex : list_ProductSchemes) {
							
							 BigDecimal stageNumberSum= BigDecimal.ZERO;
							 BigDecimal constructionArea1Sum= BigDecimal.ZERO;
							 BigDecimal constructionArea2Sum= BigDecimal.ZERO;
							 BigDecimal productSumValue= BigDecimal.ZERO;
							 // Each listed product is matched by oid against the scheme's
							 // ProductSchemeVO set, which supplies the full name and the
							 // overground flag.
							 List<ProductSchemeVO> productSchemeLists = new ArrayList(measureScheme.getProductScheme());
							 String productNameString ="" ;
							 //生成旗下的数据
							 
							 if(productSchemeLists != null && productSchemeLists.size()>0){
								 
								 for (  Iterator itp = productSchemeLists.iterator(); itp.hasNext();) {
									 ProductSchemeVO ps = (ProductSchemeVO) itp.next();
									 if(!ps.getOid().equals(productIndex.getOid())){
										 continue;
									 }
									 productNameString  = ps.getName();
									 
									 boolean isOverground = false;
									 // Measure 3 keeps overground schemes and measure 4 keeps the
									 // others. Any other case, including measure 2, skips the
									 // scheme, so measure 2 produces no product rows. Whenever a
									 // scheme is kept, isOverground ends up true.
									 if(subject.getProductMeasure() == 3 && ps.isOverground()){
											isOverground = ps.isOverground();
									 }else if(subject.getProductMeasure() == 4 && !ps.isOverground()){
											isOverground =!ps.isOverground();
									}else{
										continue;
									}
									// For each stage, every cost line with this product, stage and
									// subject is copied into the row, and when several match, the
									// last one wins. Lines without a product are skipped.
									Map prow = new HashMap();
									 for (int i=1;i<=stages;i++) {
										 if(costMlines != null && costMlines.size()> 0){
											 for (Iterator itp1 = costMlines.iterator(); itp1.hasNext();) {
												 CostMLineVO costMLineVO = (CostMLineVO) itp1.next();
												 if(costMLineVO.getProduct()==null) continue;
												 if(!costMLineVO.getProduct().getOid().equals(ps.getOid())||costMLineVO.getStage() != i||!costMLineVO.getSubject().getOid().equals(subject.getOid())) continue;
												 if(!isOverground)continue;
												 
												 prow.put((preSaleNumber)+i,costMLineVO.getNumber1());
												 prow.put((preSaleAmount)+i,costMLineVO.getAmount1());
												 
												 prow.put((preOperateNumber)+i,costMLineVO.getNumber2());
												 prow.put((preOperateAmount)+i,costMLineVO.getAmount2());
												 
												 prow.put((preStageNumberSum)+i,costMLineVO.getNumber());
												 prow.put(preStageAmountSum+i,costMLineVO.getAmount());
												 
												 prow.put((preSaleInputtaxAmount)+i,costMLineVO.getInputTax1());
												 prow.put((preSaleAmountNo)+i,costMLineVO.getAmount11());
												 prow.put((preOperateInputtaxAmount)+i,costMLineVO.getInputTax2());
												 prow.put((preOperateAmountNo)+i,costMLineVO.getAmount21());
												 
												 prow.put(preStageInputtaxAmountSum+i,costMLineVO.getInputTax());
												 prow.put(preStageAmountNoSum+i,costMLineVO.getAmountNo());
											 }
										 }
									}
									// The plain and summary columns start at zero. When there are
									// several stages, summaryDatailRow later fills the plain
									// columns from the stage columns, because product rows are
									// leaves without hasProduct.
									prow.put( "number",BigDecimal.ZERO);
									prow.put("amount", BigDecimal.ZERO);
									prow.put("incomeTaxAmount", BigDecimal.ZERO);
									prow.put("amountNo",BigDecimal.ZERO);
									
									prow.put((formulaSaleSum),BigDecimal.ZERO);
									prow.put(amountSaleSum,BigDecimal.ZERO);
									prow.put((formulaOperateSum),BigDecimal.ZERO);
									prow.put(amountOperateSum,BigDecimal.ZERO);

									prow.put(incomeTaxAmountOperateSum,BigDecimal.ZERO);
									prow.put(amountNoOperateSum,BigDecimal.ZERO);

									prow.put(incomeTaxAmountSaleSum,BigDecimal.ZERO);
									prow.put(amountNoSaleSum,BigDecimal.ZERO);

								
									// Unlike subject rows, a product row gets its unit from
									// computing method 2 alone, without a leaf check.
									if(subject.getComputingMethod()==2){						
										 if(subject.getCoefficientType() == 1){
											 prow.put("unit","&nbsp;&nbsp;元");
										 }else if(subject.getCoefficientType() == 3){
											 prow.put("unit","");
										 }else{
											 prow.put("unit","&nbsp;&nbsp;%");
										 }
									}
									// The row oid joins the subject oid and product oid with "_".
									// The row keeps the subject's structId and is a leaf, so
									// summaryParentRow counts it as a child of the subject row.
									prow.put("index",index);
									prow.put("oid",subject.getOid()+"_"+productIndex.getOid());
									prow.put("subjectCode","");
									prow.put("subjectName",productNameString);
									prow.put("ratio", subject.getDefaultValue());
									

									prow.put("product", true);
									prow.put("amount",  BigDecimal.ZERO);
									prow.put("baseFormula", subject.getBaseFormula());
									prow.put("product",productIndex.getOid());
									prow.put("structId", subject.getStructId());
									prow.put("leaf", true);
									prow.put("hasProduct", false);
									prow.put("incomeTax", subject.getInputTax());
									prow.put("notSum", subject.isNotSum());//是否参加汇总
									
									// Each product row also advances the shared index.
									listSubjects.add(prow);
									index++;
								}//for循环结束
								 
							 }
						}//产品类循环
					}

				}
			}//判断 测算科目结束;
			// Stage totals are computed on leaf rows before parents are summed, so the parent sums
			// include them. Scaling runs last, because formatScale rounds each value and scaling
			// earlier would round every child before summing.
			if(listSubjects!=null&&!listSubjects.isEmpty()){
				summaryDatailRow(listSubjects,stages,operationScope,measureScheme.getOid(),costMlines) ;
			}
			//叶子节点层层累加到大节点
			if(listSubjects!=null&&!listSubjects.isEmpty()){
				summaryParentRow(listSubjects) ;
			}
			//格式化
			formatprecision( listSubjects,  landCostPrecision,  precision) ;
		return listSubjects;
	}
	/**
	 * 生成所有需要合计的父级科目
	 * @param listSubjects
	 */
	private void summaryParentRow(JSONArray listSubjects) {
		// Parent rows are those with hasProduct true or leaf false. Their children are all leaf
		// rows whose structId starts with the parent's, at any depth. Because only leaves are
		// summed, an intermediate parent never counts twice.
		List listParent = CollectionUtils.fetch(listSubjects, "hasProduct==true || leaf==false");
		Map pmap = null;
		for (Iterator p = listParent.iterator();p.hasNext();) {
			 pmap = (Map)p.next();
			 String oid = (String)pmap.get("oid");
				String structId = (String)pmap.get("structId");
				String express = "leaf==true && structId.startsWith('"+structId+"')";
				List listChild = CollectionUtils.fetch(listSubjects, express);
				
				// A parent with no leaf descendants keeps its own values.
				if(listChild == null ||listChild.isEmpty()) continue;
				for (Iterator iter = pmap.keySet().iterator(); iter.hasNext();) {
					String key = ((String) iter.next()).trim();
					// Only keys starting with amount or incomeTaxAmount are totalled, which
					// includes the amountNo keys but excludes keys containing Color. Number
					// columns of parents are left as they are.
					if (!key.startsWith("amount")&&!key.startsWith("incomeTaxAmount")) {
						continue;
					}
					if(key.contains("Color")){
						continue;
					}
					BigDecimal sum = BigDecimal.ZERO;
					Map child = null;
					for(int i=0;i<listChild.size();i++){
						child = (Map) listChild.get(i);
						// Children marked notSum are left out, and null values count as zero. For
						// example, children worth 3 and 5 plus a notSum child worth 7 give the
						// parent 8.
						if((Boolean)child.get("notSum")){
							continue;
						}
						BigDecimal val = BigDecimal.ZERO;
						Object o = child.get(key);
						if(o == null || o.equals(null)) {
							logger().debug(333);
						}else{
							val = (BigDecimal)(child.get(key));
						}	
						sum = sum.add(formatBigDecimal(val));
					}
					// The total replaces the parent's own value for that key.
					pmap.put(key, sum);
				}
		}
	}
	/**
	 * Fills a row's total columns from its stage columns. There is one branch for each scope when
	 * there are several stages, and one for single-stage scope 3; any other combination leaves the
	 * rows unchanged.
	 */
	private void summaryDatailRow(JSONArray listSubjects,int stages,short operationScope,  String measureSchemeOid,List costMlines) throws BfpException{
		String preOperateNumber ="number_stage_operate_";
		String preOperateAmount ="amount_stage_operate_";
		String preSaleNumber = "number_stage_sale_";
		String preSaleAmount="amount_stage_sale_";
		String preOperateInputtaxAmount ="incomeTaxAmount_stage_operate_";
		String preOperateAmountNo ="amountNo_stage_operate_";
		String preSaleInputtaxAmount = "incomeTaxAmount_stage_sale_";
		String preSaleAmountNo = "amountNo_stage_sale_";
		String preStageNumberSum ="number_stage_sum_";
		String preStageAmountSum = "amount_stage_sum_";
		String preStageInputtaxAmountSum = "incomeTaxAmount_stage_sum_";
		String preStageAmountNoSum = "amountNo_stage_sum_";
		
		// In this branch, a row with profitAndLoss whose name contains 率 takes its amount from the
		// subject's first stage-0 cost line. Its sale and operate stage numbers and amounts are
		// then zeroed. Non-leaf rows and product parents are skipped.
		if(stages>1&&operationScope == 3){
			Map map = null;
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				map = (Map)m.next();
				String subjectName = (String)map.get("subjectName");
				if(map.containsKey("profitAndLoss")&&subjectName.contains("率")){
					String subjectOid =(String)map.get("oid"); 
					if(costMlines != null && costMlines.size()> 0){
						 for (Iterator itp = costMlines.iterator(); itp.hasNext();) {
							 CostMLineVO stageLine = (CostMLineVO) itp.next();
							 if(stageLine.getStage() != 0){ //大阶段数与小日期数相等
								 continue;
							 }
							 if(stageLine.getSubject().getOid().equals(subjectOid) ){
								 map.put("amount", stageLine.getAmount());
								 if(!map.containsKey("profitAndLoss")){
									 map.put("amount_saleSum",stageLine.getAmount1());
									 map.put("amount_operateSum",stageLine.getAmount2());
								 }
								 break;
							 }
						 }
					 }
					//收益加总科目
					for (int i = 1; i <= stages; i++) {
						map.put(preSaleNumber+i,BigDecimal.ZERO);
						map.put(preSaleAmount+i,BigDecimal.ZERO);
						
						map.put(preOperateNumber+i,BigDecimal.ZERO);
						map.put(preOperateAmount+i,BigDecimal.ZERO);
					}
					continue;
				}
				if(!(Boolean)map.get("leaf")){
					continue;
				}
				if((Boolean)map.get("hasProduct")){
					continue;
				}
					// For a plain leaf, the sale and operate number, amount, tax and net values
					// are summed over all stages.
					BigDecimal saleNumberSum = BigDecimal.ZERO;
					BigDecimal saleAmountSum = BigDecimal.ZERO;
					BigDecimal saleIncomeTaxAmountSum = BigDecimal.ZERO;
					BigDecimal saleAmountNoSum = BigDecimal.ZERO;
					
					BigDecimal operateNumberSum = BigDecimal.ZERO;
					BigDecimal operateAmountSum = BigDecimal.ZERO;
					BigDecimal operateIncomeTaxAmountSum = BigDecimal.ZERO;
					BigDecimal operateAmountNoSum = BigDecimal.ZERO;
					// Each stage column is cast and added, and a missing value counts as zero.
					for (int i=1;i<=stages;i++) {
						saleNumberSum = saleNumberSum.add(formatBigDecimal((BigDecimal)map.get(preSaleNumber+i)));
						saleAmountSum = saleAmountSum.add(formatBigDecimal((BigDecimal)map.get(preSaleAmount+i)));
						saleIncomeTaxAmountSum = saleIncomeTaxAmountSum.add(formatBigDecimal((BigDecimal)map.get(preSaleInputtaxAmount+i)));
						saleAmountNoSum = saleAmountNoSum.add(formatBigDecimal((BigDecimal)map.get(preSaleAmountNo+i)));
						
						operateNumberSum = operateNumberSum.add(formatBigDecimal((BigDecimal)map.get(preOperateNumber+i)));
						operateAmountSum = operateAmountSum.add(formatBigDecimal((BigDecimal)map.get(preOperateAmount+i)));
						operateIncomeTaxAmountSum = operateIncomeTaxAmountSum.add(formatBigDecimal((BigDecimal)map.get(preOperateInputtaxAmount+i)));
						operateAmountNoSum = operateAmountNoSum.add(formatBigDecimal((BigDecimal)map.get(preOperateAmountNo+i)));
						
						// On profitAndLoss rows, each stage column is zeroed after it has been
						// read, so only the totals remain.
						if(map.containsKey("profitAndLoss")){
							//收益加总科目
							map.put(preSaleNumber+i,BigDecimal.ZERO);
							map.put(preSaleAmount+i,BigDecimal.ZERO);
							map.put(preOperateNumber+i,BigDecimal.ZERO);
							map.put(preOperateAmount+i,BigDecimal.ZERO);
							
							map.put(preOperateInputtaxAmount+i,BigDecimal.ZERO);
							map.put(preOperateAmountNo+i,BigDecimal.ZERO);
							map.put(preSaleInputtaxAmount+i,BigDecimal.ZERO);
							map.put(preSaleAmountNo+i,BigDecimal.ZERO);
						}
					}
					// Rows without profitAndLoss also get the _saleSum and _operateSum columns.
					// Both kinds of row get number, amount, incomeTaxAmount and amountNo as sale
					// plus operate. For example, sale amounts 10 and 20 with operate amounts 5 and
					// 0 give amount_saleSum 30 and amount 35.
					if(!map.containsKey("profitAndLoss")){
						map.put( "number_saleSum",saleNumberSum);
						map.put("amount_saleSum", saleAmountSum);
						
						map.put( "incomeTaxAmount_operateSum",operateIncomeTaxAmountSum);
						map.put("incomeTaxAmount_saleSum", saleIncomeTaxAmountSum);
						map.put("amountNo_operateSum", operateAmountNoSum);
						map.put("amountNo_saleSum",saleAmountNoSum);

						map.put( "number_operateSum",operateNumberSum);
						map.put("amount_operateSum", operateAmountSum);
						
						BigDecimal totalNumber = saleNumberSum.add(operateNumberSum);
						BigDecimal totalAmout = saleAmountSum.add(operateAmountSum);
					
						BigDecimal totalIncomeTax = saleIncomeTaxAmountSum.add(operateIncomeTaxAmountSum);
						BigDecimal totalAmountNo = saleAmountNoSum.add(operateAmountNoSum);
						
						map.put("number",totalNumber);
						map.put("amount", totalAmout);
						map.put("incomeTaxAmount",totalIncomeTax);
						map.put("amountNo",totalAmountNo);
					}else{
						BigDecimal totalNumber = saleNumberSum.add(operateNumberSum);
						BigDecimal totalAmout = saleAmountSum.add(operateAmountSum);
					
						BigDecimal totalIncomeTax = saleIncomeTaxAmountSum.add(operateIncomeTaxAmountSum);
						BigDecimal totalAmountNo = saleAmountNoSum.add(operateAmountNoSum);
						
						map.put("number",totalNumber);
						map.put("amount", totalAmout);
						map.put("incomeTaxAmount",totalIncomeTax);
						map.put("amountNo",totalAmountNo);
					}
			}
		}else if(stages>1&&operationScope == 1){
			Map map = null;
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				map = (Map)m.next();
				String subjectName = (String)map.get("subjectName");
				if(map.containsKey("profitAndLoss")&&subjectName.contains("率")){
					String subjectOid =(String)map.get("oid"); 
					if(costMlines != null && costMlines.size()> 0){
						 for (Iterator itp = costMlines.iterator(); itp.hasNext();) {
							 CostMLineVO stageLine = (CostMLineVO) itp.next();
							 if(stageLine.getStage() != 0){ //大阶段数与小日期数相等
								 continue;
							 }
							 if(stageLine.getSubject().getOid().equals(subjectOid) ){
								 // Here the stage-0 line also sets the two summary amounts, unlike
								 // the scope-3 branch.
								 map.put("amount", stageLine.getAmount());
								 map.put("amount_saleSum",stageLine.getAmount1());
								 map.put("amount_operateSum",stageLine.getAmount2());
								 break;
							 }
						 }
					 }
					//收益加总科目
					for (int i = 1; i <= stages; i++) {
						map.put(preSaleNumber+i,BigDecimal.ZERO);
						map.put(preSaleAmount+i,BigDecimal.ZERO);
						
						map.put(preOperateNumber+i,BigDecimal.ZERO);
						map.put(preOperateAmount+i,BigDecimal.ZERO);
					}
					continue;
				}
				if(!(Boolean)map.get("leaf")){
					continue;
				}
				if((Boolean)map.get("hasProduct")){
					continue;
				}
					BigDecimal saleNumberSum = BigDecimal.ZERO;
					BigDecimal saleAmountSum = BigDecimal.ZERO;
					for (int i=1;i<=stages;i++) {
						saleNumberSum = saleNumberSum.add(NumberUtils.getBD(map.get(preSaleNumber+i)));
						saleAmountSum = saleAmountSum.add(NumberUtils.getBD(map.get(preSaleAmount+i)));
					}
					map.put("number",saleNumberSum);
					map.put("amount", saleAmountSum);
					if(map.containsKey("profitAndLoss")){
						for (int i=1;i<=stages;i++) {
							map.put(preSaleNumber+i,BigDecimal.ZERO);
							map.put(preSaleAmount+i,BigDecimal.ZERO);
							map.put(preOperateNumber+i,BigDecimal.ZERO);
							map.put(preOperateAmount+i,BigDecimal.ZERO);
						}
					}

			}
		}else if(stages>1&&operationScope ==2){
			Map map = null;
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				map = (Map)m.next();
				String subjectName = (String)map.get("subjectName");
				if(map.containsKey("profitAndLoss")&&subjectName.contains("率")){
					String subjectOid =(String)map.get("oid"); 
					if(costMlines != null && costMlines.size()> 0){
						 for (Iterator itp = costMlines.iterator(); itp.hasNext();) {
							 CostMLineVO stageLine = (CostMLineVO) itp.next();
							 if(stageLine.getStage() != 0){ //大阶段数与小日期数相等
								 continue;
							 }
							 if(stageLine.getSubject().getOid().equals(subjectOid) ){
								 map.put("amount", stageLine.getAmount());
								 map.put("amount_saleSum",stageLine.getAmount1());
								 map.put("amount_operateSum",stageLine.getAmount2());
								 break;
							 }
						 }
					 }
					//收益加总科目
					for (int i = 1; i <= stages; i++) {
						map.put(preSaleNumber+i,BigDecimal.ZERO);
						map.put(preSaleAmount+i,BigDecimal.ZERO);
						
						map.put(preOperateNumber+i,BigDecimal.ZERO);
						map.put(preOperateAmount+i,BigDecimal.ZERO);
					}
					continue;
				}
				if(!(Boolean)map.get("leaf")){
					continue;
				}
				if((Boolean)map.get("hasProduct")){
					continue;
				}
					BigDecimal operateNumberSum = BigDecimal.ZERO;
					BigDecimal operateAmountSum = BigDecimal.ZERO;
					
					for (int i=1;i<=stages;i++) {
						operateNumberSum = operateNumberSum.add(formatBigDecimal((BigDecimal)map.get(preOperateNumber+i)));
						operateAmountSum = operateAmountSum.add(formatBigDecimal((BigDecimal)map.get(preOperateAmount+i)));
					}
					map.put("number",operateNumberSum);
					map.put("amount", operateAmountSum);
					if(map.containsKey("profitAndLoss")){
						
						for (int i=1;i<=stages;i++) {
							
							map.put(preSaleNumber+i,BigDecimal.ZERO);
							map.put(preSaleAmount+i,BigDecimal.ZERO);
							
							map.put(preOperateNumber+i,BigDecimal.ZERO);
							
							map.put(preOperateAmount+i,BigDecimal.ZERO);
						}
					}

			}
		}else if(stages ==1&&operationScope ==3){
			//无阶段的计算总和
			Map map = null;
			for (Iterator m = listSubjects.iterator(); m.hasNext();) {
				map = (Map)m.next();
				if(!(Boolean)map.get("leaf")){
					continue;
				}
				if((Boolean)map.get("hasProduct")){
					continue;
				}
					BigDecimal saleNumberSum = BigDecimal.ZERO;
					BigDecimal saleAmountSum = BigDecimal.ZERO;
					
					BigDecimal operateNumberSum = BigDecimal.ZERO;
					BigDecimal operateAmountSum = BigDecimal.ZERO;
					
					
					saleNumberSum = (BigDecimal)map.get("number_saleSum");
					saleAmountSum = (BigDecimal)map.get("amount_saleSum");
					operateNumberSum = (BigDecimal)map.get("number_operateSum");
					operateAmountSum = (BigDecimal)map.get("amount_operateSum");
					BigDecimal totalNumber = saleNumberSum.add(formatBigDecimal(operateNumberSum));
					BigDecimal totalAmout = saleAmountSum.add(formatBigDecimal(operateAmountSum));
					map.put("number",totalNumber);
					map.put("amount", totalAmout);
			}
		}
	}
	/**格式化精度*/
	private void formatprecision(JSONArray listSubjects, boolean landCostPrecision, int precision) {
		// Rows whose subject name ends with 率% are left unscaled. In other rows, every amount and
		// incomeTaxAmount column except the Color ones is divided into ten-thousands at the
		// configured precision, and null becomes zero.
		Iterator itF = listSubjects.iterator();
		while(itF.hasNext()){
			Map cmap =(Map)itF.next();
			if(((String)cmap.get("subjectName")).endsWith("率%")){
				continue;
			}
			for (Iterator iter = cmap.keySet().iterator(); iter.hasNext();) {
				String key = ((String) iter.next()).trim();
				if (key.startsWith("amount")||key.startsWith("incomeTaxAmount")) {
					if(key.contains("Color")){
						continue;
					}
					Object o = cmap.get(key);
					if(o == null || o.equals(null)) {
						cmap.put(key,BigDecimal.ZERO);
					}else{
						BigDecimal value =(BigDecimal)o;
						cmap.put(key,formatScale(value,precision));
					}
					
				}
				// Number columns of the 土地价款 row are scaled only when landCostPrecision is set and
				// its base formula is Ⅰ.占地面积 or Ⅰ.建筑面积. Other rows scale their numbers unless
				// their formula is one of those two, so those numbers keep full units.
				if (key.startsWith("number")) {
					if(cmap.get("subjectName").equals("土地价款")&& landCostPrecision){
						if(cmap.get("baseFormula").equals("Ⅰ.占地面积")||cmap.get("baseFormula").equals("Ⅰ.建筑面积")){
							Object o = cmap.get(key);
							if(o == null || o.equals(null)) {
								cmap.put(key,BigDecimal.ZERO);
							}else{
								BigDecimal value =(BigDecimal)o;
								cmap.put(key,formatScale(value,precision));
							}
						}
					}else if(!(cmap.get("subjectName").equals("土地价款"))&&!(cmap.get("baseFormula").equals("Ⅰ.占地面积"))&& !(cmap.get("baseFormula").equals("Ⅰ.建筑面积"))){
						Object o = cmap.get(key);
						if(o == null || o.equals(null)) {
							cmap.put(key,BigDecimal.ZERO);
						}else{
							BigDecimal value =(BigDecimal)o;
							cmap.put(key,formatScale(value,precision));
						}
					}
				}
			}	
		}
	}

	/**
	 * Passes the HQL string to the controller service findByHql as its only String parameter and
	 * casts the returned list.
	 */
	@SuppressWarnings("unchecked")
	public List<CostMLineVO> fetchCostMLineVO(String hql) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List<CostMLineVO> costParas = (List<CostMLineVO>) InvokeCtrlService("findByHql", paramList);
		return costParas;
	}
	 
	/**
	 * Null counts as zero. The value is divided by 10000 to 10 decimals and then rounded half-up
	 * to the given scale. For example, 123456 at scale 2 gives 12.35, and 25000 at scale 0 gives
	 * 3, since 2.5 rounds up.
	 */
	public  BigDecimal formatScale(BigDecimal c,int scale){
		c  = this.formatBigDecimal(c).divide(new BigDecimal(10000), 10, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP);
		return c;
	}
	/**
	 * Turns null into zero and returns any other value unchanged; the summing code above uses it
	 * as its null guard.
	 */
	public  BigDecimal formatBigDecimal(BigDecimal value){
		if(value == null){
			return  BigDecimal.ZERO;
		}else{
			return value;
		}
	}
	public int getPageSize() {
		return 100;
	}
	
}
