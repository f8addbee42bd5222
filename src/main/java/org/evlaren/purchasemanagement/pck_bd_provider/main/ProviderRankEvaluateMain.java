/*
 * Drives the provider rank evaluation voucher: a header with providerRankEvaluateLine detail rows,
 * one per provider, each holding old level, old score, accumulated deduction (buckleNumeric) and
 * resulting score. setProviderScore does the main work: it finds the window since the company's
 * last approved evaluation, then adds the approved appraisal and inspection deductions into the
 * lines, one line per provider. The import action calls it with no provider filter, and
 * getSelectedProvider calls it only for newly picked providers. showBuckleNumericView lists the
 * single deduction records behind one line, using the same window start. The other overrides seed
 * new vouchers, refresh the buckleName text and adjust grid settings.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRankEvaluateLineVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRankEvaluateVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * The shared state is the current voucher from getValueObject. Each action reads that voucher and
 * edits its lines. The import and provider-pick actions then return it as oprValueObject with
 * returnValue true.
 */
public class ProviderRankEvaluateMain extends HdVoucherMain implements IProviderRankEvaluateMain {

	/**
	 * Import action: fills deductions for all providers in the window into the current voucher,
	 * then hands the edited voucher back to the client.
	 */
	@Override
	public void providerRankEvaluateLine_importA() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
        ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
		
