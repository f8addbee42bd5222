/*
 * Serves the requests of an online update and maintenance page. It reads and edits the single
 * stored UpdateOnlineVO setting, runs an update by md5, restarts the service, lists, creates and
 * deletes database backups, broadcasts a notice, and lists or downloads log files. getSetting
 * loads the setting once per instance through the findByHQLPage control service, creating and
 * saving one if none exists, and keeps it in the setting field. setSetting edits a clone kept in
 * cache and persists it through saveSetting, which replaces setting with what the save returns.
 * Most handlers write their result straight to the response.
 */
package org.evlaren.system.systemsettings.main;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.UpdateHelper;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.systemsettings.vo.UpdateOnlineVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.VirtualMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.UploadFileTools;

public class UpdateOnlineMain extends VirtualMain{
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * 系统版本
	 * @throws BfpException
	 */
	public void checkVersion() throws BfpException{
		
		BfpPropertiesConfig config = BfpPropertiesConfig._sigleton("version");
		String version = config.getConfigProperty("rim.product");
		
		Map m = new HashMap();
		m.put("current", version);
		// The latest version is always reported as "offline"; only the current value comes from
		// the rim.product property of the version configuration.
		m.put("last", "offline");
		
		write(Jacksons.toJson(m));
	}
	/**
	 * 获取配置
	 * @throws BfpException 
	 */
	public void getSettings() throws BfpException{
		write(parse(this.getSetting()));
	}
	/**
	 * 设置值
	 * @throws BfpException 
	 */
	public void updateSetting() throws BfpException{
		// A non-empty value parameter wins; otherwise the boolean from enable is stored, so
		// enable=true with no value sets the property to Boolean.TRUE.
		boolean enable=("true".equals(getParameter("enable")));
		Object value=null;
		if(!StringUtils.isEmpty(getParameter("value"))){
			value=getParameter("value");
		}else{
			value=enable;
		}
		String prop=getParameter("prop");
		this.setSetting(prop,value);
		// The response uses the setting field, which saveSetting has just replaced with the saved
		// copy.
		write(parse(setting));
	}
	
	/**
	 * 服务器规则配置
	 */
	private UpdateOnlineVO setting=null;
	
	/**
	 * Working copy that setSetting edits and saves; it is cloned from setting on first use and
	 * reused by later calls until an error resets it.
	 */
	private UpdateOnlineVO cache=null;
	
	/**
	 * 获取配置信息
	 * @return
	 * @throws BfpException
	 */
	public UpdateOnlineVO getSetting() throws BfpException{
		if(setting==null){
			List paramList = new ArrayList();
			String hql="from UpdateOnlineVO";
			// The arguments are the HQL, no parameters, offset 0 and page size 1, so at most the
			// first stored row is read.
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(null,Object[].class));
			paramList.add(new ServiceParam(0,int.class));
			paramList.add(new ServiceParam(1,int.class));
			
			List rs=(List)InvokeCtrlService("findByHQLPage", paramList);
			if(rs!=null && !rs.isEmpty()){
				setting =(UpdateOnlineVO) rs.get(0);
			}else{
				setting = new UpdateOnlineVO();
				// A new setting gets status 1 and is saved at once.
				setting.setOprStatus((short) 1);
				saveSetting(setting);
			}
		}
		//覆盖其它管理组件状态
		setting.setAddInfo("emailEnable", MessageCenter.isEmailEnginEnable());
		setting.setAddInfo("smsEnable", MessageCenter.isSmsEnginEnable());
		
		setting.setEmail(setting.isEmail() && MessageCenter.isEmailEnginEnable());
		setting.setSms(setting.isSms() && MessageCenter.isSmsEnginEnable());
		
