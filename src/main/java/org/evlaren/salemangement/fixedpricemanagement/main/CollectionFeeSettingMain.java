/*
 * Runs a voucher screen for collection fee settings and the formulas behind them. New records
 * start with the current user and time, calculation model 1 and a zero fee. Project init refills
 * the money-name dropdown in place for the record's company. The list view renames the formula
 * column to read an HTML-stripped copy of each formula name, which getJqGridJsonData stores before
 * the parent builds the grid JSON. The "calculation" action loads the dropdown options a formula
 * editor needs. "collection_calculation" builds sample project, room, subscription and customer
 * objects from a JSON parameter, evaluates the stored formula against them and publishes the
 * result as init data.
 */
package org.evlaren.salemangement.fixedpricemanagement.main;

import com.alibaba.fastjson.JSON;
import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectionFeeSettingVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class CollectionFeeSettingMain extends PGeneralVoucherMain implements ICollectionFeeSettingMain {

	/**
	 * Sends "calculation" to a result of the same name and "collection_calculation" to
	 * "eventResult", so the test evaluation gets its own result page; every other action code
	 * keeps the parent's mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("calculation"))
			return "calculation";
		if(action.getCode().equals("collection_calculation"))
			return "eventResult";
		return super.getExecActionResult(action);
	}
	
	/**
	 * Builds on the parent's new object and fills in creator, creation time, calculation model 1
	 * and a zero fee, so a fresh record never starts with a null fee.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CollectionFeeSettingVO vo = (CollectionFeeSettingVO) super.createNewValueObject();
		vo.setCreator(getUser());
		vo.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		vo.setCalculModel((short)1);
		vo.setFeeValue(BigDecimal.ZERO);
		return vo;
	}
	@Override
	protected void initProjectData() throws BfpException {
		
		super.initProjectData();
		CollectionFeeSettingVO vo = (CollectionFeeSettingVO) getValueObject();
		// Expects model.moneyName to already hold a list; it is changed in place, so the view
		// keeps the same list object, and clearing it first leaves only the current query's rows.
		List moneyNameList = (List) findValue("model.moneyName");
		moneyNameList.clear();
		String companyId = "";
		if(vo != null){
			companyId = (vo.getCompany() != null ? vo.getCompany().getOid() : "");
		}
		// Rows are filtered on fixed codes for status, expense type and expense property.
		String sql = "select moneyName.foid as oid,moneyName.fName as name from TMONEYNAME moneyName where moneyName.fstatus = 3 and moneyName.finExpenseType =2 and moneyName.finExpenseProperty=6" ; 
		// With a company, only that company's rows and rows owned by the shared default company id
		// are kept; with no company, money names of every company are listed.
		if(StringUtils.isNotEmpty(companyId))
			sql += " and moneyName.fCompanyOid in('" + sqlLiteral(companyId) + "'" + "," + "'" + "_DefaultCompanyOId" + "')";
		List list = findBySQL(sql);
		if(list != null && list.size() > 0){
			String mnOid = null;
			// Each row is a list of [oid, name], and a null cell becomes an empty string in the
			// node.
			for(Iterator it = list.iterator();it.hasNext();){
				List newList = (List) it.next();
				Node node = new Node();
				node.setKey(newList.get(0) != null ? newList.get(0).toString() : "");
				node.setValue(newList.get(1) != null ? newList.get(1).toString() : "");
				moneyNameList.add(node);
				if(mnOid == null){
					mnOid = node.getKey();
				}
			}
		}
	}
	
	/**
	 * Takes the first column whose name is calculFormula_name and points it at
	 * addInfo.calculFormulaName, clearing its metadata property so the grid reads the plain-text
	 * value that getJqGridJsonData stores there.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tt = super.getTableTitle(queryScheme);
		TableTitle tableTitle = (TableTitle) CollectionUtils.fetchFirst(tt, "'calculFormula_name'.equals(name)");
		if(tableTitle != null){
			tableTitle.setDisplay("计算公式");
			tableTitle.setName("addInfo.calculFormulaName");
			tableTitle.setMProperty(null);
			tableTitle.setPropertyPth("addInfo.calculFormulaName");
		}
		return tt;
	}
	
	
	/**
	 * Created on first use by getQueryMain and reused by every later call on this instance.
	 */
	BfpQueryMain queryMain = null;
	
	public IBfpQueryMain getQueryMain() {
		if(this.queryMain == null){
			this.queryMain = new BfpQueryMain(){
				
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					for (Iterator it = qdps.iterator(); it.hasNext();) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp = null;
					// Works on a clone of the scheme and a copy of the parameter set. The clone
					// then replaces the scheme on mQueryData, so edits to customWhere leave the
					// original scheme object unchanged.
					try {
							MQueryScheme m = mQueryData.getMQueryScheme();
							ms = (MQueryScheme) m.clone();
							mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if (ms != null)
						iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
					// A missing customWhere becomes "" and is kept in the activity context under
					// customWhere_page.
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					this.getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = this.getParameter("property");
					// If the context holds no jqGridInitial_ flag for the requested property,
					// customWhere is set again from the customWhere_page entry.
					if (this.getBfpActivityContext().get("jqGridInitial_" + property) == null)
						ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List rs = super.getQueryDataList(mQueryData);
					return rs;
				}
			};
		}
		return this.queryMain;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// Runs before the parent turns the rows into JSON, so the addInfo value is part of the
		// output. Every row must be a CollectionFeeSettingVO.
		if(dataList != null && dataList.size() > 0){
			for(Object obj : dataList){
				CollectionFeeSettingVO vo = (CollectionFeeSettingVO) obj;
				if(vo != null && StringUtils.isNotEmpty(vo.getCalculFormula_name())){
					vo.setAddInfo("calculFormulaName", StringUtils.getRemoveHtmlString(vo.getCalculFormula_name()));
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	
	/**
	 * 计算公式设置
	 * 
	 * @throws BfpException
	 * @throws UnsupportedEncodingException
	 */
	@SuppressWarnings("all")

	public void calculation() throws BfpException, UnsupportedEncodingException {
		// Each option list starts with an empty-key placeholder node. A list is published with
		// addInitData only when its query returns rows; the property-type list is the exception
		// and is published whenever project parameters exist.
		CollectionFeeSettingVO vo = (CollectionFeeSettingVO) getValueObject();
		String companyId = vo.getCompany() != null ? vo.getCompany().getOid() : "";
		// This fragment starts with "and" and is joined to queries whose text ends with a trailing
		// space after the status filter.
		String companyWhere = "and fcompanyOid = '" + sqlLiteral(companyId) + "'";
		String calculFormula = getParameter("calculFormula");
		List propertyList = new ArrayList();
		Node node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		propertyList.add(node);
		// Looks up sale parameters by project oid, or by "" when the record has no project.
		ProjectSaleParameterVO projectParams = SaleManagementUtils
				.getParameterSetting(null,
						vo.getProject() != null ? vo.getProject().getOid()
								: "");
		if (projectParams != null) {
			if (projectParams.getProjectFormats() != null) {
				List projectFormats = new ArrayList(projectParams
						.getProjectFormats());
				// Active property types owned by the record's company or by the shared default
				// company.
				String propertySql = "select vo.foid as oid,vo.fname as name from TPROPERTYTYPE vo where vo.fstatus = 3 and (vo.fCompanyOid = '"
						+ sqlLiteral(companyId) + "' or vo.fCompanyOid = '_DefaultCompanyOId')";
				List rs = findBySQLMap(propertySql);
				if (rs == null || rs.isEmpty()){
				} else {
					// A property type is kept only if its name equals one of the project's format
					// names. For example, with formats [Residential, Shop] and types Shop and
					// Office, only Shop is added. A format name listed twice adds the same type
					// twice.
					for (int j = 0; j < rs.size(); j++) {
						Map propertyTypeMap = (Map) rs.get(j);
						String propertyTypeName = propertyTypeMap.get("name") != null ? propertyTypeMap
								.get("name").toString()
								: "";
						for (int t = 0; t < projectFormats.size(); t++) {
							String projectFormatsName = projectFormats.get(t)
									.toString();
							if (!projectFormatsName.equals(propertyTypeName)) {
								continue;
							} else {
								node = new Node();
								node.setKey(propertyTypeMap.get("oid") != null ? propertyTypeMap
										.get("oid").toString()
										: "");
								node.setValue(propertyTypeMap.get("name") != null ? propertyTypeMap
										.get("name").toString()
										: "");
								propertyList.add(node);
							}
						}
					}
				}
			}
			// Runs even when there are no formats or no matching types, so the list may hold only
			// the placeholder.
			addInitData("propertyType", propertyList);
		}
		List paymentModeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		paymentModeList.add(node);
		String paymentModeSql = "select foid as oid,fname as name from TPAYMENTMODE where fstatus = 3 ";
		List rs = findBySQL(paymentModeSql + companyWhere);
		if (rs != null && rs.size() > 0) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				paymentModeList.add(node);
			}
			addInitData("paymentMode", paymentModeList);
		}
		List customerTypeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerTypeList.add(node);
		// Customer types come from the enumeration literals of the type whose code is
		// customerType. Their ids are cast to int, and unlike the other lists they are not
		// filtered by company.
		String customerTypeSql =
				"select cast(literal.fid as int) as id,literal.fname as name from TMENUMERATIONTYPE type,TMENUMERATIONLITERAL literal where type.foid = literal.fmenumerationtype and type.fcode = 'customerType'";
		rs = findBySQL(customerTypeSql);
		if (rs != null && rs.size() > 0) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				customerTypeList.add(node);
			}
			addInitData("customerType", customerTypeList);
		}
		List customerCategoryList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerCategoryList.add(node);
		String customerCategorySql = "select foid as id ,fname as name from TCUSTOMERCATEGORY where fstatus = 3 ";
		rs = findBySQL(customerCategorySql + companyWhere);
		if (rs != null && rs.size() > 0) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				List lineList = (List) it.next();
				node = new Node();
				node.setKey(lineList.get(0).toString());
				node.setValue(lineList.get(1).toString());
				customerCategoryList.add(node);
			}
			addInitData("customerCategory", customerCategoryList);
		}
		// A non-empty calculFormula request parameter replaces the formula on the value object;
		// otherwise the stored formula is kept.
		if (StringUtils.isNotEmpty(calculFormula))
			vo.setCalculFormula(calculFormula);
	}
	
	/**
	 * 计算公式测试
	 * @throws BfpException
	 */
	@SuppressWarnings("all")

	public void collection_calculation() throws BfpException{
		// Fills fresh, unsaved VOs from the JSON "params" request parameter, then evaluates the
		// value object's formula against them and publishes the result under returnValue.
		CollectionFeeSettingVO vo = (CollectionFeeSettingVO) getValueObject(); 
		ProjectVO projectVO = new ProjectVO();
		RoomVO roomVO = new RoomVO();
		SubscribeVVO subscribeVVO = new SubscribeVVO();
		CustomerVO customerVO = new CustomerVO();
		Map map = JSON.parseObject(this.getParameter("params"), Map.class);
		String calculFormula = vo != null ? vo.getCalculFormula() : "";
		// If parsing gives no map, the four objects stay unfilled but the formula is still
		// evaluated.
		if (map != null) {
			// Every numeric key uses the same rule: missing or empty becomes "0". For example,
			// "1.05" gives 1.05 and "" gives 0. A non-numeric string makes the BigDecimal
			// constructor throw, and nothing here catches it.
			BigDecimal areaRatio = new BigDecimal((map.get("areaRatio") != null && StringUtils.isNotEmpty(map.get("areaRatio").toString())) ? map.get("areaRatio").toString() : "0");
			projectVO.setAreaRatio(areaRatio);
			String propertyTypeStr = (map.get("propertyType") != null && StringUtils.isNotEmpty(map.get("propertyType").toString())) ? map.get("propertyType").toString() : "";
			// With no propertyType key the lookup runs with "", and the room gets whatever
			// findByPrimaryKey returns for that.
			PropertyTypeVO propertyType = (PropertyTypeVO)findByPrimaryKey("PropertyTypeVO", propertyTypeStr);
			roomVO.setPropertyType(propertyType);
			BigDecimal preSaleBuildArea = new BigDecimal((map.get("preSaleBuildArea") != null && StringUtils.isNotEmpty(map.get("preSaleBuildArea").toString())) ? map.get("preSaleBuildArea").toString() : "0");
			roomVO.setPreBuildArea(preSaleBuildArea);
			BigDecimal preSaleInnerArea = new BigDecimal((map.get("preSaleInnerArea") != null && StringUtils.isNotEmpty(map.get("preSaleInnerArea").toString())) ? map.get("preSaleInnerArea").toString() : "0");
			roomVO.setPreInnerArea(preSaleInnerArea);
			BigDecimal measureBuildArea = new BigDecimal((map.get("measureBuildArea") != null && StringUtils.isNotEmpty(map.get("measureBuildArea").toString())) ? map.get("measureBuildArea").toString() : "0");
			roomVO.setMeasureBuildArea(measureBuildArea);
			BigDecimal measureInnerArea = new BigDecimal((map.get("measureInnerArea") != null && StringUtils.isNotEmpty(map.get("measureInnerArea").toString())) ? map.get("measureInnerArea").toString() : "0");
			roomVO.setMeasureInnerArea(measureInnerArea);
			// The newBuildArea and newInnerArea keys set the room's plain buildArea and innerArea,
			// while the preSale and measure keys set their own fields.
			BigDecimal newBuildArea = new BigDecimal((map.get("newBuildArea") != null && StringUtils.isNotEmpty(map.get("newBuildArea").toString())) ? map.get("newBuildArea").toString() : "0");
			roomVO.setBuildArea(newBuildArea);
			BigDecimal newInnerArea = new BigDecimal((map.get("newInnerArea") != null && StringUtils.isNotEmpty(map.get("newInnerArea").toString())) ? map.get("newInnerArea").toString() : "0");
			roomVO.setInnerArea(newInnerArea);  
			// The buildArea and innerArea keys fill the subscription, not the room.
			BigDecimal buildArea = new BigDecimal((map.get("buildArea") != null && StringUtils.isNotEmpty(map.get("buildArea").toString())) ? map.get("buildArea").toString() : "0");
			subscribeVVO.setBuildArea(buildArea);
			BigDecimal innerArea = new BigDecimal((map.get("innerArea") != null && StringUtils.isNotEmpty(map.get("innerArea").toString())) ? map.get("innerArea").toString() : "0");
			subscribeVVO.setInnerArea(innerArea);
			BigDecimal saleBuildPrice = new BigDecimal((map.get("saleBuildPrice") != null && StringUtils.isNotEmpty(map.get("saleBuildPrice").toString())) ? map.get("saleBuildPrice").toString() : "0");
			subscribeVVO.setSaleBuildPrice(saleBuildPrice);
			BigDecimal saleInnerPrice = new BigDecimal((map.get("saleInnerPrice") != null && StringUtils.isNotEmpty(map.get("saleInnerPrice").toString())) ? map.get("saleInnerPrice").toString() : "0");
			subscribeVVO.setSaleInnerPrice(saleInnerPrice);
			BigDecimal saleRoomAmount = new BigDecimal((map.get("saleRoomAmount") != null && StringUtils.isNotEmpty(map.get("saleRoomAmount").toString())) ? map.get("saleRoomAmount").toString() : "0");
			subscribeVVO.setSaleRoomAmount(saleRoomAmount);
			BigDecimal fitmentTotalPrice = new BigDecimal((map.get("fitmentTotalPrice") != null && StringUtils.isNotEmpty(map.get("fitmentTotalPrice").toString())) ? map.get("fitmentTotalPrice").toString() : "0");
			subscribeVVO.setFitmentTotalPrice(fitmentTotalPrice);
			/**
			 * 装修是否与合同绑定
			 */
			boolean fitmentBindContract = Boolean.valueOf((map.get("fitmentBindContract") != null && StringUtils.isNotEmpty(map.get("fitmentBindContract").toString())) ? map.get("fitmentBindContract").toString() : "false");
			subscribeVVO.setFitmentBindContract(fitmentBindContract);
			BigDecimal attachedAmount = new BigDecimal((map.get("attachedAmount") != null && StringUtils.isNotEmpty(map.get("attachedAmount").toString())) ? map.get("attachedAmount").toString() : "0");
			subscribeVVO.setAttachedAmount(attachedAmount);
			BigDecimal contractAmount = new BigDecimal((map.get("contractAmount") != null && StringUtils.isNotEmpty(map.get("contractAmount").toString())) ? map.get("contractAmount").toString() : "0");
			subscribeVVO.setContractAmount(contractAmount);
			BigDecimal taxAmount = new BigDecimal((map.get("taxAmount") != null && StringUtils.isNotEmpty(map.get("taxAmount").toString())) ? map.get("taxAmount").toString() : "0");
			subscribeVVO.setTaxAmount(taxAmount);
			BigDecimal sideAgreementAmount = new BigDecimal((map.get("sideAgreementAmount") != null && StringUtils.isNotEmpty(map.get("sideAgreementAmount").toString())) ? map.get("sideAgreementAmount").toString() : "0");
			subscribeVVO.setSideAgreementAmount(sideAgreementAmount);
			BigDecimal sideAgreementTaxAmount = new BigDecimal((map.get("sideAgreementTaxAmount") != null && StringUtils.isNotEmpty(map.get("sideAgreementTaxAmount").toString())) ? map.get("sideAgreementTaxAmount").toString() : "0");
			subscribeVVO.setSideAgreementTaxAmount(sideAgreementTaxAmount);
			BigDecimal agreementAmount = new BigDecimal((map.get("agreementAmount") != null && StringUtils.isNotEmpty(map.get("agreementAmount").toString())) ? map.get("agreementAmount").toString() : "0");
			subscribeVVO.setAgreementAmount(agreementAmount);

			BigDecimal areaDiffAmount = new BigDecimal((map.get("areaDiffAmount") != null && StringUtils.isNotEmpty(map.get("areaDiffAmount").toString())) ? map.get("areaDiffAmount").toString() : "0");
			subscribeVVO.setAreaDiffAmount(areaDiffAmount);
			
			BigDecimal bizLoanAmount = new BigDecimal((map.get("bizLoanAmount") != null && StringUtils.isNotEmpty(map.get("bizLoanAmount").toString())) ? map.get("bizLoanAmount").toString() : "0");
			subscribeVVO.setBizLoanAmount(bizLoanAmount);
			
			BigDecimal fundLoanAmount = new BigDecimal((map.get("fundLoanAmount") != null && StringUtils.isNotEmpty(map.get("fundLoanAmount").toString())) ? map.get("fundLoanAmount").toString() : "0");
			subscribeVVO.setFundLoanAmount(fundLoanAmount);
			
			String paymentModeStr = (map.get("paymentMode") != null && StringUtils.isNotEmpty(map.get("paymentMode").toString())) ? map.get("paymentMode").toString() : "";
			PaymentModeVO paymentMode = (PaymentModeVO)findByPrimaryKey("PaymentModeVO", paymentModeStr);
			subscribeVVO.setPaymentMode(paymentMode);
			
			boolean firstRoom = false;
			firstRoom = Boolean.valueOf((map.get("firstRoom") != null && StringUtils.isNotEmpty(map.get("firstRoom").toString())) ? map.get("firstRoom").toString() : "false");
			subscribeVVO.setFirstRoom(firstRoom);
			// A missing count becomes 0, and a non-integer string throws NumberFormatException.
			int propertyOwnerCount = Integer.valueOf((map.get("propertyOwnerCount") != null && StringUtils.isNotEmpty(map.get("propertyOwnerCount").toString())) ? map.get("propertyOwnerCount").toString() : "0");
			subscribeVVO.setPropertyOwnerCount(propertyOwnerCount);
			// java.sql.Date.valueOf needs yyyy-[m]m-[d]d and throws IllegalArgumentException for
			// other text; a missing date leaves voucherDate null.
			Date voucherDate = ((map.get("voucherDate") != null && StringUtils.isNotEmpty(map.get("voucherDate").toString())) ? java.sql.Date.valueOf(map.get("voucherDate").toString()) : null);
			subscribeVVO.setVoucherDate(voucherDate);
			// A missing customerType becomes 0, and text outside the short range throws.
			short customerType = ((map.get("customerType") != null && StringUtils.isNotEmpty(map.get("customerType").toString())) ? Short.valueOf(map.get("customerType").toString()) : (short)0);
			customerVO.setCustomerType(customerType);
			
			String customerCategoryStr = (map.get("customerCategory") != null && StringUtils.isNotEmpty(map.get("customerCategory").toString())) ? map.get("customerCategory").toString() : "";
			CustomerCategoryVO  customerCategory = (CustomerCategoryVO)findByPrimaryKey("CustomerCategoryVO", customerCategoryStr);
			customerVO.setCustomerCategory(customerCategory);
		}
		Object o = null;
		// Without a value object nothing is evaluated and returnValue is not published.
		if(vo != null){
			try{
				// The formula can reach the four objects only by these keys: projectVO, roomVO,
				// subscribeVVO and customerVO.
				Map param = CollectionUtils.map().put("projectVO", projectVO)
						.put("roomVO", roomVO)
						.put("subscribeVVO", subscribeVVO)
						.put("customerVO", customerVO)
						.get();
				o = expEngine().calExpression(calculFormula, param);
				System.out.println(o);
			}catch(Exception e){
				// A failure whose message is exactly "/ by zero", the text Java gives for integer
				// division by zero, is ignored and leaves o null. Every other failure becomes a
				// BfpException with the formula-error message.
				if("/ by zero".equals(e.getMessage()))
					;
				else
					throw new BfpException("计算公式有误，请核实！");
			}
		addInitData("returnValue", o);
		}
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example a'b
	 * becomes a''b. A null value becomes "".
	 */
	private static String sqlLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
	
	/**
	 * Each call fetches the expressionDomain bean from the factory and sets the current login
	 * number on it before returning it.
	 */
	public ExpressionDomain expEngine(){
		ExpressionDomain  engine =(ExpressionDomain)(BeanFactoryUtil._singleton().getBean("expressionDomain"));
		engine.setLoginNo(getLoginNo());
		return engine;
	}
}
