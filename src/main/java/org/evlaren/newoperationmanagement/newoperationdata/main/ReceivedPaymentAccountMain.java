/*
 * Drives the received-payment voucher screen: a "changeRoom" action, project-scoped lookup
 * filters, a filtered money-name list and an Excel import. execAction and getExecActionResult both
 * intercept the "changeRoom" code. changeRoom puts the current value object back into the edit UI,
 * then modifyRefresh registers statuses for the project, company and room components when
 * oprStatus is 2. importDataFromExcel parses uploaded sheets limited to getExcelIncludeMap's
 * columns and replaces each sale-opportunity customer name with a voucher id found by SQL. It then
 * passes the data to the activity's "importData" service and collects messages in "errLog".
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.opensymphony.webwork.ServletActionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.newoperationmanagement.newoperationdata.vo.ReceivedPaymentAccountVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;

public class ReceivedPaymentAccountMain extends PGeneralVoucherMain implements
		IReceivedPaymentAccountMain {

	@Override
	public String getExecActionResult(MAction action) {
		// This must test the same action code as execAction; "mntInput" selects the input view as
		// the result of that action.
		if (action.getCode().equals("changeRoom")) {
			return "mntInput";
		} else
			return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("changeRoom")) {
			changeRoom();
			// modifyRefresh runs after changeRoom so the component statuses apply to the freshly
			// initialised edit UI.
			modifyRefresh();
		} else
			super.execAction(action);
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
		List list = (List) this.findValue("model.moneyName");
		List rs = new ArrayList();
		// With no money-name options, the method returns without replacing the base init data.
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				Node node = (Node) list.get(i);
				String oid = node.getKey();
				// One HQL lookup runs per option, using the node key as the MoneyNameVO oid.
				String sql = " from MoneyNameVO vo where vo.oid='" + oid
						+ "' ";
				List coms = (List) this.InvokeCtrlService("findByHQL", sql,
						String.class);
				if (coms != null && !coms.isEmpty()) {
					MoneyNameVO moneyName = (MoneyNameVO) coms.get(0);
					short ecType = moneyName.getInExpenseType();
					// Only money names with inExpenseType 2 are kept; nodes with another type or
					// no matching record are dropped.
					if (ecType == 2) {
						rs.add(node);
					}

				}
			}
			this.addInitData("moneyName", rs);
		} else
			return;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		ReceivedPaymentAccountVO vo = (ReceivedPaymentAccountVO) this
				.getValueObject();
		String component = this.getParameter("component");
		// The "component" parameter chooses which lookup is limited to the current project; with
		// no project on the record, no custom where clause is added.
		if ("room".equals(component)) {
			if (vo.getProject() != null)
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and RoomVO.project.oid = '"
								+ quoteValue(vo.getProject().getOid()) + "'  ");
		} else if ("saleOpportnity".equals(component)) {
			if (vo.getProject() != null)
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SaleOpporunityVO.project.oid = '"
								+ quoteValue(vo.getProject().getOid()) + "'  ");
		} else
			super.setQeruySchemeParam();
		// returnValue is set on every branch, including the one handled by the superclass.
		this.addInitData("returnValue", "true");
	}

	private static String quoteValue(String value) {
		// Doubles single quotes for use inside an SQL string literal, e.g. O'Neil becomes O''Neil;
		// null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		ReceivedPaymentAccountVO vo = (ReceivedPaymentAccountVO) this
				.getValueObject();
		// Room and sale opportunity are cleared because their lookups are filtered by project and
		// may no longer belong to the new one.
		vo.setRoom(null);
		vo.setSaleOpportnity(null);
	}

	// 更换房源
	public void changeRoom() throws BfpException {
		ReceivedPaymentAccountVO vo = (ReceivedPaymentAccountVO) this
				.getValueObject();
		// The value object is published as oprValueObject and enrolled before initEditUI rebuilds
		// the edit components.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}

	// 修改按钮的刷新
	public void modifyRefresh() {
		ReceivedPaymentAccountVO vo = (ReceivedPaymentAccountVO) this
				.getValueObject();
		if (vo != null) {
			if (vo.getOprStatus() == 2) {
				this.enrollComponentStatus("model.oprValueObject.project",true,true);
				this.enrollComponentStatus("model.oprValueObject.company",true,true);
				if (vo.getRoom() != null) {
					this.enrollComponentStatus("model.oprValueObject.room.code",true,true);
				}
			} 
		}
	}

	public Map<String, String[]> getExcelIncludeMap() {
		// Only these columns are imported; the "ReceivedPaymentAccount" key must match the one
		// read from dataMap below.
		String[] include = { "company", "project", "receiveDate", "room",
				"saleOpportnity", "moneyName", "receiveMoney", "serviceCharge",
				"receivePerson", "settlementWay", "bankAccount", "remark" };
		Map map = new HashMap<String, String[]>();
		map.put("ReceivedPaymentAccount", include);
		return map;
	}

	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/"); // 项目对应的物理地址
				Map ExceptMap = getExcelExceptMap();
				// Excluded columns are looked up by the class code; a null map means no
				// exclusions.
				String[] except = ExceptMap == null ? null : (String[]) ExceptMap
						.get(this.getMClass().getCode());
				Map includeMap = getExcelIncludeMap();
				Map dataMap = null;
				dataMap = TransferDataUtils._singleton()
						.getImportData(this.getMClass(), fileItemList,
								path + "upload", includeMap, except);
				Map map = (Map) dataMap.get("ReceivedPaymentAccount");
				List customer = null;
				List projectList = null;
				// Each entry is one column, a list of cell values indexed by row; only the
				// sale-opportunity and project columns are needed here.
				for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					if (key.equals("saleOpportnity")) {
						customer = (ArrayList) entry.getValue();
					} else if (key.equals("project")) {
						projectList = (ArrayList) entry.getValue();
					}
				}
				List voucherIds = new ArrayList();
				for (int i = 0; i < customer.size(); i++) {
					String customerName = "";
					String project = "";
					if (customer.get(i) != null)
						customerName = (String) customer.get(i);
					if (projectList != null && projectList.size() != 0)
						project = (String) projectList.get(i);
					// 单引号转义，防止导入数据拼接进SQL
					String projectWhere = " and ( sl.fproject is null "
							+ " or " + "  pro.fname='"
							+ (project == null ? null : project.replace("'", "''")) + "'  "
							+ " )";
					String sql = "select  sl.fVoucherId from TSALEOPPORUNITY sl left join TCUSTOMER cu on sl.FCUSTOMER=cu.fOid left join tproject pro on pro.foid=sl.fproject  where cu.fName='"
							+ (customerName == null ? null : customerName.replace("'", "''")) + "' " + projectWhere;
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(sql, String.class));
					List ids = (List) this.InvokeCtrlService("findBySql",
							paramList);
					// The first column of the first result row is the voucher id; otherwise the
					// customer name is kept so every row still has a value at its index.
					if (ids != null && ids.size() > 0) {
						List id = (List) ids.get(0);
						if (id.get(0) != null) {
							voucherIds.add(id.get(0));
						} else
							voucherIds.add(customerName);
					} else {
						voucherIds.add(customerName);
					}
				}
				// map lives inside dataMap, so the service receives voucher ids in place of
				// customer names.
				map.put("saleOpportnity", voucherIds);
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(this.getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);
				List question = null;
				// Parameters go in the order MClass, then the data map.
				question = (List) this.getServiceInvoker().servcieInvoker(
						this.getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					// Only the first returned message is reported.
					String s = (String) question.get(0);
					sb.append(s);
				}
				// The query list is reloaded so the grid shows the imported records.
				this.getBfpActivityContext().put("queryList",
						this.getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空," + "或者上传的过程中出错！*");
			}

		} catch (Exception e) {
			// Any failure ends up as a message in errLog instead of propagating to the caller.
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
}