		boolean implementers=false;
		implementers=true;
		setting.setAddInfo("implementers", implementers);
		return setting;
	}
	/**
	 * 设置值
	 * @param prop
	 * @param value
	 * @throws BfpException 
	 */
	public void setSetting(String prop,Object value) throws BfpException{
		try {
			if(cache==null){
				cache=(UpdateOnlineVO) this.getSetting().clone();
			}
			// admin arrives as JSON for a UserVO; a user without an oid clears the admin.
			if("admin".equals(prop)){
				UserVO admin = Jacksons.toObj((String) value, UserVO.class);
				if(StringUtils.isEmpty(admin.getOid())){
					admin=null;
				}
				cache.setAdmin(admin);
			}else{
				// Only a plain identifier reaches OGNL, so the value can set only one top-level
				// property of the cache, never a dotted path or other expression.
				if(!isPropertyName(prop)){
					throw new IllegalArgumentException("无效的属性名: "+prop);
				}
				Ognl.setValue(prop, cache, value);
			}
			saveSetting(cache);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}catch (Exception e) {
			// Any failure other than cloning drops the working copy, so the next call clones a
			// fresh one from setting.
			this.cache=null;
			throw new BfpException(e);
		}
	}
	public void saveSetting(UpdateOnlineVO setting) throws BfpException{
		if(setting!=null){
			// Status 1 is kept; every other status becomes 2 before saving.
			if(setting.getOprStatus()!=1){
				setting.setOprStatus((short) 2);
			}
			// A setting without a metadata class gets one with code UpdateOnline before it is
			// passed to the save service.
			if(setting.getMClass()==null){
				MClass mc=new MClass();
				mc.setCode("UpdateOnline");
				setting.setMClass(mc);
			}
			List paramList = new ArrayList();
			paramList.add((new ServiceParam(setting,IBfpValueObject.class)));
			
			// The object returned by the save service replaces the loaded setting, so later
			// getSetting calls return it.
			this.setting=(UpdateOnlineVO) InvokeCtrlService("save", paramList);
			this.setting.isAuto();
		}
	}
	/**
	 * 更新程序
	 * @throws BfpException
	 */
	public void doUpdate() throws BfpException{
		String md5=getParameter("md5");
		try{
			UpdateHelper.update(md5,this);
		}catch(Exception e){
			// On failure, the upload info for this md5 is set to a failure message before the
			// error is rethrown.
			UpdateHelper.setUploadInfo(md5,"更新失败！");
			throw new BfpException(e);
		}
		this.write("true");
	}
	/**
	 * 重启服务
	 * @throws BfpException
	 */
	public void restart() throws BfpException{
		
		Map m=UpdateHelper.getServiceDetail();
		if(m==null || m.isEmpty()){
			throw new BfpException("获取服务信息失败");
		}
		// When the service detail names a server that differs from the stored one, the name is
		// saved through setSetting. The stored name is then what gets restarted, and an empty one
		// ends with an error.
		String serverName=(String)m.get("Name");
		if(StringUtils.isNotEmpty(serverName)){
			if(!serverName.equals(this.getSetting().getServerName())){
				this.setSetting("serverName", serverName);
			}
		}
		serverName=this.getSetting().getServerName();
		if(StringUtils.isEmpty(serverName)){
			throw new BfpException("获取服务信息失败");
		}
		UpdateHelper.restart(serverName);
		write(serverName);
	}
	/**
	 * 查看备份库
	 */
	public void dbfiles(){
		List l=UpdateHelper.getBackupDBFiles();
		write(Jacksons.toJson(l));
	}
	/**
	 * 备份数据
	 * @throws BfpException 
	 */
	public void backupdb() throws BfpException{
		boolean rs=false;
		try {
			File file = new UpdateHelper().backupDB();
			// Success is reported by writing the refreshed backup list as JSON, not the new file;
			// a null file writes "error".
			rs=(file!=null);
		} catch (Exception e) {
			throw new BfpException(e);
		}
		if(rs){
			List l=UpdateHelper.getBackupDBFiles();
			write(Jacksons.toJson(l));
		}else{
			write("error");
		}
	}
	/**
	 * 删除备份文件
	 */
	public void removeBackupDB(){
		String dir=getParameter("dir");
		String path=getParameter("path");
		// dir and path come from the request. The file is deleted only if it lies inside the
		// backup directory, exists and starts with backup_; the response stays true when nothing
		// is deleted.
		File file =new File(dir+File.separator+path);
		boolean rs=true;
		// 只删除备份目录下的备份文件
		boolean inBackup=UploadFileTools.isInside(new File(UpdateHelper.getBackup()), file);
		if(inBackup && file.exists() && file.getName().startsWith("backup_")){
			rs=file.delete();
		}
		write(String.valueOf(rs));
	}
	
	/**
	 * 发送消息至所有在线用户
	 * @throws BfpException 
	 */
	public void broadcast() throws BfpException{
		String text=getParameter("text");
		// The response is true once sendInstantMessage returns.
		MessageCenter.sendInstantMessage(this.getUser(), null, null, "系统通知", text, "broadcast", null);
		write("true");
	}
	
	/**
	 * 获取当前更新状态
	 * @throws BfpException 
	 */
	public void getUpdateStatus() throws BfpException{
		String md5=getParameter("md5");
		write(UpdateHelper.getUpdateStatus(md5));
	}
	private String parse(UpdateOnlineVO setting){
		return Jacksons.instance(UpdateOnlineVO.class,UserVO.class).obj2Json(setting);
	}

	private static boolean isPropertyName(String prop){
		// Accepts only a non-empty Java identifier: serverName passes, a.b fails on the dot, and
		// 1x fails on its first character.
		if(prop==null || prop.length()==0 || !Character.isJavaIdentifierStart(prop.charAt(0))){
			return false;
		}
		for(int i=1;i<prop.length();i++){
			if(!Character.isJavaIdentifierPart(prop.charAt(i))){
				return false;
			}
		}
		return true;
	}

	public void getLogs() {
		String root = UpdateHelper.getROOT();
		File file = new File(root);
		// The logs folder sits under the grandparent of ROOT; with ROOT at /srv/app/webapps/ROOT,
		// the folder is /srv/app/logs.
		String dir = file.getParentFile().getParent()+File.separator+"logs";
 		file = new File(dir);
 		List<String> names = new ArrayList<String>();
 		if(file.exists()){
 			File[] files = file.listFiles();
 			for(int i=0;files!=null && i<files.length;i++){
 				// Only file names ending in .log are listed, without their paths.
 				if(files[i].getName().endsWith(".log")){
 					names.add(files[i].getName());
 				}
 			}
 		}
		write(Jacksons.toJson(names));
	}

	/**
	 * 下载日志
	 */
	public void downloadLog() {
		this.setAjaxEvent(true);
		String name=this.getParameter("name");
		String root=UpdateHelper.getROOT();
		File file =new File(root);
		file =new File(file.getParentFile().getParent()+File.separator+"logs"+File.separator+name);
		// 只允许下载日志目录下的文件名，不允许路径
		boolean plainName = name != null && new File(name).getName().equals(name);
		
		String error=null;
		BufferedInputStream bis = null;
		try {
			// name must be a bare file name, meaning new File(name).getName() equals it, so a
			// value with separators is refused; it must also name an existing regular file.
			if(plainName && file.exists() && file.isFile()){
				String contentType ="application/x-download";
				this.getResponse().setContentType(contentType);
				// The name is URL-encoded as UTF-8, so non-ASCII characters are percent-escaped in
				// the header.
				String header = "attachment; filename="+java.net.URLEncoder.encode(name,"utf-8");
				this.getResponse().setHeader("Content-Disposition",header);
				byte[] b = new byte[1024];
				bis = new BufferedInputStream(new FileInputStream(file));
				int len=-1;
				// The file is copied to the response in 1024-byte chunks until read returns -1.
				while((len=bis.read(b))!=-1){
					this.getResponse().getOutputStream().write(b, 0, len);
				}
			}else{
				error="源文件不存在！";
			}
		} catch (Exception e) {
			e.printStackTrace();
			error="下载文件出现异常!";
		}finally{
			if(bis!=null){
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Any error forwards to the download error page with the message as a request
			// attribute; failures of the forward itself are ignored.
			if(StringUtils.isNotEmpty(error)){
				try {
					this.getRequest().setAttribute("error",error);
					this.getRequest().getRequestDispatcher("/jsp/document/downloadError.jsp")
						.forward(this.getRequest(), this.getResponse());
				} catch (Throwable e) {
				}
			}
		}
	}
}
