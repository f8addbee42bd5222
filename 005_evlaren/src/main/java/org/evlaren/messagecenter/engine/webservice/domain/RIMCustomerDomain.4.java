package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityHandOverVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.salemangement.constant.SaleVoucherCloseTypeCon;

public class RIMCustomerDomain extends RIMSaleDomain {
	
	/**
	 * This is a scheduled job that posts one payload to the remote host. Errors from the sync are
	 * printed and not rethrown, so the scheduler never sees a failure.
	 */
	class SyncDataRunnable implements LockRunnable{
		
		private String url;
		private Map postData;
		private String requestMethod;
		/**
		 * Three is the default retry count passed on to syncToYunKeData when the shorter
		 * constructor is used.
		 */
		private int retryCnt=3;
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
		String saleOpporunity=(String)params.get("oid");
		// Contacts are looked up through the customer behind the given opportunity oid.
		List lists=this.getBfpDao().findBySQL(new StringBuilder().append("select fname name,fmobile mobile,fLinkTel spareTel,fremark relationShip,fsex sex,")
				.append("FCERTIFICATETYPE certificateType,FCERTIFICATE certificateNo,fcertificateAddress certificateAddress,faddress address")
				.append(" from TCUSTOMERCONTACTLINE where fparent in (select fcustomer from TSALEOPPORUNITY where foid='")
				.append(escapeSqlLiteral(saleOpporunity)).append("');").toString(), true);
		return lists;
	}
	private static String escapeSqlLiteral(Object value){
		// Single quotes are doubled so the value stays inside a quoted SQL literal. A null value
		// becomes the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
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
				// closeType is read through its string form, so a non-numeric value makes
				// Short.valueOf throw and aborts the whole listing.
				item.put("closeTypeName", SaleVoucherCloseTypeCon.getName(Short.valueOf(new StringBuilder().append(item.get("closeType")).toString())));
			}
			String parent=(String)item.get("oid");
			// Each row number triggers its own query for its equity owners, so the number of
			// queries grows with the result size.
			String ssql=new StringBuilder().append("select foid oid, fname name,FCERTIFICATE certificate,fmobile mobile,fcertificateAddress certificateAddress, faddress address,")
					.append("frate rate ")
					.append(" from tequityMenLine where fparent='").append(escapeSqlLiteral(parent)).append("'").toString();
			List list=this.getBfpDao().findBySQL(ssql, true);
			// The owners are attached under "propertyOwner", and an empty list is stored when
			// there are none.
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
		if(StringUtils.isEmpty(yunkeId)) return;
		// The update runs on the scheduler after an 8 second delay instead of on the caller's
		// thread, and a blank yunkeId schedules nothing.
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
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		if(StringUtils.isEmpty(yunkeId)) return;
		SaleOpporunityVO saleOpporunity=null;
		if(vo instanceof SaleOpporunityVO){
			saleOpporunity=(SaleOpporunityVO)vo;
		}
		PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map postData=new HashMap();
		
