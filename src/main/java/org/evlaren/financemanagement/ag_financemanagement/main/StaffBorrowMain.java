/*
 * Web controller for staff borrow vouchers, built on the voucher base class it extends. List
 * queries are narrowed to vouchers the user created, handles or borrows by putting a customWhere
 * clause into the shared activity context. Grid rows are then given borrowed and repaid totals
 * summed from the TServiceComeGoBook register. UI event handlers change the edit-form value object
 * and answer the page through addInitData, mostly under returnValue. Spreadsheet import flattens
 * rows into per-column lists for the main table and its detail table, links them by a generated
 * key and sends them to the activity's importData service, while export writes grid columns to an
 * .xls file.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.constant.StaffBorrowTypeCon;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Key lookups and the first-partner query go through InvokeCtrlService, while register totals are
 * read with direct SQL through a bfpDao bean obtained for the current login number.
 */
public class StaffBorrowMain extends PHdVoucherMain implements IStaffBorrowMain {
    /**
	 * 用于序列化对象
	 */
	private static final long serialVersionUID = 3353448324613978115L;
    
	/**
	 * Names the detail property used by import; the value may hold several comma-separated codes,
	 * each treated as one detail table.
	 */
	public String getEditDetailProperty() {
		return "attachments";
	}
    
	/**
	 * Returns the same detail property as the edit view.
	 */
	public String getDetailProperty() {
		return "attachments";
	}

