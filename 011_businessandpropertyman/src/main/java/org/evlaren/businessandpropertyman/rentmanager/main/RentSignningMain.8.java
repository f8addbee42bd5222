package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.utils.Page;

/**
 * 合同
 *
 */
public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain {




	public void refreshEdit() throws BfpException {
		parseModeal();
		initEditUI();
		this.enrollOprValueObject(getValueObject());
		this.addInitData("oprValueObject", getValueObject());
		if (getParameter("reRent") != null && getParameter("reRent").equals("true"))
			addInitData("reRent", true);  
		//为复制合同准备的数据
		List copyList = (List)getBfpActivityContext().get("copyList");
		if (copyList != null && copyList.size() > 0) {
			getBfpActivityContext().put("copyList", null);
			List rs = new ArrayList();
			RentSignningVO vo =(RentSignningVO)this.getValueObject();
			if (vo != null) {
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
				RentSignningVO oldVO = (RentSignningVO)dao.findByPrimaryKey("RentSignningVO", vo.getSrcVoucherOid());
				rs = this.getreceivableMoneyList(oldVO);
				this.getBfpActivityContext().put("copyList", rs);
			}
		}
	}
	
	public void receivableMoney_tempModify() throws BfpException{
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO)this.getValueObject();
		String oid = this.getParameter("oid");
		this.addInitData("oid", oid);
		
		Collection c = new HashSet();
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			List list = fetchByOid(c, oid);
			if (list != null && !list.isEmpty()) {
				ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
				this.addInitData("ReceivableMoney", rec);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private List fetchByOid(Collection c, String oid) {
		List result = new ArrayList();
		for (Object o : c) {
			if (o instanceof IBfpValueObject) {
				Object elementOid = ((IBfpValueObject) o).getOid();
				if (elementOid != null && elementOid.equals(oid)) {
					result.add(o);
				}
			}
		}
		return result;
	}
	
	public void removeReceiveMoney() throws BfpException {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO)this.getValueObject();
		String oid = this.getParameter("oid");
		String status = this.getParameter("status");
		if(status.equals("0")){
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = fetchByOid(c, oid);
				if (list != null && !list.isEmpty()) {
					ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
					c.remove(rec);
				}
			}
			
		}else{
			ReceivableMoneyVO rec = (ReceivableMoneyVO)this.findByPrimaryKey("ReceivableMoneyVO", oid);
			
			ServiceComeGoBookVO book = rec==null?null:rec.getBill();
			
			if(book!=null && book.getHavePayment().compareTo(BigDecimal.ZERO)!=0){
				throw new BizException("该应收款已经收款，不允许删除!");
			}
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(oid, String.class);
			spList.add(sp);
			
			this.InvokeCtrlService("removeExitRecRecord", spList);
		}
		this.addInitData("returnValue", "true");
	}
	
	public void getFeeStandardDefineInfo() throws BfpException{
		this.setUiEvent(true);
		String feeStardOid = this.getParameter("feeStardOid");
		FeeStandardDefineVO feeStand = (FeeStandardDefineVO)this.findByPrimaryKey("FeeStandardDefineVO", feeStardOid);
		StringBuffer sb = new StringBuffer("");
		sb.append(feeStand.getFeeName().getName()).append(",");
		sb.append(feeStand.getUnitPrice()).append(",");
		String unitMeasurement=this.getUnitMeasurement(feeStand.getMeasurement(),feeStand.getUnitTime());
		sb.append(unitMeasurement).append(",");
		short defaultPayCycle = feeStand.getDefaultPayCycle();
		sb.append(defaultPayCycle);
		this.addInitData("returnValue", sb.toString());
	}

	public String getUnitMeasurement(short measurement, short unitTime) {
		String unitMeasurement = "";
		switch (measurement) {
		case 1:
			unitMeasurement += "元/平米";
			break;
		case 2:
			unitMeasurement += "元/间";
			break;
		case 3:
			unitMeasurement += "元/个";
			break;
		case 4:
			unitMeasurement += "元/次";
			break;
		case 5:
			unitMeasurement += "元/营业额";
			break;
		case 6:
			unitMeasurement += "元/度";
			break;
		case 7:
			unitMeasurement += "元/立方米";
			break;
		case 8:
			unitMeasurement += "元/吨";
			break;
		case 9:
			unitMeasurement += "元/小时";
			break;
		default:
			break;
		}
		switch (unitTime) {
		case 1:
			unitMeasurement += "/天";
			break;
		case 2:
			unitMeasurement += "/月";
			break;
		case 3:
			unitMeasurement += "/季";
			break;
		case 4:
			unitMeasurement += "/年";
			break;
		default:
			break;
		}
		return unitMeasurement;
	}
	
	/**
	 * 生成应收款
	 */
	public void receivableMoney_gen() throws BfpException {
		
		getBfpActivityContext().put("copyList", null);
		parseModeal();
		this.setUiEvent(true);
		
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		vo.getLine("feeStandLine");
		
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
		spList.add(sp);

		if(this.getParameter("isoverride").equals("1")){
			spList.add(new ServiceParam(true, boolean.class));
		}else{
			spList.add(new ServiceParam(false, boolean.class));
		}
		spList.add(new ServiceParam(false, boolean.class));
		spList.add(new ServiceParam(true, boolean.class));
		
		vo = (RentSignningVO) this.InvokeCtrlService("caculateReceiveMoney", spList);
		
		vo.setAddInfo("isUpdateMoney", false);
		
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.addInitData("returnValue", "true");

		
	}
	/**
	 * 取消计算
	 * @throws BfpException
	 */
	public void cancelCalc() throws BfpException {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
			if (vo != null && vo.getOid() != null) {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				spList.add(new ServiceParam(vo.getOid(), String.class));
				this.InvokeCtrlService("cancelCalc", spList);
			}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		RentSignningVO vo = (RentSignningVO) voucherVO;
		
		String info = "该合同存在有效或提交的-";
		
		String sql = "select line.fOid from TFinanceCollectMakeLine line left join TFinanceCollectMake make on line.Fparent=make.fOid " +
						" where make.fstatus in (2,3) and line.fBookOid in ( select fbill from tReceivableMoney  rece where rece.entityMetaValue='RentSignningVO' " +
						"and entityOId='"+vo.getOid()+"' and fbill is not null )";
						
		
		List list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="收款记录,";
		}
		
		sql = "select foid from TRentSignningStorp where fsignning ='"+vo.getOid()+"' and fstatus in (2,3) ";
		
		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="合同终止单,";
		}
		
		sql = "select foid from tReduceApply where entityMetaValue='RentSignningVO' and entityOId='"+vo.getOid()+"' " +
					"and fstatus in (2,3)   ";
		
		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="减免申请单,";
		}
		
		if(!"该合同存在有效或提交的-".equals(info)){
			throw new BfpException(info+"不允许作废,请核实！");
		}
		
		
		sql = "select foid from tReduceApply where entityMetaValue='RentSignningVO' and entityOId='"+vo.getOid()+"' " +
			"and fstatus=1  ";

		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			throw new BfpException("该合同存在保存状态的减免申请,不允许作废,请核实！");
		}
			
		super.cancel(voucherVO);
	}
	
	/**
	 * 检查应收款是否已经存在
	 */
	public void checkExistRec() throws BfpException{
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getCurrentValueObject();
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		String sql = "select count(*) from TRECEIVABLEMONEY rec  where rec.entityoid=" + StringUtils.fillSingleQuote(vo.getOid()) +
						" and rec.FRECEIVABLESOURCE=2";
		List rs = dao.findBySQL(sql);
		int count = 0;
		if (rs != null && rs.size() > 0) {
			List tempList1 = (List) rs.get(0);
			if (tempList1 != null && !tempList1.isEmpty()) {
				count = ((Number) tempList1.get(0)).intValue();
			}
		}
		if (count > 0)
			this.addInitData("returnValue", "true");
		else 
			this.addInitData("returnValue", "false");
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		if("receivableMoney".equals(setting.get("name"))){
			setting.put("rownumbers", false);
		}
		return setting;
	}
	
	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		JSONObject params = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		if("receivableMoney".equals(property)){
			Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			try {
				if (page== null) {
					page = new Page();
					if(params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = this.getParameter("currentPage");
				currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();	
				Collection dataList = getOtherDataList(property, page);
				getBfpActivityContext().put(params.getString("dataKey"), dataList);
				
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getJqGridData();
		}
	}
	
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if("".equals(property)){
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(this.getBfpActivityContext().get("jqGridInitial_" + property) == null
				&& "queryList".equals(params.getString("dataKey"))) {
			this.getQueryMain().queryData();
		} else {
			getBfpActivityContext().remove("jqGridInitial_" + property);
		}
		Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
		
		if (page== null) {
			page = new Page();
			getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		Collection dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
		
		if(dataList != null){
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				RentSignningVO vo = (RentSignningVO) it.next();
				BigDecimal contractMoney = BigDecimal.ZERO;
				
				String sql = "select sum(frecivingMoney-isnull(FREDUCEMONEY,0)) from TRECEIVABLEMONEY rec ,TFEESTANDARDDEFINE st, TMoneyName m  where  m.foid = st.ffeeName and rec.ffeeStandard = st.fOid and rec.fstatus<>7 and entityoid='" + vo.getOid()+"' and m.fInExpenseProperty="+20+" and isnull(rec.fremark,'')<>'待删除'"; 
				List moneyList = this.findBySQL(sql);
				if(CollectionUtils.isNotEmpty(moneyList)){
					List l = (List) moneyList.get(0);
					contractMoney = NumberUtils.getBD(l.get(0));
				}
				vo.setAddInfo("contractMoney", contractMoney);
			}
		
		}
		
		return getJqGridJsonData(params, dataList, page);
		}
		else{
			return super.getJqGridData(property);
		}
	}
	
	@SuppressWarnings("unchecked")
	private Collection getOtherDataList(String property, Page page)throws BfpException{
		if("receivableMoney".equals(property)){
			RentSignningVO vo = (RentSignningVO) this.getValueObject();
			List receivabledMoneyList = this.getreceivableMoneyList(vo);
			return receivabledMoneyList;
		}
		return null;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,String property, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	/**
	 * 应收款列表排序
	 * @param list
	 * @param sortPropertyPath
	 * @param desc
	 */
	@SuppressWarnings("unchecked")
	public static void sortReceiveMoneyList(List list, final String sortPropertyPath, final boolean desc) {  
		if (list != null && list.size() > 0) {
			Collections.sort(list, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					if (!StringUtils.isEmpty(sortPropertyPath)) {
						try {
							o1 = Ognl.getValue(sortPropertyPath.split(",")[0],
									o1).toString()
									+ Ognl.getValue(sortPropertyPath.split(",")[1], o1).toString();
							o2 = Ognl.getValue(sortPropertyPath.split(",")[0],
									o2).toString()
									+ Ognl.getValue(sortPropertyPath.split(",")[1], o2).toString();
						} catch (OgnlException e) {
						}
					}
					
					if (o1 instanceof IBfpValueObject) {
						o1 = ((IBfpValueObject) o1).getOid();
					}
					if (o2 instanceof IBfpValueObject) {
						o2 = ((IBfpValueObject) o2).getOid();
					}
					
					if (desc) {
						Object temp = o1;
						o1 = o2;
						o2 = temp;
					}
					if (o1 instanceof Comparable && o2 instanceof Comparable && o1.getClass() == o2.getClass()) {
						return ((Comparable) o1).compareTo((Comparable) o2);
					} else if (o1 instanceof Number && o2 instanceof Number) {
						return ((o1 instanceof Number) ? ((Number) o1).doubleValue() > ((Number) o2).doubleValue() ? 1 : (((Number) o1).doubleValue() == ((Number) o2).doubleValue() ? 0 : -1) : 0);
					}
					return 0;
				}
			});
		}  
	}  
	
	/**
	 * 按项目单位计算应收款
	 */
	public void calculateReceiveableMoneyByProject()throws BfpException{
		this.setUiEvent(true);
		String projectOid = this.getParameter("oid");
		try {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(projectOid, String.class);
			spList.add(sp);
			this.InvokeCtrlService("calculateReceiveableMoneyByProject", spList);
			this.addInitData("returnValue", "true");
		} catch (Exception e) {
			e.printStackTrace();
			this.addInitData("returnValue", "false");
		}
	}
	
	public void checkReceivabledMoney()throws BfpException{
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		List receivabledMoneyList = this.getreceivableMoneyList(vo);
		if (receivabledMoneyList != null && receivabledMoneyList.size() > 0) {
			for(int i=0;i<receivabledMoneyList.size();i++){
				LinkedHashMap<String,Object> temp = (LinkedHashMap<String, Object>) receivabledMoneyList.get(i);
				String moneyOid = temp.get("oid").toString();
				ReceivableMoneyVO rec = (ReceivableMoneyVO) this.findByPrimaryKey("ReceivableMoneyVO", moneyOid);
				if(rec!=null){
					ServiceComeGoBookVO book = rec.getBill();
					if(book!=null && book.getHavePayment().compareTo(BigDecimal.ZERO)!=0){
						throw new BizException("应收款已经收款，不能自动生成，请核实!");
					}
				}
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		return super.getActionListGroup(actionList, mui, property);
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		if("row".equals(this.getParameter("grid"))){
			this.addInitData("exportFilePath", "RentSignningImportTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
	
}
