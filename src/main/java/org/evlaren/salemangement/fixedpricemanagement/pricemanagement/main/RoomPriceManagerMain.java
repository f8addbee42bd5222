/*
 * Drives the web pages for room price adjustment vouchers: a RoomPriceManagerVO header holding a
 * collection of RoomPriceManagerLineVO lines, one per room, each with before and after area, unit
 * prices and totals. It overrides hooks of PHdVoucherMain to resolve detail metadata, route action
 * results, validate save, remove and execute requests, and feed three jqGrid views (room lines,
 * totals per property type, totals per building). The grid titles, pages and data are cached in
 * the activity context under keys taken from the grid params, and changeCompany and changeProject
 * drop two of those keys. Lines enter through saveRoomPriceManagerLine, which calls control
 * services, or through an Excel import, which checks amounts against areas and fills the before
 * values from each room. Checks and conversions report back through the "returnValue" or "errLog"
 * init data.
 */
package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.PriceAdjustTypeCon;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 房间价格调整Main类
 */
public class RoomPriceManagerMain extends PHdVoucherMain implements
		IRoomPriceManagerMain
{

	/**
	 * Names the detail collection property; getEditDetailProperty returns the same name, so
	 * viewing and editing lines both use one collection.
	 */
	public String getDetailProperty() {
		return "roomPriceManagerLine";
	}

	public String getEditDetailProperty() {
		return "roomPriceManagerLine";
	}

	/**
	 * With no UI metadata it falls back to five fixed action codes, including "executePrice",
	 * which is served by executePrice() below; with a UI the parent decides.
	 */
	protected List getBaseActions(MUI ui, String buttonType) {
		if (ui == null)
			return CollectionUtils.list(new Object[] { "create", "modify", "remove", "view", "executePrice" });
		return super.getBaseActions(ui, buttonType);
	}

	/**
	 * For "modify" and "showInformation", builds a comma-separated list of the distinct building
	 * oids of the lines and stores it in addInfo under "buildings" before the framework runs the
	 * action. When no value object is loaded it uses the current one.
	 */
	public void execAction(MAction mAction) throws BfpException {
		if (("modify".equals(mAction.getCode())) || ("showInformation".equals(mAction.getCode()))) {
			RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
			if (vo == null) {
				vo = (RoomPriceManagerVO) getCurrentValueObject();
				addInitData("oprValueObject", vo);
			}
			if (vo != null) {
				Collection<RoomPriceManagerLineVO> lines = vo
						.getRoomPriceManagerLine();
				StringBuilder sb = new StringBuilder();
				if (lines != null) {
					Iterator it = lines.iterator();
					while (it.hasNext()) { RoomPriceManagerLineVO l = (RoomPriceManagerLineVO) it.next();
						// Skips a building whose oid already occurs in the text built so far, so
						// each building is appended once.
						if ((l.getRoom() != null) && (!sb.toString().contains(l.getRoom().getBuilding().getOid())))
							sb.append(l.getRoom().getBuilding().getOid()).append(",");
					}
				}
				// Drops the trailing comma, e.g. "b1,b2," becomes "b1,b2"; with no lines holding
				// rooms the "buildings" entry is not set at all.
				if (sb.length() > 1) {
					vo.setAddInfo("buildings", sb.substring(0, sb.length() - 1));
				}
			}
			addInitData("oprValueObject", vo);
		}
		super.execAction(mAction);
	}

	/**
	 * After the parent has run the action, and only when an operated value object was published,
	 * exposes the project's enableRecordPrice and enableSidePrice flags as init data.
	 */
	public void onExecute(MAction mAction) throws BfpException {
		super.onExecute(mAction);
		if (hasInitData("oprValueObject")) {
			RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
			ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
			addInitData("enableRecordPrice", Boolean.valueOf(projectSale
					.isEnableRecordPrice()));
			addInitData("enableSidePrice", Boolean.valueOf(projectSale
					.isEnableSidePrice()));
		}
	}

	/**
	 * A missing company or project is passed to getParameterSetting as an empty string rather than
	 * null.
	 */
	private ProjectSaleParameterVO getProjectSaleParameter(
			RoomPriceManagerVO vo) throws BfpException {
		String comOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String proOid = vo.getProject() == null ? "" : vo.getProject().getOid();

		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(comOid, proOid);
		return projectSale;
	}

	/**
	 * Clears the cached room line titles and data before the parent changes the company, so they
	 * are rebuilt on the next request.
	 */
	public void changeCompany() throws BfpException {
		getBfpActivityContext().put("roomPriceLineTitles", null);
		getBfpActivityContext().put("roomPriceLineDatas", null);
		super.changeCompany();
	}

	/**
	 * Same clearing as changeCompany, for a project change.
	 */
	public void changeProject() throws BfpException {
		getBfpActivityContext().put("roomPriceLineTitles", null);
		getBfpActivityContext().put("roomPriceLineDatas", null);
		super.changeProject();
	}

	/**
	 * Resolves the metadata class of a detail collection. With a "property" parameter (a dotted
	 * path; "roomPriceLine" is an alias of the line collection) each path segment is looked up in
	 * the current property list and only relations of association kind 2 are followed. Without the
	 * parameter the first composite property with such a relation wins. Returns null when nothing
	 * matches.
	 */
	public MClass getDetailMClass() {
		MClass mClass = null;
		List list = getMClass() == null ? null : getMClass().getMPropertyList();
		String property = getParameter("property");
		if ("roomPriceLine".equals(property)) {
			property = "roomPriceManagerLine";
		}
		if (!StringUtils.isEmpty(property)) {
			String[] propertys = StringUtils.split(property, ".");
			// The outer loop walks path segments and the inner one scans the current property
			// list; after a match the list switches to the related class's properties, so for
			// "a.b" the segment "b" is looked up inside the class reached through "a".
			for (int i = 0; i < propertys.length; i++) { for (int j = 0; (list != null) && (j < list.size()); j++) {
					if (((MProperty) list.get(j)).getCode().equals(propertys[i])) {
						MRelation relation = ((MProperty) list.get(j)).getMRelation();
						if ((relation != null) && (relation.getMAssociationKindCon() == 2)) {
							mClass = relation.getMClass();
							// A class whose property list is not loaded yet is fetched in full by
							// login and class code through getClassAllByCode and stored back on
							// the relation, so later calls skip the service.
							if (mClass.getMPropertyList() == null) {
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try {
									mClass = (MClass) getServiceInvoker()
											.servcieInvoker(null, "getClassAllByCode", paramList);
									relation.setMClass(mClass);
								}
								catch (BfpException e) {
								}
								
							}
							// If the load failed, the unloaded class stays on the relation, its
							// property list may be null and the remaining segments then find no
							// match.
							list = mClass.getMPropertyList();
							break;
						}
					}
				}
			}
		}
		else {
			for (int i = 0; (list != null) && (i < list.size()); i++) {
				if ((list.get(i) != null) && (((MProperty) list.get(i)).isComposite())) {
					MRelation relation = ((MProperty) list.get(i)).getMRelation();
					if ((relation != null) && (relation.getMAssociationKindCon() == 2)) {
						mClass = relation.getMClass();
						if (mClass.getMPropertyList() == null) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass) getServiceInvoker()
										.servcieInvoker(null, "getClassAllByCode", paramList);
								relation.setMClass(mClass);
							} catch (BfpException bfpexception) {
								bfpexception.printStackTrace();
							}
						}
						// Stops at the first composite property with a kind 2 relation, so only
						// that collection's class is returned.
						break;
					}
				}
			}

		}

		return mClass;
	}

	/**
	 * Returns the last segment of the "property" parameter, mapping "roomPriceLine" to the line
	 * collection. If the parent value object has a public getAttachmentProperty() method whose
	 * result equals that segment, "attachments" is returned instead; any reflection failure leaves
	 * the segment unchanged.
	 */
	public String getCurrentProperty() {
		String[] propertys = StringUtils.split(getParameter("property"), ".");
		// A missing parameter gives a null array here and thus a null property.
		String property = propertys == null ? null : propertys[(propertys.length - 1)];
		if ("roomPriceLine".equals(property)) {
			return "roomPriceManagerLine";
		}
		try {
			IHdVO hdVO = getParentValueObject();

			Method method = hdVO.getClass().getMethod("getAttachmentProperty", null);
			String attachmentProperty = (String) method.invoke(hdVO, null);
			if ((attachmentProperty != null) && (attachmentProperty.equals(property)))
				property = "attachments";
		}
		catch (Exception e) {
		}
		return property;
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	@SuppressWarnings("unchecked")
	public void calRoomAmount() throws BfpException {
		setUiEvent(true);
		String change = getParameter("change");
		// A missing or non-numeric "area" or "amount" makes the BigDecimal constructor throw
		// before any calculation.
		BigDecimal area = new BigDecimal(getParameter("area"));
		BigDecimal amount = new BigDecimal(getParameter("amount"));

		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		// Precisions come from the voucher company's settings, so the voucher must have a company;
		// the keys are turned into scale values by dataAccuracyCon.
		ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		int amountPrecis = dataAccuracyCon.getValueByKey(
				setting.getAmountPrecision());

		int unitPrecis = dataAccuracyCon.getValueByKey(
				setting.getUnitPricePrecision());
		// The rounding type comes from the settings of the "_DefaultCompanyOId" entry, not from
		// the voucher's company.
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);

		short amountroundingType = ps.getAmountroundingType();

		// A zero area counts as 1, so the division cannot fail and the product equals the amount
		// itself.
		if (area.compareTo(BigDecimal.ZERO) == 0) {
			area = BigDecimal.ONE;
		}
		BigDecimal val = BigDecimal.ZERO;
		if ("price".equals(change)) {
			val = area.multiply(amount);
			// Rounding type 2 rounds down, 3 rounds up, and any other value rounds half-up.
			if (amountroundingType == 2)
				val = val.setScale(amountPrecis, BigDecimal.ROUND_DOWN);
			else if (amountroundingType == 3)
				val = val.setScale(amountPrecis, BigDecimal.ROUND_UP);
			else
				val = val.setScale(amountPrecis, BigDecimal.ROUND_HALF_UP);
		}
		else {
			// The quotient is first cut to six places half-up; the chosen rounding mode then
			// applies to that six-place value, not to the exact quotient.
			val = amount.divide(area, 6, BigDecimal.ROUND_HALF_UP);
			if (amountroundingType == 2)
				val = val.setScale(unitPrecis, BigDecimal.ROUND_DOWN);
			else if (amountroundingType == 3)
				val = val.setScale(unitPrecis, BigDecimal.ROUND_UP);
			else
				val = val.setScale(unitPrecis, BigDecimal.ROUND_HALF_UP);
		}
		// The result reaches the caller through the "returnValue" init data, not as a return
		// value.
		addInitData("returnValue", val);
	}

	/**
	 * Maps detail action codes to result names. For "showInformation" it also reads the execute
	 * date column of the voucher row, under the alias executeDate, into addInfo; a query failure
	 * is printed and the result name stays the same.
	 */
	public String getExecActionResult(MAction action) {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if ("saveRoomPriceManagerLine".equals(action.getCode()))
			return "mntInput";
		if ("modifyDetail".equals(action.getCode()))
			return "mntDetailInput";
		if ("viewDetail".equals(action.getCode()))
			return "mntDetailShowInformation";
		if ("showInformation".equals(action.getCode())) {
			vo = (RoomPriceManagerVO) getValueObject();
			try {
				List lists = findBySQLMap("SELECT FEXECUTEDATE executeDate from TROOMPRICEMANAGER where foid='" + vo.getOid() + "'");
				if (lists.size() > 0) {
					Map item = (Map) lists.get(0);
					vo.getAddInfo().putAll(item);
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * After the parent prepares the detail edit, publishes the same two project flags that
	 * onExecute sets.
	 */
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
		addInitData("enableRecordPrice", Boolean.valueOf(projectSale
				.isEnableRecordPrice()));
		addInitData("enableSidePrice", Boolean.valueOf(projectSale
				.isEnableSidePrice()));
	}

	@SuppressWarnings("unused")
	protected List getCurrentMActionList(MUI basic, String buttonType) {
		return super.getCurrentMActionList(basic, buttonType);
	}

	/**
	 * Prepares the read-only line view: the current line is published as oprDetailValueObject, the
	 * edit UI of the RoomPriceManagerLine class is used with a null action list, and constants and
	 * the property map are bound to that line. getExecActionResult answers this action with
	 * "mntDetailShowInformation".
	 */
	public void viewDetail() throws BfpException {
		RoomPriceManagerLineVO detailValueObject = (RoomPriceManagerLineVO) getCurrentDetailValueObject();
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getMClass("RoomPriceManagerLine"));
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass("RoomPriceManagerLine"));
		setPropertyMap(getMClass("RoomPriceManagerLine"), "oprDetailValueObject");
	}

	public void create() throws BfpException {
		super.create();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		return super.save(bfpValueObject);
	}

	/**
	 * New vouchers default to saleRoomAdjust true and adjust type 1, with the handler and
	 * department taken from the logged-in user's staff. With these defaults beforeSave skips its
	 * room checks and beforeRemove skips its lock check.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) super.createNewValueObject();
		vo.setSaleRoomAdjust(true);
		vo.setPriceAdjustType((short) 1);
		vo.setGestor(getUser().getStaff());
		vo.setDepartment(getUser().getStaff().getDepartment());
		return vo;
	}

	/**
	 * For the "selectRoom" prompt, limits the room query to the voucher's project through
	 * "promptParamCustomWhere" before the parent builds the scheme. Without a project an empty
	 * string is stored, which also replaces any clause left from an earlier call.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("selectRoom".equals(component)) {
			RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
			String customWhere = "";
			if (vo.getProject() != null) {
				customWhere = " and RoomVO.project.oid = '" + vo.getProject().getOid() + "' ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}
		super.setQeruySchemeParam();
	}

	/**
	 * The property comes from params when present there, else from the request, else "". For the
	 * three custom grids, titles are built once and cached under the params' "titleKey"; later
	 * calls reuse them until the key is cleared. The parent builds the model in every case.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		if ("roomPriceLine".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				titles = getRoomPriceLineTitles();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		else if ("roomPriceTotal".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				titles = getRoomPriceTotalTitles();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		else if ("roomPriceBuildingTotal".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				titles = getRoomPriceBuildingTotalTitles();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}

		}

		return super.getJqGridModel(params);
	}

	/**
	 * Serves data for the custom grids and writes the JSON straight to the response. The grid
	 * params must already be stored under "jqgridParams_" plus the property. Line and total grids
	 * keep a Page under "pageKey", created once with the optional page size; the building grid is
	 * unpaged. Data is rebuilt on every call and stored under "dataKey"; other properties go to
	 * the parent.
	 */
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if ("roomPriceLine".equals(property))
			try {
				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
				if (page == null) {
					page = new Page();
					if (params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = getParameter("currentPage");
				// A missing "currentPage" means page 1; a non-numeric value makes Integer.valueOf
				// throw, and only IOException is caught here.
				currentPage = StringUtils.isEmpty(currentPage) ? "1"
						: currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();
				List dataList = initRoomPriceLineData();
				getBfpActivityContext().put(params.getString("dataKey"), dataList);
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				// The regex matches the literal text "<\/", turning it back into "</" so closing
				// tags such as "</font>" from formatField reach the grid as written.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		else if ("roomPriceTotal".equals(property))
			try {
				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
				if (page == null) {
					page = new Page();
					if (params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = getParameter("currentPage");
				currentPage = StringUtils.isEmpty(currentPage) ? "1"
						: currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();
				List dataList = initRoomPriceTotalData();
				getBfpActivityContext().put(params.getString("dataKey"), dataList);
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		else if ("roomPriceBuildingTotal".equals(property)) {
			List dataList = initRoomPriceBuildingTotalDatas();
			getBfpActivityContext().put(params.getString("dataKey"), dataList);
			JSONObject tb = getJqGridJsonData(params, dataList, null);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
			super.getJqGridData();
	}

	@SuppressWarnings("unused")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		String property = getParameter("property");
		if (StringUtils.isEmpty(property)) {
			JSONObject data = super.getJqGridJsonData(params, dataList, page);
			List rows = data.getJSONArray("rows");
			for (int i = 0; i < rows.size(); i++) {  Map row = (Map) rows.get(i);
				// The aliases in this query are the keys read from the result map below.
				String sql = "select count(foid) count," + "sum(fbeforeSaleArea) beforeArea," + "sum(fafterSaleArea) afterArea," + "sum(FBEFORESALEAmount) beforeSalePrice, " + "sum(FBEFOREFLOORAmount) beforeFloorPrice, " + "sum(FBEFORERECORDPRICE) beforeRecordPrice," + "sum(FBEFORESIDEAmount) beforeSidePrice, " + "sum(FAFTERSALEAmount) afterSalePrice, " + "sum(FAFTERFLOORAmount) afterFloorPrice, " + "sum(FAFTERRECORDAmount) afterRecordPrice, " + "sum(FAFTERSIDEAmount) afterSidePrice " + "from TROOMPRICEMANAGERLINE " + "where fParent = '" + row.get("oid") + "'";
				List lineResult = findBySQLMap(sql);
				// A row for which the query returns nothing keeps the values the parent gave it.
				if ((lineResult == null) || (lineResult.isEmpty())) continue; Map item = (Map) lineResult.get(0);
				BigDecimal count = NumberUtils.getBD(item.get("count"));
				BigDecimal beforeArea = NumberUtils.getBD(item.get("beforeArea"));
				BigDecimal afterArea = NumberUtils.getBD(item.get("afterArea"));

				BigDecimal beforeSalePrice = NumberUtils.getBD(item.get("beforeSalePrice"));
				BigDecimal beforeFloorPrice = NumberUtils.getBD(item.get("beforeFloorPrice"));
				BigDecimal beforeRecordPrice = NumberUtils.getBD(item.get("beforeRecordPrice"));
				BigDecimal beforeSidePrice = NumberUtils.getBD(item.get("beforeSidePrice"));
				BigDecimal afterSalePrice = NumberUtils.getBD(item.get("afterSalePrice"));
				BigDecimal afterFloorPrice = NumberUtils.getBD(item.get("afterFloorPrice"));
				BigDecimal afterRecordPrice = NumberUtils.getBD(item.get("afterRecordPrice"));
				BigDecimal afterSidePrice = NumberUtils.getBD(item.get("afterSidePrice"));
				// When both before and after areas are zero, averages are per line: e.g. two lines
				// with zero area and sale totals of 300000 give 300000 ÷ 2 = 150000.00.
				if ((beforeArea.compareTo(BigDecimal.ZERO) == 0) && (afterArea.compareTo(BigDecimal.ZERO) == 0)) {
					row.put("beforeSalePrice", NumberUtils.div(beforeSalePrice, count, 2));
					row.put("beforeFloorPrice", NumberUtils.div(beforeFloorPrice, count, 2));
					row.put("beforeRecordPrice", NumberUtils.div(beforeRecordPrice, count, 2));
					row.put("beforeSidePrice", NumberUtils.div(beforeSidePrice, count, 2));
					row.put("afterSalePrice", NumberUtils.div(afterSalePrice, count, 2));
					row.put("afterFloorPrice", NumberUtils.div(afterFloorPrice, count, 2));
					row.put("afterRecordPrice", NumberUtils.div(afterRecordPrice, count, 2));
					row.put("afterSidePrice", NumberUtils.div(afterSidePrice, count, 2));
					row.put("beforeSumPrice", NumberUtils.div(beforeSalePrice.add(beforeSidePrice), count, 2));
					row.put("afterSumPrice", NumberUtils.div(afterSalePrice.add(afterSidePrice), count, 2));
				}
				else {
					// Otherwise each side divides by its own area, e.g. before sale total 2000000
					// over before area 200 gives 10000.00.
					row.put("beforeSalePrice", NumberUtils.div(beforeSalePrice, beforeArea, 2));
					row.put("beforeFloorPrice", NumberUtils.div(beforeFloorPrice, beforeArea, 2));
					row.put("beforeRecordPrice", NumberUtils.div(beforeRecordPrice, beforeArea, 2));
					row.put("beforeSidePrice", NumberUtils.div(beforeSidePrice, beforeArea, 2));
					row.put("afterSalePrice", NumberUtils.div(afterSalePrice, afterArea, 2));
					row.put("afterFloorPrice", NumberUtils.div(afterFloorPrice, afterArea, 2));
					row.put("afterRecordPrice", NumberUtils.div(afterRecordPrice, afterArea, 2));
					row.put("afterSidePrice", NumberUtils.div(afterSidePrice, afterArea, 2));
					row.put("beforeSumPrice", NumberUtils.div(beforeSalePrice.add(beforeSidePrice), beforeArea, 2));
					row.put("afterSumPrice", NumberUtils.div(afterSalePrice.add(afterSidePrice), afterArea, 2));
				}
			}
			return data;
		}

		return super.getJqGridJsonData(params, dataList, page);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		String[] titleNames = new String[] { "beforeSalePrice", "afterSalePrice", "beforeSidePrice", "afterSidePrice", "beforeSumPrice", "afterSumPrice", "beforeFloorPrice", "afterFloorPrice", "beforeRecordPrice", "afterRecordPrice" };
		List tts = super.getTableTitle(queryScheme);
		String[] displays = { "调价前", "调价后", "调价前", "调价后", "调价前", "调价后", "调价前", "调价后", "调价前", "调价后" };
		String[] secondaryGroupTexts = { "销售价均价A", "补充协议均价B", "报价均价", "底价均价", "备案均价" };
		String[] TertiaryGroupTexts = { "报价C=A+B" };
		List addTitles = new ArrayList();
		for (int i = 0; i < titleNames.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setDisplay(displays[i]);
			tt.setName(titleNames[i]);
			tt.setWidth(80);
			// The first column opens a third-level group spanning six columns, covering the sale,
			// side and sum pairs.
			if (i == 0) {  tt.setGroupNumber3(6);
				tt.setGroupText3(TertiaryGroupTexts[0]);
			}
			// Every even index opens a two-column group whose text is at index i / 2: 0→0, 2→1,
			// 4→2, 6→3, 8→4.
			if (i % 2 == 0) { tt.setGroupNumber2(2);tt.setGroupText2(secondaryGroupTexts[(i / 2)]);
			}
			tt.setFormat("###,##0.00");
			addTitles.add(tt);
		}
		// The parent title list must hold at least four entries, or the insert at index 4 throws.
		tts.addAll(4, addTitles);
		return tts;
	}

	/**
	 * Asks the control service for the actions of the given activity; a null result gives an empty
	 * list.
	 */
	private List getActionListByAuthorize(MActivity mactivity)
			throws BfpException {
		List actionList = new ArrayList();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		Collection actions = (Collection) InvokeCtrlService("findMactionsByMactivity", paramList);
		if (actions != null) {
			actionList.addAll(actions);
		}
		return actionList;
	}

	/**
	 * After the parent loads the voucher, keeps a separate list of its lines under "lines" in the
	 * activity context; checkImportData compares imported lines with this list. The list is new,
	 * the line objects are the same ones.
	 */
	public void modify() throws BfpException {
		super.modify();
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		Collection<RoomPriceManagerLineVO> lines = new ArrayList<RoomPriceManagerLineVO>(vo
				.getRoomPriceManagerLine());
		getBfpActivityContext().put("lines", lines);
	}

	@SuppressWarnings("unchecked")
	public void beforeSave() throws BfpException {
		setUiEvent(true);
		String errorInfo = "";
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if ((vo != null) && (!vo.isSaleRoomAdjust()) && (vo.getRoomPriceManagerLine() != null)
				&& (!vo.getRoomPriceManagerLine().isEmpty())) {
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param = new ServiceParam(vo.getOid(), String.class);
			paramList.add(param);
			// The empty second entry is only a slot; each loop pass swaps it for the current room
			// oid.
			param = new ServiceParam("", String.class);
			paramList.add(param);
			Collection<RoomPriceManagerLineVO> lineVOs = vo
					.getRoomPriceManagerLine();
			for (RoomPriceManagerLineVO lineVO : lineVOs) {
				if (lineVO.getRoom() == null) continue;
				if (lineVO.getRoom().getRoomStatus() >= 5) {
					errorInfo = "forbidden^已售房间不参与调价,但" + lineVO.getRoom().getName() + "房屋的销售状态为" + RoomStatusCon.getName(lineVO.getRoom().getRoomStatus()) + ", " + "请核实!";

					break;
				}

				// Replaces the last entry so the service always gets exactly [voucher oid, room
				// oid].
				paramList.remove(paramList.size() - 1);
				param = new ServiceParam(lineVO.getRoom().getOid(), String.class);
				paramList.add(param);
				int days = ((Integer) InvokeCtrlService("findRoomPriceManagementByRoom", paramList)).intValue();
				if (days <= 0) continue;
				errorInfo = "warning^" + lineVO.getRoom().getName() + "房屋存在提交但是未执行的价格单,是否继续?";
				break;
			}
		}

		addInitData("returnValue", errorInfo);
	}

	/**
	 * Loads the voucher by the "oid" parameter, falling back to the current one, and executes only
	 * when its status is 3 and it has no execute date: executeValidate is called with the voucher
	 * and true, and "true" is returned. Any other state throws a BfpException.
	 */
	public void executePrice() throws BfpException {
		setUiEvent(true);
		RoomPriceManagerVO vo = (RoomPriceManagerVO) findByPrimaryKey("RoomPriceManagerVO", getParameter("oid"));
		if (vo == null) {
			vo = (RoomPriceManagerVO) getCurrentValueObject();
		}
		if ((vo.getStatus() == 3) && (vo.getExecuteDate() == null)) {
			List splist = new ArrayList();

			splist.add(new ServiceParam(vo, RoomPriceManagerVO.class));

			splist.add(new ServiceParam(Boolean.valueOf(true), Boolean.class));

			InvokeCtrlService("executeValidate", splist);

			addInitData("returnValue", "true"); return;
		}

		throw new BfpException("只能对有效并且未执行的价格单进行执行处理，请核实！");
	}

	@SuppressWarnings("unchecked")
	public void beforeRemove() throws BfpException {
		setUiEvent(true);
		String actionType = getParameter("actionType");
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if (vo == null)
			vo = (RoomPriceManagerVO) getCurrentValueObject();
		if (vo.getPriceAdjustType() != 1) {
			Collection<RoomPriceManagerLineVO> lineVOs = vo
					.getRoomPriceManagerLine();
			if ((lineVOs != null) && (!lineVOs.isEmpty())) {
				String roomOid = "";
				for (RoomPriceManagerLineVO line : lineVOs) {
					roomOid = roomOid + line.getRoom().getOid() + ",";
				}
				// Drops the trailing comma, e.g. "r1,r2," becomes "r1,r2", before
				// commaStrToSqlInValue turns it into the IN list.
				if (StringUtils.isNotEmpty(roomOid)) {
					roomOid = roomOid.substring(0, roomOid.length() - 1);
				}
				String roomCode = "";
				String sql = "select parent.fCode roomCode, count(line.fOid) count "
						+ "from TRoomLockLine line, TROOM parent "
						+ "where line.fParent = parent.foid "
						+ "and line.fStatus = 3 "
						+ "and line.flockType in (2, 3,4) "
						+ "and parent.fOid in "
						+ StringUtils.commaStrToSqlInValue(roomOid)
						+ "group by parent.fCode";
				List result = findBySQLMap(sql);
				// Only rooms whose grouped count is above zero are collected, comma-separated, for
				// the message.
				if ((result != null) && (!result.isEmpty())) {
					for (int i = 0; i < result.size(); i++) {
						Map item = (Map) result.get(i);
						int count = ((Integer) item.get("count")).intValue();
						if (count > 0) {
							roomCode = roomCode + (String) item.get("roomCode") + ",";
						}
					}

				}

				if (StringUtils.isNotEmpty(roomCode)) {
					roomCode = roomCode.substring(0, roomCode.length() - 1);

					throw new BfpException("价格表明细中 " + roomCode + " 房屋存在" + PriceAdjustTypeCon.getName(vo.getPriceAdjustType()) + "类型的锁定记录, 不可" + (actionType.equals("remove") ? "删除!" : "作废!"));
				}
			}
		}
		addInitData("returnValue", "true");
	}

	@SuppressWarnings("unchecked")
	public void saveRoomPriceManagerLine() throws BfpException {
		setUiEvent(true);
		String roomOids = getParameter("roomOids");
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		Collection<RoomPriceManagerLineVO> lineVOs = vo.getRoomPriceManagerLine();

		if (lineVOs != null) {
			Iterator<RoomPriceManagerLineVO> it = lineVOs.iterator();

			while (it.hasNext()) {
				RoomPriceManagerLineVO lineVO = it.next();
				// roomOids must be present whenever lines with rooms exist, since contains is
				// called on it.
				if ((lineVO.getRoom() == null) || (!roomOids.contains(lineVO.getRoom().getOid()))) continue;
				if (lineVO.getOprStatus() == 1)
					it.remove();
				else {
					lineVO.setOprStatus((short) 3);
				}
			}
		}
		else {
			// A LinkedHashSet keeps the generated lines in the order the rooms came back.
			lineVOs = new LinkedHashSet<RoomPriceManagerLineVO>();
		}
		if (StringUtils.isNotEmpty(roomOids)) {
			List splist = new ArrayList();
			splist.add(new ServiceParam(roomOids, String.class));
			List<RoomVO> list_houses = (List) InvokeCtrlService("findRoomInfoByOids", splist);
			if ((list_houses != null) && (!list_houses.isEmpty())) {
				for (int i = 0; i < list_houses.size(); ++i) {
					RoomVO roomVO = list_houses.get(i);
					splist = new ArrayList();
					splist.add(new ServiceParam(vo, RoomPriceManagerVO.class));
					splist.add(new ServiceParam(roomVO, RoomVO.class));
					RoomPriceManagerLineVO line = (RoomPriceManagerLineVO) InvokeCtrlService("generateRoomPriceManagerLineByRoom", splist);

					// Indexes count from 1 within this batch only, so they can repeat the indexes
					// of lines already present.
					line.setIndex(i + 1);
					lineVOs.add(line);
				}
			}

			vo.setRoomPriceManagerLine(lineVOs);
			// The returned list is not kept here; the line grid rebuilds it when it asks for data.
			initRoomPriceLineData();
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", "true");
	}

	@SuppressWarnings("unchecked")
	public Map generateRoomPriceLineJson(RoomPriceManagerLineVO line) {
    DecimalFormat format = new DecimalFormat("###,##0.00");
		Map jsonObject = new HashMap();
		try {
			jsonObject.put("oid", line.getOid());
			jsonObject.put("index", line.getIndex());
			if (line.getRoom() != null) { jsonObject.put("buildingName", line.getRoom().getBuilding() != null ? line.getRoom().getBuilding().getName() : "");
				jsonObject.put("roomName", line.getRoom().getName());
				jsonObject.put("roomOid", line.getRoom().getOid());
				jsonObject.put("roomCode", line.getRoom().getCode());

				jsonObject.put("roomStatus", RoomStatusCon.getName(line.getRoom().getRoomStatus()));

				jsonObject.put("priceType", priceTypeCon.getNameByKey(line.getPriceType()));

				String saleArea = StringUtils.isEmpty(line.getPriceOid()) ? format.format(line.getAfterSaleArea())
: format.format(line.getBeforeSaleArea()) + "<br>" + format.format(line.getAfterSaleArea());

				jsonObject.put("saleArea", saleArea);

				jsonObject.put("floorPrice", formatField(line.getPriceOid(), line.getBeforeFloorPrice(), line.getAfterFloorPrice(), format));

				jsonObject.put("floorAmount", formatField(line.getPriceOid(), line.getBeforeFloorAmount(), line.getAfterFloorAmount(), format));

				jsonObject.put("salePrice", formatField(line.getPriceOid(), line
						.getBeforeSalePrice(), line.getAfterSalePrice(), format));

				jsonObject.put("saleAmount", formatField(line.getPriceOid(), line.getBeforeSaleAmount(), line.getAfterSaleAmount(), format));

				jsonObject.put("recordPrice", formatField(line.getPriceOid(), line.getBeforeRecordPrice(), line.getAfterRecordPrice(), format));

				jsonObject.put("recordAmount", formatField(line.getPriceOid(), line.getBeforeRecordAmount(), line.getAfterRecordAmount(), format));

				jsonObject.put("sidePrice", formatField(line.getPriceOid(), line.getBeforeSidePrice(), line.getAfterSidePrice(), format));

				jsonObject.put("sideAmount", formatField(line.getPriceOid(), line.getBeforeSideAmount(), line.getAfterSideAmount(), format));

				jsonObject.put("remark", line.getRemark()); }
		}
		catch (Exception e) {
		}
		return jsonObject;
	}

	/**
	 * No price table oid or no before value gives the after value alone; equal values give
	 * "before<br>after"; differing ones show the after value in red, e.g. 10000 → 10500 gives
	 * "10,000.00<br><font color='red'>10,500.00</font>". A null after value makes DecimalFormat
	 * throw, which the caller's catch absorbs.
	 */
	private String formatField(String priceOid, BigDecimal before, BigDecimal after, DecimalFormat format) {
		String result = "";
		if (StringUtils.isEmpty(priceOid) || before == null)
			result = format.format(after);
		else if (before.compareTo(after) == 0)
			result = format.format(before) + "<br>" + format.format(after);
		else {
			result = format.format(before) + "<br><font color='red'>" + format.format(after) + "</font>";
		}
		return result;
	}

	/**
	 * Returns null when there is no voucher or no lines. Lines are copied, sorted by building
	 * code, unit, layer and level, and status 3 lines are left out.
	 */
	private List<Map> initRoomPriceLineData() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if (vo == null) vo = (RoomPriceManagerVO) getCurrentValueObject();
		if (vo == null) return null;
		Collection lines = vo.getRoomPriceManagerLine();
		if ((lines == null) || (lines.isEmpty())) return null;
		List roomPrices = new ArrayList();

		List<RoomPriceManagerLineVO> lineList = new ArrayList<RoomPriceManagerLineVO>(lines);
		RoomVO.sort(lineList, 18, "room.building.code, room.unitNo, room.layerNo, room.levelNo");

		for (RoomPriceManagerLineVO line : lineList) {
			if (line.getOprStatus() == 3)
				continue;
			roomPrices.add(generateRoomPriceLineJson(line));
		}

		return roomPrices;
	}

	/**
	 * Builds the property type totals grid. Lines (status 3 excluded) are grouped by their room's
	 * property type; each group gets area, sale and floor totals, minimum and maximum after
	 * prices, and averages of total ÷ area at two places. Totals are then rolled up into every
	 * ancestor type. The rows end sorted by struId with a 1-based "index". Returns null without a
	 * voucher or lines.
	 */
	private List<Map> initRoomPriceTotalData() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if (vo == null) vo = (RoomPriceManagerVO) getCurrentValueObject();
		if (vo == null) return null;
		Collection<RoomPriceManagerLineVO> lines = vo.getRoomPriceManagerLine();
		if ((lines == null) || (lines.isEmpty()))
			return null;
		Map formatGroup = new HashMap();
		List roomPrices = new ArrayList();
		for (RoomPriceManagerLineVO line : lines) {
			if (line.getOprStatus() == 3)
				continue;
			RoomVO room = line.getRoom();
			// Each line needs a room with a property type, since the group key is read from it.
			List formatLines = (List) formatGroup.get(room.getPropertyType().getOid());
			if (formatLines == null) { formatLines = new ArrayList();
				formatGroup.put(room.getPropertyType().getOid(), formatLines);
			}
			formatLines.add(line);
		}

		Map allFormatMap = new HashMap();
		Map item;
		String sql = "select fstruId struId, fName formatName, fleaf leaf" + ",foid id_field from TPROPERTYTYPE order by fstruId";
		// Each result row is a list in select order: struId, name, leaf, oid. The map is keyed by
		// struId so ancestors can be found by prefix.
		List allFormats = findBySQL(sql);
		if ((allFormats != null) && (!allFormats.isEmpty())) {
			for (int i = 0; i < allFormats.size(); ++i) {  List list = (List) allFormats.get(i);
				if ((list == null) || (list.isEmpty())) continue; item = new HashMap();
				item.put("struId", list.get(0));
				item.put("formatName", list.get(1));
				item.put("leaf", list.get(2));
				allFormatMap.put(item.get("struId"), item);
			}
		}
		Map parentFormatGroup = new HashMap();
		Map parentFormatMap;
		for (Iterator formatIt = formatGroup.keySet().iterator(); formatIt.hasNext();) {  String formatOid = (String) formatIt.next();
			Map formatMap = new HashMap();
			List<RoomPriceManagerLineVO> formatLines = (List<RoomPriceManagerLineVO>) formatGroup.get(formatOid);

			PropertyTypeVO formatVO = formatLines.get(0).getRoom().getPropertyType();

			// Minimum and maximum start from the first line of the group; every line's after floor
			// and sale prices must be non-null for the comparisons below.
			BigDecimal minFloorPrice = formatLines.get(0).getAfterFloorPrice();
			BigDecimal minSalePrice = formatLines.get(0).getAfterSalePrice();
			BigDecimal maxFloorPrice = formatLines.get(0).getAfterFloorPrice();
			BigDecimal maxSalePrice = formatLines.get(0).getAfterSalePrice();

			BigDecimal totalArea = BigDecimal.ZERO;
			BigDecimal totalSaleAmount = BigDecimal.ZERO;
			BigDecimal totalFloorAmount = BigDecimal.ZERO;
			for (RoomPriceManagerLineVO line : formatLines) {
				totalArea = NumberUtils.add(new BigDecimal[] { totalArea,
						line.getAfterSaleArea() });
				totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount,
						line.getAfterSaleAmount() });
				totalFloorAmount = NumberUtils.add(new BigDecimal[] { totalFloorAmount,
						line.getAfterFloorAmount() });

				minFloorPrice = line.getAfterFloorPrice().compareTo(minFloorPrice) < 0 ? line
						.getAfterFloorPrice() : minFloorPrice;

				minSalePrice = line.getAfterSalePrice().compareTo(minSalePrice) < 0 ? line
						.getAfterSalePrice() : minSalePrice;

				maxFloorPrice = line.getAfterFloorPrice().compareTo(maxFloorPrice) > 0 ? line
						.getAfterFloorPrice() : maxFloorPrice;

				maxSalePrice = line.getAfterSalePrice().compareTo(maxSalePrice) > 0 ? line
						.getAfterSalePrice() : maxSalePrice;
			}

			formatMap.put("struId", formatVO.getStruId());
			formatMap.put("leaf", Boolean.valueOf(formatVO.isLeaf()));
			formatMap.put("formatName", formatVO.getName());
			formatMap.put("saleArea", totalArea);
			formatMap.put("minFloorPrice", minFloorPrice);
			formatMap.put("minSalePrice", minSalePrice);
			formatMap.put("maxFloorPrice", maxFloorPrice);
			formatMap.put("maxSalePrice", maxSalePrice);
			formatMap.put("averFloorPrice", NumberUtils.div(totalFloorAmount, totalArea, 2));

			formatMap.put("averSalePrice", NumberUtils.div(totalSaleAmount, totalArea, 2));

			formatMap.put("saleAmount", totalSaleAmount);
			formatMap.put("floorAmount", totalFloorAmount);
			roomPrices.add(formatMap);
			// Top-level types (struId of four characters or fewer) add no roll-up rows.
			if ((formatVO == null) || (formatVO.getStruId() == null) || (formatVO.getStruId().length() <= 4)) continue;
			// struId encodes the property type hierarchy, 4 characters per level; roll totals up to each ancestor
			int maxLevel = formatVO.getStruId().length() / 4;
			String parentStruId = formatVO.getStruId();
			String preParentStruId = formatVO.getStruId();
			// The group's own row is stored under its own struId so that the first ancestor
			// created can copy its numbers.
			parentFormatGroup.put(preParentStruId, formatMap);
			for (int level = 0; level < maxLevel - 1; ++level) {
				parentStruId = parentStruId.substring(0, parentStruId.length() - 4);

				parentFormatMap = (Map) parentFormatGroup.get(parentStruId);
				// First time an ancestor is met, it copies the child's numbers, then takes its own
				// struId, formatName and leaf from the type table, and becomes a new grid row.
				if (parentFormatMap == null)
				{
					parentFormatMap = new HashMap();
					parentFormatMap.putAll((Map) parentFormatGroup.get(preParentStruId));
					parentFormatMap.putAll((Map) allFormatMap.get(parentStruId));
					parentFormatGroup.put(parentStruId, parentFormatMap);
					roomPrices.add(parentFormatMap);
				}
				else {
					// An existing ancestor adds this group's totals once and widens its minimum
					// and maximum; its averages are recomputed from the new totals, e.g. area 100
					// and sales 1000000 plus area 50 and sales 600000 give 1600000 ÷ 150 =
					// 10666.67.
					BigDecimal parentSaleArea = (BigDecimal) parentFormatMap.get("saleArea");
					BigDecimal parentMinFloorPrice = (BigDecimal) parentFormatMap.get("minFloorPrice");
					BigDecimal parentMinSalePrice = (BigDecimal) parentFormatMap.get("minSalePrice");
					BigDecimal parentMaxFloorPrice = (BigDecimal) parentFormatMap.get("maxFloorPrice");
					BigDecimal parentMaxSalePrice = (BigDecimal) parentFormatMap.get("maxSalePrice");
					BigDecimal parentTotalSaleAmount = (BigDecimal) parentFormatMap.get("saleAmount");
					BigDecimal parentTotalFloorAmount = (BigDecimal) parentFormatMap.get("floorAmount");

					parentFormatMap.put("saleArea", NumberUtils.add(new BigDecimal[] { parentSaleArea,
							totalArea }));
					parentFormatMap.put("minFloorPrice", minFloorPrice.compareTo(parentMinFloorPrice) < 0 ? minFloorPrice
: parentMinFloorPrice);

					parentFormatMap.put("minSalePrice", minSalePrice.compareTo(parentMinSalePrice) < 0 ? minSalePrice
: parentMinSalePrice);

					parentFormatMap.put("maxFloorPrice", maxFloorPrice.compareTo(parentMaxFloorPrice) > 0 ? maxFloorPrice
: parentMaxFloorPrice);

					parentFormatMap.put("maxSalePrice", maxSalePrice.compareTo(parentMaxSalePrice) > 0 ? maxSalePrice
: parentMaxSalePrice);

					parentFormatMap.put("saleAmount", NumberUtils.add(new BigDecimal[] { parentTotalSaleAmount,
							totalSaleAmount }));

					parentFormatMap.put("floorAmount", NumberUtils.add(new BigDecimal[] { parentTotalFloorAmount,
							totalFloorAmount }));

					parentFormatMap.put("averFloorPrice", NumberUtils.div((BigDecimal) parentFormatMap.get("floorAmount"), (BigDecimal) parentFormatMap.get("saleArea"), 2));

					parentFormatMap.put("averSalePrice", NumberUtils.div((BigDecimal) parentFormatMap.get("saleAmount"), (BigDecimal) parentFormatMap.get("saleArea"), 2));
				}

				preParentStruId = parentStruId;
			}

		}

		// Sorting by struId puts each ancestor's row, whose struId is a prefix, before its
		// descendants.
		CollectionUtils.sort(roomPrices, "struId");

		DecimalFormat format = new DecimalFormat("###,##0.00");
		// Indexes are assigned after sorting so they follow the displayed order.
		for (int i = 1; i <= roomPrices.size(); ++i) {
			item = (Map) roomPrices.get(i - 1);
			item.put("index", Integer.valueOf(i));
		}

		return roomPrices;
	}

	/**
	 * Builds the per-building totals grid: lines (status 3 excluded) are grouped by building, and
	 * each building gets minimum, average and maximum after prices for floor, sale, record and
	 * side price, with averages of total ÷ area at two places. Returns null without a voucher or
	 * lines.
	 */
	private List initRoomPriceBuildingTotalDatas() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		if (vo == null) vo = (RoomPriceManagerVO) getCurrentValueObject();
		if (vo == null) return null;
		Collection<RoomPriceManagerLineVO> lines = vo.getRoomPriceManagerLine();
		if ((lines == null) || (lines.isEmpty()))
			return null;
		Map buildingGroup = new HashMap();
		List roomPrices = new ArrayList();
		List<RoomPriceManagerLineVO> lineList = new ArrayList<RoomPriceManagerLineVO>(lines);
		for (RoomPriceManagerLineVO line : lineList) {
			if (line.getOprStatus() == 3)
				continue;
			RoomVO room = line.getRoom();
			// The key is the building code padded to 16 characters, "&", and the building oid,
			// e.g. "A1" becomes "A1" plus 14 spaces, "&" and the oid; sorting the keys orders rows
			// by code while buildings sharing a code stay apart.
			String key = String.format("%-16s", new Object[] { room.getBuilding().getCode() }) + "&" + room.getBuilding().getOid();

			List buildingLines = (List) buildingGroup.get(key);
			if (buildingLines == null) { buildingLines = new ArrayList();
				buildingGroup.put(key, buildingLines);
			}
			buildingLines.add(line);
		}

		List<String> buildingGroupList = new ArrayList<String>(buildingGroup.keySet());
		CollectionUtils.sort(buildingGroupList);

		for (String buildingKey : buildingGroupList) {
			buildingKey.split("&");
			Map buildingMap = new HashMap();
			List<RoomPriceManagerLineVO> buildingLines = (List<RoomPriceManagerLineVO>) buildingGroup.get(buildingKey);

			BuildingVO buildingVO = buildingLines.get(0).getRoom().getBuilding();

			BigDecimal minFloorPrice = buildingLines.get(0).getAfterFloorPrice();
			BigDecimal minSalePrice = buildingLines.get(0).getAfterSalePrice();
			BigDecimal minRecordPrice = buildingLines.get(0).getAfterRecordPrice();
			BigDecimal minSidePrice = buildingLines.get(0).getAfterSidePrice();
			BigDecimal maxFloorPrice = buildingLines.get(0).getAfterFloorPrice();
			BigDecimal maxSalePrice = buildingLines.get(0).getAfterSalePrice();
			BigDecimal maxRecordPrice = buildingLines.get(0).getAfterRecordPrice();
			BigDecimal maxSidePrice = buildingLines.get(0).getAfterSidePrice();

			BigDecimal totalArea = BigDecimal.ZERO;
			BigDecimal totalSaleAmount = BigDecimal.ZERO;
			BigDecimal totalFloorAmount = BigDecimal.ZERO;
			BigDecimal totalRecordAmount = BigDecimal.ZERO;
			BigDecimal totalSideAmount = BigDecimal.ZERO;
			for (RoomPriceManagerLineVO line : buildingLines) {
				totalArea = NumberUtils.add(new BigDecimal[] { totalArea,
						line.getAfterSaleArea() });
				// Null amounts count as zero in the totals, but area and the price comparisons
				// below still need non-null values.
				totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount,
						line.getAfterSaleAmount() == null ? BigDecimal.ZERO : line
								.getAfterSaleAmount() });

				totalFloorAmount = NumberUtils.add(new BigDecimal[] { totalFloorAmount,
						line.getAfterFloorAmount() == null ? BigDecimal.ZERO : line
								.getAfterFloorAmount() });

				totalRecordAmount = NumberUtils.add(new BigDecimal[] { totalRecordAmount,
						line.getAfterRecordAmount() == null ? BigDecimal.ZERO : line
								.getAfterRecordAmount() });

				totalSideAmount = NumberUtils.add(new BigDecimal[] { totalSideAmount,
						line.getAfterSideAmount() == null ? BigDecimal.ZERO : line
								.getAfterSideAmount() });

				minFloorPrice = line.getAfterFloorPrice().compareTo(minFloorPrice) < 0 ? line
						.getAfterFloorPrice() : minFloorPrice;

				minSalePrice = line.getAfterSalePrice().compareTo(minSalePrice) < 0 ? line
						.getAfterSalePrice() : minSalePrice;

				minRecordPrice = line.getAfterRecordPrice().compareTo(minRecordPrice) < 0 ? line
						.getAfterRecordPrice() : minRecordPrice;

				minSidePrice = line.getAfterSidePrice().compareTo(minSidePrice) < 0 ? line
						.getAfterSidePrice() : minSidePrice;

				maxFloorPrice = line.getAfterFloorPrice().compareTo(maxFloorPrice) > 0 ? line
						.getAfterFloorPrice() : maxFloorPrice;

				maxSalePrice = line.getAfterSalePrice().compareTo(maxSalePrice) > 0 ? line
						.getAfterSalePrice() : maxSalePrice;

				maxRecordPrice = line.getAfterRecordPrice().compareTo(maxRecordPrice) > 0 ? line
						.getAfterRecordPrice() : maxRecordPrice;

				maxSidePrice = line.getAfterSidePrice().compareTo(maxSidePrice) > 0 ? line
						.getAfterSidePrice() : maxSidePrice;
			}

			buildingMap.put("buildingName", buildingVO.getName());

			buildingMap.put("minFloorPrice", minFloorPrice);
			buildingMap.put("averFloorPrice", NumberUtils.div(totalFloorAmount, totalArea, 2));

			buildingMap.put("maxFloorPrice", maxFloorPrice);

			buildingMap.put("minSalePrice", minSalePrice);
			buildingMap.put("averSalePrice", NumberUtils.div(totalSaleAmount, totalArea, 2));

			buildingMap.put("maxSalePrice", maxSalePrice);

			buildingMap.put("record_minPrice", minRecordPrice);
			buildingMap.put("record_averPrice", NumberUtils.div(totalRecordAmount, totalArea, 2));

			buildingMap.put("record_maxPrice", maxRecordPrice);

			buildingMap.put("side_minPrice", minSidePrice);
			buildingMap.put("side_averPrice", NumberUtils.div(totalSideAmount, totalArea, 2));

			buildingMap.put("side_maxPrice", maxSidePrice);
			roomPrices.add(buildingMap);
		}

		return roomPrices;
	}

	/**
	 * Builds the room line grid columns with names matching generateRoomPriceLineJson's keys. The
	 * first four columns have width 0 and are hidden. When the project's sale parameter disables
	 * record or side prices, those unit and total columns are left out; without a project every
	 * column stays.
	 */
	public List getRoomPriceLineTitles() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();

		String[] codes = { "oid", "index", "roomOid", "roomCode", "buildingName", "roomName", "roomStatus", "priceType", "saleArea", "floorPrice", "floorAmount", "salePrice", "saleAmount", "recordPrice", "recordAmount", "sidePrice", "sideAmount", "remark" };

		String[] names = { "oid", "index", "roomOid", "roomCode", "楼栋", "房屋", "销售状态", "计价方式", "销售面积", "底价单价", "底价总价", "销售单价", "销售总价", "备案单价", "备案总价", "补充协议单价", "补充协议总价", "备注" };

		int[] defaultWidths = { 0, 0, 0, 0, 80, 120, 80, 80, 90, 90, 90, 90, 90, 90, 90, 90, 90, 200 };

		int[] widths = defaultWidths;

		ProjectSaleParameterVO parameterVO = null;
		if (vo.getProject() != null)
			parameterVO = SaleManagementUtils.getProjectSaleParameter(this,
					vo.getProject().getOid());
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; ++i)
		{
			if (((parameterVO != null) && (!parameterVO.isEnableRecordPrice()) && ((codes[i].equals("recordPrice")) || (codes[i].equals("recordAmount"))))
					|| ((parameterVO != null) && (!parameterVO.isEnableSidePrice()) && ((codes[i].equals("sidePrice")) || (codes[i].equals("sideAmount")))))
			{
				continue;
			}
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);

			tt.setHidden(widths[i] <= 0);
			tt.setWidth(widths[i]);
			// Right-aligns columns whose display text contains "面积" or "价" after its first
			// character, except the "计价方式" column.
			if ((!names[i].equals("计价方式")) && ((names[i].indexOf("面积") > 0) || (names[i].indexOf("价") > 0))) {
				tt.setAlign("right");
			}
			if (names[i].indexOf("面积") > 0);
			titleList.add(tt);
		}

		return titleList;
	}

	/**
	 * Builds the property type totals columns; struId and leaf are hidden by width 0. Price,
	 * minimum and maximum columns get two decimals, and the area column's second check overrides
	 * that with three decimals.
	 */
	public List getRoomPriceTotalTitles() {
		String[] codes = { "struId", "leaf", "formatName", "saleArea", "minFloorPrice", "minSalePrice", "averFloorPrice", "averSalePrice", "maxFloorPrice", "maxSalePrice", "floorAmount", "saleAmount" };

		String[] names = { "struId", "leaf", "业态", "销售面积", "最低底单价", "最低销售单价", "均底单价", "均销售单价", "最高底单价", "最高销售单价", "底价总价", "销售总价" };

		int[] defaultWidths = { 0, 0, 100, 90, 90, 90, 90, 90, 90, 90, 120, 120 };

		int[] widths = defaultWidths;
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; ++i) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);

			tt.setHidden(widths[i] <= 0);
			tt.setWidth(widths[i]);
			if ((names[i].indexOf("最") > -1) || (names[i].indexOf("面积") > 0) || (names[i].indexOf("价") > 0)) {
				tt.setFormat("###,##0.00");
			}
			if (names[i].indexOf("面积") > 0) {
				tt.setFormat("###,##0.000");
			}

			titleList.add(tt);
		}

		return titleList;
	}

	/**
	 * Builds the building totals columns, dropping the record or side columns when the project
	 * disables them. Widths are all positive, so no column is hidden.
	 */
	public List getRoomPriceBuildingTotalTitles() throws BfpException {
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();

		String[] codes = { "buildingName", "minFloorPrice", "averFloorPrice", "maxFloorPrice", "minSalePrice", "averSalePrice", "maxSalePrice", "record_minPrice", "record_averPrice", "record_maxPrice", "side_minPrice", "side_averPrice", "side_maxPrice" };

		String[] names = { "楼栋", "最低", "均价", "最高", "最低", "均价", "最高", "最低", "均价", "最高", "最低", "均价", "最高" };

		String[] groupTexts = { "底价单价", "销售单价", "备案单价", "补充协议单价" };

		int[] widths = { 100, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90 };

		ProjectSaleParameterVO parameterVO = null;
		if (vo.getProject() != null)
			parameterVO = SaleManagementUtils.getProjectSaleParameter(this,
					vo.getProject().getOid());
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; ++i) {
			if (((parameterVO != null) && (!parameterVO.isEnableRecordPrice()) && (codes[i].startsWith("record_"))) || ((parameterVO != null) && (!parameterVO.isEnableSidePrice()) && (codes[i].startsWith("side_"))))
			{
				continue;
			}
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] <= 0);
			tt.setWidth(widths[i]);
			// Each "最低" column opens a three-column group named by groupTexts[i / 3]: i = 1, 4, 7,
			// 10 gives 0, 1, 2, 3. Dropped columns keep their index, so the remaining groups keep
			// their names.
			if (names[i].equals("最低")) {
				tt.setGroupText2(groupTexts[(i / 3)]);
				tt.setGroupNumber2(3);
			}

			if ((names[i].indexOf("最") > -1) || (names[i].indexOf("面积") > 0) || (names[i].indexOf("价") > 0)) {
				tt.setFormat("###,##0.00");
			}
			if (names[i].indexOf("面积") > 0) {
				tt.setFormat("###,##0.000");
			}

			titleList.add(tt);
		}

		return titleList;
	}

	/**
	 * Runs the import, then checks every line of the voucher and appends findings to the
	 * framework's "model.errLog" text, "*" or "<br>" separated, published as "errLog". Checks
	 * cover the project, totals against unit price × area, area against the room, sold rooms, and,
	 * when system parameter "quotedPriceUseSaleSet" is "1", rounding to the company's precisions.
	 * Each line's before values are then filled by setLineBeforeInfo.
	 */
	public void importDataFromExcel()
	{
		importFromExcel();

		String errorLog = (String) findValue("model.errLog");
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		Collection<RoomPriceManagerLineVO> lines = vo.getRoomPriceManagerLine();
		String errLog = "";
		ProjectSaleParameterVO setting = null;
		// Tolerance for totals: price 10000.00 × area 89.53 = 895300.00, so an imported total of
		// 895301.50 (difference 1.50) passes and 895303.00 is reported.
		double maxDiff = 2.0D;

		String quotedPriceUseSaleSet = SystemParametersUtil.getInstance().getValue("quotedPriceUseSaleSet");
		short pricePre = 0;
		short amountPre = 0;
		if ((StringUtils.isNotEmpty(quotedPriceUseSaleSet)) && (quotedPriceUseSaleSet.equals("1"))) {
			try
			{
				setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
				if (setting != null) {
					pricePre = setting.getUnitPricePrecision();
					amountPre = setting.getAmountPrecision();
				}
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}
		try {
			if ((lines != null) && (lines.size() > 0)) {
				List<RoomPriceManagerLineVO> lineList = new ArrayList<RoomPriceManagerLineVO>(lines);
				// Lines are sorted by building code, unit, layer and room code and get new 1-based
				// indexes in that order.
				CollectionUtils.sort(lineList, 16, "room.building.code, room.unitNo, room.layerNo, room.code");

				int index = 1;
				for (Iterator it = lineList.iterator(); it.hasNext(); ) {  RoomPriceManagerLineVO lineVO = (RoomPriceManagerLineVO) it.next();

					// A line of another project is removed from the voucher, but the loop runs
					// over the sorted copy, so that line is still indexed and checked.
					if (!vo.getProject().getOid().equals(lineVO.getRoom().getProject().getOid())) {
						errLog = errLog + "项目【" + getProperty("project.name", vo)

						+ "】下不存在  " + lineVO.getRoom().getName() + " 房屋,请核实!*";

						lines.remove(lineVO);
					}
					lineVO.setIndex(index);
					++index;

					// With zero area each total must equal its unit price exactly, since there is
					// no area to multiply by.
					if (lineVO.getAfterSaleArea().compareTo(BigDecimal.ZERO) == 0)
					{
						if (lineVO.getAfterFloorAmount().compareTo(lineVO.getAfterFloorPrice()) != 0)
						{
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的销售面积为0则底价总价(" + lineVO.getAfterFloorAmount() + ")应等于底价单价(" + lineVO.getAfterFloorPrice() + ")," + "请核实!*";
						}

						if (lineVO.getAfterSaleAmount().compareTo(lineVO.getAfterSalePrice()) != 0)
						{
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的销售面积为0则销售总价(" + lineVO.getAfterSaleAmount() + ")应等于销售单价(" + lineVO.getAfterSalePrice() + ")," + "请核实!*";
						}

						if (lineVO.getAfterRecordAmount().compareTo(lineVO.getAfterRecordPrice()) != 0)
						{
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的销售面积为0则备案总价(" + lineVO.getAfterRecordAmount() + ")应等于备案单价(" + lineVO.getAfterRecordPrice() + ")," + "请核实!*";
						}

						if (lineVO.getAfterSideAmount().compareTo(lineVO.getAfterSidePrice()) != 0)
						{
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的销售面积为0则充协议总价(" + lineVO.getAfterSideAmount() + ")应等于补充协议单价(" + lineVO.getAfterSidePrice() + ")," + "请核实!*";
						}
					}
					else
					{
						// Expected total is unit price × area rounded half-up to two places, and
						// the absolute difference is compared as a double; the message shows the
						// unrounded product.
						BigDecimal afterFloorAmount = NumberUtils.mul(new BigDecimal[] { lineVO
								.getAfterFloorPrice(), lineVO.getAfterSaleArea() }).setScale(2, RoundingMode.HALF_UP);

						if (lineVO.getAfterFloorAmount().subtract(afterFloorAmount).abs().doubleValue() > maxDiff) {
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的底价总价(" + lineVO.getAfterFloorAmount() + ")" + "不等于底价单价x销售面积(" + lineVO.getAfterFloorPrice().multiply(lineVO.getAfterSaleArea()) + ")," + "请核实!*";
						}

						BigDecimal afterSaleAmount = NumberUtils.mul(new BigDecimal[] { lineVO
								.getAfterSalePrice(), lineVO.getAfterSaleArea() }).setScale(2, RoundingMode.HALF_UP);

						if (lineVO.getAfterSaleAmount().subtract(afterSaleAmount).abs().doubleValue() > maxDiff) {
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的销售总价(" + lineVO.getAfterSaleAmount() + ")" + "不等于销售单价x销售面积(" + lineVO.getAfterSalePrice().multiply(lineVO.getAfterSaleArea()) + ")," + "请核实!*";
						}

						BigDecimal afterRecordAmount = NumberUtils.mul(new BigDecimal[] { lineVO
								.getAfterRecordPrice(), lineVO.getAfterSaleArea() }).setScale(2, RoundingMode.HALF_UP);

						if (lineVO.getAfterRecordAmount().subtract(afterRecordAmount).abs().doubleValue() > maxDiff) {
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的备案总价(" + lineVO.getAfterRecordAmount() + ")" + "不等于备案单价x销售面积(" + lineVO.getAfterRecordPrice().multiply(lineVO.getAfterSaleArea()) + ")," + "请核实!*";
						}

						BigDecimal afterSideAmount = NumberUtils.mul(new BigDecimal[] { lineVO
								.getAfterSidePrice(), lineVO.getAfterSaleArea() }).setScale(2, RoundingMode.HALF_UP);

						if (lineVO.getAfterSideAmount().subtract(afterSideAmount).abs().doubleValue() > maxDiff) {
							errLog = errLog + "房屋【" + lineVO.getRoom() + "】的补充协议总价(" + lineVO.getAfterSideAmount() + ")" + "不等于补充协议单价x销售面积(" + lineVO.getAfterSidePrice().multiply(lineVO.getAfterSaleArea()) + ")," + "请核实!*";
						}

					}

					// Price type 2 compares the imported area with the room's inner area, every
					// other type with its build area, matching the split in setLineBeforeInfo.
					if ((lineVO.getPriceType() != 2) && (lineVO.getRoom().getBuildArea().compareTo(lineVO.getAfterSaleArea()) != 0)) {
						errLog = errLog + "房屋【" + lineVO.getRoom() + "】建筑面积:" + lineVO.getRoom().getBuildArea() + "和导入的面积:" + lineVO.getAfterSaleArea() + "不相等, " + "请核实!<br>";
					}

					if ((lineVO.getPriceType() == 2) && (lineVO.getRoom().getInnerArea().compareTo(lineVO.getAfterSaleArea()) != 0)) {
						errLog = errLog + "房屋【" + lineVO.getRoom() + "】套内面积:" + lineVO.getRoom().getInnerArea() + "和导入的面积:" + lineVO.getAfterSaleArea() + "不相等, " + "请核实!<br>";
					}

					if ((!vo.isSaleRoomAdjust()) && (lineVO.getRoom().getRoomStatus() >= 5))

					{
						errLog = errLog + "已售房间不参与调价但" + lineVO.getRoom().getName() + "房屋的销售状态为" + RoomStatusCon.getName(lineVO.getRoom().getRoomStatus()) + ", " + "请核实!<br>";
					}

					// Price type 1 rounds the unit price to the unit precision and recomputes the
					// total, e.g. 10000.456 at precision 2 becomes 10000.46 and × 90 gives
					// 900041.40. Type 3 rounds the total first and derives the unit price as total
					// ÷ area.
					if ((StringUtils.isNotEmpty(quotedPriceUseSaleSet)) && (quotedPriceUseSaleSet.equals("1")) && (setting != null))
					{
						if (lineVO.getPriceType() == 1) {
							int unitPrecis = dataAccuracyCon.getValueByKey(pricePre);
							int amountPrecis = dataAccuracyCon.getValueByKey(amountPre);
							BigDecimal afterSalePrice = lineVO.getAfterSalePrice().setScale(unitPrecis, RoundingMode.HALF_UP);

							if (lineVO.getAfterSalePrice().compareTo(afterSalePrice) != 0) lineVO.setAfterSalePrice(afterSalePrice);

							BigDecimal afterSaleAmount = NumberUtils.mul(new BigDecimal[] { lineVO
									.getAfterSalePrice(), lineVO.getAfterSaleArea() }).setScale(amountPrecis, RoundingMode.HALF_UP);

							if (lineVO.getAfterSaleAmount().compareTo(afterSaleAmount) != 0) lineVO.setAfterSaleAmount(afterSaleAmount);
						}
						else if ((lineVO.getPriceType() != 2) && (lineVO.getPriceType() == 3)) {
							int unitPrecis = dataAccuracyCon.getValueByKey(pricePre);
							int amountPrecis = dataAccuracyCon.getValueByKey(amountPre);
							BigDecimal afterSaleAmount = lineVO.getAfterSaleAmount().setScale(amountPrecis, RoundingMode.HALF_UP);

							if (lineVO.getAfterSaleAmount().compareTo(afterSaleAmount) != 0) lineVO.setAfterSaleAmount(afterSaleAmount);

							BigDecimal afterSalePrice = NumberUtils.div(lineVO
									.getAfterSaleAmount(), lineVO.getAfterSaleArea()).setScale(unitPrecis, RoundingMode.HALF_UP);

							if (lineVO.getAfterSalePrice().compareTo(afterSalePrice) != 0) lineVO.setAfterSalePrice(afterSalePrice);
						}
					}
					try
					{
						// A failure here is printed and the line keeps whatever before values it
						// had.
						setLineBeforeInfo(lineVO);
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}
			}
			// Findings are added only when there are any, after the framework's own import
			// message.
			if (!StringUtils.isEmpty(errLog))
				errorLog = errorLog + "但存在以下问题:*" + errLog;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An unexpected failure adds the findings gathered so far and the exception text.
			errorLog = errorLog + "但存在以下问题:*" + errLog + e + "*";
		}

		addInitData("errLog", errorLog);
	}

	/**
	 * Chooses the import route: grid "row" and HDType "true" use their own routines, a "property"
	 * parameter imports detail lines, anything else goes to the parent. The detail service returns
	 * a list whose first element is a message and whose other elements are the imported lines.
	 * These are merged into the parent value object only when checkImportData finds nothing.
	 */
	private void importFromExcel()
	{
		if ("row".equals(getParameter("grid"))) {
			importDataFromExcelHDGridRows();
			return;
		}

		String HDType = getParameter("HDType");
		if ("true".equals(HDType)) {
			importDataFromExcelHD();

			return;
		}

		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null)
				return;
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if ((fileItemList != null) && (fileItemList.size() > 0)) {
					String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");

					// The temporary folder is under the web root, per activity code and user code,
					// written with backslashes.
					String tmp = "tmpmodel\\transfer\\" + getMActivity().getCode() + "\\" + getUser().getCode();

					Map ExceptMap = getExcelExceptMap();
					String[] except = ExceptMap == null ? null : (String[]) ExceptMap.get(getMClass().getCode());

					Map includeMap = getExcelIncludeMap();
					Map dataMap = null;
					// Grid "true" reads the upload through getGridData; otherwise
					// TransferDataUtils parses the files, honouring the include map and the
					// excluded fields of this class.
					if ("true".equals(getParameter("grid")))
						dataMap = getGridData(detailMClass, fileItemList);
					else {
						dataMap = TransferDataUtils._singleton().getImportData(detailMClass, fileItemList, path + tmp, includeMap, except);
					}

					IHdVO hdvo = getParentValueObject(property);
					dataMap.put("parent", hdvo);
					List paramList = new ArrayList();
					ServiceParam mClassParam = new ServiceParam();
					mClassParam.setParam(detailMClass);
					mClassParam.setParamType(MClass.class);
					paramList.add(mClassParam);
					ServiceParam mapParam = new ServiceParam();
					mapParam.setParam(dataMap);
					mapParam.setParamType(Map.class);
					paramList.add(mapParam);

					List question = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importDetailData", paramList);

					hdvo.getAddInfo().put("importDataFile", fileItemList);
					String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");

					hdvo.getAddInfo().put("importDataFileRealName", importDataFileRealName);
					if ((question != null) && (question.size() > 0)) {
						String errorLog = checkImportData(question);
						// An empty error log means the check passed.
						if (!StringUtils.isNotEmpty(errorLog)) {
							sb.append(question.get(0));
							String[] propertys = StringUtils.split(property, ".");
							String uniqueKey = getParameter("uniqueKey");
							for (int i = 1; i < question.size(); ++i) {
								IDetailValueObject detail = (IDetailValueObject) question.get(i);
								Ognl.setValue("parent", detail, hdvo);
								// uniqueKey is evaluated as an OGNL expression only when it is a
								// plain dotted chain of identifiers; otherwise no matching is
								// tried and each detail is just added.
								if (isPropertyPath(uniqueKey)) {
									Collection c = hdvo.getLine(propertys[(propertys.length - 1)]);
									if (c != null) {
										Object unique = Ognl.getValue(uniqueKey, detail);
										for (Iterator it = c.iterator(); it.hasNext(); )
										{
											IDetailValueObject line;
											
											Object unique1 = Ognl.getValue(uniqueKey, line =(IDetailValueObject) it
													.next());
											// Lines match only when both key values are non-null
											// and equal.
											if ((unique == null) || (unique1 == null) || (!unique.equals(unique1)))
												continue;
											// A matched detail takes over the old line's oid and
											// is marked status 2 unless the old line was itself
											// unsaved (status 1); the old line is removed so the
											// detail replaces it.
											detail.setOid(line.getOid());
											if (line.getOprStatus() != 1)
												detail.setOprStatus((short) 2);
											it.remove();
											break;
										}
									}

								}

								hdvo.addLine(propertys[(propertys.length - 1)], detail);
							}
						}
						else
							sb.append(errorLog);
					}
				}
				else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			// sb is never null here, so the log is always its text.
			addInitData("errLog", sb == null ? "" : sb.toString());
		} else {
			super.importDataFromExcel();
		}
	}

	/**
	 * Accepts identifier segments joined by single dots, each starting with a letter, "_" or "$":
	 * "room.code" passes, "room..code", "room.code()" and null fail.
	 */
	private static boolean isPropertyPath(String key) {
		return key != null && key.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
	}

	/**
	 * For adjust types other than 1, imported lines must match the list saved by modify(): same
	 * count, and no room name outside it. The two lists are joined and deduplicated by room name;
	 * e.g. saved A, B and imported A, C give A, B, C, three names against two, so the error is
	 * set. Type 1 skips the check.
	 */
	private String checkImportData(List importData)
	{
		String errorLog = "";
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		Collection<RoomPriceManagerLineVO> lines = new ArrayList<RoomPriceManagerLineVO>();
		for (int i = 1; i < importData.size(); i++) {  lines.add((RoomPriceManagerLineVO) importData.get(i));
		}
		Collection<RoomPriceManagerLineVO> beforeLines;
		if (vo.getPriceAdjustType() != 1) {
			beforeLines = (Collection) getBfpActivityContext().get("lines");
			// A missing saved list with imported lines also counts as a mismatch.
			if (((beforeLines == null) && (lines != null)) || ((beforeLines != null) && (lines == null)) || ((beforeLines != null) && (lines != null) && (beforeLines.size() != lines.size())))
			{
				errorLog = "导入前后明细行不一致,请核实!*";
			} else { Collection<RoomPriceManagerLineVO> allLines = new ArrayList<RoomPriceManagerLineVO>(beforeLines);
				allLines.addAll(lines);
				CollectionUtils.unique(allLines, "room.name");
				if (allLines.size() != beforeLines.size()) {
					errorLog = "导入前后明细行不一致,请核实!*";
				}
			}
		}

		return errorLog;
	}

	/**
	 * Fills a line's before values from its room's current data and its price table oid. Price
	 * type 0 or less becomes 1. Type 2 takes inner-area figures, every other type build-area
	 * figures; totals come from the room's amounts. When the line points at an earlier price line,
	 * the before area is that line's after area instead.
	 */
	public void setLineBeforeInfo(RoomPriceManagerLineVO line)
			throws BfpException {
		RoomVO roomVO = line.getRoom();
		line.setPriceOid(roomVO.getPriceTableOid());
		if (line.getPriceType() <= 0) {
			line.setPriceType((short) 1);
		}
		line.setBeforeSaleAmount(roomVO.getAmount());
		if (line.getPriceType() == 2) {
			line.setBeforeSaleArea(roomVO.getInnerArea());
			line.setBeforeSalePrice(roomVO.getInnerPrice());

			line.setBeforeFloorPrice(roomVO.getInnerLowPrice());

			line.setBeforeRecordPrice(roomVO.getInnerRecordPrice());

			line.setBeforeSidePrice(roomVO.getInnerSidePrice());
		}
		else {
			line.setBeforeSaleArea(roomVO.getBuildArea());
			line.setBeforeSalePrice(roomVO.getBuildPrice());

			line.setBeforeFloorPrice(roomVO.getBuildLowPrice());

			line.setBeforeRecordPrice(roomVO.getBuildRecordPrice());

			line.setBeforeSidePrice(roomVO.getBuildSidePrice());
		}

		line.setBeforeFloorAmount(roomVO.getRoomLowPrice());
		line.setBeforeSaleAmount(roomVO.getAmount());

		line.setBeforeSideAmount(roomVO.getRoomSideAmount());

		line.setBeforeRecordAmount(roomVO.getRoomRecordAmount());
		if (!StringUtils.isEmpty(line.getPriceOid())) {
			RoomPriceManagerLineVO old = (RoomPriceManagerLineVO) findByPrimaryKey("RoomPriceManagerLineVO", line.getPriceOid());

			if (old != null)
				line.setBeforeSaleArea(old.getAfterSaleArea());
		}
	}

	/**
	 * With grid "true" the export is the fixed template file name; otherwise the parent exports.
	 */
	public void exportTemplateFile() throws BfpException {
		if ("true".equals(getParameter("grid")))
			addInitData("exportFilePath", "RoomPriceManageTemplate.xlsx");
		else
			super.exportTemplateFile();
	}

	public void exportToExcelFile() throws BfpException
	{
		super.exportToExcelFile();
	}

	/**
	 * Without exportReport "true" the parent prints. Otherwise the template file under the host's
	 * transferFiles folder is filled with getReportData through PrtModelUtils, and the result
	 * becomes "printinfo". Output is on unless "output" is exactly "false"; then failures are only
	 * printed and "true" or "false" is written to the response in GBK.
	 */
	public void printModel() throws BfpException
	{
		String exportReport = getParameter("exportReport");
		boolean output = !"false".equals(getParameter("output"));
		if (!"true".equals(exportReport)) {
			super.printModel(); return;
		}
		String rs = "false";
		try {
			String printType = getParameter("printType");

			// This new voucher only carries the template as an attachment; the report data comes
			// from the loaded voucher.
			RoomPriceManagerVO cpmvo = new RoomPriceManagerVO();

			AttachmentVO atta = new AttachmentVO();
			atta.setRealName(
				ServiceContext._singleton().getHostRealPath() + "transferFiles/RoomPriceManageTemplate.xlsx");

			cpmvo.addLine("attachments", atta);

			addInitData("prtfilename", "RoomPriceManageTemplate");

			String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);

			rs = "true";
			addInitData("printinfo", result);
		} catch (Exception e) {
			e.printStackTrace();
			if (output) {
				throw BfpException.get(e);
			}
		}
		if (!output)
			try {
				getResponse().setCharacterEncoding("GBK");
				getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@SuppressWarnings("unchecked")
	protected Object getReportData()
		throws BfpException
	{
		Map data = new HashMap();
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getValueObject();
		Collection lines = vo.getRoomPriceManagerLine();
		List rows = new ArrayList();
		String[] names = { "room", "buildArea", "innerArea", "afterSaleArea", "afterFloorPrice", "afterFloorAmount", "afterSalePrice", "afterSaleAmount", "afterRecordPrice", "afterRecordAmount", "afterSidePrice", "afterSideAmount", "remark", "priceType" };

		if (lines != null) {
			List<RoomPriceManagerLineVO> lineList = new ArrayList<RoomPriceManagerLineVO>(lines);
			CollectionUtils.sort2(lineList, "index", false);

			for (Iterator it = lineList.iterator(); it.hasNext(); ) { RoomPriceManagerLineVO line = (RoomPriceManagerLineVO) it.next();

				Map item = new HashMap();
				for (int i = 0; i < names.length; ++i) {  String name = names[i];
					try {
						Object v = Ognl.getValue(name, line);

						if ("room".equals(name))
							v = v.toString();
						else if ("priceType".equals(name)) {
							v = priceTypeCon.getNameByKey(Short.valueOf(v.toString()));
						}

						item.put(name, v);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				rows.add(item);
			}
		}
		data.put("RoomPriceManagerLine", rows);
		return data;
	}
}
