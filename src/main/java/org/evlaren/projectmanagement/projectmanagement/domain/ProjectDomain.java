/*
 * Domain logic for project records, built on the voucher-with-attachment base. Before a project is
 * saved it checks a licensed ceiling on the project count and the parent-project rules, and it
 * derives module flags from a comma-separated module list. Closing and reopening also write who
 * did it and when. Query methods run through the shared DAO: projects the current staff member may
 * see in given companies, the active user accounts of a project leader, codes for a class, and
 * projects that allow filing. Two `update` overloads walk the cached many-to-one mapping metadata
 * to re-point other entities' project records, either to a new company or to another project.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import com.fennorex.ris.license.LicenseManager;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class ProjectDomain extends VoucherWithAttachmentDomain implements IProjectDomain{

	/**
	 * The property name cannot be bound as a query parameter, so it is spliced into the HQL only
	 * after `isPropertyPath` accepts it; the value is bound. The whole match list is returned, not
	 * a single element.
	 */
	@Override
	public Object findBfpVOByPrimaryKey(String property,String propertyVal) throws BfpException{
		if(!isPropertyPath(property)){
			throw new BfpException("invalid property name: "+property);
		}
		List list=getBfpDao().findByHQL(new StringBuilder("from org.evlaren.core.template.vo.IGeneralBasicDataVO")
		.append(" bfpvo where bfpvo.")
		.append(property)
		.append("=?").toString()
		,new String[]{propertyVal});
		return list;
	}
	
	/**
	 * Accepts only dot-separated Java identifiers. Splitting with limit -1 keeps empty trailing
	 * segments, so "a." and "a..b" fail. Example: "company.oid" passes, "oid=1" fails at '=', and
	 * "1a" fails on its first character.
	 */
	private static boolean isPropertyPath(String property){
		if(property==null||property.length()==0){
			return false;
		}
		String[] parts=property.split("\\.",-1);
		for(String part:parts){
			if(part.length()==0||!Character.isJavaIdentifierStart(part.charAt(0))){
				return false;
			}
			for(int i=1;i<part.length();i++){
				if(!Character.isJavaIdentifierPart(part.charAt(i))){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Counts the projects other than this one and rejects the save once that count reaches the
	 * licensed number. Example: with a limit of 10 and 10 other projects stored, a new project is
	 * refused. Editing one of those 10 counts only 9 others, so the edit passes. A null result
	 * skips the check.
	 */
	@Override
	public void setSystemProperty(IBfpValueObject valueObject) throws BfpException {
		super.setSystemProperty(valueObject);
		if(valueObject instanceof ProjectVO){
			StringBuilder hql=new StringBuilder("select count(vo.oid) from ProjectVO vo where vo.oid<>?");
			List rs=getBfpDao().findByHQL(hql.toString(), new Object[]{valueObject.getOid()});
			if(rs!=null){
				int projectNumber = new LicenseManager().checkLicense().getProjectNumber();
				int count=((Number)rs.get(0)).intValue();
				if(count>=projectNumber){
					throw new BfpException("项目数量已达license上限！请联系管理员");
				}
			}
		}
	}
	
	@Override
    protected void afterSave(IBfpValueObject valueObject) throws BfpException {
	    super.afterSave(valueObject);
    }
	
	/**
	 * Parent rules are checked before any defaulting, so an invalid parent fails the save without
	 * touching the module list.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		checkProject((ProjectVO)valueObject);
		ProjectVO vo=(ProjectVO)valueObject;
		String moduleConString=vo.getModuleCon();
		if(StringUtils.isEmpty(moduleConString)){
			vo.setModuleCon("3,6,7,8,9,11,13,15,18,19,22,24,26,99");//default module set
			moduleConString=vo.getModuleCon();
		}
		// Module 99 is appended when missing. Example: "3,15" becomes "3,15,99".
		if(!moduleConString.contains("99")){
			vo.setModuleCon(moduleConString+",99");
		}//module 99 is always kept
		moduleConString=vo.getModuleCon();
		// The flags are tested against whole tokens in a set, so "13" does not count as module
		// "3". For "3,15,99", marketing and tenantry are true and tenement is false.
		String[] mcs=moduleConString.split(",");
		Set mcss=new HashSet();
		Collections.addAll(mcss, mcs);
		vo.setMarketing(mcss.contains("3"));
		vo.setTenantry(mcss.contains("15"));
		vo.setTenement(mcss.contains("20"));
		vo=(ProjectVO)super.save(valueObject);
		
		// After the base save, the status column is written directly: 8 for a closed project,
		// otherwise the status carried by the incoming object. A closed project therefore stays at
		// 8 whatever status the base save assigned.
		short status=vo.isClose()?(short)8:valueObject.getStatus();
		getBfpDao().updatePropertiesByPrimaryKey(new ProjectVO().getMClassValueObjectCode(), new String[]{"status"}, 
				new Object[]{status}, vo.getOid());
		return vo;
	}
	
	/**
	 * Runs only when `oprStatus` is 1 and a parent is chosen. It loads the parent's status and the
	 * parent's own parent oid. The parent must have status 3 and must itself have no parent, which
	 * keeps projects to two levels. If the parent row is not found, nothing is checked.
	 */
	public void checkProject(ProjectVO vo) throws BfpException{
		if(vo.getOprStatus()==1 
				&& vo.getTotalProject()!=null){//checking project's parent
			StringBuilder hql=new StringBuilder("select vo.status,vo.totalProject.oid from ProjectVO vo where vo.oid=?");
			List rs=getBfpDao().findByHQL(hql.toString(), new Object[]{vo.getTotalProject().getOid()});
			if(rs!=null&&rs.size()>0){
				Object[] row=(Object[])rs.get(0);
				short status=((Number)row[0]).shortValue();
				if(status!=3){
					throw new BfpException("\u9009\u62e9\u7684\u7236\u9879\u76ee\u5f53\u524d\u4e0d\u662f\u6709\u6548\u72b6\u6001\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u7236\u9879\u76ee\uff01");
				}
				if(!StringUtils.isEmpty((String)row[1])){
					throw new BfpException("\u53ea\u80fd\u5efa\u7acb\u4e8c\u7ea7\u9879\u76ee\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u7236\u9879\u76ee\uff01");
				}
			}
		}
	}

	/**
	 * Only status 3 may be closed. The close flag, the current staff member's name and today's
	 * date are written straight to the row before the base close runs. They are then copied onto
	 * the returned object so the caller sees them without reloading.
	 */
	@Override
	 public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
    	if(voucherVO.getStatus()!=3){
    		throw new BfpException("\u8be5\u9879\u76ee\u5f53\u524d\u4e0d\u662f\u6709\u6548\u72b6\u6001\uff0c\u4e0d\u80fd\u5173\u95ed\uff01");
    	}
    	ProjectVO vo=(ProjectVO)voucherVO;
    	String cp=getUser().getStaff().getName();
    	Date cd=new Date(System.currentTimeMillis());
    	getBfpDao().updatePropertiesByPrimaryKey(vo.getMClassValueObjectCode(), new String[]{"close","closePeople","closeDate"}, new Object[]{true,cp,cd}, voucherVO.getOid());
    	vo=(ProjectVO)super.close(voucherVO);
    	vo.setClose(true);
    	vo.setClosePeople(cp);
    	vo.setCloseDate(cd);
    	return vo;
    }
    
	/**
	 * Only status 8 may be reopened. The stored row gets close=false along with the reopening
	 * user's name and date. The returned object instead has the close people, date and reason
	 * cleared.
	 */
	@Override
    public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
    	if(voucherVO.getStatus()!=8){
    		throw new BfpException("\u8be5\u9879\u76ee\u5f53\u524d\u4e0d\u662f\u5173\u95ed\u72b6\u6001\uff0c\u4e0d\u80fd\u53cd\u5173\u95ed\uff01");
    	}
    	ProjectVO vo=(ProjectVO)voucherVO;
    	String cp=getUser().getStaff().getName();
    	Date cd=new Date(System.currentTimeMillis());
    	getBfpDao().updatePropertiesByPrimaryKey(vo.getMClassValueObjectCode(), new String[]{"close","closePeople","closeDate"}, new Object[]{false,cp,cd}, voucherVO.getOid());
    	vo=(ProjectVO)super.unClose(voucherVO);
    	vo.setClose(false);
    	vo.setCloseDate(null);
    	vo.setClosePeople(null);
    	vo.setCloseReason(null);
    	return vo;
    }
    
	/**
	 * Reads the `initProjectData.sql` classpath resource one line at a time and runs each
	 * non-blank line that does not start with '#' as its own statement, after replacing the
	 * placeholder tokens. A failing statement is printed with its line number and skipped, so the
	 * remaining lines still run.
	 */
	private void initialProjectData(ProjectVO projectVO) throws BfpException {
		if(projectVO.getOprStatus()!=1) return ;//only for newly added projects
		FileReader reader = null;
		BufferedReader br = null;
		try {
			InputStream input = getClass().getClassLoader().
			getResourceAsStream("initProjectData.sql");
			br = new BufferedReader(new InputStreamReader(input));
			String s1 = null;
			int line=0;
			while ((s1 = br.readLine()) != null) {
				line++;
				if ((s1 != null) && (!(s1.trim().equals("")))
						&& (!(s1.trim().startsWith("#")))) {
					// A fresh object id is generated for each line. Every occurrence of the token
					// within one line shares that id, while different lines get different ids.
					s1=s1.replaceAll("&fOid", ObjectIdGenerator.generateId(getConnection()));
					s1=s1.replaceAll("&FPROJECT", projectVO.getOid());
					s1=s1.replaceAll("&fCreateTime", HDateTime.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
					s1=s1.replaceAll("&fCreator", this.getUser().getOid());
					s1=s1.replaceAll("&fCompanyOid", projectVO.getCompany().getOid());
					try {
					getBfpDao().executeBySQL(s1,null);
					}catch (Exception e) {
						System.out.println("line:"+line+" "+s1);
					}
				}
			}
		} catch (IOException e) {
			System.out.println("\u672a\u627e\u5230\u521d\u59cb\u5316\u6587\u4ef6\uff01");
			e.printStackTrace();
		}finally{
			try {
				if (br != null) br.close();
				if (reader != null) reader.close();
			} catch (Exception e) {
				System.out.println("\u521d\u59cb\u5316\u6587\u4ef6\u5173\u95ed\u5931\u8d25\uff01");
				e.printStackTrace();
			}
		}
    }
	
	/**
	 * Sale parameters and sale fund items that reference the project are deleted before the base
	 * removal proceeds.
	 */
	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
		ProjectVO projectVO=(ProjectVO) valueObject;
		getBfpDao().deleteByProperties(new ProjectSaleParameterVO().getMClassValueObjectCode(), 
				new String[]{"project"}, new Object[]{projectVO}, null);
		getBfpDao().deleteByProperties(new SaleFundItemVO().getMClassValueObjectCode(), 
				new String[]{"project"}, new Object[]{projectVO}, null);
		super.beforeRemove(valueObject);
	}
	
	public static final String FINDPROJECTBYCOMPANYOID = "findProjectByCompanyOid";
	@Override
	public Collection findProjectByCompanyOid(String companyOids) throws BfpException{
		String where="";
		if(this.getUser().getStaff()==null){
			where=" and 1<>1 ";
		}else{
			IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
			permissionDomain.setLoginNo(this.getLoginNo());
			String oids=permissionDomain.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(oids)){
				String[] array=oids.split(",");
				String projectoids="";
				for (int i = 0; i < array.length; i++) {
					projectoids+="'"+array[i]+"',";
				}
				// Drops the trailing comma. Example: oids "a,b" build "'a','b',", which becomes
				// "'a','b'".
				projectoids=projectoids.substring(0,projectoids.lastIndexOf(","));
				where+=" and project.oid in ("+projectoids+") ";
			}
		}
		
		Collection projectList = null;
		// company oids are bound as parameters, one placeholder each
		String[] companyArray=companyOids.split(",",-1);
		StringBuilder placeholders=new StringBuilder();
		for (int i = 0; i < companyArray.length; i++) {
			placeholders.append(i==0?"?":",?");
		}
		StringBuilder hql = new StringBuilder();
		hql.append
		(new StringBuilder("from ProjectVO project where project.company.oid in (").
		append(placeholders).append(")").append(where)
		.toString());
		Object[] objs = companyArray;
		projectList = getBfpDao().findByHQL(hql.toString(), objs);
		return projectList;
	}
	
	/**
	 * Reads the leader from `project.projectLeader`. When that is null or has no oid, it falls
	 * back to `contract.project.projectLeader`, so it serves records linked directly or through a
	 * contract. A missing leader raises an error.
	 */
	public Collection findProjectLeader(String loginNo,MActivity mActivity,IBfpValueObject bfpValueObject) throws BfpException{
		StaffVO projectLeader=null;
		projectLeader=(StaffVO) BfpBeanUtils.getValueByProperty(bfpValueObject, "project.projectLeader");
		if(projectLeader==null||projectLeader.getOid()==null){
			projectLeader=(StaffVO) BfpBeanUtils.getValueByProperty(bfpValueObject, "contract.project.projectLeader");
		}
		if(projectLeader==null){
			throw new BfpException("\u6ca1\u627e\u5230\u9879\u76ee\u7ecf\u7406\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\uff01");
		}
		Collection c=new ArrayList();
		
		StringBuffer hql=new StringBuffer(" from UserVO _user where  _user.status=3 and ").
		append("_user.staff.oid in (");
		// The leader oid may hold several comma-separated oids. Each is quoted into the IN list,
		// and the trailing comma is trimmed afterwards.
		String[] oids=StringUtils.split(projectLeader.getOid(), ",");
		for(int i=0;oids!=null && i<oids.length;i++){
			hql.append("'").append(oids[i]).append("',");
		}
		if(hql.substring(hql.length()-1).equals(",")){
			hql.deleteCharAt(hql.length()-1);
		}
		hql.append(")");
		
		Collection l=getBfpDao().findByHQL(hql.toString(), null);
		// Only users with status 3 count. If none are linked to the leader, the error names the
		// leader instead of returning an empty collection.
		if(l!=null && l.size()>0){
			c.addAll(l);
		}else{
			throw new BfpException("\u5ba1\u6279\u4eba\uff1a"+projectLeader.getName()+" \u6ca1\u6709\u914d\u7f6e\u7528\u6237\u8d26\u53f7\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\uff01");
		}
		return c;
	}
	
	/**
	 * Persists the object as given, with no status check and none of the close bookkeeping that
	 * `close` does.
	 */
	public void closeProject(IBfpValueObject valueObject) throws BfpException {
		if (valueObject == null)
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		
		getBfpDao().update(valueObject);
	}
	
	
	/**
	 * `dataType` picks the selected column, either "code" or "voucherID". Results are limited to
	 * the current company. Any other value returns an empty list.
	 */
	public List<String> findAllCodeByMClassCode(String mClassCode,String dataType)
			throws BfpException {
		List<String> codes = new ArrayList<String>();
		if ("code".equals(dataType)) {
			codes = getBfpDao().findByHQL(
					new StringBuilder("select code from ").append(mClassCode)
							.append(" where company = '").append(getCompany().getOid())
							.append("'")
							.toString(), new Object[]{});
		} else if ("voucherID".equals(dataType)) {
			codes = getBfpDao().findByHQL(
					new StringBuilder("select voucherID from ").append(mClassCode)
							.append(" where company = '").append(getCompany().getOid())
							.append("'")
							.toString(), new Object[]{});
		}
		return codes;
	}
	
	/**
	 * Loads the stored version of the project and keeps its simple name, or its full name when the
	 * simple name is empty, under the add-info key "oldName".
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		ProjectVO vo=(ProjectVO)this.getBfpDao().findOriginalValueObject(valueObject);
		String oldName =vo.getSimpleName();
		if(StringUtils.isEmpty(oldName)){
			oldName=vo.getName();
		}
		valueObject.setAddInfo("oldName", oldName);
	}
	
	/**
	 * The header starts as `atlasPoject` and is replaced by "relativePath:fileName" of an
	 * attachment whose `documentType` column holds the given id. The `break` leaves only the inner
	 * loop, so when several attachments match, the last one wins. Room names are updated
	 * afterwards with the project.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ProjectVO project=(ProjectVO)valueObject;
		project.setHeader(project.getAtlasPoject());
		Collection attachs=project.getAttachments();
		if(attachs!=null){
			Iterator it=attachs.iterator();
			while(it.hasNext()){
				AttachmentVO atta=(AttachmentVO)it.next();
				Collection dynas=atta.getDynamicColumns();
				if(dynas!=null){
					Iterator itt=dynas.iterator();
					while(itt.hasNext()){
						DynamicColumnsVO d=(DynamicColumnsVO)itt.next();
						if("documentType".equals(d.getName())&&"BFPID000000LXO0005".equals(d.getValue())){
							String realName=FileUploadStatus.getRelativePath(atta.getRealName(),null);
							project.setHeader(realName+":"+atta.getFileName());
							break;
						}
					}
				}
			}
		}
		RoomDomain roomDomain=(RoomDomain)getDomain("Room");
		roomDomain.updateRoomName(valueObject);
	}
	
	/**
	 * Status values of zero or below are treated as 1. Example: (0, 3) becomes (1, 3) and goes to
	 * the base transition. Only the 3-to-2 transition is diverted to `unWriteValidate` alone.
	 */
	@Override
	public void writeByStatus(IBfpValueObject valueObject, short fromStatus,
			short toStatus) throws BfpException {
		fromStatus=fromStatus<=0?1:fromStatus;
		toStatus=toStatus<=0?1:toStatus;
		if(fromStatus==3 && toStatus==2){
			this.unWriteValidate(valueObject);
		}else{
			super.writeByStatus(valueObject, fromStatus, toStatus);
		}
	}
	
	/**
	 * Moves the project and the records referring to it to another company.
	 * @param mClassCode
	 * @param projectOid
	 * @param companyOid
	 * @throws BfpException
	 */
	public void update(String mClassCode,String projectOid,String companyOid) throws BfpException{
		// Returns early when the project already belongs to the target company. The persister
		// cache is initialized before the collection and many-to-one caches are read from it.
		ProjectVO project=(ProjectVO)findByPrimaryKey("ProjectVO", projectOid);
		CompanyVO company=(CompanyVO)findByPrimaryKey("CompanyVO", companyOid);
		if(project.getCompany().equals(company)){
			return ;
		}
		CompanyVO oldcompany=project.getCompany();
		project.setCompany(company);
		((BfpDao)getBfpDao()).initPersisterCache();
		ConcurrentPutHashMap sets=(ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
		ConcurrentPutHashMap mtos=(ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
		// For the project class, this map gives each referencing entity name (the key) and its
		// property name (the value).
		Map manytoone=(Map) mtos.get(project.getClass().getName());
		if(manytoone != null && manytoone.size()>0){
			Iterator<Map.Entry<String, String> > it=manytoone.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry=it.next();
				Map set=(Map)sets.get(entry.getKey());
				// Skips entities whose collection mapping contains the project class, and
				// references named "parent".
				if((set!=null && set.size()>0 && set.containsKey(project.getClass().getName()))||"parent".equals(entry.getValue())){//skip collection-mapped and parent references
					continue;
				}
				String pojoName=entry.getKey();
				String propertyName=entry.getValue();
				// Only entities other than `ProjectVO` whose property is named "project" are
				// updated. The `company=?` condition moves only rows still on the old company.
				if(!pojoName.equals(ProjectVO.class.getName())&&"project".equals(propertyName)){
					try {
						String hql=new StringBuilder("update ").append(pojoName).
						append(" set company=? where ").append(propertyName).
						append("=? and company=?").toString();
						getBfpDao().executeByHQL(hql, new Object[]{company,project,oldcompany});
					}catch (Exception e) {
						// Takes the message of the cause's cause, or of the cause when that is the
						// deepest, and tests it against four patterns. A match skips this entity
						// and continues with the next. Any other failure is printed and rethrown
						// as `SysException`, which stops the walk.
						boolean tableException=false;
						if(e.getCause()!=null){
							String mess="";
							if(e.getCause().getCause()!=null){
								mess=e.getCause().getCause().getMessage();
							}else{
								mess=e.getCause().getMessage();
							}
							if(StringUtils.test(mess, "\u5bf9\u8c61\u540d[\\s\\S]+\u65e0\u6548")){
								tableException=true;
							}else if(StringUtils.test(mess, "\u5217\u540d[\\s\\S]+\u65e0\u6548")){
								tableException=true;
							}else if(StringUtils.test(mess, "could not resolve property:")){
								tableException=true;
							}else if(StringUtils.test(mess, "\u5bf9\u89c6\u56fe\u6216\u51fd\u6570 [\\s\\S]+\u7684\u66f4\u65b0\u6216\u63d2\u5165\u5931\u8d25")){
								tableException=true;
							}
						}
						if(tableException)continue;
						e.printStackTrace();
						throw new SysException(e.getMessage());
					}
				}
			}
		}
		
	}
	
	/**
	 * Moves the records referring to the source project to the target project.
	 * @param mClassCode
	 * @param srcProjectOid
	 * @param targetProjectOid
	 * @param tag
	 * @throws BfpException
	 */
	public void update(String mClassCode,String srcProjectOid,String targetProjectOid,String tag) throws BfpException{
		// Same metadata walk as the company overload. Here every row whose "project" points at the
		// source is re-pointed to the target, with no company condition. Equal oids return early.
		ProjectVO srcProject=(ProjectVO)findByPrimaryKey("ProjectVO", srcProjectOid);
		ProjectVO targetProject=(ProjectVO)findByPrimaryKey("ProjectVO", targetProjectOid);
		if(srcProject.getOid().equals(targetProject.getOid())){
			return ;
		}
		((BfpDao)getBfpDao()).initPersisterCache();
		ConcurrentPutHashMap sets=(ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
		ConcurrentPutHashMap mtos=(ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
		Map manytoone=(Map) mtos.get(srcProject.getClass().getName());
		if(manytoone != null && manytoone.size()>0){
			Iterator<Map.Entry<String, String> > it=manytoone.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry=it.next();
				Map set=(Map)sets.get(entry.getKey());
				if((set!=null && set.size()>0 && set.containsKey(srcProject.getClass().getName()))||"parent".equals(entry.getValue())){//skip collection-mapped and parent references
					continue;
				}
				String pojoName=entry.getKey();
				String propertyName=entry.getValue();
				if(!pojoName.equals(ProjectVO.class.getName())&&"project".equals(propertyName)){
					try {
						String hql=new StringBuilder("update ").append(pojoName).
						append(" set project=? where ").append(propertyName).
						append("=? ").toString();
						getBfpDao().executeByHQL(hql, new Object[]{targetProject,srcProject});
					}catch (Exception e) {
						// Same error handling as the company overload: a known pattern skips the
						// entity, anything else is rethrown.
						boolean tableException=false;
						if(e.getCause()!=null){
							String mess="";
							if(e.getCause().getCause()!=null){
								mess=e.getCause().getCause().getMessage();
							}else{
								mess=e.getCause().getMessage();
							}
							if(StringUtils.test(mess, "\u5bf9\u8c61\u540d[\\s\\S]+\u65e0\u6548")){
								tableException=true;
							}else if(StringUtils.test(mess, "\u5217\u540d[\\s\\S]+\u65e0\u6548")){
								tableException=true;
							}else if(StringUtils.test(mess, "could not resolve property:")){
								tableException=true;
							}else if(StringUtils.test(mess, "\u5bf9\u89c6\u56fe\u6216\u51fd\u6570 [\\s\\S]+\u7684\u66f4\u65b0\u6216\u63d2\u5165\u5931\u8d25")){
								tableException=true;
							}
						}
						if(tableException)continue;
						e.printStackTrace();
						throw new SysException(e.getMessage());
					}
				}
			}
		}
	}
	/**
	 * Lists valid projects whose sale parameters allow filing.
	 * @return the project rows, or null when there are none
	 */
	public Collection projects() throws BfpException{
		// Only projects with status 3 whose oid appears in a sale parameter with
		// `fcannelFilingTip=1` are listed. `isnull` treats a missing company-level parameter (one
		// with no project) as 0. For a company whose company-level parameter allows multi-project
		// sale and whose name equals the given name, each project's id and name become the company
		// oid and a fixed label, so `distinct` folds that company's projects into one row.
		String sql="select distinct " +
				"(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and gs.FNAME = '\u6210\u90fd\u4e2d\u4ea4\u7b80\u5dde\u7f6e\u4e1a\u6709\u9650\u516c\u53f8' then gs.FOID else vo.foid End) as projectId, " +
				"\t(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and gs.FNAME = '\u6210\u90fd\u4e2d\u4ea4\u7b80\u5dde\u7f6e\u4e1a\u6709\u9650\u516c\u53f8' then '\u793a\u4f8b\u697c\u76d8' else vo.fname End) as projectName " +
				"from TProject vo " +
				"Inner Join TORGUNIT gs On vo.fCompanyOid = gs.FOID " +
				"Left Join TPROJECTSALEPARAMETER gsParams On gs.FOID = gsParams.fCompanyOid and gsParams.FPROJECT is NULL " +
				"where vo.fstatus = 3 " +     //valid projects
				"\tand vo.foid in(select fproject from TPROJECTSALEPARAMETER where fcannelFilingTip=1 and fproject is not null)";//filing allowed
		Collection result=getBfpDao().findBySQL(sql, true);
		// An empty or null result is returned as null, not as an empty collection.
		return result!=null && result.size()>0 ? result : null;
	}
}
