/*
 * Edit controller for a sale fund item record (SaleFundItemVO), built on PHdBasicDataEditMain. It
 * renders the building-kind and payment-mode choices as HTML checkbox grids from option lists
 * cached in the activity context. On save it reads the checked oids back from the request, maps
 * them to those same cached lists (fetching them on a cache miss), clears fields the chosen date
 * and amount markers do not use, and then delegates to the superclass save. Other actions turn
 * stored codes into display labels, set up project-scoped filtering for subject prompts, and
 * answer UI events by writing a result into the "returnValue" init entry.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.server.ParamList;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.financemanagement.constant.InExpenseTyepCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.constant.PaymentAmountBenchmarkCon;
import org.evlaren.projectmanagement.constant.PaymentDateBenchmarkCon;
import org.evlaren.projectmanagement.constant.roundingTypeCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.constant.jumpPointBaseCon;

public class A_SaleFundItemMain extends PHdBasicDataEditMain implements IA_SaleFundItemMain{
	/**
	 * Cells per table row in both checkbox grids. With i zero-based, a row opens when i+1+6 > 6*j,
	 * which happens at i = 0, 6, 12 and so on. It closes at i = 5, 11 and so on, or at the last
	 * item.
	 */
	private static final int NUMBEROFLINE = 6;
	/**
	 * Request parameter name of the building-kind checkboxes; rendering and processBuildingKind
	 * must use the same name, or checked values are not read back on save.
	 */
	private static final String BUILDINGKIND_CONTROLNAME = "multiCheck_BuildingKind";//建筑类别控件名称(checkBox多选)
	/**
	 * Request parameter name of the payment-mode checkboxes, shared by getPaymentModeDisplay and
	 * processPaymentMode.
	 */
	private static final String PAYMENTMODE_CONTROLNAME = "model.oprValueObject.paymentMode";//付款方式控件名称(checkBox多选)
	
	// 指定明细VO属性名称
	 public String getDetailProperty() {
		return "saleFundItemLine";
	 }
	 /**
	 * 在作相关操作时,根据该操作的ActionCode,返回ActionResult,<br>
	 * 即界面显示,默认的情况下,返回操作的ActionCode；
	 */
	 public String getExecActionResult(MAction action) {
		// Only "showInformation" is mapped explicitly, so the page that shows the labels built in
		// showInformation is used; every other action code falls back to the base mapping.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	 public void create() throws BfpException {
			super.create();
		}
	 
	 /**
		 * 将新项目的工程名称置到系统中
		 * 
		 * @throws BfpException
		 */
		public void changeProject() throws BfpException {
			// Builds a fresh value object that carries only the selected project. It registers
			// that object both as the "oprValueObject" init data and as the operated object, so
			// other entered values are not copied onto it.
			ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
			
			IBfpValueObject bfpObject = createNewValueObject();
			if (project != null) {
				BfpBeanUtils.setValue(bfpObject, "project", project,new Class[] { IProjectVO.class });
			}
			addInitData("oprValueObject", bfpObject);
			enrollOprValueObject(bfpObject);
		}
		public void showInformation() throws BfpException{
			super.showInformation();
			// Runs after the superclass has loaded the record and turns each stored code into a
			// display name through its constant class. The in/out-expense labels are added only
			// when a money name is set.
			SaleFundItemVO sfivo = (SaleFundItemVO)getValueObject();
			if(sfivo !=null){
				if(sfivo.getMoneyName()!=null){
					MoneyNameVO mnvo = sfivo.getMoneyName();
					addInitData("inExpenseType",InExpenseTyepCon.getNameByKey(mnvo.getInExpenseType()));
					addInitData("inExpenseProperty",InExpensePropertyCon.getNameByKey(mnvo.getInExpenseProperty()));
				}
				addInitData("precision", dataAccuracyCon.getNameByKey(sfivo.getPrecision()));
				addInitData("dateMark", PaymentDateBenchmarkCon.getNameByKey(sfivo.getDateMark()));
				addInitData("amountMark", PaymentAmountBenchmarkCon.getNameByKey(sfivo.getAmountMark()));
				addInitData("roundingType", roundingTypeCon.getNameByKey(sfivo.getRoundingType()));
				
				addInitData("jumpPointBase", jumpPointBaseCon.getNameByKey(sfivo.getJumpPointBase()));
			}
		}
		private SaleFundItemVO getSaleFundItemVO() throws BfpException{
			return (SaleFundItemVO)getValueObject();
		}
	 /**
	  * 获得建筑类别HTML控件
	 * @throws BfpException 
	  */
	 public String getBuildingKindDisplay() throws BfpException{
		 SaleFundItemVO vo = getSaleFundItemVO();
		 vo = getSaleFundItemVO();
		 if(vo == null){
			 return null;
		 }
		//1、定义html开始
			StringBuffer html = null;
			//2、定义常量分页标识，和当条记录标识
			int j = 1;
			//3、获取建筑类别列表
			List processList = getAllBuildingKindList();
			// With no building kinds available the method returns null, so no grid markup is
			// produced at all.
			if(processList == null || processList!= null && processList.size() < 1){
				return null;
			}
			html = new StringBuffer();
			html.append("<div>");
			if(processList != null && processList.size() > 0){
				   html.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
				   for(int i=0;i<processList.size();i++){
					   PropertyTypeVO buildingKindVO = (PropertyTypeVO)processList.get(i);
					   // Row break check; for example with 8 kinds, rows open at i = 0 (j becomes
					   // 2) and i = 6 (j becomes 3).
					   if((i+1+NUMBEROFLINE)>NUMBEROFLINE*j){//换行
						   html.append("<tr>");
						   j++;
					   }//换行结束
					   html.append("<td style='border:0'>");
					   html.append("<input type=\"checkbox\" name=\"").append(this.BUILDINGKIND_CONTROLNAME);
					   html.append("\"").append(" value=\"").append(buildingKindVO.getOid()).append("\"");
					   // A cell is marked checked when any building kind already saved on the VO
					   // has the same oid, so saved choices show as ticked when the page is shown
					   // again.
					   Collection detailList = vo.getBuildingKind();
					   if(detailList != null && !detailList.isEmpty()){
						   Iterator it = detailList.iterator();
						   while(it.hasNext()){
							   PropertyTypeVO oldBuildingKindVO = (PropertyTypeVO)it.next();
							   if(oldBuildingKindVO.getOid().equals(buildingKindVO.getOid())){
								   html.append(" checked");
							   }
						   }
					   }else{
						   html.append("");
					   }
					   html.append(" >");
					   html.append("</td>");
					   html.append("<td style='border:0'>");
					   html.append(buildingKindVO.getName());
					   html.append("</td>");
					   // Closes the row after the sixth cell of a row, or after the last item so
					   // that a short final row is still closed.
					   if((i == processList.size()-1)||(i+1+NUMBEROFLINE==NUMBEROFLINE*j)){//右满
						   html.append("</tr>");
					   }
				   }
				   html.append("</table>");
			   }
			html.append("</div>");
			if(html != null && html.length() > 0){
				return html.toString();
			}
		 return null;
	 }
	 //获得所有建筑类别
	 public List getAllBuildingKindList() throws BfpException{
		 SaleFundItemVO vo = getSaleFundItemVO();
		 if(vo == null){
			 return null;
		 }
		 // The cache key is the VO oid followed by "allBuildingKindList", so each record has its
		 // own cached list; a null oid concatenates as "null".
		 List allBuildingKindList = (List)getBfpActivityContext().get(vo.getOid()+"allBuildingKindList");
		 // An empty cached list counts as a miss, and the service is queried again.
		 if(null == allBuildingKindList || allBuildingKindList != null && allBuildingKindList.size() <= 0){
			//构建应用层传递参数
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new PropertyTypeVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(new Short((short) 3));
			param.setParamType(Short.TYPE);
			paramList.add(param);
			allBuildingKindList = (List)InvokeCtrlService("findAll",paramList);
			// Empty results are never cached, so each later call queries again until something is
			// found.
			if(allBuildingKindList == null || allBuildingKindList != null && allBuildingKindList.size() <= 0){
				return null;
			}else{
				getBfpActivityContext().put(vo.getOid()+"allBuildingKindList", allBuildingKindList);
			}
		 }
		 return allBuildingKindList;
	 }
	 
	 protected void processBuildingKind(SaleFundItemVO vo) throws BfpException{
		 Set buildingKindSet = new HashSet();
		 // Unchecked boxes are not posted. When nothing is checked, values is null and an empty
		 // set replaces the saved building kinds.
		 String[] values = ServletActionContext.getRequest().getParameterValues(BUILDINGKIND_CONTROLNAME);
		 if(values != null && values.length > 0){
			 for(int i=0;i<values.length;i++){
				 // An oid that is not in the cached list makes the lookup return null, and that
				 // null is added to the set.
				 buildingKindSet.add(getBuildingKindVOFromList(values[i]));
			 }
		 }
		 vo.setBuildingKind(buildingKindSet);
	 }
	 
	 //获取建筑类别Object,有则获取的建筑类别 无则为null
	 private PropertyTypeVO getBuildingKindVOFromList(String oid) throws BfpException{
		 // Linear scan of the cached list by oid; it returns null when there is no match or the
		 // list is unavailable.
		 List allBuildingKindList = getAllBuildingKindList();
		 if(allBuildingKindList != null && allBuildingKindList.size() > 0){
			 for(int i=0;i<allBuildingKindList.size();i++){
				 PropertyTypeVO buildingKindVO = (PropertyTypeVO)allBuildingKindList.get(i);
				 if(buildingKindVO.getOid().equals(oid)){
					 return buildingKindVO;
				 }
			 }
		 }else{
			 return null;
		 }
		 return null;
	 }
	 
	 public String getPaymentModeDisplay() throws BfpException{
		//1、定义html开始
			StringBuffer html = null;
			//2、定义常量分页标识，和当条记录标识
			int j = 1;
			//3、获取付款方式列表
			SaleFundItemVO vo = getSaleFundItemVO();
			vo = getSaleFundItemVO();
			if(vo == null){
				 return null;
			}
			List processList = getAllPaymentModeList();
			if(processList == null || processList!= null && processList.size() < 1){
				return null;
			}
			html = new StringBuffer();
			html.append("<div>");
			if(processList != null && processList.size() > 0){
				   html.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
				   for(int i=0;i<processList.size();i++){
					   PaymentModeVO paymentModeVO = (PaymentModeVO)processList.get(i);
					   if((i+1+NUMBEROFLINE)>NUMBEROFLINE*j){//换行
						   html.append("<tr>");
						   j++;
					   }//换行结束
					   html.append("<td style='border:0;'>");
					   html.append("<input type=\"checkbox\" name=\"").append(this.PAYMENTMODE_CONTROLNAME);
					   html.append("\"").append(" value=\"").append(paymentModeVO.getOid()).append("\"");
					   // Unlike the building-kind grid, the saved payment modes are scanned
					   // whenever the collection is non-null, even if it is empty.
					   Collection detailList = vo.getPaymentMode();
					   if(detailList != null){
						   Iterator it = detailList.iterator();
						   while(it.hasNext()){
							   PaymentModeVO oldPaymentModeVO = (PaymentModeVO)it.next();
							   if(oldPaymentModeVO.getOid().equals(paymentModeVO.getOid())){
								   html.append(" checked");
							   }
						   }
					   }
					   html.append(" >");
					   html.append("</td>");
					   html.append("<td style='border:0;'>");
					   html.append(paymentModeVO.getName());
					   html.append("</td>");
					   if((i == processList.size()-1)||(i+1+NUMBEROFLINE==NUMBEROFLINE*j)){//右满
						   html.append("</tr>");
					   }
				   }
				   html.append("</table>");
			   }
			html.append("</div>");
			if(html != null && html.length() > 0){
				return html.toString();
			}
		 return null;
	 }
	 public List getAllPaymentModeList() throws BfpException{
		 SaleFundItemVO vo = getSaleFundItemVO();
		 if(vo == null){
			 return null;
		 }
		 // Fills in a default project when none is set; this changes the VO itself, because the
		 // cache key below needs a project oid.
		 if(vo.getProject() == null){
			 vo.setProject(getDefaultProject());
		 }
		 if(vo.getProject() == null){
			 return null;
		 }
		 // The cache is keyed by project oid, while the query below filters by the VO's company.
		 List allPaymentModeListList = (List)getBfpActivityContext().get(vo.getProject().getOid() + "allPaymentModeListList");
			if(null == allPaymentModeListList || allPaymentModeListList != null && allPaymentModeListList.size() <= 0){
				// Selects payment modes owned by the VO's company or by the literal
				// '_DefaultCompanyOId'; the company oid has its quotes doubled before it is
				// concatenated into the HQL.
				String hql = "from PaymentModeVO vo where vo.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"' or vo.company.oid='_DefaultCompanyOId'";
				
				// The DAO bean is obtained for the current login number on every cache miss.
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
				allPaymentModeListList = dao.findByHQL(hql);
				if(allPaymentModeListList == null || allPaymentModeListList != null && allPaymentModeListList.size() <= 0){
					return null;
				}else{
					getBfpActivityContext().put(vo.getProject().getOid() + "allPaymentModeListList", allPaymentModeListList);
				}
			}
		 return allPaymentModeListList;
	 }
	 
	 protected void processPaymentMode(SaleFundItemVO vo) throws BfpException{
		 Set paymentModeSet = new HashSet();
		 // Same flow as processBuildingKind. Posted oids are resolved against the cached
		 // payment-mode list, and the whole set is replaced, so unchecked modes are dropped.
		 String[] values = ServletActionContext.getRequest().getParameterValues(PAYMENTMODE_CONTROLNAME);
		 if(values != null && values.length > 0){
			 for(int i=0;i<values.length;i++){
				 paymentModeSet.add(getPaymentModeVOFromList(values[i]));
			 }
		 }
		 vo.setPaymentMode(paymentModeSet);
	 }
	 //获取付款方式Object,有则获取的付款方式 无则为null
	 private PaymentModeVO getPaymentModeVOFromList(String oid) throws BfpException{
		 List allPaymentModeListList = getAllPaymentModeList();
		 if(allPaymentModeListList != null && allPaymentModeListList.size() > 0){
			 for(int i=0;i<allPaymentModeListList.size();i++){
				 PaymentModeVO paymentModeVO = (PaymentModeVO)allPaymentModeListList.get(i);
				 if(paymentModeVO.getOid().equals(oid)){
					 return paymentModeVO;
				 }
			 }
		 }else{
			 return null;
		 }
		 return null;
	 }
	 @Override
		public IBfpValueObject save(IBfpValueObject bfpValueObject)
				throws BfpException {
		 // The checkbox selections are copied from the request onto the VO first, and the
		 // marker-dependent clearing is applied before the superclass persists it.
		 SaleFundItemVO vo = (SaleFundItemVO)bfpValueObject;
		 //建筑类别
		 processBuildingKind(vo);
		 //付款方式
		 processPaymentMode(vo);
		 if(vo!=null){
		//付款日期基准
			 if(vo.getDateMark() != 9){
				 vo.setPaymentDate(null);
			 }
		//应付金额
			 if(vo.getAmountMark() == 10){
				 vo.setAmountMarkMoney(new BigDecimal(0));
				 vo.setAmountMarkValue(new BigDecimal(0));
			 }else if(vo.getAmountMark() == 2 || vo.getAmountMark() == 9 || vo.getAmountMark() == 8){
				 vo.setAmountMarkValue(new BigDecimal(0));
			 }else {
				 vo.setAmountMarkMoney(new BigDecimal(0));
			 }
		 
			 //设置名称
			 if(vo.getMoneyName() != null){
				 // The record name is overwritten with the money name's name whenever a money name
				 // is chosen.
				 vo.setName(vo.getMoneyName().getName());
			 }
		 }
		 return super.save(vo);
		}
		@Override
		public void initialData() throws BfpException {
			super.initialData();
		}
		/**
		 * 设置项目过滤
		 */
		@Override
		public void setQeruySchemeParam() throws BfpException{
			// The view-scheme map is read from the main context under login number plus activity
			// code. The VO's project is put into it, and the same map object is stored in the
			// activity context, so both contexts share it.
			setUiEvent(true);
			SaleFundItemVO sfivo = (SaleFundItemVO)getValueObject();
			String component = getParameter("component");
			Map viewSchemeParam = (java.util.Map)this.getBfpMainContext().getContext(this.getLoginNo() + this.getParameter("activitycode")).get("viewschemeparamsubject");
			if(viewSchemeParam == null){
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", sfivo.getProject());		
			getBfpActivityContext().put("viewschemeparamsubject",viewSchemeParam);
			// Only the "subject" component gets the custom where clause; administrators get none
			// from this branch, and every other component uses the superclass setup.
			if(component != null && component.equals("subject")){
				if(!getUser().isAdmin()){
					if(sfivo.getProject() != null){
						// Picks the project account with the highest fversionnum for this project
						// and company. Each result row is a list of columns, so get(0).get(0) is
						// the foid of the first row.
						List<List> parentOid = findListBySQL("select top 1 foid from tProjectAccount where "
									+ " fproject = '" + escapeLiteral(sfivo.getProject().getOid()) + "'" + 
									" and  fcompanyOid='"+escapeLiteral(sfivo.getCompany().getOid())+"' order by fversionnum desc"
						);  
						if(parentOid != null && !parentOid.isEmpty()){
							getBfpActivityContext().put("promptParamCustomWhere"," and ProjectAccountLineVO.parent.oid = '"+parentOid.get(0).get(0)+"'"+" and ProjectAccountLineVO.leaf = 1");
						}else{
							// With no project account, or no project at all, the prompt is limited
							// to root-level leaf lines.
							getBfpActivityContext().put("promptParamCustomWhere"," and ProjectAccountLineVO.parent.oid is null and ProjectAccountLineVO.leaf = 1");
						}
					}else{
						getBfpActivityContext().put("promptParamCustomWhere"," and ProjectAccountLineVO.parent.oid is null and ProjectAccountLineVO.leaf = 1");
					}
				}
			}else {
				super.setQeruySchemeParam();
			}
			// "true" is returned to the page whichever branch ran.
			addInitData("returnValue", "true");
		}
		private static String escapeLiteral(String value){
			// Doubles single quotes so the value can sit inside a quoted SQL literal; null is
			// returned unchanged and then concatenates as "null".
			return value == null ? null : value.replace("'", "''");
		}
		/**
		 * Sends the raw SQL string as the only String parameter of the "guidefindbysql" service
		 * and returns its rows as lists of columns.
		 */
		public List findListBySQL(String sql) throws BfpException{
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(sql);
			param.setParamType(String.class);
			paramList.add(param);
			return (List)getServiceInvoker().servcieInvoker(null, "guidefindbysql", paramList);
		}
		/**
		 * Copies the money name's in/out-expense type and property onto the VO and returns
		 * "type,property,name". It returns an empty string when no money name is set, and the VO
		 * is registered again so the copied fields stay on it.
		 */
		public void getMoneyInfo(){
			setUiEvent(true);
			String result = "";
			SaleFundItemVO sfivo = (SaleFundItemVO)getValueObject();
			if(sfivo != null && sfivo.getMoneyName() != null){
				MoneyNameVO mnvo = sfivo.getMoneyName();
				sfivo.setInExpenseType(mnvo.getInExpenseType());
				sfivo.setInExpenseProperty(mnvo.getInExpenseProperty());
				result = mnvo.getInExpenseType()+","+mnvo.getInExpenseProperty()+","+mnvo.getName();
			}
			addInitData("returnValue", result);
			enrollOprValueObject(sfivo);
		}
		/**
		 * Checks whether the chosen money name conflicts with fund items already in the project
		 * and writes a warning message into "returnValue". Only money names whose in/out-expense
		 * property is 5 or 80 are checked, and a conflict means the property codes are equal, not
		 * the money-name oids.
		 */
		public void whetherMoneyExist() throws BfpException{
			setUiEvent(true);
			String result = "";
			SaleFundItemVO vo = (SaleFundItemVO)getValueObject();
			if(vo != null && vo.getProject() != null){
				ProjectVO pvo = (ProjectVO)vo.getProject();
				List paramlist = new ArrayList();
				paramlist.add(new ServiceParam(pvo.getOid(),String.class));
				List<SaleFundItemVO> list_s = (List<SaleFundItemVO>)InvokeCtrlService("findgunditemByProject", paramlist);
				if(list_s != null && list_s.size() != 0){
					// The else branch is taken only when oprStatus is 2 and status is 3.
					if(vo.getOprStatus() != 2 || vo.getStatus() != 3){
						for (SaleFundItemVO vo_s : list_s) {
							if(vo_s != null && vo.getMoneyName() != null && (vo.getMoneyName().getInExpenseProperty() == 5 || vo.getMoneyName().getInExpenseProperty() == 80)){
								if(vo.getMoneyName().getInExpenseProperty() == vo_s.getMoneyName().getInExpenseProperty()){
									result = vo.getMoneyName().getName()+"款项名称在"+pvo.getName()+"项目下已存在，不能重复，请核实！";
									break;
								}
							}
						}
					}else{
						// In that case the stored copy is loaded by primary key. The check runs
						// only if the money name differs from the stored one, and the record's own
						// oid is skipped so it does not clash with itself.
						List splist = new ArrayList();
						splist.add(new ServiceParam(SaleFundItemVO.class.getSimpleName(),String.class));
						splist.add(new ServiceParam(vo.getOid(),String.class));
						SaleFundItemVO vo_y = (SaleFundItemVO)InvokeCtrlService("findByPrimaryKey", splist);
						if(vo_y != null && vo_y.getMoneyName() != null && vo.getMoneyName() != null && !vo.getMoneyName().getOid().equals(vo_y.getMoneyName().getOid())){
							for (SaleFundItemVO vo_s : list_s) {
								if(vo_s != null && !vo.getOid().equals(vo_s.getOid()) && vo.getMoneyName() != null && (vo.getMoneyName().getInExpenseProperty() == 5 || vo.getMoneyName().getInExpenseProperty() == 80)){
									if(vo.getMoneyName().getInExpenseProperty() == vo_s.getMoneyName().getInExpenseProperty()){
										result = vo.getMoneyName().getName()+"款项名称在"+pvo.getName()+"项目下已存在，不能重复，请核实！";
										break;
									}
								}
							}
						}
					}
				}
			}
			// An empty string tells the page there is no conflict.
			addInitData("returnValue", result);
		}
}
