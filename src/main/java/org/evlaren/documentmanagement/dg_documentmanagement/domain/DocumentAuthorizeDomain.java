/*
 * Looks up and counts document permission grants (DocumentAuthorizeVO records) held by one or more
 * grantees, where type 1 means grants on directories and type 2 grants on attachments. It then
 * expands those grants into the granted directories with their subtrees, or into the granted
 * attachments. Most lookups build HQL or SQL strings and run them through getBfpDao(). Results are
 * tagged with a company or project name under the addInfo key comProName by matching each grant's
 * companyOrProject and companyProjectOid against the tree from getCmpAndProDir. The code treats
 * struId as a path built from four-character levels: ancestors are found by trimming four
 * characters at a time, and descendants by a prefix LIKE.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentUtils;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class DocumentAuthorizeDomain extends HdBasicDataDomain implements IDocumentAuthorizeDomain {

	/**
	 * Each constant holds, as a string, the name of a method declared in this class.
	 */
	public static final String GETAUTHORIZEDNUMBYAUTHORIZEDOBJECT = "getAuthorizedNumByAuthorizedObject";
	public static final String GETDOCUMENTAUTHORIZEDBYAUTHORIZEDOBJECT = "getDocumentAuthorizedByAuthorizedObject";
	public static final String GETDOCUMENTDIRECTORYBYAUTHORIZEDOBJECT = "getDocumentDirectoryByAuthorizedObject";
	public static final String GETDOCUMENTBYAUTHORIZEDOBJECT = "getDocumentByAuthorizedObject";
	
	/**
	 * Returns the grants of authorizedObjectOid, which is bound as the only HQL parameter. Type 1
	 * selects directory grants, type 2 attachment grants, and any other type returns null. A
	 * non-empty directoryOid narrows type 1 to grants on that directory's direct children, and
	 * type 2 to grants on attachments stored directly in that directory.
	 */
	public List getDocumentAuthorizedByAuthorizedObject(String authorizedObjectOid,short authorizeType,
			String directoryOid) throws BfpException {
		StringBuffer hql = new StringBuffer("from DocumentAuthorizeVO DocumentAuthorizeVO where DocumentAuthorizeVO.authorizedObject = ?");
		if(authorizeType == 1){
			//目录授权
			hql.append(" and DocumentAuthorizeVO.authorizedDocumentType = 'DocumentDirectoryVO'");
			if(directoryOid != null&&!"".equals(directoryOid)){
				DocumentDirectoryVO directory = (DocumentDirectoryVO)getBfpDao().findByPrimaryKey("DocumentDirectoryVO", directoryOid);  
				if(directory == null){
					return new ArrayList();
				}
				// The LIKE pattern adds four single-character wildcards to the parent struId, so
				// it matches only direct child directories one level down. An unknown directoryOid
				// gives an empty result.
				hql.append(" and DocumentAuthorizeVO.authorizedDocument in (select DocumentDirectoryVO.oid from DocumentDirectoryVO DocumentDirectoryVO where DocumentDirectoryVO.struId like '" + (directory == null?"":directory.getStruId())+ "____')");
			}
			return getBfpDao().findByHQL(hql.toString(), new Object[]{authorizedObjectOid});
		}else if(authorizeType == 2){
			//文档授权
			hql.append(" and DocumentAuthorizeVO.authorizedDocumentType = 'DocumentAttachmentVO'");
			if(directoryOid != null&&!"".equals(directoryOid)){
				// Unlike type 1, a directory that is not found does not return early. The subquery
				// then compares the attachment's directory with an empty string.
				DocumentDirectoryVO directory = (DocumentDirectoryVO)getBfpDao().findByPrimaryKey("DocumentDirectoryVO", directoryOid);  
				hql.append(" and DocumentAuthorizeVO.authorizedDocument in (select DocumentAttachmentVO.oid from DocumentAttachmentVO DocumentAttachmentVO" +
													" where DocumentAttachmentVO.directory ='"+ (directory == null? "" :directory.getOid())+"')");
			}
			return getBfpDao().findByHQL(hql.toString(),new Object[]{authorizedObjectOid});
		}
		// A type other than 1 or 2 gives null, not an empty list.
		return null;
	}
	
	/**
	 * 根据被授权对象的OID统计其目录授权数量。
	 * @param authorizedObjectOid 被授权对象的OID
	 * @param authorizeType 数据类型。
	 * @param directorys 目录列表，为空时按公司或项目统计
	 * @param cpType 公司或项目
	 * @param cpId 公司或项目ID
	 * @return map类型的返回值如：（目录Oid，数量）
	 * @throws BfpException 异常类
	 */
	public Map<String,Integer> getAuthorizedNumByAuthorizedObject(String authorizedObjectOid,
			short authorizeType,List directorys,String cpType,String cpId) throws BfpException{
		// A null or empty authorizedObjectOid returns null. Every value concatenated into the SQL
		// goes through sqlLiteral first.
		if (authorizedObjectOid!=null&&!"".equals(authorizedObjectOid)) {
			// With directories, one COUNT query runs per directory. It counts directory grants on
			// that directory and on every descendant whose struId starts with its struId, so
			// struId 00010002 also counts 000100020005. Map keys are directory oids.
			if (directorys!=null&&!directorys.isEmpty()) {
				Map map = new HashMap();
				for (int i=0;i<directorys.size();i++) {
					StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM dbo.TDocumentAuthorize WHERE FauthorizedObject = '" 
							+ sqlLiteral(authorizedObjectOid) + "' AND fcompanyOrProject = '" + sqlLiteral(cpType) + "' AND fcompanyProjectOid = '" 
							+ sqlLiteral(cpId) + "' ");
					sql.append(" AND fauthorizedDocumentType = 'DocumentDirectoryVO'");
					DocumentDirectoryVO directory = (DocumentDirectoryVO) directorys.get(i);
					sql.append(" and FauthorizedDocument IN (SELECT fOid from dbo.TDOCUMENTDIRECTORY WHERE fStruId LIKE '"  
							+ sqlLiteral(directory.getStruId()) + "%')");
					List<List<Object>> list = this.getBfpDao().findBySQL(sql.toString());
					// COUNT(*) yields one row with one column, so list.get(0).get(0) is the count.
					// Two directories with the same oid leave only the later count in the map.
					map.put(((DocumentDirectoryVO) directorys.get(i)).getOid(), list.get(0).get(0));
				}
				return map;
			} else {
				// Without directories, a single total of directory grants for the company or
				// project is stored under the key cpId.
				Map map = new HashMap();
				StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM TDocumentAuthorize WHERE FauthorizedObject = '"
						+ sqlLiteral(authorizedObjectOid) + "' AND fcompanyOrProject = '" + sqlLiteral(cpType) + "' AND fcompanyProjectOid = '"
						+ sqlLiteral(cpId) + "' ");
				sql.append(" AND fauthorizedDocumentType = 'DocumentDirectoryVO'");
				List<List<Object>> list = this.getBfpDao().findBySQL(sql.toString());
				map.put(cpId, list.get(0).get(0));
				return map;
			}
		}
		return null;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example a'b
	 * becomes a''b. Null stays null, and string concatenation then writes the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Accepts a dotted property path whose segments are each a Java identifier: directoryObj.name
	 * passes, while a b, a..b and a.b. fail. The -1 split limit keeps trailing empty segments, so
	 * a trailing dot is rejected. Null, empty or failing names throw IllegalArgumentException, and
	 * a valid name is returned unchanged for use in HQL.
	 */
	private static String checkPropertyPath(String name) {
		boolean valid = name != null && name.length() > 0;
		if (valid) {
			for (String part : name.split("\\.", -1)) {
				if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
					valid = false;
					break;
				}
				for (int k = 1; k < part.length(); k++) {
					if (!Character.isJavaIdentifierPart(part.charAt(k))) {
						valid = false;
						break;
					}
				}
			}
		}
		if (!valid) {
			throw new IllegalArgumentException("Invalid property name: " + name);
		}
		return name;
	}

	/**
	 * Passes a null directory, so all directory and attachment grants of the grantee are returned.
	 */
	public List getDocumentAuthorizedByAuthorizedObject(String authorizedObjectOid) throws BfpException {
		return getDocumentAuthorizedByAuthorizedObject(authorizedObjectOid,null); 
	}
	
	/**
	 * Concatenates directory grants (type 1) followed by attachment grants (type 2). A blank
	 * directoryOid means neither query is narrowed.
	 */
	public List getDocumentAuthorizedByAuthorizedObject(String authorizedObjectOid,
			String directoryOid) throws BfpException {
		List list = new ArrayList();
		if(directoryOid != null&&!"".equals(directoryOid)){
			//只取该目录之下的授权
			list.addAll(getDocumentAuthorizedByAuthorizedObject(authorizedObjectOid, (short)1, directoryOid));
			list.addAll(getDocumentAuthorizedByAuthorizedObject(authorizedObjectOid, (short)2, directoryOid));
		}else{
			//不用判断，直接获取该用户下的所有共享
			list.addAll(getDocumentAuthorizedByAuthorizedObject(authorizedObjectOid, (short)1,null));
			list.addAll(getDocumentAuthorizedByAuthorizedObject(authorizedObjectOid, (short)2,null)); 
		}
		return list;
	}

	/**
	 * Builds one ? placeholder per oid, with the oids as parameters in the same order; three oids
	 * give ?,?,?. A null array returns null. Types 1 and 2 filter by document type, and any other
	 * value, such as the 0 passed by the one-argument overload, returns grants of every type.
	 */
	public List getDocumentAuthorizedByAuthorizedObject(String[] authorizedObjectOids,
			short authorizeType) throws BfpException {
		StringBuffer oidsStr = new StringBuffer("");
		if(authorizedObjectOids == null){
			return null;
		}
		Object[] oidParams = new Object[authorizedObjectOids.length];
		for(int i = 0;i < authorizedObjectOids.length;i++){
			oidsStr = oidsStr.append("?,");
			oidParams[i] = authorizedObjectOids[i];
		}
		// The guard skips trimming the trailing comma when the array is empty, which leaves the IN
		// list empty.
		if(authorizedObjectOids.length > 0){
			oidsStr = oidsStr.deleteCharAt(oidsStr.length() -1);
		}
		if(authorizeType == 1){
			return getBfpDao().findByHQL("from DocumentAuthorizeVO DocumentAuthorizeVO where DocumentAuthorizeVO.authorizedObject in ("+ oidsStr +") and DocumentAuthorizeVO.authorizedDocumentType = 'DocumentDirectoryVO'",oidParams);
		}else if(authorizeType == 2){
			return getBfpDao().findByHQL("from DocumentAuthorizeVO DocumentAuthorizeVO where DocumentAuthorizeVO.authorizedObject in ("+ oidsStr +") and DocumentAuthorizeVO.authorizedDocumentType = 'DocumentAttachmentVO'",oidParams);
		}else{
			return getBfpDao().findByHQL("from DocumentAuthorizeVO DocumentAuthorizeVO where DocumentAuthorizeVO.authorizedObject in ("+ oidsStr +")",oidParams);
		}
	}
	
	public List getDocumentAuthorizedByAuthorizedObject(String[] authorizedObjectOids) throws BfpException{
		return getDocumentAuthorizedByAuthorizedObject(authorizedObjectOids,(short)0);
	}
	
	/**
	 * 从文档系统树中反查各企业和项目下面专门用来放置文档的第一级目录。
	 * @return Map类型的List。map中包含：
	 * 					1、type：区分公司或项目
	 * 					2、id： 公司或项目的主键
	 * 					3、text：公司或项目的名称
	 * @throws BfpException
	 */
	public List getCmpAndProDir() throws BfpException {
		// Gets the directory domain by name and casts it. The list built by DocumentUtils is
		// returned as is.
		DocumentDirectoryDomain domain = (DocumentDirectoryDomain)this.getDomain("DocumentDirectory");
		//1、获取默认目录下的所有目录
		List<DocumentDirectoryVO> dirs = domain.findNextSubDirectory("");
		//2、从dirs中反查各企业和项目下面专门用来放置文档的第一级目录
		List<Map<String,Object>> treeMaps = DocumentUtils.getInstance().getCmpAndProDir(dirs);
		return treeMaps;
	}
	
	/**
	 * Loads grants for the grantees and objectType, then fetches the granted directories,
	 * optionally filtered by LIKE on named properties. For each directory it returns all
	 * descendants plus, for each grant on it, a copy carrying comProName and comProId. Returns
	 * null when there are no grants and an empty list when no directory matches.
	 */
	public List getDocumentDirectoryByAuthorizedObject(String[] authorizedObjectOids,String[] paramCode, String[] paramValue,
			short objectType) throws BfpException {
		List<DocumentAuthorizeVO> authorizes = getDocumentAuthorizedByAuthorizedObject(authorizedObjectOids,
				objectType);
		StringBuffer directoryOids = new StringBuffer("");
		if(authorizes == null || authorizes.isEmpty()){
			return null;
		}else{
			//1、获取所有被授权目录，2、还需要获取该目录所在的公司或项目名称
			List comProNames = new ArrayList();
			List comProIds = new ArrayList();
			List<Map<String,Object>> treeMaps = this.getCmpAndProDir();
			for(DocumentAuthorizeVO au : authorizes){
				// Grant document oids are quoted into an IN list, and the trailing comma is
				// removed after the loop.
				directoryOids.append("'").append(au.getAuthorizedDocument()).append("',");
				Object comProName = null;
				Object comProId = null;
				for(int i = 0; i < treeMaps.size(); i++){
					// Exactly one name and id entry is added per authorize (null when no tree
					// entry matches), so both lists stay aligned with authorizes by index.
					if(treeMaps.get(i).get("type").equals(au.getCompanyOrProject())){
						if(treeMaps.get(i).get("id").equals(au.getCompanyProjectOid())){
							comProName = treeMaps.get(i).get("text");
							comProId = treeMaps.get(i).get("id");
						}
					}
				}
				comProNames.add(comProName);
				comProIds.add(comProId);
			}
			directoryOids.deleteCharAt(directoryOids.length() -1);
			StringBuffer hql = new StringBuffer("from DocumentDirectoryVO DocumentDirectoryVO where DocumentDirectoryVO.oid in(" + directoryOids + ")");
			List params = new ArrayList();
			// Filters apply only when both arrays are non-null, non-empty and the same length.
			// Each pair adds a LIKE with the value wrapped in %, so code with AB gives code like
			// %AB%.
			if(paramCode != null && paramValue != null && paramCode.length > 0 && paramValue.length == paramCode.length){
				for(int i = 0;i < paramCode.length;i++){
					hql.append(" and DocumentDirectoryVO." + checkPropertyPath(paramCode[i]) +" like ?");
					params.add("%" + paramValue[i] + "%");
				}
			}
			List<DocumentDirectoryVO> tempDirectorys = getBfpDao().findByHQL(hql.toString(), params.toArray());
			List<DocumentDirectoryVO> directorys = new ArrayList<DocumentDirectoryVO>();
			if(tempDirectorys == null || tempDirectorys.isEmpty()){
				return directorys;
			}else{
				//需要将授权的目录与该目录下的所有子目录都返回。
				for(int j = 0;j < tempDirectorys.size();j++){
					// The prefix match also returns the directory itself, because its struId
					// starts with itself. The loaded entity therefore appears alongside the copy
					// added below.
					String tempHql = "from DocumentDirectoryVO  DocumentDirectoryVO where DocumentDirectoryVO.struId like '"
						+ tempDirectorys.get(j).getStruId() +"%'";
					List tempList = getBfpDao().findByHQL(tempHql,null);
					if (tempList != null && tempList.size() > 0) {
						directorys.addAll(tempList);
					}
					// Index i is valid for comProNames and comProIds because both were filled once
					// per grant, in the same order. One copy is added per grant on this directory,
					// so several grants on one directory add several copies.
					for (int i = 0; i < authorizes.size(); i++) {
						if (authorizes.get(i).getAuthorizedDocument().equals(tempDirectorys.get(j).getOid())) {
							// The copy, not the loaded entity, gets the addInfo values, and only
							// the six fields set below are carried over.
							DocumentDirectoryVO tempDir = new DocumentDirectoryVO();
							tempDir.setStruId(tempDirectorys.get(j).getStruId());
							tempDir.setOid(tempDirectorys.get(j).getOid());
							tempDir.setCode(tempDirectorys.get(j).getCode());
							tempDir.setName(tempDirectorys.get(j).getName());
							tempDir.setFullName(tempDirectorys.get(j).getFullName());
							tempDir.setCompany(tempDirectorys.get(j).getCompany());
							tempDir.setAddInfo("comProName", comProNames.get(i));
							tempDir.setAddInfo("comProId", comProIds.get(i));
							directorys.add(tempDir);
						}
					}
				}
				return directorys;
			}
		}
		
	}

	/**
	 * Loads attachment grants for the grantees and fetches the granted attachments with optional
	 * LIKE filters. It then tags each attachment's directory object with the company or project
	 * name. Returns null when there are no grants.
	 */
	public List getDocumentByAuthorizedObject(String[] authorizedObjectOids,
			String[] paramCode, String[] paramValue) throws BfpException {
		List<DocumentAuthorizeVO> authorizes = getDocumentAuthorizedByAuthorizedObject(authorizedObjectOids,(short)2);
		StringBuffer documentOids = new StringBuffer("");
		if (authorizes == null || authorizes.isEmpty()) {
			return null;
		}else{
			Map comProNames = new HashMap();
			List<Map<String,Object>> treeMaps = this.getCmpAndProDir();
			// The name of the tree entry whose type and id match is keyed by the granted document oid.
			for(DocumentAuthorizeVO au : authorizes){
				documentOids.append("'").append(au.getAuthorizedDocument()).append("',");
				for(int i = 0; i < treeMaps.size(); i++){
					if (treeMaps.get(i).get("type").equals(au.getCompanyOrProject())
							&& treeMaps.get(i).get("id").equals(au.getCompanyProjectOid())) {
						// When several tree entries match one grant, the last one's name is kept.
						comProNames.put(au.getAuthorizedDocument(), treeMaps.get(i).get("text"));
					}
				}
			}
			documentOids.deleteCharAt(documentOids.length() -1);
			StringBuffer hql = new StringBuffer("from DocumentAttachmentVO DocumentAttachmentVO where DocumentAttachmentVO.oid in(" + documentOids + ")");
			List params = new ArrayList();
			if(paramCode != null && paramValue != null && paramCode.length > 0 && paramValue.length == paramCode.length){
				for(int i = 0;i < paramCode.length;i++){
					hql.append(" and DocumentAttachmentVO." + checkPropertyPath(paramCode[i]) +" like ?");
					params.add("%" + paramValue[i] + "%");
				}
			}
			// The order by documentCode sets attachment order. The comProNames map is then read
			// by attachment oid.
			hql.append(" order by DocumentAttachmentVO.documentCode");
			List<DocumentAttachmentVO> attachments = getBfpDao().findByHQL(hql.toString(), params.toArray());
			if(attachments == null || attachments.isEmpty()){
				return attachments;
			}else{
				for(int i = 0;i < attachments.size();i++){
					// Attachments without a directory object get no name.
					if(attachments.get(i).getDirectoryObj() != null){
						// The key is the attachment oid, the same key used to fill the map. An
						// attachment with no matching grant entry gets null.
						attachments.get(i).getDirectoryObj().setAddInfo("comProName", comProNames.get(attachments.get(i).getOid()));
					}
				}
				return attachments;
			}
		}
	}

	/**
	 * Entries with operation status 3 are taken out of the caller's list and deleted through
	 * remove. The remaining list goes to the inherited save if it is non-empty; otherwise null is
	 * returned.
	 */
	@Override
	public List save(List valueObjects) throws BfpException {
		if(valueObjects != null && !valueObjects.isEmpty()){
			for(Iterator it = valueObjects.iterator();it.hasNext();){
				IBfpValueObject valueOBject = (IBfpValueObject)it.next();
				// 状态3：删除
				if(valueOBject.getOprStatus() == 3){
					// Removing through the iterator lets the loop delete while iterating, and it
					// changes the list the caller passed in.
					it.remove();
					remove(valueOBject);
				}
			}	
		}
		
		if(valueObjects != null && !valueObjects.isEmpty()){
			return super.save(valueObjects);
		}else{
			return null;
		}
	}
	
	/**
	 * Loads the unit and collects its struId plus each prefix shorter by four characters. For
	 * 000100020003 that gives 00010002, 0001 and the empty string. It then returns the units with
	 * those struIds and type '2', or null if the unit is not found.
	 */
	public List getAllParentDepartment(String departmentOid)
			throws BfpException {

		DepartmentVO vo =(DepartmentVO)getBfpDao().findByPrimaryKey(new OrgUnitVO().getMClassValueObjectCode(),
				departmentOid);
		if(vo != null){

			StringBuffer struidOids =new StringBuffer("'"+ vo.getStruId()+"'");
			String tempStruid = vo.getStruId();
			for(int i = 0;i < vo.getStruId().length()/4;i++){
				tempStruid = tempStruid.substring(0,tempStruid.length()-4);
				struidOids = struidOids.append(",'").append(tempStruid).append("'");
			}
			List list = getBfpDao().findByHQL("from OrgUnitVO OrgUnitVO where OrgUnitVO.struId in (" +
					struidOids.toString() + ") and OrgUnitVO.type = '2'", new Object[]{});	
			return list;

		}
		return null;
	}
	
	/**
	 * Does the same for the staff member's department. Returns null when the staff member or the
	 * department is missing.
	 */
	public List getAllParentDepartmentByStaff(String staffOid) throws BfpException{
		//1、获得员工
		StaffVO vo =(StaffVO) getBfpDao().findByPrimaryKey(new StaffVO().getMClassValueObjectCode(), staffOid);
		if(vo != null && vo.getDepartment() != null){
			//2、列举所有部门
			StringBuffer struidOids = new StringBuffer("'"+ vo.getDepartment().getStruId() + "'");
			String tempStruId = vo.getDepartment().getStruId();
			// Here tempStruId shrinks inside the loop, so the bound is recomputed from a shorter
			// string each time. For a length of 12: at i=0 the bound is 3 and it trims to 8; at
			// i=1 the bound is 2 and it trims to 4; at i=2 the bound is 1 and the loop stops. Only
			// 00010002 and 0001 are added.
			for(int i = 0;i < tempStruId.length() / 4;i++){
				tempStruId = tempStruId.substring(0, tempStruId.length() - 4);
				struidOids = struidOids.append(",'").append(tempStruId).append("'");
			}
			
			List list = getBfpDao().findByHQL("from OrgUnitVO OrgUnitVO where OrgUnitVO.struId in(" + struidOids.toString() + ")" +
					" and OrgUnitVO.type = '2'",new Object[]{});
			return list;
		}
		return null;
	}

	/**
	 * Builds a slash-separated path from the directory and its ancestors. Ordering by struId puts
	 * shorter, ancestor struIds first. The comProName addInfo is added as a prefix when present,
	 * so comProName A with directories Root and Docs gives A/Root/Docs.
	 */
	public String getDocumentDirectoryFullPathName(DocumentDirectoryVO directory)
			throws BfpException {
		if(directory != null){

			StringBuffer struidOids =new StringBuffer("'"+ directory.getStruId()+"'");
			String tempStruid = directory.getStruId();
			for(int i = 0;i < directory.getStruId().length()/4;i++){
				tempStruid = tempStruid.substring(0,tempStruid.length()-4);
				struidOids = struidOids.append(",'").append(tempStruid).append("'");
			}
			List<DocumentDirectoryVO> list = getBfpDao().findByHQL("from DocumentDirectoryVO DocumentDirectoryVO where DocumentDirectoryVO.struId in(" +
					struidOids.toString() + ") order by DocumentDirectoryVO.struId", new Object[]{});	
			if(list == null){
				return "";
			}
			StringBuffer dirStr = new StringBuffer("");
			dirStr.append(directory.getAddInfo("comProName") == null ? "" : directory.getAddInfo("comProName")+ "/"); 
			for(DocumentDirectoryVO dir:list){
				dirStr.append(dir.getName()).append("/");
			}
			// Drops the slash left after the last name.
			dirStr.deleteCharAt(dirStr.length() - 1);
			return dirStr.toString();
		}
		return "";
	}

	/**
	 * Returns raw SQL rows, one per grantee, each holding the grantee oid and its count of granted
	 * documents.
	 */
	public List getAuthorizedNum() throws BfpException {
		String sql = "SELECT fauthorizedObject,COUNT(FauthorizedDocument) FROM TDocumentAuthorize" +
				" GROUP BY fauthorizedObject";
		return getBfpDao().findBySQL(sql);
	}
	
	/**
	 * Returns the oids of attachments whose directoryObj is in the given directories, each wrapped
	 * in a new DocumentAttachmentVO with only oid set. Returns null for a null or empty list, or
	 * when no attachment matches.
	 */
	public List getAttachByDirectoryList(List list) throws SysException{
		List<DocumentAttachmentVO> davList = null;
		String directorys = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				DocumentDirectoryVO dir = (DocumentDirectoryVO) list.get(i);
				// Builds a quoted, comma-separated IN list such as 'a','b', with no comma after
				// the last entry.
				directorys = directorys + "'" + dir.getOid() + "'";
				if (i < list.size() - 1) {
					directorys = directorys + ",";
				}
			}
			String hql = "select documentAttachmentVO.oid from DocumentAttachmentVO documentAttachmentVO where documentAttachmentVO.directoryObj.oid in ("
					+ directorys + ")";
			List listII = this.getBfpDao().findByHQL(hql, null);
			if (listII != null && listII.size() > 0) {
				davList = new ArrayList<DocumentAttachmentVO>();
				for (int index = 0; index < listII.size(); index++) {
					DocumentAttachmentVO dav = new DocumentAttachmentVO();
					// The query selects bare oid values, so each row's toString is the oid.
					dav.setOid(listII.get(index).toString());
					davList.add(dav);
				}
				return davList;
			}
			return davList;
		}
		return davList;
	}

}
