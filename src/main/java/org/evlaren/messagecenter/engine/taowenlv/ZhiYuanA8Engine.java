/*
 * Pulls organisation data from a remote office system's REST API and writes it into the local
 * organisation model: companies, job levels, departments, firm positions, staff, user accounts,
 * department leaders and part-time posts. send is the entry point. It checks the engine is
 * enabled, sets a thread login context, and stores a token in a static field that every fetch
 * method sends as its "token" header. It then fetches the company list and dispatches on the
 * message type. Save methods match remote ids to local records, set oprStatus 1 for a new record
 * or 2 for an existing one, and save through domain beans.
 */
package org.evlaren.messagecenter.engine.taowenlv;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.messagecenter.engine.finance.IFinanceEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.system.organization.domain.FirmPositionDomain;
import org.evlaren.system.organization.domain.OrgUnitDomain;
import org.evlaren.system.organization.domain.PositionDomain;
import org.evlaren.system.organization.domain.StaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.PositionCatVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Acts as a finance-engine message engine whose send call performs an organisation sync.
 * Configuration from setArgs or setOwner must be present before send, because the url, the
 * credentials and the enable flag all come from it.
 */
public class ZhiYuanA8Engine extends MessageEngine implements IFinanceEngine {

	/**
	 * Reads the JSON reply's "code" as an Integer. Code 0 returns. Code 1 with isBreak throws with
	 * the remote "msg". Any other outcome throws a generic message only when isBreak is true. A
	 * null reply with isBreak false returns silently. A non-integer code fails on the cast.
	 */
	private void doResult(String msg,String rs,boolean isBreak)throws MessageException{
		if(rs!=null){
			Map m = Jacksons.toMap(rs);
			int status = (Integer)m.get("code");
			if(status==0){
				return;
			}else if(status==1&&isBreak){
				throw new MessageException("向外部系统"+msg+"失败:"+(String) m.get("msg"));
			}
		}
		if(isBreak){
			throw new MessageException("向外部系统"+msg+"失败");
		}
	}
	/**
	 * Shared by every instance because it is static. It is created lazily on the first getBfpDao
	 * call and reused after that.
	 */
	private static IBfpDao bfpDao = null;
	public static IBfpDao getBfpDao()
	{
		// The DAO bean is bound to whatever login number ServiceContext holds on the first call.
		// Later calls return that same instance, so initThreadLocal must run before the first DAO
		// use.
		if (bfpDao == null)
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton()
									.getLogInNo());
		return bfpDao;
	}

	/**
	 * Static and shared. getAccessToken writes it, and each fetch method reads it into its request
	 * header. Until a token has been obtained, fetches send an empty string.
	 */
	private static String token = "";

	/**
	 *
	 * 记录接口请求日志
	 *
	 * @param type   日志类型
	 * @param request  请求内容
	 * @param result  结果内容
	 * @param voucherOid  关联ID
	 * @throws BfpException
	 */
	public void insertRequestLogDate(String type,String request,String result,String voucherOid) throws BfpException {

		try {
			// Both texts are cut to their first 7800 characters. A null request or result throws
			// here and is caught below, so that log entry is simply not written.
			if(request.length()>7800){
				request=request.substring(0, 7800);
			}
			if(result.length()>7800){
				result=result.substring(0, 7800);
			}
			String fcreateTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
			// The primary key comes from StringUtils.gennerateCode. The six positional parameters
			// follow the column list in order: key, request, result, type, create time, related
			// id.
			getBfpDao().executeBySQL("INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,?, ?,?);",new Object[]{StringUtils.gennerateCode(), request, result,type,fcreateTime,voucherOid});


		} catch (Exception e) {
			// Logging failures are only printed, so a failed log insert never interrupts the sync
			// that called it.
			e.printStackTrace();
		}

	}


	/**
	 *
	 * 获得连接TOKEN
	 *
	 * @throws MessageException
	 */
	public String getAccessToken() throws MessageException {
		// Posts userName and password as form fields to url + "/token/". The reply's "id" field is
		// the token. An empty reply returns "" without throwing, and send then rejects it.
		String accToken="";
		try {

			Map postData = CollectionUtils.map().put("userName",userName).put("password",password).get();
	    	String rs =HttpUtils.sendPost(url+"/token/",postData);
	    	if(!StringUtils.isEmpty(rs)){
	    		   Map m=Jacksons.toMap(rs);
	    		   accToken=(String)m.get("id");
	    		      // The static field is overwritten before the emptiness check, so a reply
	    		      // without "id" leaves the shared token null as well as causing the throw
	    		      // below.
	    		      token=accToken;
	    		   if(!StringUtils.isNotEmpty(accToken)){
							throw new MessageException("获取AccessToken失败："+rs);
	    		   }
	    	}
			return accToken;
		}catch(MessageException e){
				throw e;
		}
		catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 *
	 * 抓取公司数据
	 *
	 * @throws MessageException
	 */
	public List syncCompanyData() throws MessageException {
		// GETs url + "/orgAccounts" with the token header. A successful reply is a JSON array. An
		// empty reply yields null, which callers check with CollectionUtils.isNotEmpty.
		List list=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgAccounts",null,header,null);
	    	if(!StringUtils.isEmpty(rs)){
	    		try{
	    			// Any body shaped as a JSON object is treated as an error report and raised
	    			// with its code and message. The inner catch then replaces that error with one
	    			// carrying the raw body, and the outer catch wraps it once more.
	    			if(rs.trim().startsWith("{")&&rs.trim().endsWith("}")){
	    				Map map =  Jacksons.toMap(rs);
	    				// If "success" is missing, unboxing the null throws. The inner catch turns
	    				// that into the raw-body error as well.
	    				boolean success =(Boolean)map.get("success");
	    				String message =(String)map.get("message");
	    				String code =(String)map.get("code");
						throw new MessageException("获取公司数据失败,code:"+code+" message:"+message);
	    			}
	    			list = Jacksons.toList(rs);
	    		}catch(Exception e){
						throw new MessageException("获取公司数据失败："+rs);
	    		}
	    		list = Jacksons.toList(rs);
	    	}
	    	return list;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 *
	 * 抓取职务数据
	 *
	 * @param accountId
	 * @throws MessageException
	 */

	public List syncOrgLevelData(String accountId) throws MessageException {
		// Same request and error protocol as syncCompanyData, but against
		// /orgLevels/all/{accountId}. It returns the job-level rows that saveOrglevelData
		// consumes.
		List list=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgLevels/all/"+accountId,null,header,null);
	    	if(!StringUtils.isEmpty(rs)){
	    		try{
	    			if(rs.trim().startsWith("{")&&rs.trim().endsWith("}")){
	    				Map map =  Jacksons.toMap(rs);
	    				boolean success =(Boolean)map.get("success");
	    				String message =(String)map.get("message");
	    				String code =(String)map.get("code");
						throw new MessageException("获取公司数据失败,code:"+code+" message:"+message);
	    			}
	    			list = Jacksons.toList(rs);
	    		}catch(Exception e){
						throw new MessageException("获取公司数据失败："+rs);
	    		}
	    		 list = Jacksons.toList(rs);

	    	}
	    	return list;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}
	/**
	 *
	 * 抓取部门数据
	 *
	 * @param accountId
	 * @throws MessageException
	 */
	public List syncDepartData(String accountId) throws MessageException {
			// Same protocol against /orgDepartments/all/{accountId}. It requests a single page of
			// up to 1000 rows and never asks for further pages.
			List list=null;
			Map header=new HashMap();
			header.put("token", token);
			try {
				String rs =HttpUtils.sendGet(url+"/orgDepartments/all/"+accountId+"?pageSize=1000&pageNo=1",null,header,null);
		    	if(!StringUtils.isEmpty(rs)){
		    		try{
		    			if(rs.trim().startsWith("{")&&rs.trim().endsWith("}")){
		    				Map map =  Jacksons.toMap(rs);
		    				boolean success =(Boolean)map.get("success");
		    				String message =(String)map.get("message");
		    				String code =(String)map.get("code");
							throw new MessageException("获取部门数据失败,code:"+code+" message:"+message);
		    			}
		    			list = Jacksons.toList(rs);
		    		}catch(Exception e){
							throw new MessageException("获取部门数据失败："+rs);
		    		}
		    		 list = Jacksons.toList(rs);
		    	}
		    	return list;
			} catch (Exception e) {
				throw new MessageException(e);
			}
	}

	/**
	 *
	 * 抓取岗位数据
	 *
	 * @param accountId
	 * @throws MessageException
	 */
	public List syncPositionData(String accountId) throws MessageException {
		// Same protocol against /orgPosts/all/{accountId}. send and saveSecondPostAsPart search
		// the returned rows by "id" to resolve a staff member's post.
		List list=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgPosts/all/"+accountId,null,header,null);
	    	if(!StringUtils.isEmpty(rs)){
	    		try{
	    			if(rs.trim().startsWith("{")&&rs.trim().endsWith("}")){
	    				Map map =  Jacksons.toMap(rs);
	    				boolean success =(Boolean)map.get("success");
	    				String message =(String)map.get("message");
	    				String code =(String)map.get("code");
						throw new MessageException("获取岗位数据失败,code:"+code+" message:"+message);
	    			}
	    			list = Jacksons.toList(rs);
	    		}catch(Exception e){
						throw new MessageException("获取岗位数据失败："+rs);
	    		}
	    		 list = Jacksons.toList(rs);

	    	}
	    	return list;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}
	/**
	 *
	 * 抓取人员数据
	 *
	 * @param accountId
	 * @throws MessageException
	 */
	public List syncStaffData(String accountId) throws MessageException {

		// Same protocol against /orgMembers/all/{accountId}. It returns the member rows that
		// saveStaffData and saveSecondPostAsPart walk.
		List list=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgMembers/all/"+accountId,null,header,null);
	    	if(!StringUtils.isEmpty(rs)){
	    		try{
	    			if(rs.trim().startsWith("{")&&rs.trim().endsWith("}")){
	    				Map map =  Jacksons.toMap(rs);
	    				boolean success =(Boolean)map.get("success");
	    				String message =(String)map.get("message");
	    				String code =(String)map.get("code");
						throw new MessageException("获取人员数据失败,code:"+code+" message:"+message);
	    			}
	    			list = Jacksons.toList(rs);
	    		}catch(Exception e){
						throw new MessageException("获取人员数据失败："+rs);
	    		}

				list = Jacksons.toList(rs);
	    	}
	    	return list;
		} catch (Exception e) {
			throw new MessageException(e);
		}

	}
	/**
	 *
	 *抓取部门领导信息
	 *
	 *
	 * @param departId
	 * @param accountId
	 * @return
	 * @throws MessageException
	 */
	public Map syncDepartLeader(String departId, String accountId) throws MessageException {
		// The reply is a JSON object, not an array. It fails only when it carries a "success" key
		// whose value is false. Without that key the map is returned as is. Any exception inside,
		// including that failure, is replaced by an error holding the raw body.
		Map res=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgDepartment/departmentmanagerinfo/"+departId+"/"+accountId,null,header,null);
			if(!StringUtils.isEmpty(rs)){
				try{
					res = Jacksons.toMap(rs);
					if(res.get("success")!=null){
						boolean success =(Boolean)res.get("success");
						String message =(String)res.get("message");
						String code =(String)res.get("code");
						if(!success){
							throw new MessageException("获取部门领导数据失败,code:"+code+" message:"+message);
						}
					}
				}catch(Exception e){
						throw new MessageException("获取部门领导数据失败："+rs);
				}
			}
			return res;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}


	/**
	 *
	 *抓取兼职信息
	 *
	 * @return
	 * @throws MessageException
	 */
	public Map syncPartTimeJob() throws MessageException {
		// Requests a single page of up to 10000 part-time relations and returns the whole reply
		// map. savePartTimeInfo reads its "data" list. An empty reply returns null.
		Map res=null;
		Map header=new HashMap();
		header.put("token", token);
		try {
			String rs =HttpUtils.sendGet(url+"/orgPartTimeJob/list?pageNo=1&pageSize=10000",null,header,null);
			if(!StringUtils.isEmpty(rs)){
				try{
					res = Jacksons.toMap(rs);
					if(res.get("success")!=null){
						boolean success =(Boolean)res.get("success");
						String message =(String)res.get("message");
						String code =(String)res.get("code");
						if(!success){
							throw new MessageException("获取兼职数据失败,code:"+code+" message:"+message);
						}
					}
				}catch(Exception e){
						throw new MessageException("获取兼职数据失败："+rs);
				}
			}
			return res;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 *
	 * 公司数据保存
	 *
	 * @param list
	 * @return
	 * @throws BfpException
	 */
	private boolean saveCompanyData(List list) throws BfpException{
		// Rows are sorted on "path" before the loop. The non-group branch looks up the superior
		// company by tempCode and throws if that company has not been saved yet.
		boolean result=false;
		CollectionUtils.sort(list, "path");
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object o = it.next();
			String info = null;
			if(o instanceof Map){
				try{
					Map row = (Map)o;
					// Rows whose isInternal is false are skipped. A row without isInternal throws
					// on unboxing, and the catch below only prints it.
					boolean isInternal = (Boolean)row.get("isInternal");
					if(!isInternal){
						continue;
					}
					// Built with string concatenation, so id is never empty: a missing value
					// becomes the text "null". The isEmpty guards below therefore always let the
					// query run.
					String id=""+row.get("id");
					String orgAccountId=""+row.get("orgAccountId");
					String code = (String) row.get("code");
					String name = (String) row.get("name");
					String shortName = (String) row.get("shortName");
					boolean isDeleted = (Boolean)row.get("isDeleted");
					boolean enabled=(Boolean)row.get("enabled");
					short status =NumberUtils.getShort(row.get("status"));
					String path = (String) row.get("path");
					boolean isGroup=(Boolean)row.get("isGroup");
					String superior =""+row.get("superior");
					String parentPath = (String) row.get("parentPath");

					OrgUnitVO orgUnit = new CompanyVO();
					String hql="";
					List found=null;
					// The group row always maps onto the local company with oid
					// "_DefaultCompanyOId". Other companies are matched by tempCode equal to the
					// remote id.
					if(isGroup){
						hql="from CompanyVO where oid=?";
						found = StringUtils.isEmpty(id)?null: getBfpDao().findByHQL(hql, new Object[]{"_DefaultCompanyOId"});
					}else{
						hql="from CompanyVO where tempCode=?";
						found = StringUtils.isEmpty(id)?null: getBfpDao().findByHQL(hql, new Object[]{id});
					}
					// A matched company is updated (oprStatus 2). Otherwise the fresh CompanyVO is
					// inserted (oprStatus 1).
					if(found!=null&&found.size()>0){
						orgUnit = (OrgUnitVO)found.get(0);
						orgUnit.setOprStatus((short)2);
					}else{
						orgUnit.setOprStatus((short)1);
					}


					// Only the first four characters of the remote path are replaced with "0001".
					// For example, "00070003" becomes "00010003" and "0007" becomes "0001". A null
					// path throws, and that row is skipped.
					if(path.length()==4){
						path="0001";
					}else{
						path="0001"+path.substring(4,path.length());
					}

					orgUnit.setAddInfo("syncFlag", true);
					orgUnit.setStruId(path);
					orgUnit.setCode(code);
					orgUnit.setName(name);
					// Status 3 means enabled and not deleted, and status 7 covers every other
					// case. The department, position, job-level and staff saves below use the same
					// pair of values.
					orgUnit.setStatus((enabled&&!isDeleted)?(short)3:(short)7);
					orgUnit.setRemark(StringUtils.isNotEmpty(shortName)?shortName:name);
					orgUnit.setTempCode(id);
					// orgUnit is a CompanyVO in both branches above, either newly constructed or
					// taken from the CompanyVO query, so the cast holds.
					CompanyVO comp=(CompanyVO)orgUnit;
					if(!isGroup){
						// The defaults apply only while the fields are null, so values already
						// stored are kept. For code "A01" the admin code becomes "A01admin", and
						// the password is set to that same text.
						if(comp.getAdmincode()==null){
							comp.setAdmincode(""+code+"admin");
						}
						if(comp.getAdminPassword()==null){
							comp.setAdminPassword(comp.getAdmincode());
						}
					}
					orgUnit.setType((short)1);
					// The group company points to itself. Every other company is attached to the
					// company whose tempCode equals its remote superior id.
					if(isGroup){
							orgUnit.setCompany(comp);
					}else{
						hql="from CompanyVO where tempCode=?";
						found = getBfpDao().findByHQL(hql, new Object[]{superior});
						if(found!=null&&found.size()>0){
							CompanyVO pCom=(CompanyVO)found.get(0);
							orgUnit.setCompany(pCom);
						}else{
							// Thrown inside the row's try. The row is skipped, and any
							// subordinates that need it as their superior fail the same way.
							throw new MessageException("同步公司时上级公司不存在："+superior);
						}
					}
					orgUnit.setLeaf(false);
					OrgUnitDomain domain = (OrgUnitDomain)this.getDomain("OrgUnit");
					OrgUnitVO savedOrgUnit = (OrgUnitVO)domain.save(orgUnit);
				}catch(Exception e){
					e.printStackTrace();
				}
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o)+" "+info;
				}
			}else{
				info=(o==null?"":o.toString())+"提交数据必须为pojo对象";
			}
		}
		// Returns true whatever happened to the rows, so syncOrg always goes on to the level and
		// department stages unless a BfpException escapes.
		return true;
	}
	/***
	 *
	 * 部门数据保存
	 *
	 * @param list
	 * @return
	 * @throws BfpException
	 */
	private boolean saveDepartData(List list) throws BfpException{
		// Departments are matched by tempCode equal to the remote id. A new department takes its
		// company from orgAccountId. An existing one keeps its current company and code.
		boolean result=false;
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object o = it.next();
			String info = null;
			if(o instanceof Map){
				try{
					Map row = (Map)o;
					boolean isInternal = (Boolean)row.get("isInternal");
					String id=""+row.get("id");
					String orgAccountId=""+row.get("orgAccountId");
					String code = (String) row.get("code");
					String sortId=""+row.get("sortId");
					String name = (String) row.get("name");
					String shortName = (String) row.get("shortName");
					boolean isDeleted = (Boolean)row.get("isDeleted");
					boolean enabled=(Boolean)row.get("enabled");
					short status =NumberUtils.getShort(row.get("status"));
					String path = (String) row.get("path");
					boolean isGroup=(Boolean)row.get("isGroup");
					String superior =""+row.get("superior");
					String parentPath = (String) row.get("parentPath");
					code=StringUtils.isEmpty(code)?sortId:code;
					OrgUnitVO orgUnit = new DepartmentVO();

					String hql="";
					CompanyVO comp=null;
					hql="from DepartmentVO where tempCode=?";
					List found=getBfpDao().findByHQL(hql, new Object[]{id});
					if(found!=null&&found.size()>0){
						orgUnit = (OrgUnitVO)found.get(0);
						orgUnit.setOprStatus((short)2);
						comp=   orgUnit.getCompany();
					}else{
						orgUnit.setOprStatus((short)1);
						hql="from CompanyVO where tempCode=?";
						found=getBfpDao().findByHQL(hql, new Object[]{orgAccountId});
						if(found!=null&&found.size()>0){
							comp=   (CompanyVO)found.get(0);
							orgUnit.setCompany(comp);
						}
						// Only new departments get a generated code. Updates leave the stored code
						// unchanged.
						orgUnit.setCode(org.evlaren.common.util.StringUtils.gennerateCode());
					}
					orgUnit.setAddInfo("syncFlag", true);
					  // Same prefix rewrite as for companies. For example, "000700030002" becomes
					  // "000100030002". A path shorter than four characters throws, and that row
					  // is skipped.
					  path=("0001"+path.substring(4,path.length()));
					orgUnit.setStruId(path);

					orgUnit.setName(name);
					orgUnit.setStatus((enabled&&!isDeleted)?(short)3:(short)7);
					// The remote sortId is stored as text in remark, or as "null" when the value
					// is missing.
					orgUnit.setRemark(sortId);
					orgUnit.setTempCode(id);
					orgUnit.setType((short)2);
					// A disabled department is saved with an empty struId. This takes it out of
					// the struId prefix tree that position and leader queries search.
					if(orgUnit.getStatus()==7){
						orgUnit.setStruId("");
					}
					OrgUnitDomain domain = (OrgUnitDomain)this.getDomain("OrgUnit");
					orgUnit = (OrgUnitVO)domain.save(orgUnit);

					// Status 7 is written again with a direct HQL update after the save. The
					// stored status therefore ends up 7 regardless of what the domain save wrote.
					if(!enabled||isDeleted){
						orgUnit.setStatus((short)7);
						hql="update OrgUnitVO set status=? where oid = ?";
						getBfpDao().executeByHQL(hql, new Object[]{(short)7,orgUnit.getOid()});
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o)+" "+info;
				}
			}else{
				info=(o==null?"":o.toString())+"提交数据必须为pojo对象";
			}
		}
		return true;
	}

	/**
	 * Builds or refreshes a type-3 leaf FirmPositionVO under the given department from a remote
	 * post row. A new position gets a generated code and a struId. An existing one keeps its
	 * struId and only has its name, status, tempCode, parent and remark rewritten.
	 */
	private FirmPositionVO  setPositionData(Map  mPositon,DepartmentVO department,FirmPositionVO position) throws BfpException{
		  CompanyVO comp=department.getCompany();
		  Map row=mPositon;
		  FirmPositionVO org = null;
		   String code = (String) row.get("code");
		   if(position==null){
				org = new FirmPositionVO();
				org.setOprStatus((short)1);
				org.setCode(StringUtils.gennerateCode());
		   }else{
			   org=position;
			   org.setOprStatus((short)2);

		   }
		   org.setCompany(comp);
		   org.setAddInfo("syncFlag", true);
			String id=""+row.get("id");
			String orgAccountId=""+row.get("orgAccountId");
			String sortId=""+row.get("sortId");
			String name = (String) row.get("name");
			String shortName = (String) row.get("shortName");
			boolean isDeleted = (Boolean)row.get("isDeleted");
			boolean enabled=(Boolean)row.get("enabled");
			short status =NumberUtils.getShort(row.get("status"));
			String parentStruId = department.getStruId();
			// The struId is chosen only for new positions. It comes from
			// StringUtils.updateStruIdValue with step 1 applied to the highest sibling struId. If
			// no type-3 sibling exists it is the department struId plus "1001", so "00010003"
			// gives "000100031001".
			if(position==null){
				String path=null;
				String initStruId ="1001";
				// Selects type-3 units whose struId starts with the department's and is exactly
				// four characters longer, meaning direct children. The descending order puts the
				// highest struId first.
				String hql="from OrgUnitVO where struId like '"+parentStruId+"%' and length(struId)= "+(parentStruId.length()+4)+" and type=3 order by struId desc ";
				List found=getBfpDao().findByHQL(hql, null);
				if(found!=null&&found.size()>0){
					OrgUnitVO lastOrgUnit=(OrgUnitVO)found.get(0);
					path = StringUtils.updateStruIdValue(lastOrgUnit.getStruId(), 1);
				}else{
					path =  parentStruId + initStruId;
				}
				org.setStruId(path);
			}
			org.setName(name);
			org.setStatus((enabled&&!isDeleted)?(short)3:(short)7);
			org.setTempCode(id);
			org.setType((short)3);
			org.setSuperOrgUnit(department);
			org.setLeaf(true);
			org.setRemark(sortId);

			"示例公司分管领导".equals(name);
			return org;
	}
	/***
	 *
	 * 人员同步保存
	 *
	 * @param list
	 * @param postionList
	 * @return
	 * @throws BfpException
	 */
	private boolean saveStaffData(List list,List postionList) throws BfpException{
		// Processes each internal member row in turn: it upserts the StaffVO matched by outID,
		// resolves department, job level and firm position, saves the staff, and then creates or
		// updates the linked login user. The posts list is the company's post rows fetched in
		// send.
		boolean result=false;
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object o = it.next();
			String info = null;
			if(o instanceof Map){
				try{

					Map row = (Map)o;

					 boolean isInternal = (Boolean)row.get("isInternal");
					 if(!isInternal){
						continue;
					 }
					String id=""+row.get("id");
					String orgAccountId=""+row.get("orgAccountId");
					String orgLevelId=""+row.get("orgLevelId");
					String orgPostId=""+row.get("orgPostId");
					String orgDepartmentId=""+row.get("orgDepartmentId");
					String code = (String) row.get("code");
					String loginName = (String) row.get("loginName");
					String sortId=""+row.get("sortId");
					String name = (String) row.get("name");
					String description = (String) row.get("description");
					boolean isDeleted = (Boolean)row.get("isDeleted");
					boolean enabled=(Boolean)row.get("enabled");
					short status =NumberUtils.getShort(row.get("status"));
					boolean isLoginable = (Boolean)row.get("isLoginable");
					boolean isValid=(Boolean)row.get("isValid");
					short state =NumberUtils.getShort(row.get("state"));
					// properties is required. A row without it throws on the next line, and the
					// whole row is skipped.
					List concurrent_post = (List)row.get("concurrent_post");
					Map properties=(Map)row.get("properties");
					String  telnumber=(String)properties.get("telnumber");
					// The phone number falls back first to loginName and then to the remote id.
					// For example, an empty telnumber with loginName "zhang" gives "zhang", and
					// with both empty the id is used.
					telnumber=StringUtils.isEmpty(telnumber)?loginName:telnumber;
					telnumber=StringUtils.isEmpty(telnumber)?id:telnumber;
					String idnum=(String)properties.get("idnum");
					short gender =NumberUtils.getShort(row.get("gender"));
					String emailAddress=(String)properties.get("emailAddress");
					StaffVO staff =new StaffVO();
					String hql="";
					CompanyVO comp=null;
					hql="from StaffVO where outID=?";
					// Staff are matched by outID equal to the remote id. New staff take their
					// company from orgAccountId, while existing staff keep theirs.
					List found=getBfpDao().findByHQL(hql, new Object[]{id});
					if(found!=null&&found.size()>0){
						staff = (StaffVO)found.get(0);
						staff.setOprStatus((short)2);
						comp=   staff.getCompany();
					}else{
						staff.setOprStatus((short)1);
						hql="from CompanyVO where tempCode=?";
						found=getBfpDao().findByHQL(hql, new Object[]{orgAccountId});
						if(found!=null&&found.size()>0){
							comp=   (CompanyVO)found.get(0);
							staff.setCompany(comp);
						}
					}
					staff.setAddInfo("syncFlag", true);
					staff.setCode(id);
					staff.setName(name);
					// Status 3 requires enabled, not deleted, isValid and state equal to 1
					// together. Any other combination gives 7.
					staff.setStatus((enabled&&!isDeleted&&isValid&&state==1)?(short)3:(short)7);
					staff.setSex(gender);
					staff.setCellphone(telnumber);
					staff.setEmail(emailAddress);
					staff.setRemark(description);
					staff.setOutID(id);
					// positionState (3 or 4) and quit (1 or 2) depend only on enabled, not on the
					// other status inputs.
					staff.setPositionState(enabled?(short)3:(short)4);
					staff.setQuit(enabled?(short)1:(short)2);
					// This assignment follows the description one, so the stored remark is the
					// remote code.
					staff.setRemark(code);
					//部门ID赋值
					DepartmentVO department=null;
					hql="from DepartmentVO where tempCode=?";
					// A department that cannot be found detaches the staff member from any
					// department, and the miss is logged under type "staff_Depart".
					List lstDep = getBfpDao().findByHQL(hql,new Object[]{orgDepartmentId});
					if(lstDep!=null&&lstDep.size()>0){
						department = (DepartmentVO)lstDep.get(0);
						staff.setDepartment(department);
					}else{
						staff.setDepartment(null);
						insertRequestLogDate("staff_Depart",Jacksons.toJson(row),"不存在部门ID:"+orgDepartmentId,orgDepartmentId);
					}
					//职务ID
					PositionVO postion = null;
					// "-1" marks no job level. Levels are found by PositionVO.code, which
					// saveOrglevelData sets to the remote level id.
					if(!"-1".equals(orgLevelId)){
						hql="from PositionVO where code=?";
						List lstPos = getBfpDao().findByHQL(hql, new Object[]{orgLevelId});
						if(lstPos!=null&&lstPos.size()>0){
							postion = (PositionVO)lstPos.get(0);
							staff.setDuties(postion);
						}else{
							insertRequestLogDate("staff_OrgLevel",Jacksons.toJson(row),"不存在职务ID:"+orgLevelId,orgLevelId);
						}
					}
					//岗位ID
					FirmPositionVO firmPosition = null;
					Map mPositon=null;
					// The post row is located by comparing its "id" with orgPostId. A null post
					// list throws here when a post id is present, and the row is skipped.
					if(!"-1".equals(orgPostId)){
						Iterator<Map> its = postionList.iterator();
						while(its.hasNext()){
							Map r = its.next();
							String id_=""+r.get("id");
							if(id_.equals(orgPostId)){
								mPositon=r;
								break;
							}
						}
						// For a disabled member firmPosition stays null, so the save below clears
						// the staff member's firm position.
						if(staff.getStatus()!=7){//停用人员不同步岗位
							if(mPositon!=null&&department!=null){
								// The position is looked up only under this department by remote
								// post id. setPositionData then creates it or refreshes it.
								hql="from FirmPositionVO where superOrgUnit.oid=? and tempCode=?";
								List  lstp = getBfpDao().findByHQL(hql, new Object[]{department.getOid(),orgPostId});
								if(lstp!=null&&lstp.size()>0){
									firmPosition = (FirmPositionVO)lstp.get(0);
								}
								firmPosition=setPositionData(mPositon,department, firmPosition);
								// The status is captured before the save and, if it is 7, written
								// again by direct update, as is done for departments.
								short statusC=firmPosition.getStatus();
								OrgUnitDomain domain = (OrgUnitDomain)this.getDomain("FirmPosition");
								firmPosition = (FirmPositionVO)domain.save(firmPosition);
								if(statusC==7){
									firmPosition.setStatus((short)7);
									hql="update OrgUnitVO set status=? where oid = ?";
									getBfpDao().executeByHQL(hql, new Object[]{(short)7,firmPosition.getOid()});
								}
							}else if(StringUtils.isNotEmpty(orgPostId)){
								insertRequestLogDate("staff_Position",Jacksons.toJson(row),"不存在职位ID或部门ID:",orgPostId);
							}
						}
					}
					// The staff record is saved only after its department, level and position are
					// set. The user lookup that follows needs the saved staff oid.
					staff.setFirmPosition(firmPosition);
					StaffDomain domain= (StaffDomain)this.getDomain("Staff");
					staff = (StaffVO)domain.save(staff);

					//自动生成OA用户
					UserVO user=null;
					hql="from UserVO vo where vo.staff.oid=?";
					found=getBfpDao().findByHQL(hql, new Object[]{staff.getOid()});
					if(found!=null&&found.size()>0){
						 user=(UserVO)found.get(0);
					}
					UserDomain userDomain =(UserDomain)this.getDomain("User");
					// A new user is created only when loginName is non-empty, with a random UUID
					// as password. Existing users are re-linked to this staff member if needed and
					// get the latest login name and display name.
					if(user==null){
						if(!StringUtils.isEmpty(loginName)){
							user=new UserVO();
							user.setOprStatus((short)1);
							user.setCode(loginName);
							user.setPassword(UUID.randomUUID().toString());
							user.setName(staff.getName());
							user.setCompany(staff.getCompany());
							user.setStaff(staff);
						}
					}else{
						 if(!staff.equals(user.getStaff())){
							 user.setOprStatus((short)2);
							 user.setStaff(staff);
						 }
						 if(!StringUtils.isEmpty(loginName)){
							 user.setCode(loginName);
						 }
						 user.setName(name);
					}
					if(user!=null){

						// The account is forbidden unless the staff is active (status 3), not
						// quit, loginable, valid, not deleted and in state 1.
						if(staff.getStatus()!=3||staff.getQuit()==2||!isLoginable||!isValid||isDeleted||state!=1){
							user.setForbid(true);
						}else{
							user.setForbid(false);
						}
						// The literal "无" is treated like a missing number, so the mobile phone is
						// stored as null.
						telnumber=(telnumber!=null&&!"无".equals(telnumber))?telnumber:null;
						user.setMobilephone(telnumber);
						user=(UserVO)userDomain.save(user);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o)+" "+info;
				}
			}else{
				info=(o==null?"":o.toString())+"提交数据必须为pojo对象";
			}
		}
		return true;
	}

	/**
	 *
	 * 保存人员职务信息
	 *
	 * @param list
	 * @return
	 * @throws BfpException
	 */
	private boolean saveOrglevelData(List list) throws BfpException{
		// Each row is cast to Map without a check, so other objects throw and are skipped. Levels
		// are matched by remark and written with code and remark both set to the remote id, which
		// is the key saveStaffData searches by code.
		boolean result=false;
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object o = it.next();
			String info = null;
				try{
						Map row = (Map)o;
						String id=""+row.get("id");
						String orgAccountId=""+row.get("orgAccountId");
						String code = (String) row.get("code");
						String name = (String) row.get("name");
						String shortName = (String) row.get("shortName");
						boolean isDeleted = (Boolean)row.get("isDeleted");
						boolean enabled=(Boolean)row.get("enabled");
						short status =NumberUtils.getShort(row.get("status"));
						String sortId=""+row.get("sortId");
						code=StringUtils.isEmpty(code)?id:code;
						PositionVO postion = new PositionVO();
						String hql="";
						List found=null;
						hql="from PositionVO where remark=?";
						found = StringUtils.isEmpty(id)?null: getBfpDao().findByHQL(hql, new Object[]{id});
						if(found!=null&&found.size()>0){
							postion = (PositionVO)found.get(0);
							postion.setOprStatus((short)2);
						}else{
							postion.setOprStatus((short)1);
						}
						postion.setAddInfo("syncFlag", true);
						postion.setCode(id);
						postion.setName(name);
						postion.setStatus((enabled&&!isDeleted)?(short)3:(short)7);
						postion.setRemark(id);
						UserVO user=new UserVO();
						// The creator is set to a stub user that carries only the oid
						// "_DefaultUserOID001".
						user.setOid("_DefaultUserOID001");

						postion.setCreator(user);
						PositionCatVO positionCat=new PositionCatVO();
						positionCat.setOid("BFPID000000LZY003Y");
						//默认分组ID：BFPID000000LZY003Y
						postion.setPositionCat(positionCat);
						//所属公司赋值
						CompanyVO com=null;
						// A level whose company, looked up by remote orgAccountId, is not stored
						// locally throws and is skipped. This is why syncOrg saves companies
						// first.
						hql="from CompanyVO where tempCode=?";
						found = getBfpDao().findByHQL(hql,new Object[]{orgAccountId});
						if(found!=null&&found.size()>0){
							com = (CompanyVO)found.get(0);
							postion.setCompany(com);
						}else{
							throw new MessageException("同步职务["+name+"]时所属公司不存在");
						}
						PositionDomain domain = (PositionDomain)this.getDomain("Position");
						domain.save(postion);
				}catch(Exception e){
					e.printStackTrace();
				}
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o)+" "+info;
				}
		}
		return true;
	}

	/**
	 * 清空测试数据
	 */
	private void clearTestData() throws BfpException{
			// Removes every user except oid "_DefaultUserOID001", then every type-1 org unit
			// except "_DefaultCompanyOId", through their domain beans. The two phases are
			// independent. Only SysException is caught, so other failures propagate to the caller.
			List found;
			String hql;
			hql="from UserVO where oid<>?";
			try{
				found	=getBfpDao().findByHQL(hql,new Object[]{"_DefaultUserOID001"});
					UserDomain domain =(UserDomain)this.getDomain("User");
					Iterator it= found.iterator();
					while(it.hasNext()){
						UserVO user=(UserVO) it.next();
						domain.remove(user);
					}
			} catch (SysException e) {
					e.printStackTrace();
			}
			hql="from OrgUnitVO where type=1 and oid<>?";
			try{
					found	=getBfpDao().findByHQL(hql,new Object[]{"_DefaultCompanyOId"});
						OrgUnitDomain domain =(OrgUnitDomain)this.getDomain("OrgUnit");
						Iterator it= found.iterator();
						while(it.hasNext()){
							OrgUnitVO org=(OrgUnitVO) it.next();
							domain.remove(org);
						}
				} catch (SysException e) {
						e.printStackTrace();
				}
	}

	/**
	 * Always returns Boolean false, because flag is never reassigned.
	 */
	public Object send(IMessage message) throws MessageException {

		boolean flag=false;
		// A disabled engine returns before any network or database call.
		if(!isEnable()){
			return flag;
		}
		// Must run before getAccessToken and any DAO or domain call, since getBfpDao and getDomain
		// read the login number it installs.
		initThreadLocal();
		FinanceMessage financeMessage=(FinanceMessage)message;
		// This local variable shadows the static field. getAccessToken has already stored the same
		// value in the field that the fetch methods read.
		String token=this.getAccessToken();
		if(StringUtils.isEmpty(token)){
			throw new MessageException("获取AccessToken失败!");
		}
		// Companies are fetched for every message type, including types that match no branch below
		// and so do nothing further.
		List companyList=syncCompanyData();
		if("syncOrg".equals(financeMessage.getType())){//同步单位，职务，部门
			this.syncOrg(companyList);
		}else if("syncStaff".equals(financeMessage.getType())||"syncStaffOther".equals(financeMessage.getType())){//只同步人员
			if(CollectionUtils.isNotEmpty(companyList)){
				//先取各公司岗位，再同步人员
				Map mPostion=new HashMap();
				Iterator it = companyList.iterator();
				while(it.hasNext()){
					Map map = (Map)it.next();
					String compid=""+map.get("id");
					List positionList = this.syncPositionData(""+map.get("id"));
					mPostion.put(compid, positionList);
				}
				it = companyList.iterator();
				while(it.hasNext()){
					Map map = (Map)it.next();
					String compid=""+map.get("id");
					// Group companies never have their staff synced.
					boolean isGroup=(Boolean)map.get("isGroup");
					if(isGroup){
						continue;
					}
					if("syncStaff".equals(financeMessage.getType())){
						if(!compid.equals("670869647114347")){
							continue;
						}
					}
					if("syncStaffOther".equals(financeMessage.getType())){
						if(compid.equals("670869647114347")){
							continue;
						}
					}
					List staffList = this.syncStaffData(""+map.get("id"));
					if(CollectionUtils.isNotEmpty(staffList)){
						try{
							// Only BfpException is caught. A MessageException from a fetch
							// propagates and aborts the rest of send.
							this.saveStaffData(staffList,(List)mPostion.get(compid));
						}catch(BfpException e){
							e.printStackTrace();
						}
					}
				}
			}
		}else if("syncLeader".equals(financeMessage.getType())&&CollectionUtils.isNotEmpty(companyList)){//同步部门领导以及兼职
			//每个部门获取岗位和兼职信息,部门负责人信息
			Map mPostion=new HashMap();
			// For each company this fetches its posts, saves leaders for every department, and
			// records the posts for the part-time stages. savePartTimeInfo depends on the map
			// filled here.
			Iterator it = companyList.iterator();
			while(it.hasNext()){
				Map map = (Map)it.next();
				List positionList = this.syncPositionData(""+map.get("id"));
				mPostion.put(""+map.get("id"), positionList);
				List  departList = this.syncDepartData(""+map.get("id"));
				if(CollectionUtils.isNotEmpty(departList)){
						try{
							this.saveDepartLeader(departList);
						}catch(BfpException e){
							e.printStackTrace();
						}
				}
			}
			//列表获取所有兼职信息
			try{
				this.savePartTimeInfo(mPostion);
			}catch(BfpException e){
				e.printStackTrace();
			}
			//副岗作为兼职
			try{
				this.saveSecondPostAsPart(companyList);
			}catch(BfpException e){
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * Walks the remote part-time relations and, for each one not already present, attaches a
	 * part-time record to the staff member for the named department and post. The map argument
	 * holds each company's post rows, keyed by remote company id.
	 */
	private void savePartTimeInfo(Map positionList) throws BfpException, MessageException{
		//列表获取所有兼职信息
		Map map = this.syncPartTimeJob();
		// syncPartTimeJob returns null on an empty reply. This get then throws, and the exception
		// is not a BfpException, so it escapes send.
		List data =(List)map.get("data");
		if(CollectionUtils.isNotEmpty(data)){
			Iterator<Map> it = data.iterator();
			while(it.hasNext()){
				Map m = it.next();
				// In each relation, sourceId is the staff member, objective0Id the department and
				// objective1Id the post.
				Map rel=(Map)m.get("concurrentRel");
				String id=""+rel.get("id");
				String staffid=""+rel.get("sourceId");
				String depid=""+rel.get("objective0Id");
				String postid=""+rel.get("objective1Id");
				String compid=""+rel.get("orgAccountId");
				StaffVO staff = null;
				List found=null;
				String hql="from StaffVO where outID=?";
				found=getBfpDao().findByHQL(hql, new Object[]{staffid});
				if(found!=null&&found.size()>0){
					staff = (StaffVO)found.get(0);
				}
				OrgUnitVO depart=null;
				hql="from OrgUnitVO where tempCode=?";
				found=getBfpDao().findByHQL(hql,  new Object[]{depid});
				if(found!=null&&found.size()>0){
					depart = (OrgUnitVO)found.get(0);
				}
				if(staff==null||depart==null){
					continue;
				}
				//判断存不存在
				boolean exist=false;
				// Skips pairs already recorded with the same department oid and a position whose
				// tempCode equals the post id. Repeated runs therefore add no duplicates.
				Collection parttimeInfo = staff.getPartTimeInformation();
				if(CollectionUtils.isNotEmpty(parttimeInfo)){
					Iterator itera = parttimeInfo.iterator();
					while(itera.hasNext()){
						PartTimeInformationVO part = (PartTimeInformationVO)itera.next();
						if(part.getPartTimeDepartment()==null||!part.getPartTimeDepartment().getOid().equals(depart.getOid())){
							continue;
						}
						if(part.getPartTimePosition()==null||part.getPartTimePosition().getTempCode()==null||!part.getPartTimePosition().getTempCode().equals(postid)){
							continue;
						}
						exist=true;
						break;
					}
				}
				if(exist){
					continue;
				}
				FirmPositionVO firm=null;
				// Looks for an existing type-3 position directly under the department whose
				// tempCode is the post id.
				hql="from FirmPositionVO where struId like '"+depart.getStruId()+"%' "+" and length(struId)= "+(depart.getStruId().length()+4)+" and type=3 and tempCode=?";
				List lst=getBfpDao().findByHQL(hql, new Object[]{postid});
				if(lst!=null&&lst.size()>0){
					firm=(FirmPositionVO)lst.get(0);
				}else{
					// The company's post rows are found by the department company's tempCode,
					// which holds the remote company id. A company missing from the map throws on
					// the iterator below.
					List pList=(List)positionList.get(depart.getCompany().getTempCode());
					Map mPositon=null;
					if(!"-1".equals(postid)){
						Iterator<Map> its = pList.iterator();
						while(its.hasNext()){
							Map r = its.next();
							String id_=""+r.get("id");
							if(id_.equals(postid)){
								mPositon=r;
								break;
							}
						}
					}
					if(mPositon!=null){
						firm = new FirmPositionVO();
						firm.setOprStatus((short)1);
						firm.setCode(org.evlaren.common.util.StringUtils.gennerateCode());
						firm.setCompany(depart.getCompany());
						firm.setAddInfo("syncFlag", true);
						firm.setName((String)mPositon.get("name"));
						firm.setStatus((short)3);
						firm.setTempCode(postid);
						firm.setType((short)3);
						firm.setSuperOrgUnit(depart);
						firm.setLeaf(true);
						firm.setRemark("兼职");
						String path=null;
						// A new position's struId follows the highest sibling. If there is none,
						// it is the department struId plus "0088", so "00010003" gives
						// "000100030088".
						String initStruId ="0088";
						hql="from OrgUnitVO where struId like ? and length(struId)= ? and type=3 order by struId desc ";
						List lstLast=getBfpDao().findByHQL(hql, new Object[]{depart.getStruId()+"%", depart.getStruId().length()+4});
						if(lstLast!=null&&lstLast.size()>0){
							path = StringUtils.updateStruIdValue(((OrgUnitVO)lstLast.get(0)).getStruId(), 1);
						}else{
							path = depart.getStruId()+initStruId;
						}
						firm.setStruId(path);
						OrgUnitDomain domain = (OrgUnitDomain)this.getDomain("FirmPosition");
						firm = (FirmPositionVO)domain.save(firm);
					}
				}
				// The record is added as a "partTimeInformation" line on the staff member, and the
				// staff is saved as an update so the line is stored with it.
				if(firm!=null){
					PartTimeInformationVO partTime = new PartTimeInformationVO();
					partTime.setParent(staff);
					partTime.setPartTimeCompany(depart.getCompany());
					partTime.setPartTimeDepartment((DepartmentVO)depart);
					partTime.setPartTimePosition(firm);
					partTime.setCreateTime(new Timestamp(System.currentTimeMillis()));
					partTime.setRemark("兼职");
					partTime.setOprStatus((short)1);
					StaffVO sf=staff;
					sf.setOprStatus((short)2);
					sf.addLine("partTimeInformation", partTime);
					StaffDomain staffDomain= (StaffDomain)this.getDomain("Staff");
					staffDomain.save(sf);
				}
			}
		}
	}

	/**
	 * Repeats the part-time logic with each member's "second_post" list as the source. Records and
	 * positions get the remark "副岗", and new position struIds default to the department struId
	 * plus "0099". Posts and staff are fetched again for every non-group company.
	 */
	private void saveSecondPostAsPart(List companyList) throws BfpException, MessageException {
		Iterator it = companyList.iterator();
		while(it.hasNext()){
			Map map = (Map)it.next();
			String compid=""+map.get("id");
			boolean isGroup=(Boolean)map.get("isGroup");
			if(isGroup){
				continue;
			}
			List positionList = this.syncPositionData(compid);
			List staffList = this.syncStaffData(compid);
			if(CollectionUtils.isNotEmpty(staffList)){
					Iterator its = staffList.iterator();
					while(its.hasNext()){
						Map mStaff = (Map)its.next();
						"张三".equals(mStaff.get("name"));
						// A member without "second_post" throws here. The exception propagates out
						// of this method and of send.
						List lSec  = (List)mStaff.get("second_post");
					    if(lSec.size()>0){
					    			Iterator iter = lSec.iterator();
					    			while(iter.hasNext()){
					    				Map mSec = (Map)iter.next();
					    				String memberId=""+mSec.get("memberId");
					    				String depId=""+mSec.get("depId");
					    				String postId=""+mSec.get("postId");

					    				String compid_=""+mSec.get("orgAccountId");
					    				StaffVO staff = null;
										List found=null;
										String hql="from StaffVO where outID=?";
										found=getBfpDao().findByHQL(hql, new Object[]{memberId});
										if(found!=null&&found.size()>0){
											staff = (StaffVO)found.get(0);
										}
										OrgUnitVO depart=null;
										hql="from OrgUnitVO where tempCode=?";
										found=getBfpDao().findByHQL(hql,  new Object[]{depId});
										if(found!=null&&found.size()>0){
											depart = (OrgUnitVO)found.get(0);
										}
										// Entries whose staff member or department is not stored
										// locally are skipped.
										if(staff==null||depart==null){
											continue;
										}
										//判断存不存在
										boolean exist=false;
										Collection parttimeInfo = staff.getPartTimeInformation();
										if(CollectionUtils.isNotEmpty(parttimeInfo)){
											Iterator itera = parttimeInfo.iterator();
											while(itera.hasNext()){
												PartTimeInformationVO part = (PartTimeInformationVO)itera.next();
												if(part.getPartTimeDepartment()==null||!part.getPartTimeDepartment().getOid().equals(depart.getOid())){
													continue;
												}
												if(part.getPartTimePosition()==null||part.getPartTimePosition().getTempCode()==null||!part.getPartTimePosition().getTempCode().equals(postId)){
													continue;
												}
												exist=true;
												break;
											}
										}
										if(exist){
											continue;
										}
										FirmPositionVO firm=null;
										hql="from FirmPositionVO where struId like '"+depart.getStruId()+"%' "+" and length(struId)= "+(depart.getStruId().length()+4)+" and type=3 and tempCode=?";
										List lst=getBfpDao().findByHQL(hql, new Object[]{postId});
										if(lst!=null&&lst.size()>0){
											firm=(FirmPositionVO)lst.get(0);
										}else{
											Map mPositon=null;
											if(!"-1".equals(postId)){
												Iterator<Map> itter = positionList.iterator();
												while(itter.hasNext()){
													Map r = itter.next();
													String id_=""+r.get("id");
													if(id_.equals(postId)){
														mPositon=r;
														break;
													}
												}
											}
											if(mPositon!=null){
												firm = new FirmPositionVO();
												firm.setOprStatus((short)1);
												firm.setCode(org.evlaren.common.util.StringUtils.gennerateCode());
												firm.setCompany(depart.getCompany());
												firm.setAddInfo("syncFlag", true);
												firm.setName((String)mPositon.get("name"));
												firm.setStatus((short)3);
												firm.setTempCode(postId);
												firm.setType((short)3);
												firm.setSuperOrgUnit(depart);
												firm.setLeaf(true);
												firm.setRemark("副岗");
												String path=null;
												String initStruId ="0099";
												hql="from OrgUnitVO where struId like ? and length(struId)= ? and type=3 order by struId desc ";
												List lstLast=getBfpDao().findByHQL(hql, new Object[]{depart.getStruId()+"%", depart.getStruId().length()+4});
												if(lstLast!=null&&lstLast.size()>0){
													path = StringUtils.updateStruIdValue(((OrgUnitVO)lstLast.get(0)).getStruId(), 1);
												}else{
													path = depart.getStruId()+initStruId;
												}
												firm.setStruId(path);
												OrgUnitDomain domain =null;
												domain= (OrgUnitDomain)this.getDomain("FirmPosition");
												firm = (FirmPositionVO)domain.save(firm);
											}
										}
										if(firm!=null){
											PartTimeInformationVO partTime = new PartTimeInformationVO();
											partTime.setParent(staff);
											partTime.setPartTimeCompany(depart.getCompany());
											partTime.setPartTimeDepartment((DepartmentVO)depart);
											partTime.setPartTimePosition(firm);
											partTime.setCreateTime(new Timestamp(System.currentTimeMillis()));
											partTime.setRemark("副岗");
											partTime.setOprStatus((short)1);
											StaffVO sf=staff;
											sf.setOprStatus((short)2);
											sf.addLine("partTimeInformation", partTime);
											StaffDomain staffDomain= (StaffDomain)this.getDomain("Staff");
											staffDomain.save(sf);
										}
					    			}
					    }

				}
			}
		}
	}
	/**
	 *保存部门主管领导和分管领导
	 *
	 * @param list
	 * @return
	 * @throws BfpException
	 */
	private boolean saveDepartLeader(List list) throws BfpException{
		// For each department row it fetches the remote leader info. "deptrole0" carries the main
		// leaders and "deptrole1" the vice leaders, each as a JSON string whose "value" is a comma
		// list with the staff id in the second "|" field. For example, "x|101,y|102" yields ids
		// 101 and 102.
		boolean result=false;
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object o = it.next();
			String info = null;
			if(o instanceof Map){
				try{
					Map row = (Map)o;
					String id=""+row.get("id");
					String accountId=""+row.get("orgAccountId");
					String name=""+row.get("name");
					Map mLeadr = this.syncDepartLeader(id, accountId);
					String deptrole0=(String)mLeadr.get("deptrole0");
					String deptrole1=(String)mLeadr.get("deptrole1");

					DepartmentVO department=new DepartmentVO();
					String hql="";
					CompanyVO comp=null;
					hql="from DepartmentVO where tempCode=?";
					// Departments are matched by tempCode. A miss is logged under "DepartLeader",
					// and the guard below then requires a status other than 7 and a non-empty
					// struId before any leader work is done.
					List found=getBfpDao().findByHQL(hql, new Object[]{id});
					if(found!=null&&found.size()>0){
						department = (DepartmentVO)found.get(0);
						comp=   department.getCompany();
					}else{
						insertRequestLogDate("DepartLeader",Jacksons.toJson(row),"不存在部门ID:"+id,id);
					}
					if(department!=null&&department.getStatus()!=7&&StringUtils.isNotEmpty(department.getStruId())){
						department.setAddInfo("syncFlag", true);
						if(StringUtils.isNotEmpty(deptrole0)){
							Map mdeptrole0=Jacksons.toMap(deptrole0);
							// An empty main-leader value clears the manager flag on every direct
							// child position of the department that currently has it.
							if(mdeptrole0.get("value")==null||"{}".equals(mdeptrole0.get("value"))){
								//部门主领导为空时取消旧岗位的主管标记
								hql="from FirmPositionVO where struId like '"+department.getStruId()+"%' and length(struId)= "+(department.getStruId().length()+4)+" and type=3 and manager=1  ";
								List lst=getBfpDao().findByHQL(hql, null);
								if(lst!=null&&lst.size()>0){
									Iterator ita = lst.iterator();
									while(ita.hasNext()){
										FirmPositionVO fp =(FirmPositionVO)ita.next();
										fp.setManager(false);
										getBfpDao().update(fp);
									}
								}
							}else{
								StaffVO mainPresident=null;
								String value=(String)mdeptrole0.get("value");
								String[] arr = value.split(",");
								String staffIds="";
								for(int i=0;i<arr.length;i++){
									String val = arr[i];
									String staffId = val.split("\\|")[1];
									staffIds=(StringUtils.isEmpty(staffIds)?staffId:staffIds+","+staffId);
									hql="from StaffVO where outID=?";
									List staffFound=getBfpDao().findByHQL(hql, new Object[]{staffId});
									if(staffFound!=null&&staffFound.size()>0){
											mainPresident= (StaffVO)staffFound.get(0);
									}else{
										insertRequestLogDate("DepartViceLeader",Jacksons.toJson(row),"部门主管领导不存在人员OutID:"+staffId,staffId);
									}
									if(mainPresident!=null){
										boolean exist=false;
										ContactLetterDomain domain = (ContactLetterDomain)this.getDomain("ContactLetter");
										// If the staff member is already listed as a director of
										// this department, no new position or part-time record is
										// created.
										List listS = domain.findDeptDirectorByDept(department);
										if(CollectionUtils.isNotEmpty(listS)){
											Iterator iter = listS.iterator();
											while(iter.hasNext()){
												StaffVO st = (StaffVO)iter.next();
												if(st.equals(mainPresident)){
													exist=true;
													break;
												}
											}
										}
										if(!exist){
											FirmPositionVO newPosition=null;
											// The department's "部门主管" child position is reused. If
											// none exists, one is created with struId equal to the
											// department struId plus "0000", so "00010003" gives
											// "000100030000".
											hql="from FirmPositionVO where struId like '"+department.getStruId()+"%' and length(struId)= "+(department.getStruId().length()+4)+" and type=3 and name='部门主管'  ";
											List lst=getBfpDao().findByHQL(hql, null);
											if(lst!=null&&lst.size()>0){
												newPosition=(FirmPositionVO)lst.get(0);
												newPosition.setOprStatus((short)2);
											}else{
												newPosition = new FirmPositionVO();
												newPosition.setOprStatus((short)1);
												newPosition.setCode(org.evlaren.common.util.StringUtils.gennerateCode());
												newPosition.setCompany(comp);
												newPosition.setAddInfo("syncFlag", true);
												newPosition.setName("部门主管");
												newPosition.setStatus((short)3);
												newPosition.setTempCode(null);
												newPosition.setType((short)3);
												newPosition.setSuperOrgUnit(department);
												newPosition.setLeaf(true);
												newPosition.setRemark("自动生成");
												String path=null;
												String initStruId ="0000";
												path = department.getStruId()+initStruId;
												newPosition.setStruId(path);
											}
											newPosition.setManager(true);
											name.equals("纪委书记");
											FirmPositionDomain firmDomain = (FirmPositionDomain)this.getDomain("FirmPosition");
											newPosition = (FirmPositionVO)firmDomain.save(newPosition);
											// The leader is linked to the manager position through
											// a part-time record remarked "自动生成", saved as a line
											// on the staff member.
											PartTimeInformationVO partTime = new PartTimeInformationVO();
											partTime.setParent(mainPresident);
											partTime.setPartTimeCompany(comp);
											partTime.setPartTimeDepartment(department);
											partTime.setPartTimePosition(newPosition);
											partTime.setCreateTime(new Timestamp(System.currentTimeMillis()));
											partTime.setRemark("自动生成");
											partTime.setOprStatus((short)1);

											StaffVO sf=mainPresident;
											sf.setOprStatus((short)2);
											sf.addLine("partTimeInformation", partTime);
											StaffDomain staffDomain= (StaffDomain)this.getDomain("Staff");
											sf = (StaffVO)staffDomain.save(sf);
										}
									}
								}
								if(StringUtils.isNotEmpty(staffIds)){
									// After the loop, removes this department's "部门主管" part-time
									// records held by staff whose outID is not in the current
									// leader list. The IN list is built from staffIds by
									// commaStrToSqlInValue.
									hql="from PartTimeInformationVO p where p.partTimeDepartment.oid=?  and p.parent.outID not in "+StringUtils.commaStrToSqlInValue(staffIds)+" and p.partTimePosition.name='部门主管' ";
									List lstStaffs=getBfpDao().findByHQL(hql, new Object[]{department.getOid()});
									if(CollectionUtils.isNotEmpty(lstStaffs)){
										System.out.println("删除部门主管领导兼职:"+department.getName()+" "+department.getTempCode()+" "+CollectionUtils.toString(lstStaffs, "parent.name"));
										getBfpDao().delete(lstStaffs);
									}
								}
							}
						}
						if(StringUtils.isNotEmpty(deptrole1)){
							Map mdeptrole1=Jacksons.toMap(deptrole1);
							StaffVO vicePresident=null;
							// All vice-leader ids are stored in remark1, but only the first id is
							// resolved into vicePresident. An empty value sets vicePresident to
							// null and leaves remark1 unchanged.
							if(mdeptrole1.get("value")!=null&&!"{}".equals(mdeptrole1.get("value"))){
								String value=(String)mdeptrole1.get("value");
								String[] arr = value.split(",");
								String staffIds="";
								for(int i=0;i<arr.length;i++){
									String val = arr[i];
									String sid = val.split("\\|")[1];
									if(StringUtils.isEmpty(staffIds)){
										staffIds=sid;
									}else{
										staffIds=staffIds+","+sid;
									}
								}
								String staffId = arr[0].split("\\|")[1];
								hql="from StaffVO where outID=?";
								List staffFound=getBfpDao().findByHQL(hql, new Object[]{staffId});
								if(staffFound!=null&&staffFound.size()>0){
									vicePresident= (StaffVO)staffFound.get(0);
								}else{
									insertRequestLogDate("DepartViceLeader",Jacksons.toJson(row),"部门分管领导不存在人员OutID:"+staffId,staffId);
								}
								//存ID
								department.setRemark1(staffIds);
							}
							department.setVicePresident(vicePresident);
							//直接更新
							getBfpDao().update(department);
						}

					}

				}catch(Exception e){
					e.printStackTrace();
				}

				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o)+" "+info;
				}
			}else{
				info=(o==null?"":o.toString())+"提交数据必须为pojo对象";
			}
		}
		return true;
	}
	/**
	 * Runs in a fixed order: companies, then job levels, then departments. Levels and departments
	 * look up their company by tempCode, so they need the companies saved first. Fetch errors
	 * propagate, and save errors are printed.
	 */
	private void syncOrg(List companyList) throws MessageException{
		boolean flag=false;
		if(CollectionUtils.isNotEmpty(companyList)){
			//保存公司数据
			try{
				flag=this.saveCompanyData(companyList);
			}catch(BfpException e){
				e.printStackTrace();
			}
			//职务数据
			if(flag){
				Iterator it = companyList.iterator();
				while(it.hasNext()){
					Map map = (Map)it.next();
					List levelList = this.syncOrgLevelData(""+map.get("id"));
					if(CollectionUtils.isNotEmpty(levelList)){
						try{
							 this.saveOrglevelData(levelList);
						}catch(BfpException e){
							e.printStackTrace();
						}
					}
				}
			}
			//部门数据
			if(flag){
				Iterator it = companyList.iterator();
				while(it.hasNext()){
					Map map = (Map)it.next();
					List departList = this.syncDepartData(""+map.get("id"));
					if(CollectionUtils.isNotEmpty(departList)){
						try{
							 this.saveDepartData(departList);
						}catch(BfpException e){
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	//更新部门返回路径取到层级
	private void upgradeDepartStruId(List departList) throws BfpException{
		if(CollectionUtils.isEmpty(departList)){
			return;
		}
		Iterator it = departList.iterator();
		while(it.hasNext()){
			Map row  =(Map)it.next();
			boolean isDeleted = (Boolean)row.get("isDeleted");
			boolean enabled=(Boolean)row.get("enabled");
			String path = (String) row.get("path");
			String parentPath = (String) row.get("parentPath");
			if(!isDeleted&&enabled){
				  path=("0001"+path.substring(4,path.length()));
				  parentPath=("0001"+parentPath.substring(4,parentPath.length()));
			}else{
				row.put("path", "");
				row.put("parentPath", "");
			}
			row.put("updateFlag",false);
		}
	}
	//递归更新子部门
	private List  upgradeDepartChildStruId(List departList,int levlel) throws BfpException{
		List res =new ArrayList();
		if(CollectionUtils.isEmpty(departList)){
			return  null;
		}

		// Level n covers paths of n*4 characters, so level 2 selects rows whose path has 8
		// characters.
		int firstLen =levlel*4;
		Collection firstLevel=CollectionUtils.fetch(departList,"path.length()="+firstLen);
		if(CollectionUtils.isEmpty(firstLevel)){
				List lstFirstDept=(List)new ArrayList(firstLevel);
				CollectionUtils.sort(lstFirstDept, "sortId",false);
				int i=1;
				//处理一层部门
				Iterator it = lstFirstDept.iterator();
				while(it.hasNext()){
					Map row = (Map)it.next();
					String path = (String) row.get("path");
					String id=""+row.get("id");
					String orgAccountId=""+row.get("orgAccountId");
					String code = (String) row.get("code");
					String sortId=""+row.get("sortId");
					String name = (String) row.get("name");
					String shortName = (String) row.get("shortName");
					boolean isDeleted = (Boolean)row.get("isDeleted");
					boolean enabled=(Boolean)row.get("enabled");
					short status =NumberUtils.getShort(row.get("status"));
					boolean isGroup=(Boolean)row.get("isGroup");
					String superior =""+row.get("superior");
					String parentPath = (String) row.get("parentPath");
					String lastSturid="";
					// Pads the sibling counter to a four-character segment starting with 1. For
					// example, 7 gives "1007", 42 gives "1042", 123 gives "1123" and 1234 gives
					// "1234".
					if(i<10){
						lastSturid="100"+i;
					}else if(i<100){
						lastSturid="10"+i;
					}else if(i<1000){
						lastSturid="1"+i;
					}else if(i<10000){
						lastSturid=i+"";
					}
					String newPath=parentPath+lastSturid;
					row.put("path", newPath);
					row.put("updateFlag",true);
					//更新子层级
					Collection child=CollectionUtils.fetch(departList,"path.startsWith('"+path+"') && path.length()>"+firstLen+" &&updateFlag==false " );
					Iterator its=child.iterator();
					while(its.hasNext()){
							Map r=(Map)its.next();
							String cParentPath = (String) row.get("parentPath");
							String cPath= (String) row.get("path");
							cParentPath=newPath+cParentPath.substring(newPath.length(),cParentPath.length());
							cPath=cParentPath+StringUtils.rightStr(cPath, 4);
							row.put("parentPath",cParentPath);
							row.put("path",cPath);
							row.put("updateFlag",true);
					}

					upgradeDepartChildStruId(departList,levlel+1);
					i++;
				}
		}
		return res;
	}

	/**
	 * Renumbers the active direct children of org, in the order the query returns them since it
	 * sets no ordering, as parent struId plus "1001", "1002" and so on. Each child's descendants
	 * are moved under its new struId before the method recurses into it.
	 */
	private void updateStruid(OrgUnitVO org) throws BfpException{
		String parentStruId=org.getStruId();
		String hql="from OrgUnitVO where status!=7  and struId like '"+parentStruId+"%' "+" and len(struId)="+(parentStruId.length()+4);
		List list=getBfpDao().findByHQL(hql);
		int i=1;
		if(CollectionUtils.isNotEmpty(list)){
			Iterator it = list.iterator();
			while(it.hasNext()){
				OrgUnitVO cur = (OrgUnitVO)it.next();
				cur.getName().equals("外联单位");
				String curStruid=cur.getStruId();
				String lastSturid="";
				if(i<10){
					lastSturid="100"+i;
				}else if(i<100){
					lastSturid="10"+i;
				}else if(i<1000){
					lastSturid="1"+i;
				}else if(i<10000){
					lastSturid=""+i;
				}
				String struid=parentStruId+lastSturid;
				cur.setStruId(struid);
				getBfpDao().update(cur);
				hql="from OrgUnitVO org where org.status!=7 and org.struId like '"+curStruid+"%' "+" and length(org.struId)>"+curStruid.length();
				List listChild=getBfpDao().findByHQL(hql);
				if(CollectionUtils.isNotEmpty(listChild)){
					Iterator its =listChild.iterator();
					while(its.hasNext()){
						OrgUnitVO o=(OrgUnitVO)its.next();
						String childStruid = o.getStruId();
						// Only the old prefix is swapped. For example, with parent "0001", child
						// "00010009" becomes "00011002" and its descendant "000100090003" becomes
						// "000110020003".
						String newStruid=struid+childStruid.substring(struid.length(),childStruid.length());
						o.setStruId(newStruid);
						getBfpDao().update(o);
					}
				}
				 // The recursion uses the child's new struId, the prefix its descendants were just
				 // moved under.
				 updateStruid(cur);
				i++;
			}
		}
	}

	/**
	 * Splits a dotted path and evaluates each segment with OGNL on the previous result, so
	 * "company.name" reads company and then that company's name. An OGNL failure prints and
	 * returns null, and any other Throwable also yields null.
	 */
	protected Object getProperty(String srcProperty,Object srcVO){
		Object srcp = null;
		String srcstr = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try{
			try{
				for(String ss: srcPropertys){
					srcstr = ss;
					srcVO = Ognl.getValue(srcstr,srcVO);
				}
				srcp = srcVO;
			}catch(OgnlException e){
				if(srcVO!=null)
					System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
			}
		}catch(Throwable e){}
		return srcp;
	}

	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}

	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}
	/**
	 * The enable flag and the remote settings are all filled by setArgs from the args map.
	 */
	private String enable=null;
	private String url = null;

	private String userName = null;

	private String password = null;

	private Map<String, String> args = null;

	private IFinanceEngine owner = null;

	/**
	 * Enabled only when a url is configured and enable is exactly the text "true".
	 */
	public boolean isEnable(){
		if(this.url==null||!"true".equals(this.enable)){
			return false;
		}
		return true;
	}

	/**
	 * The owner's args are copied only when this engine has none yet, so explicitly set args take
	 * precedence. The owner must not be null.
	 */
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
		if (this.getArgs() == null) {
			this.setArgs(this.owner.getArgs());
		}
	}

	/**
	 * args must be non-null. It is read for the keys "url", "userName", "password" and "enable".
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
		this.url=args.get("url");
		this.userName=args.get("userName");
		this.password=args.get("password");
		this.enable=args.get("enable");
	}

	public Map<String, String> getArgs() {
		return args;
	}

	/**
	 * Nothing is persisted. The same message object is returned.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		if (message.isPersistence()) {

		}
	}

	/**
	 * This engine only sends, so both receive variants return null.
	 */
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	public void receiveAsyn(IMessageListener listener) throws MessageException {

	}

	public void closeReceiver() {

	}

	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof IMessage)) {
	
			throw new MessageException("消息接口类型不匹配");
		}
	}

	/**
	 * Always throws, since asynchronous listeners are not supported by this engine.
	 */
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("消息集成不支持异步监听");
	}

	/** 服务调用器 **/
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	/**
	 * 服务调用
	 * 
	 * @param serviceCode
	 *            服务代码
	 * @param paramList
	 *            参数列表
	 * @return
	 * @throws MessageException 
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		// Delegates with a null activity code.
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * 服务调用
	 * 
	 * @param activityCode
	 *            活动代码,可为null
	 * @param serviceCode
	 *            服务代码
	 * @param paramList
	 *            参数列表
	 * @return
	 * @throws MessageException 
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			// BfpException is wrapped so that callers see only MessageException.
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	/**
	 * 初始化线程信息
	 */
	public void initThreadLocal() {
		// Runs only when the thread has no login number. It then installs "admin:twlMessage" with
		// a stub admin user whose oid is "_DefaultUserOID001". An existing login is left
		// untouched.
		String logInNo = org.evlaren.core.controller.ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:twlMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			org.evlaren.core.controller.ServiceContext._singleton().setLogInNo(logInNo);
			org.evlaren.core.controller.ServiceContext._singleton().setUser(logInNo, user);
		}
	}
	/**
	 * 取得mClassCode对应的mDomain
	 * @param mClassCode
	 * @return
	 * @throws BfpException
	 */
	protected IBfpDomain  getDomain(String mClassCode) throws BfpException{
		if (mClassCode == null || mClassCode.length() == 0)
			 throw new IllegalArgumentException("the mClassCode must not be null!");
		// The bean name is the code with a lowercase first letter plus "Domain". For example,
		// "OrgUnit" gives "orgUnitDomain" and "FirmPosition" gives "firmPositionDomain".
		String domainName = mClassCode.substring(0, 1).toLowerCase() + mClassCode.substring(1) + "Domain";
		IBfpDomain bfpDoamin = (IBfpDomain) BeanFactoryUtil._singleton().getBean(domainName);
		// Each call initialises the bean with the current login number, which is why
		// initThreadLocal must run first.
		bfpDoamin.initial( ServiceContext._singleton().getLogInNo());
		return bfpDoamin;
	}


}
