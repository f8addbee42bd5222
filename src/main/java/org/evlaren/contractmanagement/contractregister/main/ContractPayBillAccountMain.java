/*
 * Backs a paged payment and invoice detail report. getConditionList builds the filter form,
 * getTableTitle builds the grid columns, and queryDataList sends the filter values, page size and
 * page number to the findContractPayBillAccount service. The service's totals map is kept under
 * "sum" in the activity context so that getJqGridJsonData can attach it as the footer for the five
 * amount columns. changeCompany and setQeruySchemeParam handle UI events: the first switches the
 * current company, the second narrows prompt lookups to the chosen company. printModel and
 * getPrintData both build output from getReportData, which can rerun the query over every row and
 * formats the amounts as text.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * <p>
 * Title: 付款开票明细表
 * </p>
 */
public class ContractPayBillAccountMain extends ReportJqMain {
	
	
    @SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException {
        this.setUiEvent(true);
        String  companyoid = getParameter("company");
        // The company changes only when the id is non-empty and matches the oid of a CompanyVO in
        // the "company" list of initialData. Otherwise nothing changes and no returnValue is
        // added, so the caller gets no confirmation.
        if(!StringUtils.isEmpty(companyoid)){
        	Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
            if (initialdata != null){
            	List list = (List)initialdata.get("company");
            	CompanyVO company = null;
            	if (list != null){
            		for (Object item : list){
            			if (item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
            				company = (CompanyVO)item;
            				// The first match wins, and later entries with the same oid are
            				// ignored.
            				break;
            			}
            		}
            	}
            	if (company != null){
		            this.setCompany(company);
		            this.addInitData("returnValue",true);
            	}
            }
        }
    }
    
