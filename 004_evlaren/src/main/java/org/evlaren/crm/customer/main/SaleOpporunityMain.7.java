package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;

public class SaleOpporunityMain extends PHdVoucherMain implements
		ISaleOpporunityMain {

	BfpQueryMain bqm = null;


	@Override
	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {

				@SuppressWarnings("unchecked")
				public List getQueryDataList(boolean isFromPage,
						boolean isPagination) throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// The node code picks the opportunity type, 1 or 2. Any other node leaves the
					// scheme's customWhere as it was.
					if(getNodeCode().equals("BFPID000000LFY0001$SaleOpporunity")){
						queryScheme.setValue("customWhere", " and SaleOpporunityVO.opporunityType=1");
					}else if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
						queryScheme.setValue("customWhere", " and SaleOpporunityVO.opporunityType=2");
					}
					// The filter is stored so later paging and count calls can rebuild the same
					// where clause.
					getBfpActivityContext().put("lastCustomWhere", queryScheme.getValue("customWhere"));
					// 处理待办事宜
					if (getMActivity() instanceof MAuditActivity && mQueryData != null) {
						Set<MQueryDataParam> mQueryDataParams = mQueryData.getMQueryDataParams();
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						Iterator iter = mQueryData.getMQueryScheme()
								.getMQueryConditionList().iterator();
						while (iter.hasNext()) {
							MQueryCondition mQueryCondition = (MQueryCondition) iter
									.next();
							if (mQueryCondition.getPropertyPath().equals(
									"activity.oid")) {
								mQueryDataParam.setMQueryCondition(mQueryCondition);
								mQueryDataParam.setOperator((short) 1);
								mQueryDataParam.setValue(getMActivity().getOid());
								mQueryDataParams.add(mQueryDataParam);
								break;
							}
						}
					}
					return getQueryDataList(mQueryData);
				}

				@SuppressWarnings({ "unchecked" })
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while (it.hasNext()) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned so the customWhere set below does not change the
						// shared scheme. If clone fails, ms stays null and the call to ms.getValue
						// below throws.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet<Object>(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					@SuppressWarnings("unused")
					Iterator iter = null; 
					if(ms!=null)
					iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					@SuppressWarnings("unused")
					Date date = new Date(System.currentTimeMillis());
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					// A customWhere stored in the activity context replaces the one on the scheme,
					// so a filter set by another action carries over to this query.
					if(getBfpActivityContext().get("customWhere")!=null){
						customWhere = (String) getBfpActivityContext().get("customWhere");
					}
					
					getBfpActivityContext().put("lastCustomWhere", customWhere);
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					
					String property = getParameter("property");
					// A customWhere is only applied when this property's grid has not been
					// initialised in the context. It is the value just stored as customWhere_page,
					// so both branches give the same filter.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List dataList = super.getQueryDataList(mQueryData);
					// Extra fields are filled only for the SaleOpporunityQuery scheme; other
					// schemes return the rows as loaded.
					if ("SaleOpporunityQuery".equals(ms.getCode())) {
						fillSaleOpporunityQueryDatas(dataList);
					}
					return dataList;
				}

				protected String getConditionValue(
						MQueryCondition mQueryCondition)
						throws BfpException {
					List data = null;
					Map initialData = (Map) getBfpActivityContext().get("findInitialData");
					if (initialData != null
							) {
						// Every matching key overwrites data, so the last match wins. The result
						// is then ignored and the parent's value is returned.
						for (Object obj : initialData.keySet()) {
							if (obj != null && mQueryCondition.getMProperty() != null
									&& mQueryCondition.getMProperty().getOid() != null
									&& obj.equals(mQueryCondition.getMProperty())) {
								data = (List) initialData.get(obj);
							}
						}
					}
					return super.getConditionValue(mQueryCondition);
				}
			};
		}
		return bqm;
	}

	public void getBottomPageCountInfo() throws BfpException {
		setUiEvent(true);
		String info = "";
		// The public pool count line is shown only outside the LFY0002 node. There, returnValue is
		// an empty string.
		if(!getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
			MQueryData mQueryData = (MQueryData) getBfpActivityContext().get("queryData");
			List params = new ArrayList();
			params.add(new ServiceParam(mQueryData, MQueryData.class));
			@SuppressWarnings("unchecked")
			Map count = (Map) InvokeCtrlService("getSaleOpporunityPageInfo", params );
			if (count != null) {
				// Each count missing from the map is printed as "null" in the text.
				info = "公池客户" + count.get("publicGroupCount") + "条&nbsp;&nbsp;&nbsp;&nbsp;预计到期" + count.get("warnCount") + "条&nbsp;&nbsp;&nbsp;&nbsp;离职待转交" + count.get("quitCount") + "条";
			}
		}
		addInitData("returnValue",info);
	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	public void exportTemplateFile() throws BfpException {
		// A grid export returns only the template file name, chosen by node. Any other export goes
		// to the parent.
		if("true".equals(getParameter("grid"))){
			if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
				this.addInitData("exportFilePath","RentOpporunityImportTemplate.xlsx");
			}else{
				this.addInitData("exportFilePath","SaleOpporunityImportTemplate.xlsx");
			}
        }else{
        	super.exportTemplateFile();
        }
	}
	
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void setPropertyMap(MClass clazz,String expression) {
		SaleOpporunityVO bfpValueObject = null;
		try {
			bfpValueObject = (SaleOpporunityVO) getCurrentValueObject();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		ProjectSaleParameterVO psp = null;
		try {
			psp = SaleManagementUtils
					.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		@SuppressWarnings("unchecked")
		Map propertyMap = new HashMap();
		// The loop stops at once when clazz or its property list is null. The map then holds only
		// voExpression, and nothing is sent to the page.
		for (int i = 0; clazz != null && clazz.getMPropertyList() != null
				&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = (MProperty) clazz.getMPropertyList().get(i);
			if (property.getCode().equals("project")) {
				// When the company allows multiple projects, the property is cloned before
				// setNullity, so the shared metadata is not changed. In the other branches the
				// shared property itself is changed.
				if (psp != null && psp.isAllowSaleMultiProject()) {
					try {
						property = (MProperty) property.clone();
						property.setNullity(true);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				} else if ((null != bfpValueObject)
						&& (bfpValueObject.getOprStatus() == 2 || bfpValueObject
								.getOprStatus() == 0)
						&& (bfpValueObject.getProject() == null)) {
					property.setNullity(true);
				} else {
					property.setNullity(false);
				}
				propertyMap.put(property.getCode(), property);
			} else {
				propertyMap.put(property.getCode(), property);
			}
		}
		propertyMap.put("voExpression", expression);
		// A size of 1 means only voExpression was added, with no properties, so the data is not
		// sent.
		if(propertyMap.size() != 1)
		this.addInitData("property", propertyMap);
	}

	@SuppressWarnings("unchecked")
	public void certCustomer() throws BfpException {
		CustomerVO customer = null;
		// The customer is looked up by certificate number and name first, then by certificate
		// number alone. Each lookup takes one row from offset 0.
		if(!StringUtils.isEmpty(getParameter("certNumber"))){
			String hql="from CustomerVO where certificateID=? and name=?";
			List rs = (List) InvokeCtrlService("findByHQLPage", 
					new Object[]{hql,new Object[]{getParameter("certNumber"),getParameter("partyName")},0,1}, new Class[]{String.class,Object[].class});
			customer = rs!=null&&!rs.isEmpty()?(CustomerVO) rs.get(0):null;
			if(customer==null){
				hql="from CustomerVO where certificateID=?";
				rs = (List) InvokeCtrlService("findByHQLPage", 
						new Object[]{hql,new Object[]{getParameter("certNumber")},0,1}, new Class[]{String.class,Object[].class});
				customer =  rs!=null&&!rs.isEmpty()?(CustomerVO) rs.get(0):null;
			}
		}
		SaleOpporunityVO vo = null;
		if(customer!=null ) {
			BfpQueryMain qm = (BfpQueryMain) getQueryMain();
			MQueryData mQueryData = qm.getMQueryData(false, true);
			mQueryData.setFrom(0);
			mQueryData.setCount(1);
			// The customer oid is joined straight into the where clause, not passed as a
			// parameter.
			mQueryData.getMQueryScheme().setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+customer.getOid()+"'");
			List list = new ArrayList();
			list.add(new ServiceParam(mQueryData, MQueryData.class));
			List dataList = (List) getServiceInvoker().servcieInvoker(null,
					"findByCond", list);
			// The query is limited to one row. A hit means the opportunity is visible to the
			// current user, so it is reloaded in full and opened with status 0.
			if(dataList != null && !dataList.isEmpty()){
				vo = (SaleOpporunityVO) dataList.get(0);
				vo = (SaleOpporunityVO) findByPrimaryKey(
						"SaleOpporunityVO", vo.getOid());
				vo.setOprStatus((short) 0);
				enrollCompany(vo.getCompany());
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				customer.setOprStatus((short) 0);
					customer.setCustomerContactLine(null);
					boundContaceLine(customer);
				vo.setAddInfo("Customer", vo.getCustomer());
				  if (vo.getOprStatus() == 0){
					  getSession().put("detailData", vo);
					  showInformation();
				  }
				// An opportunity that exists opens in view mode and the method returns, so the
				// fields from the card below are not applied to it.
				return;
			}else{// 不在当前人名下 查销售顾问
				// No visible opportunity, so this looks for an opportunity in status 3 held by
				// another consultant. The newest row is used and an error is thrown with that
				// consultant's name.
				String sql = "select r.tname from TSaleOpporunity s LEFT JOIN TSYSCORESTAFF r on r.toid=s.fsales where s.fstatus=3 and s.fcustomer='"+customer.getOid()+"' "
						+ "order by s.fcreateTime desc";
				List rs = (List) InvokeCtrlService("findBySQL", 
						new String[]{sql}, new Class[]{String.class});
				if(rs!=null && rs.size()>0){
					rs = (List)rs.get(0);
					throw new BfpException("该客户已在置业顾问 "+rs.get(0)+" 名下，请核实！");
				}
			}
		}
		// No customer match and no opportunity held by another consultant: a new voucher is
		// created.
		if(vo==null){
			create();
			vo = (SaleOpporunityVO) getValueObject();
			if(StringUtils.isNotEmpty(getParameter("tempID")))
				vo.setTempID(getParameter("tempID"));
		}
		initEditUI();
		customer = vo.getCustomer();
		// Card fields fill only empty fields and never overwrite values already set.
		if(StringUtils.isEmpty(customer.getCertificateID()))
			customer.setCertificateID(getParameter("certNumber"));
		if(StringUtils.isEmpty(customer.getCertificateAddress()))
			customer.setCertificateAddress(getParameter("certAddress"));
		if(StringUtils.isEmpty(customer.getName()))
			customer.setName(getParameter("partyName"));
		if(customer.getBirthday()==null&&StringUtils.isNotEmpty(getParameter("bornDay"))){
			try {
				// The birth date must be in yyyyMMdd form. Parse errors are ignored and leave the
				// birthday empty.
				Date d = HDateTime.parseDate(getParameter("bornDay"),"yyyyMMdd");
				customer.setBirthday(new java.sql.Date(d.getTime()));
			} catch (Exception e) {
			}
		}
		if(customer.getSex()<=0&&StringUtils.isNotEmpty(getParameter("gender")))
			customer.setSex("男".equals(getParameter("gender"))?(short)1:(short)2);
		if(customer.getCertificateType()==null&&StringUtils.isNotEmpty(getParameter("certType"))){
			List<Node> l = (List<Node>) findValue("model.Customer_certificateType");
			if(l!=null) for(Node o:l){
				// The first certificate type whose name appears in the certType parameter is used.
				if(getParameter("certType").contains(o.getValue())) {
					CertificateTypeVO ctype = new CertificateTypeVO();
					ctype.setOid(o.getKey());
					ctype.setName(o.getValue());
					customer.setCertificateType(ctype);
					break;
				}
			}
		}
		// New vouchers with status 1 and no project default to the first project in the list.
		if(vo.getOprStatus()==1){
			if(vo.getProject()==null) {
				List<Node> l = (List<Node>) findValue("model.project");
				if(l!=null&&!l.isEmpty()){
					Node o = l.get(0);
					ProjectVO project = new ProjectVO();
					project.setOid(o.getKey());
					project.setName(o.getValue());
					vo.setProject(project);
				}
			}
		}
	}
	
	public void certEnable() throws BfpException {
		 try {
			getResponse().setCharacterEncoding("utf-8");
			// The response body is always "2".
			getResponse().getWriter().print("2");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void changeMedia() throws BfpException {
		setUiEvent(true);
		SaleOpporunityVO vo = (SaleOpporunityVO) super.getValueObject();
		AdvertisingMediaVO mediaVO = vo.getMedia();
		StringBuffer buffer = new StringBuffer();
		if(null!=mediaVO){
			AdvertisingMediaVO media = mediaVO.getOid() == null ? null
					: (AdvertisingMediaVO) findByPrimaryKey("AdvertisingMediaVO", mediaVO.getOid());
			List<AdvertisingMediaLineVO> list = null;
			if (media != null && media.getOid() != null) {
				// Single quotes are doubled before the oid is placed in the HQL string.
				String mediaOid = media.getOid().replace("'", "''");
				String hql = "from AdvertisingMediaLineVO where parent = '" + mediaOid + "'";
				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				list = dao.findByHQL(hql);
			}
			if(null!=list) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					AdvertisingMediaLineVO lineVo = (AdvertisingMediaLineVO) iterator.next();
					String oidAndName = lineVo.getOid()+"@"+lineVo.getLineName();
					// Each line is sent as oid@name, and each entry ends with "^", including the
					// last one. With no lines, an empty buffer is returned.
					buffer.append(oidAndName).append("^");
				}
				}
		}
		addInitData("returnValue",buffer);
	}
	/**
	 * 保存省 市 区
	 */
	 public void saveProCityDis() throws BfpException, UnsupportedEncodingException
	  {
		 setUiEvent(true);
		  SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
	     String datas = URLDecoder.decode(getParameter("datas"), "UTF-8");
	     // The datas parameter is "province-city-district". "--" means all three are empty and is
	     // skipped. Fewer than two dashes causes an index error.
	     if ((!StringUtils.isEmpty(datas))&&(!"--".equals(datas))){	    	 
	    	 // 保留末尾的空段，区可能为空
	    	 String[] data = datas.split("-", -1);
	    	 String province = data[0];
	    	 String city = data[1];
	    	 String district = data[2];
	    	 List paramList = new ArrayList();
	    	 paramList.add(new ServiceParam(vo, Object.class));
	    	 paramList.add(new ServiceParam(province, String.class));
	    	 paramList.add(new ServiceParam(city, String.class));
	    	 paramList.add(new ServiceParam(district, String.class));
	    	 String value = (String)InvokeCtrlService("saveProCityDis", paramList);
	    	 if (!StringUtils.isEmpty(value)){
	    		 String[] data1 = value.split(",");
	    		 
	    		 // If the first comma field is "false", modifyssq is cleared. Otherwise the full
	    		 // value is kept.
	    		 if (!"false".equals(data1[0])){	    			
	    			 vo.setAddInfo("modifyssq", value);
	    		 }else{
	    			 vo.setAddInfo("modifyssq", null);
	    		 }
	    		 
	    		 
	    	 }
	    	 // setDefaultMap and returnValue are set even when the service returns null or empty.
	    	 vo.setAddInfo("setDefaultMap", value);
	    	 addInitData("returnValue",value);	    	 
	     }
	  }
	 
	 /**
	  * 根据分组名称设置销售分组
	  */
	 public void updateSaleByGroup() throws UnsupportedEncodingException, BfpException{
		 setUiEvent(true);
		 SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
		 // The sales staff is loaded from the oid parameter only when none is set yet.
		 if(vo.getSales()==null){
			 String saleOid = getParameter("oid");
			 StaffVO sales = (StaffVO) findByPrimaryKey("StaffVO",saleOid);
			 vo.setSales(sales);
		 }
		 String currentAccount = URLDecoder.decode(getParameter("name"), "UTF-8");
		 String hql = "";
		 String projectC = "";
		 if(currentAccount.indexOf("[") != -1){
			 // 获取组名，形如code[name],此处需要取name
			 String groupName = currentAccount.substring(currentAccount.indexOf("[")+1,currentAccount.length()-1);
			 ProjectVO project = (vo.getProject() == null || vo.getProject().getOid() == null) ? null
					 : (ProjectVO) findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			 if(project != null && project.getOid() != null){
				 // A group matches when it belongs to the voucher's project or to no project.
				 // Without a project, only groups with no project match.
				 projectC = " and (vo.project.oid='"+project.getOid().replace("'", "''")+"' or vo.project is null) ";
			 }else{
				 projectC = " and vo.project is null ";
			 }
			 hql = "from  SaleGroupVO  vo where vo.publicGroup=0  and vo.name='"+groupName.replace("'", "''")+"' " +projectC;
			 List list = (List) InvokeCtrlService("findByHQL", hql, String.class);
			 // If no group matches, the old group is kept and no returnValue is sent.
			 if(list!=null && !list.isEmpty()){
				 SaleGroupVO gro = (SaleGroupVO) list.get(0);
				 vo.setSaleGroup(gro);
				 addInitData("returnValue",gro.getName()+","+gro.getCode()+","+gro.getOid());
			 }
		 }else{
			 // A name without "[" clears the sales group.
			 vo.setSaleGroup(null);
		 }
	 }
	 
	 public void createDetail() throws BfpException{
		 //根据客户创建联系人的默认行
		 if("customerContactLine".equals(getParameter("property"))){
				long currentTime = System.currentTimeMillis();
				CustomerVO customer=(CustomerVO)getValueObject();
				CustomerContactLineVO detailValueObject =  new CustomerContactLineVO();
				// The index counts contact lines not in status 3, plus one. For example, 2 live
				// lines and 1 in status 3 give index 3.
				int id = 1;
				IHdVO hdVO = (IHdVO) getValueObject();
				Collection lines =  customer.getLine("customerContactLine");
				if(lines!=null)
					for(Iterator it =lines.iterator();it.hasNext();){
						IDetailValueObject valueObject = (IDetailValueObject)it.next();
						if(valueObject.getOprStatus()!=3){
							id++;	
						}	
					}
				// 将默认的证件类型赋值为“身份证”
				String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
				List  list = this.findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					CertificateTypeVO cerType = (CertificateTypeVO) list.get(0);
					detailValueObject.setCertificateType(cerType);
				}
				detailValueObject.setCustomerType((short)1);
				detailValueObject.setParent(customer);
				detailValueObject.setIndex(id);
				enrollOprDetailValueObject(detailValueObject);
				addInitData("oprDetailValueObject",detailValueObject);
				if(getParameter("continueSave")!=null&&getParameter("continueSave").equals("true")){
					addInitData("continueSave",true);
				}else{
					addInitData("continueSave",false);
				}
			}else{
			super.createDetail();
		}
	 }
}
