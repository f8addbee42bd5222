package org.evlaren.web.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcessor;

public class MntMain extends BfpMain implements IMntMain {

	/** 启动明细业务操作执行方法 **/
	@Override
	public void showInforRemind() throws BfpException {
		this.initial();
		IBfpValueObject ivo = this.getCurrentValueObject();
		// The page path is built from "jsp/", each package name in lower case, then the main UI
		// code plus "Information.jsp".
		StringBuffer infoPage = new StringBuffer("jsp/");
		MActivity activity = getMActivity();
		// 获取扩展包名称
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List packList = (List) this.getServiceInvoker().servcieInvoker(null,
				"getPacageByActivity", paramList);
		for (int i = 0; packList != null && i < packList.size(); i++) {
			infoPage.append(packList.get(i).toString().toLowerCase()).append("/");
		}
		infoPage.append(activity.getMUIMain().getCode()).append(
				"Information.jsp");
		String physicalPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		String url = physicalPath + infoPage.toString();
		File file = new File(url);
		addInitData("isOverridedInformation", file.exists());
		// Only when that page exists on disk is it used, with the object oid passed as a hidden
		// field and the object kept in the session as detail data.
		if (file.exists()) {
			existDetailPage = true;
			addInitData("uifile", "/" + infoPage.toString());
			StringBuffer fbuff = new StringBuffer();
			fbuff.append(
					"<input type='hidden' name='primary_oid' value='")
					.append(ivo.getOid()).append("'>");
			this.addInitData("primary_oid", fbuff.toString());
			// 标记明细页面界面
			getSession().put("detailData", ivo);
		}
		this.addInitData("oprValueObject", ivo);
		this.initInformationUI();
		//注册业务对象
		enrollOprValueObject(ivo);
		// Status 0 is set after the object is registered.
		ivo.setOprStatus((short) 0);
		getSession().put("showDetailData",true);
	}

	private boolean existDetailPage = false;

	public void printReports() throws BfpException {

	};

	/** 取得启动业务操作主表单表单的界面对象, **/
	public void initHeaderUI() throws BfpException {
		//设置非唯一的操作
		this.addInitData("actionList", getCurrentMActionList(null, null));
		MUI ui = getCurrentEditMUI(getMClass());
		this.addInitData("ui", ui);
		// viewFeatures
		StringBuffer sFeatures = new StringBuffer();
		// Dialog size falls back to 768 by 1024 pixels when there is no UI or its height or width
		// is 0.
		sFeatures
				.append("status:no;scroll=no;")
				.append("dialogHeight:")
				.append(
						(ui != null && ui.getHeight() != 0) ? (int) ui
								.getHeight() : 768)
				.append("px;").append("dialogwidth:").append(
						(ui != null && ui.getWidth() != 0) ? (int) ui
								.getWidth() : 1024).append("px;");
		this.addInitData("viewFeatures", sFeatures.toString());

	}

	/** 当作表单启动时，设置表单上的数据 **/
	public void initEditUI() throws BfpException {
		MUI ui = getCurrentEditMUI(getMClass());
		this.addInitData("ui", ui);
		// 设置常量数据
		this.setConstantData(this.getMClass());

		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.addInitData("oprValueObject", getValueObject());
		// 修改操作将带入原始数据
		if (getAction().getCode().equals("modify")
				|| getAction().getCode().equals("copy")
				|| getAction().getCode().equals("revise")
				|| getAction().getCode().equals("multiLanguage")) {
			// For modify, copy, revise and multiLanguage the cached initial data is dropped and
			// the form shows the existing object, which must exist or an error is raised.
			this.getBfpActivityContext().put("initialData", null);
			IBfpValueObject sourceVo = getCurrentValueObject();
			if (sourceVo == null)
				throw new BfpException("源单据不存在！请刷新后操作");
			this.addInitData("oprValueObject", sourceVo);
		} else if (getAction().getCode().equals("changeCompany")) {
			this.getBfpActivityContext().put("initialData", null);
		}
		if (getValueObject() != null) {
			IBfpValueObject vo = getValueObject();
			this.setCompany(vo.getCompany());
			// 如果是在途数据修改,将参数放到vo
			if ("true".equals(this.getParameter("modifyInMatter"))
					&& this.getParameter("oid") != null) {
				vo.setAddInfo("saveInMatter", true);
			}
		}
		// 按钮
		this.addInitData("actionList", this.getCurrentMActionList(ui, null));
		// 设置初始化数据
		initialData();

		this.setContinueSave();
	}

