/*
 * Moves data both ways between the ERP tables and a remote online-sales service whose address is
 * the hwt.hostUrl parameter. The sync* and get* methods run SQL on project, room, opportunity and
 * customer tables and return maps of rows for the remote side to pull. The handle* methods react
 * to saved vouchers by scheduling delayed HTTP calls that push the affected customers, rooms and
 * row numbers. Every push goes through syncToYunKeData, which attaches the bearer token cached by
 * getHwtToken, reschedules itself through SyncDataRunnable on a non-zero reply code until its
 * counter reaches 10, and logs the final outcome in TYUNKE_REQUEST_RESULT_LOG.
 * syncToSaleOpporunity works in the other direction: it builds or updates an opportunity, its
 * customer and its contact lines from a posted map. The remaining methods compute room prices,
 * discounts, loan plans, PDFs and staff data for the remote side.
 */
package org.evlaren.messagecenter.engine.webservice.domain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityHandOverVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.salemangement.constant.SaleVoucherCloseTypeCon;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.PHdBasicDataVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.marketingpromotion.vo.SubscriptionUnsubscribeVO;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import com.fennorex.ris.util.HParameter;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.weixin4j.util.MD5;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.salemangement.resourcemanage.domain.AreaCompensationDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * 楼盘、房间和客户数据与云客的同步
 */
public class RIMCustomerDomain extends RIMSaleDomain {

