package org.evlaren.web.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnablePropery;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.PropertiesConfig;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.core.WfVoucherRelationLine;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
* 此类为表单动作的父类，定义了表单单据操作的通用接口，如创建单据、修改单据、删除单据等
* <p>复制生单、生单操作及相关单据的导航查看</p>
*/
public class MntMain extends BfpMain implements IMntMain {
	//	指示是否存在定制的明细页面
	private boolean existDetailPage = false;


	/**
	 *显示详细数据
	 *<li>1、首先判断是否取得相应的明细数据库值对象以及是否需要重载</li>
	 *<li>2、是否存在定制的明细显示结构</li>
	 *<li>3、为未读业务邮件中的角色参与者补充其用户名</li>
	 */
	@Override
	public void showInformation() throws BfpException {
		addInitData("isShowInformation",true);

		//首先判断是否取得相应的明细数据库值对象以及是否需要重载
		IBfpValueObject bfpValueObject = (IBfpValueObject)getSession().get("detailData");
		if((!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null && !(getParameter("oid").equals(bfpValueObject.getOid())))||
				(getParameter("data_reload")!= null && "true".equals(getParameter("data_reload")))){

			bfpValueObject = getCurrentValueObject();

		}else if(bfpValueObject!=null && (getMClass()==null ||bfpValueObject.getMClassCode().equals(getMClass().getCode()))){

			List unReadMailList = getCurrentValueObjectUnBizMail(bfpValueObject.getOid());
			bfpValueObject.setCurUnReadMail(unReadMailList);

		}else{

			bfpValueObject = getCurrentValueObject();

		}
		if(bfpValueObject !=null){


		if (bfpValueObject.getCurUnReadMail() == null) {
			String oid = (bfpValueObject).getOid();

			List unReadMailList = getCurrentValueObjectUnBizMail(oid);

			bfpValueObject.setCurUnReadMail(unReadMailList);

		}
		List unReadMailList = bfpValueObject.getCurUnReadMail();

		for (int i = 0; unReadMailList!= null && i < unReadMailList.size(); i++) {
			WfBizMailVO mail = (WfBizMailVO) unReadMailList.get(i);


			Collection set = mail.getMailParticipators();

			if (set != null) {
				Iterator it = set.iterator();
				while (it.hasNext()) {
					WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();

					if (p.getType() == 1) {
						RoleVO role = (RoleVO)p.getWfMailParticipator();

						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(role.getOid());
						param.setParamType(String.class);
						paramList.add(param);

						List list = (List)InvokeCtrlService("findUserByRoleOid", paramList);


						String s = "";
						for (int j = 0; list != null && j < list.size(); j++) {
							String name = (String) BfpBeanUtils.getValueByProperty(list.get(j),"name");
							if (name != null) {
								s = s + name + ",";
							}
						}
						if (s.length() > 0) {
							s = s.substring(0, s.length() - 1);
							role.setName(role.getName() + "(" +
									s + ")");
						}
					}
				}
			}
		}

		/*
		 * 判断是否存在明细数据定制的显示结构
		 */
		StringBuffer informationPage = new StringBuffer("jsp/");
		//	得到操作是所在的包结构路径

		MActivity activity = getMActivity();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		paramList = (List)getServiceInvoker().servcieInvoker(null,"getPacageByActivity",paramList);
		for(int i = 0 ; paramList!= null && i<paramList.size() ; i++ ){
			informationPage.append(paramList.get(i).toString().toLowerCase()).append("/");
		}
		informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");

		//	判断是否存在定制的明细数据页面
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path + informationPage.toString());
		addInitData("isOverridedInformation",file.exists());

		if(file.exists()){

			existDetailPage = true;
			addInitData("uifile","/"+informationPage.toString());

			/*定制的明细显示结构需要主表OID的隐藏域*/
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='" + escapeHtml(bfpValueObject.getOid()) + "'>");
			addInitData("primary_oid",html.toString());
		}

		addInitData("oprValueObject",bfpValueObject);

		// 初始化明细界面
		initInformationUI();

		// 登记当前操作的值对象
		enrollOprValueObject(bfpValueObject);
		bfpValueObject.setOprStatus((short)0);

		}else{
			throw new BfpException("源单据未找到或已被删除,请核实！");
		}
	}
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * <p>此方法返回报表名称</p>
	 * 系统默认报表名称为 "\\" + activity code + "Report.raq"，界面配置了打印文件时使用该文件
	 * <p>returns String </p>
	 */
	public String getReportName() {
		String strReportName = (new StringBuilder("\\")).append(getMActivity().getCode()).append("Report.raq").toString();
		if (getMActivity().getMUIMain().getPrintFile()!=null && getMActivity().getMUIMain().getPrintFile().length() > 0) {
			strReportName = getMActivity().getMUIMain().getPrintFile();
		}
		return strReportName;
	}
	/**
	 * <p>打印报表，默认不做处理</p>
	 * @throws BfpException
	 */
	public void printReport() throws BfpException {
	}
	/**
	 * <p>此方法返回报表数据源连接字符串，格式如下：</p>
	 * <li>数据源名=驱动类,url,用户名,密码,数据源类型,GBK</li>
	 *
	 * @return String
	 */
	public String getConnectionStr() {
		StringBuffer sb = new StringBuffer();
		String hibernate = ServletActionContext.getServletContext().getInitParameter("hibernateConfigLocation");

	    sb.append(PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.report.datasourceName"))
		.append("=")
		.append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.driverClassName"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.url"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.username"))
		.append(",").append(PropertiesConfig._sigleton(hibernate).getPropertyValue("jdbc.password"))
		.append(",").append(PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.report.datasourceType"))
		.append(",").append("GBK");

		return sb == null ? "" : sb.toString();
	}

	/**
	 * 加载组件名称
	 * @param mProperty
	 * @param mProperyPath
	 */
	protected String[] getComponentName(MProperty mProperty,String mProperyPath){
		if(mProperty == null){
			return null;
		}
		String[] componentNames = new String[2];
		if( mProperty.getMDataType()!=null && (mProperty.getMDataType().getMPrimitiveTypeCon() == 4 || mProperty.getMDataType().getMPrimitiveTypeCon() == 5) ){
			componentNames[0] = mProperty.getCode();
		} else if(mProperty.getMRelation()!= null && mProperty.getMRelation().getMAssociationKindCon() == 1  ){
			MProperty associationMProperty = mProperty.getMRelation().getMProperty();
			if(mProperyPath.indexOf(".") == -1){
				componentNames[0] = "model.oprValueObject." + mProperty.getCode() + "." + associationMProperty.getCode();
				componentNames[1] = "model.oprValueObject." + mProperty.getCode();
			}else{
				componentNames[0] = "model.oprDetailValueObject." + mProperty.getCode() + "." + associationMProperty.getCode();
				componentNames[1] = "model.oprDetailValueObject." + mProperty.getCode();
			}
		}else{
			if(mProperyPath.indexOf(".") == -1)
				componentNames[0] = "model.oprValueObject." + mProperty.getCode();
			else
				componentNames[0] = "model.oprDetailValueObject." + mProperty.getCode();
		}
		return componentNames;
	}
	/**
	 * <p>此方法子类一般不必重载，先主动找关联关系生成的单据对各字段是否“禁用”
	 * 的控制，然后，根据活动上属性的可用、不可用设置，如果最终该活动需要把该属
	 * 性设为“禁用”，则其优先级别最高；</p>
	 */
	@Override
	public void initialStatus(MAction mAction) {
		try {
			if(!"create".equals(mAction.getCode()) && !"modify".equals(mAction.getCode()) && //处理明细字表
					!"createDetail".equals(mAction.getCode()) && !"modifyDetail".equals(mAction.getCode()))
				return;
			//1、取得生单定义控制的字段的读、写属性
			if("true".equals(getParameter("generateFlag"))){//由关联关系执行了生单操作
				List valueObjects = getRelationMain().getGenerateValueObjects();
				if(valueObjects != null && valueObjects.size() != 0){
					IBfpValueObject valueObject = (IBfpValueObject) (valueObjects.iterator().next());
					if(valueObject == null)
						return;
					WfVoucherRelation wfVoucherRelation = (WfVoucherRelation)valueObject.getAddInfo().get("wfVoucherRelation");
					MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(), wfVoucherRelation.getTargetClass().getCode());
					Iterator it = wfVoucherRelation.getLines().iterator();
					while(it.hasNext()){
						WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine)it.next();
						MProperty mProperty = MetadataUtils.getProperty(mClass, wfVoucherRelationLine.getPropertyPath());
						if(wfVoucherRelationLine.isDisable()){
							String[] componentNames = getComponentName(mProperty,wfVoucherRelationLine.getPropertyPath());
							if(componentNames == null || componentNames.length == 0)
								continue;
							for(int i = 0 ;i < componentNames.length -1 ; i++){
								String componentName = componentNames[i];
								if(componentName == null || componentName.length() == 0)
									continue;
								enrollComponentStatus(componentName,wfVoucherRelationLine.isDisable(),true);
							}
						}
					}
				}
			}
			//2、取得系统管理定义控制的字段的读、写属性
			MActivity mActivity = getMActivity();
			if(mActivity.getMEnableProperyList() == null || mActivity.getMEnableProperyList().isEmpty())
				return;
			Iterator it = mActivity.getMEnableProperyList().iterator();
			while(it.hasNext()){
				MEnablePropery mEnablePropery = (MEnablePropery)it.next();
				String[] componentNames = getComponentName(mEnablePropery.getMProperty(),mEnablePropery.getMPropertyPath());
				if(componentNames == null || componentNames.length == 0)
					continue;
				for(int i = 0 ;i < componentNames.length -1 ; i++){
					String componentName = componentNames[i];
					if(componentName == null || componentName.length() == 0)
						continue;
					enrollComponentStatus(componentName,mEnablePropery.isDisable(),mEnablePropery.isVisible());
				}
			}
		} catch(BfpException ee){
			ee.printStackTrace();
		}
	}
	/**
	 * <p>多语种对照,弹出多语种对应的窗口</p>
	 */
	@Override
	public void multiLanguage() throws BfpException {
		modify();
	}
	/**
	 * 解析参与者，默认不做处理
	 */
	public void parseParticipator() throws BfpException {
	}
	/**
	 * <p>此方法把相关多媒体数据写入响应</p>
	 */
	@Override
	public void parseMultimedia() throws BfpException {
		String name = getParameter("name");
		try {
			byte[] multimedia = (byte[])findValue(name);
			HttpServletResponse response = getResponse();
			response.getOutputStream().write(multimedia);
		} catch (IOException ex) {
			throw new BfpException(ex.getMessage(),ex.getCause());
		}
	}

	/**
	 * 按当前主界面的记录，查看相关的审核信息页面
	 * 这里将多个审核放一个页面
	 */
	public void seeOtherWfAudit() throws BfpException {
		addInitData("tableTitle", getWfAuditTitle());

		IBfpValueObject bfpValueObject = getValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		List valueObjects = (List)InvokeCtrlService("seeOtherWfAudit",paramList);

		addInitData("valueObjectList",	valueObjects==null?new ArrayList():valueObjects);

	}
	public List getWfAuditTitle() {

		List titleList = new ArrayList();

		Map propertyMap = new HashMap();


		MClass clazz = null;

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);

		try { //取类元数据时的异常被忽略
			clazz =  (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (Exception e) {
		}

		for (int i = 0; clazz!=null && clazz.getMPropertyList() != null &&
				i < clazz.getMPropertyList().size(); i++) {
			MProperty property = (MProperty) clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		if (propertyMap != null) {

			MProperty property = (MProperty)propertyMap.get("voucherID");

			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);

			property = (MProperty)propertyMap.get("voucherDate");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("handler");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property =  (MProperty)propertyMap.get("result");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property =  (MProperty)propertyMap.get("opinion");

			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);

		}
		return titleList;
	}

	/**
	 * 激活档案对象
	 */
	public void activize() throws BfpException {
		getRelationMain().activize();
	}

	/**
	 * <p>委托后台拆单信息</p>
	 * @throws BfpException
	 */
	public void splitBill() throws BfpException {
		//初始化数据
		initialData();

		//后台处理拆单信息
		List srcVOList = (List) getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("srcDatas");
		if(srcVOList==null || srcVOList.size()<=0) {
			return;
		}
		IBfpValueObject bizData = (IBfpValueObject) srcVOList.get(0);

		//找到相应的关联关系配置
		MUI mui = null;
		Iterator it = getMActivity().getMUIMain().getMUIList().iterator();
		while(it.hasNext()) {
			MUI ui = (MUI) it.next();
			if(ui.getMUITypeCon()==5) {
				if(bizData.getMClass().equals(ui.getWfVoucherRelation().getSrcClass())) {
					mui = ui;
					break;
				}
			}
		}

		//根据配置的关联关系，找到相应的功能按钮
		List actionList = new ArrayList();
		Map actions = new HashMap();
		List editTableAction = new ArrayList();
		for(int i=0; i<getMActivity().getMActivityActionList().size(); i++) {
			MActivityAction action = (MActivityAction) getMActivity().getMActivityActionList().get(i);
			if(action.getMUI()!=null && action.getMUI().getOid().equals(mui.getOid())) {
				if(action.getMAction().getCode().equals("splitRelation") ||
						action.getMAction().getCode().equals("removeRelation")) {
					editTableAction.add(action);
				} else {
					actionList.add(action);
				}
			}
		}
		addInitData("actionList", actionList);
		actions.put("relationTable", editTableAction);
		addInitData("editTableActions", actions);

		//组装表格可编辑表Title和Data数据
		MUIItem tableItem = getRelationMain().getTableUIItem(bizData.getMClass()); //获取表格元数据定义
		addInitData("tableTitle_RelTable", getRelationMain().getSplitTableTitle(bizData.getMClass(), tableItem));
		addInitData("tableData_RelTable", getRelationMain().getSplitTableData(srcVOList, tableItem));

		//设置uifile
		String file = getSplitBillFileName();
		if(file == null) {
			file = new StringBuilder("/").append(getMUIPath()).append("/").append(mui.getCode()).append("Info.jsp").toString();
		}
		addInitData("uifile", file);

	}

	protected String getSplitBillFileName() { //提供一个给具体类重写的方法
		return null;
	}

	public void confirmRelation() throws BfpException {
		List srcs = getRelationMain().getSplitedDatas();

		if(srcs==null || srcs.size()<=0) {
			return;
		}
		//获取源单用量情况
		Map map = new HashMap();
		for(int i=0; i<srcs.size(); i++) {
			IHdVO hdVO = (IHdVO) srcs.get(i);
			if(hdVO.getLines() != null) {
				Iterator it = hdVO.getLines().entrySet().iterator();
				while(it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection line = (Collection) entry.getValue();
					if(line != null) {
						Iterator iter = line.iterator();
						while(iter.hasNext()) {
							IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
							String oid = bfpValueObject.getOid().substring(0,18);
							BigDecimal splitBillQty = (BigDecimal) bfpValueObject.getAddInfo("splitBillQty");
							BigDecimal useQty = (BigDecimal) bfpValueObject.getAddInfo("useqty");
							if(splitBillQty==null && useQty==null) {
								continue;
							} else {
								BigDecimal qty = (BigDecimal)map.get(oid);
								qty = qty==null? new BigDecimal("0") : qty;
								map.put(oid, qty.add(splitBillQty));
							}
						}//while(iter.hasNext())
					}
				}
			}
		}

		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getLoginNo()+"/"+getMActivity().getCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(((IBfpValueObject)srcs.get(0)).getMClass());
		param2.setParamType(MClass.class);
		paramList.add(param2);
		ServiceParam param3 = new ServiceParam();
		param3.setParam(getMActivity().getMClass());
		param3.setParamType(MClass.class);
		paramList.add(param3);
		ServiceParam param4 = new ServiceParam();
		param4.setParam(srcs);
		param4.setParamType(Collection.class);
		paramList.add(param4);
		ServiceParam param5 = new ServiceParam();
		param5.setParam(getMActivity());
		param5.setParamType(MActivity.class);
		paramList.add(param5);

		Collection generateVouchers = (Collection)getServiceInvoker().servcieInvoker("BFP_Console", "generateVouchers", paramList);
		getBfpMainContext().getContext(getLoginNo() + "BFP_Console").put("generateVouchers", generateVouchers);

	}


	public void parsePromptData() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		String property = getParameter("comProperty");

		Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);


		enrollPromptData(property, (IBfpValueObject) promptVO);

	}

	/**
	 * 此方法把提示数据按属性登记到当前活动上下文中
	 * @param property
	 * @param promptVO
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected void enrollPromptData(String property,IBfpValueObject promptVO) throws BfpException {
		Map promptDataSource = (Map)getBfpActivityContext().get("PromptDataSource");
		if(promptDataSource == null){
			promptDataSource = new HashMap();
			getBfpActivityContext().put("PromptDataSource", promptDataSource);
		}

		Map propertyValue = (Map)promptDataSource.get(property);
		if(propertyValue == null){
			propertyValue = new HashMap();
			promptDataSource.put(property, propertyValue);
		}
		propertyValue.put(promptVO.getOid(), promptVO);

	}


	public void multiSubmit() throws BfpException {
		save(getValueObject());

	}

	/**
	 * 修改前的扩展点，默认不做处理
	 * @param oprValueObject
	 */
	protected void beforeModify(IBfpValueObject oprValueObject) throws BfpException {
	}
    /*
     * 修改后的扩展点，默认不做处理
     */
	protected void afterModify(IBfpValueObject oprValueObject) throws BfpException {
	}

}
