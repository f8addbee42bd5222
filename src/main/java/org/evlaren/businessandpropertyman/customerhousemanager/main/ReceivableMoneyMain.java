/*
 * Backs the receivable-money voucher screens: entry and editing of a single receivable, a batch
 * "calculate" page that generates receivables for selected buildings or houses, and the list view
 * with its query conditions, grid and Excel export. Event handlers read request parameters, change
 * the value object from getValueObject, register it with enrollOprValueObject and hand results to
 * the page through addInitData keys such as "oprValueObject", "returnValue" and "mesg". Lookups
 * and saves go to the control service through InvokeCtrlService with ServiceParam lists, or
 * through SQL and HQL text whose quoted values have single quotes doubled. getExecActionResult
 * picks the page each action returns to, and getQueryMain builds, once per controller, the query
 * main that renders the condition inputs.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.RecBuildingLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.RecHouseDetailVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.ICustomCondition;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class ReceivableMoneyMain extends PVoucherWithAttachmentMain implements
		IReceivableMoneyMain {
	/**
	 * 自动计算
	 */
	public void calculate() throws BfpException {
		// Starts the batch calculation page. super.create builds the new receivable through
		// createNewValueObject below, so department, handler and deal date are already set; type,
		// year and month are then overwritten for the calculation run.
		super.create();
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();	
		initEditUI();
		vo.setType((short)1);
		Calendar cal = Calendar.getInstance();
		vo.setReceiveYear(cal.get(Calendar.YEAR));
		// Calendar.MONTH is zero based, so one is added: a run in March reads 2 and stores 3.
		vo.setReceiveMonth((cal.get(Calendar.MONTH)+1));
		// initPComboboxAtCalculate returns at once when the current action code is "calculate";
		// only for other action codes does it narrow the project list to projects for which
		// isTenement is true.
		this.initPComboboxAtCalculate();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);  
		// saveCalculate reads this value back as the calculateMethod parameter; setCalBuildingLine
		// and setCalHouseLine replace it with "calBuilding" or "calHouse" once lines are picked.
		this.addInitData("calculateMethod", "calAll");
	}
	
	
	/**
	 * Maps action codes to result names. The batch line handlers stay on the "calculate" page,
	 * setDataByContract and modify go to "mntInput", and any code not listed here falls back to
	 * the parent mapping.
	 */
	@Override
	public String getExecActionResult(MAction action)
	{		
		if(action.getCode().equals("calculate"))
			return "calculate";
		if(action.getCode().equals("saveCalculate"))
			return "saveCalculate";
		if(action.getCode().equals("setCalBuildingLine"))
			return "calculate";
		if(action.getCode().equals("setCalHouseLine"))
			return "calculate";
		if(action.getCode().equals("showInformation"))
			return "showInformation";
		if(action.getCode().equals("setDataByContract"))
			return "mntInput";
		if (action.getCode().equals("modify")){
			// modify sends the same "changeType" flag that changeType sends, before the input page
			// opens.
			this.addInitData("changeType", "true");
			return "mntInput";		
		}	
		// After a company, project or type change the user returns to the page that started it:
		// the dataSource value "autoCaculate", which must match exactly including its spelling,
		// selects the batch page; any other value or none selects the normal input page.
		if(action.getCode().equals("changeCompany") || action.getCode().equals("changeProject") || action.getCode().equals("changeType"))
		{	
			String dataSource = this.getParameter("dataSource");
			if(!StringUtils.isEmpty(dataSource) && dataSource.equals("autoCaculate"))
			{
				return "calculate";
			}
			else
				return "mntInput";
		}
		return super.getExecActionResult(action);		
	}
	
	/**
	 * Names the two detail collections edited on this voucher, comma separated; the same names are
	 * used with getLine and setLine in the line handlers below.
	 */
	public String getEditDetailProperty()
	{
		return "recBuildingLine,recHouseDetail";
	}

	/**
	 * Writes the grid rows to an .xls file under the web root and sends only the file name to the
	 * page as "exportFilePath". Columns are chosen and ordered by the include and except maps,
	 * rows are sorted, and the contractVou and roomCode columns are filled by SQL because the
	 * value object has no such properties. tableTitles is reordered in place, so the caller's list
	 * changes too.
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcel(String mClassCode, String mClassName,
			String sheetName, List<TableTitle> tableTitles, Collection datas)
			throws BfpException {
		 try
		 {		
	            // Nothing is written and no file name is sent unless class code, class name and
	            // sheet name are all non-empty and at least one title is given.
	            if(!StringUtils.isEmpty(mClassCode)&&!StringUtils.isEmpty(mClassName)&&
	               !StringUtils.isEmpty(sheetName)&&tableTitles!=null && tableTitles.size()!=0)
	            {
	          	  MClass mClass = this.getMClass(mClassCode);
	          	  Map ExceptMap=this.getExcelExceptMap();
	          	  // Both maps are keyed by class code and hold property keys; a title's key is its
	          	  // MProperty code, or its property path when it has no MProperty.
	          	  String except[]=ExceptMap==null?null:(String [])ExceptMap.get(mClass.getCode());
	          	  Map includeMap=this.getExcelIncludeMap();
	          	  String include[]=includeMap==null?null:(String [])includeMap.get(mClass.getCode());
	          	  List<TableTitle> includelist=null;
	          	  // With an include array, titles are gathered in the array's order, each name
	          	  // taking the first title with that key; names with no title are skipped.
	          	  // Example: include {"b","a"} over titles a, b, c gives [b, a]. Without an
	          	  // include array every title is kept.
	          	  if(include!=null){
	          		  includelist=new ArrayList<TableTitle> ();
	          		  for(int i=0;i<include.length;i++){
	          			  Iterator it=tableTitles.iterator();
	          			  while(it.hasNext()){
	          				  TableTitle tt=(TableTitle) it.next();
	          				  String p=tt.getMProperty()!=null?tt.getMProperty().getCode():tt.getPropertyPth();
	          				  if(p.equals(include[i])){
	          					includelist.add(tt);
	          					break;  
	          				  }
	          			   }
	          		  }
	          	  }else
	          		  includelist=new ArrayList<TableTitle>(tableTitles);
	          	// Excepted keys are removed only from the kept list, so an excepted column still
	          	// ends up in tableTitles, after the kept ones.
	          	if(except!=null){
	          		   Iterator it=includelist.iterator();
       			       while(it.hasNext()){
       				     TableTitle tt= (TableTitle)it.next();
       				     String p=tt.getMProperty()!=null?tt.getMProperty().getCode():tt.getPropertyPth();
       				     for(int j=0;j<except.length;j++){
	          			     if(p.equals(except[j])){
	          			          it.remove();
	          				      break;
	          			    }
       				      }
       				   }
	          	   }
	          	 // Kept titles move to the front and the rest follow in their old order: titles a,
	          	 // b, c with only b kept become b, a, c. When every title was kept, the original
	          	 // order stays even if the include array listed them differently.
	          	 if(includelist.size()<tableTitles.size()){
	        	       tableTitles.removeAll(includelist);
	        	       tableTitles.addAll(0,includelist); 
	               }
	            // The count of kept leading columns goes to the export call as exceptPos; in the
	            // example above it is 1.
	            int exceptPos=includelist.size();
				String titles[]=new String[tableTitles.size()];
				for(int i=0;i<tableTitles.size();i++){
				  TableTitle tt=tableTitles.get(i);	
			      titles[i]=tt.getDisplay();
				}
				String templateFilePath = BfpPropertiesConfig
						._sigleton("bfpweb")
						.getConfigProperty("bfp.transferFileHome");
				String realPath = ServletActionContext.getServletContext()
						.getRealPath("/");
				// The path joins the web root, the configured bfp.transferFileHome folder and
				// "<class code>_<login number>_data.xls", so each login reuses one file per class;
				// the file is created only when it does not exist yet.
				File excelFile = new File(realPath + templateFilePath
						+ File.separator + mClassCode
						+ "_" + getLoginNo() + "_data.xls");
				if (!excelFile.exists())
					excelFile.createNewFile();
				List exportData = new ArrayList();
				// The export list holds a caption "class name_sheet name" first, then the title
				// array, then one list of cell values per row.
				exportData.add(mClassName+"_"+sheetName);
				exportData.add(titles);
				if(datas!=null&&datas.size()>0)
				{
					// An "orderby" parameter sorts by that property, descending only when "desc"
					// is "true". Otherwise detail value objects, whose VO class built as package +
					// ".vo." + code + "VO" extends IDetailValueObject, are sorted by "index". Both
					// sorts work on a copy, so the caller's collection keeps its order.
					String orderby=this.getParameter("orderby");
					if(!StringUtils.isEmpty(orderby)){
						boolean desc="true".equals(this.getParameter("desc"))?true:false;
   				        datas=new ArrayList(datas);
   				        CollectionUtils.sort((List)datas,orderby,desc);
					}else{
						String className=mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
						if(ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject")){
							orderby="index";
							datas=new ArrayList(datas);
							CollectionUtils.sort((List)datas,orderby);
						}
					}
					for(Iterator it=datas.iterator();it.hasNext();)
					{
						Object o= it.next();
						IBfpValueObject bfpValueObject = (IBfpValueObject) o;
						// Rows whose oprStatus is 3 are left out of the sheet.
						if(bfpValueObject.getOprStatus()==3)
							continue;
						List dataList = new ArrayList();
						for (int j = 0; j < tableTitles.size(); j++)
						{
							TableTitle item = tableTitles.get(j);
							Object value=null;
							try{
							   // The value is read by the title's expression if it has one, else
							   // by its property path, else by its MProperty code.
							   String propertyPath=StringUtils.isEmpty(item.getExpression())?StringUtils.isEmpty(item.getPropertyPth())?item.getMProperty()
								    .getCode():item.getPropertyPth():item.getExpression();
							   
							   // contractVou and roomCode are the columns added in getTableTitle.
							   // They are looked up per row: house details are joined to rooms and
							   // to the rent contract that this receivable names through entityOId
							   // when entityMetaValue is 'RentSignningVO'.
							   if(!"contractVou".equals(propertyPath) && !"roomCode".equals(propertyPath)){
							      value = Ognl.getValue(propertyPath,
									bfpValueObject);
							   }else{							
							     String sql = "  select room.fCode,rent.fVoucherId from tHouseDetail hou left join troom room on hou.fhouseID=room.foid " +
										      " left join TRENTSIGNNING rent on hou.fParent=rent.fOid " +
										      " where rent.fOid in ( select entityOId from TRECEIVABLEMONEY where fOid ='"+escapeSqlLiteral(bfpValueObject.getOid())+"'" +
										      " and entityMetaValue='RentSignningVO' and entityOId is not null ) ";		
							      List rs = (List)this.InvokeCtrlService("findBySQL", sql, String.class);						     
							      if(rs!=null && rs.size()!=0){
							        String value1 = "";
							        String contractVou = "";
								    // Room codes of all result rows are joined with ";" and the
								    // contract number comes from the last row; rows (A101, C1) and
								    // (A102, C1) give "A101;A102" and "C1". With no rows the value
								    // stays null.
								    for(int i = 0; i < rs.size(); i++){
									   List l = (List)rs.get(i);
									   if(l != null){
									     contractVou =  l.get(1) == null?"":l.get(1).toString();
									     String assessPh = l.get(0) == null?"":l.get(0).toString();
									     value1 += assessPh + ";";
									   }
								    }	
								    if(!"".equals(value1)){
	                                   value1 = value1.substring(0, value1.length()-1);
								    }	
								    if("roomCode".equals(propertyPath)){
								       value = value1;
								    }else
									    value = contractVou;
							      }
							   }
							
							}catch (Exception e) {
								// Any failure in the OGNL read or the query yields an empty cell
								// instead of stopping the export.
								value = "";
							}
							// Non-empty values are formatted through the title by
							// BfpTagUtils.parseToStr, except for properties whose primitive type
							// code is 8, which are passed as a File made from the value; null and
							// empty values go in unchanged.
							if(value!=null && !"".equals(value))
								if (item.getMProperty() != null
										&& item.getMProperty().getMDataType() != null
										&& item.getMProperty().getMDataType()
												.getMPrimitiveTypeCon() == 8)
									dataList.add(new File(value+""));
								else
									dataList.add(BfpTagUtils.parseToStr(value, item));
							else dataList.add(value);
						}
						exportData.add(dataList);
					}
					
				}
				TransferDataUtils._singleton().exportToExcel(sheetName, exportData,
						excelFile, exceptPos);
				// Only the file name, not the full path, is sent back.
				this.addInitData("exportFilePath", excelFile.getName());
	          	
	          }	            	
		 }catch(IOException e)
		 {
			 e.printStackTrace();
			 // The IOException is rethrown with the exception itself as the cause, so the original
			 // stack is carried.
			 throw new BfpException(e.getMessage(),e);
		 }
	}
	
	/**
	 * Adds three columns to the list view: contract number at index 5, room number right after it
	 * at 6, and unreceived amount at 15. Indexes count the earlier inserts, so the list from super
	 * must hold at least 13 titles or add throws IndexOutOfBoundsException. The codes contractVou,
	 * roomCode and unreceivedMoney match the keys filled in getJqGridJsonData and the special
	 * cases in exportToExcel.
	 */
	@Override
	 protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		 List list = super.getTableTitle(queryScheme);
		 TableTitle tableTitle = new TableTitle();
		 tableTitle.setName("contractVou");
		 tableTitle.setDisplay("合同编号");
		 tableTitle.setWidth(120);
		 tableTitle.setAlign("left");
		 MProperty mp = new MProperty();
		 mp.setName("合同编号");
		 mp.setCode("contractVou");
		 tableTitle.setMProperty(mp);
		 list.add(5, tableTitle);
		 
		 tableTitle = new TableTitle();
		 tableTitle.setName("roomCode");
		 tableTitle.setDisplay("房号");
		 tableTitle.setWidth(120);
		 tableTitle.setAlign("left");
		 mp = new MProperty();
		 mp.setName("房号");
		 mp.setCode("roomCode");
		 tableTitle.setMProperty(mp);
		 list.add(6, tableTitle);
		 
		 tableTitle = new TableTitle();
		 tableTitle.setName("unreceivedMoney");
		 tableTitle.setDisplay("未收金额");
		 tableTitle.setWidth(120);
		 tableTitle.setAlign("right");
		 // The grid values for this column already arrive formatted by getJqGridJsonData; this
		 // pattern describes the column itself.
		 tableTitle.setFormat("##,###.00");
		 mp = new MProperty();
		 mp.setName("未收金额");
		 mp.setCode("unreceivedMoney");
		 tableTitle.setMProperty(mp);
		 list.add(15, tableTitle);
		 return list;
	 }
	
	/**
	 * Post-processes each grid row from the parent: findAllDetailReview adds roomCode and
	 * contractVou, and the unreceived amount is recivingMoney minus reduceMoney minus
	 * bill.havePayment. Example: 1000, 100 and 250 give 650, shown as "650.00" under the
	 * "###,##0.00" pattern. A missing or empty rows array returns the object unchanged.
	 */
	@Override
	 protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
     	JSONArray newJsonArray = new JSONArray();
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		if (jsonArray == null || jsonArray.isEmpty())
			return jsonObject;
		DecimalFormat numberFormat = new DecimalFormat("###,##0.00");
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			this.findAllDetailReview(obj,newJsonArray);
			
			BigDecimal recivingMoney = NumberUtils.getBD(obj.get("recivingMoney"));
			BigDecimal reduceMoney = NumberUtils.getBD(obj.get("reduceMoney"));
			BigDecimal havePayment = NumberUtils.getBD(obj.get("bill.havePayment"));
			BigDecimal unreceivedMoney = NumberUtils.sub(recivingMoney, reduceMoney,havePayment);
			obj.put("unreceivedMoney",numberFormat.format(unreceivedMoney));
		}
	    return jsonObject;
	 }
	 
	/**
	 * Turns on the grid footer row on top of the parent settings.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
	     JSONObject setting = super.getJqGridModel(params);
	 	 setting.put("footer", true);
	 	 return setting;
	 	}
	 
	  /**
	   * Fills roomCode and contractVou of one grid row with the same join that exportToExcel uses,
	   * keyed by the row's "oid". Room codes are joined with ";" and the contract number is taken
	   * from the last result row. With no rows, or only null rows, the JSON object is left without
	   * the two keys.
	   */
	  public void findAllDetailReview(JSONObject obj,JSONArray json) throws BfpException{
				String oid = (String) obj.get("oid");
				String sql = "  select room.fCode,rent.fVoucherId from tHouseDetail hou left join troom room on hou.fhouseID=room.foid " +
						     " left join TRENTSIGNNING rent on hou.fParent=rent.fOid " +
						     " where rent.fOid in ( select entityOId from TRECEIVABLEMONEY where fOid ='"+escapeSqlLiteral(oid)+"'" +
						     " and entityMetaValue='RentSignningVO' and entityOId is not null ) ";		
				List rs = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
				if(rs == null || rs.size() == 0) return;
				String value = "";
				String contractVou = "";
				for(int i = 0; i < rs.size(); i++){
					List l = (List)rs.get(i);
					if(l != null){
					  contractVou =  l.get(1) == null?"":l.get(1).toString();
					  String assessPh = l.get(0) == null?"":l.get(0).toString();
					  value += assessPh + ";";
					}
				}
				if(!"".equals(value)){
				   value = value.substring(0, value.length()-1);
                   // json-lib's accumulate adds the key when it is absent and turns an existing
                   // value into an array, so running this twice on one row would give arrays.
                   obj.accumulate("roomCode", value);
                   obj.accumulate("contractVou", contractVou);
				}
		}
	  
	 /**
	  * Prepares a finance collection for the comma-separated receivable ids in "recOids", which
	  * must be present. Every selected receivable must share the first one's company and project,
	  * a missing project counting as "", or a BfpException stops the request. The page gets back,
	  * as JSON in "returnValue", the ids to collect, possibly widened, plus company and project
	  * oids.
	  */
	 public void checkFinanceCollecte() throws BfpException{
		 this.setUiEvent(true);
		 JSONObject infos = new JSONObject();
		 String recOids = this.getParameter("recOids");
		 String[] oids = recOids.split(",");
		 List paramList = new ArrayList();	
		 paramList.add(new ServiceParam("ReceivableMoneyVO", String.class));
	     paramList.add(new ServiceParam(oids[0], String.class));
	     ReceivableMoneyVO vo = (ReceivableMoneyVO) InvokeCtrlService("findByPrimaryKey",
						paramList); 
	     String project = vo.getProject()!=null?vo.getProject().getOid():"";
	     String company = vo.getCompany().getOid();
	     boolean flag = false;
	     // With several ids the fee-name check (inExpenseProperty equal to 82) runs on the second
	     // id onward; with one id it runs on that id. vo ends as the last loaded receivable, which
	     // decides the extra lookup below.
	     if(oids.length>1){
	    	for(int i=1;i<oids.length;i++){
			    paramList = new ArrayList();	
				paramList.add(new ServiceParam("ReceivableMoneyVO", String.class));
			    paramList.add(new ServiceParam(oids[i], String.class));
			    vo = (ReceivableMoneyVO) InvokeCtrlService("findByPrimaryKey",
								paramList);
			    String com = vo.getCompany().getOid();
			    if(!com.equals(company))
			    	throw new BfpException("不同公司不允许同时收款，请重新选择!");
			    String pro = vo.getProject()!=null?vo.getProject().getOid():"";
			    if(!pro.equals(project))
			    	throw new BfpException("不同项目不允许同时收款，请重新选择!");
			    if(vo.getFeeName()!=null && vo.getFeeName().getInExpenseProperty()==82)
			    	flag = true;
	    	}
	     }else{
	    	 if(vo.getFeeName()!=null && vo.getFeeName().getInExpenseProperty()==82)
			    	flag = true; 
	     }
	     infos.put("receOids", recOids);
		 if(flag){
			 // When the flag is set and the last receivable comes from a rent contract, the query
			 // finds other books of that contract: status 3, fee names whose inExpenseProperty is
			 // 82 and inExpenseType is 2 in the same project, should-pay differing from paid, and
			 // not already selected. Their ids are appended: "r1" plus found r7 and r9 gives
			 // "r1,r7,r9".
			 if("RentSignningVO".equals(vo.getEntityMetaValue())){
			    String sql = " select  book.fmclassNameOid from  tServiceComeGoBook book where book.fmclassOid='ReceivableMoney' "
			    		    +" and  book.fmclassNameOid in ( select rbm.foid from tReceivableMoney rbm left join tFeeStandardDefine fsd on rbm.ffeeStandard=fsd.foid "
			    		    +" where rbm.EntityOId in (select foid from tRentSignning where foid='"+escapeSqlLiteral(vo.getEntityOId())+"') and rbm.fstatus=3" 
			    		    +" and fsd.ffeeName in (select mnv.foid from tMoneyName   mnv where mnv.finExpenseProperty="+82+" and mnv.finExpenseType="+2+" and mnv.fstatus=3)"
			    		    +" and fsd.fproject='"+escapeSqlLiteral(project)+"' ) and book.fstatus=3 and isnull(book.FshouldPayMent,0)<>" 
			    		    +" isnull(book.FhavePayment,0) and book.fmclassNameOid not in "
			    		    +StringUtils.commaStrToSqlInValue(escapeSqlLiteral(recOids));             
			    List list = (List)this.InvokeCtrlService("findBySQL",sql,String.class);
			    if(list!=null){
			    	String bzjs = "";
			    	for(int i=0;i<list.size();i++){
			    		List lis = (List)list.get(i);
			    		if(lis!=null){
			    			String bzj = (String)lis.get(0);
			    			bzjs += "," + bzj;
			    		}
			    	}
			    	infos.put("receOids",recOids + bzjs);
			    }
			 }
		 }
		 infos.put("company", company);
		 infos.put("project", project);
		 this.addInitData("returnValue", infos.toString());
	 }
	
	 /**
	  * Opens a new receivable. Defaults come first, the first combobox project and then type and
	  * project list from the system parameter, with receivableSource 3; a room or contract
	  * parameter then ties the receivable to a rent contract and switches receivableSource to 1.
	  */
	 @Override
	 public void create() throws BfpException {
		super.create();
		ReceivableMoneyVO vo = (ReceivableMoneyVO) this.getValueObject();
		setProjectByComboxList(vo);
		setProjectAndTypeBySysParameter(vo);
		vo.setReceivableSource((short)3);
		String contractOid = this.getParameter("contractOid");
		String roomOid = this.getParameter("room");
		// A "room" parameter wins over "contractOid": the contract with status 3 that lists the
		// room in its house details or in TSUBSCRIBEATTACHINGROOM is used, and a BizException is
		// thrown when none exists. The node code is also stored in the activity context.
		if(StringUtils.isNotEmpty(roomOid)){
			  this.getBfpActivityContext().put("nodeCode","75130725172661430L$ReceivableMoneyZ");
			  // 单引号转义，防止SQL注入
			  String safeRoomOid = roomOid.replace("'", "''");
		      String str = "select foid oid from TRENTSIGNNING  where (foid in (select fparent from THOUSEDETAIL where fhouseID in (" 
				       + "'"+safeRoomOid+"'" +  ")) "
				       + " or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =" 
				       + "'"+safeRoomOid+"'" +  ")) " 
				       + " and fstatus = 3 order by  fcreateTime desc" ;
		      List lists = this.findBySQLMap(str);
		      if(CollectionUtils.isEmpty(lists))
		    	 throw new BizException ("选择的房屋还未签租赁合同,请核实!");
		      // Rows are ordered by fcreateTime descending, so index 0 is the most recently
		      // created contract.
		      Map item = (Map)lists.get(0);
			  contractOid = (String)item.get("oid");
		}
		//签约租赁合同Oid
		if(!StringUtils.isEmpty(contractOid) ){
		   // The contract's partB becomes the customer.
		   RentSignningVO rent = (RentSignningVO)this.findObjByPrimaryKey(RentSignningVO.class.getSimpleName(), contractOid);	
		   vo.setContract(rent);
		   vo.setCustomer(rent.getPartB());
		   vo.setReceivableSource((short)1);
		}	
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);	 
		
	}
	
	/**
	 *如果主类有项目字段，给项目字段设置初始值 
	 */
	private void setProjectByComboxList(ReceivableMoneyVO vo)
	{
		// Preselects the project from the first entry of the model.project combobox. The matching
		// ProjectVO is searched only in the first initialData entry whose MProperty code is
		// "project"; the method returns after that entry whether or not a match was found, and
		// leaves the value object untouched when the list is empty or the first key is blank.
		// initialData must exist once a non-blank key is found.
		List comboboxList = (List) this.findValue("model.project");		
	    if(comboboxList!=null && comboboxList.size()>0){
		   String firstPOid = ((Node) comboboxList.get(0)).getKey();
		   if(firstPOid !=null && !firstPOid.trim().equals("")){
		      Map initialData = (Map)this.getBfpActivityContext().get("initialData");
		      for(Iterator i = initialData.entrySet().iterator(); i.hasNext();){
			     Map.Entry e = (Map.Entry)i.next();
				 if(!((MProperty)e.getKey()).getCode().equals("project")) continue;
				 for(int j = 0; ((e.getValue()) != null) && j < ((List)e.getValue()).size(); j ++){
				    ProjectVO project = (ProjectVO)((List)e.getValue()).get(j);
				    if(project != null && project.getOid().equals(firstPOid)){
				       vo.setProject(project);
				       this.enrollOprValueObject(vo);
				       this.addInitData("oprValueObject", vo);
				       return;
				    }
				 }
				 return;
	          } 
		    }
		}
	}
	
	/**
	 * Resets the form for a new project: a fresh value object keeps only the project, and both
	 * detail lines and their table data are cleared. On the batch page (dataSource "autoCaculate")
	 * type becomes 1 and the period the current year and month; otherwise
	 * setProjectAndTypeBySysParameter sets type and project list.
	 */
	public void changeProject() throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project!=null){
           BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});
		}  
		ReceivableMoneyVO vo = (ReceivableMoneyVO)bfpObject;
	    vo.setLine("recBuildingLine", null);
	    vo.setLine("recHouseDetail", null);
		addInitData("tableData_recBuildingLine", null);
		addInitData("tableData_recHouseDetail", null);
		String dataSource = this.getParameter("dataSource");
		if(!StringUtils.isEmpty(dataSource) && dataSource.equals("autoCaculate"))
		{
			vo.setType((short)1);
			Calendar cal = Calendar.getInstance(); 
			vo.setReceiveYear(cal.get(Calendar.YEAR));
			vo.setReceiveMonth((cal.get(Calendar.MONTH)+1));
			this.initPComboboxAtCalculate();
		}
		else
		    this.setProjectAndTypeBySysParameter(vo);
		this.addInitData("oprValueObject", vo);	
		this.enrollOprValueObject(vo);		
	}
	
	/**
	 * Runs the parent company change first, then applies the same split as changeProject to the
	 * resulting value object. Only the batch branch registers the value object and sends it to the
	 * page here.
	 */
	@Override
	public void changeCompany() throws BfpException{
		super.changeCompany();
		ReceivableMoneyVO vo = (ReceivableMoneyVO) this.getValueObject();
		String dataSource = this.getParameter("dataSource");
		if(!StringUtils.isEmpty(dataSource) && dataSource.equals("autoCaculate"))
		{
			vo.setType((short)1);
			Calendar cal = Calendar.getInstance(); 
			vo.setReceiveYear(cal.get(Calendar.YEAR));
			vo.setReceiveMonth((cal.get(Calendar.MONTH)+1));
			this.initPComboboxAtCalculate();
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);	
		}
		else
		    this.setProjectAndTypeBySysParameter(vo);
	}
	
	/**
	 * Rebuilds the form keeping only project and type; everything else, including both detail
	 * lines, starts over from createNewValueObject. The "changeType" flag goes to the page
	 * together with the new value object.
	 */
	public void changeType() throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		Short type = (Short)BfpBeanUtils.getValueByProperty(this.getValueObject(), "type");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project!=null){
		   BfpBeanUtils.setValue(bfpObject, "project",project,
											new Class[]{IProjectVO.class});
		}
		if(type!=null){
		   BfpBeanUtils.setValue(bfpObject, "type",type,
											new Class[]{short.class});
		}
		ReceivableMoneyVO vo = (ReceivableMoneyVO)bfpObject;
		vo.setLine("recBuildingLine", null);
		vo.setLine("recHouseDetail", null);
		addInitData("tableData_recBuildingLine", null);
		addInitData("tableData_recHouseDetail", null);
		addInitData("oprValueObject", vo);
		addInitData("changeType", "true");
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	/**
	 * Restricts the next prompt dialog to the receivable's project and company by placing them in
	 * "promptParam"; both must be chosen first, otherwise a BizException names the missing one.
	 */
	private void setScheme(ReceivableMoneyVO vo) throws BizException{
		if(vo.getProject()==null)
    		throw new BizException("请选择项目!");
    	if(vo.getCompany()==null)
       		throw new BizException("请选择公司!");
    	Map params= new HashMap();
    	params.put("project", vo.getProject());
    	params.put("company", vo.getCompany());
		getBfpActivityContext().put("promptParam",params);			
	}
	
	/**
	 * Sets the filter for the prompt dialog named by the "component" parameter. The text in
	 * "promptParamCustomWhere" is appended to the prompt's own condition, which is why each piece
	 * starts with " and " or " or ". Component names with no branch get no filter, and
	 * "returnValue" is "true" whenever no exception was thrown.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		String component =this.getParameter("component");
		if(component!=null && component.equals("contract")) {
			 this.setScheme(vo);
			 this.getBfpActivityContext().put("promptParamCustomWhere", " and RentSignningVO.status in(2,3,8)");
		}
		if(component!=null && component.equals("houseID")){
			 this.setScheme(vo);
			// For type 1 the rooms are filtered by their status fields, the project's building
			// lines and the company; for type 2 they are the rooms of the selected contract's
			// house details, so a contract is required.
			if(vo.getType()==1){
	    		String roomWhere="RoomVO.building in (select bp.parent from BuildingProjectLineVO bp where bp.project.oid='"+vo.getProject().getOid()+"')";		    	
		    	this.getBfpActivityContext().put("promptParamCustomWhere",
		    			" and RoomVO.propertyStatus=2 and RoomVO.rentStatus=1 and RoomVO.status=3 or "+roomWhere+
		    			" and RoomVO.propertyStatus=2 and RoomVO.rentStatus=1 and RoomVO.status=3" 
		    			+" and RoomVO.company.oid='"+vo.getCompany().getOid()+"'");
		    }
		    if(vo.getType()==2){
		       if(vo.getContract()==null)	
			      throw new BizException("请选择合同!");
		  	   this.getBfpActivityContext().put("promptParamCustomWhere",
		  			" and RoomVO.oid in(select hd.houseID from HouseDetailVO hd ,RentSignningVO rs where hd.parent=rs and rs.oid='"
						+((RentSignningVO)vo.getContract()).getOid()+"')"); 	
		   }
		}
		// Customers are offered only for type 1; setCustomerParam may limit the prompt to one
		// company before the project filter is added.
		if(component!=null && component.equals("customer") && vo.getType()==1){
		   this.setCustomerParam();	
		   String customerWhere="CustomerVO.oid in(select cp.parent.oid from CustomerProjectLineVO"
	    			+" cp where cp.project.oid='"+vo.getProject().getOid()+"')";
		   this.getBfpActivityContext().put(
				   "promptParamCustomWhere"," or "+customerWhere+" and CustomerVO.status=3");  
		}	
		if(component!=null && component.equals("feeStandard"))
			this.setScheme(vo);
		if(component!=null && component.equals("buildingLine"))
		{
			this.setScheme(vo);
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" or BuildingVO.oid in (select bp.parent.oid from BuildingProjectLineVO bp where bp.project.oid='"+vo.getProject().getOid()+"')"
					+" and BuildingVO.status=3"+" and BuildingVO.company.oid='"+vo.getCompany().getOid()+"'");
		}
		if(component!=null && component.equals("houseLine"))
		{
			// House lines need company and project. For type 1 the prompt shows living records of
			// that type without a return-house record in status 3; for any other type the filter
			// stays empty and is not stored.
			if(vo.getCompany()==null) 
				throw new BizException("公司不能为空!");
			else if(vo.getProject()==null)
				throw new BizException("项目不能为空!");
			else{
			String where="";
			if(vo.getType()==1){
				Map params= new HashMap();
				params.put("company", vo.getCompany());
		    	params.put("project", vo.getProject());
				getBfpActivityContext().put("promptParam",params);
			where=" and CustomerLivingVO.livingType="+vo.getType()+
					" and not exists(select 1 from CustomerReturnHouseVO crh where crh.customerLiving=CustomerLivingVO and crh.status=3)"+
					" or CustomerLivingVO.housingID.building.oid in(select bp.parent.oid from BuildingProjectLineVO bp where bp.project.oid='"+vo.getProject().getOid()+"')"+
			        " and CustomerLivingVO.livingType="+vo.getType()+" and CustomerLivingVO.status=3"+
			        " and CustomerLivingVO.company.oid='"+vo.getCompany().getOid()+"'"+
			        " and CustomerLivingVO.project.oid='"+vo.getProject().getOid()+"'"+
			        " and not exists(select 1 from CustomerReturnHouseVO crh where crh.customerLiving=CustomerLivingVO and crh.status=3)";
			getBfpActivityContext().put("promptParamCustomWhere",where);
			}
			}
		}
		this.addInitData("returnValue",	"true");
	}
	
	/**
	 * Answers the page with "unit code,building name^" for the chosen house, e.g. "2,Tower A^".
	 * For type 1 with a customer, the sale contract with that customer and room is looked up and
	 * set on the value object, and "voucher id,oid" is appended when one is found.
	 */
	public void getHouseInfo()throws BfpException
	{
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		if(vo.getHouseID()==null)
			throw new BizException("请选择房屋!");
	    String result=vo.getHouseID().getUnitCode()+","+vo.getHouseID().getBuilding().getName()+"^";
	    if(vo.getType()==1 && vo.getCustomer()!=null)
	    {
	       SaleContractVO contract= (SaleContractVO)(this.findByProperties(SaleContractVO.class.getSimpleName(),new String[]{"customer","room"},
	    												 	  new Object[]{vo.getCustomer().getOid(),vo.getHouseID().getOid()}));
	       vo.setContract(contract);
	       if(contract!= null){
	          result+=contract.getVoucherID()+","+contract.getOid();
	       }
	    }
		this.addInitData("returnValue",result);		
	}
	
	/**
	 * Returns "voucher id,oid" of the sale contract matching customer and house for type 1, or ","
	 * when none matches; other types return an empty string. The contract, found or null, is also
	 * set on the value object.
	 */
	public void setDataByCustomer() throws BfpException
	{
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		if(vo.getCustomer()==null)
			throw new BizException("请选择客户!");
		String result="";
		if(vo.getType()==1)
		{
		   SaleContractVO contract= (SaleContractVO)(this.findByProperties(SaleContractVO.class.getSimpleName(),new String[]{"customer","room"},
						new Object[]{vo.getCustomer(),vo.getHouseID()}));
		   vo.setContract(contract);
		   if(contract!= null){
		      result=contract.getVoucherID()+","+contract.getOid();
		   }else
			   result+=",";
		}
		this.addInitData("returnValue",result);
	}
	
	/**
	 * Looks up objects of a class whose listed properties equal the given values, in matching
	 * order, and returns only the first match, or null when there is none.
	 */
	private IBfpValueObject findByProperties(String mClassCode, String[] wherePropertyCodes,
			   Object[] whereValues) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes,String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues,Object[].class);
		spList.add(sp);
		List list = (List) InvokeCtrlService("findByProperties", spList);
		if(list==null || list.isEmpty())
			return null;
		return (IBfpValueObject)list.get(0);
	}
	
	/**
	 * Sets the contract found through the customer's living record and returns its voucher id;
	 * when nothing is found no "returnValue" is added and the value object is left as it was.
	 */
	public void setContractByCusAndHouse() throws BfpException
	{
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
 		VoucherWithAttachmentVO bfpObj = this.getContractByCusAndHouse(vo);
 		if(bfpObj!=null)
 		{
 			vo.setContract(bfpObj);
 			this.enrollOprValueObject(vo);
 			this.addInitData("returnValue",bfpObj.getVoucherID());
 		}
	}
	
	/**
	 * 由客户和房屋取得签约信息
	 */
	public VoucherWithAttachmentVO getContractByCusAndHouse(ReceivableMoneyVO vo) throws BfpException
	{
 		// Needs both house and customer, else null. The living record with that house oid,
 		// customer oid and status 3 is searched; the first record's contract is returned, or null
 		// when there is no record or it has no contract.
 		if(vo.getHouseID() == null || vo.getCustomer() == null) return null;
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("CustomerLivingVO", String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[]{"housingID.oid","customer.oid","status"}, String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[]{vo.getHouseID().getOid(),
    	    vo.getCustomer().getOid(),Short.valueOf((short)3)}, Object[].class);
		spList.add(sp);
		List list = (List)InvokeCtrlService("findByProperties", spList);
		if(list!=null && !list.isEmpty())
		{
			CustomerLivingVO clVO = (CustomerLivingVO)list.get(0);
			if(clVO.getContract()!=null)
			{
				return (VoucherWithAttachmentVO)clVO.getContract();
			}
		}
		return null;
	}
	
	/**
	 * 由费用标准获取称呼和单价和计量单位
	 */
	public void getFeeStandInfo()
	{
		// Sends fee name, unit price, measurement and unit time of the chosen fee standard, comma
		// separated: a fee named Water at 3.5 gives "Water,3.5," followed by measurement, a comma
		// and unit time. Nothing is sent without a fee standard, and the standard must have a fee
		// name.
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		StringBuffer sb = new StringBuffer();
		if(vo.getFeeStandard()!=null)
		{
			sb.append(vo.getFeeStandard().getFeeName().getName()+",").
			append((vo.getFeeStandard().getUnitPrice()+",")).
			append(vo.getFeeStandard().getMeasurement()
					).append(","+vo.getFeeStandard().getUnitTime());
			this.addInitData("returnValue",sb.toString());
		}
	}
	
	/**
	 * Before saving, records the source activity, clears the auto flag when oprStatus is 2, and
	 * checks the amounts and any pending rent-stop voucher. When the bill already has a non-zero
	 * paid amount the receivable may not drop below it: paid 300 with receivable 250 fails, 300
	 * passes. A zero paid amount skips the check.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ReceivableMoneyVO vo = (ReceivableMoneyVO)bfpValueObject;
		vo.setSrcMActivityOid(this.getMActivity().getOid());
		if(vo.getOprStatus()==2)
		{
			vo.setAuto(false);
		}
		if(vo.getBill()!=null){
			BigDecimal havePayment = vo.getBill().getHavePayment();
			if(BigDecimal.ZERO.compareTo(havePayment)!=0){
				if(vo.getRecivingMoney().compareTo(vo.getBill().getHavePayment())<0)
					throw new BfpException("应收金额不能小于已收金额,请核实");
			}
		}
		//避免同一合同同时存在租赁终止单
		this.checkSaveRentStop(vo);
		vo = (ReceivableMoneyVO) super.save(vo);			
		return vo;
	}
	
	/**
	 * 新增或修改保存前判断合同是否存在未审核的租赁合同终止单
	 */
	public void checkSaveRentStop(ReceivableMoneyVO vo)throws BfpException{
		 // Turns a message from verifyRentStop into a BfpException; a null or empty result lets
		 // the caller go on.
		 String value = this.verifyRentStop(vo);
		 if(value!= null && !"".equals(value))
			 throw new BfpException(value);
	}
	
	/**
	 * 应收款修改前判断合同是否存在未审核的租赁合同终止单
	 */
	public void checkModifyStop()throws BfpException{
		// Runs before editing: more than one id (a comma in "oid") is refused; otherwise
		// "returnValue" carries the rent-stop message for the current receivable, or "false".
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if(!StringUtils.isEmpty(oid) && oid.contains(","))
			throw new BfpException("应收款不允许批量删除,请核实");
		ReceivableMoneyVO vo= (ReceivableMoneyVO) this.getCurrentValueObject();
	    String value = this.verifyRentStop(vo);
	    if(value!= null && !"".equals(value))
	    	this.addInitData("returnValue", value);
	    else this.addInitData("returnValue", "false");
	}
	
	/**
	 * 财务收款时,判断是否存在未审核的租赁合同终止单
	 */
	public void checkFinCollStop()throws BfpException{
		// Checks each receivable in the comma-separated "oid" list before collection and returns
		// the first rent-stop message found, or "false" when none has one or the query returns
		// null.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		// Quotes are doubled before the list becomes an IN list, so the quotes that
		// commaStrToSqlInValue adds stay single.
		oid = StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oid));
		String sql = " from ReceivableMoneyVO vo where vo.oid in " + oid;
		List<ReceivableMoneyVO> list=(List<ReceivableMoneyVO>)this.InvokeCtrlService("findByHQL",sql,String.class);
		if(list!=null){
			Iterator iterator = list.iterator();
			while(iterator.hasNext()){
				   ReceivableMoneyVO vo= (ReceivableMoneyVO) iterator.next();
				   String value = this.verifyRentStop(vo);
				   if(value!= null && !"".equals(value)){
				     this.addInitData("returnValue", value);
				     return;
				   }	   
			}
			this.addInitData("returnValue", "false");
		}else 
		    this.addInitData("returnValue", "false");
	 }
   
	
	/**
	 * 新增或修改前的租赁合同终止单是否存在校验
	 */
	 public String verifyRentStop(ReceivableMoneyVO vo)throws BfpException{
		 // Looks for rent-stop vouchers in status 2 for the receivable's contract. Returns null
		 // when there is no contract, in which case no query runs, or no such voucher; otherwise a
		 // message starting with the contract voucher id of the first row, empty if that row is
		 // null.
		 if(vo.getContract()==null) return null;
		 //存在合同, 租赁单据未审
		  String sql = " select  sto.fOid,rent.fvoucherId  from  " +
				  		"TRentSignningStorp sto "+
				  		" left join  TRENTSIGNNING rent on rent.foid=sto.fsignning "+
						" where sto.fStatus="+2+
						" and  rent.foid = '"+escapeSqlLiteral(vo.getContract().getOid())+"'";			
		  List list = (List)this.InvokeCtrlService("findBySQL",sql,String.class);			
		  String contractName="";
		  if(list!=null && !list.isEmpty()){
			 List lis =(List)list.get(0);
			 if(lis!=null)
		       contractName=(String)lis.get(1);
			 return contractName+"合同存在提交状态得合同终止单,请核实!";
		  }
		  return null;
	 }

	/**
	 * 单引号转义，用于拼接SQL字符串常量
	 */
	private static String escapeSqlLiteral(String value)
	{
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. a'b
		// becomes a''b; callers still add the surrounding quotes. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 前台选择收款费行后进行的合法性验证
	 */
	public void checkSaveCalculate()throws BizException
	{	
		// Validates the batch page before saving: company, project and business department are
		// required, each missing one raising a BizException; success sends Boolean true, not the
		// string "true".
		this.setUiEvent(true);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		if(vo.getCompany() == null)
        	throw new BizException("公司不可以为空!");
        if(vo.getProject() == null)
        	throw new BizException("项目不可以为空!");
        if(vo.getBusiDept() == null)
        	throw new BizException("业务部门不可以为空!");
        this.addInitData("returnValue", true);
		 
	}

	/**
	 * 全部生成应收款
	 */
	public void saveCalculate() throws BfpException {
		// parseModeal runs before the value object is read. The trimmed "calculateMethod" selects
		// calAll, calByBuilding or calByHouse; a missing or unknown value does nothing.
		this.parseModeal();		
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		String methodType = this.getParameter("calculateMethod");
		if(methodType!=null) 
		{
			if(methodType.trim().equals("calAll"))
				this.calAll(vo);
			else if(methodType.trim().equals("calBuilding"))
				this.calByBuilding(vo);
			else if(methodType.trim().equals("calHouse"))
				this.calByHouse(vo);
		}	
	}
	
	/**
	 * Each of the three calculation calls clears "mesg" in the activity context first, so a
	 * message left by an earlier run is not shown again; the service gets the receivable and the
	 * context, and any non-empty message it leaves is passed to the page.
	 */
	private void calAll(ReceivableMoneyVO vo) throws BfpException
	{
		IBfpActivityContext context = this.getBfpActivityContext();
		context.put("mesg", null);
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ReceivableMoneyVO.class);
		spList.add(sp);
		sp = new ServiceParam(this.getBfpActivityContext(), IBfpActivityContext.class);
		spList.add(sp);
		InvokeCtrlService("calAll", spList);
		String mesg = (String)context.get("mesg");
		if(!StringUtils.isEmpty(mesg))
		{
			this.addInitData("mesg", mesg);
		}
	}
	
	private void calByBuilding(ReceivableMoneyVO vo) throws BfpException
	{
		IBfpActivityContext context = this.getBfpActivityContext();
		context.put("mesg", null);
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ReceivableMoneyVO.class);
		spList.add(sp);
		sp = new ServiceParam(this.getBfpActivityContext(), IBfpActivityContext.class);
		spList.add(sp);
		InvokeCtrlService("calByBuilding", spList);
		String mesg = (String)context.get("mesg");
		if(!StringUtils.isEmpty(mesg))
		{
			// Only the building run trims a trailing "^": "B1 skipped^" becomes "B1 skipped".
			if(mesg.endsWith("^"))
				mesg = mesg.substring(0, mesg.length()-1);
			this.addInitData("mesg", mesg);
		}
	}
	
	private void calByHouse(ReceivableMoneyVO vo) throws BfpException
	{
		IBfpActivityContext context = this.getBfpActivityContext();
		context.put("mesg", null);
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ReceivableMoneyVO.class);
		spList.add(sp);
		sp = new ServiceParam(this.getBfpActivityContext(), IBfpActivityContext.class);
		spList.add(sp);
		InvokeCtrlService("calByHouse", spList);
		String mesg = (String)context.get("mesg");
		if(!StringUtils.isEmpty(mesg))
		{
			this.addInitData("mesg", mesg);
		}
	}
	
	/**
	 * 根据选择的楼栋生成楼栋明细行，并清空房屋明细行。
	 * @throws BfpException
	 */	
	public void setCalBuildingLine() throws BfpException
	{
		// Adds a building line for each selected building oid in "selOids" not already present; an
		// empty selection returns before anything changes. Afterwards house lines are cleared and
		// the calculation method becomes "calBuilding".
		this.parseModeal();
		String selOids = this.getParameter("selOids");
		if(selOids == null || "".equals(selOids.trim())) return;
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		String[] oidList = selOids.split(",");
		List<RecBuildingLineVO> buildLineList = new ArrayList<RecBuildingLineVO>();
		for(int i=0; i<oidList.length; i++){
			RecBuildingLineVO buildLine = null;
			if(vo.getLine("recBuildingLine") != null) {
				Collection collection = vo.getLine("recBuildingLine");
				Iterator<RecBuildingLineVO> it = collection.iterator();
				// n counts lines whose building differs from the selected oid; n equal to the line
				// count means no match, so the building is loaded and a line added. Oids that find
				// no building add nothing.
				int n = 0;
				while (it.hasNext()){
					buildLine = it.next();
					if(buildLine.getName()!=null && buildLine.getName().getOid().equals(oidList[i])){
						break;
					}else n++;
				}
				if(n==collection.size()){
					BuildingVO b = (BuildingVO)this.findObjByPrimaryKey(BuildingVO.class.getSimpleName(), oidList[i]);
					if(b != null){
						buildLine = createBLineByBuilding(b, vo);
						vo.addLine("recBuildingLine", buildLine);							
					}					
				}
			}else{
				// When the receivable has no building line collection yet, new lines go into a
				// separate list set at the end; on this path selOids "a,a" gives two lines for
				// building a.
				BuildingVO b = (BuildingVO)this.findObjByPrimaryKey(BuildingVO.class.getSimpleName(), oidList[i]);
				if(b != null){
					buildLine = createBLineByBuilding(b, vo);
					buildLineList.add(buildLine);
				}
			}			
		}
		if(buildLineList.size()>0)
			vo.setLine("recBuildingLine", buildLineList);
		// The other line kind is cleared, matching the single calculateMethod sent next.
		vo.setLine("recHouseDetail", null);
		this.enrollOprValueObject(vo);				
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
		this.addInitData("calculateMethod", "calBuilding");
		return;
	}
	
	private IBfpValueObject findObjByPrimaryKey(String mClassCode, String oid) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", spList);				
	}
	
	private RecBuildingLineVO createBLineByBuilding(BuildingVO build, ReceivableMoneyVO vo) throws BfpException
	{			
		// A new line refers to its building and to the receivable as parent.
		RecBuildingLineVO buildLine = (RecBuildingLineVO)this.createNewDetailValueObject(this.getDetailMClass("recBuildingLine"));
		buildLine.setName(build);
		buildLine.setParent(vo);
		return buildLine;
	}
	
	private RecHouseDetailVO createHLineByLiving(IBfpValueObject livingObj, ReceivableMoneyVO vo) throws BfpException
	{	
		RecHouseDetailVO hLine = (RecHouseDetailVO)this.createNewDetailValueObject(this.getDetailMClass("recHouseDetail"));
		hLine.setLivingObj(livingObj);
		hLine.setParent(vo);
		// House lines get an oid at once from ObjectIdGenerator, using the connection registered
		// for the login; building lines get none here.
		hLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		return hLine;
	}
	
	/**
	 * 根据选择的入住信息生成房屋明细行，并清空楼栋明细行。
	 * @throws BfpException
	 */
	public void setCalHouseLine() throws BfpException
	{
		// Like setCalBuildingLine but for living records: type 1 loads CustomerLivingVO, type 2
		// HouseDetailVO, other types add nothing. Lines are added straight to the receivable, a
		// selection already present is skipped, building lines are cleared and the method becomes
		// "calHouse".
		this.parseModeal();
		String selOids = this.getParameter("selOids");
		if(selOids == null || "".equals(selOids.trim())) return;
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		String[] oidList = selOids.split(",");
		for(int i=0; i<oidList.length; i++){
			RecHouseDetailVO hLine = null;
			if(vo.getLine("recHouseDetail") != null) {
				Collection collection = vo.getLine("recHouseDetail");
				Iterator<RecHouseDetailVO> it = collection.iterator();
				int n = 0;
				while (it.hasNext()){
					hLine = it.next();
					if(hLine.getLivingObj()!=null && hLine.getLivingObj().getOid().equals(oidList[i])){
						break;
					}else n++;
				}
				if(n==collection.size()){					
					IBfpValueObject livingObj = null;
				    if(vo.getType()==1){
					    livingObj = this.findObjByPrimaryKey(CustomerLivingVO.class.getSimpleName(), oidList[i]);
					}
				    else if(vo.getType()==2){
				        livingObj = this.findObjByPrimaryKey(HouseDetailVO.class.getSimpleName(), oidList[i]);
					}
				    if(livingObj != null){
						hLine = createHLineByLiving(livingObj, vo);
						vo.addLine("recHouseDetail", hLine);							
					}					
				}
			}else{				
				IBfpValueObject livingObj = null;
			    if(vo.getType()==1){
				    livingObj = this.findObjByPrimaryKey(CustomerLivingVO.class.getSimpleName(), oidList[i]);
				}
			    else if(vo.getType()==2){
			        livingObj = this.findObjByPrimaryKey(HouseDetailVO.class.getSimpleName(), oidList[i]);
				}
			    if(livingObj != null){
					hLine = createHLineByLiving(livingObj, vo);
					vo.addLine("recHouseDetail", hLine);							
				}
			}
		}
		vo.setLine("recBuildingLine", null);
		this.enrollOprValueObject(vo);	
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
		this.addInitData("calculateMethod", "calHouse");
		return;
	}
	
	
	
	/**
	 * Every new receivable gets the logged-in staff's department as business department, the staff
	 * as handler and today's date; create, calculate, changeProject and changeType all build on
	 * this.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		ReceivableMoneyVO vo = (ReceivableMoneyVO)super.createNewValueObject();
		vo.setBusiDept(this.getUser().getStaff().getDepartment());
		vo.setGestor(this.getUser().getStaff());
		vo.setDealDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	
	/**
	 * 根据合同获取楼栋，单元及房号
	 * @throws BfpException
	 */
	public void setDataByContract() throws BfpException
	{
		// Fills customer, house and the room, unit and building texts from the chosen contract.
		// For a sale contract they come from its room; for a rent contract the customer is partB,
		// the house is the first house-detail line's, and the texts join all lines with commas. A
		// null unit code leaves an empty slot: two lines without unit codes give ",," trimmed to
		// ",".
		this.initEditUI();
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		
		IBfpValueObject contract = vo.getContract();
		String roomName = "";
		String danYuan = "";
		String buildingName = "";
		if(contract != null)
		{
			if(contract instanceof SaleContractVO){
				vo.setCustomer(((SaleContractVO)contract).getCustomer());
				vo.setHouseID(((SaleContractVO)contract).getRoom());
				if(((SaleContractVO)contract).getRoom() != null){
					roomName += ((SaleContractVO)contract).getRoom().getName();
					danYuan += ((SaleContractVO)contract).getRoom().getUnitCode();
					buildingName += ((SaleContractVO)contract).getRoom().getBuilding().getName();	
				}  			
			}
			else if(contract instanceof RentSignningVO)
			{
				vo.setCustomer(((RentSignningVO)contract).getPartB());
				Collection collection = ((RentSignningVO)contract).getLine("houseDetail");
				if (collection != null && !collection.isEmpty()) {				
					Iterator<HouseDetailVO> it = collection.iterator();
					if (it.hasNext()) {
						HouseDetailVO hline = it.next();
						vo.setHouseID(hline.getHouseID());
					}
					HouseDetailVO hline;
					Iterator<HouseDetailVO> it1 = collection.iterator();
					while (it1.hasNext()) {
						hline = it1.next();
						roomName += hline.getHouseID().getName()+",";
						danYuan += (hline.getHouseID().getUnitCode()==null?"":hline.getHouseID().getUnitCode())+",";
						buildingName += hline.getHouseID().getBuilding().getName()+",";
					}	
				}
			}
			// A trailing comma, added for rent contract lines, is removed. Empty values stay
			// empty.
			this.addInitData("roomName", roomName.endsWith(",")?roomName.substring(0, roomName.length()-1):roomName);
			this.addInitData("danYuan", danYuan.endsWith(",")?danYuan.substring(0, danYuan.length()-1):danYuan);
			this.addInitData("buildingName", buildingName.endsWith(",")?buildingName.substring(0, buildingName.length()-1):buildingName);
		}
		// Type and project list are then reset from the system parameter, as in create.
		this.setProjectAndTypeBySysParameter(vo);
		this.enrollOprValueObject(vo);	
		this.addInitData("oprValueObject", vo);
	}
	
	/**
	 * 根据选择的合同oid设置应收款的合同
	 * @throws BfpException
	 */
	public void setContractByPrompt() throws BfpException
	{
		// Sets the contract whose oid is in the "oid" parameter; a blank id or no match leaves the
		// receivable unchanged. The value object is not enrolled here.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if(oid == null || "".equals(oid)) return;
		String hql = "from RentSignningVO where oid='"+oid.replace("'", "''")+"'";
		List list = (List)this.InvokeCtrlService("findByHQL", hql, String.class);
		if(list == null || list.isEmpty()) return;
		RentSignningVO contract = (RentSignningVO)list.get(0);
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		vo.setContract(contract);
	}
	
	@Override
    public void execAction(MAction action) throws BfpException
    { 
        // For "initial", a "nodeCode" parameter replaces the stored node code, and the stored one,
        // possibly from an earlier request, is sent to the page before the parent runs the action.
        if("initial".equals(action.getCode())){
	       	  String nodeCode  = this.getParameter("nodeCode");
		       if(!StringUtils.isEmpty(nodeCode)){
		            this.getBfpActivityContext().put("nodeCode", nodeCode);
		       }
	          this.addInitData("nodeCode", this.getBfpActivityContext().get("nodeCode"));
        }
        super.execAction(action);
    }
	
	@Override
	protected List getCurrentMActionList(MUI mui,String property)
	{
		// When the request's nodeCode is "75130725172661430L$ReceivableMoneyZ", the first action
		// whose oid is "751404170939703901" is removed from the parent's list; the empty list
		// created first is replaced.
		List actionList = new ArrayList();
		actionList=super.getCurrentMActionList(mui,property);
		String nodecode =this.getParameter("nodeCode");
	   if(nodecode!=null && nodecode.equals("75130725172661430L$ReceivableMoneyZ")){
		  Iterator it= actionList.iterator();
		  while(it.hasNext()){
		     MActivityAction action =(MActivityAction)it.next();
			 if(action.getOid()!=null && action.getOid().equals("751404170939703901")){
				 it.remove();
				 break;
			 }
		 }
	   }
		return actionList;
	}
	
	/**
	 * 根据系统设置参数，设置项目，类型
	 */
	protected void setProjectAndTypeBySysParameter(ReceivableMoneyVO vo)
	{
		// Applies the "propertyRentSetting" system parameter, a comma list of "key|number" pairs.
		// The key for this screen is fixed: the text after "$" in
		// "75130725172661430L$ReceivableMoneyZ", so "ReceivableMoneyZ|2" sets type 2. Pairs
		// without exactly two parts are skipped, and a non-numeric number throws
		// NumberFormatException. An empty parameter changes nothing.
		String sysParameter = SystemParametersUtil.getInstance().getValue("propertyRentSetting");
		if(!StringUtils.isEmpty(sysParameter))
		{
			String menuName = (String)this.getBfpActivityContext().get("nodeCode");
			menuName = "75130725172661430L$ReceivableMoneyZ";
			if(menuName.indexOf("$")>-1)
				menuName = menuName.substring(menuName.indexOf("$")+1);
			if(StringUtils.isEmpty(menuName)) return;
			short type =0;
			String[] params1 = sysParameter.split(",");
			if(params1!=null)
			{
				int i;
				Map map = new HashMap();
				for(i=0; i<params1.length; i++)
				{
					if(StringUtils.isEmpty(params1[i]))
						continue;
					String[] params2 = params1[i].split("\\|");
					if(params2==null || params2.length!=2)
						continue;
					map.put(params2[0], new Short(params2[1]));
				}
				// When several pairs share a key the HashMap keeps the last one; with no matching
				// key type stays 0.
				if(map.size()>0)
				{
					Set keySet = map.keySet();
					Iterator it = keySet.iterator();
					while(it.hasNext())
					{
						String key = (String)it.next();
						if(key.equals(menuName))
						{
							vo.setType((Short)map.get(key));
							type = (Short)map.get(key);
							break;
						}
					}
				}
			}
			// The project combobox is rebuilt from the first "project" entry of initialData with a
			// list: type 1 keeps projects where isTenement is true, type 2 those where isTenantry
			// is true, and type 0 leaves it empty. The combobox list must exist.
			List comboboxList = (List) this.findValue("model.project");
			comboboxList.clear();
			Map initialData = (Map)this.getBfpActivityContext().get("initialData");
			if(initialData!=null){
				Iterator it = initialData.entrySet().iterator();
				Map.Entry entry;
				while(it.hasNext())
				{
					entry = (Map.Entry)it.next();
					if(!(entry.getKey() instanceof MProperty) || !((MProperty)entry.getKey()).getCode().equals("project")) continue;
					List pList = (List)entry.getValue();
					if(pList!=null)
					{
						ProjectVO p;
						for(int i=0; i<pList.size(); i++)
						{
							p = (ProjectVO)pList.get(i);
							if(type==1){
								if(p.isTenement())
								    comboboxList.add(new Node(p.getOid(),p.getName()));
							}else if(type==2){
								if(p.isTenantry())
								    comboboxList.add(new Node(p.getOid(),p.getName()));
							}
						}
						break;
					}
				}
			}
			this.addInitData("systemSetting", "true");
		}
	}
	
	/**
	 * Refuses to cancel a receivable that has already been partly received. Without a reduction, a
	 * non-zero amount is refused when unreceived is below it; with a reduction, d is amount minus
	 * reduction and cancelling is refused when d is positive and unreceived is below d. Example:
	 * 1000, reduction 200, unreceived 500 gives d 800 and is refused; unreceived 800 passes.
	 */
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException
	{
		ReceivableMoneyVO vo = (ReceivableMoneyVO)voucherVO;
		if(vo != null){
			boolean flag = false;
			BigDecimal recivingMoney = vo.getRecivingMoney();
			BigDecimal unreceivedMoney = vo.getUnreceivedMoney();
			BigDecimal reduceMoney = vo.getReduceMoney();
			if(reduceMoney.compareTo(BigDecimal.ZERO)==0){
				if(recivingMoney.compareTo(BigDecimal.ZERO)!=0){
					if(unreceivedMoney.compareTo(recivingMoney)<0)
						flag = true;	
				}
			}else{
			  BigDecimal d = recivingMoney.subtract(reduceMoney);
			  if(d.compareTo(BigDecimal.ZERO)>0 && unreceivedMoney.compareTo(d)<0)
				  flag = true;
			}
		  if(flag)
			  throw new BfpException("");
		}
		super.cancel(voucherVO);
	}
	
	 
	
	
	@Override
	public void showInformation() throws BfpException
	{
		// After the parent loads the view, room, unit, building and room oid texts are built from
		// the contract as in setDataByContract, and the contract oid is sent for rent contracts
		// only; a sale contract leaves contractID empty.
		super.showInformation();
		String roomName = "";
		String danYuan = "";
		String buildingName = "";
		String roomOid = "";
		String contractID = "";
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		 IBfpValueObject contract = vo.getContract();
		if(contract instanceof SaleContractVO){	
			if(((SaleContractVO)contract).getRoom() != null){
				roomName += ((SaleContractVO)contract).getRoom().getName();
				danYuan += ((SaleContractVO)contract).getRoom().getUnitCode();
				buildingName += ((SaleContractVO)contract).getRoom().getBuilding().getName();
			}
		}else if(contract instanceof RentSignningVO){
			if(vo.getContract()!=null) {	
				contractID = vo.getContract().getOid();
				Collection collection = ((RentSignningVO)vo.getContract()).getLine("houseDetail");
				if (collection != null && !collection.isEmpty()) {
					HouseDetailVO hline;
					Iterator<HouseDetailVO> it1 = collection.iterator();						
					while (it1.hasNext()) {
						hline = it1.next();
						roomName += hline.getHouseID().getName()+",";
						danYuan += (hline.getHouseID().getUnitCode()==null?"":hline.getHouseID().getUnitCode())+",";
						buildingName += hline.getHouseID().getBuilding().getName()+",";
						roomOid += hline.getHouseID().getOid()+","; 
					}
				}
			}
		}
		// A trailing comma, added for rent contract lines, is removed. Empty values stay empty.
		this.addInitData("roomName", roomName.endsWith(",")?roomName.substring(0, roomName.length()-1):roomName);
		this.addInitData("danYuan", danYuan.endsWith(",")?danYuan.substring(0, danYuan.length()-1):danYuan);
		this.addInitData("buildingName", buildingName.endsWith(",")?buildingName.substring(0, buildingName.length()-1):buildingName);
		this.addInitData("roomOid", roomOid.endsWith(",")?roomOid.substring(0, roomOid.length()-1):roomOid);
		this.addInitData("contractID", contractID);
		
		this.enrollOprValueObject(vo);
		this.initEditUI();
	 } 
	
	@Override
	public void modify() throws BfpException
	{
		// After the parent opens the edit page, sends "systemSetting" when the system parameter is
		// set, the room, unit and building texts, and "modify" as true.
		super.modify();
		String sysParameter = SystemParametersUtil.getInstance().getValue("propertyRentSetting");
		if(!StringUtils.isEmpty(sysParameter))
			this.addInitData("systemSetting", "true");
		String roomName = "";
		String danYuan = "";
		String buildingName = "";
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		IBfpValueObject contract = vo.getContract();
		if(contract instanceof SaleContractVO){	
			if(((SaleContractVO)contract).getRoom() != null){
				roomName += ((SaleContractVO)contract).getRoom().getName();
				danYuan += ((SaleContractVO)contract).getRoom().getUnitCode();
				buildingName += ((SaleContractVO)contract).getRoom().getBuilding().getName();
			}
		}else if(contract instanceof RentSignningVO){
			if(vo.getContract()!=null) {			 				
				Collection collection = ((RentSignningVO)vo.getContract()).getLine("houseDetail");
				if (collection != null && !collection.isEmpty()) {
					HouseDetailVO hline;
					Iterator<HouseDetailVO> it1 = collection.iterator();						
					while (it1.hasNext()) {
						hline = it1.next();
						roomName += hline.getHouseID().getName()+",";
						danYuan += (hline.getHouseID().getUnitCode()==null?"":hline.getHouseID().getUnitCode())+",";
						buildingName += hline.getHouseID().getBuilding().getName()+",";		
					}
				}
			}
		}
		// The rent-contract loop leaves a comma after each item; one final character is removed
		// from each of the three texts whenever roomName is non-empty.
		if(!roomName.isEmpty()){
		   this.addInitData("roomName", roomName.substring(0, roomName.length()-1));
		   this.addInitData("danYuan", danYuan.substring(0, danYuan.length()-1));
		   this.addInitData("buildingName", buildingName.substring(0, buildingName.length()-1));
		}else{
		   this.addInitData("roomName", "");
		   this.addInitData("danYuan", "");
		   this.addInitData("buildingName", "");
		}
		this.addInitData("modify", true);
	}

	/**
	 * Restricts the project combobox to projects where isTenement is true, taken from the first
	 * "project" entry of initialData after clearing it. When the current action code is
	 * "calculate" it returns at once and the list stays as it was.
	 */
	private void initPComboboxAtCalculate(){
		if("calculate".equals(this.getAction().getCode()))
			return;
		List comboboxList = (List) this.findValue("model.project");
		comboboxList.clear();
		Map initialData = (Map)this.getBfpActivityContext().get("initialData");
		if(initialData!=null){
			Iterator it = initialData.entrySet().iterator();
			Map.Entry entry;
			while(it.hasNext())
			{
				entry = (Map.Entry)it.next();
				if(!(entry.getKey() instanceof MProperty) || !((MProperty)entry.getKey()).getCode().equals("project")) continue;
				List pList = (List)entry.getValue();
				if(pList!=null)
				{
					ProjectVO p;
					for(int i=0; i<pList.size(); i++)
					{
						p = (ProjectVO)pList.get(i);
						if(p.isTenement())
						    comboboxList.add(new Node(p.getOid(),p.getName()));
					}
				}
				break;
			}
		}
	}

	/**
	 * 获取集团部分共享参数设置
	 */
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException
	{	
		// Loads the group sale parameters once and keeps them in the activity context under
		// "groupSaleParameter"; later calls reuse them unless the service returned null.
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO)this.getBfpActivityContext().get("groupSaleParameter");
		if(parameter==null)
		{
			parameter = (ProjectSaleParameterVO)InvokeCtrlService("findSaleParameter",null);
			this.getBfpActivityContext().put("groupSaleParameter", parameter);
		}
		return parameter;	
	}
	
	@SuppressWarnings("unchecked")
	protected void setCustomerParam() throws BfpException
	{
		// When customers are not shared across the group, the customer prompt is limited to the
		// receivable's company, or the login company if none is set, and the company field in the
		// prompt's view scheme is made read-only.
		ProjectSaleParameterVO parameter = this.getGroupSaleParameter();
		if(!parameter.isCustomerGroupShare())
		{
			CompanyVO company = ((ReceivableMoneyVO)this.getValueObject()).getCompany();
			if(company==null)company=this.getCompany();
			Map params= new HashMap();
			params.put("company", company);	
			getBfpActivityContext().put("promptParam",params);
		    Map readonly = new HashMap();
		    readonly.put("company", true);
		    getBfpActivityContext().put("viewSchemeStatus",readonly);
		}	
	}
	@SuppressWarnings("unchecked")
	@Override
	public void initial() throws BfpException {
		try
		{
			// Customizes the "ReceivableMoneyQuery" scheme before the parent initializes the list;
			// any other scheme goes straight to the parent. The scheme comes from the activity, or
			// is the first in the query main's list.
			MQueryScheme scheme = this.getMActivity().getMQueryScheme();
			if(scheme == null)
			{
				List list = this.getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme)list.get(0);
			}
			if(!"ReceivableMoneyQuery".equals(scheme.getCode())){
				super.initial();
				return;
			}
			final List  conds = scheme.getMQueryConditionList();
			//condition oid 用系统中唯一的key
			List listRecCond = CollectionUtils.fetch(conds, "oid.equals('751305311714172808')");
			if(listRecCond != null && !listRecCond.isEmpty()){
			}
	
			List cs = scheme.getMQueryConditionList();
			
			cs = cs == null?new ArrayList():cs;
			scheme.setMQueryConditionList(cs);
			// New conditions go at index 2, or at the end of a list shorter than that.
			int pos = Math.min(2, cs.size());
			//添加付款状态查询条件
			MQueryCondition condition = new CustomCondition(){  
					// Payment status filter: "2" keeps receivables whose bill has nothing paid,
					// "3" those whose amount is covered by reduction plus paid amount (1000
					// against 200 plus 800 qualifies), and "1" or anything else adds no filter.
					// The select offers these three with "2" preselected.
					public  String  getWhere(String value){
					StringBuilder where = new StringBuilder();
					if("1".equals(value)){
						where.append(" 1=1 ");
					}
					else if("2".equals(value)){
						where.append(" ReceivableMoneyVO.bill.havePayment=0");
					}
					else if("3".equals(value)){
						where.append(" ReceivableMoneyVO.recivingMoney<=(" +
								"ReceivableMoneyVO.reduceMoney +"
								+ "ReceivableMoneyVO.bill.havePayment)");
					}
					else where.append(" 1=1 ");
					return where.toString();
				}
					
				public String getFrom(String value) {
					return null;
				}
				
				public String getHTML(){
					StringBuffer sb = new StringBuffer();
					sb.append("<select name='payStatus' " +
							"value='"+getExpression()+"'>")
							.append("<option value='1'>全部</option>")
							.append("<option value='2' selected >未付款</option>")
							.append("<option value='3'>全部付款</option>")
							.append("</select>");	
					
					return sb.toString();	
				}};
				condition.setOid("payStatus");
				condition.setProcessComponet((short)2);
				condition.setLabel("付款状态");
				condition.setDisplay(true);
				condition.setOperatorType((short)1);
				condition.setExpression(-1);
				condition.setAddInfo("dataType", (short)0);
				condition.setMProperty(new MProperty());
				// contains prevents a duplicate when initial runs again. Each condition is
				// inserted at index 2 (or the end of a shorter list), so the final order there is
				// contract number, room, payment status.
				if(!cs.contains(condition)){
					cs.add(pos,condition);
				}
				
			      
				
				MQueryCondition condition2 = new CustomCondition(){  
					// Room number filter: receivables whose entityOId is a rent contract with that
					// roomNo; a blank value adds no filter. Quotes in the typed value are doubled.
					public  String  getWhere(String value){
					StringBuilder where = new StringBuilder();
					if(value == null || "".equals(value)) where.append(" 1=1 "); 
				    else where.append(" ReceivableMoneyVO.entityOId in ( select hdv.oid from RentSignningVO hdv "
						 + " where  hdv.roomNo = ").append("'")
						 .append(value.replace("'", "''")).append("') ");
					return where.toString();
				}
					
				public String getFrom(String value) {
					return null;
				}
				
				public String getHTML(){
					StringBuffer sb = new StringBuffer();
					sb.append("<input class='text' type='text' value='' name='roomCode'>");
					return sb.toString();	
				}};
				condition2.setOid("roomCode");
				condition2.setProcessComponet((short)2);
				condition2.setLabel("房号");
				condition2.setDisplay(true);
				condition2.setOperatorType((short)1);
				condition2.setExpression(null);
				condition2.setMProperty(new MProperty());
				if(!cs.contains(condition2)){
					cs.add(pos,condition2);
				}
				
				MQueryCondition condition3 = new CustomCondition(){  
					// Contract number filter, built the same way on the rent contract's voucherID.
					public  String  getWhere(String value){
					StringBuilder where = new StringBuilder();
					if(value == null || "".equals(value)) where.append(" 1=1 "); 
				    else where.append(" ReceivableMoneyVO.entityOId in ( select hdv.oid from RentSignningVO hdv "
						 + " where  hdv.voucherID = ").append("'")
						 .append(value.replace("'", "''")).append("') ");
					return where.toString();
				}
					
				public String getFrom(String value) {
					return null;
				}
				
				public String getHTML(){
					StringBuffer sb = new StringBuffer();
					sb.append("<input class='text' type='text' value='' name='contractCode'>");
					return sb.toString();	
				}};
				condition3.setOid("contractCode");
				condition3.setProcessComponet((short)2);
				condition3.setLabel("合同编号");
				condition3.setDisplay(true);
				condition3.setOperatorType((short)1);
				condition3.setExpression(null);
				condition3.setMProperty(new MProperty());
				if(!cs.contains(condition3)){
					cs.add(pos,condition3);
				}
	
	
	
				MClass mClass = getMClass();
				List l = new ArrayList();
				for(Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
					MProperty p = (MProperty)it.next();
					"intentionalFormatLine".equals(p.getCode());
				}
				if(l.size() > 0) {
					CollectionUtils.sort(l,"oid");
					for(Iterator it1 = l.iterator(); it1.hasNext();) {
						MQueryResult r = (MQueryResult)it1.next();
						if(scheme.getMQueryResultList().contains(r)) it1.remove();
					}
					scheme.getMQueryResultList().addAll(11, l);
				}
	
				// The customized scheme is made current both on the activity and in the query
				// main.
				getQueryMain().getCurrentScheme();
				getMActivity().setMQueryScheme(scheme);
				getQueryMain().setCurrentScheme(scheme);
	
				// The stored "querySchemaList" must exist. The entry equal to this scheme is
				// replaced in place; when none is equal, i reaches the list size and the scheme is
				// appended.
				List list = (List)this.getBfpActivityContext().get("querySchemaList");
	
				int i = 0;
				for(Iterator it = list.iterator(); it.hasNext();){
					MQueryScheme qs = (MQueryScheme)it.next();
					if(qs.equals(scheme)){
						it.remove();
						break;
					}
					i++;
				}
				list.add(i, scheme);
		}
		catch(BfpException e)
		{
			// A BfpException during the customization is printed and the parent initial still
			// runs, so the list opens with whatever was already applied.
			e.printStackTrace();
		}
		super.initial();
	}
	
	public void existApplyInfo() throws BfpException
	{
		// Reports whether the receivable in "recOid" has reduce-apply lines with a non-zero
		// reduced amount on its bill, counting through the bfpDao bean directly. "returnValue" is
		// "true" when the count is positive and "false" otherwise, including when no rows come
		// back; a missing recOid puts the text null inside the quotes.
		this.setUiEvent(true);
		String recOid = this.getParameter("recOid");
		ReceivableMoneyVO vo = (ReceivableMoneyVO)this.getValueObject();
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		String sql = "select count(*) from TREDUCEAPPLYLINE line,"
					+"TSERVICECOMEGOBOOK book,"
					+ "TRECEIVABLEMONEY"+
					" rec  where line.fbill=book.foid and rec.fbill=book.foid" +
					" and rec.foid='"+(recOid==null?null:recOid.replace("'", "''"))+"' and line.freducedMoney<>0" ;
		List rs = dao.findBySQL(sql);
		int count=0;
		if(rs!=null && rs.size()>0)
		{
			List tempList1 =(List)rs.get(0);
			if(tempList1!=null && !tempList1.isEmpty())
			{
				count=((Number)tempList1.get(0)).intValue();
			}
		}
		if(count>0)
			this.addInitData("returnValue", "true");
		else
			this.addInitData("returnValue", "false");
		
	}
	
	/**
	 * The query main is built on first use and kept in this field, so each later getQueryMain call
	 * on this controller returns the same object.
	 */
	BfpQueryMain bqm=null;
	@Override
	public IBfpQueryMain getQueryMain()
	{
		if(bqm==null){
			bqm= new BfpQueryMain(){
				
				// Renders the HTML input for one query condition. A value saved in the activity's
				// "queryData" for the same condition oid becomes the default, then the first
				// matching rule decides the markup: an "html" add-info, a custom condition's own
				// HTML, a prompt field (processComponent 1), a select (processComponent 2), or an
				// input chosen by primitive type code.
				@Override
				protected String getConditionValue(MQueryCondition mQueryCondition)
				throws BfpException {
			StringBuffer sb = new StringBuffer();
			Object defaultValue = null;
			MQueryData queryData = (MQueryData)this.getBfpActivityContext().get("queryData");
			//取查询数据中保存的值作为默认值
			if (queryData != null && queryData.getMQueryDataParams() != null
					&& queryData.getMQueryDataParams().size() > 0)
			{
			    for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext();)
			    {
			       MQueryDataParam param = (MQueryDataParam) it.next();
			       // Oids are compared trimmed; a saved parameter whose condition has no oid is
			       // ignored.
			       if (param.getMQueryCondition().getOid() == null) continue;
				   if (mQueryCondition.getOid().trim().equals(param.getMQueryCondition().getOid().trim())){
					   defaultValue = param.getValue();
					   break;
				   }
			    }
	   	    }
			//更改结束日期的默认日期
			if(mQueryCondition.getOid().equals("751305311714209609"))
			{
				java.sql.Date endDate = new java.sql.Date(System.currentTimeMillis());
				Calendar c1 = Calendar.getInstance();
				c1.add(Calendar.MONTH, 0);
				c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
				endDate.setTime(c1.getTimeInMillis());
				defaultValue = endDate;
			}
	
	
	
			//** 状态不可修改
			boolean readonly = conditionIsReadOnly(mQueryCondition);
			try{
			if(mQueryCondition.getAddInfo("html") != null) {
				sb.append(mQueryCondition.getAddInfo("html"));
				return sb.toString();
			}
	
			if(mQueryCondition instanceof ICustomCondition){
				return ((ICustomCondition)mQueryCondition).getHTML();
			}
	
			if(mQueryCondition.getProcessComponent()==1){
				MProperty property = mQueryCondition.getMProperty();
				String hiddenCode = null;
				// The prompt needs a hidden code property: "code" for basic data classes and
				// metadata classes (a code of "M" plus an uppercase letter, such as "MClass"),
				// "voucherID" for vouchers, else taken from the non-null properties, where "code"
				// wins over "voucherID"; without either, the displayed property is used. Other
				// class codes get "VO" appended to form the class name.
				String propertyCode =property.getMRelation().getMProperty().getCode();
				MClass tempmclass= property.getMRelation().getMClass();
				String mclasscode = tempmclass.getCode();
				boolean isMetaData = false;
				if(mclasscode.startsWith("M") && mclasscode.charAt(1)>='A' && mclasscode.charAt(1)<='Z')
					isMetaData = true;
				else mclasscode = mclasscode + "VO" ;
				String className = tempmclass.getPackageName()+".vo."+mclasscode;
				if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IBasicDataVO")||isMetaData){
					hiddenCode = "code";
				}else if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IVoucherVO")){
					hiddenCode = "voucherID";
				}else {
					List l = tempmclass.getMPropertyList();
					if(l == null){
						List list1 = new ArrayList();
						list1.add(new ServiceParam(getLoginNo(), String.class));
						list1.add(new ServiceParam(property.getMRelation().getMClass().getOid(), String.class));
						// When the class has no property list loaded, it is fetched by oid through
						// the service invoker.
						MClass mclass = (MClass)this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), "findMClassByPrimaryKey", list1);
						 if(mclass != null) {
							 l = mclass.getMPropertyList();
						 }
					 }
					if(l == null || l.size() == 0) hiddenCode = null;
					else{
	                    	 for (Iterator it = l.iterator(); it.hasNext();){
								MProperty mp = (MProperty) it.next();
								if (mp.isNullity()){
									String p = mp.getCode();
									if ("code".equals(p)){ hiddenCode = "code"; break; }
									if ("voucherID".equals(p)) hiddenCode = "voucherID";
								}
							}
					}				
				}
				
	
				if(hiddenCode == null)
					hiddenCode = propertyCode;
				// rs holds oid, hidden code and display text of the default, filled only when the
				// default's oid matches a row in "promptData"; OGNL failures leave "" in place.
				String[] rs = new String[]{"","",""};
				// 条件无值的时候不取得值
				if(defaultValue != null){
					List promptData = (List)this.getBfpActivityContext().get("promptData");
					if(promptData != null) {
						for(Iterator it = promptData.iterator(); it.hasNext();){
							IBfpValueObject data = (IBfpValueObject)it.next();
							String oid = null;
							if(defaultValue instanceof IBfpValueObject)
								oid = ((IBfpValueObject)defaultValue).getOid();
							else oid = defaultValue.toString();
							if(oid.equals(data.getOid())){
								rs[0] = data.getOid();
								try {
									rs[1] = (String) Ognl.getValue(hiddenCode, data);
									rs[2] = (String) Ognl.getValue(propertyCode, data);
								} catch (Exception e) {};
							}
						}
					}
				}
				// Each input name is the property path followed by the condition oid twice; the
				// hidden field carries the oid, and the visible field has "display" in front of
				// the same name.
				String name =mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim();
	
				sb.append("<table class='prompt-tb'><tr><td>")
						.append("<input class='text' type='text' name='display")	
						.append(name)	
						.append("' value='");
						
			     if (!StringUtils.isEmpty(rs[2]))
					sb.append(rs[2]);	
					sb
					.append("'")
					.append(" hiddenValue='");
	
				if (!StringUtils.isEmpty(rs[1]))
					sb.append(rs[1]);	
					// onfocus and onblur swap value and hiddenValue, so the field shows the code
					// while being edited and the display text otherwise.
					sb
					.append("'")
					.append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
					.append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
	
				// Non-tree classes also get an onchange that opens the findByProperty prompt for
				// the typed text; the text is encoded twice with encodeURIComponent and %26 stands
				// for "&" inside the nested url, while the activity code is URL-encoded as UTF-8
				// on the server.
				if (!mQueryCondition.getSchemeOfProcessComponet().getMClass().isTree() 
				) {
					String activityCode = this.getParameter("activitycode");
					activityCode = activityCode==null?null:URLEncoder.encode(activityCode, "UTF-8");
					StringBuffer jsChange = new StringBuffer();
					jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){")
						.append("var srcElement=event.srcElement;var value=srcElement.value;")
						.append("var changePromptFunc=function(){")
						.append("if(!value){srcElement.value='';srcElement.hiddenValue='';if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value='';}return;}")
						.append("window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
						.append(activityCode)
						.append("%26MClassCode=")
						.append(mQueryCondition.getSchemeOfProcessComponet().getMClass().getCode())
						.append("%26property=").append(propertyCode + "," + hiddenCode)
						.append("%26viewScheme=true");
					jsChange.append("%26value='+encodeURIComponent(encodeURIComponent(value))")
						.append(",null,'width:640px;height:380px;',function(rs){")
						.append("srcElement.value=rs==null?'':rs[1]==null?rs[2]:rs[1];srcElement.hiddenValue=rs==null?'':rs[2]==null?rs[1]:rs[2];if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value=rs==null?'':rs[0]==null?'':rs[0];}")
						.append("});")
						.append("};")
						.append("changePromptFunc();")
						.append("}\"");
					
					sb.append(jsChange);
				}
				// Key code 119 is F8, which fires the click of the lookup link in the next cell.
				sb.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
				
				if(readonly) sb.append(" disabled ");
				
				sb.append("/>");
				sb.append("<input type='hidden' name='").append(name).append("' value='");
	
				if (!StringUtils.isEmpty(rs[0]))
					sb.append(rs[0]);
	
					sb.append("'/>")
					.append("<a type='button' class='qy' name='img_").append(propertyCode).append("' href='#'").append(readonly?" disabled ":"");
				// Tree classes open "treePrompt", others "prompt"; the callback writes display
				// text, oid and hidden code back into the three fields.
				if (mQueryCondition.getSchemeOfProcessComponet().getMClass().isTree())
					sb.append("onclick='").append("var promptFunc=function(){").append("invoker(\"treePrompt\",\"initial\",null,null,\"%26property="+hiddenCode+",");
				else
					sb.append("onclick='").append("var promptFunc=function(){").append("invoker(\"prompt\",\"initial\",null,null,\"%26property="+hiddenCode+",");
	
					sb.append(propertyCode)
					.append("%26MClassCode=")
					.append(mQueryCondition.getSchemeOfProcessComponet().getMClass().getCode())
					.append("%26viewScheme=true")
					.append("\",null,null,function(rs){")
					.append("if(rs!=null){document.all(\"display").append(name).append("\").value=rs[2]==null?\"\":rs[2];")
	 				.append("document.all(\"").append(name).append("\").value=rs[0]==null?\"\":rs[0];")
	 				.append("document.all(\"display").append(name).append("\").hiddenValue=rs[1]==null?\"\":rs[1];}")
					.append("});")
					.append("};promptFunc();'></a>")
					.append("</td></tr></table>");
				return sb.toString()==null?"":sb.toString();
	
			}else if(mQueryCondition.getProcessComponent() == 2){
					// A read-only select with a default is disabled, so the default travels in a
					// hidden input under the plain name while the select is named "Select_"+name;
					// disabled form controls are not submitted. Editable company selects get an
					// onchange calling commonQueryChangeCompany on the getConditionValue operation
					// and changeCompany otherwise.
					if(defaultValue != null && readonly){
						if(defaultValue instanceof IBfpValueObject)
							sb.append("<input type='hidden' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' value='").append(((IBfpValueObject)defaultValue).getOid()).append("'>");
						else sb.append("<input type='hidden' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' value='").append(defaultValue.toString()).append("'>");
						sb.append("<select class='sel' name='Select_").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' disabled>");
					}else if(defaultValue == null && readonly){
						sb.append("<select class='sel' name='Select_").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' disabled>");
					}else{
						String s = "";
						if ("getConditionValue".equals(getParameter("operation"))) {
							if("company".equals(mQueryCondition.getPropertyPath())||"company.id".equals(mQueryCondition.getPropertyPath())|| "company.oid".equals(mQueryCondition.getPropertyPath()) )
								s = " onchange='if(window[\"commonQueryChangeCompany\"]){commonQueryChangeCompany()}' ";
						}
						else if("company".equals(mQueryCondition.getPropertyPath())||"company.id".equals(mQueryCondition.getPropertyPath())|| "company.oid".equals(mQueryCondition.getPropertyPath()))
							s = " onchange='changeCompany()' ";	
						sb.append("<select class='sel' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ").append(s).append(">");
					}
	
					// Conditions that allow a blank get a first "--" option with value -1.
					if (mQueryCondition.isHasNotBlank()) {
						sb.append("<option  value='-1'>--</option>");
					}
	
					// For association kind 1 the options come from the "findInitialData" entry for
					// this property, labelled with the related property read by BeanUtils; a
					// default matching by VO oid or by text is selected first, then the
					// condition's expression.
					if(mQueryCondition.getMProperty().getMRelation()!=null && mQueryCondition.getMProperty().getMRelation().getMAssociationKindCon()==1){
						if(mQueryCondition.getSchemeOfProcessComponet()!=null){
							List data = null;
							Map initialData = (Map)this.getBfpActivityContext().get("findInitialData");
							if(initialData != null)
								for (Object obj : initialData.keySet())
									if(obj.equals(mQueryCondition.getMProperty())) data = (List)initialData.get(obj);
							Iterator iter = (data != null && data.size() > 0)? data.listIterator():null;
							while(iter!=null && iter.hasNext()){
								Object o = iter.next();
								if(o instanceof IBfpValueObject){
									IBfpValueObject valueObject = (IBfpValueObject)o;
									if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())){
										sb.append("<option ")
											.append("selected ")
											.append("value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									}else if(defaultValue != null && defaultValue.toString().trim().equals(valueObject.getOid())) {
										sb.append("<option ")
											.append("selected ")
											.append("value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									}else if (mQueryCondition.getExpression() != null && mQueryCondition.getExpression().toString().trim().equals(valueObject.getOid().trim())) {
										sb.append("<option ")
											.append("selected ")
											.append("value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									}else {
										sb.append("<option ")
											.append("value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									};
								}else if(o instanceof MNameElement){
									MNameElement element = (MNameElement)o;
									if (defaultValue != null && defaultValue.toString().trim().equals(element.getOid())) {
										sb.append("<option ")
											.append("selected ")
											.append("value='").append(element.getOid())
											.append("'>").append(BeanUtils.getProperty(element, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									}else if(mQueryCondition.getExpression() != null && mQueryCondition.getExpression().toString().trim().equals(element.getOid().trim())) {
										sb.append("<option ")
											.append("selected ")
											.append("value='").append(element.getOid())
											.append("'>").append(BeanUtils.getProperty(element, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
											.append("</option>");
									}else { 
											sb.append("<option ")
												.append("value='").append(element.getOid())
												.append("'>").append(BeanUtils.getProperty(element, mQueryCondition.getMProperty().getMRelation().getMProperty().getCode()))
												.append("</option>");
										}
									}
							}
	
						}
					}else{
						// Otherwise the options are the literals of the property's enumeration
						// type, valued by id and selected by default or expression.
						Iterator iter = (mQueryCondition.getMProperty().getMDataType() !=null && mQueryCondition.getMProperty().getMDataType().getMEnumerationType() != null && 
											mQueryCondition.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null)? 
												mQueryCondition.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().iterator():null;
	
						while(iter!=null && iter.hasNext()){
							MEnumerationLiteral literal = (MEnumerationLiteral)iter.next();
							if (defaultValue != null && defaultValue.toString().trim().equals(String.valueOf(literal.getId()))) {
								sb.append("<option ")
									.append("selected ")
									.append("value='").append(literal.getId())
									.append("'>").append(literal.getName().trim())
									.append("</option>");
							}else if(mQueryCondition.getExpression() != null && mQueryCondition.getExpression().toString().trim().equals(String.valueOf(literal.getId()))) {
								sb.append("<option ")
									.append("selected ")
									.append("value='").append(literal.getId())
									.append("'>").append(literal.getName().trim())
									.append("</option>");
							}else {
								sb.append("<option ")
									.append("value='").append(literal.getId())
									.append("'>").append(literal.getName().trim())
									.append("</option>");
							}
						}
					}
			sb.append("</select>");
			return sb.toString()==null?"":sb.toString();
				}
					// Remaining conditions render by primitive type code: 1 and 7 add the integer
					// or float key checks, 2 is plain text, 3 a yes and no radio pair, 4 and 5
					// DateTimePicker fields formatted yyyy-MM-dd and yyyy-MM-dd hh:mm:ss, 6 a
					// textarea. Other codes render nothing and return "". A non-empty default wins
					// over the expression.
					switch (mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()){
						case 1:{
							sb.append("<input class='text'  type='text'");
							sb.append("onfocus=\"setImeMode('Integer');\"onkeypress=\"return checkString('Integer')\"");
							if(readonly) sb.append(" disabled ");
							if (defaultValue != null && !"".equals(defaultValue))
								sb.append(" value='").append(defaultValue.toString()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							else sb.append(" value='").append(mQueryCondition.getExpression() == null ? "" : mQueryCondition.getExpression()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							break;
						}
						case 2:{
							sb.append("<input class='text'  type='text'");
							if(readonly) sb.append(" disabled ");
							if (defaultValue != null && !"".equals(defaultValue))
								sb.append(" value='").append(defaultValue.toString()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							else sb.append(" value='").append(mQueryCondition.getExpression() == null ? "" : mQueryCondition.getExpression()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							break;
						}
						case 7:{
							sb.append("<input class='text'  type='text'");
							sb.append("onfocus=\"setImeMode('Float');\"onkeypress=\"return checkString('Float')\"");
							if(readonly) sb.append(" disabled ");
							if (defaultValue != null && !"".equals(defaultValue))
								sb.append(" value='").append(defaultValue.toString()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							else sb.append(" value='").append(mQueryCondition.getExpression() == null ? "" : mQueryCondition.getExpression()).append("' name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("'>");
							break;
						}
						case 3:{
							if (defaultValue != null && !"".equals(defaultValue)) {
								if(readonly){
								  // A read-only radio pair is renamed "Radio_"+name and disabled,
								  // with a disabled hidden input holding the default.
								  sb.append("<input type='radio' value=1 name='Radio_").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"")
									.append(" disabled>").append(this.getResource("resource/resource", "query.yes"))
									.append("<input type='radio' value=0 name='Radio_").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("0".equals(defaultValue.toString().trim())?"checked":"")
									.append(" disabled>").append(this.getResource("resource/resource", "query.no"));
								  sb.append("<input type='hidden' disabled name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' value='").append(defaultValue.toString()).append("'>");
								}else{
								  sb.append("<input type='radio' value=1 name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"")
									.append(">").append(this.getResource("resource/resource", "query.yes"))
									.append("<input type='radio' value=0 name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("0".equals(defaultValue.toString().trim())?"checked":"")
									.append(">").append(this.getResource("resource/resource", "query.no"));
								  }
							  }else sb.append("<input type='radio' value=1 name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("1".equals(mQueryCondition.getExpression())?"checked":"")
									.append(">").append(this.getResource("resource/resource", "query.yes"))
									.append("<input type='radio' value=0 name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append(mQueryCondition.getOid().trim()).append("' ")
									.append("0".equals(mQueryCondition.getExpression())?"checked":"")
									.append(">").append(this.getResource("resource/resource", "query.no"));
							break;
						}
						case 4: {
							String name = mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim();
							sb.append("<input type='text' name='").append(name).append("' id='").append(name).append("' class='text' ");
							if(defaultValue != null) 
								sb.append(" value='").append(DateTime.format((Date)defaultValue,"yyyy-MM-dd")).append("'");
							if(readonly) sb.append(" disabled ");
							sb.append(" />");
							sb.append("<script language='JavaScript'>DateTimePicker.create('").append(name).append("',{dateFormat:'yy-mm-dd',commonFormat:'yyyy-MM-dd'},'").append(mQueryCondition.getPropertyPath()).append("');</script>");
							break;
						}
						case 5: {
							String name = mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim();
							sb.append("<input type='text' name='").append(name).append("' id='").append(name).append("' class='text' ");
							if(defaultValue != null) 
								sb.append(" value='").append(DateTime.format((Date)defaultValue,"yyyy-MM-dd hh:mm:ss")).append("'");
							if(readonly) sb.append(" disabled ");
							sb.append(" />");
							sb.append("<script language='JavaScript'>DateTimePicker.create('").append(name).append("',{dateFormat:'yy-mm-dd',timeFormat:'hh:mm:ss',commonFormat:'yyyy-MM-dd hh:mm:ss'},'").append(mQueryCondition.getPropertyPath()).append("');</script>");
							break;
						}
						case 6:{
							sb.append("<textarea class='textarea' class='textarea'");
							if(readonly) sb.append(" disabled ");
							if (defaultValue != null && !"".equals(defaultValue))
								sb.append(" name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append("' ").append(readonly?"readonly":"").append(">").append(defaultValue.toString()).append("</textarea>");
							else sb.append(" name='").append(mQueryCondition.getPropertyPath()).append(mQueryCondition.getOid().trim()).append("'>").append(mQueryCondition.getExpression() == null ? "" : mQueryCondition.getExpression()).append("</textarea>");
							break;
						}
					}
				} catch (NoSuchMethodException e) {
					addActionError(e.getMessage());
					e.printStackTrace();
					throw new BfpException(e.getMessage());
				} catch (IllegalAccessException e) {
					addActionError(e.getMessage());
					e.printStackTrace();
					throw new BfpException(e.getMessage());
				} catch (InvocationTargetException e) {
					addActionError(e.getMessage());
					e.printStackTrace();
					throw new BfpException(e.getMessage());
				} catch(Exception e){
					addActionError(e.getMessage());
					throw new BfpException(e.getMessage());
				}
				return sb.toString()==null?"":sb.toString();
			}
			};
		}
		return bqm;
	}
	
	@Override
	protected Object getPrintData() throws BfpException {
		this.getParameter("exportDailyReport");
		return super.getPrintData();
	}


	/**
	 * exportToExcel reads both maps by class code; here they come unchanged from the parent.
	 */
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}


	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}


	@Override
	public void exportTemplateFile() throws BfpException {
		// The row grid gets the fixed template file name "ReceivableMoneyImportTemplate.xlsx";
		// other grids use the parent's template.
		if("row".equals(this.getParameter("grid")))
			this.addInitData("exportFilePath", "ReceivableMoneyImportTemplate.xlsx");
		else super.exportTemplateFile();
	}


	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}


	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}


	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}


	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
	
	
}
