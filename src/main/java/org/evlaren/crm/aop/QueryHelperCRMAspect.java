/*
 * Around-advice for a QueryHelper permission lookup that returns a permission where-clause for
 * certain CRM classes instead of running the intercepted method. When the call has exactly one
 * MQueryScheme argument, sales-group classes get a plain oid in-list, and opportunity-related
 * classes get a clause built by chaining Group objects from the QueryHelper target. Along the way
 * it may append join fragments to the scheme's "customFrom" value, and for two classes a condition
 * to "customWhere". Each join is added only if customFrom does not already contain it, so
 * evaluating the same scheme again does not duplicate joins. Every other call proceeds to the
 * original method unchanged.
 */
package org.evlaren.crm.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.evlaren.common.util.Group;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;

public class QueryHelperCRMAspect {
	//读取授权范围
	public Object aroundGetSchemePermission(ProceedingJoinPoint pjp) throws Throwable {
		Object[] args=pjp.getArgs();
		// Only single-argument calls whose argument is a scheme are handled here; any other shape
		// falls through to proceed at the end.
		if (args!=null&&args.length==1&&args[0] instanceof MQueryScheme){
			MQueryScheme scheme= (MQueryScheme)args[0];
			// The target is cast to QueryHelper, so this advice can only be woven around
			// QueryHelper methods; it supplies the user's oids and every permission fragment
			// below.
			QueryHelper h=(QueryHelper)pjp.getTarget();
			//人员档案查询,销售分组查询等
			if (scheme.getMClass()!=null&&("SaleGroup".equals(scheme.getMClass().getCode())
					||"SaleGroupMemberLine".equals(scheme.getMClass().getCode()))){
				// Stays empty when the helper has no oids, so an empty string is returned rather
				// than a restriction.
				String customWhere = "";
				//销售小组权限
				if ("SaleGroup".equals(scheme.getMClass().getCode())){
					//用户有授权直接返回，否则需要授权
					String oids = h.getSaleGroupOids();
					if(!StringUtils.isEmpty(oids)){
						// The comma list becomes a quoted in-list: oids "a,b" gives
						// SaleGroupVO.oid in ('a','b').
						customWhere += " SaleGroupVO.oid in ('"+oids.replaceAll(",", "','")+"')";
					}
					return customWhere;
				}else if ("SaleGroupMemberLine".equals(scheme.getMClass().getCode())){
					//销售人员需要加上他的可以销售人员
					String oids = h.getSaleOids();
					// The user's own sales oids take precedence; group oids are used only when
					// that list is empty.
					if(!StringUtils.isEmpty(oids)){
						customWhere+=" SaleGroupMemberLineVO.projectStaff in ('"+oids.replaceAll(",", "','")+"')";
					}else{
						oids = h.getSaleGroupOids();
						if(!StringUtils.isEmpty(oids)){
							customWhere+=" SaleGroupMemberLineVO.parent.oid in ('"+oids.replaceAll(",", "','")+"')";
						}
					}
					return customWhere;
				}
				return customWhere;
			}

			// A scheme whose add-info "QueryHelperCRMAspect" is "false", or whose class is null,
			// skips all rules below and reaches proceed.
			String queryHelperCRMAspect=(String)scheme.getAddInfo("QueryHelperCRMAspect");
			if (scheme.getMClass()!=null&&!"false".equals(queryHelperCRMAspect)){
				//客户关系授权
				if ("SaleOpporunity".equals(scheme.getMClass().getCode())){
					MClass mClass = scheme.getMClass();
					// common[0] is used as the base where fragment and common[1] as a from
					// fragment that must be joined for it.
					String[] common=h.getCommonQueryPermission(mClass, true,null,null);
					if (!StringUtils.isEmpty(common[1])){
						String customFrom = (String)scheme.getValue("customFrom");
						// With no customFrom yet, the common join becomes it; otherwise it is
						// appended only if missing.
						if (customFrom==null){
							customFrom=common[1];
						}else if (!customFrom.contains(common[1])){
							customFrom+=common[1];
						}
						scheme.setValue("customFrom",customFrom);
					}
					Group g1 = h.group(common[0]);
					//跨业务单据权限
					Group g2 = h.group(h.getMClassPermissionAnd(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//2,数据权限
					Group g2_1 = h.group(h.getMClassPermissionOr(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//3,项目
					Group g3 = h.group(h.getProjectPermission(mClass,(Boolean)scheme.getValue("projectPermission"),
							(Boolean)scheme.getValue("projectPermissionForce")));
					//合同授权
					Group g4 = h.group(h.getContractPermission(mClass,scheme.getCode()));
					//源单据授权
					Group g5 = h.group(h.getUserPermission(mClass, (Boolean)scheme.getValue("userPermission")));
					//销售分组权限
					Group g7 = null;
					//跨组织数据权限
					Group g6 = null;
					// Cross-company permission; it is OR-ed in at the end, so it widens access
					// rather than narrowing it.
					g6 = h.group(h.getUserOtherCompanyPermission("011703081424708901","SaleOpporunity"));
					Group g7_1 = null;
					if (h.getUser().getStaff()==null){
						// A common fragment containing 1=1 already grants everything, so the
						// sales-group restriction is left blank instead of narrowing it.
						if (g1.toString().contains("1=1")){
							g7_1 = h.group("");
						}else{
							g7_1 = h.group(h.getSaleGroupPermission());
						}
					}else{//有人员档案，需要加上仅自己和我小组的销售机会
						String staff = h.getUser().getStaff().getOid();
						StringBuilder  sql = new StringBuilder();
						String oids = h.getSaleOids(staff);
						if (g1.toString().contains("1=1")){//除了增加1=1，其他影响都在子级中处理
							g7_1 = h.group("");
						}else if (StringUtils.isNotEmpty(h.getSaleGroupPermission())){
							// Widens the sales-group permission with union sales: staff s1 and
							// oids "s2,s3" give unionSales.oid in ('s1','s2','s3').
							g7_1 = h.group("("+h.getSaleGroupPermission()+" or unionSales.oid in ('"+staff+"','"+oids.replaceAll(",", "','")+"'))"); 
						}else{
							g7_1 = h.group(h.getSaleGroupPermission()); 
						}
						// Matches opportunities sold by the staff or their sales oids, shared
						// through unionSales, or belonging to a public group the staff is a member
						// of.
						String saleswhere = " SaleOpporunityVO.sales.oid in ('"+staff+"','"+oids.replaceAll(",", "','")+"') "
								+ "or unionSales.oid in ('"+staff+"','"+oids.replaceAll(",", "','")+"') "
								+ "or SaleOpporunityVO.saleGroup in(select mx.parent.oid from SaleGroupMemberLineVO mx where mx.parent.publicGroup=1 and mx.projectStaff.oid='"+staff+"') ";
						// saleswhere refers to the alias unionSales, so this left join must be in
						// customFrom for the query to resolve it.
						String salesfrom = " left join SaleOpporunityVO.unionSales unionSales ";
						String customFrom = "";
						if (scheme.getValue("customFrom")!=null){
							customFrom = (String)scheme.getValue("customFrom");
						}
						if (!customFrom.contains(salesfrom)){
							customFrom+=salesfrom;
						}
						scheme.setValue("customFrom",customFrom);
						// The builder holds nothing, so g7 is an empty group OR-ed with
						// saleswhere.
						g7=h.group(sql.toString()).or(saleswhere);
					}
					//合并权限，1=1常规授权
					return h.group(g1).or(g7).group().and(g2).and(g3).and(g7_1).group().or(g2_1).or(g4).or(g5).or(g6).toString();
				}
				//销售机会跟进记录授权类
				else if ("SaleOpporunityTrace".equals(scheme.getMClass().getCode())||"SaleOpporunityDistribute".equals(scheme.getMClass().getCode())
						||"SubscribeV".equals(scheme.getMClass().getCode())||"SaleContract".equals(scheme.getMClass().getCode())||"RowNumber".equals(scheme.getMClass().getCode())){
					// These five classes share one rule set and reach the opportunity through a
					// join aliased SaleOpporunityVO.
					MClass mClass = scheme.getMClass();
					// The opportunity class is used only for the project permission of trace
					// records.
					MClass mClass2 = h.getMClass("SaleOpporunity");
					String[] common=h.getCommonQueryPermission(mClass, true,null,null);
					if (!StringUtils.isEmpty(common[1])){
						String customFrom = (String)scheme.getValue("customFrom");
						if (customFrom==null){
							customFrom=common[1];
						}else if (!customFrom.contains(common[1])){
							customFrom+=common[1];
						}
						scheme.setValue("customFrom",customFrom);
					}
					// The query alias of the class, such as "SaleContractVO", used in the joins
					// and conditions below.
					String classCode = mClass.getCode()+"VO";
					Group g1 = h.group(common[0]);
					if ("SaleOpporunityTrace".equals(scheme.getMClass().getCode())){
						common[0].equals(" ( 1=1 ) ");
					}
					//跨业务单据权限
					Group g2 = h.group(h.getMClassPermissionAnd(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//2,数据权限
					Group g2_1 = h.group(h.getMClassPermissionOr(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//3,项目
					Group g3 = null;
					if ("SaleOpporunityTrace".equals(scheme.getMClass().getCode())){
						g3 = h.group(h.getProjectPermission(mClass2,(Boolean)scheme.getValue("projectPermission"),
								(Boolean)scheme.getValue("projectPermissionForce")));
					}else{
						g3 = h.group(h.getProjectPermission(mClass,(Boolean)scheme.getValue("projectPermission"),
								(Boolean)scheme.getValue("projectPermissionForce")));
					}
					//合同授权
					Group g4 = h.group(h.getContractPermission(mClass,"SaleOpporunityQuery"));
					//源单据授权
					Group g5 = null;
					// Only an explicit true adds this; null or false leaves g5 null.
					if (scheme.getValue("userPermission")!=null&&scheme.getValue("userPermission").equals(true)){
						// Lets the user see records they created; for trace records also those
						// where their staff is the trace person.
						String userstr = " "+classCode+".creator.oid='"+h.getUser().getOid()+"' ";
						if ("SaleOpporunityTrace".equals(scheme.getMClass().getCode())){
							if (h.getUser().getStaff()!=null){
								userstr +=" or "+classCode+".tracePeople.oid='"+h.getUser().getStaff().getOid()+"' ";
							}
						}
						g5 = h.group(userstr);//可以查看自己创建的跟进记录
					}
					//销售分组权限
					Group g7 = null;
					Group g7_1 = null;
					if (g1.toString().contains("1=1")){//除了增加1=1，其他影响都在子级中处理
						g7_1 = h.group("");
					}else{
						g7_1 = h.group(h.getSaleGroupPermission());
					}
					// Without a staff record only the opportunity join is added, which still
					// provides the SaleOpporunityVO alias the sales-group permission may refer to.
					if (h.getUser().getStaff()==null){
						String salesfrom = " left join "+classCode+".saleOpporunity SaleOpporunityVO ";
						// RowNumber has no saleOpporunity path, so its customer is joined under
						// the same alias instead.
						if ("RowNumberVO".equals(classCode)){
							salesfrom = " left join "+classCode+".customer SaleOpporunityVO ";
						}
						String customFrom = "";
						if (scheme.getValue("customFrom")!=null){
							customFrom = (String)scheme.getValue("customFrom");
						}
						if (!customFrom.contains(salesfrom)){
							customFrom+=salesfrom;
						}
						scheme.setValue("customFrom",customFrom);
					}else{//有人员档案，需要加上仅自己和我小组的销售机会
						String staff = h.getUser().getStaff().getOid();
						StringBuilder  sql = new StringBuilder();
						String oids = h.getSaleOids(staff);
						String saleswhere = " SaleOpporunityVO.sales.oid in ('"+staff+"','"+oids.replaceAll(",", "','")+"') "
								+ "or unionSales.oid in ('"+staff+"','"+oids.replaceAll(",", "','")+"') "
								+ "or SaleOpporunityVO.saleGroup in(select mx.parent.oid from SaleGroupMemberLineVO mx where mx.parent.publicGroup=1 and mx.projectStaff.oid='"+staff+"') ";

						// With a staff record the union sales join is also needed, because
						// saleswhere refers to unionSales.
						String salesfrom = " left join "+classCode+".saleOpporunity SaleOpporunityVO left join SaleOpporunityVO.unionSales unionSales ";
						if ("RowNumberVO".equals(classCode)){
							salesfrom = " left join "+classCode+".customer SaleOpporunityVO left join SaleOpporunityVO.unionSales unionSales ";
						}
						String customFrom = "";
						if (scheme.getValue("customFrom")!=null){
							customFrom = (String)scheme.getValue("customFrom");
						}
						if (!customFrom.contains(salesfrom)){
							customFrom+=salesfrom;
						}
						scheme.setValue("customFrom",customFrom);
						// For subscriptions and sale contracts, customWhere gets an exclusion, and
						// staff access is widened through their SubscribeSalesLineVO lines.
						if ("SubscribeV".equals(scheme.getMClass().getCode())||"SaleContract".equals(scheme.getMClass().getCode())){
							String customWhere = (String)scheme.getValue("customWhere");
							if (customWhere==null){
								customWhere = "";
							}
							// Excludes records with status 1 that came from the given source
							// class; the leading "and" joins it to whatever customWhere already
							// holds.
							customWhere += " and "+scheme.getMClass().getCode()+"VO.oid not in (select oid from "+scheme.getMClass().getCode()+"VO where status=1 and srcMClassOid='921305201407244201') ";
							scheme.setValue("customWhere", customWhere);
							// Stored again here, though it already holds the same value set a few
							// lines above.
							scheme.setValue("customFrom",customFrom);

							StringBuilder  subStr = new StringBuilder();
							//负责销售或副业销售
							subStr.append(" SaleOpporunityVO.oid in (").append(" select sales.parent.saleOpporunity from SubscribeSalesLineVO sales  ").append(" where sales.sale='").append(staff).append("')");
							//所在部门
							String inCond = h.getPermissionSaleGroupOid();
							StringBuilder  unionSaleGroup = new StringBuilder();
							if (!StringUtils.isEmpty(inCond)){
								unionSaleGroup.append(scheme.getMClass().getCode()+"VO.oid in (").append(" select sales.parent from SubscribeSalesLineVO sales  ").append(" where sales.saleGroup in ").append(inCond).append(")");
							}else{
								// " 1<>1" is always false, so with no groups this OR branch adds
								// nothing while keeping the expression valid.
								unionSaleGroup.append(" 1<>1");
							}
							// Any of the four conditions grants access: the staff's own and group
							// opportunities, line sales, or line sales groups.
							g7 = h.group(sql.toString()).or(saleswhere).or(subStr.toString()).or(unionSaleGroup.toString());
						}else{
							g7 = h.group(sql.toString()).or(saleswhere);
						}
					}
					//合并权限，1=1常规授权
					return h.group(g1).or(g7).group().and(g2).and(g3).and(g7_1).group().or(g2_1).or(g4).or(g5).toString();
				}
				//合同授权签约查询
				else if ("RentSignning".equals(scheme.getMClass().getCode())){
					MClass mClass = scheme.getMClass();
					// Uses the two-argument form of the common permission, unlike the other
					// branches.
					String[] common=h.getCommonQueryPermission(mClass, true);
					if (!StringUtils.isEmpty(common[1])){
						String customFrom = (String)scheme.getValue("customFrom");
						if (customFrom==null){
							customFrom=common[1];
						}else if (!customFrom.contains(common[1])){
							customFrom+=common[1];
						}
						scheme.setValue("customFrom",customFrom);
					}
					//签约记录权限
					Group g1 = h.group(common[0]);
					//跨业务单据权限
					Group g2 = h.group(h.getMClassPermissionAnd(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//2,数据权限
					Group g2_1 = h.group(h.getMClassPermissionOr(mClass, (Boolean)scheme.getValue("acrossBusiness")));
					//3,项目
					Group g3 = h.group(h.getProjectPermission(mClass,(Boolean)scheme.getValue("projectPermission"),
							(Boolean)scheme.getValue("projectPermissionForce")));
					//合同授权
					Group g4 = h.group(h.getContractPermission(mClass,scheme.getCode()));
					//源单据授权
					Group g5_1 = h.group(h.getUserPermission(mClass, (Boolean)scheme.getValue("userPermission")));
					//跨组织数据权限
					Group g6 =  h.group(h.getUserOtherCompanyPermission("751304261050398101","RentSignning"));

					//合并权限，1=1常规授权
					return h.group(g1).group().and(g2).and(g3).group().or(g2_1).or(g4).or(g5_1).or(g6).toString();
				}
			}
		}
		// Any case not handled above runs the original method with the original arguments.
		return pjp.proceed(args);
	}
}
