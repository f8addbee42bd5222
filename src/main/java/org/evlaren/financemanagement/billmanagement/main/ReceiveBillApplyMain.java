/*
 * Manages bill-receipt application vouchers on top of the generic voucher controller it extends.
 * List views gain five count columns, and every loaded or refreshed query list is enriched through
 * two control-service calls, one for the records and one for per-status counts. New vouchers get
 * default dates, a handler and a one-page sequence range. UI events (project, receiver, prefix,
 * sequence range, use-person change) hand results back to the page under the "returnValue" init
 * key, often as comma-separated strings. Saves are checked locally and by a service before the
 * inherited save runs.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.ReceiveBillApplyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * <p>Title: ReceiveBillApplyMain.java</p>
 *
 * <p>Description: 领票申请</p>
 */
public class ReceiveBillApplyMain extends PGeneralVoucherMain implements IReceiveBillApplyMain{

	/**
	 * Inserts five count columns at indexes 12 to 16 of the inherited titles, so the inherited
	 * list must already hold at least 12 entries or the indexed add fails; adding in ascending
	 * order keeps the five adjacent. Their names match the properties filled by
	 * addColumsForQueryList and showInformation.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt = new TableTitle();
		tt.setName("printNum");
		tt.setDisplay("已打印份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(12, tt);
		tt = new TableTitle();
		tt.setName("destroyNum");
		tt.setDisplay("作废份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(13, tt);
		tt = new TableTitle();
		tt.setName("verifyNum");
		tt.setDisplay("已核销份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(14, tt);
		tt = new TableTitle();
		tt.setName("callbackNum");
		tt.setDisplay("收回份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(15, tt);
		tt = new TableTitle();
		tt.setName("surpluNum");
		tt.setDisplay("结存份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(16, tt);
		// Every title, inherited ones included, gets the color flag.
		for(TableTitle t:list){
			t.setColor(true);
		}
		return list;
	}

	/**
	 * 初始化
	 * @throws BfpException
	 */
	public void initial() throws BfpException {
		super.initial();
		// Runs after super.initial so the base class has already put "queryList" in the activity
		// context; the enriched list is written back so later reads of "queryList" see the counts.
		List<ReceiveBillApplyVO> dataList = (List<ReceiveBillApplyVO>)getBfpActivityContext().get("queryList"); 
		List<ReceiveBillApplyVO> list = addColumsForQueryList(dataList);
		addInitData("valueObjectList", list);
		getBfpActivityContext().put("queryList", list);
	}

	/**
	 * 刷新
	 */
	public void fresh() throws BfpException {
		super.fresh();
		// Same enrichment as initial, repeated because the inherited refresh reloads "queryList"
		// without the counts.
		List<ReceiveBillApplyVO> dataList = (List<ReceiveBillApplyVO>)getBfpActivityContext().get("queryList"); 
		List<ReceiveBillApplyVO> list = addColumsForQueryList(dataList);
		addInitData("valueObjectList", list);
		getBfpActivityContext().put("queryList", list);
	}

