/*
 * Pulls org-unit and staff records from a web-service client, stages each record as JSON in the
 * TSYNSDATA table, then applies the staged rows to company, department, position, staff and user
 * entities. synchronizeDatas_in(type) picks an incremental or an initial fetch from the client's
 * last sync time, passes the list to synchronizeDatas, and then stores the run's start time.
 * synchronizeDatas saves every map with saveData, then replays each saved row through
 * invokeSynData. TSYNSDATA's FRETRY column holds shared progress: 0 or more means pending with
 * that many failures, -1 means applied, and -2 means the retry limit was reached.
 * getParentOrgUnitVO creates missing parents on demand by recursively applying staged or
 * fabricated rows.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.util.HDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.esb.WSClient;
import org.evlaren.system.organization.domain.OrgUnitDomain;
import org.evlaren.system.organization.domain.StaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Relies on data access, domain lookup and user context reached through WSBaseDomain.
 */
public class RIMSyncDataDomain extends WSBaseDomain {
	/**
	 * 
	 * 同步数据
	 */
	public String synchronizeDatas(List datas) throws BfpException{
		// A null or empty list does no work and yields an empty report.
		if (datas == null || datas.size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		String info = null;
		int count=0;
		int seq=0;
		// Holds only the maps that were staged without error, so the second pass never applies a
		// record whose staging failed.
		List list = new ArrayList();
		Iterator it = datas.iterator();
		while (it.hasNext()) {
			info = null;
			Object o = it.next();
			if (o instanceof Map) {
				try {
					saveData((Map)o);	
					count++;
					list.add(o);
				} catch (Exception e) {
					e.printStackTrace();
					if (isSDException(e)) {
						info = e.getMessage();
					} else {
						info = "系统错误,同步失败!";
					}
				}
				// Prefixes the failure with the offending map as JSON so the report line
				// identifies the record.
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o) +" "+info;
				}
			} else {
				info = ((o == null ? "" : o.toString()) + "提交数据必须为pojo对象");
			}
			if(!StringUtils.isEmpty(info)){
				// seq counts failures only and keeps counting across both passes. For example, two
				// staging failures get 0 and 1, and a later apply failure gets 2.
				sb.append("序号"+seq++ +":"+info+"<br>");
			}
		}
		// The second pass re-reads the staged row because invokeSynData works on column keys such
		// as FID, FDATA and FRETRY, not on the submitted keys.
		it = list.iterator();
		while (it.hasNext()) {
			info = null;
			Object o = it.next();
			if (o instanceof Map) {
				try {
					Map data = (Map)o;
					String id = (String)data.get("id");
					String metaValue = (String)data.get("metaValue");
					Map map = findSynDatasById(id, metaValue);
					if(map != null){
						// The one-argument call rethrows after the retry counter is written, so
						// the failure is reported here. A row that is no longer found is skipped
						// silently.
						invokeSynData(map);	
					}
					count++;
				} catch (Exception e) {
					e.printStackTrace();
					if (isSDException(e)) {
						info = e.getMessage();
					} else {
						info = "系统错误,同步失败!";
					}
				}
				if(!StringUtils.isEmpty(info)){
					info = Jacksons.toJson((Map)o) +" "+info;
				}
			} else {
				info = ((o == null ? "" : o.toString()) + "提交数据必须为pojo对象");
			}
			if(!StringUtils.isEmpty(info)){
				sb.append("序号"+seq++ +":"+info+"<br>");
			}
		}
		return sb.toString();
	}
	
	/**
	 * 
	 * 同步数据
	 * @return
	 * @throws BfpException
	 */
	public String synchronizeDatas_in() throws BfpException{
		// Org units run before staff so that staff company and department lookups can find units
		// created in the same run. The two reports are concatenated.
		String s = synchronizeDatas_in("OrgUnit");
		
		s += synchronizeDatas_in("Staff");
		
		return s;
	}
	
	/**
	 * The User screen's synchronize (UserMain): the org units and the staff, each with its user, pulled from the ESB's
	 * HR service as synchronizeDatas_in() pulls them; answers the rows it refused, one a line of its message.
	 */
	public List synchronizeUsers() throws BfpException {
		List refused = new ArrayList();
		// Splits on the "<br>" separator that synchronizeDatas appends. An empty report gives a
		// single empty piece, which the length check drops, so nothing is refused.
		for (String line : synchronizeDatas_in().split("<br>")) {
			if (line.length() > 0) {
				refused.add(line);
			}
		}
		return refused;
	}

	/** AttendanceSet's synchronize: the org units pulled from the ESB's HR service. */
	public String synchronizeOrgUnit() throws BfpException {
		return synchronizeDatas_in("OrgUnit");
	}

	public String synchronizeDatas_in(String type) throws BfpException{
		List<Map> datas = null;
		long time = 0;
		//同步开始时间
		String curtime = HDateTime.format(new Date(System.currentTimeMillis()) , "yyyy-MM-dd HH:mm:ss");
		WSClient client = WSClient.instance(getBfpDao());
		if("OrgUnit".equals(type)){
			//上次同步结束时间
			String lastTime = client.lastOrgTime();
			if(StringUtils.isNotEmpty(lastTime)){
				try {
					Date lastDate = HDateTime.parseDate(lastTime , "yyyy-MM-dd HH:mm:ss");
					// Minutes since the last sync, truncated, plus one to cover the partial
					// minute. Last sync 10:00:00 and now 10:02:30 gives 150000/60000 = 2, +1 = 3.
					// If parsing fails, time stays 0.
					time = (System.currentTimeMillis() - lastDate.getTime())/60000 +1;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// time is 0 when there is no last time or it could not be parsed, which forces a full
			// initial fetch. A last time five minutes in the future gives -5+1 = -4, which also
			// falls back to initial.
			if(time>0){
				datas = client.getOrgUnit(time);
			}else{
				//初始化同步
				datas = client.getOrgInitData();
			}
		}else if("Staff".equals(type)){
			//上次同步结束时间
			String lastTime = client.lastStaffTime();
			if(StringUtils.isNotEmpty(lastTime)){
				try {
					Date lastDate = HDateTime.parseDate(lastTime , "yyyy-MM-dd HH:mm:ss");
					time = (System.currentTimeMillis() - lastDate.getTime())/60000 +1;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(time>0){
				datas = client.getStaff(time);
			}else{
				//初始化同步
				datas = client.getStaffInitData();
			}
		}else{
			// An unknown type returns a message without fetching or touching either stored time.
			return "不支持的数据类型";
		}
		//保存同步数据
		String s = synchronizeDatas(datas);
		// The time is stored even when records failed. Those stay in TSYNSDATA with FRETRY of 0 or
		// more, where findCurrentSynDatas selects them.
		if("OrgUnit".equals(type)){
			client.setOrgTime(curtime);
		}else if("Staff".equals(type)){
			client.setStaffTime(curtime);
		}
		return s;
	}

	/**
	 * 保存数据
	 * @param data
	 * @throws BfpException
	 */
	public void saveData(Map data) throws BfpException{
		String id = (String)data.get("id");
		String pid = (String)data.get("pid");
		String code = (String)data.get("code");
		String pcode = (String)data.get("pcode");
		String metaValue = (String)data.get("metaValue");
		// A missing status defaults to 3. A non-numeric status throws NumberFormatException, which
		// synchronizeDatas reports with its generic message.
		int status = (data.get("status")==null)?3:Integer.valueOf(data.get("status").toString());
		
		//组装错误信息
		String info = "";
		// Both missing-field messages accumulate into one exception. Its "syncdata" code lets the
		// text reach the caller's report.
		if (StringUtils.isEmpty(id)) {
			info +="id不能为空,";
		}
		if (StringUtils.isEmpty(metaValue)) {
			info +="metaValue不能为空,";
		}
		if(!StringUtils.isEmpty(info)){
			throw getSyncDataException(info);
		}
		long now = System.currentTimeMillis();
		String json = Jacksons.toJson(data);
		// Upsert keyed on (FID, FMETAVALUE). Both branches reset FRETRY to 0, so a row already
		// applied (-1) or abandoned (-2) becomes pending again. An insert leaves FOID null until
		// the row is applied.
		if(!checkData(id, metaValue)){
			//插入新数据
			String sql = "INSERT INTO TSYNSDATA (FID,FMETAVALUE,FPID,FCODE,FPCODE,FOID,FSTATUS,FRETRY,FCREATETIME,FLASTUPDTIME,FDATA) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			getBfpDao().executeBySQL(sql , new Object[]{id,metaValue,pid,code,pcode,null,status,0,new java.sql.Timestamp(now),new java.sql.Timestamp(now),json});
		}else{
			//覆盖已有数据
			String sql = "UPDATE TSYNSDATA SET FPID=?,FCODE=?,FPCODE=?,FSTATUS=?,FRETRY=?,FLASTUPDTIME=?,FDATA=? WHERE FID=? AND FMETAVALUE=?";
			getBfpDao().executeBySQL(sql , new Object[]{pid,code,pcode,status,0,new java.sql.Timestamp(now),json,id,metaValue});
		}
		//把子节点重试状态为-2的重设为0
		restoreRetry(id,metaValue);
	}
	
	/**
	 * The "syncdata" code marks a message as meant for the report; isSDException checks for
	 * exactly this code.
	 */
	private BfpException getSyncDataException(String info){
		BfpException ex = new BfpException(info);
		ex.setCode("syncdata");
		return ex;
	}
	
	private boolean isSDException(Exception e){
		if(e instanceof BfpException && "syncdata".equals(((BfpException)e).getCode())){
			return true;
		}
		return false;
	}
	
	private void restoreRetry(String id,String metaValue) throws BfpException{
		// Retry limit from the system parameters. A value of 0 or less disables the reset.
		int max = NumberUtils.getInt(SystemParametersUtil.getInstance().getValue("syndata_retry"));
		//父节点同步的异常，重新尝试同步
		if(max>0 && ("Company".equals(metaValue) || "Department".equals(metaValue) || "FirmPosition".equals(metaValue))){
			// Returns abandoned org-unit rows whose FPID equals this record's id to pending. This
			// happens only when the saved record is itself an org unit.
			String sql = "UPDATE TSYNSDATA SET FRETRY=0 WHERE FRETRY=-2 and FMETAVALUE in ('Company','Department','FirmPosition') and FPID=?";
			getBfpDao().executeBySQL(sql , new Object[]{id});
		}
	}
	
	/**
	 * Pending rows are ordered by FMETAVALUE then FID, which puts Company before Department,
	 * FirmPosition and Staff alphabetically. Only the first page of pageSize rows is returned.
	 */
	public List findCurrentSynDatas(int pageSize) throws BfpException {
		String sql = "select * from TSYNSDATA where FRETRY>=0";
		return getBfpDao().findBySQLPage(sql, "FMETAVALUE,FID", pageSize,1);
	}
	
	private Map findSynDatasById(String id , String metaValue) throws BfpException {
		// Values are concatenated into the SQL after escapeSql doubles their quotes.
		String sql = "select * from TSYNSDATA where FID='"+escapeSql(id)+"' and FMETAVALUE='"+escapeSql(metaValue)+"'";
		List rows = getBfpDao().findBySQLPage(sql, "FMETAVALUE,FID", 1,1);
		if(rows!=null && rows.size()>0){
			return (Map)rows.get(0);
		}
		return null;
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value){
		// For example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 转义LIKE匹配中的通配符(转义字符为!)
	 */
	private static String escapeLike(String value){
		// "!" is doubled first so the escapes added afterwards are not escaped again. "A_1%"
		// becomes "A!_1!%", for use with escape '!'.
		return value.replace("!", "!!").replace("%", "!%").replace("_", "!_").replace("[", "![");
	}

	/**
	 * 执行同步数据,失败时抛出异常
	 * @param row
	 * @throws BfpException
	 */
	public void invokeSynData(Map row) throws BfpException {
		// Uses sync=true, so a failure is rethrown after the retry counter is updated.
		invokeSynData(row,true);
	}
	
	/**
	 * Applies one staged row. With sync false, a failure only updates FRETRY and is not rethrown.
	 */
	public void invokeSynData(Map row, boolean sync)
			throws BfpException {
		String id = (String)row.get("FID");
		String metaValue = (String)row.get("FMETAVALUE");
		String pid = (String)row.get("FPID");
		String code = (String)row.get("FCODE");
		String pcode = (String)row.get("FPCODE");
		String oid = (String)row.get("FOID");
		String info = null;
		//检查用户
		if(getUser() == null){
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			ServiceContext._singleton().setUser(getLoginNo(), user);
		}
		try {
			short status = NumberUtils.getShort(row.get("FSTATUS"));
			Map data = Jacksons.toMap((String)row.get("FDATA"));

			String sql = null;
			String hql = null;
			List found = null;
			
			if("Company".equals(metaValue) || "Department".equals(metaValue) || "FirmPosition".equals(metaValue)){
				OrgUnitVO org = null;
				if("Company".equals(metaValue)){
					org = new CompanyVO();
				}else if("Department".equals(metaValue)){
					org = new DepartmentVO();
				}else if("FirmPosition".equals(metaValue)){
					org = new FirmPositionVO();
				}
				
				String name = (String)data.get("name");
				String department = (String)data.get("department");
				String company = (String)data.get("company");
				String shortName = (String)data.get("shortName");

				hql = "from " + metaValue +"VO where oid=?";
				// Matches an existing unit by the FOID stored on an earlier successful apply; a
				// match is saved as an update (2), otherwise as a new unit (1). A new unit lacking
				// code or name returns without error and leaves FRETRY unchanged.
				found = StringUtils.isEmpty(oid)?null:getBfpDao().findByHQL(hql , new Object[]{oid});
				if(found!=null && found.size()>0){
					org = (OrgUnitVO)found.get(0);
					org.setOprStatus((short)2);
				}else if(StringUtils.isEmpty(code)
						|| StringUtils.isEmpty(name)){
					return;
				}else{
					org.setOprStatus((short)1);
				}
				org.setCode(code);
				org.setName(name);
				org.setStatus(status);
				org.setRemark(StringUtils.isNotEmpty(shortName)?shortName:name);
				// Without an explicit parent id, the department id is used, falling back to the
				// company id.
				if(StringUtils.isEmpty(pid)){
					pid = StringUtils.isEmpty(department)?company:department;
				}
				// This may sync the parent recursively; if it is still unresolved, the fixed
				// default company is used.
				OrgUnitVO parent = getParentOrgUnitVO(pid, pcode);
				if(parent == null){
					//父级未同步时,设置父级为默认公司
					parent = getGroupCompany();
				}
				CompanyVO pcomp = null;				
				// An explicit company wins. Otherwise it is derived from the parent, and a company
				// with none becomes its own company.
				if(!StringUtils.isEmpty(company)){
					pcomp = (CompanyVO) getParentOrgUnitVO(company , null);
				}
				boolean selfcomp = false;
				if(pcomp == null){
					if(org instanceof CompanyVO){
						selfcomp = true;
					}else if(parent instanceof CompanyVO){
						pcomp = (CompanyVO)parent;
					}else if(parent instanceof DepartmentVO){
						pcomp = ((DepartmentVO)parent).getCompany();
					}else if(parent instanceof FirmPositionVO){
						pcomp = ((FirmPositionVO)parent).getCompany();
					}
				}
				
				if(pcomp==null && !selfcomp){
					if(parent == null){
						info = org.getCode()+":上级组织["+pid+"]不存在,同步失败!";
					}else{
						info = org.getCode()+":上级组织["+pid+"]的所属公司不存在,同步失败!";
					}
					throw getSyncDataException(info);
				}
				org.setCompany(pcomp);

				if(org instanceof CompanyVO){
					CompanyVO comp = (CompanyVO)org;
					// Defaults apply only when the values are unset. Code "C01" gives admin code
					// "C01admin", and the password defaults to that admin code.
					if(comp.getAdmincode()==null){
						comp.setAdmincode(code+"admin");
					}
					if(comp.getAdminPassword()==null){
						comp.setAdminPassword(comp.getAdmincode());
					}
					org.setType((short)1);
				}else if(org instanceof DepartmentVO){
					org.setType((short)2);
				}else if(org instanceof FirmPositionVO){
					org.setType((short)3);
				}
				// The old structure id is kept before saving so a move under a new parent can be
				// detected.
				String struId = org.getStruId();
				//新增时使用父级struId
				if(org.getOprStatus()==1){
					org.setStruId(parent.getStruId());
				}
				//保存
				OrgUnitDomain domain = (OrgUnitDomain) getDomain("OrgUnit");
				org = (OrgUnitVO)domain.save(org);
				oid = org.getOid();
				
				//父子关系变化时调整子级的struId
				if(struId!=null && !org.getStruId().equals(struId)){
					int len = struId.length();
					hql = "update OrgUnitVO set struId='"+org.getStruId()+"'+substring(struId,"+(len+1)+",length(struId)-"+len+") "+
							"where struId like ? and struId!=?";
					getBfpDao().executeByHQL(hql,new Object[]{struId+"%",struId});
				}
				//公司的所属公司为自身
		        if (selfcomp) {
		            org.setCompany((CompanyVO)org);
		        }
		        //最后..修改进度状态
		        sql = "update TSYNSDATA set FRETRY=-1,FOID=? where FID=? and FMETAVALUE=?";
		        getBfpDao().executeBySQL(sql, new Object[]{oid,id,metaValue});
				
			} else if("Staff".equals(metaValue)){

				String tel = (String)data.get("tel");
				String email = (String)data.get("email");
				String idCard = (String)data.get("idCard");
				String fp = (String)data.get("firmPosition");
				short sex = NumberUtils.getShort(data.get("sex"));
				String name = (String)data.get("name");
				String department = (String)data.get("department");
				String company = (String)data.get("company");
				short positionState = NumberUtils.getShort(data.get("positionState"));
					
				// Staff are matched by code, not by the stored FOID.
				hql = "from StaffVO where code=?";
				StaffVO staff = null;
				found = getBfpDao().findByHQL(hql , new Object[]{code});
				if(found!=null && found.size()>0){
					staff = (StaffVO)found.get(0);
					staff.setOprStatus((short)2);
				}else{
					staff = new StaffVO();
					staff.setOprStatus((short)1);
				}
				staff.setCode(code);
				staff.setName(name);
				staff.setStatus(status);
				staff.setCellphone(tel);
				staff.setSex(sex);
				staff.setEmail(email);
				staff.setPositionState(positionState);
				// positionState 4 sets quit to 2; any other value sets it to 1.
				if(positionState==4){
					//设置离职
					staff.setQuit((short)2);
				}else{
					//其他正常设置在职
					staff.setQuit((short)1);
				}
				// Resolves the company, department and position ids, creating missing units
				// through the staging table if needed.
				OrgUnitVO[] arr = getOrgUnitVO(company, department, fp);
				CompanyVO pcomp = (CompanyVO)arr[0];
				DepartmentVO dept = (DepartmentVO)arr[1];
				FirmPositionVO firmPosition = (FirmPositionVO)arr[2];
				if(StringUtils.isNotEmpty(fp)){
				}
				// A department id that does not resolve fails the row, while an unresolved
				// position does not.
				if(StringUtils.isNotEmpty(department) && dept==null){
					info = staff.getCode()+":部门["+department+"]不存在,同步失败!";
					throw getSyncDataException(info);
				}
				if(pcomp == null){
					info = staff.getCode()+":公司["+company+"]不存在,同步失败!";
					throw getSyncDataException(info);
				}
				staff.setCompany(pcomp);
				staff.setDepartment(dept);
				staff.setFirmPosition(firmPosition);
				
				StaffDomain domain = (StaffDomain) getDomain("Staff");
				domain.initial(getLoginNo());
				staff = (StaffVO)domain.save(staff);
				oid = staff.getOid();
				
				// The identity card is written to EmployeeVO under the same oid as the saved
				// staff.
				if(!StringUtils.isEmpty(idCard)){
					//身份证号保存到EmployeeVO
					getBfpDao().updatePropertiesByPrimaryKey("EmployeeVO", new String[]{"identityCard"} ,  new Object[]{idCard}, oid);
				}
				//按编号插入
				if(!StringUtils.isEmpty(code)){
					// Users are keyed by staff code. A new user gets a random UUID password, and
					// an existing user is re-linked only when bound to different staff.
					UserVO user = null;
					//创建用户
					hql = "from UserVO vo where vo.code=?";
					found = getBfpDao().findByHQL(hql , new Object[]{code});
					if(found!=null && found.size()>0){
						user = ((UserVO)found.get(0));
					}
					UserDomain userDomain = (UserDomain) getDomain("User");
					if(user==null){
						user = new UserVO();
						//设置状态
						user.setOprStatus((short)1);
						user.setCode(code);
						user.setPassword(UUID.randomUUID().toString());
						user.setName(staff.getName());
						user.setCompany(staff.getCompany());
						user.setStaff(staff);
						user = (UserVO)userDomain.save(user);
					}else{
						UserVO olduser = user;
						//重新绑定人员
						if(!staff.equals(olduser.getStaff())){
							olduser.setOprStatus((short)2);
							olduser.setStaff(staff);
							user = (UserVO)userDomain.save(olduser);
						}
					}

					if(staff.getStatus()!= 3 
							|| staff.getQuit()==2){
						user.setForbid(true);
					}
				}
		        // Marks the staff row applied, the same way as org units.
		        sql = "update TSYNSDATA set FRETRY=-1,FOID=? where FID=? and FMETAVALUE=?";
		        getBfpDao().executeBySQL(sql, new Object[]{oid,id,metaValue});
			}
		} catch (Exception e) {
			//重试次数上限取系统参数
			int maxretry = 0;
			String max = SystemParametersUtil.getInstance().getValue("syndata_retry");
			try {
				maxretry = Integer.valueOf(max);
				maxretry = maxretry<0?0:maxretry;
			} catch (Exception e1) {
			}
			// Negative stored values (-1, -2, or absent on fabricated rows) count as 0. With a
			// limit of 3, failures move FRETRY 0→1→2→3, and the next one sets -2. With a limit of
			// 0, the first failure sets -2.
			int reTry = row.get("FRETRY")==null?0:((Number)row.get("FRETRY")).intValue();
			reTry = reTry<0?0:reTry;
			if(reTry>=maxretry){
				//超过重试次数,标记为-2
				reTry = -2;
				if(!sync){
					e.printStackTrace();
				}
			}else{
				reTry++;
			}
			// For a fabricated parent row that has no table entry, this update matches no row.
			String sql = "update TSYNSDATA set FRETRY=? where FID=? and FMETAVALUE=?";
			getBfpDao().executeBySQL(sql, new Object[]{reTry,id,metaValue});
			if(sync){
				throw e;
			}
		}
	}

	/**
	 * @param company
	 * @param department
	 * @param fp
	 */
	private OrgUnitVO[] getOrgUnitVO(String company, String department, String fp) throws BfpException{
		CompanyVO pcomp = null;
		DepartmentVO dept = null;
		FirmPositionVO firmPosition = null;
		String[] arr = {company,department,fp};
		for(int i=0;i<arr.length;i++){
			OrgUnitVO org = getParentOrgUnitVO(arr[i], null);
			if(org instanceof CompanyVO){
				pcomp = pcomp==null?(CompanyVO)org:pcomp;
			}else if(org instanceof DepartmentVO){
				dept = (DepartmentVO)org;
				pcomp = pcomp==null?dept.getCompany():pcomp;
			}else if(org instanceof FirmPositionVO){
				firmPosition = (FirmPositionVO)org;
				pcomp = pcomp==null?firmPosition.getCompany():pcomp;
				if(firmPosition.getSuperOrgUnit() instanceof DepartmentVO){
					dept = dept==null?(DepartmentVO)firmPosition.getSuperOrgUnit():dept;
				}
			}
		}
		return new OrgUnitVO[]{pcomp,dept,firmPosition};
	}
	
	/**
	 * 取得固定的默认公司
	 * @return
	 * @throws BfpException
	 */
	private CompanyVO getGroupCompany() throws BfpException{
		// Looks up the default company by a fixed primary key.
		CompanyVO company = (CompanyVO)findByPrimaryKey("CompanyVO","_DefaultCompanyOId");
		return company;
	}
	
	/**
	 * Tries the live unit by code first. Next it applies a staged row found by pid, then one found
	 * by code, or else a fabricated row, and finally reads the resulting unit by oid or code.
	 */
	private OrgUnitVO getParentOrgUnitVO(String pid, String pcode) throws BfpException{
		OrgUnitVO parent = null;
		// With neither id nor code there is nothing to look up, and null is returned.
		if(StringUtils.isEmpty(pid) && StringUtils.isEmpty(pcode)){
			//结束查找
			return parent;
		}
		//1.根据编号查找机构
		if(StringUtils.isNotEmpty(pcode)){
			String hql = "from OrgUnitVO where code=?";
			List found = getBfpDao().findByHQL(hql , new Object[]{pcode});
			if(found!=null && found.size()>0){
				parent = ((OrgUnitVO)found.get(0));
			}
		}
		//2.编号未找到则同步
		if(parent == null){
			Map syncRow = null;
			//在同步数据表中查找父级
			if(StringUtils.isNotEmpty(pid)){
				//直接根据pid查找
				String sql = "select * from TSYNSDATA where FID='"+escapeSql(pid)+"' and FMETAVALUE in('Company','Department','FirmPosition')";
				List rows = getBfpDao().findBySQLPage(sql, "FMETAVALUE,FOID", 1,1);
				if(rows!=null && rows.size()>0){
					syncRow = ((Map)rows.get(0));
				}
			}
			//pid未找到时按编号查找
			if(syncRow==null && StringUtils.isNotEmpty(pcode)){
				String sql = "select * from TSYNSDATA where FCODE='"+escapeSql(pcode)+"' and FMETAVALUE in('Company','Department','FirmPosition')";
				List rows = getBfpDao().findBySQLPage(sql, "FMETAVALUE,FOID", 1,1);
				if(rows!=null && rows.size()>0){
					syncRow = ((Map)rows.get(0));
				}
				
			}
			//未找到时构造父级同步数据
			if(syncRow==null){
				boolean has = false;
				syncRow = new LinkedHashMap();
				syncRow.put("FID", pid);
				syncRow.put("FCODE", pcode);
				String ppcode = (pcode==null||pcode.length()<2)?null:pcode.substring(0, pcode.length()-2);
				syncRow.put("FPCODE", ppcode);
				// For codes longer than two characters, the row is a Company if some staged
				// Company has this code plus exactly two characters (for "0102", a match for
				// "0102__"), otherwise a Department. Shorter codes are always Company.
				if(StringUtils.isNotEmpty(pcode) && pcode.length()>2){ 
					has = getBfpDao().exists("TSYNSDATA", "FCODE like ? escape '!' and FMETAVALUE='Company'" ,new Object[]{escapeLike(pcode)+"__"});
					syncRow.put("FMETAVALUE", has?"Company":"Department");
				}else{
					syncRow.put("FMETAVALUE", "Company");
				}
				Map data = new LinkedHashMap();
				data.put("id", pid);
				data.put("code", pcode);
				data.put("pcode", ppcode);
				data.put("name", pcode);
				data.put("status", "3");
				syncRow.put("FSTATUS", Short.valueOf("3"));
				syncRow.put("FDATA", Jacksons.toJson(data));
			}
			//执行同步
			invokeSynData(syncRow);
			//取得数据
			String oid = (String)syncRow.get("FOID");
			if(StringUtils.isEmpty(oid) && StringUtils.isNotEmpty((String)syncRow.get("FID"))){
				oid = getOidBySynsID((String)syncRow.get("FID"), (String)syncRow.get("FMETAVALUE"));
			}
			if(StringUtils.isNotEmpty(oid)){
				String hql = "from OrgUnitVO where oid=?";
				List found = getBfpDao().findByHQL(hql , new Object[]{oid});
				if(found!=null && found.size()>0){
					parent = ((OrgUnitVO)found.get(0));
				}
			}
			//按编号查找
			if(parent==null && StringUtils.isNotEmpty(pcode)){
				String hql = "from OrgUnitVO where code=?";
				List found = getBfpDao().findByHQL(hql , new Object[]{pcode});
				if(found!=null && found.size()>0){
					parent = ((OrgUnitVO)found.get(0));
				}
			}
		}
		return parent;
	}

	/**
	 * @param id
	 * @param metaValue
	 * @throws BfpException
	 */
	private boolean checkData(String id , String metaValue) throws BfpException {
		if(StringUtils.isEmpty(id)){
			return false;
		}
		String sql = "SELECT COUNT(FID) FROM TSYNSDATA WHERE FID=? AND FMETAVALUE=?";
		List<List<Number>> rows = getBfpDao().findBySQL(sql, new Object[]{id,metaValue});
		if(rows!=null && rows.size()>0){
			int count = rows.get(0).get(0).intValue();
			if(count>0){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Returns the entity oid recorded for a staged record, or null when there is no such row. TOP
	 * 1 keeps a single row.
	 */
	public String getOidBySynsID(String id, String metaValue) throws BfpException{
		String sql = "SELECT TOP 1 FOID FROM TSYNSDATA WHERE FID=? AND FMETAVALUE=?";
		List<List<String>> rows = getBfpDao().findBySQL(sql, new Object[]{id,metaValue});
		if(rows!=null && rows.size()>0){
			return rows.get(0).get(0);
		}else{
			return null;
		}
	}	
	
	/**
	 * Reverse of getOidBySynsID, giving the staged FID for an entity oid from the first matching
	 * row, or null.
	 */
	public String getSynsIDByOid(String oid) throws BfpException{
		String sql = "SELECT TOP 1 FID FROM TSYNSDATA WHERE FOID=?";
		List<List<String>> rows = getBfpDao().findBySQL(sql, new Object[]{oid});
		if(rows!=null && rows.size()>0){
			return rows.get(0).get(0);
		}else{
			return null;
		}
	}
	
	
}
