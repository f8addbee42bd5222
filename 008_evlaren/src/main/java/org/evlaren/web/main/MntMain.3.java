package org.evlaren.web.main;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Maintenance (list/edit/export) controller built on BfpMain; the Excel include/except hooks
 * return null here, so by default every column is exported.
 */
public class MntMain extends BfpMain implements IMntMain {
    private Logger logger = Logger.getLogger(MntMain.class);
    /**
     * Turns every detail line of hdVO, recursively, into a new record owned by hdVO: fresh oid,
     * parent set to hdVO, and oprStatus 1. A null detail map or a null line collection is skipped.
     */
    public void cloneAllDetail(IHdVO hdVO) throws CloneNotSupportedException {
        Map lines = hdVO.getAllDetail();
        if (lines == null) {
            return;
        }
        Map.Entry<String, Collection<IDetailValueObject>> entry;
        for (Iterator it = lines.entrySet().iterator(); it.hasNext();) {
            entry = (Map.Entry<String, Collection<IDetailValueObject>>) it.next();
            Collection<IDetailValueObject> line = entry.getValue();
            if (line != null) {
                // LinkedHashSet keeps the original line order while replacing the collection
                // stored under the same key.
                Set hs = new LinkedHashSet();
                int index = 0;
                for (Iterator iter = line.iterator(); iter.hasNext();) {
                    IDetailValueObject valueObject = (IDetailValueObject) iter
                            .next();
                    // The oid is the current millisecond time followed by the running index, e.g.
                    // 1700000000000 and index 3 give "17000000000003". The index restarts at 0 for
                    // each line collection, so collections handled within the same millisecond can
                    // produce equal oids.
                    valueObject.setOid(System.currentTimeMillis() + ""
                            + (index++));
                    BeanUtils.setValue(valueObject, "parent", hdVO);
                    valueObject.setOprStatus((short) 1);
                    // A detail that is itself a header gets its own details cloned too, so the
                    // whole tree is re-parented.
                    if (valueObject instanceof IHdVO) {
                        cloneAllDetail((IHdVO) valueObject);
                    }
                    hs.add(valueObject);
                }
                hdVO.setLine(entry.getKey(), hs);
            }
        }
    }
	@Override
	public void initData(MAction action) throws BfpException {
		// The header UI is prepared only for list-type actions; edit-type actions prepare the edit
		// UI instead. super.initData always runs last, whichever branch matched.
		if (action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			initHeaderUI();
		}
		if (action.getCode().equals("create") || action.getCode().equals("modify") || 
			action.getCode().equals("copy") || action.getCode().equals("revise") || 
			action.getCode().equals("changeCompany") || action.getCode().equals("multiLanguage")) {  
			initEditUI();                                               //设置编辑状态                                            
		}
		if (action.getCode().equals("activize")) {
			// activize hands the same action to the relation main before the common
			// initialisation.
			getRelationMain().initData(action);
		}                                          
		super.initData(action);
	}
	@Override
	public void fresh() throws BfpException {
		long startTime = System.currentTimeMillis();
		
		// Column titles follow the scheme currently selected in the query main, so
		// setCurrentScheme in find must run first.
		addInitData("tableTitle", getTableTitle(getQueryMain().getCurrentScheme()));       
		List list = (List) getBfpActivityContext().get("queryList");
		addInitData("valueObjectList",
				list == null ? new ArrayList() : list);
		List querySchemalist=getQueryMain().getQuerySchemeList();
		List schemalist=new ArrayList();
		MActivity activity=getMActivity();
		// Unless the activity is limited to its own scheme, every scheme except PROMPT ones is
		// offered. When it is limited, only the activity's scheme is listed.
		if(!activity.isUseOnlyQS()){
			for(int i=0;i<querySchemalist.size();i++){
				MQueryScheme mQueryScheme=(MQueryScheme) querySchemalist.get(i);
				if(mQueryScheme.getUseType()!=MQuerySchemeTypeCon.PROMPT){
					Node node=new Node(mQueryScheme.getOid(),mQueryScheme.getName());
					schemalist.add(node);
				}
			}
		}else{
			Node node=new Node(activity.getMQueryScheme().getOid(),activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);
		MQueryScheme mScheme=activity.getMQueryScheme();  
		addInitData("querySchemeCondition",
				getQueryMain().getConditionList(mScheme));       
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}
	}
	@Override
	public void modify() throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = getCurrentValueObject(); 			
		// While a workflow is in progress, the object being edited is swapped for the one held by
		// the workflow, and all later steps act on that object.
		if(getMActivity().isInProcess()){
			bfpValueObject=getRelationMain().getCurrVOWithWF(bfpValueObject);
		}
		beforeModify(bfpValueObject); 
		// Status 2 marks the object as modified; cloneAllDetail uses 1 for new records, and
		// exports skip 3.
		bfpValueObject.setOprStatus((short) 2);
		enrollCompany(bfpValueObject.getCompany());
		// The company field is enrolled with both flags set to true for this edit.
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);    
		afterModify(bfpValueObject);
		String oid=getParameter("oid");
		// When the edit is opened from a task mail, the mail is looked up by oid in the user's
		// console context.
		if(oid!=null && getParameter("mail")!=null && getParameter("mail").equals("true")){
			WfBizMailVO mailVO=(WfBizMailVO)getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("UserTaskList",oid);
			if(mailVO!=null){
				WfProcessor destNode=(WfProcessor)(Object)mailVO.getDestNode();
				// The source node is stored as directNode only if the mail targets this activity
				// and the source node's activity has function type 3.
				if(destNode.getActivity().getOid().equals(getMActivity().getOid()) && 
						((WfProcessor)(Object)mailVO.getSrcNode()).getActivity().getMFunctionTypeCon()==3){
					bfpValueObject.getAddInfo().put("directNode", mailVO.getSrcNode());
				}
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject="+bfpValueObject.toString()+") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}		
	}
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		long startTime = System.currentTimeMillis();
		
		getQueryMain().setCurrentScheme(queryScheme);
		// Only the initial action queries without paging; every other action passes true, marking
		// the query as coming from the page.
		boolean isFromPage = !("initial".equals(getAction().getCode()));
		List obj = getQueryMain().getQueryDataList(isFromPage, true);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(MQueryScheme="
					+ (queryScheme == null ? "" : queryScheme.toString()) + ") started at " + startTime + " ended at "
					+ endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}
		// An empty result is returned as null, so callers must check for null rather than for size
		// 0.
		return obj == null || obj.size() == 0 ? null : obj;
	}
	@Override
	public void exportTemplateFile() throws BfpException {
		// grid=true sends the request to exportGrid. Otherwise a template file is written below
		// the transferFileHome folder in the web root.
		if ("true".equals(getParameter("grid"))) {
			exportGrid();
		} else {
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			String filePath = null;
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap
					.get(getMClass().getCode()));
			Map includeMap = getExcelIncludeMap();
			// The HD template receives the whole include map; the plain template receives only
			// this class's entry.
			if ("true".equals(getParameter("HDType"))) {
				filePath = TransferDataUtils._singleton().exportTemplateFileHD(
						getMClass(), realPath + templateFilePath, includeMap,
						except);
			} else {
				String[] include = includeMap == null ? null : ((String[]) includeMap
						.get(getMClass().getCode()));
				filePath = TransferDataUtils._singleton().exportTemplateFile(
						getMClass(), realPath + templateFilePath, include,
						except);
			}
			addInitData("exportFilePath", filePath);
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	public void exportToExcelFile() throws BfpException {
		List tableTitle = getTableTitle(getQueryMain().getCurrentScheme());
		List tableTitles = new ArrayList(); 
		// The oid column is left out of the export titles, and titles without a property code are
		// dropped.
		if(tableTitle != null && tableTitle.size() > 0){
			for(int i = 0 ;i < tableTitle.size();i++){
				TableTitle title = (TableTitle)tableTitle.get(i);
				if(title != null && title.getMProperty() != null && title.getMProperty().getCode() != null)
					if(!"oid".equals(title.getMProperty().getCode().trim()))
						tableTitles.add(title);
			}
		}
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		// exportCurrentPage is a comma list of activity codes. For those activities only the rows
		// already on screen are exported; for all others the last query is run again.
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(","))
					.contains(getMActivity().getCode());
		}
		List queryData = null;
		if (isCurrentPage) {
			queryData = (List) getBfpActivityContext().get("queryList");
		} else {
			MQueryData mQueryData = (MQueryData) getBfpActivityContext().get(
					"queryData");
			mQueryData.setFrom(0);
			// Up to 65500 rows are requested. The check below rejects a result of 65500 or more,
			// so any result that reaches the cap fails instead of being silently cut off.
			mQueryData.setCount(65500);
			ServiceParam param = new ServiceParam();
			param.setParamType(MQueryData.class);
			param.setParam(mQueryData);
			List list = new ArrayList();
			list.add(param);
			Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext()
					.getContext(
							getLoginNo() + getParameter("activitycode"))
					.get("PromptQuerySchemeCompanyCondition");
			// When the prompt-scheme company flag is set, findByCond receives an extra boolean
			// false argument.
			if (promptQuerySchemeCompanyCondition != null
					&& promptQuerySchemeCompanyCondition) {
				param = new ServiceParam();
				param.setParamType(boolean.class);
				param.setParam(Boolean.FALSE);
				list.add(param);
			}
			// The last custom from and where clauses, and the default class and project
			// permissions, are reapplied so the export returns the same rows the screen showed.
			String customFrom = (String) getBfpActivityContext().get("lastCustomFrom");
			String customWhere = (String) getBfpActivityContext().get("lastCustomWhere");
			String customPermissionWhere = (String) getBfpActivityContext().get("lastCustomPermissionWhere");
			mQueryData.getMQueryScheme().setValue("customFrom", customFrom);
			mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
			mQueryData.getMQueryScheme().setValue("customPermissionWhere", customPermissionWhere);
			getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
			getQueryMain().addDefaultProjectPermission(
					mQueryData.getMQueryScheme());
			queryData = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),
					"findByCond", list);
		}
		if (queryData != null && queryData.size() > 0) {
			if(queryData.size()>=65500){
				throw new BfpException("数据过多，只支持65500行以内的数据导出！");
			}
			// drop the first Integer entry from the result list
			for (Iterator it = queryData.iterator(); it.hasNext();) {
				if (it.next() instanceof Integer) {
					it.remove();
					break;
				}
			}
		}
		String exportAll = getParameter("exportAll");
		if ("true".equals(exportAll)) {
			exportToExcelAll(getMClass(), queryData);
		} else {
			exportToExcel(getMClass().getCode(), getMClass().getName(),
					getQueryMain().getCurrentScheme().getName(), tableTitles,
					queryData);
		}

	}
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		try{
			// The result of this call is not used.
			mClass.getName();
			List exportData = new ArrayList();
	    	String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
	        String realPath = ServletActionContext.getServletContext().getRealPath("/");
	        // The file name is fixed per class code, so every export of a class overwrites the
	        // same file.
	        File excelFile = new File(realPath + templateFilePath + File.separator + mClass.getCode() + "_data.xls");
	        if(!excelFile.exists()){
	        	excelFile.createNewFile();
	        }
			// An explicit orderby request parameter is used first. Without one, detail VOs are
			// sorted by index. The copy into a new list means the caller's collection is never
			// reordered.
			if(datas != null && datas.size() > 0){
				String orderby = this.getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)){
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
				     CollectionUtils.sort((List)datas, orderby, desc);
				}else{
					String className = mClass.getPackageName()+".vo."+ mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(className, IDetailValueObject.class.getName())){
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List)datas, orderby);
					}
				}
				for(Iterator it = datas.iterator();it.hasNext();){
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject)o;
					// Rows with status 3 are never exported.
					if(bfpValueObject.getOprStatus() == 3)
						continue;
					Map data = new HashMap();
					for(Iterator it1 = mClass.getMPropertyList().iterator();it1.hasNext();){		
						MProperty mProperty = (MProperty)it1.next();   
						Object value = null;
						String propertyPath = mProperty.getCode();
						try{
							value = BeanUtils.getValue(bfpValueObject,  propertyPath);
						}catch(Exception e){
							// A property that cannot be read is exported as an empty string rather
							// than stopping the export.
							value = "";
						}
						if(value == null || "".equals(value)){
							data.put(propertyPath, value);
						}else{
							// Values of primitive type 8 are exported as File objects built from
							// the value's text.
							if(mProperty != null && mProperty.getMDataType() != null && mProperty.getMDataType().getMPrimitiveTypeCon() == 8){
								data.put(propertyPath, new File(value +""));
							}else{ 
								data.put(propertyPath, value);
							}
						}
					}
					exportData.add(data);
				}
			}
			
			// An empty hook that subclasses can override to adjust the row maps before they are
			// written.
			exportDataToExcelAll(exportData);
			
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap.get(mClass.getCode()));
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap == null ? null : (String[]) includeMap.get(mClass.getCode());
			TransferDataUtils._singleton().exportToExcelAll(mClass, exportData, excelFile,include, except);
	       
	    	this.addInitData("exportFilePath", excelFile.getName());
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e.getCause());
		}
	}
	public void exportDataToExcelAll(List exportData) throws BfpException {}
	public void exportToExcel(String mClassCode, String mClassName, String sheetName, List<TableTitle> tableTitles, Collection datas) throws BfpException {
		try{
			// Nothing is written, and exportFilePath is not set, when the names are empty or there
			// are no titles.
			if (StringUtils.isEmpty(mClassCode) || StringUtils.isEmpty(mClassName) || StringUtils.isEmpty(sheetName))
				return;
			if(tableTitles == null || tableTitles.size() == 0)
				return;
			MClass mClass = getMClass(mClassCode);
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : ((String[]) ExceptMap.get(mClass.getCode()));
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap == null ? null : (String[]) includeMap.get(mClass.getCode());
			List<TableTitle> includelist = null;
			// The include list follows the order of the include array, not the order of the
			// titles. Codes with no matching title are skipped.
			if(include != null){
				includelist = new ArrayList<TableTitle>();
				for(int i=0; i<include.length; i++){
					for(Iterator it1 = tableTitles.iterator();it1.hasNext();){		
						TableTitle tt = (TableTitle)it1.next();
						String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
						if(p.equals(include[i])){
							includelist.add(tt);
							break;
						}
					}
				}
			}
			else{
				includelist = new ArrayList<TableTitle>(tableTitles);
			}
			if(except != null){
				for(Iterator it1 = includelist.iterator();it1.hasNext();){		
					TableTitle tt = (TableTitle)it1.next();
					String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
					for(int j=0; j<except.length; j++){
						if(p.equals(except[j])){
							it1.remove();
							break;
						}
					}
				}
			}
			// Included columns are moved to the front. exceptPos, the number of included columns,
			// tells the writer where the remaining columns begin. This reorders the caller's
			// tableTitles list.
			if(includelist.size()<tableTitles.size()){
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0,includelist);
			}
			int exceptPos=includelist.size();
			String[] titles = new String[tableTitles.size()];
			for(int i=0; i<tableTitles.size(); i++){
				TableTitle tt = tableTitles.get(i);
				titles[i] = tt.getDisplay();
			}
	    	String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
	        String realPath = ServletActionContext.getServletContext().getRealPath("/");
	        File excelFile = new File(realPath + templateFilePath + File.separator + mClassCode + "_data.xls");
	        if(!excelFile.exists()){
	        	excelFile.createNewFile();
	        }
	    	List exportData = new ArrayList();
	    	// Row 0 is the sheet caption, for example "Order_Default", and row 1 holds the column
	    	// titles; data rows follow.
	    	exportData.add(mClassName + "_" + sheetName);
	    	exportData.add(titles);
			if(datas != null && datas.size() > 0){
				String orderby = this.getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)){
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
				     CollectionUtils.sort((List)datas, orderby, desc);
				}else{
					String className = mClass.getPackageName()+".vo."+ mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(className, IDetailValueObject.class.getName())){
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List)datas, orderby);
					}
				}
				for(Iterator it = datas.iterator();it.hasNext();){
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject)o;
					if(bfpValueObject.getOprStatus() == 3)
						continue;
					List dataList = new ArrayList();
					for(int j = 0;j < tableTitles.size();j++){
						TableTitle item = tableTitles.get(j);					
						Object value = null;
						try{
							// The value path is chosen in this order: expression, then property
							// path, then property code.
							String propertyPath = StringUtils.isEmpty(item.getExpression()) ? (StringUtils.isEmpty(item.getPropertyPth()) ? item.getMProperty().getCode() : item.getPropertyPth()) : item.getExpression();
							value = BeanUtils.getValue(bfpValueObject,  propertyPath);
						}catch(Exception e){
							value = "";
						}
						if(value == null || "".equals(value)){
							dataList.add(value);
						}else{
							// Types 1, 4, 5 and 7 keep their raw value. Other types are formatted
							// to text the same way the tags format them.
							if(item.getMProperty() != null && item.getMProperty().getMDataType() != null && item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 8){
								dataList.add(new File(value +""));
							}else if(item.getMProperty() != null && item.getMProperty().getMDataType() != null && 
									(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 4 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 5 || 
											item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){ 
								dataList.add(value);
							}else{
								dataList.add(BfpTagUtils.parseToStr(value, item));
							}
						}
					}
					exportData.add(dataList);
				}
			}
			
			TransferDataUtils._singleton().exportToExcel(sheetName, exportData, excelFile,exceptPos);
	    	this.addInitData("exportFilePath", excelFile.getName());
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e.getCause());
		}
	}
	public Map<String,String[]> getExcelExceptMap() {
		return null;
	}
	public Map<String,String[]> getExcelIncludeMap() {
		return null;
	}
	
}
