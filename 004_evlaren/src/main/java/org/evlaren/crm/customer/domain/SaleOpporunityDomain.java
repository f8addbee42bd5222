package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.sql.Timestamp;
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

public class SaleOpporunityDomain extends HdVoucherDomain implements
		ISaleOpporunityDomain {

	public static final String AUTOUPDATEPUBLICSALEGROUP="autoUpdatePublicSaleGroup";
	public static final String GETSALEOPPORUNITYPAGEINFO = "getSaleOpporunityPageInfo";
	public static final String GETWARNSALEOPPORUNITYOIDS = "getWarnSaleOpporunityOids";
	public static final String GETSALEOPPORUNITYNUMBER="getSaleOpporunityNumber";
	public static final String GETSALEOPPORUNITYOIDS="getSaleOpporunityOids";


	class SyncUpdateStatusRunnable implements LockRunnable {
		
		private String saleopporunityOid;
		private BfpValueObject voucher;
		private boolean writeOrUnwrite;
		

		public SyncUpdateStatusRunnable(String saleopporunityOid,
				BfpValueObject voucher, boolean writeOrUnwrite) {
			super();
			this.saleopporunityOid = saleopporunityOid;
			this.voucher = voucher;
			this.writeOrUnwrite = writeOrUnwrite;
		}

		public void run() {
			try {
				syncUpdateStatusData(saleopporunityOid, voucher, writeOrUnwrite);
				syncUpdateRentStatusData(saleopporunityOid, voucher, writeOrUnwrite);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
			
		}

		public String getName() {
			return "syncUpdateStatusData";
		}
		
	}
	

	  public void queryOpporunitySalePhaseCon(final String saleopporunityOid,
			  final BfpValueObject voucher, boolean writeOrUnwrite)
			throws BfpException {

	ScheduledThreadPool.executeDelay(new SyncUpdateStatusRunnable(saleopporunityOid, voucher, writeOrUnwrite), 5, TimeUnit.SECONDS);

	}
	 
	  public void syncUpdateStatusData(final String saleopporunityOid,
			  BfpValueObject voucher, boolean writeOrUnwrite) throws BfpException {
		  
		  SaleOpporunityVO saleOpporunity = null;
            if (voucher == null)
          	  voucher = new BfpValueObject();
              try {
              	saleOpporunity = (SaleOpporunityVO) Ognl.getValue("saleOpporunity", voucher);
              } catch (OgnlException e) {
              	
              }
            
		  String sql = null;
		  List lists = this.getBfpDao().findBySQL(
				  "select fOpporunitySalePhase phase,fyunkeId yunkeId from TSaleOpporunity where foid='"
							+ saleopporunityOid + "'", true);
		  if (lists.size() == 0)
			  return;
		
		  Map it = (Map) lists.get(0);
		  it.get("yunkeId");
		  short opporunityPhase = Short.valueOf( new StringBuilder().append(it.get("phase")).toString());
		  short phase = Short.valueOf( new StringBuilder().append(it.get("phase")).toString());
		  		
		  if (phase == 7)
			  return;// 阶段为7时不再更新阶段
		  if (writeOrUnwrite == false) {
			  String where = "";
				if (voucher != null)
					where = " and foid<>'" + voucher.getOid() + "'";
				if (phase > 2)
					phase = 1;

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
				 if(saleOpporunity!=null&&!StringUtils.isEmpty(saleOpporunity.getFilingId())){
					 RIMChannelDomain rimChannelDomain=(RIMChannelDomain) getDomain("rimChannel");
					   Map params=new HashMap();
						params.put("filingId", saleOpporunity.getFilingId());
						params.put("phase", phase);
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
			phase=3;
		}else if(voucher instanceof SubscribeVVO){
			SubscribeVVO s=(SubscribeVVO) voucher;
				phase=SaleVoucherTypeCon.getOpporunityPhase(s.getSaleVoucherType());
			   }
		  else if(voucher instanceof SaleOpporunityTraceVO){
			  SaleOpporunityTraceVO trace=(SaleOpporunityTraceVO) voucher;
			  if(trace.getTraceTypeNew().getGetOpportunityType()==5||
					  trace.getTraceTypeNew().getGetOpportunityType()==2){
				  phase=2;
			  }
		  }
		if(opporunityPhase<phase){
			this.getBfpDao().executeBySQL(
					"update TSaleOpporunity set fOpporunitySalePhase="
							+ phase + "  where foid='"
							+ saleopporunityOid + "'", null);
			this.getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), new String[]{"opporunitySalePhase"}, 
					new Object[]{phase},saleopporunityOid);		
		
		}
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


	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
		SaleOpporunityVO saleOpporunity=(SaleOpporunityVO)valueObject;	
		
		// 客户确访维护客户信息后，推送消息给接收客户负责人，联系客户
		if (valueObject.getOprStatus() == 1 && saleOpporunity.getSales() != null && saleOpporunity.getFilingId() != null){
			List receiverList = this.getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid ='"+saleOpporunity.getSales().getOid()+"'");
			if (receiverList != null && !receiverList.isEmpty()){
				MessageCenter.sendBiz(this.getUser(), receiverList, "你有渠道确访客户，请尽快完善客户信息！", "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newQuDaoCustomer%26nodeCode=BFPID000000LZ90002$SaleOpporunity%26encoding=utf-8",PushRange.newQuDaoCustomer);
			}
		}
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
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) valueObject;
		CustomerVO customer=(CustomerVO) vo.getAddInfo("Customer");
		if(customer!=null)
			customer.spellLinkTel();
		if(customer!=null&&(customer.getOprStatus() == 1 || customer.getOprStatus() == 2)){
			if(customer.getOprStatus() == 1)
			customer.setProject(vo.getProject());
	      customer=(CustomerVO) this.getCustomerDomain().save(customer);
	   
		vo.setCustomer(customer);
		}
		vo = (SaleOpporunityVO) super.tempSave(valueObject);
		SaleOpporunityTraceVO trace=(SaleOpporunityTraceVO) vo.getAddInfo("SaleOpporunityTrace");
		if(trace!=null && trace.getOprStatus()==1){

			trace.setSaleOpporunity(vo);
			trace.setTracePeople(vo.getSales());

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
			if(qr.getQuestionnaireResultLine()!=null&&qr.getQuestionnaireResultLine().size()>0){
			qr.setCompany(vo.getCompany());
			qr.setProject(vo.getProject());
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

	

	public void checkeByNameTel(ProjectSaleParameterVO groupPs,String name, String tel, String cid,
			SaleOpporunityVO vo) throws BfpException {
		if (vo == null)
			return;
		if(vo.getAddInfo("_fromDataTransfer")!=null){
			boolean _fromDataTransfer=(Boolean) vo.getAddInfo("_fromDataTransfer");
			if(_fromDataTransfer&&vo.getOpporunitySalePhase()>2)
				return;
		}
 
		short cr = groupPs.getCustomerNameDupCheck();
		String where="";
		String where2="";
		String msg=tel;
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
		if (lists != null && lists.size() > 0)
			throw new BfpException("此项目已存在客户 " + msg + " 的商机信息不可重复录入，请核实！");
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

	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
