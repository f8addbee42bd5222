package org.evlaren.messagecenter.engine.webservice.domain;

import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;

public class RIMChannelDomain extends RIMSaleDomain {
	
	public Map save(Map conds) throws BfpException {
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if("ReportCustomerTake".equals(mClassCode)) {
			
			String project=(String)conds.get("project");//必填项
			String supplier=(String)conds.get("supplier");
			String agent=(String)conds.get("agent");
			String remark=(String)conds.get("remark");
			
			if(StringUtils.isEmpty(project)) {
				throw new BfpException("楼盘不可为空，请核实！");
			}
			if(StringUtils.isEmpty("remark")) {
				throw new BfpException("名称不可为空，请核实！");
			}
			
			List<Map> lists=getBfpDao().findBySQL("select foid oid from TReportCustomerTake where fproject='"+sqlLiteral(project)+"' and Fsupplier='"+sqlLiteral(supplier)+"' and Fagent='"+sqlLiteral(agent)+"' and fRemark='"+sqlLiteral(remark)+"' ");
			if(lists.size()>0) {
				throw new BfpException("【"+remark+"】的带看组别已存在，请核实！");
			}else {
				
				oid=StringUtils.gennerateCode();
				
				//生成二维码
				JSONObject json = new JSONObject();
				json.put("classCode", "ReportCustomerTake");
				json.put("oid", oid);
				String qrImage=QRCodeUtils.getQrCodeImage(json.toString());
				
				//查询一下company
				List<Map> ls=getBfpDao().findBySQL("(select top 1 fcompanyOid company from tproject where foid='"+sqlLiteral(project)+"')",true);
				String company="_DefaultCompanyOId";//默认数据
				if(ls.size()>0) {
					Map item=ls.get(0);
					company=(String)item.get("company");
				}
				
				//属于新增
				getBfpDao().executeBySQL("INSERT INTO TReportCustomerTake ([foid], [fCompanyOid], [Fproject], [Fsupplier], [Fagent], [fRemark], [fqrCode], [fvocherSource], [fstatus], [fcreateTime]) VALUES (?,?, ?, ?, ?, ?,?,?,?,?);",
						new String[] {oid,company,project,supplier,agent,remark,qrImage,"1","1",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
				
			}
		}else if("ReportCustomerTakeLine".equals(mClassCode)) {// 添加维护客户；带看客户；将客户添加到带看分组中
			
			String reportCustomerTake=(String)conds.get("reportCustomerTake");
			String customers=(String)conds.get("customer");
			
			//验证客户是否已看
			List<Map> lists=getBfpDao().findBySQL("select fremark remark from TReportCustomerTake where foid='"+sqlLiteral(reportCustomerTake)+"' and ftakeTime is not null",true);
			if(lists.size()>0) {
				Map item=lists.get(0);
				throw new BfpException(item.get("remark")+"已经带看过不可再新增客户，请核实！");
			}
			
			lists=getBfpDao().findBySQL("select foid from TReportCustomerTakeLine where fparent='"+sqlLiteral(reportCustomerTake)+"'");
			int count=lists.size();
			for(String c:customers.split(",")) {
				//验证该信息是否已添加
				lists=getBfpDao().findBySQL("select foid from TReportCustomerTakeLine where fparent='"+sqlLiteral(reportCustomerTake)+"' and freportCustomer='"+sqlLiteral(c)+"'");
				if(lists.size()<=0) {
					
					lists=getBfpDao().findBySQL("select fname name from TReportCustomer where Fproject not in (select fproject from TReportCustomerTake where foid='"+sqlLiteral(reportCustomerTake)+"') and foid='"+sqlLiteral(c)+"'",true);
					if(lists.size()>0) {
						Map item=lists.get(0);
						throw new BfpException("客户【"+item.get("name")+"】的项目和组项目不一致不可加入组中，请核实！");
					}
					
					//则添加
					getBfpDao().executeBySQL("INSERT INTO TReportCustomerTakeLine ([fparent], [foid], [fid], [freportCustomer], [fstatus]) VALUES (?, ?, ?, ?,?);",
							new Object[] {reportCustomerTake,StringUtils.gennerateCode(),count++,c,"0"});
				}
			}
		}else if("ModifyPassword".equals(mClassCode)) {//密码修改
			String op=(String)conds.get("oldPassword");
			String np=(String)conds.get("newPassword");
			
			List<Map> lists=getBfpDao().findBySQL("select foid,ftoken token,fsupplier supplier from TSupplierStaff where foid='"+sqlLiteral(oid)+"' and fpassword='"+sqlLiteral(op)+"'",true);
			Map postData = new HashMap();
			if(lists==null || lists.isEmpty()) {
				throw new BfpException("原密码不正确,请核实!");
			}else {
				Map item=lists.get(0);
				postData.put("openid", item.get("token"));
				postData.put("srcId", item.get("oid"));
				postData.put("supplier", item.get("supplier"));
				getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null,fpassword=? where foid=?", new Object[] {np,oid});
				System.out.print(23);
				return onlineUnBindAgentRegister(postData);
			}
		}else if("exitLogin".equals(mClassCode)) {
			List<Map> lists=getBfpDao().findBySQL("select foid,ftoken token,fsupplier supplier  from TSupplierStaff where foid='"+sqlLiteral(oid)+"'",true);
			Map postData =  new HashMap();
			if(lists==null || lists.isEmpty()) {
				throw new BfpException("用户不存在,请核实!");
			}else {
				Map item=lists.get(0);
				postData.put("openid", item.get("token"));
				postData.put("srcId", item.get("oid"));
				postData.put("supplier", item.get("supplier"));
				System.out.print(45);
				getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null where foid=?", new Object[] {oid});
				return onlineUnBindAgentRegister(postData);
			}
		}else{
			
			Map c=null;
			if(StringUtils.isEmpty(oid)){
				c=createVO(mClassCode);
				conds.put("oprStatus", Short.valueOf((short) 1));
			}else{
				if("SupplierStaff".equals(mClassCode)) {
					SupplierStaffVO vo=(SupplierStaffVO)findByPrimaryKey("SupplierStaffVO", oid);
					if(vo.getStatus()==7) {
						vo.setStatus((short)3);
						getBfpDao().executeBySQL("update TSupplierStaff set fstatus=3 where foid=?", new Object[] {oid});
					}
				}
				c=modifyVO(mClassCode, oid);
				conds.put("oprStatus", Short.valueOf((short) 2));
				IBfpValueObject vo = this.getCurrentValueObject(oid);
				vo.setStatus((short) 3);
			}
			conds.put("oid", c.get("oid"));
			Map vo = saveVO(mClassCode, conds);
			if(conds.get("srcId")!=null) {
				//对外接口 操作成功 写跟进
				String srcId = conds.get("srcId")+"";
				Map params = new HashMap();
				params.put("filingId", srcId);
				params.put("remark", "客户报备成功！");
				params.put("creatorName", "系统");
				params.put("srcVoucherId", "");
				insertOnlineCustomerFollow(params);
			}
			return vo;
		}
		
		return null;
	}
	
	public Map modify(Map conds) throws BfpException {
		
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		
		if("ReportCustomer".equals(mClassCode)) {//客户基础资料的修改
			
			ReportCustomerVO vo=(ReportCustomerVO)findByPrimaryKey(mClassCode+"VO", oid);
			Map m=new HashMap();
			String codes[] = new String[]{"project.oid","project.name","supplier.oid","oid","name","sex","mobile","sid","province.oid","province.name","city.oid","city.name","area.oid","area.name","agent.oid","agent.name","sales.oid","sales.name","transport.oid","transport.name","remark","estimateDate"};
			String names[] = new String[]{"project","projectName","supplier","oid","name","sex","mobile","sid","province","provinceName","city","cityName","area","areaName","agent","agentName","sales","salesName","transport","transportName","remark","estimateDate"};
			for (int i = 0; i < names.length; i++) {
				m.put(names[i], getProperty(codes[i],vo));
			}
			m.put("classCode", "ReportCustomer");
			
			return m;
			
		}
		
		return null;
		
	}
	
	public Map delete(Map conds) throws BfpException {
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if("ReportCustomerTakeLine".equals(mClassCode)) {
			//验证组别是否已经带看
			List<Map> lists=getBfpDao().findBySQL("select foid from TReportCustomerTake where foid in (select fparent from TReportCustomerTakeLine where foid='"+sqlLiteral(oid)+"') and ftakeTime is not null");
			if(lists.size()>0) {
				throw new BfpException("该组别已带看不可删除带看客户，请核实！");
			}else {
				//执行删除
				getBfpDao().executeBySQL("delete from TReportCustomerTakeLine where foid=?", new Object[] {oid});
			}
		}else {
			
			if(oid!=null&&oid.contains(",")) {
				String oids[] = oid.split(",");
				List<Exception> bfpExceptions = new ArrayList<Exception>();
				for(String id : oids) {
					try {
						removeValueObject(mClassCode, id);
					}catch(Exception e) {
						bfpExceptions.add(e);
					}
				}
				throw (BfpExceptionUtil._singleton()).getBfpException(bfpExceptions);
			}else {
				removeValueObject(mClassCode, oid);
			}
			
			
			return new HashMap();
		}
		return null;
	}
	
	public Map cancel(Map conds) throws BfpException {

		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if(oid!=null&&oid.contains(",")) {
			String oids[] = oid.split(",");
			List<Exception> bfpExceptions = new ArrayList<Exception>();
			for(String id : oids) {
				try {
					cancel(mClassCode, id);
				}catch(Exception e) {
					bfpExceptions.add(e);
				}
			}
			throw (BfpExceptionUtil._singleton()).getBfpException(bfpExceptions);
		}else {
			cancel(mClassCode, oid);
		}
		return new HashMap();
	
	}
	
	@Override
	public Map saveVO(String mClassCode, Map data) throws BfpException {
		
		if("ReportCustomerTake".equals(mClassCode)) {//带看计划
			String takeTime=(String)data.get("takeTime");
			if(StringUtils.isEmpty(takeTime)){
				takeTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			}else {
				if(!StringUtils.isEmpty(takeTime)&&takeTime.split(":").length==2) {
					takeTime+=":00";
				}
			}
			data.put("takeTime", takeTime);
		}
		
		return super.saveVO(mClassCode, data);
	}
	
	@Override
	public Map createVO(String mClassCode,Map initData) throws BfpException {
		if("ReportCustomerTake".equals(mClassCode)) {
			//通过客户的Foid反查下
			String customers=(String)initData.get("customer");
			if(!StringUtils.isEmpty(customers)) {
				String cs[]=customers.split(",");
				ReportCustomerVO rc=(ReportCustomerVO)findByPrimaryKey("ReportCustomerVO",cs[0]);
				initData.put("company", rc.getCompany().getOid());
				initData.put("project", rc.getProject().getOid());
				initData.put("supplier", getProperty("supplier.oid", rc));
				initData.put("agent", getProperty("agent.oid", rc));
				initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
		}
		
		return super.createVO(mClassCode,initData);
	}
	
	@Override
	public Map modifyVO(String mClassCode,String oid) throws BfpException {
		
		return super.modifyVO(mClassCode, oid);
	}
	
	@Override
	public Map modifyVO(String mClassCode,String oid,Map initData) throws BfpException {
		//修改的时候补充一个时间
		if("ReportCustomerTake".equals(mClassCode)) {
			if(initData==null) {
				initData=new HashMap();
			}
			initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		return super.modifyVO(mClassCode, oid, initData);
	}
	
	@Override
	public Map modifyValueObject(String mClassCode,String oid,Map initData) throws BfpException {
		
		if("ReportCustomerTake".equals(mClassCode)) {
			initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		return super.modifyValueObject(mClassCode, oid, initData);
	}
	
	
	public Map getDataPerssionValue(String agent) throws BfpException {
		List<Map> lists=getBfpDao().findBySQL("select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fdataPermission dataPermission from TSupplierStaff s left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER left join TSUPPLIERROLE r on r.foid=s.frole where s.foid='"+sqlLiteral(agent)+"' ",true);
		return lists.size()>0?lists.get(0):new HashMap();
	}
	
	public List findSupplierCustomer(Map cond) throws BfpException {
		
		String company=sqlLiteral((String)cond.get("company"));
		String project=sqlLiteral((String)cond.get("project"));
		String supplier=sqlLiteral((String)cond.get("supplier"));
		String startDate=sqlLiteral((String)cond.get("startDate"));
		String endDate=sqlLiteral((String)cond.get("endDate"));
		String agent=(String)cond.get("agent");	//用于数据权限
		
		Map agents=getDataPerssionValue(agent);
		String agentWhere=" and 1=1";
		if("2".equals(agents.get("dataPermission")+"")) {
			agentWhere=" and fagent='"+sqlLiteral(agent)+"' ";
		}
		
		//根据项目、渠道商group by 客户数量
		String sql="select ";
		for(int i=1;i<=6;i++) {
			sql+="(select count(foid) from TReportCustomer where fproject=tb.pro and fsupplier=tb.supplier and fcustomerStatus="+i+""+(StringUtils.isEmpty(startDate)?"":"and freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and freportTime<='"+endDate+"' ")+""+agentWhere+") customerStatus"+i+",";
			//成交状态
			if(i>=3&&i<=5) {
				sql+="(select sum(fsaleRoomAmount+FFITMENTTOTALPRICE+FATTACHEDAMOUNT+FSIDEAGREEMENTAMOUNT)  from TSUBSCRIBEV s LEFT JOIN TSALEOPPORUNITY sa on sa.foid=s.fsaleOpporunity where s.fstatus in (2,3,8) and s.fsalevoucherType= "+(i-2)+" and sa.ffilingid in "
						+ "(select foid from TReportCustomer where fproject=tb.pro and fsupplier=tb.supplier and fcustomerStatus="+i+""+(StringUtils.isEmpty(startDate)?"":"and freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and freportTime<='"+endDate+"' ")+""+agentWhere+")) agreementAmount"+i+",";
			}
		}
		
		String table="(select rc.fproject pro,p.fname proName,rc.fsupplier supplier,pd.fname supplierName from TReportCustomer rc LEFT JOIN tproject p on p.foid=rc.fproject LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=rc.fsupplier where 1=1 "+(StringUtils.isEmpty(project)?"":"and rc.fproject='"+project+"' ")+""+(StringUtils.isEmpty(supplier)?"":"and rc.fsupplier='"+supplier+"' ")+""+(StringUtils.isEmpty(startDate)?"":"and rc.freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and rc.freportTime<='"+endDate+"' ")+""+(StringUtils.isEmpty(company)?"":"and rc.fcompanyOid='"+company+"' ")+""+agentWhere+"GROUP BY fproject,fsupplier,p.fname,pd.fname) tb ";
		
		sql+="tb.* from "+table;
		List result=getBfpDao().findBySQL(sql, true);
		if(result!=null) {
			Iterator it = result.iterator();
			while(it.hasNext()) {
				Map item = (Map)it.next();
				for(int i=1;i<=6;i++) {
					String customerStatus=item.get("customerStatus"+i)+"";
					String agreementAmount=item.get("agreementAmount"+i)==null?"":item.get("agreementAmount"+i)+"";
					String v=customerStatus+(StringUtils.isEmpty(agreementAmount)?"":"/"+agreementAmount);
					item.put("value"+i, v);
				}
				item.put("oid", StringUtils.gennerateCode());
			}
			return result;
		}else {
			return result;
		}
	}
	
	public List findSupplierCustomerList(Map cond) throws BfpException {
		
		int page=(Integer)cond.get("page");
		int pageSize=(Integer)cond.get("pageSize");
		String project=sqlLiteral((String)cond.get("project"));
		String supplier=sqlLiteral((String)cond.get("supplier"));
		String startDate=sqlLiteral((String)cond.get("startDate"));
		String endDate=sqlLiteral((String)cond.get("endDate"));
		String customerStatus=(String)cond.get("customerStatus");
		String keyword=sqlLiteral((String)cond.get("keyword"));
		
		String where="";
		if(!StringUtils.isEmpty(project))
			where+="and c.fproject='"+project+"'";
		else
			where+="  and 1= dbo.checkProjectAuthorize('"+sqlLiteral(getUser().getCode())+"',c.fproject)  ";
		if(!StringUtils.isEmpty(supplier))
			where+="and c.fsupplier='"+supplier+"'";
		if(!StringUtils.isEmpty(startDate))
			where+="and c.freportTime>='"+startDate+"'";
		if(!StringUtils.isEmpty(endDate))
			where+="and c.freportTime<='"+endDate+"'";
		if(!StringUtils.isEmpty(customerStatus)&&Integer.valueOf(customerStatus)>0)
			where+="and c.fcustomerStatus='"+sqlLiteral(customerStatus)+"'";
		if(!StringUtils.isEmpty(keyword))
			where+=" and (c.fname like '%"+keyword+"%' or c.fmobile like '%"+keyword+"%' )";
		
		String sql="select c.foid oid,p.foid pro,pd.foid supplier,p.fname proName,pd.fname supplierName,a.fname agent,c.fname customer ,c.fmobile mobile,c.freportTime reportTime,c.ftakeTime takeTime,c.fcustomerStatus reportCustomerStatus,sub.foid saleVoucherOid,sub.fvoucherId saleVoucherId,(fsaleRoomAmount+FFITMENTTOTALPRICE+FATTACHEDAMOUNT+FSIDEAGREEMENTAMOUNT) agreementAmount from TReportCustomer c "
				+ "LEFT JOIN TSupplierStaff a on a.foid=c.fagent "
				+ "LEFT JOIN tproject p on p.foid=c.fproject "
				+ "LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=c.fsupplier "
				+ "LEFT JOIN TSALEOPPORUNITY s on s.ffilingId=c.foid "
				+ "LEFT JOIN TSUBSCRIBEV sub on sub.fsaleOpporunity=s.foid and sub.fsalevoucherType=(c.fcustomerStatus-2)"
				+ "where 1=1 "+where;
		List result=getBfpDao().findBySQLPage(sql,"reportTime desc",pageSize, page);
		return result;
	}
	
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
