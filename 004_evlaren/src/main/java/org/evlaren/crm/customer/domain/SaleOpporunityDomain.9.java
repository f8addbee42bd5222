package org.evlaren.crm.customer.domain;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMWXOpenDomain;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.json.JSONObject;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain{

	class SyncUpdateStatusRunnable implements LockRunnable{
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


		@Override
		public void run() {
			// A BfpException from the status sync skips the rent status sync, since both share one
			// try.
			try {
				syncUpdateStatusData(saleopporunityOid, voucher, writeOrUnwrite);
				syncUpdateRentStatusData(saleopporunityOid, voucher, writeOrUnwrite);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "syncUpdateStatusData";
		}
		
		
	}
	
	@Override
	public String saveProCityDis(Object vo, String province, String city, String district) throws BfpException {
		String sql="";
		boolean flag=false;
		CustomerProvinceVO pro=null;
		CustomerCityVO citys=null;
		CustomerDistrictVO dist=null;
		String updateDate="";
		if(!StringUtils.isEmpty(province)){
			// Single quotes are doubled so a name containing an apostrophe stays inside the string
			// literal; the first match by name is reused.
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
				// The new code is the row count before the insert, e.g. 12 existing provinces give
				// code "12"; two concurrent inserts can get the same code.
				sql="select count(foid) num from tCustomerProvince";
				List nums=getBfpDao().findBySQLMap(sql, null);
				if(nums!=null){
					Map map=(Map)nums.get(0);
					// Assumes the count column comes back as an Integer; another numeric type
					// would throw ClassCastException.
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
				// A new city links to pro, which is a found or newly inserted province, or null
				// when province is empty.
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
		// If any of province, city or district is empty, its VO stays null and this line throws
		// NullPointerException; callers must pass all three.
		return flag+","+pro.getOid()+","+citys.getOid()+","+dist.getOid();
	}
	
	
	
	
	@Override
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
			// Fails with a message when the project's setting is off, before anything is sent to
			// the channel.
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
	

	@Override
	public void updateOpporunityRentPhaseCon(String saleopporunityOid,
			BfpValueObject voucher, boolean writeOrUnwrite) {
		
		// Runs five seconds later on the shared pool, so this call returns before the phase is
		// updated and any exception inside is only printed.
		ScheduledThreadPool.executeDelay(new SyncUpdateStatusRunnable(saleopporunityOid, voucher, writeOrUnwrite), 5, TimeUnit.SECONDS);

	}
	

	@Override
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

		// Phase 7 is never changed by either the write or the reverse path.
		if (phase == 7) {
			return;
		}
		String where = "";
		if (!writeOrUnwrite) {
			// 反审核等操作，删除时
			if (voucher != null) {
				where = " and a.foid<>'" + escapeQuotes(voucher.getOid()) + "'";
			}
			// Any phase above 2 drops back to 1 before the recounts, so an opportunity with no
			// remaining approved records ends at 1; phases 1 and 2 are kept as they are.
			if(phase > 2)
			{
				phase = 1;
			}
			// 入住记录
			String sql = "select COUNT(a.fOid) count " + " from TCustomerLiving a,TRentSignning b where a.entityoid=b.foid and b.FSALEOPPORUNITY = '"
					+ escapeQuotes(saleopporunityOid) + "' and a.fStatus =" + 3 + " " + where;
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

			// Both the raw SQL and the DAO property update are run, so the table row and the
			// mapped SaleOpporunityVO field hold the same phase.
			getBfpDao().executeBySQL("update TSaleOpporunity set fOpporunitySalePhase=" + phase + "  where foid='" + escapeQuotes(saleopporunityOid) + "'", null);
			getBfpDao().updatePropertiesByPrimaryKey(SaleOpporunityVO.class.getSimpleName(),
					new String[] { "opporunitySalePhase" }, new Object[] { phase }, saleopporunityOid);
			if (saleOpporunity != null) {
				saleOpporunity.setOpporunitySalePhase(phase);
			}
			return;
		}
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

	@Override
	public void autoSendMonthReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		// Type 3 sends the monthly report; the weekly and daily methods use 2 and 1.
		cond.put("type", 3);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	@Override
	public void autoSendWeekReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		cond.put("type", 2);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	@Override
	public void autoSendDayReport() throws BfpException {

		RIMWXOpenDomain rimwxOpenDomain=(RIMWXOpenDomain)this.getDomain("rimWXOpen");
		Map cond=new HashMap();
		cond.put("type", 1);
		rimwxOpenDomain.sendTempMsg(cond);
	}

	@Override
	public void getCustomerFromWangke() throws BfpException {
		RIMOpenWangxiaobaoAPIDomain wangkeDomain =(RIMOpenWangxiaobaoAPIDomain)new RIMOpenWangxiaobaoAPIDomain();
		try {
			// fInvestMoney is set to 1 on all linked projects while the pull runs and reset to 0
			// in finally, so it is cleared even when a project fails.
			getBfpDao().executeBySQL("Update TPROJECT Set fInvestMoney = 1 Where FOUTID is not NULL;",null);
			List projectList = getBfpDao().findByHQL(" from ProjectVO where outID is not NULL ");
			if( null != projectList && !projectList.isEmpty() && projectList.size() > 0) {
				for ( int i = 0 ; i < projectList.size() ; i ++ ) {
					ProjectVO proVO = (ProjectVO) projectList.get(i);
					// Marks each project as a scheduled run before it is passed to the pull.
					proVO.setAddInfo("schedule", "true");
					Map infos = wangkeDomain.getCustomerFromWangke(proVO);
					System.out.println("getCustomerFromWangke:" + infos.toString());
				}
			}
			
		}finally{
			getBfpDao().executeBySQL("Update TPROJECT Set fInvestMoney = 0 Where FOUTID is not NULL;",null);
		}
	}

}
