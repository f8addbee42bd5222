/*
 * Drives the document directory tree for the web layer. Queries and saves go to named control
 * services through InvokeCtrlService, usually with a directory and the current company as
 * parameters. checkEvent allows or blocks create, modify and remove on a directory. create and
 * saveFolder give a new record the next order ID and a full path name. findNextLayer puts a
 * company-specific where clause into the activity context, then lets the superclass load the layer
 * and adds fixed root nodes. initiallDocument flattens a local folder tree with getAllFiles and
 * hands each entry to saveFolder, and each folder's own entry is listed before anything inside it.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.common.util.StringUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.TreeBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.DirRelCon;

/**
 * 文档目录业务类
 */
public class DocumentDirectoryMain extends TreeBasicDataMain implements
		IDocumentDirectoryMain {
	public void execAction(MAction mAction) throws BfpException {
		if ("modify".equals(mAction.getCode())) {
		}
		super.execAction(mAction);
	}

	/**
	 * The outcome goes back to the page as "returnValue": "true" when the action may go ahead, the
	 * warning text on a warning, or a thrown BfpException with the message to show.
	 */
	public void checkEvent() throws BfpException {
		this.setUiEvent(true);
		String type = getParameter("type");
		DocumentDirectoryVO vo = null;
		if ("create".equals(type)) {
			vo = (DocumentDirectoryVO) this.getCurrentValueObject();
			// A directory with a project set is treated as the deepest level, so creating a child
			// under it is refused.
			if (vo != null && vo.getProject() != null) {
				throw new BfpException("上级目录已经是最明细目录，不允许再建下级目录！");
			}
		} else {
			vo = (DocumentDirectoryVO) this.getCurrentValueObject();
			// Modify and remove are allowed only for directories owned by the current company; any
			// other directory reached here is a shared one from a higher company.
			if (!this.getCompany().getOid().equals(vo.getCompany().getOid())) {
				String operation = "remove".equals(type) ? "删除" : "修改";
				throw new BfpException("该目录为上级公共目录,不能"+operation+"！");
			}
			if("remove".equals(type)){
				// 检查文档目录和文档目录的下级目录是否有文档
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(vo,DocumentDirectoryVO.class));
				serviceParamList.add(new ServiceParam(this.getCompany(),CompanyVO.class));
				// The service answers with a map holding "level" and "text". An "error" level
				// throws, a "warn" level returns the text, and a null or empty map falls through
				// to "true".
				Map rs = (Map)this.InvokeCtrlService("checkHasDocumentOfNodeAndChild", serviceParamList);
				if(rs!=null&&rs.size()>0){
					String level = (String)rs.get("level");
					if("error".equals(level)){
						throw new BfpException((String)rs.get("text"));
					}else if("warn".equals(level)){
						this.addInitData("returnValue", rs.get("text"));
						// Returning here keeps the warning text from being overwritten by "true"
						// below.
						return;
					}
				}
			}
		}
		this.addInitData("returnValue","true");
	}

	public void initialData() throws BfpException {
		super.initialData();
	}

	/**
	 * 获得通用公司
	 * 
	 * @return
	 * @throws BfpException
	 */
	private CompanyVO getGenCompany() throws BfpException {
		CompanyVO genCompany = (CompanyVO) this.InvokeCtrlService(
				"getGenCompany", new ArrayList<ServiceParam>());
		return genCompany;
	}

	public void create() throws BfpException {
		// The superclass creates the new value object, and the code below then sets its order and
		// full name before it is published.
		super.create();
		DocumentDirectoryVO documentDirectoryVO = (DocumentDirectoryVO) this
				.getValueObject();
		// 得到下级文档目录
		List list = this.getChildrenDirectory(documentDirectoryVO, this
				.getCompany());
		if (list != null && list.size() > 0) {
			int maxOrderID = 0;
			for (int index = 0; index < list.size(); index++) {
				DocumentDirectoryVO temp = (DocumentDirectoryVO) list
						.get(index);
				int orderID = temp.getOrderID();
				if (orderID > maxOrderID) {
					maxOrderID = orderID;
				}
			}
			// Rounds the largest sibling order down to a multiple of ten and adds ten: 37 gives 37
			// - 7 + 10 = 40, and 40 gives 50.
			documentDirectoryVO.setOrderID(maxOrderID - maxOrderID % 10 + 10);

		} else {
			// The first child of a directory starts at 10.
			documentDirectoryVO.setOrderID(10);
		}
		// 设置全名称
		DocumentDirectoryVO parent = findDirectoryByStruid(documentDirectoryVO
				.getStruId(), this.getCompany());
		// The full name comes from the directory found by the new record's struId; if no directory
		// is found, the full name stays unset.
		if (parent != null) {
			documentDirectoryVO.setFullName(getFullNameDirectory(parent));
		}
		// Publishes the prepared object to the page as "oprValueObject".
		this.addInitData("oprValueObject", documentDirectoryVO);
	}

	/**
	 * 得到文档目录的全树路径
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public String getFullNameDirectory(DocumentDirectoryVO vo)
			throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, DocumentDirectoryVO.class));
		paramList.add(new ServiceParam(this.getCompany(), CompanyVO.class));
		// The service builds the path name from the given directory, scoped to the current
		// company.
		return (String) InvokeCtrlService("getFullNameDirectory", paramList);
	}

	/**
	 * 根据结构id来查找目录
	 * 
	 * @param struId
	 *            结构id
	 * @param company
	 *            公司
	 * @return
	 * @throws BfpException
	 */
	public DocumentDirectoryVO findDirectoryByStruid(String struId,
			CompanyVO company) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(struId, String.class));
		// The lookup is scoped to the company returned by getCompany().
		paramList.add(new ServiceParam(this.getCompany(), CompanyVO.class));
		return (DocumentDirectoryVO) InvokeCtrlService("findDirectoryByStruid",
				paramList);
	}

	/**
	 * 判断该文档目录下是否有文档
	 * 
	 * @throws BfpException
	 */
	public void checkHasDocumentOfNode() throws BfpException {
		this.setUiEvent(true);
		// The oid parameter only decides whether to check; the directory checked is the current
		// value object.
		String oid = getParameter("oid");
		if (oid != null && !"".equals(oid)) {
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(this.getCurrentValueObject(),DocumentDirectoryVO.class));
			serviceParamList.add(new ServiceParam(this.getCompany(),CompanyVO.class));
			// The service result is read through toString and parseBoolean, so any text other than
			// "true" (any letter case) gives false.
			boolean checkResult = Boolean.parseBoolean(this.InvokeCtrlService("checkHasDocumentOfNode",serviceParamList).toString());
			this.addInitData("returnValue", checkResult);
		} else {
			this.addInitData("returnValue", false);
		}
	}

	@Override
	public String getExecActionResult(MAction mAction) {
		return super.getExecActionResult(mAction);
	}

	/**
	 * 根据公司和文档目录得到下级文档目录
	 * 
	 * @param direc,company
	 * @return
	 * @throws BfpException
	 */
	public List<DocumentDirectoryVO> getChildrenDirectory(
			DocumentDirectoryVO direc, CompanyVO company) throws BfpException {
		List<DocumentDirectoryVO> childrenDirectory = new ArrayList<DocumentDirectoryVO>();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(direc,DocumentDirectoryVO.class));
		serviceParamList.add(new ServiceParam(company,CompanyVO.class));
		// The service result replaces the empty list, so callers may get null and must check for
		// it, as create and saveFolder do.
		childrenDirectory = (List<DocumentDirectoryVO>) this.InvokeCtrlService(
				"getChildrenDirectory", serviceParamList);
		return childrenDirectory;
	}
	
	/**
	 * 按当前公司设置查询条件，查询根节点时追加公共目录节点
	 */
	@Override
	protected List findNextLayer(String struId) throws BfpException {
		// The default company sees only its own directories under "0001" and under each prefix
		// listed in DirRelCon.struIds and DirRelCon.docstruIds.
		if("_DefaultCompanyOId".equals(this.getCompany().getOid())){
			String where = " and DocumentDirectoryVO.company.oid='_DefaultCompanyOId' and (";
			where += "DocumentDirectoryVO.struId like '0001%' ";
			for(int i=0;i<DirRelCon.struIds.length;i++){
				where += "or DocumentDirectoryVO.struId like '"+DirRelCon.struIds[i]+"%' ";
				where += "or DocumentDirectoryVO.struId like '"+DirRelCon.docstruIds[i]+"%' ";
			}
			where+=")";
			this.getBfpActivityContext().put("promptParamCustomWhere",where); 
		}else{
			// Other companies see their own directories under "0001" and public ones owned by any
			// company whose struId is a prefix of theirs. For example, struId "00010002" matches
			// an owner with "0001", because "00010002" like "0001%".
			String compStruId = this.getCompany().getStruId();
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" and DocumentDirectoryVO.struId like '0001%' and (DocumentDirectoryVO.company.oid='"+this.getCompany().getOid()+"' "
							+ "or ('"+compStruId+"' like DocumentDirectoryVO.company.struId+'%' " 
							+ "and DocumentDirectoryVO.isPublic=true)) ");
		}		
		// The where clause was stored in the activity context under "promptParamCustomWhere"
		// before this superclass lookup runs.
		List list = super.findNextLayer(struId);
		// An empty struId means the root layer, so fixed non-leaf public nodes are appended to
		// what the database returned.
		if(StringUtils.isEmpty(struId)){
			list = (list==null?new ArrayList():list);
			DocumentDirectoryVO comp = new DocumentDirectoryVO();
			comp.setOid("0001");
			comp.setCode("0001");
			comp.setName(DirRelCon.getDir("0001"));
			comp.setStruId("0001");
			comp.setLeaf(false);
			comp.setIsPublic(true);
			list.add(comp);
			if("_DefaultCompanyOId".equals(this.getCompany().getOid())){
				// Each position i adds two nodes, one from struIds and one from docstruIds. Both
				// arrays are indexed by i up to the length of struIds, and each node uses its
				// struId as its oid and code.
				for(int i=0;i<DirRelCon.struIds.length;i++){
					String stru = DirRelCon.struIds[i];
					String docstru = DirRelCon.docstruIds[i];
					
					DocumentDirectoryVO ptype = new DocumentDirectoryVO();
					ptype.setOid(stru);
					ptype.setCode(stru);
					ptype.setName(DirRelCon.getDir(stru));
					ptype.setStruId(stru);
					ptype.setLeaf(false);
					ptype.setIsPublic(true);
					list.add(ptype);
					
					DocumentDirectoryVO proj = new DocumentDirectoryVO();
					proj.setOid(docstru);
					proj.setCode(docstru);
					proj.setName(DirRelCon.getDir(docstru));
					proj.setStruId(docstru);
					proj.setLeaf(false);
					proj.setIsPublic(true);
					list.add(proj);
				}
			}else{
				return list;
			}
		}
		return list;
	}
	/**
	 * 验证当前目录是否是项目目录
	 * @throws BfpException
	 */
	public boolean checkProjectType() throws BfpException{
		DocumentDirectoryVO vo = (DocumentDirectoryVO)this.getValueObject();
		// Returns true only for the default company when the directory's struId starts with one of
		// the DirRelCon.struIds prefixes. The first matching prefix also publishes its
		// relClassCode to the page.
		if(vo==null||vo.getStruId()==null) return false;
		if(!"_DefaultCompanyOId".equals(this.getCompany().getOid()))  return false; //  普通用户则返回false
		for(int i=0;i<DirRelCon.struIds.length;i++){
			if(vo.getStruId().startsWith(DirRelCon.struIds[i])){
				this.addInitData("relClassCode",DirRelCon.getRelClassCode(DirRelCon.struIds[i]));
				return true;
			}
		}
		return false;
	}
	/**
	 * 检查当前目录是否属于公有目录
	 * @return
	 * @throws BfpException
	 */
	public boolean checkPublic() throws BfpException{
		DocumentDirectoryVO vo = (DocumentDirectoryVO)this.getValueObject();
		if(vo==null||vo.getStruId()==null) return false;
		if(!"_DefaultCompanyOId".equals(this.getCompany().getOid()))  return false; //  普通用户直接返回去
		// For the default company, anything under struId "0001" counts as public.
		if(vo.getStruId().startsWith("0001")) return true;   // 结构ID为0001的公有文档目录直接变成public
		return false;
	}
	/**
	 * 初始化目录
	 * @throws BfpException 
	 */
	public void initiallDocument() throws BfpException{
		// Reads the tree from a fixed absolute path on the local file system.
		File dir = new File("D:\\work\\sample\\WorkSpace\\BFPClient\\web\\attachment\\initialDocument\\");// 打开的文件路径
		List folderList = new ArrayList();
		folderList = getAllFiles(dir,0,folderList);
		for(int i=0;i<folderList.size();i++){
			Map map = (Map)folderList.get(i);
			if(map != null){
				// 判断是否存在根目录是文件的
				if("document".equals(map.get("type")) && "initialDocument".equals(map.get("folderName"))){
					throw new BfpException("根目录有文件,不能初始化,请修改！");
				}
				// A fresh value object is created before each entry, and saveFolder uses it for
				// first-level folders.
				super.create();
				saveFolder(map);
			}
			
		}
	}
	/**
	 * 递归收集目录和文件信息
	 * @param dir
	 * @param level
	 * @param filesList
	 * @return
	 */
	public List getAllFiles(File dir,int level,List filesList){
		// A null directory, or one whose length is not positive, adds nothing and returns the list
		// as given.
		if(dir == null || dir.length() <= 0){
			return filesList;
		} 
		// The root folder itself is not recorded. Its subfolders are level 1, their subfolders
		// level 2, and so on, and each records its parent folder's name.
		if(!"initialDocument".equals(dir.getName())){
			Map filesMap = new HashMap();
			filesMap.put("name", dir.getName());
			filesMap.put("level",level);
			filesMap.put("parent", dir.getParentFile().getName());
			filesMap.put("type", "folder");
			filesList.add(filesMap);
		}
		level++;
		File[] files = dir.listFiles();
		for(int i=0;i<files.length;i++){
			File newFile = files[i];
			if(files[i].isDirectory()){
				getAllFiles(files[i],level,filesList);
			}else{
				Map filesMap = new HashMap();
				filesMap.put("name", files[i].getName());
				// Adding 16 skips "initialDocument" (15 characters) and the separator after it.
				// For example, a folder path ending in initialDocument\A\B gives "A/B" after the
				// slash replacement.
				String tmp = "initialDocument".equals(dir.getName()) ? dir.getName() : dir.getPath().substring(dir.getPath().indexOf("initialDocument")+16, dir.getPath().length());
				tmp = tmp.replace("\\", "/");
				filesMap.put("folderName", tmp);
				filesMap.put("realName", files[i].getPath());
				filesMap.put("type", "document");
				filesList.add(filesMap);
			}
		}
		return filesList;
	}
	/**
	 * 根据类型保存目录或文档附件
	 * @param map
	 * @throws BfpException
	 */
	public void saveFolder(Map map) throws BfpException{
		// A missing type becomes an empty string, and an entry that is neither "folder" nor
		// "document" is ignored.
		String type = map.get("type")==null?"":map.get("type").toString();
		if(type!=null&&"folder".equals(type)){
			int level = (Integer)map.get("level");
			DocumentDirectoryVO documentDirectoryVO = new DocumentDirectoryVO();
			// A first-level folder uses the value object from the super.create() call made just
			// before this method.
			if(level == 1){
				documentDirectoryVO = (DocumentDirectoryVO) this
				.getValueObject();
			}else{
				try {
					String parent = map.get("parent").toString();
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					// A deeper folder takes the first status-3 directory whose name equals its
					// parent folder's name, so same-named directories elsewhere can be picked. If
					// nothing matches, a blank object is used.
					paramList.add(new ServiceParam("from DocumentDirectoryVO param where  param.name = ? and param.status=3", String.class));
					paramList.add(new ServiceParam(new Object[]{parent}, Object[].class));
					List list = (List)this.InvokeCtrlService("findByHQL", paramList);
					if (list != null && list.size() > 0){
						documentDirectoryVO = (DocumentDirectoryVO) list.get(0);
					}
				} catch (BfpException e) {
					throw e;
				} 
				
			}
			
			try{
				// 得到下级文档目录
				List list = new ArrayList();
				list = this.getChildrenDirectory(documentDirectoryVO, this.getCompany());
				if (list != null && list.size() > 0) {
					int maxOrderID = 0;
					for (int index = 0; index < list.size(); index++) {
						DocumentDirectoryVO temp = (DocumentDirectoryVO) list
								.get(index);
						int orderID = temp.getOrderID();
						if (orderID > maxOrderID) {
							maxOrderID = orderID;
						}
					}
					// Same ordering as create: the next multiple of ten above the largest sibling
					// order, or 10 when there are no children.
					documentDirectoryVO.setOrderID(maxOrderID - maxOrderID % 10 + 10);
				} else {
					documentDirectoryVO.setOrderID(10);
				}
				// 设置全名称
				DocumentDirectoryVO parent = this.findDirectoryByStruid(documentDirectoryVO
						.getStruId(), this.getCompany());
				if (parent != null) {
					documentDirectoryVO.setFullName(getFullNameDirectory(parent));
				}
				// When a parent was found by name, that same object is reused here. Its name, oid,
				// order and full name are overwritten, and it is saved as a new record.
				documentDirectoryVO.setName(map.get("name").toString());
				documentDirectoryVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				documentDirectoryVO.setOprStatus((short) 1);
				
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(documentDirectoryVO, DocumentDirectoryVO.class));
				this.InvokeCtrlService("save", splist);
			}catch(BfpException e){
				throw e;
			}
		}else if(type!=null&&"document".equals(type)){
			try{
				DocumentAttachmentVO attachment = new DocumentAttachmentVO();
				// The id generator draws on a database connection from getConnection, which needs
				// a login number.
				attachment.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				BfpValueObjectUtils.initialVO(attachment, this.getServiceInvoker());
				// The class metadata is fetched separately for setMClass and for setSrcMClass, so
				// each attachment costs two metadata lookups.
				attachment.setMClass(getMclssByCode("DocumentAttachment"));
				attachment.setMClassCode("DocumentAttachment");
				attachment.setMClassValueObjectCode("DocumentAttachmentVO");
				attachment.setSrcMClass(getMclssByCode("DocumentAttachment"));
				attachment.setCompany(this.getCompany());
				attachment.setOprStatus((short) 1);
				attachment.setCreator(this.getUser());
				attachment.setCreateTime(new Timestamp(System.currentTimeMillis()));
				attachment.setSource("文档");
				attachment.setCompany(this.getCompany());
				attachment.setFilename(map.get("name").toString());
				attachment.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				String name = map.get("folderName").toString();
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				paramList.add(new ServiceParam("from DocumentDirectoryVO param where  param.fullName like ? and param.status=3", String.class));
				// The directory is found by any fullName containing the relative folder path, and
				// the first match wins. A missing match throws, and the catch below passes it
				// on.
				paramList.add(new ServiceParam(new Object[]{"%"+name+"%"}, Object[].class));
				List list = (List)this.InvokeCtrlService("findByHQL", paramList);
				// No match, or a null first match, ends the run with the same message used for
				// files found in the root folder.
				if (list != null && list.size() > 0){
					DocumentDirectoryVO documentDirectoryVO = (DocumentDirectoryVO) list.get(0);
					if(documentDirectoryVO != null){
						attachment.setDirectoryObj(documentDirectoryVO);
						String realName = map.get("realName").toString();
						// Backslashes become forward slashes before the path is stored as both the
						// real name and the string file.
						realName = realName.replace("\\", "/");
						attachment.setRealName(realName);
						attachment.setStringFile(realName);
					}else{
						throw new BfpException("根目录有文件,不能初始化,请修改！");
					}
				}else{
					throw new BfpException("根目录有文件,不能初始化,请修改！");
				}
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(attachment,DocumentAttachmentVO.class));
				this.InvokeCtrlService("save", splist);
			}catch(Exception ex){
				throw BfpException.get(ex);
			}
		}
	}
	/**
	 * @return DB connection
	 * @throws BfpException
	 */
	protected Connection getConnection() throws BfpException {
		// Without a login number there is no connection, and an IllegalArgumentException is thrown
		// instead of a BfpException.
		if (getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	private MClass getMclssByCode(String mclassCode) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mclassCode);
		param.setParamType(String.class);
		paramList.add(param);
		// Calls "getClassAllByCode" directly through the service invoker, with the login number
		// and class code as two String parameters and null as the first argument.
		return (MClass) this.getServiceInvoker().servcieInvoker(null,
				"getClassAllByCode", paramList);
	}
	
}
