/*
 * Drives a provider assessment voucher whose detail lines live under "providerAssessBookLine". New
 * vouchers default the handler to the current user's staff and the year to the current year. When
 * grid data is built, each header row is replaced by one row per assessment line fetched through
 * SQL. That line's contract, date, phase, score and remark go under "addInfo.*" keys, the row oid
 * gets an "_A_<index>" suffix and "merOid" keeps the original oid. getParameter strips that suffix
 * again so oid lookups reach the header record, and getTableTitle adds the matching columns.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.newoperationmanagement.newoperationdata.vo.ProviderAssessBookVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class ProviderAssessBookMain extends HdVoucherMain implements
		IProviderAssessBookMain {
	public ProviderAssessBookMain() {
		
	}
	
	/**
	 * 子表1的属性。
	 */
	public String getDetailProperty() {
		// Both the view and edit detail properties point at the same line collection.
		return "providerAssessBookLine";
	}
	
	public String getEditDetailProperty() {
		return "providerAssessBookLine";
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The year comes from Calendar.getInstance(), so it follows the default time zone and
		// locale.
		ProviderAssessBookVO vo=(ProviderAssessBookVO)super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		Calendar cale = Calendar.getInstance();
		int year = cale.get(Calendar.YEAR);
		vo.setYear(year);

		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * 导入导出字段控制
	 * */
	public Map<String, String[]> getExcelIncludeMap(){
		// Only these seven fields take part in import and export, keyed by the
		// "ProviderAssessBook" entity name.
		String[] include = new String[]{"company","provider","year","assessScore","gestor","voucherDate","remark"};
		Map map = new HashMap();
		map.put("ProviderAssessBook", include);		
		return map;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		ProviderAssessBookVO vo=(ProviderAssessBookVO)this.getValueObject();
		
		String component = this.getParameter("component");
 		// For the contract prompt, contracts are limited to those whose partB is the voucher's
 		// provider. With no provider an empty string is stored, so no provider filter applies.
 		if(component!=null&&component.equals("contract")){
	 	    ProviderDirectoryVO provider= vo.getProvider();
	 	    if(provider!=null){
	 	    	this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractVO.partB.oid='"+provider.getOid()+"' ");
	 	    }else{
	 	    	this.getBfpActivityContext().put("promptParamCustomWhere", "");
	 	    }
 	    }
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// The original "rows" are removed before the expanded array is added, because accumulate
		// on an existing key would merge values into an array instead of replacing them.
		JSONObject jsonObject=super.getJqGridJsonData(params, dataList, page);
		JSONArray newJsonArray = new JSONArray(); // 结果
		JSONArray jsonArray =(JSONArray)jsonObject.get("rows");
		if(jsonArray != null&& !jsonArray.isEmpty()){
			for(int i= 0;i< jsonArray.size();i ++){
				JSONObject obj = (JSONObject) jsonArray.get(i);//拿到每个对象
				findAllDetailReview(obj,newJsonArray);
			}
		}
		jsonObject.remove("rows");
		jsonObject.accumulate("rows", newJsonArray);
		return jsonObject;
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		
	}
	
	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		return super.getCurrentValueObject();
	}
	@Override
	public String getParameter(String key) {
		// Only the "oid" key is rewritten. Example: "p1_A_2" becomes "p1", so a request from an
		// expanded grid row resolves to its header voucher.
		if("oid".equals(key)){
			String oid=super.getParameter(key);
			// 去掉明细行追加的"_A_序号"后缀
			if(oid!=null&&oid.indexOf("_A_")!=-1){
				oid=oid.substring(0, oid.indexOf("_A_"));
				return oid;
			}
			
		}
		return super.getParameter(key);
	}
	/**
	 * Phase codes 1, 2 and 3 map to process, acceptance and warranty labels, and any other code
	 * maps to "其它". CONVERT style 23 renders the creation time as yyyy-mm-dd.
	 */
	public void findAllDetailReview(JSONObject obj,JSONArray json) throws BfpException{
		
		String oid=(String)obj.get("oid"); //获取父对象uuid
		String sql=" select "+
				" case line.fassessPhase "+
					" when 1 then '过程评估' "+
					" when 2 then '验收评估' "+
					" when 3 then '保修评估' "+
					" else '其它' "+
				" end  assessPh, "+
			    " con.FTITLE contractName,"+
			    "line.fassessScore assessScore,"+
			    "line.fremark assessRemark,"+
			    "CONVERT(varchar(100),line.fcreateTime, 23) assessDate"+
			    "  from tProviderAssessBookLine line "+
		        " left join TCONTRACT con on line.fcontract=con.fOid "+
		        "where fparent='"+oid+"'";
		List rs = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		// A voucher with no lines stays as a single row with merOid set to its own oid.
		if(rs==null||rs.size()==0){
			obj.accumulate("merOid", oid);
			json.add(obj);
			return ;
		}
		for(int i=0;i<rs.size();i++){
			List l=(List)rs.get(i);
			if(l!=null){
				Object assessPh=l.get(0);
				Object contractName=l.get(1);
				Object assessScore=l.get(2);
				Object assessRemark=l.get(3);
				Object assessDate=l.get(4);
				
				// The same obj is reused for every line, so each key is removed before accumulate;
				// otherwise json-lib would collect the old and new values into an array.
				obj.remove("oid");
				obj.remove("merOid");
				obj.remove("addInfo.contractName");
				obj.remove("addInfo.assessDate");
				obj.remove("addInfo.assessPh");
				obj.remove("addInfo.assessScore");
				obj.remove("addInfo.assessRemark");
				// The suffix index is the line's position in the result, giving row oids such as
				// p1_A_0 and p1_A_1 for a voucher p1.
				obj.accumulate("oid", oid+"_A_"+i);
				obj.accumulate("addInfo.contractName", contractName);
				obj.accumulate("addInfo.assessDate",assessDate==null?"":assessDate.toString());
				obj.accumulate("addInfo.assessPh", assessPh);
				obj.accumulate("addInfo.assessScore", assessScore);
				obj.accumulate("addInfo.assessRemark", assessRemark);
				
				obj.accumulate("merOid", oid);
				JSONObject obj1 = new JSONObject();
				obj1=obj;
				json.add(obj1);
			}
		}
		
	}
	
	//自定义查询对象
	IBfpQueryMain queryMain=null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){
			queryMain=new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// The added column names match the keys that findAllDetailReview sets. merOid gets width
		// 0, so it is carried in the grid without visible width.
		List list = super.getTableTitle(queryScheme);
		ReportQueryTitle tt=new ReportQueryTitle();
		
		tt.setDisplay("合同名称");
		tt.setName("addInfo.contractName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估日期");
		tt.setName("addInfo.assessDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估阶段");
		tt.setName("addInfo.assessPh");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估得分");
		tt.setName("addInfo.assessScore");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估说明");
		tt.setName("addInfo.assessRemark");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("基准列");
		tt.setName("merOid");
		tt.setWidth(0);
		list.add(tt);
		return list;
	}
	
}
