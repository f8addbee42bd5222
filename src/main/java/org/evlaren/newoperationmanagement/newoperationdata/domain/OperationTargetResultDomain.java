/*
 * Builds, evaluates and checks operation target result records. findTargetCalculation loads the
 * eligible target definitions with findTargetDefinition. It then loads the stored company and
 * project results with findCompanyTargetResult and findProjectTargetResult, which share
 * getTargetWhere for the time filter. For each selected company or project, each definition and
 * each requested time slot, it reuses the matching stored result (status 2) or builds a new one
 * through createNewValueObject (status 1). calOperationTargetResult then runs each definition's
 * formula through the expression engine and writes the number into the record's value.
 * checkProperty blocks saving a status-1 record whose six key fields duplicate another row.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.newoperationmanagement.basedata.vo.OperationTargetDefinitionVO;
import org.evlaren.newoperationmanagement.constant.TimeDimensionCon;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationTargetResultVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 经营指标完成情况(OperationTargetResult 经营指标完成情况)运营表域接口实现
 */
public class OperationTargetResultDomain extends GeneralDataDomain implements IOperationTargetResultDomain {

    //查找生成经营指标完成情况
    public static final String findTargetCalculation = "findTargetCalculation";
    //计算经营指标完成情况公式的值
    public static final String calOperationTargetResult = "calOperationTargetResult";

    /**
     * Every DAO call in this class goes through this override, so neither the duplicate check nor
     * the HQL finders are narrowed to the login company; this is what lets findCompanyTargetResult
     * match several company oids at once.
     */
    @Override
	public IBfpDao getBfpDao(){
    	IBfpDao dao = super.getBfpDao();
    	dao.setHasCompany(false); //查询时不按公司过滤
    	return dao;
    }

