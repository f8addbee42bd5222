/*
 * Manages a tree of document directories whose position is a struId made of four-character
 * segments, and answers parent, sibling, child and descendant lookups by building HQL LIKE
 * patterns on that id. Directories under the "0001" branch are resolved against the caller's
 * company, and other branches against "0001"; public rows of a company whose struId prefixes that
 * value also match. Saving checks sibling names and the parent type, then computes the full path;
 * removal is refused when other companies' subdirectories or stored documents exist. The
 * findNextSubDirectory variants flatten directories and synthetic company, project and root nodes
 * into one list linked by "pId" add-info for a tree view, filtered by user or authorization.
 * createProjectDirType and setProjectDocumentFiling create a project's category directory and the
 * filing settings bound to a menu.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.DirRelCon;

/**
 * Tree domain for DocumentDirectoryVO; company scoping is written into each HQL string rather than
 * left to the DAO.
 */
public class DocumentDirectoryDomain extends TreeBasicDataDomain implements IDocumentDirectoryDomain {
	private Logger logger = Logger.getLogger(DocumentDirectoryDomain.class);
	public static final String SAVE = "save";

	public DocumentDirectoryDomain() {
	}

	/**
	 * Directory value objects skip the inherited property checks entirely; any other value object
	 * type still goes through super.checkProperty.
	 */
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		if(valueObject instanceof DocumentDirectoryVO)
		return;
		super.checkProperty(valueObject);
	}

	/**
	 * Clears the DAO's hasCompany flag on every call, so the company conditions in the HQL below
	 * are the ones that select rows.
	 */
	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		dao.setHasCompany(false);
		return dao;
	}

	/**
	 * The delegated tree domain's DAO gets the same hasCompany=false setting as getBfpDao.
	 */
	public ISimpleTreeDomain getSimpleTreeDomain() {
		ISimpleTreeDomain domain = super.getSimpleTreeDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}

	/**
	 * The delegated basic-data domain's DAO is switched the same way.
	 */
	public IBasicDataDomain getBasicDataDomain() {
		IBasicDataDomain domain = super.getBasicDataDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}

	/**
	 * Drops the last four-character segment to get the parent id, e.g. "00010003" becomes "0001".
	 * Returns null when struId is null or no visible row matches; a four-character root yields an
	 * empty parent id.
	 */
	public DocumentDirectoryVO getParentDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException {
		DocumentDirectoryVO document = null;
		String struId = vo.getStruId();
		if(struId==null) return document;
		struId = struId.substring(0,struId.length()-4);
		// Ids under "0001" are looked up for the given company; every other branch is looked up
		// for the "0001" company struId, so company is not read there.
		String compStruId = struId.startsWith("0001")?company.getStruId():"0001";
		String hql = " from DocumentDirectoryVO vo where vo.struId=? and (company.struId=? or (? like company.struId+'%' and vo.isPublic=true)) ";
		// Parameter order follows the placeholders: parent struId, then compStruId twice (exact
		// company match, then public rows of a prefix company).
		List<DocumentDirectoryVO> list = getBfpDao().findByHQL(hql,new Object[]{struId,compStruId,compStruId});
		// Only the first row is used if several companies hold the same struId.
		if(list!=null&&list.size()>0) document = list.get(0);
		return document;		
	}

	/**
	 * 查询同级目录
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public List<DocumentDirectoryVO> getLayerDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException {
		// Builds the sibling pattern from the parent prefix plus four single-character wildcards:
		// "00010003" gives "0001____", which matches every visible directory one level below
		// "0001", including vo itself.
		String struId = vo.getStruId();
		struId = struId.substring(0,struId.length()-4);
		String compStruId = struId.startsWith("0001")?company.getStruId():"0001";
		String hql = " from DocumentDirectoryVO vo where vo.struId like ? and (vo.company.struId=? or (? like vo.company.struId+'%' and vo.isPublic=true)) ";
		List<DocumentDirectoryVO> list = getBfpDao().findByHQL(hql,new Object[]{struId + "____",compStruId,compStruId});
		return list;
	}
	
	/**
	 * 根据当前公司和当前目录查询其子目录
	 * @param vo
	 * @param company
	 * @param all
	 * @return
	 * @throws BfpException
	 */
	public List<DocumentDirectoryVO> getChildrenDirectory(DocumentDirectoryVO vo,CompanyVO company,boolean all) throws BfpException {
		// With all=false the pattern is struId+"____" (direct children only); with all=true a "%"
		// is appended, e.g. "0001____%", so every descendant at any depth matches but vo itself
		// does not, since at least four more characters are required.
		String struId = vo.getStruId();
		String compStruId = struId.startsWith("0001")?company.getStruId():"0001";
		String hql = " from DocumentDirectoryVO vo where vo.struId like ? and (vo.company.struId=? or (? like vo.company.struId+'%' and vo.isPublic=true)) ";
		List<DocumentDirectoryVO> list = getBfpDao().findByHQL(hql,new Object[]{struId + "____"+(all?"%":""),compStruId,compStruId});
		return list;
	}
	/**
	 * 根据当前公司和当前目录查询子目录
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public List<DocumentDirectoryVO> getChildrenDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException {
		// Direct children only; same scoping as the three-argument version.
		return getChildrenDirectory(vo, company,false);
	}

	/**
	 * Direct children matched on an exact company oid, with no public-row inheritance; outside the
	 * "0001" branch the fixed "_DefaultCompanyOId" company is used.
	 */
	public List<DocumentDirectoryVO> getNextDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException{
		String struId = vo.getStruId();
		String compOid = struId.startsWith("0001")?company.getOid():"_DefaultCompanyOId";
		String hql = " from DocumentDirectoryVO vo where vo.struId like ? and vo.company.oid=? ";
		List<DocumentDirectoryVO> list = getBfpDao().findByHQL(hql,new Object[]{struId + "____",compOid});
		return list;
	}
	/**
	 * 检查当前目录结点下是否包含其它分公司的子目录
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public boolean checkChildDirectoryOtherCompany(DocumentDirectoryVO vo,CompanyVO company) throws BfpException{
		// The same "0001" test picks the company oid to compare against; other branches compare
		// against "_DefaultCompanyOId".
		String struId = vo.getStruId();
		String compOid = struId.startsWith("0001")?company.getOid():"_DefaultCompanyOId";

		// struId LIKE prefix% also matches vo itself, so struId<>? excludes it; the count is of
		// descendants whose company oid differs.
		String hql = "select count(*) from DocumentDirectoryVO vo where vo.struId<>? and vo.struId like ? and vo.company.oid<>? ";
		List list = getBfpDao().findByHQL(hql,new Object[]{struId,struId + "%",compOid});
		int count = 0;
		if(list!=null&&list.size()>0){
			// The count is read through Number so the concrete numeric type HQL returns does not
			// matter; no row leaves the count at 0.
			count = ((Number)list.get(0)).intValue();
		}
		if(count>0) return true;
		return false;
	}
	/**
	 * 检查当前目录结点下是否有相同公司下的目录
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public boolean checkChildDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException{
		// Mirror of checkChildDirectoryOtherCompany: counts descendants that belong to the same
		// resolved company.
		String struId = vo.getStruId();
		String compOid = struId.startsWith("0001")?company.getOid():"_DefaultCompanyOId";

		String hql = "select count(*) from DocumentDirectoryVO vo where vo.struId<>? and vo.struId like ? and vo.company.oid=? ";
		List list = getBfpDao().findByHQL(hql,new Object[]{struId,struId + "%",compOid});
		int count = 0;
		if(list!=null&&list.size()>0){
			count = ((Number)list.get(0)).intValue();
		}
		if(count>0) return true;
		return false;
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Inherited checks run before the directory-specific name and parent checks below.
		super.beforeSave(valueObject);

		if(valueObject instanceof DocumentDirectoryVO) {
			// check that the directory's name can not be duplicated.
			DocumentDirectoryVO documentDirectoryVO = (DocumentDirectoryVO)valueObject;
			String struId = documentDirectoryVO.getStruId();
			// Sibling prefix of the record being saved, so its struId must already be set and be
			// at least four characters long.
			struId = struId.substring(0,struId.length()-4);
			String hql = "select count(DocumentDirectoryVO.oid) from DocumentDirectoryVO DocumentDirectoryVO ";
			String where = "where DocumentDirectoryVO.struId like ? and DocumentDirectoryVO.oid<>? and DocumentDirectoryVO.name=? ";
			// Falls back to the session's current company when the value object carries none.
			CompanyVO company = valueObject.getCompany()==null?getCurrentCompany():valueObject.getCompany();
			List<Object> params = new ArrayList<Object>();
			params.add(struId + "____");
			// oid<>? keeps the record from colliding with itself when it is re-saved under its
			// existing name.
			params.add(documentDirectoryVO.getOid());
			params.add(documentDirectoryVO.getName());
			// A company carrying only an oid, such as the "_DefaultCompanyOId" stub built by
			// createProjectDirType, is reloaded so its struId and oid come from the stored row.
			if(StringUtils.isEmpty(company.getStruId())){
				company = (CompanyVO)findByPrimaryKey(CompanyVO.class.getSimpleName(),company.getOid());
			}
			// Directories of the default company are compared only with siblings of that same
			// company.
			if("_DefaultCompanyOId".equals(company.getOid())){
				where += " and DocumentDirectoryVO.company.oid='_DefaultCompanyOId' ";				
			}else{
				// Other companies are compared with siblings in the "0001" branch that they own or
				// that are public in a company whose struId prefixes theirs; the two extra
				// parameters are appended in placeholder order.
				String compStruId = company.getStruId();
				where += " and DocumentDirectoryVO.struId like '0001%' and (DocumentDirectoryVO.company.oid=? or (? like DocumentDirectoryVO.company.struId+'%' and DocumentDirectoryVO.isPublic=true)) ";
				params.add(company.getOid());
				params.add(compStruId);
			}
			hql += where;
			// params order must match the placeholders: sibling pattern, oid, name, then company
			// oid and struId when the non-default branch was taken.
			List rs = getBfpDao().findByHQL(hql,params.toArray());
			if(rs!=null&&rs.size()>0){
				int count = ((Number)rs.get(0)).intValue();
				if(count>0) throw new BfpException("同级目录下名称不能重复！");
			}
			
			// oprStatus 1 is the value this class sets on newly built records, so the parent check
			// runs only when a directory is created.
			if(documentDirectoryVO.getOprStatus()==1){
				//不能在某些目录下面新建目录
				DocumentDirectoryVO parent = getParentDirectory(documentDirectoryVO,company);
				if(parent!=null){
					// A parent linked to a project is treated as the most detailed level; creating
					// a child under it is rejected.
					if(parent.getProject()!=null){
						throw new BfpException("上级目录已经是最明细目录，不允许再建下级目录！");
					}
				}
			}
		}
	}

	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
	}
	
	/**
	 * 获取目录的全路径
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public String getFullNameDirectory(DocumentDirectoryVO vo,CompanyVO company) throws BfpException {
		// Walks up recursively through getParentDirectory until no visible parent exists, then
		// prefixes DirRelCon.getDir for the top id if that is non-empty. Example: "00010003" named
		// A whose parent row "0001" is named B gives "B/A", or "P/B/A" if getDir("0001") returns
		// P. A null name contributes an empty segment.
		String fullName = "";
		DocumentDirectoryVO parent = getParentDirectory(vo, company);
		if(parent!=null){
			fullName = getFullNameDirectory(parent,company) ;
		}else{
			String pdir = DirRelCon.getDir(vo.getStruId());
			if(!StringUtils.isEmpty(pdir)) fullName = pdir;
		}
		fullName = fullName+(StringUtils.isEmpty(fullName)?"":"/") + (vo.getName()==null?"":vo.getName());
		return fullName;
	}
	
	/**得到档案目录的全路径名称，包含根目录的名称
	 * @param struId 档案目录的struid
	 * @param company 所属公司
	 * @return 档案目录的全路径名称
	 * @throws BfpException
	 */
	public String getFullNameDirectory(String struId,CompanyVO company) throws BfpException {
		// The temporary directory has no name, so its own segment is empty and any non-empty path
		// ends in "/".
		DocumentDirectoryVO vo = new DocumentDirectoryVO();
		vo.setStruId(struId);
		return getFullNameDirectory(vo,company);
	}

	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// Runs the inherited removal checks first; the value object is cast to
		// DocumentDirectoryVO.
		super.beforeRemove(valueObject);
		DocumentDirectoryVO vo = (DocumentDirectoryVO)valueObject;
		// The other-company check is also the first test inside checkHasDocumentOfNodeAndChild;
		// only "error" results block removal, while the "warn" result for same-company
		// subdirectories lets it continue.
		if(checkChildDirectoryOtherCompany(vo,vo.getCompany())){
			throw new BfpException("分公司在该目录下建有子目录，不允许删除！");
		}else{
			Map rs = checkHasDocumentOfNodeAndChild(vo,vo.getCompany());
			if(rs!=null&&rs.size()>0){
				String level = (String)rs.get("level");
				if("error".equals(level)) throw new BfpException((String)rs.get("text"));
			}
		}
	}
	/**根据结点的struid，获取当前公司、其它公司的结点信息
	 * @param struId 结点的struid
	 * @param company 当前公司
	 * @return
	 * @throws BfpException
	 */
	public DocumentDirectoryVO findDirectoryByStruid(String struId,CompanyVO company) throws BfpException {
		// Exact-id lookup with the same company scoping as getParentDirectory, but without
		// stripping a segment; null when nothing visible matches.
		DocumentDirectoryVO document = null;
		String compStruId = struId.startsWith("0001")?company.getStruId():"0001";
		String hql = "from DocumentDirectoryVO vo where vo.struId=? and (vo.company.struId=? or (? like vo.company.struId+'%' and vo.isPublic=true))";
		List<DocumentDirectoryVO> list = getBfpDao().findByHQL(hql,new Object[]{struId,compStruId,compStruId});
		if(list!=null&&list.size()>0) document = list.get(0);
		return document;		
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Persists first, then computes the full path from the stored state and sets fullName on
		// the returned object; createProjectDirType and setProjectDocumentFiling save through this
		// method as well.
		valueObject =  super.save(valueObject);
		DocumentDirectoryVO documentDirectory = (DocumentDirectoryVO)valueObject;
		String fullName = getFullNameDirectory(documentDirectory,documentDirectory.getCompany());
		documentDirectory.setFullName(fullName);
		return valueObject;
	}

	/**
	 * 附件文件的父对象信息
	 * @param attachmentVO
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject getAttachmentParent(DocumentAttachmentVO attachmentVO) throws BfpException{
		// Returns null when there is no attachment, no source class, or no matching row.
		if(attachmentVO==null) return null;
		if(attachmentVO.getSrcMClass()==null) return null;
		// The entity name is the source class code plus "VO" (code X queries XVO), looked up by
		// the attachment's voucher oid; only the first row is returned.
		List list = getBfpDao().findByHQL("from "+attachmentVO.getSrcMClass().getCode()+"VO where oid = ?",new Object[]{attachmentVO.getVoucheroid()});
		if(list!=null&&!list.isEmpty()) return (IBfpValueObject)list.get(0);
		return null;
	}

	/**
	 * 检查节点是否存在档案文档
	 * @param vo 节点信息
	 * @return
	 * @throws BfpException
	 */
	public boolean checkHasDocumentOfNode(DocumentDirectoryVO vo,CompanyVO company) throws BfpException{
		// Two counts with the usual company scoping: archival object lines filed in exactly this
		// directory, then attachments whose directory is exactly this one; either count above zero
		// makes the result true.
		boolean result = false;
		String compStruId = vo.getStruId().startsWith("0001")?company.getStruId():"0001";
		String hql = "select count(oid) from ArchivalObjectLineVO where documentDirectory.struId=? and (documentDirectory.company.struId=? or (? like documentDirectory.company.struId+'%' and documentDirectory.isPublic=true)) ";
		List list = getBfpDao().findByHQL(hql,new Object[]{vo.getStruId(),compStruId,compStruId});
		if(list!=null&&list.size()>0){
			int obj = ((Number)list.get(0)).intValue();
			if(obj>0) result = true;
		}
		String hqlII = "select count(oid) from DocumentAttachmentVO where directoryObj.struId=? and (directoryObj.company.struId=? or (? like directoryObj.company.struId+'%' and directoryObj.isPublic=true)) ";
		List listII = getBfpDao().findByHQL(hqlII,new Object[]{vo.getStruId(),compStruId,compStruId});
		if(list!=null&&list.size()>0){
			// The attachment count is parsed from its text rather than cast to Number.
			int obj = Integer.parseInt(listII.get(0).toString());
			if(obj>0) result = true;
		}
		return result;
	}

	/**
	 * 检查结点或其子目录，是否存在档案文档
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public Map checkHasDocumentOfNodeAndChild(DocumentDirectoryVO vo,CompanyVO company) throws BfpException{
		// Checks run in priority order and the first hit wins: other-company descendants (error),
		// documents in this node or below (error), same-company descendants (warn); an empty map
		// means nothing was found.
		Map map = new HashMap();
		if(checkChildDirectoryOtherCompany(vo,vo.getCompany())){
			map.put("level", "error");
			map.put("text", "分公司在该目录下建有子目录，不允许删除！");
		}else if(checkChildDirectoryHasDocument(vo,vo.getCompany())){
			map.put("level", "error");
			map.put("text", "该目录下保存有文档，不允许删除！");
		}else if(checkChildDirectory(vo,vo.getCompany())){
			map.put("level", "warn");
			map.put("text", "该目录存在下级目录，是否全部删除？");
		}
		return map;
	}
	/**
	 * 检查目录的子目录是否存在档案文档
	 * @param vo
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public boolean checkChildDirectoryHasDocument(DocumentDirectoryVO vo,CompanyVO company) throws BfpException {
		// Same two counts as checkHasDocumentOfNode, but with struId+"%" so the node itself and
		// all its descendants are included.
		boolean result = false;
		String compStruId = vo.getStruId().startsWith("0001")?company.getStruId():"0001";
		String hql = "select count(oid) from ArchivalObjectLineVO where documentDirectory.struId like ? and (documentDirectory.company.struId=? or (? like documentDirectory.company.struId+'%' and documentDirectory.isPublic=true)) ";
		List list = getBfpDao().findByHQL(hql,new Object[]{vo.getStruId()+"%",compStruId,compStruId});
		if(list!=null&&list.size()>0){
			int obj = ((Number)list.get(0)).intValue();
			if(obj>0) result = true;
		}
		String hqlII = "select count(oid) from DocumentAttachmentVO where directoryObj.struId like ? and (directoryObj.company.struId=? or (? like directoryObj.company.struId+'%' and directoryObj.isPublic=true)) ";
		List listII = getBfpDao().findByHQL(hqlII,new Object[]{vo.getStruId()+"%",compStruId,compStruId});
		if(list!=null&&list.size()>0){
			int obj = Integer.parseInt(listII.get(0).toString());
			if(obj>0) result = true;
		}
		return result;
	}
	
	/**
	 * <pre>
	 * 过滤指定类型的档案下，现有的项目的文档目录节点。
	 * 查出项目下文件夹的struid，根据struid过滤项目的文件夹
	 * </pre>
	 * @param dirs
	 * @param relClassCode
	 * @param relOids
	 * @return
	 * @throws BfpException
	 */
	private Set<DocumentDirectoryVO> projectDirectoryFilter(Collection dirs,String relClassCode,Collection<String> relOids) throws BfpException{
		// set collects eight-character prefixes (the first two levels, e.g. "00020005") of
		// matching project directories; rs collects those directories themselves.
		Set<String> set = new HashSet<String>();
		Set<DocumentDirectoryVO> rs = new HashSet<DocumentDirectoryVO>();
		// With a non-empty relOids, a directory qualifies only if its project oid is in relOids
		// and its relClassCode matches.
		if(relOids!=null&&relOids.size()>0){
			Iterator<String> it = relOids.iterator();
			while(it.hasNext()){
				String relVOoid = it.next();
				Iterator<DocumentDirectoryVO> it1 = dirs.iterator();
				while(it1.hasNext()){
					DocumentDirectoryVO dir = it1.next();
					if(dir.getProject()!=null&&dir.getProject().getOid().equals(relVOoid)&&dir.getRelClassCode().equals(relClassCode)&&dir.getStruId().length()>=8){ 
						set.add(dir.getStruId().substring(0,8));
						rs.add(dir);
					}
				}
			}
		}else if(relOids==null){
			Iterator<DocumentDirectoryVO> it1 = dirs.iterator();
			while(it1.hasNext()){
				DocumentDirectoryVO dir = it1.next();
				if(dir.getProject()!=null&&dir.getRelClassCode().equals(relClassCode)&&dir.getStruId().length()>=8) {
					set.add(dir.getStruId().substring(0,8));
					rs.add(dir);
				}
			}
		}
		// Prunes dirs in place: anything not starting with a collected prefix is removed. With
		// prefix "00020005", "000200050001" stays and "00020007" goes, as does the four-character
		// branch id itself. Callers rely on this side effect; dirs must allow Iterator.remove.
		if(dirs!=null&&dirs.size()>0){
			Iterator<DocumentDirectoryVO> it = dirs.iterator();
			while(it.hasNext()){
				DocumentDirectoryVO dir = it.next();
				boolean has = false;
				Iterator<String> it1 = set.iterator();
				while(it1.hasNext()){
					String struId = it1.next();
					if(dir.getStruId().startsWith(struId)) {
						has = true;break;
					}
				}
				if(!has) it.remove();
			};
			return rs;
		}
		return rs;
	}
	/**获取档案目录中，子目录的信息，结果集为DocumentDirectoryVO列表
	 * @param directOid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List findNextSubDirectory(String directOid) throws BfpException{
		// An empty oid builds the top-level view; otherwise the directory is loaded and its direct
		// children are returned.
		if(StringUtils.isEmpty(directOid)) {
			// Each authorizable company becomes a synthetic non-leaf node whose oid and struId are
			// the company oid, parented under the virtual root.
			Collection<CompanyVO> companys = getAuthorizableCompany();
			List<DocumentDirectoryVO> list = new ArrayList<DocumentDirectoryVO>();
			if(companys!=null&&companys.size()>0){
				//找到虚拟的另一个根目录0001
				String cpids = "";
				// "0001".substring(1) is "001", so the virtual root id is "x001".
				String topid = "x"+"0001".substring(1);
				String relName = DirRelCon.getRelName("0001");
				Iterator<CompanyVO> it = companys.iterator();
				while(it.hasNext()){
					CompanyVO company = it.next();
					DocumentDirectoryVO directory = new DocumentDirectoryVO();
					directory.setOid(company.getOid());
					directory.setCode(company.getCode());
					directory.setName(company.getName());
					directory.setStruId(company.getOid());
					directory.setLeaf(false);
					directory.setIsPublic(true);
					directory.setCompany(company);
					directory.setAddInfo("isCompany", true);
					directory.setAddInfo("pId", topid);
					directory.setAddInfo("cstruId", company.getStruId());
					cpids += company.getOid()+",";
					list.add(directory);
				}
				//加入顶级根节点，用于过滤
				if(!StringUtils.isEmpty(cpids)){
					DocumentDirectoryVO root = new DocumentDirectoryVO();
					root.setOid(topid);
					root.setStruId(topid);
					root.setName(relName);	
					root.setAddInfo("isCompany", true);
					root.setAddInfo("pId","");
					root.setAddInfo("cpid", cpids.substring(0,cpids.length()-1));
					list.add(root);
				}
			}
			
			// Project branches are built only for users with a staff record; other users get just
			// the company nodes.
			if(getUser().getStaff()!=null){
				// For each branch id rel, every descendant under the "0001" company is fetched;
				// the virtual root id is "x" plus rel without its first character, e.g. "0002"
				// gives "x002".
				for(int i=0;i<DirRelCon.struIds.length;i++){
					String rel = DirRelCon.struIds[i];
					String relClassCode = DirRelCon.getRelClassCode(rel);
					String topid = "x"+rel.substring(1);
					String relName = DirRelCon.getRelName(rel);			
					DocumentDirectoryVO dir = new DocumentDirectoryVO();
					dir.setStruId(rel);
					List<DocumentDirectoryVO> rs = findNextSubDirectory(dir,getGenCompany());
					List<String> relOids = null;
					// The "0002" branch is limited to projects authorized for the staff member;
					// with none, relOids becomes an empty list and the filter removes every
					// directory. Other branches pass null and keep all project directories of
					// their class.
					if("0002".equals(rel)){//需要按员工的项目授权过滤
						List projects = getProjectAuthorizeByStaff(getUser().getStaff());
						if(projects!=null&&projects.size()>0) 
							relOids = CollectionUtils.fetchValues(projects,"oid");
						relOids = relOids==null?new ArrayList<String>():relOids;
					}
						// The return value is not needed; the filter prunes rs in place.
						projectDirectoryFilter(rs,relClassCode,relOids);
					
					if(rs.size()>0){
						String cpids = "";
						Iterator<DocumentDirectoryVO> it = rs.iterator();
						while(it.hasNext()){
							DocumentDirectoryVO pdir = it.next();
							pdir.setAddInfo("isProject",true);
							// A node's parent is its struId minus one segment, except that direct
							// children of rel hang under the virtual root.
							String pId = pdir.getStruId().substring(0, pdir.getStruId().length()-4);
							if(rel.equals(pId)) pId = topid;
							pdir.setAddInfo("pId", pId); 
							list.add(pdir);
							if(pdir.getProject()!=null) cpids += pdir.getProject().getOid()+",";
						}
						//加入顶级根节点，用于过滤
						if(!StringUtils.isEmpty(cpids)){
							DocumentDirectoryVO root = new DocumentDirectoryVO();
							root.setOid(topid);
							root.setStruId(topid);
							root.setName(relName);	
							root.setAddInfo("isProject", true);
							root.setAddInfo("pId","");
							root.setAddInfo("cpid", cpids);
							list.add(root);
						}
					}					
				}
				
				return list;
			}else{
				return list;
			}
		}else{
			// Children are scoped by the loaded directory's own company.
			DocumentDirectoryVO directory = (DocumentDirectoryVO)findByPrimaryKey(DocumentDirectoryVO.class.getSimpleName(), directOid);
			return getChildrenDirectory(directory,directory.getCompany());
		}
	}
	/**
	 * 查询所有子孙目录
	 * @param dir
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public List findNextSubDirectory(DocumentDirectoryVO dir,CompanyVO company) throws BfpException{
		// all=true returns every descendant, not just the next level.
		return getChildrenDirectory(dir,company,true);
	}
	private DocumentAuthorizeDomain getDocumentAuthorizeDomain() throws BfpException{
		// Looked up by name and initialized with the current login on every call.
		DocumentAuthorizeDomain domain = (DocumentAuthorizeDomain)getDomain("documentAuthorize");
		domain.initial(getLoginNo());
		return domain;
	}
	/**查询档案授权中的档案的子目录信息（在此查询子目录为子孙目录，不是只查询第一级,通过档案授权，后台查询档案的时候自动只显示子目录的结点）
	 * @param authos
	 * @param all
	 * @param allProject //是否加入所有项目的目录
	 * @return List 类型设置为 DocumentDirectoryVO
	 * @throws BfpException
	 */
	public List findNextSubDirectory(Collection<DocumentAuthorizeVO> authos,boolean all,boolean allProject) throws BfpException{
		// Starts from the authorization-based list, then for allProject appends each branch's
		// project directories not already listed, plus the category folders around them and a
		// virtual root.
		List list = findNextSubDirectory(authos,all);
		list = list==null?new ArrayList():list;
		//将各档案的项目对象加入到目录中
		if(allProject){
			//是否加入所有项目的目录
			for(int i=0;i<DirRelCon.struIds.length;i++){
				String rel = DirRelCon.struIds[i];
				String topid = "x"+rel.substring(1);
				String relName = DirRelCon.getRelName(rel);
				String relClassCode = DirRelCon.relClassCode[i];
				
				DocumentDirectoryVO temp = new DocumentDirectoryVO();
				temp.setStruId(rel);
				CompanyVO company = getGenCompany();
				List<DocumentDirectoryVO> sub = findNextSubDirectory(temp,company);
				if(sub!=null){
					String cpids = "";
					Set tempset = new HashSet();
					Iterator<DocumentDirectoryVO> it1 = sub.iterator();
					while(it1.hasNext()){
						DocumentDirectoryVO typedir = it1.next();
						// Only project-linked directories that are not already in the list are
						// added.
						if(typedir.getProject()!=null&&!list.contains(typedir)){//有项目，且不存在列表中的
							try {
								// Cloning keeps the struId rewrite and add-info off the objects
								// returned by the query.
								typedir = (DocumentDirectoryVO)typedir.clone();
								typedir.setLeaf(true);
								// The plain id is kept because the suffix below changes struId:
								// "00020005" with project P becomes "00020005_P", while tempset
								// records "00020005".
								String tempstruid = typedir.getStruId();//先记录新的struid，struid被后面的逻辑改变
								String pId = typedir.getStruId().substring(0, typedir.getStruId().length()-4);
								pId = pId.equals(rel)?topid:pId;
								typedir.setAddInfo("pId", pId); 
								typedir.setAddInfo("cptype",relClassCode);
								typedir.setAddInfo("cpid",typedir.getProject().getOid());
								typedir.setAddInfo("cstruId",typedir.getCompany().getStruId());
								typedir.setStruId(typedir.getStruId() + "_" + typedir.getProject().getOid());
								//记录有子目录的，只有有子目录的才加入
								if(tempstruid.length()>=8) tempset.add(tempstruid.substring(0,8));
								list.add(typedir);
								cpids += typedir.getProject().getOid()+",";
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
						}
					}
					
					//将没有项目的档案分类文件夹加入到目录中
					if(tempset.size()>0){
						Iterator<DocumentDirectoryVO> it11 = sub.iterator();
						while(it11.hasNext()){
							DocumentDirectoryVO typedir = it11.next();
							if(typedir.getProject()==null&&!list.contains(typedir)){//没有项目，不能重复
								boolean hasSub = startsWithAny(typedir.getStruId(),tempset);
								if(!hasSub) continue;
								try {
									typedir = (DocumentDirectoryVO)typedir.clone();
									String pId = typedir.getStruId().substring(0, typedir.getStruId().length()-4);
									pId = pId.equals(rel)?topid:pId;
									typedir.setAddInfo("pId", pId); 
									typedir.setAddInfo("cpid",typedir.getStruId());
									typedir.setAddInfo("cptype","ProjectType");
									typedir.setAddInfo("cstruId",typedir.getCompany().getStruId());
									typedir.setAddInfo("isProject",true);
									list.add(typedir);
								} catch (CloneNotSupportedException e) {
								}
							}
						}
					}
					// A root is added only if some project directory was added; cpid lists their
					// project oids without the trailing comma.
					if(!StringUtils.isEmpty(cpids)){
						//加入顶级根节点，用于过滤
						DocumentDirectoryVO root = new DocumentDirectoryVO();
						root.setOid(topid);
						root.setStruId(topid);
						root.setName(relName);	
						root.setAddInfo("isProject", true);
						root.setAddInfo("cptype", relClassCode);
						root.setAddInfo("pId","");
						root.setAddInfo("cpid", cpids.substring(0,cpids.length()-1));
						list.add(root);
					}
				}
			}
		}
		return list;
	}
	
	public List findNextSubDirectory(Collection<DocumentAuthorizeVO> authos,boolean all) throws BfpException{
		// Splits authorizations into company and project targets and authorized directories and
		// attachments, maps each authorized item to a struId, and then emits only the directories
		// on the path to an authorized item.
		List<DocumentDirectoryVO> list = new ArrayList<DocumentDirectoryVO>();
		if(authos!=null){
			Set<String> companyoids = new HashSet<String>();
			Set<String> projectoids = new HashSet<String>();
			Set<String> dirs = new HashSet<String>();
			Set<String> docs = new HashSet<String>();
			
			//用于在做是否显示的过滤处理
			Map<String,String> map = new HashMap<String,String>();
			Iterator<DocumentAuthorizeVO> it = authos.iterator();
			while(it.hasNext()){
				DocumentAuthorizeVO auth = it.next();
				// "Company" marks a company target; any other non-empty value is a project target,
				// later compared with each branch's relClassCode.
				if("Company".equals(auth.getCompanyOrProject())){
					companyoids.add(auth.getCompanyProjectOid());
				}else if(!StringUtils.isEmpty(auth.getCompanyOrProject())){//只要是有被授权人信息，都是项目
					projectoids.add(auth.getCompanyProjectOid());
				}
				if(DocumentDirectoryVO.class.getSimpleName().equals(auth.getAuthorizedDocumentType())){
					dirs.add(auth.getAuthorizedDocument());
				}else if(DocumentAttachmentVO.class.getSimpleName().equals(auth.getAuthorizedDocumentType())){
					docs.add(auth.getAuthorizedDocument());
				}
			}
			if(dirs.size()>0){
				// The oid set is bound to the named parameter :alist1 through KeyValue; each
				// authorized directory oid maps to its struId.
				List rs = getBfpDao().findByHQL("select dir.oid,dir.struId from DocumentDirectoryVO dir where dir.oid in (:alist1)",new Object[]{new KeyValue("alist1",dirs)});
				if(rs!=null){
					for(int i=0;i<rs.size();i++){
						Object[] row = (Object[])rs.get(i);
						if(row[1]!=null) map.put((String)row[0], (String)row[1]);
					}
				}
			}
			if(docs.size()>0){
				// For each authorized attachment, row[1] is its directory struId and row[2] is its
				// relOid, or its company oid when relOid is null.
				List rs = getBfpDao().findByHQL("select doc.oid,dir.struId,case when doc.relOid is null then doc.company.oid else doc.relOid end from DocumentAttachmentVO doc left join doc.directoryObj dir where doc.oid in (:alist1)",new Object[]{new KeyValue("alist1",docs)});
				if(rs!=null){
					for(int i=0;i<rs.size();i++){
						Object[] row = (Object[])rs.get(i);
						// Attachments without a directory are mapped only when all is true, and
						// then to the owning project or company oid; later an equality test on
						// that oid marks the node as having data without adding any subdirectory.
						if(row[1]==null){//没有目录信息的文档，按照程序中的处理逻辑：授权至项目、公司，公司、项目下有不同目录下的档案，则显示公司目录、项目目录
							if(all&&row[2]!=null) map.put((String)row[0], (String)row[2]);
						}else{
							map.put((String)row[0], (String)row[1]);
						}
					}
				}
			}
			
			//处理授权的公司信息
			if(companyoids.size()>0){
				List<CompanyVO> companys = getBfpDao().findByHQL("from CompanyVO comp where comp.oid in (:alist1)",new Object[]{new KeyValue("alist1",companyoids)});
				if(companys!=null&&companys.size()>0){
					// Sorting by struId puts company nodes in structural order.
					CollectionUtils.sort(companys,"struId");//排序处理
					String cpids = "";
					//找到虚拟的另一个根目录0001
					String topid = "x"+"0001".substring(1);
					String relName = DirRelCon.getRelName("0001");
					Iterator<CompanyVO> it1 = companys.iterator();
					while(it1.hasNext()){
						CompanyVO company = it1.next();
						DocumentDirectoryVO temp = new DocumentDirectoryVO();
						temp.setStruId("0001");
						// Companies with no visible directory under "0001" produce no node.
						List sub = findNextSubDirectory(temp,company);
						if(sub!=null&&sub.size()>0){
							DocumentDirectoryVO directory = new DocumentDirectoryVO();
							directory.setOid(company.getOid());
							directory.setCode(company.getCode());
							directory.setName(company.getName());
							directory.setStruId(company.getOid());
							directory.setLeaf(false);
							directory.setIsPublic(true);
							directory.setCompany(company);
							directory.setAddInfo("isCompany", true);
							directory.setAddInfo("pId", topid);
							directory.setAddInfo("cptype", "Company");
							directory.setAddInfo("cpid", company.getOid());
							directory.setAddInfo("cstruId", company.getStruId());
							
							boolean has = false;
							Iterator<DocumentDirectoryVO> it11 = sub.iterator();
							while(it11.hasNext()){
								DocumentDirectoryVO dir = it11.next();
								//判断授权文档、是否在指定公司的目录中
								Iterator<DocumentAuthorizeVO> it2 = authos.iterator();
								while(it2.hasNext()){
									DocumentAuthorizeVO auth = it2.next();
									// An authorization applies when all is true or it targets a
									// directory, and it is a company authorization for this
									// company.
									if((all||DocumentDirectoryVO.class.getSimpleName().equals(auth.getAuthorizedDocumentType()))
											&&"Company".equals(auth.getCompanyOrProject())
											&&company.getOid().equals(auth.getCompanyProjectOid())){
										String struId = map.get(auth.getAuthorizedDocument());
										if(!StringUtils.isEmpty(struId)&&struId.equals(company.getOid())){
											has = true;
										}
										// The directory is on the path to the authorized item when
										// the item's struId starts with it: for "000100030002",
										// "00010003" and "000100030002" match but "00010004" does
										// not.
										if(!StringUtils.isEmpty(struId)&&struId.startsWith(dir.getStruId())){
											//记录当前公司是否存在数据
											try {
												dir = (DocumentDirectoryVO)dir.clone();
											} catch (CloneNotSupportedException e) {
											}
											String st = dir.getStruId();
											// Any existing "_"+company suffix is stripped before
											// the id is rebuilt.
											if(st.endsWith("_"+company.getOid())){
												st = st.substring(0, st.length()-("_"+company.getOid()).length());
											}
											// Ids are suffixed with "_"+company oid so the same
											// directory can appear under several companies: for
											// company C, "000100030002" becomes "000100030002_C"
											// with pId "00010003_C", while "00010003" gets pId C,
											// the company node.
											String pId = st.substring(0, st.length()-4);
											if(pId.equals("0001")){
												pId = directory.getStruId();
											}else{
												pId = pId + "_"+company.getOid();
											}
											dir.setStruId(st + "_"+company.getOid());
											dir.setAddInfo("pId", pId);
											dir.setAddInfo("cpid", company.getOid());
											list.add(dir);
											has = true;
											// One match is enough; breaking here keeps a directory
											// from being added twice under the same company.
											break;
										}
									}
								}
							}
							// The company node is added only when at least one authorization
							// matched it.
							if(has){
								list.add(directory);
								cpids += company.getOid()+",";
							}
						}
					}
					if(!StringUtils.isEmpty(cpids)){
						//加入顶级根节点，用于过滤cptype
						DocumentDirectoryVO root = new DocumentDirectoryVO();
						root.setOid(topid);
						root.setStruId(topid);
						root.setName(relName);	
						root.setAddInfo("isCompany", true);
						root.setAddInfo("pId","");
						root.setAddInfo("cptype", "Company");
						root.setAddInfo("cpid", cpids.substring(0,cpids.length()-1));
						list.add(root);
					}
				}
			}
			//提取项目类型对相应的项目
			if(projectoids.size()>0){
				// For each branch, project directories are pruned to the authorized project oids,
				// and psub holds the descendants of the matching docstruIds entry, read at the
				// same index.
				for(int i=0;i<DirRelCon.struIds.length;i++){
					String rel = DirRelCon.struIds[i];
					String docrel = DirRelCon.docstruIds[i];
					String relName = DirRelCon.getRelName(rel);
					String relClassCode = DirRelCon.relClassCode[i];
					String topid = "x"+rel.substring(1);
					
					DocumentDirectoryVO temp = new DocumentDirectoryVO();
					temp.setStruId(rel);
					CompanyVO company = getGenCompany();
					List<DocumentDirectoryVO> sub = findNextSubDirectory(temp,company);
					if(sub!=null){
						String cpids = "";
						projectDirectoryFilter(sub,relClassCode,projectoids);
						
						temp.setStruId(docrel);
						List psub = findNextSubDirectory(temp,company);
						Set tempset = new HashSet();
						Iterator<DocumentDirectoryVO> it11 = sub.iterator();
						while(it11.hasNext()){
							DocumentDirectoryVO typedir = it11.next();
							// Project directories are processed only when the document branch has
							// subdirectories.
							if(typedir.getProject()!=null&&psub!=null&&psub.size()>0){
								try {
									typedir = (DocumentDirectoryVO)typedir.clone();
									typedir.setAddInfo("isProject", true);
									boolean has = false;
									String tempstruid = typedir.getStruId();//先记录新的struid，struid被后面的逻辑改变
									String pId = typedir.getStruId().substring(0, typedir.getStruId().length()-4);
									pId = pId.equals(rel)?topid:pId;
									typedir.setAddInfo("pId", pId); 
									typedir.setAddInfo("cptype",relClassCode);
									typedir.setAddInfo("cpid",typedir.getProject().getOid());
									typedir.setAddInfo("cstruId",typedir.getCompany().getStruId());
									typedir.setStruId(typedir.getStruId() + "_" + typedir.getProject().getOid());
									Iterator<DocumentDirectoryVO> it2 = psub.iterator();
									while(it2.hasNext()){
										DocumentDirectoryVO pdir = it2.next();
										Iterator<DocumentAuthorizeVO> it3 = authos.iterator();
										while(it3.hasNext()){
											DocumentAuthorizeVO auth = it3.next();
											// Applies when all is true or it targets a directory,
											// its target type equals this branch's relClassCode,
											// and its oid is this project's.
											if((all||DocumentDirectoryVO.class.getSimpleName().equals(auth.getAuthorizedDocumentType()))
													&&relClassCode.equals(auth.getCompanyOrProject())
													&&typedir.getProject().getOid().equals(auth.getCompanyProjectOid())){
												String struId = map.get(auth.getAuthorizedDocument());
												if(!StringUtils.isEmpty(struId)&&struId.equals(typedir.getProject().getOid())){
													has = true;
												}
												// Same path test as for companies, applied to
												// document-branch directories: for project P, a
												// directory one level below docrel gets struId
												// suffixed "_P" and is parented to the project
												// directory's rewritten struId; deeper ones point to
												// their parent id plus "_P".
												if(!StringUtils.isEmpty(struId)&&struId.startsWith(pdir.getStruId())){
													// A failed clone here is caught by the outer catch,
													// which skips the whole project directory.
													pdir = (DocumentDirectoryVO)pdir.clone();
													String st = pdir.getStruId();
													if(st.endsWith("_"+typedir.getProject().getOid())){
														st = st.substring(0, st.length()-("_"+typedir.getProject().getOid()).length());
													}
													pId = st.substring(0, st.length()-4);
													if(pId.equals(docrel)){
														pId = typedir.getStruId();
													}else{
														pId = pId + "_"+typedir.getProject().getOid();
													}
													pdir.setStruId(st + "_"+typedir.getProject().getOid());
													pdir.setAddInfo("pId", pId);
													pdir.setAddInfo("cpid", typedir.getProject().getOid());
													list.add(pdir);
													has = true;
													break;
												}
											}
										}
									}
									// The project directory and its eight-character prefix are
									// recorded only when something beneath it matched.
									if(has){//只有子结点存在数据，加入项目的档案分节点
										if(tempstruid.length()>=8) tempset.add(tempstruid.substring(0,8));
										list.add(typedir);
										cpids += typedir.getProject().getOid()+",";
									}
								} catch (CloneNotSupportedException e) {
									e.printStackTrace();
								}
							}
						}
						//将没有项目的档案分类文件夹加入到目录中
						if(tempset.size()>0){
							Iterator<DocumentDirectoryVO> it12 = sub.iterator();
							while(it12.hasNext()){
								DocumentDirectoryVO typedir = it12.next();
								if(typedir.getProject()==null){
									boolean hasSub = startsWithAny(typedir.getStruId(),tempset);
									if(!hasSub) continue;
									try {
										typedir = (DocumentDirectoryVO)typedir.clone();
										String pId = typedir.getStruId().substring(0, typedir.getStruId().length()-4);
										pId = pId.equals(rel)?topid:pId;
										typedir.setAddInfo("pId", pId); 
										typedir.setAddInfo("cpid",typedir.getStruId());
										typedir.setAddInfo("cptype","ProjectType");
										typedir.setAddInfo("cstruId",typedir.getCompany().getStruId());
										typedir.setAddInfo("isProject",true);
										list.add(typedir);
									} catch (CloneNotSupportedException e) {
									}
								}
							}
						}
						if(!StringUtils.isEmpty(cpids)){
							//加入顶级根节点，用于过滤
							DocumentDirectoryVO root = new DocumentDirectoryVO();
							root.setOid(topid);
							root.setStruId(topid);
							root.setName(relName);	
							root.setAddInfo("isProject", true);
							root.setAddInfo("cptype", relClassCode);
							root.setAddInfo("pId","");
							root.setAddInfo("cpid", cpids.substring(0,cpids.length()-1));
							list.add(root);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * False for a null value or collection; null prefixes are skipped, and each prefix is compared
	 * through toString.
	 */
	private static boolean startsWithAny(String value, Collection prefixes){
		if(value==null||prefixes==null) return false;
		for(Object prefix : prefixes){
			if(prefix!=null&&value.startsWith(prefix.toString())) return true;
		}
		return false;
	}

	public CompanyVO getGenCompany() throws SysException{
		// The company whose struId is "0001", used as the scope for project branches; null when no
		// such row exists.
		String hql = "from CompanyVO where struId = '0001'";
		CompanyVO genCompany = null;
		List list = getBfpDao().findByHQL(hql, null);
		if(list!=null && list.size()>0){
			genCompany = (CompanyVO)list.get(0);
		}
		return genCompany;
	}
	
	public DocumentManagerSetVO setProjectDocumentFiling(IBfpValueObject project,String dirName,String menuOid) throws BfpException {
		// Gets or creates the project's category directory, then a directory whose oid is the menu
		// oid, then the settings record bound to that menu with a filing line pointing at that
		// directory. Returns null when there is no category directory or no menu.
		DocumentManagerSetVO dmsv = null;
		DocumentDirectoryVO dirType = createProjectDirType(project);
		if(dirType==null) return null;
		//查询菜单信息
		MenuVO menu = (MenuVO)findByPrimaryKey(MenuVO.class.getSimpleName(), menuOid);
		if(menu!=null){
			// The first segment of the category directory identifies its branch, which DirRelCon
			// maps to the document-branch id.
			String struId = dirType.getStruId().substring(0,4);
			String docStruId = DirRelCon.getDocStruId(struId);
			DirRelCon.getRelName(struId);
			DocumentDirectoryVO dir = (DocumentDirectoryVO)findByPrimaryKey(DocumentDirectoryVO.class.getSimpleName(), menuOid);
			if(dir==null){
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				dir = new DocumentDirectoryVO();
				dir.setOid(menuOid);
				dir.setOprStatus((short) 1);
				dir.setCompany(company);//使用统一的根目录项目
				dir.setName(dirName);
				dir.setStruId(docStruId);

				int orderID = 10;
				// Takes the highest sibling FORDERID (isNull turns an empty sibling set into 0),
				// rounds it down to tens and adds 10: 37 gives 40 and 0 gives 10; no result row
				// keeps 10.
				String sql = "select isNull(max(FORDERID),0) from TDOCUMENTDIRECTORY where FSTRUID like '"+docStruId+"____'";//查询同级目录的最大排序号
				List rs = getBfpDao().findBySQL(sql);
				if(rs!=null&&rs.size()>0){
					orderID = ((Number)((List)rs.get(0)).get(0)).intValue();
					orderID = orderID/10*10+10; //中间的次序让出n个号，预留的位置以供插入新的类型时使用
				}
				dir.setOrderID(orderID);
				dir = (DocumentDirectoryVO)save(dir);
				
				// The creator is set on the returned object after save has already run.
				UserVO user = new UserVO();
				user.setOid("_DefaultUserOID001");
				dir.setCreator(user);
			}
	
			//查询项目文件设置VO的情况
			String hql = "from DocumentManagerSetVO setVO where setVO.businessMenu.oid=?";
			// An existing settings record for the menu is reused and marked oprStatus 2; otherwise
			// a new one gets a serial code as both name and code.
			List rs = getBfpDao().findByHQL(hql,new Object[]{menuOid});
			if(rs!=null&&rs.size()>0) dmsv=(DocumentManagerSetVO)rs.get(0);
			if(dmsv==null){
				//保存
				dmsv = new DocumentManagerSetVO();
				dmsv.setOprStatus((short) 1);
				dmsv.setName(StringUtils.serialCode());
				dmsv.setCode(dmsv.getName());
				dmsv.setCompany(dirType.getCompany());
				//绑定菜单
				MenuVO m = new MenuVO();
				m.setOid(menuOid);
				dmsv.setBusinessMenu(m);
			}else{
				dmsv.setOprStatus((short) 2);
			}
			//查询已存在的归档设置行
			DocumentManagerSetLineVO filingline = null;
			if(dmsv.getDocumentManagerSetLine()!=null){
				Iterator it = dmsv.getDocumentManagerSetLine().iterator();
				while(it.hasNext()){
					DocumentManagerSetLineVO line = (DocumentManagerSetLineVO)it.next();
					// If a filing line already points at this directory, nothing is saved and the
					// existing record is returned.
					if(line.isFiling()&&line.getProjectDocumentList()!=null&&line.getProjectDocumentList().equals(dir)){
						filingline = line;break;
					}
				}
			}
			
			//保存设置
			if(filingline==null){
				filingline = new DocumentManagerSetLineVO();
				filingline.setOprStatus((short) 1);
				filingline.setDocRemark(dir.getName()+" "+menu.getName()+"/"+menu.getOid()+"");
				filingline.setCompany(dirType.getCompany());
				filingline.setProjectDocumentList(dir);
				filingline.setFiling(true);
				// Line index is the largest existing index plus one, or 1 when there are no lines.
				Object max = CollectionUtils.fetchMax(dmsv.getDocumentManagerSetLine(), "index");
				filingline.setIndex(max==null?1:((Integer)max).intValue()+1);
				dmsv.addLine("documentManagerSetLine", filingline);
				// Saved through the separate settings domain, not through this class's save.
				getDirSetDomain().save(dmsv);
			}
		}
		return dmsv;
	}

	/**
	 * 创建指定项目档案的分类目录
	 * @param project
	 * @throws BfpException
	 */
	public DocumentDirectoryVO createProjectDirType(IBfpValueObject project) throws BfpException {
		// Returns null for a null project or one whose class code has no entry in
		// DirRelCon.relClassCode; otherwise parentStruId is the struIds entry at the same index.
		if(project==null) return null;
		String relClassCode = project.getMClassCode();
		String parentStruId = null;
		for (int i = 0; i < DirRelCon.relClassCode.length; i++) {
			if(DirRelCon.relClassCode[i].equals(relClassCode)){
				parentStruId = DirRelCon.struIds[i];
				break;
			}
		}
		if(parentStruId==null) return null;
		DocumentDirectoryVO dir = null;
		//判定若无对应的档案目录，创建档案目录分类
		String hql = "from DocumentDirectoryVO dir where dir.relOid=? and dir.relClassCode=?";
		// Reuses the first directory already recorded for this project oid and class code, fetched
		// as a single-row page.
		List l = getBfpDao().findByHQLPage(hql, new Object[]{project.getOid(),project.getMClassCode()}, 0, 1);
		dir = l!=null&&l.size()>0?(DocumentDirectoryVO)l.get(0):null;
		if(dir==null){
			String pname = null;
			try {
				// The name is read through OGNL's "name" property; when OGNL fails, the project's
				// toString is used.
				pname = (String)Ognl.getValue("name", project);
			} catch (OgnlException e) {
				pname = project.toString();
			}
			CompanyVO company = new CompanyVO();
			// The company stub carries only an oid; beforeSave reloads the full company because
			// its struId is empty.
			company.setOid("_DefaultCompanyOId");
			dir = new DocumentDirectoryVO();
			dir.setOprStatus((short) 1);
			dir.setCompany(company);//使用统一的根目录项目
			dir.setName(pname);
			dir.setStruId(parentStruId);
			dir.setProject(project);
			dir = (DocumentDirectoryVO) save(dir);
			
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			dir.setCreator(user);
		}
		return dir;
	}
	
	/**
	 * Cached per instance and initialized with the login of the first caller; later calls reuse
	 * it.
	 */
	DocumentManagerSetDomain dirSetDomain = null;
	public DocumentManagerSetDomain getDirSetDomain() throws BfpException{
		if(dirSetDomain==null){
			dirSetDomain = (DocumentManagerSetDomain)getDomain("DocumentManagerSet");
			dirSetDomain.initial(getLoginNo());
		}
		return dirSetDomain;
	}
}