	/** 当作表单启动时，设置表单上的数据 **/
	@SuppressWarnings("unchecked")
	public void initInformationUI() throws BfpException {
		//这里明细业务操作的界面对象
		MUI informationUI = getCurrentEditMUI(getMClass());
		this.addInitData("actionList",null);
		this.addInitData("ui",informationUI);
		// 设置常量数据
		this.setConstantData(this.getMClass());

		this.setPropertyMap(this.getMClass(), "oprValueObject");
		if (getValueObject() != null) {
			IBfpValueObject vo = getValueObject();
			this.setCompany(vo.getCompany());
		}
		// 设置初始化数据
		initialData();
		this.addInitData("isShowInformation",true);
	}

	public String formatToString(String propertyExpression, String formatStr) throws BfpException{
		// Defaults to type code 4, which formats the value as a date.
		return formatToString(propertyExpression, formatStr, (short) 4);
	}
	public String formatToString(String propertyExpression, String formatStr,short dataTypeCon)
			throws BfpException {
		Object object = this.findValue(propertyExpression);
		if(object == null)
			return "";
		// The format string is required except for types 3 and 0, which do not use it; with an
		// empty format and any other type the value falls through to plain toString, or
		// comma-joined elements for a collection.
		if (!StringUtils.isEmpty(formatStr)
				|| dataTypeCon == 3
				|| dataTypeCon == 0) {
			String rs = "";
			// Type codes not listed here return an empty string even when a format was given.
			switch (dataTypeCon) {
			case 4:
			case 5:
				rs = HDateTime.format((Date) object, formatStr);
				break;
			case 1:
			case 7:
				rs = StringUtils.formatNumber(object.toString(), formatStr);
				break;
			case 3:
				rs = (Boolean.TRUE.equals(object) ? "是" : "否");
				break;
			case 0:
			{
				// 枚举类型取枚举项名称
				String property = propertyExpression;
				// Only the last segment of a dotted expression is used to find the property model,
				// e.g. "a.b.status" looks up "model.property.status".
				if(property.indexOf(".")>-1)
					property = property.substring(property.lastIndexOf(".")+1);
				MProperty model = (MProperty)this.findValue("model.property." + property);
				if(model != null && model.getMDataType() != null
						&& model.getMDataType().getMEnumerationType() != null){
					List l = model.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					if(l != null)
						for(int i=0; i<l.size(); i++){
							MEnumerationLiteral m = (MEnumerationLiteral)l.get(i);
							// The value must be a Short here or the cast fails; when no literal id
							// matches, the result stays empty.
							short value = ((Short)object).shortValue();
							if(value == m.getId())
								rs = m.getName();
						}
				}
				} break;
			case 2:
			case 6:
				rs = String.format(formatStr, object);
				break;
			}
			return rs;
		}else{
			if (object instanceof Collection) {
				StringBuilder sb = new StringBuilder();
				Iterator it = ((Collection) object).iterator();
				while (it.hasNext()) {
					Object obj = it.next();
					sb.append(obj == null ? "" : obj.toString());
					if (it.hasNext()) {
						sb.append(",");
					}
				}
				return sb.toString();

			} else {
				return object.toString();
			}
		}
	}

