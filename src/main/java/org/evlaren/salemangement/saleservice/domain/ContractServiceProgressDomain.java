package org.evlaren.salemangement.saleservice.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.salemangement.constant.CustomerServiceStatusCon;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * 
 * @ClassName: ContractServiceProgressDomain
 * @Description: 签约服务进度
 *
 */
public class ContractServiceProgressDomain extends PHdVoucherDomain implements
		IContractServiceProgressDomain {

	/**
	 * All behaviour comes from PHdVoucherDomain; this class only binds it to its interface.
	 */
	public ContractServiceProgressDomain() {
		super();
	}

	/**
	 * 签约服务进度 (ContractServiceProgressReportMain): the contracts' service progress (kept by the customer-service
	 * forms on saving, CustomerServiceFormDomain.writeValidate) with their contract, room, customer and owners, and per
	 * service (record, notice, bank and fund loan, check-in, property) its date and schedule. Conditions of the report's
	 * map: company (oid); project, project stage, building, payment mode (oid: the mode has no code), sale group and saler
	 * by code; room, customer and record number by part; netSignSchedule 1/0; serviceStatus; sign and net-sign dates
	 * from/to; scheduleMaintainType (1 record, 2 notice, 3 bank loan, 4 fund loan, 5 check-in, 6 property) with that
	 * service's schedule (handleSchedule, code) and its date from/to (finishStartDate, finishEndDate).
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map queryContractServiceProgress(Map conds, int pageSize, int currentPage) throws BfpException {
		String[] services = { "record", "notice", "loan", "fund", "checkIn", "property" };
		StringBuilder sql = new StringBuilder("select * from (select csp.FOID as \"oid\", csp.FSERVICESTATUS as \"customerServiceStatus\",")
				.append(" p.FNAME as \"projectName\", s.FVOUCHERID as \"contractVoucherId\", r.FNAME as \"roomName\", c.FNAME as \"customerName\",")
				.append(" COALESCE(c.FMOBILE, c.FOFFICETEL) as \"linkTel\", s.FVOUCHERDATE as \"signDate\", s.FAGREEMENTAMOUNT as \"agreementAmount\",")
				.append(" pm.FNAME as \"payment\", s.FNETSIGNDATE as \"netSignDate\", csp.FRECORDNO as \"recordNo\", s.FSALESDESC as \"saler\", s.FOID as \"subOid\",");
		for (String service : services) {
			String column = service.toUpperCase();
			sql.append(" csp.F").append(column).append("HANDLEDATE as \"").append(service).append("HandleDate\", sch").append(column)
					.append(".FNAME as \"").append(service).append("HandleSchedule\", sch").append(column).append(".FCODE as \"").append(service).append("Schedule\",");
		}
		sql.append(" csp.FCOMPANYOID as fcompany, p.FCODE as fproject, ps.FCODE as fstage, b.FCODE as fbuilding, s.FPAYMENTMODE as fpayment,")
				.append(" sg.FCODE as fsalegroup, st.TCODE as fsaler, csp.FSIGNSCHEDULE as fsign")
				.append(" from TCONTRACTSERVICEPROGRESS csp join TSUBSCRIBEV s on s.FOID = csp.FSALEVOUCHER left join TPROJECT p on p.FOID = s.FPROJECT")
				.append(" left join TROOM r on r.FOID = s.FROOM left join TBUILDING b on b.FOID = r.FBUILDING left join TPROJECTSTAGES ps on ps.FOID = r.FPROJECTSTAGES")
				.append(" left join TSALEOPPORUNITY o on o.FOID = s.FSALEOPPORUNITY left join TCUSTOMER c on c.FOID = o.FCUSTOMER")
				.append(" left join TSALEGROUP sg on sg.FOID = o.FSALEGROUP left join TSYSCORESTAFF st on st.TOID = o.FSALES left join TPAYMENTMODE pm on pm.FOID = s.FPAYMENTMODE");
		for (String service : services) {
			String column = service.toUpperCase();
			sql.append(" left join TSCHEDULEMAINTAIN sch").append(column).append(" on sch").append(column).append(".FOID = csp.F").append(column).append("HANDLESCHEDULE");
		}
		sql.append(") t where 1 = 1");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "fproject = ?", conds.get("project"));
		SaleReportQuery.and(sql, params, "fstage = ?", conds.get("projectStages"));
		SaleReportQuery.and(sql, params, "fbuilding = ?", conds.get("building"));
		SaleReportQuery.and(sql, params, "\"roomName\" like ?", like(conds.get("roomName")));
		SaleReportQuery.and(sql, params, "\"customerName\" like ?", like(conds.get("customerName")));
		SaleReportQuery.and(sql, params, "\"recordNo\" like ?", like(conds.get("recordNo")));
		SaleReportQuery.and(sql, params, "fpayment = ?", conds.get("payment"));
		SaleReportQuery.and(sql, params, "fsalegroup = ?", conds.get("salegroup"));
		SaleReportQuery.and(sql, params, "fsaler = ?", conds.get("saler"));
		SaleReportQuery.and(sql, params, "fsign = ?", empty(conds.get("netSignSchedule")) ? null : Boolean.valueOf("1".equals(conds.get("netSignSchedule"))));
		SaleReportQuery.and(sql, params, "\"customerServiceStatus\" = ?", empty(conds.get("serviceStatus")) ? null : Integer.valueOf(conds.get("serviceStatus").toString()));
		SaleReportQuery.and(sql, params, "\"signDate\" >= ?", day(conds.get("signStartDate"), " 00:00:00"));
		SaleReportQuery.and(sql, params, "\"signDate\" <= ?", day(conds.get("signEndDate"), " 23:59:59"));
		SaleReportQuery.and(sql, params, "\"netSignDate\" >= ?", day(conds.get("netSignStartDate"), " 00:00:00"));
		SaleReportQuery.and(sql, params, "\"netSignDate\" <= ?", day(conds.get("netSignEndDate"), " 23:59:59"));
		Object type = conds.get("scheduleMaintainType");
		if (!empty(type)) {
			String service = services[Integer.parseInt(type.toString()) - 1];
			SaleReportQuery.and(sql, params, "\"" + service + "Schedule\" = ?", conds.get("handleSchedule"));
			SaleReportQuery.and(sql, params, "\"" + service + "HandleDate\" >= ?", day(conds.get("finishStartDate"), " 00:00:00"));
			SaleReportQuery.and(sql, params, "\"" + service + "HandleDate\" <= ?", day(conds.get("finishEndDate"), " 23:59:59"));
		}
		sql.append(" order by \"projectName\", \"roomName\"");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		for (Object each : (List) result.get("rows")) {
			Map<String, Object> row = (Map<String, Object>) each;
			StringBuilder owners = new StringBuilder();
			for (Map owner : SaleReportQuery.rows(getBfpDao(), "select FNAME as \"name\" from TPROPERTYOWNERLINE where FPARENT = ? order by FINDEX",
					java.util.Collections.<Object> singletonList(row.get("subOid")))) {
				owners.append(owners.length() == 0 ? "" : ",").append(owner.get("name"));
			}
			row.put("propertyOwnerName", owners.toString());
		}
		return result;
	}

	/**
	 * 服务概况 (ServiceProfileMain.search): the contracts' service progress of the company and project (its oid or code), as
	 * queryContractServiceProgress lists it: their number (total) and, per service (record, notice, loan, fund, checkIn,
	 * property), the schedules reached with the contracts at each ({type: the service's number, sch: the schedule's code,
	 * name, num}), which the page's figures open in the changeServiceNum grid (findServiceProfileNum).
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findServiceProfile(String company, String project) throws BfpException {
		String[] services = { "record", "notice", "loan", "fund", "checkIn", "property" };
		List<Map> rows = (List<Map>) queryContractServiceProgress(profile(company, project, null, null), 0, 1).get("rows");
		Map result = new java.util.LinkedHashMap();
		result.put("total", Integer.valueOf(rows.size()));
		for (int i = 0; i < services.length; i++) {
			Map<Object, Map> schedules = new java.util.LinkedHashMap<Object, Map>();
			for (Map row : rows) {
				Object code = row.get(services[i] + "Schedule");
				if (code != null) {
					Map schedule = schedules.get(code);
					if (schedule == null) {
						schedule = new java.util.LinkedHashMap();
						schedule.put("type", Integer.valueOf(i + 1));
						schedule.put("sch", code);
						schedule.put("name", row.get(services[i] + "HandleSchedule"));
						schedule.put("num", Integer.valueOf(0));
						schedules.put(code, schedule);
					}
					schedule.put("num", Integer.valueOf(((Integer) schedule.get("num")).intValue() + 1));
				}
			}
			result.put(services[i], new ArrayList<Map>(schedules.values()));
		}
		return result;
	}

	/**
	 * 服务概况's grid (ServiceProfileMain changeServiceNum): the contracts of queryContractServiceProgress at schedule sch of
	 * service type (1 record ... 6 property), with the service status by its name and the owners as the grid names them.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findServiceProfileNum(String company, String project, String type, String sch, int pageSize, int currentPage) throws BfpException {
		Map result = queryContractServiceProgress(profile(company, project, type, sch), pageSize, currentPage);
		for (Map row : (List<Map>) result.get("rows")) {
			Object status = row.get("customerServiceStatus");
			row.put("serviceStatus", status == null ? null : CustomerServiceStatusCon.getName(((Number) status).shortValue()));
			row.put("propertyOwner", row.get("propertyOwnerName"));
		}
		return result;
	}

	/** The conditions of queryContractServiceProgress for the profile's company, project (by its code) and service schedule. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Map profile(String company, String project, String type, String sch) throws BfpException {
		Map conds = new java.util.HashMap();
		conds.put("company", company);
		if (!empty(project)) {
			List<Map<String, Object>> code = SaleReportQuery.rows(getBfpDao(), "select FCODE as \"code\" from TPROJECT where FOID = ?",
					java.util.Collections.<Object> singletonList(project));
			conds.put("project", code.isEmpty() ? project : code.get(0).get("code"));
		}
		conds.put("scheduleMaintainType", type);
		conds.put("handleSchedule", sch);
		return conds;
	}

	private static boolean empty(Object value) {
		return value == null || value.toString().trim().length() == 0;
	}

	private static String like(Object value) {
		return empty(value) ? null : "%" + value + "%";
	}

	/** A yyyy-MM-dd date of the conditions at the given time of day, null when empty. */
	private static java.sql.Timestamp day(Object value, String time) {
		return empty(value) ? null : java.sql.Timestamp.valueOf(value.toString().trim() + time);
	}
}
