/*
 * Handles the maintenance screen for construction report types. It saves and removes types with
 * guard checks, cancels and restores records by status, and exposes a configured directory tree to
 * the view. Save and remove run duplicate or reference queries through the "guidequeryHQL" control
 * service, then either stop with an action error or fall through to the inherited execAction.
 * Cancel and unCancel validate status through checkStatus, set the target operation status, call
 * the action's business service, and write the result back into the activity context under
 * "queryList". createFile and querySupply read the base directory from webwork.properties and walk
 * it recursively with fileList, which numbers each entry with a struid from genStruid, then
 * publish the resulting maps to the request and session.
 */
package org.evlaren.constructionreport.ag_constremanage.constremnt.main;

import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeLineVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.VoucherMain;
import org.evlaren.web.template.main.HdBasicDataMain;

public class ConstReTypeMntMain extends HdBasicDataMain implements IConstReTypeMntMain {
	
	/**
	 * initial serialVersionUID
	 * 
	 */
	private static final long serialVersionUID = -8522175422861745404L;
	private Logger logger = Logger.getLogger(VoucherMain.class);

	/**
	 * Only a record in status 3 may be cancelled; checkStatus with mode 1 enforces that before the
	 * operation status is set to 7 and the business service is invoked, and the returned VO
	 * replaces the entry in "queryList".
	 */
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		checkStatus(voucherVO, (short) 1);
		voucherVO.setOprStatus((short) 7);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);
		IVoucherVO vouVO = (IVoucherVO) InvokeCtrlService(this.getAction()
				.getMBusinessService().getCode(), paramList);
		getBfpActivityContext().updateItem("queryList", vouVO);
		// Timing is logged only at info level, with start and end given in epoch milliseconds.
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Params(VoucherVO=").append(
					voucherVO.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
	}

	/**
	 * Reverse of cancel: mode 2 requires status 7, and the operation status sent to the service is
	 * 3.
	 */
	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		checkStatus(voucherVO, (short) 2);
		voucherVO.setOprStatus((short) 3);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucherVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);
		IVoucherVO vouVO = (IVoucherVO) InvokeCtrlService(this.getAction()
				.getMBusinessService().getCode(), paramList);
		getBfpActivityContext().updateItem("queryList", vouVO);
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Params(VoucherVO=").append(
					voucherVO.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
	}

	/**
	 * Modes 1 and 2 are handled here, checking the record's current status against 3 and 7
	 * respectively and throwing BfpException on a mismatch; any other mode goes to the inherited
	 * check.
	 */
	@Override
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus)
			throws BfpException {
		if (oprStatus == 1) {
			if (bfpValueObject.getStatus() != 3) {
				throw new BfpException("操作记录不是\\'有效\\'状态，不能进行\\'作废\\'操作！");
			}
		}
		else if(oprStatus == 2)
		{
			if (bfpValueObject.getStatus() != 7) {
				throw new BfpException("操作记录不是\\'作废\\'状态，不能进行\\'反作废\\'操作！");
			}
		} else {
			super.checkStatus(bfpValueObject, oprStatus);
		}
	}
	public String getDetailProperty()
	{
		return "constReTypeLine";
	}
	@Override
	@SuppressWarnings("unchecked")
	public void execAction(MAction action) throws BfpException
	{
			if ("save".equals(action.getCode())) {
				ConstReTypeVO vo = (ConstReTypeVO)getValueObject();
				// Duplicate checks apply only to new records without an oid, so editing an
				// existing type never fails on its own code or name. The code check runs before
				// the name check, and the first hit stops the save with an exception stored under
				// "exception" and an action error.
				if(vo==null||vo.getOid()==null){
					if(vo!=null&&vo.getCode()!=null&&checkcode(vo))
					{
						Exception e=new Exception("编码不能重复。");
						addInitData("exception", e);
						addActionError("请重新输入编码。");
						return ;
					}
					if(vo!=null&&vo.getName()!=null&&checkname(vo))
					{
						Exception e=new Exception("名称不能重复。");
						addInitData("exception", e);
						addActionError("请重新输入名称。");
						return ;
					}
				}
				super.execAction(action);
			}
			else if("remove".equals(action.getCode())){
				// Removal is refused while any certificate or guide element still refers to this
				// type's oid.
				String oid=this.getParameter("oid");
				List paramlist=new ArrayList();
				ServiceParam p=new ServiceParam();
				p.setParam("select count(*) FROM ConstReCertificateVO t where t.constretype.oid = ?");
				p.setParamType(String.class);
				paramlist.add(p);
				ServiceParam p2=new ServiceParam();
				p2.setParam(new Object[]{oid});
				p2.setParamType(Object[].class);
				paramlist.add(p2);
				List list=(List)InvokeCtrlService("guidequeryHQL", paramlist);
				// A count query comes back as a single-element list holding a Number.
				int count=((Number)list.get(0)).intValue();
				// Changing p in place updates the entry already in paramlist, so the second call
				// runs the second count with the same oid binding, and the two counts are summed.
				p.setParam("select count(*) FROM ConstReGuideElementVO t where t.constReType.oid = ?");
				list=(List)InvokeCtrlService("guidequeryHQL", paramlist);
				count+=((Number)list.get(0)).intValue();
				if(count>0)
				{
					Exception e=new Exception("该报批报建类型已被引用，请先删除相关项，才能删除该报批报建类型。");
					addInitData("exception", e);
					addActionError("请先删除相关项，再删除该报批报建类型。");
					return ;
				}
				
				super.execAction(action);
			}
			else{
		super.execAction(action);
			}
	}
   /**
    * Returns true when any stored type already has this code; the code is trimmed before the
    * lookup.
    */
   private boolean checkcode(ConstReTypeVO vo) throws BfpException
   {
	   String code=vo.getCode().trim();
	   List paramlist=new ArrayList();
	   ServiceParam p=new ServiceParam();
	   p.setParam("FROM ConstReTypeVO t where t.code = ?");
	   p.setParamType(String.class);
	   paramlist.add(p);
	   
	   ServiceParam p2=new ServiceParam();
	   p2.setParam(new Object[]{code});
	   p2.setParamType(Object[].class);
	   paramlist.add(p2);
	   List list=(List)InvokeCtrlService("guidequeryHQL", paramlist);
		if(list.size()>0)
		 return true;
		else
		 return false;
   }
   /**
    * Maps the create, createFile and initialDetail actions to their own result names; every other
    * action keeps the inherited mapping.
    */
   @Override
   public String getExecActionResult(MAction action)
	{
		if("create".equals(action.getCode())){
			return "mntInput";
		}else if("createFile".equals(action.getCode())){
			return "mntAttachmentInput";
		}else if("initialDetail".equals(action.getCode())){
			return "mntDetailInitial";
		}else{
			return super.getExecActionResult(action);
		}
	}
   /**
    * Same lookup as checkcode but by name, and the name is passed untrimmed.
    */
   private boolean checkname(ConstReTypeVO vo) throws BfpException
   {
	   String name=vo.getName();
	   List paramlist=new ArrayList();
	   ServiceParam p=new ServiceParam();
	   p.setParam("FROM ConstReTypeVO t where t.name = ?");
	   p.setParamType(String.class);
	   paramlist.add(p);
	   
	   ServiceParam p2=new ServiceParam();
	   p2.setParam(new Object[]{name});
	   p2.setParamType(Object[].class);
	   paramlist.add(p2);
	   List list=(List)InvokeCtrlService("guidequeryHQL", paramlist);
		if(list.size()>0)
		 return true;
		else
		 return false;
   }
   /**
    * Splits the walk's results by depth: a struid of at most four characters belongs to a direct
    * child of the base directory. Top-level directories go to request item "directorylist" and
    * deeper ones to "subNode", both sorted by struid, while top-level files go to session item
    * "contentList".
    */
   public void createFile() {
	   
	   String url = this.readProperty();
		if (null != url) {
		 File file = new File(url);
         List directorylist = new ArrayList();
         List fileList = new ArrayList();
         //基础数据初始化
          this.fileList(directorylist,fileList, file, "");
         
         //返回前台初始化
         ActionContext req = ActionContext.getContext();
         List list = new ArrayList();
         List subNodeList = new ArrayList();
         List contentList = new ArrayList();
 		 for(Object obj:directorylist){
 			 Map map = (Map) obj;
 			  //判断为首层目录进行初始化
 			 String struid = (String) map.get("struid");
 			  if(struid.length()<=4){
 				  list.add(map);
 			  }else{
 				 subNodeList.add(map);
 			  }
 		 }
 		 for(Object obj:fileList){
 			 Map map = (Map) obj;
 			 //判断为首层目录进行初始化
 			for(int i=0;i<map.size();i++){
 			}
 			String struid = (String) map.get("struid");
 			 if(struid.length()<=4){
 				contentList.add(map);
 			 }
 		 }
 		 req.getSession().put("contentList",contentList);
 		 req.put("directorylist", listSort(list));
 		 req.put("subNode", listSort(subNodeList)); 
 		 return; 
		}
		System.out.println("配置目录错误");
		return;
	}
   /**
    * Sorts in place by the string order of struid and returns the same list; a null list is
    * returned unchanged. With fewer than 1000 siblings per directory, each level adds four
    * characters, so string order puts a parent right before its children, e.g. 1001, 10011001,
    * 1002.
    */
   private List listSort(List list){
	   if(list!=null){
		   Collections.sort(list, new Comparator() {
			public int compare(Object arg0, Object arg1) {
				if (((Map) arg0).get("struid").toString().compareTo(
						((Map) arg1).get("struid").toString()) > 0) {
					return 1;
				}else if(((Map) arg0).get("struid").toString().compareTo(
						((Map) arg1).get("struid").toString()) < 0){
					return -1;	
				}
				return 0;
			}
		 });
		  }
		  return list;
   }
    /**
     * Walks the directory depth first, appending one map per directory to directorylist and one
     * per file to fileList. Directories and files are counted separately (m and n), so the first
     * subdirectory and the first file under the same parent get the same struid. Directory maps
     * also record the parent's struid as subOid, and file maps add the size in bytes. listFiles
     * returns null for a non-directory or unreadable path, which leaves both lists untouched.
     */
    private void fileList(List directorylist,List fileList, File file,String struid) {
		String currentStruID = "";
		currentStruID = struid;
		File[] sfile = file.listFiles();
		int m = 0;
		int n = 0;
		if (sfile != null) {
			for (int i = 0; i < sfile.length; i++) {
				if (sfile[i].isDirectory()) {
					Map map = new HashMap();
					String stru = this.genStruid(currentStruID, m);
					map.put("struid", stru);
					map.put("subOid", currentStruID);
					map.put("name", sfile[i].getName());
					String absolutePath = sfile[i].getAbsolutePath();
					String absPath ="";
					// On paths containing backslashes, each split segment is followed by two
					// backslash characters and the last pair is removed, so C:\a\b becomes
					// C:\\a\\b; other paths are kept as they are.
					if(absolutePath.indexOf("\\")!=-1){
						String[] paths = StringUtils.split(absolutePath, "\\");
						for(int j = 0;j<paths.length;j++){
							absPath +=paths[j]+"\\\\";
						}
						absPath = absPath.substring(0,absPath.lastIndexOf("\\\\"));
					}else{
						absPath = absolutePath;
					}
					map.put("absolutePath",absPath);
					map.put("parent", sfile[i].getParent());
					map.put("path", sfile[i].getPath());
					directorylist.add(map);
					m++;
					this.fileList(directorylist,fileList, sfile[i], stru);
				}else {
					Map map = new HashMap();
					String stru = this.genStruid(currentStruID, n);
					map.put("struid", stru);
					map.put("name", sfile[i].getName());
					String absolutePath = sfile[i].getAbsolutePath();
					String absPath = "";
					if(absolutePath.indexOf("\\")!=-1){
						String[] paths = StringUtils.split(absolutePath, "\\");
						for(int j = 0;j<paths.length;j++){
							absPath +=paths[j]+"\\\\";
						}
						absPath = absPath.substring(0,absPath.lastIndexOf("\\\\"));
					}else{
						absPath = absolutePath;
					}					
					map.put("absolutePath",absPath);
					map.put("parent", sfile[i].getParent());
					map.put("size", sfile[i].length());
					map.put("path", sfile[i].getPath());
					n++;
					fileList.add(map);
				}
			}

		}
	}
	/**
	 * Appends a group for the j-th child to the parent struid, with i = 1 + j. For i up to 999 the
	 * group is 1 followed by i padded to three digits, so j = 0 gives 1001 and j = 11 gives 1012,
	 * and child j = 2 of 1001 becomes 10011003. Above 9999 the value is written in base 36
	 * instead.
	 */
	private String genStruid(String struid, int j) {
		String currentStruID = "";
		String last4 = "1";
		if (struid == "") {
			int i = Integer.parseInt("1", 36) + j;
			if (i > 9999) {
				currentStruID = currentStruID + Integer.toString(i, 36);
			} else if (i >= 0 && i <= 9) {
				currentStruID = currentStruID + "100" + i;
			} else if (i >= 10 && i <= 99) {
				currentStruID = currentStruID + "10" + i;
			} else if (i >= 100 && i <= 999) {
				currentStruID = currentStruID + "1" + i;
			} else if (i >= 1000 && i <= 9999) {
				currentStruID = currentStruID + i;
			}
		} else {
			currentStruID = struid;
			int i = Integer.parseInt(last4, 36) + j;
			if (i > 9999) {
				currentStruID = currentStruID + Integer.toString(i, 36);
			} else if (i >= 0 && i <= 9) {
				currentStruID = currentStruID + "100" + i;
			} else if (i >= 10 && i <= 99) {
				currentStruID = currentStruID + "10" + i;
			} else if (i >= 100 && i <= 999) {
				currentStruID = currentStruID + "1" + i;
			} else if (i >= 1000 && i <= 9999) {
				currentStruID = currentStruID + i;
			}
		}
		return currentStruID;

	}
	 /**
	  * Lists the directory named by the "oid" parameter, falling back to the configured base when
	  * the parameter is missing, is not a directory, or lies outside the base. Every file at any
	  * depth below it lands in session item "contentList", while the collected directories are
	  * discarded.
	  */
	 public void querySupply() throws BfpException{
            ActionContext req = ActionContext.getContext();
			String absPath= this.getParameter("oid");
			String basePath = readProperty();
			if(absPath==null||!new File(absPath).isDirectory()
					||basePath==null||!isUnderBase(new File(absPath), basePath)){
				absPath = basePath;				
			}
			System.out.println(absPath);
	        File file = new File(absPath);
			List directorylist = new ArrayList();
			List fileList = new ArrayList();
			this.fileList(directorylist, fileList,file, "");
			req.getSession().put("contentList", fileList);
	 }
	 /**
	  * Compares canonical paths, so .. segments and symbolic links are resolved first. The
	  * separator-terminated prefix keeps a sibling such as /data2 from matching a base of /data,
	  * and the base itself also counts. Any IOException counts as outside.
	  */
	 private boolean isUnderBase(File dir, String base) {
			try {
				String basePath = new File(base).getCanonicalPath();
				String dirPath = dir.getCanonicalPath();
				String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
				return dirPath.equals(basePath) || dirPath.startsWith(prefix);
			} catch (IOException e) {
				return false;
			}
	 }
	 /**
	  * Reads webwork.multipart.relationDir from webwork.properties on the classpath. If nothing
	  * was loaded it returns an empty string, and if the key is absent getProperty gives null.
	  */
	 private String readProperty(){
			Properties prop = new Properties();
			InputStream in = this.getClass().getClassLoader().getResourceAsStream("webwork.properties");
			try {
				prop.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) in.close();
				} catch (IOException e) {
				}
			}
			if(!prop.isEmpty()){
				return prop.getProperty("webwork.multipart.relationDir");
			}
			return "";		 
	 }
	 /**
	  * Writes the VO's content to the upload folder under the web application root as
	  * oid_filename, replacing any earlier file of that name. Only the last path element of the
	  * supplied file name is kept, so any directory parts in it are dropped. An IOException is
	  * rethrown as BfpException.
	  */
	 public void upLoadStream(ConstReTypeLineVO avo) throws BfpException {
			if (avo.getFileExt() == null) {
				throw new BfpException("请选择该文件要上传的文件！");
			} else {
				if (avo != null) {
					try {
						String sPath = this.getRequest().getSession()
								.getServletContext().getRealPath("/");

						String defURL = sPath + "upload\\";
						File dirFile = new File(defURL);
						if ((!dirFile.exists()) && (!dirFile.isDirectory())) {
							dirFile.mkdirs();
						}

						String fileName = new File(avo.getFileName()).getName();
						File file = new File(defURL + "\\" + avo.getOid()+"_"+fileName);

						if (file.exists() && file.isFile()) {
							file.delete();
						} else {
							file.createNewFile();
						}

						FileOutputStream os = new FileOutputStream(defURL
								+ "\\" + avo.getOid()+"_"+ fileName);
						try {
							byte[] content = avo.getFileContent();
							InputStream is = new ByteArrayInputStream(content);
							int len = 0;
							// Copies in 1 MB chunks until read returns -1.
							byte[] readByte = new byte[1024 * 1024];
							while ((len = is.read(readByte)) != -1) {
								os.write(readByte, 0, len);
							}
							is.close();
						} finally {
							os.close();
						}
					} catch (IOException e) {
						throw new BfpException("文件上传失败！", e);
					}
				}

			}
		}
	 
}