	/** 数据打印操作 */
	public void printModel() throws BfpException {
		String modelId = getParameter("modelId");
		String batch = getParameter("batch");
		boolean output = !"false".equals(getParameter("output"));
		String printType = getParameter("printType");
		if ((StringUtils.isEmpty(batch) ? false : "true".equals(batch))) {
			// 批量打印调用
			ArrayList<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(getMActivity(),
					MActivity.class);
			spList.add(sp);
			List<ContractPrtModelVO> list = (List<ContractPrtModelVO>) InvokeCtrlService(
					"getPrtModelByMActivity", spList);
			Map map = new HashMap();
			if (list != null && !list.isEmpty()) {
				for (ContractPrtModelVO prtVO : list) {
					if (prtVO.getCompany() != null
							&& prtVO.getProject() != null) {
						// Keys combine activity code, company oid and, when present, project oid;
						// the first model met for a key wins, so list order decides duplicates.
						if (!map.containsKey(prtVO.getActivity().getCode()
								+ prtVO.getCompany().getOid()
								+ prtVO.getProject().getOid()))
							map.put(prtVO.getActivity().getCode()
									+ prtVO.getCompany().getOid()
									+ prtVO.getProject().getOid(), prtVO);
						// A default-view model is also stored under a key without the activity
						// code, again only the first one per company and project.
						if (prtVO.isDefaultView()
								&& !map.containsKey(prtVO.getCompany()
										.getOid()
										+ prtVO.getProject().getOid()))
							map.put(prtVO.getCompany().getOid()
									+ prtVO.getProject().getOid(), prtVO);
					} else if (prtVO.getCompany() != null
							&& prtVO.getProject() == null) {
						if (!map.containsKey(prtVO.getActivity().getCode()
								+ prtVO.getCompany().getOid()))
							map.put(prtVO.getActivity().getCode()
									+ prtVO.getCompany().getOid(), prtVO);
						if (prtVO.isDefaultView()
								&& !map.containsKey(prtVO.getCompany()
										.getOid()))
							map.put(prtVO.getCompany().getOid(), prtVO);
					}
				}
			}
			if (map.size() > 0) {
				String printinfo = new PrtModelUtils(this).replaceFileContext(map,
						this.getPrintDatas(), printType,output);
				// A result containing "client" is handed back as client print information rather
				// than as page content.
				if (printinfo.indexOf("client") != -1)
				{
					this.addInitData("client", true);
					this.addInitData("clientInfo", printinfo);
				}else{
					this.addInitData("printinfo", printinfo);
				}
			}
		} else {
			if (modelId == null || modelId.length() <= 0)
				return;

			ArrayList paramList = new ArrayList();
			ServiceParam mclass = new ServiceParam();
			mclass.setParam("ContractPrtModelVO");
			mclass.setParamType(String.class);
			paramList.add(mclass);
			ServiceParam oid = new ServiceParam();
			oid.setParam(modelId);
			oid.setParamType(String.class);
			paramList.add(oid);
			IHdVO cpmvo = null;
			// Any lookup failure is swallowed and treated like a missing model, so the method
			// returns without output.
			try {
				cpmvo = (IHdVO) InvokeCtrlService("findByPrimaryKey",
						paramList);
			} catch (Exception e) {}
			
			if (cpmvo == null) {
				return;
			}
			// "returnValue" is set only after a print model was found.
			this.addInitData("returnValue", "0");
			String printinfo = new PrtModelUtils(this).replaceFileContext(cpmvo,
					this.getPrintData(), printType,output);
			if (printinfo.indexOf("client") != -1)
			{
				this.addInitData("client", true);
				this.addInitData("clientInfo", printinfo);
			}else{
				this.addInitData("printinfo", printinfo);
			}
		}
	}
	
	protected Object getPrintData() throws BfpException {
		return getCurrentValueObject();
	}
	protected List getPrintDatas() throws BfpException {
		return getCurrentValueObjects();
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
      super.setQeruySchemeParam();
      String component = this.getParameter("component");
      //定制参照开发流程
      if(!StringUtils.isEmpty(component) && component.equals("developProcess")){
    	  //使用表达式过滤
    	  this.setUiEvent(true);
    	  String struId = this.getParameter("struId");
    	  String companyOid = this.getParameter("companyOid");
    	  String voName = this.getMClass().getCode()+"VO";
    	  String curID =this.getValueObject().getOid();
    	  String project_oid = (String)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project.oid");
    	  // The default condition matches nothing, so without a project on the current object the
    	  // reference list is empty.
    	  String exwhere = " and 1<>1 ";//一般不满足范围，过滤掉所有数据
    	  if(project_oid != null){
        	  // Single quotes in the project oid are doubled so the value stays one quoted literal
        	  // inside the condition.
        	  exwhere = " and ProjectDevelopProcessVO.project='"+project_oid.replace("'", "''")+"' " +//来源项目为当前项目
        	  "and ProjectDevelopProcessVO.status=3 " +//必须为归档的数据
        	  "and ProjectDevelopProcessVO.start=1 " +//是开工的数据
        	  "and ProjectDevelopProcessVO.developProcess=1 " +//必须为开发数据
        	  "and ProjectDevelopProcessVO.bosinessActivity='"+this.getMActivity().getOid()+"' "+//业务活动为当前业务活动
        	  //重复开发或之前未发生过重复开发的数据
        	  "and (ProjectDevelopProcessVO.repeat=1 or "+
           	  "ProjectDevelopProcessVO.repeat=0 and "+
                  "ProjectDevelopProcessVO.oid not in (select key.process from RelatedProcessRelVO)) "+
              //过滤掉前置活动对应的开发流程不为非归档的数据。
              " and (select count(pre.oid) from PreposeWorkLineVO pre where "+
              "pre.parent=ProjectDevelopProcessVO.oid and pre.preposeWork.status=3 "+
              "and pre.preposeWork.start=1 "+
              "and pre.preposeWork.developProcess=1 "+
              "and pre.checkoutType=2 "+
              "and pre.preposeWork not in (select rel.key.process from RelatedProcessRelVO rel where "+
              "rel.relatedProcessStatus=3)"+
              ")=0 ";
    	 
    	  }
    	  this.getBfpActivityContext().put("promptParamCustomWhere", exwhere);
    	  this.addInitData("returnValue", "true");
      }
	}

