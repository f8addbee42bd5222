package org.evlaren.web.main;
import com.opensymphony.xwork.config.ConfigurationManager;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;

public class MntMain extends BfpMain implements IMntMain {
	protected Map getPartiMap(WfParticipator wfParticipator) {
		Map parti = new LinkedHashMap();
		parti.put("oid", wfParticipator.getOid());
		parti.put("type", wfParticipator.getType());
		if (wfParticipator.getType() == 1
				&& wfParticipator.getMacro() != null) {
			parti.put("name", wfParticipator.getMacro().getName());
			parti.put("id", wfParticipator.getMacro().getOid());
		} else if (wfParticipator.getType() == 2
				&& wfParticipator.getRole() != null) {
			parti.put("name", wfParticipator.getRole().getName());
			parti.put("id", wfParticipator.getRole().getOid());
		} else if (wfParticipator.getType() == 3
				&& wfParticipator.getUser() != null) {
			parti.put("name", wfParticipator.getUser().getName());
			parti.put("id", wfParticipator.getUser().getOid());
			if (wfParticipator.getUser().getStaff() != null) {
				parti.put("staff", wfParticipator.getUser().getStaff().getOid());
				parti.put("staffName", wfParticipator.getUser().getStaff()
						.getName());
			}
		} else if (wfParticipator.getType() == 4
				&& wfParticipator.getBusinessService() != null) {
			parti.put("name", wfParticipator.getBusinessService().getName());
			parti.put("id", wfParticipator.getBusinessService().getOid());
		} else if (wfParticipator.getType() == 5) {
			parti.put("name", wfParticipator.getExpression());
			parti.put("id", wfParticipator.getExpression());
		} else if (wfParticipator.getType() == 6
				&& wfParticipator.getPosition() != null) {
			parti.put("name", wfParticipator.getPosition().getName());
			parti.put("id", wfParticipator.getPosition().getOid());
		}else if (wfParticipator.getType() == 7
				&& wfParticipator.getFirmPosition() != null) {
			parti.put("name", wfParticipator.getFirmPosition().getName());
			parti.put("id", wfParticipator.getFirmPosition().getOid());
		}
		return parti;
	}

