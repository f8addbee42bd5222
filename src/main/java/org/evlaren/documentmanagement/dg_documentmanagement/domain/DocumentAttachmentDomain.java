/*
 * Builds and runs attachment queries for the document tree, filtered by directory, owning company
 * or project, and the caller's document grants, and keeps grants in step when attachments are
 * saved or removed. Public list and count methods first assemble a where-clause fragment with
 * named bind values through the generalDocumentsHqlByDirectory overloads. They then hand it to
 * findDocumentAttachmentByQueryScheme, which layers it onto the stored query scheme and runs it.
 * The list and count forms of each filter share the same clause builder, so a total and a page for
 * the same arguments see the same rows. Save and remove hooks create a personal grant for the
 * creator and refuse removal from a foreign source class.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentGradeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.StockTimeVO;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class DocumentAttachmentDomain extends GeneralDataDomain implements
		IDocumentAttachmentDomain {
	public static final String SAVE = "save";

	/**
	 * 根据链接的真实文件名及目录查看附件的记录
	 */
	public List<DocumentAttachmentVO> findAttachmentByNameAndDirectory(String name,String directory) throws SysException {
		// The empty list is replaced by whatever the DAO returns, so a caller gets the DAO's
		// result for no match, not necessarily this empty list.
		List<DocumentAttachmentVO> list = new ArrayList<DocumentAttachmentVO>();
		String hql = "from DocumentAttachmentVO DocumentAttachmentVO where DocumentAttachmentVO.filename = ? and DocumentAttachmentVO.directory = ?";
		list = getBfpDao().findByHQL(hql, new Object[] { name, directory });
		return list;
	}
	/**
	 * 获取凭证文档的最大编号
	 */
	public int findMaxVoucherCode() throws BfpException{
		// Stays 0 when the table has no rows, because max() then yields null and the fallback
		// below supplies 0.
		int max=0;
		String sql="select max(fvouchercode) from tattachment ";
		List list=getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			List temp = (List) list.get(0);
			Object vid =temp!=null&& temp.get(0)!=null?temp.get(0):0;// if string return string,if int return int;
			max=Integer.parseInt(vid+"");
		}
		return max;
	}
	public List getDocumentsByDirectory(String directory, Map<String,Object> map, boolean subContains) throws BfpException{
		// An empty directory returns null rather than an empty list; the paged overload below has
		// no such check and queries all directories.
		if (StringUtils.isEmpty(directory)) {
			return null;
		}
		StringBuffer hql = new StringBuffer();
		List params= new ArrayList();
		hql = generalDocumentsHqlByDirectory(hql, directory, map,subContains,params);
		return findDocumentAttachmentByQueryScheme(hql.toString(),params,0,Integer.MAX_VALUE);
	}

	public List getDocumentsByDirectory(String directory, Map<String,Object> map, boolean subContains,int from,int count)
			throws BfpException {
		StringBuffer hql = new StringBuffer();
		List params= new ArrayList();
		hql = generalDocumentsHqlByDirectory(hql, directory, map, subContains, params);
		return findDocumentAttachmentByQueryScheme(hql.toString(),params,from,count);
	}

	public List getDocumentsByDirectory(String directory, Map<String,Object> map, boolean subContains,int from,int count,Collection<DocumentAuthorizeVO> authorizes) throws BfpException {

		// Without a condition map or at least one grant nothing may be seen, so no query runs at
		// all.
		if(map==null||authorizes == null||authorizes.size()==0){//如果不存在权限，则无法查询
			return null;
		}
		StringBuffer hql = new StringBuffer();
		List params= new ArrayList();
		// The returned buffer is ignored because this overload appends into hql and params in
		// place.
		generalDocumentsHqlByDirectory(hql, directory, map, subContains,params,authorizes);
		return findDocumentAttachmentByQueryScheme(hql.toString(),params,from,count);
	}

	private List findDocumentAttachmentByQueryScheme(String customWhere,List params,int from,int count)throws BfpException{
		return findDocumentAttachmentByQueryScheme(customWhere,params,from,count,false);
	}
	private List findDocumentAttachmentByQueryScheme(String customWhere,List params,int from,int count,boolean onlycount)throws BfpException{
		// The scheme "DocumentAttachmentQuery" is loaded per login number, so its stored
		// conditions and columns can differ by user.
		MQuerySchemeDomain msd=(MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		MQueryScheme queryScheme = (MQueryScheme)msd.findAllByCode(this.getLoginNo(), "DocumentAttachmentQuery");
		MQueryData queryData = new MQueryData();
		Set set=new HashSet();

		List conditonList = queryScheme.getMQueryConditionList();
		for (int j = 0; conditonList != null && j < conditonList.size(); j++){
		    MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
		    // Conditions with no expression are skipped, as are those with processComponent 2 that
		    // are flagged hasNotBlank; every other stored condition becomes a bound parameter of
		    // the query.
		    if (mQueryCondition.getExpression() == null||"".equals(mQueryCondition.getExpression())||(mQueryCondition.getProcessComponent()==2&&mQueryCondition.isHasNotBlank())) {
		        continue;
		    }
		    MQueryDataParam mQueryDataParam = new MQueryDataParam();
		    mQueryDataParam.setMQueryCondition(mQueryCondition);
		    mQueryDataParam.setOperator(mQueryCondition.getOperatorType());//= like
		    mQueryDataParam.setValue(mQueryCondition.getExpression());
		    set.add(mQueryDataParam);
		}
		// The fragment built by the clause builders and its KeyValue binds travel to the query
		// engine through these scheme values, so their names (a1, b1, a2, alista2, alist1) must
		// stay unique within one fragment.
		queryScheme.setValue("customWhere", customWhere);
		queryScheme.setValue("customCondParams", params);
		if(onlycount){
			// With onlyCount set, the result list is read by the count methods as holding the
			// total in its first element.
			queryData.setAddInfo("onlyCount", onlycount);
		}
		queryScheme.setValue("noCompany", true);
		// Results are always newest first by creation time; any paging by from and count applies
		// to this order.
		queryScheme.setValue("customOrderBy", "DocumentAttachmentVO.createTime desc");
		queryData.setMQueryScheme(queryScheme);
		queryData.setMQueryDataParams(set);
		queryData.setFrom(from);
		queryData.setCount(count);
		QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.initial(this.getLoginNo());
		List queryList = queryDomain.findByCond(queryData);
		// Row queries drop the final element of the list returned by findByCond, while count
		// queries keep the list whole.
		if(queryList!=null&&!queryList.isEmpty()&&!onlycount){
			queryList.remove(queryList.size() -1);
		}
		return queryList;
	}

	private StringBuffer getDocumentAttachmentHQL(){
		StringBuffer hql  = new StringBuffer();
		// Selects fourteen columns in a fixed order; constructDocumentAttachment reads them by
		// position, so adding, removing or reordering a column here needs the same change there.
		hql.append("select DocumentAttachmentVO.oid,DocumentAttachmentVO.filename,dir.oid,dir.fullName,")
		.append("DocumentAttachmentVO.editOrg,DocumentAttachmentVO.gestorName,DocumentAttachmentVO.auditOrg,DocumentAttachmentVO.auditMan,")
		.append("DocumentAttachmentVO.versionDate,staff.name,DocumentAttachmentVO.createTime,DocumentAttachmentVO.remark,")
		.append("dg.name,st.name ")
		.append("from DocumentAttachmentVO DocumentAttachmentVO left join DocumentAttachmentVO.directoryObj dir ")
		.append("left join DocumentAttachmentVO.documentGradeObj dg ")
		.append("left join DocumentAttachmentVO.creator cr ")
		.append("left join DocumentAttachmentVO.stockTime st ")
		.append("left join cr.staff staff ")
		.append("where 1=1 ");
		return hql;
	}

	/**
	 * Turns fourteen-column rows into attachment objects; a null or empty input gives an empty
	 * list, never null.
	 */
	private List constructDocumentAttachment(List rs){
		List list = new ArrayList();
		if (rs == null || rs.size() <= 0) {
			return list;
		}
		Iterator it = rs.iterator();
		while (it.hasNext()) {
			Object[] row = (Object[]) it.next();
			DocumentAttachmentVO vo = new DocumentAttachmentVO();
			vo.setOid((String) row[0]);
			vo.setFilename((String) row[1]);
			// Column 2 is the directory oid and fills both the plain directory field and the oid
			// of the nested directory object.
			vo.setDirectory((String) row[2]);
			DocumentDirectoryVO dir = new DocumentDirectoryVO();
			dir.setOid((String)row[2]);
			dir.setFullName((String) row[3]);
			vo.setDirectoryObj(dir);
			vo.setEditOrg((String) row[4]);
			vo.setGestorName((String) row[5]);
			vo.setAuditOrg((String) row[6]);
			vo.setAuditMan((String) row[7]);
			vo.setVersionDate((Date) row[8]);
			// Creator, grade and stock time are rebuilt as bare objects holding only the name
			// column, not loaded records.
			UserVO cr = new UserVO();
			StaffVO staff = new StaffVO();
			staff.setName((String)row[9]);
			cr.setStaff(staff);
			vo.setCreator(cr);
			vo.setCreateTime((Timestamp) row[10]);
			vo.setRemark((String) row[11]);
			DocumentGradeVO dg = new DocumentGradeVO();
			dg.setName((String) row[12]);
			vo.setDocumentGradeObj(dg);
			StockTimeVO st = new StockTimeVO();
			st.setName((String) row[13]);
			vo.setStockTime(st);
			list.add(vo);
		}
		return list;
	}

	public int getDocumentsCountByDirectory(String directory, Map<String,Object> map, boolean subContains) throws BfpException {
		StringBuffer hql = new StringBuffer();
		List params= new ArrayList();
		hql = generalDocumentsHqlByDirectory(hql, directory, map, subContains, params);
		// Asks for one row with onlycount set, so the engine returns the matching total rather
		// than attachment rows.
		List totalrs = findDocumentAttachmentByQueryScheme(hql.toString(),params,0,1,true);
		int total = 0;
        if (totalrs != null && totalrs.size() != 0) {
            // A missing or empty result leaves the total at 0.
            total = ((Number) totalrs.get(0)).intValue();
        }
		return total;
	}

	public int getDocumentsCountByDirectory(String directory, Map<String,Object> map, boolean subContains,Collection<DocumentAuthorizeVO> authorizes) throws BfpException {
		// Mirrors the authorized list method so that a caller without grants gets a zero total to
		// match its null list.
		if(map==null||authorizes == null||authorizes.size()==0){//如果不存在权限，则无法查询
			return 0;
		}
		StringBuffer hql = new StringBuffer();
		List params= new ArrayList();
		generalDocumentsHqlByDirectory(hql, directory, map, subContains,params,authorizes);
		List totalrs = findDocumentAttachmentByQueryScheme(hql.toString(),params,0,1,true);
		int total = 0;
        if (totalrs != null && totalrs.size() != 0) {
            total = ((Number) totalrs.get(0)).intValue();
        }
		return total;
	}

	private StringBuffer generalDocumentsHqlByDirectory(StringBuffer hql, String directory,
			Map<String,Object> map, boolean subContains) throws BfpException {
		// Collects bind values into a new list of its own, so only the HQL text reaches the
		// caller.
		return generalDocumentsHqlByDirectory(hql, directory, map, subContains, new ArrayList());
	}

	private StringBuffer generalDocumentsHqlByDirectory(StringBuffer hql, String directory,
			Map<String,Object> map, boolean subContains, List params) throws BfpException {

		if(map==null){//如果不存在条件，则无法查询
			// 1<>1 is always false, so a null condition map makes the query match no rows.
			hql.append(" and 1<>1 ");
			return hql;
		}

		if (!StringUtils.isEmpty(directory)) {
			// With subContains the directory is matched by prefix of its struId, e.g. struId
			// 001002 becomes 001002% and also matches child 001002003; if the directory or its
			// struId is not found, no directory filter is added.
			if (subContains) {
				List rs = getBfpDao().findByHQL(
						"select vo.struId from DocumentDirectoryVO vo where vo.oid=?",
						new Object[] { directory });
				if (rs != null && rs.size() > 0) {
					String struId = (String) rs.get(0);
					if (struId != null) {
						hql
								.append(" and DocumentAttachmentVO.directoryObj.struId like :a1");
						params.add(new KeyValue("a1",struId+"%"));
					}
				}
			} else {
				hql
						.append(" and DocumentAttachmentVO.directory = :b1");
				params.add(new KeyValue("b1",directory));
			}
		}

		// searchType Company keeps only attachments that have an owning company.
		if("Company".equals(map.get("searchType"))){
			hql.append(" and DocumentAttachmentVO.company is not null");
		}

		String id=(String)map.get("id");
		// id may hold several comma-separated oids, e.g. c1,c2 gives the list [c1, c2]; a missing
		// id gives the one-element list holding the text null.
		List ids=Arrays.asList(String.valueOf(id).split(","));
		if("Company".equals(map.get("type"))){
			hql.append(" and DocumentAttachmentVO.company.oid in(:alista2) and DocumentAttachmentVO.relOid is null");
			params.add(new KeyValue("alista2",ids));
		}else if("ProjectType".equals(map.get("type"))){
			// ProjectType selects attachments whose relOid belongs to any directory whose struId
			// starts with the given id, so id is used as a struId prefix here, not as an oid.
			hql.append(" and DocumentAttachmentVO.relOid in(select dir.relOid from DocumentDirectoryVO dir where dir.relOid is not null and dir.struId like :a2)");
			params.add(new KeyValue("a2",map.get("id")+"%"));
		}else{
			// Any other type, including none, filters relOid against the id list.
			hql.append(" and DocumentAttachmentVO.relOid in (:alista2) ");
			params.add(new KeyValue("alista2",ids));
		}

		if(!StringUtils.isEmpty((String)map.get("customWhere"))){
			// customWhere is appended as given after one space, so it must begin with its own
			// connector such as and.
			hql.append(new StringBuilder(" ").append((String)map.get("customWhere")).toString());
		}

		return hql;
	}

	private StringBuffer generalDocumentsHqlByDirectory(StringBuffer hql, String directory,
			Map<String,Object> map, boolean subContains,List params,Collection<DocumentAuthorizeVO> authorizes) throws BfpException {

		// The clause is closed off here, but the method goes on and iterates authorizes below, so
		// callers are expected to pass a non-empty collection.
		if(authorizes == null||authorizes.size()==0){//如果不存在权限，则无法查询
			hql.append(" and 1<>1 ");
		}

		if (!StringUtils.isEmpty(directory)) {
			if (subContains) {
				List rs = getBfpDao().findByHQL(
						"select vo.struId from DocumentDirectoryVO vo where vo.oid=?",
						new Object[] { directory });
				if (rs != null && rs.size() > 0) {
					String struId = (String) rs.get(0);
					if (struId != null) {
						hql
							.append(" and DocumentAttachmentVO.directoryObj.struId like :a1");
						params.add(new KeyValue("a1",struId+"%"));
					}
				}
			} else {
				hql
						.append(" and DocumentAttachmentVO.directory=:b1");
				params.add(new KeyValue("b1",directory));
			}
		}
		boolean isCompany=false;
		boolean isProject=false;
		// Any non-empty searchType other than Company is treated as a project search, and the
		// flags set here also steer which directory grants are collected further down.
		if(!StringUtils.isEmpty((String)map.get("searchType"))&&"Company".equals(map.get("searchType"))){
			isCompany=true;
			hql.append(" and DocumentAttachmentVO.company is not null and DocumentAttachmentVO.relOid is null");
		}else if(!StringUtils.isEmpty((String)map.get("searchType"))){
			isProject=true;
			hql.append(" and DocumentAttachmentVO.relOid is not null");
		}

		// Unlike the map-only builder, an empty id adds no company or project filter at all.
		if(!StringUtils.isEmpty((String)map.get("id"))){
			String id=(String)map.get("id");
			List ids =Arrays.asList(id.split(","));
			if("Company".equals(map.get("type"))){
				isCompany=true;
				hql.append(" and DocumentAttachmentVO.company.oid in(:alista2) and DocumentAttachmentVO.relOid is null");
				params.add(new KeyValue("alista2",ids));
			}else if("ProjectType".equals(map.get("type"))){
				isProject=true;
				hql.append(" and DocumentAttachmentVO.relOid in(select dir.relOid from DocumentDirectoryVO dir where dir.relOid is not null and dir.struId like :a2)");
				params.add(new KeyValue("a2",map.get("id")+"%"));
			}else if(!StringUtils.isEmpty((String)map.get("type"))){
				isProject=true;
				hql.append(" and DocumentAttachmentVO.relOid in(:alista2)");
				params.add(new KeyValue("alista2",ids));
			}
		}


		if(map.get("customWhere")!=null){
			// An Object[] customWhere carries the clause text at index 0 and a collection of its
			// bind values at index 1, which are added to params.
			if(map.get("customWhere") instanceof Object[]){
				Object[] cw=(Object[])map.get("customWhere");
				hql.append(new StringBuilder(" ").append((String)cw[0]).toString());
				params.addAll((Collection)cw[1]);
			}else{
				hql.append(new StringBuilder(" ").append((String)map.get("customWhere")).toString());
			}
		}

		//此处将权限分为单独权限和集合权限，然后将集合按目录分类，最后按目录和项目归属的oid来查询
		Collection<String> oids= new HashSet<String>();
		// cdirs maps a granted directory oid to the company oids it was granted for, pdirs to the
		// project oids.
		Map<String,Collection<String>> cdirs= new HashMap<String,Collection<String>>();
		Map<String,Collection<String>> pdirs= new HashMap<String,Collection<String>>();
		for(Iterator<DocumentAuthorizeVO> it = authorizes.iterator();it.hasNext();){
			DocumentAuthorizeVO auth=it.next();
			// A grant on a single attachment admits that attachment alone, whatever its directory.
			if("DocumentAttachmentVO".equals(auth.getAuthorizedDocumentType())){//专门授权能访问查看
				oids.add(auth.getAuthorizedDocument());
			}else if("DocumentDirectoryVO".equals(auth.getAuthorizedDocumentType())){
				// Directory grants count only when the map has all set to true; otherwise only
				// single-attachment grants can admit rows.
				if(map.get("all")!=null&&(Boolean)map.get("all")){
					// Company directory grants are skipped for a project search, and non-company
					// ones are skipped for a company search, so each side only gets clauses it can
					// match.
					if(!isProject&&"Company".equals(auth.getCompanyOrProject())){
						Collection<String> c=cdirs.get(auth.getAuthorizedDocument());
						if(c==null){
							c= new HashSet<String>();
							cdirs.put(auth.getAuthorizedDocument(), c);
						}
						c.add(auth.getCompanyProjectOid());
					}
					if((!isCompany&&!"Company".equals(auth.getCompanyOrProject()))){
						Collection<String> c=pdirs.get(auth.getAuthorizedDocument());
						if(c==null){
							c= new HashSet<String>();
							pdirs.put(auth.getAuthorizedDocument(), c);
						}
						c.add(auth.getCompanyProjectOid());
					}
				}
			}
		}

		String authWhere="";
		String attachWhere = "";
		String dirWhere = "";
		if(oids.size()>0){
			attachWhere += "DocumentAttachmentVO.oid in (:alist1)";
			params.add(new KeyValue("alist1",oids));
		}

		// Granted directory oids are swapped for their struIds so that their subdirectories can be
		// matched by prefix; a directory that cannot be found adds no clause.
		Map cstrutIds = new HashMap();
		if(cdirs.size()>0){
			for(Iterator it= cdirs.entrySet().iterator();it.hasNext();){
				Map.Entry entry =(Map.Entry)it.next();
				List<String> rs = getBfpDao().findByHQL(
						"select vo.struId from DocumentDirectoryVO vo where vo.oid=?",
						new Object[] { entry.getKey() });
				if (rs != null && rs.size() > 0) {
					cstrutIds.put(rs.get(0),entry.getValue());
				}
			}
		}
		Map pstrutIds = new HashMap();
		if(pdirs.size()>0){
			for(Iterator it= pdirs.entrySet().iterator();it.hasNext();){
				Map.Entry entry =(Map.Entry)it.next();
				List<String> rs = getBfpDao().findByHQL(
						"select vo.struId from DocumentDirectoryVO vo where vo.oid=?",
						new Object[] { entry.getKey() });
				if (rs != null && rs.size() > 0) {
					pstrutIds.put(rs.get(0),entry.getValue());
				}
			}
		}

		if(cstrutIds.size()>0){
			int i=0;
			for(Iterator it= cstrutIds.entrySet().iterator();it.hasNext();){
				Map.Entry entry =(Map.Entry)it.next();
				String struId=(String)entry.getKey();
				String relOids=CollectionUtils.toString((Collection)entry.getValue(), null);
				// Quotes each oid for the in-list, e.g. the text c1,c2 becomes 'c1','c2'.
				relOids="'"+relOids.replace(",", "','")+"'";
				if(i>0){
					dirWhere +=" or ";
				}
				// Each entry admits attachments of the listed companies lying in the granted
				// directory or any directory under it.
				dirWhere +="(DocumentAttachmentVO.company.oid in("+relOids+") and DocumentAttachmentVO.directory in(select oid from DocumentDirectoryVO where struId like '"+struId+"%'))";
				i++;
			}
		}

		if(pstrutIds.size()>0){
			int i=0;
			for(Iterator it= pstrutIds.entrySet().iterator();it.hasNext();){
				Map.Entry entry =(Map.Entry)it.next();
				String struId=(String)entry.getKey();
				String relOids=CollectionUtils.toString((Collection)entry.getValue(), null);
				relOids="'"+relOids.replace(",", "','")+"'";
				if(i>0){
					dirWhere +=" or ";
				}else if(i==0&&dirWhere.length()>0){
					dirWhere +=" or ";
				}
				dirWhere +="(DocumentAttachmentVO.relOid in("+relOids+") and DocumentAttachmentVO.directory in(select oid from DocumentDirectoryVO where struId like '"+struId+"%'))";
				i++;
			}
		}

		// Single-attachment grants and directory grants are joined with or inside one bracket, so
		// either kind admits a row; with neither, the query matches nothing.
		if((!StringUtils.isEmpty(attachWhere))&&(!StringUtils.isEmpty(dirWhere))){
			authWhere=" and (" + attachWhere +" or "+dirWhere+ ")";
		}else if(!StringUtils.isEmpty(attachWhere)){
			authWhere=" and ("+ attachWhere + ") ";
		}else if(!StringUtils.isEmpty(dirWhere)){
			authWhere=" and ("+ dirWhere + ") ";
		}else {
			authWhere = " and 1<>1 ";
		}
		hql.append(authWhere);
		return hql;
	}

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		DocumentAttachmentVO attach = (DocumentAttachmentVO)valueObject;
		// An attachment with no source class is stamped with the class of the current activity,
		// which beforeRemove later checks.
		if(attach.getSrcMClass()==null){
			attach.setSrcMClass(getActivity().getMClass());
		}
		super.afterSave(valueObject);
		// Only when oprStatus is 1 and the user has a staff record is a grant created giving that
		// staff member access to this one attachment.
		if(valueObject.getOprStatus()==1&&getUser().getStaff()!=null){
			DocumentAuthorizeDomain domain =(DocumentAuthorizeDomain)getDomain("DocumentAuthorize");
			domain.initial(getLoginNo());
			DocumentAuthorizeVO authorize = new DocumentAuthorizeVO();
			authorize.setOprStatus((short) 1);
			authorize.setAuthorizedObject(getUser().getStaff().getOid());
			authorize.setAuthorizedObjectType(StaffVO.class.getSimpleName());//"StaffVO");
			authorize.setAuthorizedDocument(valueObject.getOid());
			authorize.setAuthorizedDocumentType(DocumentAttachmentVO.class.getSimpleName());//"DocumentAttachmentVO"
			// An attachment without relClassCode is treated as company-owned; the oid falls back
			// from project to company, so an attachment with neither cannot be granted here.
			authorize.setCompanyOrProject(attach.getRelClassCode()!=null?attach.getRelClassCode():"Company");
			authorize.setCompanyProjectOid(attach.getProject()!=null?attach.getProject().getOid():attach.getCompany().getOid());
			authorize.setCreator(getUser());
			authorize.setCompany(getCompany());
			// The code joins staff oid, attachment oid and P or C, e.g. s1, a9 and a project give
			// s1_a9_P.
			String code=authorize.getAuthorizedObject()+"_"+authorize.getAuthorizedDocument()+"_"+(attach.getProject()!=null?"P":"C");
			authorize.setCode(code);
			authorize.setName(code);
			authorize=(DocumentAuthorizeVO)domain.save(authorize);
			// The saved grant is handed back to the caller through the add-info entry authorize.
			valueObject.setAddInfo("authorize", authorize);
		}
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		DocumentAttachmentVO attach= (DocumentAttachmentVO)valueObject;
		// Removal is refused when the attachment was stamped by a different activity class; an
		// unstamped attachment can always pass this check.
		if(attach.getSrcMClass()!=null&&!attach.getSrcMClass().equals(getActivity().getMClass())){
			throw new BfpException("该文件是"+attach.getSrcMClass().getName()+"的附件，不可删除！");
		}
		super.beforeRemove(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
	}

}
