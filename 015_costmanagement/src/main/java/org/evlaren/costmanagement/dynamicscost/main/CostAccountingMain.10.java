package org.evlaren.costmanagement.dynamicscost.main;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;

public class CostAccountingMain extends HdMain implements IVirtualMain,
        IAssignMain {

	/**
     * 根据条件为实体设置内容
     * @param vo 被操作实体
     * @param project 项目
     * @param projectName 项目名称
     * @param plan 是否是预算
     * @param target 是否是目标
     * @param acct 被分摊科目oid
     * @param contractPLanoid 合同
     * @param property 主类属性
     * @param detailMClass 子类的 元数据
     * @param taxs 税率
     * @throws BfpException
     */
    private void setSubjectValueByParam(IAssignObject vo, String project,
                                        String projectName, boolean plan, boolean target, String acct,
                                        String contractPLanoid, String property, MClass detailMClass,TaxsVO taxs)
                                                                                            throws BfpException {
        // The new subject line is attached to the main object under the given property before it
        // is filled. Fields set later still show on the attached line.
        IAssignSubject asl = (IAssignSubject) createNewDetailValueObject(detailMClass);
        ((IHdVO) vo).addLine(property, asl);
        //********************科目信息*************************
        if (plan || target) { //预算或目标
            ProjectVO projectVO = new ProjectVO();
            projectVO.setOid(project);
            projectVO.setName(projectName);
            asl.setCostproject(projectVO);
            ProjectAccountLineVO acct1 = new ProjectAccountLineVO();
            acct1.setOid(acct);
            // The struId is not set yet on a fresh line, so getStruIds always queries the table
            // here and also fills in the line's name.
            acct1.setStruId(getStruIds(acct1));
            asl.setProjectSubject(acct1);
            asl.setContractPLanoid(contractPLanoid);
            if (plan) { //是预算，则设置平衡方式
                try {
                	// Budget lines get balance handle mode 2 through OGNL. If the property cannot
                	// be set, the error is only printed and the line is kept.
                	Ognl.setValue("balanceHandleMode", asl, (short) 2);
                } catch (OgnlException e) {
                    e.printStackTrace();
                }
            }
            //************************设置税率**************************
            if(taxs!=null){
            	asl.setTaxs(taxs);
            }
            // With a null acct, the appended text is the word null, so the query matches no row
            // and only the oid and struId are set.
            String sql = new StringBuilder("select p.fproject project,p.foid oid,line.fapportionType apportionType,line.facctcode code,line.facctname name  from TProjectAccountLine line inner join TProjectAccount p on p.fOid=line.fparent where line.fOid='")
                                                                                                                                                                                                                    .append(acct == null ? null : acct.replace("'", "''"))
                                                                                                                                                                                                                    .append("'")
                                                                                                                                                                                                                    .toString();
            List pas = findBySQLMap(sql);

            // Only the first matching row is used. When no row matches, apportion type, parent,
            // code and name stay unset.
            if ((pas != null) && (!pas.isEmpty())) {
                Map map = (Map) pas.get(0);
                String projectOid = (String) map.get("project");
                String oid = (String) map.get("oid");
                short apportionType = NumberUtils.getShort(map.get(
                        "apportionType"));
                acct1.setApportionType(apportionType);
                ProjectVO parPro = new ProjectVO();
                parPro.setOid(projectOid);

                ProjectAccountVO par = new ProjectAccountVO();
                par.setOid(oid);
                par.setProject(parPro);
                acct1.setParent(par);
                // A missing code or name becomes an empty string rather than null.
                String code = (map.get("code") == null) ? ""
                                                        : (String) map.get(
                        "code");
                String name = (map.get("name") == null) ? ""
                                                        : (String) map.get(
                        "name");

                acct1.setCode(code);
                acct1.setName(name);
            }

        } else { //决算
            CmpAndProAccountLineVO acct2 = new CmpAndProAccountLineVO();
            acct2.setOid(acct);
            acct2.setStruId(getStruIds(acct2));
            asl.setCompanySubject(acct2);

            String sql = new StringBuilder("select p.foid oid,line.fapportionType apportionType,line.facctcode code,line.facctname name  from TCmpAndProAccountLine line inner join TCompanyAccount p on p.fOid=line.fparent where line.fOid='")
                                                                                                                                                                             .append(acct == null ? null : acct.replace("'", "''"))
                                                                                                                                                                             .append("'")
                                                                                                                                                                             .toString();
            List pas = findBySQLMap(sql);

            if ((pas != null) && (!pas.isEmpty())) {
                Map map = (Map) pas.get(0);

                String oid = (String) map.get("oid");
                short apportionType = NumberUtils.getShort(map.get(
                        "apportionType"));

                acct2.setApportionType(apportionType);

                CompanyAccountVO par = new CompanyAccountVO();
                par.setOid(oid);
                acct2.setParent(par);

                String code = (map.get("code") == null) ? ""
                                                        : (String) map.get(
                        "code");

                String name = (map.get("name") == null) ? ""
                                                        : (String) map.get(
                        "name");

                acct2.setCode(code);
                acct2.setName(name);
            }
        }

    }

    /**
     * Returns the structure id of an account line whose oid is set. A struId already on the line
     * is returned as is. Otherwise it is read from the account-line table chosen by the line's
     * runtime type, and the line's name is filled in as a side effect. Returns "" when the line is
     * null, has no oid, or no row matches.
     */
    private String getStruIds(HdVoucherDetailVO accountLine) throws BfpException {
        StringBuffer buff = new StringBuffer();
        String name;
        if ((accountLine != null) &&
                    StringUtils.isNotEmpty(accountLine.getOid())) {
            String struid = "";

            // Any line that is not a ProjectAccountLineVO is cast to CmpAndProAccountLineVO, so
            // callers must pass one of these two types or the cast throws ClassCastException.
            if (accountLine instanceof ProjectAccountLineVO) {
                struid = ((ProjectAccountLineVO) accountLine).getStruId();
            } else {
                struid = ((CmpAndProAccountLineVO) accountLine).getStruId();
            }

            if (StringUtils.isEmpty(struid)) {
                String sql = "";

                if (accountLine instanceof ProjectAccountLineVO) {
                    // Single quotes in the oid are doubled so the value stays inside the SQL
                    // string literal; for example the oid a'b is written as 'a''b'.
                    sql = new StringBuilder(" select fstruid struid,FACCTNAME name from TProjectaccountline accountLine where accountLine.foid='")
                        .append(accountLine.getOid().replace("'", "''"))
                        .append("' ")
                        .toString();
                } else {
                    sql = new StringBuilder(" select fstruid struid,FACCTNAME name from TCmpAndProAccountLine accountLine where accountLine.foid='")
                        .append(accountLine.getOid().replace("'", "''"))
                        .append("' ")
                        .toString();
                }

                List list = findBySQLMap(sql);

                if ((list != null) && (!list.isEmpty())) {
                    Map map = (Map) list.get(0);
                    struid = (String) map.get("struid");
                    name = (String) map.get("name");

                    try {
                        // The name is set through OGNL on the line object. A failure is only
                        // printed, and the lookup still returns the struid.
                        Ognl.setValue("name", accountLine, name);
                    } catch (OgnlException e) {
                        e.printStackTrace();
                    }

                    // The struid comes straight from the row and may be null even though the
                    // method otherwise returns "".
                    return struid;
                }
            }
        }

        return "";
    }
	
	
	 /**
	  * Finds an existing, not-deleted subject line for the given account. A non-empty project
	  * matches project subjects, and an empty project matches company subjects. Returns null when
	  * nothing matches, so the first match in list order wins.
	  */
	 private IAssignSubject fetchAssignSubject(String project, String acct,String contractPLanoid) {
	        IAssignObject vo = (IAssignObject) this.getValueObject();
	        IAssignSubject asl = null;
	        // The result of this call is discarded; isTaxs() is evaluated again inside the loop.
	        this.isTaxs();
	        if (vo.getAssignSubjectLines() != null) {
	            Iterator it = vo.getAssignSubjectLines().iterator();
	            while (it.hasNext()) {
	                IAssignSubject line = (IAssignSubject) it.next();
	                // 跳过已删除的行
	                if (line.getOprStatus() == 3) {
	                    continue;
	                }
	                if (StringUtils.isNotEmpty(project)) {//项目里联合项目的初始化
	                    // Assumes every project subject on a line has a non-null oid; a null oid
	                    // throws NullPointerException here.
	                    if ((line.getProjectSubject() != null) && line.getProjectSubject().getOid().equals(acct)) {
	                    	//主表主要根据合同联合查询
	                    	if(StringUtils.isNotEmpty(contractPLanoid)){
	                    		if(contractPLanoid.equals(line.getContractPLanoid())){
	                    			//如果是税率分摊表头，此处就只需要取税率为null的
	                    			if(!this.isTaxs()||line.getTaxs()==null){
	                    				asl = line;
	                    				break;
	                    			}
	                    			
	                    		}
	                    	}else{
	                    		//如果是税率分摊表头，此处就只需要取税率为null的
	                			if(!this.isTaxs()||line.getTaxs()==null){
	                				asl = line;
	                				break;
	                			}
	                    		
	                    	}
	                    	
	                    }
	                } else {//公司科目
	                    if ((line.getCompanySubject() != null) && line.getCompanySubject().getOid().equals(acct)) {
	                        asl = line;
	                        break;
	                    }
	                }
	            }
	        }
			return asl;
	    }
	
}
