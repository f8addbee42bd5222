package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMSaleDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * @Description：	销售机会控制层
 */
public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain {

	@Override
	 public void saveDetail(IDetailValueObject detailValueObject)
	 throws BfpException {
		if ("customerContactLine".equals(getParameter("property"))) {
		 CustomerVO cus =(CustomerVO)getValueObject();
		 if(cus.getCustomerContactLine()==null)
		 {
			 // A LinkedHashSet keeps the contact lines in the order they were added, which is the
			 // order soreContactLine numbers them in.
			 cus.setCustomerContactLine(new LinkedHashSet<CustomerContactLineVO>());
		 }
		 CustomerContactLineVO line =(CustomerContactLineVO)detailValueObject;
		 if (StringUtils.isEmpty(line.getName())) {
			 throw new BfpException("名称不能为空,请核实!");
		 } else if (StringUtils.isEmpty(line.getMobile())) {
			 throw new BfpException("手机不能为空,请核实!");
		 } 
		 else{
			 // Mobile is checked only after both required fields are present, so an empty name is
			 // reported before a bad mobile.
			 StringUtils.checkMobileNumber(line.getMobile());
		 }
		 StringUtils.checkPhoneNumber(line.getLinkTel());
		// A line without oid is new: it gets an id and status 1 and goes into the set directly. A
		// line that has an oid goes to the generic detail save.
		if(detailValueObject.getOid()==null){// 新增
			CustomerContactLineVO cusLine=(CustomerContactLineVO)detailValueObject;
			cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext. _singleton()
				       .getConnection(getLoginNo())));
	 		cusLine.setOprStatus((short) 1);
	 		cus.getCustomerContactLine().add(cusLine);
		 }else{
		  	super.saveDetail(detailValueObject);
		 }
		} else {
		 	super.saveDetail(detailValueObject);
		}
	 }
	 public void soreContactLine(CustomerVO cus)
	 {
		 int index=1;
		 Collection<CustomerContactLineVO> coll=cus.getCustomerContactLine();
		 if(coll==null||coll.isEmpty())
		 {
			 return;
		 }
		for(CustomerContactLineVO line:coll)
		{
			// Lines marked 3 (deleted) are skipped, so the visible lines are numbered 1..n with no
			// gaps; call this again after every add or delete.
			if(line.getOprStatus()!=3)
			{
				line.setIndex(index++);
			}
		}
	 }
	public void cusRecoveDetail(){
		setUiEvent(true);
		String oid=getParameter("oid");
		CustomerVO cus=(CustomerVO)getValueObject();
		Collection coll=cus.getCustomerContactLine();
		CustomerContactLineVO line=null;
		if(coll!=null&&oid!=null)
		{
			for(Object item:coll)
			{
				CustomerContactLineVO contactLine=(CustomerContactLineVO)item;
				if(oid.equals(contactLine.getOid()))
				{
					line=contactLine;
					break;
				}
			}
		}
		// A line added in this session (status 1) has no stored row, so it is just taken out of
		// the set; stored lines are marked 3 and kept. If no line matches the oid, line stays null
		// and this throws.
		if (line.getOprStatus() == 1) {
			coll.remove(line);
		} else {
			line.setOprStatus((short) 3);
		}
		soreContactLine(cus);
		addInitData("returnValue", true);
	}

	 private void boundContaceLine(CustomerVO cus) throws BfpException {
	 
		 if(cus==null)
		 {
			 return;
		 }
		 // Clear the lines of any customer shown before, so the lines of two customers are never
		 // merged in one set.
		 removeContaceLine(cus);
		 
		 String hql= "from CustomerContactLineVO where  parent.oid='"+cus.getOid()+"'";
		 Collection<CustomerContactLineVO> coll=(Collection<CustomerContactLineVO>) InvokeCtrlService("findByHQL",hql,String.class);
		 if(coll!=null &&!coll.isEmpty())
		 {
		  Set set=new LinkedHashSet();
		  for(CustomerContactLineVO line:coll)
		  {
		   // Lines loaded from the database are marked status 2 (stored, unchanged) so that later
		   // deletes mark them 3 instead of dropping them from the set.
		   line.setOprStatus((short) 2);
		   set.add(line);
		  }
		  if(cus.getCustomerContactLine()!=null)
		  {
		   cus.getCustomerContactLine().addAll(set);		 
		  }else
		  {
		   cus.setCustomerContactLine(set);
		  }
		 }
		 soreContactLine(cus);
		 }

	 private void removeContaceLine(CustomerVO cus) throws BfpException {
		 Collection<CustomerContactLineVO> coll=cus.getCustomerContactLine();
		 if(coll==null||coll.isEmpty())
		 {
			 return;
		 }
		 List list=new ArrayList();
		 for(CustomerContactLineVO line:coll)
		 {
			 // Lines of another customer are removed outright, as are unsaved lines (status 1) of
			 // this one; stored lines of this one are only marked 3 so the delete can still be
			 // persisted.
			 if(line.getParent().getOid().equals(cus.getOid()))
			 {
				 if(line.getOprStatus()==1)
				 {
					 list.add(line);			
				 }else
				 {
					 line.setOprStatus((short) 3);
				 }
				 
			 }else
			 {
				 list.add(line);
			 }
		 }
		 coll.removeAll(list);
	 }

	 @Override
	 protected JSONObject getJqGridJsonData(JSONObject params,
			    Collection dataList, Page page) throws BfpException {
	  boolean viewPhone = getActionAuthority("viewPhone");
	  //表格中手机号的显示模式
	 String notAllowViewPhoneFormat=SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
	  String property =(String) params.get("property");
	  // Extra query columns are filled only for the main grid (empty property), not for detail
	  // grids, and only when rows exist.
	  if ("".equals(property) && !dataList.isEmpty()) {
	   fillSaleOpporunityQueryDatas(dataList);
	  }
		 
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
	//判断客户的手机是否显示
		if (viewPhone == false) {
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			if (jsonArray != null && !jsonArray.isEmpty()) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject obj =  (JSONObject) jsonArray.get(i);
					//判断只显示客户的前3后4   （184****9999）
					if(StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")){
						String linkTel =  (String) obj.get("customer.linkTel");
						obj.remove("customer.linkTel");
						 // Only 11-digit numbers keep their first 3 and last 4 digits, e.g.
						 // 13812345678 gives 138****5678; any other length is fully masked.
						 if(StringUtils.isNotEmpty(linkTel) && linkTel.length()==11){
							 String templinkTel = linkTel.substring(0, 3)+"****"+linkTel.substring(7,11);
							 obj.accumulate("customer.linkTel", templinkTel);
						 }else{
							 obj.accumulate("customer.linkTel", "**********");
						 }
						
	}else{
		//客户的手机全**显示
						obj.remove("customer.linkTel");
						obj.accumulate("customer.linkTel", "**********");
						
					}
				}
			}
		}
		return jsonObject;
	 }

	@Override
	protected List getActionListGroup(List actionList,MUI mui,String property) {
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction = (MActivityAction) actionList.get(i);
			MAction action = mAction.getMAction();
			// These actions are always hidden from the toolbar; viewPhone is checked as a
			// permission in getJqGridJsonData.
			if (action.getCode().equals("viewPhone") || action.getCode().equals("viewId")|| action.getCode().equals("viewTransRecord")) {
				mAction.setHide(true);
			}
			
			if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")&&(action.getCode().equals("rowNumber")
					||action.getCode().equals("chooseRoom")||action.getCode().equals("bookVoucher")
					||action.getCode().equals("subscribevCreate")||action.getCode().equals("saleContactCreate")
					||action.getCode().equals("customerHandOver"))){
				mAction.setHide(true);
			}
			// The push action needs the wangxiaobao.url parameter; without it the action is both
			// hidden and denied.
			if("resetPushInfo".equals(action.getCode())){
				if(StringUtils.isEmpty(url) ){							
					mAction.setHide(true);
					mAction.setPermission(false);
				}				
			}
		}

		return super.getActionListGroup(actionList, mui ,property);
	} 
	
	
 public void checkOperaionAction() throws BfpException
 {
		setUiEvent(true);
		String oid=getParameter("oid");
		String type=getParameter("type");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
	    String sql="select CAST(oppor.fopporunitySalePhase as char(8)) phase,cus.fname name,CAST(oppoLevel.fcustomerLevelCategory as char(8)) cusCategory "+
	   				" from tsaleopporunity oppor "+
	   				" left join topporunityLevel oppoLevel on oppor.fopporunityLevel=oppoLevel.foid"+
	   				" left join tcustomer cus on oppor.fcustomer=cus.foid "+
	   				" where oppor.foid=?";
	   List list = dao.findBySQL(sql, new Object[] { oid });
	   if(list != null && !list.isEmpty())
	   {
		list=CollectionUtils.backListbyCode(list, new String[]{"phase","name","cusCategory"});
		Map map=(Map)list.get(0);
		
	 	String phase=(String) map.get("phase");
	 	String name=(String) map.get("name");
	 	// phase comes back as CHAR(8), so it is right-padded with blanks; trim before parsing or
	 	// "7       " fails. A null phase or a non-numeric value throws here.
	 	Short paseCon=Short.parseShort(phase.trim());
	 	if(paseCon==7)
	 	{
	 		if("rowNumber".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以预约排号，请核实！");
		 		return;
	 		}else if("bookVoucher".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以小订，请核实");
		 		return;
	 		}else if("sub".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以认购，请核实！");
		 		return;
	 		}else if("sale".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以签约，请核实！");
		 		return;
	 		}else if("chooseRoom".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以选房，请核实！");
		 		return;
	 		}
	 		
	 	}
	 	if("chooseRoom".equals(type))
	 	{
	 		 // A row number counts only with status 3 and for the same customer and project as
	 		 // this opportunity. The opportunity oid is passed for both placeholders, so fcustomer
	 		 // is compared with the opportunity oid.
	 		 sql = "select foid oid from tRowNumber where fstatus=3 and fcustomer=? and fproject=(select top 1 isnull(fproject,'') from tsaleopporunity where foid=?)";
	 		 list=dao.findBySQL(sql, new Object[] { oid, oid });
	 		 if(list!=null &&!list.isEmpty())
	 		 {
	 			 list=CollectionUtils.backListbyCode(list, new String[]{"oid"});
	 			 Map maps=(Map)list.get(0);
	 			 String rowOid=(String) maps.get("oid");
	 			 // The caller reads the "rowNumberOid=" prefix to open the room choice from that
	 			 // row number, instead of a true/false result.
	 			 addInitData("returnValue", "rowNumberOid="+rowOid);
		 		 return;
	 		 }
	 		 
	 	}
	  }
	  // true means the operation may go on; any string returned earlier is the reason it may not.
	  addInitData("returnValue", true);
  }

 
   public void refreshCardInfo() throws BfpException
  {
	  initEditUI();
	  addInitData("allowModifyCustomerFirstDate", true);
	  addInitData("firstDateOffset", 0);						
		ProjectSaleParameterVO cs= SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		if(cs!=null)
		{
			// An offset of 0 or less allows the first visit date to be edited; a positive offset
			// locks it. The offset itself is always passed to the page.
			if(cs.getAllowModifyCustomerFirstDateOffset()<=0){
				addInitData("allowModifyCustomerFirstDate", true);
			}else{
				//偏移量大于0时不允许修改
				addInitData("allowModifyCustomerFirstDate", false);
			}
			addInitData("firstDateOffset", cs.getAllowModifyCustomerFirstDateOffset());
		}
	  SaleOpporunityVO cus = (SaleOpporunityVO) super.getValueObject();
	  // modifyssq is read once: it is cleared after use, so a second refresh shows the customer
	  // page instead.
	  if (cus!=null && cus.getAddInfo("modifyssq") != null) {
			addInitData("setComClue", cus.getAddInfo("modifyssq"));
			cus.setAddInfo("modifyssq", null);
		} else {
			addInitData("pageCus", "1");
		}
  }
   public void verlyPhoneAndId(String value,String type, String info) throws BfpException
  {
	  // An empty value passes; only filled values are checked against the chosen type. An unknown
	  // type checks nothing.
	  if(StringUtils.isEmpty(value))
	  {return ;}
	  if("ID".equals(type))
	  {
		  if(!StringUtils.isIdCard(value))
		  {
			  throw new BfpException(info);
		  }
	  }else if("phone".equals(type))
	  {
		  if(!StringUtils.isPhoneNumber(value))
		  {
			  throw new BfpException(info);
		  }
	  }
  }   
   
   
	 @Override
	 public List<Node> getComboBoxList(String component,String cascade) throws BfpException
	 {
		 List<Node> list= super.getComboBoxList(component, cascade);
		 if(list!=null)
		 {
			//默认赋值给客户居住地市、客户居住地区
				if("model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component))
				{
					SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
					String setDefaultMap=(String) vo.getAddInfo("setDefaultMap");
					if (setDefaultMap!=null && !"".equals(setDefaultMap)) {
						// setDefaultMap is a comma-separated list: index 2 holds the city and
						// index 3 the district. Fewer than 4 parts throws here.
						String[] data = setDefaultMap.split(",");
						String value = data[2];
						if (!"".equals(value) && value != null) {
							Node node = new Node();
							node.setKey("default");
							node.setValue(value);
							list.add(node);
						}
					}
				}else if("model.oprValueObject.addInfo.Customer.liveRegion".equals(component))
				{
					SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
					String setDefaultMap=(String) vo.getAddInfo("setDefaultMap");
					if (setDefaultMap!=null && !"".equals(setDefaultMap)) {
						String[] data = setDefaultMap.split(",");
						String value = data[3];
						if (!"".equals(value) && value != null) {
							Node node = new Node();
							node.setKey("default");
							node.setValue(value);
							list.add(node);
						}
					}
					// Cleared after the district list, which is the last one to read it, so the
					// defaults apply only once.
					vo.setAddInfo("setDefaultMap", "");
				}
		}
		 return list;
	   }
	
	private void fillSaleOpporunityQueryDatas(Collection dataList)throws BfpException {
		if (CollectionUtils.isEmpty(dataList)) {
			return;
		}
		
		// The company of the user is used when no current company is set.
		MemberManageParamVO para = MemberManageUtil.getMemberManageParam(getCompany()!=null?getCompany().getOid():getUser().getCompany().getOid());
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof SaleOpporunityVO) {
				SaleOpporunityVO vo = (SaleOpporunityVO) object;

				// Counts visits as days with a qualifying trace: one row per opportunity and
				// calendar day (style 23 gives yyyy-mm-dd). Trace types of kind 2 count; traces
				// containing "分配" are excluded. Three traces on one day count as 1.
				List rs = dao.findBySQL("select count(*) from (Select trace.*,ROW_NUMBER () Over (Partition by FSALEOPPORUNITY,Convert(varchar(16),FTraceDate,23) Order by FTraceDate) as rowNum from TSALEOPPORUNITYTRACE trace "
						+ " left join TFOLLOWTYPE ft on trace.FTRACETYPENEW=ft.foid "
						+ " where trace.FSALEOPPORUNITY=? and ft.fgetOpportunityType=? and trace.FTRACECONTENT not like '%分配%') A Where rowNum = 1",
						new Object[] { vo.getOid(),
								(short)2 });
				if (rs != null && !rs.isEmpty()) {
					Integer visitCount = (Integer) ((List) rs.get(0)).get(0);
					vo.setAddInfo("visitCount", visitCount);
				}
				
				// The last trace type is the trace whose date equals the last contact date; no
				// match leaves lastTraceType unset.
				rs = dao.findBySQL("select top 1 ft.fName from TSALEOPPORUNITYTRACE trace left join TFOLLOWTYPE ft on trace.FTRACETYPENEW=ft.foid where trace.FSALEOPPORUNITY=? and trace.ftraceDate=? order by trace.FTRACEDATE desc", 
						new Object[] {vo.getOid(),vo.getLastcontactDate()});
				if (rs != null && !rs.isEmpty()) {
					String lastTraceType = (String) ((List) rs.get(0)).get(0);
					vo.setAddInfo("lastTraceType", lastTraceType);
				}
				
				if (para!=null && para.isEnableSale()) {
					List lists = findBySQLMap("select top 1 fmenberNo memberNo,feffectivePoints effectivePoints from TMembership where fcustomer='"+vo.getCustomer().getOid()+"'");
					if (lists.size()>0) {
						Map item = (Map)lists.get(0);
						// memberNo and effectivePoints go into addInfo under those keys; at most
						// one membership row is used.
						vo.getAddInfo().putAll(item);
					}
				}
			}
		}
	}

	
	public void resetPushInfo() throws BfpException {
		
		setUiEvent(true);
		
		SaleOpporunityVO vo = (SaleOpporunityVO) getCurrentValueObject();
		// Only status 3 (valid) opportunities with a filing id, that is channel customers, may be
		// pushed.
		if(vo.getStatus()!=3){
			addInitData("returnValue", "客户非有效,不可抛转数据,请核实！");
			return ;
		}
		if(StringUtils.isEmpty(vo.getFilingId())){
			addInitData("returnValue", "非渠道客户,不可抛转数据,请核实！");
			return ;
		}
		String msg = "";
		Map infos = new HashMap();
		
		// createTime is sent as the visit time; a null createTime throws here.
		String visitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime());
		   
		infos.put("projectId", vo.getProject().getOid());
		infos.put("reportId", vo.getFilingId());
		infos.put("visitTime", visitTime);
		infos.put("operationName", vo.getSales().getName());
		infos.put("phone", vo.getCustomer().getOfficeTel());
		Map result = RIMSaleDomain.querenCustomerInfoToWangXiaoBao(infos);
		if(result != null && result.get("msg") != null){
			msg = (String)result.get("msg");
		}
		
		// The message of the service is shown as is; an empty string is shown when none is
		// returned.
		addInitData("returnValue", msg);
	}
 
}