	@Override
	public List getActionList() {
		return super.getActionList();
	}
	
	
	public List<ReportCondition> getConditionList() {
        // The order of this list is the order in which the filters appear on the form.
        List<ReportCondition> conditionList = new ArrayList<ReportCondition> ();
        ReportCondition condition = null;
        
        //公司
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short)7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // This defaults to the current company's oid, so getCompany() must return a company before
        // the form is built.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        //项目
        condition= new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("业务归属项目");
        condition.setNullProperty(false);
        condition.setDataType((short)7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(false);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        // The project picker shows the project name but submits its code.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        //供应商名称
        condition = new ReportCondition();
        condition.setProperty("partB");
        condition.setLabel("供应商名称");
        condition.setNullProperty(true);
        condition.setDataType((short)2);
        variable = new RelativeVariable();
        variable.setQuerySchema("ValidProviderQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        //合同名称
        condition = new ReportCondition();
        condition.setProperty("contractName");
        condition.setLabel("合同名称");
        condition.setNullProperty(true);
        condition.setDataType((short)2);
        variable = new RelativeVariable();
        variable.setQuerySchema("ContractValidQ");
        variable.setDisplayProperty("title");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        //合同编号
        condition = new ReportCondition();
        condition.setProperty("contractID");
        condition.setLabel("合同编号");
        condition.setNullProperty(true);
        condition.setDataType((short)2);
        variable = new RelativeVariable();
        // Both contract filters use the ContractValidQ prompt and submit the contract oid. They
        // differ only in showing the title or the voucher number.
        variable.setQuerySchema("ContractValidQ");
        variable.setDisplayProperty("voucherID");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        // 查询日期
        condition = new ReportCondition();
        condition.setProperty("begindate");
        condition.setLabel("查询日期 从");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("enddate");
        condition.setLabel("到");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        //不显示明细
        condition = new ReportCondition();
        condition.setProperty("notShowContract");
        condition.setLabel("不显示明细");
        condition.setDataType((short) 4);
        // The checkbox starts unchecked, with the value "0".
        condition.setDefalutValue("0");
        condition.setAdvancedConditio(true);
        condition.setFormat("checkbox");
        conditionList.add(condition);
       
        return conditionList;
    }
	
	public List<ReportQueryTitle> getTableTitle() {
		// Each name is the row-map key the column reads, and each display is its header. The seven
		// hidden columns keep their keys in every grid row without showing them.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt;
        
        tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("type");
        tt.setName("type");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("htoid");
        tt.setName("htoid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("sqoid");
        tt.setName("sqoid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("fpoid");
        tt.setName("fpoid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("faoid");
        tt.setName("faoid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("credOid");
        tt.setName("credOid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("序号");
        tt.setName("index");
        tt.setWidth(50);
        tt.setAlign("center");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("供应商名称");
        tt.setName("partB");
        tt.setWidth(180);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("科目名称");
        tt.setName("subjectName");
        tt.setWidth(180);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("日期");
        tt.setName("voucherDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setAlign("center");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("凭证号");
        tt.setName("vouchers");
        tt.setWidth(130);
        list.add(tt);
        
        // The five amount columns share this pattern. Their names must match footerCols in
        // getJqGridModel and fieldNames in getReportData, or their totals and text formatting are
        // lost.
        tt = new ReportQueryTitle();
        tt.setDisplay("支付金额");
        tt.setFormat("##,###.00");
        tt.setName("payAmount");
        tt.setWidth(110);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("发票金额");
        tt.setFormat("##,###.00");
        tt.setName("billAmount");
        tt.setWidth(110);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("税率%");
        tt.setFormat("##,###.00");
        tt.setName("taxs");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("进项税额");
        tt.setFormat("##,###.00");
        tt.setName("billTax");
        tt.setWidth(110);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("不含税金额");
        tt.setFormat("##,###.00");
        tt.setName("billNoTax");
        tt.setWidth(110);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("票差");
        tt.setFormat("##,###.00");
        tt.setName("billDiff");
        tt.setWidth(110);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("合同编号");
        tt.setName("voucherID");
        tt.setWidth(120);
        list.add(tt);
        
        return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		// The filter values are turned into a map that goes to the service together with the
		// current paging.
		Map<String, String> conds = toParameterMap(queryDataList);
        Page page = this.getPager();
        // 设置查询参数
        List paramList = new ArrayList();
        // The service receives the conditions map, the page size and the current page, in that
        // order, each tagged with its declared type.
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        // 执行查询
        Map rs = (Map) this.InvokeCtrlService("findContractPayBillAccount",paramList);
        // 计算总数
        int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
        // A null result or a missing totalNumber counts as 0 rows, so autoCalculate works on an
        // empty pager.
        page.setTotalNumber(totalNumber);// 设置总条数
        page.autoCalculate();
        
        // This is stored for getJqGridJsonData, which sends it to the grid as the footer. A null
        // result stores null.
        getBfpActivityContext().put("sum", rs == null ? null : rs.get("sum"));
        
        // The method returns null when the service returned nothing. Otherwise it returns the
        // service's "rows" list as it is.
        List list = rs == null ? null : (List)rs.get("rows");
        
        return list;
	}
	
	 @Override
	    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
	        Page page) throws BfpException {
	        JSONObject jsonData = super.getJqGridJsonData(params,dataList,page);
	        
	        Map mSUM = (Map)this.getBfpActivityContext().get("sum");
	        
	        // userdata carries the totals map to the grid footer. When no sum was stored, userdata
	        // is null.
	        jsonData.put("userdata",mSUM);
	        return jsonData;
	    }
	    
	    @Override
	    public JSONObject getJqGridModel(JSONObject  params) throws BfpException {
	    	JSONObject setting = super.getJqGridModel(params);
	        setting.put("multiselect", false);
	        setting.put("rownumbers", false);
	    	setting.put("footer",true);
	    	// footer turns on the summary row, and footerCols names the columns it fills from
	    	// userdata. The keys of the sum map must therefore use these column names.
	    	setting.put("footerCols",JSONArray.fromObject("[\"payAmount\",\"billAmount\",\"billTax\",\"billNoTax\",\"billDiff\"]")) ;
	        return setting;
	    }
	    
	  
	    public int getPageSize() {
	        // The grid uses a fixed number of rows per page. getReportData overrides the pager
	        // size when it reloads every row.
	        return 1000;
	    }
	    
	    /**
	 	 * 设置查询参数
	 	 */
	 	@SuppressWarnings("unchecked")
		@Override
		public void setQeruySchemeParam() throws BfpException {
		    setUiEvent(true);
		    String  component = getParameter("component");
	    	// Only the partA and partB prompts are narrowed. Any other component falls back to the
	    	// inherited query parameters.
	    	if("partA".equals(component)){
		    	String companyOid  = getParameter("company");
		    	if(!StringUtils.isEmpty(companyOid)){
		    		// The company id goes inside a quoted literal with each single quote doubled,
		    		// so an id that contains ' stays within the literal. An empty company adds no
		    		// clause.
		    		getBfpActivityContext().put("promptParamCustomWhere"," and ProjectPartnerVO.company.oid = '"+companyOid.replace("'", "''")+"'  ");
		    	}
	    	}else if("partB".equals(component)){
		    	String companyOid  = getParameter("company");
		    	if(!StringUtils.isEmpty(companyOid)){
		    		getBfpActivityContext().put("promptParamCustomWhere"," and ProviderDirectoryVO.company.oid = '"+companyOid.replace("'", "''")+"'  ");
		    	}
	    	}else{
		    	super.setQeruySchemeParam();
	    	}
		    // returnValue is set on every path, including when no clause was added.
		    addInitData("returnValue", "true");
	 	}
	 	
	 	@Override
	    public void printModel() throws BfpException {
	        String exportReport = this.getParameter("exportReport");
	        // output is true unless the parameter is exactly "false". It decides whether errors
	        // are thrown or reported to the client as text.
	        boolean output = !"false".equals(this.getParameter("output"));
	        // Any exportReport value other than "true" uses the inherited print path.
	        if (!"true".equals(exportReport)) {
	            super.printModel();
	        }else{
		        String rs = "false";
		        try {
		            String printType = getParameter("printType");
		            ContractPrtModelVO cpmvo = new ContractPrtModelVO();
		            AttachmentVO atta = new AttachmentVO();
		            // Today's date in yyyy-MM-dd is added to the download name, while the
		            // attachment path keeps the bare title.
		            String d = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
		            addInitData("prtnullstring", "");
		            String fileTitle = "付款开票明细表"; 
		            // The attachment points at transferFiles/<title>.xlsx under the host's real
		            // path.
		            atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/"
		                    + fileTitle + ".xlsx");
		            addInitData("prtfilename", fileTitle + "-" + d);
		            cpmvo.addLine("attachments", atta);
		            String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(),
		                    printType, output);
		            // rs becomes "true" only after replaceFileContext has returned.
		            rs = "true";
		            addInitData("printinfo", result);
		        } catch (Exception e) {
		            e.printStackTrace();
		            // When output is on, a failure is rethrown as a BfpException. When it is off,
		            // the failure is printed and the client receives "false".
		            if (output) {
		                throw BfpException.get(e);
		            }
		        }
		        if (!output) {
		            try {
		                // The plain-text answer is written in GBK. An error while writing it is
		                // printed and ignored.
		                this.getResponse().setCharacterEncoding("GBK");
		                this.getResponse().getWriter().print(rs);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        }
	        }
	    }
	    
	        protected Object getPrintData() throws BfpException {
	            // Printing and export share the same data map.
	            return getReportData();
	        }
	        protected Object getReportData() throws BfpException{
	        	String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
	    		boolean isCurrentPage = false;
	    		if(!StringUtils.isEmpty(settings)){
	    			// exportCurrentPage is a comma-separated list of activity codes. For example,
	    			// with "A,B" and activity code "B", isCurrentPage is true.
	    			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
	    		}
	    		boolean all = "all".equals(this.getParameter("exportPage"));
	    		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
	    		List datas = null;
	    		// The query is rerun over all rows when the activity is not listed or exportPage
	    		// is "all". A value of all already implies that currentPage is false.
	    		if(!isCurrentPage || (all && !currentPage)){
	    			Page page = this.getPager();
	    			int cp = page.getCurrentPage();
	    			int ps = page.getPageSize();
	    			try{
	    	            // Page 0 with a size of Integer.MAX_VALUE loads every row in one request.
	    	            page.setCurrentPage(0);
	    	            page.setPageSize(Integer.MAX_VALUE);
	    	            page.autoCalculate();
	    	            queryData();
	    			}finally{
			            // The finally block restores the user's page and size even if queryData
			            // throws, so the grid keeps its position afterwards.
			            page.setCurrentPage(cp);
			            page.setPageSize(ps);
			            page.autoCalculate();
	    			}
	    		}
	            // Rows are read from "queryList" in the activity context, whether they were just
	            // reloaded or left from the last grid query.
	            List rs =(List) this.getBfpActivityContext().get("queryList");
	            Map data = new HashMap();
	            Date createTime = new Date(System.currentTimeMillis());
	            // The staff name is used when there is one. A user without staff falls back to the
	            // user's own name.
	            data.put("creator", getUser().getStaff()!=null? getUser().getStaff().getName():getUser().getName());
	            data.put("createTime",new SimpleDateFormat("yyyy/MM/dd").format(createTime));
	            data.put("sheetName", "付款开票明细表"); 
	            List rows = new ArrayList();
	            try {
	                if (rs != null) {
	                	Map nullrow = null;
	                	String[] fieldNames = {"payAmount","billAmount","billTax",
								     			"billNoTax","billDiff"};
	                	DecimalFormat df = new DecimalFormat("###,##0.00");
	                	for (int i =0;i<rs.size();i++) {
		                   Map row = (Map)rs.get(i);
		                   // Copying the row keeps the text formatting out of the maps held in
		                   // queryList.
		                   row = new HashMap(row);
		                   for (int j = 0, length = fieldNames.length; j < length; j++) {
							 String key = fieldNames[j];
							 // A missing value becomes 0.00. A value that cannot be parsed as a
							 // number is left as it is.
							 BigDecimal value;
							 try {
								 value = row.get(key) == null ? BigDecimal.ZERO : new BigDecimal(""+row.get(key));
							 } catch (NumberFormatException nfe) {
								 continue;
							 }
							 // For example, 1234.5 becomes "1,234.50" and null becomes "0.00".
							 row.put(key,df.format(value));
						   }
						  rows.add(row);
		               }
	                }
	                data.put("rows",rows);
	            } catch (Exception ex) {
	            	ex.printStackTrace();
	            }
	            return data;
	        }
	    @Override
		public void exportToExcel() throws BfpException {
			super.exportToExcel();
		}

	
}
