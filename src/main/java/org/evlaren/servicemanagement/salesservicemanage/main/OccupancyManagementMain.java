/*
 * Backs the occupancy-notice voucher screen on top of PVoucherWithAttachmentMain. New vouchers are
 * pre-filled with the current user's staff, department and today's date. Two UI actions copy
 * linked data into the voucher and redisplay the edit page. setQeruySchemeParam narrows the
 * sales-contract and join-notice pickers to the voucher's company and project, and hides records
 * already used by an occupancy voucher in status 2 or 3. importDataFromExcel parses the uploaded
 * rows and hands them to the service layer, resolves sales contracts from the room, project and
 * building columns, then reloads the query list and reports problems through errLog.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.opensymphony.webwork.ServletActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.servicemanagement.salesservicemanage.vo.OccupancyManagementVO;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 * 入伙通知单
 */

public class OccupancyManagementMain extends PVoucherWithAttachmentMain
		implements
			IOccupancyManagementMain {

	/**
	 * 根据界面传值得到需要执行的返回值。
	 * 
	 * @param action
	 * @return mntInput(单据录入后返回到编辑界面)
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Both change actions map to mntInput, so after changeSalecontract or changeNotice
		// refreshes the value object the user returns to the edit form; every other action code
		// keeps the inherited result.
		if ("changeSalecontract".equals(action.getCode())) {
			return "mntInput";
		} else if ("changeNotice".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * 创建新vo对象
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OccupancyManagementVO vo = (OccupancyManagementVO) super
				.createNewValueObject();
		vo.setGestor(this.getUser().getStaff()); // 经办人
		vo.setGestorDept(this.getUser().getStaff().getDepartment()); // 经办人部门
		// Formatting to yyyy-MM-dd and parsing back through java.sql.Date.valueOf drops the time
		// of day: a voucher created at 14:30 gets that day at midnight as its business date.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		vo.setVoucherDate(java.sql.Date.valueOf(date));// 业务日期
		return vo;
	}

	/**
	 * 存储数据
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * 相关提示组件使用参数
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		OccupancyManagementVO vo = (OccupancyManagementVO) getValueObject();

		// Company and project are checked before the component parameter is read, so every picker,
		// including those handled by the superclass, fails with a BizException until both are
		// chosen.
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}

		if (vo.getProject() == null) {
			throw new BizException("请选择项目");
		}

		String component = this.getParameter("component");

		// The custom where clause is appended to the picker query and skips any SaleContractVO
		// already referenced by an OccupancyManagementVO whose status is 2 or 3; the
		// roomjoinNotice branch does the same for RoomjoinNoticeVO.
		if (component != null && component.equals("salecontract")) {
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and not exists (select 1 from OccupancyManagementVO vo where vo.salecontract=SaleContractVO and (vo.status=2 or vo.status=3))");
		} else if (component != null && component.equals("roomjoinNotice")) {
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and not exists (select 1 from OccupancyManagementVO vo where vo.roomjoinNotice=RoomjoinNoticeVO and (vo.status=2 or vo.status=3))");
		} else {
			super.setQeruySchemeParam();
		}
		// returnValue is set on every path that passes the checks, including the fallback to the
		// superclass.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 带出选中的 销售合同
	 * 
	 * @throws BfpException
	 */
	public void changeNotice() throws BfpException {
		OccupancyManagementVO vo = (OccupancyManagementVO) getValueObject();
		// The contract is copied only when both the notice and its contract are present; otherwise
		// the voucher keeps whatever contract it already had.
		if (vo.getRoomjoinNotice() != null) {
			if (vo.getRoomjoinNotice().getSalecontract() != null) {
				vo.setSalecontract(vo.getRoomjoinNotice().getSalecontract());
			}
		}
		// The updated object is registered and passed as oprValueObject before initEditUI rebuilds
		// the edit view.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	public void changeSalecontract() throws BfpException {
		OccupancyManagementVO vo = (OccupancyManagementVO) getValueObject();
		// The customer comes from the contract's sale opportunity; if either is null, the current
		// customer is left unchanged.
		if (vo.getSalecontract() != null) {
			if (vo.getSalecontract().getSaleOpporunity() != null) {
				vo.setCustomer(vo.getSalecontract().getSaleOpporunity()
						.getCustomer());
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	@Override
	public void importDataFromExcel() {   
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			// A missing or empty upload list skips all processing and writes only the upload error
			// message.
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/"); // 获取当前工程下的路径地址
				// getImportData receives the metadata class, the uploaded items, and the webapp
				// root plus upload as a working path; its map is later read under the
				// OccupancyManagement key.
				Map dataMap = TransferDataUtils._singleton().getImportData(
						this.getMClass(), fileItemList, path + "upload"); // 读取导入数据
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(this.getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);
				// The service's importData receives the metadata class and the parsed data in that
				// order; only the first element of its returned list goes into the error log.
				List question = (List) this.getServiceInvoker().servcieInvoker(
						this.getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append((String) question.get(0));
				}

				// Of this entry's lists, only room, project and building are taken. A missing
				// building list aborts with a BizException, whereas missing room or project lists
				// are passed on as null.
				Map map = (Map) dataMap.get("OccupancyManagement");
				Iterator entries = map.entrySet().iterator();
				List room = null;
				List projectL = null;
				List buildL = null;
				List<ServiceParam> spList = null;
				while (entries.hasNext()) {
					Map.Entry entry = (Map.Entry) entries.next();
					String str1 = (String) entry.getKey();
					if (str1.equals("room")) {
						room = (ArrayList) entry.getValue();
					} else if (str1.equals("project")) {
						projectL = (ArrayList) entry.getValue();
					} else if (str1.equals("building")) {
						buildL = (ArrayList) entry.getValue();
					}
				}
				if (buildL == null) {
					throw new BizException("楼栋为空!");
				}
				spList = new ArrayList<ServiceParam>();
				ServiceParam sp1 = new ServiceParam(room, ArrayList.class);
				spList.add(sp1);
				ServiceParam sp2 = new ServiceParam(projectL, ArrayList.class);
				spList.add(sp2);
				ServiceParam sp3 = new ServiceParam(buildL, ArrayList.class);
				spList.add(sp3);
				// findSaleContractOid receives the three lists in the fixed order room, project,
				// building.
				InvokeCtrlService("findSaleContractOid", spList);
				// 查询
				getBfpActivityContext().put("queryList",
						getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			// Any exception in the import, including the building check, ends processing and its
			// message is appended to errLog instead of being rethrown.
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		// errLog is always published, and it is empty when the import produced no message.
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

}