	/** 处理权限 */

	protected Map getPermissions() {
		// The permission map is created on first use and kept in the activity context, so later
		// setters update the same map.
		Map map = (Map) getBfpActivityContext().get("permissions");
		if (map == null) {
			map = new HashMap();
			getBfpActivityContext().put("permissions", map);
		}
		return map;
	}

	/** 处理公共权限 */
	public void setCommonPermission(boolean enable) {
		this.getPermissions().put("commonPermission", enable);
	}

	/** 设置项目权限 */
	public void setProjectPermission(boolean enable) {
		this.getPermissions().put("projectPermission", enable);
	}

	/** 设置用户权限 */
	public void setUserPermission(boolean enable) {
		this.getPermissions().put("userPermission", enable);
	}

	/** 设置合同权限 */
	public void setContractPermission(boolean enable) {
		this.getPermissions().put("contractPermission", enable);
	}

	/** 获取枚举类型 */
	public MEnumerationType getMEnumerationTypeByCode(String code)
			throws BfpException {
		// Enumeration types are cached per code in the activity context; a clone is stored so
		// changes made here do not touch the object returned by the service.
		MEnumerationType menum = (MEnumerationType) this.getBfpActivityContext()
				.get("MEnumerationType_" + code);
		if (menum == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(code, String.class));
			try {
				MEnumerationType menum1 = (MEnumerationType) this.InvokeCtrlService(
						"findMenumByCode", paramList);
				if (menum1 != null) {
					menum = (MEnumerationType) menum1.clone();
					this.getBfpActivityContext()
							.put("MEnumerationType_" + code, menum);
				} else
					return null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return menum;
	}

	/** 下拉框数据用户自定义扩展* */
	public List<IBfpValueObject> getComboBoxDataList(String component,
			String cascade) throws BfpException {
		// Returns null by default; subclasses override this to supply options, otherwise the combo
		// box answers "[]".
		return null;
	}

	public List<Node> getComboBoxList(String component, String cascade)
			throws BfpException {
		List<IBfpValueObject> rs = this.getComboBoxDataList(component, cascade);
		if (rs != null && rs.size() > 0) {
			MClass mClass = getMClass();
			String propertyPath = component;
			if (propertyPath.startsWith("model.oprValueObject.")){
				// The offset 15 is the length of "oprValueObject." so the remainder starts after
				// that prefix; e.g. "model.oprValueObject.addInfo.x.y" leaves "addInfo.x.y".
				propertyPath = propertyPath.substring(propertyPath.indexOf("oprValueObject") + 15);
				String expression = propertyPath;
				if(expression.indexOf(".") > -1)
					expression = expression.substring(0, expression.indexOf("."));
				String path = "model.oprValueObject.";
				if("addInfo".equals(expression) && propertyPath.indexOf(".") > -1){
					String es[] = propertyPath.split("\\.");
					if(es.length > 2){
						path += es[0] + "." + es[1] + ".";
						// Skips the first two segments and their two dots; for "addInfo.x.y" this
						// leaves "y", and the metadata class is then read from the object at
						// "model.oprValueObject.addInfo.x.".
						propertyPath = propertyPath.substring(es[0].length() + es[1].length()+2);
						expression = es[2];
						Object o = this.findValue(path+"mClass");
						if(o != null && o instanceof MClass)
							mClass = (MClass)o;
						component = propertyPath;
					}
				}
			}
			// A path ending in ".oid" names the related object's key; dropping the four characters
			// looks up the relation property itself, e.g. "project.oid" becomes "project".
			if(propertyPath.endsWith(".oid"))
				propertyPath = propertyPath.substring(0, propertyPath.length()-4);
			MProperty property = MetadataUtils.fetchMProperty(getLoginNo(), mClass, propertyPath);
			// Only relations with multiplicity type 1 have their option list cached into
			// "initialData", keyed by the property; entries are matched by property oid rather
			// than key identity, so an equal property from another lookup reuses the same list.
			if(property != null && property.getMRelation() != null && property.getMRelation().getMMultiplicityTypeCon() == 1){
				Map initailData = (Map)this.getBfpActivityContext().get("initialData");
				List list = null;
				if(initailData != null){
					boolean has = false;
					Iterator i = initailData.entrySet().iterator();
					while(i.hasNext()){
						Map.Entry e = (Map.Entry)i.next();
						if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
							list = (List)e.getValue();
							if(list == null){
								list = new ArrayList();
								e.setValue(list);
							}
							has = true;
							break;
						}
					}
					if(!has){
						list = new ArrayList();
						initailData.put(property, list);
					}
					// The cached list is cleared and refilled in place so any holder of the same
					// list reference sees the new options.
					list.clear();
					list.addAll(rs);
				}
			}
			List<Node> list = new ArrayList<Node>();
			Iterator<IBfpValueObject> it = rs.iterator();
			while (it.hasNext()) {
				IBfpValueObject vo = it.next();
				Node node = new Node(vo.getOid(), vo.toString(), vo);
				list.add(node);
				
			}
			return list;
		}
		return null;
	}

