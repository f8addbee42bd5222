/*
 * Serves two jobs for a sales CRM. First, it runs paged read-only SQL listings of companies,
 * projects, buildings, room models, rooms, sales-group staff, subscriptions, contracts, row-number
 * bookings and finance collections. Second, it syncs with a remote REST API. An OAuth
 * client-credentials token is fetched and cached in the shared WebServiceContext, and every remote
 * call begins by asking getAccess_TokenFromWangke for it. Pulls fetch estates, users and customers
 * and link them to local projects, staff and opportunities by writing the remote id into each
 * record's outID. Pushes send buildings, rooms, bookings, subscriptions, contracts and collection
 * lines, and they need the matching outID values to be set first.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.membermanager.memberdata.vo.QuestionnaireTypeVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireDomain;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.messagecenter.aop.MntLogAspect;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.SaleVoucherCloseTypeCon;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.system.organization.domain.StaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Page;

/**
 * CRM领域接口实现
 */
public class RIMOpenWangxiaobaoAPIDomain extends RIMSaleDomain {
	/**
	 * Runs an HQL projection, so each row arrives as an Object[] in select order. Each column is
	 * copied into a fresh CompanyVO, with null text columns turned into "" and a null status
	 * turned into -1. The VO is then flattened by toMap into an ordered map. When the query finds
	 * no rows the method returns null rather than an empty list.
	 */
	public List getCompanyList() throws BfpException {
		List<Map> ll = null;
		String hql = "select CompanyVO.oid,CompanyVO.code,CompanyVO.name,CompanyVO.status,CompanyVO.struId  from CompanyVO CompanyVO where 1=1 ";
		List list = getBfpDao().findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) {
			ll = new ArrayList<Map>();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Object[] obj = (Object[]) it.next();
				String oid = (obj[0] == null) ? "" : (String) obj[0];
				String code = (obj[1] == null) ? "" : (String) obj[1];
				String name = (obj[2] == null) ? "" : (String) obj[2];
				// The status is parsed from its string form, so any numeric type the driver
				// returns is accepted. For example, an Integer 3 becomes "3" and then the short 3.
				short status = (obj[3] == null) ? (short) (-1)
						: (Short.valueOf((obj[3]) + ""));
				String struId = (obj[4] == null) ? "" : (String) obj[4];
				CompanyVO company = new CompanyVO();
				company.setOid(oid);
				company.setName(name);
				company.setCode(code);
				company.setStatus(status);
				company.setStruId(struId);
				// The key order of each map follows the property list given here, because toMap
				// builds a LinkedHashMap.
				ll.add(this.toMap(company, "oid", "code", "name", "status","struId"));
			}
			return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Reads each named property from the value object through OGNL. A property is either a plain
	 * expression that is also used as the key, or a "key:expression" pair; for example
	 * "companyName:company.name" stores vo.company.name under companyName. Only the first two
	 * colon-separated parts are used. A property that fails to evaluate is printed and left out of
	 * the map, so callers may get fewer keys than they asked for. A null props array yields an
	 * empty map.
	 */
	private Map toMap(IBfpValueObject vo, String... props) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; (props != null) && (i < props.length); i++) {
			String key = props[i];
			try {
				if (key.contains(":")) {
					String[] arr = key.split(":");
					map.put(arr[0], Ognl.getValue(arr[1], vo));
				} else {
					map.put(key, Ognl.getValue(key, vo));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}	
	//转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}
	//日志输出前隐藏令牌和密钥
	private String toLogJson(Map json) {
		Map logJson = new HashMap(json);
		if (logJson.containsKey("access_token")) {
			logJson.put("access_token", "***");
		}
		if (logJson.containsKey("client_secret")) {
			logJson.put("client_secret", "***");
		}
		return Jacksons.toJson(logJson).toString();
	}
	/**
	 * Counts matching projects first and runs the paged query only when the count is above zero.
	 * When there is nothing to page, the method returns null. On the paged path each element is
	 * one row map keyed by the SQL column aliases (projectID, code, sellname and so on). The page
	 * and pageSize defaults are written back into the caller's map, so the caller sees them after
	 * the call.
	 */
	public List getProjectList(Map info) throws BfpException{
		List<Map> ll = null;
		String companyOid = (info == null) ? "" : (String)info.get("companyOid");
		// The company filter is optional. An empty or missing companyOid lists projects of all
		// companies, limited only by the fixed status list.
		String where = StringUtils.isEmpty(companyOid) ? "" :( " and p.fcompanyOid = '" + escapeSql(companyOid) + "' " );
		String sql = "select p.foid as projectID,p.fcode as code,p.FSIMPLENAME as sellname,p.fname as projectName, p.fstatus as status,p.fcompanyOid as companyID,p.ftotalProject as totalProject ";
		String from = "from tproject p where 1=1 and p.fstatus in(3,7,8) " + where;
		List counts = this.getBfpDao().findBySQL(
				"select count(p.foid) " + from);
		// findBySQL returns a list of rows, each itself a list, so the count sits in the first
		// cell of the first row. The cast expects the driver to report the count as an Integer.
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			// Defaults of 20 rows and page 1 are applied only on this branch, after a non-zero
			// count.
			if(info.get("pageSize") == null){
				info.put("pageSize", 20);
			}
			if(info.get("page") == null){
				info.put("page", 1);
			}
			int pageSize = (Integer) info.get("pageSize");
			int page = (Integer) info.get("page");
			// Orders by the projectID alias and passes the page size and page number through
			// exactly as they were taken from info.
			List lists = getBfpDao().findBySQLPage(
					sql + from, " projectID desc", pageSize,
					page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Same count-then-page flow as getProjectList, over buildings filtered by an optional
	 * ProjectID. ProductType comes from a left join, so it is null for buildings without a
	 * property type. Returns null when no building matches; otherwise it returns one row map per
	 * building on the requested page.
	 */
	public List getBuildingList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (info == null) ? "" : (String)info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and b.fproject= '" + escapeSql(ProjectID) + "' " );
		String sql = "select b.foid as BuildingID,b.fcode as BuildingCode,b.fname as BuildingName,pt.fname as ProductType ";
		String from = "from TBUILDING b  Left join tPropertyType  pt on pt.foid = b.fPropertyType  where 1=1 and b.fstatus in(2,3) " + where;
		List counts = this.getBfpDao().findBySQL(
				"select count(b.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			if(info.get("pageSize") == null){
				info.put("pageSize", 20);
			}
			if(info.get("page") == null){
				info.put("page", 1);
			}
			int pageSize = (Integer) info.get("pageSize");
			int page = (Integer) info.get("page");
			List lists = getBfpDao().findBySQLPage(
					sql + from, " BuildingID desc", pageSize,
					page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Same flow over room models, filtered by an optional ProjectID. The project join is a left
	 * join and is not used in the select list, so it does not drop models whose project row is
	 * missing. The SQL is printed to stdout before the count runs.
	 */
	public List getRoomModelList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (info == null) ? "" : (String)info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and m.fproject = '" + escapeSql(ProjectID) + "' " );
		String sql = "select m.foid as RoomModelID,m.fcode as RoomModelCode,m.fname as RoomModelName,m.fimage as RoomModelImage ";
		String from = "from TROOMMODEL m Left join TPROJECT  p on p.foid = m.FPROJECT where 1=1 and m.fstatus in(2,3) " + where;
		System.out.println(sql + from);
		List counts = this.getBfpDao().findBySQL(
				"select count(m.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			ll = new ArrayList<Map>();
			Map result = new HashMap<String, Object>();
			if(info.get("pageSize") == null){
				info.put("pageSize", 20);
			}
			if(info.get("page") == null){
				info.put("page", 1);
			}
			int pageSize = (Integer) info.get("pageSize");
			int page = (Integer) info.get("page");
			List lists = getBfpDao().findBySQLPage(
					sql + from, " RoomModelID desc", pageSize,
					page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Unlike the three listings above, this one applies the paging defaults before counting. It
	 * also puts a map holding only a "page" entry (the Page object) at index 0 of the returned
	 * list, with the room rows after it. Callers must skip the first element to reach the data, so
	 * a page of 20 rooms gives a list of 21 elements. Returns null when no room matches.
	 */
	public List getRoomList(Map info) throws BfpException {
		List<Map> ll = null;
		String projectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(projectID) ? "" :( " and m.fproject = '" + escapeSql(projectID) + "' " );
		String BuildingID = (String) info.get("BuildingID");
		String SaleStatus = (String) info.get("SaleStatus");
		// FloorNo and FloorName are both read from FLAYERCODE. The three price columns come
		// straight from the room row, not from any subscription.
		String sql = "select m.foid as RoomID,m.FBUILDING as buildingID,b.fName as BelongBuilding,m.FUNITCODE UnitName,m.FUNITNO UnitCode,m.FLAYERCODE as FloorNo,m.FLAYERCODE as FloorName,"
				+ "m.fName RoomName,m.fCode RoomCode,m.FROOMSTATUS as SaleStatus,rm.foid as roomModelID,rm.fName as PatternName,rmc.fname as RoomStructure,m.FINNERAREA as InnerArea,m.FBUILDAREA as OutterArea,m.FAMOUNT as TotalSalePrice,m.finnerPrice as InnerSalePrice,m.fbuildPrice OuterSalePrice ";
		String from = "from TROOM m Left join TBUILDING b on b.foid = m.FBUILDING Left join TROOMMODEL rm on rm.foid = m.FROOMMODEL Left join TRoomModelCat rmc on rmc.foid = rm.fcatalogary Left join TPROJECT  p on p.foid = m.FPROJECT where 1=1 and m.fstatus in(2,3) " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(m.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " RoomID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Lists sales-group member lines, with the page map first in the list as in getRoomList. Users
	 * are joined on the staff id, so a staff member linked to two users produces two rows. The
	 * count runs over the same joins, so the total matches the number of rows that can be paged.
	 * The ProjectID filter applies to the group's project.
	 */
	public List getSaleGroupStaffList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and g.FPROJECT = '" + escapeSql(ProjectID) + "' " );
		String sql = "select sl.fOid as salegroupLineID,sl.FPROJECTSTAFF as AdvisorGUID, g.foid as AdvisorTeam,g.fName as AdvisorTeamName,u.foid as Advisor,u.fname as AdvisorName,u.fmobilephone as AdvisorMobile ";
		String from = "from tSaleGroupMemberLine sl left join TSaleGroup g on g.foid = sl.fParent left join TSYSCORESTAFF staff on staff.TOID = sl.fprojectStaff left join tuser u on u.FSTAFF =sl.FPROJECTSTAFF where 1=1 and g.fStatus in(2,3) " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(sl.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " salegroupLineID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Lists subscription vouchers of sale voucher type 2 with their room, room model, customer and
	 * payment mode. As in getRoomList, the page map comes first in the result. Rows are ordered by
	 * IntentionID, which is the linked sale opportunity, so several subscriptions of one
	 * opportunity sit together.
	 */
	public List getSubList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and sub.FPROJECT = '" + escapeSql(ProjectID) + "' " );
		String sql = "select sub.FSALEOPPORUNITY as IntentionID,sub.foid as SubscribingID,sub.fsideAgreementAmount as ProtocolAmount,sub.FPROJECT as ProjectID,sub.FROOM as RoomID,room.FNAME as RoomName,sub.fStatus as IsClosed,sub.fcloseType as ClosedReason,sub.fvoucherDate as SubscribingDate,sub.fcreatetime as CreateTime,sub.FLASTUPDTIME as UpdateTime,roomModel.FNAME as BuiltPriceName,sub.FBUILDAREA as BuiltArea,sub.fsaleBuildPrice as BuiltPrice,pay.ftype as PaymentMethodName,pay.fname as PaymentMethodNameMin,sub.fshouldHandleDate as SignedData,customer.FNAME as CstName,customer.fofficeTel as CstMobile ";
		String from = "from TSUBSCRIBEV sub left join troom room on room.foid = sub.froom left join TROOMMODEL roomModel on roomModel.foid = room.FROOMMODEL left join TCUSTOMER customer on customer.foid = sub.foldCustomer left join TPAYMENTMODE pay on pay.foid = sub.FPAYMENTMODE where 1=1 and sub.fstatus in (2,3) and sub.fsaleVoucherType = 2 " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(sub.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " IntentionID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Same as getSubList but for sale voucher type 3. ContractAmount is the SQL sum of room
	 * amount, fitment total and attached amount. For example, 1,000,000 + 50,000 + 0 gives
	 * 1,050,000, and in SQL a NULL in any of the three makes the sum NULL. IsInitial, IsSign and
	 * ContractCode are constant 0 columns.
	 */
	public List getSubContractList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and sub.FPROJECT = '" + escapeSql(ProjectID) + "' " );
		String sql = "select sub.FSALEOPPORUNITY as IntentionID,sub.foid as ContractID,(sub.FsaleRoomAmount + sub.FfitmentTotalPrice + sub.FATTACHEDAMOUNT) as ContractAmount,sub.FPROJECT as ProjectID,sub.FROOM as RoomID,room.FNAME as RoomName,sub.fStatus as IsClosed,sub.fcloseType as ClosedReason,sub.fshouldHandleDate as ContractDate,sub.fcreatetime as CreateTime,sub.FLASTUPDTIME as UpdateTime,roomModel.FNAME as BuiltPriceName,sub.FBUILDAREA as BuiltArea,sub.fsaleBuildPrice as BuiltPrice,pay.ftype as PaymentMethodName,pay.fname as PaymentMethodNameMin,sub.fshouldHandleDate as SignedData,customer.FNAME as CstName,customer.fofficeTel as CstMobile,0 as IsInitial,0 as IsSign,0 as ContractCode ";
		String from = "from TSUBSCRIBEV sub left join troom room on room.foid = sub.froom left join TROOMMODEL roomModel on roomModel.foid = room.FROOMMODEL left join TCUSTOMER customer on customer.foid = sub.foldCustomer left join TPAYMENTMODE pay on pay.foid = sub.FPAYMENTMODE where 1=1 and sub.fstatus in (2,3) and sub.fsaleVoucherType = 3 " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(sub.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " IntentionID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Lists row-number records with the page map first. Rooms are reached through
	 * TRowNumberRoomRel, so a record tied to three rooms gives three rows and is counted three
	 * times by the count query. IntentionID is the record's fcustomer column, which the join
	 * treats as a sale opportunity id.
	 */
	public List getRowNumberList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and rownumber.FPROJECT = '" + escapeSql(ProjectID) + "' " );
		String sql = "select  rownumber.fcustomer as IntentionID,rownumber.foid as BookingID,rownumber.frowNumberFees as ProtocolAmount,"
				+ "rownumber.fproject as ProjectID,room.fOid as RoomID,room.fname as RoomName,rownumber.fstatus as IsClosed,rownumber.FCLOSETYPE as ClosedReason,rownumber.fVoucherDate as BookingDate,"
				+ "rownumber.fCreateTime as CreateTime,rownumber.fLastUpdTime as UpdateTime,room.fName as BuiltPriceName,room.FBUILDAREA as BuiltArea,room.fbuildPrice as BuiltPrice,customer.fName as CstName,customer.FlinkTel as CstMobile ";
		String from = "from TROWNUMBER rownumber left join TSaleOpporunity saleo on saleo.fOid = rownumber.fcustomer left join TCUSTOMER customer on customer.foid = saleo.FCUSTOMER "
				+ "left join TRowNumberRoomRel roomrel on roomrel.fRowNumberOid = rownumber.fOid left join TROOM room on room.fOid = roomrel.fRoomId where 1=1 and rownumber.fstatus in(2,3) " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(rownumber.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " BookingID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	/**
	 * Lists one row per finance collection line with the page map first. Subscriptions are joined
	 * by room and voucher types 2 and 3, so a room with both a subscription and a contract doubles
	 * each of its lines. Because the count runs over the same joins, the total reflects the joined
	 * rows, not distinct vouchers. IsOverdue is a constant 1 column.
	 */
	public List getFinanceCollectMakeList(Map info) throws BfpException{
		List<Map> ll = null;
		String ProjectID = (String) info.get("ProjectID");
		String where = StringUtils.isEmpty(ProjectID) ? "" :( " and finance.fproject = '" + escapeSql(ProjectID) + "' " );
		String sql = "select line.foid as DetailID,saleo.foid as IntentionID,sub.foid as BusinessID,finance.foid as BillsID,finance.FCOLLECTTYPE as BillsType,moneyname.foid as FundsNameName,moneyname.finExpenseProperty as FundsTypeName,moneyname.fName as FundsNameName,line.FAMOUNT RMBAmount,finance.fVoucherdate as PayDate,"
				+ "room.foid as RoomID,finance.fproject as ProjectID,finance.fStatus as statusStr,finance.fCreateTime as CreateTime,finance.fLastUpdTime as UpdateTime,sub.FADDITIONALCOMMENT as AmountReceivable,sub.fVoucherdate as DateReceivable,1 as IsOverdue ";
		String from = "from tSaleFinanceCollectMakeLine line left join tSaleFinanceCollectMake finance on finance.foid = line.fparent left join TSaleOpporunity saleo on saleo.fOid = finance.fsaleOpporunity "
				+ "left join TCUSTOMER customer on customer.foid = saleo.FCUSTOMER left join TROOM room on room.fOid = finance.FROOM left join TSUBSCRIBEV sub on sub.FROOM =room.foid and sub.fsaleVoucherType in(2,3) left join tMoneyName moneyname on moneyname.foid = line.FMONEYNAME where 1=1 and finance.fstatus in(2,3) " + where;
		System.out.println(sql + from);
		if(info.get("pageSize") == null){
			info.put("pageSize", 20);
		}
		if(info.get("page") == null){
			info.put("page", 1);
		}
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List counts = getBfpDao().findBySQL("select count(finance.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);
		if (total > 0) {
			Map result = new HashMap<String, Object>();
			ll = new ArrayList<Map>();
			List lists = getBfpDao().findBySQLPage(sql + from, " BillsID desc", pageSize, page);
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(total);
			p.autoCalculate();
			result.put("page", p);
			ll.add(result);
			if (lists != null) {
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map) it.next();
					ll.add(item);
				}
				return ll;
			} else
				return ll;
		} else {
			return ll;
		}
	}
	//旺客接口
	public String getAccess_TokenFromWangke() throws BfpException{
		String result = null;
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String appid = PropertiesUtil.getHwtwebParameter("wangke.appid");
		String keySecret = PropertiesUtil.getHwtwebParameter("wangke.keySecret");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		Long et = (Long) WebServiceContext.instance().get(url + "wangkeTokenExpiresTime");
		// The cache check comes before the configuration check, so a token cached earlier is still
		// returned even if the settings have since been blanked.
		if ((et != null) && (System.currentTimeMillis() < et)) {
			String token = (String) WebServiceContext.instance().get("wangkeToken");
			return token;
		} else if (StringUtils.isEmpty(url)||StringUtils.isEmpty(appid)||StringUtils.isEmpty(keySecret)) {
			return null;
		}else{
			String oauthUrl = "/oauth/token";
			Map infos = new HashMap();
			infos.put("grant_type", "client_credentials");
			infos.put("client_id", appid);
			infos.put("client_secret", keySecret);
			String res = "";
			Map json = new HashMap(infos);
			System.out.println("旺客接口请求:" + toLogJson(json));
			// The client credentials go as GET query parameters; only the log copy has the secret
			// masked.
			res = HttpUtils.sendGet(url + oauthUrl, json);
			// The regex masks the token inside the logged response body; the unmasked body is
			// still what gets parsed below.
			System.out.println("旺客接口请求结果:" + (res == null ? null : res.replaceAll("\"access_token\"\\s*:\\s*\"[^\"]*\"", "\"access_token\":\"***\"")));
			if(StringUtils.isEmpty(res)){
				
			}else{
				JSONObject resultData = JSONObject.parseObject(res);				
				if(StringUtils.isNotEmpty((String) resultData.get("access_token"))){
					result = (String) resultData.get("access_token");
					int expires_in = (Integer) resultData.get("expires_in");
					// Expiry is now plus expires_in seconds converted to milliseconds. For
					// example, expires_in 7200 stores now + 7,200,000 ms, and after that point the
					// next call fetches a new token.
					WebServiceContext.instance().put(url + "wangkeTokenExpiresTime", System.currentTimeMillis() + expires_in * 1000);
					WebServiceContext.instance().put("wangkeToken", result);
				}
			}
		}
		return result;
	}
	/**
	 * Fetches page 1 of the remote estate list (up to 100 entries) and links each estate to a
	 * local project by exact simpleName match. The estate id is written into the first matching
	 * ProjectVO's outID. Estates with no matching project are skipped without a message. The "msg"
	 * value lists each matched name, and on an exception it holds the exception text instead.
	 * Returns null when url, tenant or token is missing.
	 */
	public Map getEstateFromWangke() throws BfpException{
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			String estateUrl = "/api/saas/estate";
			Map infos = new HashMap();
			infos.put("access_token", token);
			infos.put("tenantId", tenantid);
			infos.put("pageNo",1);
			infos.put("pageSize",100);
			String res = "";
			String putResult = "";
			Map json = new HashMap(infos);
			System.out.println("旺客接口请求:" + toLogJson(json));
			try {
				res = HttpUtils.sendGet(url + estateUrl, json);		
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					Map data = (Map) resultData.get("data");
					List content = (List) data.get("content");
					for(int i=0;i<content.size();i++){
						Map estate = (Map) content.get(i);
						// estateId is a JSON integer that fastjson parses to Integer or Long
						// depending on its size, so it is read as a Number.
						String estateId = ((Number) estate.get("estateId")).toString();
						String estateName = (String) estate.get("estateName");
						// If several projects share the simple name, only the first returned one
						// receives the outID.
						List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where simpleName='"+escapeSql(estateName)+"'");
						if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
							ProjectVO proVO = (ProjectVO) receiverList.get(0);
							getBfpDao().updatePropertiesByPrimaryKey(new ProjectVO().getMClassValueObjectCode(), new String[]{"outID"}, new Object[]{estateId}, proVO.getOid());
							putResult = putResult + "["+estateName+"]匹配成功;"; 
						}
					}
				}
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				// An exception with a null message is reported by its string form.
				result.put("msg",(e.getMessage() == null) ? e.toString() : e.getMessage().toString());
			}
		}
		return result;
	}
	/**
	 * Syncs remote users into local staff outID. The method handles page 1 itself, then calls
	 * getUserFromWangkePage for pages 2 through totalPages, reusing the same parameter map with
	 * only pageNo changed. A staff member matches when both name and cellphone are equal, or when
	 * the name is equal and the local cellphone is null or empty. The first match receives the
	 * remote userId. Messages from all pages are joined into "msg".
	 */
	public Map getUserFromWangke() throws BfpException{
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			String userUrl = "/api/saas/user";
			int iPageNo = 1;
			Map infos = new HashMap();
			infos.put("access_token", token);
			infos.put("tenantId", tenantid);
			infos.put("pageNo",iPageNo);
			infos.put("pageSize",100);
			String res = "";
			String putResult = "";
			Map json = new HashMap(infos);
			System.out.println("旺客接口请求:" + toLogJson(json));
			try {
				res = HttpUtils.sendGet(url + userUrl, json);		
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					Map data = (Map) resultData.get("data");
					List content = (List) data.get("content");
					// totalPages must arrive as an integer JSON value; the cast unboxes it and
					// fails for any other type, landing in the catch block.
					int totalPages = (int) data.get("totalPages");
					for(int i=0;i<content.size();i++){
						Map user = (Map) content.get(i);
						String userId = ((Number) user.get("userId")).toString();
						String userName = (String) user.get("name");
						String phone = (String) user.get("phone");
						List receiverList = this.getBfpDao().findByHQL(" from StaffVO where (name='"+escapeSql(userName)+"' and cellphone = '"+escapeSql(phone)+"') or (name='"+escapeSql(userName)+"' and isnull(cellphone,'') = '')");
						if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
							StaffVO ryVO = (StaffVO) receiverList.get(0);
							getBfpDao().updatePropertiesByPrimaryKey(new StaffVO().getMClassValueObjectCode(), new String[]{"outID"}, new Object[]{userId}, ryVO.getOid());
							putResult = putResult + "["+userName+" - "+phone+"]匹配成功;"; 
						}
					}
					// For example, with totalPages 3 this requests pages 2 and 3. When totalPages
					// is 1 the loop body never runs.
					for(int i=iPageNo+1;i<=totalPages;i++){
						//循环访问其余页
						infos.put("pageNo",i);
						putResult = putResult + getUserFromWangkePage(infos);
					}
				}
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",(e.getMessage() == null) ? e.toString() : e.getMessage().toString());
			}
		}
		return result;
	}
	/**
	 * Processes one page of remote users with the same matching rule as getUserFromWangke. It
	 * sends mapParams as they are, including the access_token put there by the caller, and calls
	 * getAccess_TokenFromWangke only to confirm that a token can be obtained. Returns the joined
	 * match messages, or the exception text if the page fails. Returns null when configuration or
	 * token is missing.
	 */
	public String getUserFromWangkePage(Map mapParams) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			String userUrl = "/api/saas/user";
			String res = "";
			String putResult = "";
			Map json = new HashMap(mapParams);
			System.out.println("旺客接口请求:" + toLogJson(json));
			try {
				res = HttpUtils.sendGet(url + userUrl, json);		
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					Map data = (Map) resultData.get("data");
					List content = (List) data.get("content");
					for(int i=0;i<content.size();i++){
						Map user = (Map) content.get(i);
						String userId = ((Number) user.get("userId")).toString();
						String userName = (String) user.get("name");
						String phone = (String) user.get("phone");
						List receiverList = this.getBfpDao().findByHQL(" from StaffVO where (name='"+escapeSql(userName)+"' and cellphone = '"+escapeSql(phone)+"') or (name='"+escapeSql(userName)+"' and isnull(cellphone,'') = '')");
						if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
							StaffVO ryVO = (StaffVO) receiverList.get(0);
							getBfpDao().updatePropertiesByPrimaryKey(new StaffVO().getMClassValueObjectCode(), new String[]{"outID"}, new Object[]{userId}, ryVO.getOid());
							putResult = putResult + "["+userName+" - "+phone+"]匹配成功;"; 
						}
					}
				}				
			} catch (Exception e) {				
				e.printStackTrace();
				putResult = (e.getMessage() == null) ? e.toString() : e.getMessage().toString();
			}	
			return putResult;
		}
	}
	/**
	 * Pulls customers changed since the project's last sync time, page by page, and saves each
	 * through saveCustomerFromWangkeByMap. The project's outID is the remote estate id and must be
	 * numeric, because Long.valueOf runs outside the try block. lastUpdateCustomerDate is moved
	 * forward to the request start time only when no record or page produced any text. Any
	 * reported error therefore makes the next run fetch from the same point again. Returns null
	 * when url, token or estate id is missing.
	 */
	public Map getCustomerFromWangke(ProjectVO proVO) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		if (StringUtils.isEmpty(url)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}			
			String customerUrl = "/api/crm/out-api/v1/estate-customer";
			String estateId = proVO.getOutID();
			String lastUpdateTime = proVO.getLastUpdateCustomerDate();
			String schedule = (String) proVO.getAddInfo("schedule");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(StringUtils.isEmpty(estateId)){
				return null;
			}
			// With no stored sync time, or when the caller set the "schedule" extra info, the
			// project voucher date is used as the start, which re-reads the project's whole
			// customer history.
			if(StringUtils.isEmpty(lastUpdateTime)){
				lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(proVO.getVoucherDate());
			}
			if(StringUtils.isNotEmpty(schedule)){
				lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(proVO.getVoucherDate());
			}
			int iPageNo = 1;
			// Only spaces are encoded, so the updateTime value keeps the format
			// "yyyy-MM-dd%20HH:mm:ss" when placed in the query string.
			lastUpdateTime = lastUpdateTime.replace(" ", "%20");//空格转为%20
			Map infos = new HashMap();		
			infos.put("access_token", token);
			infos.put("estateId", Long.valueOf(estateId));
			infos.put("updateTime", lastUpdateTime);
			infos.put("pageNo",iPageNo);
			infos.put("pageSize",100);
			String res = "";
			String putResult = "";
			// Captured before the first request, so records changed remotely while this run is in
			// progress fall after the saved time and are fetched again next run.
			String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			Map json = new HashMap(infos);
			System.out.println("旺客接口请求:" + customerUrl+"(" + currentTime + ")," + toLogJson(json));			
			//没有登录号时模拟管理员用户
			String logInNo = ServiceContext._singleton().getLogInNo();
			// The substitute login is set on the shared ServiceContext and is not cleared
			// afterwards. Domain saves later in this run, and any later code in the same context,
			// see it.
			if(logInNo==null){
				logInNo = "admin:getCustomerFromWangke";
				UserVO user = new UserVO();
				user.setOid("_DefaultUserOID001");
				user.setCode("admin");
				user.setName("admin");
				ServiceContext._singleton().setLogInNo(logInNo);
				ServiceContext._singleton().setUser(logInNo, user);
			}
			try {
				res = HttpUtils.sendGet(url + customerUrl, json);		
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					Map data = (Map) resultData.get("data");
					List records = (List) data.get("records");
					// The customer API reports "pages" as a string, unlike the integer totalPages
					// of the user API, hence the parse.
					int totalPages = Integer.valueOf((String) data.get("pages")).intValue();
					for(int i=0;i<records.size();i++){
						Map customer = (Map) records.get(i);	
						putResult = putResult + this.saveCustomerFromWangkeByMap(customer, proVO);
					}
					for(int i=iPageNo+1;i<=totalPages;i++){
						//循环访问其余页
						infos.put("pageNo",i);
						putResult = putResult + getCustomerFromWangkePage(infos, proVO);
					}
				}
				result.put("msg", putResult);
			} catch (Exception e) {	
				// Exceptions whose message contains these markers are not reported in the result,
				// but they still keep the sync time from advancing.
				String errMsg = (e.getMessage() == null) ? e.toString() : e.getMessage();
				// In the marker branch "msg" is never put, so the returned map may have no "msg"
				// key even though the sync time is held back.
				if (!errMsg.contains("网络")&&!errMsg.contains("多输入")&&!errMsg.contains("少输入")&&!errMsg.contains("init")) {
					e.printStackTrace();
					putResult = putResult + errMsg;
					result.put("msg", putResult);
				} else {
					putResult = putResult + errMsg;
				}
			}	
			// This covers success of every record and every page. A single record's error text, or
			// an empty result caused by a null page response, decides whether the time advances.
			if(StringUtils.isEmpty(putResult)){
				getBfpDao().updatePropertiesByPrimaryKey(new ProjectVO().getMClassValueObjectCode(), new String[]{"lastUpdateCustomerDate"}, new Object[]{currentTime}, proVO.getOid());
			}
		}
		return result;
	}
	/**
	 * Fetches and saves one page of customers with the parameters prepared by
	 * getCustomerFromWangke, whose access_token is sent as is. The return value is the joined text
	 * of every record's result and any page exception. The caller only uses it to decide whether
	 * anything went wrong. Returns null when url or token is missing.
	 */
	public String getCustomerFromWangkePage(Map mapParams, ProjectVO proVO) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		if (StringUtils.isEmpty(url)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			String customerUrl = "/api/crm/out-api/v1/estate-customer";
			String res = "";
			String putResult = "";
			Map json = new HashMap(mapParams);
			System.out.println("旺客接口请求:" + toLogJson(json));
			try {
				res = HttpUtils.sendGet(url + customerUrl, json);		
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					Map data = (Map) resultData.get("data");
					List records = (List) data.get("records");
					for(int i=0;i<records.size();i++){
						Map customer = (Map) records.get(i);	
						putResult = putResult + this.saveCustomerFromWangkeByMap(customer, proVO);
					}
				}				
			} catch (Exception e) {		
				// A marker message is returned too, so that the caller keeps the sync time.
				String errMsg = (e.getMessage() == null) ? e.toString() : e.getMessage();
				if (!errMsg.contains("网络")&&!errMsg.contains("多输入")&&!errMsg.contains("少输入")&&!errMsg.contains("init")) {
					e.printStackTrace();
					putResult = putResult + errMsg;
				} else {
					putResult = putResult + errMsg;
				}
			}	
			return putResult;
		}
	}
	/**
	 * Turns one remote customer record into a local sale opportunity and customer for the given
	 * project. It resolves, in order: the sales staff, the sales group, the certificate type, the
	 * opportunity level, the phase, the channel, the media and the questionnaire lines. It then
	 * updates the existing opportunity or creates a new one, and finally replaces the
	 * opportunity's questionnaire results. The return value is "" on success and the error text
	 * otherwise. Errors whose message contains the network or input markers also return "", so
	 * they count as success for the caller's sync time.
	 */
	public String saveCustomerFromWangkeByMap(Map customer, ProjectVO proVO) throws BfpException {
		String putResult = "";
		try {
			String oppId = (String) customer.get("oppId");
			String cusId = (String) customer.get("cusId");
			String tempEstateId = (String) customer.get("estateId");
			String customerName = (String) customer.get("name");
			// The int casts need gender, cardType, cusStatus and intentLevel to be present
			// integers. A missing one throws a NullPointerException, which is caught below and
			// returned as text.
			int gender = (int) customer.get("gender");
			String phone = (String) customer.get("phone");
			String phone2 = (String) customer.get("phone2");
			String phone3 = (String) customer.get("phone3");
			String phone4 = (String) customer.get("phone4");
			int cardType = (int) customer.get("cardType");
			String cardNo = (String) customer.get("cardNo");
			String remark = (String) customer.get("remark");
			int cusStatus = (int) customer.get("cusStatus");
			int intentLevel = (int) customer.get("intentLevel");
			String saleId = (String) customer.get("saleId");
			String saleName = (String) customer.get("saleName");
			String salePhone = (String) customer.get("salePhone");
			// Keeps only the first ten characters. For example, "2023-05-06 10:20:30" becomes
			// "2023-05-06", and that date is later used as the first-contact date of a new
			// opportunity.
			String updateTime = ((String) customer.get("updateTime")).substring(0, 10);
			String channel = (String) customer.get("channel");
			String sourceChannel = (String) customer.get("sourceChannel");
			String knowWay = (String) customer.get("knowWay");
			List dynamicFields = (List) customer.get("dynamicFields");
			SaleOpporunityVO saleOpporunityVO = null;
			//查找置业顾问
			String staffSql = " from StaffVO vo where (vo.outID='"+escapeSql(saleId)+"')";
			List staffList = this.getBfpDao().findByHQL(staffSql, new Object[0]);
			StaffVO staff = null;
			if(staffList!=null&&staffList.size()>0){
				staff = (StaffVO)staffList.get(0);
			}else {
				//未找到员工时以手机号新建员工
				if(StringUtils.isEmpty(saleId)||StringUtils.isEmpty(saleName)||StringUtils.isEmpty(salePhone)) {
					throw new BfpException("置业顾问员工未找到对应员工["+saleName+"]，请核实");
				}
				staff = new StaffVO();
				staff.setOprStatus((short)1);
				// The staff code and cellphone are both set to the salesperson's phone, and outID
				// carries the remote id. Later records for the same salesperson then match by
				// outID instead of creating another staff member.
				staff.setCode(salePhone);
				staff.setName(saleName);
				staff.setSex((short)1);
				staff.setStatus((short)3);
				this.setSystemProperty(staff);
				staff.setCellphone(salePhone);
				staff.setOutID(saleId);
				// Falls back to the project's company only when setSystemProperty did not already
				// set one.
				if(staff.getCompany()==null) {
					staff.setCompany(proVO.getCompany());
				}
			    StaffDomain staffDomain = (StaffDomain) this.getDomain("Staff");
			    staff = (StaffVO) staffDomain.save(staff); 
			}
			//查找小组
			SaleGroupVO group = null;
			if(staff!=null) {
				// Looks for an active (status 3) non-public group that lists this staff member and
				// belongs to this project or to no project. The first row wins, and it is then
				// reloaded as a SaleGroupVO by oid.
				String saleGroupSql = "select vo.foid as oid from TSaleGroup vo left join TSaleGroupMemberLine line on vo.foid = line.fparent  where vo.fstatus=3 and vo.fpublicGroup=0 and line.fprojectStaff='"+staff.getOid()+"' and (vo.fproject is null or vo.fproject='"+proVO.getOid()+"')";
				List saleGroupList = this.getBfpDao().findBySQL(saleGroupSql, true);
				if(saleGroupList!=null&&saleGroupList.size()>0){
					LinkedHashMap map = (LinkedHashMap)saleGroupList.get(0);
					String saleGroup1Hql = "from SaleGroupVO vo where vo.oid='"+ map.get("oid") +"'";
					List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql, new Object[0]);
					if(saleGroup1List!=null && saleGroup1List.size()>0){
						group = (SaleGroupVO)saleGroup1List.get(0);
					}
				}else {
					//如果没找到置业所属小组，取项目的非公共小组
					String saleGroup1Hql = "from SaleGroupVO vo where vo.project.oid='"+ proVO.getOid() +"' and vo.publicGroup=0";
					List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql, new Object[0]);
					if(saleGroup1List!=null && saleGroup1List.size()>0){
						group = (SaleGroupVO)saleGroup1List.get(0);
					}
				}
			}
			/*
			 *  证件类型：
					身份证	    =1
					中国护照	=2
					军人证	    =3
					香港身份证  =4
					澳门身份证	=5
					台湾身份证	=6
					其他	    =7
			 * 
			 * */
			String cardTypeName = "";
			// Unknown codes fall back to ID card. For example, cardType 9 maps to "身份证", and that
			// name must exist as a local CertificateTypeVO or the record fails.
			switch (cardType) {
			case 1:cardTypeName = "身份证";break;
			case 2:cardTypeName = "中国护照";break;
			case 3:cardTypeName = "军人证";break;
			case 4:cardTypeName = "香港身份证";break;
			case 5:cardTypeName = "澳门身份证";break;
			case 6:cardTypeName = "台湾身份证";break;
			case 7:cardTypeName = "其他";break;		
			default:cardTypeName = "身份证";break;
			}
			CertificateTypeVO certificateType = null;
			String certificateTypeHql = "from CertificateTypeVO vo where vo.name = '"+cardTypeName+"'";
			List certificateTypeList = this.getBfpDao().findByHQL(certificateTypeHql, new Object[0]);
			if(certificateTypeList!=null&&certificateTypeList.size()>0) {
				certificateType = (CertificateTypeVO)certificateTypeList.get(0);
			}else {
				throw new BfpException("未找到证件类型["+cardTypeName+"]，请核实");
			}
			/*
			意向等级：
				未知=0
				B=1
				C=2
				D=3
				E=4
				无效客户=5
				F=6	
			 
			客户等级：
				0:落空客户
				1 :暂缓客户 
				2 :成交客户
				3 :A:高意向
				4 :B:中意向
				5 :C:有意向
				6 :D:低意向
				7 :E:无意向
				8 :无效客户 
			*/
			int customerLevelCategory = -1;
			// Remote intent levels 0 to 4 map to local categories 3 to 7, and every other value,
			// including 5 and 6, maps to 7. For example, intentLevel 2 gives category 5. If no
			// level has that category, opporunityLevel stays null and is saved as null.
			switch (intentLevel) {
			case 0:customerLevelCategory = 3;break;
			case 1:customerLevelCategory = 4;break;
			case 2:customerLevelCategory = 5;break;
			case 3:customerLevelCategory = 6;break;
			case 4:customerLevelCategory = 7;break;
			default:customerLevelCategory = 7;break;
			}
			OpporunityLevelVO opporunityLevel = null;
			String opporunityLevelHql = "from OpporunityLevelVO vo where vo.customerLevelCategory = "+customerLevelCategory;
			List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0) {
				opporunityLevel = (OpporunityLevelVO)opporunityLevelList.get(0);
			}
			//客户状态映射为销售阶段和首接方式
			short opporunitySalePhase = -1;
			short opporunityObtainType = -1;
			// Statuses not listed leave both values at -1. For example, cusStatus 35 gives phase
			// -1 and obtain type -1. A new opportunity then needs a follow type with obtain type
			// -1, or the record fails.
			switch (cusStatus) {
			case 10:opporunitySalePhase = 1;opporunityObtainType = 1;break;
			case 20:opporunitySalePhase = 1;opporunityObtainType = 1;break;
			case 30:opporunitySalePhase = 2;opporunityObtainType = 2;break;
			case 31:opporunitySalePhase = 2;opporunityObtainType = 2;break;
			case 32:opporunitySalePhase = 2;opporunityObtainType = 2;break;
			case 40:opporunitySalePhase = 3;opporunityObtainType = 2;break;
			case 50:opporunitySalePhase = 5;opporunityObtainType = 2;break;
			case 60:opporunitySalePhase = 6;opporunityObtainType = 2;break;
			default:
				break;
			}
			short genderType = 1;
			if(gender==2) {
				genderType = 2;
			}
			UserVO usrVO = null;
			// The record is rejected unless the user with this fixed oid exists locally.
			String opporUserHql = "from UserVO vo where vo.oid ='_DefaultUserOID001' ";
			List opporUserList = this.getBfpDao().findByHQL(opporUserHql);
			if(opporUserList!=null&&opporUserList.size()>0) {
				usrVO = (UserVO)opporUserList.get(0);
			}else {
				throw new BfpException("未找到系统管理员，请核实");
			}
			//查找渠道，未找到时自动新增
			SaleChannelVO channelVO = null;
			if(StringUtils.isNotEmpty(channel)) {
				String saleChannelSql = " from SaleChannelVO vo where vo.name='"+escapeSql(channel)+"'";
				List saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[0]);
				if(saleChannelList!=null&&saleChannelList.size()>0) {
					channelVO = (SaleChannelVO)saleChannelList.get(0);
				}else {
					// The new channel code is "qd-" plus the last four characters of the generated
					// oid. The generated code must therefore have at least four characters.
					String scOid = StringUtils.gennerateCode();
					String saleChannelInsertSql = "INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[FCHANNELTYPE]) VALUES ('"+scOid+"', 'qd-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+escapeSql(channel)+"', NULL, getdate(), getdate(), '_DefaultUserOID001', '3', '_DefaultCompanyOId',-1);";
					// Inserted through raw T-SQL, so the entity is reloaded by name afterwards. If
					// the reload finds nothing, channelVO stays null.
					this.getBfpDao().executeBySQL(saleChannelInsertSql,null);
					saleChannelSql = " from SaleChannelVO vo where vo.name='"+escapeSql(channel)+"'";
					saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[0]);
					if(saleChannelList!=null&&saleChannelList.size()>0) {
						channelVO = (SaleChannelVO)saleChannelList.get(0);
					}
				}
			}
			//查找媒介
			AdvertisingMediaVO mediaVO = null;
			if(StringUtils.isNotEmpty(knowWay)) {
				String mediaSql = " from AdvertisingMediaVO vo where vo.name='"+escapeSql(knowWay)+"'";
				List mediaList = this.getBfpDao().findByHQL(mediaSql, new Object[0]);
				if(mediaList!=null&&mediaList.size()>0) {
					mediaVO = (AdvertisingMediaVO)mediaList.get(0);
				}else {
					//未找到媒介时自动新增
					String scOid = StringUtils.gennerateCode();
					String mediaInsertSql = "INSERT INTO TAdvertisingMedia ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[fdeliveryMode]) VALUES ('"+scOid+"', 'mt-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+escapeSql(knowWay)+"', NULL, getdate(), getdate(), '_DefaultUserOID001', '3', '_DefaultCompanyOId',2);";
					this.getBfpDao().executeBySQL(mediaInsertSql,null);
					mediaSql = " from AdvertisingMediaVO vo where vo.name='"+escapeSql(knowWay)+"'";
					mediaList = this.getBfpDao().findByHQL(mediaSql, new Object[0]);
					if(mediaList!=null&&mediaList.size()>0) {
						mediaVO = (AdvertisingMediaVO)mediaList.get(0);
					}
				}
			}
			//提交问卷到问卷调研
			/* 问卷字段结构示例
				"dynamicFields" : [
					{
						"fieldName" : "这是一个测试问卷",
						"fieldValue" : "这是一个测试问卷",
						"fieldId" : "123"
					},
					{
						"fieldName" : "问题一",
						"fieldValue" : "答案选项一,答案选项二,答案选项3",
						"fieldId" : "456"
					},
					{
						"fieldName" : "问题二",
						"fieldValue" : "答案选项二,答案选项三",
						"fieldId" : "789"
					},
					{
						"fieldName" : "问题三",
						"fieldValue" : "答案填空",
						"fieldId" : "012"
					}
				],
			 */
			QuestionnaireDomain questionnaireDomain = (QuestionnaireDomain) this.getDomain("Questionnaire");
			QuestionnaireResultVO questionnaireResultVO = null;
			// The system parameter "0" turns questionnaire import off. Any other value, and an
			// unset or empty one, leaves it on.
			String wangkeSaveQuestionnaire = (StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("wangkeSaveQuestionnaire")))?"":(SystemParametersUtil.getInstance().getValue("wangkeSaveQuestionnaire"));
			if((dynamicFields!=null)&&(!dynamicFields.isEmpty())&&(dynamicFields.size()>0)&&(!wangkeSaveQuestionnaire.equals("0"))){
				QuestionnaireVO questionnaireVO = null;
				QuestionnaireTypeVO questionnaireTypeVO = null;
				// The first active questionnaire type is used. If there is none, a newly created
				// questionnaire is saved with a null type.
				String questionnaireTypeSql = " from QuestionnaireTypeVO vo where vo.status = 3";
				List questionnaireTypeList = getBfpDao().findByHQL(questionnaireTypeSql, new Object[0]);
				if(questionnaireTypeList!=null && questionnaireTypeList.size()>0){
					questionnaireTypeVO = (QuestionnaireTypeVO) questionnaireTypeList.get(0);
				}
				// One questionnaire per project, found or created by the name "<project
				// name>问卷调查". All of that project's customers answer the same questionnaire.
				String questionnaireSql = " from QuestionnaireVO vo where vo.name='"+proVO.getName()+"问卷调查'";
				List questionnaireList = this.getBfpDao().findByHQL(questionnaireSql, new Object[0]);
				if(questionnaireList!=null&&questionnaireList.size()>0) {
					questionnaireVO = (QuestionnaireVO)questionnaireList.get(0);
				}else {
					questionnaireVO = new QuestionnaireVO();
					questionnaireVO.setCompany(proVO.getCompany());
					questionnaireVO.setOprStatus((short)1);
					questionnaireVO.setStatus((short)3);
					this.setSystemProperty(questionnaireVO);
					questionnaireVO.setName(proVO.getName()+"问卷调查");
					questionnaireVO.setQuestionnairType(questionnaireTypeVO);
					questionnaireVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
					questionnaireVO.setHandler((this.getUser()!=null)?this.getUser().getName():"系统管理员");
					questionnaireVO =  (QuestionnaireVO) questionnaireDomain.save(questionnaireVO);
				}
				questionnaireResultVO = new QuestionnaireResultVO();
				questionnaireResultVO.setCompany(proVO.getCompany());
				questionnaireResultVO.setOprStatus((short)1);
				questionnaireResultVO.setStatus((short)3);
				this.setSystemProperty(questionnaireResultVO);
				questionnaireResultVO.setActivityName(questionnaireVO.getName());
				questionnaireResultVO.setReleaseDate(new java.sql.Date(System.currentTimeMillis()));
				questionnaireResultVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
				questionnaireResultVO.setQuestionnaireObjectType(Short.valueOf("2"));
				questionnaireResultVO.setHandler((this.getUser()!=null)?this.getUser().getName():"系统管理员");
				questionnaireResultVO.setQuestionnaire(questionnaireVO);
				//保存问卷，跳过最后一个字段
				for(int i=0;i<dynamicFields.size()-1;i++) {
					Map item = (Map)dynamicFields.get(i);
					String fieldName = (String)item.get("fieldName");
					String fieldId = (String)item.get("fieldId");
					QuestionnaireLineVO questionnaireLineVO = null;
					// A question is identified by its remote fieldId within this questionnaire,
					// ignoring lines in status 7. An existing line gets its title and content
					// rewritten to the current field name.
					String questionnaireLineSql = " from QuestionnaireLineVO vo where vo.parent='"+ questionnaireVO.getOid() +"' and vo.srcOid = '"+escapeSql(fieldId)+"' and vo.status <> 7 ";
					List questionnaireLineList = this.getBfpDao().findByHQL(questionnaireLineSql, new Object[0]);
					if(questionnaireLineList!=null&&questionnaireLineList.size()>0) {
						questionnaireLineVO = (QuestionnaireLineVO)questionnaireLineList.get(0);
						this.getBfpDao().executeBySQL("Update tQuestionnaireLine Set fquestionTitle = '"+escapeSql(fieldName)+"',fquestionContent = '"+escapeSql(fieldName)+"' Where fOid = '"+questionnaireLineVO.getOid()+"';", null);
					}else {
						//无问题,先保存问题
						String scOid = StringUtils.gennerateCode();
						// The new line's fId is one more than the highest fId among the
						// questionnaire's non-status-7 lines. For example, existing fIds 1, 2 and
						// 3 give 4, and a questionnaire with no lines starts at 1.
						String questionnaireLineInsertSql = "Insert Into tQuestionnaireLine (fOid,fParent,fId,fCreateTime,fLastUpdTime, "
								+ "	fCreator,fStatus,fCompanyOid,fquestionTitle,fquestionContent, "
								+ "	fselectType,FSRCOID,fweight,fmandatory) Values ('"+scOid+"','"+questionnaireVO.getOid()+"',isnull((Select Max(fid) From tQuestionnaireLine Where fParent = '"+questionnaireVO.getOid()+"' and fStatus <> 7),0) + 1,GETDATE(),GETDATE(), "
								+ "	'_DefaultUserOID001',0,'_DefaultCompanyOId','"+escapeSql(fieldName)+"','"+escapeSql(fieldName)+"', "
								+ "	2,'"+escapeSql(fieldId)+"',0,0);";
						this.getBfpDao().executeBySQL(questionnaireLineInsertSql,null);
						//然后再查一次问题
						questionnaireLineSql = " from QuestionnaireLineVO vo where vo.parent='"+ questionnaireVO.getOid() +"' and vo.srcOid = '"+escapeSql(fieldId)+"' and vo.status <> 7 ";
						questionnaireLineList = this.getBfpDao().findByHQL(questionnaireLineSql, new Object[0]);
						if(questionnaireLineList!=null&&questionnaireLineList.size()>0) {
							questionnaireLineVO = (QuestionnaireLineVO)questionnaireLineList.get(0);
						}
					}
					String fieldValues = (String)item.get("fieldValue");
					QuestionnaireAnswerVO questionnaireAnswerVO = null;
					QuestionnaireResultLineVO questionnaireResultLineVO = null;
					Set resultLines = new LinkedHashSet();
					if(StringUtils.isNotEmpty(fieldValues)) {
						// Each comma-separated value becomes one answer and one result line. For
						// example, "A,B" records two answers for the same question, and an empty
						// value records none.
						String[] fieldValueList = fieldValues.split(",");
						for(int t=0;t<fieldValueList.length;t++) {
							String fieldValue = fieldValueList[t];
							questionnaireResultLineVO =  null;
							// Any value containing 其他 or 其它 is stored as the single answer "其他".
							// For example, "其他渠道" and "其它" both map to the same answer option.
							if((fieldValue.contains("其他"))||(fieldValue.contains("其它"))) {
								fieldValue = "其他";
							}
							String questionnaireAnswerSql = " from QuestionnaireAnswerVO vo where vo.parent='"+ questionnaireLineVO.getOid() +"' and vo.name = '"+escapeSql(fieldValue)+"' ";
							List questionnaireAnswerList = this.getBfpDao().findByHQL(questionnaireAnswerSql, new Object[0]);
							if(questionnaireAnswerList!=null&&questionnaireAnswerList.size()>0) {
								questionnaireAnswerVO = (QuestionnaireAnswerVO)questionnaireAnswerList.get(0);
							}else {
								String scOid = StringUtils.gennerateCode();
								// Both fId and the text code are one more than the current highest
								// answer fId under the question. For example, a highest fId of 2
								// gives fId 3 and code "3".
								String questionnaireAnswerInsertSql = "Insert Into TQuestionnaireAnswer (fOid,fParent,fId,fCreateTime,fLastUpdTime, "
										+ "	fCreator,fStatus,fCompanyOid,fcode,fname, "
										+ "	ftextAnswer,fweight,fsatisfactionMark) Values ('"+scOid+"','"+questionnaireLineVO.getOid()+"',isnull((Select Max(fid) From TQuestionnaireAnswer Where fParent = '"+questionnaireLineVO.getOid()+"'),0) + 1,GETDATE(),GETDATE(), "
										+ "	'_DefaultUserOID001',0,'_DefaultCompanyOId',Convert(varchar,isnull((Select Max(fid) From TQuestionnaireAnswer Where fParent = '"+questionnaireLineVO.getOid()+"'),0) + 1),'"+escapeSql(fieldValue)+"', "
										+ "	0,0,0);";
								this.getBfpDao().executeBySQL(questionnaireAnswerInsertSql,null);
								//然后再查一次答案
								questionnaireAnswerSql = " from QuestionnaireAnswerVO vo where vo.parent='"+ questionnaireLineVO.getOid() +"' and vo.name = '"+escapeSql(fieldValue)+"' ";
								questionnaireAnswerList = this.getBfpDao().findByHQL(questionnaireAnswerSql, new Object[0]);
								if(questionnaireAnswerList!=null&&questionnaireAnswerList.size()>0) {
									questionnaireAnswerVO = (QuestionnaireAnswerVO)questionnaireAnswerList.get(0);
								}
							}
							//保存结果
							questionnaireResultLineVO = new QuestionnaireResultLineVO();
							questionnaireResultLineVO.setParent(questionnaireResultVO);
							questionnaireResultLineVO.setOprStatus((short)1);
							this.setSystemProperty(questionnaireResultLineVO);
							questionnaireResultLineVO.setQuestion(questionnaireLineVO);
							questionnaireResultLineVO.setAnswer(questionnaireAnswerVO);
							resultLines.add(questionnaireResultLineVO);
						}
					}
					// Lines from every processed field are added to one result set, in field order
					// and value order.
					if(questionnaireResultVO.getQuestionnaireResultLine()!=null){
						questionnaireResultVO.getQuestionnaireResultLine().addAll(resultLines);
					}else{
						questionnaireResultVO.setQuestionnaireResultLine(resultLines);
					}
				}
			}			
			//查找客户
			String oldUserHql = "from SaleOpporunityVO vo where (vo.project.outID ='"+escapeSql(tempEstateId)+"') and (vo.outID = '"+escapeSql(cusId)+"')";
			List oldUserList = this.getBfpDao().findByHQL(oldUserHql);
			if(oldUserList!=null&&oldUserList.size()>0){
				saleOpporunityVO = (SaleOpporunityVO)oldUserList.get(0);
				// Opportunities past phase 2, except phase 7, are left untouched and the record
				// counts as success. For example, phase 3 returns here, while phases 1, 2 and 7 go
				// on to be updated.
				if((saleOpporunityVO.getOpporunitySalePhase()>2)&&(saleOpporunityVO.getOpporunitySalePhase()!=7)){
					return putResult;
				}
				saleOpporunityVO.setOprStatus((short)2);
				saleOpporunityVO.setSales(staff);
				saleOpporunityVO.setSaleGroup(group);
				saleOpporunityVO.setOpporunityLevel(opporunityLevel);
				// Only phases 1 and 2 reach this check below 5, so they take the remote phase.
				// Phase 7 keeps its own value.
				if(saleOpporunityVO.getOpporunitySalePhase()<5){
					saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
				}
				// An existing channel is never replaced, while the customer source and media are
				// overwritten every time, media even with null.
				if(channelVO!=null) {
					if(saleOpporunityVO.getSaleChannel()==null) {
						saleOpporunityVO.setSaleChannel(channelVO);
					}
				}
				saleOpporunityVO.setCustomerSource(sourceChannel);
				saleOpporunityVO.setMedia(mediaVO);
				this.setSystemProperty(saleOpporunityVO);
				CustomerVO customerVO = saleOpporunityVO.getCustomer();
				this.setSystemProperty(customerVO);
				customerVO.setName(customerName);
				customerVO.setLinkTel(phone);
				customerVO.setOfficeTel(phone);
				customerVO.setMobile(phone2);
				customerVO.setHomeTel(phone3);
				customerVO.setSpareTel(phone4);
				customerVO.setSex(genderType);
				// An empty remote card number keeps the stored certificate number rather than
				// clearing it.
				if(!StringUtils.isEmpty(cardNo)) {
					customerVO.setCertificateID(cardNo);
				}
				customerVO.setStatus((short)3);
				customerVO.setOprStatus((short)2);
				customerVO.setCertificateType(certificateType);
				saleOpporunityVO.setCustomer(customerVO);
				SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
				SaleOpporunityVO vo =  (SaleOpporunityVO) saleOpporunityDomain.save(saleOpporunityVO);
			} else{
				//客户接触
				saleOpporunityVO = new SaleOpporunityVO();
				saleOpporunityVO.setProject(proVO);
				saleOpporunityVO.setCompany(saleOpporunityVO.getProject().getCompany());
				//首接方式
				FollowTypeVO followType = null;
				// The follow type is the one whose obtain type equals the value derived from
				// cusStatus. If none is found, the record is rejected with the status in the
				// message.
				String followTypeHql = "from FollowTypeVO vo where vo.getOpportunityType = "+opporunityObtainType;
				List followTypeList = this.getBfpDao().findByHQL(followTypeHql, new Object[0]);
				if(followTypeList!=null&&followTypeList.size()>0) {
					followType = (FollowTypeVO)followTypeList.get(0);
				}else {
					throw new BfpException("首接方式未找到["+cusStatus + "]，请核实！");
				}
				//首接日期
				java.sql.Date firstDate = null;
				try {
					// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d. The ten characters cut
					// from updateTime must be in that form, or the record fails with a format
					// message.
					firstDate = java.sql.Date.valueOf(updateTime);
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException("更新日期格式错误,应为yyyy-MM-dd格式！");
				}
				//用户
				List users = getBfpDao().findByHQL(" from UserVO UserVO where UserVO.staff.oid='"+staff.getOid()+"'");
				UserVO user = new UserVO();
				if((users!=null) && (!users.isEmpty())){
					user = (UserVO)users.get(0);
				}
				saleOpporunityVO.setOprStatus((short)1);
				saleOpporunityVO.setStatus((short)3);
				this.setSystemProperty(saleOpporunityVO);
				saleOpporunityVO.setOpporunityType((short)1);
				saleOpporunityVO.setSales(staff);
				saleOpporunityVO.setSaleGroup(group);
				saleOpporunityVO.setOpporunityLevel(opporunityLevel);
				saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
				saleOpporunityVO.setObtainType(followType);
				saleOpporunityVO.setFirstDate(firstDate);
				saleOpporunityVO.setOutID(cusId);
				saleOpporunityVO.setRemark(remark);
				saleOpporunityVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
				saleOpporunityVO.setHandler((this.getUser()!=null)?this.getUser().getName():"系统管理员");
				saleOpporunityVO.setSaleChannel(channelVO);
				saleOpporunityVO.setCustomerSource(sourceChannel);
				saleOpporunityVO.setMedia(mediaVO);				
				//客户
				CustomerVO customerVO = new CustomerVO();
				customerVO.setProject(proVO);
				customerVO.setCompany(saleOpporunityVO.getProject().getCompany());
				customerVO.setOprStatus((short)1);
				customerVO.setStatus((short)3);
				this.setSystemProperty(customerVO);
				customerVO.setName(customerName);
				customerVO.setCertificateType(certificateType);
				if(!StringUtils.isEmpty(cardNo)) {
					customerVO.setCertificateID(cardNo);
				}
				customerVO.setCustomerType((short)1);
				customerVO.setOfficeTel(phone);
				customerVO.setLinkTel(phone);
				customerVO.setMobile(phone2);
				customerVO.setHomeTel(phone3);
				customerVO.setSpareTel(phone4);
				customerVO.setSex(genderType);
				saleOpporunityVO.setCustomer(customerVO);
				// The customer is passed both as the linked entity and through the "Customer"
				// extra info, so the opportunity domain's save receives it either way.
				saleOpporunityVO.setAddInfo("Customer",customerVO);
				SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			    saleOpporunityVO = (SaleOpporunityVO)saleOpporunityDomain.save(saleOpporunityVO);
			    //记录log
			    saleOpporunityVO.setAddInfo("old_oprStatus", Short.valueOf((short)1));
			    MntLogAspect soLog = new MntLogAspect();
			    soLog.log(getLoginNo(), "save", saleOpporunityVO);
			}
			//删除问卷
			getBfpDao().executeBySQL("delete from TQuestionnaireResultLine Where fparent in (Select fOid from TQuestionnaireResult Where FANSWERSALEOPPORUNITY = '"+saleOpporunityVO.getOid()+"');",null);
			getBfpDao().executeBySQL("delete from TQuestionnaireResult Where FANSWERSALEOPPORUNITY = '"+saleOpporunityVO.getOid()+"';",null);
			//保存新的问卷结果
			if(questionnaireResultVO!=null){
				questionnaireResultVO.setAnswerSaleOpporunity(saleOpporunityVO);
				QuestionnaireResultDomain resultDomain = (QuestionnaireResultDomain) this.getDomain("QuestionnaireResult");
				resultDomain.save(questionnaireResultVO);
			}
		} catch (Exception e) {	
			String errMsg = (e.getMessage() == null) ? e.toString() : e.getMessage();
			// The marker list here leaves out "init", so an "init" error is reported by a single
			// record, while the page and sync callers would swallow it.
			if (!errMsg.contains("网络")&&!errMsg.contains("多输入")&&!errMsg.contains("少输入")) {
				System.out.println("err:" + Jacksons.toJson(customer));
				e.printStackTrace();
				putResult = putResult + errMsg;
			}
		}
		return putResult;
	}
	/**
	 * Pushes a local building to the remote build API and stores the returned build id in the
	 * building's outID. The project must already carry a remote estate id and the building must
	 * belong to a project stage. Otherwise a message naming the project or building is returned.
	 * The body holds the building fields, and the token goes in the query string. "msg" says
	 * whether the push succeeded or could not be matched, and stays empty when the response is
	 * empty or not a success.
	 */
	public Map addBuildToWangke(BuildingVO building) throws BfpException{
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			try {
				//--项目id
				String estateId = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+building.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				//--类型--住宅/商业//--商铺/厂房/车位等/
				String kind = "";
				String kindName = "";
				// A building without a property type is sent as residential. House types 1, 5 and
				// -1 also map to residential. Any other value, such as 0, leaves kind and kindName
				// empty.
				if(building.getPropertyType()==null) {
					kind = "KIND_RESIDENCE";
					kindName = "住宅";
				}else {
					switch (building.getPropertyType().getHouseType()) {
					case -1:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					case 1:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					case 2:kind = "KIND_COMMERCIAL";kindName = "商业";break;
					case 3:kind = "KIND_CARPORT";kindName = "车位";break;
					case 4:kind = "KIND_OFFICE";kindName = "办公";break;
					case 5:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					}
				}				
				//--分期名称-
				String estateStage = "";
				if(building.getProjectStages()==null) {
					throw new BfpException("未找到楼座对应分期[" + building.getName() + "]，请核实！"); 
				}
				estateStage = building.getProjectStages().getName();	
				//--楼座名称-			
				String buildName = building.getName();
				//--楼座全名-
				String buildFullName = proVO.getName()+building.getProjectStages().getName()+building.getName();
				//--楼座性质--
				String buildNature = kindName;
				//--分区
				String buildPartition = building.getProjectStages().getName();//暂未用
				//--最新楼层编号
				//--最新房屋编号
				String unitNum = "";
				String floorNum = "";
				// Sends the highest layer number and highest unit number among the building's
				// rooms. For example, rooms on floors 1 to 18 in units 1 and 2 give floorNum "18"
				// and unitNum "2". A building without rooms sends both as "".
				String sql = "select Max(FLAYERNO) as layerNo,Max(FUNITNO) as unitNo from TROOM Where FBUILDING = '"+building.getOid()+"' ";
				List resSql = this.getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(resSql)){
					Map ma = (Map)resSql.get(0);
					if(ma.get("unitNo")!=null){
						unitNum = String.valueOf((Integer)ma.get("unitNo"));
					}
					if(ma.get("layerNo")!=null){
						floorNum = String.valueOf((Integer)ma.get("layerNo"));	
					}						
				}
				String buildUrl = "/api/saas/build";
				Map infos = new HashMap();
				Map paramsMap = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("estateId", estateId);
				infos.put("kind", kind);
				infos.put("estateStage", estateStage);
				infos.put("buildName", buildName);
				infos.put("buildFullName", buildFullName);
				infos.put("buildNature", buildNature);
				// buildPartition is always sent as a single space; the stage-name variable above
				// is not placed in the body.
				infos.put("buildPartition", " ");
				infos.put("unitNum", unitNum);
				infos.put("floorNum", floorNum);		
				String res = "";
				String putResult = "";
				String dataUrl = "";
				Map json = new HashMap(infos);
				Map paramsjson = new HashMap(paramsMap);
				// The logged body does not include the token, because the token is kept in
				// paramsMap and only added to the URL.
				System.out.println("旺客接口请求:" + Jacksons.toJson(json).toString());
				if (paramsjson != null) {
					// Builds the query string from the non-empty values of paramsMap; here that is
					// only access_token. dataUrl starts empty, so the "?" branch is taken, and
					// values are appended without URL encoding.
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				res = HttpUtils.sendPost(url+buildUrl+ dataUrl, json);				
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String msg = (String) resultData.get("msg");
					String code = (String) resultData.get("code");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							// Success needs "data" to be a Long. Any other number type throws a
							// ClassCastException, which is caught and reported as the message.
							String data = ((Long) resultData.get("data")).toString();
							if(StringUtils.isNotEmpty(data)){
								getBfpDao().updatePropertiesByPrimaryKey(new BuildingVO().getMClassValueObjectCode(), new String[]{"outID"}, new Object[]{data}, building.getOid());
								putResult = putResult + "["+buildName+"]抛转成功;";
							}else {
								putResult = putResult + "["+buildName+"]无法匹配;";
							}
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	/**
	 * Updates a building that was pushed before. buildId is the building's outID, which must be
	 * numeric because of Long.valueOf. thirdId is the local oid. It builds the same kind, stage
	 * and floor or unit fields as addBuildToWangke. "msg" is "[name]更新成功;" on success and
	 * otherwise the building name followed by the remote message.
	 */
	public Map modifyBuildToWangke(BuildingVO building) throws BfpException{
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			try {
				//--项目id
				String estateId = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+building.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				//--类型--住宅/商业//--商铺/厂房/车位等/
				String kind = "";
				String kindName = "";
				if(building.getPropertyType()==null) {
					kind = "KIND_RESIDENCE";
					kindName = "住宅";
				}else {
					switch (building.getPropertyType().getHouseType()) {
					case -1:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					case 1:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					case 2:kind = "KIND_COMMERCIAL";kindName = "商业";break;
					case 3:kind = "KIND_CARPORT";kindName = "车位";break;
					case 4:kind = "KIND_OFFICE";kindName = "办公";break;
					case 5:kind = "KIND_RESIDENCE";kindName = "住宅";break;
					}
				}				
				//--分期名称-
				String estateStage = "";
				if(building.getProjectStages()==null) {
					throw new BfpException("未找到楼座对应分期[" + building.getName() + "]，请核实！"); 
				}
				estateStage = building.getProjectStages().getName();	
				//--楼座名称-			
				String buildName = building.getName();
				//--楼座全名-
				String buildFullName = proVO.getName()+building.getProjectStages().getName()+building.getName();
				//--楼座性质--
				String buildNature = kindName;
				//--分区
				String buildPartition = "";				
				//--最新楼层编号
				//--最新房屋编号
				String unitNum = "";
				String floorNum = "";
				String sql = "select Max(FLAYERNO) as layerNo,Max(FUNITNO) as unitNo from TROOM Where FBUILDING = '"+building.getOid()+"' ";
				List resSql = this.getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(resSql)){
					Map ma = (Map)resSql.get(0);
					if(ma.get("unitNo")!=null){
						unitNum = String.valueOf((Integer)ma.get("unitNo"));
					}
					if(ma.get("layerNo")!=null){
						floorNum = String.valueOf((Integer)ma.get("layerNo"));	
					}						
				}
				String buildUrl = "/api/saas/build";
				Map paramsMap = new HashMap();
				Map infos = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("buildId", Long.valueOf(building.getOutID()));
				infos.put("estateId", estateId);
				infos.put("kind", kind);
				infos.put("estateStage", estateStage);
				infos.put("buildName", buildName);
				infos.put("buildFullName", buildFullName);
				infos.put("buildNature", buildNature);
				infos.put("buildPartition", " ");
				infos.put("unitNum", unitNum);
				infos.put("floorNum", floorNum);
				infos.put("thirdId", building.getOid());
				String res = "";
				String putResult = "";
				String dataUrl = "";
				Map json = new HashMap(infos);
				Map paramsjson = new HashMap(paramsMap);
				if (paramsjson != null) {
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				System.out.println("旺客接口请求:" + Jacksons.toJson(json).toString());
				res = HttpUtils.sendPost(url+buildUrl+ dataUrl, json);
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String msg = (String) resultData.get("msg");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							putResult = putResult + "["+buildName+"]更新成功;";
						} else {
							putResult = putResult + "["+buildName+"]" + msg;
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	
	/**
	 * Pushes every room of a building whose outID is already set. It sends nothing and returns an
	 * explanatory message when the building has not been pushed. Rooms in status 1 are skipped.
	 * For the others, rooms without an outID go to addRoomToWangke and rooms with one go to
	 * modifyRoomToWangke. Their messages are joined in room order. Returns a map without "msg"
	 * when the building has no rooms, and null when configuration is missing.
	 */
	public Map addRoomByBuildingToWangke(BuildingVO building) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			//获取房屋
			String putResult = "";
			if(StringUtils.isEmpty(building.getOutID())){
				result.put("msg","楼座未匹配, 请先抛转该楼座.");
				return result;
			}
			List<RoomVO> roomList = this.getBfpDao().findByHQL(" from RoomVO where building='"+building.getOid()+"'");
			if((roomList!=null) && (!roomList.isEmpty())&& roomList.size()>0){
				for(RoomVO room:roomList){
					Map roomRes = null;
					if ((room.getRoomStatus()!=1)){ //不是待售，直接调用接口
						if(StringUtils.isEmpty(room.getOutID())){//未匹配，传新增接口
							roomRes = addRoomToWangke(room);
						}else{//已匹配，传修改接口
							roomRes = modifyRoomToWangke(room);
						}
					}
					if(roomRes !=null){
						putResult = putResult + (String)roomRes.get("msg");
					}
				}
				result.put("msg", putResult);
				return result;
			}
			return result;
		}
	}
	
	/**
	 * Pushes a single room to the remote house API and stores the returned house id in the room's
	 * outID. The project needs a remote estate id, and the building's outID must be numeric. The
	 * room must also have a room model, because its name is read directly. On success the message
	 * stays empty. Only an empty data value adds a "could not match" note, and exceptions put
	 * their text in "msg".
	 */
	public Map addRoomToWangke(RoomVO room) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			try {
				//参数:
				String estateId = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+room.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				
				String kind = "";
				String kindName = "";
				String lastkind = "";
				// Without a property type, lastkind is the Chinese label 住宅 rather than a KIND_
				// code.
				if(room.getPropertyType()==null) {
					kind = "KIND_RESIDENCE";
					kindName = "住宅";
					lastkind = "住宅";
				}else {
					switch (room.getPropertyType().getHouseType()) {
					case -1:	kind = "KIND_RESIDENCE";
								kindName = "住宅";
								switch(room.getPropertyType().getName()){
								case "高层":lastkind = "KIND_HIGH_RISE";break;
				                case "洋房":lastkind = "KIND_BUNGALOW";break;
				                case "别墅":lastkind = "KIND_VILLAS";break;
				                default:lastkind = "KIND_HIGH_RISE";
								}
								break;
					case 1:kind = "KIND_RESIDENCE";
						   kindName = "住宅";
						   switch(room.getPropertyType().getName()){
							case "高层":lastkind = "KIND_HIGH_RISE";break;
			                case "洋房":lastkind = "KIND_BUNGALOW";break;
			                case "别墅":lastkind = "KIND_VILLAS";break;
			                default:lastkind = "KIND_HIGH_RISE";
						  }
						   break;
					case 2:kind = "KIND_COMMERCIAL";
						   kindName = "商业";
		                   switch(room.getPropertyType().getName()){
		                    case "底商":lastkind = "KIND_BOTTOM_COMMERCIA";break;
		                    case "集中商业":lastkind = "KIND_CENTRALIZED_COMMERCIA";break;
		                    case "独栋商业":lastkind = "KIND_DETACHED_COMMERCIA";break;
		                    case "酒店":lastkind = "KIND_HOTEL";break;
		                    default:lastkind = "KIND_BOTTOM_COMMERCIA";
		                    }
		                     break;
					case 3:kind = "KIND_CARPORT";
						   kindName = "车位";
						   switch(room.getPropertyType().getName()){
						   	case "地上车位": lastkind = "KIND_OVERGROUND_CARPORT"; break;
						    case "地下车位": lastkind = "KIND_UNDERGROUND_CARPORT"; break;
						    case "人防车位": lastkind = "KIND_ANTIAIRCRAFT_CARPORT"; break;
						    default: lastkind = "KIND_OVERGROUND_CARPORT";
			               }
			                 break;
					case 4:kind = "KIND_OFFICE";
		                 	kindName = "办公";
		                 	switch(room.getPropertyType().getName()){
		                 	case "写字楼": lastkind = "KIND_OFFICE_BUILDING"; break;
			                default: lastkind = "KIND_OFFICE_BUILDING";
		                 	}
		                 	break;
					// House type 5 maps to a commercial kind with the label 其他, while
					// addBuildToWangke maps the same house type to residential. Any house type not
					// listed leaves all three values empty.
					case 5:kind = "KIND_COMMERCIAL";
							kindName = "其他";
							switch(room.getPropertyType().getName()){
                			case "其他": lastkind = "KIND_COMMERCIAL_OTHER"; break;
                			default: lastkind = "KIND_COMMERCIAL_OTHER";
							}
							break;
					}
				}
				//楼座ID
				String buildId = room.getBuilding().getOutID();
				String lastKind = "";
				//单元
				String buildUnit = room.getUnitCode();
				//楼层
				int floor = room.getLayerNo();
				//显示楼层
				String showFloor = room.getLayerCode();
				//同层编号
				String roomNum = String.valueOf(room.getLevelNo());
				//房号编号
				String[] roomNoGroup = room.getCode().split("-");
				 String roomNo = roomNoGroup[roomNoGroup.length - 1];
				if(roomNo.length()<3){
					roomNo = String.valueOf(floor)+"-"+String.valueOf(room.getLevelNo());
				}
				//房号全称
				String roomFullName = room.getName();
				//房号简称
				String roomShortName = room.getBuilding().getName()+"-"+room.getUnitCode()+"-"+room.getCode();
				String houseType = room.getRoomModel().getName();
				//销售状态
				short saleStatus = 0;
				// Local room statuses are translated to remote sale states. Status 4 and any other
				// unlisted value send 0.
				switch (room.getRoomStatus()) {  
                    case 1:
                        saleStatus = 1; // 待售  
                        break;  
                    case 2:
                    	saleStatus = 2; // 销控  
                        break;  
                    case 3:  
                    	saleStatus = 3; // 认购  
                        break;  
                    case 5:  
                    	saleStatus = 6; // 签约  
                        break;  
                    case 6:  
                    	saleStatus = 8; // 结案  
                        break;  
                    case 7:  
                    	saleStatus = 7; // 非正常结案  
                        break;  
                    case 8:
                    	saleStatus = 9; // 锁定
                        break;
                }
				//预测面积
				BigDecimal preBuildArea = BigDecimal.ZERO;
				BigDecimal preUseArea = BigDecimal.ZERO;
				//实测面积
				BigDecimal realBuildArea = BigDecimal.ZERO;
				BigDecimal realUseArea = BigDecimal.ZERO;
				realBuildArea = room.getBuildArea();
				realUseArea = room.getInnerArea();
				preBuildArea = room.getPreBuildArea();
				preUseArea = room.getPreInnerArea();
				String decorStad = (room.getFitmentStandard()==null)?"":room.getFitmentStandard().getName();
				BigDecimal buildUnitPrice = room.getBuildPrice();
				BigDecimal useUnitPrice = room.getInnerPrice();
				BigDecimal stadTotalPrice = room.getAmount();
				BigDecimal decorUnitPrice = BigDecimal.ZERO;
				BigDecimal decorTotalPrice = BigDecimal.ZERO;
				BigDecimal priceArea = room.getBuildArea();;//计价面积
				String roomOri = (room.getOrientation()==null)?"":room.getOrientation().getName();
				String sight = (room.getSight()==null)?"":room.getSight().getName();
				String roomStruct = "";
				String remark = (room.getRemark()==null)?"":room.getRemark();
				//待售房屋不上架
				boolean up = true;
				// Rooms in status 1 are sent but kept off sale. addRoomByBuildingToWangke never
				// passes such rooms, so this applies only when the method is called directly.
				if(room.getRoomStatus() == 1) up = false;
				
				String houseUrl = "/api/saas/house";
				Map infos = new HashMap();
				Map paramsMap = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("estateId", estateId);
				infos.put("buildId", Long.valueOf(buildId));
				infos.put("kind", kind);
				infos.put("lastKind", lastkind);
				infos.put("buildUnit", buildUnit);
				infos.put("floor", floor);
				infos.put("showFloor", showFloor);
				infos.put("roomNum", roomNum);
				infos.put("roomNo", roomNo);
				infos.put("roomFullName", roomFullName);
				infos.put("roomShortName", roomShortName);
				infos.put("houseType", houseType);
				infos.put("saleStatus", saleStatus);
				infos.put("preBuildArea", preBuildArea);
				infos.put("preUseArea", preUseArea);
				infos.put("realBuildArea", realBuildArea);
				infos.put("realUseArea", realUseArea);
				infos.put("decorStad", decorStad);
				infos.put("buildUnitPrice", buildUnitPrice);
				infos.put("useUnitPrice", useUnitPrice);
				infos.put("stadTotalPrice", stadTotalPrice);
				infos.put("decorUnitPrice", decorUnitPrice);
				infos.put("decorTotalPrice", decorTotalPrice);
				infos.put("priceArea", priceArea);
				infos.put("roomOri", roomOri);
				infos.put("sight", sight);
				infos.put("roomStruct", roomStruct);
				infos.put("remark", remark);
				infos.put("up", up);
				String res = "";
				String putResult = "";
				String dataUrl = "";
				Map json = new HashMap(infos);
				System.out.println("旺客接口请求:" + Jacksons.toJson(json).toString());
				Map paramsjson = new HashMap(paramsMap);
				if (paramsjson != null) {
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				res = HttpUtils.sendPost(url+houseUrl+ dataUrl, json);
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String msg = (String) resultData.get("msg");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							String data = ((Long) resultData.get("data")).toString();
							if(StringUtils.isNotEmpty(data)){
								getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(), new String[]{"outID"}, new Object[]{data}, room.getOid());
							}else{
								putResult = putResult + "房屋[" + room.getName() + "]无法匹配;";
							}
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	
	/**
	 * Updates a room that was pushed before, using the same field derivation as addRoomToWangke.
	 * Unlike the add call, houseId and buildId are sent as the stored outID strings, not parsed
	 * into numbers. Messages are keyed by the same-floor number (roomNum), not the room name. For
	 * example, "[3]更新成功;" is returned for level number 3.
	 */
	public Map modifyRoomToWangke(RoomVO room) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			try {
				//参数:
				String estateId = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+room.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				
				String kind = "";
				String kindName = "";
				String lastkind = "";
				if(room.getPropertyType()==null) {
					kind = "KIND_RESIDENCE";
					kindName = "住宅";
					lastkind = "住宅";
				}else {
					switch (room.getPropertyType().getHouseType()) {
					case -1:	kind = "KIND_RESIDENCE";
					kindName = "住宅";
					switch(room.getPropertyType().getName()){
					case "高层":lastkind = "KIND_HIGH_RISE";break;
	                case "洋房":lastkind = "KIND_BUNGALOW";break;
	                case "别墅":lastkind = "KIND_VILLAS";break;
	                default:lastkind = "KIND_HIGH_RISE";
					}
					break;
					case 1:kind = "KIND_RESIDENCE";
					kindName = "住宅";
					switch(room.getPropertyType().getName()){
						case "高层":lastkind = "KIND_HIGH_RISE";break;
		                case "洋房":lastkind = "KIND_BUNGALOW";break;
		                case "别墅":lastkind = "KIND_VILLAS";break;
		                default:lastkind = "KIND_HIGH_RISE";
					}
					break;
					case 2:kind = "KIND_COMMERCIAL";
					kindName = "商业";
                   switch(room.getPropertyType().getName()){
                   	case "底商":lastkind = "KIND_BOTTOM_COMMERCIA";break;
                   	case "集中商业":lastkind = "KIND_CENTRALIZED_COMMERCIA";break;
                   	case "独栋商业":lastkind = "KIND_DETACHED_COMMERCIA";break;
                   	case "酒店":lastkind = "KIND_HOTEL";break;
                   	default:lastkind = "KIND_BOTTOM_COMMERCIA";
                   }
                     break;
					case 3:kind = "KIND_CARPORT";
					kindName = "车位";
                   switch(room.getPropertyType().getName()){
                   	case "地上车位": lastkind = "KIND_OVERGROUND_CARPORT"; break;
                   	case "地下车位": lastkind = "KIND_UNDERGROUND_CARPORT"; break;
                   	case "人防车位": lastkind = "KIND_ANTIAIRCRAFT_CARPORT"; break;
                   	default: lastkind = "KIND_OVERGROUND_CARPORT";
                   }
                     break;
					case 4:kind = "KIND_OFFICE";
                   kindName = "办公";
                   switch(room.getPropertyType().getName()){
                   	case "写字楼": lastkind = "KIND_OFFICE_BUILDING"; break;
                   	default: lastkind = "KIND_OFFICE_BUILDING";
                   }
                   break;
					case 5:kind = "KIND_COMMERCIAL";
               kindName = "其他";
               switch(room.getPropertyType().getName()){
                case "其他": lastkind = "KIND_COMMERCIAL_OTHER"; break;
                default: lastkind = "KIND_COMMERCIAL_OTHER";
               }
               break;
					}
				}
				
				String buildId = room.getBuilding().getOutID();
				String buildUnit = room.getUnitCode();
				int floor = room.getLayerNo();
				//显示楼层
				String showFloor = room.getLayerCode();
				String roomNum = String.valueOf(room.getLevelNo());
				String[] roomNoGroup = room.getCode().split("-");
		        String roomNo = roomNoGroup[roomNoGroup.length - 1];
				if(roomNo.length()<3){
					roomNo = String.valueOf(floor)+"-"+String.valueOf(room.getLevelNo());
				}
				String roomFullName = room.getName();
				String roomShortName = room.getBuilding().getName()+"-"+room.getUnitCode()+"-"+room.getCode();
				String houseType = room.getRoomModel().getName();
				short saleStatus = 0;
				switch (room.getRoomStatus()) {  
                    case 1:
                    	saleStatus = 1; // 待售  
                        break;  
                    case 2:
                    	saleStatus = 2; // 销控  
                        break;  
                    case 3:  
                    	saleStatus = 3; // 认购  
                        break;  
                    case 5:  
                    	saleStatus = 6; // 签约  
                        break;  
                    case 6:  
                    	saleStatus = 8; // 结案  
                        break;  
                    case 7:  
                    	saleStatus = 7; // 非正常结案  
                        break;  
                    case 8:  
                    	saleStatus = 9; // 锁定 
                        break;
                }
				BigDecimal preBuildArea = BigDecimal.ZERO;
				BigDecimal preUseArea = BigDecimal.ZERO;
				BigDecimal realBuildArea = BigDecimal.ZERO;
				BigDecimal realUseArea = BigDecimal.ZERO;
				realBuildArea = room.getBuildArea();
				realUseArea = room.getInnerArea();
				preBuildArea = room.getPreBuildArea();
				preUseArea = room.getPreInnerArea();
				String decorStad = (room.getFitmentStandard()==null)?"":room.getFitmentStandard().getName();
				BigDecimal buildUnitPrice = room.getBuildPrice();
				BigDecimal useUnitPrice = room.getInnerPrice();
				BigDecimal stadTotalPrice = room.getAmount();
				BigDecimal decorUnitPrice = BigDecimal.ZERO;
				BigDecimal decorTotalPrice = BigDecimal.ZERO;
				BigDecimal priceArea = room.getBuildArea();;//计价面积
				String roomOri = (room.getOrientation()==null)?"":room.getOrientation().getName();
				String sight = (room.getSight()==null)?"":room.getSight().getName();
				String roomStruct = "";
				String remark = (room.getRemark()==null)?"":room.getRemark();
				//待售房屋不上架
				boolean up = true;
				if(room.getRoomStatus() == 1) up = false;
				String houseUrl = "/api/saas/house";
				Map infos = new HashMap();
				Map paramsMap = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("estateId", estateId);
				infos.put("houseId", room.getOutID());
				infos.put("buildId", buildId);
				infos.put("kind", kind);
				infos.put("lastKind", lastkind);
				infos.put("buildUnit", buildUnit);
				infos.put("floor", floor);
				infos.put("showFloor", showFloor);
				infos.put("roomNum", roomNum);
				infos.put("roomNo", roomNo);
				infos.put("roomFullName", roomFullName);
				infos.put("roomShortName", roomShortName);
				infos.put("houseType", houseType);
				infos.put("saleStatus", saleStatus);
				infos.put("preBuildArea", preBuildArea);
				infos.put("preUseArea", preUseArea);
				infos.put("realBuildArea", realBuildArea);
				infos.put("realUseArea", realUseArea);
				infos.put("decorStad", decorStad);
				infos.put("buildUnitPrice", buildUnitPrice);
				infos.put("useUnitPrice", useUnitPrice);
				infos.put("stadTotalPrice", stadTotalPrice);
				infos.put("decorUnitPrice", decorUnitPrice);
				infos.put("decorTotalPrice", decorTotalPrice);
				infos.put("priceArea", priceArea);
				infos.put("roomOri", roomOri);
				infos.put("sight", sight);
				infos.put("roomStruct", roomStruct);
				infos.put("remark", remark);
				infos.put("up", up);
				String res = "";
				String putResult = "";
				String dataUrl = "";
				Map json = new HashMap(infos);
				System.out.println("旺客接口请求:" + Jacksons.toJson(json).toString());
				Map paramsjson = new HashMap(paramsMap);
				if (paramsjson != null) {
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				res = HttpUtils.sendPost(url+houseUrl+ dataUrl, json);
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String msg = (String) resultData.get("msg");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							putResult = putResult + "["+roomNum+"]更新成功;";
						}else {
							putResult = putResult +"["+roomNum+"]"+ msg;
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	/**
	 * Pushes a row-number booking as a remote pre-order. The project must carry a remote estate
	 * id, the customer must exist, and the salesperson needs both an outID and a cellphone. Any
	 * missing item returns its message. Owner names, phones and ids are taken as already joined by
	 * the booking. The remote response is parsed but not reported, so "msg" is empty unless an
	 * exception occurs.
	 */
	public Map addOrderToWangke(RowNumberVO rowNumber) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			if(rowNumber==null){
				return null;
			}
			try {
				//--项目id
				String estateId = "";
				String estateName = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+rowNumber.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();
						estateName = proVO.getName();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				String houseNo = "";
				String house = "";
				String cusId = rowNumber.getCustomer().getOutID();
				String cusName = rowNumber.getOwnerNames();
				String cusPhone = rowNumber.getOwnerTels();
				String cusCardType = "";
				// Adds one code per equity line, with unknown or missing types counted as ID card.
				// For example, lines with 身份证 and 中国护照 build "1,2,", and the trailing comma is
				// then removed, giving "1,2".
				if(rowNumber.getEquityMenLine()!=null) {
					String cardTypeName = "";
					Collection<EquityMenLineVO> collPro = rowNumber.getEquityMenLine();
					for(EquityMenLineVO line:collPro){
						cardTypeName = (line.getCertificateType()==null)?"身份证":line.getCertificateType().getName();
						switch (cardTypeName) {
						case "身份证":cusCardType += "1" + ",";break;
						case "中国护照":cusCardType += "2" + ",";break;
						case "军人证":cusCardType += "3" + ",";break;
						case "香港身份证":cusCardType += "4" + ",";break;
						case "澳门身份证":cusCardType += "5" + ",";break;
						case "台湾身份证":cusCardType += "6" + ",";break;
						default:cusCardType += "1" + ",";break;
						}
					}
				}
				if(!StringUtils.isEmpty(cusCardType)) {
					cusCardType = cusCardType.substring(0, cusCardType.length()-1);
				}
				String cusCardNo = rowNumber.getOwnerIds();
				String saleId = rowNumber.getSales().getOutID();
				String saleName = rowNumber.getSales().getName();
				String salePhone = rowNumber.getSales().getCellphone();
				if(StringUtils.isEmpty(saleId)){
					throw new BfpException("置业顾问未匹配["+saleName+"]，请核实！"); 
				}
				if(StringUtils.isEmpty(salePhone)){
					throw new BfpException("置业顾问电话不能为空["+saleName+"]，请核实！"); 
				}
				String orderNo = rowNumber.getVoucherID();
				String tradeGuid = rowNumber.getTradeOid();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long times = rowNumber.getVoucherDate().getTime();   
				String preDate = format.format(Long.valueOf(times));
				String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				BigDecimal preMoney = rowNumber.getRowNumberFees();
				// Status 7 or 8 sends 0, except status 8 with close type 3, which sends 2. Every
				// other status sends 1. For example, status 8 with close type 1 gives 0.
				int preStatus = 1;
				if(rowNumber.getStatus()==7||rowNumber.getStatus()==8){
					preStatus = 0;
					if(rowNumber.getStatus()==8&&rowNumber.getCloseType()==3){
						preStatus = 2;
					}
				}
				String remark = (rowNumber.getRemark()==null)?"":rowNumber.getRemark();
				String saleUrl = "/api/crm/out/v1/add-pre-order";
				Map infos = new HashMap();
				Map paramsMap = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("estateId", estateId);
				infos.put("estateName", estateName);
				infos.put("cusId", cusId);
				infos.put("cusName", cusName);
				infos.put("cusPhone", cusPhone);
				infos.put("cusCardType", cusCardType);
				infos.put("cusCardNo", cusCardNo);
				infos.put("saleId", saleId);
				infos.put("saleName", saleName);
				infos.put("salePhone", salePhone);
				infos.put("tradeGuid", tradeGuid);
				infos.put("orderNo", orderNo);
				infos.put("preDate", preDate);
				infos.put("preMoney", preMoney);
				infos.put("preStatus", preStatus);
				infos.put("extUpdateTime", currentTime);
				infos.put("remark", remark);
				String res = "";
				String putResult = "";
				String dataUrl = "";
				Map json = new HashMap(infos);
				System.out.println("旺客接口请求:" + Jacksons.toJson(json).toString());			
				Map paramsjson = new HashMap(paramsMap);
				if (paramsjson != null) {
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				res = HttpUtils.sendPost(url+saleUrl+ dataUrl, json);			
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String data = (String) resultData.get("data");
					String msg = (String) resultData.get("msg");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	
	/**
	 * Pushes a subscription (voucher type 2) or a contract (voucher type 3) as a remote order.
	 * Type 1 vouchers return null, and any other type is posted to an empty path. Customer name,
	 * phone and id card number from the extra info, when present, override the voucher fields. On
	 * a success reply the room is pushed again through modifyRoomToWangke to carry its new sale
	 * state. That call's result is discarded, so "msg" stays empty unless an exception occurs.
	 */
	public Map addSubAndSignToWangke(SubscribeVVO subscribeV) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			if(subscribeV==null){
				return null;
			}
			if(subscribeV.getSaleVoucherType()==1){
				return null;
			}
			try {
				//--项目id
				String estateId = "";
				String estateName = "";
				ProjectVO proVO = null;
				List receiverList = this.getBfpDao().findByHQL(" from ProjectVO where oid='"+subscribeV.getProject().getOid()+"'");
				if((receiverList!=null) && (!receiverList.isEmpty())&& receiverList.size()>0){
					proVO = (ProjectVO) receiverList.get(0);	
					if(StringUtils.isNotEmpty(proVO.getOutID())){
						estateId = proVO.getOutID();		
						estateName = proVO.getName();
					}else {
						throw new BfpException("项目未匹配["+proVO.getName()+"]，请核实！"); 
					}					
				}
				String tradeGuid = subscribeV.getTradeOid();
				String houseNo = subscribeV.getRoom().getOutID();
				String house = subscribeV.getRoom().getBuilding().getName()+"-"+subscribeV.getRoom().getUnitCode()+"-"+subscribeV.getRoom().getCode();
				String cusId = subscribeV.getSaleOpporunity().getOutID();
				String cusName = subscribeV.getSaleOpporunityDesc();
				String cusPhone = subscribeV.getPorpertyOwnerTels();
				String cusCardNo = subscribeV.getPayerId();
				//优先使用附加信息中的客户资料
				String tempCusName = (String) subscribeV.getAddInfo("saleOpporunityDesc");
				String tempCusPhone = (String) subscribeV.getAddInfo("mobileDesc");
				String tempCusCardNo = (String) subscribeV.getAddInfo("idDesc");
				if(StringUtils.isNotEmpty(tempCusName)){
					cusName = tempCusName;
				}
				if(StringUtils.isNotEmpty(tempCusPhone)){
					cusPhone = tempCusPhone;
				}
				if(StringUtils.isNotEmpty(tempCusCardNo)){
					cusCardNo = tempCusCardNo;
				}
				String cusCardType = "";
				String cardTypeName = "";
				if(subscribeV.getPropertyOwnerLine()!=null) {
					Collection<PropertyOwnerLineVO> collPro = subscribeV.getPropertyOwnerLine();
					for(PropertyOwnerLineVO line:collPro){
						cardTypeName = (line.getCertificateType()==null)?"身份证":line.getCertificateType().getName();
						switch (cardTypeName) {
						case "身份证":cusCardType += "1" + ",";break;
						case "中国护照":cusCardType += "2" + ",";break;
						case "军人证":cusCardType += "3" + ",";break;
						case "香港身份证":cusCardType += "4" + ",";break;
						case "澳门身份证":cusCardType += "5" + ",";break;
						case "台湾身份证":cusCardType += "6" + ",";break;
						default:cusCardType += "1" + ",";break;
						}
					}
				}
				if(!StringUtils.isEmpty(cusCardType)) {
					cusCardType = cusCardType.substring(0, cusCardType.length()-1);
				}
				String saleId = "";
				String saleName = subscribeV.getSalesDesc();//从销售描述取
				String salePhone = "";
				Collection<SubscribeSalesLineVO> collSale = subscribeV.getSubscribeSalesLine();
				if((collSale!=null) && (!collSale.isEmpty())){
					// Only the first sales line is read; its salesperson supplies the remote id
					// and phone, while the name comes from the voucher's sales description.
					for(Iterator it = collSale.iterator();it.hasNext();){
						SubscribeSalesLineVO saleItem = (SubscribeSalesLineVO)it.next();
						saleId = saleItem.getSale().getOutID();
						salePhone = saleItem.getSale().getCellphone();
						break;
					}
				}
				if(StringUtils.isEmpty(saleId)){
					throw new BfpException("置业顾问未匹配["+saleName+"]，请核实！"); 
				}
				if(StringUtils.isEmpty(salePhone)){
					throw new BfpException("置业顾问电话不能为空["+saleName+"]，请核实！"); 
				}
				String saleNo = subscribeV.getOid();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long times = subscribeV.getVoucherDate().getTime();   
				String saleDate = format.format(Long.valueOf(times));
				// Both order types send a fixed far-future expiry date, as a Date object rather
				// than a formatted string.
				Date expireDate = new SimpleDateFormat("yyyy-MM-dd").parse("2100-12-31");
				BigDecimal buildArea = subscribeV.getBuildArea();
				BigDecimal useArea = subscribeV.getInnerArea();//'使用面积'
				BigDecimal buildUnitPrice = subscribeV.getBuildPrice();
				BigDecimal useUnitPrice = subscribeV.getInnerPrice();
				BigDecimal buildTotal = subscribeV.getRoomAmount();
				String payWay = subscribeV.getPaymentMode().getName();
				BigDecimal discountPrice = subscribeV.getDiscountAmount();//折扣总价
				String discountDesc = subscribeV.getDiscountInfo();//折扣明细
				BigDecimal buildTradePrice = subscribeV.getSaleBuildPrice();
				BigDecimal useTradePrice = subscribeV.getSaleInnerPrice();
				BigDecimal roomTradePrice = subscribeV.getSaleRoomAmount();
				BigDecimal decorUnitPrice = BigDecimal.ZERO;//装修单价
				BigDecimal decorTradePrice = BigDecimal.ZERO;//装修总价
				int hasDecorMegeContract = 0;
				BigDecimal attachMoney = BigDecimal.ZERO;//附加费//暂时为0
				BigDecimal tradeMoney = subscribeV.getSaleRoomAmount();//旺客签约总价=交易总价（售房价）
				BigDecimal saleMoney = subscribeV.getSaleRoomAmount();//签约总价
				// Works like the pre-order status, but here the code 2 is for status 8 with close
				// type 4. For example, status 8 with close type 4 gives 2, and status 7 gives 0.
				int saleStatus = 1;
				if(subscribeV.getStatus()==7||subscribeV.getStatus()==8){
					saleStatus = 0;
					if(subscribeV.getStatus()==8&&subscribeV.getCloseType()==4){
						saleStatus = 2;
					}
				}
				Date closeDate = subscribeV.getCloseDate();
				String closeReason = SaleVoucherCloseTypeCon.getName(subscribeV.getCloseType());
				// A voided voucher (status 7) reports the fixed reason "作废", but the close date
				// and reason are only sent for status 8.
				if(subscribeV.getStatus()==7){
					closeReason = "作废";
				}
				Date extCreateTime = subscribeV.getCreateTime();
				Date extUpdateTime = subscribeV.getLastUpdTime();
				String remark = (subscribeV.getRemark()==null)?"":subscribeV.getRemark();
				String saleUrl  = "";
				if(subscribeV.getSaleVoucherType()==3){
					saleUrl  = "/api/crm/out/v1/add-sign-order";
				}else if(subscribeV.getSaleVoucherType()==2){
					saleUrl  = "/api/crm/out/v1/add-sub-order";
				}
				Map infos = new HashMap();
				Map paramsMap = new HashMap();
				paramsMap.put("access_token", token);
				infos.put("tenantId", tenantid);
				infos.put("estateId", estateId);
				infos.put("estateName", estateName);
				infos.put("tradeGuid", tradeGuid);
				infos.put("houseNo", houseNo);
				infos.put("house", house);
				infos.put("cusId", cusId);
				infos.put("cusName", cusName);
				infos.put("cusPhone", cusPhone);
				infos.put("cusCardType", cusCardType);
				infos.put("cusCardNo", cusCardNo);
				infos.put("saleId", saleId);
				infos.put("saleName", saleName);
				infos.put("salePhone", salePhone);
				
				// Contract and subscription orders use different key names for the same five
				// values: number, date, expiry, amount and status.
				if(subscribeV.getSaleVoucherType()==3){//新增签约
					infos.put("contractNo", saleNo);
					infos.put("signDate", saleDate);
					infos.put("expireTime", expireDate);
					infos.put("signMoney", saleMoney);
					infos.put("signStatus", saleStatus);
				}else if(subscribeV.getSaleVoucherType()==2){//认购
					infos.put("subNo", saleNo);
					infos.put("subDate", saleDate);
					infos.put("expireDate", expireDate);
					infos.put("subMoney", saleMoney);
					infos.put("subStatus", saleStatus);
				}
				infos.put("buildArea", buildArea);
				infos.put("useArea", useArea);
				infos.put("buildUnitPrice", buildUnitPrice);
				infos.put("useUnitPrice", useUnitPrice);
				infos.put("buildTotal", buildTotal);
				infos.put("payWay", payWay);
				infos.put("discountPrice", discountPrice);
				infos.put("discountDesc", discountDesc);
				infos.put("buildTradePrice", buildTradePrice);
				infos.put("useTradePrice", useTradePrice);
				infos.put("roomTradePrice", roomTradePrice);
				infos.put("tradeMoney", tradeMoney);
				if(subscribeV.getStatus()==8){
					infos.put("closeDate", closeDate);
					infos.put("closeReason", closeReason);
				}
				infos.put("extCreateTime", extCreateTime);
				infos.put("extUpdateTime", extUpdateTime);
				infos.put("remark", remark);
				String res = "";
				String putResult = "";
				String dataUrl = "";
				String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				Map json = new HashMap(infos);
				System.out.println("旺客接口请求:" + saleUrl + "(" + currentTime + "),"+Jacksons.toJson(json).toString());
				Map paramsjson = new HashMap(paramsMap);
				if (paramsjson != null) {
					String params = "";
					Iterator<Entry<String, ?>> it = paramsjson.entrySet()
							.iterator();
					int i = 0;
					while (it.hasNext()) {
						Entry<String, ?> e = it.next();
						String value = (e.getValue() == null) ? null : e
								.getValue().toString();
						if (StringUtils.isEmpty(value))
							continue;
						if (i > 0)
							params += "&";
						params += e.getKey() + "=" + value;
						i++;
					}
					if (dataUrl.contains("?"))
						dataUrl += "&" + params;
					else {
						dataUrl += "?" + params;
					}
				}
				res = HttpUtils.sendPost(url+saleUrl+ dataUrl, json);			
				System.out.println("旺客接口请求结果:" + res);
				if(StringUtils.isEmpty(res)){
					
				}else{
					JSONObject resultData = JSONObject.parseObject(res);	
					String data = (String) resultData.get("data");
					String msg = (String) resultData.get("msg");
					if(StringUtils.isNotEmpty(msg)){
						if(msg.equals("success")){
							//同步房屋状态
							this.modifyRoomToWangke(subscribeV.getRoom());
						}
					}					
				}	
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
	/**
	 * Pushes finance collection lines as remote fund orders, one POST per line. A non-empty
	 * lineOid limits the query to that line. Otherwise a non-empty projectOid limits it to that
	 * project, and with neither it covers all projects. Each failed line adds "<line oid>_<remote
	 * msg>;" to "msg". A line without a remote project id throws and stops the loop, and the
	 * exception text then replaces the messages gathered so far.
	 */
	public Map addCollectionToWangke(String lineOid, String projectOid, boolean isTrans) throws BfpException {
		Map result = new HashMap();
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		String tenantid = PropertiesUtil.getHwtwebParameter("wangke.tenantid");
		if (StringUtils.isEmpty(url)||StringUtils.isEmpty(tenantid)) {
			return null;
		}else{
			String token = getAccess_TokenFromWangke();
			if(StringUtils.isEmpty(token)){
				return null;
			}
			try {
				String conditionSQL = "";
				// Normally skips automatically generated lines and keeps type 2 lines only when
				// their source voucher has collect type 2 or 5 or belongs to another room. The
				// isTrans flag drops this filter so that a linked line found below can be sent on
				// its own.
				String condition2SQL = " and skmx.FAUTOMATICWRITEGENERATED = 0 and (skmx.flinetype in (1,3) or (skmx.flinetype = 2 and (zkskd.FCOLLECTTYPE in (2,5) or zkskd.FROOM <> skd.FROOM))) ";
				if(StringUtils.isNotEmpty(lineOid)){
					conditionSQL = " and skmx.fOid = '"+escapeSql(lineOid)+"'";
				}else if(StringUtils.isNotEmpty(projectOid)){
					conditionSQL = " and skd.FPROJECT = '"+escapeSql(projectOid)+"'";
				}
				if(isTrans){
					condition2SQL = "";
				}
				// Owners are flattened per voucher with FOR XML PATH, and STUFF removes the
				// leading comma. For example, two owners give "name1,name2". Phones, names and ids
				// are de-duplicated, while card type names are not. Line types 1, 2 and 3 are
				// reported as bill types 1, 3 and 2.
				String sql = "Select * From ( Select skmx.fOid as fundRestreamOrderNo,skd.fproject,xm.FOUTID as projectId,xsd.FTRADEOID as tradeGuid,fw.FOUTID as houseNo,lz.fName + '-' + fw.FUNITCODE + '-' + fw.fCode as houseName, "+
						"	qyr.customerName as cusName,qyr.mobileTel as cusPhone,qyr.cardIds as cusCardNo,qyr.cardTypes as cusCardType, "+
						"	(Case skmx.FLINETYPE When 1 then 1 When 2 then 3 When 3 then 2 End) as billType,(Case When skd.fStatus = 3 then 1 else 0 End) as billStatus, "+
						"	skmx.FCOLLECTIONDATE as proceedDate,fkfs.fName as fundType,kx.fName as fundName,Convert(varchar,skmx.FAMOUNT) as fundRestreamAmount, "+
						"	skmx.fCreateTime as fundRestreamCreateTime,skmx.fLastUpdTime as fundRestreamUpdateTime,(Case When zk2skd.FCOLLECTTYPE in (6,7) and zk2skd.FROOM <> skd.FROOM and zk2.FAUTOMATICWRITEGENERATED = 1 then zk2.fOid else '' End) as transOid "+
						"From TSALEFINANCECOLLECTMAKE skd "+
						"Inner Join TPROJECT xm On skd.FPROJECT = xm.fOid "+
						"Inner Join TSUBSCRIBEV xsd On skd.FVOUCHEROID = xsd.fOid "+
						"Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.foid = skmx.fparent "+
						"Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (1,2,3,4,81) "+
						"Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid "+
						"Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
						"Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid "+
						"Left Join TSALEFINANCECOLLECTMAKELINE zk On skmx.fSrcVoucherLineOid = zk.fOid and skmx.FLINETYPE = 2 "+
						"Left Join TSALEFINANCECOLLECTMAKE zkskd On zk.fparent = zkskd.fOid "+
						"Left Join TSALEFINANCECOLLECTMAKELINE zk2 On zk2.fSrcVoucherLineOid = skmx.fOid and skmx.FLINETYPE = 2 "+
						"Left Join TSALEFINANCECOLLECTMAKE zk2skd On zk2.fparent = zk2skd.fOid "+
						"Inner Join ( "+
						"	select t.fOid, "+
						"		mobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,''), "+
						"		customerName=stuff((select distinct Case When isnull(fname,'') <> '' then ',' + isnull(fname,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,''), "+
						"		cardIds=stuff((select distinct Case When isnull(fcertificate,'') <> '' then ',' + isnull(fcertificate,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,''), "+
						"		cardTypes=stuff((select Case When isnull(zjlx.fName,'') <> '' then ',' + isnull(zjlx.fName,'') else '' End from TPropertyOwnerLine e Inner join TCERTIFICATETYPE zjlx On e.fcertificateType = zjlx.fOid where fParent=t.fOid for xml path('')),1,1,'') "+
						"	from TSUBSCRIBEV t "+
						"	group by t.fOid "+
						") qyr On xsd.fOid = qyr.fOid "+
						"Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3,7)   " + condition2SQL + conditionSQL+") A ";
				List lineList = this.getBfpDao().findBySQLMap(sql, new Object[0]);
				
				String fundUrl = "/api/crm/out/v1/fund-restream-order";
				String putResult = "";
				if((lineList!=null)&&(lineList.size()>0)){	
					for(int j=0;(lineList!=null)&&(j<lineList.size());j++){
						Map lineItem = (Map) lineList.get(j);
						String projectId = (String) lineItem.get("projectId");
						String fundRestreamOrderNo = (String) lineItem.get("fundRestreamOrderNo");		
						String tradeGuid = (String) lineItem.get("tradeGuid");
						String houseNo = (String) lineItem.get("houseNo");
						String houseName = (String) lineItem.get("houseName");
						String cusName = (String) lineItem.get("cusName");
						String cusPhone = (String) lineItem.get("cusPhone");
						String cusCardType = (String) lineItem.get("cusCardType");
						String cusCardNo = (String) lineItem.get("cusCardNo");
						String fundType = (String) lineItem.get("fundType");
						String fundName = (String) lineItem.get("fundName");
						int billType = ((Integer) lineItem.get("billType"));
						int billStatus = ((Integer) lineItem.get("billStatus"));
						String fundRestreamAmountStr = (String) lineItem.get("fundRestreamAmount");
						// The amount is converted to varchar in SQL and parsed here, so its
						// decimal places are kept exactly as stored.
						BigDecimal fundRestreamAmount = new BigDecimal(fundRestreamAmountStr);
						Date proceedDate = (Date) lineItem.get("proceedDate");
						Date fundRestreamCreateTime = (Date) lineItem.get("fundRestreamCreateTime");
						Date fundRestreamUpdateTime = (Date) lineItem.get("fundRestreamUpdateTime");
						String transOid = (String) lineItem.get("transOid");
						if(StringUtils.isEmpty(projectId)){
							throw new BfpException("项目未匹配，请核实！"); 
						}
						//生成wangke接口参数json
						Map infos = new HashMap();
						Map paramsMap = new HashMap();
						paramsMap.put("access_token", token);
						infos.put("fundRestreamOrderNo", fundRestreamOrderNo);
						infos.put("projectId", projectId);
						infos.put("tradeGuid", tradeGuid);
						infos.put("houseNo", houseNo);
						infos.put("houseName", houseName);
						infos.put("cusName", cusName);
						infos.put("cusPhone", cusPhone);
						infos.put("cusCardType", cusCardType);
						infos.put("cusCardNo", cusCardNo);
						infos.put("billType", billType);
						infos.put("billStatus", billStatus);
						infos.put("proceedDate", proceedDate);
						infos.put("fundType", fundType);
						infos.put("fundName", fundName);
						infos.put("fundRestreamAmount", fundRestreamAmount);
						infos.put("fundRestreamCreateTime", fundRestreamCreateTime);
						infos.put("fundRestreamUpdateTime", fundRestreamUpdateTime);
						//调用wangke接口
						String res = "";
						String dataUrl = "";
						String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
						Map json = new HashMap(infos);
						System.out.println("旺客接口请求:" + fundUrl + "(" + currentTime + "),"+Jacksons.toJson(json).toString());						
						Map paramsjson = new HashMap(paramsMap);
						if (paramsjson != null) {
							String params = "";
							Iterator<Entry<String, ?>> it = paramsjson.entrySet()
									.iterator();
							int i = 0;
							while (it.hasNext()) {
								Entry<String, ?> e = it.next();
								String value = (e.getValue() == null) ? null : e
										.getValue().toString();
								if (StringUtils.isEmpty(value))
									continue;
								if (i > 0)
									params += "&";
								params += e.getKey() + "=" + value;
								i++;
							}
							if (dataUrl.contains("?"))
								dataUrl += "&" + params;
							else {
								dataUrl += "?" + params;
							}
						}
						res = HttpUtils.sendPost(url+fundUrl+ dataUrl, json);			
						System.out.println("旺客接口请求结果:" + res);
						if(StringUtils.isEmpty(res)){
							
						}else{
							JSONObject resultData = JSONObject.parseObject(res);	
							String data = (String) resultData.get("data");
							String msg = (String) resultData.get("msg");
							if(StringUtils.isNotEmpty(msg)){
								// This API's success word is "succeeded", unlike the "success"
								// checked by the other pushes. Any other non-empty message is
								// recorded against the line id.
								if(!msg.equals("succeeded")){
									putResult = putResult + fundRestreamOrderNo + "_"+msg+";";
								}
							}					
						}	
						if(StringUtils.isNotEmpty(transOid)){
							this.addCollectionToWangke(transOid, "",true);
						}
					}
				}
				result.put("msg", putResult);
			} catch (Exception e) {				
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
			}
		}
		return result;
	}
}