	private WfNode getCurrentNode(IBfpValueObject vo) throws BfpException {
		WfNode node = null;
		WfBizMailVO wfBizMailVO = null;
		Object o = vo.getAddInfo("bizMail");
		if(o instanceof Collection){
			wfBizMailVO = (WfBizMailVO) ((Collection) o).iterator().next();
		}else{
			wfBizMailVO = (WfBizMailVO)o;
		}
		
		if (wfBizMailVO == null) {
			MActivity activity = this.getMActivity();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(activity, MActivity.class));
			paramList.add(new ServiceParam(vo.getCompany(), OrgUnitVO.class));
			WfProcess wfProcess = (WfProcess) this.InvokeCtrlService(
					"findAllWfProcess", paramList);
			if (wfProcess != null && wfProcess.getNodes() != null) {
				for (Iterator it = wfProcess.getNodes().iterator(); it
						.hasNext();) {
					WfNode wfNode = (WfNode) it.next();
					if (wfNode.getNodeType() == 2
							&& ( (WfProcessor) wfNode).getActivity().getOid()
							.equals(activity.getOid())) {
						( (WfProcessor) wfNode).setActivity(activity);
						return wfNode;
					}
				}
			}
			node = null;
		} else {
			node = wfBizMailVO.getDestNode();
		}
		return node;
	}

	private JqGridUtils jqGridUtils = null;
	protected JqGridUtils getJqGridUtils() {
		if(jqGridUtils==null)
			setJqGridUtils(JqGridUtils.getInstance(this));
		return jqGridUtils;
	}
	protected void setJqGridUtils(JqGridUtils jqGridUtils) {
		this.jqGridUtils = jqGridUtils;
	}
	@Override
	public JSONObject getJqGridModel() throws BfpException {
		String params = this.getParameter("tagParams");
		if (!StringUtils.isEmpty(params)) {
			JSONObject json = JSONObject.fromObject(params);
			JSONObject p = this.getJqGridModel(json);
			try {
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(p.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return p;
		} else {
			return null;
		}
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		boolean tree = false;
		boolean multiselect = false;
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		property = StringUtils.isEmpty(params.getString("property")) ? property	: params.getString("property");
		if(StringUtils.isEmpty((String)params.get("pager"))){
			params.put("rowNum", -1);
		}else{
			Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
			if (page == null) {
				page = new Page();
				this.getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			if (params.get("pageSize") != null && params.getInt("pageSize") > 0 && params.getInt("pageSize") != page.getPageSize()){
				page.setPageSize(params.getInt("pageSize"));
				page.autoCalculate();
			}
			params.put("rowNum", page.getPageSize());
		}	
		List titles = params.get("titleKey") == null ? getTableTitle(getQueryMain().getCurrentScheme()) : 
			(List)this.getBfpActivityContext().get(params.getString("titleKey"));
		boolean edit = params.containsKey("edit") ? params.getBoolean("edit") : false;
		boolean readOnly = params.containsKey("readOnly") ? params.getBoolean("readOnly") : false;
		boolean prompt = params.containsKey("prompt") ? params.getBoolean("prompt") : false;

		//创建grid模板  titles-标题集合
		if ((edit || prompt)) {
			params.put("property", property);
			params.put("rowNum", -1);
			params.put("pager", true);
			getJqGridUtils().getJqGridEditModel(titles,params);
		} else{
			getJqGridNormalModel(titles, params);
		}
		this.getBfpActivityContext().put("jqgridParams_" + property, params);
		return params;
	}
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params) throws BfpException {
		return getJqGridUtils().getJqGridNormalModel(tableTitles,params);
	}

	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		Map tb = null;
		try {
			tb = getJqGridData(property);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/json;charset=gbk");
		try {
			rep.getWriter().println(tb == null?"{}":tb.toString().replaceAll("<\\\\/","</"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public Map getJqGridData(String property) throws BfpException {
		JSONObject params = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		
		// 对查询页面进行查询
		if (this.getBfpActivityContext().get("jqGridInitial_" + property) == null &&
				"queryList".equals(params.getString("dataKey"))) {
			this.getQueryMain().queryData();
		}else
			this.getBfpActivityContext().remove("jqGridInitial_" + property);

		Page page = (Page) this.getBfpActivityContext().get(
				params.getString("pageKey"));
		if (page == null) {
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		Collection dataList = (List) this.getBfpActivityContext().get(
				params.getString("dataKey"));
		return getJqGridJsonData(params, dataList, page);
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page) throws BfpException {
		if(params.get("treeGrid")!=null && (Boolean)params.get("treeGrid")){
		   return getJqGridJsonData(params, dataList,page,JqGridTreeModel.instance(params, dataList));
		}
		if (!StringUtils.isEmpty((String) params.get("titleKey")))
			return getJqGridUtils().getJqGridData(params,
					dataList, (Map) null,
					(List)null, page);
		return getJqGridUtils().getJqGridData(params,
				dataList, (Map) null,
				getTableTitle(getQueryMain().getCurrentScheme()), page);
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page, IJqGridTreeModel treeModel) throws BfpException {
		if (!StringUtils.isEmpty((String) params.get("titleKey")))
			return getJqGridUtils().getJqGridData(params,
					dataList, (Map) null,
					(List)null, page, treeModel);
		return getJqGridUtils().getJqGridData(params,
				dataList, (Map) null,
				getTableTitle(getQueryMain().getCurrentScheme()), page, treeModel);
	}

	/*行编辑、删除*/
	@Override
	public void jqGridOper() throws BfpException {
		JSONArray result = null;
		try {
			// 编辑，删除操作
			if ("edit".equals(getParameter("oper")))
				result = detailRowEdit(this.getParameterMap(), this
										.getParameter("property"));
			else if ("del".equals(getParameter("oper")))
				result = detailRowDel(this.getParameterMap(), this
										.getParameter("property"));
            if (result == null) {
                result = new JSONArray();
                result.add(Boolean.valueOf(true));
            }
		} catch (Exception e) {
			e.printStackTrace();
            if (result == null) {
                result = new JSONArray();
                result.add(Boolean.valueOf(false));
                result.add("数据操作异常！");
            }
		}
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().println(result);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/*行编辑*/
	public JSONArray detailRowEdit(Map rowdata, String property)
			throws BfpException {
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		return result;
	}

	/*行删除*/
	public JSONArray detailRowDel(Map rowdata, String property)
			throws BfpException {
		JSONArray result = new JSONArray();
		result.add(Boolean.valueOf(true));
		result.add("");
		return result;
	}

	public Map getParameterMap() {
		Map map = new HashMap();
		Map temp = getRequest().getParameterMap();
		for (Iterator it = temp.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			String[] values = (String[]) temp.get(key);
			if (values != null && values.length > 0)
				map.put(key, values[0]);
		}
		return map;
	}

	/*给当前消息设置已阅读标记*/
	public void readMessage() throws BfpException {
		BfpValueObject vo = (BfpValueObject) this.getCurrentValueObject();
        if (vo != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getOid());
            param.setParamType(String.class);
            paramList.add(param);
            this.InvokeCtrlService("setMessageReadStatus", paramList);
        }
	}

	public void getComboboxDataList() throws BfpException {
		String schemeCode = this.getParameter("schemeCode");//获取取查询方案(schemeCode)
		String MClassCode = this.getParameter("MClassCode");//获取实体信息类(MClassCode)
		String valueKey = this.getParameter("valueKey");
		String textKey = this.getParameter("textKey");
		String nullity = this.getParameter("nullity");
		String multiple = this.getParameter("multiple");
		// 接收其它参数
		String where = this.getParameter("where");
		String acrossBusiness = this.getParameter("acrossBusiness");
		List cmbDatas = new ArrayList();
		if (("true".equals(nullity)||"1".equals(nullity)) && !"true".equals(multiple))
			cmbDatas.add(new Node("", "--"));
		MQueryData mQueryData = new MQueryData();
		mQueryData.setFrom(0);
		mQueryData.setCount(Integer.MAX_VALUE);//查询所有记录(Integer.MAX_VALUE)
		MQueryScheme qs = null;
		if (StringUtils.isNotEmpty(schemeCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			qs = (MQueryScheme) this.InvokeCtrlService(
					"findQuerySchemeByCode", paramList);
		} else if (StringUtils.isNotEmpty(MClassCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(MClassCode, String.class));
			MValueObject[] mValueObjects = (MValueObject[]) this
					.InvokeCtrlService("getQuerySchemeByMClassCode", paramList);
			for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
				MQueryScheme queryScheme = (MQueryScheme) mValueObjects[i];
				if (queryScheme != null && queryScheme.isDefaultScheme()) {
					qs = queryScheme;
					break;
				}
			}
			qs = qs == null && mValueObjects != null && mValueObjects.length > 0 ? (MQueryScheme) mValueObjects[0]
					: qs;
		}
		qs.setValue("customWhere", StringUtils.isEmpty(where)?null:where);//设置 自定义过滤条件
		qs.setValue("acrossBusiness", "true".equals(acrossBusiness));//设置 忽略权限
		mQueryData.setMQueryScheme(qs);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mQueryData, MQueryData.class));
		List list = (List) this.InvokeCtrlService("findByCond", paramList);
		// 添加到请求
		if (list != null) {
			Object o;
			for (Iterator it = list.iterator(); it.hasNext();) {
				o = it.next();
				if (!(o instanceof IBfpValueObject)) {
					it.remove();
				} else {
					this.getBfpActivityContext().addItem("comboboxDataList", o);
				}
			}
			list = parseTreeSelect(list, null, textKey, valueKey);
			isTreeSelect(list);
			for (Iterator it = list.iterator(); it.hasNext();) {
				o = it.next();
				if (o instanceof IBfpValueObject) {
					IBfpValueObject vo = (IBfpValueObject) o;
					try {
						// 设置value
						Object key = StringUtils.isEmpty(valueKey) ? 
								vo.getOid() : (Object) Ognl.getValue(valueKey,vo);

						// 设置text
						Object text = StringUtils.isEmpty(textKey) ? 
								o.toString() : (Object) Ognl.getValue(textKey,o);

						if(key != null){
							cmbDatas.add(new Node(key.toString(),text == null ? "" : text.toString(),vo));
						}
					} catch (OgnlException e) {
						e.printStackTrace(); 
					}
				} else if (o instanceof Map) {
					cmbDatas.add(o);
				}
			}
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(cmbDatas));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected boolean checkCustomPage(String result) {
        if (!getCustemResults().keySet().contains(result))
            return false;
        MenuVO menu = getMenuVO();
		if(menu != null && result != null && getMActivity().equals(menu.getActivity())){
			List list = (List) PreReadingManager
					._singleton()
					.findFromCache("UIDesign",
									new StringBuilder("'").append(getMenuOid()).append("'.equals(menuOid)&&'").append(result).append("'.equals(result)").toString());
			if (list != null && !list.isEmpty()) {
				UIDesignVO vo = (UIDesignVO) list.get(0);
				this.addInitData("ui_oid", vo.getOid());
				Map map = ConfigurationManager.getConfiguration()
						.getRuntimeConfiguration().getActionConfigs();
				Map configs = (Map) map.get("");
				String action = (String) findValue("model.main");
				if (configs.get(action) == null)
					this.addInitData("main", "CustomPage");
				return true;
			}
		}
		return false;
    }
}
