package org.evlaren.web.main;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.vo.WfBizMailVO;

public class MntMain extends BfpMain implements IMntMain {
	/**
	 * 接收到导入的数据模型
	 * 
	 * @param dataMap
	 *            （已解析的Excel文件数据模型）
	 * @throws BfpException
	 */
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		// 用于重载操作
	}

	/**
	 * 导入excel数据
	 */
	@Override
	public void importDataFromExcel() {
		// A grid import is handed off entirely to importGrid, so the grid branch further down in
		// this method is never reached.
		if ("true".equals(getParameter("grid")))
		{
			importGrid();
			return;
		}
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext()
					.get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map<String, String[]> ExceptMap = getExcelExceptMap();
				String[] except = ExceptMap == null ? null : ExceptMap
						.get(getMClass().getCode());

				Map<String, String[]> includeMap = getExcelIncludeMap();
				Map dataMap = null;
				if ("true".equals(getParameter("grid")))
				{
					dataMap=getGridData(getMClass(), fileItemList);
				}
				else
				{
					dataMap = TransferDataUtils._singleton()
							.getImportData(getMClass(), fileItemList,
									path + "upload", includeMap, except);
				}
				
				handleGetImportDataMap(dataMap);
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);

				List question = (List) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append((String) question.get(0));
				}
				getBfpActivityContext().put("queryList",
						getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		// Errors are not thrown to the caller. The message, or the first entry returned by
		// importData, is passed to the page as "errLog".
		addInitData("errLog", sb == null ? "" : sb.toString());

	}
	public void exportGrid() throws BfpException {
		String property = getParameter("property");
		MClass mClass=null;
		if (StringUtils.isEmpty(property)) {
			mClass = getMClass();
		} else {
			mClass = getMClass(property);
		}
		if (mClass == null) return;

		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			List<String> tmp = Arrays.asList(settings.split(","));
			isCurrentPage = tmp.contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));

		property = property == null ? "" : property;

		JSONObject setting1 = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_export_grid");
		// The export grid model is built only once per activity context and then reused. Storing
		// setting1 back under the property key restores whatever that key held before
		// getJqGridModel ran.
		if (null == setting) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
			getBfpActivityContext().put("jqgridParams_export_grid", setting);
			getBfpActivityContext().put("jqgridParams_"+property, setting1);
		}
		// Missing keys fall back to fixed placeholder names, so the context lookups below always
		// use a non-null key.
		if (setting.get("pageKey") == null) {
			setting.put("pageKey", "noPageKey");
		}
		if (setting.get("dataKey") == null) {
			setting.put("dataKey", "noDataKey");
		}
		Map tb = null;
		// A template export carries no rows unless exportAll=true. tb then stays null and
		// getSheetData receives a null data list.
		if ("exportTemplateFile".equals(getAction().getCode()) 	&& !"true".equals(getParameter("exportAll"))) {
			// 导出模板时不导出数据
		} else {
			Page page = (Page) getBfpActivityContext().get(
					setting.getString("pageKey"));
			if (page == null) {
				page = new Page();
				getBfpActivityContext()
						.put(setting.getString("pageKey"), page);
			}
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			String dataKey = (String) setting.get("dataKey");
			// This captures the list currently shown, so the finally block can put it back after
			// the export list has been swapped in.
			List oldList=(List) getBfpActivityContext().get(dataKey);
			try {
				// 如果未设置仅导出当前页数据，或者设置为导出所有且不导出当前页，则需要导出所有的数据
				if (!isCurrentPage || all && !currentPage) {
					MQueryData mQueryData = (MQueryData)getBfpActivityContext()	.get("queryData");
                    mQueryData.setFrom(0);
                    // The query is capped at 65500 rows. A result that reaches the cap is rejected
                    // below instead of being silently truncated, so this limit and the check
                    // against 65500 must stay equal.
                    mQueryData.setCount(65500);
					ServiceParam param = new ServiceParam();
					param.setParamType(MQueryData.class);

					param.setParam(mQueryData);
					List list = new ArrayList();
					list.add(param);
					Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext()
							.getContext(getLoginNo() + getParameter("activitycode"))
							.get("PromptQuerySchemeCompanyCondition");
					// When the query scheme prompted for a company condition, a second boolean
					// false argument is passed to findByCond.
					if (promptQuerySchemeCompanyCondition != null && promptQuerySchemeCompanyCondition) {
						param = new ServiceParam();
						param.setParamType(boolean.class);
						param.setParam(false);
						list.add(param);
					}
					String customFrom = (String)getBfpActivityContext().get("lastCustomFrom");
                    String customWhere = (String)getBfpActivityContext().get("lastCustomWhere");
                    String customPermissionWhere = (String)getBfpActivityContext().get("lastCustomPermissionWhere");
                    mQueryData.getMQueryScheme().setValue("customFrom", customFrom);
                    mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
                    mQueryData.getMQueryScheme().setValue("customPermissionWhere", customPermissionWhere);
					//在设置自定义条件之后，追加默认的公司／项目权限过滤
					getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
					getQueryMain().addDefaultProjectPermission(mQueryData.getMQueryScheme());

					List queryData = (List) getServiceInvoker()
							.servcieInvoker(getMActivity().getCode(),
									"findByCond", list);
					if (queryData != null && queryData.size() > 0) {

						if (queryData.size() >= 65500) {
		                    throw new BfpException("数据过多，只支持65500行以内的数据导出！");
		                }
						// 去掉结果中的第一个Integer元素
						for (Iterator it = queryData.iterator(); it.hasNext();) {
							Object o = it.next();
							if (o instanceof Integer) {
								it.remove();
								break;
							}
						}
					}
					getBfpActivityContext().put(dataKey, queryData);
				}
				List dataList = (List) getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
				getBfpActivityContext().put(dataKey, oldList);
			}
		}

		Map sheetData = getSheetData(getMActivity().getName(), mClass.getCode(), 
				setting, tb==null ? null : (List) tb.get("rows"));
		String filePath = TransferDataUtils._singleton().exportGrid(mClass.getCode()+"_data",sheetData);
		addInitData("exportFilePath", filePath);
	}
	/**
	 * 导入grid
	 */
	public void importGrid() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext()
					.get("importDataFile");
			String importDataFileRealName= (String)getBfpActivityContext().get("importDataFileRealName");
			if (fileItemList != null && fileItemList.size() > 0) {
				getParameter("property");
				MClass mClass = getMClass();
				Map dataMap=getGridData(mClass, fileItemList);
				handleGetImportDataMap(dataMap);
				Map uniqueKeys=new HashMap();
				if(!StringUtils.isEmpty(getParameter("uniqueKey")))
				{
					String[] keys=getParameter("uniqueKey").split(",");
					for(int i=0;i<keys.length;i++)
					{
						// Each uniqueKey entry has the form "path.field". The text before the last
						// dot becomes the key, and underscores in the field part turn into dots.
						// For example "a.b.c_d" maps "a.b" to "c.d". Entries without a dot are
						// skipped.
						if(keys[i].contains("."))
						{
							int pos=keys[i].lastIndexOf(".");
							String k=keys[i].substring(0, pos);
							String v=keys[i].substring(pos+1);
							v=v.replaceAll("_", ".");
							uniqueKeys.put(k, v);
						}
					}
					// "_alertType_" is added only when at least one uniqueKey parameter is
					// present. Otherwise the service receives an empty uniqueKeys map.
					uniqueKeys.put("_alertType_", getParameter("alertType"));
				}
				dataMap.put("uniqueKeys", uniqueKeys);
				dataMap.put("importDataFile", fileItemList);
				dataMap.put("importDataFileRealName", importDataFileRealName);
				List paramList = new ArrayList();
				
				paramList.add(new ServiceParam(mClass,MClass.class));
				paramList.add(new ServiceParam(dataMap,Map.class));

				List question = (List) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append(question.get(0).toString());
				}
				getBfpActivityContext().put("queryList",
						getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		addInitData("errLog", sb == null ? "" : sb.toString());

	}
	/**
	 * 按导出设置组装工作表数据
	 * 
	 * @param sheetName
	 * @param mClassCode
	 * @param setting
	 * @param dataList
	 * @return
	 * @throws BfpException
	 */
	public Map getSheetData(String sheetName,String mClassCode,Map setting,List dataList) throws BfpException {
		setting.put("operation", getParameter("operation"));
		return TransferDataUtils._singleton()
				.getSheetData(sheetName,mClassCode, setting, dataList, null);
	}

	/**
	 * 解析上传文件中的表格数据
	 * 
	 * @param mClass
	 * @param fileItemList
	 * @return
	 * @throws BfpException
	 */
	public Map getGridData(MClass mClass,List fileItemList) throws BfpException {
		return TransferDataUtils._singleton()
				.getGridData(mClass, fileItemList);
	}
	/**
	 * 构造枚举字段数据
	 */
	protected void setConstantData(MClass clazz){
		for (int i = 0; clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size(); i++) {
			MProperty property = (MProperty) clazz.getMPropertyList().get(i);
			if(property.getMDataType()!=null
					&&property.getMDataType().getMEnumerationType()!=null
					&&property.getMDataType().getMEnumerationType().getMEnumerationLiteralList()!=null){
				
				List listItem = new ArrayList();
				for(int j =0;j<property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
					MEnumerationLiteral literal = (MEnumerationLiteral)property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
					
					Node node = new Node(String.valueOf(literal.getId()),literal.getName().trim());
					listItem.add(node);
				}
				addInitData(property.getCode(), listItem);
			}
		}
	}
	/**
	 * 构造枚举字段数据
	 */
	protected void setConstantData(MClass clazz,String ... propertycode){
		List propertys=null;
		// A null or empty propertycode list means every enumeration property of the class is
		// published.
		if(propertycode!=null&&propertycode.length!=0)
		 propertys = Arrays.asList(propertycode);
		for (int i = 0; clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size(); i++) {
			MProperty property = (MProperty) clazz.getMPropertyList().get(i);
			boolean contains=true;
			if(propertys!=null&&propertys.size()!=0)
				contains=propertys.contains(property.getCode());
			
			if(contains&&property.getMDataType()!=null
					&&property.getMDataType().getMEnumerationType()!=null
					&&property.getMDataType().getMEnumerationType().getMEnumerationLiteralList()!=null){
				
				List listItem = new ArrayList();
				for(int j =0;j<property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
					MEnumerationLiteral literal = (MEnumerationLiteral)property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
					
					Node node = new Node(String.valueOf(literal.getId()),literal.getName().trim());
					listItem.add(node);
				}
				String path=property.getCode();
				// Enumerations of a class other than the activity's own are published under
				// "classCode_propertyCode", so they do not collide with same-named properties of
				// the main class.
				if(!this.getMClass().getCode().equals(clazz.getCode()))
				{
					path=clazz.getCode()+"_"+path;
				}
				addInitData(path, listItem);
			}
		}
	}

	// 存储类的属性映射及公式表达式
	protected void setPropertyMap(MClass clazz,String expression) {
		Map propertyMap = new HashMap();
		for (int i = 0; clazz!=null&&clazz.getMPropertyList() != null
				&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = (MProperty) clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		propertyMap.put("voExpression", expression);
		// The map always holds "voExpression". A size of 1 therefore means the class had no
		// properties, and nothing is published in that case.
		if(propertyMap.size()!=1) {
			addInitData("property", propertyMap);
		}
	}
	/**
	 * 获取属性的 code NAME
	 * 
	 * @param code
	 * @return
	 */
	public String getPropertyName(String code) {
		StringBuffer result = new StringBuffer();
		MProperty property = (MProperty) findValue("model.property." + code);
		MUI mui = (MUI) findValue("model.ui");
		MUIItem uiItem = null;
		for (int i = 0; mui != null
				&& i < mui.getMUIItemList().size(); i++) {
			MUIItem item = (MUIItem) mui.getMUIItemList().get(i);
			// Type 1 marks a property item. Its label takes precedence over the property's own
			// name, and an empty label falls back to the name.
			if (item.getMUIItemTypeCon() == 1
					&& ((MPropertyItem) item).getMProperty() != null
					&& ((MPropertyItem) item).getMProperty().getCode().equals(
							property.getCode())) {
				uiItem = item;
				break;
			}
		}
		if (uiItem != null && uiItem.getLable() != null
				&& !uiItem.getLable().equals("")) {
			result.append(((MPropertyItem) uiItem).getLable());
		} else {
			result = result.append(property.getName());
		}
		// Properties that do not allow null get a red asterisk appended to their HTML label.
		if (!property.isNullity()) {
			result.append("<font color=red>*</font>");
		}

		return result.toString();
	}
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus) throws BfpException {//用于重载
		
	}
	public void checkActivityModified() throws BfpException {

		setUiEvent(true);
		// Activities not in a workflow process only need the simpler status check.
		if (getMActivity().isInProcess()) {
			IBfpValueObject bfpValueObject = null;
			String oid = (String) getParameter("oid");
			if (oid != null)
			{
				if (getParameter("mail") != null && getParameter("mail").equals("true"))//来自邮箱
				{
					WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext()
					.getContext(getLoginNo() + "BFP_Console")
					.get("UserTaskList", oid);
					if (mailVO != null)
						bfpValueObject = mailVO.getBizData();
					if (bfpValueObject == null)
					{
						bfpValueObject =new BfpValueObject();
						if(mailVO != null)
						{
							bfpValueObject.setOid(mailVO.getSrcOid());
							bfpValueObject.setMClass(mailVO.getMetaClass());
						}
					}
				} else if (getParameter("optType") != null
						&& getParameter("optType").equals("random"))// 处理菜单随机加载
				{
						bfpValueObject = new BfpValueObject();
						((IBfpValueObject)bfpValueObject).setOid(oid);
						((IBfpValueObject)bfpValueObject).setMClass(getMClass());
				} else
					bfpValueObject = (IBfpValueObject) getBfpActivityContext()
							.get("queryList", oid);
				// If no object is found in the mail list or the query list, the current value
				// object is used. A found object that lacks company data has its company oid and
				// struId loaded by HQL, so later checks can rely on them.
				if(bfpValueObject ==null)
					bfpValueObject = getCurrentValueObject();
				else if(bfpValueObject.getCompany()==null||bfpValueObject.getCompany().getStruId()==null)
				{
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("select vo.company.oid,vo.company.struId from "+getMClass().getCode()+"VO vo where vo.oid=?",String.class));
					paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
					List rs=(List)InvokeCtrlService("findByHQL", paramList);
					if(rs!=null&&rs.size()>0)
					{
						Object[] row=(Object[])rs.get(0);
						String companyOid=(String)row[0];
						String struId=(String)row[1];
						if(bfpValueObject.getCompany()==null)
							bfpValueObject.setCompany(new CompanyVO());
						bfpValueObject.getCompany().setOid(companyOid);
						bfpValueObject.getCompany().setStruId(struId);
					}
				}
					
			}
			if(bfpValueObject==null)
				throw new BfpException("源单据不存在或已删除！");
			addInitData("oprValueObject", bfpValueObject);
			// Status 1 is treated as freely editable unless the operation is a removal. Statuses
			// 7, 8 and 4 block modification, and any other status asks the service for its
			// decision.
			if (bfpValueObject.getStatus() == 1&&!"remove".equals(getParameter("opr")))
				addInitData("returnValue", "RANDOM");
			else if (bfpValueObject.getStatus() != 7
					&& bfpValueObject.getStatus() != 8
					&& bfpValueObject.getStatus() != 4) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(bfpValueObject);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);

				Short ret = (Short) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "checkActivityModified",
						paramList);
				// A service result of 3 forbids callback. A result of 2 allows it only when the
				// "workflowCanCallBack" parameter is not "false", and any other value allows free
				// editing.
				if (ret.shortValue() == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				} else if (ret.shortValue() == 2) {
					if("false".equals(HParameter.getStringParameter("workflowCanCallBack")))
					{
						addInitData("returnValue", "NOTCALLBACK");
					}
					else addInitData("returnValue", "CANCALLBACK");
				} else
				{
					addInitData("returnValue", "RANDOM");
				}
			} else {
				addInitData("returnValue", "NOTMODIFYSTATUS");
			}
		}else
		{
			checkStatusModified();
		}
	}

	public void checkStatusModified() throws BfpException {
		setUiEvent(true);
		IBfpValueObject bfpValueObject = null;
		String oid = (String) getParameter("oid");
		if (oid != null) {
			if (getParameter("mail") != null && getParameter("mail").equals("true")) {
				WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext()
						.getContext(getLoginNo() + "BFP_Console")
						.get("UserTaskList", oid);
				if (mailVO != null)
					bfpValueObject = mailVO.getBizData();
			} else
				bfpValueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oid);
			if (bfpValueObject == null)
				bfpValueObject = getCurrentValueObject();
		}
		if (bfpValueObject == null) {
			throw new BfpException("源单据不存在或已删除！");
		}
		addInitData("oprValueObject", bfpValueObject);
		// Only statuses 7 and 8 block changes here. The single exception is removal of basic data,
		// which stays allowed.
		if (bfpValueObject == null
				|| bfpValueObject.getStatus() != 7
				&& bfpValueObject.getStatus() != 8) {
			addInitData("returnValue", "RANDOM");
		} else {
			if ("remove".equals(getParameter("opr")) && bfpValueObject instanceof IBasicDataVO) {
				addInitData("returnValue", "RANDOM");
			}
			else {
				addInitData("returnValue", "NOTMODIFYSTATUS");
			}
		}
	}

}
