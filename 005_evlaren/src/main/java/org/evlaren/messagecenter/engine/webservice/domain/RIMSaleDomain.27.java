package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.core.exception.BfpException;

/*
 * The methods here build SQL queries for the project sale information board
 * (area, values by property type, room model and building, and customer service
 * counts) and run them through the DAO.
 */
public class RIMSaleDomain extends WSBaseDomain {
	/**
	 * 根据物业类型,查找项目面积
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardArea(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select ptype.fname,sum(isnull(room.fbuildarea,0)) projectArea from tpropertytype ptype left join troom room "+
	    		 "on ptype.foid=room.fPropertyType where room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+ 
	    		 "group by ptype.fname" ;
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据物业类型,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesP(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select ptype.fname,sum(isnull(room.famount,0)) projectValues from tpropertytype ptype left join troom room "+ 
	    		"on ptype.foid=room.fPropertyType where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by ptype.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据户型,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesH(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select rmm.fname,sum(room.famount) valuesHX from troommodel rmm left join troom room "+ 
	    		"on rmm.foid=room.FROOMMODEL where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by rmm.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据楼栋,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesB(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select bd.fname,sum(room.famount) valuesLZ from tbuilding bd left join troom room "+ 
	    		"on bd.foid=room.fbuilding where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by bd.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 查找客户服务统计数
	 * @param conds
	 * @return Map
	 * @throws BfpException
	 */
    public Map findProjectSaleInfoBoardServices(final Map conds)
        throws BfpException {
    	//返回结果集合
        Map            result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = " select sum(baNotDo) baNotDo,sum(baDoing) baDoing,sum(baDid) baDid,sum(baError) baError, "+
                     " sum(dkNotDo) dkNotDo,sum(dkDoing) dkDoing,sum(dkDid) dkDid,sum(dkError) dkError, "+
                     " sum(gjjNotDo) gjjNotDo,sum(gjjDoing) gjjDoing,sum(gjjDid) gjjDid,sum(gjjError) gjjError, "+
                     " sum(rzNotDo) rzNotDo,sum(rzDoing) rzDoing,sum(rzDid) rzDid,sum(rzError) rzError, "+
                     " sum(cqNotDo) cqNotDo,sum(cqDoing) cqDoing,sum(cqDid) cqDid,sum(cqError) cqError  "+  
                     " from( "+
                     " select count(s1.foid) baNotDo,count(s2.foid) baDoing,count(s3.foid) baDid,count(s4.foid) baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+ 
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=1 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " count(s1.foid) dkNotDo,count(s2.foid) dkDoing,count(s3.foid) dkDid,count(s4.foid) dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=3 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " count(s1.foid) gjjNotDo,count(s2.foid) gjjDoing,count(s3.foid) gjjDid,count(s4.foid) gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=4 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " count(s1.foid) rzNotDo,count(s2.foid) rzDoing,count(s3.foid) rzDid,count(s4.foid) rzError, "+
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=5 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " count(s1.foid) cqNotDo,count(s2.foid) cqDoing,count(s3.foid) cqDid,count(s4.foid) cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=6 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " )tabBL ";
        
        System.out.println(sql);
        
	    List rs = this.getBfpDao().findBySQL(sql, true);
	    Map m = (Map)rs.get(0);
	    List ls = new ArrayList();
	    String na[] = {"备案未办理","备案办理中","备案已办理","备案异常","按揭未办理","按揭办理中","按揭已办理","按揭异常",
	    			  "公积金未办理","公积金办理中","公积金已办理","公积金异常","入住未办理","入住办理中","入住已办理","入住异常",
	    			  "产权未办理","产权办理中","产权已办理","产权异常"};
	    String va[] = {"baNotDo","baDoing","baDid","baError","dkNotDo","dkDoing","dkDid","dkError","gjjNotDo","gjjDoing","gjjDid","gjjError",
	    		 "rzNotDo","rzDoing","rzDid","rzError","cqNotDo","cqDoing","cqDid","cqError"};
	    for(int i = 0;i<na.length;i++){
	    	Map it = new HashMap();
	    	it.put("name", na[i]);
	    	it.put("value", m.get(va[i]));
	    	ls.add(it);
	    }
	    result = new HashMap();
	    result.put("list", ls);
	    result.put("count", m.get("count"));
        return result;
    }
}
