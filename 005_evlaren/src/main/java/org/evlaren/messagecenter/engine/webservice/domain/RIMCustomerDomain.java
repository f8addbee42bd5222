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

/**
 * 楼盘、房间和客户数据与云客的同步
 */
public class RIMCustomerDomain extends RIMSaleDomain {

	/**
	 * 转义SQL字符串常量中的单引号, null原样返回
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote lets the value sit inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil. A null value stays null.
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
		// A missing keyword stays null, and StringBuilder appends it as the text "null". The
		// filter then matches only names or codes that contain "null".
		String key = escapeSql((String) params.get("keyword"));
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
		String yunkeId = (String) params.get("yunkeId");
		String oid = (String) params.get("oid");
		//解除该云客ID原有的楼盘绑定
		this.getBfpDao().executeBySQL("update TProject set fyunkeId=null where fyunkeId=?", new Object[] {yunkeId});
		//执行绑定动作
		this.getBfpDao().executeBySQL("update TProject set fyunkeId=? where foid=?", new Object[] {yunkeId,oid});
		// Success is reported whenever neither update throws, even if no row was changed.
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
		// Only the exact string "false" turns the sync off. A null or any other value keeps it on.
		// When off, the result map has no keys at all.
		if("false".equals(syncRoomToYunke)){
			return new HashMap();
		}
		Map result = new HashMap();
		//如果是凌晨、直接返回
		int hour =Integer.valueOf(new SimpleDateFormat("HH").format(new Date()));
		// The change window is in minutes. Each DATEDIFF(mi, ...) <= 120 below keeps rows touched
		// within the last two hours.
		int min=120;
		if(hour>23){
			min=60*24*360;//一年的分钟
		}
		if(hour<6)
			return result;
		// Each room in the result must have changed recently in any one of three places: room
		// value history, opening quotation lines, or room reservations.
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

		// The lookup lists cover every room of the project, not just the changed ones, so codes in
		// "rooms" can always be resolved.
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
		if("false".equals(syncRoomToYunke)){
			return new HashMap();
		}
		// The project oid is escaped before being spliced into every query below.
		String project = escapeSql((String) cond.get("project"));
		List lists = (List) cond.get("rooms");
		String where = "";
		// The oid list is joined as "a,b,". The trailing comma is cut, and each comma is replaced
		// with "','", giving in('a','b'). An oid that itself contains a comma is split into two
		// values. An empty or missing list leaves the filter off and returns all active rooms of
		// the project.
		if(lists!=null&&lists.size()>0){
			String oids = "";
			Iterator it = lists.iterator();
			while(it.hasNext()){
				String oid = (String) it.next();
				oids+=escapeSql(oid)+",";
			}
			where=new StringBuilder(" and r.foid in('").append(oids.substring(0,oids.length()-1).replaceAll(",", "','")).append("')").toString();
		}
		Map result = new HashMap();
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
		List colors = this.getBfpDao().findBySQL("select fsaleControlColor saleControlColor,fsaleQueryColor saleQueryColor,FunPubView unpub ,FholdView hold  from TPROJECTSALEPARAMETER where fcompanyOid='_DefaultCompanyOId'", true);

		// Only the first parameter row is used. Without a row, neither color list is put into the
		// result.
		if(colors.size()>0){
			List saleControlColors = new ArrayList();
			Map map = (Map) colors.get(0);
			String saleControlColor = (String) map.get("saleControlColor");
			JSONObject sc = JSONObject.fromObject(saleControlColor);
			// The array position plus one becomes the status id, e.g. "xkbxd" at index 4 gives id
			// 5. The empty entry at index 3 is looked up under the key "", so id 4 is added only
			// if that key exists in the JSON.
			String[] status = {"xkbwt","xkbws","xkbbl","","xkbxd","xkbrg","xkbcq","xkbwq"};
			int id=0;
			for (int i = 0; i < status.length; i++) {
				id =Integer.valueOf(i+1);
				String color = (String) sc.get(status[i]);
				// Statuses with no configured color are left out, so ids in saleControlColors can
				// have gaps.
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
			// Casting to int unboxes, so a null unpub or hold column throws here.
			int unPublish = (Integer) map.get("unpub");
			int hold = (Integer) map.get("hold");
			String chooseHouseColor = (String) map.get("saleQueryColor");
			sc = JSONObject.fromObject(chooseHouseColor);
			String ws = (String) sc.get("fwcxws");
			String wt = (String) sc.get("fwcxwt");
			String bl = (String) sc.get("fwcxbl");
			String ys = (String) sc.get("fwcxys");

			// Query colors always hold ids 1 to 8. Id 1 uses the wt color when unpub is 1, else
			// ys. Id 2 always uses ws. Id 3 uses wt when hold is 1, else ys. Ids 4 to 8 always use
			// ys. A missing JSON key yields the text "#null".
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
		// The row cap is 200 for synchronous calls (no process) and 50000 for asynchronous ones.
		// It is replaced by the list size when customer oids are given.
		int topCnt = process==null?200:50000;
		//判断住宅条线系统参数是否开启(同步方式时，根据该字段值判断执行的数据)
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// Only one filter applies, in this order: the oid list, then mobile, then the sync-state
		// filter.
		if(lists!=null&&lists.size()>0){
			/**
			 * 客户oid集合
			 */
			String oids = "";
			Iterator it = lists.iterator();
			while(it.hasNext()){
				String oid = (String) it.next();
				// The joining and comma handling match syncRoomByProject, giving s.foid
				// in('a','b').
				oids+=escapeSql(oid)+",";
			}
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
			// The two branches are exclusive. With the parameter not "false", only customers
			// without a yunkeId are returned. With "false", only those that already have one.
			if("false".equals(syncToYunke)){
				where += " and s.fyunkeId is not null and s.fyunkeId !='' ";
			}

		}
		// Besides the project's own opportunities, the query also takes ones with no project and
		// ones under sub-projects of this total project that have no yunkeId of their own.
		String safeProject = escapeSql(project);
		//查询客户列表
		String sql = new StringBuilder("select top ").append(topCnt).append(" s.foid oid,c.foid cusOid,c.fsex sex,c.FOFFICETEL mobile,c.fspareTel spareTel,s.fchangeName changeName,")
				.append("(case when c.fcustomerType=1 then null else c.fname end) enterprise,s.FFILINGID filingId,")
				.append("(case when c.fcustomerType=1 then c.fname else (case when c.fcontact=null or c.fcontact='' then c.fname else c.fcontact end) end) name,")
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
		List customers= this.getBfpDao().findBySQL(sql, true);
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
			result.put("sales", sales);
		}

		//封装结果数据到Map供返回
		result.put("followTyps", followTyps);
		// Each customer costs one more query for contacts and spouse, and possibly one update.
		// Large result sets (up to 50000) multiply this work.
		if(customers!=null){
			Iterator it = customers.iterator();
			while(it.hasNext()){
				Map item = (Map) it.next();
				/**
				 * 以下查询联系人和配偶信息
				 */
				List joins = this.syncCustomerJoinLists(item);
				// The "joins" key is set only when there is at least one entry.
				if(!joins.isEmpty()){
					item.put("joins", joins);
				}
				/**
				 * 同步客户时，同步状态到云客
				 */
				String filingId = (String) item.get("filingId");
				String yunkeId = (String) item.get("yunkeId");
				String oid = (String) item.get("oid");
				// Appending through StringBuilder turns a null type into "null", and Short.valueOf
				// then throws NumberFormatException. This is only reached when both filingId and
				// yunkeId are present.
				String opporunityType =new StringBuilder().append(item.get("opporunityType")).toString();
				if(StringUtils.isNotEmpty(filingId)
						&&StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO vo = new SaleOpporunityVO();
					vo.setFilingId(filingId);
					vo.setOid(oid);
					vo.setOpporunityType(Short.valueOf(opporunityType));
					// The status is pushed only for customers that already have both a filing id
					// and a yunkeId.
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
}
