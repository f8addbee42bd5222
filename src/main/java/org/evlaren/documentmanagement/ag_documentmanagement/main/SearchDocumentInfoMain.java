/*
 * Backs a document-attachment screen: it maps action codes to view results, builds and saves
 * attachment records tied to a company or project (and optionally a directory), and lists the
 * documents a staff member is authorized to see, with paging and keyword search. It also moves
 * documents between directories, companies and projects, and streams a stored file for download.
 * The activity context acts as a shared cache: lookups are keyed by class code plus oid,
 * authorization lists by searchType plus "_" plus staff oid, and project-to-company oids live
 * under "project_company". createNewValueObject and save resolve the company or project before
 * delegating to the parent. getAuthorizedByStaff supplies the authorization filter to listing,
 * JSON and download alike.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAuthorizeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.DirRelCon;
import org.evlaren.web.utils.Page;

/**
 * 说明：文档信息类
 *
 */
public class SearchDocumentInfoMain extends DocumentRoleMain implements ISearchDocumentInfoMain
{
	/**
	 * Picks the result name for each action code; a portal parameter of "true" switches
	 * initialList, initial and viewScheme to their portal variants, and any code not handled here
	 * falls through to the parent.
	 */
	@Override
	public String getExecActionResult(MAction action)
	{
		if ("initialList".equals(action.getCode()))
		{
			if (this.getParameter("portal") != null && "true".equals(this.getParameter("portal")))
				return "initialListPortal";
			else
				return "initialList";
		}
		else if ("initial".equals(action.getCode()))
		{
			// nodeid is always placed in init data, as an empty string when missing, so the view
			// gets a value either way.
			String nodeid = this.getParameter("nodeid");
			this.addInitData("nodeid", StringUtils.isEmpty(nodeid) ? "" : nodeid);
			if("true".equals(this.getParameter("portal")))
				return "mainInitialPortal";
			else{
				// Only the part after the first "$" is compared, e.g. "abc$DesignPortal1" becomes
				// "DesignPortal1", which is then returned as the result name itself.
				String nodeCode = this.getNodeCode();
				if (nodeCode != null && nodeCode.contains("$"))
					nodeCode = nodeCode.substring(nodeCode.indexOf("$") + 1, nodeCode.length());
				if("DesignPortal1".equals(nodeCode))
					return nodeCode;
				else if("DesignPortal2".equals(nodeCode))
					return nodeCode;
				return "mainInitial";
			}
		}else if ("viewScheme".equals(action.getCode()))
		{
			if (this.getParameter("portal") != null && "true".equals(this.getParameter("portal")))
				return "viewSchemePortal";
			else
				return super.getExecActionResult(action);
		}else if("download".equals(action.getCode()))
		{
			// download writes the file or error forward to the response itself, so no normal view
			// result is named here.
			return "none";
		}else if("save".equals(action.getCode())){
			return "mainSuccess";
		}else if("remove".equals(action.getCode())){
			return "eventResult";
		}else if("selectDir".equals(action.getCode()))
		{
			return "selectDir";
		}
		return super.getExecActionResult(action);
	}
	
	public void modify() throws BfpException
	{
		super.modify();
	}
	
	/**
	 * Packs realName and filename into stringFile as "realName:filename", the form checkAttachment
	 * splits at its last colon; e.g. "/data/a.doc" and "a.doc" give "/data/a.doc:a.doc", and a
	 * missing part becomes empty, as in ":a.doc".
	 */
	protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException
	{
		DocumentAttachmentVO attach = (DocumentAttachmentVO)bfpValueObject;
		if (!StringUtils.isEmpty(attach.getFilename()) || !StringUtils.isEmpty(attach.getRealName()))
		{
			String filename = attach.getFilename() != null ? attach.getFilename() : "";
			String fullname = attach.getRealName() != null ? attach.getRealName() : "";
			attach.setStringFile(fullname + ":" + filename);
		}
		// An attachment whose source class differs from this screen's class gets its file field
		// flagged read-only.
		if(attach.getSrcMClass() != null && !attach.getSrcMClass().equals(this.getMClass()))
		{
			this.addInitData("filereadonly", true);
		}
		super.beforeModify(bfpValueObject);
	}
	