	public void getComboBoxList() throws BfpException {
		String component = this.getParameter("component");
		String cascade = this.getParameter("cascade");
		String nullity = this.getParameter("nullity");
		List list = getComboBoxList(component, cascade);
		// An empty JSON array is the reply whenever no options are found.
		String json = "[]";
		if (list != null) {
			if ("true".equals(nullity))
				list.add(0, new Node("", "--请选择--"));
			json = Jacksons.toJson(list);
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void getPredefinePartis() throws BfpException {
		IBfpValueObject vo = getValueObject();
		String json = "[]";
		try {
			boolean noplussign = "true".equals(this.getParameter("noPlusSign"));
			if (vo != null && getMActivity().isInProcess()) {
				WfNode node = getCurrentNode(vo);
				WfProcessor wp = null;
				if (node instanceof WfProcessor) {
					wp = (WfProcessor) node;
					// Audit types 2 and 3 produce no participant list and the reply stays "[]".
					if (wp.getWfAuditType() != 2
							&& wp.getWfAuditType() != 3) {
						List partis = new ArrayList();
						// Plus participants are included unless "noPlusSign" is "true".
						if(!noplussign){
							Collection ps = wp.getWfPlusParticipator();
							String label = wp.getPartiPlusLabel();
							if (ps != null) {
								Iterator it = ps.iterator();
								while (it.hasNext()) {
									WfParticipator parti = (WfParticipator) it.next();
									Map mp = this.getPartiMap(parti);
									mp.put("label", label);
									mp.put("plus", true);
									partis.add(mp);
								}
							}
						}
						List paramList = null;
						boolean isPrev = false;
						paramList = new ArrayList();
						paramList.add(new ServiceParam(wp,
								WfNode.class));
						paramList.add(new ServiceParam(vo,
								IBfpValueObject.class));
						List nodes = (List) InvokeCtrlService(
								"wfSimulation", paramList);
						// Simulated later nodes marked for joining earlier participants replace
						// the next-participant list; the next participants are used only when none
						// such is found.
						if (nodes != null && nodes.size() > 0) {
							Iterator it0 = nodes.iterator();
							while (it0.hasNext()) {
								Object next = it0.next();
								if (next instanceof WfProcessor
										&& ((WfProcessor) next).isMntPrevJoin()) {
									Collection ps = ((WfProcessor) next)
											.getWfParticipator();
									String label = ((WfProcessor) next)
											.getPartiPrevLabel();
									if (ps != null) {
										Iterator it = ps.iterator();
										while (it.hasNext()) {
											WfParticipator parti = (WfParticipator) it
													.next();
											Map mp = getPartiMap(parti);
											mp.put("label", label);
											partis.add(mp);
										}
									}
									isPrev = true;
								}
							}
						}
						if (!isPrev) {
							Collection ps = wp.getWfNextParticipator();
							String label = wp.getPartiNextLabel();
							if (ps != null) {
								Iterator it = ps.iterator();
								while (it.hasNext()) {
									WfParticipator parti = (WfParticipator) it.next();
									Map mp = this.getPartiMap(parti);
									mp.put("label", label);
									partis.add(mp);
								}
							}
						}
						json = Jacksons.toJson(partis);
						// The participator entry is removed from the object's extra info only
						// after a list was built.
						vo.getAddInfo().remove("participator");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