	/**
	 * 属性检查
	 * 
	 * @param valueObject
	 *            传入的值对象(ValueObject)
	 * @throws BfpException
	 *             领域实体异常
	 */
    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		super.checkProperty(valueObject);
		OperationTargetResultVO vo = (OperationTargetResultVO) valueObject ;
		// Only records with status 1, the status createNewValueObject gives, are checked; reused
		// records marked 2 by findTargetCalculation skip the query.
		if( vo.getOprStatus() == 1 ) {
			//判断重复数据
			Collection c = getBfpDao().findPropertiesByProperties(vo.getMClassValueObjectCode(), new String[]{"oid"}, 
					new String[] { "targetDefinition" , //指标定义
					"company" ,        				    //公司
					"project" ,        				    //项目
					"year" , 						    //年
					"month" , 							//月
					"timeDimension" } ,					//时间维度
					 
					new Object[] { vo.getTargetDefinition() ,
					vo.getCompany() , 	
					vo.getProject() ,  
					vo.getYear() ,     
					vo.getMonth() ,    
			 		vo.getTimeDimension() } , 
			 null,null,null );
			
			if( c!= null && !c.isEmpty()) {
				// The query returns oids, so a single hit equal to this record's own oid is the
				// record itself and passes; more than one hit, or one hit with another oid, is a
				// clash.
				if(c.size()>1 || (c.size()==1 && !c.iterator().next().equals(vo.getOid()))){
					// The message reads project name (or company name when there is no project),
					// definition name, year and month only when above zero, then the time
					// dimension name; e.g. year 7, month 0 gives "name-definition-7年-dimension
					// 存在重复数据,请刷新!".
					String msg="";
					if(vo.getProject()!=null)
						msg+=vo.getProject().getName();
					else
						msg+=vo.getCompany().getName();
					msg+="-"+vo.getTargetDefinition().getName();
					if(vo.getYear()>0)
						msg+="-"+vo.getYear()+"年";
					if(vo.getMonth()>0)
						msg+="-"+vo.getMonth()+"月";
					msg+="-"+TimeDimensionCon.getName(vo.getTimeDimension());
					throw new BfpException(msg+" 存在重复数据,请刷新!");
				}
			}
		}
	}
 
	public List save( List valueObjects ) throws BfpException {
		return super.save(valueObjects);
	}

	/**
	 * 查找生成经营指标完成情况
	 */
	public List<OperationTargetResultVO> findTargetCalculation(String companys,String projects,String year,String months,String timeDimensions,String targetClassifys) throws BfpException {
		// A null definition list yields an empty result list; the stored results are queried once
		// up front and matched in memory for every slot below.
		List<OperationTargetDefinitionVO> list1 = findTargetDefinition(timeDimensions, targetClassifys);
		
		List<OperationTargetResultVO> lines = new ArrayList();
		if(list1!=null){
			// Both lookups return null when their oid list is empty or no requested slot can be
			// filtered, which is why each search loop below checks for null first.
			List<OperationTargetResultVO> list2 = findCompanyTargetResult(companys, year, months, timeDimensions, targetClassifys);
			List<OperationTargetResultVO> list3 = findProjectTargetResult(projects, year, months, timeDimensions, targetClassifys);
			// Fetched once and set on every reused record; new records get it inside
			// createNewValueObject.
			MClass mClass = getMClass("OperationTargetResult");
			for(OperationTargetDefinitionVO target:list1){
				// A definition flagged for both companies and projects produces lines in both
				// branches; for each company, lines come out in the order dimension 3, then 1,
				// then 2.
				if(target.isCompanyIndex()&&StringUtils.isNotEmpty(companys)){
					String[] arr=companys.split(",");
					for(int i=0;i<arr.length;i++){
						String companyOid=arr[i];
						// A slot is built only when both the requested list and the definition's
						// own comma list contain that dimension; e.g. request "1,2" with
						// definition "2,3" yields only dimension 2 lines, because the tokens are
						// matched as exact strings.
						List arr1 = Arrays.asList(timeDimensions.split(","));
						List arr2 = Arrays.asList(target.getTimeDimension().split(","));
						// Dimension 3 is keyed by neither year nor month, so each company and
						// definition gets exactly one line.
						if(arr1.contains(String.valueOf(3))&&arr2.contains(String.valueOf(3))){
							OperationTargetResultVO line=null;
							if(list2!=null){
								for(OperationTargetResultVO result:list2){
									// The first stored result with the same dimension, company oid
									// and definition wins; it is marked status 2 so checkProperty
									// later skips its duplicate check.
									if(result.getTimeDimension()==3
									&&result.getCompany()!=null&&companyOid.equals(result.getCompany().getOid())
									&&target.equals(result.getTargetDefinition())){
										line=result;
										line.setOprStatus((short) 2);
										line.setMClass(mClass);
										break;
									}
								}
							}
							if(line==null)
								line=createNewValueObject(companyOid,null,target,(short) 3,null,null);
							lines.add(line);
						}
						// Dimension 1 needs a year; the year is parsed with NumberUtils.getInt and
						// compared with the stored year.
						if(arr1.contains(String.valueOf(1))&&arr2.contains(String.valueOf(1))
								&&StringUtils.isNotEmpty(year)){
							OperationTargetResultVO line=null;
							int y=NumberUtils.getInt(year);
							if(list2!=null){
								for(OperationTargetResultVO result:list2){
									if(result.getTimeDimension()==1
									&&result.getCompany()!=null&&companyOid.equals(result.getCompany().getOid())
									&&target.equals(result.getTargetDefinition())
									&&result.getYear()==y){
										line=result;
										line.setOprStatus((short) 2);
										line.setMClass(mClass);
										break;
									}
								}
							}
							if(line==null)
								line=createNewValueObject(companyOid,null,target,(short) 1,y,null);
							lines.add(line);
						}
						// Dimension 2 needs both a year and months, and yields one line per listed
						// month; e.g. months "1,2,3" gives three lines for each company and
						// definition.
						if(arr1.contains(String.valueOf(2))&&arr2.contains(String.valueOf(2))
								&&StringUtils.isNotEmpty(year)
								&&StringUtils.isNotEmpty(months)){
							int y=NumberUtils.getInt(year);
							String[] marr=months.split(",");
							for(int j=0;j<marr.length;j++){
								OperationTargetResultVO line=null;
								int m=NumberUtils.getInt(marr[j]);
								if(list2!=null){
									for(OperationTargetResultVO result:list2){
										if(result.getTimeDimension()==2
										&&result.getCompany()!=null&&companyOid.equals(result.getCompany().getOid())
										&&target.equals(result.getTargetDefinition())
										&&result.getYear()==y
										&&result.getMonth()==m){
											line=result;
											line.setOprStatus((short) 2);
											line.setMClass(mClass);
											break;
										}
									}
								}
								if(line==null)
									line=createNewValueObject(companyOid,null,target,(short) 2,y,m);
								lines.add(line);
							}
						}
					}
				}
				// Mirrors the company branch, but searches the project results and matches on
				// project oid; new records take their company from the project in
				// createNewValueObject.
				if(target.isProjectIndex()&&StringUtils.isNotEmpty(projects)){
					String[] arr=projects.split(",");
					for(int i=0;i<arr.length;i++){
						String projectOid=arr[i];
						List arr1 = Arrays.asList(timeDimensions.split(","));
						List arr2 = Arrays.asList(target.getTimeDimension().split(","));
						if(arr1.contains(String.valueOf(3))&&arr2.contains(String.valueOf(3))){
							OperationTargetResultVO line=null;
							if(list3!=null){
								for(OperationTargetResultVO result:list3){
									if(result.getTimeDimension()==3
									&&result.getProject()!=null&&projectOid.equals(result.getProject().getOid())
									&&target.equals(result.getTargetDefinition())){
										line=result;
										line.setOprStatus((short) 2);
										line.setMClass(mClass);
										break;
									}
								}
							}
							if(line==null)
								line=createNewValueObject(null,projectOid,target,(short) 3,null,null);
							lines.add(line);
						}
						if(arr1.contains(String.valueOf(1))&&arr2.contains(String.valueOf(1))
								&&StringUtils.isNotEmpty(year)){
							OperationTargetResultVO line=null;
							int y=NumberUtils.getInt(year);
							if(list3!=null){
								for(OperationTargetResultVO result:list3){
									if(result.getTimeDimension()==1
									&&result.getProject()!=null&&projectOid.equals(result.getProject().getOid())
									&&target.equals(result.getTargetDefinition())
									&&result.getYear()==y){
										line=result;
										line.setOprStatus((short) 2);
										line.setMClass(mClass);
										break;
									}
								}
							}
							if(line==null)
								line=createNewValueObject(null,projectOid,target,(short) 1,y,null);
							lines.add(line);
						}
						if(arr1.contains(String.valueOf(2))&&arr2.contains(String.valueOf(2))
								&&StringUtils.isNotEmpty(year)
								&&StringUtils.isNotEmpty(months)){
							int y=NumberUtils.getInt(year);
							String[] marr=months.split(",");
							for(int j=0;j<marr.length;j++){
								OperationTargetResultVO line=null;
								int m=NumberUtils.getInt(marr[j]);
								if(list3!=null){
									for(OperationTargetResultVO result:list3){
										if(result.getTimeDimension()==2
										&&result.getProject()!=null&&projectOid.equals(result.getProject().getOid())
										&&target.equals(result.getTargetDefinition())
										&&result.getYear()==y
										&&result.getMonth()==m){
											line=result;
											line.setOprStatus((short) 2);
											line.setMClass(mClass);
											break;
										}
									}
								}
								if(line==null)
									line=createNewValueObject(null,projectOid,target,(short) 2,y,m);
								lines.add(line);
							}
						}
					}
				}
			}
		}
		return lines;
	}
	
	/**
	 * 计算经营指标完成情况公式的值
	 */
	public List calOperationTargetResult(List<OperationTargetResultVO> dataList) throws BfpException {
		// A null list is returned as null. Otherwise the records are updated in place and the same
		// list is returned.
		if(dataList!=null){
			for(OperationTargetResultVO result:dataList){
				String formula=result.getTargetDefinition().getFormula();
				// Records whose definition has no formula keep their current value.
				if(StringUtils.isEmpty(formula))continue;
				Object o=null;
				try {
					// The formula sees four parameters, named company, project, year and month,
					// taken from the record.
					Map param=CollectionUtils.map()
					.put("company",result.getCompany())
					.put("project",result.getProject())
					.put("year",result.getYear())
					.put("month",result.getMonth())
					.get();
					o=expEngine().calExpression(formula,param);
				} catch (Exception e) {
					//除数为零时忽略, 值按空处理
		    		if(!"/ by zero".equals(e.getMessage()))
		    			throw e;
				}
				result.setValue(NumberUtils.getBD(o));
			}
			return dataList;
		}
		return dataList;
	}

	/**
	 * 获得公式语法解析器
	 * @return 公式语法解析器
	 */
	public ExpressionDomain expEngine(){
		// The engine is looked up as a bean on every call, and this domain's login number is
		// copied onto it before it is returned.
		ExpressionDomain engine=(ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(getLoginNo());
		return engine;
	}

	/**
	 * 根据参数新建经营指标完成情况VO(OperationTargetResultVO)
	 * @param company 公司的主键值(OID)
	 * @param project 项目的主键值(OID)
	 * @param target 经营指标定义VO(OperationTargetDefinitionVO)
	 * @param timeDimension 时间维度
	 * @param year 财年
	 * @param month 月份
	 * @return 经营指标完成情况VO
	 * @throws BfpException
	 */
	private OperationTargetResultVO createNewValueObject(String company,String project,OperationTargetDefinitionVO target,short timeDimension,Integer year,Integer month) throws BfpException {
		// The company starts as the login company, is replaced by the looked-up company when a
		// company oid is given, and is replaced again by the project's own company when a project
		// oid is given.
		OperationTargetResultVO vo=new OperationTargetResultVO();
    	vo.setCompany(getCompany());
    	vo.setMClass(getMClass("OperationTargetResult"));
		if(company!=null){
			CompanyVO comp=(CompanyVO)findByPrimaryKey("CompanyVO",company);
			vo.setCompany(comp);
		}
		if(project!=null){
			ProjectVO proj=(ProjectVO)findByPrimaryKey("ProjectVO",project);
			vo.setProject(proj);
			vo.setCompany(proj.getCompany());
		}
		vo.setOprStatus((short) 1);
		vo.setTargetDefinition(target);
		vo.setTimeDimension(timeDimension);
		// Year and month are set only when given, so dimension 3 records keep the VO defaults and
		// dimension 1 records keep the default month.
		if(year!=null)
			vo.setYear(year);
		if(month!=null)
			vo.setMonth(month);
		return vo;
	}

	/**
	 * 查找经营指标定义
	 * @param timeDimension 时间维度
	 * @param targetClassify 指标分类
	 * @return 经营指标定义的VO列表(List<OperationTargetDefinitionVO>)
	 * @throws BfpException
	 */
	public List<OperationTargetDefinitionVO> findTargetDefinition(String timeDimension,String targetClassify) throws BfpException{
		// Only definitions with system set, status 3 and at least one of the company or project
		// flags are eligible.
		String hql="select vo from OperationTargetDefinitionVO vo where vo.system=true and vo.status=3 and (vo.companyIndex=true or vo.projectIndex=true) ";
		if(StringUtils.isNotEmpty(targetClassify)){
			// A comma list becomes a quoted IN list with single quotes doubled; e.g. a,b becomes
			// 'a','b'.
			targetClassify="'"+targetClassify.replace("'", "''").replace(",", "','")+"'";
			hql+=" and vo.targetClassify.oid in(" + targetClassify + ") ";
		}
		if(StringUtils.isNotEmpty(timeDimension)){
			// The stored and the requested dimension lists are both passed to the database
			// function dbo.getStrInterCount with a comma separator, and a definition is kept only
			// when the function returns above zero.
			hql+=" and dbo.getStrInterCount(vo.timeDimension,'" + timeDimension.replace("'", "''") + "',',')>0";
		}
		return getBfpDao().findByHQL(hql);
	}
	
	/**
	 * 查找公司类的经营指标完成情况
	 * @param company 公司的主键值(OID)
	 * @param year 财年
	 * @param month 月份
	 * @param timeDimension 时间维度
	 * @param targetClassify 指标分类
	 * @return 经营指标完成情况的VO列表(List<OperationTargetResultVO>)
	 * @throws BfpException
	 */
	public List<OperationTargetResultVO> findCompanyTargetResult(String company,String year,String month,String timeDimension,String targetClassify) throws BfpException{
		// Returns null when no companies are given. Only results with no project whose definition
		// has the company flag are searched.
		if(StringUtils.isEmpty(company)) return null;
		company="'"+company.replace("'", "''").replace(",", "','")+"'";
		String hql="select vo from OperationTargetResultVO vo left join vo.targetDefinition target where vo.project is null and target.companyIndex=true and vo.company.oid in(" + company + ") ";
		if(StringUtils.isNotEmpty(targetClassify)){
			targetClassify="'"+targetClassify.replace("'", "''").replace(",", "','")+"'";
			hql+=" and target.targetClassify.oid in(" + targetClassify + ") ";
		}

		String where=getTargetWhere(year, month, timeDimension);
		// An empty filter means no requested dimension had the year or months it needs; the method
		// then returns null rather than querying every period.
		if(StringUtils.isEmpty(where)) return null;
		hql+="and ("+where+")";
		return getBfpDao().findByHQL(hql);
	}
	
	/**
	 * 查找项目类的经营指标完成情况
	 * @param project 项目的主键值(OID)
	 * @param year 财年
	 * @param month 月份
	 * @param timeDimension 时间维度
	 * @param targetClassify 指标分类
	 * @return 经营指标完成情况的VO列表(List<OperationTargetResultVO>)
	 * @throws BfpException
	 */
	public List findProjectTargetResult(String project,String year,String month,String timeDimension,String targetClassify) throws BfpException{
		// Same as findCompanyTargetResult, but for results that have a project whose definition
		// carries the project flag.
		if(StringUtils.isEmpty(project)) return null;
		project="'"+project.replace("'", "''").replace(",", "','")+"'";
		String hql="select vo from OperationTargetResultVO vo left join vo.targetDefinition target where vo.project is not null and target.projectIndex=true and vo.project.oid in(" + project + ") ";
		if(StringUtils.isNotEmpty(targetClassify)){
			targetClassify="'"+targetClassify.replace("'", "''").replace(",", "','")+"'";
			hql+=" and target.targetClassify.oid in(" + targetClassify + ") ";
		}

		String where=getTargetWhere(year, month, timeDimension);
		if(StringUtils.isEmpty(where)) return null;
		hql+="and ("+where+")";
		return getBfpDao().findByHQL(hql);
	}

	/**
	 * 根据参数查找经营指标完成情况VO(OperationTargetResultVO)的where句
	 * @param year 财年
	 * @param month 月份
	 * @param timeDimension 时间维度
	 * @return 经营指标完成情况VO(OperationTargetResultVO)的where句
	 */
	private String getTargetWhere(String year,String month,String timeDimension) {
		// Builds one OR'ed clause per usable dimension, with year and months written in as parsed
		// integers; e.g. dimensions "3,2", year "7", months "1, 2" give "(vo.timeDimension=3) or
		// (vo.timeDimension=2 and vo.year=7 and vo.month in(1,2))".
		String where="";
		List list = Arrays.asList(timeDimension.split(","));
		if(list.contains(String.valueOf(3))){
			where+="(vo.timeDimension=3)";
		}
		if(list.contains(String.valueOf(1))&&StringUtils.isNotEmpty(year)){
			where+=StringUtils.isNotEmpty(where)?" or ":"";
			where+="(vo.timeDimension=1 and vo.year="+NumberUtils.getInt(year.trim())+")";
		}
		if(list.contains(String.valueOf(2))&&StringUtils.isNotEmpty(year)&&StringUtils.isNotEmpty(month)){
			where+=StringUtils.isNotEmpty(where)?" or ":"";
			where+="(vo.timeDimension=2 and vo.year="+NumberUtils.getInt(year.trim())+" and vo.month in("+toIntList(month)+"))";
		}
		return where;
	}

	/**
	 * Each comma piece is trimmed and parsed with NumberUtils.getInt, so " 1, 2" becomes "1,2".
	 */
	private String toIntList(String values) {
		StringBuilder sb=new StringBuilder();
		for(String s:values.split(",")){
			if(sb.length()>0)
				sb.append(",");
			sb.append(NumberUtils.getInt(s.trim()));
		}
		return sb.toString();
	}
}