	/**
	 * Action codes showInformation and changeWhetherProject are routed to the showInformation and
	 * mntInput results; any other code keeps the base mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
                return "showInformation";
        }else if("changeWhetherProject".equals(action.getCode())){
        	return "mntInput";
        }
		return super.getExecActionResult(action);
	}
	
	 @Override
	 @SuppressWarnings("unchecked")
		public List find(MQueryScheme queryScheme) throws BfpException {
		   List list = new ArrayList();
		   String Useroid=getUser().getStaff().getOid();
		    // The creator is compared with the user's own oid, but the gestor and borrower with
		    // the user's staff oid, so a voucher is listed if any one of the three matches.
		    String condition = new StringBuilder(" and (StaffBorrowVO.creator.oid='")//
			    .append(getUser().getOid()).append("' or StaffBorrowVO.gestor.oid='")//
			    .append(Useroid).append("'")//
			    .append(" or StaffBorrowVO.borrower.oid='").append(Useroid).append("')")
			    .toString();
		    // The base find reads customWhere from the activity context; it is cleared right after
		    // so that later queries in the same context are not limited to this user.
		    getBfpActivityContext().put("customWhere", condition);
		    list = super.find(queryScheme);
		    getBfpActivityContext().put("customWhere", "");
		    return list;
		    
		}
	 
	 /**
	  * Built lazily on the first call and kept for the life of this object, so every grid query of
	  * this screen goes through the same anonymous subclass.
	  */
	 BfpQueryMain queryMain = null;
	 public IBfpQueryMain getQueryMain() {
		 if(queryMain==null){
			 queryMain = new BfpQueryMain() {

				@Override
				@SuppressWarnings("unchecked")
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// Both the scheme and the parameter set are replaced on mQueryData below,
						// so the base query runs on the copies, not on the originals.
						ms = (MQueryScheme)m.clone();
						mdp=new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}//避免修改属性影响查询方案运行后再使用
					Iterator iter = null;
					if(ms!=null){
						iter = ms.getMQueryConditionList()==null ? null : ms.getMQueryConditionList().iterator();
					}
					// A missing customWhere becomes "".
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					String Useroid = getUser().getStaff()==null?"":getUser().getStaff().getOid();
					// The value is kept under customWhere_page; when the grid for the requested
					// property has no jqGridInitial_ entry yet, the scheme's customWhere is set
					// from that stored value.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property =getParameter("property");
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					List list = ms.getMQueryConditionList();
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
						return super.getQueryDataList(mQueryData);
				}
			 };
		 }
		return  queryMain;
	 }
	 
	 public void changeWhetherProject() throws BfpException{
		 // Only the exact text "true" turns the project flag on; any other value, null included,
		 // turns it off and clears the project.
		 String num = getParameter("property");
		 StaffBorrowVO vo = (StaffBorrowVO) super.getValueObject();
		 if("true".equals(num))
			 vo.setWhetherProject(true);
		 else{
			 vo.setWhetherProject(false);
			 vo.setProject(null);
		 }
		 // The edit form is rebuilt after the change, and getExecActionResult sends this action to
		 // mntInput.
		 initEditUI();
	 }
	@Override
	public void execAction(MAction action) throws BfpException {
		 // The base action runs first; afterwards the enablePaymentBank system parameter is
		 // published as fkBank, whatever the action code.
		 super.execAction(action);
		 String fkBank = SystemParametersUtil.getInstance().getValue("enablePaymentBank");
		 addInitData("fkBank", fkBank);
			String actionCode = action.getCode();
				
		}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		  // Each row with an oid costs two SQL sums on the register, and the base cells of the two
		  // amount columns are replaced by the string form of those sums.
		  JSONObject jsonObject = super.getJqGridJsonData(params,dataList,page);
			 
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			
			if(jsonArray!=null && !jsonArray.isEmpty()){
				for(int i=0;i<jsonArray.size();i++){
				 JSONObject obj = (JSONObject) jsonArray.get(i);
				 String oid = (String) obj.get("oid");
				 if(!StringUtils.isEmpty(oid)){
					 StaffBorrowVO vou = new StaffBorrowVO();
					 vou.setOid(oid);
					 BigDecimal haveBorrow = findHaveBorrowFromBook(vou);
					 BigDecimal havePayment = findHavePaymentFromBook(vou);
					 
					 // The old keys are removed first because json-lib's accumulate turns an
					 // already present key into an array instead of overwriting it.
					 obj.remove("haveBorrowAmount");
					 obj.remove("repaymentAmount");
					 obj.accumulate("haveBorrowAmount", haveBorrow.toString());
					 obj.accumulate("repaymentAmount", havePayment.toString());
					 
				 }
			}
				return jsonObject;
			}
			return jsonObject; 
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page,IJqGridTreeModel treeModel) throws BfpException{
		
		  // Tree-grid variant with the same amount replacement as the flat-grid overload above.
		  JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page,treeModel);
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			
			if(jsonArray!=null && !jsonArray.isEmpty()){
				for(int i=0;i<jsonArray.size();i++){
				 JSONObject obj = (JSONObject) jsonArray.get(i);
				 String oid = (String) obj.get("oid");
				 if(!StringUtils.isEmpty(oid)){
					 StaffBorrowVO vou = new StaffBorrowVO();
					 vou.setOid(oid);
					 BigDecimal haveBorrow = findHaveBorrowFromBook(vou);
					 BigDecimal havePayment = findHavePaymentFromBook(vou);
					 
					 obj.remove("haveBorrowAmount");
					 obj.remove("repaymentAmount");
					 obj.accumulate("haveBorrowAmount", haveBorrow.toString());
					 obj.accumulate("repaymentAmount", havePayment.toString());
					 
				 }
			}
				return jsonObject;
			}
			return jsonObject; 
	
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Saving adds nothing beyond the base save.
		return super.save(bfpValueObject);
		
		
	}
	/**
	 * 更改科目
	 * @throws BfpException
	 */
	 public void changeSubject() throws BfpException{
		 setUiEvent(true);
			StaffBorrowVO vo = (StaffBorrowVO) this.getValueObject();
			String type = getParameter("type");
			String subject = getParameter("subject");
			Object subjectVO = null;
			// type "company" loads a company account line into subject; any other type, a missing
			// one included, loads a project account line into psubject, leaving the other field
			// untouched.
			if("company".equals(type)){
				CmpAndProAccountLineVO s = (CmpAndProAccountLineVO) (Object) findByPrimaryKey("CmpAndProAccountLineVO", subject);
				vo.setSubject(s);
				subjectVO = s;

			}else{
				ProjectAccountLineVO s = (ProjectAccountLineVO) (Object) findByPrimaryKey("ProjectAccountLineVO", subject);
				vo.setPsubject(s);
				subjectVO = s;
			}
			// The chosen line is also kept in the activity context under subject, and the updated
			// voucher is republished and enrolled before returnValue "true" is sent.
			getBfpActivityContext().put("subject", subjectVO);
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
			addInitData("returnValue", "true");
	}
	 
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
			// The parameter list is positional: the class code goes first and the oid second, both
			// typed as String, for the controller service findByPrimaryKey.
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			//参数1
			ServiceParam param = new ServiceParam();
			param.setParam(mClassCode);
			param.setParamType(String.class);
			paramList.add(param);
			//参数2
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			//执行调用
			BfpValueObject result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
			return result;
	}
	/**
	 * 供应商的变化
	 * @throws BfpException
	 */
	 public void changeProviderDirectory() throws BfpException{
		 setUiEvent(true);
			JSONObject json = new JSONObject();
			// providerDirectory carries the oid of the chosen provider.
			String pd = getParameter("providerDirectory");
			StaffBorrowVO vo = (StaffBorrowVO) this.getValueObject();
			//通过传来的代号找到这个厂商
			ProviderDirectoryVO pdvo = (ProviderDirectoryVO) (Object) findByPrimaryKey("ProviderDirectoryVO", pd);
		// 设置Json的状态
			json.put("bankAccount",pdvo.getBankAccount() ==null?"":pdvo.getBankAccount());
			// The JSON answer turns null bank fields into "", whereas the voucher receives the
			// provider's values unchanged, nulls included.
			json.put("bankName",pdvo.getBankName() ==null?"":pdvo.getBankName());//供应商银行名称
			json.put("paymentBank", pdvo.getPaymentBank() ==null?"":pdvo.getPaymentBank());
			vo.setBankAccount(pdvo.getBankAccount());
			vo.setBankName(pdvo.getBankName());
			vo.setPaymentBank(pdvo.getPaymentBank());
			// returnValue carries the three bank fields as a JSON string.
			addInitData("returnValue",json.toString());

			
	}

	 /**
		 * 对结果集的予处理,主要是把登记簿上面已领借事件和已还款事件设置进去
		 * @param list 传进来的结果集
		 * @throws BfpException
		 */
		@SuppressWarnings("unchecked")
		private void dealResultSetDatas(List list) throws BfpException {
			// Runs two register queries per voucher and writes the totals onto each element, which
			// must be a StaffBorrowVO; a null list is left alone.
			if(list!=null){
				
				for(int i=0;i<list.size();i++){
					StaffBorrowVO vo = (StaffBorrowVO) list.get(i);
					BigDecimal haveBorrow = findHaveBorrowFromBook(vo);
					BigDecimal havePayment = findHavePaymentFromBook(vo);
					vo.setHaveBorrowAmount(haveBorrow);
					vo.setRepaymentAmount(havePayment);
				}
			}
		}
		
		/**
		 * 找到登记簿上面的已领借事件
		 * @param vo
		 * @return
		 * @throws BfpException
		 */
		@SuppressWarnings("unchecked")
		private BigDecimal findHaveBorrowFromBook(StaffBorrowVO vo) throws BfpException{
			BigDecimal haveBorrow = BigDecimal.ZERO;
			// Only the oid of vo is read, so a bare VO holding just the oid, as the grid methods
			// build, is enough.
			String oid = vo.getOid();
			// Sums fhavePayment over this voucher's register rows whose fshouldPayMent is
			// positive, limited to fmclassOid StaffBorrow.
			StringBuffer sql = new StringBuffer("select sum(book.fhavePayment) havePayment from TServiceComeGoBook book ");
			sql.append(new StringBuilder(" where book.fmclassNameOid='").append(oid)
					.append("' and book.fshouldPayMent>0 ").toString());
			sql.append(" and fmclassOid='StaffBorrow'");
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			List list = bfpDao.findBySQL(sql.toString());
			// The total sits in the first column of the first result row; SQL SUM gives null when
			// no row matches, which becomes zero.
			if(list!=null && !list.isEmpty()){
				List li = (List) list.get(0);
				haveBorrow = (BigDecimal) li.get(0)==null?BigDecimal.ZERO:(BigDecimal) li.get(0);
			}
			return haveBorrow;
		}

		/**
		 * 找到登记簿上面的已还款事件
		 * @param vo
		 * @return
		 * @throws BfpException
		 */
		@SuppressWarnings("unchecked")
		private BigDecimal findHavePaymentFromBook(StaffBorrowVO vo) throws BfpException{
			BigDecimal havePayment = BigDecimal.ZERO;
			String oid = vo.getOid();
			// Same sum as findHaveBorrowFromBook but over rows with negative fshouldPayMent.
			StringBuffer sql = new StringBuffer("select sum(book.fhavePayment) havePayment from TServiceComeGoBook book ");
			sql.append(new StringBuilder(" where book.fmclassNameOid='").append(oid)
					.append("' and book.fshouldPayMent<0 ").toString());
			sql.append(" and fmclassOid='StaffBorrow'");
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			List list = bfpDao.findBySQL(sql.toString());
			if(list!=null && !list.isEmpty()){
				List li = (List) list.get(0);
				havePayment = (BigDecimal) li.get(0)==null?BigDecimal.ZERO:(BigDecimal) li.get(0);
			}
			// The sum is returned with its sign flipped, so -250.00 becomes 250.00; zero is
			// returned as it is.
			return havePayment.compareTo(BigDecimal.ZERO)==0?havePayment:havePayment.negate();
		}

		@Override
		public void showInformation() throws BfpException {
			StaffBorrowVO vo = (StaffBorrowVO) this.getCurrentValueObject();
			// Only the firmPosition line depends on this check; borrowType is published for every
			// voucher, using the name StaffBorrowTypeCon gives for its key.
			if(vo.getBorrower()!=null&&vo.getBorrower().getFirmPosition()!=null)
				addInitData("firmPosition",vo.getBorrower().getFirmPosition().getName());
				   addInitData("borrowType",StaffBorrowTypeCon.getNameByKey(vo.getStaffBorrowType()));
				super.showInformation();
		}
		
		@SuppressWarnings("unchecked")
		private List findUnPaymentBorrow(StaffVO staff, StaffBorrowVO vo) throws BfpException {
			// Collects register entries of the given staff in class FinancePayMake with negative
			// should-pay and zero paid, excluding entries of vo itself, within the current company
			// and vo's project, or with no project when vo has none.
			List list = new ArrayList();
			String staffOid = staff.getOid();
			String mclassOid = "FinancePayMake";
			StringBuffer hql = new StringBuffer("from ServiceComeGoBookVO ");
			hql.append(new StringBuilder(" where entityOid='").append(staffOid)
					.append("' and mclassOid='").append(mclassOid).append("' ").toString());
			hql.append(" and shouldPayMent<0 and havePayment=0");
			hql.append(new StringBuilder(" and mclassNameOid<>'").append(vo.getOid()).append("'").toString());
			hql.append(new StringBuilder(" and company.oid='").append(getCompany().getOid()).append("'").toString());
			IProjectVO project = vo.getProject();
			if (project==null) {
                hql.append(" and project is null");
            } else {
                hql.append(new StringBuilder(" and project.oid='").append(project.getOid()).append("'").toString());
            }
			hql.append("");

			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			list = bfpDao.findByHQL(hql.toString());
			if(list!=null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					ServiceComeGoBookVO book = (ServiceComeGoBookVO) list.get(i);
					// Should-pay is set to its absolute value on each returned entry, a null
					// becoming zero; -300 becomes 300.
					BigDecimal shoudPay = book.getShouldPayMent()==null?BigDecimal.ZERO:book.getShouldPayMent();
					book.setShouldPayMent(shoudPay.abs());
				}
				return list;
			}
			return list;
		}
	
		/**
		 * 填充借款人信息 主要是通过人员返回部门的信息
		 * @throws BfpException
		 */
		public void getBorrowerInfo() throws BfpException {
			this.setUiEvent(true);
			StaffBorrowVO vo = (StaffBorrowVO) this.getValueObject();
			// The borrower's department is copied into bearDepartment, and the answer joins
			// department and position names with *.
			StaffVO borrower = vo.getBorrower();
			if(borrower!=null){
				vo.setBearDepartment(borrower.getDepartment());
				// Single spaces are the defaults when the borrower has no department or position;
				// a department or position whose name is null gives "" instead. A borrower in
				// department Finance with no position yields "Finance* ".
				String deptName=" " , positionName=" ";
				DepartmentVO dept = borrower.getDepartment();
				FirmPositionVO position = borrower.getFirmPosition();
				if (dept != null) {
                    deptName = dept.getName() == null ? "" : dept.getName();
                }
				if (position != null) {
                    positionName = position.getName() == null ? "" : position.getName();
                }
				addInitData("returnValue",deptName+"*"+positionName);
			}else{
				// Without a borrower the answer is "" and bearDepartment is left as it was.
				addInitData("returnValue","");
			}
		
				
		}
		
		@Override
		protected IBfpValueObject createNewValueObject() throws BfpException {
			StaffBorrowVO borrow = (StaffBorrowVO) super.createNewValueObject();
			// New vouchers start with the current user's staff as both gestor and borrower, that
			// staff's department as bear department, and the project flag on.
			StaffVO staff = getUser().getStaff();
			borrow.setGestor(staff);
			borrow.setBorrower(staff);
			borrow.setBearDepartment(staff.getDepartment());
			borrow.setWhetherProject(true);
			  // The enableBorrowDef contract setting of the current company picks the default
			  // borrow type: value 2 selects type 2, any other value selects type 1.
			  short enableBorrowDef = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBorrowDef, getCompany(), null);
              if( 2 == enableBorrowDef ) {
            	  borrow.setStaffBorrowType(( short ) 2);
              }else{
            	  borrow.setStaffBorrowType(( short ) 1);
              }
			 // The first partner of the voucher's project becomes the borrow unit; with no
			 // project, "" is sent as the project oid.
			 borrow.setBorrowUnit(queryFirstParter(borrow.getProject() == null ? "" : borrow.getProject().getOid()));
			return borrow;
		}
		

		
		private ProjectPartnerVO queryFirstParter(String projectOid)throws BfpException{
				List<ServiceParam> params = new ArrayList<ServiceParam>();
		
				// The service receives the project oid as its only String parameter, and its
				// result is cast to ProjectPartnerVO.
				params.add(new ServiceParam(projectOid,String.class));
		//执行调用
				ProjectPartnerVO  partner = (ProjectPartnerVO)this.InvokeCtrlService("queryFirstParter", params);
				return partner;	
		}
		
		@Override
		public void changeProject() throws BfpException {
			// After the base project change, the borrow unit is refreshed from the new project's
			// first partner.
			super.changeProject();
			StaffBorrowVO borrow = (StaffBorrowVO) this.getValueObject();
			borrow.setBorrowUnit(queryFirstParter(borrow.getProject() == null ? "" : borrow.getProject().getOid()));
		}
		@Override
		public void setQeruySchemeParam() throws BfpException {
			setUiEvent(true);
			super.setQeruySchemeParam();
			// returnValue true tells the page the base handler has set the query scheme
			// parameters.
			addInitData("returnValue", true);
		}
		@Override
		public void changeCompany() throws BfpException {	
			super.changeCompany();
			StaffBorrowVO borrow = (StaffBorrowVO) this.getValueObject();
			// After the base company change, the voucher is republished and enrolled so the page
			// receives it as it stands after the change.
			addInitData("oprValueObject",  borrow);
			enrollOprValueObject(borrow);
		}
		@Override
		public void exportTemplateFile() throws BfpException {
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// With grid=row the page is pointed at the fixed template StaffBorrowTemplate.xlsx;
			// otherwise the base export runs.
			if ("row".equals(getParameter("grid"))) {
                addInitData("exportFilePath", "StaffBorrowTemplate.xlsx");
            } else{
				super.exportTemplateFile();
				}
		}
		
		 /*
		 * 导入数据
		 */
        @Override
        public void importDataFromExcelHDGridRows() {
			
		// A relation handler is registered for this login before the import, so that relation
		// lookups made during import pass through on below.
		EventEngine.instance().addEventListener(getLoginNo(),new ImportDataRelationHandler(){
			
			public List on(Event event, String mClassCode,
					String[] wherePropertyCodes, Object[] whereValues,
					IBfpValueObject vo, IBfpDao dao) {//人员或部门按机构查找时去掉最后的机构条件
				try {
					// When the last where-property is company.oid and the class is StaffVO or
					// DepartmentVO, the company condition and its value are dropped, so staff and
					// departments match in any company. Codes [code, name, company.oid] with
					// values [A1, Sales, C1] become [code, name] and [A1, Sales].
					if(wherePropertyCodes!=null&&whereValues!=null&&wherePropertyCodes[wherePropertyCodes.length-1].equals("company.oid")&&("StaffVO".equals(mClassCode)||"DepartmentVO".equals(mClassCode))){
						String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length-1];
						boolean hasRemove = false;
						for(int i = 0;i<wherePropertyCodes.length;i++){
							// The first company.oid code is skipped, and the other codes and
							// values keep their original positions.
							if(!hasRemove&&wherePropertyCodes[i].equals("company.oid")){
								hasRemove = true;
							}else{
								wherePropertyCodes_temp[i] = wherePropertyCodes[i];
							}
						}
						
						hasRemove = false;
						// The last value is the one dropped, as it pairs with the trailing
						// company.oid code.
						Object[] whereValues_temp = new String[whereValues.length-1];
						for(int i = 0;i<whereValues.length;i++){
							if (!hasRemove&&(i+1==whereValues.length)) {
                                hasRemove = true;
                            } else{
								whereValues_temp[i] = whereValues[i];
							}
						}
						
						return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
					}else{
						return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
					}
				} catch (SysException e) {
					e.printStackTrace();
					// on declares no checked exception, so a SysException is rethrown wrapped in a
					// RuntimeException.
					throw new RuntimeException(e.getMessage(), e);
				}
			}
			
		});
		MClass mClass = getMClass();
		Map<String,String> uniqueKeys = new HashMap<String,String>();
		// uniqueKey is required: a comma list of Class.fields entries, each split at its last dot,
		// so "StaffBorrow.a^b" maps StaffBorrow to "a^b"; entries without a dot are ignored.
		if(StringUtils.isEmpty(getParameter("uniqueKey"))){
			addInitData("errLog","请设置主表主键,请核实!");
			return;
		}
			String[] keys = getParameter("uniqueKey").split(",");
			for(int i=0;i<keys.length ;i++){
				if(keys[i].contains(".")){
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0, pos);
					String v = keys[i].substring(pos+1);
					uniqueKeys.put(k, v);
				}
			}
		// alertType travels with the unique keys under the reserved _alertType_ entry.
		uniqueKeys.put("_alertType_",getParameter("alertType"));
		// Only the main class entry is used here; ^ separates several key columns, so "a^b"
		// becomes "a,b".
		String pUniqueKey = uniqueKeys.get(mClass.getCode());//表名,字段名称,字段名称
		if(pUniqueKey == null){
			addInitData("errLog","请设置主表主键,请核实!");
			return;
		}
		pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
		
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");
			if(fileItemList!=null&&fileItemList.size()>0){
				// getGridData parses the uploaded file, and the main class rows are maps from
				// column name to cell value.
				Map dm = getGridData(mClass,fileItemList);
				List rows = (List) dm.get(mClass.getCode());
				Map dataMap = new HashMap();
				String editDetailProperty = getEditDetailProperty();
				// With no detail property the list holds one empty code, which finds no infos
				// entry and adds no detail table.
				String[] linePs = new String[]{""};
				if(editDetailProperty!=null){
					linePs = editDetailProperty.split(",");
				}
				if(rows!=null){
					Map<String,Object> infos = new HashMap<String,Object>();
					Map parentMap = new HashMap();//子表的PID和主表的PUNIQUEKEY
					// The column layout is read from the first row only. A name with three _
					// parts, such as attachments_name_2, is a detail column: detail code,
					// property, slot. infos keeps per detail a map of property lists plus parent
					// and index lists, and under code+"Max" the highest slot seen. Every other
					// name becomes a main column list in parentMap.
					Map item = (Map) rows.get(0);
					Set<String> keys1 = item.keySet();
					for(String k:keys1){
						String[] ks = k.split("_");
						if(ks.length==3){//子表
							Map<String,List<Object>> lm = (Map<String, List<Object>>) infos.get(ks[0]);
							if(lm==null){
								lm = new HashMap<String,List<Object>>();
								lm.put("parent", new ArrayList<Object>());
								lm.put("index", new ArrayList<Object>());
								infos.put(ks[0], lm);
							}
							List lps = lm.get(ks[1]);
							if(lps==null){
								lm.put(ks[1], new ArrayList<Object>());
							}
							
							Integer maxC = (Integer) infos.get(ks[0]+"Max");
							if(maxC==null){
								maxC = 0;
							}
							if(Integer.valueOf(ks[2])>maxC){
								infos.put(ks[0]+"Max", Integer.valueOf(ks[2]));
							}
						}else{
							List lps = (List) parentMap.get(k);
							if(lps==null){
								parentMap.put(k, new ArrayList<Object>());
							}
						}
					}
					// The key columns are captured before pUniqueKey is reused as the name of the
					// generated link column addInfo.parent, which is added to each main row and to
					// parentMap.
					String[] pks = pUniqueKey.split(",");
					pUniqueKey="addInfo.parent";//id
					parentMap.put(pUniqueKey, new ArrayList<Object>());
					Iterator it = rows.iterator();
					while(it.hasNext()){
						item = (Map) it.next();
						StringBuilder isb = new StringBuilder();
						for(String pk:pks)
							isb.append(item.get(pk)).append("-");
						// The link id is IMPORT followed by the key column values joined with "-":
						// key columns a,b holding X1 and Y2 give IMPORTX1-Y2, and main rows with
						// equal values get the same id.
						item.put(pUniqueKey, new StringBuilder("IMPORT").append(isb.substring(0, isb.length()-1)).toString());
						Set<String> parentPs = parentMap.keySet();
						String improtDataInfo = "";
						// Each main column list receives this row's value, so position n in every
						// list belongs to row n.
						for(String p:parentPs){
							List list = (List) parentMap.get(p);
							// Contract cells hold a voucher id; it is trimmed and its single
							// quotes doubled before going into the SQL, and the title of the
							// matching contract with fstatus 3 replaces it when found, otherwise
							// the cell value is kept.
							if("contract".equals(p)){
								String str = (String) item.get(p);
								if(!StringUtils.isEmpty(str)){
									str = str.trim().replace("'", "''");
								}
								String sql = "select ftitle title from tcontract where fvoucherid='"+str+"' and fstatus=3";
								List cons = findBySQLMap(sql);
								if(!CollectionUtils.isEmpty(cons)){
									Map con = (Map) cons.get(0);
									String title = (String) con.get("title");
									list.add(title);
								}else{
									list.add(item.get(p));
								}
								
								}else{
								list.add(item.get(p));
							}
						}
						// For each detail code slots 1..Max are checked; a slot whose columns,
						// parent aside, are all null or empty is skipped, otherwise its number
						// goes to index, the row's link id to parent and each cell to its list.
						// With attachmentsMax 3 and slots 1 and 3 filled, a row yields two detail
						// entries.
						for(String l:linePs){
							
							Integer maxC = (Integer) infos.get(l+"Max");
							if(maxC!=null&&maxC>0){
									Map<String,List<Object>> psm = (Map<String, List<Object>>) infos.get(l);
									Set<String> ps = psm.keySet();
									for(int i=1;i<=maxC;i++){
										boolean allEmpty = true;
										for(String p:ps){
											String k = l+"_"+p+"_"+i;
											if(!"parent".equals(p)&&item.get(k)!=null&&!StringUtils.isEmpty(item.get(k).toString())){
												allEmpty =false;
												break;
											}
										}
										if(!allEmpty){
											for(String p:ps){
												List list = psm.get(p);
												if("index".equals(p)){
													list.add(i);
												}else{
													String k = l+"_"+p+"_"+i;
													if("parent".equals(p))
														list.add(item.get(pUniqueKey));
													else
														list.add(item.get(k));
												}
											}
										}
									}
							}
						}
					}
					// Main table descriptor: row count, metadata class, no foreign key and
					// _fkDataType 2.
					parentMap.put("_dataRowCount", rows.size());
					parentMap.put("_MClassVO", mClass);
					parentMap.put("_fkCode", null);
					parentMap.put("_fkDataType", (short)2);
					parentMap.put("_fkMClass", null);
					dataMap.put(mClass.getCode(), parentMap);
					// Each detail descriptor is stored under Main.Detail, takes its row count from
					// the parent list and names addInfo.parent of the main class as its foreign
					// key.
					for(String l:linePs){
						Map psm = (Map) infos.get(l);
						if(psm!=null){
							MClass mcl = getMClass(l);
							List pss = (List) psm.get("parent");
							psm.put("_dataRowCount", pss.size());
							psm.put("_MClassVO", mcl);
							psm.put("_fkCode", pUniqueKey);
							psm.put("_fkDataType", (short)2);
							psm.put("_fkMClass", mClass);
							
							dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
						}
					}
					
					
				}
				
				// The hook runs even when the file gave no main rows; the file items and original
				// file name are attached afterwards for the service.
				handleGetImportDataMap(dataMap);				
				String importDataFileRealName = (String)this.getBfpActivityContext().get("importDataFileRealName");
				dataMap.put("importDataFile",fileItemList);
				dataMap.put("importDataFileRealName",importDataFileRealName);
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				paramList.add(new ServiceParam(dataMap,Map.class));
				paramList.add(new ServiceParam(uniqueKeys,Map.class));
				// The current activity's importData service does the import with the data map and
				// the unique keys, and its _info text becomes the result.
				Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
				if(rs!=null) {
                    sb.append(rs.get("_info"));
                }
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}

		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		} 
		
		// The collected text is sent as errLog after convertSpecialChar, for service info and
		// errors alike.
		addInitData("errLog",sb==null?"":StringUtils.convertSpecialChar(sb.toString()));	
		}
		
		/**
		 * 补全导入数据中的经办人、经办日期，并转换借款类型的名称
		 */
		@Override
		public void handleGetImportDataMap(Map dataMap) throws BfpException {
			// After the base processing, a missing gestor column reuses the borrower list and a
			// missing handlDate column the voucherDate list; the same list object is shared, not
			// copied.
			super.handleGetImportDataMap(dataMap);
			if(dataMap!=null&&dataMap.get("StaffBorrow")!=null){
				Map map = (Map) dataMap.get("StaffBorrow");
				if(!map.containsKey("gestor")){
					List lst = (List) map.get("borrower");
					map.put("gestor", lst);
				}
				if(!map.containsKey("handlDate")){
					List lst = (List) map.get("voucherDate");
					map.put("handlDate", lst);
				}
				// The two listed borrow type labels are rewritten in place to their replacement
				// names; other values stay, and a missing column is skipped.
				List l = (List) map.get("staffBorrowType");
				if(l!=null){
					for(int i=0;i<l.size();i++){
						if("对公付款".equals(l.get(i))){
							l.set(i, "供应商");
						}else if("员工付款".equals(l.get(i))){
							l.set(i, "个人借款");
						}
					}
				}
			}
		}
		
         public void exportToExcel(String mClassCode,String mClassName,String sheetName,List<TableTitle> tableTitles,Collection datas) throws BfpException{
             	
  		try {
  			// A missing class code, class name, sheet name or title list ends the export silently,
  			// with no file.
  			if(StringUtils.isEmpty(mClassCode)||StringUtils.isEmpty(mClassName)||StringUtils.isEmpty(sheetName)||tableTitles==null||tableTitles.size()==0){
  				return;
  			}
  			MClass mClass =getMClass(mClassCode);
  			// Exclude and include lists are keyed by class code and name columns by property code,
  			// or by property path when a title has no property.
  			Map ExceptMap = getExcelExceptMap();
  			String[] except = ExceptMap==null?null:(String[])ExceptMap.get(mClass.getCode());
  			Map includeMap = getExcelIncludeMap();
  			String[] include = includeMap==null?null:(String[])includeMap.get(mClass.getCode());
  			List<TableTitle> includelist = null;
  			// With an include list, included titles follow its order and each code takes the first
  			// matching title; codes with no title are dropped. Without one, all titles start as
  			// included.
  			if(include!=null){
  				includelist = new ArrayList<TableTitle>();
  				for(int i=0;i<include.length;i++){
  					Iterator it1 = tableTitles.iterator();
  					while(it1.hasNext()){
  						TableTitle tt = (TableTitle) it1.next();
  						String p = tt.getMProperty()!=null?tt.getMProperty().getCode():tt.getPropertyPth();
  						if(p.equals(include[i])){
  							includelist.add(tt);
  							break;
  						}
  					}
  				}
  			}else{
  				includelist = new ArrayList<TableTitle>(tableTitles);
  			}
  			if(except!=null) {
                Iterator it1 = includelist.iterator();
                while (it1.hasNext()) {
                    TableTitle tt = (TableTitle) it1.next();
                    String p = tt.getMProperty() != null ? tt.getMProperty().getCode() : tt.getPropertyPth();
                    for (int j = 0; j < except.length; j++) {
                        if (p.equals(except[j])) {
                            it1.remove();
                            break;
                        }
                    }
                }
            }
  			// When some titles are not included, tableTitles is reordered in place with the
  			// included titles first and the rest after them in their old order; exceptPos marks
  			// where the rest begins. Five titles with two included give exceptPos 2.
  			if(includelist.size()<tableTitles.size()){
  				tableTitles.removeAll(includelist);
  				tableTitles.addAll(0, includelist);
  			}
  			int exceptPos = includelist.size();
  			String[] titles = new String[tableTitles.size()];
  			for(int i=0;i<tableTitles.size();i++){
  				TableTitle tt = tableTitles.get(i);
  				titles[i] = tt.getDisplay();
  			}
  			
  			String templateFilePath = BfpPropertiesConfig
  				._sigleton("bfpweb")
  				.getConfigProperty("bfp.transferFileHome");
  			String realPath = ServletActionContext.getServletContext()
  				.getRealPath("/");
  			// One file per class and login under the configured transfer folder, created when
  			// absent and reused otherwise.
  			File excelFile = new File(realPath+templateFilePath+File.separator+mClassCode+"_"+getLoginNo()+"_data.xls");
  			if (!excelFile.exists()) {
  				excelFile.createNewFile();
  			}
  			// exportData layout: a caption className_sheetName, then the title array, then one
  			// value list per exported row.
  			List exportData = new ArrayList();
  			exportData.add(mClassName+"_"+sheetName);
  			exportData.add(titles);
  			if(datas!=null&&datas.size()>0){
  			
  			// Both register totals for every voucher in tstaffborrow are fetched in one query and
  			// indexed by oid, instead of two queries per row as in the grid methods.
  			String sql = "select sb.foid oid, haveBorrowAmount=(select sum(book.fhavePayment) havePayment from TServiceComeGoBook book "
					+" where book.fmclassNameOid=sb.foid and book.fshouldPayMent>0 "
					+" and fmclassOid='StaffBorrow'), "
					+"repaymentAmount=(select sum(book.fhavePayment) havePayment from TServiceComeGoBook book "
					+" where book.fmclassNameOid=sb.foid and book.fshouldPayMent<0 "
					+" and fmclassOid='StaffBorrow') from tstaffborrow sb ";
				List ls = findBySQLMap(sql);
				Map items = null;
				if(CollectionUtils.isNotEmpty(ls)) {
                    items = CollectionUtils.CollectionListToMap(ls, "oid");
                }
  		
  				// An orderby parameter sorts a copy of the data, descending when desc is "true";
  				// without it, detail value objects are sorted by index.
  				String orderby = getParameter("orderby");
  				if(!StringUtils.isEmpty(orderby)){
  					boolean desc = "true".equals(getParameter("desc"));
  					datas = new ArrayList<Object>(datas);
  					CollectionUtils.sort((List)datas, orderby,desc);
  				}else{
  					String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
  					if(ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject")){
  						orderby = "index";
  						datas = new ArrayList<Object>(datas);
  						CollectionUtils.sort((List)datas, orderby);
  					}
  				}
  		
  				Iterator it = datas.iterator();
  		
  		while (it.hasNext()) {
  			Object o = it.next();
  			IBfpValueObject bfpValueObject = (IBfpValueObject) o;
  			// Rows whose oprStatus is 3 are left out of the export.
  			if(bfpValueObject.getOprStatus()==3){
  				continue;
  			}
  			List dataList = new ArrayList();
  			for(int j=0;j<tableTitles.size();j++){
  				TableTitle item = tableTitles.get(j);
  				Object value = null;
  				try {
                    
  					// The column source is the title's expression if set, else its property path,
  					// else its property code.
  					String propertyPath = StringUtils.isEmpty(item.getExpression())?(StringUtils.isEmpty(item.getPropertyPth())?item.getMProperty().getCode():item.getPropertyPth())
  													:item.getExpression();
                	// Amount columns come from the indexed totals; a voucher missing there leaves
                	// the cell null.
                	if("haveBorrowAmount".equals(propertyPath)||"repaymentAmount".equals(propertyPath)){
                		if(items!=null){
                			Map row = (Map) items.get(bfpValueObject.getOid());
                			if(row!=null){
                				value = NumberUtils.getBD(row.get(propertyPath));
                			}
                		}
                	}else{
						value = BeanUtils.getValue(bfpValueObject,
							propertyPath);
                	}
				} catch (Exception e) {
                    
					// A value that cannot be read becomes "" so the row keeps its column count.
					value ="";
				}
  				// Non-empty values of primitive type 8 are written as File objects, types 1, 4, 5
  				// and 7 as raw values and the rest as text from BfpTagUtils.parseToStr; null and
  				// "" are added as they are.
  				if(value!=null&&!"".equals(value)){
  					if(item.getMProperty()!=null&&item.getMProperty().getMDataType()!=null&&item.getMProperty().getMDataType().getMPrimitiveTypeCon()==8)dataList.add(new File(""+value));
  					else if(item.getMProperty()!=null&&item.getMProperty().getMDataType()!=null&&
  							(item.getMProperty().getMDataType().getMPrimitiveTypeCon()==1||
  							 item.getMProperty().getMDataType().getMPrimitiveTypeCon()==4||
  							 item.getMProperty().getMDataType().getMPrimitiveTypeCon()==5||
  							 item.getMProperty().getMDataType().getMPrimitiveTypeCon()==7
  							))dataList.add(value);
  					else dataList.add(BfpTagUtils.parseToStr(value, item));
  				}else {
                    dataList.add(value);
                }
  			}
  			
  			exportData.add(dataList);
  		}
  			}
  			// exceptPos is passed with the data so the writer knows where the included columns
  			// end.
  			TransferDataUtils._singleton().exportToExcel(sheetName, exportData,
  					excelFile,exceptPos);
  			// Only the file name is handed to the page.
  			addInitData("exportFilePath", excelFile.getName());
  		}catch (IOException e) {
  			e.printStackTrace();
  			// I/O errors are rethrown as BfpException.
  			throw new BfpException(e.getMessage(),e);
  		} 
       }

}
