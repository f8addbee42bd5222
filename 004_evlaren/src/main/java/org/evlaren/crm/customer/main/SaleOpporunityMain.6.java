package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain {
	
	public List getOperateLogDatasTableTitle(){
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		// The hidden first column carries the row key with zero width.
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.customerType");
		tt.setDisplay("客户大类");
		tt.setWidth(80);
		try {
			// If the CustomerType enumeration cannot be loaded the exception is ignored and the
			// column is still added, just without an enumeration mapping for its values.
			MEnumerationType mt = this.getMEnumerationTypeByCode("CustomerType");
			MProperty p = new MProperty();
			MDataType dt = new MDataType();
			dt.setMEnumerationType(mt);
			p.setMDataType(dt);
			tt.setMProperty(p);
		} catch (BfpException e) {
			
		}
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.name");
		tt.setDisplay("客户名称");
		tt.setWidth(100);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.linkTel");
		tt.setDisplay("联系电话");
		tt.setWidth(180);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.customerCategory.name");
		tt.setDisplay("客户类型");
		tt.setWidth(100);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateType.name");
		tt.setDisplay("证件类型");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateID");
		tt.setDisplay("证件号码");
		tt.setWidth(150);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateAddress");
		tt.setDisplay("证件地址");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.address");
		tt.setDisplay("地址");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.requirement");
		tt.setDisplay("需求描述");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.obtainType.name");
		tt.setDisplay("首接方式");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.firstDate");
		tt.setDisplay("首接日期");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.opporunityLevel.name");
		tt.setDisplay("客户等级");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.saleChannel.name");
		tt.setDisplay("渠道分类");
		tt.setWidth(120);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.introducer");
		tt.setDisplay("推荐人");
		tt.setWidth(60);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.media.name");
		tt.setDisplay("媒体大类");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.mediaLine.lineName");
		tt.setDisplay("媒体子类");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.sales.name");
		tt.setDisplay("置业顾问");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.saleGroup.name");
		tt.setDisplay("业务组");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("operateTime");
		tt.setDisplay("操作时间");
		tt.setWidth(140);
		// Only the operate time column has an explicit date-time format.
		tt.setFormat("yyyy-MM-dd HH:mm:ss");
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("userName");
		tt.setDisplay("操作人");
		tt.setWidth(100);
		tts.add(tt);
		return tts;
	}

	private List transactionRecords(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		String customerOid = this.getParameter("customerOid");
		// With no customerOid parameter the current opportunity's own oid is used instead of a
		// customer oid.
		if(StringUtils.isEmpty(customerOid)) {
			customerOid = vo.getOid();
		} else {
			// The customer oid is quote-escaped before going into the SQL literal; the query
			// collects every opportunity oid of that customer.
			String sql = new StringBuilder("select foid oid from tsaleopporunity where fcustomer='")
					.append(customerOid.replace("'", "''")).append("'").toString();
			List list = this.findBySQLMap(sql);
			if(list != null && !list.isEmpty()) {
				String oid = "";
				for(Iterator it = list.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					String cusOid = (String) map.get("oid");
					if(StringUtils.isNotEmpty(cusOid)) {
						// Oids are joined with a trailing comma, e.g. "a" and "b" become "a,b,"
						// before the last comma is cut off.
						oid = new StringBuilder(oid).append(cusOid).append(",").toString();
					}
				}
				// If no row had a non-empty oid, customerOid keeps the customer's own oid passed
				// in the request.
				if(!"".equals(oid)) {
					customerOid = oid.substring(0, oid.length()-1);
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(customerOid, String.class));
		// Both branches make the same call, so the node code does not change the result here.
		if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")) {
			try {
				return (List) InvokeCtrlService("findTradingInfo", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				// A service failure is printed and turned into a null list, so callers see no
				// exception.
				return null;
			}
		} else {
			try {
				return (List) InvokeCtrlService("findTradingInfo", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	private List operateLogDatas(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if(vo != null) {
			String customerOid = this.getParameter("customerOid");
			// Falls back to the customer linked to the current opportunity; with neither, no
			// service call is made and null is returned.
			if(StringUtils.isEmpty(customerOid)) {
				customerOid = (vo!=null && vo.getCustomer() != null)?vo.getCustomer().getOid():null;
			}
			if(!StringUtils.isEmpty(customerOid)) {
				MClass mclass = this.getMClass("Customer");
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(mclass, MClass.class));
				paramList.add(new ServiceParam(customerOid, String.class));
				paramList.add(new ServiceParam(vo.getOid(), String.class));
				// The page supplies size and current page number; a null page would throw here.
				paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
				paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
				return (List) InvokeCtrlService("findCustomerOperateLogDatas", paramList);
			}
		}
		return null;
	}
	
	private List distributeList(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if(vo != null && vo.getOnlyOid() != null) {
			if(vo.getProject() == null) {return null;}
			//启动查询方案
			MQueryScheme queryScheme = getDistributeQueryScheme();
			// Single quotes are doubled before being embedded in the quoted literals, so an oid
			// containing a quote cannot end the string early.
			queryScheme.setValue("customWhere", new StringBuilder(" and SaleOpporunityDistributeVO.saleOpporunity.onlyOid='")
				.append(String.valueOf(vo.getOnlyOid()).replace("'", "''")).append("' ").append("and SaleOpporunityDistributeVO.newProject.oid='")
				.append(String.valueOf(vo.getProject().getOid()).replace("'", "''")).append("'").toString());
			// The noCompany flag is set on every call, because customWhere above already limits
			// rows to this opportunity and project.
			queryScheme.setValue("noCompany", true);
			MQueryData mQueryData = new MQueryData();
			mQueryData.setMQueryScheme(queryScheme);
			mQueryData.setFrom(page.getStartindex());
			mQueryData.setCount(page.getPageSize());
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mQueryData, MQueryData.class));
			List dataList = (List) InvokeCtrlService("findByCond", paramList);
			// Only a query starting at row 0 gets the total count back mixed into its result list.
			if(dataList != null && mQueryData.getFrom() == 0){
				// the first page carries the total row count as an Integer element
				for(Object o: dataList) {
					if(o instanceof Integer) {
						if(page == null) {
							page = new Page();
						}
						page.setTotalNumber((Integer)o);
						page.autoCalculate();
						// Removing while iterating is allowed here only because the loop breaks
						// right after, so the iterator is not advanced again.
						dataList.remove(o);
						break;
					}
				}
				return dataList;
			} else {
				// An empty first page, or a request carrying page info, is still given one total
				// row so the pager computes a usable page count.
				if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)) {
					page.setTotalNumber(1);
					page.autoCalculate();
				}
				return dataList;
			}
		} else {
			return null;
		}
	}
	
	@Override
	public List getCurrentActionList(String property) {
		return super.getCurrentActionList(property);
	}

	private MQueryScheme getDistributeQueryScheme() throws BfpException {
		// A scheme cached in the activity context under this key is returned unchanged, so the
		// columns, ordering and condition below apply only when none is cached.
		MQueryScheme scheme = (MQueryScheme)this.getBfpActivityContext().get("MQueryScheme_DistributeQuery");
		if(scheme != null) {return scheme;}
		scheme = new MQueryScheme();
		scheme.setCode("temp_DistributeQuery");
		MClass mClass = this.getMClass("SaleOpporunityDistribute");
		scheme.setMClass(mClass);
		// Array slots fix column order regardless of metadata property order: 0-6 are the
		// properties below, 7 is the computed traceDays, 8 is distributePeople. A property missing
		// from the metadata leaves a null slot in the list.
		MQueryResult[] results = new MQueryResult[9];
		// Ordering is newProject (seq 0) then distributeDate (seq 1); either slot stays null if
		// its property is absent.
		MQueryOrderBy[] orders = new MQueryOrderBy[2];
		MQueryCondition[] conds = new MQueryCondition[1];
		scheme.setMQueryConditionList(new ArrayList());
		for(Iterator it=mClass.getMPropertyList().iterator();it.hasNext();) {
			MProperty p = (MProperty) it.next();
			if("oldSalesMan".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("oldSalesMan");
				r.setMProperty(p);
				r.setPropertyPath("oldSalesMan");
				r.setDisplay(true);
				r.setWidth(150);
				r.setLabel("原置业顾问");
				results[0] = r;
			} else if("oldSaleGroup".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("oldSaleGroup");
				r.setMProperty(p);
				r.setPropertyPath("oldSaleGroup");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("原业务组");
				results[1] = r;
			} else if("newSaleMan".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("newSaleMan");
				r.setMProperty(p);
				r.setPropertyPath("newSaleMan");
				r.setDisplay(true);
				r.setWidth(150);
				r.setLabel("置业顾问");
				results[2] = r;
			} else if("newSaleGroup".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("newSaleGroup");
				r.setMProperty(p);
				r.setPropertyPath("newSaleGroup");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("业务组");
				results[3] = r;
			} else if("unionSales".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("unionSales");
				r.setMProperty(p);
				r.setPropertyPath("unionSales");
				r.setDisplay(true);
				r.setWidth(200);
				r.setLabel("联合跟进");
				results[4] = r;
			} else if("distributeDate".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("distributeDate");
				r.setMProperty(p);
				r.setPropertyPath("distributeDate");
				r.setDisplay(true);
				r.setWidth(80);
				r.setLabel("开始日期");
				results[5] = r;
				MQueryOrderBy order = new MQueryOrderBy();
				order.setMProperty(p);
				order.setPropertyPath("distributeDate");
				order.setSeqNum(1);
				orders[1] = order;
			} else if("endDate".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("endDate");
				r.setMProperty(p);
				r.setPropertyPath("endDate");
				r.setDisplay(true);
				r.setWidth(80);
				r.setLabel("结束日期");
				results[6] = r;
			} else if("distributePeople".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("distributePeople");
				r.setMProperty(p);
				r.setPropertyPath("distributePeople");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("分配人");
				results[8] = r;
			} else if("newProject".equals(p.getCode())) {
				MQueryOrderBy order = new MQueryOrderBy();
				order.setMProperty(p);
				order.setPropertyPath("newProject");
				order.setSeqNum(0);
				orders[0] = order;
			} else if("saleOpporunity".equals(p.getCode())) {
				MQueryCondition cond = new MQueryCondition();
				cond.setMProperty(p);
				cond.setPropertyPath("saleOpporunity");
				cond.setDisplay(true);
				conds[0] = cond;
			} 
		}
        long t = System.currentTimeMillis();
		MQueryResult r = new MQueryResult();
		r.setOid("traceDays");
		r.setMProperty(null);
		r.setPropertyPath("traceDays");
		r.setDisplay(true);
		r.setWidth(60);
		// The expression embeds the build time t, so traceDays counts days from when this scheme
		// was built, not from when a query runs; a null distributeDate yields 0.
		r.setAddInfo("expression", new StringBuilder("null==distributeDate?0:new org.evlaren.common.util.BFPUtils().subtractDay(").append(t).append("l,distributeDate.getTime())").toString());
		r.setLabel("跟进天数");
		r.setAddInfo("where", true);
		results[7] = r;
		//设置方案
		scheme.setMQueryResultList(Arrays.asList(results));
		scheme.setMOrderByList(Arrays.asList(orders));
		scheme.setMQueryConditionList(Arrays.asList(conds));
		return scheme;
	}
	
	@Override
	public List<IBfpValueObject> getComboBoxDataList(String component, String cascade) throws BfpException {
		String schemeCode = null;
		String customWhere = null;
		if("model.oprValueObject.addInfo.Customer.liveRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionProvince".equals(component)) {
			schemeCode = "CustomerProvinceQuery";
		} else if("model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionCity".equals(component)) {
			schemeCode = "CustomerCityQuery";
			// City and district lists depend on the parent chosen in the cascade; with no parent
			// selected no list is returned.
			if(StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				// The cascade value is quote-escaped before going into the where fragment.
				customWhere = new StringBuilder(" and CustomerCityVO.province.oid='")
					.append(cascade.replace("'", "''")).append("'").toString();
			}
		} else if("model.oprValueObject.addInfo.Customer.liveRegion".equals(component) || "model.oprValueObject.addInfo.Customer.workRegion".equals(component)) {
			schemeCode = "CustomerDistrictQuery";
			if(StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				customWhere = new StringBuilder(" and CustomerDistrictVO.city.oid='")
					.append(cascade.replace("'", "''")).append("'").toString();
			}
		}
		// Components not matched above fall through to the inherited combo box lookup.
		if(schemeCode != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(customWhere, String.class));
			return (List) InvokeCtrlService("findByQueryScheme", paramList);
		} else {
			return super.getComboBoxDataList(component, cascade);
		}
	}
	
	/**
	 * Writes the combo box nodes as JSON straight to the response; a null list writes "[]".
	 */
	public void getComboBoxList() throws BfpException {
		String component = this.getParameter("component");
		String cascade = this.getParameter("cascade");
		String nullity = this.getParameter("nullity");
		List list = getComboBoxList(component, cascade);
		String nodes = "[]";
		if(list != null) {
			// For the region components the src field of each node is cleared before serialising.
			if("model.oprValueObject.addInfo.Customer.liveRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.liveRegion".equals(component) || "model.oprValueObject.addInfo.Customer.workRegion".equals(component)) {
				for(Iterator it=list.iterator();it.hasNext();) {
					Node node = (Node) it.next();
					node.setSrc(null);
				}
			}
			if("true".equals(nullity)) {
				// With nullity "true" a blank "please select" node with an empty value is put
				// first.
				list.add(0, new Node("", "--请选择--"));
			}
			nodes = Jacksons.toJson(list);
		}
		try {
			// The encoding is set before getWriter is called, since a writer obtained earlier
			// would keep the previous encoding.
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(nodes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return null;
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// A LinkedHashMap keeps the export columns in the order listed; dotted entries reach into
		// the linked customer.
		Map<String, String[]> m = new LinkedHashMap<String, String[]>();
		m.put("SaleOpporunity", new String[]{"company", "project", "firstDate", "obtainType", "requirement", "intentionalFormatLine", "intentionLayout",
			"intentionArea", "intentionRegion", "opportunitySource", "saleChannel", "sales", "saleGroup", "unionSales",
			"creator", "createTime", "opporunityLevel", "planSignDate", "planSignArea", "intendingAmount", "feasibility", "opporunityType", "opporunitySalePhase",
			"customer.name","customer.officeTel","customer.mobile","customer.homeTel","customer.customerType","customer.customerCategory","customer.sex","customer.birthday",
			"customer.country","customer.residence","customer.certificateType","customer.certificateID","customer.certificateAddress",
			"customer.workUnit","customer.email","customer.address","customer.province","customer.city","customer.district",
			"customer.longitude","customer.latitude","customer.fax","customer.zipcode","customer.liveRegion","customer.workRegion",
			"customer.maryState","customer.ageStructure","customer.familyStructure","customer.incomeLevel",
			"customer.educationLevel","customer.professionalIdentity","customer.hobby",
			"customer.contact","customer.artificialPerson","customer.license","customer.saleScope","customer.industry","customer.companyNature",
			"customer.enterpriseScale","customer.remark"});
		return m;
	}
	
	BfpQueryMain bqm = null;

}
