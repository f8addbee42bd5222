/*
 * Rebuilds the employee training attainment query on each initial load. It first empties the line
 * table tEmpTrainingQueryLine and the header table TEMPTRAININGQUERY, then reads each distinct
 * employee from the training activity lines. For employees in the login user's company, or in a
 * unit whose parent company is the login user's company, it writes one header row with planned,
 * evaluated and extra training counts. It also writes one line row per activity the employee
 * attended. getActivityOid later looks up the activity of a selected line in the loaded value
 * object.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.hrsystem.trainingmanage.vo.EmpTrainingQueryLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.EmpTrainingQueryVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * 員工培訓達成查詢MAIN
 */
public class EmpTrainingQueryMain extends HdBasicDataMain implements IEmpTrainingQueryMain {
	
	/**
	 * Names the value-object property that holds the query lines, the same collection
	 * getActivityOid reads.
	 */
	public String getDetailProperty() {
		return "empTrainingQueryLine";
	}
	
	@Override
	public void execAction(MAction maction) throws BfpException {
		super.execAction(maction);
	}
	
	@Override
	public void initial() throws BfpException {
		// DAO bound to the login number, shared by every query and insert below.
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		StaffVO svo=getUser().getStaff();
		String oid="";
		String coid="";
		if(svo!=null){
			oid=svo.getOid();//获取登陆人的主键
			// SQL rows come back as bracketed text such as "[C01]", so substring(1, length-1)
			// strips the brackets here and in the rest of the file.
			String staffComSql="select tcompanyoid from tsyscorestaff where toid='"+quoteLiteral(oid)+"'";
			List companyOid=dao.findBySQL(staffComSql);//获取登陆人的公司
			coid=companyOid.get(0).toString().substring(1, companyOid.get(0).toString().length()-1);//所属人的公司
		}
		// Both tables are cleared with no filter, so each run replaces every earlier result before
		// the rebuild.
		String delQuerySql="delete from tEmpTrainingQueryLine";
		dao.executeBySQL(delQuerySql, new Object[]{});
		String delSql="delete from TEMPTRAININGQUERY";
		dao.executeBySQL(delSql, new Object[]{});
		// The GROUP BY yields each employee ID once, even if the employee is on several activity
		// lines.
		String sql = "select FEMPID from tTrainingActivityLine  group by FEMPID";
		List empid=dao.findBySQL(sql);
		for(int i=0;i<empid.size();i++){//不重复的员工ID
			String nodeEmpid=empid.get(i).toString().substring(1,empid.get(i).toString().length()-1);//员工的ID
			//查询员工的公司信息
			String staffComSql="select tcompanyoid from tsyscorestaff where tcode='"+quoteLiteral(nodeEmpid)+"'";
			List companyOid=dao.findBySQL(staffComSql);//获取员工的公司
			String company="";
			// An employee with no staff row keeps company "", so when there is no login staff and
			// coid is also "", that employee passes the filter below.
			if(companyOid!=null&&companyOid.size()>0){
				company=companyOid.get(0).toString().substring(1, companyOid.get(0).toString().length()-1);//员工的公司
			}
			String orgHql="from OrgUnitVO vo where vo.oid='"+quoteLiteral(company)+"'";
			List<OrgUnitVO> orgList=dao.findByHQL(orgHql);
			String orgCompanyOid="";
			if(orgList!=null&&orgList.size()!=0){
				// The company of the employee's org unit, compared with the login company as the
				// second inclusion rule.
				orgCompanyOid=orgList.get(0).getCompany().getOid();
			}
			
			/**
			 * 1.如果所属人的公司和被选人的公司相等则，执行
			 * 2.员工的公司的上级公司是所属人的公司（上级公司是上级部门的公司）也执行
			 */
			if(company.equals(coid)||coid.equals(orgCompanyOid)){
				
				
			String staffName="select tname from tsyscorestaff where tcode='"+quoteLiteral(nodeEmpid)+"'";
			List empName=dao.findBySQL(staffName);//获取员工姓名
			String fempName=empName.get(0).toString().substring(1, empName.get(0).toString().length()-1);//员工的中文名
			
			String department="select tdepartmentoid from tsyscorestaff where tcode='"+quoteLiteral(nodeEmpid)+"'";
			List depName=dao.findBySQL(department);//获取员工部门OID
			String fdepName="";
			if(depName!=null&&depName.size()>0){
				fdepName=depName.get(0).toString().substring(1, depName.get(0).toString().length()-1);//员工部门
			}
			String position="select fFirmPosition from tsyscorestaff where tcode='"+quoteLiteral(nodeEmpid)+"'";
			List positionList=dao.findBySQL(position);//员工的职位
			String fposition="";
			if(positionList!=null&&positionList.size()>0){
				fposition=positionList.get(0).toString().substring(1,positionList.get(0).toString().length()-1);//员工的职位
			}
			String staffoidSql="select toid from tsyscorestaff where tcode='"+quoteLiteral(nodeEmpid)+"'";
			List foid=dao.findBySQL(staffoidSql);
			
			//计划的培训次数
			String planTime="select count(fempid) planTime from tTrainingPlanLine where fempid='"+quoteLiteral(nodeEmpid)+"' group by fempid ";
			List planTimeList=dao.findBySQL(planTime);
			// If the employee has no plan lines, the planned count is "0"; otherwise it is the
			// grouped count.
			String fplanTime=planTimeList.size()==0?"0":planTimeList.get(0).toString().substring(1,planTimeList.get(0).toString().length()-1);
			//实际的培训次数（评估结果为1）
			String realTime="select count(fempid) from tTrainingActivityLine where fempid='"+quoteLiteral(nodeEmpid)+"' and fevaluate='1' group by fempid";
			List	realTimeList=dao.findBySQL(realTime);
			String frealTime=realTimeList.size()==0?"0":realTimeList.get(0).toString().substring(1,realTimeList.get(0).toString().length()-1);
			//超标的培训次数
			int fextraTime=Integer.parseInt(frealTime)-Integer.parseInt(fplanTime);
			
			
			// Company is inlined into both company columns, and the nine placeholders take
			// os[0..8] in order: oid, employee ID, status, name, department, position, plan, real,
			// extra.
			String querySql="insert into TEMPTRAININGQUERY (foid,fempid,fstatus,fCompanyOid,fbelonyCompany,fempName,fdepartment,fposition,fplanTimes,frealityTimes,fextraTimes) values (?,?,?,'"+quoteLiteral(company)+"','"+quoteLiteral(company)+"',?,?,?,?,?,?)";
			// A missing value shows as the text "[null]". The first three branches leave the
			// missing slot null, so the column is inserted as null rather than as the text "null".
			if(positionList.get(0).toString().equals("[null]")&&!depName.get(0).toString().equals("[null]")){//如果职位是null
				
				Object[] os =new Object[9];
				os[0]=foid.get(0).toString().substring(1, foid.get(0).toString().length()-1);
				os[1]=nodeEmpid;
				// Every header and line row is written with status 3.
				os[2]=3;
				os[3]=fempName;
				os[4]=fdepName;
				os[6]=fplanTime;
				os[7]=frealTime;
				os[8]=fextraTime;
		     dao.executeBySQL(querySql,os);   
			}else if(depName.get(0).toString().equals("[null]")&&!positionList.get(0).toString().equals("[null]")){//如果员工的部门是null的话
				
				Object[] os =new Object[9];
				os[0]=foid.get(0).toString().substring(1, foid.get(0).toString().length()-1);
				os[1]=nodeEmpid;
				os[2]=3;
				os[3]=fempName;
				os[5]=fposition;
				os[6]=fplanTime;
				os[7]=frealTime;
				os[8]=fextraTime;
		     dao.executeBySQL(querySql,os);   
			}else if(positionList.get(0).toString().equals("[null]")&&depName.get(0).toString().equals("[null]")){//员工的部门和职位都是null
				
				Object[] os =new Object[9];
				os[0]=foid.get(0).toString().substring(1, foid.get(0).toString().length()-1);
				os[1]=nodeEmpid;
				os[2]=3;
				os[3]=fempName;
				os[6]=fplanTime;
				os[7]=frealTime;
				os[8]=fextraTime;
		     	dao.executeBySQL(querySql,os);   
				
			}else{//员工的部门和职位都有
				dao.executeBySQL(querySql,
						new Object[] {foid.get(0).toString().substring(1, foid.get(0).toString().length()-1),nodeEmpid,3,fempName,fdepName,fposition,fplanTime,frealTime,fextraTime});
			}
			
			//获取员工参加的培训活动
			String queryLine="select foid from tTrainingActivity where foid in (select fparent from tTrainingActivityLine where fempid='"+quoteLiteral(nodeEmpid)+"')";
			List queryLineList=dao.findBySQL(queryLine);
			
            if(queryLineList.size()!=0){
            	
				for(int j=0;j<queryLineList.size();j++){//每个员工对应的多条明细
					Object activiyOid=queryLineList.get(j);
					
					//培训标题
					String title="select ftrainingTitle from tTrainingActivity where foid='"+quoteLiteral(activiyOid.toString().substring(1, activiyOid.toString().length()-1))+"'";
					List titleList=dao.findBySQL(title);
					//培训地点
					String address="select ftrainingSite from tTrainingActivity where foid='"+quoteLiteral(activiyOid.toString().substring(1, activiyOid.toString().length()-1))+"'";
					List addressList=dao.findBySQL(address);
					//培训开始时间
					String startTime="select fstartTime from tTrainingActivity where foid='"+quoteLiteral(activiyOid.toString().substring(1, activiyOid.toString().length()-1))+"'";
					List startTimeList=dao.findBySQL(startTime);
					// Drops the leading bracket and the last three characters before parsing with
					// the pattern below.
					String start=startTimeList.get(0).toString().substring(1,startTimeList.get(0).toString().length()-3);
					//String字符串转换成Date
					SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					Date date=null;
					try {
						date=sim.parse(start);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					//Date转换成日期
					java.sql.Date sqldate = new java.sql.Date(date.getTime());
					//培训结束时间
					String endTime="select fendTime from tTrainingActivity where foid='"+quoteLiteral(activiyOid.toString().substring(1, activiyOid.toString().length()-1))+"'";
					List endTimeList=dao.findBySQL(endTime);
					String end=endTimeList.get(0).toString().substring(1,endTimeList.get(0).toString().length()-3);
					Date enddate=null;
					try {
						enddate=sim.parse(end);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					java.sql.Date sqlenddate=new java.sql.Date(enddate.getTime());
					//培训评估
					String evalute="select fevaluate from tTrainingActivityline where fempid='"+quoteLiteral(nodeEmpid)+"' and fparent='"+quoteLiteral(activiyOid.toString().substring(1, activiyOid.toString().length()-1))+"'";
					List evlauteList=dao.findBySQL(evalute);
					// Takes the first line for this employee and activity, and its value must
					// parse as an integer.
					int 	evaluteInt=Integer.parseInt(evlauteList.get(0).toString().substring(1, evlauteList.get(0).toString().length()-1));//判断评估结果，为数字类型的 0 / 1
					//插入明细表的数据
					String query="insert into tEmpTrainingQueryLine (foid,fCompanyOid,ftrainingActivity,fparent,fstatus,fid,fEvaluate,ftrainingPlan,ftrainingSite,fstartTime,fendTime) values (?,?,?,?,'3',?,?,?,?,?,?)";
					// The line oid joins the activity oid, without its first and last four
					// characters, to j and i. This keeps the oid distinct per activity index and
					// employee index in this run. fid counts from 1 per employee, fparent links to
					// the staff oid, and fCompanyOid is the login company.
					dao.executeBySQL(query,new Object[]{
							activiyOid.toString().substring(1, activiyOid.toString().length()-4)+j+"_"+i,
							getCompany().getOid(),
							activiyOid.toString().substring(1, activiyOid.toString().length()-1),
							foid.get(0).toString().substring(1,foid.get(0).toString().length()-1),
							j+1,
							String.valueOf(evaluteInt),
							titleList.get(0).toString().substring(1, titleList.get(0).toString().length()-1),
							addressList.get(0).toString().substring(1, addressList.get(0).toString().length()-1),
							sqldate,
							sqlenddate});
				}
            }
			}
		}	
		// Runs only after both tables have been rebuilt.
		super.initial();
	}
	/**
	 * 得到系统参照
	 */
	public String getRefId() {
		Date date = new Date();
		// MMddHHmmss gives ten digits, and a single S adds the milliseconds unpadded, so the
		// suffix is 11 to 13 digits.
		SimpleDateFormat sd = new SimpleDateFormat("MMddHHmmssS");
		String refid = "BFP"+sd.format(date);
		return refid;
	}
	//明细表跳转活动表，id值
	public void getActivityOid() throws BfpException {
		// Called from the detail table. The matching line's training activity is returned to the
		// page as returnValue.
		this.setUiEvent(true);
		String oid = getParameter("oid");
		EmpTrainingQueryVO empvo=(EmpTrainingQueryVO) getValueObject();
		Collection<EmpTrainingQueryLineVO> collection=empvo.getEmpTrainingQueryLine();
		// With no lines loaded, nothing is added.
		if(collection!=null){
		for(EmpTrainingQueryLineVO  linevo:collection){
			System.out.println(linevo.getOid());
			// Both sides are trimmed so surrounding spaces in either oid do not block a match.
			if(linevo.getOid().trim().equals(oid.trim())){
				addInitData("returnValue",linevo.getTrainingActivity());
			}
		}
		}
	}
	//SQL/HQL字符串常量中的单引号转义
	private static String quoteLiteral(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL/HQL literal, for
		// example a'b becomes a''b. Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
