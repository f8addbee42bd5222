/*
 * Drives the centralized choose-house voucher on top of the general voucher controller: it
 * creates, validates, lists and edits vouchers that tie a room to a customer, reached through
 * either a reservation row number or a sale opportunity. The create type ("reservasion" or
 * "nonReservation") is saved in the activity context under "createType" when a voucher is created
 * or opened; getExecActionResult and beforeSave later read it back to pick the page and the
 * required field. Room changes go through control services that release the previously held room
 * and lock the new one, with the held room oid kept in addInfo "oldRoom". querySaleOpporunity
 * leaves a comma-joined opportunity oid list in the context, and setQeruySchemeParam later reads
 * it to limit the opportunity prompt. Lists get a paid-amount column and a per-row colour that
 * compares minutes since creation with the voucher's invalidTime.
 */
package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class CentralizedChooseHouseMain extends PGeneralVoucherMain implements
		ICentralizedChooseHouseMain {

	/**
	 * Without a MUI the voucher falls back to a fixed set of five base action codes; with one, the
	 * configured actions from super are used.
	 */
	@Override
	protected List getBaseActions(MUI mui, String controlModelIoc) {
		if (mui == null) {
			return CollectionUtils.list(new Object[] { "pinControlModel", "create",
					"modify", "remove", "view" });
		} else {
			return super.getBaseActions(mui, controlModelIoc);
		}
	}

	/**
	 * Maps an action to a result name by create type; any case not matched here falls through to
	 * super. For example, "showInformation" on a voucher with a row number returns
	 * "reservasionInformation" and also records "reservasion" as the create type.
	 */
	public String getExecActionResult(MAction action) {
		String createType = getParameter("createType");
		if ("create".equals(action.getCode())) {
			// Stored before the type is checked, so an unrecognised or null createType still
			// replaces the saved one and then falls through to super.
			getBfpActivityContext().put("createType", createType);
			if ("reservasion".equals(createType))
				return "reservasion";
			if ("nonReservation".equals(createType)) {
				return "nonReservation";
			}
		} else {
			if ("changeSaleOpporunity".equals(action.getCode())
					|| "changeCustomer".equals(action.getCode())) {
				return "nonReservation";
			}
			if (("changeCompany".equals(action.getCode()))
					|| ("changeProject".equals(action.getCode()))) {
				// These actions carry no createType parameter, so the type saved at create time is
				// read back from the context.
				createType = (String) getBfpActivityContext()
						.get("createType");
				if ("reservasion".equals(createType))
					return "reservasion";
				if ("nonReservation".equals(createType)) {
					return "nonReservation";
				}
			} else if ("showInformation".equals(action.getCode())
					|| "modify".equals(action.getCode())) {
				CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
				if (vo == null)
					try {
						// Falls back to the current value object when the page has not bound one.
						vo = (CentralizedChooseHouseVO) getCurrentValueObject();
					} catch (BfpException e) {
						throw new RuntimeException(e);
					}
				// If vo is still null after the fallback lookup, this line throws
				// NullPointerException.
				if (vo.getRowNumber() == null) {
					// A voucher without a row number is treated as one made without a reservation;
					// recording the type here makes beforeSave apply the matching check on a later
					// save.
					getBfpActivityContext().put("createType", "nonReservation");

					return "showInformation".equals(action.getCode()) ? "nonReservationInformation"
							: "nonReservation";
				}
				getBfpActivityContext().put("createType", "reservasion");
				return "showInformation".equals(action.getCode()) ? "reservasionInformation"
						: "reservasion";
			}
		}

		return super.getExecActionResult(action);
	}

	/**
	 * Builds the extra where fragment for the prompt named by the "component" parameter and stores
	 * it under "promptParamCustomWhere" before super runs; for room and rowNumber nothing is
	 * stored when the voucher has no project.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		if ("room".equals(component)) {
			if (vo.getProject() != null) {
				// With project oid P1 the fragment reads " and RoomVO.roomStatus = 2 and
				// RoomVO.project.oid = 'P1'".
				String where = new StringBuilder(" and RoomVO.roomStatus = ")
						.append(2).append(" and RoomVO.project.oid = '")
						.append(escapeSql(vo.getProject().getOid())).append("'").toString();
				ProjectSaleParameterVO projectParameterVO = SaleManagementUtils
						.getProjectSaleParameter(this, vo.getProject().getOid());
				// Unpriced rooms are dropped only when a sale parameter record exists and
				// disallows selling them; with no record they stay listed.
				if ((projectParameterVO != null)
						&& (!projectParameterVO.isUnPricingAllowSale())) {
					where = new StringBuilder(String.valueOf(where)).append(
							" and RoomVO.priceTableOid is not null").toString();
				}
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		} else if ("rowNumber".equals(component)) {
			if (vo.getProject() != null) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and RowNumberVO.status = ").append(3)
								.append(" and RowNumberVO.project.oid = '")
								.append(escapeSql(vo.getProject().getOid())).append("'").toString());
			}
		} else if ("selectSaleOpporunity".equals(component)) {
			// This is the comma list left by querySaleOpporunity, which keeps a trailing comma
			// there, or "" when that lookup found no customer.
			String saleOpporunityOid = (String) getBfpActivityContext().get(
					"saleOpporunityOid");
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							new StringBuilder(
									" and SaleOpporunityVO.project.oid = '")
									.append(escapeSql(vo.getProject().getOid()))
									.append("'")
									.append(" and SaleOpporunityVO.opporunitySalePhase != ")
									.append(7)
									.append(" and SaleOpporunityVO.oid in ")
									.append(StringUtils
											.commaStrToSqlInValue(saleOpporunityOid))
									.toString());
		} else if ("saleOpporunity".equals(component)) {
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							new StringBuilder("  and SaleOpporunityVO.project.oid = '")
									.append(escapeSql(vo.getProject().getOid()))
									.append("'")
									.append("  and SaleOpporunityVO.opporunitySalePhase!=")
									.append(7).toString());
		}
		// Runs for every component, including unrecognised ones for which nothing is stored here.
		super.setQeruySchemeParam();
	}

	/**
	 * Validates by the create type saved in the context: a reservation voucher needs a row number
	 * and a non-reservation voucher needs a sale opportunity; any other or missing type skips both
	 * checks.
	 */
	public void beforeSave() throws BfpException {
		this.setUiEvent(true);
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		String createType = (String) getBfpActivityContext()
				.get("createType");
		if ("reservasion".equals(createType)) {
			if (vo.getRowNumber() == null)
				throw new BfpException("预约单号不能为空, 请核实!");
		} else if ("nonReservation".equals(createType)
				&& vo.getSaleOpporunity() == null) {
			throw new BfpException("客户不能为空, 请核实!");
		}
		// "true" is only reached when validation passed, since each failure throws first.
		addInitData("returnValue", "true");
	}

	@Override
	public void create() throws BfpException {
		// super.create builds the new value object through createNewValueObject, so oid, gestor
		// and createTime are already set here.
		super.create();
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		String rowNumberOid = getParameter("rowNumberOid");
		String saleOpporunityOid = getParameter("saleOpporunityOid");
		// A row number parameter takes precedence; the sale opportunity parameter is used only
		// when rowNumberOid is empty.
		setChooseHouseInfo(vo, rowNumberOid, saleOpporunityOid);
		String room = getParameter("room");
		RoomVO rvo = null;
		// A room parameter overrides the company and project just taken from the row number or
		// sale opportunity with the room's own.
		if (!StringUtils.isEmpty(room)) {
			rvo = (RoomVO) findByPrimaryKey(RoomVO.class.getSimpleName(), room);
			if (rvo != null) {
				vo.setRoom(rvo);
				vo.setCompany(rvo.getCompany());
				vo.setProject(rvo.getProject());

				// Loads the first valid choose-house setting for the room's building; invalidTime
				// is later compared with elapsed minutes in getJqGridJsonData. With no setting row
				// both fields keep their previous values.
				String sql = "select FINVALIDTIME invalidTime, FAMOUNTRECEIVED shouldPayedMoney from TCHOOSEHOUSESETTING where FVALID = 1 and FBUILDING = (select FBUILDING from TROOM room where room.fOid = '"
						+ escapeSql(vo.getRoom().getOid()) + "')";
				List settings = findBySQLMap(sql);
				if ((settings != null) && (!settings.isEmpty())) {
					Map settingMap = (Map) settings.get(0);
					vo.setInvalidTime((Integer) settingMap.get("invalidTime"));
					vo.setShouldReceivedMoney((BigDecimal) settingMap
							.get("shouldPayedMoney"));
				}
				enrollComponentStatus("model.oprValueObject.room.name", true,
						true);
			}
		}
		// When any source filled the voucher, company and project are fixed: the project choices
		// are replaced by the voucher's project alone, which the source must have set.
		if ((vo.getRowNumber() != null) || (vo.getSaleOpporunity() != null)
				|| (vo.getRoom() != null)) {
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			List projects = (List) findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getProject().getOid(), vo.getProject()
					.toString()));

			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		// The value object is both handed to the page as init data and enrolled, as changeRoom and
		// changeSaleOpporunity also do.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * Gives the voucher its oid before anything else uses it; changeRoom passes that oid to the
	 * lock services, so a supplied lockOid makes locks taken under that oid belong to this
	 * voucher.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) super
				.createNewValueObject();
		String lockOid = getParameter("lockOid");
		if (!StringUtils.isEmpty(lockOid))
			vo.setOid(lockOid);
		else {
			vo.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
		}
		// Exposes the chosen oid to the page.
		addInitData("voucherOid", vo.getOid());
		vo.setGestor(getUser().getStaff());
		// createTime is the starting point of the elapsed-minute colour in getJqGridJsonData.
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		return ((IBfpValueObject) vo);
	}

	/**
	 * Fills company, project and customer data from one of two sources; the looked-up records are
	 * dereferenced directly, so each oid must resolve to an existing record.
	 */
	private void setChooseHouseInfo(CentralizedChooseHouseVO vo,
			String rowNumberOid, String saleOpporunityOid) throws BfpException {
		if (StringUtils.isNotEmpty(rowNumberOid)) {
			RowNumberVO rowNumberVO = (RowNumberVO) findByPrimaryKey(
					RowNumberVO.class.getSimpleName(), rowNumberOid);
			vo.setCompany(rowNumberVO.getCompany());
			vo.setProject(rowNumberVO.getProject());
			vo.setRowNumber(rowNumberVO);
			enrollComponentStatus("model.oprValueObject.rowNumber.voucherID",
					true, true);
			// RowNumberVO.getCustomer returns the sale opportunity and its getCustomer the actual
			// CustomerVO, so both links must exist before the customer fields can be copied.
			if ((rowNumberVO.getCustomer() != null)
					&& (rowNumberVO.getCustomer().getCustomer() != null))
				setRowNumberInfo(vo);
		} else if (StringUtils.isNotEmpty(saleOpporunityOid)) {
			SaleOpporunityVO saleVO = (SaleOpporunityVO) findByPrimaryKey(
					SaleOpporunityVO.class.getSimpleName(), saleOpporunityOid);
			vo.setCompany(saleVO.getCompany());
			vo.setProject(saleVO.getProject());
			vo.setSaleOpporunity(saleVO);

			// Copies the opportunity's customer into the voucher fields; a null customer instead
			// clears fields left from a previous opportunity.
			refreshCustomerInfo(vo, saleVO.getCustomer());
			// For an opportunity in phase 3, the newest row number with status 3 linked to it is
			// attached, and its data then overwrites the customer fields just copied.
			if (saleVO.getOpporunitySalePhase() == 3) {
				List lists = findByHQL(new StringBuilder(
						" from RowNumberVO where customer.oid='")
						.append(saleVO.getOid())
						.append("' and status=")
						.append(3)
						.append(" order by createTime desc")
						.toString());
				if (lists.size() > 0) {
					RowNumberVO rowNumber = (RowNumberVO) lists.get(0);
					vo.setRowNumber(rowNumber);
					setRowNumberInfo(vo);
				}
			}
		}
	}

	/**
	 * Adds two columns to the list: the paid amount, inserted ahead of the last two existing
	 * titles (so with six titles it lands at index 4), and the colour with width 0 appended at the
	 * end. The insert needs at least two titles.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> titles = super.getTableTitle(queryScheme);
		TableTitle title = new TableTitle();
		title = new TableTitle();
		title.setDisplay("已收金额");
		title.setName("addInfo.paymented");
		title.setWidth(100);
		title.setFormat("##,###.00");
		titles.add(titles.size() - 2, title);

		title = new TableTitle();
		title.setDisplay("颜色");
		title.setName("addInfo.invalidTimeColor");
		title.setWidth(0);
		titles.add(title);
		return titles;
	}

	/**
	 * Enriches each listed voucher before super turns the collection into grid rows: every row
	 * gets the payment amount info, and only status 1 or 3 rows also get a colour.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		if (dataList != null) {
			Timestamp currentDate = new Timestamp(System.currentTimeMillis());

			ProjectSaleParameterVO ps = SaleManagementUtils
					.getParameterSetting("_DefaultCompanyOId", null);
			// The colour map is parsed once per call from the default company's parameter setting.
			JSONObject colors = JSONObject.fromObject(ps.getConChooseRoomColor());

			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				CentralizedChooseHouseVO item = (CentralizedChooseHouseVO) it
						.next();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(item, BfpValueObject.class));
				serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));

				Map temp = (Map) InvokeCtrlService(
						"getVoucherPaymentAmountInfo", serviceParamList);
				// The service result is merged into addInfo, which is where the
				// "addInfo.paymented" column reads its value.
				item.getAddInfo().putAll(temp);

				if ((item.getStatus() != 1) && (item.getStatus() != 3))
					continue;
				long time = currentDate.getTime()
						- item.getCreateTime().getTime();
				// Integer division truncates, so 89,999 ms counts as 1 minute.
				int min = (int) (time / 60000L);
				// A voucher created 45 minutes ago with invalidTime 30 gets the "jzxfszcq" colour;
				// at exactly 30 minutes it still gets "jzxfszxf", because the test is strictly
				// greater.
				item.setAddInfo(
						"invalidTimeColor",
						new StringBuilder("#")
								.append(min > item.getInvalidTime() ? colors
										.get("jzxfszcq") : colors
										.get("jzxfszxf")).toString());
			}
		}
		JSONObject result = super.getJqGridJsonData(params, dataList, page);
		JSONArray rows = result.getJSONArray("rows");
		if (rows != null) {
			for (int i = 0; i < rows.size(); i++) {
				JSONObject row = rows.getJSONObject(i);
				// Copies the colour from its column key to a plain "invalidTimeColor" key on each
				// grid row.
				row.put("invalidTimeColor", row.get("addInfo.invalidTimeColor"));
			}
			return result;
		}

		return result;
	}

	public void initial() throws BfpException {
		super.initial();
	}

	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		// Runs after super so the action list it decorates already exists on the value stack.
		addChooseHouseAction();
	}

	/**
	 * Resolves a customer from certificate number and name and writes a JSON map {type, oid} to
	 * the response. type is "rowNumberOid" for the newest status 3 row number whose status 3 sale
	 * opportunity belongs to that customer, otherwise "saleOpporunityOid" for an opportunity of
	 * the customer. These type values match the parameter names create reads. When nothing is
	 * found the type stays "" and no oid is sent.
	 */
	public void certCustomer() throws BfpException {
		Map map = new HashMap();
		map.put("type", "");
		CustomerVO customer = null;
		String certNumber = getParameter("certNumber");
		String partyName = getParameter("partyName");
		customer = queryCustomer(certNumber, partyName);
		if (customer != null) {
			String projectoid = getDefaultProject() == null ? "" : 
				getDefaultProject().getOid();
			String sql = "select rowNum.fOid rowNumOid from tRowNumber rowNum, TSALEOPPORUNITY sale, TCUSTOMER cus where rowNum.fcustomer = sale.fOid and sale.FCUSTOMER = cus.fOid and rowNum.fStatus = 3 and sale.fStatus = 3 and cus.fOid = '"
				+ customer.getOid() + "' ";
			// With a default project, row numbers are limited to that project; opportunities below
			// may also match when they have no project.
			if (!StringUtils.isEmpty(projectoid)) {
				sql += " and rowNum.fproject='" + projectoid + "'";
			}
			sql += "order by rowNum.fcreatetime desc";
			List result = findBySQLMap(sql);
			if ((result != null) && (!result.isEmpty())) {
				Map item = (Map) result.get(0);
				map.put("type", "rowNumberOid");
				map.put("oid", item.get("rowNumOid"));
			} else {
				// 查找所有客户机会
				sql = "select foid saleOid from TSaleOpporunity where Fcustomer='"
						+ customer.getOid() + "'";
				if (StringUtils.isNotEmpty(projectoid)) {
					sql += " and (fproject='" + projectoid
							+ "' or fproject is null)";
				}
				sql += " ORDER BY fproject DESC ";
				result = findBySQLMap(sql);
				if ((result != null) && (!result.isEmpty())) {
					Map item = (Map) result.get(0);
					map.put("type", "saleOpporunityOid");
					map.put("oid", item.get("saleOid"));
				}
			}
		}
		// An IOException here is only printed, so the caller may receive an empty or partial
		// response.
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(Jacksons.toJson(map));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries certificate number and name together first, then the certificate number alone, so
	 * certificate "X" with an unmatched name still returns the first customer holding "X". An
	 * empty certificate number always yields null, whatever the name.
	 */
	private CustomerVO queryCustomer(String certNumber, String name)
			throws BfpException {
		CustomerVO customer = null;
		List result;
		String hql;
		if ((StringUtils.isNotEmpty(certNumber))
				&& (StringUtils.isNotEmpty(name))) {
			hql = new StringBuilder(" from CustomerVO where certificateID='")
					.append(escapeSql(certNumber)).append("'").append(" and name='")
					.append(escapeSql(name)).append("'").toString();
			result = findByHQL(hql);
			customer = (result == null) || (result.isEmpty()) ? null
					: (CustomerVO) result.get(0);
		}

		if ((customer == null) && (StringUtils.isNotEmpty(certNumber))) {
			hql = new StringBuilder(" from CustomerVO where certificateID= '")
					.append(escapeSql(certNumber)).append("'").toString();
			result = findByHQL(hql);
			customer = (result == null) || (result.isEmpty()) ? null
					: (CustomerVO) result.get(0);
		}

		return customer;
	}

	// Doubles single quotes so a value can sit inside a quoted query literal
	private static String escapeSql(String value) {
		// For example a'b becomes a''b; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Adds a drop-down to the create action whose two node ids are exactly the createType values
	 * getExecActionResult recognises. An empty or missing action list returns early without
	 * re-adding it to init data.
	 */
	private void addChooseHouseAction() {
		List actionList = (List) getOgnlValueStack().findValue(
				"model.actionList");
		if ((actionList == null) || (actionList.size() <= 0))
			return;
		Iterator it = actionList.iterator();
		while (it.hasNext()) {
			MActivityAction mActivityAction = (MActivityAction) it.next();
			String code = mActivityAction.getMAction().getCode();
			if ("create".equals(code)) {
				addInitData(new StringBuilder(String.valueOf(code))
						.append("MenuList").toString(), "true");
				addInitData(new StringBuilder(String.valueOf(code))
						.append("ListWidth").toString(), "78");
				List menus = new ArrayList();
				menus.add(new Node("reservasion", "预约选房"));
				menus.add(new Node("nonReservation", "无预约选房"));
				addInitData(
						new StringBuilder(String.valueOf(code)).append("Lists")
								.toString(), menus);
			}
		}
		addInitData("actionList", actionList);
	}

	/**
	 * Returns the linked customer's name, or "" when any link from row number to customer is
	 * missing, in which case setRowNumberInfo is not called because it needs the full chain.
	 */
	public void changeRowNumber() {
		this.setUiEvent(true);
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		if ((vo.getRowNumber() == null)
				|| (vo.getRowNumber().getCustomer() == null)
				|| (vo.getRowNumber().getCustomer().getCustomer() == null)) {
			addInitData("returnValue", "");
			return;
		}
		setRowNumberInfo(vo);
		addInitData("returnValue", vo.getRowNumber().getCustomer().getCustomer()
				.getName());
	}

	/**
	 * Takes the customer name from the row number's real name rather than the customer record, and
	 * the address from the certificate address, unlike refreshCustomerInfo, which uses getAddress.
	 */
	private void setRowNumberInfo(CentralizedChooseHouseVO vo) {
		CustomerVO customer = vo.getRowNumber().getCustomer().getCustomer();
		vo.setSaleOpporunity(vo.getRowNumber().getCustomer());
		vo.setCustomerName(vo.getRowNumber().getRealName());
		vo.setCustomerType(customer.getCustomerType());
		vo.setCredentialType(customer.getCertificateType());
		vo.setCredentialCode(customer.getCertificateID());
		vo.setAddress(customer.getCertificateAddress());
		vo.setLicense(customer.getLicense());
		vo.setOfficeTel(customer.getOfficeTel());
		vo.setLegalPerson(customer.getArtificialPerson());
	}

	/**
	 * Moves this voucher's room lock: the room oid held in addInfo "oldRoom" is released (flag 0),
	 * then the selected room is locked (flag 1), both keyed by the voucher oid.
	 */
	@SuppressWarnings("rawtypes")
	public void changeRoom() throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		if (vo != null) {
			if ((vo.getAddInfo("oldRoom") != null)
					&& (!"".equals(vo.getAddInfo("oldRoom")))) {
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo
						.getAddInfo("oldRoom"), String.class));
				serviceParamList
						.add(new ServiceParam(vo.getOid(), String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf(Short
						.parseShort("0")), Short.TYPE));
				InvokeCtrlService("removeRoomUnLock",
						serviceParamList);
			}
			if (vo.getRoom() != null) {
				List serviceParamList = new ArrayList();
				// The "type" addInfo is set on the room before it is passed to the lock service.
				vo.getRoom().setAddInfo("type", "CentralizedChooseHouse");
				serviceParamList.add(new ServiceParam(vo.getRoom(),
						RoomVO.class));
				serviceParamList
						.add(new ServiceParam(vo.getOid(), String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),
						Short.TYPE));
				// If the lock check answers status "false", the service message is thrown and
				// oldRoom is not updated. The previous room, already released at this point, is
				// locked again first.
				Map map = (Map) InvokeCtrlService("insertRoomLockCheck",
						serviceParamList);
				if ((map != null) && ("false".equals(map.get("status")))) {
					String info = (String) map.get("info");
					if ((vo.getAddInfo("oldRoom") != null)
							&& (!"".equals(vo.getAddInfo("oldRoom")))) {
						RoomVO oldRoomVO = (RoomVO) findByPrimaryKey(
								RoomVO.class.getSimpleName(),
								String.valueOf(vo.getAddInfo("oldRoom")));
						if (oldRoomVO != null) {
							oldRoomVO.setAddInfo("type", "CentralizedChooseHouse");
							List relockParamList = new ArrayList();
							relockParamList.add(new ServiceParam(oldRoomVO,
									RoomVO.class));
							relockParamList.add(new ServiceParam(vo.getOid(),
									String.class));
							relockParamList.add(new ServiceParam(Short
									.valueOf((short) 1), Short.TYPE));
							InvokeCtrlService("insertRoomLockCheck",
									relockParamList);
						}
					}
					throw new BfpException(info);
				}
				// Recorded only after the lock succeeded, so the next room change releases exactly
				// this room.
				vo.setAddInfo("oldRoom", vo.getRoom().getOid());

				// Same building setting lookup as in create, refreshed for the newly locked room.
				String sql = "select FINVALIDTIME invalidTime, FAMOUNTRECEIVED shouldPayedMoney from TCHOOSEHOUSESETTING where FVALID = 1 and FBUILDING = (select FBUILDING from TROOM room where room.fOid = '"
						+ escapeSql(vo.getRoom().getOid()) + "')";
				List settings = findBySQLMap(sql);
				if ((settings != null) && (!settings.isEmpty())) {
					Map settingMap = (Map) settings.get(0);
					vo.setInvalidTime((Integer) settingMap.get("invalidTime"));
					vo.setShouldReceivedMoney((BigDecimal) settingMap
							.get("shouldPayedMoney"));
				}
			}
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * A given oid replaces the opportunity only when found; an unknown oid keeps the current one.
	 * An empty oid detaches it and clears the fields that still match its customer. Any remaining
	 * opportunity's customer is then copied in and the edit UI rebuilt.
	 */
	public void changeSaleOpporunity() throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		String saleOpporunityOid = getParameter("saleOpporunityOid");
		if (StringUtils.isNotEmpty(saleOpporunityOid)) {
			String hql = new StringBuilder(
					" from SaleOpporunityVO oppVO where oppVO.oid = '")
					.append(escapeSql(saleOpporunityOid)).append("'").toString();
			List result = findByHQL(hql);
			if ((result != null) && (!result.isEmpty())) {
				SaleOpporunityVO saleOpporunityVO = (SaleOpporunityVO) result
						.get(0);
				vo.setSaleOpporunity(saleOpporunityVO);
			}
		} else {
			refreshCustomerInfo(vo, null);
		}
		if ((vo.getSaleOpporunity() != null)
				&& (vo.getSaleOpporunity().getCustomer() != null)) {
			CustomerVO customer = vo.getSaleOpporunity().getCustomer();
			refreshCustomerInfo(vo, customer);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	/**
	 * With a null customer, each voucher field is cleared only while it still equals the old
	 * customer's value, so edits survive: a name still equal to the old customer's "A" is cleared,
	 * a typed "B" is kept. License and legal person are reset together, with customer type 1, when
	 * both match or all four values are empty.
	 */
	private void refreshCustomerInfo(CentralizedChooseHouseVO vo,
			CustomerVO customer) {
		if (customer == null) {
			if (vo.getSaleOpporunity() != null) {
				CustomerVO oldCustomer = vo.getSaleOpporunity().getCustomer();
				if ((StringUtils.isNotEmpty(vo.getCustomerName()))
						&& (oldCustomer.getName().equals(vo.getCustomerName()))) {
					vo.setCustomerName(null);
				}
				if (((StringUtils.isNotEmpty(oldCustomer.getLicense()))
						&& (oldCustomer.getLicense().equals(vo.getLicense()))
						&& (StringUtils.isNotEmpty(oldCustomer
								.getArtificialPerson()))
						&& (oldCustomer.getArtificialPerson().equals(vo
								.getLegalPerson())))
						|| ((StringUtils.isEmpty(oldCustomer.getLicense()))
								&& (StringUtils.isEmpty(vo.getLicense()))
								&& (StringUtils.isEmpty(oldCustomer
										.getArtificialPerson())) && (StringUtils
									.isEmpty(vo.getLegalPerson())))) {
					vo.setCustomerType((short) 1);
					vo.setLicense(null);
					vo.setLegalPerson(null);
				}
				if ((StringUtils.isNotEmpty(oldCustomer.getOfficeTel()))
						&& (oldCustomer.getOfficeTel()
								.equals(vo.getOfficeTel()))) {
					vo.setOfficeTel(null);
				}
				if ((StringUtils.isNotEmpty(oldCustomer.getSpareTel()))
						&& (oldCustomer.getSpareTel()
								.equals(vo.getBackupTel()))) {
					vo.setBackupTel(null);
				}
				if ((StringUtils.isNotEmpty(oldCustomer.getCertificateAddress()))
						&& (oldCustomer.getCertificateAddress()
								.equals(vo.getAddress()))) {
					vo.setAddress(null);
				}
				vo.setSaleOpporunity(null);
			}
		} else {
			// A non-null customer overwrites nine voucher fields unconditionally, using getAddress
			// for the address.
			vo.setCustomerName(customer.getName());
			vo.setCustomerType(customer.getCustomerType());
			vo.setLicense(customer.getLicense());
			vo.setLegalPerson(customer.getArtificialPerson());
			vo.setCredentialType(customer.getCertificateType());
			vo.setCredentialCode(customer.getCertificateID());
			vo.setAddress(customer.getAddress());
			vo.setOfficeTel(customer.getOfficeTel());
			vo.setBackupTel(customer.getSpareTel());
		}
	}

	/**
	 * Looks up the customer from the voucher's credential code and name and reports it with all of
	 * its sale opportunities. For customer C1 with opportunities S1 and S2 the context gets
	 * "S1,S2," and returnValue becomes "C1^S1,S2". With no customer both are ""; a customer
	 * without opportunities returns only its oid and leaves the context entry as it was.
	 */
	public void querySaleOpporunity() throws BfpException {
		this.setUiEvent(true);
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		CustomerVO customer = queryCustomer(vo.getCredentialCode(),
				vo.getCustomerName());
		if (customer == null) {
			getBfpActivityContext().put("saleOpporunityOid",
					"");
			addInitData("returnValue", "");
			return;
		}

		String saleOpporunityOid = "";
		String sql = new StringBuilder(
				"select foid saleOpporunityOid from TSALEOPPORUNITY where FCUSTOMER = '")
				.append(customer.getOid()).append("' ").toString();
		List result = findBySQLMap(sql);
		if ((result != null) && (!result.isEmpty()))
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				saleOpporunityOid = new StringBuilder(
						String.valueOf(saleOpporunityOid)).append(
						item.get("saleOpporunityOid")).append(",").toString();
			}
		if (StringUtils.isNotEmpty(saleOpporunityOid)) {
			getBfpActivityContext().put("saleOpporunityOid",
					saleOpporunityOid);
			// The trailing comma is removed only from the returned value, not from the copy
			// already stored in the context.
			saleOpporunityOid = saleOpporunityOid.substring(0,
					saleOpporunityOid.length() - 1);
			addInitData("returnValue", new StringBuilder(
					String.valueOf(customer.getOid())).append("^")
					.append(saleOpporunityOid).toString());
		} else {
			addInitData("returnValue", customer.getOid());
		}
	}

	/**
	 * Cancels the room held by a voucher: a room parameter selects the newest status 3 voucher for
	 * that room instead of the page's one. The service is called with the voucher's room oid,
	 * which must be set, and initial reloads the page afterwards.
	 */
	public void cancelHouse() throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) getValueObject();
		if (vo == null)
			vo = (CentralizedChooseHouseVO) getCurrentValueObject();
		String room = getParameter("room");
		if (!StringUtils.isEmpty(room)) {
			List lists = findByHQL(new StringBuilder(
					" from CentralizedChooseHouseVO where room.oid='")
					.append(escapeSql(room)).append("' and status=").append(3)
					.append(" order by createTime desc").toString());
			if ((lists != null) && (lists.size() > 0)) {
				vo = (CentralizedChooseHouseVO) lists.get(0);
			}
		}
		if (vo == null) {
			// Thrown only when neither the page nor the room lookup supplied a voucher.
			throw new BfpException("未找到相对应的选房单，请核实！");
		}

		List params = new ArrayList();
		params.add(new ServiceParam(vo.getRoom().getOid(), String.class));
		InvokeCtrlService("cancelHouse", params);
		initial();
	}
}
