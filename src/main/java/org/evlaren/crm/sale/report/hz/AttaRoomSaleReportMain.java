/*
 * Builds a paged room-sales report with filter fields, grid columns, a totals footer and an Excel
 * export, on top of the ReportJqMain framework. getConditionList defines the filters, and
 * getTableTitle defines the columns. getTableTitle also stores a comma-joined list of "sum(col)
 * col" expressions under "sumSql" in the activity context. queryDataList sends the filters, that
 * sumSql and the paging values to the "findAttaRoomSaleReport" service and keeps the returned
 * totals under "sum". getFooterData and exportGrid read "sum" back, so they see totals only after
 * a query has run. setQeruySchemeParam narrows prompt lookups through the "promptParamCustomWhere"
 * context entry.
 */
package org.evlaren.crm.sale.report.hz;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Every member here overrides or extends a ReportJqMain hook. State passes between calls through
 * getBfpActivityContext() entries rather than through fields.
 */
public class AttaRoomSaleReportMain extends ReportJqMain {
	public void initial() throws BfpException {
		super.initial();
	}

	@Override
	public List getActionList() {
		// The returned list is the base action list unchanged. The extra "syncData" action is
		// parsed from inline JSON and published separately as the "preActionList" init data, so
		// the page shows it apart from the standard actions.
		List actionList = super.getActionList();
		List preActionList = new ArrayList();
		MActivityAction ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'syncData',name:'同步数据',remark:'将认购签约和回款等数据进行数据同步,解决查询数据同步延迟问题'}}", MActivityAction.class);
		preActionList.add(ma);
		this.addInitData("preActionList", preActionList);
		return actionList;
	}

	public void syncData() throws BfpException {
		// Calls the "syncSaleManagementReport" service with one Map parameter whose updateEnable
		// flag is true. The success text is set only if the call returns without throwing a
		// BfpException.
		setUiEvent(true);
		List paramList = new ArrayList();
		Map params = new HashMap();
		params.put("updateEnable", true);
		paramList.add(new ServiceParam(params, Map.class));
		InvokeCtrlService("syncSaleManagementReport", paramList);
		this.addInitData("returnValue", "同步成功!");
	}

	/**
	 * 获取查询条件值数组
	 * 
	 * @return
	 */
	public List<ReportCondition> getConditionList() {
		// Conditions are appended in the order the filter form lists them. Several defaults come
		// from activity-context keys (companyCond, projectCond, buildingCon, propertyCon,
		// bgdateCond, enddateCond, qybgdateCond, qyenddateCond), so a caller can preset filters
		// before the page opens. A missing or empty value leaves the field without a default.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company default starts as the logged-in company's oid and is then replaced by
		// companyCond when that context value is non-empty. For example, companyCond "X" makes "X"
		// the default.
		condition.setDefalutValue(getCompany().getOid()); // 默认为当前登录账号对应公司
		condition.setAdvancedConditio(false);
		// The cast assumes the context holds a String under this key. Any other type raises
		// ClassCastException here.
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// The project condition has no fallback default of its own. When projectCond is empty,
		// getWherereCondition later supplies the project.
		String projectCond = (String) this.getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond))
			condition.setDefalutValue(projectCond);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// A missing key is turned into "" so the isNotEmpty check below skips it instead of
		// casting null. The same pattern repeats for the other context-preset conditions.
		String buildingCon = this.getBfpActivityContext().get("buildingCon")==null?"":(String) this.getBfpActivityContext().get("buildingCon");
		if(StringUtils.isNotEmpty(buildingCon))
			condition.setDefalutValue(buildingCon);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		String propertyCon = this.getBfpActivityContext().get("propertyCon")==null?"":(String) this.getBfpActivityContext().get("propertyCon");
		if(StringUtils.isNotEmpty(propertyCon))
			condition.setDefalutValue(propertyCon);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("paymentMode");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// 销售类型筛选
		condition = new ReportCondition();
		// Options for this multi-select enum come through findEnumByCode, which removes code 1
		// from the saleVoucherType enum.
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// Both date bounds use the yyyy-MM-dd format, so a preset bgdateCond or enddateCond must
		// be in that form to show as the default.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String bgdateCond = this.getBfpActivityContext().get("bgdateCond")==null?"":(String) this.getBfpActivityContext().get("bgdateCond");
		if(StringUtils.isNotEmpty(bgdateCond))
			condition.setDefalutValue(bgdateCond);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String enddateCond = this.getBfpActivityContext().get("enddateCond")==null?"":(String) this.getBfpActivityContext().get("enddateCond");
		if(StringUtils.isNotEmpty(enddateCond))
			condition.setDefalutValue(enddateCond);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qybgdateCond = this.getBfpActivityContext().get("qybgdateCond")==null?"":(String) this.getBfpActivityContext().get("qybgdateCond");
		if(StringUtils.isNotEmpty(qybgdateCond))
			condition.setDefalutValue(qybgdateCond);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qyenddateCond = this.getBfpActivityContext().get("qyenddateCond")==null?"":(String) this.getBfpActivityContext().get("qyenddateCond");
		if(StringUtils.isNotEmpty(qyenddateCond))
			condition.setDefalutValue(qyenddateCond);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 获取查询参数值(属性值) 返回为Map类型，其中key为属性名，value是属性值
	 * 
	 * @return
	 */
	public Map getWherereCondition() {
		// A null "property" request parameter becomes "", so the lookup key is then
		// "queryDataList_". The same key scheme is used in hideColByParameter, getTableTitle and
		// exportGrid.
		String property = (null == getParameter("property"))? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				// Only entries with a non-null value are copied. Because of this outer check, the
				// inner test below can fire only when the project value is an empty string.
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
					// An empty project string is replaced by the context "project" value. If that
					// value is also null, the check after the loop falls back to projectCond.
					if ("project".equals(qd.getProperty()) && (qd.getQueryValue()==null || StringUtils.isEmpty(qd.getQueryValue().toString()))){
						map.put("project", this.getBfpActivityContext().get("project"));
					}
				}
			}
		}
		// 默认为项目权限控制
		if(map.get("project") == null)
			map.put("project", this.getBfpActivityContext().get("projectCond")); // 无项目取项目权限
		return map;
	}

	/**
	 * 用于控制枚举字段的过滤项
	 * 
	 * @param enumCode 枚举编码
	 * @return Map 返回枚举项集合
	 * @throws BfpException
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// Entries are removed from the map that super.findEnumByCode returns. The keys are Short,
		// so removal must use Short.valueOf; an int literal would box to Integer and match
		// nothing. "status" loses codes 1, 4 and 7, and "saleVoucherType" loses code 1.
		Map map = super.findEnumByCode(enumCode);
		if ("status".equals(enumCode)) {
			map.remove(Short.valueOf((short) 1));
			map.remove(Short.valueOf((short) 4));
			map.remove(Short.valueOf((short) 7));
		} else if ("saleVoucherType".equals(enumCode)) {
			map.remove(Short.valueOf((short) 1));
		}
		return map;
	}

	/**
	 * 读取查询条件并加载公司、项目对应的销售参数配置
	 * 
	 * @throws BfpException
	 */
	public void hideColByParameter() throws BfpException {
		String property = (null == getParameter("property")) ? "" : getParameter("property");
		// Reads the last submitted filter list from the same context key that getWherereCondition
		// uses.
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_" + property);
		String company = null;
		String project = null;
		String keyWord = null;
		String salegroup = null;
		String saler = null;
		String saleChannel = null;
		String propertyType = null;
		String roomModel = null;
		String paymentMode = null;
		String saleVoucherType = null;
		String closeType = null;
		String closeBegin = null;
		String status = null;
		String closeEnd = null;
		String finBegin = null;
		String finEnd = null;
		String subBegin = null;
		String subEnd = null;
		String saleBegin = null;
		String saleEnd = null;

		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				// Only non-null, non-empty values are kept. Each kept value is cast to String, so
				// a non-String query value would raise ClassCastException.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue(); // 查询条件中原先回传的是文本，现为id
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("keyWord".equals(qd.getProperty())) {
						keyWord = (String) qd.getQueryValue();
					} else if ("salegroup".equals(qd.getProperty())) {
						salegroup = (String) qd.getQueryValue();
					} else if ("saler".equals(qd.getProperty())) {
						saler = (String) qd.getQueryValue();
					} else if ("saleChannel".equals(qd.getProperty())) {
						saleChannel = (String) qd.getQueryValue();
					} else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String) qd.getQueryValue();
					} else if ("roomModel".equals(qd.getProperty())) {
						roomModel = (String) qd.getQueryValue();
					} else if ("paymentMode".equals(qd.getProperty())) {
						paymentMode = (String) qd.getQueryValue();
					} else if ("saleVoucherType".equals(qd.getProperty())) {
						saleVoucherType = (String) qd.getQueryValue();
					} else if ("closeType".equals(qd.getProperty())) {
						closeType = (String) qd.getQueryValue();
					} else if ("closeBegin".equals(qd.getProperty())) {
						closeBegin = (String) qd.getQueryValue();
					} else if ("closeBegin".equals(qd.getProperty())) {
						closeBegin = (String) qd.getQueryValue();
					} else if ("closeEnd".equals(qd.getProperty())) {
						closeEnd = (String) qd.getQueryValue();
					} else if ("finBegin".equals(qd.getProperty())) {
						finBegin = (String) qd.getQueryValue();
					} else if ("finEnd".equals(qd.getProperty())) {
						finEnd = (String) qd.getQueryValue();
					} else if ("finEnd".equals(qd.getProperty())) {
						finEnd = (String) qd.getQueryValue();
					} else if ("subBegin".equals(qd.getProperty())) {
						subBegin = (String) qd.getQueryValue();
					} else if ("subEnd".equals(qd.getProperty())) {
						subEnd = (String) qd.getQueryValue();
					} else if ("saleBegin".equals(qd.getProperty())) {
						saleBegin = (String) qd.getQueryValue();
					} else if ("saleEnd".equals(qd.getProperty())) {
						saleEnd = (String) qd.getQueryValue();
					}
				}
			}
		}
		// company and project are either the entered ids or null when not chosen, and are passed
		// on as they stand.
		SaleManagementUtils.getParameterSetting(company, project);
	}

	/**
	 * 获取表格标题
	 * 
	 * @return
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// The first six columns carry row ids. oid is hidden, and the other five have width 0, so
		// they stay in each row without taking up space.
		List< ReportQueryTitle > list = new ArrayList< ReportQueryTitle >();
		ReportQueryTitle tt;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("rgoid");
		tt.setName("rgoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("qyoid");
		tt.setName("qyoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("company");
		tt.setName("company");
		tt.setWidth(0);
		list.add(tt);
		// 当前项目
		String property = (null==this.getParameter("property"))?"":this.getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_"+property);
		String project = "";
		Map<String, String> map = null;
		// Before any query has run, no filter list is in the context. The project is then taken
		// from the first row of the ProjectValiaSaleQuerty combobox data. A BfpException is
		// printed and leaves project as "". Once filters exist, the project comes from
		// getWherereCondition instead.
		if(queryDataList == null) {
			try {
				// set查询条件
				MQueryScheme mQueryScheme = this.findMquerySchemeByCode("ProjectValiaSaleQuerty");
				List dataList = this.initComboboxDatas("project", mQueryScheme);
				if(dataList!=null && !dataList.isEmpty()) {
					ProjectVO pro = (ProjectVO) dataList.get(0);
					project = pro.getOid();
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		} else {
			map = this.getWherereCondition();
			project = StringUtils.isEmpty(map.get("project"))?"":map.get("project");
		}
		// 状态
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr2");
		tt.setWidth(65);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName2");
		// The group number is the count of consecutive columns under the header. Here 10 covers
		// the columns from 项目 through 档位.
		tt.setGroupNumber2(10);
		tt.setGroupText2("基本信息");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyTypeName2");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋状态");
		tt.setName("roomStatusName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("roomCode2");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomName3");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroup");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("档位");
		tt.setName("roomModelName2");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucherId");
		// 17 covers the seventeen columns from 认购编号 through 折扣说明.
		tt.setGroupNumber2(17);
		tt.setGroupText2("合同信息");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("saleVoucherId");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋交付日期");
		tt.setName("joinDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payType");
		tt.setWidth(130);
		list.add(tt);

		String sumSql = "";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		// Each totalled column appends "sum(name) name,". After this line sumSql is
		// "sum(buildArea) buildArea,". Unit-price columns such as bRoomPrice, roomPrice and
		// salePriceAmount get no sum entry.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("bRoomPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("bRoomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("roomPrice");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("roomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("合同单价");
		tt.setName("salePriceAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣比例%");
		tt.setName("discount");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountRemark");
		tt.setWidth(400);
		list.add(tt);

		// 付款阶段
			List<String> ffks = new ArrayList<String>();
			// Stage names must match keys in getPayCode to form column names. 定金 gives djPayDate,
			// djShould and djHave, and 地下室款/车位款 gives the dxscw prefix. An unmatched name would
			// yield bare names such as "PayDate".
			ffks.add("定金");
			ffks.add("地下室款/车位款");
			Object[] loans = ffks.toArray();
			for (int i = 0; i < loans.length ; i++) {
				String loan = (String) loans[i];
				tt = new ReportQueryTitle();
				tt.setDisplay("应付日期");
				if(i==0) {
					// Only the first stage's first column carries the outer header. Its span is 2
					// stages times 3 columns plus 2 subtotal columns, which gives 8.
					tt.setGroupNumber3(loans.length*3+2);
					tt.setGroupText3("交款信息");
				}
				// Each stage name heads its own three columns: due date, amount due and amount
				// received.
				tt.setGroupNumber2(3);
				tt.setGroupText2(loan);
				tt.setName(getPayCode(loan)+"PayDate");
				tt.setFormat("yyyy-MM-dd");
				tt.setWidth(80);
				list.add(tt);
	
				tt = new ReportQueryTitle();
				tt.setDisplay("应收");
				tt.setName(getPayCode(loan)+"Should");
				tt.setFormat("##,###.00");
				tt.setWidth(100);
				list.add(tt);
				sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	
				tt = new ReportQueryTitle();
				tt.setDisplay("已收");
				tt.setName(getPayCode(loan)+"Have");
				tt.setFormat("##,###.00");
				tt.setWidth(100);
				list.add(tt);
				sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			}

		// 付款汇总
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		tt.setName("ffkShouldSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("ffkHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		// 权益人信息
		tt = new ReportQueryTitle();
		// 4 spans the name, phone, ID number and address columns. The close-info header below
		// spans its 2 columns in the same way.
		tt.setGroupNumber3(4);
		tt.setGroupText3("权益人信息");
		tt.setDisplay("姓名");
		tt.setName("ownerName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("ownerId");
		tt.setWidth(135);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("ownerAddress");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber3(2);
		tt.setGroupText3("关闭信息");
		tt.setDisplay("关闭时间");
		tt.setName("closeTime");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("关闭原因");
		tt.setName("closeWhy");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(400);
		list.add(tt);
		
		// Drops the trailing comma, giving for example "sum(buildArea)
		// buildArea,...,sum(ffkHaveSum) ffkHaveSum". If no column were totalled, the result would
		// stay "".
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this entry, so getTableTitle must run before the data query for the
		// service to receive the sum expressions.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	//付款方式 对应编码短码
	public String getPayCode(String name){
		// Unknown names, including null, return "". Callers build column names by prefixing this
		// code.
		String code = "";
		if("定金".equals(name)){
			code = "dj";
		} else if("首付房款".equals(name)){
			code = "sffk";
		} else if("房款".equals(name)){
			code = "fk";
		} else if("附属房款".equals(name)){
			code = "fs";
		} else if("商业贷款".equals(name)){
			code = "sydk";
		} else if("公积金贷款".equals(name)){
			code = "gjjdk";
		} else if("补充协议款".equals(name)){
			code = "bcxyk";
		} else if("装修款".equals(name)){
			code = "zxk";
		} else if("地下室款/车位款".equals(name)){
			code = "dxscw";
		}
		return code;
	}

	/**
	 * 获取数据源
	 * 
	 * @param queryDataList 查询参数 会对符合查询参数的数据进行过滤
	 * @return
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Only non-null, non-empty filter values reach the service map. Paging is passed as
		// strings: for example, page 3 of size 100 becomes "3" and "100".
		Map map = new HashMap();
		Page page = this.getPager();
		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
		}
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		// sumSql is whatever getTableTitle last stored. It is null if getTableTitle has not run in
		// this context.
		map.put("sumSql", sumSql);
		map.put("page",String.valueOf(page.getCurrentPage()));
		map.put("pageSize", String.valueOf(page.getPageSize()));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		Map rs = (Map) InvokeCtrlService("findAttaRoomSaleReport", paramList);
		// A missing result or a missing totalNumber counts as 0 rows. A non-Integer value would
		// fail the cast.
		int totalNumber = (null == rs) ? 0 : (rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber"));
		page.setTotalNumber(totalNumber);
		// Recomputes the page count from the new total. For example, 250 rows at 100 per page
		// gives 3 pages.
		page.autoCalculate(); // 总页面计算
		// The totals map is kept for getFooterData and exportGrid.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}


	/**
	 * Grid 每页个数
	 * 
	 * @return
	 */
	public int getPageSize() {
		// The grid and the service query both use 100 rows per page unless exportGrid widens the
		// pager.
		return 100;
	}

	/**
	 * 获取JqGrid组件model
	 * 
	 * @return JqGrid组件model
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		// Turning the footer on makes the grid reserve a totals row, which getFooterData fills.
		setting.put("footer", true);
		return setting;
	}


	/**
	 * 获取Grid每页数据
	 * 
	 * @throws BfpException
	 */
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}
	
	public void setQeruySchemeParam() throws BfpException {
		// Each branch builds an extra where-fragment from the other filter values already chosen.
		// It stores the fragment under promptParamCustomWhere before super.setQeruySchemeParam
		// runs. Every value is quoted through escapeSql. An empty driving value puts nothing,
		// except for the "saler" branch, which always puts its possibly empty fragment.
		String component = this.getParameter("component");
		
		if("project".equals(component)) {
			String company = this.getParameter("company");
			if(StringUtils.isEmpty(company)) {
				// do nothing
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+escapeSql(company)+"' ");
			}
		} else if("salegroup".equals(component)) {
			String project = this.getParameter("project");
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				// Sale groups with no project also match, so shared groups stay selectable within
				// any project.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='"+escapeSql(project)+"' or SaleGroupVO.project.oid is null)");
			}
		} else if("saler".equals(component)) {
			String salegroup = this.getParameter("salegroup");
			String project = this.getParameter("project");
			String where = "";
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				where += " and (SaleGroupMemberLineVO.parent.project.oid='"+escapeSql(project)+"' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			if(StringUtils.isEmpty(salegroup)) {
				// do nothing
			} else {
				where += " and SaleGroupMemberLineVO.parent='"+escapeSql(salegroup)+"' ";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		} else if("roomModel".equals(component)) {
			String project = this.getParameter("project");
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid='"+escapeSql(project)+"' ");
			}
		} else if("paymentMode".equals(component)) {
			String project = this.getParameter("project");
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='"+escapeSql(project)+"' ");
			}
		} else if("building".equals(component)) {
			String project = this.getParameter("project");
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				// Buildings are limited to the chosen project and also to the two property-type
				// oids listed, the same two used for the propertyType combobox.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+escapeSql(project)+"' and BuildingVO.propertyType.oid in ('BFPID000000M4400QP','BFPID000000M4400QQ') ");
			}
		} else if("projectStages".equals(component)) {
			String project = this.getParameter("project");
			if(StringUtils.isEmpty(project)) {
				// do nothing
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + escapeSql(project) + "' ");
			}
		}
		
		super.setQeruySchemeParam();
	}

	// 单引号转义，避免拼接的查询条件被注入
	private static String escapeSql(String value) {
		// Doubles each single quote so a value stays inside its quoted literal. For example,
		// O'Neil becomes O''Neil. null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	public void getFooterData() {
		this.setUiEvent(true);
		// Reads the totals stored by the last queryDataList call. With no totals, no returnValue
		// is set.
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		String json;
		if (sum != null) {
			// Puts the label into the row-number column, which getJqGridModel enabled.
			sum.put("rn", "共计");
			BigDecimal fkhjShouldSum = (BigDecimal) sum.get("fkhjShouldSum"); // 应收
			BigDecimal fkhjHaveSum = (BigDecimal) sum.get("fkhjHaveSum"); // 已收
			if (fkhjShouldSum != null && fkhjHaveSum != null)
				sum.put("fkhjUnHaveSum", fkhjShouldSum.subtract(fkhjHaveSum));
			
			BigDecimal fkjkShould = (BigDecimal) sum.get("fkjkShould"); // 个人应收
			BigDecimal fkjkHave = (BigDecimal) sum.get("fkhjHave"); // 个人已收
			if (fkjkShould != null && fkjkHave != null)
				sum.put("fkjkUnHave", fkjkShould.subtract(fkjkHave));

			
			json = Jacksons.toJson(sum);
			this.addInitData("returnValue", json);
		}
	}
	
	public void search() throws BfpException {
		super.search();
	}
	
	/// 重写表格前台部分导出
	@Override
	public void exportGrid() throws BfpException {
		// 是否导出当前页数据的配置，在系统参数中配置
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		// The "exportCurrentPage" system parameter is a comma-separated list of activity codes.
		// When this activity's code is listed, export defaults to the current page.
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" exports the current page even when the activity is not listed.
		if("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = (property==null)?"":property;
		// Reuses the grid settings cached for this property. Without them, the grid model is
		// rebuilt from just the property name.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(setting==null) {
			JSONObject jsonObj = JSONObject.fromObject(CollectionUtils.map().put("property", property).get());
			setting = this.getJqGridModel(jsonObj);
		}
		Map tb = null;
		// 获取所有行数据时获取全部数据后导出
		Page page = this.getPager();
		int cp = page.getCurrentPage(); // 当前页
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// Trace: for an activity that is not listed, all rows are re-queried. For a listed
			// activity, "all" re-queries, while "currentPage" or "currentPageForce" keeps the page
			// already loaded.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with size Integer.MAX_VALUE fetches every row in one query. The pager and
				// the cached list are saved beforehand so the finally block can restore them.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			// 合计
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// The totals are copied, so the 共计 label in statusStr2 does not reach the map that
				// getFooterData reads.
				sum = new HashMap(sum);
				sum.put("statusStr2", "共计");
				// The totals row is appended to a copy of the list held in the activity context
				// under dataKey, so the cached grid list is left as it was.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores paging and the original page list even when the query or the conversion
			// fails, so the grid keeps its page after the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// Sub-grids identified by a property use "<class code>.<property>" as the class code for
		// sheet data.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : (getMClassCode() + "." + property);
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List) tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 将表格数据导出为Excel文件，返回文件访问地址
	 * 
	 * @param fileName 文件名
	 * @param sheetDatas 各sheet数据
	 * @return 文件访问地址
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is stripped before the directory is appended to the
			// host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// The uuid directory gives each export its own folder, so exports with the same
			// fileName do not overwrite each other.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile + File.separator
	              + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				// 设置表格头
				Map setting = (Map) sheetData.get("setting");
				// Column i in the sheet follows colModelTemp entry i. Widths are applied in
				// pixels, and models flagged hidden are hidden.
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// 按照表格宽度导出
					if(model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					// 表头是否显示
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				// 设置表格列数据
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = (cellstyle == null) ? "" : cellstyle;
								// The row's cellstyle comes first and the cell's own style is
								// appended after a ";". For example, row "a" and cell "b" give
								// "a;b". Cells with no style of their own get just the row style.
								style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
								// 房号控制为文本格式
								if (cell.get("key")!=null && cell.get("key").equals("roomCode")) {
									style += ";dataType:2";
								}
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after all the row's cells are written. Null
						// rows and null cells are skipped, which leaves their positions empty.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protected sheets use the "tkey" system parameter as their password.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The file's absolute path, minus the host's real path, becomes a path under the host
			// URL. Backslashes are turned into slashes for the web address.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing is printed and rethrown as a BfpException carrying the
			// cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// The workbook is closed whether or not writing succeeded. An IOException from
				// close is only printed, so it cannot hide the original result.
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only the propertyType combobox is narrowed, to the same two property-type oids used for
	 * buildings. The filter is set on the scheme before super builds the list.
	 */
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// 业态查询只显示指定业态，按业态oid过滤
		if ("propertyType".equals(property)) {
			mQueryScheme.setValue("customWhere", " and PropertyTypeVO.oid in ('BFPID000000M4400QP','BFPID000000M4400QQ') ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