		// Passing null skips the provider IN filter. Every provider with approved deductions in
		// the window gets a line or has its line added to, unless that provider is already on an
		// evaluation in the window.
		setProviderScore(vo, null);
		
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}

	/**
	 * Both detail properties name the same line collection, which every loop in this class reads
	 * through getProviderRankEvaluateLine.
	 */
	public String getDetailProperty() {
		return "providerRankEvaluateLine";
	}
	
	public String getEditDetailProperty() {
		return "providerRankEvaluateLine";
	}

	/**
	 * Passes straight to the inherited save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * Only showBuckleNumericView is run here; every other action code, including showInformation,
	 * goes to the inherited dispatch.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("showBuckleNumericView")) {
			showBuckleNumericView();
		} else {
			super.execAction(action);
		}		
	}

	/**
	 * Maps the custom action codes to result names of the same text; any other code keeps the
	 * inherited mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showBuckleNumericView")) {
			return "showBuckleNumericView";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	
	/**
	 * The oid request parameter is a line oid, not a provider oid: the loop finds that line and
	 * uses its provider. If no line matches or there are no lines, providerOid stays null and both
	 * builders receive null.
	 */
	public void showBuckleNumericView() throws BfpException {
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
		
		String oid = this.getParameter("oid");
		String providerOid = null;
		Collection<ProviderRankEvaluateLineVO> lines = vo.getProviderRankEvaluateLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			ProviderRankEvaluateLineVO line = null;
			for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
				ProviderRankEvaluateLineVO candidate = itN.next();
				if (oid != null && oid.equals(candidate.getOid())) {
					line = candidate;
					break;
				}
			}
			if (line != null) {
				providerOid = line.getProvider().getOid();
			}
		}
		
		List buckleNumericViewTitle = getBuckleNumericViewTitle(providerOid);
		List buckleNumericViewList = getBuckleNumericViewList(providerOid);

        // The title key is the row key with a "Title" suffix; the view reads both from the
        // activity context.
        this.getBfpActivityContext().put("showBuckleNumericViewTitle", buckleNumericViewTitle);
        this.getBfpActivityContext().put("showBuckleNumericView", buckleNumericViewList);
	}
	
	
	/**
	 * Each column name matches a column alias selected in getBuckleNumericViewList (oid,
	 * voucherDate, project, contract, srcVoucher, buckleNumeric, remark), so rows bind to columns
	 * by name. The oid column is hidden and the widths are fixed pixel values.
	 */
	public List getBuckleNumericViewTitle(String oid) throws BfpException {
        List titleList = new ArrayList();
        TableTitle tt;

        tt = new TableTitle();
        tt.setName("oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("voucherDate");
        tt.setDisplay("扣分日期");
        tt.setAlign("center");
        tt.setWidth(80);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("project");
        tt.setDisplay("扣分项目");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("contract");
        tt.setDisplay("来源合同");
        tt.setWidth(200);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("srcVoucher");
        tt.setDisplay("来源单据");
        tt.setWidth(100);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("buckleNumeric");
        tt.setDisplay("扣分分值");
        tt.setAlign("center");
        tt.setWidth(80);
        titleList.add(tt);
         
        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(380);
        titleList.add(tt);
		
		return titleList;
	}
	
	/**
	 * Returns every deduction record of one provider dated after the window start and on or before
	 * this voucher's date: appraisal rows first, then inspection rows. The SQL here filters only
	 * by provider and dates.
	 */
	public List getBuckleNumericViewList(String oid) throws BfpException {
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// 条件
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
		
				SimpleDateFormat bartDateFormat = new SimpleDateFormat(
		        "yyyy-MM-dd");
				// Default window start when the company has no earlier approved evaluation; the
				// lenient parse of this constant does not fail, and the empty catch only meets the
				// checked exception.
				String dateStringToParse = "1900-1-1";
				Date date = null;
				java.sql.Date lastDate = null;
				try {
					date = bartDateFormat.parse(dateStringToParse);
					lastDate=new java.sql.Date(date.getTime());
				} catch (Exception e) {
				}

		// This uses the same window start as setProviderScore: the latest approved evaluation date
		// of the company, defaulting to 1900-01-01.
		String hql2="select voucherDate from ProviderRankEvaluateVO v "
				+ "where v.voucherDate<=? and v.company=? and v.status=3 and v.oid<>? order by v.voucherDate desc ";
		 // Row 0 is the latest date because of the descending order. An unsaved voucher has no
		 // oid, so an empty string is compared instead.
		 List list = dao.findByHQL(hql2, new Object[] { vo.getVoucherDate(), vo
				.getCompany(), vo!=null&&vo.getOid() != null ? vo.getOid() : "" });
		 if(CollectionUtils.isNotEmpty(list)){
			 lastDate=(java.sql.Date)list.get(0); 
		 }
		// Dates are spliced into the SQL text: lastDate through java.sql.Date.toString, which
		// gives yyyy-mm-dd, and the voucher date through the yyyy-MM-dd format. CONVERT style 23
		// renders the date column as yyyy-mm-dd for display, and the provider oid is quoted
		// through escapeSqlLiteral.
		String sql="select CONVERT(varchar(100),a.fvoucherdate,23) voucherDate, a.foid oid,a.fbuckleNumeric buckleNumeric, "
                + "c.ftitle contract ,t.fname project,'履约评估' as srcVoucher,a.FAPTITUATTITUDE remark  "
                +	"from TAptitudEvaluate a  "  
                 +"left join TPROVIDERDIRECTORY p on a.FPROVIDER=p.foid "                	  
                 +"LEFT JOIN TCONTRACT c on c.foid=a.fcontract "
                 +"left JOIN TPROJECT t on t.foid=a.fproject " 
        		+"where a.fprovider='"+escapeSqlLiteral(oid)+"' and a.fvoucherdate>'"+lastDate+"' "
        		+"and a.fvoucherDate<='"+bartDateFormat.format(vo.getVoucherDate())+"'";
		
        // A page size of Integer.MAX_VALUE with page 1 makes one page that holds every matching
        // row.
        List rs = dao.findBySQLPage(sql, "voucherDate", Integer.MAX_VALUE, 1);
        
        // Inspection records key the provider on FCONSTRUCTIONUNIT and the date on
        // finspectionStartDate; contract is an empty literal so the row shape matches the
        // appraisal query.
        sql="select  CONVERT(varchar(100), a.finspectionStartDate,23) voucherDate, a.foid oid,a.fbuckleNumeric buckleNumeric, "
          +"'' contract ,t.fname project,'工程巡检' as srcVoucher,a.fcontentRemark remark "
          +" from TProblemFeedback a  "
          +	 "left join TPROVIDERDIRECTORY p on a.FCONSTRUCTIONUNIT=p.foid"            
             +" left JOIN TPROJECT t on t.foid=a.fproject "  
      		+"where a.FCONSTRUCTIONUNIT='"+escapeSqlLiteral(oid)+"' and a.finspectionStartDate>'"+lastDate+"' "
       		+"and a.finspectionStartDate<='"+bartDateFormat.format(vo.getVoucherDate())+"'";
        
        List rs2 = dao.findBySQLPage(sql, "voucherDate", Integer.MAX_VALUE, 1);
       // rs is extended in place, so the returned list is the appraisal result followed by the
       // inspection rows.
       if(rs2!=null&&rs2.size()>0){
        rs.addAll(rs2);
       }
		 return rs;	
	}
	
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, e.g. a'b becomes
	 * a''b; a null becomes the text "null" through String.valueOf.
	 */
	private static String escapeSqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Turns a comma list into placeholders and appends each value to params in order, e.g. "p1,p2"
	 * gives "(?,?)" and adds p1 then p2. Callers must merge params in the same order the clauses
	 * appear in the query. An empty string still gives "(?)" bound to an empty value, because
	 * split returns one empty element.
	 */
	private static String toInClause(String commaStr, List<Object> params) {
		StringBuilder sb = new StringBuilder("(");
		String[] values = commaStr.split(",");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
			params.add(values[i]);
		}
		return sb.append(")").toString();
	}
	
	
	/**
	 * Adds returnValue after the inherited query-scheme setup.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		this.addInitData("returnValue", "true");
	}

	/**
	 * A new voucher takes its handle date from the voucher date, its gestor from the logged-in
	 * user's staff and its department from that gestor. Where a link is null, the field keeps the
	 * value super.createNewValueObject gave it.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) super.createNewValueObject();
		
		vo.setHandleDate(vo.getVoucherDate());
		if (this.getUser().getStaff() != null)
			vo.setGestor(getUser().getStaff());
		
		if((vo.getGestor()!=null)&&(vo.getGestor().getDepartment()!=null))
			vo.setDepartment(vo.getGestor().getDepartment());
		
		return vo;
	}


	/**
	 * After the inherited load, each line's buckleName is reset to the text of its buckleNumeric;
	 * every line needs a non-null buckleNumeric here.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
		Collection<ProviderRankEvaluateLineVO> lines = vo.getProviderRankEvaluateLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
				ProviderRankEvaluateLineVO r = itN.next();
				r.setBuckleName(r.getBuckleNumeric().toString());
			}
		}	
	}

	

	/**
	 * Passes straight to the inherited remove.
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}

	/**
	 * Same buckleName refresh as modify, run after the inherited show.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
		Collection<ProviderRankEvaluateLineVO> lines = vo.getProviderRankEvaluateLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
				ProviderRankEvaluateLineVO r = itN.next();
				r.setBuckleName(r.getBuckleNumeric().toString());
			}
		}
	}

	/**
	 * Adds lines for providers picked on the client; the oid parameter is a comma list of provider
	 * oids. Providers already on a line are skipped; the rest are loaded, appended with zero
	 * deduction and then scored by setProviderScore.
	 */
	public void getSelectedProvider() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
        ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) getValueObject();
        
        String oids = this.getParameter("oid");
        
        String newOids = "";
        
        int id;
        Collection<ProviderRankEvaluateLineVO> lines = vo.getProviderRankEvaluateLine();
		if (!StringUtils.isEmpty(oids)) {
			String oidArray[] = oids.split(",");
			// id ends as the larger of 1 and the highest line index, and new rows continue from
			// it: indexes 1, 2 and 5 give new rows 6, 7 and so on, while with no lines the first
			// new row gets 2.
			id=1;
			for (int i = 0; i < oidArray.length; i++) {
				String poid = oidArray[i];
				boolean exist=false;
				if (CollectionUtils.isNotEmpty(lines)) {
					for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
						ProviderRankEvaluateLineVO r = itN.next();
						// Each existing line needs a provider, since its oid is read without a
						// null check.
						if (poid.equals(r.getProvider().getOid())) {
							exist=true;
						}
						// highest existing row index, new rows are appended after it
						if (id<r.getIndex()){
							id=r.getIndex();
						}
					}
				}
				if (!exist){
					newOids += "," + poid;
				}
			}
			// newOids is built with a leading comma, e.g. ",p3,p4", which is cut to "p3,p4".
			if (newOids.startsWith(",")) {
				newOids = newOids.substring(1, newOids.length());
			}
			
	        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
	        List<Object> inParams = new ArrayList<Object>();
	        // When every picked provider was already present, the IN list becomes (?) bound to an
	        // empty oid. New rows follow the query's order, not the picked order.
	        String hql = "from ProviderDirectoryVO v where oid in " + toInClause(newOids, inParams);
	        List lst = dao.findByHQL(hql, inParams.toArray());
	        
	        for (Iterator<ProviderDirectoryVO> it = lst.iterator(); it.hasNext();) {
				ProviderDirectoryVO p = it.next();

				ProviderRankEvaluateLineVO detailValueObject = (ProviderRankEvaluateLineVO) createNewDetailValueObject(getDetailMClass("providerRankEvaluateLine"));
            	id++;
                detailValueObject.setIndex(id);
                
                detailValueObject.setOprStatus((short) 1);
                
                detailValueObject.setProvider(p);
                detailValueObject.setCode(p.getCode());
                // The provider class must be non-null here, since its name is read directly.
                detailValueObject.setType(p.getProviderClass().getName());
                detailValueObject.setOldLevel(p.getSuppliersLevel());
                detailValueObject.setNewLevel(p.getSuppliersLevel());
                detailValueObject.setOldScore(p.getScore());
                
                // Starting at zero matters because setProviderScore adds each deduction to the
                // line's current buckleNumeric.
                detailValueObject.setBuckleNumeric(BigDecimal.ZERO);
                detailValueObject.setBuckleName("0");
                
                vo.addLine("providerRankEvaluateLine", detailValueObject);
			}
			
			// Deductions are recalculated only for the newly added providers. With an empty
			// newOids, nothing is recalculated.
			if (!StringUtils.isEmpty(newOids)) {
				setProviderScore(vo, newOids);
			}
		}
		
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}

	/**
	 * Turns on row numbers for the line grid and the deduction-detail grid; other grids keep the
	 * inherited settings.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		if ("providerRankEvaluateLine".equals(params.get("property"))
				||"showBuckleNumericView".equals(params.get("property"))) {
			setting.put("rownumbers", true);
        }
        return setting;
	}
	
	// 审批抵扣分
	public void setProviderScore(ProviderRankEvaluateVO vo, String providerOids) throws BfpException {
		// 行
		Collection<ProviderRankEvaluateLineVO> lines = vo.getProviderRankEvaluateLine();

		// Adds approved appraisal and then approved inspection deductions with positive
		// buckleNumeric into the lines, for the same company, dated after lastDate and on or
		// before the voucher date. A non-empty providerOids restricts both queries; null or empty
		// means all providers. Providers on any status 2 or 3 evaluation of the company dated in
		// the window are left out of both queries.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// 条件
		SimpleDateFormat bartDateFormat = new SimpleDateFormat(
        "yyyy-MM-dd");
		String dateStringToParse = "1900-1-1";
		Date date = null;
		java.sql.Date lastDate = null;
		try {
			date = bartDateFormat.parse(dateStringToParse);
			lastDate=new java.sql.Date(date.getTime());
		} catch (Exception e) {
		}
		String providerCond="";
		String providerCond2="";
		List<Object> providerParams = new ArrayList<Object>();
		List<Object> excludedParams = new ArrayList<Object>();
		// providerIn serves both conditions and its values go into providerParams once, which fits
		// because each query uses only one of providerCond and providerCond2.
		if (!StringUtils.isEmpty(providerOids)) {
			String providerIn = toInClause(providerOids, providerParams);
			providerCond = " and v.provider.oid in " + providerIn;
			providerCond2 = " and v.constructionUnit.oid in " + providerIn;
		}
		// This takes the latest voucher date among approved (status 3) evaluations of the
		// same company, dated on or before this one and excluding this one. That date becomes the
		// exclusive start of the window.
		String hql2="select voucherDate from ProviderRankEvaluateVO v "
				+ "where v.voucherDate<=? and v.company=? and v.status=3 and v.oid<>? order by v.voucherDate desc ";
		 List list = dao.findByHQL(hql2, new Object[] { vo.getVoucherDate(), vo
				.getCompany(), vo.getOid()==null?"":vo.getOid() });
		 if(CollectionUtils.isNotEmpty(list)){
			 lastDate=(java.sql.Date)list.get(0); 
		 }
		 String condExcluedOids="";
		 String condExclued="";
		 String condExclued2="";
		 String sql="select fprovider from TProviderRankEvaluateLine mx,TProviderRankEvaluate e "
			 +"where mx.fparent=e.foid and e.fstatus in(2,3)  "
			 +"and e.fvoucherDate>? and e.fvoucherDate<=? and e.fcompanyOid=? " ;
		 // The window bounds go in as yyyy-MM-dd strings, and each row comes back as a list whose
		 // first element is fprovider. The oids are joined with commas for the NOT IN list, where
		 // a repeated oid is harmless.
		 List lst=dao.findBySQL(sql, new Object[]{bartDateFormat.format(lastDate),bartDateFormat.format(vo.getVoucherDate()),vo.getCompany().getOid()},true);
		 if(CollectionUtils.isNotEmpty(lst)){
			 for(Iterator it=lst.iterator();it.hasNext();){
				 List list2=(List)it.next();
				 if(StringUtils.isEmpty(condExcluedOids)){
					 condExcluedOids=(String)list2.get(0);
				 } else {
					 condExcluedOids=condExcluedOids+","+list2.get(0);
				 }
			 }
		 }
		 if(StringUtils.isNotEmpty(condExcluedOids)){
			 String excludedIn = toInClause(condExcluedOids, excludedParams);
			 condExclued="and v.provider.oid not in " + excludedIn;
			 condExclued2="and v.constructionUnit.oid not in " + excludedIn;
		 }
		 // Parameter order follows the placeholder order in the HQL text: window start, voucher
		 // date and company, then the IN values, then the NOT IN values. One array serves both
		 // queries, since their conditions share the same values.
		 List<Object> hqlParams = new ArrayList<Object>();
		 hqlParams.add(lastDate);
		 hqlParams.add(vo.getVoucherDate());
		 hqlParams.add(vo.getCompany());
		 hqlParams.addAll(providerParams);
		 hqlParams.addAll(excludedParams);
		// 行id
		int id = 0;
		// 表数据
		String hql = "from AptitudEvaluateVO v "
				+ "where v.voucherDate>? and v.voucherDate<=? and v.company=? and v.status=3 and v.buckleNumeric>0  and v.buckleNumeric is not null "
				+ providerCond+condExclued;
		List<AptitudEvaluateVO> l = dao.findByHQL(hql, hqlParams.toArray());
		
		// 赋值行
		if (CollectionUtils.isNotEmpty(l)) {
			for (java.util.Iterator<AptitudEvaluateVO> it = l.iterator(); it
					.hasNext();) {
				AptitudEvaluateVO eVO = it.next();
				{
					// 行
					ProviderRankEvaluateLineVO detailValueObject=null;

					// 查找是否已经存在行
					Boolean exist=false;
			        if (CollectionUtils.isNotEmpty(lines)) {
			            for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
			                ProviderRankEvaluateLineVO r = itN.next();
			                // Records are matched to lines by provider equality, so several
			                // records of one provider add into one line; each line needs a
			                // non-null provider.
			                if (r.getProvider().equals(eVO.getProvider())){
			        			detailValueObject=r;
			        			exist=true;
				            	break;
			                }
			            }
			        }
			        // 不存在则将新的传值到新行中.
					if (!exist) {
		            	// id is shared by both loops and starts at 0, so rows created in this call
		            	// are numbered 1, 2 and so on, whatever indexes the voucher already has.
		            	detailValueObject = (ProviderRankEvaluateLineVO) createNewDetailValueObject(getDetailMClass("providerRankEvaluateLine"));
		            	id++;
		                detailValueObject.setIndex(id);
		                vo.addLine("providerRankEvaluateLine", detailValueObject);
					}
					
					// The provider, code, type, levels and old score are rewritten from the
					// provider on every record, even for an existing line.
					detailValueObject.setOprStatus((short) 1);
					
	                detailValueObject.setProvider(eVO.getProvider());
	                detailValueObject.setCode(eVO.getProvider().getCode());
	                detailValueObject.setType(eVO.getProvider().getProviderClass().getName());
	                detailValueObject.setOldLevel(eVO.getProvider().getSuppliersLevel());
	                detailValueObject.setNewLevel(eVO.getProvider().getSuppliersLevel());
	                detailValueObject.setOldScore(eVO.getProvider().getScore());

	                // A running total: a line at 0 with records of 3 and 5 becomes 3, then 8, and
	                // buckleName shows "8".
	                detailValueObject.setBuckleNumeric(NumberUtils.add(eVO.getBuckleNumeric(), detailValueObject.getBuckleNumeric()));
	                detailValueObject.setBuckleName(detailValueObject.getBuckleNumeric().toString());
					
					// The score is recomputed only when the provider's score is positive, as that
					// score minus the running total: 90 with deductions 3 and 5 gives 87, then 82.
					// Otherwise the line's score stays as it was.
					if (NumberUtils.getBD(eVO.getProvider().getScore()).compareTo(BigDecimal.ZERO) > 0) {
						detailValueObject.setScore(NumberUtils.sub(eVO.getProvider().getScore(),
								detailValueObject.getBuckleNumeric()));
					}	                
				}
			}
		}
		// Re-reads the lines so the inspection loop also matches rows created by the appraisal
		// loop and adds to them.
		lines = vo.getProviderRankEvaluateLine();
		// 工程巡检
		hql = "from ProblemFeedbackVO v "
			+ "where v.inspectionStartDate>? and v.inspectionStartDate<=? and v.company=? and v.status=3 and v.buckleNumeric>0 and v.buckleNumeric is not null "
			+ providerCond2+condExclued2;
			// Same window, company and parameter array as the appraisal query; here the provider
			// is the construction unit.
			List<ProblemFeedbackVO> ls = dao.findByHQL(hql, hqlParams.toArray());

	// 赋值行
	if (CollectionUtils.isNotEmpty(ls)) {
		for (java.util.Iterator<ProblemFeedbackVO> it = ls.iterator(); it
				.hasNext();) {
			ProblemFeedbackVO eVO = it.next();
			{
				// 行
				ProviderRankEvaluateLineVO detailValueObject=null;

				// 查找是否已经存在行
				Boolean exist=false;
		        if (CollectionUtils.isNotEmpty(lines)) {
		            for (Iterator<ProviderRankEvaluateLineVO> itN = lines.iterator(); itN.hasNext();) {
		                ProviderRankEvaluateLineVO r = itN.next();
		                if (r.getProvider().equals(eVO.getConstructionUnit())){
		        			detailValueObject=r;
		        			exist=true;
			            	break;
		                }
		            }
		        }
		        // 不存在则将新的传值到新行中.
				if (!exist) {
	            	detailValueObject = (ProviderRankEvaluateLineVO) createNewDetailValueObject(getDetailMClass("providerRankEvaluateLine"));
	            	id++;
	                detailValueObject.setIndex(id);
	                vo.addLine("providerRankEvaluateLine", detailValueObject);
				}
				
				detailValueObject.setOprStatus((short) 1);
				
                detailValueObject.setProvider(eVO.getConstructionUnit());
                detailValueObject.setCode(eVO.getConstructionUnit().getCode());
                detailValueObject.setType(eVO.getConstructionUnit().getProviderClass().getName());
                detailValueObject.setOldLevel(eVO.getConstructionUnit().getSuppliersLevel());
                detailValueObject.setNewLevel(eVO.getConstructionUnit().getSuppliersLevel());
                detailValueObject.setOldScore(eVO.getConstructionUnit().getScore());

                // Adds on top of any appraisal total already on the line: 8 from appraisals plus
                // an inspection of 2 gives 10.
                detailValueObject.setBuckleNumeric(NumberUtils.add(eVO.getBuckleNumeric(), detailValueObject.getBuckleNumeric()));
                detailValueObject.setBuckleName(detailValueObject.getBuckleNumeric().toString());
				
				if (NumberUtils.getBD(eVO.getConstructionUnit().getScore()).compareTo(BigDecimal.ZERO) > 0) {
					detailValueObject.setScore(NumberUtils.sub(eVO.getConstructionUnit().getScore(),
							detailValueObject.getBuckleNumeric()));
				}	                
			}
		}
	}
 }	
	/**
	 * Returns the inherited title list unchanged.
	 */
	@Override
	protected java.util.List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		return super.getTableTitle(queryScheme);
	}
	
	/**
	 * Returns the inherited edit model unchanged for every property.
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map model = super.getJqGridEditModel(property, params);
		
		return model;
	}

}
