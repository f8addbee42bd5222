package org.evlaren.costmanagement.dynamicscost.main;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.utils.Page;

@SuppressWarnings("unchecked")
public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain
{
	/**
	 * Builds the edit grid's column model for the current detail table; a new record goes through
	 * the custom model instead, and the rest tunes visibility, editing and the product-assign
	 * layout per column.
	 */
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException
	{	
		if(isNew()){
			return getJqGridCustomModel(property,params);//重载后的getJqGridCustomModel多了property这参数
		}
		
		// Read-only when the request asks to show information only, or when the cost settings
		// check fails.
		boolean isShowInformation = getParameter("isShowInformation") != null  || !checkCostSettings();
		//只显示信息,不允许修改.
		params.put("readOnly",isShowInformation);	
		
		Map map = super.getJqGridEditModel(property, params);
		JSONArray colModel = (JSONArray) map.get("colModel");
		boolean nomodify = false;
		IAssignObject vo = (IAssignObject) getValueObject();
		String currentType = (String) this.getParameter("currentType");//当前子表
		// With both a project and a contract plan set, the project subject column is made
		// read-only further down.
		if(vo != null && vo.getProject()!=null&&vo.getContractPlan()!=null){//目标成本，合同计划分摊
			nomodify = true;
		}
		
		
		for (Iterator it = colModel.iterator();it.hasNext();)
		{
			JSONObject model = (JSONObject) it.next();
			String key = model.getString("name");//列名
			//以下控制待处理成本明细各列的权限控制
			if("referOid".equals(key)){
				model.put("hidden", true);//隐藏列
			}else if("companySubject".equals(key)){
				// Company subject is edited only when there is no project; with a project, the
				// project columns are shown and the company subject is hidden.
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}else{
					model.put("hidden", true);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("costproject".equals(key)){
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					model.put("hidden", true);//隐藏列
				}else{
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("projectSubject".equals(key)){
				if(((IAssignObject)this.getValueObject()).getProject()==null){
					model.put("hidden", true);//隐藏列
				}else{
					JSONObject editrules = (JSONObject) model.get("editrules");
					if (editrules == null)	editrules = new JSONObject();
					model.put("editrules", editrules);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}
			else if("assignMoney".equals(key)){
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				if (editoptions == null)	editoptions = new JSONObject();
				editoptions.put("style", "width:30");
				model.put("editoptions", editoptions);
				
			}else if("unAssignMoney".equals(key)||"measureUnit".equals(key)){
				
				if("product".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
				
				if("productAssign".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}else if("planAmount".equals(key)||"unPlanAmount".equals(key)||"planSurplus".equals(key)){
				if(((IAssignObject)this.getValueObject()).getContractPlan()==null||"product".equals(currentType)){
					model.put("hidden", true);//隐藏列
				}
			}
			if("unPlanAmount".equals(key)){
					model.put("hidden", true);
			}
			// Columns outside this list are disabled, yet every column is still flagged editable
			// below, so disabled is what stops editing.
			String[] cols=new String[]{"companySubject","projectSubject","number","measureUnit","unitPrice","assignMoney","unPlanAmount",
					"taxs","remark","oprStatus","estimateAlterAmount","estimateAlterRemark","noTaxAmount"};
				if (!StringUtils.contains(cols, key))
				{
					model.put("disabled", true);
				}
				if("estimateAlterAmount".equals(key)||"estimateAlterRemark".equals(key)){
					model.put("hidden", true);
				}
				model.put("editable", true);
				if("projectSubject".equals(key)){
					if(nomodify){
						model.put("disabled", true);
					}
				}
		}
		
		
		if("productAssign".equals(currentType)){
			//----改变相关列名称和列模型的设置-----start
			String[] array=new String[]{"","productStruct","area","number","unitPrice","assignMoney","noTaxAmount","inputTax","remark","oprStatus","id_field","oid"};
			// Names kept from colModel in its order; its labels come from map m, so the header row
			// lines up with the model after non-product columns are dropped.
			List<String> cols=new ArrayList<String>();
			Map m=new HashMap();
			m.put("productStructOid", "产品oid");
			m.put("productStruct", "产品");
			m.put("chk_row", "<input type=\"checkbox\" id=\"chk_all\" style=\"vertical-align:middle\">&nbsp;&nbsp;全选</input>");
			m.put("area", "面积");
			m.put("number", "数量");
			m.put("unitPrice", "单价");
			m.put("assignMoney", "金额");
			m.put("noTaxAmount", "不含税金额");
			m.put("inputTax", "进项税额");
			m.put("remark", "备注");
			m.put("oprStatus", "操作");
			m.put("id_field","id_field");
			m.put("oid","oid");
			m.put("architectureArea", "architectureArea");
			m.put("coverArea", "coverArea");
			m.put("salableArea", "salableArea");
			m.put("comprisingConstructionArea", "comprisingConstructionArea");
			
			// Drops every column not listed in array; only entries whose name is in array stay, in
			// their original order, and cols records that order.
			for (Iterator it = colModel.iterator();it.hasNext();)
			{
				JSONObject model = (JSONObject) it.next();
				
				if(!StringUtils.contains(array, model.getString("name"))){
					it.remove();
					cols.remove(model.getString("name"));
				}else{
					cols.add(model.getString("name"));
				}
			}
			JSONArray colNames=new JSONArray();
			for (Iterator it = cols.iterator();it.hasNext();){
				String col= (String) it.next();
				colNames.add(m.get(col));
			}
			JSONObject model=null;
			int index=0;
			
			// New columns go in at the front; index advances after each insert so productStruct,
			// productStructOid, chk_row and area keep this order ahead of the kept columns.
			if(!cols.contains("productStruct")){
				model=new JSONObject();
				model.put("name", "productStruct");
				model.put("index", "productStruct");
				model.put("expression", "productStruct.name");
				model.put("width", 200);
				model.put("align", "left");
				// colModel and colNames must get the same insert at the same position, or jqGrid
				// pairs headers with the wrong columns.
				colModel.add(index, model);
				colNames.add(index, m.get("productStruct"));
				index++;
			}
			
			if(!cols.contains("productStructOid")){
				model=new JSONObject();
				model.put("name", "productStructOid");
				model.put("index", "productStructOid");
				model.put("expression", "productStruct.oid");
				model.put("width", 0);
				model.put("hidden", true);
				model.put("align", "left");
				colModel.add(index, model);
				colNames.add(index, m.get("productStructOid"));
				index++;
			}
			
			model=new JSONObject();
			model.put("name", "chk_row");
			model.put("index", "chk_row");
			model.put("expression", "false");
			model.put("width", 60);
			// The checkbox appears only on rows whose leaf_field is true or 'true'; other rows
			// show a blank cell.
			model.put("formatter", "function(cellvalue, options, rowdata){return rowdata.leaf_field==true||rowdata.leaf_field=='true' ? '<input type=\"checkbox\" name=\"chk_row\" value='+rowdata.oid+' style=\"margin-left:7px;\"/>' : '&nbsp;';}");
			colModel.add(index, model);
			colNames.add(index, m.get("chk_row"));
			
			index++;
			
			// area is inserted at the index just after chk_row, without advancing index, as it is
			// the last column put in front.
			if(!cols.contains("area")){
				model=new JSONObject();
				model.put("name", "area");
				model.put("index", "area");
				model.put("expression", "area");
				model.put("width", 100);
				model.put("align", "right");
				colModel.add(index, model);
				colNames.add(index, m.get("area"));
			}
			
			//id_field
			map.put("keyName", "id_field");
			model=new JSONObject();
			model.put("name", "id_field");
			model.put("index", "id_field");
			model.put("expression", "productStruct.struId");
			model.put("key", true);
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("id_field"));
			
			//architectureArea
			model=new JSONObject();
			model.put("name", "architectureArea");
			model.put("index", "architectureArea");
			model.put("expression", "productStruct.buildingArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("architectureArea"));
			
			model=new JSONObject();
			model.put("name", "coverArea");
			model.put("index", "coverArea");
			model.put("expression", "productStruct.occupyArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("coverArea"));
			
			model=new JSONObject();
			model.put("name", "salableArea");
			model.put("index", "salableArea");
			model.put("expression", "productStruct.saleableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("salableArea"));
			
			model=new JSONObject();
			model.put("name", "comprisingConstructionArea");
			model.put("index", "comprisingConstructionArea");
			model.put("expression", "productStruct.usableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("comprisingConstructionArea"));
			
			// colNames is replaced as a whole because it was rebuilt from the trimmed and extended
			// colModel.
			map.put("colNames", colNames);
		}
		
		//----改变相关列名称和列模型的设置-----end
		map.get("colNames");
		return map;
	}
	
	
	//加载子表数据
	public void getJqGridData() throws BfpException{
		String property = this.getParameter("property");//子表DetailName
		String currentType = this.getParameter("currentType");//当前子表名
		// An empty currentType falls back to "subject", so the cached grid params key becomes
		// jqgridParams_<property>subject.
		currentType = StringUtils.isEmpty(currentType) ? "subject" : currentType;
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
		if (!StringUtils.isEmpty(property))
		{				
			 ((HdMain)this).initialDetail();	
			 // Detail rows are read from the value stack after initialDetail has filled it;
			 // calling in the other order would read stale or empty data.
			 Collection dataList=(Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");				
			 JSONObject tb = getJqGridJsonData(params,dataList, null, property, this.getMActivity());
			 HttpServletResponse rep = getResponse();
			 rep.setContentType("text/json;charset=gbk");
             try
             {							
				  // The JSON writer escapes "</" as "<\/"; this turns it back so the HTML carried
				  // in cells stays intact.
				  rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</")); 
			 }
             catch (IOException e)
             {	
				e.printStackTrace();
			 } 
			
		}
		else
		{
			super.getJqGridData();
		}
		
	}
		
	
	/**
	 * Sends the product and productAssign tables to their own builders; other tables have deleted
	 * rows removed and may be sorted before the JSON is built.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,String property,MActivity mActivity) throws BfpException{
		
		params.getJSONArray("colModel");
		
		String currentType=(String) this.getParameter("currentType");//当前子表
		if("product".equals(currentType)){
			return this.getJqGridJsonData_product(params,dataList,page,property,mActivity);
		}
		if("productAssign".equals(currentType)){
			return this.getJqGridJsonData_productAssign(params,dataList,page,property,mActivity);
		}
		List detailTableData = new ArrayList();
		if(dataList!=null){
			detailTableData=new ArrayList(dataList);
			if(dataList!=null && !dataList.isEmpty()){
				for(Iterator it=detailTableData.iterator();it.hasNext();){
					DetailValueObject line=(DetailValueObject) it.next();
					// oprStatus 3 marks a deleted line, which stays in the data but is not shown.
					if(line!=null&& line.getOprStatus()==3){//删除行不显示
						it.remove();
					}
				}
				// For these subject-line tables, rows are sorted by cost project, then company
				// subject, then project subject.
				if("subjectLine".equals(property) || "contractAlterationVSubjectLine".equals(property) || "contractProgressSubjectLine".equals(property) || "contractSettlementVSubjectLine".equals(property) || "contractAlterationSettlementSubjectLine".equals(property)){
					CollectionUtils.sort3(detailTableData, new String []{"costproject", "companySubject", "projectSubject"}, false);
				}
			}
		}
		
		// Pre- and post-processing run only for a new record, and the pre-step only when rows
		// remain after filtering.
		if(isNew()&&detailTableData!=null&&!detailTableData.isEmpty()){
			beforeJqGridJsonData(detailTableData, property);
		}
		JSONObject jsonData= super.getJqGridJsonData(params, detailTableData , page);
		jsonData.put("userdata", getUserData());	
		
		
		if(isNew()) afterJqGridJsonData(jsonData, params, detailTableData, property);
		
		return jsonData;
	}
	
	/**
	 * Footer totals for the subject lines: a null total counts as zero, deleted lines and null
	 * amounts are skipped, and unassigned = total - assigned; e.g. total 1000 with lines 300 and
	 * 200 gives 500 unassigned, a negative value when over-assigned.
	 */
	public JSONObject getUserData(){	
		IAssignObject shareObject=(IAssignObject) getParentValueObject();
		JSONObject userData = new JSONObject();
		if(shareObject==null){return userData;}		
		BigDecimal totalAmount = shareObject.getAssignMoney() == null ? BigDecimal.ZERO : shareObject.getAssignMoney();//总金额
		BigDecimal sumAssignMoney = BigDecimal.ZERO;//已分摊总金额
		BigDecimal sumUnAssignMoney = BigDecimal.ZERO;//未分摊总金额
		
		Collection dataList=shareObject.getAssignSubjectLines();
		if(dataList != null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				IBfpValueObject vo=(IBfpValueObject) it.next();
				IAssignSubject line = (IAssignSubject) vo;
				if(line.getOprStatus()==3){//删除行不计算
					continue;
				}
				if(line.getAssignMoney()!=null)
				sumAssignMoney=sumAssignMoney.add(line.getAssignMoney());	
			}
		}
		
		sumUnAssignMoney=totalAmount.subtract(sumAssignMoney);
		userData.put("totalAmount", totalAmount);
		userData.put("sumAssignMoney", sumAssignMoney);
		userData.put("sumUnAssignMoney", sumUnAssignMoney);
		List promptData = (List)this.getBfpActivityContext().get("promptData");//基础资料
		Map taxs =new HashMap();
		// Tax rates from promptData keyed by oid, so the client can work out tax from a selected
		// tax entry; a later entry with the same oid replaces an earlier one.
		for(int i=0;promptData!=null&&i<promptData.size();i++){
			Object o3=promptData.get(i);
			if(o3 instanceof TaxsVO){
				TaxsVO o4=(TaxsVO) o3;
				o4.getOid();
				taxs.put(((TaxsVO) o3).getOid(), ((TaxsVO) o3).getIncomeRates());
			}
		}
		userData.put("taxsMap", taxs);
		return userData;
	}
	
	/**
	 * Same totals as getUserData, but for the product lines of the current subject line: unshared
	 * = subject amount - sum of live product amounts.
	 */
	public JSONObject getUserData_productAssign() throws BfpException{
		IAssignSubject shareSubject=(IAssignSubject) getDetailValueObject();
		JSONObject userData = new JSONObject();
		if(shareSubject==null){return userData;}
		BigDecimal totalAmount = shareSubject.getAssignMoney() == null ? BigDecimal.ZERO : shareSubject.getAssignMoney();
		BigDecimal sharedAmount = BigDecimal.ZERO;
		BigDecimal unShareAmount = BigDecimal.ZERO;
				
		Collection dataList=shareSubject.getAssignProductLines();
		if(dataList != null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				IAssignProduct line = (IAssignProduct) it.next();
				if(line.getOprStatus()==3){//删除行不计算
					continue;
				}
				if(line.getAssignMoney()!=null)
				sharedAmount=sharedAmount.add(line.getAssignMoney());	
			}
		}
		
		unShareAmount=totalAmount.subtract(sharedAmount);
		userData.put("totalAmount", totalAmount);
		userData.put("sharedAmount", sharedAmount);
		userData.put("unShareAmount", unShareAmount);
		return userData;
	}
	
}
