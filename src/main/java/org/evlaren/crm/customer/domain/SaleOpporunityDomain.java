/*
 * Validates, saves and removes sale opportunities (商机) together with their customer, first trace
 * and questionnaire results, and keeps each opportunity's stored sale phase in step with the
 * vouchers that reference it. Phase resyncs are scheduled on a pool thread about five seconds
 * later through SyncUpdateStatusRunnable, which always runs the sale sync and then the rental
 * sync, in that order. Channel filings enter through filing_sucess, which calls
 * insertFilingCustomerSaleOpporunity once per project, and that method stores the record through
 * save. Scheduled jobs move stale opportunities to public groups and push reminders, using
 * getSaleOpporunityNumber and getWarnSaleOpporunityOids; the latter caches its result on the user
 * for one minute. The report methods assemble SQL with bound parameters through SaleReportQuery.
 */
package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.webservice.domain.RIMChannelDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import java.util.Set;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import cn.hutool.core.bean.BeanUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import java.text.ParseException;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.projectmanagement.crm.vo.CustomerKeepupValidDatesVO;
import java.util.LinkedHashMap;
import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.messagecenter.aop.MntLogAspect;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMWXOpenDomain;
import org.json.JSONObject;

/**
 * 销售商机
 *
 * Domain logic for sale opportunities, including the ones created automatically from channel
 * filings.
 */
