package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.core.vo.IPDataVO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.sf.json.JSONObject;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RIMCustomerDomain extends RIMSaleDomain {

	// 更新房源数据
	public void handleRoomChange(final IPDataVO vo, List<RoomVO> rooms) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}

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

		// The room push runs 5 seconds later on the shared pool, so the caller never waits for or
		// sees the HTTP result; errors surface only in the request log.
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinehouse/synchByErp",
				postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
	}

	public List syncSaleVoucherByProject(Map cond) throws BfpException {
		RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain)getDomain("rimOperations");
		// The report is refreshed first, so the rows read below reflect the latest vouchers.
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
		lists = this.getBfpDao().findBySQL(sql, true);

		Iterator it = lists.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			// closeWhyName copies the raw closeWhy value unchanged.
			if (item.get("closeWhy") != null) {
				item.put("closeWhyName", item.get("closeWhy"));
			}
			String qyoid = (String) item.get("qyOid");
			String rgoid = (String) item.get("rgOid");

			// Owners and sales lines are read from the signing voucher when there is one, and from
			// the subscription otherwise.
			String parent = StringUtils.isEmpty(qyoid) ? rgoid : qyoid;
			String ssql = "select foid oid, fname name,FCERTIFICATE certificate,fmobile mobile,fcertificateAddress certificateAddress, faddress address,frate rate  from "
					+ "TPropertyOwnerLine where fparent='" + quoteLiteral(parent) + "'";
			List list = this.getBfpDao().findBySQL(ssql, true);
			item.put("propertyOwner", list);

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
		roomDomain.startDealCustomerStatus();
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}

		// The customer update is made before the project lookup, so it still happens when the
		// project has no yunke id and no room push follows.
		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(), validate);

		// Nothing is pushed unless the project has a yunke id; the first row found is used.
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

		// The delays of 4, 5, 6 and 10 seconds put the transaction, house, row-number and customer
		// pushes in that order. All of them share one postData map, and "customers" is added after
		// the earlier tasks are queued, so those tasks may also send it if they run after it is
		// added.
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinetransaction/synchByErp",
				postData, "PUT", voucherMap), 4, TimeUnit.SECONDS);
		ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinehouse/synchByErp",
				postData, "PUT", voucherMap), 5, TimeUnit.SECONDS);
		// The row-number push is scheduled only when the voucher carries a row-number voucher.
		if (rownumbers.size() > 0) {
			ScheduledThreadPool.executeDelay(new SyncDataRunnable(url + "/onlinesale/room/onlinerownumber/synchByErp",
					postData, "PUT", voucherMap), 6, TimeUnit.SECONDS);
		}
		// This null check comes after getSaleOpporunity() has already been dereferenced for
		// updateYunKeCustomer, so a voucher without a sale opportunity fails before it is reached.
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

	class UpdateYunKeCustomerRunnable implements LockRunnable {
		private BfpValueObject vo;
		private String yunkeId;
		private boolean validate;

		public UpdateYunKeCustomerRunnable(BfpValueObject vo, String yunkeId, boolean validate) {
			super();
			this.vo = vo;
			this.yunkeId = yunkeId;
			this.validate = validate;
		}

		public void run() {
			try {
				handleUpdateYunKeCustomer(vo, yunkeId, validate);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}

		public String getName() {
			return "UpdateYunKeCustomerRunnable";
		}

	}

	// 交易派发
	public void handleSaleVoucherTranscChange(SaleTransactionVO vo, boolean valiate) throws BfpException {
		RoomDomain roomDomain = (RoomDomain) this.getDomain("room");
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

	/**
	 * This is a scheduled push with a retry count. The default of 3 is the starting count and not
	 * the number of attempts, since retries stop once the count reaches 10.
	 */
	class SyncDataRunnable implements LockRunnable {
		private String url;
		private Map postData;
		private String requestMethod;
		private int retryCnt = 3;
		private Map voucherMap;

		public SyncDataRunnable(String url, Map postData, String requestMethod, Map voucherMap) {
			super();
			this.url = url;
			this.postData = postData;
			this.requestMethod = requestMethod;
			this.voucherMap = voucherMap;
		}

		public SyncDataRunnable(String url, Map postData, String requestMethod, int retryCnt, Map voucherMap) {
			super();
			this.url = url;
			this.postData = postData;
			this.requestMethod = requestMethod;
			this.retryCnt = retryCnt;
			this.voucherMap = voucherMap;
		}

		/**
		 * Failures are only printed, because the task runs on the pool thread with no caller left
		 * to receive them.
		 */
		public void run() {
			try {
				syncToYunKeData(url, postData, requestMethod, retryCnt, voucherMap);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		public String getName() {
			return "syncERPData";
		}

	}

	public String getHwtToken() throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		// The cached expiry is keyed by the host url while the token itself is stored under a
		// fixed key, so both are written together below and a null expiry forces a fresh login.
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

		String res = HttpUtils.sendPostForm(url + "/auth/oauth/token", postData, headers);
		JSONObject result = JSONObject.fromObject(res);
		String token = (String) getProperty("access_token", result);
		int expires_in = (Integer) getProperty("expires_in", result);
		// expires_in is in seconds and is turned into an absolute time in milliseconds; for
		// example, 3600 gives now plus 3600000.
		WebServiceContext.instance().put(url +"hwtTokenExpiresTime", System.currentTimeMillis() + (expires_in * 1000));
		WebServiceContext.instance().put("hwtToken", token);
		return "bearer " + token;
	}
	
	//客户派发
	public void distributeToYunke(SaleOpporunityDistributeVO vo) throws BfpException {
		// Distributions with a status below 3 are skipped. A null vo passes this check but fails
		// later, when its sale opportunity is read.
		if(vo != null && vo.getStatus() < 3) return;
		
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return;
		}
		List lists = this.getBfpDao().findBySQL(
				"select top 1 s.fyunkeId yunkeId,p.fyunkeId projectId from TSaleOpporunity s left join TProject p on p.foid=s.fproject "
						+ "where s.foid='" + quoteLiteral(vo.getSaleOpporunity().getOid()) + "' and s.fyunkeId is not null",
				true);
		// Only sale opportunities that already have a yunke id are distributed.
		if(lists == null|| lists.size() <= 0) {
			return;
		}
		Map sovo = (Map)lists.get(0);
		lists = this.getBfpDao().findBySQL("select top 1 fCellphone mobile from TSYSCORESTAFF where toid='"+quoteLiteral(vo.getNewSaleMan().getOid())+"'",true);
		// If the new salesman is not found, nothing is sent.
		if(lists.isEmpty()) return;
		Map sale = (Map)lists.get(0);
		
		Map params = new HashMap();
		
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
		// This message push carries no voucher, so its log rows have no voucher oid or class.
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
		headers.put("Authorization", getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));

		String res = HttpUtils.send(url, requestMethod, postData, headers, null);
		System.out.println(res);
		// An expired-credential reply clears the cached expiry and re-sends the same request at
		// once; this path has no retry limit of its own, so it repeats for as long as the server
		// keeps returning that text.
		if (res != null && res.contains("用户凭证已过期")) {
			// the cached token is keyed by the host url, as in getHwtToken
			WebServiceContext.instance().put(PropertiesUtil.getHwtwebParameter("hwt.hostUrl") + "hwtTokenExpiresTime", null);
			return syncToYunKeData(url, postData, requestMethod, retryCnt, voucherMap);
		}

		Map result = Jacksons.toMap(res);
		String resultCode = String.valueOf(result.get("code"));

		// Any code other than "0" is a failure. While retryCnt is below 10 the request is
		// rescheduled 5 seconds later with the count raised by one; a runnable built with the
		// default count of 3 therefore gets up to 7 further attempts before the failure is logged.
		if (!"0".equals(resultCode)) {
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
				// A failure is written to the log table only once the retries are used up; earlier
				// failed attempts leave no log row.
				insertRequestLogDate(url, Jacksons.toJson(postData), requestMethod, res, resultCode, voucherMap);
			}
		} else {
			// Successful replies are logged too, so the table records every finished sync, not
			// only failures.
			insertRequestLogDate(url, Jacksons.toJson(postData), requestMethod, res, resultCode, voucherMap);
		}
		return result;
	}

	public void insertRequestLogDate(String url, String request, String type, String result, String resultCode,
			Map voucherMap) throws BfpException {
		// A null voucher map is replaced with an empty one, so the voucher columns are written as
		// null.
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
		return String.valueOf(value).replace("'", "''");
	}

}