	/**
	 * Resolves where a new attachment belongs, in priority order: cptype, then the directory oid,
	 * then type; when toSelectDir is set, resolution is skipped and the view is told to let the
	 * user pick a directory.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		String cptype = this.getParameter("cptype");
		String cpid = this.getParameter("cpid");
		String oid = this.getParameter("oid");
		String type = this.getParameter("type");//目录所属公司或项目
		String toSelectDir = this.getParameter("toSelectDir");
		DocumentAttachmentVO attachment = (DocumentAttachmentVO)super.createNewValueObject();
		
		attachment.setCreator(this.getUser());
		attachment.setCreateTime(new Timestamp(System.currentTimeMillis()));
		attachment.setSource("文档");
		CompanyVO com = null;
		org.evlaren.core.vo.IBfpValueObject project = null;
		if(StringUtils.isEmpty(toSelectDir))
		{
			if("Company".equals(cptype))
			{
				// A "Company" cptype loads a CompanyVO; any other non-empty cptype is used as a
				// class-code prefix, e.g. "Project" looks up "ProjectVO" with the same cpid.
				com = (CompanyVO)this.findByPrimaryKeyCache(cptype+"VO", cpid);
			}else if(!StringUtils.isEmpty(cptype))
			{
				project = findByPrimaryKeyCache(cptype+"VO", cpid);
			}else if(!StringUtils.isEmpty(oid))
			{
				// A directory oid must resolve to an existing directory or creation fails; the
				// owning company or project then comes from the type parameter with the same cpid.
				DocumentDirectoryVO dir = (DocumentDirectoryVO)findByPrimaryKeyCache("DocumentDirectoryVO", oid);
				if(dir == null)
				{
					throw new BfpException("请选择归档目录或公司、项目！");
				}
				attachment.setDirectoryObj(dir);
				
				if("Company".equals(type))
				{
					com = (CompanyVO)this.findByPrimaryKeyCache(type+"VO", cpid);
				}else if(!StringUtils.isEmpty(type))
				{
					project = findByPrimaryKeyCache(type+"VO", cpid);
				}
				
			}
			// At least one of company or project must have resolved; otherwise the same "choose a
			// directory or company/project" error is thrown.
			if(com == null && project == null)
			{
				throw new BfpException("请选择归档目录或公司、项目！");
			}
			// When a project is present, its own company is used instead of any separately loaded
			// company.
			attachment.setCompany(project == null ? com : project.getCompany());
			attachment.setProject(project);
		}else
		{
			this.addInitData("toSelectDir", true);
		}
		return attachment;
	}
	
	/**
	 * Caches lookups in the activity context under class code plus oid, e.g. "CompanyVO" and "123"
	 * give key "CompanyVO123"; a null result is stored too but counts as a miss on the next call,
	 * so it is queried again.
	 */
	public org.evlaren.core.vo.IBfpValueObject findByPrimaryKeyCache(String mClassCode,String oid) throws BfpException
	{
		org.evlaren.core.vo.IBfpValueObject vo = (org.evlaren.core.vo.IBfpValueObject)this.getBfpActivityContext().get(mClassCode + oid);
		if(vo == null)
		{
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mClassCode,String.class));
			paramList.add(new ServiceParam(oid,String.class));
			vo = (org.evlaren.core.vo.IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey",paramList);
			this.getBfpActivityContext().put(mClassCode + oid, vo);
		}
		return vo;
	}
	
	/**
	 * Each object is flagged with permission_nocompany before the parent removal runs; returnValue
	 * is set to true even when the list is null.
	 */
	public void remove(List valueObjects) throws BfpException
	{
		this.setUiEvent(true);
		if(valueObjects != null)
		{
			Iterator<IBfpValueObject> it = valueObjects.iterator();
			while(it.hasNext())
			{
				IBfpValueObject bfpValueObject = it.next();
				bfpValueObject.setAddInfo("permission_nocompany",true);
			}
			super.remove(valueObjects);
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * selectedDatas holds "cptype,cpid,directory,type"; splitting with limit -1 keeps trailing
	 * empty fields, so ",,dir1," yields four elements, while fewer than four fields makes the
	 * indexing below throw.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		if(!StringUtils.isEmpty(this.getParameter("selectedDatas")))
		{
			String[] sds = this.getParameter("selectedDatas").split(",", -1);
			
			String cptype = sds[0];
			String cpid = sds[1];
			String directory = sds[2];
			String type = sds[3];
			//目录所属公司或项目
			CompanyVO com = null;
			org.evlaren.core.vo.IBfpValueObject project = null;
			DocumentAttachmentVO attachment = (DocumentAttachmentVO)bfpValueObject;
			// Same resolution order and failure rules as createNewValueObject, but the directory
			// comes from the third field instead of the oid parameter.
			if("Company".equals(cptype))
			{
				com = (CompanyVO)this.findByPrimaryKeyCache(cptype+"VO", cpid);
			}else if(!StringUtils.isEmpty(cptype))
			{
				project = findByPrimaryKeyCache(cptype+"VO", cpid);
			}else if(!StringUtils.isEmpty(directory))
			{
				DocumentDirectoryVO dir = (DocumentDirectoryVO)findByPrimaryKeyCache("DocumentDirectoryVO", directory);
				if(dir == null)
				{
					throw new BfpException("请选择归档目录或公司、项目！");
				}
				attachment.setDirectoryObj(dir);
				
				if("Company".equals(type))
				{
					com = (CompanyVO)this.findByPrimaryKeyCache(type+"VO", cpid);
				}else if(!StringUtils.isEmpty(type))
				{
					project = findByPrimaryKeyCache(type+"VO", cpid);
				}
			}
			if(com == null && project == null)
			{
				throw new BfpException("请选择归档目录或公司、项目！");
			}
			attachment.setCompany(project == null ? com : project.getCompany());
			attachment.setProject(project);
		}
		// After saving, an "authorize" add-info value is appended to the cached authorization
		// collection for searchType_staffOid, creating it if absent, so later filtering in
		// getAuthorizedByStaff sees it without reloading.
		bfpValueObject = super.save(bfpValueObject);
		if(bfpValueObject.getAddInfo("authorize") != null)
		{
			if(this.getUser().getStaff() != null)
			{
				String searchType = this.getParameter("searchType");
				searchType = searchType == null ? "" : searchType;
				Collection oldList = (Collection)this.getBfpActivityContext().get(searchType + "_" + this.getUser().getStaff().getOid());
				if(oldList == null)
				{
					oldList = new ArrayList();
					this.getBfpActivityContext().put(searchType + "_" + this.getUser().getStaff().getOid(), oldList);
				}
				oldList.add(bfpValueObject.getAddInfo("authorize"));
			}
		}
		return bfpValueObject;
	}
	
	/**
	 * Splits stringFile at its last colon into real path and display name; e.g.
	 * "upload/a.doc:a.doc" gives "upload/a.doc" and "a.doc". Without a colon, the filename becomes
	 * null.
	 */
	public void checkAttachment(IBfpValueObject bfpValueObject) throws BfpException
	{
		DocumentAttachmentVO attachment = (DocumentAttachmentVO)bfpValueObject;
		if(!StringUtils.isEmpty(attachment.getStringFile()))
		{
			String value = attachment.getStringFile();
			String k = null, v = null;
			
			if(value.contains(":"))
			{
				int index = value.lastIndexOf(":");
				k = value.substring(0, index);
				v = value.substring(index + 1, value.length());
			}else
			{
				k = value;
			}
			// A path that fails the single-word-character-plus-colon test (a drive prefix such as
			// "C:") is made absolute by prefixing the host real path.
			if(!StringUtils.test(k, "\\w{1}:"))
				k = ServiceContext._singleton().getHostRealPath()+k;
			attachment.setRealName(k);
			attachment.setFilename(v);
		}
	}
	
	/**
	 * Returns a one-element list only for an attachment marked for deletion (status 3) that has a
	 * physical path; otherwise the list is empty.
	 */
	public List getFilesWaitForRemove(IBfpValueObject bfpValueObject)
	{
		DocumentAttachmentVO attachment = (DocumentAttachmentVO)bfpValueObject;
		List waitForRemove = new ArrayList();
		if((bfpValueObject.getOprStatus() == 3 || attachment.getOprStatus() == 3) // 删除操作
				&& attachment.getRealName() != null) // 物理文件存在
		{
			waitForRemove.add(attachment);
		}
		return waitForRemove;
	}

	/**
	 * Deletes the physical file only when the attachment is marked for deletion and the path names
	 * an existing regular file; the result of delete is not checked.
	 */
	protected void removeAttachmentFile(IBfpValueObject bfpValueObject, List waitForRemove)
	{
		DocumentAttachmentVO attachment = (DocumentAttachmentVO)bfpValueObject;
		if(bfpValueObject.getOprStatus() == 3 // 删除操作
				&& (attachment.getRealName() != null)) // 物理文件存在
		{
			// 删除文件
			File file = new File(attachment.getRealName());
			if(file.exists() && file.isFile()){
				file.delete();
			}
		}
	}

	public String getType() {
		return "0";
	}
	/**
	 * Fills the init data the selection view reads; objectOid is the current staff oid, or an
	 * empty string when the user has no staff record.
	 */
	@Override
	public void initial() throws BfpException
	{
		String initialValue = "0";
		String propertyOid = null;
		String objectOid = this.getUser().getStaff() == null? "" : this.getUser().getStaff().getOid();
		this.addInitData("initialValue", initialValue);
		this.addInitData("docType", "0");
		this.addInitData("objectOid", objectOid);
		this.addInitData("multiSelect", true);
		this.addInitData("hasCompany", true);
		this.addInitData("wholeDirectory",null);

		this.addInitData("relative", "");
		this.addInitData("setParam", false);
		this.addInitData("component", "authorizedDocument");

		this.addInitData("advanced", false);
		this.addInitData("propertyPath",null);
		this.addInitData("isCasCade", true);
		if (!StringUtils.isEmpty(propertyOid))
		{
			this.addInitData("propertyOid",null);
			this.addInitData("relationPropertyCode","name");
			this.addInitData("multiplicityType", 1);
		}
	}

	/**
	 * For type "investment", removes in place every header action except download and view, using
	 * the iterator so the list can shrink during the loop.
	 */
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		String type = getParameter("type");
		if("investment".equals(type)){
			List actionList = (List) findValue("model.actionList");
			if(actionList != null){
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction ma = (MActivityAction) it.next();
					if (!"download".equals(ma.getMAction().getCode()) && !"view".equals(ma.getMAction().getCode())) {
						it.remove();
					}
				}
			}
			else
				return;
		}
	}

	protected List<Map> getTreeDatas(String type) throws BfpException
	{
		List<Map> datas = super.getTreeDatas(type);
		return datas;
	}
	
	/**
	 * For the documentAttachment property, the grid params must already be in the context under
	 * "jqgridParams_documentAttachment"; the Page is reused per pageKey or created and stored.
	 * Rows are counted first, and the data query runs only when the count is positive.
	 */
	public void initialDetail() throws BfpException {
		if("documentAttachment".equals(this.getParameter("property"))){
			JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+this.getParameter("property"));
			
			Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
			if(page == null)
			{
				page = new Page();
				this.getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			String objectOid = this.getParameter("objectOid");
			Collection authorizes = this.getAuthorizedByStaff(objectOid);
			//获取公司下文件数量
			List paramList = new java.util.ArrayList();
			paramList.add(new ServiceParam(this.getParameter("directory"), java.lang.String.class));
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id", this.getParameter("cpid"));
			map.put("type", this.getParameter("cptype"));
			map.put("all", true);
			// A non-numeric currentPage throws on parsing; values below 1 are clamped to 1 further
			// down.
			int currentPage = StringUtils.isEmpty(this.getParameter("currentPage"))? 1 : Integer.valueOf(this.getParameter("currentPage"));
			if(!StringUtils.isEmpty(this.getParameter("search")))
			{
				// The term is wrapped in % for a contains match and bound as the named parameter
				// _search. It is matched against filename, remark, directory full name and company
				// name, plus one exists clause per entry in DirRelCon.relClassCode, e.g. "Project"
				// adds a name match on ProjectVO linked by relOid.
				String search = "%"+this.getParameter("search")+"%";
				String where = "and (" +
						"DocumentAttachmentVO.filename like :_search or " +
						"DocumentAttachmentVO.remark like :_search " +
						"or exists(select 1 from DocumentAttachmentVO." +
						"directoryObj dir where dir.fullName like :_search) " +
						"or DocumentAttachmentVO.company.name like :_search ";
				for(int i=0;i<DirRelCon.relClassCode.length;i++)
				{
					where += "or exists(select 1 from "+DirRelCon.relClassCode[i]+
							"VO pro where pro.name like :_search and " +
							"pro.oid=DocumentAttachmentVO.relOid) ";
				}
				where += ")";
				List p = new ArrayList();
				p.add(new KeyValue("_search", search));
				map.put("customWhere", new Object[]{where,p});
				// Removing id makes a keyword search span documents beyond the selected company or
				// project.
				map.remove("id");
			}
			String searchType = this.getParameter("searchType");
			map.put("searchType", searchType);
			paramList.add(new ServiceParam(map,java.util.Map.class));
			paramList.add(new ServiceParam(true,boolean.class));
			paramList.add(new ServiceParam(authorizes,java.util.Collection.class));
			int count = (Integer)this.InvokeCtrlService("getDocumentsCountByDirectory", paramList);
			currentPage = currentPage < 1 ? 1 : currentPage;
			if(params.get("pageSize")!=null)
				page.setPageSize(params.getInt("pageSize"));
			page.setCurrentPage(currentPage);
			page.setTotalNumber(count);
			// Page size, current page and total are all set before autoCalculate, and the start
			// index for the data query is read only afterwards.
			page.autoCalculate();
			
			if(count > 0)
			{
				paramList = new java.util.ArrayList();
				paramList.add(new ServiceParam(this.getParameter("directory"), java.lang.String.class));
				paramList.add(new ServiceParam(map,java.util.Map.class));
				paramList.add(new ServiceParam(true,boolean.class));
				paramList.add(new ServiceParam(page.getStartindex(),int.class));
				paramList.add(new ServiceParam(page.getPageSize(),int.class));
				paramList.add(new ServiceParam(authorizes,java.util.Collection.class));
				List detailTableData = (List)this.InvokeCtrlService("getDocumentsByDirectory", paramList);
				this.addInitData("detailTableData", detailTableData); //详情界面表格数据
			}
		}else{
			super.initialDetail();
		}
	}
	
	/**
	 * Runs the same count and page queries as initialDetail but writes JSON with rows, total,
	 * currentPage and totalPage; a user without a staff record gets only an empty rows list.
	 */
	public void getDocumentsJson() throws BfpException
	{
		Map data = new HashMap();
		List rows = new ArrayList();
		data.put("rows", rows);
		if(this.getUser().getStaff() != null)
		{
			String objectOid = this.getUser().getStaff().getOid();
			Collection authorizes = this.getAuthorizedByStaff(objectOid);
			
			//获取公司下文件数量
			List paramList = new java.util.ArrayList();
			paramList.add(new ServiceParam(this.getParameter("directory"), java.lang.String.class));
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id", this.getParameter("cpid"));
			map.put("type", this.getParameter("cptype"));
			map.put("all", true);//是否tree中含有all选项
			int currentPage = StringUtils.isEmpty(this.getParameter("currentPage"))? 1 : Integer.valueOf(this.getParameter("currentPage"));
			if(!StringUtils.isEmpty(this.getParameter("search")))
			{
				String search = "%"+this.getParameter("search")+"%";
				String where = "and (" +
						"DocumentAttachmentVO.filename like :_search or " +
						"DocumentAttachmentVO.remark like :_search " +
						"or exists(select 1 from DocumentAttachmentVO." +
						"directoryObj dir where dir.fullName like :_search) " +
						"or DocumentAttachmentVO.company.name like :_search ";
				for(int i=0;i<DirRelCon.relClassCode.length;i++)
				{
					where += "or exists(select 1 from "+DirRelCon.relClassCode[i]+
							"VO pro where pro.name like :_search and " +
							"pro.oid=DocumentAttachmentVO.relOid) ";
				}
				where += ")";
				List p = new ArrayList();
				p.add(new KeyValue("_search", search));
				map.put("customWhere", new Object[]{where,p});
				map.remove("id");
			}
			String searchType = this.getParameter("searchType");
			map.put("searchType", searchType);
			paramList.add(new ServiceParam(map,java.util.Map.class));
			paramList.add(new ServiceParam(true,boolean.class));
			paramList.add(new ServiceParam(authorizes,java.util.Collection.class));
			int count = (Integer)this.InvokeCtrlService("getDocumentsCountByDirectory", paramList);
			currentPage = currentPage < 1 ? 1 : currentPage;
			// Defaults to eight rows per page unless a pageSize parameter is given; a non-numeric
			// value throws on parsing.
			int pageSize = 8;
			if(this.getParameter("pageSize")!=null)
				pageSize = Integer.valueOf(this.getParameter("pageSize"));
			Page page = new Page();
			page.setPageSize(pageSize);
			page.setCurrentPage(currentPage);
			page.setTotalNumber(count);
			page.autoCalculate();
			
			data.put("total", page.getTotalNumber());
			data.put("currentPage", page.getCurrentPage());
			data.put("totalPage", page.getTotalPage());
			if(count > 0)
			{
				paramList = new java.util.ArrayList();
				paramList.add(new ServiceParam(this.getParameter("directory"), java.lang.String.class));
				paramList.add(new ServiceParam(map,java.util.Map.class));
				paramList.add(new ServiceParam(true,boolean.class));
				paramList.add(new ServiceParam(page.getStartindex(),int.class));
				paramList.add(new ServiceParam(page.getPageSize(),int.class));
				paramList.add(new ServiceParam(authorizes,java.util.Collection.class));
				List datas = (List)this.InvokeCtrlService("getDocumentsByDirectory", paramList);
				if(datas != null && datas.size() > 0)
				{
					java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
					Iterator it = datas.iterator();
					while(it.hasNext())
					{
						DocumentAttachmentVO vo = (DocumentAttachmentVO)it.next();
						Map m = new HashMap();
						m.put("oid", vo.getOid());
						// Creator falls back to an empty string when there is no creator or staff,
						// and the date is formatted as yyyy-MM-dd.
						m.put("creator", vo.getCreator() == null || vo.getCreator().getStaff() == null? "" : vo.getCreator().getStaff().getName());
						m.put("createTime", vo.getCreateTime() == null ? "" : sdf.format(vo.getCreateTime()));
						m.put("name", vo.getFilename());
						// With no stored extension, it is taken from the text after the last dot
						// and lowercased, e.g. "Report.PDF" gives "pdf"; a name without a dot
						// gives "file".
						String ext = vo.getFileext();
						if(ext == null && vo.getFilename() != null)
						{
							if(vo.getFilename().indexOf(".") > -1)
								ext = vo.getFilename().substring(vo.getFilename().lastIndexOf(".") + 1);
						}
						ext = ext == null ? "file" : ext.toLowerCase();
						m.put("ext",ext);
						
						rows.add(m);
					}
				}
				
			}
		}
		
		// A write failure is only printed, so the client may get a partial or empty body.
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(Jacksons.instance().obj2Json(data));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The third boolean is appended only when allProject is "true", so the service receives either
	 * two or three parameters.
	 */
	protected List findNextSubDirectory(Collection<DocumentAuthorizeVO> authorizes) throws BfpException
	{
		List paramList = new java.util.ArrayList();
		paramList.add(new ServiceParam(authorizes,java.util.Collection.class));
		paramList.add(new ServiceParam(true,boolean.class));
		if("true".equals(this.getParameter("allProject")))
		{
			paramList.add(new ServiceParam(true,boolean.class));
		}
		List nextData = (List)this.InvokeCtrlService("findNextSubDirectory",paramList);
		return nextData;
	}
	
	/**
	 * Always reports true to the UI event.
	 */
	public void checkCan() throws BfpException
	{
		this.setUiEvent(true);
		boolean result = true;
		this.addInitData("returnValue", result);
	}
	
	/**
	 * Reuses the same init data as the main selection view.
	 */
	public void selectDir() throws BfpException
	{
		this.initial();
	}
	
	/**
	 * For each selected document, an empty directory clears the directory, and a different one
	 * sets a stub holding only the oid. Either change marks the record modified (status 2). A
	 * company or project target is applied only when both cpid and cptype are given.
	 */
	public void moveDocument() throws BfpException
	{
		this.setUiEvent(true);
		List<DocumentAttachmentVO> vos = getCurrentValueObjects();
		String directory = this.getParameter("directory");
		String cpid = this.getParameter("cpid");
		String cptype = this.getParameter("cptype");
		if(vos != null)
		{
			Iterator<DocumentAttachmentVO> it = vos.iterator();
			while(it.hasNext())
			{
				DocumentAttachmentVO vo = it.next();
				if(StringUtils.isEmpty(directory))
				{
					vo.setDirectoryObj(null);
					vo.setOprStatus((short) 2);
				}else if(!directory.equals(vo.getDirectory()))
				{
					DocumentDirectoryVO dir = new DocumentDirectoryVO();
					dir.setOid(directory);
					vo.setDirectoryObj(dir);
					vo.setOprStatus((short) 2);
				}
				if(!StringUtils.isEmpty(cpid) && !StringUtils.isEmpty(cptype))
				{
					// Moving to a company replaces the company only if it differs and always
					// clears the project.
					if("Company".equals(cptype))
					{
						if(vo.getCompany() == null || !cpid.equals(vo.getCompany().getOid()))
						{
							CompanyVO company = new CompanyVO();
							company.setOid(cpid);
							vo.setCompany(company);
						}
						vo.setProject(null);
						vo.setOprStatus((short) 2);
					}else if("Company".equals(cptype) || "ProjectType".equals(cptype))//这里排除项目类型的目录
					{
						// Targets of type "ProjectType" are dropped from the list and so are not
						// saved.
						it.remove();
					}else
					{
						// The project's company oid is cached in the "project_company" map; cptype
						// must pass isEntityName before it is concatenated into the HQL, and the
						// cpid is bound as a parameter.
						Map map = (Map)this.getBfpActivityContext().get("project_company");
						if(map == null)
						{
							map = new HashMap();
							this.getBfpActivityContext().put("project_company", map);
						}
						if(!map.containsKey(cpid) && isEntityName(cptype))
						{
							String hql = "select p.oid,p.company.oid from " + cptype + "VO p where p.oid=?";
							List paramList = new ArrayList();
							paramList.add(new ServiceParam(hql,java.lang.String.class));
							paramList.add(new ServiceParam(new Object[]{cpid},Object[].class));
							List rs = (List)this.InvokeCtrlService("findByHQL", paramList);
							if(rs != null && rs.size() > 0)
							{
								Object[] row = (Object[])rs.get(0);
								map.put((String)row[0], (String)row[1]);
							}
						}
						if(map.containsKey(cpid))
						{
							IBfpValueObject project = null;
							// Only Project and InvestmentProject targets are built; any other type
							// leaves project null, so that document is dropped from the save list.
							if("Project".equals(cptype))
							{
								project = new ProjectVO();
							}else if("InvestmentProject".equals(cptype))
							{
								try {
									project = (IBfpValueObject) Class.forName("org.evlaren.investmentmanagement.investmentprocessmanagement.vo."+cptype+"VO").newInstance();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							if(project == null)
							{
								it.remove();
								continue;
							}
							project.setOid(cpid);
							vo.setProject(project);
							CompanyVO company = new CompanyVO();
							company.setOid((String)map.get(cpid));
							vo.setCompany(company);
						}
						// When no company was found for the project, the document is still marked
						// modified, with only its directory change applied.
						vo.setOprStatus((short) 2);
					}
				}
			}
			// All remaining documents are saved in a single service call.
			List paramList = new java.util.ArrayList();
			paramList.add(new ServiceParam(vos,java.util.List.class));
			this.InvokeCtrlService("save",paramList);
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Accepts only strings made of Java identifier characters, e.g. "Project" passes while
	 * "Project p" or an empty string fails.
	 */
	private static boolean isEntityName(String name)
	{
		if(name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
			return false;
		for(int i = 1; i < name.length(); i++)
		{
			if(!Character.isJavaIdentifierPart(name.charAt(i)))
				return false;
		}
		return true;
	}
	
	/**
	 * Before any path is read, the document is counted through the same authorized query as the
	 * listing, filtered to this oid. Only a positive count runs the SQL for the stored path and
	 * name, with single quotes doubled. A user without staff passes null authorizations.
	 */
	public void download() throws BfpException
	{
		String oid = this.getParameter("oid");
		if(!StringUtils.isEmpty(oid))
		{
			//只下载当前用户有权查看的文档（与列表相同的授权查询）
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("all", true);
			List p = new ArrayList();
			p.add(new KeyValue("_oid", oid));
			map.put("customWhere", new Object[]{"and DocumentAttachmentVO.oid = :_oid",p});
			List paramList = new java.util.ArrayList();
			paramList.add(new ServiceParam(null, java.lang.String.class));
			paramList.add(new ServiceParam(map,java.util.Map.class));
			paramList.add(new ServiceParam(true,boolean.class));
			paramList.add(new ServiceParam(this.getUser().getStaff() == null ? null : this.getAuthorizedByStaff(this.getUser().getStaff().getOid()),java.util.Collection.class));
			int count = (Integer)this.InvokeCtrlService("getDocumentsCountByDirectory", paramList);
			paramList = new java.util.ArrayList();
			paramList.add(new ServiceParam("select FFULLNAME,FFILENAME from tattachment where foid='"+oid.replace("'", "''")+"'",java.lang.String.class));
			List rs = count > 0 ? (List)this.InvokeCtrlService("findBySQL", paramList) : null;
			String fullName = null;
			String fileName = null;
			if(rs != null && rs.size() > 0)
			{
				fullName = (String)((List) rs.get(0)).get(0);
				fileName = (String)((List) rs.get(0)).get(1);
			}
			
			String error = "";
	        HttpServletResponse response = this.getResponse();
	        BufferedInputStream bis = null;
	        try  
	        {  
	        	// No path, or a path that is not an existing regular file, sets a "source file
	        	// does not exist" error prefixed with the file name when known.
	        	if (StringUtils.isEmpty(fullName))
				{
					error = "源文件不存在！";
					error = (StringUtils.isEmpty(fileName) ? "" : fileName + " ") + error;
				}else
				{
					File file = new File(fullName);
					boolean exists = file.exists() && file.isFile();
					
					if (exists) 
			        {  
			            String contentType = "application/x-download";
			            response.setContentType(contentType);
			            // The filename is encoded as GBK bytes and re-read as ISO-8859-1, so the
			            // header carries the GBK bytes unchanged.
			            String header = "attachment; filename=" + new String(fileName.getBytes("GBK"), "ISO-8859-1");
			            response.setHeader("Content-Disposition", header);  
			            
			            // Copies the file to the response in 1024-byte chunks until read returns
			            // -1.
			            byte[] b = new byte[1024];  
			            bis = new BufferedInputStream(new FileInputStream(file));  
			            int len = -1;  
			            while ((len = bis.read(b)) != -1)  
			            {  
			                response.getOutputStream().write(b, 0, len);  
			            }  
				    }else
				    {
				        error = "源文件不存在！";
				        error = (StringUtils.isEmpty(fileName) ? "" : fileName + " ") + error;
				    }
				}
	        } catch (IOException e)  
	        {  
	        	// An I/O failure only records an error message, while any other failure records
	        	// one and is rethrown as BfpException.
	        	error = "下载文件连接关闭！";  
	        } catch (Throwable t)  
	        {  
	        	error = "下载文件出现异常!";  
	        	throw new BfpException(t.getMessage(), t);  
	        }finally
	        {
	        	// The input stream is always closed, and any recorded error is forwarded to
	        	// downloadError.jsp; failures during that forward are swallowed.
	        	if (bis != null)
	                try {
	                    bis.close();  
	                } catch (IOException e)
	                {
	                }
	            if(!StringUtils.isEmpty(error))
	            {
	            	try {
	            		this.getRequest().setAttribute("error", error);
						this.getRequest().getRequestDispatcher("/jsp/document/downloadError.jsp").forward(this.getRequest(), response);
					} catch (Throwable e) {}
	            }
	        }
			
		}
	}
	
	/**
	 * Loads the staff's authorizations once per searchType and staff oid and caches them. A
	 * non-empty searchType returns a new list holding only entries whose companyOrProject equals
	 * it, e.g. "Project" keeps only project authorizations. An empty searchType returns the cached
	 * collection itself, the same one save appends to.
	 */
	protected Collection<DocumentAuthorizeVO> getAuthorizedByStaff(String staffoid) throws BfpException
	{
		String searchType = this.getParameter("searchType");
		searchType = searchType == null ? "" : searchType;
		Collection<DocumentAuthorizeVO> authorizes = (Collection<DocumentAuthorizeVO>)this.getBfpActivityContext().get(searchType + "_" + staffoid);
		if(authorizes == null)
		{
			authorizes = super.getAuthorizedByStaff(staffoid);
			this.getBfpActivityContext().put(searchType + "_" + staffoid, authorizes);
		}
		if("Company".equals(searchType) && authorizes != null)
		{
			Collection<DocumentAuthorizeVO> c = new ArrayList<DocumentAuthorizeVO>();
			Iterator<DocumentAuthorizeVO> it = authorizes.iterator();
			while(it.hasNext())
			{
				DocumentAuthorizeVO da = it.next();
				if("Company".equals(da.getCompanyOrProject()))
				{
					c.add(da);
				}
			}
			return c;
		}else if(!StringUtils.isEmpty(searchType) && authorizes != null)
		{
			Collection<DocumentAuthorizeVO> c = new ArrayList<DocumentAuthorizeVO>();
			Iterator<DocumentAuthorizeVO> it = authorizes.iterator();
			while(it.hasNext())
			{
				DocumentAuthorizeVO da = it.next();
				if(searchType.equals(da.getCompanyOrProject()))
				{
					c.add(da);
				}
			}
			return c;
		}
		return authorizes;
	}
}
