package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.PHdBasicDataVO;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.marketingpromotion.vo.SubscriptionUnsubscribeVO;

/**
 * Sends customer, booking, rent, room and project changes to the YunKe online platform.
 */
public class RIMCustomerDomain extends RIMSaleDomain {

	/** Syncs YunKe data to a remote system when scheduled to run. */
	class SyncDataRunnable implements LockRunnable{

		/** The synchronization url */
		private String url;

		/** The data to be synchronized */
		private Map postData;

		/** The request method */
		private String requestMethod;

		/** The retry count */
		private int retryCnt = 3;
		private Map voucherMap;

		/** Creates a sync runnable with the default retry count. */
		public SyncDataRunnable(String url,Map postData,String requestMethod,Map voucherMap){
			this.url = url;
			this.postData = postData;
			this.requestMethod = requestMethod;
			this.voucherMap = voucherMap;
		}

		/** Creates a sync runnable with the given retry count. */
		public SyncDataRunnable(String url,Map postData,String requestMethod,int retryCnt,Map voucherMap){
			this.url = url;
			this.postData = postData;
			this.requestMethod = requestMethod;
			this.retryCnt = retryCnt;
			this.voucherMap = voucherMap;
		}

		/** Synchronizes the requested data. */
		public void run() {
			try{
				syncToYunKeData(url, postData, requestMethod, retryCnt, voucherMap);
			}catch(BfpException e){
				e.printStackTrace();
			}
		}

		/** Returns the name of the synchronization action. */
		public String getName() {
			return "syncERPData";
		}
	}

	/** Checks the opportunity's customer and its contact lines against the
	YunKe channel customers, by name and each phone number, and throws when
	YunKe reports a match. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Boolean checkYunkeChannelCustomer(SaleOpporunityVO saleOpporunity) throws BfpException{
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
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
					onlyProjectRange = ls2.size() == 0;
				} catch (Exception e) {
					onlyProjectRange = true;
					System.out.print(new StringBuilder("错误信息:").append(e.getMessage()).toString());
				}
			}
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
		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(),validate);

	}

	public void handleBookingVoucherStopChange(SubscriptionUnsubscribeVO vo,boolean validate) throws BfpException{

		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)){
			return;
		}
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
		updateYunKeCustomer(vo, vo.getSaleOpporunity().getYunkeId(),validate);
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
		if(StringUtils.isEmpty(url)){
			return;
		}
		List pros = getBfpDao().findBySQL(new StringBuilder("select foid oid,fyunkeId yunkeId from TProject where foid='").append(vo.getProject().getOid()).append("' and fyunkeId is not null").toString(),true);
		if(pros !=null && !pros.isEmpty()){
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
		Map m = this.syncToYunKeData(new StringBuilder(url).append("/onlinesale/customerthread/onlinecustomer/").append(vo.getYunkeId()).toString(), postData, "DELETE", 10, voucherMap);
		if("1".equals(new StringBuilder().append(m.get("code")).toString())){
			throw new BfpException(m.get("msg").toString());
		}
	}

}