		// Only live records are pushed here. A record with oprStatus 3, or any call with validate
		// false, falls through to the cancel branch below, unless the record is a
		// SaleOpporunityVO.
		if(validate && vo!=null && vo.getOprStatus()!=3){
			postData.put("id", yunkeId);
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
			// Status changes are posted one second later, after the 8 second delay that already
			// wrapped this call.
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
				List customers=this.getBfpDao().findBySQL(sql, true);
				if(customers!=null && !customers.isEmpty()){
					Map item=(Map)customers.get(0);
					// The row's columns (id, customerStatus and the latest voucher dates) become
					// the post body, and oprTag is added after them so it is always present.
					postData.putAll(item);
					postData.put("oprTag", oprTag);
					ScheduledThreadPool.executeDelay(new SyncDataRunnable(new StringBuilder().append(url)
			                .append("/onlinesale/customerthread/onlinecustomer/updateOpporunityValById").toString()
			                , postData,"POST",new HashMap()), 1, TimeUnit.SECONDS);
				}
			}
		}
		// This runs after either branch above, including when validate is false and vo is a
		// SaleOpporunityVO. In that case saleOpporunity was set before the branches.
		if(saleOpporunity!=null){
			/**
			 * 若对应销售客户已经在云客有过客户记录，则更新云客系统客户记录
			 */
			if(StringUtils.isNotEmpty(saleOpporunity.getYunkeId())){
				syncCustomerToYunKe(saleOpporunity);
			}
			String id=saleOpporunity.getFilingId();
			/**
			 * 若存在对应案场单证id,取参考记录，处理渠道数据
			 */
			if(StringUtils.isEmpty(id)) return;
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
			// Type 2 opportunities are rentals, so signing totals come from rent signings (status
			// 3 or 8), and the latest type-2 stop record is reported as the stop date, area and
			// amount.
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
			// With no matching opportunity row, no channel update is scheduled.
			if(lists==null || lists.isEmpty()) return;
			Map item=(Map)lists.get(0);
			/**
			 * 若签约日期为空且签约退房日期为空，则按销售阶段重置状态，签约面积和金额清零
			 */
			if(item.get("signDate")==null && item.get("signStopDate")==null){
				// With no sale or rent-stop signing, status becomes 3 if the sale phase is above 2
				// and 2 otherwise. For example, phase 4 gives 3, while phase 2 or a null phase
				// gives 2. Area and amount are sent as zero.
				item.put("status", item.get("customerStatus")!=null && Short.valueOf(""+item.get("customerStatus"))>2?3:2);
				item.put("signArea",BigDecimal.ZERO);
				item.put("signAmount", BigDecimal.ZERO);
			}
			// A new map is needed because the map built above may already be held by a scheduled
			// SyncDataRunnable; filling that same map here would change what the earlier job
			// posts.
			postData=new HashMap();
			postData.putAll(item);
			// The channel update is delayed 5 seconds, later than the 1 and 3 second jobs
			// scheduled above in this same call.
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
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		String syncToYunke=PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// Sync is skipped only when the flag is exactly "false" and the customer has no yunkeId
		// yet. A customer already linked keeps syncing regardless of the flag.
		if("false".equals(syncToYunke) && StringUtils.isEmpty(saleOpporunity.getYunkeId())){
			 return;
		}
		List pros=null;
		if(saleOpporunity.getProject()!=null){
			pros=this.getBfpDao().findBySQL(new StringBuilder().append("select foid oid,fyunkeId yunkeId from TProject where foid='")
					.append(escapeSqlLiteral(saleOpporunity.getProject().getOid())).append("' and fyunkeId is not null" ).toString(), true);
		}else{
			// With no project on the opportunity, the first project that has a yunkeId is used,
			// and the database picks which row comes first.
			pros=this.getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where  fyunkeId is not null", true);
		}
		// If no project has a yunkeId, nothing is sent.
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
			// voucherMap carries the originating voucher's oid, class code and object alongside
			// the request.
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
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return;
		// Hand-overs carrying this remark are skipped here.
		if("云客工作交接".equals(vo.getRemark()))  return;
		List pros=null;
		if(vo.getProject()!=null){
			pros=this.getBfpDao().findBySQL(new StringBuilder().append("select foid oid,fyunkeId yunkeId from TProject where foid='")
					.append(escapeSqlLiteral(vo.getProject().getOid())).append("' and fyunkeId is not null" ).toString(), true);
		}else{
			pros=this.getBfpDao().findBySQL("select foid oid,fyunkeId yunkeId from TProject where  fyunkeId is not null", true);
		}
		if(pros!=null && !pros.isEmpty()){
			// Splitting an empty string gives one empty element, so an empty id list still
			// produces one batch of one blank customer.
			String[] oids=vo.getSaleOpporunityOids().split(",");
			List clists = new ArrayList();
			Collections.addAll(clists,oids);
			// Customers are sent in batches of up to 3000. The count rounds up: 7000 ids give cnt
			// 3 and the ranges [0,3000), [3000,6000) and [6000,7000).
			int pageSize=3000;
			int cnt=clists.size()/pageSize;
			if(clists.size()>(cnt*pageSize)){
				cnt++;
			}
			for(int i=0;i<cnt;i++){
				int start=i*pageSize;
				// subList end is exclusive
				int end=(i+1)*pageSize;
				// The last batch ends at the list size, so a short final batch does not run past
				// the end. Each batch is a subList view over clists.
				if(i==(cnt-1)){
					end=clists.size();
				}
				// Every batch goes to the same first matching project.
				Map pro=(Map)pros.get(0);
				Map postData=new HashMap();
				PropertiesUtil.getHwtwebParameter("hwt.tenantId");
				postData.put("onlineProjectId", pro.get("yunkeId"));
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
}
