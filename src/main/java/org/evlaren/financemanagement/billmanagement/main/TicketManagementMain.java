/*
 * Drives the receipt-ticket screen. It fills new tickets with today's date and the logged-in
 * user's staff record, and it looks up how much has already been invoiced against a chosen
 * contract. It also builds the payment-plan table shown under a ticket. getExecActionResult maps
 * action codes to views. After an action that leaves oprValueObject in the init data, onExecute
 * calls getSubTitleName, which fetches the plan rows through a ctrl service and leaves them, with
 * the column titles from getTicketTitle, in the activity context. getJqGridModel enables a footer
 * for the three money columns.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.TicketManagementVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 收款管理
 * 
 */
public class TicketManagementMain extends PHdVoucherMain implements ITicketManagementMain {
	/**
	 * This and getEditDetailProperty return the same property, so the view and edit screens both
	 * bind their detail rows to ticketManagementLine.
	 */
	public String getDetailProperty() {
		return "ticketManagementLine";
	}

	public String getEditDetailProperty() {
		return "ticketManagementLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Both checks compare action.getCode(). showInformation keeps its own result name,
		// findContractInfo leads to mntInput (that method ends by calling initEditUI), and every
		// other code falls through to the inherited mapping.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("findContractInfo".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * 设置执行查询方案参数
	 */
	public void setQeruySchemeParam() throws BfpException {
		// The project filter is set only when the component parameter is contract.
		// super.setQeruySchemeParam runs in every case and runs last, so the entries put here are
		// already in the activity context when it runs.
		this.setUiEvent(true);
		TicketManagementVO ticket = (TicketManagementVO) getValueObject();
		String component = this.getParameter("component");
		if (component != null && component.equals("contract")) {
			// The room map is keyed by login number concatenated with activitycode. If
			// viewschemeparamroom is absent, the fresh map is stored only under viewschemeparam in
			// the activity context, not back into that room.
			Map paramRoom = (Map) getBfpMainContext()
					.getContext(this.getLoginNo()
							+ this.getParameter("activitycode"));
			Map currentParamRoom = (Map) paramRoom.get("viewschemeparamroom");
			if (currentParamRoom == null) {
				currentParamRoom = new HashMap();
			}
			currentParamRoom.put("project", ticket.getProject());
			getBfpActivityContext().put("viewschemeparam", currentParamRoom);

			// The fragment starts with "and" so it can be appended to an existing condition. The
			// project oid goes through quoteLiteral first.
			String where = " and  SaleContractVO.project = '"
					+ quoteLiteral(ticket.getProject().getOid()) + "'";
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		super.setQeruySchemeParam();

	}

	/**
	 * Doubles each single quote so the value stays inside one SQL string literal, e.g. a'b becomes
	 * a''b. A null value becomes the text null through String.valueOf.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 创建数据：设置经办人、开票人及当天日期。
	 * 
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TicketManagementVO dto = (TicketManagementVO) super
				.createNewValueObject();
		// gestor and drawer are both set to the same staff object of the current user.
		dto.setGestor(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back drops the time of day, so voucherDate and
		// changeDate both hold midnight of the current day in the JVM default zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());
		dto.setVoucherDate(java.sql.Date.valueOf(date));
		dto.setChangeDate(java.sql.Date.valueOf(date));
		dto.setDrawer(this.getUser().getStaff());

		return dto;
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		TicketManagementVO entity = (TicketManagementVO) vo;
		// Customer and room are copied from the contract before super.save receives the entity.
		// With no contract, whatever customer and room the ticket already holds are kept.
		if (entity.getContract() != null) {
			entity.setCustomer(entity.getContract().getSaleOpporunity()
					.getCustomer());
			entity.setRoom(entity.getContract().getRoom());
		}

		entity = (TicketManagementVO) super.save(entity);
		return entity;

	}

	public void findContractInfo() throws Exception {
		this.setUiEvent(true);
		TicketManagementVO ticket = (TicketManagementVO) getValueObject();
		if (ticket.getContract() != null) {
			List paramList = new ArrayList();
			ServiceParam voParam = new ServiceParam();
			voParam.setParam(ticket);
			voParam.setParamType(TicketManagementVO.class);
			paramList.add(voParam);

			// The ticket is the only parameter to findHistoricalInvoiceAmount. The outstanding
			// amount is the contract amount minus the returned total, e.g. 100000 - 30000 = 70000.
			BigDecimal accumulatedAmount = (BigDecimal) InvokeCtrlService(
					"findHistoricalInvoiceAmount", paramList);
			ticket.setAccumulatedAmount(accumulatedAmount);
			ticket.setOutstandingAmount(ticket.getContractAmount().subtract(
					ticket.getAccumulatedAmount()));
			// customer and customerOid are both set to the same customer object, taken from the
			// contract's sale opportunity.
			ticket.setCustomer(ticket.getContract().getSaleOpporunity()
					.getCustomer());
			ticket.setCustomerOid(ticket.getContract().getSaleOpporunity()
					.getCustomer());
		}
		// Runs even when no contract is chosen. It re-registers the ticket as the operating value
		// object and rebuilds the edit UI so the new figures show.
		this.addInitData("oprValueObject", ticket);
		enrollOprValueObject(ticket);
		initEditUI();

	}

	protected List getTicketList(TicketManagementVO ticket) throws BfpException {
		// A null ticket returns null without a service call, and getSubTitleName then stores that
		// null as ticketDetailList.
		if (ticket == null)
			return null;
		return (List) InvokeCtrlService("findPayPlanbyTicke",
				new Object[] { ticket },
				new Class[] { TicketManagementVO.class });
	}

	/**
	 * 执行动作后设置子标题
	 */
	public void onExecute(MAction mAction) throws BfpException {
		// The inherited action runs first. The subtitle, and with it the payment-plan data, is
		// prepared only if that action left oprValueObject in the init data.
		super.onExecute(mAction);
		if (this.hasInitData("oprValueObject")) {
			this.addInitData("subTitle",
					getSubTitleName((TicketManagementVO) this.getValueObject()));
		}
	}

	public String getSubTitleName(TicketManagementVO entity)
			throws BfpException {
		// The returned title is always the fixed text 付款计划. The useful work is the side effect of
		// putting the column titles and plan rows into the activity context.
		StringBuilder titles = new StringBuilder();
		titles.append("付款计划");

		// 付款计划
		getBfpActivityContext().put("ticketDetaiTitle", getTicketTitle());
		getBfpActivityContext()
				.put("ticketDetailList", getTicketList(entity));

		return titles.toString();
	}

	/**
	 * 付款计划列表标题
	 * @return
	 */
	public List getTicketTitle() {
		// Builds seven columns in display order: a hidden primary_oid, then sequence, due date,
		// item name, amount due, amount received and arrears. The last three names match the
		// footerCols set in getJqGridModel.
		List titleList = new ArrayList();
		TableTitle title = null;

		title = new TableTitle();
		title.setName("primary_oid");
		title.setDisplay("hidden");
		titleList.add(title);

		title = new TableTitle();
		title.setName("id");
		title.setDisplay("序号");
		title.setWidth(40);
		titleList.add(title);

		title = new TableTitle();
		title.setName("shouldPayDate");
		title.setDisplay("应收日期");
		title.setWidth(80);
		titleList.add(title);

		title = new TableTitle();
		title.setName("moneyName");
		title.setDisplay("款项名称");
		title.setWidth(120);
		titleList.add(title);

		title = new TableTitle();
		title.setName("shouldPayMent");
		title.setDisplay("应收金额");
		title.setWidth(120);
		titleList.add(title);

		title = new TableTitle();
		title.setName("havePayment");
		title.setDisplay("已收金额 ");
		title.setWidth(120);
		titleList.add(title);

		title = new TableTitle();
		title.setName("unAmount");
		title.setDisplay("欠款 ");
		title.setWidth(120);
		titleList.add(title);

		return titleList;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject jsonModel) throws BfpException {
		JSONObject jqGridModel = super.getJqGridModel(jsonModel);
		// Turns off row multiselect and enables a footer row for the three money columns.
		jqGridModel.put("multiselect", false);
		jqGridModel.put("footer", true);
		jqGridModel.put("footerCols", JSONArray
				.fromObject("[\"shouldPayMent\",\"havePayment\",\"unAmount\"]"));
		return jqGridModel;
	}

	public Object InvokeCtrlService(String sServiceName, Object[] objParam,
			Class[] clzParam) throws BfpException {
		// Pairs objParam[i] with clzParam[i] as ServiceParam entries and passes the list to the
		// two-argument InvokeCtrlService. clzParam must be at least as long as objParam, and an
		// empty array sends an empty list.
		List paramList = new ArrayList();
		ServiceParam param = null;
		for (int i = 0; i < objParam.length; i++) {
			param = new ServiceParam();
			param.setParam(objParam[i]);
			param.setParamType(clzParam[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(sServiceName, paramList);
	}

}
