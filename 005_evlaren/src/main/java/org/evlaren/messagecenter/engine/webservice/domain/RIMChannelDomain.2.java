package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import org.evlaren.web.utils.Page;

/**
 * Channel domain: builds the customer detail and take detail maps, the paged
 * base data lists, and the SQL fragment that limits data by permission.
 */
public class RIMChannelDomain extends RIMSaleDomain {
	/**
	 * 获取客户明细
	 */
	@SuppressWarnings("unchecked")
	public Map getCustomerDetail(Map info) throws BfpException {
		String customer = (String) info.get("customer");
		List lists = this
				.getBfpDao()
				.findBySQL(
						"select c.fcustomerStatus customerStatus,c.foid oid,c.fname name,c.fmobile mobile,p.fname project,pv.fname province,ct.fname city,cd.fname area,ss.fname agent,scs.tname sales,CONVERT(varchar(100), c.FtakeTime, 20) takeTime,CONVERT(varchar(100), c.FtakeValidity, 20) takeValidity,CONVERT(varchar(100), c.FreportTime, 20) reportTime,CONVERT(varchar(100), c.FreportValidity, 20) reportValidity,c.fsId sid,CONVERT(varchar(100), c.festimateDate, 23) estimateDate,c.fremark remark,ts.fname transport,c.fqrCode qrCode,c.fsex sex "
								+ " from TReportCustomer c LEFT JOIN TProject p on c.fproject=p.foid "
								+ "LEFT JOIN TCUSTOMERPROVINCE pv on pv.foid=c.fprovince "
								+ "LEFT JOIN TCUSTOMERCITY ct on ct.foid=c.fcity "
								+ "LEFT JOIN TCUSTOMERDISTRICT cd on cd.foid=c.farea "
								+ "LEFT JOIN TSupplierStaff ss on ss.foid=c.fagent "
								+ "LEFT JOIN TSYSCORESTAFF scs on scs.toid=fsales "
								+ "LEFT JOIN TTransport ts on ts.foid=c.ftransport where c.foid='"
								+ sqlLiteral(customer) + "'", true);
		if (lists.isEmpty()) {
			throw new BfpException("客户不存在,请核实!");
		}
		Map item = (Map) lists.get(0);
		String customerStatus = item.get("customerStatus") + "";
		item.put("customerStatus",
				ReportCustomerStatusCon.getName(Short.valueOf(customerStatus)));
		// 处理客户明细
		Map result = new HashMap<>();
		result.put("oid", item.get("oid"));
		result.put("name", item.get("name"));
		result.put("mobile", item.get("mobile"));
		result.put("qrCode", item.get("qrCode"));
		String[] names = new String[] { "项目楼盘:", "经纪人:", "客户状态:", "性别:", "证件号码:",
				"区域:", "报备日期:", "报备有效期:", "预计到访日期:", "交通方式:", "带看日期:", "带看有效期:",
				"置业顾问:", "备注:" };
		String[] codes = new String[] { "project", "agent", "customerStatus",
				"sex==1?'男':'女'", "sid", "province+' '+city+' '+area",
				"reportTime", "reportValidity", "estimateDate", "transport",
				"takeTime", "takeValidity", "sales", "remark" };
		List cs = new ArrayList<>();
		for (int i = 0; i < codes.length; i++) {
			Map it = new HashMap<>();
			it.put("name", names[i]);
			Object v = this.getProperty(codes[i], item);
			if (v != null) {
				it.put("value", v == null ? "" : v);
				cs.add(it);
			}
		}
		result.put("details", cs);
		// 处理历史
		List historys = this
				.getBfpDao()
				.findBySQL(
						"SELECT CONVERT(varchar(100), FvoucherDate, 23) voucherDate,fremark remark,(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='7B2007211003613401' and fid=TReportCustomerHistory.fcustomerStatus) customerStatus from TReportCustomerHistory where freportCustomer='"
								+ sqlLiteral(customer) + "' order by FvoucherDate asc", true);
		result.put("historys", historys);
		return result;
	}

