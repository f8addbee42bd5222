/*
 * Loads, edits and writes back system parameters kept in properties files. The list of files comes
 * from the systemParameters.openPropertiesFiles setting, with hwtsystem always added last and its
 * keys typed "system". getSystemParameters reads each file into a map of "type.key" to {type,
 * value, remark} on top of the VO's defaults. It merges that map into the header VO's fields and
 * detail lines, then caches the VO under "SystemParameters", where getValue looks first. Edits
 * arrive through execAction. save and setDefault both end in saveProperties, which rewrites every
 * file from a temp copy and then refreshes the same cache entry. Attachment uploads pass their
 * result between actions through the activity context keys propertyName and propertyValue.
 */
package org.evlaren.system.systemsettings.main;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.util.HParameter;
import com.opensymphony.xwork.ActionContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;
import org.evlaren.web.template.main.IGeneralHdEditMain;

/**
 * 系统参数设置类
 */
public class SystemParametersMain extends GeneralDataWithAttachmentMain implements
		ISystemParametersMain,IGeneralHdEditMain {
	
	/**
	 * Both this and getEditDetailProperty name the single line collection that getSystemParameters
	 * attaches through setLine, so viewing and editing act on the same list.
	 */
	public String getDetailProperty() {
		return "systemParametersDetailLine";
	}

	public String getEditDetailProperty() {
		return "systemParametersDetailLine";
	}

	/**
	 * Codes not matched fall through to the base class. For addAttachment, the request's
	 * propertyName is stored in the activity context before the base upload runs. That lets
	 * saveDetail and initialFile later learn which header property the uploaded file belongs to.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("addAttachment".equals(action.getCode())) {
			String propertyName = this.getParameter("propertyName");
			this.getBfpActivityContext().put("propertyName", propertyName);
			super.execAction(action);
        }else if ("initialFile".equals(action.getCode())){
        	this.initialFile();
        }else if ("saveDetail".equals(action.getCode())) {
			this.saveDetail();
		}else if("removeDetail".equals(action.getCode())){
			// Removing a line is persisted at once: lines marked status 3 are skipped when
			// saveProperties collects the keys it writes.
			this.removeDetail();
			save();
		} else if ("save".equals(action.getCode())) {
			save();
		} else {
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// removeDetail and addAttachment get their own result names; every other code keeps the
		// base class's result.
		if (action.getCode().equals("removeDetail"))
			return "mntSubmit";
		if ("addAttachment".equals(action.getCode())) 
			return "mntDetailInitial";
		return super.getExecActionResult(action);
	}

	/**
	 * Reads the VO fresh from the files rather than from the cache. If loading throws, only the
	 * stack trace is printed and a null vo is still enrolled and published as oprValueObject.
	 */
	@Override
	public void initial() throws BfpException {
		Map params = new LinkedHashMap<String, String>();
		params.put("company", getUser().getCompany());
		this.getBfpActivityContext().put("promptParam", params);
		SystemParametersVO vo = null;
		try {
			vo = getSystemParameters();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initMainUI();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// The corpid label is added only when the session holds license info.
		LicenseInfo licenseInfo = (LicenseInfo) getSession().get("licenseInfo");
		if (licenseInfo != null) {
			addInitData("corpid", "企业ID：" + licenseInfo.getCorpid());
		}
	}
	
	/**
	 * 增加恢复默认参数按钮
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List getCurrentMActionList(MUI mui,String property){
		// Only a UI whose type code is 1 gets the extra setDefault action, which is always
		// permitted. It is appended to whatever list the base class returned.
		List actionList=super.getCurrentMActionList(mui, property);
		if(mui!=null&&mui.getMUITypeCon()==1){
			MActivityAction action=new MActivityAction();
			MAction mAction=new MAction();
			mAction.setCode("setDefault");
			mAction.setName("恢复默认");
			action.setMAction(mAction);
			action.setPermission(true);
			actionList.add(action);
		}
		return actionList;
	}

	/**
	 * Builds the edit screen in order: the UI and its action list, then constant data, then the
	 * property map bound to oprValueObject, then initialData and the continue-save flag.
	 */
	public void initMainUI() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		this.setContinueSave();
	}
	
	/**
	 * Refreshing re-runs initial, so the files are read again and the cache entry is replaced.
	 */
	public void fresh() throws BfpException {
		this.initial();
	}
	
	public SystemParametersVO getSystemParameters() throws Exception {
		// The VO and its lines are created by class name through reflection, so each needs a
		// public no-argument constructor.
		SystemParametersVO vo = (SystemParametersVO)Class
				.forName("org.evlaren.system.systemparameters.vo.SystemParametersVO").newInstance();
		vo.setCode("SystemParameters");
		vo.setName("系统参数");
		Map map = new LinkedHashMap();
		// If the setting is null, string concatenation yields "null,hwtsystem". Either way, the
		// system file is always read last.
		String openPropertiesFiles = HParameter.getStringParameter("systemParameters.openPropertiesFiles");
		openPropertiesFiles += ",hwtsystem";
		BufferedReader br = null;
		File conf = null;
		for (String openFile:openPropertiesFiles.split(",")) {
			try {
				// Empty entries, as produced by ",," or a leading comma, are skipped.
				if (StringUtils.isEmpty(openFile))
					continue;
				// The path is resolved from the original name before hwtsystem is renamed. The
				// file is found as hwtsystem, but its keys are stored under the type "system".
				String filename = SystemParametersUtil.getPropertiesPath(openFile);
				if ("hwtsystem".equals(openFile))
					openFile = "system";
				conf = new File(filename);
				// A path not found as given is tried again URL-decoded (for example %20 becomes a
				// space). If it is still missing, an empty file is created so the reader below can
				// open it.
				if (!conf.exists()) {
					filename = java.net.URLDecoder.decode(filename, "utf-8");
					conf = new File(filename);
				}
				if (!conf.exists()) {
					conf.createNewFile();
				}
				// Defaults are put before each file's lines are read, so within that pass a file
				// line with the same "type.key" replaces the default entry.
				map.putAll(vo.getDefaultValues());
				br = new BufferedReader(new FileReader(conf));
				String line = null;
				String remark = "";
				while ((line = br.readLine()) != null) {
					// Comment lines are joined, with every '#' removed, into the remark for the
					// next key line.
					if (line.startsWith("#")) {
						remark += line.replaceAll("#", "");
						continue;
					} else {
						// Splits on the first '=' only, so "url=a=b" gives key "url" and value
						// "a=b". Neither side is trimmed.
						int pos = line.indexOf("=");
						if (pos != -1) {
							String key = line.substring(0, pos);
							String value = line.substring(pos+1, line.length());
							if (openFile.equals("system")) {
								map.put(openFile + "." + key, new String[] {openFile, value, remark});
							} else {
								String s = HParameter.getStringParameter("systemParameters."+openFile);
								String[] openProperties = s == null ? null: s.split(",");
								for (int k = 0; (openProperties != null) && k < openProperties.length; k ++)
									if (openProperties[k].equals(key))
										map.put(openFile+"."+openProperties[k], new String[] {openFile, value, remark});
							}
						}
					}
					// The remark is cleared after every non-comment line, including blank or
					// '='-less ones, so a blank line between a comment and its key drops the
					// remark.
					remark = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(br != null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// A VO without a line collection gets an empty list attached under the detail property
		// name, so lines added below are reachable through the VO.
		Collection detail = vo.getSystemParametersDetailLine();
		if (detail == null) {
			detail = new ArrayList();
			vo.setLine("systemParametersDetailLine", detail);
		}
		int ids = 0;
		// For each map key, an existing line with the same "type.key" and type is updated in
		// place. Lines with a blank type are treated as "system" before matching.
		for (Object key : map.keySet()) {
			boolean flag = false;
			for (Object detailObj : detail) {
				SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO)detailObj;
				if (StringUtils.isEmpty(dvo.getParamType()))
					dvo.setParamType("system");
				if ((dvo.getParamType() + "." + dvo.getKey()).equals(key)) {
					String[] s = (String[])map.get(key);
					if (dvo.getParamType().equals(s[0])) {
						dvo.setValue(s[1]);
						dvo.setRemark(s[2]);
						flag = true;
						break;
					}
				}
			}
			// The five header keys are copied to VO fields and never become detail lines.
			String[] s = (String[])map.get(key);
			if (key.equals("system.loginBG")) {
				vo.setLoginBG(s[1]);
				continue;
			} else if (key.equals("system.logo")) {
				vo.setLogo(s[1]);
				continue;
			} else if (key.equals("system.logo1")) {
				vo.setLogo1(s[1]);
				continue;
			} else if (key.equals("system.flash")) {
				vo.setFlash(s[1]);
				continue;
			} else if (key.equals("system.remark")) {
				vo.setRemark(s[1]);
				continue;
			}
			// A new line's oid is the current millisecond time plus a counter padded to five
			// digits: "7" becomes "07", then "007", "0007", "00007". The counter advances only for
			// lines created here. Status 1 marks a new line.
			if (!flag) {
				SystemParametersDetailLineVO lvo = (SystemParametersDetailLineVO)Class
					.forName("org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO").newInstance();
				String id = String.valueOf(ids ++);
				if (id.length() == 1)
					id = "0" + id;
				if (id.length() == 2)
					id = "0" + id;
				if (id.length() == 3)
					id = "0" + id;
				if (id.length() == 4)
					id = "0" + id;
				lvo.setOid(String.valueOf(System.currentTimeMillis()) + id);
				lvo.setParent(vo);
				// The key is the text after the first dot, so "mail.smtp.host" gives "smtp.host".
				lvo.setKey(key.toString().substring(key.toString().indexOf(".") + 1));
				lvo.setParamType(s[0]);
				lvo.setValue(s[1]);
				lvo.setRemark(s[2]);
				lvo.setOprStatus((short) 1);
				detail.add(lvo);
			}
		}
		// Sorts case-insensitively on type and key joined without a separator, for example
		// "mailhost" before "systemlogo". The collection must be a List for this cast.
		Collections.sort((List)detail, new Comparator<SystemParametersDetailLineVO>(){
			public int compare(SystemParametersDetailLineVO o1, SystemParametersDetailLineVO o2) {
				String type = o1.getParamType() == null ? "" : o1.getParamType();
				String key = (type + (o1.getKey() == null ? "" : o1.getKey()));
				String type2 = o2.getParamType() == null ? "" : o2.getParamType();
				String key2 = (type2 + (o2.getKey() == null ? "" : o2.getKey()));
				return key.compareToIgnoreCase(key2);
			}
		});
		// Lines whose "type.key" no longer appears in the map are marked status 3 but kept. Each
		// line's index becomes its sorted position.
		for (int i = 0; i < detail.size(); i ++) {
			SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO)((List)detail).get(i);
			if (!map.containsKey(dvo.getParamType()+"."+dvo.getKey()))
				dvo.setOprStatus((short) 3);
			dvo.setIndex(i);
		}
		// Status 2 marks the header as existing. The fromAction flag is set only inside an action
		// context that has a session.
		vo.setOprStatus((short) 2);
		if (ActionContext.getContext()!=null&&ActionContext.getContext().getSession()!=null)
			vo.setAddInfo("fromAction", true);
		PreReadingManager._singleton().putToCache("SystemParameters", "SystemParameters", vo);
		return vo;
	}
	
	/**
	 * Looks the key up under the "system" type.
	 */
	public String getValue(String key) {
		return getValue("system", key);
	}
	
	/**
	 * Uses the cached VO and reloads from the files only when the cache is empty, swallowing load
	 * errors. Detail lines are searched first. If none matches, the VO's defaults map is searched
	 * for "type.key". Returns null when neither has the key or nothing could be loaded.
	 */
	public String getValue(String paramType, String key) {
		String rs = null;
		SystemParametersVO sp = null;
		sp = (SystemParametersVO) PreReadingManager._singleton().getFromCache("SystemParameters", "SystemParameters");
		if(sp == null){
			try {
				sp = getSystemParameters();
			} catch (Exception e) {}
		}
		if(sp == null){
			return null;
		}
		Collection c = sp.getSystemParametersDetailLine();
		if (c != null && c.size() > 0) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				SystemParametersDetailLineVO vo = (SystemParametersDetailLineVO)it.next();
				if (vo.getParamType().equals(paramType) && vo.getKey().equals(key)) {
					rs = vo.getValue();
					break;
				}
			}
		}
		if (rs == null) {
			for (Object obj:sp.getDefaultValues().keySet()) {
				String k = (String)obj;
				if (k.equals(paramType+"."+key)) {
					rs =((String[])sp.getDefaultValues().get(k))[1];
					break;
				}
			}
		}
		return rs;
	}
	
	/**
	 * 恢复默认value
	 */
	public SystemParametersVO setDefault() throws Exception{
		// Resets the current value object through the overload, which also rewrites the files,
		// then republishes it and refreshes the cache.
		SystemParametersVO vo=(SystemParametersVO)this.getValueObject();
		vo=setDefault(vo);
		this.addInitData("oprValueObject", vo);
		if (ActionContext.getContext()!=null&&ActionContext.getContext().getSession()!=null)
			vo.setAddInfo("fromAction", true);
		PreReadingManager._singleton().putToCache("SystemParameters", "SystemParameters", vo);
		return vo;
	}
	
	/**
	 * Saves the current detail value object through the base class only. Unlike the private
	 * saveDetail, it records no propertyValue.
	 */
	public void upLoadFile() throws BfpException {
		saveDetail(getDetailValueObject());
	}
	
	/**
	 * After the base save, an uploaded attachment whose target property was stored by
	 * addAttachment has "trimmed oid^file name" put in the context as propertyValue. initialFile
	 * later copies that value onto the header.
	 */
	private void saveDetail() throws BfpException{
		IDetailValueObject dvo = this.getDetailValueObject();
		super.saveDetail(dvo);
		String propertyName = (String)this.getBfpActivityContext().get("propertyName");
		if(dvo!= null && dvo instanceof AttachmentVO && !StringUtils.isEmpty(propertyName)){
			AttachmentVO avo = (AttachmentVO) dvo;
			SystemParametersVO spvo = (SystemParametersVO) this.getValueObject();
			this.getBfpActivityContext().put("propertyValue", avo.getOid().trim() + "^" + avo.getFileName());
		}
	}

	/**
	 * parseModeal runs first so the VO carries the submitted form values before saveProperties
	 * writes them.
	 */
	private void save() throws BfpException {
		this.parseModeal();
		SystemParametersVO vo = (SystemParametersVO)getValueObject();
		saveProperties(vo);
		if (ActionContext.getContext()!=null&&ActionContext.getContext().getSession()!=null)
			vo.setAddInfo("fromAction", true);
		PreReadingManager._singleton().putToCache("SystemParameters", "SystemParameters", vo);
	}
	
	/**
	 * Sets the header property named by propertyName, which may be a nested bean path, to the
	 * stored propertyValue. Reflection failures are only printed, and the value is returned to the
	 * page either way.
	 */
	private void initialFile(){
		this.setUiEvent(true);
		String propertyName = (String) this.getBfpActivityContext().get("propertyName");
		String propertyValue = (String) this.getBfpActivityContext().get("propertyValue");
		try {
			PropertyUtils.setProperty(this.getValueObject(), propertyName, propertyValue);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		addInitData("returnValue", propertyValue);
	}
	
	/**
	 * Walks a dotted property path, defaulting to the detail collection, through the metadata.
	 * Each segment is matched against the current class's properties and followed only through a
	 * relation of association kind 2. If the target class has no property list, the full class is
	 * loaded by code through the getClassAllByCode service and stored back on the relation.
	 * Returns the last class reached, or null if none matched.
	 */
	public MClass getDetailMClass(){
		MClass mClass = null;
		List list = getMClass()==null?null:getMClass().getMPropertyList();
		String property = getParameter("property");
		if(property==null)
			property = "systemParametersDetailLine";
		String[] propertys = StringUtils.split(property,".");
		for(int i =0;i<propertys.length;i++){
			for(int j =0;list!=null&&j<list.size();j++){
				if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
					MRelation relation =((MProperty)list.get(j)).getMRelation();
					if(relation!=null&&relation.getMAssociationKindCon()==2){
						mClass = relation.getMClass();

						if(mClass.getMPropertyList()==null){
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(this.getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass =(MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
						list = mClass.getMPropertyList();
						break;
					}
				}
			}
		}
		return mClass;
	}
	
	public void removeDetail() throws BfpException {
		String oid = getParameter("oid");
		// Called for its side effect on the current detail state; its return value is not used.
		getCurrentDetailValueObject();
		IHdVO hdVO = getParentValueObject();
		IDetailValueObject curVO = null;
		// A header still in status 1 has never been saved, so a line with the given oid is simply
		// removed. An emptied collection is replaced by null.
		if (getValueObject().getOprStatus() == 1) {
			if (oid != null) {
				Collection lines = hdVO.getLine(getCurrentProperty());
				Iterator it = lines==null? null:lines.iterator();
				while(it!=null && it.hasNext()){
					IDetailValueObject object =(IDetailValueObject) it.next();
					if(object.getOid().equals(oid)){
						curVO = object;
						it.remove();
						break;
					}
				}
				if(hdVO.getLine(getCurrentProperty())!=null&&hdVO.getLine(getCurrentProperty()).size()==0)
					hdVO.setLine(getCurrentProperty(), null);
			}

		} else {
			// For a saved header, a matching line that is itself new (status 1) is removed, and
			// any other matching line is marked status 3 so a later save skips it.
			Collection lines = hdVO.getLine(getCurrentProperty());
			Iterator it = lines==null? null:lines.iterator();
			while(it!=null && it.hasNext()){
				IDetailValueObject detailVO =(IDetailValueObject) it.next();
				if(detailVO.getOid().equals(oid)){
					curVO = detailVO;
					if(detailVO.getOprStatus()==1){
						it.remove();continue;
					}
					detailVO.setOprStatus((short) 3);
				}
			}
		}
		// Lines after the removed one shift down by one. For example, removing index 2 turns
		// indexes 3 and 4 into 2 and 3. A line only marked deleted keeps its own index.
		Collection lines = hdVO.getLine(getCurrentProperty());
		if (lines != null) {
			Iterator it = lines.iterator();
			while(it.hasNext()){
				IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
				if (detailValueObject.getIndex() > curVO.getIndex()) {
					detailValueObject.setIndex(detailValueObject.getIndex() - 1);
				}
			}
		}
	}
	
	@SuppressWarnings("unused")
	public void getComboBoxHTMLAjax() throws BfpException {
		String name = this.getParameter("name");
		String path = this.getParameter("path");
		if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(path)) {
			File file = new File(getRequest().getSession().getServletContext()
					.getRealPath(path));
			String rootPath = getRequest().getSession().getServletContext().getRealPath("/");
			if (isUnderDirectory(file, rootPath) && file.exists() && file.isFile()) {
				if (file.delete()) {
					File conf = new File(file.getAbsolutePath() + ".conf");
					if (conf.exists() && conf.isFile()) {
						conf.delete();
					}
				}
			}
		}
		getResponse().setHeader("Content-type", "text/html;charset=GBK");
		try {
			getResponse().getWriter().println(getComboBoxHTML(name));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
	 * stops "/app" from matching "/app2/x". A null base or an I/O error gives false.
	 */
	private boolean isUnderDirectory(File file, String basePath) {
		if (basePath == null)
			return false;
		try {
			String base = new File(basePath).getCanonicalPath();
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	public String getComboBoxHTML(String name)	throws BfpException {
		StringBuffer sb = new StringBuffer();
		SystemParametersVO vo = (SystemParametersVO)getValueObject();
		// The type is the last dotted segment of the field name. For example,
		// "oprValueObject.logo" gives "logo" and the image folder images\white\logo.
		String type = name.substring(name.lastIndexOf(".")+1);
		String defaultDir = "images\\white\\"+type;
		String currentPath = null;
		try {
			// The current value is read through OGNL only when the type is a plain identifier. An
			// OGNL failure leaves it null.
			if (type.matches("[A-Za-z_][A-Za-z0-9_]*"))
				currentPath =(String)Ognl.getValue(type, vo);
		} catch (OgnlException e) {}
		// An empty current value, or one that names no existing file under the web root, becomes
		// "".
		if (StringUtils.isEmpty(currentPath) || !new File(getRequest().getSession().getServletContext().getRealPath(currentPath)).exists())
			currentPath = "";
		File dir = new File(getRequest().getSession().getServletContext().getRealPath(defaultDir));
		// Only regular files ending in .jpg, .jpeg, .gif or .png, in any letter case, are offered.
		File[] fs = dir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				if (file.isFile() && (file.getName().toLowerCase().endsWith(".jpg") || 
						file.getName().toLowerCase().endsWith(".jpeg") 
						|| file.getName().toLowerCase().endsWith(".gif")|| file.getName().toLowerCase().endsWith(".png")))
					return true;
				return false;
			}
		});
		File[] files = null;
		// listFiles returns null for a missing folder, so an empty array is used instead.
		if (fs == null)
			fs = new File[0];
		// Slot 0 is left null and becomes the "默认" option with an empty value. It is selected when
		// the current value is "".
		files = new File[fs.length + 1];
		System.arraycopy(fs, 0, files, 1, fs.length);
		if (files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {
				String value = "";
				String fname = "";
				if (files[i] != null) {
					value = files[i].getAbsolutePath();
					// Option values are made relative by removing the web root's real path and are
					// compared to the current value ignoring case.
					value = value.replace(getRequest().getSession().getServletContext().getRealPath("/"), "");
					fname = files[i].getName();
				} else {
					fname = "默认";
				}
				sb
						.append(
								"<option "+ (value.toLowerCase().equals(currentPath.toLowerCase()) ? "selected" : "")
										+ " value='" + value + "'>")
						.append(fname).append("</option>");
			}
		}
		// On change, the chosen value is copied into the hidden input that carries the field's
		// name. The name is escaped for a script string and then for the attribute.
		String onchange = 
			"javascript:"+"document.all('"+StringUtils.escapeXMLstr(StringUtils.escapeForJson(name))+"').value=this.value;";
		StringBuffer rs = new StringBuffer();
		rs.append("<input type='hidden' name='" + StringUtils.escapeXMLstr(name) + "' value='" + StringUtils.escapeXMLstr(currentPath) + "'>")
				.append("<select  "
								+ "name=\""
								+ StringUtils.escapeXMLstr(name)
								+ "_select\""
								+ " onfocus=\"javascript:"
								+ "combobox_old_index=this.selectedIndex;"
								+ "\""
								+ " onchange=\""
								+ onchange + "\" />");
		rs.append(sb);
		rs.append("</select>");
		return rs.toString();
	}
	
	/**
	 * Resets the header fields and clears the four image fields. Entries from non-system files are
	 * put straight into the VO's defaults map. System file lines are ignored here, so system keys
	 * keep only their default values.
	 */
	public SystemParametersVO setDefault(SystemParametersVO vo) throws Exception {
		vo.setCode("SystemParameters");
		vo.setName("系统参数");
		vo.setRemark("系统参数设置（文件上传后点提交保存）");
		vo.setLoginBG(null); vo.setLogo(null); vo.setLogo1(null); vo.setFlash(null);
		Map map = vo.getDefaultValues();
		String openPropertiesFiles = HParameter.getStringParameter("systemParameters.openPropertiesFiles");
		openPropertiesFiles += ",hwtsystem";
		BufferedReader br = null;
		File conf = null;
		for (String openFile:openPropertiesFiles.split(",")) {
			try {
				String filename = SystemParametersUtil.getPropertiesPath(openFile);
				if ("hwtsystem".equals(openFile))
					openFile = "system";
				conf = new File(filename);
				if (!conf.exists()) {
					filename = java.net.URLDecoder.decode(filename, "utf-8");
					conf = new File(filename);
				}
				if (!conf.exists()) {
					conf.createNewFile();
				}
				br = new BufferedReader(new FileReader(conf));
				String line = null;
				String remark = "";
				while ((line = br.readLine()) != null) {
					if (line.startsWith("#")) {
						remark += line.replaceAll("#", "");
						continue;
					} else {
						// Splits at the first '=' only, so a value may itself contain '='.
						String[] p = line.split("=", 2);
						if (p.length > 1 && !openFile.equals("system")) {
							String s = HParameter.getStringParameter("systemParameters."+openFile);
							String[] openProperties = s == null ? null: s.split(",");
							for (int k = 0; (openProperties != null) && k < openProperties.length; k ++)
								if (openProperties[k].equals(p[0]))
									map.put(openFile+"."+openProperties[k], new String[] {openFile, p[1], remark});	
						}
					}
					remark = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(br != null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		Collection detail = vo.getSystemParametersDetailLine();
		if (detail == null) {
			detail = new ArrayList();
			vo.setLine("systemParametersDetailLine", detail);
		}
		int ids = 0;
		for (Object key : map.keySet()) {
			boolean flag = false;
			for (Object detailObj : detail) {
				SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO)detailObj;
				if (StringUtils.isEmpty(dvo.getParamType()))
					dvo.setParamType("system");
				if ((dvo.getParamType() + "." + dvo.getKey()).equals(key)) {
					String[] s = (String[])map.get(key);
					if (dvo.getParamType().equals(s[0])) {
						dvo.setValue(s[1]);
						dvo.setRemark(s[2]);
						flag = true;
						break;
					}
				}
			}
			String[] s = (String[])map.get(key);
			if (key.equals("system.loginBG")) {
				vo.setLoginBG(s[1]);
				continue;
			} else if (key.equals("system.logo")) {
				vo.setLogo(s[1]);
				continue;
			} else if (key.equals("system.logo1")) {
				vo.setLogo1(s[1]);
				continue;
			} else if (key.equals("system.flash")) {
				vo.setFlash(s[1]);
				continue;
			} else if (key.equals("system.remark")) {
				vo.setRemark(s[1]);
				continue;
			}
			if (!flag) {
				SystemParametersDetailLineVO lvo = (SystemParametersDetailLineVO)Class
					.forName("org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO").newInstance();
				String id = String.valueOf(ids ++);
				if (id.length() == 1)
					id = "0" + id;
				if (id.length() == 2)
					id = "0" + id;
				if (id.length() == 3)
					id = "0" + id;
				if (id.length() == 4)
					id = "0" + id;
				lvo.setOid(String.valueOf(System.currentTimeMillis()) + id);
				lvo.setParent(vo);
				lvo.setKey(key.toString().substring(key.toString().indexOf(".") + 1));
				lvo.setParamType(s[0]);
				lvo.setValue(s[1]);
				lvo.setRemark(s[2]);
				lvo.setOprStatus((short) 1);
				// The padded counter doubles as the index, so "00003" gives 3.
				lvo.setIndex(Integer.valueOf(id));
				detail.add(lvo);
			}
		}
		// Lines whose "type.key" is missing from the map are marked status 3 and also removed from
		// the collection, unlike in getSystemParameters.
		Iterator detailIt = detail.iterator();
		while(detailIt.hasNext()){
			SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO)detailIt.next();
			if (!map.containsKey(dvo.getParamType()+"."+dvo.getKey())){
				dvo.setOprStatus((short) 3);
				detailIt.remove();
			}
		}
		List list = new ArrayList();
		if (vo.getLine("attachments") != null) {
			Iterator it = vo.getLine("attachments").iterator();
			while(it.hasNext()){
				AttachmentVO avo = (AttachmentVO) it.next();
					// An attachment is kept only if its trimmed oid equals one of the four image
					// fields as restored from the defaults. All others are marked status 3 and
					// removed from the VO, and they are listed for deletion from disk.
					if ((!StringUtils.isEmpty(vo.getLoginBG())  && avo.getOid().trim().equals(vo.getLoginBG().trim())) ||
							(!StringUtils.isEmpty(vo.getLogo())  && avo.getOid().trim().equals(vo.getLogo().trim())) || 
							(!StringUtils.isEmpty(vo.getLogo1())  && avo.getOid().trim().equals(vo.getLogo1().trim())) ||
							(!StringUtils.isEmpty(vo.getFlash()) && avo.getOid().trim().equals(vo.getFlash().trim())))
							continue;
						avo.setOprStatus((short) 3);
						it.remove();
						list.add(avo);

			}
		}
		// Attachment files are deleted only after saveProperties returns. If it throws, they stay
		// on disk.
		saveProperties(vo);
		for (Object attachmentObj : list) {
			AttachmentVO avo = (AttachmentVO)attachmentObj;
			File file = new File(avo.getRealName());
			if (file.exists())
				file.delete();
		}
		return vo;
	}
	
	/**
	 * 是否保存组织自动编码状态的属性
	 * 
	 * @param value 属性
	 * @throws BfpException
	 */
	public void execAutoCode(String value) throws BfpException{
			// For a value such as "code-true", InvokeCtrlService is called with "code". Only the
			// first two '-'-separated parts are used, and any second part other than "true" does
			// nothing.
			if(StringUtils.isNotEmpty(value) && value.indexOf("-")!=-1){
				String[] values = value.split("-");
				
				String first = values[0];
				String second = values[1];
				
				if("true".equals(second) && StringUtils.isNotEmpty(first)){
					InvokeCtrlService(first.toString(),null);
				}
			}
	}

	
	public void saveProperties(SystemParametersVO vo) throws BfpException {
		
		// config maps "type.key" to {type, key, value, remark}. keys keeps the write order: the
		// five header fields first, with empty remarks, then the detail lines.
		Map config = new LinkedHashMap();
		List keys = new ArrayList();
		config.put("system.loginBG", new String[] {"system", "loginBG", 
			vo.getLoginBG() == null ? "" : vo.getLoginBG(), ""});
		keys.add("system.loginBG");
		config.put("system.logo", new String[] {"system", "logo", 
			vo.getLogo() == null ? "" : vo.getLogo(), ""});
		keys.add("system.logo");
		config.put("system.logo1", new String[] {"system", "logo1", 
			vo.getLogo1() == null ? "" : vo.getLogo1(), ""});
		keys.add("system.logo1");
		config.put("system.flash", new String[] {"system", "flash", 
			vo.getFlash() == null ? "" : vo.getFlash(), ""});
		keys.add("system.flash");
		config.put("system.remark", new String[] {"system", "remark", 
			vo.getRemark() == null ? "" : vo.getRemark(), ""});
		keys.add("system.remark");
		if (vo.getSystemParametersDetailLine() != null) {
			List temp = new ArrayList();
			ArrayList<SystemParametersDetailLineVO> details = new ArrayList<SystemParametersDetailLineVO>(
					vo.getSystemParametersDetailLine());
			// Lines are ordered by index from highest to lowest, which is also the order in which
			// new keys are appended to the files.
			Collections.sort(details, new Comparator<SystemParametersDetailLineVO>() {
						public int compare(SystemParametersDetailLineVO o1,
								SystemParametersDetailLineVO o2) {
							if (o1.getIndex() < o2.getIndex())
								return +1;
							if (o1.getIndex() > o2.getIndex())
								return -1;
							return 0;
						}
					});
			Iterator it = details.iterator();
			boolean flag = false;
			while(it.hasNext()){
				SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO)it.next();
				// Lines marked deleted are left out, so their keys are never rewritten or
				// appended.
				if(dvo.getOprStatus()==3)
					continue;
					if (StringUtils.isEmpty(dvo.getKey()))
						throw new BfpException("key值不能为空!");
					// Duplicates are checked by key alone across all types, so "mail.host" and
					// "system.host" are rejected together.
					if (temp.contains(dvo.getKey()))
						throw new BfpException(dvo.getKey() + ":key值不能重复!");
					temp.add(dvo.getKey());
					// An execAutoCode line triggers its service call and then has its value
					// blanked before it is written.
					if ("execAutoCode".equals(dvo.getKey()) && dvo.getOprStatus()!=3){
						execAutoCode(dvo.getValue());
						dvo.setValue("");
					}
					if (StringUtils.isEmpty(dvo.getParamType()))
						dvo.setParamType("system");
					config.put(dvo.getParamType() + "." + dvo.getKey(), 
						new String[] {dvo.getParamType(), dvo.getKey(),  dvo.getValue(), dvo.getRemark()});
					keys.add(dvo.getParamType() + "." + dvo.getKey());
			}
		}
		BufferedReader br = null;
		BufferedWriter bw = null;
		File conf = null, tp = null;
		String openPropertiesFiles = HParameter.getStringParameter("systemParameters.openPropertiesFiles");
		openPropertiesFiles += ",hwtsystem";
		for (String openFile:openPropertiesFiles.split(",")) {
			boolean restore = false;
			try {
				String filename = SystemParametersUtil.getPropertiesPath(openFile);
				if ("hwtsystem".equals(openFile))
					openFile = "system";
				conf = new File(filename);
				if (!conf.exists()) {
					filename = java.net.URLDecoder.decode(filename, "utf-8");
					conf = new File(filename);
				}
				if (!conf.exists()) {
					conf.createNewFile();
				}
				// Each file is copied to a temp file, read from the copy and written over the
				// original. restore is set only once the writer has truncated the original.
				tp = File.createTempFile(conf.getName(), "temp");
				org.apache.commons.io.FileUtils.copyFile(conf, tp);
				br = new BufferedReader(new FileReader(tp));
				bw = new BufferedWriter(new FileWriter(conf));
				restore = true;
				String line = null;
				HashSet writeed = new HashSet();
				// the system file is rewritten from the collected keys only
				while ((line = br.readLine()) != null && !openFile.equals("system")) {
					// In a non-system file, each key line matching a collected key of this file's
					// type gets the new value. Comments and unmatched lines are copied unchanged.
					if(!line.startsWith("#")){
						String[] p = line.split("=", 2);
						if (p.length > 1)
							for (Object key : keys) {
								String[] array = (String[])config.get(key);
								if (array[0].equals(openFile) && array[1].equals(p[0])) {
									line = p[0] + "=" + array[2];
									writeed.add(key);
									break;
								}
							}
					}
					bw.write(line);
					bw.newLine();
				}
				// Collected keys of this file's type that were not replaced in place are appended,
				// each preceded by "#remark" when its remark is not empty. Every key of the system
				// file is written this way.
				for (Object key : keys) {
					// The type is the text before the first dot, so "mail.smtp.host" gives "mail".
					String type = ((String)key).split("\\.")[0];
					if (!writeed.contains(key) && type.equals(openFile)) {
						String[] array = (String[])config.get(key);
						if (!StringUtils.isEmpty(array[3])) {
							bw.write("#" + array[3]);
							bw.newLine();
						}
						bw.write(array[1] + "=" + array[2]);
						bw.newLine();
					}
				}
				bw.flush();
				restore = false;
			} catch (IOException e) {
				e.printStackTrace();
				// With restore still set, the finally block copies the temp file back over the
				// original before this exception leaves the method.
				if (restore)
					throw new BfpException(conf.getName() + ":保存失败!");
			} finally {
				if(br != null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(bw != null){
					try {
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (restore && tp != null && tp.exists()) {
					try {
						org.apache.commons.io.FileUtils.copyFile(tp, conf);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The temp copy is deleted in every case, after any restore.
				if (tp != null && tp.exists())
					tp.delete();
			}
		}
		// Publishes and caches the VO only after every file has been written. A thrown
		// BfpException skips this step.
		addInitData("oprValueObject", vo);
		if (ActionContext.getContext()!=null&&ActionContext.getContext().getSession()!=null)
			vo.setAddInfo("fromAction", true);
		PreReadingManager._singleton().putToCache("SystemParameters", "SystemParameters", vo);
	}
	
}