public class SaleOpporunityDomain extends HdVoucherDomain implements
		ISaleOpporunityDomain {

	/**
	 * Each constant's value is the exact name of a public method of this class:
	 * autoUpdatePublicSaleGroup, getSaleOpporunityPageInfo, getWarnSaleOpporunityOids,
	 * getSaleOpporunityNumber and getSaleOpporunityOids.
	 */
	public static final String AUTOUPDATEPUBLICSALEGROUP="autoUpdatePublicSaleGroup";
	public static final String GETSALEOPPORUNITYPAGEINFO = "getSaleOpporunityPageInfo";
	public static final String GETWARNSALEOPPORUNITYOIDS = "getWarnSaleOpporunityOids";
	public static final String GETSALEOPPORUNITYNUMBER="getSaleOpporunityNumber";
	public static final String GETSALEOPPORUNITYOIDS="getSaleOpporunityOids";

	/**
	 * Holds the arguments of one delayed phase resync. It is an inner, non-static class, so run
	 * can call this domain's two sync methods on the instance that scheduled it.
	 */
	class SyncUpdateStatusRunnable implements LockRunnable{
		private String saleopporunityOid;
		private BfpValueObject voucher;
		/**
		 * true when the voucher is being written and may only raise the phase. false when it is
		 * being withdrawn: the syncs then recount from the records that remain, leaving this
		 * voucher's oid out of every count.
		 */
		private boolean writeOrUnwrite;
		
		public SyncUpdateStatusRunnable(String saleopporunityOid,
				BfpValueObject voucher, boolean writeOrUnwrite) {
			super();
			this.saleopporunityOid = saleopporunityOid;
			this.voucher = voucher;
			this.writeOrUnwrite = writeOrUnwrite;
		}


		@Override
		public void run() {
			// Both syncs run for every voucher, whatever its kind: the sale sync first, then the
			// rental sync, which reads the phase the sale sync may just have stored. They share
			// one try block, so a BfpException from the sale sync also skips the rental sync. The
			// exception is only printed and never reaches whoever scheduled the task.
			try {
				syncUpdateStatusData(saleopporunityOid, voucher, writeOrUnwrite);
				syncUpdateRentStatusData(saleopporunityOid, voucher, writeOrUnwrite);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			// The task label handed to the pool. The sale and the rental scheduling paths both use
			// this one label.
			return "syncUpdateStatusData";
		}
		
		
	}
	

	  /**
	   * Returns at once. The recount runs about five seconds later on ScheduledThreadPool, so the
	   * caller still reads the old phase. Despite the throws clause, no BfpException from the sync
	   * reaches the caller, because the runnable catches it.
	   */
	  public void queryOpporunitySalePhaseCon(final String saleopporunityOid,
			  final BfpValueObject voucher, boolean writeOrUnwrite)
			throws BfpException {

	ScheduledThreadPool.executeDelay(new SyncUpdateStatusRunnable(saleopporunityOid, voucher, writeOrUnwrite), 5, TimeUnit.SECONDS);

	}
	 
	  /**
	   * Recomputes one opportunity's sale phase. With writeOrUnwrite false it rebuilds the phase
	   * from the approved records that remain and writes the result. With true it derives a phase
	   * from the voucher's type and stores it only if that is higher than the current phase. A
	   * stored phase of 7 is never touched. The result is also set on the in-memory opportunity
	   * and, when that opportunity carries a filing id, reported to the channel domain.
	   */
	  public void syncUpdateStatusData(final String saleopporunityOid,
			  BfpValueObject voucher, boolean writeOrUnwrite) throws BfpException {
		  
		  SaleOpporunityVO saleOpporunity = null;
            // A null voucher becomes an empty value object, so the OGNL lookup below still has a
            // root to read from.
            if (voucher == null)
          	  voucher = new BfpValueObject();
              try {
              	// Reads the voucher's saleOpporunity property. A voucher without that property
              	// makes OGNL throw; the exception is ignored and saleOpporunity stays null, which
              	// skips both the in-memory update and the channel report further down.
              	saleOpporunity = (SaleOpporunityVO) Ognl.getValue("saleOpporunity", voucher);
              } catch (OgnlException e) {
              	
              }
            
		  String sql = null;
		  // Reads the stored phase. An unknown oid returns without any change.
		  List lists = this.getBfpDao().findBySQL(
				  "select fOpporunitySalePhase phase,fyunkeId yunkeId from TSaleOpporunity where foid='"
							+ saleopporunityOid + "'", true);
		  if (lists.size() == 0)
			  return;
		
		  Map it = (Map) lists.get(0);
		  it.get("yunkeId");
		  // Two copies of the stored phase. opporunityPhase keeps the original for the raise-only
		  // test; phase is the working value. A null phase becomes the text "null", and
		  // Short.valueOf then throws NumberFormatException.
		  short opporunityPhase = Short.valueOf( new StringBuilder().append(it.get("phase")).toString());
		  short phase = Short.valueOf( new StringBuilder().append(it.get("phase")).toString());
		  		
		  // Phase 7 is lost, going by the order of phase names in businessDaily (inquiry is 1 …
		  // lost is 7). Here it is final and never recomputed.
		  if (phase == 7)
			  return;// 阶段为7时不再更新阶段
		  // Withdraw branch: the phase is rebuilt from scratch, written, reported, and the method
		  // returns without reaching the write branch below.
		  if (writeOrUnwrite == false) {
			  // Appends an oid exclusion to every count, so the voucher being withdrawn does not
			  // count itself.
			  String where = "";
				if (voucher != null)
					where = " and foid<>'" + voucher.getOid() + "'";
				// Phases above 2 drop to 1 before the recounts, while 1 and 2 stay as the floor.
				// Example: stored phase 5 with no remaining subscription, row number or type-5
				// trace ends at 1; stored phase 2 with nothing remaining stays 2.
				if (phase > 2)
					phase = 1;

				// The checks go from sale voucher type 3 (phase 6) down to the type-5 trace (phase
				// 2), and each hit overwrites phase, so the last matching check wins. Example:
				// approved vouchers of types 3 and 1 give 6 and then 4, so the result is 4. A
				// type-5 trace gives 2 even when a signed voucher exists.
				sql = "select COUNT(fOid) count  from TSUBSCRIBEV where FSALEOPPORUNITY = '"
						+ saleopporunityOid
						+ "' and fStatus =3 and fSaleVoucherType = "
						+ 3 + where;
				List result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					if (((Integer) item.get("count")).intValue() > 0) {
						phase = 6;
					}
				}
				sql = "select COUNT(fOid) count  from TSUBSCRIBEV where FSALEOPPORUNITY = '"
						+ saleopporunityOid
						+ "' and fStatus =3 and fSaleVoucherType = "
						+ 2 + where;
				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					if (((Integer) item.get("count")).intValue() > 0) {
						phase = 5;
					}
				}

				sql = "select COUNT(fOid) count  from TSUBSCRIBEV where FSALEOPPORUNITY = '"
						+ saleopporunityOid
						+ "' and fStatus =3 and fSaleVoucherType = "
						+ 1 + where;
				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					if (((Integer) item.get("count")).intValue() > 0) {
						phase = 4;
					}
				}

				// TROWNUMBER is matched on its fcustomer column against the opportunity oid, not
				// against a customer oid. autoUpdatePublicSaleGroup links row numbers to
				// opportunities the same way.
				sql = "select COUNT(fOid) count from TROWNUMBER where fcustomer = '"
						+ saleopporunityOid + "' and fStatus = " + 3
						+ where;
				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					if (((Integer) item.get("count")).intValue() > 0) {
						phase = 3;
					}
				}

				// Only traces whose follow type has opportunity type 5 count here, although the
				// write branch also accepts type 2. In this branch writeOrUnwrite is always false,
				// so the trace oid exclusion is always appended.
				sql = "select COUNT(t.fOid) count from TSALEOPPORUNITYTRACE t left join TFOLLOWTYPE f on f.foid=t.ftraceTypeNew "
						+ "where t.fStatus = "
						+ 3
						+ " and t.fsaleOpporunity = '"
						+ saleopporunityOid
						+ "' and f.FGETOPPORTUNITYTYPE = "
						+ 5
						+ (writeOrUnwrite ? "" : " and t.foid<>'"
								+ voucher.getOid() + "'");
				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					if (((Integer) item.get("count")).intValue() > 0) {
						phase = 2;
					}
				}
				// Raw SQL writes the column. updatePropertiesByPrimaryKey then sets the same
				// property through the DAO, by entity simple name and primary key.
				this
						.getBfpDao()
						.executeBySQL(
								"update TSaleOpporunity set fOpporunitySalePhase="
										+ phase + "  where foid='"
										+ saleopporunityOid + "'", null);
				this.getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), new String[]{"opporunitySalePhase"}, 
						new Object[]{phase},saleopporunityOid);
				if(saleOpporunity!=null)
					saleOpporunity.setOpporunitySalePhase(phase);
				 // Only opportunities created from a channel filing (with a non-empty filing id)
				 // report their phase back through the rimChannel domain, keyed by that filing id.
				 if(saleOpporunity!=null&&!StringUtils.isEmpty(saleOpporunity.getFilingId())){
					 RIMChannelDomain rimChannelDomain=(RIMChannelDomain) getDomain("rimChannel");
					   Map params=new HashMap();
						params.put("filingId", saleOpporunity.getFilingId());
						params.put("phase", phase);
				 			   // From phase 5 (subscribe) upward, the report also carries
				 			   // signDate: the date of the earliest voucher of sale type 2 or
				 			   // higher for this opportunity, formatted yyyy-MM-dd by CONVERT
				 			   // style 23. This query has no status filter.
				 			   if(phase>=5){
							List saleVouchers=this.getBfpDao().findBySQL("select top 1 CONVERT(varchar(100), fvoucherDate, 23) voucherDate from "
									+"TSUBSCRIBEV where fsaleopporunity ='"+saleOpporunity.getOid()+"' and fsaleVoucherType>=2 order by fvoucherDate asc",true);
							if(saleVouchers.size()>0){
								 Map item=(Map)saleVouchers.get(0);
								params.put("signDate", item.get("voucherDate"));
								}
								}
					  rimChannelDomain.updateReportCustomerStatus(params);
				   	 }
				return;
		  }
		  
		  // 按单据类型确定阶段，只在高于当前阶段时写回
		if(voucher instanceof RowNumberVO){
			// Write branch: the phase comes from the voucher's type alone. A row number gives 3. A
			// subscription maps its sale voucher type through SaleVoucherTypeCon. A trace of
			// opportunity type 5 or 2 gives 2. Any other voucher keeps the stored phase, so the
			// raise-only test writes nothing.
			phase=3;
		}else if(voucher instanceof SubscribeVVO){
			SubscribeVVO s=(SubscribeVVO) voucher;
				phase=SaleVoucherTypeCon.getOpporunityPhase(s.getSaleVoucherType());
			   }
		  else if(voucher instanceof SaleOpporunityTraceVO){
			  SaleOpporunityTraceVO trace=(SaleOpporunityTraceVO) voucher;
			  // A trace voucher must carry its follow type, because getTraceTypeNew() is read here
			  // without a null check.
			  if(trace.getTraceTypeNew().getGetOpportunityType()==5||
					  trace.getTraceTypeNew().getGetOpportunityType()==2){
				  phase=2;
			  }
		  }
		// Raise-only. Example: stored 4 and a row number (3) writes nothing; stored 2 and a row
		// number writes 3.
		if(opporunityPhase<phase){
			this.getBfpDao().executeBySQL(
					"update TSaleOpporunity set fOpporunitySalePhase="
							+ phase + "  where foid='"
							+ saleopporunityOid + "'", null);
			this.getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), new String[]{"opporunitySalePhase"}, 
					new Object[]{phase},saleopporunityOid);		
		
		}
		 // Unlike the table, the in-memory opportunity always takes the derived phase, even when
		 // it is lower than the stored one, and the channel report below sends that derived value
		 // too.
		 if(saleOpporunity!=null)
				saleOpporunity.setOpporunitySalePhase(phase);
		 if(saleOpporunity!=null&&!StringUtils.isEmpty(saleOpporunity.getFilingId())){
			 RIMChannelDomain rimChannelDomain=(RIMChannelDomain) getDomain("rimChannel");
			   Map params=new HashMap();
				params.put("filingId", saleOpporunity.getFilingId());
				params.put("phase", phase);
	 			   if(phase>=5){
					List saleVouchers=this.getBfpDao().findBySQL("select top 1 CONVERT(varchar(100), fvoucherDate, 23) as voucherDate from "
							+"TSUBSCRIBEV where fsaleopporunity ='"+saleOpporunity.getOid()+"' and fsaleVoucherType>=2 order by fvoucherDate asc",true);
					if(saleVouchers.size()>0){
						 Map item=(Map)saleVouchers.get(0);
						params.put("signDate", item.get("voucherDate"));
						}
						}
    			    
			  rimChannelDomain.updateReportCustomerStatus(params);
		   	 }

	}




	@Override
	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		super.afterRemove(valueObject);
		

	}


	/**
	 * After the base save, a new record (oprStatus 1) with an adviser and a filing id notifies the
	 * adviser's users. The opportunity is then passed to rimCustomer for syncing, except for new
	 * records that already carry an external customer id.
	 */
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
		SaleOpporunityVO saleOpporunity=(SaleOpporunityVO)valueObject;	
		
		// 客户确访维护客户信息后，推送消息给接收客户负责人，联系客户
		if (valueObject.getOprStatus() == 1 && saleOpporunity.getSales() != null && saleOpporunity.getFilingId() != null){
			// Receivers are the users of the adviser's staff record with forbid 0 and status 3. An
			// empty result sends nothing.
			List receiverList = this.getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid ='"+saleOpporunity.getSales().getOid()+"'");
			if (receiverList != null && !receiverList.isEmpty()){
				MessageCenter.sendBiz(this.getUser(), receiverList, "你有渠道确访客户，请尽快完善客户信息！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newQuDaoCustomer%26nodeCode=BFPID000000LZ90002$SaleOpporunity%26encoding=utf-8",PushRange.newQuDaoCustomer);
			}
		}
		// A new record that already has an external customer id returns here and skips the
		// rimCustomer sync; edits are always synced.
		if(saleOpporunity.getOprStatus()==1&&StringUtils.isNotEmpty(saleOpporunity.getYunkeId())){
			return;
		}
		RIMCustomerDomain rimCustomerDomain=(RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.syncCustomerToYunKe(saleOpporunity);

	}


	

	@Override
	protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
		super.afterRemove(tVoucher);
	}

	@Override
	public void saveCloseOpporunity() throws BfpException {


	}

	@Override
	public void getNewSaleOpporunityInfo() throws BfpException {


	}

	@Override
	public void getTracedSaleOpporunityInfo() throws BfpException {

 
	
	}

	
	
	
	public void checkRelation(IBfpValueObject valueObject)throws BfpException{}
	
	/**
	 * Draft save. The attached customer (add-info "Customer") is saved first when it is new or
	 * edited, so the opportunity can point at it. The opportunity is then drafted through the base
	 * tempSave. Finally, a new attached trace is saved and every questionnaire result that has
	 * answer lines is drafted.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) valueObject;
		CustomerVO customer=(CustomerVO) vo.getAddInfo("Customer");
		if(customer!=null)
			customer.spellLinkTel();
		if(customer!=null&&(customer.getOprStatus() == 1 || customer.getOprStatus() == 2)){
			// Only a new customer takes the opportunity's project; an edited customer keeps its
			// own.
			if(customer.getOprStatus() == 1)
			customer.setProject(vo.getProject());
	      customer=(CustomerVO) this.getCustomerDomain().save(customer);
	   
		vo.setCustomer(customer);
		}
		// vo becomes the instance returned by the base tempSave. The trace and results below are
		// read from that instance's add-info and linked to it.
		vo = (SaleOpporunityVO) super.tempSave(valueObject);
		SaleOpporunityTraceVO trace=(SaleOpporunityTraceVO) vo.getAddInfo("SaleOpporunityTrace");
		if(trace!=null && trace.getOprStatus()==1){

			trace.setSaleOpporunity(vo);
			trace.setTracePeople(vo.getSales());

			// The trace date is the opportunity's first date when one is set, otherwise the
			// current time. It is not truncated to a day.
			long t = (vo.getFirstDate() == null) ? System
					.currentTimeMillis() : vo.getFirstDate().getTime();
			trace.setTraceDate(new Timestamp(t));
			trace = (SaleOpporunityTraceVO)this.getSaleOpporunityTraceDomain().save(trace);
		}
		Collection results = (Collection)vo.getAddInfo("results");
		
		if(results != null && results.size()>0){
		QuestionnaireResultDomain qrDomain=(QuestionnaireResultDomain)this.getDomain("QuestionnaireResult");
		Iterator it=results.iterator();
		while(it.hasNext()){
			QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
			// Only results with at least one answer line are drafted. Empty ones are neither saved
			// nor removed.
			if(qr.getQuestionnaireResultLine()!=null&&qr.getQuestionnaireResultLine().size()>0){
			qr.setCompany(vo.getCompany());
			qr.setProject(vo.getProject());
			// Object type 6 and the answerSaleOpporunity link tie the result to this opportunity.
			// beforeRemove and remove find results through that link.
			qr.setQuestionnaireObjectType((short)6);
			qr.setActivityName(qr.getQuestionnaire().getName());
			qr.setReleaseDate(new Date(System.currentTimeMillis()));
			qr.setQuestionnaireActivity(null);
			qr.setAnswerSaleOpporunity(vo);
			qr.setGestor(this.getUser().getStaff());
			qrDomain.tempSave(qr);
			}else{
				qr.getOprStatus();
			}
		}
		}
		return vo;
	}

	

	/**
	 * Rejects a second opportunity for the same person in the same project, or among project-less
	 * opportunities when vo has no project. It checks other opportunities' customers first and
	 * then customers' contact lines, using the match rule from groupPs. Only other rows (different
	 * oid) with status 3 and a phase other than 7 count. The error message shows the value that
	 * matched.
	 */
	public void checkeByNameTel(ProjectSaleParameterVO groupPs,String name, String tel, String cid,
			SaleOpporunityVO vo) throws BfpException {
		if (vo == null)
			return;
		// Data-transfer imports already past phase 2 skip the check. When the add-info is present
		// it must be a Boolean, or the cast fails.
		if(vo.getAddInfo("_fromDataTransfer")!=null){
			boolean _fromDataTransfer=(Boolean) vo.getAddInfo("_fromDataTransfer");
			if(_fromDataTransfer&&vo.getOpporunitySalePhase()>2)
				return;
		}
 
		// Rule 1 matches by name, 2 by phone, 3 by certificate id, and any other value by name
		// plus phone. Customers match on office or spare phone; contact lines match on link phone
		// or mobile, and their certificate column is fcertificate.
		short cr = groupPs.getCustomerNameDupCheck();
		String where="";
		String where2="";
		String msg=tel;
		// Single quotes are doubled before the values go inside quoted SQL literals. A null value
		// stays null and appears in the SQL as the text null.
		String sqlName = quoteLiteral(name);
		String sqlTel = quoteLiteral(tel);
		String sqlCid = quoteLiteral(cid);
		if (1 == cr) {
		 where = "  c.fname='" + sqlName + "'";
		 where2 = "  c.fname='" + sqlName + "'";
		 msg=name;
		}
		else if (2 == cr) {
			 where = "   (c.fofficeTel='" + sqlTel + "' or c.fspareTel='"
				+ sqlTel + "')";
			 where2 = "   (c.flinkTel='" + sqlTel + "' or c.fmobile='"
			+ sqlTel + "')";
	
		}
		else if (cr == 3) {
			where = "  c.fcertificateID='" + sqlCid + "' and c.fcertificateID is not null ";
			 where2 = "  c.fcertificate='" + sqlCid + "' and c.fcertificate is not null";
			 msg=cid;
		}else  {
			where = " ( c.fname='" + sqlName + "' and (c.fofficeTel='" + sqlTel + "' or c.fspareTel='"
			+ sqlTel + "'))";
			 where2 = " ( c.fname='" + sqlName + "' and (c.flinkTel='" + sqlTel + "' or c.fmobile='"
		+ sqlTel + "'))";
		 msg=name+" "+tel;
		}
		// 检查同一项目下是否已有重复客户或客户联系人的商机
		List lists = this
				.getBfpDao()
				.findBySQL(
						"select s.foid from tsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus="
								+3+" and s.fopporunitySalePhase<>"+7+" and s.foid<>'"+vo.getOid()+"' and (" +
										"s.fcustomer='"+vo.getCustomer().getOid()+"' or ("+where+")) "
						+ (vo.getProject()!=null?" and s.fproject='" + vo.getProject().getOid() + "'":" and s.fproject is null "), true);
		// The first query hits on either the same customer record or any customer matching the
		// rule, so vo.getCustomer() must be set.
		if (lists != null && lists.size() > 0)
			throw new BfpException("此项目已存在客户 " + msg + " 的商机信息不可重复录入，请核实！");
		// The second query finds opportunities whose customer owns a contact line matching where2.
		// The form "1<>1 or (…)" reduces to the where2 condition alone.
		lists = this
		.getBfpDao()
		.findBySQL(
				"select s.foid from tsaleOpporunity s  where s.fstatus="
						+3+" and s.fopporunitySalePhase<>"+7+" and s.foid<>'"+vo.getOid()+"' " +
								"and s.fcustomer in (select fparent from TCustomerContactLine c where 1<>1 or ("+where2+")) "
				+ (vo.getProject()!=null?" and s.fproject='" + vo.getProject().getOid() + "'":" and s.fproject is null "), true);
if (lists != null && lists.size() > 0)
throw new BfpException("此项目已存在客户联系人"+msg+"的商机信息不可重复录入，请核实！");
	}

	/**
	 * Doubles single quotes for use inside a SQL string literal; null in gives null out.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs before the base save. Each failed check throws a BfpException with a message for the
	 * user and stops the save. The checks run in this order: certificates, duplicate customers
	 * (across sibling projects and within the project), channel filings, contacts, mandatory
	 * fields and first-contact type. Union sales, customer source and last-contact date are
	 * normalised along the way, and the base beforeSave runs last.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) voucherVO;// 商机信息
		if (vo.getProject() != null && vo.getProject().getCompany() != null) {
			// The project's company overrides whatever company came in with the form.
			vo.setCompany(vo.getProject().getCompany());
		}
		CustomerVO customer = (CustomerVO) vo.getAddInfo("Customer");// 客户信息
		// 客户信息可能不存在缓存适用从数据库取
		if (customer == null) {
			// Falls back to the stored customer when the form attached none, so vo.getCustomer()
			// must be set. A non-null result is read at index 0, so the customer row must exist.
			String hql = new StringBuilder(" from CustomerVO vo where vo.oid = '").append(escapeSql(vo.getCustomer().getOid())).append("'")
					.toString();
			List customers = getBfpDao().findByHQL(hql);
			if (customers != null) {
				customer = (CustomerVO) customers.get(0);
			}
		}
		if (customer != null) {
			customer.spellLinkTel();
			Collection lines = customer.getCustomerContactLine();// 客户联系人信息
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					CustomerContactLineVO line = (CustomerContactLineVO) it.next();
					line.getSpellLinkTel();
				}
			}
		}

		// 未配置网客地址时校验客户身份证位数
		String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
		// When the URL property read just above is empty, a certificate of type 身份证 must be
		// exactly 18 characters long, and the message says how many characters are extra or
		// missing. Example: 16 characters gives 少输入2位; 20 gives 多输入2位.
		if (!StringUtils.isNotEmpty(wangkeUrl)) {
			// From here on customer is dereferenced without a guard, so it must be non-null.
			if (!StringUtils.isEmpty(customer.getCertificateID()) && customer.getCertificateType() != null
					&& (customer.getCertificateType().getName().equals("身份证"))) {
				// 身份证校验位位数校验
				StringUtils.checkCertificateID(customer.getCertificateID());

				if (customer.getCertificateID().length() != 18) {
					int tempLen = 0;
					if (customer.getCertificateID().length() > 18) {
						tempLen = customer.getCertificateID().length() - 18;
						throw new BfpException(new StringBuilder("证件号码多输入").append(tempLen).append("位，请核实！")
								.toString());
					} else {
						tempLen = 18 - customer.getCertificateID().length();
						throw new BfpException(new StringBuilder("证件号码少输入").append(tempLen).append("位，请核实！")
								.toString());
					}
				}
			}
		}

		// 校验下联系人
		Collection contactsLine = customer.getCustomerContactLine();
		// For every contact line with a certificate, checkCertificateID runs whatever the
		// certificate type. The 18-character rule applies only to lines whose type is 身份证.
		if (contactsLine != null && contactsLine.size() > 0) {
			Iterator it = contactsLine.iterator();
			while (it.hasNext()) {
				CustomerContactLineVO ccLine = (CustomerContactLineVO) it.next();
				if (StringUtils.isNotEmpty(ccLine.getCertificate())) {
					StringUtils.checkCertificateID(ccLine.getCertificate());
					if (ccLine.getCertificate().length() != 18) {
						if (ccLine.getCertificateType() != null
								&& (ccLine.getCertificateType().getName().equals("身份证"))) {
							int tempLen = 0;
							if (ccLine.getCertificate().length() > 18) {
								tempLen = ccLine.getCertificate().length() - 18;

								throw new BfpException(new StringBuilder("联系人 ").append(ccLine.getName())
										.append(" 证件号码多输入").append(tempLen).append("位，请核实！").toString());
							} else {
								tempLen = 18 - ccLine.getCertificate().length();
								throw new BfpException(new StringBuilder("联系人 ").append(ccLine.getName())
										.append(" 证件号码少输入").append(tempLen).append("位，请核实！").toString());

							}
						}
					}
				}
			}
		}

		// 按集团参数确定客户重复的判定条件
		String ssql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER "
				+ "where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
		// The group-level duplicate rule comes from the default company's project-less parameter
		// row. Without such a row, checkRelu stays "2" and reluWhere stays a plain office-phone
		// match, without the link-phone alternatives built next.
		List ls = getBfpDao().findBySQL(ssql, true);
		String checkRelu = "2";
		String reluWhere = new StringBuilder(" c.fofficeTel='").append(escapeSql(customer.getOfficeTel())).append("'").toString();
		String mobileRule = "";
		// Each non-empty phone of the customer adds a LIKE alternative on stored customers'
		// FLINKTEL. Example: office phone A and mobile B give " or c.FLINKTEL like '%A%'  or
		// c.FLINKTEL like '%B%' ".
		if (StringUtils.isNotEmpty(customer.getOfficeTel())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getOfficeTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getSpareTel())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getSpareTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getHomeTel())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getHomeTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getMobile())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getMobile()) + "%' ";
		}
		// 按配置的判定规则拼接条件
		if (ls != null && ls.size() > 0) {
			Map m = (Map) ls.get(0);
			checkRelu = m.get("checkRelu").toString();

			// Rule 1 matches by name and 2 by office phone or link phone. Rule 3 matches by
			// certificate id, but only when one is given; otherwise it falls to the default. Rule
			// 5 matches name or phone, and any other value name and phone.
			if ("1".equals(checkRelu)) {
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("'").toString();
			} else if ("2".equals(checkRelu)) {
				reluWhere = new StringBuilder(" (c.fofficeTel='").append(escapeSql(customer.getOfficeTel())).append("' ")
						.append(mobileRule).append(")").toString();
			} else if ("3".equals(checkRelu) && !StringUtils.isEmpty(customer.getCertificateID())) {
				reluWhere = new StringBuilder(" c.FCERTIFICATEID='").append(escapeSql(customer.getCertificateID())).append("'")
						.toString();
			} else if ("5".equals(checkRelu)) {
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("' or (c.fofficeTel='")
						.append(escapeSql(customer.getOfficeTel())).append("' ").append(mobileRule).append(" )").toString();
			} else { // 默认手机号码+姓名
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("' and (c.fofficeTel='")
						.append(escapeSql(customer.getOfficeTel())).append("' ").append(mobileRule).append(" )").toString();
			}
		}

		// Company-level sale parameters. They gate the sibling-project check, and they stay in
		// force for the repeat and contact rules when the opportunity has no project.
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);

		// 检查同一总项目下其他分期是否已存在该客户的商机
		ProjectVO p = (ProjectVO) vo.getProject();
		// Unless the parent-project flag is set, a project that belongs to a total project blocks
		// the save when an opportunity of the same type already exists for this customer, or a
		// rule match, in any project of that total project. This happens whatever allowAdd says.
		if (!ps.isParentProjectNotAddSaleOpporunity() && p != null && p.getTotalProject() != null) {
			ssql = new StringBuilder(
					"select s.foid from tsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunityType = ")
							.append(vo.getOpporunityType()).append(" and s.fopporunitySalePhase<>").append(7)
							.append(" and s.foid<>'").append(escapeSql(vo.getOid())).append("' and (s.fcustomer='")
							.append(escapeSql(customer.getOid())).append("' ").append("or (").append(reluWhere).append(")) ")
							.append(vo.getProject() != null ? new StringBuilder(
									" and s.fproject in (select foid from tproject where FTOTALPROJECT='")
											.append(escapeSql(p.getTotalProject().getOid())).append("')").toString()
									: " and s.fproject is null ")
							.toString();
			List lists = getBfpDao().findBySQL(ssql, true);
			if (lists.size() > 0) {
				throw new BfpException("其他分期项目已存在客户商机不允许再次新增录入，请核实！");
			}
		}

		// 新增且非转移的商机按电话判断客户是否已被报备
		if (StringUtils.isEmpty(vo.getFilingId()) && vo.getOprStatus() == 1) {

			// Only new opportunities that did not come from a filing go through the channel
			// checks: rimCustomer's own check first, then the local report and filing tables,
			// matched by the customer's office phone.
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
			rimCustomerDomain.checkYunkeChannelCustomer(vo);

			// 按项目进行判定
			if (vo.getProject() != null) {
				// Within the project, the save is blocked by a report customer row for this phone
				// with FCUSTOMERSTATUS 1 and fStatus other than 7, or by a filing whose
				// FEFFECTDATE is not yet past.
				List lists = getBfpDao()
						.findBySQL(
								new StringBuilder("select foid oid from TReportCustomer where fproject='")
										.append(escapeSql(vo.getProject().getOid())).append("' ").append("and fmobile='")
										.append(escapeSql(customer.getOfficeTel())).append("' and FCUSTOMERSTATUS=1 ")
										.append(" and fStatus<>7 ").toString(),
								true);
				// 是否在案
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
				// 是否有未过期的渠道报备
				lists = getBfpDao().findBySQL(
						new StringBuilder("select foid oid from TSALECANNELFILING where FTELPHONE='")
								.append(escapeSql(customer.getOfficeTel())).append("' and fproject='")
								.append(escapeSql(vo.getProject().getOid())).append("' and FEFFECTDATE>=GETDATE() ")
								.append(" and fStatus<>7 ").toString(),
						true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
			} else {
				// 是否在案
				List lists = getBfpDao()
						.findBySQL(
								new StringBuilder("select foid oid from TReportCustomer where fmobile='")
										.append(escapeSql(customer.getOfficeTel())).append("' and FCUSTOMERSTATUS=1 ")
										.append(" and fStatus<>7 ").toString(),
								true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
				// 是否有未过期的渠道报备
				lists = getBfpDao().findBySQL(
						new StringBuilder("select foid oid from TSALECANNELFILING where FTELPHONE='")
								.append(escapeSql(customer.getOfficeTel())).append("' and FEFFECTDATE>=GETDATE() ")
								.append(" and fStatus<>7 ").toString(),
						true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
			}

		}

		// 取项目级销售参数和租赁参数
		if (vo.getProject() != null) {
			// Once a project is set, its own parameters replace the company ones for the repeat
			// and contact rules below.
			ps = SaleManagementUtils.getParameterSetting(null, vo.getProject().getOid());
		}
		RentPropertyConfigVO rentParam = RentPropertyConfigUtil.getInstance()
				.getRentPropertyConfig(vo.getCompany(), vo.getProject());

		boolean canNotModifyCustomer = ps.isCanNotModifyCustomer();
		boolean allowAdd = ps.isAllowAddOpporunityWhenCustomerIsRepeat();// 客户重复时是否允许新增商机

		// 租售商机
		if (vo.getOpporunityType() == 2) {
			// Type 2 opportunities (租售) take both flags from the rental configuration instead.
			allowAdd = rentParam.isAllowAddOpporunityWhenCustomerIsRepeat();
			canNotModifyCustomer = rentParam.isCanNotModifyCustomer();
		}

		// When repeats are not allowed, the save is blocked by any other status-3, non-lost
		// opportunity of the same type in the same project for the same customer or a rule match.
		if (!allowAdd) {// 不允许客户重复
			ssql = new StringBuilder(
					"select s.foid from tsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunityType = ")
							.append(vo.getOpporunityType()).append(" and s.fopporunitySalePhase<>").append(7)
							.append(" and s.foid<>'").append(escapeSql(vo.getOid())).append("' and (s.fcustomer='")
							.append(escapeSql(customer.getOid())).append("' ").append("or (").append(reluWhere).append(")) ")
							.append(vo.getProject() != null
									? new StringBuilder(" and s.fproject='").append(escapeSql(vo.getProject().getOid()))
											.append("'").toString()
									: " and s.fproject is null ")
							.toString();
			List lists = getBfpDao().findBySQL(ssql, true);
			if (lists != null && lists.size() > 0) {
				throw new BfpException("项目已存在客户的商机信息不可重复录入，请核实！");
			}
		}

		// 检查联系人
		if (vo.getProject() != null) {
			// The project's check-contact flag gates all contact checks. checkeByNameTel always
			// uses the group parameters (default company, no project) for its match rule.
			ProjectSaleParameterVO projectPs = SaleManagementUtils.getParameterSetting(
					"_DefaultCompanyOId", vo.getProject().getOid());
			if (projectPs.isCheckContact()) {
				ProjectSaleParameterVO groupPs = SaleManagementUtils
						.getParameterSetting("_DefaultCompanyOId", null);
				vo.getCustomer().spellLinkTel();
				// The main customer's linkTel is split on commas, and each number is checked
				// together with the customer's name and certificate. getLinkTel() must be non-null
				// after spellLinkTel.
				String[] mobiles = vo.getCustomer().getLinkTel().split(",");
				if (mobiles != null) {
					for (String tel : mobiles) {// 检查一下基础身份证，手机号码和姓名校验
						checkeByNameTel(groupPs, vo.getCustomer().getName(), tel,
								vo.getCustomer().getCertificateID(), vo);
					}
				}
				// Contact lines are checked only if ps, the project parameters, enables it as
				// well. Each line's link phone and mobile are checked separately.
				if (ps.isCheckContact()) {
					Collection contacts = customer.getCustomerContactLine();
					if (contacts != null && contacts.size() > 0) {
						Iterator it = contacts.iterator();
						while (it.hasNext()) {
							CustomerContactLineVO item = (CustomerContactLineVO) it.next();
							if (StringUtils.isNotEmpty(item.getLinkTel())) {
								checkeByNameTel(groupPs, item.getName(), item.getLinkTel(), item.getCertificate(), vo);
							}
							if (StringUtils.isNotEmpty(item.getMobile())) {
								checkeByNameTel(groupPs, item.getName(), item.getMobile(), item.getCertificate(), vo);
							}
						}
					}
				}
			}
		}

		String s = "1";
		// On edit (oprStatus 2), an opportunity marked 电转访 must keep a first-contact type whose
		// opportunity type is 1.
		if (vo.getOprStatus() == 2) {
			if (vo.isElectricToVisit() && vo.getObtainType().getGetOpportunityType() != 1) {
				throw new BfpException("此客户商机为电转访商机不可修改首接方式，请核实！");
			}
		}

		// Required fields come from a JSON file matched by this pattern, under the key "personal"
		// for customer type 1 and "company" otherwise. Each entry maps an OGNL property path to
		// the label used in the error message. Opportunities with a filing id skip this check.
		Map uiConfig = Jacksons.FileToObj("ui_app/**/SaleOpporunityNotEmptyFieldSetting.json",
				java.util.Map.class);
		if (uiConfig != null && StringUtils.isEmpty(vo.getFilingId())) { // 非转移的校验

			Map notEmptyFields = (java.util.Map<String, String>) uiConfig
					.get(customer.getCustomerType() == 1 ? "personal" : "company");
			if (notEmptyFields != null) {
				Set<String> fields = notEmptyFields.keySet();
				for (String field : fields) {
					checkNotEmptyProperty(field, (String) notEmptyFields.get(field), vo);
				}
			}
		}

		// 联动拓客人员
		Collection us = vo.getUnionSales();
		// A staff member equal to the adviser is removed from the union sales through the
		// iterator, so no one is both. When either side is null, only the string form is cleared;
		// the union sales collection itself stays as it is.
		if (us != null && vo.getSales() != null) {
			Iterator it = us.iterator();
			while (it.hasNext()) {
				StaffVO staff = (StaffVO) it.next();
				if (staff.getOid().equals(vo.getSales().getOid())) {
					it.remove();// 如果与置业顾问相等则移除
				}
			}
		} else {
			vo.setUnionSaleStr(null);// 拓客人员或置业顾问为空时清空unionSaleStr
		}
		// 联动拓客人员联动关系
		String unionSale = vo.getUnionSaleStr();
		// Turns the display form "name[group],name[group]" into a JSON object. Empty markers and
		// values containing ':' are left as they are. Example: "x[A],y[B]" becomes an object
		// mapping x0 to A and y1 to B; the running index keeps equal names apart.
		if (!"".equals(unionSale) && null != unionSale && !"--".equals(unionSale) && !"{}".equals(unionSale)
				&& !unionSale.contains(":")) {
			int index = 0;
			Map map = new HashMap();
			String[] unSale = unionSale.split(",");
			if (unSale.length > 0) {
				for (int i = 0; i < unSale.length; i++) {
					String unStr = unSale[i];
					unStr = unStr.substring(0, unStr.length() - 1);
					String[] nStr = unStr.split("\\[");
					String staff = nStr[0];
					String staffGroup = nStr[1];
					map.put(staff + (index++), staffGroup);
				}
				vo.setUnionSaleStr(Jacksons.toJson(map));
			}
		}

		// Opportunities with a filing id rebuild their source chain on every save:
		// introducer[经纪人], then channel, union sales and adviser, each joined by "->". Example
		// with only a channel: "<introducer>[经纪人]-><channel>[渠道公司]". A null introducer prints as
		// null.
		if (!StringUtils.isEmpty(vo.getFilingId())) {// 转移的每次保存都刷新
			String customerSource = new StringBuilder(String.valueOf(vo.getIntroducer())).append("[经纪人]").toString();
			if (vo.getSaleChannel() != null) {
				customerSource = new StringBuilder(customerSource).append("->").append(vo.getSaleChannel().getName())
						.append("[渠道公司]").toString();
			}
			if (vo.getUnionSales() != null) {
				customerSource = new StringBuilder(customerSource).append("->")
						.append(CollectionUtils.toString(vo.getUnionSales(), "name")).append("[拓客人员]").toString();
			}
			if (vo.getSales() != null) {
				customerSource = new StringBuilder(customerSource).append("->").append(vo.getSales().getName())
						.append("[置业顾问]").toString();
			}
			vo.setCustomerSource(customerSource);
		}

		// getFirstDate() must be set when the last-contact date is empty.
		if (vo.getLastcontactDate() == null) {// 最近联系时间等于开始跟进时间
			vo.setLastcontactDate(new Timestamp(vo.getFirstDate().getTime()));
		}

		// Opportunities without an external id that did not come from data transfer may use only
		// first-contact types 1 or 2, unless allowExpandCustomerFollowType contains the type's
		// digits. Example: type 3 passes when the parameter is "3,4".
		if (StringUtils.isEmpty(vo.getYunkeId())) { // 校验首接方式类型
			// 校验非手填不允许
			if (vo.getAddInfo("_fromDataTransfer") == null && vo.getObtainType() != null
					&& vo.getObtainType().getGetOpportunityType() > 2) {
				String allowExpandCustomerFollowType = SystemParametersUtil.getInstance()
						.getValue("allowExpandCustomerFollowType");
				if (!StringUtils.isNotEmpty(allowExpandCustomerFollowType) || !allowExpandCustomerFollowType
						.contains(String.valueOf(vo.getObtainType().getGetOpportunityType()))) {
					throw new BfpException("首接方式的类型只能选择来电或者来访,请核实!");
				}
			}
		}

		// New opportunities without an external id get rimCustomer's check of existing records
		// last, just before the base beforeSave.
		if (vo.getOprStatus() == 1 && StringUtils.isEmpty(vo.getYunkeId())) {// 保存的时候校验在案的商机
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
			rimCustomerDomain.checkYunkeCustomer(vo);
		}

		super.beforeSave(voucherVO);
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * After the base class fills the voucher properties, the voucher ID is forced to equal the
	 * oid.
	 */
	@Override
	public void setVoucherProperty(IVoucherVO vo) throws BfpException {
    	super.setVoucherProperty(vo);
    	vo.setVoucherID(vo.getOid());
	}

	/**
	 * Walks a dotted OGNL path one segment at a time. Example: "customer.name" reads customer,
	 * then name. A null at the end, or any OgnlException, throws errorHint followed by 不可空. srcVO
	 * is the parameter's local copy, so the caller's object is not replaced.
	 */
	protected void checkNotEmptyProperty(String field, String errorHint,
    	    Object srcVO) throws BfpException {
    	    Object srcp = null;
    	    String srcPropertys[] = field.split("\\.");
    	    try {
    		for (String srcstr : srcPropertys) {
    		    srcVO = Ognl.getValue(srcstr, srcVO);
    		}
    		if (srcVO == null) {
    		    throw new BfpException(new StringBuilder(String.valueOf(errorHint)).append(
    			    "不可空,请核实!").toString());
    		}
    	    } catch (OgnlException e) {
    		throw new BfpException(new StringBuilder(String.valueOf(errorHint)).append(
    			"不可空,请核实!").toString());
    	    }
    	    srcp = srcVO;
	}

	/**
	 * Full save. The method checks the repeat rules and the creator-role rules, saves the
	 * customer, assigns an 18-character oid when needed and stores the opportunity through the
	 * base save. It then adds the first trace and questionnaire results, schedules a phase resync
	 * on edits and forces status 3 by SQL. A customer message is sent last, and a non-empty reply
	 * aborts with its text.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		SaleOpporunityVO vo =(SaleOpporunityVO )valueObject;
		if(vo.getProject()!=null&&vo.getProject().getCompany()!=null){
			vo.setCompany(vo.getProject().getCompany());
		}
		// An empty string, not null, stands for no project or no company in the parameter lookup
		// and in the SQL below.
		String project=vo.getProject()==null?"":vo.getProject().getOid();
		String company=vo.getCompany()==null?"":vo.getCompany().getOid();
		ProjectSaleParameterVO projectSalePar =SaleManagementUtils.getParameterSetting(company, project);
		CustomerVO customer = null;
		customer=(CustomerVO)vo.getAddInfo("Customer");
		// The customer attached as add-info takes precedence over the opportunity's own reference.
		if(customer==null) customer= vo.getCustomer();
		//数据传输客户判重
		if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){
			// Data-transfer imports look up an existing customer by the group rule, newest first.
			// If one exists, the incoming values are copied onto it under its oid and both objects
			// become edits (oprStatus 2), so no second customer row is made.
			customer= vo.getCustomer();
			ProjectSaleParameterVO groupPs =SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			short cr = groupPs.getCustomerNameDupCheck();
			String where = "";
			Object[] customerParams;
			if (1 == cr) {
			    where = " and name=? ";
			    customerParams = new Object[]{String.valueOf(customer.getName())};
			} else if (2 == cr) {
			    where = "  and (officeTel=? or spareTel=?) ";
			    customerParams = new Object[]{String.valueOf(customer.getOfficeTel()),
				    String.valueOf(customer.getOfficeTel())};
			} else if (3 == cr) {
			    where = " and certificateID=? ";
			    customerParams = new Object[]{String.valueOf(customer.getCertificateID())};
			} else {
			    where = " and name=? and (officeTel=? or spareTel=?) ";
			    customerParams = new Object[]{String.valueOf(customer.getName()),
				    String.valueOf(customer.getOfficeTel()),
				    String.valueOf(customer.getOfficeTel())};
			}
			List customers = this.getBfpDao().findByHQL(new StringBuilder(" from CustomerVO where 1=1 ")
			.append(where).append("order by createTime desc").toString(), customerParams);
			if (customers.size() > 0) {
			    CustomerVO temp = customer;
			    customer = (CustomerVO) customers.get(0);
			    temp.setOid(customer.getOid());
			    BeanUtil.copyProperties(temp, customer);
			    customer.setOprStatus((short) 2);
			    temp.setOprStatus((short) 2);
			}
			vo.setCustomer(customer);
			vo.setAddInfo("Customer",customer);
		}
		RentPropertyConfigVO rentParam=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(vo.getCompany(),vo.getProject());
		boolean canNotModifyCustomer=projectSalePar.isCanNotModifyCustomer();
		boolean allowAdd=projectSalePar.isAllowAddOpporunityWhenCustomerIsRepeat();//客户重复时是否允许新增商机
		if(vo.getOpporunityType()==2){
			allowAdd=rentParam.isAllowAddOpporunityWhenCustomerIsRepeat();
			canNotModifyCustomer=rentParam.isCanNotModifyCustomer();
		}
		// Reads the system parameter once more and normalises it to "" when empty. When it is set,
		// the creator-role rules below apply.
		String puchengJunRuiSaveOppor=StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor"))?"":SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
		// New records: a creator whose name contains 咨客 or equals one of the listed names may only
		// enter first-contact type 2 (来访), and any other creator may not enter type 2. A missing
		// first-contact type is an error either way. The creator defaults to the current user.
		if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)&&vo.getOprStatus()==1){
			if(vo.getCreator()==null&&this.getUser()!=null){
				vo.setCreator(this.getUser());
			}
			//保存商机只能录入来访客户
			if(vo.getCreator()!=null&&(vo.getCreator().getName().contains("咨客")||vo.getCreator().getName().equals("王小明")
					||vo.getCreator().getName().equals("管理员")||vo.getCreator().getName().equals("陈晓丽"))){//咨客岗新增商机时
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()!=2){
					throw new BfpException("咨客岗只能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}else if(vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){//记录的创建人如果不包含咨客
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()==2){//来访客户不能直接保存商机，
					throw new BfpException("不能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}
		}else if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)&&vo.getOprStatus()==2){
			// Edits apply the same rules, but test the current user's name instead of the
			// creator's.
			if(this.getUser()!=null&&(this.getUser().getName().contains("咨客")||this.getUser().getName().equals("王小明")
					||this.getUser().getName().equals("管理员")||this.getUser().getName().equals("陈晓丽"))){
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()!=2){
					throw new BfpException("咨客岗只能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}else if(this.getUser()!=null&&!this.getUser().getName().contains("咨客")){
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()==2){
					throw new BfpException("不能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}
		}
		// With repeats not allowed, a new record is rejected when its customer already has a
		// status-3 opportunity of the same type in the company, and in the project if one is set.
		// Under the role parameter, only creators without 咨客 in their name are rejected here.
		if(vo.getOprStatus()==1&&!allowAdd){
			String where = new StringBuilder(" and fcustomer='").append(customer.getOid()).append("' and fcompanyOid='").append(company).append("' and fstatus = 3 ").toString();
			if(project!=null&&!"".equals(project)){
				where = new StringBuilder(String.valueOf(where)).append(" and fproject='").append(project).append("' ").toString();
			}
			where = new StringBuilder(String.valueOf(where)).append(" and fopporunityType=").append(vo.getOpporunityType()).toString();
		    String sql= new StringBuilder("select foid oid from TSALEOPPORUNITY where foid <>'").append(vo.getOid()).append("'").append(where).toString();
		    List list = this.getBfpDao().findBySQLMap(sql, null);
		    if(list!=null&&!list.isEmpty()){
		    	if(!StringUtils.isNotEmpty(puchengJunRuiSaveOppor)){
		    		throw new BfpException("客户重复不允许新增商机，请核实！");
		    	}else{
		    		//录入者为咨客时才进行判断，并且可以转化商机
		    		if(vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){//记录的创建人如果不包含咨客
		    			throw new BfpException("客户重复不允许新增商机，请核实！");
		    		}
		    	}
		    }
		}
		// Under the role parameter, a new record from a 咨客-type creator looks for an existing
		// type-1 opportunity with the same office phone, in the same project if one is set. If
		// that one was first met by 来访, the save fails; otherwise the existing opportunity is
		// taken over instead of creating a new one.
		if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)){
			if(vo.getOprStatus()==1&&vo.getCreator()!=null&&(vo.getCreator().getName().contains("咨客")||vo.getCreator().getName().equals("王小明")
					||vo.getCreator().getName().equals("管理员")||vo.getCreator().getName().equals("陈晓丽"))){//咨客岗新增商机时
				   String tempOpporHql=" from SaleOpporunityVO where status = 3 and oid <> ? and customer.officeTel = ? and opporunityType = 1 ";
				   List tempOpporParams=new ArrayList();
				   tempOpporParams.add(String.valueOf(vo.getOid()));
				   tempOpporParams.add(String.valueOf(customer.getOfficeTel()));
				   if(project!=null&&!"".equals(project)){//项目
					   tempOpporHql=new StringBuilder(String.valueOf(tempOpporHql)).append(" and project.oid=? ").toString();
					   tempOpporParams.add(project);
				   }
				   List tempOpporList=this.getBfpDao().findByHQL(tempOpporHql, tempOpporParams.toArray());
				   if(tempOpporList!=null&&!tempOpporList.isEmpty()){
					   SaleOpporunityVO tempOppor=(SaleOpporunityVO)tempOpporList.get(0);
					   //tempOppor的录入者是咨客说岗，如录入的记录的跟进方式也是咨客岗且是来访客户时，则抛错终止保存
					   if(tempOppor.getObtainType()!=null&&tempOppor.getObtainType().getGetOpportunityType()==2){
						   throw new BfpException("客户已到访，不允许新增商机，请核实！");
					   }else{
						   // Takeover: the old adviser becomes the only union sales entry, written
						   // as name[group]. The new adviser, group and first-contact type replace
						   // the old ones, the level becomes the first one with customer level
						   // category 7, and a trace is attached. valueObject now points at the
						   // old opportunity, so the base save stores that record while vo still
						   // holds the form's values.
						   tempOppor.setOprStatus((short) 2);
						   tempOppor.getCustomer().setOprStatus((short) 2);
						   Set unionSales = new HashSet();
						   unionSales.add(tempOppor.getSales());
						   tempOppor.setUnionSales(unionSales);
						   tempOppor.setUnionSaleStr(tempOppor.getSales().getName()+"["+tempOppor.getSaleGroup().getName()+"]");
						   tempOppor.setSales(vo.getSales());
						   tempOppor.setSaleGroup(vo.getSaleGroup());
						   OpporunityLevelVO opporunityLevel=null;
						   String opporunityLevelHql="from OpporunityLevelVO vo where vo.customerLevelCategory = 7";
						   List opporunityLevelList=this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
						   if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
							   opporunityLevel=(OpporunityLevelVO)opporunityLevelList.get(0);
						   }
						   tempOppor.setOpporunityLevel(opporunityLevel);
						   SaleOpporunityTraceVO temptrace=new SaleOpporunityTraceVO();
						   temptrace.setOprStatus((short) 1);//状态编辑态
						   // The trace text is built before the first-contact type is replaced, so
						   // it reads old type, 转, new type.
						   temptrace.setTraceContent(tempOppor.getObtainType().getName()+"转"+vo.getObtainType().getName());
						   tempOppor.setObtainType(vo.getObtainType());//跟进方式
						   customer=tempOppor.getCustomer();//此处如果需要改，同步修改上面的customer
						   valueObject = tempOppor;//保存即将消费商机的记录的值
						   valueObject.setAddInfo("SaleOpporunityTrace", temptrace);
					   }
				   }
			}else if(vo.getOprStatus()==1&&vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){
				   // Other creators are rejected outright when a type-1 opportunity with the same
				   // office phone already exists.
				   String tempOpporHql=" from SaleOpporunityVO where status = 3 and oid <> ? and customer.officeTel = ? and opporunityType = 1 ";
				   List tempOpporParams=new ArrayList();
				   tempOpporParams.add(String.valueOf(vo.getOid()));
				   tempOpporParams.add(String.valueOf(customer.getOfficeTel()));
				   if(project!=null&&!"".equals(project)){//项目
					   tempOpporHql=new StringBuilder(String.valueOf(tempOpporHql)).append(" and project.oid=? ").toString();
					   tempOpporParams.add(project);
				   }
				   List tempOpporList=this.getBfpDao().findByHQL(tempOpporHql, tempOpporParams.toArray());
				   if(tempOpporList!=null&&!tempOpporList.isEmpty()){
					   throw new BfpException("客户重复不允许新增商机，请核实！");
				   }	
			}
		}
		String sql ="";
		// Existing transactions are looked for in rental signings for type 2 and in subscription
		// vouchers otherwise, in status 2 or 3.
		if(vo.getOpporunityType()==2){
			 sql = new StringBuilder("select foid oid from TRENTSIGNNING where fstatus in (2,3) and fsaleOpporunity='").append(vo.getOid()).append("'").toString();
		}else{
			 sql = new StringBuilder("select foid oid from tsubscribev where fstatus in (2,3) and fsaleOpporunity='").append(vo.getOid()).append("'").toString();
		}
	    List vous = this.getBfpDao().findBySQLMap(sql, null);
	    // An edited opportunity with such a transaction may not change its customer name, but only
	    // when canNotModifyCustomer is false. The old name comes from the add-info oldName;
	    // without it the check is skipped.
	    if(vous!=null && !vous.isEmpty()&&vo.getOprStatus()==2 && !canNotModifyCustomer){
	    	String oldname=(String)vo.getAddInfo("oldName");
	    	String newName=customer.getName();
	    	if(oldname!=null&&newName!=null){
	    		if(!newName.equals(oldname)){
	    	    	throw new BfpException("已交易客户名称不允许修改，请核实！");
	    		}
	    	}
	    }
		// The customer is saved before the opportunity, so the opportunity references the saved
		// instance. A new customer takes the opportunity's project and company, and the save is
		// tagged with _from and filingId add-info.
		if(customer!=null&&(customer.getOprStatus()==1||customer.getOprStatus()==2)){
			if(customer.getOprStatus()==1){
				customer.setProject(vo.getProject());
			    customer.setCompany(vo.getCompany());
			}
			customer.setAddInfo("_from", "saleOpporunity");
			customer.setAddInfo("filingId", vo.getFilingId());
			customer = (CustomerVO) this.getCustomerDomain().save(customer);
		    vo.setCustomer(customer);
		    vo.setAddInfo("Customer", customer);
		}
		// An oid that is null or not 18 characters long is replaced by a generated one.
		if(valueObject.getOid()==null||valueObject.getOid().length()!=18){
			valueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
		}
		// onlyOid is set to the first oid of a new record and kept from then on.
		if(vo.getOprStatus()==1 && StringUtils.isEmpty(vo.getOnlyOid())){
			vo.setOnlyOid(vo.getOid());
		}
		// Taken from the state before the base save, and used later to decide whether the creation
		// trace is written.
		boolean createOprStatus = vo.getOprStatus()==1 && StringUtils.isEmpty(vo.getYunkeId());
		 // An empty requirement becomes "<customer name> 商机需求", so vo.getCustomer() must be set.
		 if(StringUtils.isEmpty(vo.getRequirement())){
		    	vo.setRequirement(vo.getCustomer().getName()+" 商机需求");
		 }
		// From here on vo is the saved instance returned by the base save; in the takeover case
		// that is the taken-over record.
		vo = (SaleOpporunityVO) super.save(valueObject);
		
		//保存跟进卡内容
		SaleOpporunityTraceVO trace =(SaleOpporunityTraceVO)vo.getAddInfo("SaleOpporunityTrace");
		// Without an attached trace a blank new one is made, so a new manual opportunity always
		// gets a trace, "创建商机" by default. autoSendSaleOpporunityMessage later deletes all but the
		// newest duplicate 创建商机 trace.
		if(trace==null){
			trace=new SaleOpporunityTraceVO();
			trace.setOprStatus((short) 1);//状态编辑态
		}
		
		if(createOprStatus && trace!=null && trace.getOprStatus()==1){
				//新增商机时固定生成一条业务跟踪数据
	      	    if(StringUtils.isEmpty(trace.getTraceContent())){
	      	    	trace.setTraceContent("创建商机");
	      	    }
	      	    trace.setSaleOpporunity(vo);
	      	    trace.setTracePeople(vo.getSales());
	      	    // The trace date combines the first date's day with the current time of day.
	      	    // Example: first date D and a save at 14:03:07 give D 14:03:07.
	      	    String sValue = new SimpleDateFormat("yyyy-MM-dd").format(vo.getFirstDate()) + " " + new SimpleDateFormat("HH:mm:ss").format(new java.util.Date());
	      	    trace.setTraceDate(Timestamp.valueOf(sValue.trim()));
	    	    trace.setTraceTypeNew(vo.getObtainType());
	    	    trace = (SaleOpporunityTraceVO) this.getSaleOpporunityTraceDomain().save(trace);
		}
		//保存客户的调查客户的调查结果
		Collection results = (Collection)vo.getAddInfo("results");
		 // The same questionnaire handling as in tempSave, but the results are fully saved and
		 // tagged _from saleOpporunity.
		 if(results!=null && results.size()>0){
			QuestionnaireResultDomain qrDomain = (QuestionnaireResultDomain) this.getDomain("QuestionnaireResult");
			Iterator it = results.iterator();
			while(it.hasNext()){
				QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
				if(qr.getQuestionnaireResultLine()!=null&&qr.getQuestionnaireResultLine().size()>0){
					qr.setCompany(vo.getCompany());
					qr.setProject(vo.getProject());
					qr.setQuestionnaireObjectType((short) 6);
					qr.setActivityName(qr.getQuestionnaire().getName());
					qr.setReleaseDate(new java.sql.Date(System.currentTimeMillis()));
					qr.setQuestionnaireActivity(null);
					qr.setAnswerSaleOpporunity(vo);
					qr.setGestor(this.getUser().getStaff());
					qr.setAddInfo("_from", "saleOpporunity");
					qrDomain.save(qr);
				}else{
					qr.getOprStatus();
				}
			}
		 }
		
		
		// Edits schedule a full recount (writeOrUnwrite false) unless the add-info
		// syncToSaleOpporunity is set. A fresh SubscribeVVO carries the opportunity, so the
		// delayed sync can also set the phase on it in memory.
		String syncToSaleOpporunity = (String)vo.getAddInfo("syncToSaleOpporunity");
		if(vo.getOprStatus()!=1 && StringUtils.isEmpty(syncToSaleOpporunity)){
			
			//同步阶段曲线：客户信息、阶段、时间
			SubscribeVVO voucher = new SubscribeVVO();
			voucher.setSaleOpporunity(vo);
			this.queryOpporunitySalePhaseCon(vo.getOid(), voucher, false);
		}
		// After the base save, SQL forces the row to status 3, sets its gestor to the adviser and
		// its creator to one user linked to the adviser. The status property is then also set
		// through the DAO.
		getBfpDao().executeBySQL("update tsaleOpporunity set fstatus=3,fgestor=fsales,fcreator=(select top 1 foid from tuser where fstaff=fsales) where foid='"+vo.getOid()+"' ", null);
		this.getBfpDao().updatePropertiesByPrimaryKey("SaleOpporunityVO", new String[]{"status"}, new Object[]{(short) 3}, vo.getOid());
		// A non-empty reply from the message centre is thrown as a BfpException, after everything
		// above has already been written.
		CustomerMessage message = new CustomerMessage(vo,"customer");
	    String result = (String) MessageCenter.send(message);
	    if (!StringUtils.isEmpty(result)){
	    	throw new BfpException(result);
	    }
		// The returned record no longer carries the customer add-info.
		vo.setAddInfo("Customer", null);
		return vo;
	}

	/**
	 * 删除前，看该商机是否被使用：跟进记录多于一条则不允许删除，只有一条时删除该跟进记录；
	 * 并删除其分配、调级和问卷结果记录。
	 */
	@Override
	public void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		// The trace count decides: more than one trace blocks removal, and exactly one is removed
		// together with the opportunity.
		int used=this.getSaleOpporunityUsedCount((SaleOpporunityVO)valueObject);
		if(used>1)
		{
			throw new BfpException("该商机已被使用，不能删除！");
		}else if (used==1)
		{
			String hql="from SaleOpporunityTraceVO trace where trace.saleOpporunity.oid=?";
			List rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
			if(rs!=null&&rs.size()>0)
			{
				this.getSaleOpporunityTraceDomain().remove(rs);
			}
		}

		// Distribution, level-adjust and questionnaire records are removed through their own
		// domains, only after the trace rule has passed.
		String hql="from SaleOpporunityDistributeVO distr where distr.saleOpporunity.oid=?";
		List rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			SaleOpporunityDistributeDomain domain=(SaleOpporunityDistributeDomain)this.getDomain("SaleOpporunityDistribute");
			domain.remove(rs);
		}

		hql="from SaleOpporunityAdjustLevelVO al where al.saleOpporunity.oid=?";
		rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			SaleOpporunityAdjustLevelDomain domain=(SaleOpporunityAdjustLevelDomain)this.getDomain("SaleOpporunityAdjustLevel");
			domain.remove(rs);
		}

		hql="from QuestionnaireResultVO qr where qr.answerSaleOpporunity.oid=?";
		rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			QuestionnaireResultDomain domain=(QuestionnaireResultDomain)this.getDomain("QuestionnaireResult");
			domain.remove(rs);
		}

	}


	/**
	 * Counts the opportunity's traces with an HQL count; an empty result gives 0.
	 */
	public int getSaleOpporunityUsedCount(SaleOpporunityVO vo) throws BfpException 
	{
		String hql="select count(trace.oid) from SaleOpporunityTraceVO trace where trace.saleOpporunity.oid=?";
		List rs=getBfpDao().findByHQL(hql,new Object[]{vo.getOid()});
		int count=0;
		if(rs!=null&&rs.size()>0)
		{
			count=((Number)rs.get(0)).intValue();
		}
		return count;
	}

	/**
	 * Each call fetches the domain and initialises it with this login, so it acts as the same
	 * user.
	 */
	public CustomerDomain getCustomerDomain() throws BfpException 
	{
		CustomerDomain domain=(CustomerDomain)this.getDomain("Customer");
		domain.initial(getLoginNo());
		return domain;
	}


	public SaleOpporunityTraceDomain getSaleOpporunityTraceDomain() throws BfpException 
	{
		SaleOpporunityTraceDomain domain=(SaleOpporunityTraceDomain)this.getDomain("SaleOpporunityTrace");
		domain.initial(getLoginNo());
		return domain;
	}

	/**
	 * Builds option lists for query fields. Each argument is a two-element list: the MProperty and
	 * its MQueryScheme. The company property lists the authorised companies with the current one
	 * first; other properties list the rows of their scheme under its usable conditions. A
	 * property that appears twice keeps its first list.
	 */
	public Map initialData(List argumentList) throws BfpException
	{
		System.currentTimeMillis();
		Map map=new HashMap();
		for(int i=0;argumentList!=null&&i<argumentList.size();i++)
		{
			List argument=(List)argumentList.get(i);
			MProperty property=(MProperty)argument.get(0);
			MQueryScheme queryScheme=(MQueryScheme)argument.get(1);
			if(!map.containsKey(property))
			{
				if(property.getCode().equals("company"))
				{
					// A null company collection leaves the property out of the map.
					Collection c=this.getAuthorizableCompany();
					if(c!=null){
					ArrayList ar=new ArrayList();
					// the current company comes first
					if(c.contains(getCompany()))
					{
						ar.add(getCompany());
					}
					for(Iterator it=c.iterator();it.hasNext();)
					{
						CompanyVO companyVO=(CompanyVO)it.next();
						if(!companyVO.equals(getCompany()))
						{
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
					}
				}else{
				if(queryScheme!=null)
				{

					MQueryData queryData=new MQueryData();
					Set set=new HashSet();
					List conditonList=queryScheme.getMQueryConditionList();
					for(int j=0;conditonList!=null&&j<conditonList.size();j++)
					{
						MQueryCondition mQueryCondition=(MQueryCondition)conditonList.get(j);

						// A condition is used when it has an expression and either its process
						// component is not 2 or it does not require a non-blank value.
						if(mQueryCondition.getExpression()!=null&&!"".equals(mQueryCondition.getExpression())&&
								(mQueryCondition.getProcessComponent()!=2||!mQueryCondition.isHasNotBlank()))
						{
							MQueryDataParam mQueryDataParam=new MQueryDataParam();
							mQueryDataParam.setMQueryCondition(mQueryCondition);
							mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
							mQueryDataParam.setValue(mQueryCondition.getExpression());
							set.add(mQueryDataParam);
						}
					}
					queryData.setMQueryScheme(queryScheme);
					queryData.setMQueryDataParams(set);
					if(property.getCode().equals("project"))
					{
						String customWhere="";
						// When the company's parameter allows cross-project selection (a positive
						// value), the projects authorised to the staff are added through an
						// or-clause.
						int accrossProject=SaleManagementUtils.findProjectSaleParameter(getUser().getCompany().getOid());
						if(accrossProject>0)
						{
							String accrossCompanyProjectOids=	 SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
							if(!StringUtils.isEmpty(accrossCompanyProjectOids))
							{
								customWhere=new StringBuilder("  or (ProjectVO.oid in ").append(accrossCompanyProjectOids).toString();
							}
						}

						// The menu decides which project flags are required; any other menu
						// accepts marketing, tenantry or tenement projects. The flag applies to the
						// company's projects and, within the cross-project or-clause, to the authorised
						// ones.
						String projectFlag;
						if(getMenuOid()!=null&&getMenuOid().equals("BFPID000000LFY0001"))
						{
							projectFlag=" and (ProjectVO.marketing=1)";

						}else if(getMenuOid()!=null&&getMenuOid().equals("BFPID000000LFY0002"))
						{
							projectFlag=" and (ProjectVO.tenantry=1) ";
						}else
						{
							projectFlag=" and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1)";
						}
						// With authorised oids, the custom where reads flag + " or (ProjectVO.oid
						// in <oids>" + flag + ")", so the authorised projects must meet the flag
						// as well. Without them it is the flag alone.
						queryScheme.setValue("customWhere",StringUtils.isEmpty(customWhere)?projectFlag:new StringBuilder(projectFlag).append(customWhere).append(projectFlag).append(")").toString());
					}
					QueryDomain queryDomain=(QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
					queryDomain.initial(this.getLoginNo());
					List queryList=queryDomain.findByCond(queryData);
					// drop the trailing entry of the query result
					if(queryList!=null&&!queryList.isEmpty())
					{
						queryList.remove(queryList.size()-1);
					}
					map.put(property, queryList);
				}
				}
			}

		}
		return map;
	}


	/**
	 * Deletes the dependent rows in one SQL batch: the filing by filing id, level adjustments,
	 * trace plans, traces, and answer lines before their results. It then removes the opportunity
	 * through the base remove, and the customer when no other opportunity uses it. rimCustomer is
	 * notified unless the add-info ws is true.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		SaleOpporunityVO vo=(SaleOpporunityVO)valueObject;
		String oid=sqlLiteral(vo.getOid());
		// sqlLiteral turns null into the text "null", so an opportunity without a filing id
		// matches no filing row.
		this.getBfpDao().executeBySQL(new StringBuilder("DELETE from TSALECANNELFILING where FFILINGID='").append(sqlLiteral(vo.getFilingId())).append("';")
				.append("DELETE from TSALEOPPORUNITYADJUSTLEVEL where fsaleOpporunity ='").append(oid).append("';")
				.append("DELETE from TSALEOPPORUNITYTRACEPLAN where fsaleOpporunity ='").append(oid).append("';")
				.append("DELETE from TSALEOPPORUNITYTRACE where fsaleOpporunity ='").append(oid).append("';")	
				.append("DELETE from TQuestionnaireResultLine where fparent in (SELECT foid from TQuestionnaireResult where fanswerSaleOpporunity ='").append(oid).append("');")


				.append("DELETE from TQuestionnaireResult where fanswerSaleOpporunity ='").append(oid).append("' ").toString(), null);
		super.remove(valueObject);
		CustomerVO customer=vo.getCustomer();
		// the customer is removed when it has no other sale opportunity
		String sql=new StringBuilder("select count(*) from TSaleOpporunity  where fcustomer='").append(sqlLiteral(customer.getOid())).append("' and foid<>'").append(oid).append("'").toString();
		// findBySQL without the map flag returns rows as lists, so the count sits at row 0, column
		// 0.
		List rs=this.getBfpDao().findBySQL(sql);int count=0;
		if(rs!=null&&rs.size()>0)
		{
			rs=(List)rs.get(0);
			count=((Number)rs.get(0)).intValue();
			if(count==0)
			{
				this.getCustomerDomain().remove(customer);

			}
		}
		// ws (a Boolean add-info) set to true skips the external notification.
		Boolean ws=(Boolean)vo.getAddInfo("ws");
		if(ws==null||ws==false)
		{
			RIMCustomerDomain rimCustomerDomain=(RIMCustomerDomain)this.getDomain("rimCustomer");
			rimCustomerDomain.handleSaleOpporunityRemove(vo);
		}
	}

	private static String sqlLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * Returns the project's configured opportunity type, or 1 when the project has no parameter
	 * row.
	 */
	public int findOpporunityType(String fOid) throws SysException {
		String hql="select opporunityType from ProjectSaleParameterVO  where project.oid=?";
		List rs=this.getBfpDao().findByHQL(hql,new Object[]{fOid});
		int count=1;
		if(rs!=null&&rs.size()>0)
		{
			count=((Number)rs.get(0)).intValue();
		}
		return count;
	}

	/**
	 * A requirement of exactly 咨客 sets the first level whose remark contains that word. The
	 * project property's nullity then follows the company's multi-project flag and the edit state.
	 * Records with the add-info checked below, or with a filing id, skip the base property checks.
	 */
	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		SaleOpporunityVO vo=(SaleOpporunityVO)valueObject;
		String tagName="咨客";
		if(tagName.equals(vo.getRequirement()))
		{
			String opporunityLevelHql=	new StringBuilder("from OpporunityLevelVO vo where vo.remark like '%").append(tagName).append("%'").toString();
			List opporunityLevelList=this.getBfpDao().findByHQL(opporunityLevelHql, new Object[]{});
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0)
			{
				vo.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
		}
		String mClassCode=valueObject.getMClassCode();

		MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		MClass mClass = (MClass)(Object)mClassDomain.findAllByCode(getLoginNo(), mClassCode);
		if(mClass==null)
		{
			throw new IllegalArgumentException("the value objcet's mClassCode must not be null!");
		}
		List mPropertyList=mClass.getMPropertyList();
		if(mPropertyList==null||mPropertyList.isEmpty())
		{
			return ;
		}
		ProjectSaleParameterDomain domain=(ProjectSaleParameterDomain)this.getDomain("projectSaleParameter");
		domain.initial(this.getLoginNo());
		ProjectSaleParameterVO  psp=domain.findSaleParameter(vo.getCompany());

		for(Iterator it=mPropertyList.iterator();it.hasNext();)
		{
			MProperty mProperty=(MProperty)it.next();
			// The project may be empty when the company allows multi-project sales, or on
			// oprStatus 2 or 0 when the opportunity has none; otherwise it is required.
			if(mProperty.getCode().equals("project"))
			{
				if(psp!=null&&psp.isAllowSaleMultiProject())
				{
					mProperty.setNullity(true);
					continue;
				}
				if(valueObject!=null&&((valueObject.getOprStatus()==2||valueObject.getOprStatus()==0))&&vo.getProject()==null)
				{
					mProperty.setNullity(true);
					continue;
				}
				mProperty.setNullity(false);
			}

		}	
		if(vo.getAddInfo("yunke")!=null)
		{	
			return;


		}
		if(StringUtils.isEmpty(vo.getFilingId()))
		{
			super.checkProperty(valueObject);
		}
	}

	/**
	 * Scheduled job. It first copies payer rows into the pay-info table; errors there are only
	 * printed. Then, for each keep-up setting with a public group, it moves qualifying stale
	 * opportunities to that group's public member and records a trace and a distribution for each.
	 * Finally it messages the staff who received opportunities.
	 */
	public void autoUpdatePublicSaleGroup() throws BfpException,
			ParseException {
		
		//同步待收款客户信息
		try{
			 // Only payer ids not already in the table are inserted, so a rerun adds nothing for
			 // payers already present.
			 String tcv = "INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select oid fvoucherOid, OwnerNames fpayer,OwnerIDs fpayerId from TFINANCECOLLECTVOUCHER_VIEW where OwnerIDs "
			 		+ "not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)" ;
			 getBfpDao().executeBySQL(tcv, null);
			
			 String tsv = "INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select st.FSALEVOUCHEROID fvoucherOid,ISNULL(l.fnewName, l.fname) fpayer,l.fcertificateID fpayerID from "
					+ "TtransactionPropertyOwnerLine l LEFT JOIN tSaleTransaction st on st.foid=l.fparent where l.fcertificateID not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)";
			getBfpDao().executeBySQL(tsv, null);
		}catch(Exception e){
		  e.printStackTrace();
		}
		
		
		
		ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) getDomain("projectSaleParameter");
		domain.initial(this.getLoginNo());

		List lists = getBfpDao()
				.findByHQL(
						" from CustomerKeepupValidDatesVO where publicSaleGroup is not null");
		// Public members of approved public groups. sales maps each group oid to one row; when a
		// group has several public members, the last row read wins.
		List publicSaleGroups = getBfpDao().findBySQL(
				"select g.fOid saleGroup,s.fOid sale,s.fprojectStaff staff from TSALEGROUPMEMBERLINE  s left join TSALEGROUP g on g.fOid=s.fParent where "
						+ "g.FPUBLICGROUP=1 and s.FPUBLICMEMBER=1 and g.fStatus=3;", true);

		// Nothing happens unless there are both settings and public members.
		if (lists == null || lists.isEmpty() || publicSaleGroups== null || publicSaleGroups.isEmpty()){
			return;
		}
		// Settings are processed in the order of their index property.
		CollectionUtils.sort(lists, "index", false);
		Map sales = new HashMap();
		Iterator it = publicSaleGroups.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			sales.put(item.get("saleGroup"), item);
		}

		StringBuilder saleStaffs = new StringBuilder();
		Iterator it1 = lists.iterator();
		while (it1.hasNext()) {
			CustomerKeepupValidDatesVO setting = (CustomerKeepupValidDatesVO) it1
					.next();
			// A setting whose public group has no public-member row is skipped.
			String publicGroup = setting.getPublicSaleGroup() != null ? setting
					.getPublicSaleGroup().getOid() : " ";
			Map salem = (Map) sales.get(publicGroup);
			if (salem == null)
				continue;
			String staff = (String) salem.get("staff");
			// Opportunities already in the public group are left out. Each non-empty setting
			// collection narrows the selection with an IN list, built by turning "a,b" into
			// 'a','b'.
			StringBuilder where = new StringBuilder(" and s.FSALEGROUP<> '"
					+ publicGroup + "' ");

			if (setting.getOpporunityLevel() != null
					&& !setting.getOpporunityLevel().isEmpty()) {
				where.append(" and s.FOPPORUNITYLEVEL in ('"
						+ CollectionUtils.toString(
								setting.getOpporunityLevel(), "oid").replaceAll(
								",", "','") + "') ");
			}
			if (setting.getCustomerType() > 0) {
				where.append(" and c.FCUSTOMERTYPE = "
						+ setting.getCustomerType());
			}
			if (setting.getCustomerCategory() != null
					&& !setting.getCustomerCategory().isEmpty()) {
				where
						.append(
								" and c.FCUSTOMERCATEGORY in ('"
										+ CollectionUtils.toString(
												setting.getCustomerCategory(),
												"oid").replaceAll(",", "','")
										+ "') ").toString();
			}
			if (setting.getProjectRange() != null
					&& !setting.getProjectRange().isEmpty()) {
				where.append(" and s.fproject in ('"
						+ CollectionUtils.toString(setting.getProjectRange(),
								"oid").replaceAll(",", "','") + "') ");
			}
			if (setting.getSaleChannel() != null
					&& !setting.getSaleChannel().isEmpty()) {
				where
						.append(" and s.FSALECHANNEL in ('"
								+ CollectionUtils.toString(setting
										.getSaleChannel(), "oid").replaceAll(
										",", "','") + "') ");
			}
			if (setting.getSaleGroups() != null
					&& !setting.getSaleGroups().isEmpty()) {
				where.append(" and s.FSALEGROUP in ('"
						+ CollectionUtils.toString(setting.getSaleGroups(),
								"oid").replaceAll(",", "','") + "') ");
			}
			// Stale means no contact for more than validDays days, or no contact ever. Example:
			// validDays 30 selects opportunities last contacted 31 or more days ago. Zero selects
			// every opportunity, but only when ValidDaysAllowZero is "true"; otherwise the whole
			// job returns here, skipping the remaining settings and the messages.
			if (setting.getValidDays() > 0) {
				where
						.append("  and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>"
								+ setting.getValidDays()
								+ " or s.FLASTCONTACTDATE is null)");
			} else if ("true".equals(SystemParametersUtil.getInstance()
					.getValue("ValidDaysAllowZero"))
					&& setting.getValidDays() == 0) {
				where
						.append(" and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>=0 or s.FLASTCONTACTDATE is null)");
			} else {
				return;
			}

			where
					.append(" and (select count(foid) from TRowNumber where FCustomer=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TSUBSCRIBEV where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TSALECONTRACT where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");

			// The conditions appended above keep opportunities with any row number, centralised
			// choice, subscription or contract in status 2 or 3 from ever being moved. When the
			// setting names an after-distribute level, the move also sets that level.
			String sqlAfterDistributeLevel = setting
					.getAfterDistributeLevel() != null ? " ,FOPPORUNITYLEVEL = '"
					+ setting.getAfterDistributeLevel().getOid() + "' "
					: " ";

			// Scope: the company of the setting's parent, and opportunity status 3 or 8.
			String sql = "select s.foid oid from TSALEOPPORUNITY s left join TCustomer c on c.foid=s.fcustomer where s.fcompanyOid ='"
					+ setting.getParent().getCompany().getOid()
					+ "' and s.fstatus in (3,8) " + where;
			List list = getBfpDao().findBySQL(sql, true);
			if (list != null && !list.isEmpty()) {
				// Each staff oid joins the receiver list once, tested by a substring check on the
				// joined string.
				if (!saleStaffs.toString().contains(staff)) {
					saleStaffs.append(staff).append(",");
				}

				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String traceDate = sdf.format(new java.util.Date());
				// The distributing person is the current user's staff when there is one, else SQL
				// NULL.
				String districtPeople = "NULL";
	            if (getUser() != null && getUser().getStaff() != null)
	            	districtPeople = "'" + getUser().getStaff().getOid() + "'";
					
				Iterator itt = list.iterator();
				while (itt.hasNext()) {
					Map ittem = (Map) itt.next();
					String oid = (String) ittem.get("oid");

					String insertSql = null;
					// Each insert has its own try, so a failed trace or distribution insert is
					// printed and the loop goes on.
					try {
						insertSql = "INSERT INTO TSALEOPPORUNITYTRACE ([fOid], [FSALEOPPORUNITY], [FTRACEDATE], [FTRACECONTENT], [FTRACEPEOPLE], [FIMAGES], [FVOICE], [FLOCATION], [FNEXTTRACECONTENT], [FNEXTTRACEDATE], [FISNORMALTRACE], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid], [FVOICETIME], [FTRACETYPENEW]) VALUES ('"
								+ StringUtils.gennerateCode() + "', '"
								+ oid
								+ "', '"
								+ traceDate
								+ "', '系统自动分配！', "
								+ districtPeople
								+ ", NULL, NULL, NULL, NULL, NULL, '0', '201905151C000000', '分配到共池客户', NULL, '"
								+ traceDate + "', '" + traceDate + "', '_DefaultUserOID001', '3', '_DefaultCompanyOId', NULL, NULL);";
						getBfpDao().executeBySQL(insertSql, null);
					} catch (Exception e) {
						System.out
								.println("SaleOpporunityDomian自动分配异常sql:"
										+ insertSql);
					}

					try {
						// The distribution row reads the old project, adviser and group from the
						// opportunity by subquery, before the updates below change them.
						insertSql = "INSERT INTO TSALEOPPORUNITYDISTRIBUTE ([fOid], [FSALEOPPORUNITY], [FOLDPROJECT], [FOLDSALESMAN], [FDISTRIBUTEDATE], [FENDDATE], [FDISTRIBUTEPEOPLE], [FOLDSALEGROUP], [FNEWPROJECT], [FNEWSALEGROUP], [FNEWSALEMAN], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"
								+ StringUtils.gennerateCode()
								+ "', '"
								+ oid
								+ "', "
								+ "(select top 1 fproject from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'), "
								+ "(select top 1 fsales from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'), '"
								+ traceDate
								+ "', NULL, "
								+ districtPeople
								+ ","
								+ "(select top 1 fsaleGroup from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'),"
								+ " (select top 1 fproject from TSALEOPPORUNITY where foid='"
								+ oid + "'), '" + publicGroup + "', '" + staff
								+ "',  '自动分配到共池客户', '自动分配到共池客户', NULL, '" + traceDate
								+ "', '" + traceDate
								+ "', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";

						getBfpDao().executeBySQL(insertSql, null);
					} catch (Exception e) {
						System.out
								.println("SaleOpporunityDomian自动分配异常sql:"
										+ insertSql);
					}

				}
				// 更新商机的销售信息
				String s = "Update sj Set sj.FOLDSALES = xsy.TNAME,sj.FOLDSALEGROUP = zb.fName,sj.FDISTRIBUTEMAN = '自动分配',sj.FDISTRIBUTETIME = getdate()  from TSALEOPPORUNITY sj Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID "
						+ "Inner Join TSALEGROUP zb On sj.FSALEGROUP = zb.fOid where sj.foid in("
						+ sql + ") ";
				// The old adviser's and old group's names are stamped on the opportunity before
				// the reassignment. The selection SQL is re-run as a subquery, both here and in
				// the reassignment.
				getBfpDao().executeBySQL(s, null);
				String changeSalesSql = "update TSALEOPPORUNITY set fsales='"
						+ staff + "',fsaleGroup='" + publicGroup + "'"
						+ sqlAfterDistributeLevel + " where foid in(" + sql
						+ ") ";

				// Adviser and group switch to the public member and public group, plus the level
				// when the setting names one.
				getBfpDao().executeBySQL(changeSalesSql, null);

			}

			// 分配记录的归属公司与商机保持一致
			String ds = "update sd set fCompanyOid=s.fcompanyOid,fnewCompany=s.fcompanyOid  from TSALEOPPORUNITYDISTRIBUTE sd,TSaleOpporunity s where sd.fsaleOpporunity=s.foid ";
			// Runs once per setting and touches every distribution row, not only the ones this run
			// created.
			getBfpDao().executeBySQL(ds, null);
		}

		// 发送消息
		if (saleStaffs.length() > 0) {
			// Receivers are the users of the collected staff. The joined string keeps its trailing
			// comma, so the IN list ends with an extra '' entry.
			List receivers = getBfpDao().findByHQL(
					" from UserVO where staff.oid in ('"
							+ saleStaffs
									.substring(0, saleStaffs.length())
									.replaceAll(",", "','") + "')");
			String url = "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newCustomer"
					+ "%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8";
			MessageCenter
					.sendBiz(
							getUser(),
							receivers,
							"你今天有分配到共池的客户，请尽快查阅跟进！",
							url, PushRange.newCustomer);
		}
	}

	// 获取不同客户状态下的数量
	public Map getSaleOpporunityPageInfo(MQueryData queryData) throws BfpException{
		// Counts, under the same filters as the list query, the opportunities in public groups,
		// those in the warning list and those belonging to advisers who have quit, by turning the
		// generated list HQL into a count query.
		Map result = new HashMap();
	    QueryDomain queryDomain = (QueryDomain)this.getDomain("Query");
	    Object hd[] = queryDomain.genFindByCondHQL(queryData, true, false);
      String hql = (String)hd[0];
      List params = (List)hd[1];

      String countHql = "select count(distinct SaleOpporunityVO.oid) ";
		//去order子句
      int i = hql.length();
		if (hql.indexOf(" order by") != -1)
		{
		   i = hql.indexOf(" order by");
		}
		// Keeps the list HQL from its first " from" up to " order by". Example: "select X from
		// SaleOpporunityVO where a=? order by b" becomes "select count(distinct
		// SaleOpporunityVO.oid)  from SaleOpporunityVO where a=?". Extra conditions are appended
		// with and, so the HQL must already have a where clause.
		countHql = countHql + hql.substring(hql.indexOf(" from"), i);

		// 公共池客户数
		List num = getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.saleGroup.publicGroup=1 and SaleOpporunityVO.opporunityType=1 ", params.toArray());
		Number count = (Number)num.get(0);
		result.put("publicGroupCount", count);
		// 获取预警
			String oids = getWarnSaleOpporunityOids();
			if(oids == null)
				return null;

		// An empty warning list yields in ('') and a count of 0.
		num = getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.oid in ('"+oids.replaceAll(",", "','")+"') ", params.toArray());
		count = (Number)num.get(0);
		result.put("warnCount", count);
		// 离职人员名下的客户数
		List num2 =getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.sales.quit=2 ", params.toArray());
		count = (Number)num2.get(0);
		result.put("quitCount", count);

	    return result;
	}

	/**
	 * Uses the current user's staff. Without one it passes null, which means type-1 opportunities
	 * with no staff scope.
	 */
	public String getWarnSaleOpporunityOids() throws BfpException{
		String soid = (this.getUser() != null && this.getUser().getStaff() != null) ? this.getUser().getStaff().getOid() : null;
		return getWarnSaleOpporunityOids(soid);
	}

	/**
	 * Returns the comma-joined oids of opportunities close to their keep-up deadline. The result
	 * is cached per staff in the user's add-info, together with the time it was computed.
	 */
	public String getWarnSaleOpporunityOids(String soid) throws BfpException{
		String key = soid + "_WarnSaleOpporunityOidTime";
		String oidKey = soid + "_WarnSaleOpporunityOid";
		// Example: a call at 10:00:00 and another at 10:00:45 return the cached list; a call at
		// 10:01:01 recomputes it. Without a user nothing is cached.
		if (this.getUser() != null) {
			Long t = (Long) this.getUser().getAddInfo(key);
			Long currentTime = System.currentTimeMillis();
			// 如果没有或超过1分钟才进行执行
			if (t != null && (currentTime - t) < 60000) {
				// The oid list cached together with this timestamp is returned.
				return (String) this.getUser().getAddInfo(oidKey);
			}
		}
		String userWhere = " and s.fopporunityType=1 ";
		if(soid != null) {
			QueryHelper helper = QueryHelper.instance(this.getLoginNo());
			String sales = helper.getSaleOids(soid);
			String saleGroups = helper.getSaleGroupOids(soid);
			// With a staff, the sale-group filter replaces the type-1 filter, so opportunities of
			// any type in those groups are included.
			userWhere = " and s.fsaleGroup in ('"+saleGroups.replaceAll(",", "','")+"')" ;
			// 有销售信息时只取其名下的客户，否则取全组下的客户
			if(!StringUtils.isEmpty(sales)) {
				userWhere += "and s.fsales in ('"+sales.replaceAll(",", "','")+"') ";
			}
		}
		StringBuilder oids = new StringBuilder();
		List lists = getBfpDao().findByHQL(" from CustomerKeepupValidDatesVO ");
		if (lists != null) {
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				CustomerKeepupValidDatesVO setting = (CustomerKeepupValidDatesVO) it.next();
				// The per-setting conditions mirror autoUpdatePublicSaleGroup, without its
				// centralised-choice and contract exclusions. A setting with no positive validDays
				// adds no date condition at all instead of stopping.
				String where = " and s.FSALEGROUP<> '" +(setting.getPublicSaleGroup() != null ? setting.getPublicSaleGroup().getOid() : " ")+"' ";
				if (setting.getOpporunityLevel() != null && !setting.getOpporunityLevel().isEmpty())
					where += " and s.FOPPORUNITYLEVEL in ('"+ CollectionUtils.toString(setting.getOpporunityLevel(), "oid").replaceAll(",", "','")+"') ";

				if (setting.getCustomerType() > 0)
					where += 	" and c.FCUSTOMERTYPE = " + setting.getCustomerType();
				if (setting.getCustomerCategory() != null && !setting.getCustomerCategory().isEmpty())
					where += " and c.FCUSTOMERCATEGORY in ('" + CollectionUtils.toString(setting.getCustomerCategory(), "oid").replaceAll(",", "','") + "') ";
				if (setting.getProjectRange() != null && !setting.getProjectRange().isEmpty())
					where += " and s.fproject in ('" + CollectionUtils.toString(setting.getProjectRange(), "oid").replaceAll(",", "','")+ "') ";
				if (setting.getSaleChannel() != null && !setting.getSaleChannel().isEmpty())
					where += " and s.FSALECHANNEL in ('" + CollectionUtils.toString(setting.getSaleChannel(), "oid").replaceAll(",", "','") + "') ";
				if (setting.getSaleGroups() != null && !setting.getSaleGroups().isEmpty())
					where += " and s.FSALEGROUP in ('" + 	CollectionUtils.toString(setting.getSaleGroups(), "oid").replaceAll(",", "','")+ "') ";
				if (setting.getValidDays() > 1000){
					System.out.println(setting.getValidDays());
				}
				// Warning starts after validDays - 1 - warmDays days without contact. Example:
				// validDays 30 and warmDays 5 give "> 24", so 25 days without contact already
				// warn, while the move itself needs 31.
				if (setting.getValidDays() > 0)
				{
					// 有效天数减一天再减去预警天数
					int time = setting.getValidDays()  - 1 - setting.getWarmDays();
					where += 	" and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>" + time + " or s.FLASTCONTACTDATE is null)";
				}
				where += " and (select count(foid) from TRowNumber where FCUSTOMER=s.foid and fstatus in (2,3))<=0 ";
				where += " and (select count(foid) from TSUBSCRIBEV where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ";
				String sql = "select s.foid oid from TSALEOPPORUNITY s left join TCustomer c on c.foid=s.fcustomer where s.fcompanyOid='"
						+ setting.getParent().getCompany().getOid()
						+ "' and s.fstatus=3 " + where + userWhere;
				List list = getBfpDao().findBySQL(sql, true);

				if (list == null || list.isEmpty())
					continue;

				Iterator itt = list.iterator();
				while (itt.hasNext()) {
					Map ittem = (Map) itt.next();
					String oid = (String) ittem.get("oid");
					// Duplicates across settings are dropped by a substring test on the joined
					// list.
					if(!oids.toString().contains(oid))
						oids.append(oid).append(",");
				}
			}
		}
		// Strips the trailing comma. An empty result is "", and it is cached as well.
		String os = oids.length() > 0 ? oids.substring(0, oids.length()-1) : oids.toString();
		if (this.getUser() != null) {
			this.getUser().setAddInfo(oidKey, os);
			this.getUser().setAddInfo(key, System.currentTimeMillis());
		}
		return os;
	}
    /**
     *  自动发送商机消息
     * @throws BfpException
     */
    public void autoSendSaleOpporunityMessage() throws BfpException{
        //删除重复的创建商机跟进日志，只保留最新的一条
        try{
            // First removes duplicate 创建商机 traces. Any error is swallowed, so the reminders below
            // still run.
            List list = getBfpDao().findBySQL("select foid oid from TSALEOPPORUNITY where (select COUNT(foid) from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY=TSALEOPPORUNITY.fOid and FTRACECONTENT='创建商机')>1",true);
            if(list!=null){
                Iterator it = list.iterator();
                while(it.hasNext()){
                    Map m = (Map) it.next();
                    List ls = getBfpDao().findBySQL("select fOid oid from TSALEOPPORUNITYTRACE where fsaleopporunity='"+m.get("oid")+"' and FTRACECONTENT='创建商机' order by fCreateTime desc",true);
                    if(ls!=null&&ls.size()>1){
                        StringBuffer sb = new StringBuffer();
                        // Rows come newest first by create time, so index 0 is kept and the rest
                        // are deleted.
                        for(int i=1;i<ls.size();i++){
                            m = (Map)ls.get(i);
                            sb.append(m.get("oid")).append(",");
                        }
                        getBfpDao().executeBySQL("delete from TSALEOPPORUNITYTRACE where foid in ('"+sb.substring(0,sb.length()-1).replaceAll(",","','")+"')",null);//删除
                    }
                }
            }
        }catch(Exception e){

        }

        List lists;
        int day= 3;//客户生日提醒多少天
        //查找系统参数
        lists = getBfpDao().findBySQL("select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
        // The day count in the birthday message is the smallest positive project setting, default
        // 3. getSaleOpporunityNumber reads the same value by itself.
        if(lists!=null&&!lists.isEmpty()){
            lists = (List)lists.get(0);
            Number n = (Number)lists.get(0);
            if(n!=null) day=n.intValue();
        }

        //主要是销售员id，用于判断每个人的情况，然后向对应的人发送消息
        lists = getBfpDao().findBySQL("select fprojectStaff oid,fstaffName name,p.fcompanyOid company from TSALEGROUPMEMBERLINE l left join TSALEGROUP p on p.foid=l.fparent GROUP BY fprojectStaff,fstaffName,p.fcompanyOid",true);
        if(lists!=null&&!lists.isEmpty()){

            StringBuilder sb = new StringBuilder();
            Iterator it = lists.iterator();
            //对于每个人，判断是否有新客户
            while(it.hasNext()){
                Map m = (Map)it.next();
                String soid = (String)m.get("oid");
                // Each reminder type is its own pass over all staff: count per staff with
                // getSaleOpporunityNumber, collect the staff with a positive count, then message
                // all their users at once.
                int count = getSaleOpporunityNumber("newCustomer", soid);
                if(count>0){
                    sb.append(soid).append(",");
                }
            }

            if(sb.length()>0){
                //获取以上销售员的接收者
                List receiverList =  getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('"+sb.substring(0,sb.length()-1).replaceAll(",","','")+"')");
                //发出提醒
                if(receiverList!=null&&!receiverList.isEmpty()){
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有未跟进新客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newCustomer%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.newCustomer);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有即将过/已过生日的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("customerBirthday", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有"+day+"天内即将过生日的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=customerBirthday%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.customerBirthday);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有需要跟进回访的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("todayVisit", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有需要跟进回访的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=todayVisit%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.todayVisit);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断是否有逾期未跟进的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                int count = getSaleOpporunityNumber("overDueFollowUp", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }

            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有需要跟进处理的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=overDueFollowUp%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.overDueFollowUp);
                }
            }


            sb = new StringBuilder();
            String com="";
            //对于每个人，判断是否有即将跟进到期或已过期的客户
            it = lists.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");
                // traceWarn also collects the companies of the staff it hits. If any of those
                // companies has keep-up settings, the message adds 进行自动分配.
                String coid = (String) m.get("company");
                int count = getSaleOpporunityNumber("traceWarn", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                    if(!com.contains(coid)){
                        com=com+coid+",";
                    }
                }
            }

            if (sb.length() > 0) {
                if(com.endsWith(",")){
                    com = com.substring(0, com.length()-1);
                }
                List t=getBfpDao().findBySQL("select l.foid from TCUSTOMERKEEPUPVALIDDATES l LEFT JOIN TPROJECTSALEPARAMETER p on p.foid=l.fparent where p.fCompanyOid in ('"+com.replaceAll(",","','")+"')",true);
                String content="";
                //如果有客户跟进配置规则，说明有自动分配，显示进行自动分配
                if(t.size()>0){
                    content="进行自动分配";
                }
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有客户即将跟进到期或已过期"+content+"，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=traceWarn%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.traceWarn);
                }
            }

            sb = new StringBuilder();
            //对于每个人，判断需要签约客户
            it = lists.iterator();

            while (it.hasNext()) {
                Map m = (Map) it.next();
                String soid = (String) m.get("oid");

                int count = getSaleOpporunityNumber("signReminder", soid);
                if (count > 0) {
                    sb.append(soid).append(",");
                }
            }
            if (sb.length() > 0) {
                //获取以上销售员的接收者
                List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
                //发出提醒
                if (receiverList != null && !receiverList.isEmpty()) {
                    MessageCenter.sendBiz(getUser(),receiverList, "你今天有即将签约的客户，请尽快查阅跟进！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=signReminder%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8", PushRange.signReminder);
                }
            }
        }
    }

    /**
     * 根据消息类型和销售员id，获取对应的商机数量
     * @throws BfpException
     */
    public int getSaleOpporunityNumber(String sales,String soid)throws BfpException{
        //查询此销售员的销售群列表
        QueryHelper  helper = QueryHelper.instance(getLoginNo());
        // Here sales is the message type, not a staff list. The staff's visible sales oids and
        // sale-group oids from QueryHelper scope every count.
        String sales_ = helper.getSaleOids(soid);
        String saleGroup = helper.getSaleGroupOids(soid);

        // Base scope: the staff's groups, their sales when given, and type 1. newCustomer also
        // requires this staff to be the adviser.
        String where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
        if(!StringUtils.isEmpty(sales_)){
            where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
        }
        if("newCustomer".equals(sales)){
            where+="and fsales ='"+escapeLiteral(soid)+"' ";
        }
        where+="and fopporunityType=1 ";

        String sql = null;
        int count = 0;
        if("newCustomer".equals(sales)){
            // newCustomer: phase below 4, no approved trace by this staff, and no subscription or
            // row number in status 2 or 3.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <4  "+where;
            sql = sql + "and (select count(foid) from TSALEOPPORUNITYTRACE where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and ftracePeople='"+escapeLiteral(soid)+"')=0 ";
            sql = sql + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
            sql = sql + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
        }else if("todayVisit".equals(sales)){
            // todayVisit: the planned trace date is today and the last contact is earlier than the
            // plan.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            sql = sql +" and DATEDIFF(DAY,FPLANTRACEDATE,GETDATE())=0 and FlastcontactDate<FPLANTRACEDATE ";
        }else if("overDueFollowUp".equals(sales)){
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String date = f.format(new java.util.Date());
            // overDueFollowUp: plan date before today (compared with yyyy-MM-dd text), last
            // contact earlier than the plan, phase below 5, no trace created after the plan, and
            // no subscription or row number.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <5 "+where;
            sql = sql +" and FPLANTRACEDATE<'"+date+"' and FlastcontactDate<FPLANTRACEDATE  ";
            sql = sql + "and (select count(foid) from TSaleOpporunityTrace where fsaleOpporunity=TsaleOpporunity.foid and fcreateTime>TsaleOpporunity.FPLANTRACEDATE)=0 ";
            sql = sql + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
            sql = sql + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";
        }else if("customerBirthday".equals(sales)){
            int day= 3;
            //查找系统参数
            List lists = getBfpDao().findBySQL("select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
            if(lists!=null&&!lists.isEmpty()){
                lists = (List)lists.get(0);
                Number n = (Number)lists.get(0);
                if(n!=null) day=n.intValue();
            }
            sql = "select count(s.foid) from TsaleOpporunity s left join Tcustomer c on c.foid=s.fcustomer where s.fstatus=3 ";
            // customerBirthday: birthday in the current month, from today to day days ahead,
            // compared by day of month. Example: today is the 28th with a window of 3, so
            // birthdays on the 28th to 31st count; birthdays early next month do not.
            sql = sql+where+"and c.fbirthday is not null and datepart(mm,c.fbirthday)=datepart(mm,getdate()) ";
            sql = sql+"and (datepart(day,c.fbirthday)-datepart(day,getdate()) between 0 and  "+day+")";
        } else if("signReminder".equals(sales)){
            int day= 3;
            //查找系统参数
            List lists = getBfpDao().findBySQL("select MIN(FCUSTOMERSIGNTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERSIGNTIPDAYS>0");
            if(lists!=null&&!lists.isEmpty()){
                lists = (List)lists.get(0);
                Number n = (Number)lists.get(0);
                if(n!=null) day=n.intValue();
            }
            sql = "select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            sql = sql +"and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and fsaleVoucherType=2 ";
            // signReminder: an approved type-2 sale voucher whose due handling date is at most day
            // days away. Past due dates count as well, since DATEDIFF is then negative.
            sql = sql+"and fshouldHandleDate is not null and DATEDIFF(DAY,GETDATE(),fshouldHandleDate)<="+day+")>0";
        }else if("traceWarn".equals(sales)){
            //获取需要跟进预警的商机
            String oids = getWarnSaleOpporunityOids(soid);
            // traceWarn: the warning oids for this staff, possibly served from the one-minute
            // cache.
            sql="select count(foid) from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "+where;
            sql = sql +" and foid in ('"+oids.replaceAll(",","','")+"')";
        }else if("newQuDaoCustomer".equals(sales)){
            //根据系统参数newQuDaoCustomerPush决定统计条件
            String newQuDaoCustomerPush = SystemParametersUtil.getInstance().getValue("newQuDaoCustomerPush");
            // newQuDaoCustomer: with newQuDaoCustomerPush set to "1", filed opportunities at a
            // level of customer level category 7; otherwise filed opportunities below phase 7. The
            // where clause is rebuilt using the alias s.
            if(StringUtils.isNotEmpty(newQuDaoCustomerPush) && newQuDaoCustomerPush.equals("1")){
                where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
                if(!StringUtils.isEmpty(sales_)){
                    where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
                }
                where+="and s.fopporunityType=1 ";
                sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 "+where + "  and s.ffilingId is not null";
            }else{
                sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunitySalePhase <7 "+where + "  and s.ffilingId is not null ";
            }
        }else if("needJudgeSaleOpporunityMsg".equals(sales)){
            where = " and fsaleGroup in ('"+saleGroup.replaceAll(",","','")+"')";
            if(!StringUtils.isEmpty(sales_)){
                where+="and fsales in ('"+sales_.replaceAll(",","','")+"') ";
            }
            where+="and s.fopporunityType=1 ";
            // Counts opportunities at a level of category 7 whose requirement is exactly 咨客.
            sql = "select count(s.foid) from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 "+where + "  and isnull(s.frequirement,'') = '咨客'";
        }
        // findBySQL without the map flag returns list rows, so the count is read at row 0, column
        // 0.
        List ls = getBfpDao().findBySQL(sql);
        if(ls!=null&&!ls.isEmpty()){
            ls = (List)ls.get(0);
            Number n = (Number)ls.get(0);
                count = n.intValue();
        }

        return count;
    }

    /**
     * 将值转为SQL字符串字面量内容（单引号加倍）
     */
    private static String escapeLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }

    public String getSaleOpporunityOids(String type, String soid) throws BfpException {
        QueryHelper helper = QueryHelper.instance(getLoginNo());
        String sales = helper.getSaleOids(soid);
        String saleGroups = helper.getSaleGroupOids(soid);
        String where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
        if (!StringUtils.isEmpty(sales)) {
            where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
        }

        // Same scopes and type branches as getSaleOpporunityNumber, but returns the matching oids
        // comma-joined, or "" when none match. Unlike there, the base where clause has no type-1
        // condition.
        if ("newCustomer".equals(type)) {
            where += "and fsales ='" + escapeLiteral(soid) + "' ";
        }
        int count = 0;
        String sql = null;
        if ("newCustomer".equals(type)) {
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <4 " + where
                    + "and (select count(foid) from TSALEOPPORUNITYTRACE where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and ftracePeople='"
                    + escapeLiteral(soid) + "')=0 "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 "
                    + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";

        } else if ("todayVisit".equals(type)) {
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 " + where
                    + " and DATEDIFF(DAY,FPLANTRACEDATE,GETDATE())=0 and FlastcontactDate<FPLANTRACEDATE ";

        } else if ("overDueFollowUp".equals(type)) {
            String date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date());
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <5 " + where
                    + " and FPLANTRACEDATE<'" + date
                    + "' and FlastcontactDate<FPLANTRACEDATE "
                    + "and (select count(foid) from TSaleOpporunityTrace where fsaleOpporunity=TsaleOpporunity.foid and fcreateTime>TsaleOpporunity.FPLANTRACEDATE)=0 "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fstatus in (2,3))=0 "
                    + "and (select count(foid) from TRowNumber where fcustomer=TsaleOpporunity.foid and fstatus in (2,3))=0 ";

        } else if ("customerBirthday".equals(type)) {
            List lists = getBfpDao()
                    .findBySQL(
                            "select MIN(FCUSTOMERBIRTHDAYTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERBIRTHDAYTIPDAYS>0");
            int day = 3;
            if (lists != null && !lists.isEmpty()) {
                lists = (List) lists.get(0);
                Number n = (Number) lists.get(0);

                if (n != null) {
                    day = n.intValue();
                }
            }
            sql = "select s.foid oid from TsaleOpporunity s left join Tcustomer c on c.foid=s.fcustomer where s.fstatus=3 "
                    + where
                    + "and c.fbirthday is not null and datepart(mm,c.fbirthday)=datepart(mm,getdate()) "
                    + "and (datepart(day,c.fbirthday)-datepart(day,getdate()) between 0 and  "
                    + day + ")";
        } else if ("signReminder".equals(type)) {
            List lists = getBfpDao()
                    .findBySQL(
                            "select MIN(FCUSTOMERSIGNTIPDAYS) from TPROJECTSALEPARAMETER where FCUSTOMERSIGNTIPDAYS>0");
            int day = 3;
            if (lists != null && !lists.isEmpty()) {
                lists = (List) lists.get(0);
                Number n = (Number) lists.get(0);

                if (n != null) {
                    day = n.intValue();
                }
            }
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "
                    + where
                    + " and fsaleGroup in ('"
                    + saleGroups.replaceAll(",", "','")
                    + "') "
                    + "and (select count(foid) from TSubscribeV where fsaleOpporunity=TsaleOpporunity.foid and fStatus=3 and fsaleVoucherType=2 and fshouldHandleDate is not null and DATEDIFF(DAY,GETDATE(),fshouldHandleDate)<="
                    + day + ")>0";
        } else if ("traceWarn".equals(type)) {
            String oids = getWarnSaleOpporunityOids(soid);
            sql = "select foid oid from TsaleOpporunity where fstatus=3 and fopporunitySalePhase <7 "
                    + where + " and foid in ('"
                    + oids.replaceAll(",", "','") + "')";
        } else if ("newQuDaoCustomer".equals(type)) {
            // 探查报备参数是否已启用
            String newQuDaoCustomerPush = SystemParametersUtil.getInstance().getValue("newQuDaoCustomerPush");
            if (StringUtils.isNotEmpty(newQuDaoCustomerPush) && newQuDaoCustomerPush.equals("1")) {
                where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
                if (!StringUtils.isEmpty(sales)) {
                    where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
                }
                where += "and s.fopporunityType=1 ";

                // 报备号不为空
                sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer "
                        + "Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid "
                        + "where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 " + where + "  and s.ffilingId is not null";
            } else {
                sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunitySalePhase <7 "
                        + where + "  and s.ffilingId is not null ";
            }
        } else if ("needJudgeSaleOpporunityMsg".equals(type)) {
            where = " and fsaleGroup in ('" + saleGroups.replaceAll(",", "','") + "')";
            if (!StringUtils.isEmpty(sales)) {
                where += "and fsales in ('" + sales.replaceAll(",", "','") + "') ";
            }
            where += "and s.fopporunityType=1 ";

            sql = "select s.foid oid from TsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer "
                    + "Left Join TOPPORUNITYLEVEL lvl On s.FOPPORUNITYLEVEL = lvl.fOid "
                    + "where s.fstatus=3 and lvl.FCUSTOMERLEVELCATEGORY = 7 " + where + "  and isnull(s.frequirement,'') = '咨客'";
        }
        List<Map> ls = (List) getBfpDao().findBySQL(sql, true);
        StringBuilder sb = new StringBuilder();
        if (ls != null && !ls.isEmpty()) {
            Map<String, Object> item;
            String oid;
            for (Iterator<Map> i = ls.iterator(); i.hasNext(); ) {
                item = i.next();
                oid = (String) item.get("oid");
                sb.append(oid).append(",");
            }
        }

        return (sb.length() > 0) ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * Runs each filing through the single-map version. The result is the first one that is not
     * success, or the last one when all succeed. Example: success, error, success returns the
     * error. A null list throws.
     */
    public Map filing_sucess(List lists) throws BfpException, ParseException {
        Map result = new HashMap();
        if (lists != null) {
            Map item;
            for (Iterator it = lists.iterator(); it.hasNext(); ) {
                item = (Map) it.next();
                Map itemResult = filing_sucess(item);
                if (result.isEmpty() || "success".equals(result.get("code"))) {
                    result = itemResult;
                }
            }
        } else {
            throw new BfpException("报备信息不能为空,请核实!");
        }
        return result;

    }

    /**
     * Same aggregation as the list version of filing_sucess: the first non-success result, or the
     * last success.
     */
    public Map filingUpdateFilingStatus(List lists) throws BfpException, ParseException {
        Map result = new HashMap();
        if (lists != null) {
            Map item;
            for (Iterator it = lists.iterator(); it.hasNext(); ) {
                item = (Map) it.next();
                Map itemResult = filingUpdateFilingStatus(item);
                if (result.isEmpty() || "success".equals(result.get("code"))) {
                    result = itemResult;
                }
            }
        } else {
            throw new BfpException("报备信息不能为空,请核实!");
        }
        return result;

    }

    /**
     * Writes each remaining entry of conds as a column of the opportunities with this filing id,
     * the column named by prefixing f to the key; the filingId entry itself is written too. A
     * status key also copies its value to the linked customers. Nothing happens unless the
     * project's parameter enables it, and the returned map is always empty.
     */
    public Map filingUpdateCustomerStatus(Map conds) throws BfpException {
        Map result = new HashMap();

        //如果项目参数没有启用则不处理
        String projectId = (String) conds.get("projectId");
        ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null, projectId);

        // conds is changed in place: the caller's map loses its projectId.
        conds.remove("projectId");

        if (ps.isEnableHandleCustomerStatus()) {

            String filingId = (String) conds.get("filingId");
            String sql = "update TSaleOpporunity set ";
            Set<String> keys = conds.keySet();
            for (String key : keys) {
                sql += columnName(key) + "='" + escapeLiteral(String.valueOf(conds.get(key))) + "',";
            }
            sql = sql.substring(0, sql.length() - 1);
            sql += " where ffilingId='" + escapeLiteral(filingId) + "'";
            getBfpDao().executeBySQL(sql, null);

            // 相关客户的状态跟报备保持一致
            for (String key : keys) {
                if (key.equals("status") || key.equals("Status")) {
                    String sql2 = "Update kh Set f" + key + "='" + escapeLiteral(String.valueOf(conds.get(key))) + "' "
                            + " From TSALEOPPORUNITY sj Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid "
                            + "Where sj.FFILINGID = '" + escapeLiteral(filingId) + "' ";
                    getBfpDao().executeBySQL(sql2, null);

                    break;
                }
            }
        }

        return result;
    }

    /**
     * When clueStatus is 2 or 3, the filing, its opportunities and their customers all get status
     * 7, and the filing also records who invalidated it, when and why. Any other status leaves
     * everything unchanged and returns an empty map.
     */
    public Map updateFilingStatusFromWangXiaoBao(Map conds) throws BfpException {

        Map result = new HashMap();

        // 项目id
        String projectId = (String) conds.get("projectId");

        // 报备id
        String reportId = (String) conds.get("reportId");

        // 报备状态
        String clueStatus = (String) conds.get("clueStatus");

        // 保护期限
        String protectLimitTime = (String) conds.get("protectLimitTime");

        //报备失效操作时间
        String operationTime = (String) conds.get("operationTime");

        //报备失效操作人
        String operationName = (String) conds.get("operationName");

        //报备失效操作内容
        String operationContent = (String) conds.get("operationContent");
        if (StringUtils.isEmpty(operationName)) {
            operationName = "";
        }
        if (StringUtils.isEmpty(operationContent)) {
            operationContent = "";
        }

        if (StringUtils.isNotEmpty(reportId) && StringUtils.isNotEmpty(clueStatus)) {
            if (clueStatus.equals("2") || clueStatus.equals("3")) {
                Timestamp operaDate = null;
                try {

                    // Normalises the time to Timestamp format: a date alone gets 00:00:00, and
                    // hours with minutes get :00. Example: "D 9:30" has one colon and becomes "D
                    // 9:30:00". A null time throws inside the try and comes back as an error
                    // result.
                    if (operationTime != null && operationTime.contains(":") == false) {
                        operationTime += " 00:00:00";
                    }

                    // 只有时和分时补上秒
                    int count = 0;
                    int index = 0;
                    while ((index = operationTime.indexOf(":", index)) != -1) {
                        index = index + ":".length();
                        count++;
                    }

                    if (count == 1) {
                        operationTime += ":00";
                    }
                    operaDate = Timestamp.valueOf(operationTime);

                    //销售机会：状态变为7
                    String sql = "update TSaleOpporunity set fstatus = 7 where ffilingId='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    //相关客户：状态变为7
                    sql = "Update kh Set kh.fstatus = 7 From TSALEOPPORUNITY sj Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid "
                            + "Where sj.FFILINGID ='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    //销售渠道报备：保存报备失效操作人、操作时间、操作内容，状态变为7
                    sql = "update TSALECANNELFILING set fstatus = 7,FInvalidOperationName = '" + escapeLiteral(operationName) + "'"
                            + ",FInvalidOperationTime = '" + operaDate + "',FInvalidOperationContent = '" + escapeLiteral(operationContent) + "'"
                            + " where ffilingId='" + escapeLiteral(reportId) + "'";
                    getBfpDao().executeBySQL(sql, null);

                    result.put("code", "success");
                    result.put("msg", "操作成功!");
                } catch (Exception e) {
                    e.printStackTrace();
                    result.put("code", "error");
                    result.put("msg", e.getMessage());
                }
            }
        } else {
            // A missing report id or clue status is an error result. A status other than 2 or 3
            // instead returns an empty map.
            result.put("code", "error");
            result.put("msg", "未获取到[报备ID]或[线索状态]");
        }

        return result;
    }

    /**
     * Creates one opportunity per project when projectId lists several, each time with a copy of
     * conds. Errors are rethrown when srcCode is empty, and returned as code error otherwise.
     */
    public Map filing_sucess(Map conds) throws BfpException, ParseException {

        try {
            System.out.println("filing_sucess single:" + Jacksons.toJson(conds));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }
        Map result = new HashMap();

        try {

            String projectId = (String) conds.get("projectId");
            String[] pros = projectId.split(",");
            if (pros.length > 1) {
                for (String pro : pros) {
                    Map m = new HashMap(conds);
                    m.put("projectId", pro);
                    insertFilingCustomerSaleOpporunity(m);
                }
            } else {
                insertFilingCustomerSaleOpporunity(conds);
            }
            result.put("code", "success");
            result.put("msg", "操作成功!");
        } catch (Exception e) {
            e.printStackTrace();

            String srcCode = (String) conds.get("srcCode");

            if (StringUtils.isEmpty(srcCode)) {
                throw e;
            } else {
                result.put("code", "error");
                if (e instanceof BfpException) {
                    result.put("msg", e.getMessage());
                } else {
                    result.put("msg", "操作失败!");
                }
            }
        }

        try {
            System.out.println("filing_sucess result:" + Jacksons.toJson(result));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        return result;
    }

    /**
     * Sets the filing's status to 3 or 7; any other value, or none, becomes 7. On 7 it also marks
     * opportunities at phase 1, 2 or 7 that have no subscription in status 1 to 3 as phase 7 and
     * status 7. On failure the map holds only a message, with no code entry.
     */
    public Map filingUpdateFilingStatus(Map conds) throws BfpException, ParseException {
        try {
            System.out.println("filingUpdateFilingStatus single:" + Jacksons.toJson(conds));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        Map result = new HashMap();

        try {

            // This method reads the lower-case key "filingid".
            String filingId = (String) conds.get("filingid");
            String fstatus = (String) conds.get("status");

            String reportInvalidStr = "";
            String takeLookInvalidStr = "";
            if (StringUtils.isEmpty(fstatus)) {
                fstatus = "7";
            }

            //只处理状态3和7，其他状态按7处理
            if (!fstatus.equals("3") && !fstatus.equals("7")) {
                fstatus = "7";
            }

            //如果失效，加上失效日期
            if (fstatus.equals("7")) {
                // Without a take-look time, the report invalid time becomes now; with one, the
                // take-look invalid time does. The other column keeps its value.
                reportInvalidStr = " ,FREPORTINVALIDTIME = (Case When FTAKELOOKTIME is NULL then GetDate() else FREPORTINVALIDTIME End) ";
                takeLookInvalidStr = " ,FTAKELOOKINVALIDTIME = (Case When FTAKELOOKTIME is not NULL then GetDate() else FTAKELOOKINVALIDTIME End) ";
            }
            // 销售渠道报备：状态
            String sql = "update TSALECANNELFILING set fStatus = " + fstatus + " " + reportInvalidStr + takeLookInvalidStr + " where FFILINGID='" + escapeLiteral(filingId) + "'";
            getBfpDao().executeBySQL(sql, null);

            if (fstatus.equals("7")) {

                //销售机会：状态、销售阶段（7 失效）
                sql = "update TSALEOPPORUNITY set FOPPORUNITYSALEPHASE = 7,fStatus = 7 "
                        + "where FFILINGID='" + escapeLiteral(filingId) + "'"
                        + " and FOPPORUNITYSALEPHASE in (1,2,7) "
                        + " and fOid not in (Select FSALEOPPORUNITY from TSUBSCRIBEV "
                        + "Where fStatus in (1,2,3) and FSALEOPPORUNITY is not NULL) ";
                getBfpDao().executeBySQL(sql, null);
            }

            result.put("code", "success");
            result.put("msg", "操作成功!");
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof BfpException) {
                result.put("msg", e.getMessage());
            } else {
                result.put("msg", "操作失败!");
            }
        }


        try {
            System.out.println("filingUpdateFilingStatus result:" + Jacksons.toJson(result));
        } catch (Exception e) {
            System.out.println(e.getMessage().toString());
        }

        return result;
    }

    /**
     * Bracket-quotes f plus the key, doubling any ] inside it. Example: "status" gives [fstatus].
     */
    private static String columnName(String key) {
        return "[f" + String.valueOf(key).replace("]", "]]") + "]";
    }

	/**
	 * 报备自动生成销售机会
	 * 
	 * @param conds 报备信息
	 */
	public Map insertFilingCustomerSaleOpporunity(Map conds)
			throws BfpException, ParseException {
		Map result = new HashMap();
		// A missing id becomes the text "null" through string concatenation and passes the
		// emptiness check below.
		String filingId = conds.get("filingId")+"";
		String requirement = (String)conds.get("requirement");
		String tagName = "渠道";
		String srcCode = (String)conds.get("srcCode");
		// A srcCode containing 线上 switches the tag used to find levels, follow types and
		// categories by remark. The requirement defaults to the tag plus 报备, and 渠道报备 with no
		// srcCode sets srcCode to channel.
		if(srcCode!=null&&srcCode.contains("线上")){
			tagName = "线上售楼";
		}
		if(StringUtils.isEmpty(requirement)){
			requirement = tagName + "报备";
		}
		
		if(requirement.equals("渠道报备")&&srcCode==null){
			srcCode="channel";
		}
		
		if (StringUtils.isEmpty(filingId)) {
			throw new BfpException("报备Id为空，请核实！");
		}

		String customerName = (String)conds.get("customerName");
		if (StringUtils.isEmpty(customerName)) {
			throw new BfpException("客户姓名为空，请核实！");
		}
		String s = conds.get("sex") == null?"":conds.get("sex")+"";
		if (StringUtils.isEmpty(s)) {
			throw new BfpException("性别为空，请核实！");
		}
		// sex must parse as a short number.
		short sex = Short.parseShort(s.toString());
		String telphone = (String)conds.get("telphone");
		if (StringUtils.isEmpty(telphone)) {
			throw new BfpException("手机号为空，请核实！");
		}
		Date takeLookDate=null;
		try{
			// takeLookDate must be in yyyy-MM-dd form for java.sql.Date.valueOf; a missing value
			// fails here as well.
			takeLookDate=Date.valueOf(conds.get("takeLookDate").toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException("带看日期格式错误,应为yyyy-MM-dd格式！");
		}
		 
		String cannelName = (String)conds.get("cannelName");
		if (StringUtils.isEmpty(cannelName)) {
			throw new BfpException("渠道名称为空，请核实！");
		}

		String cannelUser =(String) conds.get("cannelUser");
		if (StringUtils.isEmpty(cannelUser)) {
			throw new BfpException("渠道人员为空，请核实！");
		}
		String projectId = (String)conds.get("projectId");
		if (StringUtils.isEmpty(projectId)) {
			throw new BfpException("报备楼盘id为空，请核实！");
		}

		// An 11-character phone whose middle four characters (indexes 3–6) are 0000 gets those
		// four masked as ****, e.g. DDD0000DDDD becomes DDD****DDDD. If the middle four only
		// contain 000, those three become ***.
		if(telphone.length() == 11 && telphone.substring(3, 7).equals("0000")) {
			telphone = telphone.substring(0, 3) + "****" + telphone.substring(7, 11);
		}else if(telphone.length() == 11 && telphone.substring(3, 7).contains("000")){
			telphone = telphone.substring(0, 3) + telphone.substring(3, 7).replace("000", "***") + telphone.substring(7, 11);
		}
		
		String newPhoneNum = (String)conds.get("newPhoneNum");
		if(StringUtils.isEmpty(newPhoneNum)){
			newPhoneNum = telphone;
		}
		
		String newUserName = (String)conds.get("newUserName");
		if(StringUtils.isEmpty(newUserName)){
			newUserName = customerName;
		}
		
		
		String manyTakes = (String) conds.get("manyTakes");//1代表本次带看是多组，0代表一组
		
		String effectDate = (String) conds.get("effectDate");//有效期
		//更新有效时间
		if(!StringUtils.isEmpty(effectDate)){
			// A non-empty effective date is normalised like the operation time and written to the
			// filing at once, before any of the checks below can fail.
			try{
				if(effectDate != null && !effectDate.contains(":")){
					effectDate += " 00:00:00";
				}
				int count = 0;
		        int index = 0;
		        while ((index = effectDate.indexOf(":", index)) != -1) {
		                index = index + ":".length();
		                count++;
		        }
		        if(count == 1){
		        	effectDate += ":00";
		        }
			}catch(Exception e){
				e.printStackTrace();
			}
			if(!StringUtils.isEmpty(filingId)){
				getBfpDao().executeBySQL("update TSALECANNELFILING set feffectDate='"+sqlText(effectDate)+"' where ffilingId='"+sqlText(filingId)+"'", null);
			}
		}
		String certificateAddress =(String) conds.get("certificateAddress");
		String certificateID = (String) conds.get("certificateID");
		
		String tokerCode = (String) conds.get("tokerCode");
		// When projectId has no parameter row (null oid), it is treated as a company oid, and the
		// parameters of that company's earliest project by voucher date are used.
		ProjectSaleParameterVO ps2 = SaleManagementUtils.getParameterSetting(null, projectId);
		if(ps2.getOid()==null){
			List list = this.getBfpDao().findBySQL("select top 1 fOid as projectOid from TPROJECT where fCompanyOid='"+sqlText(projectId)+"'  Order by fVoucherDate", true);
			if(list!=null&&list.size()>0){
				Map item = (Map) list.get(0);
				String tempProjectOid = (String) item.get("projectOid");
				ps2 = SaleManagementUtils.getParameterSetting(null, tempProjectOid);
			}
		}
		// With complete mobile required, the new phone must be all digits. The stored filing
		// phone's digits before its first non-digit and after its last non-digit must then match
		// the new phone's start and end. Example: stored 138****1234 and new 13812341234 pass. A
		// stored phone of digits only must match exactly.
		if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
			boolean flag = true;
			boolean flag2 = true;
			for(int i=0;i<newPhoneNum.length()-1;i++){
				char c = newPhoneNum.charAt(i);
				if(c<'0' || c>'9'){
					flag = false;
					break;
				}
			}
			
			for(int i=newPhoneNum.length()-1;i>=0;i--){
				char c = newPhoneNum.charAt(i);
				if(c<'0' || c>'9'){
					flag2 = false;
					break;
				}
			}
			
			if(!flag || !flag2){
				throw new BfpException("请补全客户电话！");
			}
			
			List list = this.getBfpDao().findBySQL("select FTELPHONE from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
			if(list!=null&&list.size()>0){//报备电话逐字与新电话比对
				Map item = (Map) list.get(0);
				String oldPhone = (String) item.get("FTELPHONE");
				int iHead = 0;
				int iEnd = 0;
				for(int i=0;i<oldPhone.length();i++){
					char c = oldPhone.charAt(i);
					if(c<'0' || c>'9'){
						flag = false;
						iHead=i;
						break;
					}
				}
				for(int i=oldPhone.length()-1;i>=0;i--){
					char c = oldPhone.charAt(i);
					if(c<'0' || c>'9'){
						flag2 = false;
						iEnd=i;
						break;
					}
				}
				String headStr = oldPhone.substring(0,iHead);
				String endStr = oldPhone.substring(iEnd+1,oldPhone.length());
				if(iHead==0 && iEnd==0){
					if(!newPhoneNum.equals(oldPhone)){
						throw new BfpException("本次带看客户电话与报备电话不一致！");
					}
				}else{
					if(!(newPhoneNum.startsWith(headStr) && newPhoneNum.endsWith(endStr))){
						throw new BfpException("本次带看客户电话与报备电话不一致！");
					}
				}
			}
		}else{
			// Otherwise the phone may not differ from the filing's at all.
			List list = this.getBfpDao().findBySQL("select FTELPHONE from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
			if(list!=null&&list.size()>0){//报备电话逐字与新电话比对
				Map item = (Map) list.get(0);
				String oldPhone = (String) item.get("FTELPHONE");
				if(!newPhoneNum.equals(oldPhone)){
					throw new BfpException("不允许修改电话号码！");
				}
			}
		}
		
		// Except for POS and 上报 sources, and when srcCode is null, the take-look must come at
		// least reportTotakeTime minutes after the filing was created. Example: a filing created
		// 20 minutes ago with a 30-minute setting fails.
		if(srcCode!=null&&!("POS".equals(srcCode)||srcCode.contains("上报"))){
			if(ps2.getReportTotakeTime()>0){//带看时间间距控制
				List list = this.getBfpDao().findBySQL("select fcreateTime ct from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
				if(list!=null&&list.size()>0){
					Map item = (Map) list.get(0);
					Timestamp t = (Timestamp) item.get("ct");
					Timestamp c = new Timestamp(System.currentTimeMillis());
					int min = (int)((c.getTime()-t.getTime())/(60*1000));
					if(min<ps2.getReportTotakeTime()){
						throw new BfpException("报备带看间隔时间【"+min+"】分钟小于系统设置的【"+ps2.getReportTotakeTime()+"】分钟，不允许带看，请核实！");
					}
				}
			}
		}
		
		String userCode = (String)conds.get("userCode");
		if (StringUtils.isEmpty(userCode)) {
			// Without userCode, the default adviser from the channel.defaultSales property is
			// used.
			userCode = PropertiesUtil.getHwtwebParameter("channel.defaultSales");
		}
		
		// The filing must exist with status 3 for this project, or with no project, unless srcCode
		// is set. This count row gates everything below up to the reminder step.
		String sql = "select count(*) as total from TSALECANNELFILING " +
				"where (fproject = '" + sqlText(projectId) +"' or fproject is NULL)" +
				" and ffilingId = '" + sqlText(filingId) +"' and fStatus = 3 ";
		List list = this.getBfpDao().findBySQL(sql, true);
		SaleOpporunityVO saleOpporunityVO = null;
		if (list != null && list.size() >0){
		LinkedHashMap totalMap = (LinkedHashMap) list.get(0);
		int total = (Integer) totalMap.get("total");
		if(total<=0&&StringUtils.isEmpty(srcCode)){
			throw new BfpException("报备未先确认，请核实！");
		}
		
		saleOpporunityVO = new SaleOpporunityVO();
		if(!StringUtils.isEmpty(srcCode)){
			saleOpporunityVO.setSrcMClassOid(srcCode);
		}
		
		// The adviser is found by code, name, oid or cellphone. Failing that, the project's
		// default sale is used; failing that, a member of a non-public approved group matched by
		// the same keys. If all fail, the filing fails.
		String staffSql = " from StaffVO vo where (vo.code=? or vo.name=? or vo.oid=? or vo.cellphone=?)";
		List list2 = this.getBfpDao().findByHQL(staffSql, new Object[]{userCode, userCode, userCode, userCode});
		StaffVO staff = null;
		if(list2!=null&&list2.size()>0){
			staff = (StaffVO) list2.get(0);
		}
		
		if(staff==null){//报备默认销售员
			ProjectSaleParameterVO ps = 
					SaleManagementUtils.getParameterSetting(null, projectId);
			if(ps!=null&&ps.getDefaultSale()!=null){
				staff = ps.getDefaultSale();
			}

		}
		
		if(staff==null){//查询置业顾问
			String ywysql = " from SaleGroupMemberLineVO vo where vo.parent.status=3 and vo.parent.publicGroup=0 and (vo.projectStaff.code=? or vo.projectStaff.name=? "+ 
					"or vo.oid=? or vo.projectStaff.cellphone=?)";
			List ywys = this.getBfpDao().findByHQL(ywysql, new Object[]{userCode, userCode, userCode, userCode});
			if(ywys!=null&&!ywys.isEmpty()){
				SaleGroupMemberLineVO sgml = (SaleGroupMemberLineVO) ywys.get(0);
				staff = sgml.getProjectStaff();
				userCode = staff.getOid();
			}else{
				throw new BfpException("置业顾问员工编码未找到对应员工，请核实");
			}
			
		}
		
		SaleGroupVO group = null;
		if(staff!=null){
			// Group: the first approved non-public group containing the adviser, either for this
			// project or with no project. If none matches, the group stays null.
			String saleGroupSql = "select vo.foid as oid from TSaleGroup vo left join TSaleGroupMemberLine line on vo.foid = line.fparent " +
					" where vo.fstatus=3 and vo.fpublicGroup=0 and line.fprojectStaff='" + staff.getOid() 
					+ "' and (vo.fproject is null or vo.fproject='" + sqlText(projectId)+"')";
			List saleGroupList = this.getBfpDao().findBySQL(saleGroupSql, true);
			if(saleGroupList != null && saleGroupList.size() > 0){
				LinkedHashMap map = (LinkedHashMap) saleGroupList.get(0);
				String saleGroup1Hql = "from SaleGroupVO vo where vo.oid='"+map.get("oid")+"'";
				List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql, new Object[0]);
				if(saleGroup1List!= null && saleGroup1List.size() > 0){
					group = (SaleGroupVO) saleGroup1List.get(0);
				}
			}
		}
		
		// An existing opportunity for this project, or with no project, matches either by filing
		// id, or as a filed record not yet at status 3 with the same office phone and a customer
		// name starting with the same first character.
		String oldUserHql = "from SaleOpporunityVO vo where (vo.project.oid is null or vo.project.oid =?) " +
				"and (vo.filingId = ? or (vo.filingId is not null and vo.customer.name like ? and vo.customer.officeTel=? and vo.status<>3) )";
		SaleGroupMemberLineVO taker = null;
		if (!StringUtils.isEmpty(tokerCode)) {
			List takers = this.getBfpDao().findByHQL(" from SaleGroupMemberLineVO SaleGroupMemberLineVO where " +
					"(SaleGroupMemberLineVO.parent.project.oid=? or SaleGroupMemberLineVO.parent.project is null) "+
	                "and (SaleGroupMemberLineVO.projectStaff.oid=? or SaleGroupMemberLineVO.projectStaff.name=? " +
					"or SaleGroupMemberLineVO.projectStaff.code=?)", new Object[]{projectId, tokerCode, tokerCode, tokerCode});
			if (takers.size() > 0) {
				taker = (SaleGroupMemberLineVO) takers.get(0);
			}
			if (taker == null){
				throw new BfpException("未找到对应的拓客人员,请核实!");
			}
		}
		List oldUserList  = this.getBfpDao().findByHQL(oldUserHql, new Object[]{projectId, filingId, customerName.substring(0, 1)+"%", telphone});
		String callCustomerTakeLook = SystemParametersUtil.getInstance().getValue("callCustomerTakeLook");
		// If nothing matched and callCustomerTakeLook is "1", an unfiled status-3 opportunity with
		// the same office phone, first met through opportunity type 1, is used instead.
		if(oldUserList!=null&&oldUserList.size()==0&&StringUtils.isNotEmpty(callCustomerTakeLook)&&callCustomerTakeLook.equals("1")){
			//如果电话后期重新报备，按照原始机会类型(渠道)，则销售机会挂靠
			oldUserHql = "from SaleOpporunityVO vo where (vo.project.oid is null or vo.project.oid =?) " +
					"and vo.filingId is null and vo.customer.officeTel=? and vo.status=3 and vo.obtainType.getOpportunityType=1 ";
			oldUserList  = this.getBfpDao().findByHQL(oldUserHql, new Object[]{projectId, telphone});
		}
		if (oldUserList != null && oldUserList.size() > 0) {
			
			// Existing path: updates the adviser, group, union sales, dates, status, requirement,
			// channel and customer data, then saves the record as an edit.
			saleOpporunityVO = (SaleOpporunityVO) oldUserList.get(0);
			saleOpporunityVO.setOprStatus((short) 2);
			saleOpporunityVO.setSales(staff);
			saleOpporunityVO.setSaleGroup(group);
			//更新拓客人员
			if(taker!=null){
				Set unionSales = new HashSet();
				unionSales.add(taker.getProjectStaff());
				saleOpporunityVO.setUnionSales(unionSales);
				saleOpporunityVO.setUnionSaleStr(taker.getProjectStaff().getName()+"["+taker.getParent().getName()+"]");
			}
			// Unless manyTakes is "1", a record not yet at status 3 takes the take-look date as
			// its first date. A record already at status 3 with this same filing id counts as
			// already taken and fails.
			if(StringUtils.isEmpty(manyTakes) || !manyTakes.equals("1")){
				if(saleOpporunityVO.getStatus()!=3){
					//如果已审核判断同次报备是否重复带看，非同一次报备可以多次带看
					saleOpporunityVO.setFirstDate(takeLookDate);
					saleOpporunityVO.setLastcontactDate(new Timestamp(System.currentTimeMillis()));
				}else if(StringUtils.isNotEmpty(saleOpporunityVO.getFilingId()) && saleOpporunityVO.getFilingId().equals(filingId) && saleOpporunityVO.getStatus()==3){
					throw new BfpException("该客户已带看,不允许重复带看！");
				}
			}
			saleOpporunityVO.setStatus((short) 3);
			// An opportunity attached through callCustomerTakeLook takes the filing id and the
			// take-look date.
			if(StringUtils.isEmpty(saleOpporunityVO.getFilingId()) && 
					StringUtils.isNotEmpty(callCustomerTakeLook) && callCustomerTakeLook.equals("1")){
				saleOpporunityVO.setFilingId(filingId);
				saleOpporunityVO.setFirstDate(takeLookDate);
			} 
			
			saleOpporunityVO.setRequirement(requirement);
			String saleChannelSql = " from SaleChannelVO vo where vo.name=?";
			// An unknown channel name is inserted into TSALECHANNEL with the code qd- plus the
			// last four characters of the generated oid, then read back by name.
			List saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
			if(saleChannelList!=null&&saleChannelList.size()>0){
				saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
			}else{
				String scOid = StringUtils.gennerateCode();
				this.getBfpDao().executeBySQL("INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"+scOid+"', 'qd-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+
						sqlText(cannelName)+"', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '"+sqlText(saleOpporunityVO.getCompany().getOid())+"');", null);
				saleChannelSql = " from SaleChannelVO vo where vo.name=?";
				saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
				if(saleChannelList!=null&&saleChannelList.size()>0){
					saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
				}
			}
			saleOpporunityVO.setHandler(this.getUser().getStaffName());
			saleOpporunityVO.setIntroducer(cannelUser);
			
			CustomerVO customerVO = saleOpporunityVO.getCustomer();
			
			customerVO.setName(customerName);
			if (!StringUtils.isEmpty(certificateID)) {
				customerVO.setCertificateID(certificateID);
			}
			if (!StringUtils.isEmpty(certificateAddress)) {
				customerVO.setCertificateAddress(certificateAddress);
			}
			customerVO.setStatus((short) 3);
			customerVO.setOprStatus((short) 2);
			customerVO.setCannelFiling(true);//更新渠道客户标志
			
			// With complete mobile required, the customer's office phone and name take the new
			// values.
			if(ps2.isReportNeedCompleteMobile()){
				customerVO.setOfficeTel(newPhoneNum);
				customerVO.setName(newUserName);
			}
			/**
			 * 更新售楼阶段
			 */
			saleOpporunityVO.setOpporunitySalePhase((short) 2);
			// The existing opportunity is set to phase 2 (lookRoom in the businessDaily order)
			// whatever its current phase, and takes the first level whose remark contains the tag.
			String opporunityLevelHql = "from OpporunityLevelVO vo where vo.remark like '%"+tagName+"%'";
			List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
				saleOpporunityVO.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
			
			saleOpporunityVO.setCustomer(customerVO);
			saleOpporunityVO.setAddInfo("Customer", customerVO);
			// Storing through save runs its repeat and role checks on this record as an edit.
			SaleOpporunityVO vo = (SaleOpporunityVO) this.save(saleOpporunityVO);
			
			if (vo == null) {
				throw new BfpException("报备失败！");
			}

			// A scanner id that resolves to a user adds a 渠道扫码带看 trace by that user.
			String scanerId = (String)conds.get("scanerId");
			if (!StringUtils.isEmpty(scanerId)) {
				List usersList = this.getBfpDao().findByHQL(" from UserVO UserVO where (UserVO.oid=? or UserVO.code=? "
						+ "or UserVO.staff.oid=? or UserVO.staff.code=?)", new Object[]{scanerId, scanerId, scanerId, scanerId});
				if (usersList.size() > 0) {
					UserVO user = (UserVO) usersList.get(0);
					
					SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
							.getDomain("SaleOpporunityTrace");
					// 销售机会，初始动态
					traceDomain.insertItemTrace(vo, vo, user, "渠道扫码带看");
				}
			}
			
			result.put("saleOpporunityOid", vo.getOid());
			
			//更新电话与客户姓名
			if(ps2.isReportNeedCompleteMobile()){
				// The filing row takes the completed phone and name.
				this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTELPHONE = '" + sqlText(newPhoneNum) + "',FCUSTOMERNAME = '" + sqlText(newUserName) + "' Where FFILINGID = '" + sqlText(saleOpporunityVO.getFilingId()) + "'", null);
			}
			
		} else { //新增
			// New path: projectId may be a project oid or, when no project has that oid, a company
			// oid.
			String projectSql = " from ProjectVO vo where vo.oid=?";
			List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{projectId});
			if(projectList!=null&&projectList.size()>0){
				saleOpporunityVO.setProject((ProjectVO)projectList.get(0));
				saleOpporunityVO.setCompany(saleOpporunityVO.getProject().getCompany());
			}
			String comSql = " from CompanyVO vo where vo.oid=?";
			List comList = this.getBfpDao().findByHQL(comSql, new Object[]{projectId});
			if(comList!=null&&comList.size()>0&&(projectList==null|| projectList.size()==0)){
				CompanyVO comVO = (CompanyVO)comList.get(0);
				saleOpporunityVO.setProject(null);
				saleOpporunityVO.setCompany(comVO);
			}
			
			// Any status-3 opportunity whose customer has this office phone, in the project or
			// with no project, blocks a second take-look.
			List ls = this.getBfpDao().findBySQL("select s.foid from TSaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where c.fofficeTel='"+sqlText(telphone)
					+"' and s.fstatus=3 and (s.fproject='"+sqlText(projectId)+"' or s.fproject is NULL) ");
			if(ls!=null&&ls.size()>0){
				ProjectVO p = (ProjectVO) saleOpporunityVO.getProject();
				if(p!=null){
					throw new BfpException(p.getName() + " 已存在【"+telphone+"】客户不可再次报备带看，请核实！");
				}else{
					throw new BfpException(" 已存在【"+telphone+"】客户不可再次报备带看，请核实！");
				}
				
			}
			// A new record: the filing id, oprStatus 1, status 3 and opportunity type 1.
			saleOpporunityVO.setFilingId(filingId);
			saleOpporunityVO.setOprStatus((short) 1);
			saleOpporunityVO.setStatus((short) 3);
			saleOpporunityVO.setOpporunityType((short) 1);
			/**
			 * 售楼阶段：渠道报备为2，其余为1
			 */
			if(tagName.contains("渠道")){
				saleOpporunityVO.setOpporunitySalePhase((short) 2);
			}else{
				saleOpporunityVO.setOpporunitySalePhase((short) 1);
			}
			// First-contact type: the first follow type whose remark contains the tag. If none
			// exists, one is inserted with opportunity type 2 and read back. POS sources override
			// it with the type named 来访.
			String visitTypeSql = " from FollowTypeVO vo where (vo.remark like '%"+tagName+"%')";
			List visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
			if(visitTypeList!=null&&visitTypeList.size()>0){
				saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
			}else{
				String name = "渠道".equals(tagName)?"渠道带看":"线上报备";
				this.getBfpDao().executeBySQL("INSERT INTO TFOLLOWTYPE ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FGETOPPORTUNITYTYPE]) VALUES ('"+
						StringUtils.gennerateCode()+"', 'gjfs_1004', '"+name+"', '"+tagName+"', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId', '2');", null);
				visitTypeSql = " from FollowTypeVO vo where (vo.remark like '%"+tagName+"%')";
				visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
				if(visitTypeList!=null&&visitTypeList.size()>0){
					saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
				}
			}
			if("POS".equals(srcCode)){
				visitTypeSql = " from FollowTypeVO vo where vo.name='来访'";
				visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
				if(visitTypeList!=null&&visitTypeList.size()>0){
					saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
				}
			}
			
			saleOpporunityVO.setFirstDate(takeLookDate);
			saleOpporunityVO.setRequirement(requirement);
			String saleChannelSql = " from SaleChannelVO vo where vo.name=?";
			List saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
			if(saleChannelList!=null&&saleChannelList.size()>0){
				saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
			}else{
				String scOid = StringUtils.gennerateCode();
				this.getBfpDao().executeBySQL("INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"+scOid+"', 'qd-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+
						sqlText(cannelName)+"', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '"+sqlText(saleOpporunityVO.getCompany().getOid())+"');", null);
				saleChannelSql = " from SaleChannelVO vo where vo.name=?";
				saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
				if(saleChannelList!=null&&saleChannelList.size()>0){
					saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
				}
			}
			
			saleOpporunityVO.setSales(staff);
			saleOpporunityVO.setSaleGroup(group);
			if (taker != null) {
				Set unionSales = new HashSet();
				unionSales.add(taker.getProjectStaff());
				saleOpporunityVO.setUnionSales(unionSales);
				saleOpporunityVO.setUnionSaleStr(taker.getProjectStaff().getName()+"["+taker.getParent().getName()+"]");
			}
			// The voucher date is today and the handler is the current user's staff name, so a
			// user must be logged in.
			saleOpporunityVO.setVoucherDate(new Date(System.currentTimeMillis()));
			saleOpporunityVO.setHandler(getUser().getStaffName());
			saleOpporunityVO.setIntroducer(cannelUser);
			String opporunityLevelHql = "from OpporunityLevelVO vo where vo.remark like '%"+tagName+"%'";
			List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
				saleOpporunityVO.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
			
			saleOpporunityVO.setCreator(getUser());
			CustomerVO customerVO = null;
			// An existing status-3 customer with the same name and office phone is reused as an
			// edit. If loading it fails, a new customer is made instead.
			List lists = this.getBfpDao().findBySQL("select foid oid from tcustomer where fname='"+sqlText(customerName)+"' and fOfficeTel='"+sqlText(telphone) +"' and fstatus = 3", true);
			if(lists!=null&&!lists.isEmpty()){
				Map m = (Map) lists.get(0);
				try {
					customerVO = (CustomerVO) this.findByPrimaryKey("CustomerVO", m.get("oid").toString());
					customerVO.setOprStatus((short) 2);
				} catch (Exception e) {
					customerVO =  new CustomerVO();
					customerVO.setOprStatus((short) 1);
				}
			}else{
				customerVO =  new CustomerVO();
				customerVO.setOprStatus((short) 1);
			}
			
			// The customer category is first chosen by remark, then overridden below by a match on
			// remark or name containing the tag.
			List customerCategorys = this.getBfpDao().findByHQL(" from CustomerCategoryVO vo where vo.remark like '%"+tagName+"%'", new Object[0]);
			if(customerCategorys!=null&&customerCategorys.size()>0){
				customerVO.setCustomerCategory((CustomerCategoryVO)customerCategorys.get(0));
			}
			
			customerVO.setName(customerName);

			if (!StringUtils.isEmpty(certificateID)) {
				customerVO.setCertificateID(certificateID);
			}
			if (!StringUtils.isEmpty(certificateAddress)) {
				customerVO.setCertificateAddress(certificateAddress);
			}
			
			customerVO.setStatus((short) 3);
			
			customerVO.setCustomerType((short) 1);
			// The province and, only when a province is given, the city are looked up by name
			// prefix. A missing one is inserted with a code taken from the current time and then
			// read back.
			String province = (String) conds.get("province");
			if(!StringUtils.isEmpty(province)){
				String sql2 = " from CustomerProvinceVO vo where vo.name like ?";
				lists = this.getBfpDao().findByHQL(sql2, new Object[]{province+"%"});
				if(lists!=null&&lists.size()>0){
					customerVO.setLiveRegionProvince((CustomerProvinceVO)lists.get(0));
				}else{
					this.getBfpDao().executeBySQL("INSERT INTO TCustomerProvince ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('"+
							StringUtils.gennerateCode()+"', '"+new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())+"', '"+sqlText(province)
							+"', '', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId');", 
							null);
					sql2 = " from CustomerProvinceVO vo where vo.name like ?";
					lists = this.getBfpDao().findByHQL(sql2, new Object[]{province+"%"});
					if(lists!=null&&lists.size()>0){
						customerVO.setLiveRegionProvince((CustomerProvinceVO)lists.get(0));
					}
				}
				
				String city = (String) conds.get("city");
				if(!StringUtils.isEmpty(city)){
					sql2 = " from CustomerCityVO vo where vo.name like ?";
					lists = this.getBfpDao().findByHQL(sql2, new Object[]{city+"%"});
					if(lists!=null&&lists.size()>0){
						customerVO.setLiveRegionCity((CustomerCityVO)lists.get(0));
					}else{
						this.getBfpDao().executeBySQL("INSERT INTO TCustomerCity ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('"+
								StringUtils.gennerateCode()+"', '"+new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())+"', '"+sqlText(city)
								+"', '', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId');", 
								null);
						sql2 = " from CustomerCityVO vo where vo.name like ?";
						lists = this.getBfpDao().findByHQL(sql2, new Object[]{city+"%"});
						if(lists!=null&&lists.size()>0){
							customerVO.setLiveRegionCity((CustomerCityVO)lists.get(0));
						}
					}
				}
			}
			
		
			String customerCategorySql = " from CustomerCategoryVO vo where (vo.remark like '%"+tagName+"%' or vo.name like '%"+tagName+"%')";
			List customerCategoryList = this.getBfpDao().findByHQL(customerCategorySql, new Object[0]);
			if(customerCategoryList!=null&&customerCategoryList.size()>0){
				customerVO.setCustomerCategory((CustomerCategoryVO)customerCategoryList.get(0));
			}

			if (StringUtils.isNotEmpty(telphone)) {
				String remark = "";
				// The phone field may hold several numbers: the first goes to the office phone,
				// the second to mobile, the third to home, and the rest are comma-joined into the
				// remark. Example: "a,b,c,d,e" gives the remark "d,e". With three or fewer numbers
				// the remark becomes "".
				String[] telphones = telphone.split(",");
				customerVO.setOfficeTel(telphones.length >= 1?telphones[0]:"");//办公电话
				customerVO.setMobile(telphones.length >= 2?telphones[1]:"");
				customerVO.setHomeTel(telphones.length >= 3?telphones[2]:"");
				if(telphones.length>3){
					for (int j = 3; j < telphones.length; j++) {
						remark = remark + telphones[j]+",";
					}
					remark = remark.substring(0, remark.length()-1);
				}
				customerVO.setRemark(remark);
				if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
					customerVO.setOfficeTel(newPhoneNum);
					customerVO.setName(newUserName);
				}
			}

			customerVO.setSex(sex);

			if(projectList!=null&&projectList.size()>0){
				customerVO.setProject((ProjectVO)projectList.get(0));
				customerVO.setCompany(customerVO.getProject().getCompany());
			}
			if(comList!=null&&comList.size()>0&&(projectList==null||projectList.size()==0)){
				CompanyVO comVO = (CompanyVO)comList.get(0);
				customerVO.setProject(null);
				customerVO.setCompany(comVO);
			}
		
			// staff is non-null here, because the lookup above either found one or threw. The
			// customer's creator is the first user of that adviser.
			List users = this.getBfpDao().findByHQL(" from UserVO UserVO where UserVO.staff.oid='" + staff.getOid() + "'");
			if (users != null && !users.isEmpty()) {
				UserVO user=(UserVO) users.get(0);
				customerVO.setCreator(user);
			}
			customerVO.setCannelFiling(true);//渠道客户
			
			/**
			 * 扫码
			 */
			String scanerId = (String)conds.get("scanerId");
			// A scanner user also becomes the opportunity's creator.
			UserVO user =null;
			if (!StringUtils.isEmpty(scanerId)) {
				List usersList = this.getBfpDao().findByHQL(" from UserVO UserVO where (UserVO.oid=? or UserVO.code=? " 
						+ "or UserVO.staff.oid=? or UserVO.staff.code=?)", new Object[]{scanerId, scanerId, scanerId, scanerId});
				if (usersList.size() > 0) {
					 user = (UserVO) usersList.get(0);
					saleOpporunityVO.setCreator(user);
				}
			}
			saleOpporunityVO.setCustomer(customerVO);
			saleOpporunityVO.setAddInfo("Customer", customerVO);
			SaleOpporunityVO vo = (SaleOpporunityVO) this.save(saleOpporunityVO);
			
			if (vo == null) {
				throw new BfpException("报备失败！");
			}
			if (!StringUtils.isEmpty(scanerId)) {
				if(user!=null){
					SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
							.getDomain("SaleOpporunityTrace");
					// 销售机会，初始动态
					traceDomain.insertItemTrace(vo, vo, user, "渠道扫码带看");
				}
			}
			
			result.put("saleOpporunityOid", vo.getOid());
			
			//更新电话与客户姓名
			if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
				this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTELPHONE = '" + sqlText(newPhoneNum) + "',FCUSTOMERNAME = '" + sqlText(newUserName) + "' Where FFILINGID = '" + sqlText(filingId) + "'", null);
			}
			//记录带看时间
			this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTAKELOOKTIME = GetDate() Where FFILINGID = '" + sqlText(filingId) + "'", null);
			//日志
			vo.setAddInfo("old_oprStatus", (short) 1);
			// Only new records get the take-look time stamp and this operation log, which is
			// written directly through MntLogAspect with the add-info old_oprStatus set to 1.
			MntLogAspect soLog = new MntLogAspect();
			soLog.log(this.getLoginNo(), "save", vo);
		}
	}
		
		getBfpDao().findBySQL("select fprojectStaff oid from TSALEGROUPMEMBERLINE GROUP BY fprojectStaff",true);
		// After either path, the adviser is messaged when getSaleOpporunityNumber finds any
		// newQuDaoCustomer opportunities in their scope. A new record may also have been messaged
		// by afterSave.
		if(saleOpporunityVO!=null && saleOpporunityVO.getSales()!=null){
			StringBuilder  sb = new StringBuilder();
			String soid = saleOpporunityVO.getSales().getOid();
			int count = getSaleOpporunityNumber("newQuDaoCustomer", soid);
			if(count>0){
				sb.append(soid).append(",");
			}
			if(sb.length()>0){
				List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('"+sb.substring(0, sb.length()-1).replaceAll(",", "','")+"')");
				if(receiverList!=null&&!receiverList.isEmpty()){
					MessageCenter.sendBiz(getUser(), receiverList,
							"你有渠道确访客户，请尽快完善客户信息！",
							"mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newQuDaoCustomer%26nodeCode=BFPID000000LZ90002$SaleOpporunity%26encoding=utf-8", PushRange.newQuDaoCustomer);
				}
			}
		}
		// result holds only saleOpporunityOid, or is empty when the count query returned no row.
		return result;
	}

	private static String sqlText(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}
	
	/**
	 * Finds the province, city and district by exact name. Each missing one is inserted with a
	 * code equal to the table's row count before the insert (34 existing rows give code "34"). A
	 * new city is linked to the province and a new district to the city. Returns
	 * "flag,provinceOid,cityOid,districtOid", where flag is true when anything was inserted. All
	 * three names must resolve, since their oids are read without a null check.
	 */
	public String saveProCityDis(Object vo, String province, String city, String district) throws BfpException {
		String sql="";
		boolean flag=false;
		CustomerProvinceVO pro=null;
		CustomerCityVO citys=null;
		CustomerDistrictVO dist=null;
		String updateDate="";
		if(!StringUtils.isEmpty(province)){
			sql=new StringBuilder(" from CustomerProvinceVO vo  where vo.name='").append(province.replace("'", "''")).append("'").toString();
			List list=getBfpDao().findByHQL(sql, null);
			if(list!=null&&list.size()!=0){
				pro=(CustomerProvinceVO)list.get(0);
			}else{
			    pro=new CustomerProvinceVO();
				pro.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				pro.setName(province);
				pro.setCreateTime(new Timestamp(System.currentTimeMillis()));
				pro.setCompany(getCompany());
				pro.setOprStatus((short)1);
				pro.setStatus((short)3);
				sql="select count(foid) num from tCustomerProvince";
				List nums=getBfpDao().findBySQLMap(sql, null);
				if(nums!=null){
					Map map=(Map)nums.get(0);
					int nu=(Integer)map.get("num");
					pro.setCode(nu+"");
				}
				getBfpDao().insert(pro);
				flag=true;
				updateDate="-1";
			}
		}
		if(!StringUtils.isEmpty(city)){
			sql=new StringBuilder(" from CustomerCityVO vo  where vo.name='").append(city.replace("'", "''")).append("'").toString();
			List list=getBfpDao().findByHQL(sql, null);
			if(list!=null&&list.size()!=0){
				citys=(CustomerCityVO)list.get(0);
			}else{
			    citys=new CustomerCityVO();
				citys.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				citys.setName(city);
				citys.setProvince(pro);
				citys.setOprStatus((short)1);	
				citys.setStatus((short)3);
				citys.setCreateTime(new Timestamp(System.currentTimeMillis()));
				citys.setCompany(getCompany());
				sql="select count(foid) num from tCustomerCity ";
				List nums=getBfpDao().findBySQLMap(sql, null);
				if(nums!=null){
					Map map=(Map)nums.get(0);
					int nu=(Integer)map.get("num");
					citys.setCode(nu+"");
				}
				getBfpDao().insert(citys);
				flag=true;
				updateDate="-2";
			}
			
		}
		if(!StringUtils.isEmpty(district)){
			sql=new StringBuilder(" from CustomerDistrictVO vo  where vo.name='").append(district.replace("'", "''")).append("'").toString();
			List list=getBfpDao().findByHQL(sql, null);
			if(list!=null&&list.size()!=0){
				dist=(CustomerDistrictVO)list.get(0);
			}else{
			    dist=new CustomerDistrictVO();
				dist.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				dist.setName(district);
				dist.setCity(citys);
				dist.setOprStatus((short)1);
				dist.setCreateTime(new Timestamp(System.currentTimeMillis()));
				dist.setCompany(getCompany());
				dist.setStatus((short)3);
				sql="select count(foid) num from tCustomerDistrict ";
				List nums=getBfpDao().findBySQLMap(sql, null);
				if(nums!=null){
					Map map=(Map)nums.get(0);
					int nu=(Integer)map.get("num");
					dist.setCode(nu+"");
				}
				getBfpDao().insert(dist);
				flag=true;
				updateDate="-3";
			}
		}
		return flag+","+pro.getOid()+","+citys.getOid()+","+dist.getOid();
	}
	
	
	
	
	/**
	 * Sends a filing's stored phone and customer name to the channel engine, but only when the
	 * project's complete-mobile setting is on. Failures before the call return a message with no
	 * code entry.
	 */
	public Map filing_UpdateFilings(Map conds) throws BfpException, ParseException {

		// 打印日志 start
		try {
			System.out.println("filing_UpdateFilings single:"+ Jacksons.toJson(conds));
		} catch (Exception e2) {
			System.out.println(e2.getMessage().toString());
		}
		// 打印日志 end
		
		Map result = new HashMap();
		try {

			String filingId = (String) conds.get("FilingId");		
			if (StringUtils.isEmpty(filingId)) {
				throw new BfpException("报备Id为空，请核实！");
			}
			
			String sql = "select FTELPHONE,FCUSTOMERNAME,FPROJECT from TSALECANNELFILING where ffilingId='"+ filingId.replace("'", "''")+ "'";
			List list = this.getBfpDao().findBySQL(sql, true);
			
			String newPhoneNum = "";
			String newUserName = "";
			String projectId = ""; 
			if (list != null && list.size() > 0) {
				Map item = (Map) list.get(0);
				newPhoneNum = (String) item.get("FTELPHONE");
				newUserName = (String) item.get("FCUSTOMERNAME");		
				projectId = (String) item.get("FPROJECT");	
			}else{
				throw new BfpException("未找到报备信息，请核实！");
			}

			//判断设置是否开启
			ProjectSaleParameterVO ps2 = SaleManagementUtils.getParameterSetting(null, projectId);
			if(!ps2.isReportNeedCompleteMobile()){
				throw new BfpException("未开启修改渠道客户电话设置。");			
			}

			Map filingMap = new HashMap();
			filingMap.put("FilingId",filingId);
			filingMap.put("Tel",newPhoneNum);
			filingMap.put("UserName",newUserName);

			String filingParam = JSONObject.valueToString(filingMap).toString();
			Map filingResult = QuDaoEngine.UpdateFilings(filingParam);

			//输出更新错误信息日志
			if(filingResult!=null && !"0".equals(filingResult.get("code"))){
				// An engine reply whose code is not "0" is only printed, and the result still
				// reports success.
				try {
					throw new Exception("渠道更新客户信息接口输入参数："+filingMap
							+",渠道更新客户信息接口错误信息："+filingResult.get("msg").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			result.put("code", "success");
			result.put("msg", "操作成功!");
			
		} catch (Exception e) {
			e.printStackTrace();
			if(e instanceof BfpException){
				result.put("msg", e.getMessage());					
			}
			else{
				result.put("msg", "操作失败!");
			}
		}
		
		// 打印日志 start
		try {
			System.out.println("filing_UpdateFilings result:"+Jacksons.toJson(result));
		} catch (Exception e2) {
			System.out.println(e2.getMessage().toString());
		}
		// 打印日志 end
		
		return result;
	}
	
	

	/**
	 * Same scheduling as queryOpporunitySalePhaseCon. The runnable always runs both syncs, sale
	 * first, so a rental voucher also triggers the sale recount.
	 */
	public void updateOpporunityRentPhaseCon(String saleopporunityOid,
			BfpValueObject voucher, boolean writeOrUnwrite) {
		
		ScheduledThreadPool.executeDelay(new SyncUpdateStatusRunnable(saleopporunityOid, voucher, writeOrUnwrite), 5, TimeUnit.SECONDS);

	}
	

	/**
	 * Rental counterpart of the sale sync, using phase 8 (booking), 9 (rent signing) and 10
	 * (living), with the same raise-only write branch, the same withdraw recount and the same stop
	 * at 7. It does not report to the channel domain.
	 */
	public void syncUpdateRentStatusData(String saleopporunityOid,
			BfpValueObject voucher, boolean writeOrUnwrite) throws BfpException {
		SaleOpporunityVO saleOpporunity = null;
		if (voucher == null) {
			voucher = new BfpValueObject();
		}
		try {
			// 尝试获取客户意向，获取成功后直接更新状态
			saleOpporunity = (SaleOpporunityVO) Ognl.getValue("saleOpporunity", voucher);
		} catch (OgnlException e) {
		}
		// 销售阶段为7时不变更
		List lists = getBfpDao().findBySQL("select fOpporunitySalePhase phase from TSaleOpporunity where foid='" + escapeQuotes(saleopporunityOid) + "'", true);
		if (lists.size() == 0) {
			return;
		}
		Map it = (Map) lists.get(0);
		short opporunityPhase = Short.valueOf("" + it.get("phase"));
		short phase = Short.valueOf("" + it.get("phase"));

		if (phase == 7) {
			return;
		}
		String where = "";
		if (!writeOrUnwrite) {
			// 反审核等操作，删除时
			if (voucher != null) {
				where = " and a.foid<>'" + escapeQuotes(voucher.getOid()) + "'";
			}
			// A rental phase (8 to 10) drops back to 1 before the recounts, so an opportunity with no
			// remaining approved rental records ends at 1; a sale phase that the sale sync has just
			// computed is kept.
			if(phase > 7)
			{
				phase = 1;
			}
			// 入住记录
			String sql = "select COUNT(a.fOid) count " + " from TCustomerLiving a,TRentSignning b where a.entityoid=b.foid and b.FSALEOPPORUNITY = '"
					+ escapeQuotes(saleopporunityOid) + "' and a.fStatus =" + 3 + " " + where;
			// As in the sale sync, the last matching check wins: living 10, then signing 9, then
			// booking 8, then a type-5 trace 2. Example: an approved living record plus an
			// approved signing ends at 9. Living records are linked to the opportunity through
			// their rent signing.
			List result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				if (((Integer) item.get("count")).intValue() > 0) {
					phase = 10;
				}
			}
			// 租赁签约记录
			sql = "select COUNT(fOid) count "
				+ " from TRentSignning a where FSALEOPPORUNITY = '" + escapeQuotes(saleopporunityOid) + "' " + "and fStatus =" + 3 + " " + where;
			result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				if (((Integer) item.get("count")).intValue() > 0) {
					phase = 9;
				}
			}
			// 预约认购记录
			sql = "select COUNT(fOid) count "
				+ " from TBOOKINGVOUCHER a where FSALEOPPORUNITY = '" + escapeQuotes(saleopporunityOid) + "' " + "and fStatus =" + 3 + " " + where;
			result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				if (((Integer) item.get("count")).intValue() > 0) {
					phase = 8;
				}
			}
			// 客户跟进记录
			sql = "select COUNT(t.fOid) count from TSALEOPPORUNITYTRACE t left join TFOLLOWTYPE f on f.foid=t.ftraceTypeNew where t.fStatus = "
				+ 3 + " and t.fsaleOpporunity = '" + escapeQuotes(saleopporunityOid)
				+ "' and f.FGETOPPORTUNITYTYPE = " + 5
				+ (writeOrUnwrite ? "" : " and t.foid<>'" + escapeQuotes(voucher.getOid()) + "'");
			result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				if (((Integer) item.get("count")).intValue() > 0) {
					phase = 2;
				}
			}

			// In this branch the phase is written unconditionally, even when the recount equals
			// the stored value.
			getBfpDao().executeBySQL("update TSaleOpporunity set fOpporunitySalePhase=" + phase + "  where foid='" + escapeQuotes(saleopporunityOid) + "'", null);
			getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(),
					new String[] { "opporunitySalePhase" }, new Object[] { phase }, saleopporunityOid);
			if (saleOpporunity != null) {
				saleOpporunity.setOpporunitySalePhase(phase);
			}
			return;
		}
		// Write branch: booking gives 8, signing 9, living 10, and a trace of type 5 or 2 gives 2.
		// The casts through Object let the instanceof tests compile for types outside
		// BfpValueObject's hierarchy.
		if (voucher instanceof BookingVoucherVO) {
			phase = 8;
		} else if ((Object) voucher instanceof RentSignningVO) {
			RentSignningVO s = (RentSignningVO) (Object) voucher;
			phase = 9;
		} else if ((Object) voucher instanceof CustomerLivingVO) {
			CustomerLivingVO s = (CustomerLivingVO) (Object) voucher;
			phase = 10;
		} else if (voucher instanceof SaleOpporunityTraceVO) {
			SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO) voucher;
			if (trace.getTraceTypeNew().getGetOpportunityType() == 5 
					|| trace.getTraceTypeNew().getGetOpportunityType() == 2) {
				phase = 2;
			}
		}
		// 销售阶段只在提高时更新
		if (opporunityPhase < phase) {
			// Raise-only, as in the sale sync. Example: stored 9 and a booking (8) writes nothing.
			getBfpDao().executeBySQL("update TSaleOpporunity set fOpporunitySalePhase=" + phase + "  where foid='" + escapeQuotes(saleopporunityOid) + "'", null);
			getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(),
					new String[] { "opporunitySalePhase" }, new Object[] { phase }, saleopporunityOid);
		}
		if (saleOpporunity != null) {
			saleOpporunity.setOpporunitySalePhase(phase);
		}
	}

	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Asks the rimWXOpen domain to send template messages with type 3; the week and day variants
	 * pass 2 and 1.
	 */
	public void autoSendMonthReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		cond.put("type", 3);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	public void autoSendWeekReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		cond.put("type", 2);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	public void autoSendDayReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		cond.put("type", 1);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	/**
	 * For every project with an outside id, fInvestMoney is set to 1 for the duration of the pull
	 * and reset to 0 in finally, even when a call fails. Each project is tagged with the add-info
	 * schedule "true" before its customers are fetched.
	 */
	public void getCustomerFromWangke() throws BfpException {
		RIMOpenWangxiaobaoAPIDomain wangkeDomain =new RIMOpenWangxiaobaoAPIDomain();
		try {
			getBfpDao().executeBySQL("Update TPROJECT Set fInvestMoney = 1 Where FOUTID is not NULL;",null);
			List projectList = getBfpDao().findByHQL(" from ProjectVO where outID is not NULL ");
			if( null != projectList && !projectList.isEmpty() && projectList.size() > 0) {
				for ( int i = 0 ; i < projectList.size() ; i ++ ) {
					ProjectVO proVO = (ProjectVO) projectList.get(i);
					proVO.setAddInfo("schedule", "true");
					Map infos = wangkeDomain.getCustomerFromWangke(proVO);
					System.out.println("getCustomerFromWangke:" + infos.toString());
				}
			}
			
		}finally{
			getBfpDao().executeBySQL("Update TPROJECT Set fInvestMoney = 0 Where FOUTID is not NULL;",null);
		}
	}
	
	/**
	 * Customer characteristics (客户特征分析, CustomerCharacteristicsAnalysisReportMain): per question
	 * (dimension) and answer (dimensionValue) of the questionnaire, in their order, how many valid answer
	 * sheets of the sale opportunities chose it (cnt, also as count) and its share of the question's
	 * answers (rate, %), the opportunities of the company's project (by its code) as the conditions
	 * choose them: sale group, consultants, first-contact dates, first-contact kinds, customer types and
	 * categories, levels, phases, channels, media (codes where the screen gives codes) and dates of their
	 * valid subscription and contract.
	 */
	public List customerCharacteristicsAnalysisReport(Map cond) throws BfpException {
		List<Object> params = new ArrayList<Object>();
		// Inner query: one row per answer picked on result sheets with status 3, joined to the
		// opportunity, its project and its customer. Placeholders bind in text order, so all the
		// sheet filters' values go into params before the questionnaire oid added last.
		StringBuilder sheets = new StringBuilder("select l.FANSWER from TQUESTIONNAIRERESULTLINE l join TQUESTIONNAIRERESULT r on r.FOID = l.FPARENT")
				.append(" join TSALEOPPORUNITY o on o.FOID = r.FANSWERSALEOPPORUNITY join TPROJECT p on p.FOID = o.FPROJECT left join TCUSTOMER c on c.FOID = o.FCUSTOMER")
				.append(" where r.FSTATUS = 3");
		SaleReportQuery.and(sheets, params, "p.FCOMPANYOID = ?", cond.get("company"));
		SaleReportQuery.and(sheets, params, "p.FCODE = ?", cond.get("project"));
		SaleReportQuery.and(sheets, params, "o.FSALEGROUP = ?", cond.get("salegroup"));
		SaleReportQuery.and(sheets, params, "cast(o.FFIRSTDATE as date) >= ?", cond.get("firstDate_GTE"));
		SaleReportQuery.and(sheets, params, "cast(o.FFIRSTDATE as date) <= ?", cond.get("firstDate_LTE"));
		String[][] among = { { "saler", "o.FSALES" }, { "obtainType", "(select FCODE from TFOLLOWTYPE t where t.FOID = o.FOBTAINTYPE)" },
				{ "customerType", "c.FCUSTOMERTYPE" }, { "customerCategory", "c.FCUSTOMERCATEGORY" }, { "customerLevel", "o.FOPPORUNITYLEVEL" },
				{ "opporunitySalePhase", "o.FOPPORUNITYSALEPHASE" }, { "salechannel", "(select FCODE from TSALECHANNEL t where t.FOID = o.FSALECHANNEL)" },
				{ "media", "(select FCODE from TADVERTISINGMEDIA t where t.FOID = o.FMEDIA)" },
				{ "mediaLine", "(select FLINECODE from TADVERTISINGMEDIALINE t where t.FOID = o.FMEDIALINE)" } };
		for (String[] condition : among) {
			SaleReportQuery.in(sheets, params, condition[1], (String) cond.get(condition[0]));
		}
		// The subscription and contract date filters each open an exists over approved
		// subscription vouchers, but only when a begin or end date is given. The contract filter
		// also requires sale voucher type 2 or 3 and compares the actual contract date.
		String[][] dated = { { "_Sub", "s.FVOUCHERDATE", "" }, { "_Con", "s.FACTUALCONTRACTDATE", " and s.FSALEVOUCHERTYPE in (2, 3)" } };
		for (String[] date : dated) {
			if (!StringUtils.isEmpty((String) cond.get("beginDate" + date[0])) || !StringUtils.isEmpty((String) cond.get("endDate" + date[0]))) {
				sheets.append(" and exists (select 1 from TSUBSCRIBEV s where s.FSALEOPPORUNITY = o.FOID and s.FSTATUS = 3").append(date[2]);
				SaleReportQuery.and(sheets, params, "cast(" + date[1] + " as date) >= ?", cond.get("beginDate" + date[0]));
				SaleReportQuery.and(sheets, params, "cast(" + date[1] + " as date) <= ?", cond.get("endDate" + date[0]));
				sheets.append(")");
			}
		}
		params.add(cond.get("questionnaire"));
		// The left join keeps answers nobody picked, with cnt 0. Rows come ordered by question
		// index, then answer index.
		List<Map<String, Object>> rows = SaleReportQuery.rows(getBfpDao(), "select q.FQUESTIONTITLE as \"dimension\", a.FNAME as \"dimensionValue\","
				+ " cast(count(x.FANSWER) as int) as \"cnt\" from TQUESTIONNAIRELINE q join TQUESTIONNAIREANSWER a on a.FPARENT = q.FOID left join (" + sheets
				+ ") x on x.FANSWER = a.FOID where q.FPARENT = ? group by q.FOID, q.FINDEX, q.FQUESTIONTITLE, a.FOID, a.FINDEX, a.FNAME order by q.FINDEX, a.FINDEX", params);
		// Sums cnt per question title to get each question's total. Questions with the same title
		// share one total.
		Map<String, Integer> answered = new HashMap<String, Integer>();
		for (Map<String, Object> row : rows) {
			Integer sum = answered.get(row.get("dimension"));
			answered.put((String) row.get("dimension"), (sum == null ? 0 : sum) + (Integer) row.get("cnt"));
		}
		for (Map<String, Object> row : rows) {
			int all = answered.get(row.get("dimension"));
			row.put("count", row.get("cnt"));
			// rate is cnt × 100 divided by the question's total, rounded half-up to two decimals.
			// Example: 3 of 8 answers gives 37.50. A question nobody answered gives 0.
			row.put("rate", all == 0 ? java.math.BigDecimal.ZERO
					: new java.math.BigDecimal((Integer) row.get("cnt") * 100).divide(new java.math.BigDecimal(all), 2, java.math.BigDecimal.ROUND_HALF_UP));
		}
		return rows;
	}

	/**
	 * The business daily (BusinessDailyMain): per sale group and adviser, the sale opportunities first
	 * met in the period (FFIRSTDATE, as the customer reports date them) of the company, the project and the
	 * sale groups (oids, as the screen's combo boxes post them): their number (total) and the number in
	 * each sale phase (the opporunitySalePhase literals 问询, 看房, 排号, 小订, 认购, 签约, 丢失), and for the
	 * chart those first met by 来电 (the follow type's opportunity type 1, 电转访 left out), 来访 (2) and
	 * 电转访 (FELECTRICTOVISIT), as the project sale report counts its customers.
	 */
	public Map findBusinessDaily(String company, String project, String salegroup, String begindate, String enddate, int pageSize, int currentPage)
			throws BfpException {
		return businessDaily("", 0, company, project, salegroup, begindate, enddate, pageSize, currentPage);
	}

	/** The business daily's query (findBusinessDaily): after the total the columns sources gives, then the sale phases from the index first on. */
	private Map businessDaily(String sources, int first, String company, String project, String salegroup, String begindate, String enddate, int pageSize,
			int currentPage) throws BfpException {
		// sources adds extra columns right after total. first skips the leading phase names, so
		// their columns are left out.
		StringBuilder sql = new StringBuilder("select g.FNAME as \"salegroup\", st.TNAME as \"sales\", cast(count(*) as int) as \"total\"").append(sources);
		String[] phases = { "inquiry", "lookRoom", "rowNumber", "smallOrder", "subscribe", "signing", "lost" };
		for (int i = first; i < phases.length; i++) {
			// Column i counts phase i + 1, from inquiry (1) to lost (7). Example: first = 2 starts
			// at rowNumber (phase 3).
			sql.append(", cast(sum(case when o.FOPPORUNITYSALEPHASE = ").append(i + 1).append(" then 1 else 0 end) as int) as \"").append(phases[i]).append('"');
		}
		// call leaves out 电转访 opportunities even when they were first met through type 1; those
		// are counted in toVisit.
		sql.append(", cast(sum(case when t.FGETOPPORTUNITYTYPE = 1 and o.FELECTRICTOVISIT <> 1 then 1 else 0 end) as int) as \"call\"")
				.append(", cast(sum(case when t.FGETOPPORTUNITYTYPE = 2 then 1 else 0 end) as int) as \"visit\"")
				.append(", cast(sum(case when o.FELECTRICTOVISIT = 1 then 1 else 0 end) as int) as \"toVisit\"")
				.append(" from TSALEOPPORUNITY o left join TSALEGROUP g on g.FOID = o.FSALEGROUP left join TSYSCORESTAFF st on st.TOID = o.FSALES")
				.append(" left join TFOLLOWTYPE t on t.FOID = o.FOBTAINTYPE")
				.append(" where o.FOPPORUNITYSALEPHASE in (").append(org.evlaren.salemangement.constant.OpporunitySalePhaseCon.getSalePhaseWhere()).append(")");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "o.FCOMPANYOID = ?", company);
		SaleReportQuery.in(sql, params, "o.FPROJECT", project);
		SaleReportQuery.in(sql, params, "o.FSALEGROUP", salegroup);
		SaleReportQuery.and(sql, params, "cast(o.FFIRSTDATE as date) >= ?", begindate);
		SaleReportQuery.and(sql, params, "cast(o.FFIRSTDATE as date) <= ?", enddate);
		sql.append(" group by g.FCODE, g.FNAME, st.TCODE, st.TNAME order by g.FCODE, st.TCODE");
		// Grouped by group and adviser, code and name, ordered by those codes, and paged through
		// SaleReportQuery.page.
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/** 客户等级 (CustomerFollowStatMain, SalesCustomerFollowStatMain): the valid opportunity levels, each [name, code], by code. */
	public List findCustomerLevel() throws BfpException {
		// Each row is a [name, code] list, as findCustomerFollowStatPage reads it by index.
		return getBfpDao().findBySQL("select FNAME, FCODE from TOPPORUNITYLEVEL where FSTATUS = 3 order by FCODE", new Object[0]);
	}

	/**
	 * 客户跟踪统计 (CustomerFollowStatMain, type 1: per project, poid/projectName) and 销售客户跟踪统计
	 * (SalesCustomerFollowStatMain, type 2: per sales, staffOid/saleName): the company's opportunities (of the projects by
	 * code; type 2 also of the sale group and sales by code) first met (FFIRSTDATE, as the business daily dates them) up to voucherDate_LTE, as customersum, and those first
	 * met from voucherDate_GTE on as bcustomersum, each counted as the business daily counts them: 来电/来访/电转访
	 * (contactnum, accessnum, othersum), per level of findCustomerLevel (level_/blevel_<code>) and per sale phase
	 * (OpporunitySalePhaseCon codes); the period's columns end in _current. The rates (%) are a row's share of all rows'
	 * customers (customersumRate, bcustomersumRate) and a level's share of the row's customers.
	 */
	public Map findCustomerFollowStatPage(Map conds, int type, int pageSize, int currentPage) throws BfpException {
		// Builds one select with a block of counting columns for all opportunities and a second
		// block for the period, groups by project (type 1) or by adviser (type 2), pages the
		// result, then adds the percentage columns to each row of the page.
		List<Object> params = new ArrayList<Object>();
		String begin = (String) conds.get("voucherDate_GTE");
		// Without a begin date the period condition is 1 = 1, so the period columns equal the
		// whole-range ones.
		String period = StringUtils.isEmpty(begin) ? "1 = 1" : "cast(o.FFIRSTDATE as date) >= ?";
		String call = "t.FGETOPPORTUNITYTYPE = 1 and o.FELECTRICTOVISIT <> 1", visit = "t.FGETOPPORTUNITYTYPE = 2", toVisit = "o.FELECTRICTOVISIT = 1";
		StringBuilder sql = new StringBuilder(type == 2 ? "select st.TOID as \"staffOid\", st.TNAME as \"saleName\"" : "select p.FOID as \"poid\", p.FNAME as \"projectName\"");
		List<List<Object>> levels = findCustomerLevel();
		// Each block has a total, call, visit and toVisit, one column per level code and one per
		// sale phase. Period columns end in _current, and period level columns use the blevel_
		// prefix instead.
		for (String[] block : new String[][] { { "1 = 1", "customersum", "", "level_" }, { period, "bcustomersum", "_current", "blevel_" } }) {
			List<String[]> counts = new ArrayList<String[]>(Arrays.asList(new String[] { "1 = 1", block[1] }, new String[] { call, "contactnum" + block[2] },
					new String[] { visit, "accessnum" + block[2] }, new String[] { toVisit, "othersum" + block[2] }));
			for (List<Object> level : levels == null ? new ArrayList<List<Object>>() : levels) {
				counts.add(new String[] { "l.FCODE = ?", block[3] + level.get(1), String.valueOf(level.get(1)) });
			}
			for (short phase : OpporunitySalePhaseCon.values) {
				counts.add(new String[] { "o.FOPPORUNITYSALEPHASE = " + phase, OpporunitySalePhaseCon.getCode(phase) + block[2] });
			}
			for (String[] count : counts) {
				// A column may bind the begin date (period block) and then its level code, in the
				// order the placeholders appear in its case expression. These select-list values
				// precede the where values added afterwards.
				sql.append(", cast(sum(case when ").append(block[0]).append(" and ").append(count[0]).append(" then 1 else 0 end) as int) as \"").append(count[1]).append('"');
				if (!"1 = 1".equals(block[0])) {
					params.add(begin);
				}
				if (count.length > 2) {
					params.add(count[2]);
				}
			}
		}
		sql.append(" from TSALEOPPORUNITY o left join TPROJECT p on p.FOID = o.FPROJECT left join TSYSCORESTAFF st on st.TOID = o.FSALES")
				.append(" left join TFOLLOWTYPE t on t.FOID = o.FOBTAINTYPE left join TOPPORUNITYLEVEL l on l.FOID = o.FOPPORUNITYLEVEL left join TSALEGROUP g on g.FOID = o.FSALEGROUP")
				.append(" where o.FOPPORUNITYSALEPHASE in (").append(OpporunitySalePhaseCon.getSalePhaseWhere()).append(")");
		SaleReportQuery.and(sql, params, "o.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "p.FCODE", (String) conds.get("project"));
		SaleReportQuery.and(sql, params, "cast(o.FFIRSTDATE as date) <= ?", conds.get("voucherDate_LTE"));
		SaleReportQuery.in(sql, params, "g.FCODE", (String) conds.get("salegroup"));
		SaleReportQuery.in(sql, params, "st.TCODE", (String) conds.get("saler"));
		sql.append(type == 2 ? " group by st.TOID, st.TCODE, st.TNAME order by st.TCODE" : " group by p.FOID, p.FCODE, p.FNAME order by p.FCODE");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) result.get("rows");
		// Rates are computed after paging: customersumRate is a row's share of the sum over this
		// page's rows only. A level's rate is its count over the row's own total.
		for (String[] block : new String[][] { { "customersum", "level_" }, { "bcustomersum", "blevel_" } }) {
			int all = 0;
			for (Map<String, Object> row : rows) {
				all += ((Number) row.get(block[0])).intValue();
			}
			for (Map<String, Object> row : rows) {
				int customers = ((Number) row.get(block[0])).intValue();
				row.put(block[0] + "Rate", rate(customers, all));
				for (List<Object> level : levels == null ? new ArrayList<List<Object>>() : levels) {
					row.put(block[1] + level.get(1) + "Rate", rate(((Number) row.get(block[1] + level.get(1))).intValue(), customers));
				}
			}
		}
		return result;
	}

	/**
	 * 操作日志 of a customer (SaleOpporunityMain.operateLogDatas, the grid operateLogDatas): the logs of the class's
	 * business operations on the customer (TLOGDATA, as MntLogAspect.logData writes them: the saved VO as JSON), latest
	 * first, page currentPage of pageSize, each row as the grid's titles read it: primary_oid, data (the logged customer),
	 * saleOpporunity (the opportunity shown), operateTime and userName.
	 */
	public List findCustomerOperateLogDatas(MClass mclass, String customerOid, String opporunityOid, int pageSize, int currentPage) throws BfpException {
		// Logs are found by the class oid (null when mclass is null) and the customer oid. Each
		// row's JSON data is parsed into a map, and every row gets the same opportunity, loaded
		// once (null without an oid).
		Map page = SaleReportQuery.page(getBfpDao(), "select l.FOID as \"primary_oid\", l.FOPERATEDATA as \"data\", l.FOPERATETIME as \"operateTime\", u.FNAME as \"userName\""
				+ " from TLOGDATA l left join TUSER u on u.FOID = l.FUSER where l.FOPERATECLASS = ? and l.FVOUCHEROID = ? order by l.FOPERATETIME desc",
				new ArrayList<Object>(Arrays.asList(mclass == null ? null : mclass.getOid(), customerOid)), pageSize, currentPage);
		IBfpValueObject opportunity = StringUtils.isEmpty(opporunityOid) ? null : findByPrimaryKey("SaleOpporunityVO", opporunityOid);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("rows");
		for (Map<String, Object> row : rows) {
			row.put("data", Jacksons.toMap((String) row.get("data")));
			row.put("saleOpporunity", opportunity);
		}
		return rows;
	}

	/** part of whole in per cent, two decimals; 0 of nothing. */
	private static java.math.BigDecimal rate(int part, int whole) {
		// Example: rate(1, 3) gives 33.33.
		return whole == 0 ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(part * 100).divide(new java.math.BigDecimal(whole), 2, java.math.RoundingMode.HALF_UP);
	}

	/**
	 * The Jingmao business daily (JingmaoBusinessDailyMain): the business daily's rows (findBusinessDaily: per sale
	 * group and adviser the opportunities first met in the period, their total, 排号, 小订, 认购, 签约 and 丢失 by sale
	 * phase, the chart's 来电/来访/电转访) with their sources as Jingmao's customer total report (JingmaoCustomerTotalReportMain)
	 * tells them: 来电 and 来访 those without a sale channel by the follow type's opportunity type 1 / 2, 渠道带看 those with one.
	 */
	public Map findJingmaoBusinessDaily(String company, String project, String salegroup, String begindate, String enddate, int pageSize, int currentPage)
			throws BfpException {
		// Passes the three source columns and starts the phases at index 2, so inquiry and
		// lookRoom are left out. Sources split first by whether a sale channel is set, then, for
		// rows without one, by opportunity type 1 or 2.
		return businessDaily(", cast(sum(case when o.FSALECHANNEL is null and t.FGETOPPORTUNITYTYPE = 1 then 1 else 0 end) as int) as \"callNum\""
				+ ", cast(sum(case when o.FSALECHANNEL is null and t.FGETOPPORTUNITYTYPE = 2 then 1 else 0 end) as int) as \"visitNum\""
				+ ", cast(sum(case when o.FSALECHANNEL is not null then 1 else 0 end) as int) as \"channelNum\"", 2, company, project, salegroup, begindate,
				enddate, pageSize, currentPage);
	}
}