	/**
	 * 当项目选择时改变项目
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException {
		// The new VO already carries createNewValueObject's defaults (dates, handler, sequence
		// numbers); those sequence numbers are computed before the project and company below are
		// copied in.
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.createNewValueObject();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		//设置项目、公司
		if (project != null) {
			vo.setProject(project);
		} else {
			vo.setProject(null);
		}
		// Falls back to the controller's own company when the edited object has none.
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "company");
		if (company != null) {
			vo.setCompany(company);
		} else {
			vo.setCompany(this.getCompany());
		}
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);
	}

	public String getExecActionResult(MAction action) {
		// Maps the action code changeUsePerson to the result of the same name, which leads to
		// changeUsePerson below; every other code is resolved by the superclass.
		if (action.getCode().equals("changeUsePerson")) {
			return "changeUsePerson";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 已打印份数、作废份数、已核销份数、收回份数、结存数
	 * @param dataList List<ReceiveBillApplyVO>
	 * @return List<ReceiveBillApplyVO>
	 * @throws BfpException
	 */
	private List<ReceiveBillApplyVO> addColumsForQueryList(List<ReceiveBillApplyVO> dataList) throws BfpException {
		// Two service round trips: the first returns the records to display (possibly a different
		// list from dataList); the second returns rows of [oid, status, count] for those records.
		// A null or empty input is returned unchanged, and the service's list, even if null or
		// empty, is returned on every other path.
		if (dataList != null && dataList.size() > 0) {
			List paramLis = new ArrayList();
			ServiceParam para = new ServiceParam(dataList, java.util.List.class);
			paramLis.add(para);
			List<ReceiveBillApplyVO> li = (List<ReceiveBillApplyVO>) this.InvokeCtrlService("getReturnCounrByReceiveBillApp", paramLis);
			StringBuffer sb = new StringBuffer();
			if (li != null && li.size() > 0) {
				for (ReceiveBillApplyVO vo : li) {
					// Builds a quoted, comma-separated oid list such as 'a','b', from which the
					// trailing comma is cut before it is sent.
					sb.append("'").append(vo.getOid()).append("',");
				}
				// Each entry appends "'...',", so a comma appears past index 0 whenever li is
				// non-empty; this branch is then always taken.
				if (sb.indexOf(",") > 0) {
					String oids = sb.substring(0, sb.length() - 1);//去掉最后一个逗号
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(oids, String.class);
					paramList.add(param);
					List list = (List) this.InvokeCtrlService("getBillStatusByReceiveBillApp", paramList);
					if (list != null && list.size() > 0) {
						Map dataMap=new HashMap();
						for (int i = 0; i < list.size(); i++) {
							List list1 = (List) list.get(i);
							String oid = (String) list1.get(0);
							// Reading through Number accepts whatever numeric type the service
							// puts in the row.
							int billStatus = ((Number) list1.get(1)).intValue();
							int number = ((Number) list1.get(2)).intValue();
							//对应【收回、结存、已打印、作废、已核销】份数
							int[] datas=(int[]) dataMap.get(oid);

							if(datas==null)
							{
								datas=new int[5];
								dataMap.put(oid, datas);
							}
							// Status 1 is recorded only under a non-null oid; the other statuses
							// are recorded even under a null key, which HashMap accepts.
							if (billStatus == 1&&oid!=null) {
								//收回份数
								datas[0]=number;
							} else if (billStatus ==2) {
								//结存份数
								datas[1]=number;
							} else if (billStatus == 3) {
								//已打印份数
								datas[2]=number;
							} else if (billStatus == 4) {
								//作废份数
								datas[3]=number;
							} else if (billStatus == 5) {
								//已核销份数
								datas[4]=number;
							}
						}
						for(ReceiveBillApplyVO vo:li)
						{
							int[]datas=(int[]) dataMap.get(vo.getOid());
							if(datas==null)
							{
								// With no status rows the balance is just pages minus recalled,
								// e.g. 100 - 10 = 90.
								vo.setSurpluNum(vo.getPageNum()- vo.getCallbackNum());
							}
							else
							{
								vo.setPrintNum(datas[2]);
								vo.setDestroyNum(datas[3]);
								vo.setVerifyNum(datas[4]);
								// Example: 100 pages, 30 printed, 5 voided, 20 verified, 10
								// recalled gives a balance of 35; the status-2 count stored in
								// datas[1] is not used here.
								vo.setSurpluNum(vo.getPageNum() - datas[2] - datas[3] - datas[4] - vo.getCallbackNum());//重新计算结存份数
							}
						}
						return li;
					} else {
						return li;
					}
				} else
					return li;
			} else
				return li;
		} else
			return dataList;
	}
	
	/**
	 * 创建一个新的ValueObject
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) super.createNewValueObject();
		// Receive date and voucher date are both set to the current time as java.sql.Date.
		vo.setReceiveDate(new Date(System.currentTimeMillis()));
		if (vo.getCompany() != null) {
			//自动生成开始序号,结束序号
			int[] data = getBiginNoAndPageNumByPrefixSeqNo(null, -1, vo.getCompany().getOid(), vo.getProject() == null ? "" : vo.getProject().getOid());
			vo.setBeginSequenceNo(data[0]);
			vo.setEndSequenceNo(data[0]);
			if (data[0] >= 0) {
				vo.setPageNum(1);
			} else {
				vo.setPageNum(0);
			}
		} else {
			// Without a company, -1 marks both numbers as unset; save rejects a negative begin
			// number, so a company and sequence must be chosen before saving.
			vo.setBeginSequenceNo( -1);
			vo.setEndSequenceNo( -1);
			vo.setPageNum(0);
		}
		vo.setGestor(this.getUser().getStaff() == null ? null : this.getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * 获取公司下拉列表第一个公司的oid
	 * @return String
	 */
	private String getFirstCompanyFromCombobox() {
		// Reads the combobox list bound to model.company and returns the key of its first node, or
		// null when the list is missing or empty.
		List comboboxList = (List) this.findValue("model.company");
		if (comboboxList != null && comboboxList.size() > 0) {
			return ( (Node) comboboxList.get(0)).getKey();
		} else {
			return null;
		}
	}

