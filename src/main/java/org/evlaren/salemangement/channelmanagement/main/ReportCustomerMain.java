/*
 * Maintains reported-customer vouchers. New vouchers get a handler, dates and an initial status.
 * Choosing a project sets a report validity deadline from the matching channel setting or a
 * default. Other methods narrow the supplier and agent pick lists, load the status history for the
 * information view, and serve the province, city and district combo boxes as JSON. Queries go
 * through a lazily built query main that applies project permission only.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerHistoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class ReportCustomerMain extends PGeneralVoucherMain implements
		IReportCustomerMain {

	public ReportCustomerMain() {
		super();

	}

	/**
	 * Built on the first getQueryMain call and reused after that.
	 */
	private IBfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) 
		queryMain = new BfpQueryMain() {
			@Override
			public List getQueryDataList(MQueryData mQueryData)
					throws BfpException {
				// Before each query, the scheme is switched to project permission only, with user
				// and common permission off.
				mQueryData.getMQueryScheme().setValue("projectPermission",
						true);
				mQueryData.getMQueryScheme().setValue("userPermission",
						false);
				mQueryData.getMQueryScheme().setValue("commonPermission",
						false);
				return super.getQueryDataList(mQueryData);
			}
		};
		return queryMain;
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The "showInformation" action maps to a result of the same name; other actions follow the
		// parent.
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The handler is the current user's staff, or null without a user. The voucher date and
		// report time both take the current moment, and the customer status starts at 1.
		ReportCustomerVO vo = (ReportCustomerVO) super.createNewValueObject();
		vo.setGestor((getUser() == null ? null : getUser().getStaff()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setReportTime(new Timestamp(System.currentTimeMillis()));
		vo.setCustomerStatus((short) 1);
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		ReportCustomerVO vo = (ReportCustomerVO) getValueObject();

		// The deadline is set only once a project is chosen. The setting is looked up by project
		// and supplier, and an empty oid is compared when no supplier is set.
		if (vo.getProject() != null) {
			String hql = " from SaleChannelProjectSettingVO SaleChannelProjectSettingVO where "
					+ "SaleChannelProjectSettingVO.project.oid='"
					+ vo.getProject().getOid() + "' "
					+ " and SaleChannelProjectSettingVO.supplier.oid='"
					+ (vo.getSupplier() != null ? vo.getSupplier().getOid() : "")
					+ "'";
			List lists = findByHQL(hql);
			if (lists.size() > 0) {
				SaleChannelProjectSettingVO pcs = (SaleChannelProjectSettingVO) lists
						.get(0);
				// The setting's value is treated as hours and multiplied by 3,600,000 ms. For
				// example, 24 gives 86,400,000 ms, a deadline one day from now.
				long time = new BigDecimal(pcs.getReportValidity()).multiply(
						new BigDecimal(1)
								.multiply(new BigDecimal(3600)
										.multiply(new BigDecimal(1000)))).longValue();
				vo.setReportValidity(new Timestamp(
						System.currentTimeMillis() + time));
			}else{
				// When no setting is found, the deadline defaults to 7 hours (25,200,000 ms) from
				// now.
				long time = new BigDecimal(7).multiply(
						new BigDecimal(1)
								.multiply(new BigDecimal(3600)
										.multiply(new BigDecimal(1000)))).longValue();
				vo.setReportValidity(new Timestamp(
						System.currentTimeMillis() + time));
			}
		}
	
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		// The "component" parameter picks the filter. The supplier prompt shows only
		// ProviderDirectoryVO status 3, and the agent prompt needs a supplier first and shows only
		// that supplier's staff.
		String component = getParameter("component");
		if (component.equals("supplier")) {
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							" and ProviderDirectoryVO.status = 3 ");
		} else if (component.equals("agent")) {
			ReportCustomerVO vo = (ReportCustomerVO) getValueObject();
			if (vo == null || vo.getSupplier() == null) {
				throw new BfpException("请先选择供应商！");
			} else {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SupplierStaffVO.supplier.oid='"
								+ vo.getSupplier().getOid() + "' ");
			}

		}else{
			// Other components keep the parent's prompt parameters.
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		// Puts the history table's titles and rows into the activity context for the information
		// view.
		super.showInformation();
		ReportCustomerVO vo = (ReportCustomerVO) getValueObject();
		getCustomerHistoryLineTitle();
		getCustomerHistoryLineList();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Builds five columns whose display names and property codes are paired by position; the oid
	 * column gets width 0.
	 */
	public List getCustomerHistoryLineTitle() {
		String[] names = new String[] { "oid", "客户状态", "日期", "操作人", "备注" };
		String[] codes = new String[] { "oid", "addInfo.customerStatus",
				"createTime", "operator", "remark" };
		int[] widths = new int[] { 0, 80, 150, 120, 400 };
		List tableTitleList = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if (codes[i].toLowerCase().contains("amount")) {
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		getBfpActivityContext().put("customerHistoryLineTitle", tableTitleList);
		return tableTitleList;
	}

	public List getCustomerHistoryLineList() throws BfpException {
		ReportCustomerVO vo = (ReportCustomerVO) getValueObject();
		// History rows come oldest first by createTime, and each status code is replaced by its
		// display name under addInfo. The result is passed only through the context, so the method
		// returns null.
		List dataLists = findByHQL(" from ReportCustomerHistoryVO ReportCustomerHistoryVO where "
				+ "ReportCustomerHistoryVO.reportCustomer.oid='"
				+ vo.getOid() + "' order by createTime asc");
		if (dataLists != null) {
			for (Iterator it = dataLists.iterator(); it.hasNext();) {
				ReportCustomerHistoryVO item = (ReportCustomerHistoryVO) it
						.next();
				item.setAddInfo("customerStatus", ReportCustomerStatusCon.getName(item
						.getCustomerStatus()));
			}
		}
		getBfpActivityContext().put("customerHistoryLineList", dataLists);
		return null;
	}

	
	@Override
	public List<IBfpValueObject> getComboBoxDataList(String component,
			String cascade) throws BfpException {
		
		String schemeCode = null;
		String customWhere = null;
		// Provinces need no filter. City and district need the parent oid in cascade and return
		// null when it is empty. Quotes are doubled before the oid goes into the where clause.
		if ("model.oprValueObject.province".equals(component)) {
			schemeCode = "CustomerProvinceQuery";
		} else if ("model.oprValueObject.city".equals(component)) {
			schemeCode = "CustomerCityQuery";
			if (StringUtils.isEmpty(cascade))return null;
			customWhere = " and CustomerCityVO.province.oid='" + cascade.replace("'", "''") + "'";
		} else if ("model.oprValueObject.area".equals(component)) {
			schemeCode = "CustomerDistrictQuery";
			if (StringUtils.isEmpty(cascade))return null;
			customWhere = " and CustomerDistrictVO.city.oid='" + cascade.replace("'", "''") + "'";
		}
		if (schemeCode != null) {
			List paramList = new ArrayList();
			// The service takes, in this order, the login number, the query scheme code, a null
			// argument and the extra where clause.
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(customWhere, String.class));
			
			return (List)InvokeCtrlService("findByQueryScheme", paramList);
		}
		// Components other than the three region boxes use the parent's lists.
		return super.getComboBoxDataList(component, cascade);
	}
	
	
	/**
	 * Writes the nodes as a JSON array, or "[]" when the list is null. The region boxes have their
	 * node source cleared. A "nullity" value of "true" puts an empty-valued "--请选择--" node first.
	 */
	public void getComboBoxList() throws BfpException {
		String component = getParameter("component");
		String cascade = getParameter("cascade");
		String nullity = getParameter("nullity");
		
		List<Node> list = this.getComboBoxList(component, cascade);
		String nodes = "[]";
		if (list != null) {
			if ("model.oprValueObject.province".equals(component)
					|| "model.oprValueObject.city".equals(component)
					|| "model.oprValueObject.area".equals(component)) {
				for (Node node : list) {
					node.setSrc(null);
				}
			}
			if("true".equals(nullity))list.add(0, new Node("","--请选择--"));
			nodes = Jacksons.toJson(list);
		}
		
		try {
			// The encoding must be set before getWriter is called, or the writer ignores it.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(nodes);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public List<Node> getComboBoxList(String component, String cascade)
			throws BfpException {
		List<Node> list = super.getComboBoxList(component, cascade);
		return list;
	}
}
