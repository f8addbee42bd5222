/*
 * Runs the material order application voucher, a header with supplyApplicationLine detail rows.
 * Most lifecycle actions go straight to the superclass. The UI-event methods fill dependent fields
 * and hand the voucher back through the init data keys "oprValueObject" and "returnValue".
 * setSupplyVO turns selected supply oids into new detail lines through findSupplyVOByOids.
 * showInformation lists related deposit bills from findDepositBillByOid, with columns from
 * getAlterationTitle whose names match that method's map keys.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 材料订货申请单
 */

public class SupplyApplicationMain extends PSubjectVoucherWithAttachmentMain
		implements ISupplyApplicationMain, IPHdVoucherEditMain,IAssignMain {

	/**
	 * The same property name serves both display and edit, and initialDetail checks the request
	 * against it.
	 */
	public String getDetailProperty(){
		return "supplyApplicationLine";
	}

	public String getEditDetailProperty() {
		return "supplyApplicationLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action){
		// Routes the "showInformation" action to a result of the same name; every other action
		// uses the inherited mapping.
		if("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	/**
	 * After the inherited setup, this only acts when the request's "property" parameter names the
	 * line collection. It then republishes the value stack's detail rows without deleted lines.
	 */
	public void initialDetail() throws BfpException{
		super.initialDetail();
		String propertyStr = this.getParameter("property")==null? "":this.getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr) && "supplyApplicationLine".equals(propertyStr)){
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if (dataList!=null) {
				// Filters a new ArrayList, so removing rows leaves the value stack's collection
				// untouched.
				List detailTableData = new ArrayList(dataList);
				Iterator it = detailTableData.iterator();
				while (it.hasNext()) {
					DetailValueObject line = (DetailValueObject)it.next();
					// drop lines marked as deleted
					if(line!=null && line.getOprStatus() == 3)
						it.remove();
				}
				this.addInitData("detailTableData", detailTableData);
			}
		}
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	/**
	 * Defaults a new application to the logged-in user's staff record as both gestor and
	 * applicant, that staff member's department, and today's date as application and voucher date.
	 * Without a user or staff record, the superclass defaults are kept.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyApplicationVO supply = (SupplyApplicationVO) super.createNewValueObject();
		if(supply != null)
			if(getUser() != null && getUser().getStaff() != null){
				StaffVO svo = getUser().getStaff();
				if(svo != null){
					supply.setGestor(svo);
					supply.setApplicant(svo);
					if(svo.getDepartment() != null)
						supply.setApplicationDivision(svo.getDepartment());
					supply.setApplicationDate(new Date(System.currentTimeMillis()));
					supply.setVoucherDate(new Date(System.currentTimeMillis()));
				}
			}
		return supply;
	}

	public void create() throws BfpException{
		super.create();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		IBfpValueObject as = bfpValueObject;
		SupplyApplicationVO supply = (SupplyApplicationVO)bfpValueObject;
		// The line collection must be non-null here because its iterator is taken directly. The
		// object handed to super.save is the one passed in.
		Collection<SupplyApplicationLineVO> coll = supply.getSupplyApplicationLine();
		Iterator it = coll.iterator();
		while(it.hasNext()){
			SupplyApplicationLineVO row = (SupplyApplicationLineVO)it.next();
			int status = row.getOprStatus();
		}
		return super.save(as);
	}

	public void modify() throws BfpException{
		super.modify();
	}

	/**
	 * Needs the loaded voucher's oid. Deposit bills whose supplyVoucherID equals that oid are
	 * shown as an extra table only when at least one exists.
	 */
	public void showInformation() throws BfpException{
		super.showInformation();
		SupplyApplicationVO supply = (SupplyApplicationVO)this.getValueObject();
		List<HashMap> billList = findDepositBillByOid(supply.getOid());
		if(billList.size() > 0){
			addInitData("alterations", true);
			this.getBfpActivityContext().put("alterationsList", billList);
			this.getBfpActivityContext().put("alterationsTitle", getAlterationTitle());

		}
	}

	public void importDataFromExcel(){
		super.importDataFromExcel();
	}

	/**
	 * UI event: copies the chosen contract's partB into contractPart and returns its name. Without
	 * a contract or its inner contract, contractPart is cleared. If partB is missing, nothing
	 * changes and no return value is set.
	 */
	public void getContract() throws BfpException{
		this.setUiEvent(true);
		SupplyApplicationVO supply = (SupplyApplicationVO)getValueObject();
		ContractVO cont = supply.getContract();
		if(cont!=null && cont.getContract() != null){
			if(cont.getPartB() != null){
				supply.setContractPart(cont.getPartB());
				this.addInitData("oprValueObject",supply);
				addInitData("returnValue",cont.getPartB().getName());
			}
		}else{
			supply.setContractPart(null);
		}
	}


	/**
	 * UI event: sets the application division from the applicant's department and returns the
	 * department name. Otherwise the division is cleared.
	 */
	public void getStaffVO() throws BfpException{
		this.setUiEvent(true);
		SupplyApplicationVO supply = (SupplyApplicationVO)getValueObject();
		StaffVO sta = supply.getApplicant();
		if(sta!=null && sta.getDepartment() != null){
			if(sta.getDepartment() != null){
				supply.setApplicationDivision(sta.getDepartment());
				this.addInitData("oprValueObject",supply);
				addInitData("returnValue",sta.getDepartment().getName());
			}
		}else
			supply.setApplicationDivision(null);
	}

	/**
	 * 获取对象基础资料
	 * @throws BfpException
	 */
	public void setSupplyVO()throws BfpException{
		// The "oid" parameter is a comma list ending in a separator, such as "a,b,". Oids already
		// used as a line's supply code are skipped, and the rest become new lines.
		this.setUiEvent(true);
		SupplyApplicationVO vo = (SupplyApplicationVO)getValueObject();
		if(vo!=null){
			Collection<SupplyApplicationLineVO> coll = vo.getSupplyApplicationLine();
			if(coll==null){
				coll = new LinkedHashSet();
			}
			String oid =  this.getParameter("oid");
			if(oid!=null && !"".equals(oid)){
				// strip the trailing separator
				oid = oid.substring(0, oid.length()-1);
		        // Example: "a,b," becomes "a,b" and then {"a","b"}. If an existing line has code
		        // oid "a", oids ends as "'b',".
		        String[] selectoids = oid.split(",");
		        String oids = "";
		        for(int i = 0; i < selectoids.length ; i++){
		        	if(coll.size()>0){
		        		boolean chong = false;
		        		for(Iterator it=coll.iterator();it.hasNext();){
		        			SupplyApplicationLineVO row = (SupplyApplicationLineVO)it.next();
		        			if(row.getCode() != null && selectoids[i].equals(row.getCode().getOid())){
		        				chong = true;
		        			}
		        		}
		        		if(!chong)
		        			oids += "'"+selectoids[i].replace("'", "''")+"',";
		        	}else
		        		oids += "'"+selectoids[i].replace("'", "''")+"',";
		        }
		        // When every oid was a duplicate, "''" keeps the IN list syntactically valid.
		        if(StringUtils.isEmpty(oids))
		        	oids = "''";
		        else
		        	oids = oids.substring(0, oids.length() - 1);
		        List<SupplyVO> supplyList = findSupplyVOByOids(oids);
		        if(supplyList != null){
		        	// New lines are numbered after the existing ones. With 2 lines already
		        	// present, the added lines get index 3, 4 and so on.
		        	int i = coll.size();
		        	for(SupplyVO supply : supplyList){
		        		SupplyApplicationLineVO line= null;
		        		if(line==null){
			        		line = (SupplyApplicationLineVO)createNewDetailValueObject(getDetailMClass());
			        		line.setParent(vo);
		        		}
		        		line.setIndex(++i);
		        		// Each new line takes the supply itself as its code, plus name, unit, type
		        		// and specification copied from the supply record.
		        		line.setCode(supply);
		        		line.setName(supply.getName());
		        		line.setMeasureUnits(supply.getMeasureUnits());
		        		line.setSupplytype(supply.getSupplyType());
		        		line.setSpecification(supply.getSpecification());
		        		coll.add(line);
		        	}
		        }
			}
			vo.setSupplyApplicationLine(coll);
		}
		// The updated voucher is both published and enrolled as the operation's value object, and
		// the call always reports "true".
		String result = "true";
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	/**
	 * 根据oid查询对应的对象项目
	 * @param selectoids
	 * @return
	 */
	public List<SupplyVO> findSupplyVOByOids(String selectoids){
		// selectoids must already be a quoted, comma-separated list because it is inserted
		// verbatim into the IN clause. Null or empty input returns null.
		if(selectoids!=null && !"".equals(selectoids)){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			String hql = " from SupplyVO vo where vo.oid in ("+selectoids+") ";
			List<SupplyVO> list = dao.findByHQL(hql);
			return list;
		}
		return null;
	}

	public List<HashMap> findDepositBillByOid(String Oid) throws SysException{
		if(Oid!=null && !"".equals(Oid)){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			// Sums billAmount per deposit bill from its lines, then joins the bill header, its
			// contract and its provider. Style 120 in convert renders depositDate as yyyy-mm-dd.
			String sql = "SELECT BillLine.fparent as oid, "
				   + " billAmount,  bill.fstatus as status ,  bill.fvoucherID as voucherID , " +
				   		" convert(char(10),bill.fdepositDate,120) as depositDate ,  con.fVoucherId as supplyContract , " +
				   		" con.foid as conid," +
				   		" conTPro.fname as contractPartA " +
				   " FROM  (SELECT line.fparent as fparent, "
				   +" SUM(line.fbillAmount) as  billAmount " +
				   		" from TSupplyDepositBillLine line " +
				   		" GROUP BY line.fparent) as BillLine"+
				   " LEFT JOIN TSupplyDepositBill bill ON BillLine.fparent=bill.fOid "+
				   " LEFT JOIN TCONTRACT con ON con.foid=bill.fsupplyContract "+
				   " LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=bill.fcontractPartA "+
				   " where bill.fsupplyVoucherID ='"+Oid.replace("'", "''")+"'";
			List list = dao.findBySQL(sql);
			List<HashMap> bill = new ArrayList();
			if(list.size()>0){
				for(int i=0;i<list.size();i++){
					// Columns are read by position, so their order must match the SELECT list. The
					// keys must match the names in getAlterationTitle.
					List row = (List)list.get(i);
					if(row.size()>0){
						HashMap map = new HashMap();
						map.put("oid", row.get(0));
						map.put("billAmount", row.get(1));
						map.put("status", row.get(2));
						map.put("voucherID", row.get(3));
						map.put("depositDate", row.get(4));
						map.put("supplyContract", row.get(5));
						map.put("conid", row.get(6));
						map.put("contractPartA", row.get(7));
						bill.add(map);
					}
				}
				return bill;
			}
			// An empty list means no bills matched; null is returned only for a null or empty oid.
			return bill;
		}
		return null;
	}

	/**
	 * Builds the columns of the related deposit bill table. oid and conid travel with each row but
	 * are hidden.
	 */
	public List getAlterationTitle() {
		List titleList = new ArrayList();
    	TableTitle tt = new TableTitle();
    	tt.setName("oid");
    	tt.setDisplay("hidden");
    	titleList.add(tt);
    	tt = new TableTitle();
    	tt.setName("conid");
    	tt.setDisplay("hidden");
    	titleList.add(tt);
    	tt = new TableTitle();
    	tt.setName("status");
    	tt.setDisplay("状态");
    	tt.setWidth(80);
    	titleList.add(tt);
    	// Binds the status column to this voucher class's "status" metadata property when one is
    	// defined.
    	if(this.getMClass().getMPropertyList()!=null){
    		for(Iterator it = this.getMClass().getMPropertyList().iterator();it.hasNext();){
    			MProperty p = (MProperty)it.next();
    			if("status".equals(p.getCode())){
    				tt.setMProperty(p);
    				break;
    			}
    		}
    	}
    	tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("订货单号");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
    	tt.setName("depositDate");
    	tt.setDisplay("订货日期");
    	tt.setWidth(100);
    	titleList.add(tt);
		tt = new TableTitle();
		tt.setName("billAmount");
		tt.setDisplay("订货金额");
		tt.setWidth(150);
		// Shows amounts with grouping and two decimals, so 1234.5 displays as 1,234.50.
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
    	tt.setName("supplyContract");
    	tt.setDisplay("材料合同");
    	tt.setWidth(150);
    	titleList.add(tt);
    	tt = new TableTitle();
    	tt.setName("contractPartA");
    	tt.setDisplay("材料供应商");
    	tt.setWidth(200);
    	titleList.add(tt);
		return titleList;
	}


	@Override
	public Map getContractPlanInfo() throws BfpException {
		// This voucher supplies no contract plan information, so callers receive null.
		return null;
	}

	@Override
	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
			BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
	}

	/**
	 * 给每个查询方案设置参数
	 */
	public void setQeruySchemeParam() throws BfpException{
		this.setUiEvent(true);
		String component = this.getParameter("component");
		SupplyApplicationVO vo = (SupplyApplicationVO)this.getValueObject();
		// The "component" parameter must be present because equals is called on it directly. For
		// "contract", the contract prompt is limited to contracts of the voucher's project.
		if(component.equals("contract")){
			if(vo.getProject()!=null){
				String projects = vo.getProject().getOid();
				projects = projects == null ? null : projects.replace("'", "''");
				String hql = " and ContractVO.project.oid in ('"+projects+"')";
				this.getBfpActivityContext().put("promptParamCustomWhere",hql);
			}
		}
		else if(component.equals("selectSupply")){
			// For "selectSupply", the view scheme parameters stored in the main context under the
			// login number plus activity code are copied into the activity context. An empty map
			// is used when none are stored, and the company status flag is set.
			Map viewSchemeParam =(Map) this.getBfpMainContext().
				getContext(getLoginNo()+getParameter("activitycode")).get("viewschemeparam"+"selectSupply");
			if(viewSchemeParam == null){
				viewSchemeParam = new HashMap();
			}
			this.getBfpActivityContext().put("viewschemeparam"+"selectSupply",viewSchemeParam);
			Map map = new HashMap();
			map.put("company", true);
			this.getBfpActivityContext().put("viewSchemeStatus",map);
		}
		else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}

}