	/**
	 * 选择使用人自动带出公司和部门
	 */
	public void receivePersonChange() throws BfpException {
		setUiEvent(true);
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getValueObject();
		StaffVO staff = vo.getReceivePerson();
		// When the page sends a position oid, the department is found by climbing that position's
		// org tree; otherwise it comes straight from the chosen staff.
		String firmPostionOid=this.getParameter("model.oprValueObject.receivePerson_firmPosition");//选择职务的oid
		//通过职务查找对应顶层所在的部门
		if(!StringUtils.isEmpty(firmPostionOid))
		{
			//通过职务OID查找
			List paramList=new ArrayList();
			// The generic lookup takes the type name first and the primary key second.
			ServiceParam param=new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param=new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO=(FirmPositionVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			if(firmPositionVO!=null)
			{
				OrgUnitVO org=firmPositionVO.getSuperOrgUnit();
				// Caps the climb at 50 steps so a cyclic or very deep position chain cannot loop
				// forever; if the cap is hit, org is still a position and dept stays null.
				int i=50;
				while (org instanceof FirmPositionVO&&i>0) {
					org=((FirmPositionVO)org).getSuperOrgUnit();
					i--;
				}
				DepartmentVO dept=null;
				if (org!=null&&org instanceof DepartmentVO) {
					dept=(DepartmentVO)org;
				}
				vo.setReceiveDept(dept);
				// receiveCompany comes from the department here, while the company fields of the
				// returned string below come from the staff.
				vo.setReceiveCompany(dept == null ? null : dept.getCompany());
				CompanyVO company=staff==null?null:staff.getCompany();
				// Reply format: deptName,deptOid,deptCode,companyName,companyOid,companyCode, with
				// empty fields for a missing department or company, e.g. "Sales,D1,S01,,,".
				StringBuilder res=new StringBuilder("");
				res.append(dept==null?"":dept.getName());
				res.append(",");
				res.append(dept==null?"":dept.getOid());
				res.append(",");
				res.append(dept==null?"":dept.getCode());
				res.append(",");
				res.append(company==null?"":company.getName());
				res.append(",");
				res.append(company==null?"":company.getOid());
				res.append(",");
				res.append(company==null?"":company.getCode());

				this.addInitData("returnValue", res);
			}
			
		}
		else
		{
			// Nothing is returned when there is no staff, or when the position is not found in the
			// branch above; the VO is still re-enrolled below.
			if (staff != null) {
				DepartmentVO dept = staff.getDepartment();
				CompanyVO company = staff.getCompany();
				vo.setReceiveDept(dept);
				vo.setReceiveCompany(company);
				StringBuilder res=new StringBuilder("");
				res.append(dept==null?"":dept.getName());
				res.append(",");
				res.append(dept==null?"":dept.getOid());
				res.append(",");
				res.append(dept==null?"":dept.getCode());
				res.append(",");
				res.append(company==null?"":company.getName());
				res.append(",");
				res.append(company==null?"":company.getOid());
				res.append(",");
				res.append(company==null?"":company.getCode());

				this.addInitData("returnValue", res);
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * 选定使用人自动带出公司和部门
	 * @return Object
	 * @throws BfpException
	 */
	private Object getReceiveCompanyAndReceiveDeptXMl(DepartmentVO dept, CompanyVO company) throws BfpException {
		// Builds a receiveInfo element with receiveDept and receiveCompany children, each carrying
		// oid, name and code attributes (empty for null), and pretty-prints it with tab indents
		// and GBK declared as the encoding.
		Element root = new Element("receiveInfo");
		Element receiveDept = new Element("receiveDept");
		receiveDept.setAttribute("oid", dept == null ? "" : dept.getOid());
		receiveDept.setAttribute("name", dept == null ? "" : dept.getName());
		receiveDept.setAttribute("code", dept == null ? "" : dept.getCode());
		root.addContent(receiveDept);
		Element receiveCompany = new Element("receiveCompany");
		receiveCompany.setAttribute("oid", company == null ? "" : company.getOid());
		receiveCompany.setAttribute("name", company == null ? "" : company.getName());
		receiveCompany.setAttribute("code", company == null ? "" : company.getCode());
		root.addContent(receiveCompany);
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(root);
	}

	/**
	 * 当序号前缀改变时自动读取序号自增至空单号上
	 * @throws BfpException
	 */
	public void prefixOfSequenceNoChange() throws BfpException {
		setUiEvent(true);
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getValueObject();
		//自动生成开始序号,结束序号
		if (vo.getCompany() != null) {
			// Passes the current prefix and end number; the reply is "begin,pageNum" taken from
			// the service's two-element array, or an empty string without a company.
			int[] data = getBiginNoAndPageNumByPrefixSeqNo(vo.getPrefixOfSequenceNo(), vo.getEndSequenceNo(), vo.getCompany().getOid(), vo.getProject() == null ? "" : vo.getProject().getOid());
			this.addInitData("returnValue", data[0] + "," + data[1]);
		} else {
			this.addInitData("returnValue", "");
		}
	}

	/**
	 * 当序号前缀改变时自动读取序号自增至空单号上算页数
	 * @param prefixSeqNo String
	 * @param endSequenceNo int
	 * @param companyOid String
	 * @return int[] 0-开始 1 -页数
	 * @throws BfpException
	 */
	private int[] getBiginNoAndPageNumByPrefixSeqNo(String prefixSeqNo, int endSequenceNo, String companyOid, String projectoid) throws BfpException {
		// Parameter order and types (prefix, end number as int, company oid, project oid) must
		// match the service's signature; callers pass "" for a missing project.
		List<ServiceParam> spList = new ArrayList();
		ServiceParam sp = new ServiceParam(prefixSeqNo, String.class);
		spList.add(sp);
		sp = new ServiceParam(endSequenceNo, int.class);
		spList.add(sp);
		sp = new ServiceParam(companyOid, String.class);
		spList.add(sp);
		sp = new ServiceParam(projectoid, String.class);
		spList.add(sp);
		return (int[]) this.InvokeCtrlService("getBiginNoAndPageNumByPrefixSeqNo", spList);
	}

	/**
	 * 当起止序号改变时计算页数
	 * @throws BfpException
	 */
	public void SequenceNoChange() throws BfpException {
		setUiEvent(true);
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getValueObject();
		if (vo.getCompany() != null) {
			// Stays 0 without a service call when begin is negative or end is below begin, e.g.
			// begin 5, end 3 returns 0; the count itself comes from the service, which also gets
			// prefix, company and project. Without a company no returnValue is set.
			int pageNum = 0;
			int beginNo = vo.getBeginSequenceNo();
			int endNo = vo.getEndSequenceNo();
			if (beginNo >= 0) {
				if (endNo >= beginNo) {
					List<ServiceParam> spList = new ArrayList();
					ServiceParam sp = new ServiceParam(vo.getPrefixOfSequenceNo(), String.class);
					spList.add(sp);
					sp = new ServiceParam(vo.getBeginSequenceNo(), int.class);
					spList.add(sp);
					sp = new ServiceParam(vo.getEndSequenceNo(), int.class);
					spList.add(sp);
					sp = new ServiceParam(vo.getCompany().getOid(), String.class);
					spList.add(sp);
					sp = new ServiceParam(vo.getProject() == null ? "" : vo.getProject().getOid(), String.class);
					spList.add(sp);
					// The service result must be an Integer or this cast fails.
					pageNum = ( (Integer) this.InvokeCtrlService("getPageNumByBeignNoAndEndNo", spList)).intValue();
				}
			}
			this.addInitData("returnValue", pageNum);
		}
	}

	/**
	 * 保存领票申请
	 * @param bfpValueObject IBfpValueObject
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) bfpValueObject;
		// Checked in this order, e.g. begin 10 with end 9 passes the second check and fails the
		// third.
		if (vo.getCompany() == null) {
			throw new BizException("公司不可以为空!");
		}
		if (vo.getBeginSequenceNo() < 0) {
			throw new BizException("开始序号应大于等于零,请核实!");
		}
		if (vo.getEndSequenceNo() < vo.getBeginSequenceNo()) {
			throw new BizException("结束序号应大于等于开始序号,请核实!");
		}
		// The service's return value is ignored, so this check can only stop the save by throwing.
		checkVoucherBeforeSave(vo);
		return super.save(bfpValueObject);
	}

	/**
	 * 保存前检验
	 * @param vo ReceiveBillApplyVO
	 * @throws BfpException
	 */
	private void checkVoucherBeforeSave(ReceiveBillApplyVO vo) throws BfpException {
		List<ServiceParam> spList = new java.util.ArrayList();
		ServiceParam sp = new ServiceParam(vo, ReceiveBillApplyVO.class);
		spList.add(sp);
		this.InvokeCtrlService("checkVoucherBeforeSave", spList);
	}

	/**
	 * 检查领票申请是否有下挂的状态为打印和作废的已确认状态的票据流水登记单据
	 * @throws BfpException
	 */
	public void checkReceiveBillUnPrintOrDestory() throws BfpException {
		setUiEvent(true);
		String flag = this.getParameter("flag");
		if (!StringUtils.isEmpty(flag)) {
			// For an edit only a voucher with status 3 is sent to the service; any other status
			// answers "false", and no answer is set when nothing is selected.
			if (flag.equals("modify")) { //修改
				ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getCurrentValueObject();
				if (vo != null) {
					if (vo.getStatus() == 3) {
						List<ServiceParam> spList = new ArrayList();
						ServiceParam sp = new ServiceParam(vo, ReceiveBillApplyVO.class);
						spList.add(sp);
						boolean hasPrint = ( (Boolean) this.InvokeCtrlService("checkReceiveBillUnPrintOrDestory", spList)).booleanValue();
						if (hasPrint) {
							this.addInitData("returnValue", "true");
						} else {
							this.addInitData("returnValue", "false");
						}
					} else {
						this.addInitData("returnValue", "false");
					}
				}
			}
			// For a delete the whole current selection is checked at once, and the answer is a
			// Boolean rather than the "true"/"false" strings used for edits.
			if (flag.equals("remove")) { //删除

				List list = this.getCurrentValueObjects();
				if (list != null && list.size() > 0) {
					List<ServiceParam> spList = new ArrayList();
					ServiceParam sp = new ServiceParam(list, List.class);
					spList.add(sp);
					boolean hasPrint = ( (Boolean) this.InvokeCtrlService("checkReceiveBillUnPrintOrDestory", spList)).booleanValue();
					this.addInitData("returnValue", hasPrint);
				}
			}
		}
	}

	/**
	 * 显示至表单正文
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		super.showInformation();

		int printNum = 0;
		int destroyNum = 0;
		int verifyNum = 0;
		int surpluNum = 0;
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getValueObject();

		List<ServiceParam> spList = new ArrayList();
		// The oid is quoted the same way as in the list query, so the same service serves a single
		// voucher.
		ServiceParam sp = new ServiceParam("'" + vo.getOid() + "'", String.class);
		spList.add(sp);
		List list = (List) this.InvokeCtrlService("getBillStatusByReceiveBillApp", spList); //获取打印、作废、已核销及结存份数
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				List list1 = (List) list.get(i);
				if (list1 != null && list1.size() > 0) {
					int billStatus = ( (Number) list1.get(1)).intValue();
					int account = ( (Number) list1.get(2)).intValue();
					// Status 1 rows are ignored here; statuses with no row keep a count of 0.
					if (billStatus == 2) {
						surpluNum = account; //结存份数
					} else if (billStatus == 3) {
						printNum = account; //已打印份数
					} else if (billStatus == 4) { //作废份数
						destroyNum = account;
					} else if (billStatus == 5) { //已核销份数
						verifyNum = account;
					}
				}
			}

		}
		vo.setPrintNum(printNum);
		vo.setDestroyNum(destroyNum);
		vo.setVerifyNum(verifyNum);
		// Unlike the list view, here the balance comes from the service and the recalled count is
		// derived: 100 pages, 30 printed, 5 voided, 20 verified, 35 balance gives 10 recalled.
		vo.setCallbackNum(vo.getPageNum() - printNum - destroyNum - verifyNum - surpluNum);
		vo.setSurpluNum(surpluNum);

	}

	/**
	 * 更换使用人
	 * @throws BfpException
	 */
	public void changeUsePerson() throws BfpException {
		// Reached through the changeUsePerson result of getExecActionResult; puts the selected
		// voucher into the edit form.
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getCurrentValueObject();
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}

	/**
	 * 保存更換使用人
	 * @throws BfpException
	 */
	public void saveUsePerson() throws BfpException {
		setUiEvent(true);
		ReceiveBillApplyVO vo = (ReceiveBillApplyVO) this.getValueObject();
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, ReceiveBillApplyVO.class));
		// The whole VO is sent, and "true" is reported unconditionally, so a failure reaches the
		// page only as an exception from the service call.
		this.InvokeCtrlService("modifyUsePerson", serviceParamList);
		this.addInitData("returnValue", "true");
	}

}
