/*
 * Builds a sales report of row-number records for a jqGrid page on top of ReportJqMain.
 * getConditionList declares the filters and getTableTitle declares the columns. queryDataList
 * turns the submitted filter values into one SQL Server query over TRowNumber and its joined
 * project, customer, batch, staff, channel, group and equity-holder data, then maps coded values
 * to display names. queryDataList also stores its rows in the activity context under
 * "ChooseHouseData", and the export branch of printModel reads that list back, so an export has
 * rows only after a query has run in the same context.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.SaleVoucherCloseTypeCon;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;

public class RowNumberReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the project prompt only, a custom where clause keyed "promptParamCustomWhere" is
		// stored in the activity context so that the project list is narrowed to the chosen
		// company.
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ")
								.toString());
			} else {
				// With no company given, a fixed clause comparing the company oid with null is
				// stored rather than leaving the key unset.
				getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid=null ");
			}
		}
		// Runs after the context value is stored, so anything the base setup reads from
		// "promptParamCustomWhere" is already in place.
		super.setQeruySchemeParam();
	}

	@Override
	public List getActionList() {
		List actions = super.getActionList();
		// The extra action is built from a JSON literal with permission granted and hide false,
		// and its code is "exportCustomer".
		MActivityAction ma = Jacksons
				.toObj("{permission:true,hide:false,maction:{code:'exportCustomer',name:'导出客户'}}",
						MActivityAction.class);
		actions.add(ma);
		return actions;
	}

	public List<ReportCondition> getConditionList() {
		// Seven conditions are built in display order, and the property of each becomes the key
		// that queryDataList reads from the parameter map.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		// This first lookup uses the RelativeVariable created above, and every later lookup gets a
		// new instance so that prompt settings are not shared between conditions.
		condition.setRelativeComp(variable);
		// 借用当前操作人员所在的公司
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 排号分组
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("batchNumber");
		condition.setLabel("排号分组");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// Multi-select is on, and queryDataList expects the chosen batch values joined by commas.
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BatchNumberQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		// 关键字
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 状态
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("status");
		condition.setMulti(true);
		// Defaults to the status codes 2, 3 and 8. A non-empty "status" value in the activity
		// context replaces this default.
		condition.setDefalutValue("2,3,8");
		condition.setAdvancedConditio(true);
		// The context value is cast to String, so any other type stored under "status" would throw
		// ClassCastException. A missing value is treated like an empty one.
		String status = getBfpActivityContext().get("status") != null ? (String) getBfpActivityContext().get(
				"status")
				: "";
		if (StringUtils.isNotEmpty(status)) {
			condition.setDefalutValue(status);
		}
		conditionList.add(condition);

		// 预约日期起始
		condition = new ReportCondition();
		condition.setProperty("voucherDateBegin");
		condition.setLabel("预约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// Same override pattern as status: a non-empty "bgdateCond" in the context becomes the
		// default start date.
		String bgdateCond = getBfpActivityContext().get("bgdateCond") != null ? (String) getBfpActivityContext()
				.get("bgdateCond") : "";
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);

		// 预约日期截止
		condition = new ReportCondition();
		condition.setProperty("voucherDateEnd");
		condition.setLabel("预约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// A non-empty "enddateCond" in the context becomes the default end date.
		String enddateCond = getBfpActivityContext().get("enddateCond") != null ? (String) getBfpActivityContext()
				.get("enddateCond") : "";
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {

		String sumSql = "";

		// Columns appear in list order, and each name must match a key in the row maps from
		// queryDataList, either a SQL alias or a key added after the query.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// oid
		tt = new ReportQueryTitle();
		// The record oid is carried as a hidden column so that each grid row keeps its key.
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setWidth(10);
		tt.setHidden(true);
		list.add(tt);
		// 状态
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		// Filled with the display name from StatusCon, not the raw code from the query.
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);
		// 项目
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		// 单据号
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherId");
		tt.setWidth(150);
		list.add(tt);
		// 客户名称
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("qyrName");
		tt.setWidth(150);
		list.add(tt);
		// 手机
		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("qyrMobile");
		tt.setWidth(200);
		list.add(tt);
		// 证件号码
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("qyrCertificateId");
		tt.setWidth(250);
		list.add(tt);
		// 证件地址
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("qyrCertificateAddress");
		tt.setWidth(150);
		list.add(tt);
		// 预约日期
		tt = new ReportQueryTitle();
		tt.setDisplay("预约日期");
		tt.setName("voucherDate");
		tt.setWidth(80);
		list.add(tt);
		// 排号分组
		tt = new ReportQueryTitle();
		tt.setDisplay("排号分组");
		tt.setName("batchNumber");
		tt.setWidth(80);
		list.add(tt);
		// 实际排号
		tt = new ReportQueryTitle();
		tt.setDisplay("实际排号");
		tt.setName("act");
		tt.setWidth(60);
		list.add(tt);
		// 排号次序
		tt = new ReportQueryTitle();
		tt.setDisplay("项目排号");
		tt.setName("queued");
		tt.setWidth(60);
		list.add(tt);
		// fee
		tt = new ReportQueryTitle();
		tt.setDisplay("预约金");
		tt.setName("fee");
		tt.setWidth(60);
		list.add(tt);
		// 实收金额
		tt = new ReportQueryTitle();
		tt.setDisplay("实收金额");
		tt.setName("payed");
		tt.setWidth(60);
		list.add(tt);
		// 置业顾问
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleDesc");
		tt.setWidth(150);
		list.add(tt);
		// 业务组
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroupDesc");
		tt.setWidth(150);
		list.add(tt);
		// 渠道
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelName");
		tt.setWidth(150);
		list.add(tt);
		// 推荐人
		tt = new ReportQueryTitle();
		tt.setDisplay("推荐人");
		tt.setName("introducer");
		tt.setWidth(100);
		list.add(tt);
		// 关闭时间
		tt = new ReportQueryTitle();
		tt.setDisplay("关闭时间");
		tt.setName("closeDate");
		tt.setWidth(100);
		list.add(tt);
		// 关闭原因
		tt = new ReportQueryTitle();
		tt.setDisplay("关闭原因");
		// This key does not come from the SQL. queryDataList adds it from the close-type code, and
		// only for rows whose close type is not null.
		tt.setName("saleVoucherCloseTypeStr");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Condition values are collected into a map keyed by condition property, as strings.
		Map cond = toParameterMap(queryDataList);

		// Starting from "1=1" lets every optional filter below be appended with a leading "and".
		String where = " where 1=1 ";

		// 公司
		String company = (String) cond.get("company");
		if (!StringUtils.isEmpty(company)) {
			where += "and rn.fcompanyOid='" + company.replace("'", "''") + "' ";
		}

		// 项目
		String project = (String) cond.get("project");
		if (!StringUtils.isEmpty(project)) {
			where += "and rn.fproject='" + project.replace("'", "''") + "' ";
		}

		// 批号
		String batchNumber = (String) cond.get("batchNumber");
		if (!StringUtils.isEmpty(batchNumber)) {
			where += "and rn.fbatchNumber in ('" + batchNumber.replace("'", "''").replaceAll(",", "','") + "') ";
		}

		// 关键字
		String keyword = (String) cond.get("keyword");
		if (!StringUtils.isEmpty(keyword)) {
			// The escaped keyword is reused in nine LIKE tests joined by or, covering voucher id,
			// customer name, opportunity text, office phone, certificate id, the equity-holder
			// mobile and certificate lists, staff name and group name.
			keyword = keyword.replace("'", "''");
			where += "and (rn.fvoucherId like '%" + keyword + "%' " + "or c.fname like '%" + keyword + "%' "
					+ "or rn.FSALEOPPORUNITYDESC like '%" + keyword + "%'  " + "or c.fofficeTel like '%" + keyword
					+ "%' " + "or c.FCERTIFICATEID like '%" + keyword + "%' "
					+ "or isnull(qyr.qyrMobile,'') like '%" + keyword + "%' "
					+ "or isnull(qyr.qyrCertificateId,'') like '%" + keyword + "%' " + "or stf.tname like '%" + keyword
					+ "%' " + "or sg.fname like '%" + keyword + "%' ) ";
		}

		String status = (String) cond.get("status");
		if (!StringUtils.isEmpty(status)) {
			// only numeric status codes separated by commas
			where += "and rn.fstatus in (" + status.replaceAll("[^0-9,]", "") + ") ";
		}

		String voucherDateBegin = (String) cond.get("voucherDateBegin");
		if (!StringUtils.isEmpty(voucherDateBegin)) {
			where += "and rn.fvoucherDate>='" + voucherDateBegin.replace("'", "''") + "' ";
		}

		String voucherDateEnd = (String) cond.get("voucherDateEnd");
		if (!StringUtils.isEmpty(voucherDateEnd)) {
			where += "and rn.fvoucherDate<='" + voucherDateEnd.replace("'", "''") + "' ";
		}

		// CONVERT style 23 renders the dates as yyyy-mm-dd. In the qyr subquery, for each
		// TRowNumber oid, FOR XML PATH joins the distinct non-empty TEquityMenLine values, each
		// with a leading comma, and stuff removes the first comma. For example, names X and Y give
		// ",X,Y", which becomes "X,Y".
		String sql = "SELECT rn.foid oid,rn.fstatus status,rn.fvoucherId voucherId,p.fname project,"
				+ "c.fname customer,c.fofficeTel officeTel,' '+c.FCERTIFICATEID+' ' certificateId,c.FCERTIFICATEADDRESS address,bn.fname batchNumber,"
				+ "rn.frownumberFees fee,qd.fname as channelName,sp.FINTRODUCER as introducer,rn.fpaidAmount payed,rn.factualNumber act,rn.fqueued queued,rn.fsaleDesc saleDesc,"
				+ "rn.fsaleGroupDesc saleGroupDesc,CONVERT(varchar(100), rn.fvoucherDate, 23) voucherDate,"
				+ "CONVERT(varchar(100), rn.funSubscribeDate, 23) closeDate,"
				+ "rn.fcloseType saleVoucherCloseType,qyr.qyrName,qyr.qyrMobile,qyr.qyrCertificateId,qyr.qyrCertificateAddress "
				+ "from TRowNumber rn LEFT JOIN TProject p on rn.fproject=p.foid "
				+ "LEFT JOIN TSALEOPPORUNITY sp on sp.foid=rn.fcustomer "
				+ "LEFT JOIN TCUSTOMER c on c.foid=sp.FCUSTOMER "
				+ "LEFT JOIN TBATCHNUMBER bn on bn.foid=rn.fbatchNumber "
				+ "LEFT JOIN TSYSCORESTAFF stf on stf.toid=sp.FSALES "
				+ "LEFT JOIN TSALECHANNEL qd on sp.fsalechannel=qd.foid " + "LEFT JOIN TSALEGROUP sg on "
				+ "sg.foid=sp.FSALEGROUP "
				+ "Left Join ( select t.fOid as fparent, "
				+ " \tqyrName=stuff((select distinct Case When isnull(fname,'') <> '' then ',' + isnull(fname,'') else '' End from TEquityMenLine where fparent=t.fOid for xml path('')),1,1,''), "
				+ " \tqyrMobile=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TEquityMenLine where fparent=t.fOid for xml path('')),1,1,''), "
				+ " \tqyrCertificateId=stuff((select distinct Case When isnull(fcertificate,'') <> '' then ',' + isnull(fcertificate,'') else '' End from TEquityMenLine where  fparent=t.fOid for xml path('')),1,1,''), "
				+ " \tqyrCertificateAddress=stuff((select distinct Case When isnull(fcertificateAddress,'') <> '' then ',' + isnull(fcertificateAddress,'') else '' End from TEquityMenLine where fparent=t.fOid for xml path('')),1,1,'') "
				+ " from tRowNumber t group by t.fOid "
				+ " ) qyr On rn.fOid = qyr.fparent ";

		where += " and 1=dbo.checkProjectAuthorize('" + getUser().getCode() + "',rn.fproject) ";
		// The project authorization check for the current user's code is appended last, after all
		// optional filters, and rows come back newest first by creation time.
		List lists = findBySQLMap(sql + where + "order by rn.fcreateTime desc");
		if (lists != null) {
			for (Iterator it = lists.iterator(); it.hasNext();) {
				Map item = (Map) it.next();

				// 状态
				String s = item.get("status") + "";
				item.put("status", StatusCon.getName(Short.valueOf(s)));

				// 关闭原因
				Object saleVoucherCloseType = item.get("saleVoucherCloseType");

				// Rows with no close type keep no saleVoucherCloseTypeStr entry, and that grid
				// cell is left empty.
				if (saleVoucherCloseType != null) {
					item.put("saleVoucherCloseTypeStr", SaleVoucherCloseTypeCon.getName(Short.valueOf(saleVoucherCloseType + "")));
				}
			}
		}
		// The list is stored even when it is null, so a later export sees the result of the most
		// recent query.
		getBfpActivityContext().put("ChooseHouseData", lists);
		return lists;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Enables a footer row, turns off row checkboxes and shows a 50-pixel row-number column.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize() {
		// Returns the largest int as the page size, so in effect one page holds the whole result.
		return Integer.MAX_VALUE;
	}

	@Override
	public void exportToExcel() throws BfpException {
		// Excel export goes through the base grid export.
		super.exportGrid();
	}

	@Override
	public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		// Output stays on unless the parameter is exactly "false", so a missing parameter means
		// output.
		boolean output = !"false".equals(this.getParameter("output"));
		// Only an exportReport value of exactly "true" takes the template export path. Any other
		// value uses the base print.
		if (!"true".equals(exportReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				
				AttachmentVO atta = new AttachmentVO();
				new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				// The Java literal yields two backslash characters as the print model's
				// null-string value.
				addInitData("prtnullstring", "\\\\");
				String fileTitle = "选房客户数据";
				// The Excel template is looked up under transferFiles in the host's real path and
				// attached to the print model as its attachments line.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/"
						+ "ChooseHouseCustomerDataTemp.xls");
				addInitData("prtfilename", fileTitle);
				cpmvo.addLine("attachments", atta);
				
				// Reuses the rows stored by queryDataList, and the list is null if no query has
				// stored rows in this context.
				List rows = (List) getBfpActivityContext().get("ChooseHouseData");
				Map datas = new HashMap();
				datas.put("rows", rows);
				
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, datas, printType, output);
				// Set only after replaceFileContext returns, so any exception leaves rs as
				// "false".
				rs = "true";
				addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				// When output is on, a BfpException is rethrown as it is and any other exception
				// is wrapped in a RuntimeException. When output is off, the error is swallowed.
				if (output) {
					if (e instanceof BfpException) {
						throw (BfpException) e;
					}
					throw new RuntimeException(e);
				}
			}
			// When output is off, the response body is just "true" or "false", written with GBK
			// encoding.
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected Object getPrintData() throws BfpException {
		return super.getPrintData();
	}
	
}
