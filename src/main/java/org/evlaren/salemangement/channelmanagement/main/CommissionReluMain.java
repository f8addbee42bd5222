/*
 * Backs the commission rule voucher pages: list queries are limited to project permission, formula
 * pickers hide one expression variable, a license check sets a module flag, and a commission
 * calculator evaluates formulas. The calculator works in two steps. First, the no-argument
 * calculation() stores the incoming formula on the current value object and loads the dropdown
 * options. Then discount_calculation() reads the page's JSON "params", builds sample room,
 * subscription, customer and opportunity objects, and evaluates the node or value formula through
 * the expression engine. The steps share the current value object, the request parameters "type",
 * "params" and "calculFormula", and the init data passed to the page.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.alibaba.fastjson.JSON;
import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionReluVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;

public class CommissionReluMain extends PHdVoucherMain implements
		ICommissionReluMain {
	
	// 查询界面数据过滤
	private IBfpQueryMain queryMain = null;
	
	@Override
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					// Before each list query the scheme is set to filter by project permission
					// only, with user and common permission turned off, and then the inherited
					// query runs with those flags.
					mQueryData.getMQueryScheme().setValue("projectPermission",
							true);
					mQueryData.getMQueryScheme().setValue("userPermission",
							false);
					mQueryData.getMQueryScheme().setValue("commonPermission",
							false);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	public String getDetailProperty() {
		// Names the property that holds this voucher's detail lines for the inherited voucher
		// handling.
		return "commissionReluLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The action code "calculation" is answered with the result name "calculation" rather than
		// whatever the parent would return; every other action falls through to the parent.
		if (action.getCode().equals("calculation")) {
			return "calculation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// The "component" parameter names the formula picker. nodeFormula hides the variable coded
		// 结佣节点, valueFormula hides 结算周期目标, and any other value adds no extra condition. The
		// condition is put in the activity context before the parent's setup runs.
		if ("nodeFormula".equals(component)) {
			getBfpActivityContext().put("paramCustomWhere", " and ExpressionVariableVO.code!='"
					+ "结佣节点" + "'");
		} else if ("valueFormula".equals(component)) {
			getBfpActivityContext().put("paramCustomWhere", " and ExpressionVariableVO.code!='"
					+ "结算周期目标" + "'");
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// moduleType is reset to true on every execute. It becomes false only when
		// "oprValueObject" init data exists and the license module string contains "17". A null
		// license or null module leaves it true.
		addInitData("moduleType", true);
		if (hasInitData("oprValueObject")) {
			LicenseInfo li = new LicenseManager().checkLicense();
			if (li != null && li.getModule() != null) {
				if (li.getModule().indexOf("17") != -1) {
					addInitData("moduleType", false);
					return;
				}
			}
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CommissionReluVO vo = (CommissionReluVO) super.createNewValueObject();
		// Every newly created voucher starts with the current user's staff record as its gestor.
		vo.setGestor(getUser().getStaff());
		return vo;
	}
	
	/**
	 * 佣金计算器弹出页面的计算方法
	 * @throws BfpException
	 */
	public void discount_calculation() throws BfpException {
		setUiEvent(true);
		CommissionReluVO vo = (CommissionReluVO) getValueObject();
		
		//将本次需要的参数传递到引擎中进行计算
		Object o = calculation(vo);
		// calculation(vo) returns "0" instead of null, so toString here always has an object to
		// work on; the page reads the result as "returnValue".
		addInitData("returnValue", o.toString());
	}
	
	/**
	 * 佣金计算逻辑方法，可独立公共调用
	 * @param vo
	 * @throws BfpException
	 */
	public Object calculation(CommissionReluVO vo) throws BfpException {
		// The flag is false while evaluation runs and is set back to true only after a normal
		// finish, so it stays false when an exception leaves this method.
		vo.setAddInfo("enableCalculation", false);
		
		//初始化一些变量信息，为计算器做准备
		RoomVO roomVO = new RoomVO();
		SubscribeVVO subscribeVVO = new SubscribeVVO();
		SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
		CustomerVO customerVO = new CustomerVO();
		
		//获取页面传递过来的参数
		Map map = JSON.parseObject(getParameter("params"), Map.class);
		
		//获取计算公式
		String type = getParameter("type");
		// A type of "1" evaluates the node formula; any other value, including a missing
		// parameter, evaluates the value formula.
		String calculFormula = "1".equals(type) ? vo.getNodeFormula() : vo.getValueFormula();
		
		// When the JSON yields no map, the four sample objects stay as freshly constructed and the
		// formula is evaluated against them unfilled.
		if (map != null) {
			// 物业类型
			String propertyTypeStr = map.get("propertyType") != null
					&& StringUtils.isNotEmpty(map.get("propertyType").toString()) ? map.get("propertyType")
					.toString() : "";
			// A missing or blank map value is turned into "" before the lookup, and the same
			// pattern is used for every key lookup below.
			PropertyTypeVO propertyType = (PropertyTypeVO) findByPrimaryKey("PropertyTypeVO",
					propertyTypeStr);
			roomVO.setPropertyType(propertyType);
			
			// 楼座
			String buildingStr = map.get("building") != null
					&& StringUtils.isNotEmpty(map.get("building").toString()) ? map.get("building")
					.toString() : "";
			BuildingVO building = (BuildingVO) findByPrimaryKey("BuildingVO", buildingStr);
			roomVO.setBuilding(building);
			
			String roomModelStr = map.get("roomModel") != null
					&& StringUtils.isNotEmpty(map.get("roomModel").toString()) ? map.get("roomModel")
					.toString() : "";
			RoomModelVO roomModel = (RoomModelVO) findByPrimaryKey("RoomModelVO", roomModelStr);
			roomVO.setRoomModel(roomModel);
			
			// 房间号
			String roomCode = map.get("roomCode") != null
					&& StringUtils.isNotEmpty(map.get("roomCode").toString()) ? map.get("roomCode")
					.toString() : "";
			roomVO.setCode(roomCode);
			
			subscribeVVO.setRoom(roomVO);
			
			// 建筑面积
			BigDecimal buildArea = new BigDecimal(map.get("buildArea") != null
					&& StringUtils.isNotEmpty(map.get("buildArea").toString()) ? map.get("buildArea")
					.toString() : "0");
			subscribeVVO.setBuildArea(buildArea);
			
			// 本月签约
			boolean signOnTime = Boolean.valueOf(map.get("signOnTime") != null
					&& StringUtils.isNotEmpty(map.get("signOnTime").toString()) ? map.get("signOnTime")
					.toString() : "false");
			subscribeVVO.setSignOnTime(signOnTime);
			
			// 本次认购时单价
			BigDecimal buildPrice = new BigDecimal(map.get("buildPrice") != null
					&& StringUtils.isNotEmpty(map.get("buildPrice").toString()) ? map.get("buildPrice")
					.toString() : "0");
			subscribeVVO.setBuildPrice(buildPrice);
			
			// 认购金额
			BigDecimal quotedAmount = new BigDecimal(map.get("quotedAmount") != null
					&& StringUtils.isNotEmpty(map.get("quotedAmount").toString()) ? map.get("quotedAmount")
					.toString() : "0");
			subscribeVVO.setQuotedAmount(quotedAmount);
			
			// 本次签约时单价
			BigDecimal saleBuildPrice = new BigDecimal(map.get("saleBuildPrice") != null
					&& StringUtils.isNotEmpty(map.get("saleBuildPrice").toString()) ? map.get("saleBuildPrice")
					.toString() : "0");
			subscribeVVO.setSaleBuildPrice(saleBuildPrice);
			
			// 返款金额
			BigDecimal backAmount = new BigDecimal(map.get("backAmount") != null
					&& StringUtils.isNotEmpty(map.get("backAmount").toString()) ? map.get("backAmount")
					.toString() : "0");
			subscribeVVO.setBackAmount(backAmount);
			
			// 本次签约总价
			BigDecimal saleRoomAmount = new BigDecimal(map.get("saleRoomAmount") != null
					&& StringUtils.isNotEmpty(map.get("saleRoomAmount").toString()) ? map.get("saleRoomAmount")
					.toString() : "0");
			subscribeVVO.setSaleRoomAmount(saleRoomAmount);
			
			// 付款方式
			String paymentModeStr = map.get("paymentMode") != null
					&& StringUtils.isNotEmpty(map.get("paymentMode").toString()) ? map.get("paymentMode")
					.toString() : "";
			PaymentModeVO paymentMode = (PaymentModeVO) findByPrimaryKey("PaymentModeVO", paymentModeStr);
			subscribeVVO.setPaymentMode(paymentMode);
			
			// 认购批次号
			String batchNumberStr = map.get("batchNumber") != null
					&& StringUtils.isNotEmpty(map.get("batchNumber").toString()) ? map.get("batchNumber")
					.toString() : "";
			BatchNumberVO batchNumber = (BatchNumberVO) findByPrimaryKey("BatchNumberVO", batchNumberStr);
			// The batch number record is stored through setRowNumberGroup, so formulas reach it
			// under that property of subscribeVVO.
			subscribeVVO.setRowNumberGroup(batchNumber);
			
			// 小定补差价
			BigDecimal sideAgreementAmount = new BigDecimal(map.get("sideAgreementAmount") != null
					&& StringUtils.isNotEmpty(map.get("sideAgreementAmount").toString()) ? map.get(
					"sideAgreementAmount").toString() : "0");
			subscribeVVO.setSideAgreementAmount(sideAgreementAmount);
			
			// 客户类型
			short customerType = (map.get("customerType") != null
					&& StringUtils.isNotEmpty(map.get("customerType").toString()) ? Short
					.parseShort(map.get("customerType").toString()) : 0);
			customerVO.setCustomerType(customerType);
			
			// 客户类别
			String customerCategoryStr = map.get("customerCategory") != null
					&& StringUtils.isNotEmpty(map.get("customerCategory").toString()) ? map.get(
					"customerCategory").toString() : "";
			CustomerCategoryVO customerCategory = (CustomerCategoryVO) findByPrimaryKey(
					"CustomerCategoryVO", customerCategoryStr);
			customerVO.setCustomerCategory(customerCategory);
			
			// 渠道
			String saleChannelStr = map.get("saleChannel") != null
					&& StringUtils.isNotEmpty(map.get("saleChannel").toString()) ? map.get("saleChannel")
					.toString() : "";
			SaleChannelVO saleChannel = (SaleChannelVO) findByPrimaryKey("SaleChannelVO",
					saleChannelStr);
			saleOpporunityVO.setSaleChannel(saleChannel);
		}
		
		Object o = null;
		
		if (vo != null) {
			try {
				// These four keys are the names the formula can use to reach the sample objects,
				// for example a formula reading subscribeVVO's build area.
				Map param = CollectionUtils.map()
						.put("roomVO", roomVO)
						.put("subscribeVVO", subscribeVVO)
						.put("customerVO", customerVO)
						.put("saleOpporunityVO", saleOpporunityVO)
						.get();
				o = expEngine().calExpression(calculFormula, param);
			} catch (Exception e) {
				// An exception whose message is exactly "/ by zero" (integer division by zero) is
				// swallowed, so o stays null and "0" is returned. A null message, or one
				// containing "null", becomes a BfpException asking for null checks in the formula.
				// Anything else is rethrown unchanged.
				if (!"/ by zero".equals(e.getMessage())) {
					if (e.getMessage() == null || e.getMessage().contains("null")) {
						throw new BfpException("定义的折扣计算公式存在变量为空的情况,请加判空条件!");
					}
					throw e;
				}
			}
		}
		vo.setAddInfo("enableCalculation", true);
		// A null result is reported as the string "0", never as null.
		return o == null ? "0" : o;
	}
	
	/**
	 * 加载佣金计算器页面所需的公式及下拉选项数据。
	 */
	public void calculation() throws BfpException
	{
		setUiEvent(true);
		
		CommissionReluVO vo = (CommissionReluVO) getValueObject();
		// A missing project or company gives an empty id, so the filters below become fcolumn = ''
		// rather than being left out.
		String projectId = vo.getProject() != null ? vo.getProject().getOid() : "";
		String companyId = vo.getCompany() != null ? vo.getCompany().getOid() : "";
		String projectWhere = new StringBuilder("and fproject = '").append(projectId).append("'").toString();
		String companyWhere = new StringBuilder("and fcompanyOid = '").append(companyId).append("'").toString();
		
		// 计算公式
		String calculFormula = getParameter("calculFormula");
		// The formula from the page is written to the field that matches type ("1" selects the
		// node formula), which is the same choice calculation(vo) makes when it reads the formula
		// back.
		if ("1".equals(getParameter("type")))
		{
			vo.setNodeFormula(calculFormula);
		} else
		{
			vo.setValueFormula(calculFormula);
		}
		// The type is handed back to the page so the later evaluation request can send the same
		// value.
		addInitData("type", getParameter("type"));
		
		
		// 物业类型
		List propertyList = new ArrayList();
		
		// Every option list starts with a placeholder node that has an empty key and the label
		// --请选择--.
		Node node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		propertyList.add(node);
		
		// 项目设置中维护的选择记录
		ProjectSaleParameterVO projectParams = vo.getProject() != null ? SaleManagementUtils.getParameterSetting(
				null,
				projectId) : null;
		if (projectParams != null)
		{
			// 项目设置行
			if (projectParams.getProjectFormats() != null)
			{
				// 项目设置中物业类型维护的记录
				List projectFormats = new ArrayList(projectParams.getProjectFormats());
				// Property types with status 3 that belong to the company or to
				// '_DefaultCompanyOId' are kept only when their name equals a name in the
				// project's formats. For example, formats [住宅] against rows 住宅 and 商业 give the
				// placeholder plus 住宅. A name that appears twice in the formats adds two nodes.
				String propertySql = new StringBuilder(
						"select vo.foid as oid,vo.fname as name from TPROPERTYTYPE vo where vo.fstatus = 3 and (vo.fCompanyOid = '").append(companyId)
						.append("' or vo.fCompanyOid = '_DefaultCompanyOId')").toString();
				List rs = findBySQLMap(propertySql);
				if (rs != null && !rs.isEmpty())
				{
					// 物业类型维护的记录
					for (int j = 0; j < rs.size(); j++)
					{
						// findBySQLMap rows are maps read by column alias, while the findBySQL
						// rows below are lists read by position: 0 is the key and 1 is the label.
						Map propertyTypeMap = (Map) rs.get(j);
						String propertyTypeName = propertyTypeMap.get("name") != null
								? propertyTypeMap.get("name").toString()
								: "";
						for (int t = 0; t < projectFormats.size(); t++)
						{
							String projectFormatsName = projectFormats.get(t).toString();
							if (projectFormatsName.equals(propertyTypeName))
							{
								node = new Node();
								node.setKey(propertyTypeMap.get("oid") != null ? propertyTypeMap.get("oid")
										.toString() : "");
								node.setValue(propertyTypeMap.get("name") != null ? propertyTypeMap.get("name")
										.toString() : "");
								propertyList.add(node);
							}
						}
					}
				}
			}
			// "propertyType" is added even when the SQL returns nothing, in which case the list
			// holds only the placeholder.
			addInitData("propertyType", propertyList);
		}
		
		
		// 楼座
		List buildList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		buildList.add(node);
		String buildSql = "select foid as oid,fname as name from TBUILDING where fstatus = 3 ";
		// Buildings are filtered by both company and project. The later lists are filtered by
		// company only, except customer type, which has no company filter.
		List rs = findBySQL(new StringBuilder(buildSql).append(companyWhere).append(projectWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				buildList.add(node);
			}
			// Each list is added to init data only when its query returned rows; otherwise the key
			// is never set, placeholder included.
			addInitData("building", buildList);
		}
		
		
		List roomModelCatList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		roomModelCatList.add(node);
		String roomModelCatSql = "select foid as oid,fname as name from TROOMMODELCAT where fstatus = 3 ";
		rs = findBySQL(new StringBuilder(roomModelCatSql).append(companyWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				roomModelCatList.add(node);
			}
			addInitData("roomModel", roomModelCatList);
		}
		
		
		// 付款方式
		List paymentModeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		paymentModeList.add(node);
		String paymentModeSql = "select foid as oid,fname as name from TPAYMENTMODE where fstatus = 3 ";
		rs = findBySQL(new StringBuilder(paymentModeSql).append(companyWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				paymentModeList.add(node);
			}
			addInitData("paymentMode", paymentModeList);
		}
		
		
		// 认购批次
		List batchNumberList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		batchNumberList.add(node);
		String batchNumberSql = "select foid as oid,fname as name from TBatchNumber where fstatus = 3 ";
		rs = findBySQL(new StringBuilder(batchNumberSql).append(companyWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				batchNumberList.add(node);
			}
			addInitData("batchNumber", batchNumberList);
		}
		
		
		// 客户类型
		List customerTypeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerTypeList.add(node);
		// Customer type keys come from enumeration literals whose type code is customerType. The
		// cast to int makes each key plain integer text, which calculation(vo) later parses with
		// Short.parseShort.
		String customerTypeSql = "select cast(literal.fid as int) as id,literal.fname as name from TMENUMERATIONTYPE type,TMENUMERATIONLITERAL literal where type.foid = literal.fmenumerationtype and type.fcode = 'customerType'";
		rs = findBySQL(customerTypeSql);
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				customerTypeList.add(node);
			}
			addInitData("customerType", customerTypeList);
		}
		
		
		// 客户类别
		List customerCategoryList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerCategoryList.add(node);
		String customerCategorySql = "select foid as id ,fname as name from TCUSTOMERCATEGORY where fstatus = 3 ";
		rs = findBySQL(new StringBuilder(customerCategorySql).append(companyWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				customerCategoryList.add(node);
			}
			addInitData("customerCategory", customerCategoryList);
		}
		
		
		// 销售渠道
		List saleChannelList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		saleChannelList.add(node);
		String saleChannelSql = "select foid as id ,fname as name from TSaleChannel where fstatus = 3 ";
		rs = findBySQL(new StringBuilder(saleChannelSql).append(companyWhere).toString());
		if (rs != null && rs.size() > 0)
		{
			Iterator it = rs.iterator();
			while (it.hasNext())
			{
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				saleChannelList.add(node);
			}
			addInitData("saleChannel", saleChannelList);
		}
		
		
		// 房间号
		addInitData("roomCode", null);
	}
	
	/**
	 * 表达式计算引擎实例化
	 */
	public ExpressionDomain expEngine() {
		// The engine bean is fetched on every call, and the current login number is set on it
		// before it is returned.
		ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		return engine;
	}
}
