/*
 * Backs the purchase plan query page. It names the detail collections a plan carries, allows task
 * assignment only at one execution status, and writes grid data and an execution-status list to
 * the response as JSON. getJqGridData either reruns the main query and passes its rows to
 * findPurchasePlansByList, or serves a detail table found in the context or value stack.
 * findPurchasePlanExecuteList chains two services, keeps its own page in the activity context
 * under PurchasePlanExecutePage and returns paging totals together with the data.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.Page;

public class PurchasePlanQQueryMain extends VoucherWithAttachmentMain implements IPurchasePlanQQueryMain {

	/**
	 * Comma-separated names of the detail collections loaded with a plan.
	 */
	public String getDetailProperty() {
		return "purchaseSubjectLine,purchasePlanAnnex,productInfo";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action gets a result of the same name, and every other action uses
		// the base mapping.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void tasking() throws BfpException {
		this.setUiEvent(true);
		PurchasePlanVO plan = (PurchasePlanVO) this.getCurrentValueObject();
		//采购计划已执行，不允许对其进行任务分配
		if (plan != null && plan.getExecutionStatus() != 1) {
			throw new BfpException("采购执行状态为未执行才可进行任务分配！");
		}
		this.addInitData("returnValue", "true");
	}


	@Override
	public void initialData() throws BfpException {
		// The initial load runs with user permission off, while initData for an action turns it on
		// before the base class proceeds.
		this.setUserPermission(false);
		super.initialData();
	}

	@Override
	public void initData(MAction action) throws BfpException {
		this.setUserPermission(true);
		super.initData(action);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();

	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		// An empty property means the main list grid; any other value names a detail table.
		if (StringUtils.isEmpty(property)) {
			try {
				//重置列表(查询)
				if (this.getBfpActivityContext().get("jqGridInitial_" + property) == null && "queryList".equals(params.getString("dataKey"))) {
					this.getQueryMain().queryData();
				} else {
					this.getBfpActivityContext().remove("jqGridInitial_" + property);
				}
				Page page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
				// A missing page is created and stored under pageKey so that later requests share
				// it.
				if (page == null) {
					page = new Page();
					this.getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				Collection dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
				//按主表oid取采购计划
				if (dataList != null && !dataList.isEmpty()) {
					// The list rows are handed to findPurchasePlansByList, and its result replaces
					// them before JSON conversion. An empty or missing list skips the call.
					List<ServiceParam> splist = new ArrayList<>();
					splist.add(new ServiceParam(dataList, List.class));
					dataList = (List) InvokeCtrlService("findPurchasePlansByList", splist);
				}
				JSONObject tb = this.getJqGridJsonData(params, dataList, page);

				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				// The regex turns each escaped <\/ in the JSON text back into </ before it is
				// written out as gbk JSON.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			((HdMain) this).initialDetail();
			Collection dataList = null;
			// A dataKey other than queryList is looked up first in the activity context and then
			// as an expression on the value stack. If neither finds anything, the detail falls
			// back to model.detailTableData.
			if (!StringUtils.isEmpty(params.getString("dataKey")) && !"queryList".equals(params.getString("dataKey"))) {
				dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
				if (dataList == null) {
					//获取明细 根据dataKey model.xx
					dataList = (Collection) ActionContext.getContext().getValueStack().findValue(params.getString("dataKey"));
				}
			}
			if (dataList == null) {
				dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			}
			Page page = null;
			// A detail grid never uses the main list's queryPage and gets a null page in that
			// case.
			if (!"queryPage".equals(params.getString("pageKey"))) {
				page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			JSONObject tb = this.getJqGridJsonData(params, dataList, page, property, this.getMActivity());
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//业务人员查询采购计划执行情况列表
	public void findPurchasePlanExecuteList() throws BfpException {
		Map data = null;
		try {
			// Missing paging parameters default to 20 rows and page 1. A non-numeric value raises
			// NumberFormatException, which the generic catch swallows; data is then still null, so
			// {} is written.
			int pageSize = StringUtils.isEmpty(this.getParameter("pageSize")) ? 20 : Integer.valueOf(this.getParameter("pageSize"));
			int currentPage = StringUtils.isEmpty(this.getParameter("currentPage")) ? 1 : Integer.valueOf(this.getParameter("currentPage"));
			Page page = (Page) this.getBfpActivityContext().get("PurchasePlanExecutePage");
			if (page == null) {
				page = new Page();
				this.getBfpActivityContext().put("PurchasePlanExecutePage", page);
			}
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			page.setPageSize(pageSize);
			page.setCurrentPage(currentPage);
			page.autoCalculate();
			// The three leading string filters are sent as null.
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
			paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
			data = (Map) this.InvokeCtrlService("findPurchasePlanExecuteList", paramList);
			paramList = new ArrayList<ServiceParam>();
			// The first service's map becomes the input of countPurchasePlanValue, and only the
			// second result is kept and written out.
			paramList.add(new ServiceParam(data, Map.class));
			data = (Map) this.InvokeCtrlService("countPurchasePlanValue", paramList);
			//setPage
			if (data == null || data.get("totalNumber") == null) {
				throw new BfpException("采购计划执行情况总数获取失败！");
			}
			// totalNumber is cast directly to Integer, so the service has to store it as one.
			page.setTotalNumber((Integer) data.get("totalNumber"));
			page.autoCalculate();
			data.put("total", page.getTotalNumber());
			data.put("currentPage", page.getCurrentPage());
			data.put("totalPage", page.getTotalPage());

		} catch (BfpException e) {
			// A BfpException is rethrown, so nothing is written to the response in that case.
			// Other exceptions fall through to the write below.
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			this.getResponse().setCharacterEncoding("utf-8");
			// Written as UTF-8 JSON, unlike the gbk grid responses above.
			this.getResponse().getWriter().print(data == null ? "{}" : Jacksons.toJson(data));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