	/**
	 * 获取带看明细
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getReportCustomerTakeDetail(Map info) throws BfpException {
		String oid = (String) info.get("oid");
		ReportCustomerTakeVO take = (ReportCustomerTakeVO) this
				.findByPrimaryKey("ReportCustomerTakeVO", oid);
		Map result = new HashMap<>();
		result.put("oid", take.getOid());
		// 备注
		result.put("name", take.getRemark());
		result.put("qrCode", take.getQrCode());
		String[] names = new String[] { "项目:", "经纪人:", "带看时间:", "置业顾问:" };
		String[] codes = new String[] { "project.name", "agent.name",
				"takeTime", "sales.name" };
		List cs = new ArrayList<>();
		for (int i = 0; i < codes.length; i++) {
			Map it = new HashMap<>();
			it.put("name", names[i]);
			Object v = this.getProperty(codes[i], take);
			if (v != null) {
				it.put("value", v);
				cs.add(it);
			}
		}
		result.put("details", cs);
		// 处理行
		Collection lines = take.getReportCustomerTakeLine();
		List customers = new ArrayList<>();
		if (lines != null) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ReportCustomerTakeLineVO l = (ReportCustomerTakeLineVO) it
						.next();
				Map item = new HashMap<>();
				item.put("oid", l.getOid());
				item.put("customerOid", l.getReportCustomer().getOid());
				item.put("agent", l.getReportCustomer().getAgent().getName());
				item.put("customer", l.getReportCustomer().getName());
				item.put("mobile", l.getReportCustomer().getMobile());
				item.put("reportTime",
						new SimpleDateFormat("yyyy-MM-dd HH:mm")
								.format(l.getReportCustomer().getReportTime()));
				item.put("customerStatus", ReportCustomerStatusCon
						.getName(l.getReportCustomer().getCustomerStatus()));
				customers.add(item);
			}
		}
		result.put("customer", customers);
		return result;
	}

	/**
	 * 获取基础数据
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getBaseDataList(Map info) throws BfpException {
		String classCode = (String) info.get("classCode");
		String openid = (String) info.get("openid");
		if (info.get("pageSize") == null) {
			info.put("pageSize", 100);
		}
		if (info.get("page") == null) {
			info.put("page", 1);
		}
		int pageSize = (int) (Integer) info.get("pageSize");
		int page = (int) (Integer) info.get("page");
		Map result = new HashMap<>();
		List dataList = new ArrayList<>();
		String psql = "";
		if ("CityArea".equals(classCode)) {
			List provinces = this
					.getBfpDao()
					.findBySQL(
							"select foid oid,fname name  from TCUSTOMERPROVINCE ORDER BY fcode ASC",
							true);
			Iterator it = provinces.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				List citys = this
						.getBfpDao()
						.findBySQL(
								"select foid oid,fname name  from TCUSTOMERCITY where fprovince='"
										+ item.get("oid")
										+ "' ORDER BY fcode ASC", true);
				Iterator cit = citys.iterator();
				while (cit.hasNext()) {
					Map citem = (Map) cit.next();
					List areas = this
							.getBfpDao()
							.findBySQL(
									"select foid oid,fname name  from TCUSTOMERDISTRICT where fcity='"
											+ citem.get("oid")
											+ "' ORDER BY fcode ASC", true);
					citem.put("areas", areas);
				}
				item.put("citys", citys);
			}
			dataList = provinces;
			psql = "select count(foid) from TCUSTOMERPROVINCE";
		} else if ("AppletMenu".equals(classCode)) {
			dataList = this.getBfpDao().findBySQLPage(
					"select foid oid,fname name  from TAPPLETMENU ",
					" oid asc", pageSize, page);
			psql = "select count(foid) from TAPPLETMENU";
		} else if ("AppletRole".equals(classCode)) {
			String keyword = (String) info.get("keyword");
			String supplier = (String) info.get("supplier");
			String where = "";
			if (!StringUtils.isEmpty(supplier)) {
				where = where + "and role.fsupplier='" + sqlLiteral(supplier) + "'";
			}
			if (!StringUtils.isEmpty(keyword)) {
				where = where + "and role.fname like '%" + sqlLiteral(keyword) + "%' ";
			}
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid,fname name,(stuff((select ','+m.fname from TSupplierRoleAppletMenu rm LEFT JOIN TAPPLETMENU m on m.foid=rm.fAppletMenuOid where rm.FSupplierRoleOid=role.foid  FOR XML PATH('')), 1, 1, '')) menus,(stuff((select ','+m.foid from TSupplierRoleAppletMenu rm LEFT JOIN TAPPLETMENU m on m.foid=rm.fAppletMenuOid where rm.FSupplierRoleOid=role.foid  FOR XML PATH('')), 1, 1, '')) menusCode,dp.name dataPermission,convert(int,dp.oid) dataPermissionCode,(case when role.fstatus=3 then '有效' else '作废' end) status   from TSupplierRole role left join (select fid oid, fname name  from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501') dp on dp.oid=role.fdataPermission where 1=1"
									+ where, " oid asc", pageSize, page);
			psql = "select count(foid) from TSupplierRole role where 1=1 "
					+ where;
		} else if ("AppletStaff".equals(classCode)) {
			String supplier = (String) info.get("supplier");
			String where = "";
			if (!StringUtils.isEmpty(supplier)) {
				where = where + "and s.fsupplier='" + sqlLiteral(supplier) + "'";
			}
			if (info.get("keyword") instanceof String
					&& !StringUtils.isEmpty(info.get("keyword").toString())) {
				String keyword = (String) info.get("keyword");
				where = where + "and (s.fname like '%" + sqlLiteral(keyword)
						+ "%' or s.fmobile like '%" + sqlLiteral(keyword) + "%') ";
			}
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select s.foid oid,s.fname name,s.fmobile mobile,s.fcertificateId certificate,sr.fname role,sr.foid roleOid,(case when s.fstatus=3 then '有效' else '作废' end) status from TSupplierStaff s left join TSupplierRole sr on sr.foid=s.frole where 1=1"
									+ where, " oid asc", pageSize, page);
			psql = "select count(s.foid) from TSupplierStaff s where 1=1 "
					+ where;
		} else if ("AppletDataPermission".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select fid oid, fname name  from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501'",
							" oid asc", pageSize, page);
			psql = "select count(fid) from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501'";
		} else if ("ReportCustomerTake".equals(classCode)) {
			String noTakeTime = info.get("noTakeTime") + "";
			String project = (String) info.get("project");
			String agent = (String) info.get("agent");
			String sql = "from TReportCustomerTake rt LEFT JOIN "
					+ "tproject p on p.foid=rt.fproject LEFT JOIN TSupplierStaff ss on ss.foid=rt.fagent "
					+ "where rt.fagent='"
					+ sqlLiteral(agent)
					+ "'"
					+ " and rt.ftakeTime is "
					+ ("1".equals(noTakeTime) ? "not" : "")
					+ " null"
					+ (StringUtils.isEmpty(project) ? ""
							: (" and rt.fproject='" + sqlLiteral(project) + "'"));
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select rt.foid oid, rt.fremark name,p.fname projectName,ss.fname agentName,rt.fcreateTime createTime,rt.ftakeTime takeTime "
									+ sql, "takeTime desc,createTime desc",
							pageSize, page);
			psql = "select count(rt.foid) " + sql;
		} else if ("ChannelProject".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid, fname name  from tproject where foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
									+ sqlLiteral(info.get("supplier"))
									+ "' and fstatus=3) "
									+ "and foid in (select fproject from TPROJECTLAYOUTSETTING where fstatus=3)",
							" oid asc", pageSize, page);
			psql = "select count(foid)  from tproject where foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
					+ sqlLiteral(info.get("supplier"))
					+ "' and fstatus=3) "
					+ "and foid in (select fproject from TPROJECTLAYOUTSETTING where fstatus=3)";
		} else if ("Sale".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select toid oid ,tname name from TSYSCORESTAFF where fquit=1 and toid in (select fprojectStaff from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent where p.fstatus=3 and l.fingroup=1 and p.fpublicGroup=0 and (p.fproject='"
									+ sqlLiteral(info.get("project"))
									+ "' or p.fproject is null))", " oid asc",
							pageSize, page);
			psql = "select count(toid) from TSYSCORESTAFF where fquit=1 and toid in (select fprojectStaff from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent where p.fstatus=3 and l.fingroup=1 and p.fpublicGroup=0 and (p.fproject='"
					+ sqlLiteral(info.get("project")) + "' or p.fproject is null))";
		} else if ("Transport".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid ,fname name from TTransport where fstatus=3 ",
							" oid asc", pageSize, page);
			psql = "select count(foid) from TTransport where fstatus=3";
		}
		int total = 0;
		if (!StringUtils.isEmpty(psql)) {
			List counts = this.getBfpDao().findBySQL(psql);
			counts = (List) counts.get(0);
			total = (int) (Integer) counts.get(0);
		}
		Page p = new Page();
		p.setCurrentPage(page);
		p.setPageSize(pageSize);
		p.setTotalNumber(total);
		p.autoCalculate();

		result.put("page", p);
		result.put("dataList", dataList);
		return result;
	}

	/**
	 * 获取数据权限的SQL
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getDataPermissionSql(String voucher, String bm, String openid)
			throws BfpException {
		// 获取职员信息
		List lists = this
				.getBfpDao()
				.findBySQL(
						"select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fdataPermission dataPermission from TSupplierStaff s "
								+ "left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER "
								+ "left join TSUPPLIERROLE r on r.foid=s.frole where s.ftoken='"
								+ sqlLiteral(openid) + "' ", true);
		boolean all = false;
		String soid = "";
		boolean admin = false;
		String supplier = "";
		if (!lists.isEmpty()) {
			Map item = (Map) lists.get(0);
			all = "1".equals(item.get("dataPermission") + "");
			soid = (String) item.get("oid");
			admin = "1".equals(item.get("admin") + "");
			supplier = (String) item.get("supplier");
		}
		if ("ReportCustomer".equals(voucher)) {// 客户报备
			return all ? "" : (" and " + bm + ".fagent='" + soid + "'");
		}
		if ("ProjectList".equals(voucher)) {
			if (admin) {
				return "";
			}
			if (!StringUtils.isEmpty(supplier)) {
				return " and "
						+ bm
						+ ".foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
						+ supplier + "' and fstatus=3) ";
			}
		}
		return "";
	}

	/**
	 * Escapes a value for use inside a quoted SQL string literal; null becomes
	 * "null" as with plain concatenation.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
