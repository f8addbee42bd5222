package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.domain.SaleOpporunityDistributeDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;

public class RIMChannelDomain extends RIMSaleDomain
{

	public Map refreshValidDate(String filingId) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		// With no host configured, the method does nothing and returns null. The parsed response
		// is never returned.
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendGet(url+"/channel/customer/channelwatch/refreshValidDate/"+filingId, null, headers,null);
	
		// The remote service reports an expired token through this message text. Clearing the
		// cached expiry time for this host makes getHwtToken fetch a new token, and then the call
		// is made once more.
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.refreshValidDate(filingId);
			return null;
		}
		Jacksons.toMap(res);
		
		return null;
	
	}




	
	
	public Map deleteOnlineCustomerFollow(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.send(url+"/onlinesale/customerthread/onlinecustomerfollowup/"+conds.get("id"),"DELETE", null, headers,null);
		
		Map resMap=Jacksons.toMap(res);
		
		
		
		return resMap;
	
	}
	/**
	 * 线上客户阶段更新
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map updateOnlineCustomerStatus(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
		String filingId=""+conds.get("filingId");
		Integer phase=Integer.valueOf(""+conds.get("phase"));
		Map postData=new HashMap();
		postData.put("id", filingId);
		// Phases above 4 are shifted down by one before sending, so phase 5 is sent as
		// customerStatus 4 and phase 6 as 5; phases 4 and below are sent unchanged.
		if(phase>4) phase=phase-1;
		postData.put("customerStatus",phase);
		String signDate=(String)conds.get("signDate");
		// A date with no colon is taken as date-only and gets midnight appended, e.g. 2020-01-02
		// becomes "2020-01-02 00:00:00"; a value that already has a time is sent as is.
		if(signDate!=null&&!signDate.contains(":")) signDate=signDate+" 00:00:00";
		postData.put("signDate",signDate);
		
		String res=HttpUtils.sendPut(url+"/onlinesale/customerthread/onlinecustomer",postData, headers);
		
		
		// Same expired-token handling as refreshValidDate. The response that is parsed and
		// returned below is still the first, expired one.
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.updateOnlineCustomerStatus(conds);
		}
		Map resMap=Jacksons.toMap(res);
		
		return resMap;

	}

	
	
	
	public Map distributeOnlineCustomer(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		// The tenant id is written into the caller's map as well as the header, so the map passed
		// in is changed.
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/distributeUpdateCustomer", conds, headers,null);
		
		
		// On an expired token, the expiry cache is cleared and the call is repeated. The expired
		// response is returned here, not the "data" of the repeated call.
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.distributeOnlineCustomer(conds);
			
			Map resMap=Jacksons.toMap(res);
			
			
			
			return resMap;
		}
		// Only the "data" member of the response is returned. A response without it gives null.
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	


/**
 * Moves the given sale opportunities to the new adviser named in "newSale" by saving a
 * distribution record for each one. Throws when no matching group member is found.
 */