	/**
	 * 转义SQL字符串常量中的单引号, null原样返回
	 */
	private static String escapeSql(String value) {
		// Each single quote is doubled so the value can sit inside a quoted SQL literal; O'Neil
		// becomes O''Neil. A null result is later written into the SQL as the text null, because
		// StringBuilder.append prints a null String that way.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 根据编号或名称从楼盘列表查询楼盘
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public List getSaleProjectList(Map params) throws BfpException{
		// The keyword is matched as a substring of both the project name and the code. An empty
		// keyword gives '%%', which matches every project. A missing keyword searches for the text
		// null.
		String key = escapeSql((String) params.get("keyword"));
		// Each row is a map keyed by the column aliases oid and name, which are the keys the
		// caller reads.
		List list = this.getBfpDao().findBySQL(new StringBuilder("select foid oid ,fname name from TProject where fname like '%").append(key).append("%' or fcode like '%").append(key).append("%'").toString(), true);
		return list;
	}

	/**
	 * 根据参数绑定云客ID和楼盘信息
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map bindProject(Map params) throws BfpException{
		// Both values are cast to String, so a non-string value in params throws a
		// ClassCastException before any update runs.
		String yunkeId = (String) params.get("yunkeId");
		String oid = (String) params.get("oid");
		//解除该云客ID原有的楼盘绑定
		this.getBfpDao().executeBySQL("update TProject set fyunkeId=null where fyunkeId=?", new Object[] {yunkeId});
		//执行绑定动作
		this.getBfpDao().executeBySQL("update TProject set fyunkeId=? where foid=?", new Object[] {yunkeId,oid});
		// Clearing first means that, after both updates, this yunkeId is on at most the one
		// project named by oid. If oid matches no project, the id ends up bound to nothing.
		// success is reported whenever neither update throws.
		Map res = new HashMap();
		res.put("success",true);
		return  res;
	}


	/**
	 * 查询楼盘下近期有变动的房间
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map syncRoomStatusByProject(Map cond) throws BfpException{
		//判断住宅条线系统参数是否开启
		String syncRoomToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncRoomToYunke");
		// Only the exact text "false" turns the room sync off; a missing parameter or any other
		// value lets it run.
		if("false".equals(syncRoomToYunke)){
			return new HashMap();
		}
		Map result = new HashMap();
		//如果是凌晨、直接返回
		int hour =Integer.valueOf(new SimpleDateFormat("HH").format(new Date()));
		// min is the look-back window in minutes used by every DATEDIFF in the query below. At
		// 120, only rooms touched in the last two hours are returned.
		int min=120;
		if(hour>23){
			min=60*24*360;//一年的分钟
		}
		// From 00:00 to 05:59 the method returns an empty map, not null, so the caller gets no
		// rooms key at all.
		if(hour<6)
			return result;
		// The project oid is escaped once here and reused in every literal below, including the
		// three subqueries.
		String project = escapeSql((String) cond.get("project"));
		//获取房间状态和销控信息
		List rooms= this.getBfpDao().findBySQL(new StringBuilder("select r.foid oid,r.fname name,r.fcode code,")
				.append("r.FUNITNO unit,r.FUNITCODE unitName,r.FLAYERNO layerNo,FLEVELNO levelNo,r.FROOMMODEL roomModel,")
				.append("r.fPropertyType propertyType,FBUILDING building,r.FROOMSTATUS roomStatus,")
				.append("r.frentStatus rentStatus,r.frentArea rentArea, ")
				.append("r.ffitmentStandard fitmentStandard,r.FBUILDAREA buildArea,")
				.append("r.FINNERAREA innerArea,(r.FBUILDPRICE+r.fbuildSidePrice) buildPrice, ")
				.append("(r.FINNERPRICE+r.finnerSidePrice) innerPrice,(r.FAMOUNT+r.froomSideAmount) amount,")
				.append("r.fremark remark, ")
				.append("r.fcontractAmount contractAmount,sub.voucherDate subDate,sub.saleRoomAmount subAmount, ")
				.append("sale.voucherDate saleDate,sale.saleRoomAmount ")
				.append("from TROOM r LEFT JOIN TPROJECT p on p.foid=r.fproject ")
				.append("LEFT JOIN VIEW_RoomSaleAccount sub on sub.room=r.foid and sub.saleVoucherType=2 ")
				.append("LEFT JOIN VIEW_RoomSaleAccount sale on sale.room=r.foid and sale.saleVoucherType=3 ")
				.append("where p.foid='")
				.append(project).append("' and r.fstatus=3 ")
			    .append(" and (")
			    .append("r.foid in (SELECT froom FROM TROOMVALUEHISTORY rh left join TROOM rr on rr.foid=rh.froom  where rr.fproject='")
				.append(project).append("' and DATEDIFF(mi, rh.fLastUpdTime, GETDATE())<=").append(min).append(")")
				.append("or r.foid in(select l.froom from TOpeningQuotationLine l LEFT JOIN TOpeningQuotation p on p.foid=l.fparent where p.fproject='")
				.append(project).append("' and DATEDIFF(mi, p.flastUpdTime, GETDATE())<=").append(min).append(")")
				.append("or r.foid in(select l.froomOid from TRoomReserveRoom l LEFT JOIN TRoomReserve p on p.foid=l.fRoomReserveOid where p.fproject='")
				.append(project).append("' and DATEDIFF(mi, p.flastUpdTime, GETDATE())<=").append(min).append(")")
			    .append(")")
				.toString()
				, true);

		result.put("rooms", rooms);

		// These lookup lists cover every building, room model and property type used by any room
		// of the project, not just the changed rooms, so the receiver can resolve any id found in
		// rooms. Fitment standards are returned for all projects.
		List buildings = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TBUILDING where foid in (select fbuilding from TROOM where fproject='").append(project).append("')").toString(), true);
		List roomModels = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TROOMMODEL where foid in (select FROOMMODEL from TROOM where fproject='").append(project).append("')").toString(), true);
		List propertyTypes = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TPROPERTYTYPE where foid in (select FPROPERTYTYPE from TROOM where fproject='").append(project).append("')").toString(), true);
		List fitLists = this.getBfpDao().findBySQL("select foid oid,fcode code,fname name from TfitmentStandard ", true);

		result.put("buildings", buildings);
		result.put("roomModels", roomModels);
		result.put("propertyTypes", propertyTypes);
		result.put("fitLists", fitLists);

		return result;
	}

	/**
	 * 根据楼盘查询下挂房间
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map syncRoomByProject(Map cond) throws BfpException{
		//判断住宅条线系统参数是否开启
		String syncRoomToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncRoomToYunke");
		// Same switch as in syncRoomStatusByProject. This method has no night-time window, so it
		// answers at any hour.
		if("false".equals(syncRoomToYunke)){
			return new HashMap();
		}
		String project = escapeSql((String) cond.get("project"));
		List lists = (List) cond.get("rooms");
		String where = "";
		// Without a rooms list, every room of the project with fstatus 3 is returned.
		if(lists!=null&&lists.size()>0){
			// Each oid is escaped and followed by a comma. The last comma is then cut, and every
			// comma becomes ',' so the whole list fits in one pair of quotes: rooms [A, B] give "
			// and r.foid in('A','B')". An oid that itself contains a comma is split into two
			// values by this step.
			String oids = "";
			Iterator it = lists.iterator();
			while(it.hasNext()){
				String oid = (String) it.next();
				oids+=escapeSql(oid)+",";
			}
			where=new StringBuilder(" and r.foid in('").append(oids.substring(0,oids.length()-1).replaceAll(",", "','")).append("')").toString();
		}
		Map result = new HashMap();
		// Same room columns as syncRoomStatusByProject, without the recent-change filter; the
		// optional oid clause is appended at the end.
		List rooms= this.getBfpDao().findBySQL(new StringBuilder("select r.foid oid,r.fname name,r.fcode code,r.FUNITNO unit,")
				.append("r.FUNITCODE unitName,r.FLAYERNO layerNo,FLEVELNO levelNo,r.FROOMMODEL roomModel,r.fPropertyType propertyType,")
				.append("FBUILDING building,r.FROOMSTATUS roomStatus,r.frentStatus rentStatus,r.frentArea rentArea, ")
				.append("r.ffitmentStandard fitmentStandard,r.FBUILDAREA buildArea,r.FINNERAREA innerArea,")
				.append("(r.FBUILDPRICE+r.fbuildSidePrice) buildPrice,(r.FINNERPRICE+r.finnerSidePrice) innerPrice,(r.FAMOUNT+r.froomSideAmount) amount, ")
				.append("r.fremark remark, ")
				.append("r.fcontractAmount contractAmount,sub.voucherDate subDate,sub.saleRoomAmount subAmount,sale.voucherDate saleDate,sale.saleRoomAmount ")
				.append("from TROOM r LEFT JOIN TPROJECT p on p.foid=r.fproject ")
				.append("LEFT JOIN VIEW_RoomSaleAccount sub on sub.room=r.foid and sub.saleVoucherType=2 LEFT JOIN VIEW_RoomSaleAccount sale on sale.room=r.foid and sale.saleVoucherType=3 where p.foid='").append(project).append("' and r.fstatus=3 ")
				.append(where)
				.toString(), true);
		List buildings = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TBUILDING where foid in (select fbuilding from TROOM where fproject='").append(project).append("')").toString(), true);
		List roomModels = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TROOMMODEL where foid in (select FROOMMODEL from TROOM where fproject='").append(project).append("')").toString(), true);
		List propertyTypes = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code,fname name from TPROPERTYTYPE where foid in (select FPROPERTYTYPE from TROOM where fproject='").append(project).append("')").toString(), true);
		List fitLists = this.getBfpDao().findBySQL("select foid oid,fcode code,fname name from TfitmentStandard ", true);
		// Colors come from the sale parameter row of the company oid _DefaultCompanyOId, and only
		// the first row is used. If no row exists, saleControlColors and queryColors are both left
		// out of the result.
		List colors = this.getBfpDao().findBySQL("select fsaleControlColor saleControlColor,fsaleQueryColor saleQueryColor,FunPubView unpub ,FholdView hold  from TPROJECTSALEPARAMETER where fcompanyOid='_DefaultCompanyOId'", true);

		if(colors.size()>0){
			List saleControlColors = new ArrayList();
			Map map = (Map) colors.get(0);
			String saleControlColor = (String) map.get("saleControlColor");
			// The column holds a JSON object whose keys are the status codes listed below and
			// whose values are color strings.
			JSONObject sc = JSONObject.fromObject(saleControlColor);
			// Position i in this array gives color id i+1, so xkbwt is id 1 and xkbwq is id 8. The
			// empty entry at position 3 keeps the later ids in place. Only keys found in the JSON
			// produce an entry, and a color without a leading # gets one.
			String[] status = {"xkbwt","xkbws","xkbbl","","xkbxd","xkbrg","xkbcq","xkbwq"};
			int id=0;
			for (int i = 0; i < status.length; i++) {
				id =Integer.valueOf(i+1);
				String color = (String) sc.get(status[i]);
				if(color!=null){
					if(!color.startsWith("#")){
						color = "#"+color;
					}
					Map item = new HashMap();
					item.put("id", id);
					item.put("color", color);
					saleControlColors.add(item);
				}
			}

			List queryColors = new ArrayList();
			// unpub and hold are cast straight to Integer and unboxed, so both columns must come
			// back as non-null integers.
			int unPublish = (Integer) map.get("unpub");
			int hold = (Integer) map.get("hold");
			String chooseHouseColor = (String) map.get("saleQueryColor");
			sc = JSONObject.fromObject(chooseHouseColor);
			String ws = (String) sc.get("fwcxws");
			String wt = (String) sc.get("fwcxwt");
			String bl = (String) sc.get("fwcxbl");
			String ys = (String) sc.get("fwcxys");

			// Query color ids 1 to 8 are always all present. Id 1 is the fwcxwt color when unpub
			// is 1 and fwcxys otherwise. Id 2 is always fwcxws. Id 3 follows hold the same way id
			// 1 follows unpub. Ids 4 to 8 all take fwcxys. These values always get a # prefix,
			// unlike the sale control colors.
			if(unPublish==1){
				//未推广 = 网厅没货
				Map item = new HashMap();
				item.put("id", 1);
				item.put("color", "#"+wt);
				queryColors.add(item);
			}else{
				Map item = new HashMap();
				item.put("id", 1);
				item.put("color", "#"+ys);
				queryColors.add(item);
			}
			Map item = new HashMap();
			item.put("id", 2);
			item.put("color", "#"+ws);
			queryColors.add(item);

			if(hold==1){
				item = new HashMap();
				item.put("id", 3);
				item.put("color", "#"+wt);
				queryColors.add(item);
			}else{
				item = new HashMap();
				item.put("id", 3);
				item.put("color", "#"+ys);
				queryColors.add(item);
			}
			for(int i =4;i<=8;i++){
				item = new HashMap();
				item.put("id", i);
				item.put("color", "#"+ys);
				queryColors.add(item);
			}
			result.put("saleControlColors", saleControlColors);
			result.put("queryColors", queryColors);

		}

		// Rooms and lookup lists are put in the result whether or not the color row existed.
		result.put("rooms", rooms);
		result.put("buildings", buildings);
		result.put("roomModels", roomModels);
		result.put("propertyTypes", propertyTypes);
		result.put("fitLists", fitLists);

		return result;
	}

	/**
	 * 根据类型查询客户列表
	 * 1、同步方式查询客户, 此时无process值, 客户数量固定200
	 * 2、异步方式, 此时有process值, 客户数量固定50000
	 * 3、传入客户oid集合时, 客户数量为集合大小
	 * 4、按手机号匹配客户, 此时有mobile值(主要目的是为了联系人的匹配)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map syncCustomerByProject(Map cond) throws BfpException{
		String project = (String) cond.get("project");				//项目oid
		Object process = cond.get("process");						//执行方式
		List lists = (List) cond.get("customers");					//客户oid
		String mobile = (String) cond.get("mobile");				//手机号条件
		String where = "";
		// The row cap is 200 without process and 50000 with it. A customer oid list below replaces
		// the cap with its own size, so three oids give select top 3.
		int topCnt = process==null?200:50000;
		//判断住宅条线系统参数是否开启(同步方式时，根据该字段值判断执行的数据)
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// The three filters exclude each other, in this order: oid list first, then mobile, then
		// the binding filter.
		if(lists!=null&&lists.size()>0){
			/**
			 * 客户oid集合
			 */
			String oids = "";
			Iterator it = lists.iterator();
			while(it.hasNext()){
				String oid = (String) it.next();
				oids+=escapeSql(oid)+",";
			}
			// The cap equals the list length, so every listed opportunity that passes the project
			// filter can be returned.
			topCnt=lists.size();
			where=new StringBuilder(" and s.foid in('").append(oids.substring(0,oids.length()-1).replaceAll(",", "','")).append("')").toString();
		}else if(StringUtils.isNotEmpty(mobile)){
			/**
			 * 匹配客户专用，目的是为了匹配联系人
			 */
			String safeMobile = escapeSql(mobile);
			where+=(" and (c.flinkTel like '%"+safeMobile+"%' " +
					"or c.foid in (select fparent from TCUSTOMERCONTACTLINE where FMOBILE like '%"+safeMobile+"%' or FLINKTEL like '%"+safeMobile+"%')) ");
		}else {
			/**
			 * process未传值同步方式时，判断syncToYunke住宅参数，执行数据的同步方式
			 */
			if(!"false".equals(syncToYunke)){
				where = " and (s.fyunkeId is null or s.fyunkeId='') ";
			}
			// This check is the opposite of the one just above, so exactly one binding filter is
			// set. If the parameter is anything but "false", only unbound opportunities (null or
			// empty fyunkeId) are returned; if it is "false", only bound ones are.
			if("false".equals(syncToYunke)){
				where += " and s.fyunkeId is not null and s.fyunkeId !='' ";
			}

		}
		// Besides its own project, the query accepts opportunities with no project and those of
		// sub-projects whose FTOTALPROJECT is this project and which have no fyunkeId. Only
		// opportunities with a salesperson are returned.
		String safeProject = escapeSql(project);
		//查询客户列表
		String sql = new StringBuilder("select top ").append(topCnt).append(" s.foid oid,c.foid cusOid,c.fsex sex,c.FOFFICETEL mobile,c.fspareTel spareTel,s.fchangeName changeName,")
				.append("(case when c.fcustomerType=1 then null else c.fname end) enterprise,s.FFILINGID filingId,")
				.append("(case when c.fcustomerType=1 then c.fname else (case when c.fcontact is null or c.fcontact='' then c.fname else c.fcontact end) end) name,")
				.append("c.fCertificateType certificateType,FcertificateID certificateNo,FCERTIFICATEADDRESS certificateAddress,FADDRESS address,s.ffirstDate firstDate,s.fobtainType obtainType,")
				.append(" ft.fgetopportunitytype firstFollowType,c.fcustomerType customerClass,c.fcontact customerContact,s.fopporunityType opporunityType,")
				.append("s.fproject project,s.FOPPORUNITYSALEPHASE customerStatus,s.ffirstDate firstdate,staff.toid saleOid,staff.tname saleName,staff.fcellphone saleMobile,")
				.append("sg.foid saleGroupOid,sg.fname saleGroupName,s.fintroducer introducer,lev.foid levOid,lev.fname levelName,")
				.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate,")
				.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) subDate,")
				.append("(select top 1 CONVERT(varchar(100), fshouldHandleDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) planSignDate,")
				.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=3 and fsaleOpporunity=s.foid) signDate,")
				.append("(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TBOOKINGVOUCHER where FSALEOPPORUNITY=s.foid and fStatus=3 order by fcreateTime desc) rentRowDate,")
				.append("(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TRENTSIGNNING where FSALEOPPORUNITY=s.foid and fStatus=3 order by fcreateTime desc) rentSignDate,")
				.append("(select top 1 CONVERT(varchar(100), c.fVoucherDate, 23) from TCUSTOMERLIVING c LEFT JOIN TRENTSIGNNING rs on rs.foid=c.entityOid where rs.FSALEOPPORUNITY=s.foid and c.fStatus=3 order by c.fcreateTime desc) rentJoinDate, ")
				.append("s.FREQUIREMENT requirment,s.FlastContactContent endFollowContent,s.FLASTCONTACTDATE endFollowDate,s.fplanTraceDate nextFollowDate,fyunkeId yunkeId,")
				.append("ct.foid customerType,ct.fname customerTypeName,aml.foid customerCognition, aml.flineName customerCognitionName ")
				.append("from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER c on s.FCUSTOMER=c.foid ")
				.append("LEFT JOIN TSYSCORESTAFF staff on staff.toid=s.fsales ")
				.append("LEFT JOIN TSALEGROUP sg on sg.foid=s.fsalegroup ")
				.append("left join TFOLLOWTYPE ft on ft.foid=s.fobtainType ")
				.append("LEFT JOIN TOPPORUNITYLEVEL lev on lev.foid=s.fopporunityLevel ")
				.append("LEFT JOIN TCUSTOMERCATEGORY ct on ct.foid=c.fcustomerCategory ")
				.append("LEFT JOIN tAdvertisingMediaLine aml on aml.foid=s.fmediaLine ")
				.append("where s.fsales is not null and (s.FPROJECT='").append(safeProject).append("' or s.fproject is null ")
				.append("or s.fproject in (select foid from tproject where fyunkeId is null and FTOTALPROJECT='").append(safeProject).append("')")
			   .append(") ")
				.append(where).toString();
		// For customerType 1, name is the customer name and enterprise is null. Otherwise
		// enterprise is the customer name and name is the contact, or the customer name when the
		// contact is empty. Each date subquery takes one voucher with status 3 or 8 and formats
		// its date with style 23, as yyyy-mm-dd.
		List customers= this.getBfpDao().findBySQL(sql, true);
		// These code tables are returned whole, without any project filter, so the receiver can
		// resolve the ids in each customer row.
		List followTyps = this.getBfpDao().findBySQL("select foid oid,fname name,fgetopportunitytype type,fremark remark from TFOLLOWTYPE  order by type asc", true);
		List customerTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCUSTOMERCATEGORY", true);
		List customerLevels = this.getBfpDao().findBySQL("select foid oid,fname name from TOPPORUNITYLEVEL", true);
		List customerCognitions = this.getBfpDao().findBySQL("select foid oid,flineName name from tAdvertisingMediaLine", true);
		List certificateTypes =this.getBfpDao().findBySQL("select foid oid,fname name from TCertificateType", true);
		Map result = new HashMap();

		//处理销售列表
		if(lists==null||lists.isEmpty()){
			//获取楼盘下挂关联的销售列表
			List sales = this.getBfpDao().findBySQL(new StringBuilder("select toid oid,tname name,fcellphone mobile from TSYSCORESTAFF where toid in (select fsales from TSALEOPPORUNITY where (fproject='").append(safeProject).append("' or fproject in (select foid from tproject where fyunkeId is null and FTOTALPROJECT='").append(safeProject).append("'))) ").append("and fquit=1 and fcellphone is not null and toid in (select fprojectStaff from TSALEGROUPMEMBERLINE)").toString(), true);
			// Sales staff are returned only for a project-wide pull (no oid list). They are staff
			// who own an opportunity in the project or in its unbound sub-projects, have fquit 1
			// and a cellphone, and appear in some sale group member line.
			result.put("sales", sales);
		}

		//封装结果数据到Map供返回
		result.put("followTyps", followTyps);
		// For each row, contact and spouse lines are attached under joins when there are any. When
		// the row has both a filing id and a yunkeId, a refresh is queued through
		// updateYunKeCustomer with validate false; it runs about eight seconds later on the thread
		// pool.
		if(customers!=null){
			Iterator it = customers.iterator();
			while(it.hasNext()){
				Map item = (Map) it.next();
				/**
				 * 以下查询联系人和配偶信息
				 */
				List joins = this.syncCustomerJoinLists(item);
				if(!joins.isEmpty()){
					item.put("joins", joins);
				}
				/**
				 * 同步客户时，同步状态到云客
				 */
				String filingId = (String) item.get("filingId");
				String yunkeId = (String) item.get("yunkeId");
				String oid = (String) item.get("oid");
				// The column value is turned into text first, so Short.valueOf can parse it
				// whether the driver returned a number or a string.
				String opporunityType =new StringBuilder().append(item.get("opporunityType")).toString();
				if(StringUtils.isNotEmpty(filingId)
						&&StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO vo = new SaleOpporunityVO();
					vo.setFilingId(filingId);
					vo.setOid(oid);
					vo.setOpporunityType(Short.valueOf(opporunityType));
					// The temporary VO carries no yunkeId. handleUpdateYunKeCustomer therefore
					// skips syncCustomerToYunKe and only pushes the channel record for the filing
					// id.
					this.updateYunKeCustomer(vo, yunkeId,false);
				}
			}

		}
		//设置返回参数
		result.put("customers", customers);
		result.put("customerTypes", customerTypes);
		result.put("customerLevels", customerLevels);
		result.put("customerCognitions", customerCognitions);
		result.put("certificateTypes", certificateTypes);
		return result;
	}


	/**
	 * Returns subscriptions (status 2 or 3) of bound opportunities in the project that still have
	 * an unpaid plan line for the same room. Each row gives the earliest unpaid plan date and the
	 * total still owed on lines dated today or earlier; a line is unpaid when its amount exceeds
	 * the paid amount or the paid amount is null. Example: 100000 due last month with 40000 paid,
	 * plus 50000 unpaid due next month, gives payAmount 60000 and last month's date as payDate.
	 */
	public Map syncCustomerPayInfoByProject(Map cond) throws BfpException{
		Map map = new HashMap();
		// The argument's static type is String, so the String overload declared below is chosen; a
		// null project stays null and is written into the SQL as the text null.
		String project = escapeSqlLiteral((String) cond.get("project"));
		List customers = (List) cond.get("customers");
		String where = "";
		if(customers!=null&&customers.size()>0){
			Iterator its = customers.iterator();
			String oids = "";
			while(its.hasNext()){
				String oid = (String) its.next();
				// Each oid is escaped and wrapped in its own quotes, so, unlike the comma-replace
				// joins above, a comma inside an oid stays within one value.
				oids+="'"+escapeSqlLiteral(oid)+"',";
			}
			where = " and s.foid in("+oids.substring(0, oids.length()-1)+")";
		}
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		if("false".equals(syncToYunke)){
			where = " and s.fyunkeId is not null and s.fyunkeId !='' ";
		}
		String sql = "select ss.foid payVoucherId,s.fyunkeId yunkeId,"
				+ "(select top 1 CONVERT(varchar(100), fplanDate, 23) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) order by fplanDate asc) payDate,"
				+ "(select sum(famount-ISNULL(fpayedAmount, 0)) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) and fplanDate<=GETDATE()) payAmount "
				+ "from TSUBSCRIBEV  ss "
				+ "left join TSALEOPPORUNITY s on s.foid=ss.fsaleopporunity "
				+ "where ss.fstatus in (2,3) and s.fyunkeId is not null "
				+ "and (select count(foid) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) )>0 "
				+ "and ss.fproject='"+project+"'"+where;
		List lists = this.getBfpDao().findBySQL(sql, true);
		map.put("customers", lists);
		List followTyps = this.getBfpDao().findBySQL("select foid oid,fname name,fgetopportunitytype type,fremark remark from TFOLLOWTYPE  order by type asc", true);
		List customerTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCUSTOMERCATEGORY", true);
		List customerLevels = this.getBfpDao().findBySQL("select foid oid,fname name from TOPPORUNITYLEVEL", true);
		List customerCognitions = this.getBfpDao().findBySQL("select foid oid,flineName name from tAdvertisingMediaLine", true);
		List certificateTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCertificateType", true);
		// The staff list is sent only when no payment rows were found. It uses a looser filter
		// than in syncCustomerByProject: any staff with an opportunity in the project and a
		// cellphone.
		if(lists==null||lists.isEmpty()){
			List sales = this.getBfpDao().findBySQL("select toid oid,tname name,fcellphone mobile from TSYSCORESTAFF where toid in (select fsales from TSALEOPPORUNITY where fproject='"+project+"') " +
					"and fcellphone is not null", true);
			map.put("sales", sales);
		}
		map.put("followTyps", followTyps);
		if(lists!=null){
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				// Same per-row step as in syncCustomerByProject. It reads the oid, filingId,
				// yunkeId and opporunityType keys of each row.
				List joins = syncCustomerJoinLists(data);
				if(!joins.isEmpty()){
					data.put("joins", joins);
				}
				
				String filingId = (String) data.get("filingId");
				String yunkeId = (String) data.get("yunkeId");
				String oid = (String) data.get("oid");
				String opporunityType = data.get("opporunityType") + "";
				if(StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
					saleOpporunityVO.setFilingId(filingId);
					saleOpporunityVO.setOid(oid);
					saleOpporunityVO.setOpporunityType(Short.valueOf(opporunityType));
					updateYunKeCustomer(saleOpporunityVO, yunkeId, false);
				}
			}
		}
		
		map.put("customerTypes", customerTypes);
		map.put("customerLevels", customerLevels);
		map.put("customerCognitions", customerCognitions);
		map.put("certificateTypes", certificateTypes);
		return map;
	}

	/**
	 * Returns opportunities of the project, or with no project, that have a salesperson and
	 * changed within the look-back window. A change counts if it happened to the opportunity
	 * itself or to one of its row numbers, subscriptions, level adjustments, returned numbers or
	 * transactions (through foldsaleOpporunity). From 00:00 to 05:59 the result is an empty map.
	 * When nothing changed it is null, so callers must handle both.
	 */
	public Map syncCustomerStatusByProject(Map cond) throws BfpException {
		Map map = new HashMap();
		
		//0点到6点之间不同步
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		int hour = Integer.valueOf(sdf.format(new Date()));
		// A 120-minute window, as in syncRoomStatusByProject; the polling caller is expected to
		// ask more often than that.
		int min = 120;
		if(hour>23){
			min = 24*60;
		}
		if(hour<6){
			return map;
		}
		
		String where = "";
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// If the parameter is "false", only bound opportunities are considered; otherwise no
		// binding filter is applied here.
		if("false".equals(syncToYunke)){
			where = " and s.fyunkeId is not null and s.fyunkeId !='' ";
		}
		
		String project = escapeSqlLiteral((String) cond.get("project"));
		String sql = "select s.foid oid,c.foid cusOid,c.fsex sex,c.FOFFICETEL mobile,c.fspareTel spareTel,s.fchangeName changeName,"
				+ "(case when c.fcustomerType=1 then null else c.fname end) enterprise,"
				+ "s.FFILINGID filingId,(case when c.fcustomerType=1 then c.fname else (case when c.fcontact is null or c.fcontact='' then c.fname else c.fcontact end) end) name,"
				+ "FcertificateID certificateNo,FCERTIFICATEADDRESS certificateAddress,FADDRESS address,s.ffirstDate firstDate,s.fobtainType obtainType, ft.fgetopportunitytype firstFollowType,"
				+ "c.fcustomerType customerClass,c.fcontact customerContact,s.fopporunityType opporunityType,s.fproject project,s.FOPPORUNITYSALEPHASE customerStatus,s.ffirstDate firstdate,"
				+ "staff.toid saleOid,staff.tname saleName,staff.fcellphone saleMobile,sg.foid saleGroupOid,sg.fname saleGroupName,s.fintroducer introducer,"
				+ "lev.foid levOid,lev.fname levelName," //客户级别
				+ "(select top 1 fvoucherDate from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate," //认筹日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate," //认筹日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) subDate," //认购日期
				+ "(select top 1 CONVERT(varchar(100), fshouldHandleDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) planSignDate," //计划签约日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=3 and fsaleOpporunity=s.foid) signDate," //签约日期
				+ "(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TBOOKINGVOUCHER where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentRowDate," //租约认筹日期
				+ "(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TRENTSIGNNING where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentSignDate," //租约签约日期
				+ "(select top 1 CONVERT(varchar(100), c.fVoucherDate, 23) from TCUSTOMERLIVING c LEFT JOIN TRENTSIGNNING rs on rs.foid=c.entityOid where rs.FSALEOPPORUNITY=s.foid and c.fStatus =3 order by c.fcreateTime desc) rentJoinDate," //租约入住日期
				+ " s.FREQUIREMENT requirment,"
				+ "s.FlastContactContent endFollowContent,s.FLASTCONTACTDATE endFollowDate,s.fplanTraceDate nextFollowDate,fyunkeId yunkeId,"
				+ "ct.foid customerType,ct.fname customerTypeName,aml.foid customerCognition, aml.flineName customerCognitionName "
				+ "from TSALEOPPORUNITY s "
				+ "LEFT JOIN TCUSTOMER c on s.FCUSTOMER=c.foid "
				+ "LEFT JOIN TSYSCORESTAFF staff on staff.toid=s.fsales "
				+ "LEFT JOIN TSALEGROUP sg on sg.foid=s.fsalegroup "
				+ "left join TFOLLOWTYPE ft on ft.foid=s.fobtainType "
				+ "LEFT JOIN TOPPORUNITYLEVEL lev on lev.foid=s.fopporunityLevel "
				+ "LEFT JOIN TCUSTOMERCATEGORY ct on ct.foid=c.fcustomerCategory "
				+ "LEFT JOIN tAdvertisingMediaLine aml on aml.foid=s.fmediaLine "
				+ "where s.fsales is not null "
				+ "and (s.FPROJECT='"+project+"' or s.fproject is null) "+where+"and ( "
				+ "DATEDIFF(mi, s.flastUpdTime, GETDATE())<="+min+" "
				+ "or s.foid in( select fcustomer from tRowNumber where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select FSALEOPPORUNITY from TSUBSCRIBEV where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select FSALEOPPORUNITY from TSALEOPPORUNITYADJUSTLEVEL where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select r.fcustomer from TBACKNUMBER br LEFT JOIN tRowNumber r on r.foid=br.frowNumber where r.FPROJECT='"+project+"' and DATEDIFF(mi,br.flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select foldsaleOpporunity from tSaleTransaction where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ ") ";
		// With the night-time return above, this list is built only between 06:00 and 23:59.
		List customers = this.getBfpDao().findBySQL(sql, true);
		if(customers.isEmpty()){
			return null;
		}
		List followTyps = this.getBfpDao().findBySQL("select foid oid,fname name,fgetopportunitytype type,fremark remark from TFOLLOWTYPE  order by type asc", true);
		// This staff list is always sent. Its filter is any staff with an opportunity in the
		// project and a cellphone, without the fquit and group-member checks of
		// syncCustomerByProject.
		List sales = this.getBfpDao().findBySQL("select toid oid,tname name,fcellphone mobile from TSYSCORESTAFF where toid in (select fsales from TSALEOPPORUNITY where fproject='"+project+"') " +
				"and fcellphone is not null ", true);
		List customerTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCUSTOMERCATEGORY", true);
		List customerLevels = this.getBfpDao().findBySQL("select foid oid,fname name from TOPPORUNITYLEVEL", true);
		List customerCognitions = this.getBfpDao().findBySQL("select foid oid,flineName name from tAdvertisingMediaLine", true);
		List certificateTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCertificateType", true);
		map.put("sales", sales);
		map.put("followTyps", followTyps);
		if(customers!=null){
			Iterator it = customers.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				List joins = syncCustomerJoinLists(data);
				if(!joins.isEmpty()){
					data.put("joins", joins);
				}
				
				String filingId = (String) data.get("filingId");
				String yunkeId = (String) data.get("yunkeId");
				String oid = (String) data.get("oid");
				String opporunityType = data.get("opporunityType") + "";
				if(StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
					saleOpporunityVO.setOpporunityType(Short.valueOf(opporunityType));
					saleOpporunityVO.setFilingId(filingId);
					saleOpporunityVO.setOid(oid);
					updateYunKeCustomer(saleOpporunityVO, yunkeId, false);
				}
			}
		}
		map.put("customers", customers);
		map.put("customerTypes", customerTypes);
		map.put("customerLevels", customerLevels);
		map.put("customerCognitions", customerCognitions);
		map.put("certificateTypes", certificateTypes);
		return map;
	}
	
	/**
	 * Applies updates returned by the remote side. Each entry of syncLists names an opportunity by
	 * its erp oid, or failing that by yunkeId, and carries optional new values; only non-null,
	 * non-empty values are written. The result reports success and the number of entries, which is
	 * 0 when syncLists is missing.
	 */
	public Map updateSyncCustomerInfo(Map map) throws BfpException {
		Map info = new HashMap();
		List syncLists = (List) map.get("syncLists");
		if(syncLists!=null){
			Iterator it = syncLists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				Object oid = data.get("erp");
				Object yunkeId = data.get("yunkeId");
				String ssql = "";
				// params must follow the placeholders in order. Each optional field appends a
				// clause that starts with a comma, and adds its value right after, in that same
				// order.
				List params = new ArrayList();
				if(yunkeId!=null&&!"".equals(yunkeId)){
					ssql +=",fyunkeId=? ";
					params.add(yunkeId);
				}
				Object customerStatus = data.get("customerStatus");
				if(customerStatus!=null&&!"".equals(customerStatus)){
					ssql +=",fopporunitySalePhase=?";
					params.add(customerStatus);
					//设置客户status
					if("7".equals(customerStatus+"")){
						//客户无效
						ssql +=",fstatus=8";
					}else{
						//客户有效
						ssql +=",fstatus=3";
					}
				}
				Object valideDate = data.get("valideDate");
				if(valideDate!=null&&!"".equals(valideDate)){
					ssql +=",fvalideDate=? ";
					params.add(valideDate);
				}
				Object reportTime = data.get("reportTime");
				if(reportTime!=null&&!"".equals(reportTime)){
					ssql +=",freportTime=? ";
					params.add(reportTime);
				}
				Object takeTime = data.get("takeTime");
				if(takeTime!=null&&!"".equals(takeTime)){
					ssql +=",ftakeTime=? ";
					params.add(takeTime);
				}
				if(oid!=null){
					//通过erpid修改
					params.add(0, oid);
					params.add(oid);
					this.getBfpDao().executeBySQL("update tsaleOpporunity set foid=? "+ssql+" where foid=?", params.toArray());
				}else if(yunkeId!=null){
					//通过云客更新
					params.add(yunkeId);
					// set foid=foid keeps the clause valid without a value. If yunkeId is
					// non-empty it was already added for fyunkeId=?, and here it is added once
					// more for the where. An entry with neither oid nor yunkeId updates no
					// opportunity.
					this.getBfpDao().executeBySQL("update tsaleOpporunity set foid=foid "+ssql+" where fyunkeId=?", params.toArray());
				}
				//更新客户
				Map customer = (Map) data.get("customer");
				if(customer!=null){
					String name = (String) customer.get("name");
					String mobile = (String) customer.get("mobile");
					String spareMobile = (String) customer.get("spareMobile");
					String certificateNo = (String) customer.get("certificateNo");
					String certificateAddress = (String) customer.get("certificateAddress");
					String address = (String) customer.get("address");
					// NULLIF turns an empty string into NULL, and COALESCE then keeps the stored
					// value, so null or empty fields leave their columns unchanged. The customer
					// is found through the opportunity oid, so with a null oid the subquery
					// matches no row and nothing changes.
					this.getBfpDao().executeBySQL("update TCUSTOMER set FNAME=COALESCE(NULLIF(?,''),FNAME),FOFFICETEL=COALESCE(NULLIF(?,''),FOFFICETEL),fspareTel=COALESCE(NULLIF(?,''),fspareTel),FCERTIFICATEID=COALESCE(NULLIF(?,''),FCERTIFICATEID),FCERTIFICATEADDRESS=COALESCE(NULLIF(?,''),FCERTIFICATEADDRESS),FADDRESS=COALESCE(NULLIF(?,''),FADDRESS) where foid in (select fcustomer from TSALEOPPORUNITY where foid=?)", new Object[]{
							name,mobile,spareMobile,certificateNo,certificateAddress,address, oid});
				}
			}
		}
		info.put("success", true);
		// The count is the number of entries received, not the number of rows changed.
		info.put("cnt", syncLists==null ? 0 : syncLists.size());
		return info;
	}

	/**
	 * Moves opportunities to a salesperson found by name, cellphone or staff oid in a non-public
	 * sale group of the project. With several matches the first row wins; with none, the method
	 * returns without changing anything. Each entry of lists gets its group and salesperson
	 * replaced and a trace row that records its remark. A failed trace insert is printed and the
	 * loop continues, but a failed opportunity update ends the method.
	 */
	public void syncToCustomerDistricbute(Map map) throws BfpException {
		String project = escapeSqlLiteral((String) map.get("project"));
		String newSaleMobile = escapeSqlLiteral((String) map.get("newSaleMobile"));
		String newSaleName = escapeSqlLiteral((String) map.get("newSaleName"));
		String newSaleOid = escapeSqlLiteral((String) map.get("newSaleOid"));
		
		String sql = "select s.toid saleId,p.foid saleGroupId,s.fCellphone mobile from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent" +
				" LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where p.fproject='"+project+"' and (s.tname='"+newSaleName+"' or s.fcellphone='"+newSaleMobile+"' or s.toid='"+newSaleOid+"') and p.FPUBLICGROUP=0";
		List sales = this.getBfpDao().findBySQL(sql, true);
		if(sales==null||sales.isEmpty()){
			return;
		}
		List lists = (List) map.get("lists");
		if(lists!=null){
			// Every entry goes to the same salesperson and group from the first matching row.
			Map sale = (Map)sales.get(0);
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				String where = "fsalegroup=?,fsales=?";
				this.getBfpDao().executeBySQL("update tsaleOpporunity set " +where+" where foid=?", new Object[]{
						sale.get("saleGroupId"), sale.get("saleId"), data.get("oid")});
				try{
					// The trace row takes fresh values from gennerateCode for its oid, code and
					// name, and uses fixed defaults for creator, status and company.
					String tasql = "INSERT INTO TSALEOPPORUNITYTRACE ([fOid], [FSALEOPPORUNITY], [FTRACEDATE], [FTRACECONTENT], [FTRACEPEOPLE], [FISNORMALTRACE], [fCode], [fName], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES (?, ?, GETDATE(), ?, ?, 0, ?, ?, GETDATE(), GETDATE(), '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
					this.getBfpDao().executeBySQL(tasql, new Object[]{
							StringUtils.gennerateCode(), data.get("oid"), data.get("remark"), sale.get("saleId"),
							StringUtils.gennerateCode(), StringUtils.gennerateCode()});
				}catch(Exception e){
					System.out.println(e.getMessage());
				}
			}
		}
	}

	/**
	 * String overload: null stays null. A second overload taking Object is declared further down,
	 * and the compiler picks between them by the argument's static type, so calls that cast to
	 * String land here.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

    //同步工单
    public Map syncToSaleOpporunity(Map param) throws BfpException {


        // Creates or updates an opportunity and its customer from a map posted by the remote side,
        // then saves it through the SaleOpporunity domain. The target is found in this order:
        // srcVoucherId as primary key, then an opportunity whose yunkeId equals id, and otherwise
        // a new one with oprStatus 1; a found one gets oprStatus 2. A non-empty srcProjectId
        // replaces project, and the project must exist or a BfpException is thrown.
        String project = (String) param.get("project");
        String srcProjectId = (String) param.get("srcProjectId");
        if(StringUtils.isNotEmpty(srcProjectId)){
            project = srcProjectId;
        }
        List pros = this.getBfpDao().findBySQL("select foid oid,fcompanyOid company from TProject where foid='" + escapeLiteral(project) + "'", true);
        Map pm = null;
        if (pros != null && pros.size() > 0) {
            pm = (Map) pros.get(0);
        } else {
            throw new BfpException("ERP中为找到对应项目数据，请核实！");
        }

        // Only the oids are set on these company and project objects; they act as references
        // inside the saved VO.
        CompanyVO c = new CompanyVO();
        c.setOid(pm.get("company") + "");


        ProjectVO p = new ProjectVO();
        p.setOid(pm.get("oid") + "");
        p.setCompany(c);

        String srcVoucherId = (String) param.get("srcVoucherId");
        Object id = param.get("id");

        SaleOpporunityVO vo = new SaleOpporunityVO();
        // The company, voucher date and status set on the new VO here are thrown away when an
        // existing opportunity replaces vo below.
        setSystemProperty(vo);
        vo.setCompany(p.getCompany());
        vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));

        CustomerVO customer = new CustomerVO();
        customer.setOprStatus((short) 1);
        customer.setCompany(p.getCompany());
        setSystemProperty(customer);
        vo.setOprStatus((short) 1);

        SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");

        if (StringUtils.isNotEmpty(srcVoucherId)) {//更新
            SaleOpporunityVO src = (SaleOpporunityVO) this.getBfpDao().findByPrimaryKey("SaleOpporunityVO", srcVoucherId);

            if (src != null) {
                vo = src;
                vo.setOprStatus((short) 2);
                customer = vo.getCustomer();
                customer.setOprStatus((short) 2);
            }
        } else if (StringUtils.isEmpty(srcVoucherId) && id != null) {
            // This lookup runs only when srcVoucherId is empty. If srcVoucherId is set but finds
            // nothing, a new opportunity is made even when id matches an existing one.
            List lists = this.getBfpDao().findByHQL("from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.yunkeId='" + escapeLiteral(id) + "'");
            if (lists.size() > 0) {
                vo = (SaleOpporunityVO) lists.get(0);
                if (vo != null) {
                    vo.setOprStatus((short) 2);
                }
                customer = vo.getCustomer();
                customer.setOprStatus((short) 2);
            }

        }
        // id becomes the yunkeId of new and existing opportunities alike, so the next post with
        // the same id finds this record.
        if (id != null) {
            vo.setYunkeId(id.toString());
        }

        // The current channel name and introducer are read before the params overwrite them; they
        // are needed for the re-filing trace after save.
        String channelName = vo.getSaleChannel() != null ? vo.getSaleChannel().getName() : null;
        String introducer = vo.getIntroducer();

        // A missing opporunityType defaults to 1. The type also filters the level lookup and the
        // sales group query further down.
        String opporunityType = (String) param.get("opporunityType");
        if (StringUtils.isNotEmpty(opporunityType)) {
            vo.setOpporunityType(Short.valueOf(opporunityType));
        }else{
            vo.setOpporunityType(Short.valueOf("1"));
        }

        String name = (String) param.get("name");
        String enterprise = (String) param.get("enterprise");//企业客户  (customerType =2)
        String mobile = (String) param.get("mobile");//办公电
        String spareMobile = (String) param.get("spareMobile");//备用电话
        //普通客户 （customerType=1）；

        List customers = this.getBfpDao().findBySQL("select foid oid from TCustomer where fofficeTel ='" + escapeLiteral(mobile)+ "'" , true);
        if(customers.size()>0){
            Map item = (Map)customers.get(0);
            customer = (CustomerVO)this.getBfpDao().findByPrimaryKey("CustomerVO",(String)item.get("oid"));
            customer.setOprStatus((short) 2);
        }



        // With an enterprise name the customer becomes type 2, named after the enterprise, with
        // the person as contact. Otherwise it is type 1, named after the person.
        if (StringUtils.isNotEmpty(enterprise)) {//企业客户  (customerType =2)
            customer.setCustomerType((short) 2);
            customer.setName(enterprise);
            customer.setContact(name);

        } else {//普通客户 （customerType=1）
            customer.setCustomerType((short) 1);
            customer.setName(name);
        }

        customer.setOfficeTel(mobile);
        customer.setSpareTel(spareMobile);

        if(param.get("sex")!=null){
            customer.setSex(Short.valueOf(param.get("sex").toString()));
        }


        // Each code-table lookup below follows the same steps: find the row by name; if there is
        // none, insert one with fixed creator, company and timestamps; read it again; attach the
        // first match. Certificate type defaults to 身份证, follow type to 客户到访 and level to 高意向.
        // Channel, category and media line have no default and are skipped when empty.
        String certificateTypeName = (String) param.get("certificateTypeName");
        if(StringUtils.isEmpty(certificateTypeName)){
            certificateTypeName = "身份证";
        }
        if (StringUtils.isNotEmpty(certificateTypeName)) {
            String hql = " from CertificateTypeVO vo where vo.name='" + escapeLiteral(certificateTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                // The new type uses its name as its code too, so a second post with the same name
                // finds this row instead of inserting again.
                String sql = "INSERT INTO TCertificateType ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', '" + escapeLiteral(certificateTypeName) + "', '" + escapeLiteral(certificateTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                customer.setCertificateType((CertificateTypeVO) lists.get(0));
            }
        }
        customer.setAddress((String) param.get("address"));//联系地址*
        customer.setCertificateID((String) param.get("certificateNo"));//证件号*
        customer.setCertificateAddress((String) param.get("certificateAddress"));//证件地址*

        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Dates arrive as epoch milliseconds, and each cast needs a Long; an absent key leaves the
        // field unchanged.
        Long firstdate = (Long) param.get("firstdate");
        if (firstdate != null) {
            vo.setFirstDate(new java.sql.Date(firstdate));
        }

        Long valideDate = (Long) param.get("valideDate");
        if (valideDate != null) {
            vo.setValideDate(new Timestamp(valideDate));
        }

        Long reportTime = (Long) param.get("reportTime");
        if (reportTime != null) {
            vo.setReportTime(new Timestamp(reportTime));
        }

        Long takeTime =(Long) param.get("takeTime");//takeTime
        if (takeTime != null) {
            vo.setTakeTime(new Timestamp(takeTime));
        }

        Long endVisitDate =(Long) param.get("endVisitDate");// 最近到访时间
        if (endVisitDate != null) {
            vo.setEndVisitDate(new Timestamp(endVisitDate));
        }

        Long endFollowDate =(Long) param.get("endFollowDate");// 最近跟进时间
        if (endFollowDate != null) {
            vo.setLastcontactDate(new Timestamp(endFollowDate));
        }
        if (param.get("remark") != null) {
            vo.setRequirement((String) param.get("remark"));//备注（ 获客记录）
        }
        // The old filing id is kept so the trace after save fires only when reportCustomerId
        // changed it. The new value is set even when absent, which clears the filing id.
        String filingId = vo.getFilingId();
        vo.setFilingId((String) param.get("reportCustomerId"));//filing 报备客户标记、客户voicherId
        vo.setIntroducer((String) param.get("introducer"));//introducer 介绍人
        Object customerStatus =param.get("customerStatus");//customerStatus  客户阶段


        // customerStatus may be any object whose text parses as a short.
        if(customerStatus!=null){
            vo.setOpporunitySalePhase(Short.valueOf(customerStatus.toString()));
        }
        String followUpTypeName = (String) param.get("followUpTypeName");
        if(StringUtils.isEmpty(followUpTypeName)){
            followUpTypeName = "客户到访";
        }

        if (StringUtils.isNotEmpty(followUpTypeName)) {
            String hql = " from FollowTypeVO vo where vo.name='" + escapeLiteral(followUpTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TFollowType ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[fgetOpportunityType]) VALUES ('" + StringUtils.gennerateCode() + "', '" + escapeLiteral(followUpTypeName) + "', '" + escapeLiteral(followUpTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',-1);";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setObtainType((FollowTypeVO) lists.get(0));//followType  触发类型：到访、咨询 获取客户来源
            }
        }

        //supplierName   渠道商名称 获客来源
        String supplierName = (String) param.get("supplierName");
        if (StringUtils.isNotEmpty(supplierName)) {
            String hql = " from SaleChannelVO vo where vo.name='" + escapeLiteral(supplierName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', 'qd-" + escapeLiteral(supplierName) + "', '" + escapeLiteral(supplierName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setSaleChannel((SaleChannelVO) lists.get(0));
            }
        }


        String customerLevelName = (String) param.get("customerLevelName");
        if(StringUtils.isEmpty(customerLevelName)){
            customerLevelName = "高意向";
        }
        if (StringUtils.isNotEmpty(customerLevelName)) {

            // Levels are matched by name and opportunity type together. A level inserted here
            // carries that type, so the same name used under two types gives two rows.
            String hql = " from OpporunityLevelVO vo where vo.name='" + escapeLiteral(customerLevelName) + "' and vo.opporunityType="+vo.getOpporunityType();
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TopporunityLevel ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[fcustomerLevelCategory],[fopporunityType]) VALUES ('" + StringUtils.gennerateCode() + "', 'qd-" + escapeLiteral(customerLevelName) + "', '" + escapeLiteral(customerLevelName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',-1,"+vo.getOpporunityType()+");";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setOpporunityLevel((OpporunityLevelVO) lists.get(0));
            }
        }


        //sourceTypeName 客户类别
        String sourceTypeName = (String) param.get("sourceTypeName");
        if (StringUtils.isNotEmpty(sourceTypeName)) {
            String hql = " from CustomerCategoryVO vo where vo.name='" + escapeLiteral(sourceTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TCustomerCategory ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[finternalCustomer],[ftalent],[fopporunityType]) VALUES ('" + StringUtils.gennerateCode() + "', 'ct-" + escapeLiteral(sourceTypeName) + "', '" + escapeLiteral(sourceTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',0,0,1);";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                customer.setCustomerCategory((CustomerCategoryVO) lists.get(0));
            }
        }

        //customerCognitionName 媒体明细，缺失时在“云客”媒体下新建
        String customerCognitionName = (String) param.get("customerCognitionName");
        if (StringUtils.isNotEmpty(customerCognitionName)) {
            String hql = " from AdvertisingMediaLineVO vo where vo.lineName='" + escapeLiteral(customerCognitionName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {

                // A missing media line is created under the media named 云客, which is itself
                // created first when absent. The new line has status 0 and the media's oid as its
                // parent.
                List ls = this.getBfpDao().findBySQL("select foid oid,fname name from tAdvertisingMedia where fname='云客'", true);
                if (ls.isEmpty()) {
                    String sql = "INSERT INTO tAdvertisingMedia ([fOid], [fadvertisingMediaLine], [fdeliveryMode], [fgestor], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FTemplateType], [fVoucherDate]) VALUES ('" + StringUtils.gennerateCode() + "', NULL, '1', NULL, 'yunke', '云客', NULL, '2020-02-07 15:42:16.073', '2020-03-26 01:56:04.397', '_DefaultUserOID001', '3', '_DefaultCompanyOId', NULL, '2020-02-07 00:00:00.000');";
                    this.getBfpDao().executeBySQL(sql, null);
                    ls = this.getBfpDao().findBySQL("select foid oid,fname name from tAdvertisingMedia where fname='云客'", true);
                }
                String parent = (String) ((Map) ls.get(0)).get("oid");


                String sql = "INSERT INTO tAdvertisingMediaLine ([fOid], [fAdvertisingMedia], [fid], [fentityMetaValue], [fentityOid], [flineCode], [flineName], [fparent], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', NULL, '1', NULL, NULL, '" + escapeLiteral(customerCognitionName) + "', '" + escapeLiteral(customerCognitionName) + "', '" + escapeLiteral(parent) + "', N'', '2020-02-07 15:42:16.077', '2020-03-26 01:56:04.400', '_DefaultUserOID001', '0', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                AdvertisingMediaLineVO item = (AdvertisingMediaLineVO) lists.get(0);
                vo.setMediaLine(item);
                // The media is taken from the line's parent, so the two always agree.
                vo.setMedia(item.getParent());
            }
        }
        //onlineSaleName 线上对接人员

        String onlineSaleName = (String) param.get("onlineSaleName");
        String erpSaleId = (String) param.get("erpSaleId");
        String onlineSaleMobile = (String) param.get("onlineSaleMobile");
        // The salesperson is matched by name, mobile or erpSaleId within non-public groups of this
        // project or groups with no project, limited to the same opportunity type. The first row
        // is used. With no match, an existing opportunity keeps its current salesperson and group.
        String sql = "select s.toid saleId,p.foid saleGroupId,s.fCellphone mobile from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where (p.fproject='" + escapeLiteral(project) + "' or p.fproject is null) " +
                "and (s.tname='" + escapeLiteral(onlineSaleName) + "' or s.fcellphone='" + escapeLiteral(onlineSaleMobile) + "' or s.toid='" + escapeLiteral(erpSaleId) + "') " +
                "and p.FPUBLICGROUP=0 and p.fopporunityType=" + vo.getOpporunityType() + "";
        List sales = this.getBfpDao().findBySQL(sql, true);
        if (sales.size() > 0) {
            Map item = (Map) sales.get(0);
            StaffVO s = new StaffVO();
            s.setOid((String) item.get("saleId"));
            vo.setSales(s);
            SaleGroupVO saleGroup = new SaleGroupVO();
            saleGroup.setOid((String) item.get("saleGroupId"));
            vo.setSaleGroup(saleGroup);
        }

        String changeName = (String) param.get("changeName");
        vo.setChangeName(changeName);
        vo.setAddInfo("syncToSaleOpporunity","true");
        //新建时，不允许跨项目销售则绑定项目，否则不指定项目
        if(vo.getOprStatus() == 1){
            // This binding applies only to new opportunities. If the company's sale parameter
            // forbids selling across projects, the new opportunity is tied to this project;
            // otherwise it gets no project. Existing opportunities keep theirs.
            ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(c.getOid(),null);
            if(!ps.isAllowSaleMultiProject()){
                vo.setProject(p);
            }else{
                vo.setProject(null);
            }
        }
        vo.setHandler(onlineSaleName);
        vo.setAddInfo("Customer",customer);
        List customerJoins = (List) param.get("customerJoins");//每项的 customerData 为关系人信息
        //customerContactLines
        Collection lines = null;
        // Stored contact lines are loaded only for a customer that already has an oid; a new
        // customer starts with an empty set.
        if(customer.getOid()!=null){
            lines = this.getBfpDao().findByHQL(" from CustomerContactLineVO CustomerContactLineVO where CustomerContactLineVO.parent.oid='" + escapeLiteral(customer.getOid()) + "'");
        }

        Map mobiles = new HashMap();
        Map mTels = new HashMap();
        List<String> removes = new ArrayList<>();
        if(lines!=null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                CustomerContactLineVO line = (CustomerContactLineVO) it.next();
                // Each stored line is indexed twice in mobiles: by mobile plus certificate number
                // (mobile alone when there is no certificate), and by srcVoucherOid. All their
                // oids start in removes as candidates for deletion. Example: mobile 139 with
                // certificate 110 gives the key 139110.
                String key = line.getMobile();
                if(StringUtils.isNotEmpty(line.getCertificate())){
                    key+= line.getCertificate();
                }
                mobiles.put(key, line);
                if(line.getSrcVoucherOid()!=null){
                    mobiles.put(line.getSrcVoucherOid(), line);
                }
                mTels.put(line.getMobile(), line);
                removes.add(line.getOid());
            }
        }else {
            lines = new HashSet();
        }

        if (customerJoins != null) {
            Iterator it = customerJoins.iterator();
            while (it.hasNext()) {
                Map item2 = (Map) it.next();
                // A join without customerData is skipped. One that has it must also carry id,
                // because its toString is called.
                Map item = (Map) item2.get("customerData");
                if (item == null) {
                    continue;
                }
                String name1 = (String) item.get("name");
                String mobile1 = (String) item.get("mobile");//办公电话
                String spareTel1 = (String) item.get("spareMobile");//备用电话
                String certificateNo = (String) item.get("certificateNo");
                String key = mobile1;
                if(StringUtils.isNotEmpty(certificateNo)){
                    key+= certificateNo;
                }

                // A line is matched first by mobile plus certificate, then by the remote id. A
                // match is updated and taken out of removes; otherwise a new line with oprStatus 1
                // is added. Setting srcVoucherOid to the remote id lets the next sync find the
                // line by id even after its phone changes.
                CustomerContactLineVO line = (CustomerContactLineVO) mobiles.get(key);
                String cid =  item.get("id").toString();
                if (line == null) {
                    line = (CustomerContactLineVO)mobiles.get(cid);
                }
                if (line != null) {
                    line.setOprStatus((short) 2);
                    removes.remove(line.getOid());
                } else {
                    line = new CustomerContactLineVO();
                    line.setOprStatus((short) 1);
                    line.setCustomerType((short) 1);
                    lines.add(line);
                }
                line.setSrcVoucherOid(cid);
                line.setName(name1);
                line.setMobile(mobile1);
                line.setLinkTel(spareTel1);

                // Contact lines take the customer's certificate type, since the posted join data
                // has no type of its own.
                line.setCertificateType(customer.getCertificateType());
                line.setCertificate(certificateNo);
                line.setCertificateAddress((String)item.get("certificateAddress"));  //证件地址*
                line.setAddress((String)item.get("address"));
                line.setRemark((String)item.get("relationShip"));
                if(item.get("sex")!=null){
                    line.setSex(Short.valueOf(item.get("sex").toString()));
                }

                mTels.put(line.getMobile(), line);
            }
        }



        // The full set of lines, old and new, is attached to the customer as a new HashSet.
        customer.setCustomerCharacterLine(new HashSet<>(lines));
        customer.setAddInfo("yunke",true);
        vo.setAddInfo("yunke",true);
        vo.setCustomer(customer);

        // The status is read before save and decides below whether a re-filing trace is written.
        short oprStatus = vo.getOprStatus();
        vo = (SaleOpporunityVO) saleOpporunityDomain.save(vo);

        // The trace is written only for an update whose filing id changed to a non-empty value.
        // Example: old channel A and introducer B give "原渠道信息【A】【B】,新渠道信息" followed by the new
        // channel object's text and the new introducer, each in 【】.
        if(oprStatus == 2 && StringUtils.isNotEmpty(vo.getFilingId()) && !vo.getFilingId().equals(filingId)){
            String content = "";

            if(StringUtils.isNotEmpty(channelName)){
                content+= "【"+channelName+"】";
            }

            if(StringUtils.isNotEmpty(introducer)){
                content+= "【"+introducer+"】";
            }

            if(StringUtils.isNotEmpty(content)){
                content =  "原渠道信息"+content+",新渠道信息";
            }else{
                content+= "新渠道信息";
            }

            if(vo.getSaleChannel()!=null){
                content+= "【"+vo.getSaleChannel()+"】";
            }

            if(StringUtils.isNotEmpty(vo.getIntroducer())){
                content+= "【"+vo.getIntroducer()+"】";
            }
            // The trace source uses the class code ChannelReport and the previous filing id as its
            // oid.
            org.evlaren.core.vo.BfpValueObject src = new org.evlaren.core.vo.BfpValueObject();
            src.setMClassCode("ChannelReport");
            src.setOid(filingId);
            SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain)this.getDomain("saleOpporunityTrace");
            traceDomain.insertItemTrace(vo,src,this.getUser(),"渠道再报备确访,"+content);
        }

        // Lines still in removes were stored before but matched no posted join; they are deleted
        // by SQL after the save, one statement per oid.
        if(removes!=null){
            for (String oid : removes) {
                this.getBfpDao().executeBySQL("delete from TCustomerContactLine where foid='" + escapeLiteral(oid) + "'", null);
            }
        }
        Map result = new HashMap();
        result.put("oid",vo.getOid());
        result.put("id",id);
        return result;

    }

    /**
     * String.valueOf turns null into the text null, so a null argument never reaches replace.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
	
	/**
	 * Holds one HTTP call for the thread pool; run passes it to syncToYunKeData, which schedules a
	 * fresh runnable with the counter raised by one after a non-zero reply code. With the default
	 * counter of 3, a call is tried up to eight times (counters 3 to 10), five seconds apart. Only
	 * a success or the last failure is logged. A BfpException is printed and not rethrown.
	 */
	class SyncDataRunnable implements LockRunnable{
		
		private String url;
		private Map postData;
		private String requestMethod;
		/**
		 * Starting counter. Rescheduling stops at 10, so a runnable built with 10 makes a single
		 * attempt.
		 */
		private int retryCnt=3;
		/**
		 * Supplies voucherOid and voucherMClass for the request log row; it may be null or empty.
		 */
		private Map voucherMap;
		
		public SyncDataRunnable(String url,Map postData,String requestMethod,Map voucherMap) {
			this.url=url;
			this.postData=postData;
			this.requestMethod=requestMethod;
			this.voucherMap=voucherMap;
		}
		public SyncDataRunnable(String url,Map postData,String requestMethod,int retryCnt,Map voucherMap){
			this.url=url;
			this.postData=postData;
			this.requestMethod=requestMethod;
			this.retryCnt=retryCnt;
			this.voucherMap=voucherMap;
		}
		@Override
		public void run() {
			try {
				syncToYunKeData(url, postData, requestMethod,retryCnt,voucherMap);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "syncERPData";
		}
		
	}

	/**
	 * 云客同步客户信息的同时获取联名人信息
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public List syncCustomerJoinLists(Map params) throws BfpException {
		// params oid is an opportunity oid. The query returns the contact lines of that
		// opportunity's customer, or an empty list when there are none.
		String saleOpporunity=(String)params.get("oid");
		List lists=this.getBfpDao().findBySQL(new StringBuilder().append("select fname name,fmobile mobile,fLinkTel spareTel,fremark relationShip,fsex sex,")
				.append("FCERTIFICATETYPE certificateType,FCERTIFICATE certificateNo,fcertificateAddress certificateAddress,faddress address")
				.append(" from TCUSTOMERCONTACTLINE where fparent in (select fcustomer from TSALEOPPORUNITY where foid='")
				.append(escapeSqlLiteral(saleOpporunity)).append("');").toString(), true);
		return lists;
	}
	/**
	 * Object overload: String.valueOf turns null into the text null. Calls whose argument is typed
	 * Object, such as values read straight from a map, use this one.
	 */
	private static String escapeSqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * Returns row numbers with status 3 or 8 in the project whose opportunity is bound, newest
	 * first, optionally limited to the oids in rownumbers. Each row gets closeTypeName and a
	 * propertyOwner list from tequityMenLine.
	 */
	public List syncRowNumberByProject(Map cond) throws BfpException{
		String project=(String)cond.get("project");
		List lists=(List)cond.get("rownumbers");
		String where="";
		if(lists!=null && lists.size()>0){
			String oids="";
			for(Iterator it=lists.iterator();it.hasNext();){
				String oid=(String)it.next();
				oids+=escapeSqlLiteral(oid)+",";
			}
			where=" and rn.foid in('"+oids.substring(0,oids.length()-1).replaceAll(",", "','")+"')";
		}
		// The certificate number is padded with one space on each side.
		String sql=new StringBuilder().append("SELECT rn.foid oid,rn.fstatus status,rn.fvoucherId voucherId,p.fname project,c.fname customer,")
				.append("c.fofficeTel officeTel,' '+c.FCERTIFICATEID+' ' certificateId,c.FCERTIFICATEADDRESS address,bn.fname batchNumber,rn.frownumberFees fee,rn.fpaidAmount payed,rn.factualNumber act,")
				.append("rn.fqueued queued,stf.toid saleOid,stf.fcellphone saleMobile,stf.tname saleName,sg.fname saleGroup,rn.fvoucherDate voucherDate,")
				.append("rn.funSubscribeDate closeDate,rn.fcloseType closeType,sp.fyunkeId yunkeCusId")
				.append(" from TRowNumber rn LEFT JOIN TProject p on rn.fproject=p.foid LEFT JOIN TSALEOPPORUNITY sp on sp.foid=rn.fcustomer")
				.append(" LEFT JOIN TCUSTOMER c on c.foid=sp.FCUSTOMER")
				.append(" LEFT JOIN TBATCHNUMBER bn on bn.foid=rn.fbatchNumber")
				.append(" LEFT JOIN TSYSCORESTAFF stf on stf.toid=sp.FSALES")
				.append(" LEFT JOIN TSALEGROUP sg on sg.foid=sp.FSALEGROUP")
				.append(" where rn.fproject='").append(escapeSqlLiteral(project)).append("' and sp.fyunkeId is not null")
				.append(" and rn.fstatus in (3,8)")
				.append(where).toString();
		lists=this.getBfpDao().findBySQL(new StringBuilder().append(sql).append("order by rn.fcreateTime desc").toString(), true);
		for(Iterator it=lists.iterator();it.hasNext();){
			Map item=(Map)it.next();
			if(item.get("closeType")!=null){
				// closeType is parsed through its text into a short, and SaleVoucherCloseTypeCon
				// gives its name.
				item.put("closeTypeName", SaleVoucherCloseTypeCon.getName(Short.valueOf(new StringBuilder().append(item.get("closeType")).toString())));
			}
			String parent=(String)item.get("oid");
			String ssql=new StringBuilder().append("select foid oid, fname name,FCERTIFICATE certificate,fmobile mobile,fcertificateAddress certificateAddress, faddress address,")
					.append("frate rate ")
					.append(" from tequityMenLine where fparent='").append(escapeSqlLiteral(parent)).append("'").toString();
			List list=this.getBfpDao().findBySQL(ssql, true);
			item.put("propertyOwner", list);
		}
		return lists;
	}
	/**
	 * 异步修改在线客户记录
	 * @param vo
	 * @throws BfpException
	 */
	public void updateYunKeCustomer(BfpValueObject vo,String yunkeId,boolean validate) throws BfpException{
		// With an empty yunkeId nothing happens. Otherwise handleUpdateYunKeCustomer runs about
		// eight seconds later on ScheduledThreadPool, and this call returns at once.
		if(StringUtils.isEmpty(yunkeId)) return;
		ScheduledThreadPool.executeDelay(new UpdateYunKeCustomerRunnable(vo,yunkeId,validate), 8, TimeUnit.SECONDS);
	}
	class UpdateYunKeCustomerRunnable implements LockRunnable{
		private BfpValueObject vo;
		private String yunkeId;
		private boolean validate;
		public UpdateYunKeCustomerRunnable(BfpValueObject vo,String yunkeId,boolean validate){
			this.vo=vo;
			this.yunkeId=yunkeId;
			this.validate=validate;
		}
		@Override
		public void run() {
			try {
				// A BfpException from the handler is printed and the task ends; there is no retry
				// at this level.
				handleUpdateYunKeCustomer(vo,yunkeId,validate);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		@Override
		public String getName() {
			return "UpdateYunKeCustomerRunnable";
		}
		
	}
	/**
	 * 更新在线客户资源
	 * @param vo
	 * @throws BfpException
	 */
	public void handleUpdateYunKeCustomer(BfpValueObject vo,String yunkeId,boolean validate) throws BfpException{
		// With no host url or no yunkeId, nothing is sent.
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		if(StringUtils.isEmpty(yunkeId)) return;
		SaleOpporunityVO saleOpporunity=null;
		if(vo instanceof SaleOpporunityVO){
			saleOpporunity=(SaleOpporunityVO)vo;
		}
		PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map postData=new HashMap();
		
		// Taken only when validate is true and the voucher is not being deleted (oprStatus 3). It
		// posts the new customer stage together with the date of the voucher that caused it.
		if(validate && vo!=null && vo.getOprStatus()!=3){
			postData.put("id", yunkeId);
			// Stage codes sent: subscription type 2 gives 5 (with the subscription date and
			// planned sign date), type 3 gives 6 (with the sign date), a row number gives 3, a
			// booking voucher 8, a rent signing 9. Any other VO keeps the default 1.
			short customerStatus=1;
			if(vo instanceof SubscribeVVO){
				SubscribeVVO subscribe=(SubscribeVVO)vo;
				saleOpporunity=subscribe.getSaleOpporunity();
				if(subscribe.getSaleVoucherType()==2){
					postData.put("subDate",subscribe.getVoucherDate());
					postData.put("planSignDate",subscribe.getShouldHandleDate());
					customerStatus=5;
				}else if(subscribe.getSaleVoucherType()==3){
					postData.put("signDate",subscribe.getVoucherDate());
					customerStatus=6;
				}else if(subscribe.getSaleVoucherType()==2){
					postData.put("rowDate",subscribe.getVoucherDate());
					customerStatus=4;
				}
			}else if(vo instanceof RowNumberVO){
				RowNumberVO row=(RowNumberVO)vo;
				saleOpporunity=row.getCustomer();
				customerStatus=3;
				postData.put("rowDate", row.getVoucherDate());
			}else if(vo instanceof BookingVoucherVO){
				BookingVoucherVO b=(BookingVoucherVO)vo;
				saleOpporunity=b.getSaleOpporunity();
				customerStatus=8;
				postData.put("rentRowDate", b.getVoucherDate());
			}else if(vo instanceof RentSignningVO){
				RentSignningVO rs=(RentSignningVO)vo;
				saleOpporunity=rs.getSaleOpporunity();
				customerStatus=9;
				postData.put("rentSignDate", rs.getVoucherDate());
			}
			postData.put("customerStatus", customerStatus);
			// Sent as a POST one second later with an empty voucherMap, so its log row has no
			// voucher oid.
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
	                .append("/onlinesale/customerthread/onlinecustomer/updateOpporunityValById").toString()
	                , postData,"POST",new HashMap()), 1, TimeUnit.SECONDS);
		}else if(vo!=null && !(vo instanceof SaleOpporunityVO)) {
			//此处是对于删除或者取消对应单证时，同步更新在线客户状态
			String oprTag="";
			if(vo instanceof SubscribeVVO){
				SubscribeVVO subscribe=(SubscribeVVO)vo;
				saleOpporunity=subscribe.getSaleOpporunity();
				if(subscribe.getSaleVoucherType()==2){
					oprTag="客户认购已经取消!";
				}else if(subscribe.getSaleVoucherType()==3){
					oprTag="客户签约已经取消!";
				}else if(subscribe.getSaleVoucherType()==2){
					oprTag="客户意向已经取消!";
				}
				saleOpporunity=((SubscribeVVO)vo).getSaleOpporunity();
			}else if(vo instanceof RowNumberVO){
				oprTag="客户意向已经取消!";
				saleOpporunity=((RowNumberVO)vo).getCustomer();
			}else if(vo instanceof BookingVoucherVO){
				oprTag="客户租赁意向已经取消!";
				saleOpporunity=((BookingVoucherVO)vo).getSaleOpporunity();
			}else if(vo instanceof RentSignningVO){
				oprTag="客户租赁签约已经取消!";
				saleOpporunity=((RentSignningVO)vo).getSaleOpporunity();
			}
			if(saleOpporunity!=null){
				String sql=new StringBuilder()
						.append("select s.fyunkeId id,s.FOPPORUNITYSALEPHASE customerStatus,")
						.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate,")
						.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) subDate,")
						.append("(select top 1 CONVERT(varchar(100), fshouldHandleDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) planSignDate,")
						.append("(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=3 and fsaleOpporunity=s.foid) signDate,")
						.append("(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TBOOKINGVOUCHER where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentRowDate,")
						.append("(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TRENTSIGNNING where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentSignDate,")
						.append("(select top 1 CONVERT(varchar(100), c.fVoucherDate, 23) from TCUSTOMERLIVING c LEFT JOIN TRENTSIGNNING rs on rs.foid=c.entityOid where rs.FSALEOPPORUNITY=s.foid and c.fStatus =3 order by c.fcreateTime desc) rentJoinDate")
						.append(" from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER c on s.FCUSTOMER=c.foid")
						.append(" where s.foid='").append(escapeSqlLiteral(saleOpporunity.getOid())).append("' and s.fyunkeId is not null").toString();
				// Only an opportunity with a yunkeId is found, so nothing is posted for an unbound
				// one.
				List customers=this.getBfpDao().findBySQL(sql, true);
				if(customers!=null && !customers.isEmpty()){
					Map item=(Map)customers.get(0);
					// The row's id, stage and dates are merged into postData, which already holds
					// the oprTag set next; the merged map is what the task posts.
					postData.putAll(item);
					postData.put("oprTag", oprTag);
					ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
			                .append("/onlinesale/customerthread/onlinecustomer/updateOpporunityValById").toString()
			                , postData,"POST",new HashMap()), 1, TimeUnit.SECONDS);
				}
			}
		}
		// Runs for every path that resolved an opportunity, including a SaleOpporunityVO passed
		// with validate true.
		if(saleOpporunity!=null){
			/**
			 * 若对应销售客户已经在云客有过客户记录，则更新云客系统客户记录
			 */
			if(StringUtils.isNotEmpty(saleOpporunity.getYunkeId())){
				syncCustomerToYunKe(saleOpporunity);
			}
			// Without a filing id the method ends here, after the optional customer sync.
			String id=saleOpporunity.getFilingId();
			/**
			 * 若存在对应案场单证id,取参考记录，处理渠道数据
			 */
			if(StringUtils.isEmpty(id)) return;
			// Sale case: signDate is the earliest subscription with status 3, signArea is the sum
			// of build areas and signAmount the sum of room plus attached amounts, each 0.00 when
			// none. Example: signed vouchers of 90 and 110 square meters give signArea 200.
			String sql=new StringBuilder()
			.append("select s.foid oid,s.fopporunitySalePhase customerStatus,s.FFILINGID id,s.fyunkeId yunkeId,")
			.append(" CONVERT(varchar(100), rs.fVoucherDate,23) signDate,")
			.append("ISNULL(rs.fsumArea,0.00) signArea,")
			.append("ISNULL(rs.fcontractMoney,0.00) signAmount")
			.append("  from tsaleopporunity s ")
			.append(" left join (")
			.append("select fsaleOpporunity fsaleOpporunity,min(fvoucherDate) fvoucherDate,sum(fbuildArea) fsumArea,sum(FsaleRoomAmount+FATTACHEDAMOUNT) fcontractMoney from TSUBSCRIBEV where fStatus =3 and FSALEOPPORUNITY='")
			.append(escapeSqlLiteral(saleOpporunity.getOid()))
			.append("' group by FSALEOPPORUNITY")
			.append(") rs on rs.fsaleOpporunity=s.foid")
			.append(" where foid ='").append(escapeSqlLiteral(saleOpporunity.getOid())).append("'")
			.toString();
			// Type 2 reads rent signings with status 3 or 8 instead. It also reads stops of type 2
			// with status 3: the latest stop date and the summed area and amount.
			if(saleOpporunity.getOpporunityType()==2){
				sql=new StringBuilder()
					.append("select s.foid oid,s.fopporunitySalePhase customerStatus,s.FFILINGID id,s.fyunkeId yunkeId,")
					.append(" CONVERT(varchar(100), rs.fVoucherDate,23) signDate,")
					.append("rs.fsumRentArea signArea,")
					.append("rs.fcontractMoney signAmount,")
					.append("CONVERT(varchar(100), rss.fvoucherDate,23) signStopDate,")
					.append("rss.fsumRentArea signStopArea,")
					.append("rss.fcontractMoney signStopAmount")
					.append("  from tsaleopporunity s ")
					.append(" left join (")
					.append("select fsaleOpporunity fsaleOpporunity,min(fvoucherDate) fvoucherDate,sum(FSUMRENTAREA) fsumRentArea,sum(fcontractMoney) fcontractMoney from TRENTSIGNNING where fStatus in (3,8) and FSALEOPPORUNITY='")
					.append(escapeSqlLiteral(saleOpporunity.getOid()))
					.append("' group by FSALEOPPORUNITY")
					.append(") rs on rs.fsaleOpporunity=s.foid")
					.append(" left join (")
					.append("select fsaleOpporunity fsaleOpporunity,max(rst.fvoucherDate) fvoucherDate,sum(FSUMRENTAREA) fsumRentArea,sum(fcontractMoney) fcontractMoney from TRentSignningStorp rst left join TRENTSIGNNING rsc on rsc.foid=rst.fsignning ")
					.append("where rst.fstopType=2 and rst.fstatus=3 and FSALEOPPORUNITY='")
					.append(escapeSqlLiteral(saleOpporunity.getOid()))
					.append("'  group by FSALEOPPORUNITY")
					.append(" ) rss on rss.fsaleOpporunity=s.fOid")
					.append(" where foid ='").append(escapeSqlLiteral(saleOpporunity.getOid())).append("'")
					.toString();
			}
			List lists=this.getBfpDao().findBySQL(sql, true);
			if(lists==null || lists.isEmpty()) return;
			Map item=(Map)lists.get(0);
			/**
			 * 若签约日期为空且签约退房日期为空，则按销售阶段重置状态，签约面积和金额清零
			 */
			if(item.get("signDate")==null && item.get("signStopDate")==null){
				// Neither a sign date nor a stop date means nothing is signed. status becomes 3
				// when the stage is above 2 and 2 otherwise, and area and amount are sent as zero.
				// Example: stage 4 with no signing gives status 3, signArea 0 and signAmount 0.
				item.put("status", item.get("customerStatus")!=null && Short.valueOf(""+item.get("customerStatus"))>2?3:2);
				item.put("signArea",BigDecimal.ZERO);
				item.put("signAmount", BigDecimal.ZERO);
			}
			postData=new HashMap();
			postData.putAll(item);
			// The channel record is sent as a PUT five seconds later, in a new map so the earlier
			// status post keeps its own data.
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
	                .append("/channel/customer/channelcustomer").toString()
	                , postData,"PUT",new HashMap()), 5, TimeUnit.SECONDS);
		}
	}
	/**
	 * 同步客户数据到云客服务端
	 * @param saleOpporunity
	 * @throws BfpException
	 */
	public void syncCustomerToYunKe(SaleOpporunityVO saleOpporunity) throws BfpException{
		// Nothing is sent without a host url, or when the parameter is "false" and the opportunity
		// has no yunkeId. The target is the opportunity's own project if bound; with no project,
		// the first bound project found. An opportunity whose project is unbound sends nothing.
		// The push carries the opportunity oid as a one-item customers list and runs three seconds
		// later.
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		String syncToYunke=PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		if("false".equals(syncToYunke) && StringUtils.isEmpty(saleOpporunity.getYunkeId())){
			 return;
		}
		List pros=null;
		if(saleOpporunity.getProject()!=null){
			pros=this.getBfpDao().findBySQL(new StringBuilder().append("select foid oid,fyunkeId yunkeId from TProject where foid='")
					.append(escapeSqlLiteral(saleOpporunity.getProject().getOid())).append("' and fyunkeId is not null" ).toString(), true);
		}else{
			pros=this.getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where  fyunkeId is not null", true);
		}
		if(pros!=null && !pros.isEmpty()){
			Map pro=(Map)pros.get(0);
			Map postData=new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			postData.put("onlineProjectId", pro.get("yunkeId"));
			List customers=new ArrayList();
			customers.add(saleOpporunity.getOid());
			postData.put("customers", customers);
			Map voucherMap=new HashMap();
			voucherMap.put("voucherOid", saleOpporunity.getOid());
			voucherMap.put("voucherMClass", saleOpporunity.getMClassValueObjectCode());
			voucherMap.put("voucher", saleOpporunity);
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
	                .append("/onlinesale/customerthread/onlinecustomer/synchByErp").toString()
	                , postData,"PUT",voucherMap), 3, TimeUnit.SECONDS);
		}
	}
	/**
	 * 销售机会交接后，分批同步所涉客户到云客
	 * @param vo
	 * @throws BfpException
	 */
	public void handleSaleOpporunityHandOver(SaleOpporunityHandOverVO vo) throws BfpException{
		// Handovers with the fixed remark tested here are not pushed, and nothing is sent without
		// a host url.
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		if("云客工作交接".equals(vo.getRemark()))  return;
		List pros=null;
		if(vo.getProject()!=null){
			pros=this.getBfpDao().findBySQL(new StringBuilder().append("select foid oid,fyunkeId yunkeId from TProject where foid='")
					.append(escapeSqlLiteral(vo.getProject().getOid())).append("' and fyunkeId is not null" ).toString(), true);
		}else{
			pros=this.getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where  fyunkeId is not null", true);
		}
		if(pros!=null && !pros.isEmpty()){
			// The comma-separated oids are sent in pages of 3000. Example: 7000 oids give cnt 2,
			// and 7000 is more than 6000, so cnt becomes 3 with pages [0,3000), [3000,6000) and
			// [6000,7000); the last page always ends at the list size.
			String[] oids=vo.getSaleOpporunityOids().split(",");
			List clists = new ArrayList();
			Collections.addAll(clists,oids);
			int pageSize=3000;
			int cnt=clists.size()/pageSize;
			if(clists.size()>(cnt*pageSize)){
				cnt++;
			}
			for(int i=0;i<cnt;i++){
				int start=i*pageSize;
				// subList end is exclusive
				int end=(i+1)*pageSize;
				if(i==(cnt-1)){
					end=clists.size();
				}
				// Every page goes to the first bound project found. All pages are scheduled at
				// once with the same three-second delay.
				Map pro=(Map)pros.get(0);
				Map postData=new HashMap();
				PropertiesUtil.getHwtwebParameter("hwt.tenantId");
				postData.put("onlineProjectId", pro.get("yunkeId"));
				// subList is a view of clists, not a copy; each task reads its page later from
				// that view.
				List customers=clists.subList(start, end);
				postData.put("customers", customers);
				Map voucherMap=new HashMap();
				voucherMap.put("voucherOid", vo.getOid());
				voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
				voucherMap.put("voucher", vo);
				ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
		                .append("/onlinesale/customerthread/onlinecustomer/synchByErp").toString()
		                , postData,"PUT",voucherMap), 3, TimeUnit.SECONDS);
				
			}
		}
	}

	/** Checks the opportunity's customer and its contact lines against the
	YunKe channel customers, by name and each phone number, and throws when
	YunKe reports a match. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Boolean checkYunkeChannelCustomer(SaleOpporunityVO saleOpporunity) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		// With no host url the check passes.
		if(StringUtils.isEmpty(url)){
			return true;
		}
		List pros = null;
		if(saleOpporunity.getProject() != null) {
			pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(saleOpporunity.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		} else {
			pros = getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where fyunkeId is not null",true);
		}
		if(pros !=null && !pros.isEmpty()){
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();

			postData.put("onlineProjectId", pro.get("yunkeId"));

			// For opportunity type 2, a project config row with
			// fcustomerCheckProjectRange=1 switches the project range check on.
			boolean onlyProjectRange = true;
			if(saleOpporunity.getOpporunityType() == 2){
				try {
					String ssql2 = new StringBuilder("select fcustomerCheckProjectRange range from TRENTPROPERTYCONFIG where fproject='").append(pro.get("oid")).append("' and fcustomerCheckProjectRange=1").toString();
					List ls2 = getBfpDao().findBySQL(ssql2,true);
					// The range check is off unless a config row with range 1 exists. A failed
					// query also leaves it off, and the error is only printed.
					onlyProjectRange = ls2.size() == 0;
				} catch (Exception e) {
					onlyProjectRange = true;
					System.out.print(new StringBuilder("错误信息:").append(e.getMessage()).toString());
				}
			}
			// "0" is sent when the range check is off and "1" when it is on.
			postData.put("checkProjectRange", onlyProjectRange?"0":"1");

			CustomerVO c = saleOpporunity.getCustomer();

			if(saleOpporunity.getCustomer().getCustomerType() == 2){
				postData.put("name", c.getContact());
				postData.put("enterprise", c.getName());
			}else{
				postData.put("name", c.getName());
			}

			// Checks each phone number for a customer with that same phone number.
			for(String n : c.getLinkTel().split(",")){
				postData.put("mobile", n);
				// The counter of 10 means a non-zero reply is logged and returned at once, with no
				// reschedule, so this loop reads each reply synchronously. A reply code of 1 stops
				// the check with the remote message as the exception text.
				Map m = this.syncToYunKeData(new StringBuilder(url).append("/channel/customer/channelcustomer/checkCustomerByFilter").toString(), postData, "POST", 10, null);
				if("1".equals(new StringBuilder().append(m.get("code")).toString())){
					throw new BfpException(m.get("msg").toString());
				}
			}


			Collection contacts = c.getCustomerContactLine();
			if(contacts != null){
				// Checks each contact line of the customer the same way
				Iterator it = contacts.iterator();
				while(it.hasNext()){
					CustomerContactLineVO line = (CustomerContactLineVO)it.next();

					// Person lines reset enterprise to empty, so an enterprise value from the main
					// customer or an earlier line is not sent with them.
					if(line.getCustomerType() == 2){
						postData.put("name", line.getArtificialPerson());
						postData.put("enterprise", line.getName());
					}else{
						postData.put("name", line.getName());
						postData.put("enterprise", "");
					}

					for(String mb:line.getSpellLinkTel().split(",")){
						postData.put("mobile", mb);
						Map m = this.syncToYunKeData(new StringBuilder(url).append("/channel/customer/channelcustomer/checkCustomerByFilter").toString(), postData, "POST", 10, null);
						if("1".equals(new StringBuilder().append(m.get("code")).toString())){
							throw new BfpException(m.get("msg").toString());
						}
					}
				}
			}

			return true;
		}
		// false means no bound project was found, so no check was made.
		return false;
	}
	/**
	 *
	 * 处理认筹单变更
	 * @param vo
	 * @throws BfpException
	 */
	public void handleBookingVoucherChange(BookingVoucherVO vo,boolean validate) throws BfpException{

		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// Only the opportunity status is pushed for a booking change, delayed through
		// updateYunKeCustomer.
		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(),validate);

	}

	public void handleBookingVoucherStopChange(SubscriptionUnsubscribeVO vo,boolean validate) throws BfpException{

		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// The flag is inverted before the call. A normal stop save with validate true passes
		// false, which takes the cancellation path for the booking. A deleted stop (oprStatus 3)
		// passes true, which pushes the booking status again.
		if(vo.getOprStatus() == 3){
			validate = false;
		}
		handleBookingVoucherChange(vo.getSubscription(),!validate);
	}
	/**
	 *
	 * 处理租金入住变更
	 * @param vo
	 * @throws BfpException
	 */
	public void handleCustomerLivingChange(CustomerLivingVO vo,boolean validate) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}

		// Only a living record whose contract is a RentSignningVO is pushed; the opportunity comes
		// from that contract.
		if(vo.getContract() instanceof RentSignningVO){
			RentSignningVO rentSign = (RentSignningVO)vo.getContract();
			updateYunKeCustomer(vo, rentSign.getSaleOpporunity().getYunkeId(),validate);
		}
	}

	/**
	 *
	 * 处理租金签约变更
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleRentSignningChange(RentSignningVO vo,boolean validate) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// A signing without an opportunity gives a null yunkeId, so updateYunKeCustomer returns at
		// once and only the room push below runs.
		updateYunKeCustomer(vo, vo.getSaleOpporunity()==null?null:vo.getSaleOpporunity().getYunkeId(),validate);
		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		if(pros !=null && !pros.isEmpty()){
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();


			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			Collection rooms = vo.getHouseDetail();
			Map voucherMap = new HashMap();
			voucherMap.put("voucherOid", vo.getOid());
			voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
			voucherMap.put("voucher", vo);
			if(rooms != null){
				for(Object ro:rooms){
					// each delayed sync needs its own data
					postData = new HashMap();
					// Each room of the signing is posted on its own after five seconds, marked
					// with rentStatus 3 and pushing 0. All these posts share one voucherMap, so
					// their log rows name the same voucher.
					postData.put("erpRoomId", this.getProperty("houseID.oid", ro));
					postData.put("rentStatus", (short) 3);
					postData.put("pushing", 0);
					ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/room/onlinehouse/updateByERPId").toString(), postData, "POST", voucherMap), 5, TimeUnit.SECONDS);
				}
			}
		}
	}
	/**
	 *
	 * 处理租金签约中止变更
	 * @param vo
	 * @throws BfpException
	 */
	public void handleRentSignningStopChange(RentSignningStorpVO vo, boolean validate) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// Same inversion as in handleBookingVoucherStopChange, applied to the stopped signing.
		if(vo.getOprStatus() == 3){
			validate = false;
		}
		handleRentSignningChange(vo.getSignning(),!validate);
	}

	/**
	 * 同步客户状态到网店版
	 * @param customers 客户集合
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void syncCustomerStatusToYunKe(String project,List customers) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// If the given project is unbound, the newest bound project by fcreateTime is used, so the
		// push is sent whenever any project is bound. It goes out as a POST ten seconds later with
		// an empty voucherMap.
		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(project).append("' and fyunkeId is not null").toString(),true);
		if(pros == null || pros.isEmpty()){
			pros = getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where fyunkeId is not null order by fcreateTime desc",true);
		}
		if(pros !=null && !pros.isEmpty()){
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			postData.put("onlineProjectId", pro.get("yunkeId"));//项目ID
			postData.put("customers", customers);
			Map voucherMap = new HashMap();
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/customerthread/onlinecustomer/synchCustomerStatusByErp").toString(), postData, "POST", voucherMap), 10, TimeUnit.SECONDS);
		}
	}
	/**
	 *
	 * 处理排号变更
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleRowNumberChange(RowNumberVO vo, boolean validate) throws BfpException {

		RoomDomain roomDomain = (RoomDomain)getDomain("room");
		// This runs before the host url check, so it happens even when no remote host is set.
		roomDomain.startDealCustomerStatus();

		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		updateYunKeCustomer(vo, vo.getCustomer().getYunkeId(),validate);



		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		if(pros !=null && !pros.isEmpty()){

			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			postData.put("onlineProjectId", pro.get("yunkeId"));//项目ID

			List rownumbers = new ArrayList();
			rownumbers.add(vo.getOid());
			postData.put("rownumbers", rownumbers);
			Map voucherMap = new HashMap();
			voucherMap.put("voucherOid", vo.getOid());
			voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
			voucherMap.put("voucher", vo);
			// The row number is pushed after five seconds and the opportunity after ten. postData
			// is the same map object for both tasks, so the customers key added below is already
			// in it when the first task runs.
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/room/onlinerownumber/synchByErp").toString(), postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);


			if(vo.getSaleOpporunity() != null){
				List customers = new ArrayList();
				customers.add(vo.getSaleOpporunity().getOid());
				postData.put("customers", customers);
				ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/customerthread/onlinecustomer/synchByErp").toString(), postData, "PUT", voucherMap), 10, TimeUnit.SECONDS);
			}
		}
	}
	/**
	 *
	 * 处理房源预定变更
	 * @param vo
	 * @param validate
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleRoomResverChange(RoomReserveVO vo, boolean validate)throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// A reservation without a project, or one with no rooms, sends nothing.
		if (vo!=null&&vo.getProject()!=null) {
			List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
			if(pros !=null && !pros.isEmpty()){
				Map pro = (Map)pros.get(0);
				Map postData = new HashMap();
				PropertiesUtil.getHwtwebParameter("hwt.tenantId");
				postData.put("onlineProjectId", pro.get("yunkeId"));//项目ID

				Collection roomLists = vo.getRoom();
				if (roomLists!=null&&!roomLists.isEmpty()) {
					List rooms = new ArrayList();
					Iterator it = roomLists.iterator();
					while(it.hasNext()){
						RoomVO r = (RoomVO)it.next();
						rooms.add(r.getOid());
					}
					postData.put("rooms", rooms);
					Map voucherMap = new HashMap();
					voucherMap.put("voucherOid", vo.getOid());
					voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
					voucherMap.put("voucher", vo);
					ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/room/onlinehouse/synchByErp").toString(), postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
				}
			}
		}
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handlerSaleFinanceCollectionChange(IPDataVO vo) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		// Nothing is sent without a host url or a project.
		if(StringUtils.isEmpty(url) || vo.getProject()==null){
			return;
		}
		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		if(pros !=null && !pros.isEmpty()){
			// The voucher must be a SaleFinanceCollectMakeVO for this cast; its opportunity oid is
			// the one customer whose payment info is refreshed.
			SaleFinanceCollectMakeVO svo = (SaleFinanceCollectMakeVO)vo;
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			postData.put("onlineProjectId", pro.get("yunkeId"));//项目ID
			List customers = new ArrayList();
			customers.add(svo.getSaleOpporunity().getOid());
			postData.put("customers", customers);

			Map voucherMap = new HashMap();
			voucherMap.put("voucherOid", vo.getOid());
			voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
			voucherMap.put("voucher", vo);
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/customerthread/onlinecustomer/syncCustomerPayInfo").toString(), postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
		}
	}
	/**
	 *
	 * 集中选房的房源同步到网店
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleChooseHouseChange(CentralizedChooseHouseVO vo,boolean validate) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		// Only the chosen room is pushed, five seconds later.
		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		if(pros !=null && !pros.isEmpty()){
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");
			postData.put("onlineProjectId", pro.get("yunkeId"));//项目ID
			List rooms = new ArrayList();
			rooms.add(vo.getRoom().getOid());
			postData.put("rooms", rooms);
			Map voucherMap = new HashMap();
			voucherMap.put("voucherOid", vo.getOid());
			voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
			voucherMap.put("voucher", vo);
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/room/onlinehouse/synchByErp").toString(), postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
		}
	}
	/**
	 *
	 * 处理销售组变更，通知网店重新初始化项目数据
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleSaleGroupChange(PHdBasicDataVO vo) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
		List pros = null;
		if(vo.getProject()!= null) {
			pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		} else {
			pros = getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where fyunkeId is not null",true);
		}
		if(pros !=null && !pros.isEmpty()){
			Map pro = (Map)pros.get(0);
			Map postData = new HashMap();
			PropertiesUtil.getHwtwebParameter("hwt.tenantId");

			Map voucherMap = new HashMap();
			voucherMap.put("voucherOid", vo.getOid());
			voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
			voucherMap.put("voucher", vo);
			// Sent as a GET with both ids in the query string; postData stays empty. Without a
			// project on the voucher, the first bound project found is reinitialised.
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder(url).append("/onlinesale/systemmanage/onlineproject/initProjectDataByERP?id=").append(pro.get("yunkeId")).append("&erpProjectId=").append(pro.get("oid")).toString(), postData, "GET", voucherMap), 5, TimeUnit.SECONDS);
		}
	}

	/**
	 * 处理销售机会删除
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleSaleOpporunityRemove(SaleOpporunityVO vo) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}

		// Only bound opportunities are deleted remotely, by a DELETE on the yunkeId path.
		if(StringUtils.isEmpty(vo.getYunkeId())){
			return;
		}
		Map postData = new HashMap();
		postData.put("sysTag", "ERP");
		PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map voucherMap = new HashMap();
		voucherMap.put("voucherOid", vo.getOid());
		voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
		voucherMap.put("voucher", vo);
		// Counter 10 makes this a single synchronous attempt. A reply code of 1 raises a
		// BfpException with the remote message, which reaches the caller of the removal.
		Map m = this.syncToYunKeData(new StringBuilder(url).append("/onlinesale/customerthread/onlinecustomer/").append(vo.getYunkeId()).toString(), postData, "DELETE", 10, voucherMap);
		if("1".equals(new StringBuilder().append(m.get("code")).toString())){
			throw new BfpException(m.get("msg").toString());
		}
	}

	// 更新房源数据
	public void handleRoomChange(final IPDataVO vo, List<RoomVO> rooms) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}

		// Nothing is sent without a host url or when the voucher's project is unbound.
		List pros = this.getBfpDao()
				.findBySQL("select foid oid,fyunkeId yunkeId from TProject where foid='" + quoteLiteral(vo.getProject().getOid())
						+ "' and fyunkeId is not null", true);
		if (pros == null || pros.isEmpty()) {
			return;
		}
		Map pro = (Map) pros.get(0);
		Map postData = new HashMap();
		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");

		postData.put("onlineProjectId", pro.get("yunkeId"));
		// Without rooms, the rooms key is left out and only the project id is posted.
		if (rooms != null && rooms.size() > 0) {
			List roomIds = new ArrayList();
			for(RoomVO r : rooms) {
				roomIds.add(r.getOid());
			}
			postData.put("rooms", roomIds);
		}

		Map voucherMap = new HashMap();
		voucherMap.put("voucherOid", vo.getOid());
		voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
		voucherMap.put("voucher", vo);

		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinehouse/synchByErp",
				postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
	}

	public List syncSaleVoucherByProject(Map cond) throws BfpException {
		// The sale report table is refreshed before it is read below, so the rows reflect current
		// vouchers.
		RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain)getDomain("rimOperations");
		rimOperationsDomain.syncSaleManagementReport(null);
		String project = (String) cond.get("project");

		List lists = (List) cond.get("rooms");
		String where = "";
		if (lists != null && lists.size() > 0) {
			String oids = "";
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				String oid = (String) it.next();
				// quotes are doubled so the oid stays inside its SQL literal
				oids += String.valueOf(oid).replace("'", "''") + ",";
			}
			where = " and sa.roomOid in('" + oids.substring(0, oids.length() - 1).replaceAll(",", "','") + "')";
		}

		String sql = "select sa.fstatus status,sa.fproject project,sa.roomOid room,sa.roomName roomName,sa.saleopporOid saleOpporunity,"
				+ "sa.rgoid rgOid,sa.subVoucherId rgVoucherID,sa.subVoucherDate rgVoucherDate,sa.subAmount rgAmount,"
				+ "sa.qyOid qyOid,sa.saleVoucherID saleVoucherID,sa.saleVoucherDate qyVoucherDate,sa.saleAmount qyAmount,"
				+ "sa.cusName customerName,sa.mobile mobile,"
				+ "s.fyunkeId yunkeCusId,sa.saleName saleName,sa.closeTime closeTime,sa.closeWhy closeWhy " + "from "
				+ "TSaleVoucherAccountReport sa " + "left join " + "TSaleOpporunity"
				+ " s on s.foid=sa.saleopporOid " + "where sa.fproject='" + String.valueOf(project).replace("'", "''")
				+ "' and s.fyunkeId is not null " + where + "ORDER BY sa.subVoucherDate asc,sa.saleVoucherDate asc";
		// Only rows whose opportunity is bound are returned, ordered by subscription date and then
		// signing date.
		lists = this.getBfpDao().findBySQL(sql, true);

		Iterator it = lists.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			if (item.get("closeWhy") != null) {
				item.put("closeWhyName", item.get("closeWhy"));
			}
			String qyoid = (String) item.get("qyOid");
			String rgoid = (String) item.get("rgOid");

			// Owner and sales lines come from the signing voucher when there is one, otherwise
			// from the subscription.
			String parent = StringUtils.isEmpty(qyoid) ? rgoid : qyoid;
			String ssql = "select foid oid, fname name,FCERTIFICATE certificate,fmobile mobile,fcertificateAddress certificateAddress, faddress address,frate rate  from "
					+ "TPropertyOwnerLine where fparent='" + quoteLiteral(parent) + "'";
			List list = this.getBfpDao().findBySQL(ssql, true);
			item.put("propertyOwner", list);

			// Each salesperson row carries its group and share rate from TsubscribeSalesLine.
			ssql = "select fsale saleOid,stf.fcellphone mobile,stf.tname saleName,fsaleGroup saleGroup,frate rate from TsubscribeSalesLine l LEFT JOIN TSYSCORESTAFF stf on stf.toid=l.fsale where fparent='"
					+ quoteLiteral(parent) + "'";
			list = this.getBfpDao().findBySQL(ssql, true);
			item.put("sales", list);
		}

		return lists;
	}

	// 认购、签约同步
	public void handleSaleVoucherChange(SubscribeVVO vo, boolean validate) throws BfpException {
		RoomDomain roomDomain = (RoomDomain) this.getDomain("room");
		// As in handleRowNumberChange, this runs before the host url check.
		roomDomain.startDealCustomerStatus();
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}

		// The opportunity status push is queued first; the room, transaction and row number pushes
		// follow only for a bound project.
		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(), validate);

		List pros = this.getBfpDao()
				.findBySQL("select foid oid,fyunkeId yunkeId from TProject where foid='" + quoteLiteral(vo.getProject().getOid())
						+ "' and fyunkeId is not null", true);
		if (pros == null || pros.isEmpty()) {
			return;
		}
		Map pro = (Map) pros.get(0);
		Map postData = new HashMap();
		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");

		postData.put("onlineProjectId", pro.get("yunkeId"));
		List rooms = new ArrayList();
		// The main room and every attached room go into one rooms list.
		rooms.add(vo.getRoom().getOid());
		Collection attaRooms = vo.getSubscribeAttachingRoom();
		if (attaRooms != null) {
			Iterator it = attaRooms.iterator();
			while (it.hasNext()) {
				SubscribeAttachingRoomVO item = (SubscribeAttachingRoomVO) it.next();
				rooms.add(item.getRoom().getOid());
			}
		}
		postData.put("rooms", rooms);
		List rownumbers = new ArrayList();
		if (vo.getRowNumberVoucherID() != null) {
			rownumbers.add(vo.getRowNumberVoucherID().getOid());
		}
		postData.put("rownumbers", rownumbers);

		Map voucherMap = new HashMap();
		voucherMap.put("voucherOid", vo.getOid());
		voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
		voucherMap.put("voucher", vo);

		// Pushes are staggered: transaction at four seconds, rooms at five, row number at six
		// (only when linked), customer at ten. All tasks share one postData map, so each one sees
		// the customers key added below when it runs.
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinetransaction/synchByErp",
				postData, "PUT", voucherMap), 4, TimeUnit.SECONDS);
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinehouse/synchByErp",
				postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
		if (rownumbers.size() > 0) {
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinerownumber/synchByErp",
					postData, "PUT", voucherMap), 6, TimeUnit.SECONDS);
		}
		if (vo.getSaleOpporunity() != null) {
			List customers = new ArrayList();
			customers.add(vo.getSaleOpporunity().getOid());
			postData.put("customers", customers);
			ScheduledThreadPool.executeDelay(
					new SyncDataRunnable(url + "/onlinesale/customerthread/onlinecustomer/synchByErp", postData, "PUT",
							voucherMap),
					10, TimeUnit.SECONDS);
		}
	}

	// 交易派发
	public void handleSaleVoucherTranscChange(SaleTransactionVO vo, boolean valiate) throws BfpException {
		RoomDomain roomDomain = (RoomDomain) this.getDomain("room");
		// Same steps as handleSaleVoucherChange, with transaction attaching rooms and no row
		// number push.
		roomDomain.startDealCustomerStatus();
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}

		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(), valiate);

		List pros = this.getBfpDao()
				.findBySQL("select foid oid,fyunkeId yunkeId from TProject where foid='" + quoteLiteral(vo.getProject().getOid())
						+ "' and fyunkeId is not null", true);
		if (pros == null || pros.isEmpty()) {
			return;
		}
		Map pro = (Map) pros.get(0);
		Map postData = new HashMap();
		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");

		postData.put("onlineProjectId", pro.get("yunkeId"));
		List rooms = new ArrayList();
		rooms.add(vo.getRoom().getOid());
		Collection attaRooms = vo.getTransactionAttachingRoom();
		if (attaRooms != null) {
			Iterator it = attaRooms.iterator();
			while (it.hasNext()) {
				TransactionAttachingRoomVO item = (TransactionAttachingRoomVO) it.next();
				rooms.add(item.getRoom().getOid());
			}
		}
		postData.put("rooms", rooms);
		Map voucherMap = new HashMap();
		voucherMap.put("voucherOid", vo.getOid());
		voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
		voucherMap.put("voucher", vo);

		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinetransaction/synchByErp",
				postData, "PUT", voucherMap), 4, TimeUnit.SECONDS);
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinehouse/synchByErp",
				postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
		if (vo.getSaleOpporunity() != null) {
			List customers = new ArrayList();
			customers.add(vo.getSaleOpporunity().getOid());
			postData.put("customers", customers);
			ScheduledThreadPool.executeDelay(
					new SyncDataRunnable(url + "/onlinesale/customerthread/onlinecustomer/synchByErp", postData, "PUT",
							voucherMap),
					10, TimeUnit.SECONDS);
		}
	}

	public String getHwtToken() throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		// The expiry is stored under the host url plus a suffix, while the token is stored under
		// the plain key hwtToken. A stored expiry in the future reuses the token without a
		// request.
		Long et = (Long) WebServiceContext.instance().get(url + "hwtTokenExpiresTime");
		if (et != null && System.currentTimeMillis() < et) {
			String token = (String) WebServiceContext.instance().get("hwtToken");
			return "bearer " + token;
		}

		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		String authorization = PropertiesUtil.getHwtwebParameter("hwt.authorization");
		String username = PropertiesUtil.getHwtwebParameter("hwt.username");
		String password = PropertiesUtil.getHwtwebParameter("hwt.password");

		Map postData = new HashMap();
		postData.put("grant_type", "password");
		postData.put("username", username);
		postData.put("password", password);

		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		headers.put("Authorization", authorization);
		headers.put("TENANT-ID", tenantId);

		// Requests a token with the OAuth2 password grant, sent as a form post with the configured
		// client authorization and tenant headers.
		String res = HttpUtils.sendPostForm(url + "/auth/oauth/token", postData, headers);
		JSONObject result = JSONObject.fromObject(res);
		String token = (String) getProperty("access_token", result);
		int expires_in = (Integer) getProperty("expires_in", result);
		// expires_in is in seconds and stored as an absolute time in milliseconds: 7200 gives now
		// plus 7,200,000.
		WebServiceContext.instance().put(url +"hwtTokenExpiresTime", System.currentTimeMillis() + (expires_in * 1000));
		WebServiceContext.instance().put("hwtToken", token);
		// The returned value already has the bearer prefix and goes into the Authorization header
		// as is.
		return "bearer " + token;
	}
	
	//客户派发
	public void distributeToYunke(SaleOpporunityDistributeVO vo) throws BfpException {
		// Distributions with status below 3 are skipped. The opportunity must be bound, and the
		// new salesperson must exist, or nothing is sent.
		if(vo != null && vo.getStatus() < 3) return;
		
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}
		List lists = this.getBfpDao().findBySQL(
				"select top 1 s.fyunkeId yunkeId,p.fyunkeId projectId from TSaleOpporunity s left join TProject p on p.foid=s.fproject "
						+ "where s.foid='" + quoteLiteral(vo.getSaleOpporunity().getOid()) + "' and s.fyunkeId is not null",
				true);
		if(lists == null|| lists.size() <= 0) {
			return;
		}
		Map sovo = (Map)lists.get(0);
		lists = this.getBfpDao().findBySQL("select top 1 fCellphone mobile from TSYSCORESTAFF where toid='"+quoteLiteral(vo.getNewSaleMan().getOid())+"'",true);
		if(lists.isEmpty()) return;
		Map sale = (Map)lists.get(0);
		
		Map params = new HashMap();
		
		// The remote side identifies the new salesperson by mobile and the customer by its
		// yunkeId; the distribution oid goes as srcVoucherId.
		params.put("newSaleMobile", sale.get("mobile"));
		params.put("projectId", sovo.get("projectId"));
		lists = new ArrayList();
		Map item = new HashMap();
		item.put("id", sovo.get("yunkeId"));
		lists.add(item);
		params.put("lists", lists);
		
		params.put("creator", vo.getCreator().getName());
		params.put("srcVoucherId", vo.getOid());
		
		Map voucherMap = new HashMap();
		voucherMap.put("voucherOid", vo.getOid());
		voucherMap.put("voucherMClass", vo.getMClassValueObjectCode());
		voucherMap.put("voucher", vo);
		
		ScheduledThreadPool.executeDelay(
				new SyncDataRunnable(url + "/onlinesale/systemmanage/applets/distributeUpdateCustomer", params, "POST",
						voucherMap),
				5, TimeUnit.SECONDS);
	}
	
	public void pushMsgByMobileToYunke(Map params) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}
		// params are forwarded unchanged as a POST five seconds later, with an empty voucherMap
		// for the log.
		ScheduledThreadPool.executeDelay(
				new SyncDataRunnable(url + "/onlinesale/systemmanage/applets/pushMsg", params, "POST",
						new HashMap()),
				5, TimeUnit.SECONDS);
	}

	public Map syncToYunKeData(String url, Map postData, String requestMethod, int retryCnt, Map voucherMap)
			throws BfpException {
		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");

		Map headers = new HashMap();
		headers.put("Content-Type", "application/json;charset=utf-8");
		// getHwtToken is called on every request, but it only contacts the server when the cached
		// token has expired.
		headers.put("Authorization", getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));

		String res = HttpUtils.send(url, requestMethod, postData, headers, null);
		System.out.println(res);
		// An expired-credential reply clears the cached expiry and re-sends the same request once
		// with a new token; a second such reply is handled like any other failure.
		if (res != null && res.contains("用户凭证已过期")) {
			// the cached token is keyed by the host url, as in getHwtToken
			WebServiceContext.instance().put(PropertiesUtil.getHwtwebParameter("hwt.hostUrl") + "hwtTokenExpiresTime", null);
			headers.put("Authorization", getHwtToken());
			res = HttpUtils.send(url, requestMethod, postData, headers, null);
			System.out.println(res);
		}

		// Any reply code other than 0 counts as a failure, including a missing code, which
		// String.valueOf turns into null.
		Map result = Jacksons.toMap(res);
		String resultCode = String.valueOf(result.get("code"));

		if (!"0".equals(resultCode)) {
			// Example: a failure at counter 9 schedules a new runnable with 10 five seconds later;
			// if that fails too, its counter is not below 10 and the failure is logged instead.
			// Failures that are rescheduled are not logged.
			boolean retry = retryCnt < 10;
			if (retry) {
				if (retryCnt < 10) {
					System.out.println("接口同步次数:" + retryCnt);
					retryCnt++;
					try {
						ScheduledThreadPool.executeDelay(
								new SyncDataRunnable(url, postData, requestMethod, retryCnt, voucherMap), 5,
								TimeUnit.SECONDS);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				insertRequestLogDate(url, Jacksons.toJson(postData), requestMethod, res, resultCode, voucherMap);
			}
		} else {
			insertRequestLogDate(url, Jacksons.toJson(postData), requestMethod, res, resultCode, voucherMap);
		}
		// The parsed reply is returned in every case, so synchronous callers can read code and msg
		// even after a failure.
		return result;
	}

	public void insertRequestLogDate(String url, String request, String type, String result, String resultCode,
			Map voucherMap) throws BfpException {
		// A null voucherMap writes null voucher columns. An insert failure is printed and
		// swallowed so logging never breaks a sync.
		if(voucherMap==null){
			voucherMap = new HashMap();
		}
		try {
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
			getBfpDao().executeBySQL(
					"INSERT INTO TYUNKE_REQUEST_RESULT_LOG ([FOID],[FURL],[FREQUEST],[FTYPE],[FRESULT],[FRESULTCODE],[fcreateTime],[fvoucherOid],[fvoucherMclass]) VALUES (?,?,?,?,?,?,?,?,?);",
					new Object[]{StringUtils.gennerateCode(), url, request, type, result, resultCode, createTime,voucherMap.get("voucherOid"),voucherMap.get("voucherMClass")});
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	// quotes are doubled so the value stays inside its SQL literal
	private static String quoteLiteral(Object value) {
		// String.valueOf turns null into the text null before quotes are doubled.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 校验文件路径位于指定目录内
	 */
	private static void checkInside(String base, String folder, String relative) {
		// Both paths are made absolute and normalized, so .. segments are resolved before the
		// prefix test. Example: folder attachment/QRcode/channel/ with relative
		// attachment/QRcode/channel/../x resolves outside the folder and throws; a target equal to
		// the folder itself is rejected too.
		Path dir = Paths.get(String.valueOf(base) + folder).toAbsolutePath().normalize();
		Path target = Paths.get(String.valueOf(base) + relative).toAbsolutePath().normalize();
		if (!target.startsWith(dir) || target.equals(dir)) {
			throw new IllegalArgumentException("Invalid file name: " + relative);
		}
	}

	/**
	 * 根据房间oid获取房间信息、描述及图片
	 * @param m
	 * @return
	 * @throws BfpException
	 */
	public Map getRoomInfo(Map m) throws BfpException{
		// Returns the room name, a list of pictures, a one-line description and the first
		// picture's path under image.
		String baseUrl = HParameter.getHostURL();
		Map result = new HashMap();
		String oid=(String) m.get("oid");
		List lists=this.getBfpDao().findBySQL(new StringBuilder("select FROOMMODEL rm,fimage pic,fname name,").append("(r.FBUILDPRICE+r.fbuildSidePrice) buildPrice,")
				.append("r.fbuildArea buildArea,(r.FAMOUNT+r.froomSideAmount) amount from TROOM r where foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString(),true);
		List pics = new ArrayList();
		String desc = "";
		if (lists.size() > 0) {
			Map r = (Map) lists.get(0);
			result.put("name", r.get("name"));
			String path = (String) r.get("pic");

			if (StringUtils.isNotEmpty(path)) {
				// The image column holds comma-separated entries of path, optionally followed by a
				// colon and a display name. Example: a.jpg:Front,b.jpg gives base/a.jpg named
				// Front and base/b.jpg with an empty name.
				String[] paths = path.split(",");
				for (String p : paths) {
					String[] ims = p.split(":");
					Map it = new HashMap();
					it.put("path", new StringBuilder(String.valueOf(baseUrl)).append("/").append(ims[0]).toString());
					it.put("name", ims.length > 1 ? ims[1] : "");
					pics.add(it);
				}
			}
			String rm = (String) r.get("rm");
			// Room model pictures are added after the room's own. If the model exists, the
			// description includes the model name; otherwise it has only room name, area and
			// amount.
			List rms = this.getBfpDao().findBySQL(new StringBuilder("select fimage pic,fname name from TROOMMODEL where foid='").append(rm).append("'").toString(),true);
			if (rms.size() > 0) {
				Map item = (Map) rms.get(0);
				desc = new StringBuilder(desc).append(r.get("name")).append(" ")
						.append(item.get("name")).append(" ")
						.append(r.get("buildArea")).append("㎡").append("   ")
						.append(r.get("amount")).append("元 ").toString();
				path = (String) item.get("pic");
				if (StringUtils.isNotEmpty(path)) {
					String[] paths = path.split(",");
					for (String p : paths) {
						String[] ims = p.split(":");
						Map it = new HashMap();
						it.put("path", new StringBuilder(String.valueOf(baseUrl)).append("/").append(ims[0]).toString());
						it.put("name", ims.length > 1 ? ims[1] : "");
						pics.add(it);
					}
				}
			} else {
				desc = new StringBuilder(desc).append(r.get("name")).append(" ")
						.append(r.get("buildArea")).append("㎡").append("   ")
						.append(r.get("amount")).append("元 ").toString();
			}
		}
		result.put("oid", oid);
		result.put("pics", pics);
		result.put("desc", desc);
		result.put("image", pics.size() > 0? ((Map) pics.get(0)).get("path"):null);
		return result;
	}
	
	
	
	/**
	 * 生成渠道客户带看确认单PDF
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map getChannelPdfFile(Map vo) throws BfpException {
		
		Map result = new HashMap();
		// Files are written under the host's real path; checkInside guards every path built from
		// the posted filing id and agent name.
		String base = ServiceContext._singleton().getHostRealPath();
		String path = "attachment/QRcode/channel/";  //二维码路径
		String filingId = (String) vo.get("filingId");
		List customers = (List) vo.get("customers");
		String dateTime = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		
		// No customers list, or exactly one customer, gives the single-customer form filled from
		// the top-level fields. Two or more give the table form with one row per customer.
		if (customers == null || customers.size() == 1) {
			Map infos = new HashMap();  // 基本信息
			infos.put("customerName", this.getProperty("name", vo));
			infos.put("customerTel", this.getProperty("mobile", vo));
			infos.put("createDate",this.getProperty("reportTime", vo));
			infos.put("takingDate",this.getProperty("takingDate", vo));
			infos.put("filingsDate",this.getProperty("takeValidity", vo));
			infos.put("currentDate",new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
			infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
			infos.put("title",this.getProperty("projectName", vo)+"客户带看确认单");
			infos.put("user", this.getProperty("agentName", vo));
			infos.put("userTel", this.getProperty("agentMobile", vo));
			infos.put("company", this.getProperty("supplierName", vo));
			infos.put("remark", "带看人员"+this.getProperty("agentName", vo)+" 电话 "+this.getProperty("agentMobile", vo));
			
			result.put("success", true);
			String channelVoucherPath = new StringBuilder("attachment/channel/sureVoucher/").append(this.getProperty("agentName", vo)).append("_").append(filingId).append("_").append(dateTime).append(".pdf").toString();
			if(!StringUtils.isEmpty(filingId))
			{
				JSONObject qr = new JSONObject();		
				qr.put("id", filingId);
				qr.put("proId", vo.get("onlineProjectId"));
				qr.put("type", "2");
				// The QR file is named after the filing id and generated only if missing, so
				// reprints reuse it; the type value differs between the two forms.
				checkInside(base, path, path + filingId);
				String filePath = new StringBuilder(String.valueOf(base)).append(path).append(filingId).toString();
				File newFile = new File(filePath);
				if(!newFile.exists())
					QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
				infos.put("imgeQr", filePath);  // 二维码
				List<String> images = new ArrayList<>();
				images.add("imgeQr");
				infos.put("imageLists", images);
			}
			
			// The file name combines agent name, filing id and the current hour, so prints within
			// the same hour overwrite each other.
			checkInside(base, "attachment/channel/sureVoucher/", channelVoucherPath);
			PrintPdfUtil.pdfout(new StringBuilder(String.valueOf(base)).append("transferFiles/ChannelSureVoucher.pdf").toString(), 
					new StringBuilder(String.valueOf(base)).append(channelVoucherPath).toString(), infos); //  pdf 打印类
			result.put("newPath", channelVoucherPath);
		}else{
			Map map = new HashMap();
			Map dataMap = new HashMap();
			dataMap.put("title",this.getProperty("projectName", vo)+"客户带看确认单");
			dataMap.put("currentDate",new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
			dataMap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
			map.put("datamap", dataMap);
			
			// 基本信息 备注栏
			dataMap.put("count",customers.size());
			dataMap.put("takingDate",this.getProperty("takingDate", vo));
			dataMap.put("company",this.getProperty("supplierName", vo));
			dataMap.put("ptman",this.getProperty("agentName", vo));
			dataMap.put("jdman",this.getProperty("saleName", vo));
			
			
			// 二维码图片部分
			Map imgmap = new HashMap();
			
			JSONObject qr = new JSONObject();
			qr.put("id", filingId);
			qr.put("proId", vo.get("onlineProjectId"));
			qr.put("type", "1");
			
			checkInside(base, path, path + filingId);
			String filePath = new StringBuilder(String.valueOf(base)).append(path).append(filingId).toString();
			File newFile = new File(filePath);
			if(!newFile.exists())
				QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
				
			imgmap.put("imgeQr",filePath); // 生成二维码的路径
			map.put("imgmap", imgmap);
			
			// 客户列表 打印出来
			List<List<String>> tableList  = new ArrayList<>();
			// The first table row is the header; each customer then gives one row in the order
			// index, name, sid, mobile, address.
			if(!(customers == null))
			{
				Map table = new HashMap();
				String[] codes = new String[]{"index","name","sid","mobile","address"};
				String[] names = new String[]{"序号","名称","身份证号","手机","地址"};
				List itemList = new ArrayList();
				Collections.addAll(itemList, names); //将表头添加到列表
				tableList.add(itemList);
				List ls = new ArrayList(customers);
				for(int i= 0 ; i<ls.size(); i++)
				{
					Map line = (Map) ls.get(i);
					itemList = new ArrayList();
					for (String code : codes) {
						itemList.add(this.getProperty(code, line));
					}
					tableList.add(itemList);
				}
				table.put("tableList", tableList);
				map.put("list", table);
			}
			// In the multi-customer form the file name uses the MD5 of the filing id instead of
			// the raw id.
			String channelVoucherPath = new StringBuilder("attachment/channel/sureVoucher/").append(this.getProperty("agentName", vo)).append("_").append(MD5.encryptByMd5(filingId)).append(".pdf").toString();
			checkInside(base, "attachment/channel/sureVoucher/", channelVoucherPath);
			PrintPdfUtil.creatPdf(map, new StringBuilder(String.valueOf(base)).append(channelVoucherPath).toString(),
					new StringBuilder(String.valueOf(base)).append("transferFiles/moreCustomerSee.pdf").toString());
			result.put("success", true);
			result.put("newPath", channelVoucherPath);
		}
		
		return result;
	}
	
	
	/**
	 * 获取项目参数
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectParams(Map params) throws BfpException
	{
		String project = (String) params.get("project");
		Map result = new HashMap();
		String r = (String) params.get("room");
		String customer = (String) params.get("customer");
		
		List discountLists = (List) params.get("discountLists"); 
		// A missing room or payment mode comes back null; the room is used without a check below.
		RoomVO room = (RoomVO) this.findByPrimaryKey("RoomVO", r);
		// 这里将会提供 支付方式
		String paymentId = (String) params.get("payment");
		
		PaymentModeVO paymentMode =  (PaymentModeVO) this.findByPrimaryKey("PaymentModeVO", paymentId);
		
		SubscribeVVO vo = new SubscribeVVO();
		vo.setPaymentMode(paymentMode);
		vo.setRoom(room);
		vo.setProject(room.getProject());
		vo.setCompany(room.getCompany());
		
		// 对客户的判断 这里通过id判断
		if (customer.startsWith("BFP")) {
			SaleOpporunityVO saleOpporunityVO =  (SaleOpporunityVO) this.findByPrimaryKey("SaleOpporunityVO", customer);
			vo.setSaleOpporunity(saleOpporunityVO);
		}else{
			List saleOpporunitys =this.getBfpDao().findByHQL(new StringBuilder(" from SaleOpporunityVO SaleOpporunityVO where " +
					"SaleOpporunityVO.yunkeId='" ).append(customer.replace("'", "''")).append("'").toString());
			if(saleOpporunitys.size() > 0 )
			{
				vo.setSaleOpporunity((SaleOpporunityVO) saleOpporunitys.get(0));
			}
		}

		// If the sale parameter cannot be read, daily discounts stay disabled and the error is
		// only printed.
		boolean enableDailyDiscount=false;
		try {
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			enableDailyDiscount = ps.isEnableDailyDiscount();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		if (vo != null) {
			vo.setBuildArea(room.getBuildArea());
			vo.setInnerArea(room.getInnerArea());
			// Price type 3 divides the amounts by area. Type 2 multiplies the inner-area unit
			// prices by inner area. Any other type multiplies build prices by build area, the
			// other unit prices then being derived. Example for the default: build price 10000 on
			// 100 m² gives roomAmount 1000000.00, and with 80 m² inner area an innerPrice of
			// 12500.00.
			if(room.getPriceType()==3){
				vo.setQuotedAmount(room.getTotalAmount());
				vo.setRoomAmount(room.getAmount());
				vo.setSideAmount(room.getRoomSideAmount());
				vo.setBuildPrice(room.getAmount().divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setInnerPrice(room.getAmount().divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideBuildPrice(room.getRoomSideAmount().divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideInnerPrice(room.getRoomSideAmount().divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
			}else if(room.getPriceType()==2){
				vo.setInnerPrice(room.getInnerPrice());
				vo.setSideInnerPrice(room.getInnerSidePrice());
				BigDecimal roomAmount = room.getInnerPrice().multiply(room.getInnerArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAmount = room.getInnerSidePrice().multiply(room.getInnerArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setRoomAmount(roomAmount);
				vo.setSideAmount(sideAmount);
				vo.setQuotedAmount(roomAmount.add(sideAmount));
				vo.setBuildPrice(roomAmount.divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideBuildPrice(sideAmount.divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
			}else{
				//默认为建筑面积计价
				vo.setBuildPrice(room.getBuildPrice());
				vo.setSideBuildPrice(room.getBuildSidePrice());
				BigDecimal roomAmount = room.getBuildPrice().multiply(room.getBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAmount = room.getBuildSidePrice().multiply(room.getBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setRoomAmount(roomAmount);
				vo.setSideAmount(sideAmount);
				vo.setQuotedAmount(roomAmount.add(sideAmount));
				vo.setInnerPrice(roomAmount.divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideInnerPrice(sideAmount.divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
			}
			vo.setSaleRoomAmount(vo.getQuotedAmount());
			vo.setSideAgreementAmount(room.getRoomSideAmount());
			SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
			// A new VO has no voucher date, so both s and c are today here.
			String s = formart.format(vo.getVoucherDate() !=null? vo.getVoucherDate():new Date(System.currentTimeMillis()));
			String c = formart.format(new Date());
			String discountTypeWhere = " and fdiscountType=1 ";
			if("SaleTransaction".equals(vo.getSrcMClassOid()) || "921305201407244201".equals(vo.getSrcMClassOid())){
				discountTypeWhere = " ";
			}
			// A discount qualifies when active (status 3) and its date range covers either the
			// voucher date or today; an open end date counts as covering. Only type 1 discounts
			// are kept unless the source class allows all types.
			String where = new StringBuilder(" and dis.fstatus=3 ").append(discountTypeWhere).append(" and ")
					.append("(('").append(s).append("'>=dis.fbeginDate and ('").append(s).append("'<=dis.fendDate or dis.fendDate is null)) ").append("or")
					.append(" ('").append(c).append("'>=dis.fbeginDate and ('").append(c).append("'<=dis.fendDate or dis.fendDate is null)) ").append(" ) ").toString();
			if(vo.getProject()!=null){
				where = new StringBuilder(where).append(" and dis.fproject='").append(vo.getProject().getOid()).append("'").toString();
			}
			if(!enableDailyDiscount){//如果不包含逐日优惠
				where = new StringBuilder(where).append(" and dis.fenableDiscountAmount <> 1 ").toString();
			}
			
			String select = " select dis.foid oid, dis.fconditionFormula conditionFormula,dis.fdiscountName name , " +
					"dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula, dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark, " +
					"case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod";
			String sql = new StringBuilder(select)
					.append(" from TDISCOUNTMANAGER dis where  (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) ")
					.append(where).toString();
			if (vo.getRoom() != null && vo.getRoom().getBuilding() != null) {
				String where1 = new StringBuilder(where).append(" and 0 <> ").append("(select count(build.fBuildingOid) from  TDiscountManagerBuildingRel build ")
						.append(" where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='").append(vo.getRoom().getBuilding().getOid()).append("') ").toString();
				// Building-level (parameter 2) and room-level (parameter 3) discounts are added
				// with union all, each only when linked to this room's building or room.
				sql = new StringBuilder(sql).append(" union all ").append(select).append(" from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 ")
						.append(where1).toString();
			}
			if (vo.getRoom() != null) {
				String where2 = new StringBuilder(where).append(" and 0 <> ").append("(select count(build.fRoomOid) from  TDiscountManagerRoomRel build ")
						.append(" where build.fDiscountManagerOid=dis.foid and build.fRoomOid='").append(vo.getRoom().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ").append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
						.append(where2).toString();
			}
			Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
			if (coll != null && !coll.isEmpty()) {
				// 排除单据中已添加的优惠
				String oids = "";
				
				for (AddDiscountLineVO line : coll) {
					// Deleted lines and lines without a discount are ignored when collecting the
					// discounts already present on the voucher.
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getDiscountName() == null) {
						continue;
					}
					oids = new StringBuilder(oids).append(line.getDiscountName().getOid()).append(",").toString();
				}
				if (!"".equals(oids)) {
					oids = oids.substring(0, oids.length() - 1);
					sql = new StringBuilder("select * from (").append(sql).append(") dd where dd.oid not in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
				}
			}
			try {
				List list = this.getBfpDao().findBySQL(sql,true);
				//过滤与真实条件 不符合的优惠
				ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
				engine.setLoginNo(this.getLoginNo());
				for (Iterator it = list.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					String calculFormula = (String) item.get("calculFormula");
					// A formula of exactly "0" skips evaluation, and that discount is kept in the
					// list with its formula fields still present.
					if("0".equals(calculFormula))//如果梗是0很多计算没有必要在做了
						continue;
					String conditionFormula = (String) item.get("conditionFormula");
					if(!StringUtils.isEmpty(conditionFormula))
						calculFormula = new StringBuilder(conditionFormula).append("?(").append(calculFormula).append("):0").toString();
					Number o = null;
					try {
						Map param = CollectionUtils.map()
								.put("roomVO", vo.getRoom())
								.put("subscribeVVO", vo)
								.put("customerVO", vo.getSaleOpporunity() != null ? vo
										.getSaleOpporunity().getCustomer()
										: null)
								.put("saleOpporunityVO",
										vo.getSaleOpporunity()).get();
						o = (Number) engine.calExpression(calculFormula, param);
					} catch (Exception e) {
						o = null;
					}
					// A discount whose result is null, zero or an evaluation error is dropped; the
					// rest lose their formula fields before being returned.
					if (o == null || o.doubleValue() == 0) {
						it.remove();
					} else {
						item.remove("calculFormula");
						item.remove("calculFormulaName");
					}
				}
				result.put("discountList", list);
				
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}
		}
		
		return result;
	}
	
	
	/**
	 * 获取项目的付款方式
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectPayment(Map params) throws BfpException
	{
		Map result = new HashMap();
		String project = (String) params.get("project");
		// Only enabled payment modes with status 3 that belong to the project are listed.
		List paymentModels = this.getBfpDao().findBySQL(new StringBuilder("select pm.foid id,pm.fname name from TPAYMENTMODE pm LEFT JOIN TPROJECT p on p.foid=pm.FPROJECT where pm.fstatus=3 and pm.fenable=1 and p.foid='").append(String.valueOf(project).replace("'", "''")).append("'").toString(),true);
		result.put("paymentModes", paymentModels);
		return result;
		
	}

	// 按所选优惠计算房间折扣金额、折扣率、折后总价与单价，以及首付一至九成对应的贷款与首付金额
	public Map calRoomDisount(Map params) throws BfpException {
		Map result = new HashMap();
		String room = (String) params.get("room");
		String customer = (String) params.get("customer");
		List discountLists = (List) params.get("discountLists");
		AreaCompensationDomain areaCompensationDomain = (AreaCompensationDomain) getDomain("areaCompensation");
		RoomVO r = (RoomVO) findByPrimaryKey("RoomVO", room);
		String paymentId = (String) params.get("payment");
		PaymentModeVO paymentMode = (PaymentModeVO) findByPrimaryKey("PaymentModeVO", paymentId);
		SubscribeVVO subVO = new SubscribeVVO();
		subVO.setPaymentMode(paymentMode);
		subVO.setRoom(r);
		subVO.setProject(r.getProject());
		subVO.setCompany(r.getCompany());

		if (customer.startsWith("BFP")) {
			SaleOpporunityVO saleOpporunityVO = (SaleOpporunityVO) findByPrimaryKey("SaleOpporunityVO", customer);
			subVO.setSaleOpporunity(saleOpporunityVO);
		} else {
			List saleOpporunitys = getBfpDao().findByHQL(" from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.yunkeId='" + customer.replace("'", "''") + "'");
			if (saleOpporunitys.size() > 0)
				subVO.setSaleOpporunity((SaleOpporunityVO) saleOpporunitys.get(0));
		}

		// 拼接优惠oids
		String discountOids = CollectionUtils.toString(discountLists, "id");
		// 将优惠带进来
		this.intoDiscountByOids(subVO, discountOids);
		// The selected discounts are added to the subscription first, then the area compensation
		// domain computes its discount and agreement amounts.
		subVO = areaCompensationDomain.calcDiscountRelativeValue(subVO, r);
		result.put("discount", subVO.getDiscountAmount());
		// The rate is the agreement amount as a percentage of the quoted amount, two decimals:
		// 900000 against 1000000 gives 90.00. A zero or null quoted amount gives 0.
		result.put("discountRate", (subVO.getQuotedAmount() != null && subVO.getQuotedAmount().compareTo(BigDecimal.ZERO) != 0 ? subVO.getAgreementAmount().multiply(new BigDecimal(100)).divide(subVO.getQuotedAmount(), 2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO));
		result.put("saleRoomAmount", subVO.getAgreementAmount());
		// The sale unit price divides the agreement amount by build area, so a room with zero
		// build area makes this division throw.
		result.put("salePrice", subVO.getAgreementAmount().divide(subVO.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP));
		BigDecimal saleRoomAmount = subVO.getAgreementAmount();

		List firstPays = new ArrayList();
		for (int i = 1; i <= 9; i++) {
			Map item = new HashMap();
			item.put("name", "首付" + i + "成");
			BigDecimal l = new BigDecimal(100 - i * 10);
			// 贷款金额按万元取整
			int loanAmount = saleRoomAmount.multiply(l).divide(new BigDecimal(1000000), 0, BigDecimal.ROUND_HALF_UP).intValue() * 10000;
			item.put("loanAmount", loanAmount);
			item.put("firstAmount", saleRoomAmount.subtract(new BigDecimal(loanAmount)));
			firstPays.add(item);
		}
		result.put("firstPays", firstPays);
		return result;
	}

	public Map getRoomLoanPayPlan(Map cond) throws BfpException {
		try {
			String room = (String) cond.get("room");
			String customer = (String) cond.get("customer");
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			// A history row is written only when both room and customer are given; any failure
			// just prints a fixed message.
			if (room != null && customer != null) {
				getBfpDao().executeBySQL("INSERT INTO TCustomerLoanCalHistory ([fsaleOpporunity], [fRoom], [fcreateTime]) VALUES (?, ?, ?);", new Object[] { customer, room, createTime });
			}
		} catch (Exception e) {
			System.out.println("客户置业计划记录");
		}

		Map m = new HashMap();
		List lists = new ArrayList();
		// These ten labels name the payment blocks, so the list supports up to ten payment
		// options.
		String[] cnts = new String[] { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
		List childs = new ArrayList();
		Map item = new HashMap();
		item.put("title", "基本信息");
		String[] names = new String[] { "客户名称", "房屋", "面积", "单价", "总价", "付款方式", "折扣金额", "折后单价", "折后总价" };
		String[] codes = new String[] { "customerName", "roomName", "area", "price", "amount", "paymentModeName", "discountAmount", "salePrice", "saleAmount" };

		for (int k = 0; k < names.length; k++) {
			Map kk = new HashMap();
			kk.put("key", names[k]);
			// Fields whose code contains price or amount are formatted with
			// NumberUtils.formatSymbols and must be present, since toString is called on them.
			if (codes[k].toLowerCase().contains("price") || codes[k].toLowerCase().contains("amount")) {
				kk.put("val", NumberUtils.formatSymbols((cond.get(codes[k])).toString()));
			} else {
				kk.put("val", cond.get(codes[k]));
			}
			childs.add(kk);
		}
		item.put("childs", childs);
		lists.add(item);
		List payments = (List) cond.get("payments");

		// 商业+公积金
		String[] names1 = new String[] { "首付金额", "贷款金额", "商贷金额", "商贷利率", "公积金金额", "公积金利率", "贷款年限" };
		String[] codes1 = new String[] { "firstAmount", "sdktotal+gdktotal", "sdktotal", "sdknl", "gdktotal", "gdknl", "dkn" };
		// 商业
		String[] names2 = new String[] { "首付金额", "商贷金额", "商贷利率", "贷款年限" };
		String[] codes2 = new String[] { "firstAmount", "sdktotal", "sdknl", "dkn" };
		// 公积金
		String[] names3 = new String[] { "首付金额", "公积金金额", "公积金利率", "贷款年限" };
		String[] codes3 = new String[] { "firstAmount", "gdktotal", "gdknl", "dkn" };

		String[] bjns = new String[] { "本息金额", "利息金额", "月供金额", "每月递减" };
		String[] bjcs = new String[] { "bxtotal*10000", "bxlxtotal*10000", "first.ze", "first.ce" };
		String[] types = new String[] { "等额本息", "等额本金" };
		String[] typecs = new String[] { "bx", "bj" };
		for (int i = 0; i < payments.size(); i++) {
			childs = new ArrayList();
			item = new HashMap();
			item.put("title", "付款方式" + cnts[i]);
			Map params = (Map) payments.get(i);
			Integer dkn = (Integer) params.get("dkn"); // 贷款年限
			// Loan amounts are converted from yuan to units of ten thousand and rates from percent
			// to fractions: 1000000 becomes 100.00, and 4.9 becomes 0.049000.
			BigDecimal sdktotal = new BigDecimal(params.get("sdktotal").toString()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP); // 商贷金额(元)
			BigDecimal sdknl = new BigDecimal(params.get("sdknl").toString()).divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP); // 商贷年率(%)
			BigDecimal gdktotal = new BigDecimal(params.get("gdktotal").toString()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP); // 公积金金额(元)
			BigDecimal gdknl = new BigDecimal(params.get("gdknl").toString()).divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP); // 公积金年率(%)
			String lilvfs = params.get("lilvfs") + ""; // 是否有利率浮动值
			Map ps = new HashMap();
			ps.put("dkn", dkn);
			ps.put("sdktotal", sdktotal);
			ps.put("sdknl", sdknl);
			ps.put("gdktotal", gdktotal);
			ps.put("gdknl", gdknl);
			if ("1".equals(lilvfs)) {
				ps.put("lilvfs", "1");
			} else {
				ps.put("lilvfs", "");
			}
			ps.put("zlilv", sdknl);
			// Each payment option is sent to an external calculator as a form post; its data holds
			// a bx block for equal installments and a bj block for equal principal.
			String res = HttpUtils.sendPostForm("https://wolong.zhuge.com/Calculator/Calculator/dkCalculator", ps, null);
			System.out.println(Jacksons.toJson(ps) + "\n" + res);
			Map data = (Map) Jacksons.toMap(res).get("data");
			// The rows shown depend on which loans are positive: both loans show seven rows,
			// commercial only or fund only show four, and neither shows none. The first two rows
			// of each set are highlighted.
			if (sdktotal.compareTo(BigDecimal.ZERO) > 0) {
				// 有商贷 和 公积金
				if (gdktotal.compareTo(BigDecimal.ZERO) > 0) {
					for (int k = 0; k < names1.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names1[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes1[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes1[k], params).toString()) + ("dkn".equals(codes1[k]) ? "年" : (codes1[k].contains("nl") ? "%" : "元")));
						}
						childs.add(kk);
					}

				} else { // 只有商贷
					for (int k = 0; k < names2.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names2[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes2[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes2[k], params).toString()) + ("dkn".equals(codes2[k]) ? "年" : (codes2[k].contains("nl") ? "%" : "元")));
						}
						childs.add(kk);
					}
				}
			} else {
				if (gdktotal.compareTo(BigDecimal.ZERO) > 0) {
					// 只有公积金
					for (int k = 0; k < names3.length; k++) {
						Map kk = new HashMap();
						kk.put("key", names3[k]);
						if (k < 2) {
							kk.put("val", "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(codes3[k], params).toString()) + "</font>元");
						} else {
							kk.put("val", NumberUtils.formatSymbols(getProperty(codes3[k], params).toString()) + ("dkn".equals(codes3[k]) ? "年" : "元"));
						}
						childs.add(kk);
					}
				}
			}
			Map kk = new HashMap();
			kk.put("key", "还款方式");
			kk.put("val", "<font color='#0093FA'>等额本息   VS  等额本金</font>");
			childs.add(kk);
			Map bx = (Map) data.get("bx");
			Map bj = (Map) data.get("bj");
			// Each comparison row reads the same path from bx and bj; the monthly payment row (k
			// == 2) is highlighted on both sides.
			for (int k = 0; k < bjcs.length; k++) {
				kk = new HashMap();
				kk.put("key", bjns[k]);
				if (k == 2) {
					kk.put("val", "<font  color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(bjcs[k], bx).toString()) + "</font>元    VS  " + "<font color='#0093FA'>" + NumberUtils.formatSymbols(getProperty(bjcs[k], bj).toString()) + "</font>元");
				} else {
					kk.put("val", NumberUtils.formatSymbols(getProperty(bjcs[k], bx).toString()) + "元   VS  " + NumberUtils.formatSymbols(getProperty(bjcs[k], bj).toString()) + "元");
				}
				childs.add(kk);
			}

			item.put("childs", childs);
			lists.add(item);
		}
		m.put("lists", lists);
		return m;
	}

	/**
	 * 将所选优惠加入认购单的优惠明细
	 * 
	 * @param vo
	 * @param oids
	 *            ,隔开
	 * @throws BfpException
	 */
	public void intoDiscountByOids(SubscribeVVO vo, String oids) throws BfpException {
		// oids is a comma-separated list of discount oids; quotes are doubled before it becomes
		// the IN list. No match leaves the voucher unchanged.
		String hql = "from DiscountManagerVO vo where vo.oid in " + StringUtils.commaStrToSqlInValue(oids == null ? null : oids.replace("'", "''"));
		List<DiscountManagerVO> list = this.getBfpDao().findByHQL(hql);
		if (list == null || list.isEmpty()) {
			return;
		}
		List lines = new ArrayList();
		// 计算行标
		int index = 1;
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
		if (coll != null && !coll.isEmpty()) {
			for (AddDiscountLineVO line : coll) {
				if (line.getOprStatus() != 3) {
					index++;
				}
			}
		}
		ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(this.getLoginNo());
		for (DiscountManagerVO dis : list) {
			AddDiscountLineVO line = new AddDiscountLineVO();
			// Each new line gets its oid from the id generator using the current login's
			// connection, and is marked new (oprStatus 1) with status 3.
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short) 1);
			line.setStatus((short) 3);
			line.setDiscountName(dis);
			line.setDiscountValue(dis.getDiscountValue());
			line.setDiscountMethod(dis.getDiscountMethod());
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		// If the voucher already has a line collection, the new lines are appended to it;
		// otherwise this list becomes the collection.
		if (vo.getAddDiscountLine() != null) {
			vo.getAddDiscountLine().addAll(lines);
		} else {
			vo.setAddDiscountLine(lines);
		}
	}

	// 初始化子组织机构
	public void initChildOrgUnits(Map org) throws BfpException {
		String struId = (String) org.get("struId");
		// Children are units whose struId is four characters longer and starts with the parent's
		// id: under 0001 they are 8-character ids such as 00010002. Type 3 units are skipped, and
		// only the default company or companies of bound projects are included.
		List childs = this.getBfpDao().findBySQL("select fname name,ftype type,FSTRUID struId from TORGUNIT where LEN(FSTRUID)=" + (struId.length() + 4) + " and FSTRUID like '" + struId.replace("'", "''") + "%' and ftype!=3 " + "and(fcompanyOid='_DefaultCompanyOId' or fcompanyOid in (select fcompanyOid from TProject where fyunkeId is not null))", true);
		if (childs != null && childs.size() > 0) {
			Iterator it = childs.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				// Recursion fills each child's childs first; a unit without children gets no
				// childs key.
				this.initChildOrgUnits(item);
			}
			org.put("childs", childs);
		}
	}
	
	
	/**
	 * 获取项目的人员、销售团队、经理、助理及组织单位数据
	 * @param params 参数
	 * @throws BfpException 数据库异常
	 */
	public Map getProjectData(Map params) throws BfpException {
		Map datas = new HashMap();
		String deptNames="";
		String projectId=(String)params.get("projectId");
		// 转义单引号,防止SQL注入
		if(projectId!=null){
			// Quotes are doubled before projectId is placed into the literals below.
			projectId=projectId.replace("'", "''");
		}
		
		//一、 获取人员
		List users=this.getBfpDao().findBySQL(new StringBuilder("select c.foid,c.fname cn,s.toid oid,s.tcode code,s.tname name,g.fname dept,f.ffullName position,")
			.append("s.fcellphone cellphone from TSYSCORESTAFF s ")
			.append("LEFT JOIN TORGUNIT g on g.foid=s.tdepartmentoid LEFT JOIN TORGUNIT c on c.foid=s.tcompanyOid LEFT JOIN TFIRMPOSITION f on f.foid=s.ffirmposition ")
			.append("where s.fcellphone is not null and g.fname is not null ")
			.append("and toid in (select l.fprojectStaff from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent ")
			.append("where (p.fproject='").append(projectId).append("' or p.fproject is null))").toString(),true);
		Iterator it =users.iterator();
		String cn,dept;
		Map item;
		while(it.hasNext()){
			item=(Map)it.next();
			cn=(String)item.get("cn");
			dept=(String)item.get("dept");
			// deptNames collects company and department names in one comma-joined string, and
			// matching is by substring: a unit named Sale counts as present when Sales is in the
			// list.
			if(!deptNames.contains(cn)){
				deptNames+=cn+",";
			}
			if(!deptNames.contains(dept)){
				deptNames+=dept+",";
			}
		}
		datas.put("users", users);
		
		//二、 获取顾问/经纪人团
		List saleGroups = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fcode code ,fname name from TSaleGroup sg where sg.fstatus=3 and (sg.fproject='")
			.append(projectId).append("' or sg.fproject is null) and sg.fpublicGroup=0 ")
			.append("and (select count(foid) from TSALEGROUPMEMBERLINE where fparent=sg.foid)>0").toString(),true);
		if (saleGroups!=null && saleGroups.size()>0){
			it=saleGroups.iterator();
			while(it.hasNext()){
				Map saleGroup=(Map)it.next();
				
				// Members listed are active staff with a cellphone who either lead the group or do
				// not have group data authority; leaders get roleType 2 and the rest 1.
				List sales = this.getBfpDao().findBySQL(new StringBuilder("select s.toid oid,s.tname name,s.fcellphone cellphone")
					.append(",finGroup inGroup,(case when l.fleader=1 then 2 else 1 end) roleType from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent ")
					.append("LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectstaff  where s.fquit=1 and s.fcellphone is not null and (l.fleader=1 or fgroupDataAuth=0 )and p.foid='")
					.append(saleGroup.get("oid")).append("'  group by s.toid ,s.tname,s.fcellphone,l.finGroup,l.fleader").toString(),true);
				saleGroup.put("sales", sales);
				
			}
		}
		datas.put("saleGroups", saleGroups);
		
		//三、 获取认证经纪人团经理
		List managers = this.getBfpDao().findBySQL(new StringBuilder("select s.toid oid,s.tname name,s.fcellphone cellphone,")
			.append("finGroup inGroup,3 roleType from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent ")
			.append("LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectstaff  LEFT JOIN TFIRMPOSITION f on f.foid=s.ffirmposition ")
			.append("where s.fquit=1 and s.fcellphone is not null and f.ffullname like '%经理%' and l.fgroupDataAuth=1")
			.append(" and (p.fproject='").append(projectId).append("' or p.fproject is null)")
			.append("  group by s.toid ,s.tname,s.fcellphone,l.finGroup ").toString(),true);
		datas.put("managers", managers);
		
		//四、 获取助理+客服
		List assistants = this.getBfpDao().findBySQL(new StringBuilder("select s.toid oid,s.tname name,s.fcellphone cellphone,")
			.append("finGroup inGroup,4 roleType from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent ")
			.append("LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectstaff  LEFT JOIN TFIRMPOSITION f on f.foid=s.ffirmposition ")
			.append("where s.fquit=1 and s.fcellphone is not null ")
			.append(" and l.fgroupDataAuth=1 and (f.ffullname like '%助理%' or f.ffullname like '%客服%' or ( fgroupDataAuth=1 and f.ffullname is null)) ")
			.append(" and (p.fproject='").append(projectId).append("' or p.fproject is null)")
			.append("  group by s.toid ,s.tname,s.fcellphone,l.finGroup ").toString(),true);
		datas.put("assistants", assistants);
		
		//五、组织单位
		Map group=new HashMap();
		group.put("struId","0001");
		// The organization tree starts from the root 0001. A top-level unit is kept only if its
		// name appears in deptNames, and within a kept unit only matching direct children remain.
		this.initChildOrgUnits(group);
		List depts = (List)group.get("childs");
		it=depts.iterator();
		while(it.hasNext()){
			item=(Map)it.next();
			String name =(String)item.get("name");
			if(deptNames.contains(name)){
				List<Map> childs = (List<Map>)item.get("childs");
				if(childs==null)continue;
				Iterator itt = childs.iterator();
				Map cm;
				while(itt.hasNext()){
					cm=(Map)itt.next();
					name =(String)cm.get("name");
					if(!deptNames.contains(name)){
						itt.remove();
					}
				}
			} else {
				it.remove();
			}
		}
		datas.put("depts",depts);
		return datas;
	}
	
	/**
	 * 根据人员ID/姓名临时切换会话用户并获取水印参数
	 * @param params 参数
	 * @throws BfpException 数据库异常
	 */
	public Map getUserInfo(Map params) throws BfpException {
		String name = (String)params.get("name");
		String oid = (String)params.get("oid");	
		Map data=new HashMap();
		// 转义单引号,防止HQL注入
		if(name!=null){
			// Quotes are doubled before name is placed into the HQL literal.
			name=name.replace("'", "''");
		}
		
		//一、获取用户
		Map context = WebServiceContext.instance().getSession();
		UserVO before=null;
		if(context!=null){
			context = (Map)context.get("WS_UserInfo");
			before = (UserVO)context.get("user");
		}
		// name is compared against both the staff oid and the staff name, so either may be passed
		// in name.
		List lists=this.getBfpDao().findByHQL(new StringBuilder(" from UserVO UserVO where UserVO.staff.oid='")
			.append(name).append("' or UserVO.staff.name='").append(name).append("'").toString());
		UserVO user=null;
		if(lists.size()>0){
			user = (UserVO)lists.get(0);
			// The matching user is put into the session temporarily while the watermark parameters
			// are read.
			context.put("user",user);
		}
		
		// 二、获取水印
		String waterMark=SystemParametersUtil.getInstance().getValue("watermark");
		String watermarkColor=SystemParametersUtil.getInstance().getValue("watermark_color");
		data.put("waterMark",waterMark);
		data.put("waterMarkColor", watermarkColor);
		
		// The previous session user is restored afterwards; if there was none, the temporary one
		// is removed.
		if(before!=null){
			context.put("user",before);
		}else if(user!=null){
			context.remove("user");
		}
		return data;
	}
	
	/**
	 * 判断客户是否在云客系统中已存在
	 * @param saleOpporunity 商机对象
	 * @return 校验结果
	 * @throws BfpException 数据库、网络异常
	 */
	public Boolean checkYunkeCustomer(SaleOpporunityVO saleOpporunity) throws BfpException {
		//一、获取配置项
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		// With no host url the check passes.
		if (StringUtils.isEmpty(url)){
			return true;
		}
		//二、获取云客在线项目ID
		List pros=null;
		if(saleOpporunity.getProject()!=null){
			pros = this.getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='")
				.append(saleOpporunity.getProject().getOid()).append("' and fyunkeId is not null").toString(), true);
		} else {
			pros = this.getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where fyunkeId is not null", true);
		}
		//若项目未配置在线项目ID 则返回false
		if(pros==null || pros.isEmpty()){
			// false means the project, or all projects when there is none, has no yunkeId, so
			// nothing was checked.
			return false;
		}
		Map pro=(Map)pros.get(0);
		
		
		//三、客户判重
		//1、客户主手机号判重

		Map postData=new HashMap();
		postData.put("sysTag","hwt");
		postData.put("onlineProjectId",pro.get("yunkeId"));

		boolean onlyProjectRange=true;
		// The range check is always off here, so "0" is sent every time.
		postData.put("checkProjectRange",onlyProjectRange?"0":"1");
		CustomerVO c=saleOpporunity.getCustomer();
		postData.put("name",c.getName());
		String mobiles[]=c.getLinkTel().split(",");
		for(String n:mobiles){
			postData.put("mobile", n);
			// Counter 10 makes each call a single synchronous attempt. A reply code of 1 throws
			// with the remote message, stopping at the first duplicate number.
			Map m=this.syncToYunKeData(url+"/onlinesale/customerthread/onlinecustomer/checkCustomerByFilter", postData, "POST", 10, null);
			//code为1时提示
			if("1".equals(m.get("code")+"")){
				throw new BfpException(m.get("msg")+"");
			}
		}

		//2、客户联系人手机号判重
		Collection contacts=c.getCustomerContactLine();
		if(contacts!=null){
			Iterator it =contacts.iterator();
			while(it.hasNext()){
				CustomerContactLineVO line=(CustomerContactLineVO)it.next();
				postData.put("name",line.getName());
				String[] ms=line.getSpellLinkTel().split(",");
				for(String mb:ms){
					postData.put("mobile",mb);
					Map m=this.syncToYunKeData(url+"/onlinesale/customerthread/onlinecustomer/checkCustomerByFilter", postData, "POST", 10, null);
					//code为1时提示
					if("1".equals(m.get("code")+"")){
						throw new BfpException(m.get("msg").toString());
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * 类型为员工时,校验该手机号的员工在ERP系统中是否存在
	 * 
	 * @param params
	 *            参数
	 * @return 校验通过返回true
	 * @throws BfpException
	 *             员工不存在
	 */
	public Boolean checkUserByParams(Map params) throws BfpException {
		// Only the type 员工 is checked; any other type passes at once.
		if("员工".equals(params.get("type"))){
			String mobile=(String)params.get("mobile");
			// 转义单引号,防止SQL注入
			String mobileSql = mobile==null ? null : mobile.replace("'", "''");
			// A staff member matches when either the cellphone or the firm phone equals the given
			// mobile.
			List lists= this.getBfpDao().findBySQL(new StringBuilder("select toid oid from TSYSCORESTAFF where fcellphone='").append(mobileSql)
				.append("' or ffirmphone='").append(mobileSql).append("'").toString(), null);
			if(lists.isEmpty()){
				throw new BfpException(new StringBuilder("手机 ").append(mobile).append(" 的员工ERP系统中不存在,请核实!").toString());
			}
		}
		return true;
	}
}
