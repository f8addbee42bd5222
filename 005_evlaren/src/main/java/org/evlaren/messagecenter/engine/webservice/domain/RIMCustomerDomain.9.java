package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

public class RIMCustomerDomain extends RIMSaleDomain{
	
	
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
			name=name.replace("'", "''");
		}
		
		//一、获取用户
		Map context = WebServiceContext.instance().getSession();
		UserVO before=null;
		if(context!=null){
			context = (Map)context.get("WS_UserInfo");
			before = (UserVO)context.get("user");
		}
		List lists=this.getBfpDao().findByHQL(new StringBuilder(" from UserVO UserVO where UserVO.staff.oid='")
			.append(name).append("' or UserVO.staff.name='").append(name).append("'").toString());
		UserVO user=null;
		if(lists.size()>0){
			user = (UserVO)lists.get(0);
			context.put("user",user);
		}
		
		// 二、获取水印
		String waterMark=SystemParametersUtil.getInstance().getValue("watermark");
		String watermarkColor=SystemParametersUtil.getInstance().getValue("watermark_color");
		data.put("waterMark",waterMark);
		data.put("waterMarkColor", watermarkColor);
		
		if(before!=null){
			context.put("user",before);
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
			return false;
		}
		Map pro=(Map)pros.get(0);
		
		
		//三、客户判重
		//1、客户主手机号判重

		Map postData=new HashMap();
		postData.put("sysTag","hwt");
		postData.put("onlineProjectId",pro.get("yunkeId"));

		boolean onlyProjectRange=true;
		postData.put("checkProjectRange",onlyProjectRange?"0":"1");
		CustomerVO c=saleOpporunity.getCustomer();
		postData.put("name",c.getName());
		String mobiles[]=c.getLinkTel().split(",");
		for(String n:mobiles){
			postData.put("mobile", n);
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
		if("员工".equals(params.get("type"))){
			String mobile=(String)params.get("mobile");
			// 转义单引号,防止SQL注入
			String mobileSql = mobile==null ? null : mobile.replace("'", "''");
			List lists= this.getBfpDao().findBySQL(new StringBuilder("select toid oid from TSYSCORESTAFF where fcellphone='").append(mobileSql)
				.append("' or ffirmphone='").append(mobileSql).append("'").toString(), null);
			if(lists.isEmpty()){
				throw new BfpException(new StringBuilder("手机 ").append(mobile).append(" 的员工ERP系统中不存在,请核实!").toString());
			}
		}
		return true;
	}
}