public Map distributeCustomer(Map data) throws BfpException {
	SaleGroupMemberLineVO newSaleLine=null;
	String newSale=(String)data.get("newSale");//新置业顾问的编码、姓名、oid或手机号
	Object srcVoucherId=data.get("srcVoucherId");
	String newSaleLiteral=escapeLiteral(newSale);
	// Finds the adviser in groups with status 3 that are not public groups. One input is matched
	// against code, name, oid or cellphone, so when several members match, the first row is taken.
	String ywysql=" from SaleGroupMemberLineVO vo where vo.parent.status=3 and vo.parent.publicGroup=0 and (vo.projectStaff.code='"+newSaleLiteral+"' or vo.projectStaff.name='"+newSaleLiteral+"' "
			+ "or vo.oid='"+newSaleLiteral+"' or vo.projectStaff.cellphone='"+newSaleLiteral+"')";
	List ywys=this.getBfpDao().findByHQL(ywysql);
	
	if(ywys==null||ywys.isEmpty()) {
		throw new BfpException("新置业顾问工编码未找到对应员工，请核实");
		
	}
	newSaleLine=(SaleGroupMemberLineVO)ywys.get(0);
	
	List lists=(List)data.get("lists");
	
	if(lists!=null) {
		// Each listed filing id gets its own distribution record. Ids with no matching sale
		// opportunity are skipped without an error, and the method returns an empty map either
		// way.
		SaleOpporunityDistributeDomain distributeDomain=(SaleOpporunityDistributeDomain)this.getDomain("SaleOpporunityDistribute");
		
		Iterator it=lists.iterator();
		while(it.hasNext()) {
			Map id=(Map)it.next();
			List saleOpporunitys = this.getBfpDao().findByHQL(" from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.filingId ='"+escapeLiteral(id.get("id"))+"'");
			SaleOpporunityVO item=null;
			if(saleOpporunitys.size()>0) {
				
				item=(SaleOpporunityVO)saleOpporunitys.get(0);
				SaleOpporunityDistributeVO distribute=(SaleOpporunityDistributeVO)this.createNewValueObject(this.getMClass("SaleOpporunityDistribute"));
				distribute.setCompany(item.getCompany());
				distribute.setOldProject(item.getProject());
				distribute.setNewCompany(newSaleLine.getParent().getCompany());
				distribute.setNewProject(newSaleLine.getParent().getProject());
				distribute.setOldSaleGroup(item.getSaleGroup());
				distribute.setOldSalesMan(item.getSales());
				distribute.setNewSaleGroup(newSaleLine.getParent());
				distribute.setNewSaleMan(newSaleLine.getProjectStaff());
				distribute.setRemark("线上售楼系统分配自动生成");
		
				distribute.setSaleOpporunity(item);
				// srcVoucherId is put in front of a generated code so the record can be traced to
				// the source voucher. A missing srcVoucherId gives the prefix "null_".
				distribute.setCode(srcVoucherId+"_"+StringUtils.gennerateCode());
				distribute.setName("线上售楼"+StringUtils.gennerateCode());
				distribute.setDistributeDate(new java.sql.Date(System.currentTimeMillis()));
				distribute.setDistributePeople(this.getUser().getStaff());
				distributeDomain.save(distribute);
			}
			
			
		}
	}

	Map result=new HashMap();
	
	
	return result;

}
	
	
	public Map onlineAgentRegister(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization", this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/agentRegister", conds, headers,null);
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.onlineAgentRegister(conds);
			
			Map resMap=Jacksons.toMap(res);
			
			
			
			return resMap;
		}
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	
	/**
	 * Unlike the other calls, this one sends no VERSION header.
	 */
	public Map onlineUnBindAgentRegister(Map conds) throws BfpException {
		
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/unBindAgent", conds, headers,null);
		
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.onlineUnBindAgentRegister(conds);
			
			Map resMap=Jacksons.toMap(res);
			
			
			
			return resMap;
		}
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	
	
	/**
	 * Returns code 0 with data.CstList on success. An empty phone puts code 101 and is then caught
	 * below, so the caller gets code 101 with "msg" and an empty data map, not an exception.
	 */
	public Map checkCustomerByPhoneFromYuanquan(Map postData)throws BfpException{
		/*
		 * 提供手机号，返回此手机号关联的客户列表及是否有成交记录
		 */
		String mobile=(String)postData.get("phone");
		
			Map result=new HashMap();
			try {
				
				if(StringUtils.isEmpty(mobile)) {
					result.put("code",101);
					throw new BfpException("手机号为空，请核实");
				}else {
				    String mobileLiteral=escapeLiteral(mobile);
				    // IfHaveOrder is 1 when the customer's sale opportunity has at least one
				    // subscription row of voucher type 2 or 3 with status 3. The phone is compared
				    // with both office and link telephone.
				    String ssql="Select kh.fOid as CstGUID,kh.fName as CstName,isnull(zjlx.fName,'') as CardType,isnull(kh.FCERTIFICATEID,'') as CardID,isnull(kh.FOFFICETEL,'') as MobileTel,isnull(kh.FADDRESS,'') as Address,(Case When isnull(cj.tradeNum,0) > 0 then 1 else 0 End) as IfHaveOrder " + 
				    		" from TCUSTOMER kh " + 
				    		" Inner Join TSALEOPPORUNITY sj On kh.fOid = sj.FCUSTOMER " + 
				    		" Left Join TCERTIFICATETYPE zjlx On kh.FCERTIFICATETYPE = zjlx.fOid " + 
				    		" Left Join ( " + 
				    		" 	Select FSALEOPPORUNITY,Count(1) as tradeNum From TSUBSCRIBEV Where fsaleVoucherType in (2,3) and fStatus = 3 Group by FSALEOPPORUNITY " + 
				    		" ) cj On sj.fOid = cj.FSALEOPPORUNITY " + 
				    		" Where kh.fStatus = 3 and (kh.FOFFICETEL = '" + mobileLiteral + "' or kh.FLINKTEL = '" + mobileLiteral + "') ";
                    List ls=this.getBfpDao().findBySQL(ssql, true);
                    Map dataMap=new HashMap();
                    dataMap.put("CstList", ls);
                    result.put("code", 0);
					result.put("message", "success");
                    result.put("data", dataMap);
					
				}
				
			}catch(Exception e) {
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
				Map dataMap=new HashMap();
				result.put("data", dataMap);
				
			}
			return result;
		
		
		
	}
	
	/**
	 * Doubles every single quote so the value can be placed inside a quoted SQL or HQL literal,
	 * e.g. O'Neil becomes O''Neil. A null value becomes the text "null", which then matches
	 * literally.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
}
