/*
 * Holds one system-parameter header record: its code, name and remark, four image or media fields,
 * and two child line collections kept through the inherited getLine/setLine calls under fixed
 * string keys. The constructor fills an insertion-ordered map with the built-in parameter
 * defaults. Each entry maps a dotted parameter code to a three-element String array: module code,
 * default value and description. getDefaultValues returns that map itself, not a copy.
 * getAttachmentProperty names the key of the main line collection, so the string
 * "systemParametersLine" must stay the same in that method, the line getter and the line setter.
 */
package org.evlaren.system.systemparameters.vo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;
import org.evlaren.core.template.vo.IGeneralHdVO;

/**
 * Each instance builds its own defaults map in its constructor, so changes made through one
 * instance's getDefaultValues never appear in another instance.
 */
public class SystemParametersVO extends GeneralDataWithAttachmentVO implements IGeneralHdVO {

	/**
	 * 编码
	 */
	private String code;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 备注
	 */
	private String remark;

	//系统参数数据格式：参数code=[模块编码,默认值,备注]
	private Map defaultValues = new LinkedHashMap<>();

	/**
	 * 登录背景图
	 */
	public static final String LOGINBG = "loginBG";
	/**
	 * The LOGINBG constant holds exactly the field name loginBG; LOGO, LOGO1 and FLASH follow the
	 * same pattern for their fields, so renaming a field without its constant breaks that match.
	 */
	private String loginBG;

	public static final String LOGO = "logo";
	private String logo;

	public static final String LOGO1 = "logo1";
	private String logo1;

	public static final String FLASH = "flash";
	private String flash;



	/**
	 * Every default below is stored as text, even booleans ("true"), numbers ("1", "0.05", "-1")
	 * and lists, so any reader must parse element 1 itself. A repeated key would replace the
	 * earlier array while keeping the key's first position in iteration order. Every entry in this
	 * constructor uses "system" as its module code.
	 */
	public SystemParametersVO(){
		
		defaultValues.put("system.city",new String[]{"system","北京","城市，用于天气预报等"});
		defaultValues.put("system.OAQuerySuperUser",new String[]{"system","admin","OA中数据查询时有全部权限的用户code，用逗号分隔）"});
		defaultValues.put("system.menu_activityType",new String[]{"system","","格式:mcode|acode,（通用业务模块业务类型code与菜单code映射,多映射用逗号分隔））"});
		defaultValues.put("system.portalTitle",new String[]{"system","RIM房地产一体化解决方案","portalHangNew页面中使用的标题信息"});
		defaultValues.put("system.copyRight",new String[]{"system","地址：示例市示例路1号 　主办部门：示例企业 　联系方式：000-00000000","门户版权信息"});
		defaultValues.put("system.support",new String[]{"system","技术支持：示例企业 电话：000－00000000 电子邮件：support@company.example","技术支持信息"});
		// An empty default here means no fixed value; the description says a value below zero
		// removes the time limit and empty falls back to the session timeout configured in
		// web.xml.
		defaultValues.put("system.maxOnlineTime",
				new String[]{"system","","用户最大在线时间（分钟），小于0不限时，空值时默认为web.xml中配置的session超时时间"});

		// Boolean-like parameters such as this one hold the literal strings "true" or "false"; a
		// reader comparing them must use string equality or parse them.
		defaultValues.put("system.auditInfo_firmPosition",new String[]{"system","true","审批信息是否显示职位，默认true"});

		defaultValues.put("system.auditModify",new String[]{"system","","审批时可修改单据的维护业务工作，业务编码逗号分隔"});
		defaultValues.put("system.exportCurrentPage",new String[]{"system","","只导出当前结果列表，业务编码逗号分隔（不做设置则根据查询方案导出全部数据）"});
		defaultValues.put("system.paymentplanShowPayment",new String[] {"system","true","合同付款申请，编辑、查看界面是否显示付款登记信息(true:显示,false:不显示)"});
		defaultValues.put("system.cashPlanMakeDate",new String[]{"system","","月度资金计划编制日，参数中计划编制日期不为空时，校验经办日期中的日是否小于等于参数值。如果大于，则提示：当前日期已过资金计划提交日期，不能编制资金计划"});
		defaultValues.put("system.cashPlanAlterYear",new String[]{"system","true","月度资金计划是否可修改年月，当参数中是否可修改年月为false时，年度、月份不能修改"});
		defaultValues.put("system.skin",new String[]{"system","ui1","当前应用皮肤"});
		defaultValues.put("system.printType",new String[]{"system","pdf","模板打印模式{word:word,pdf:pdf,excel:excel}"});
		defaultValues.put("system.auditPrintView",new String[]{"system","false","审批界面套用打印模板"});
		defaultValues.put("system.hideTop",new String[]{"system","false","进入系统时默认隐藏顶端页面"});
		// Enumerated parameters keep the allowed codes inside braces in the description, for
		// example {0:...,1:...}; the default "0" picks the first listed option.
		defaultValues.put("system.enabledContract",new String[]{"system","0","设计管理-设计变更申请单中是否选择合同,{0:默认未启用合同,1:默认启用合同}"});

		defaultValues.put("system.projectPlanQuery",new String[]{"system","1","打开节点反馈后，{0:默认的查询条件为空,1:默认查询月度任务,2:默认查询会议任务}"});
		// The default value is a comma-separated list of column codes. The description pairs each
		// code with its display label to say which columns of the node-feedback list are shown, so
		// adding a column means editing both the value and the description text.
		defaultValues.put("system.projectPlanTaskExecute",
				new String[]{"system","planStatus,project,specialType,code,name,standard,stage,fiveClass,specialClass,controlLevel,attentionType,planBeginDate,planEndDate,duration,realBeginDate,realEndDate,expecteEndDate,delay,progress,checkPerson,dutyPerson,responseDepart,coorDepart,beforeTask,feedbackStatus,finallyRemark","节点反馈-控制列表:状态(planStatus),项目(project),计划分类(specialType),任务编码(code),任务名称(name),工作标准(standard),阶段(stage),五证类别(fiveClass),,任务分类(specialClass),管控级别(controlLevel),关注类别(attentionType),计划开始日期(planBeginDate),计划结束日期(planEndDate),工期(天)(duration),实际开始日期(realBeginDate),实际结束日期(realEndDate)预计结束日期(expecteEndDate),延期(天)(delay),进度(progress),检查人(checkPerson),责任人(dutyPerson,责任部门(responseDepart,配合部门(coorDepart,前置任务(beforeTask,反馈状态(feedbackStatus,完成情况说明(finallyRemark)是否显示,列编码用逗号分开"});

		defaultValues.put("system.monthPlanTaskExecute",
                new String[]{"system","planStatus,follow,isHost,planType,controlLevel,project,taskType,code,name,standard,responseDepart,checkPerson,responsePeople,planBeginDate,planEndDate,realBeginDate,realEndDate,expecteEndDate,delay,progress,assess,weight,finallyPercent,feedbackStatus,finallyRemark,commentPeople,commentRemark","月度计划执行-控制列表:状态(planStatus)关注(follow)主办(isHost)来源(planType)管控级别(controlLevel)项目(project)任务分类(taskType)任务编码(code)任务名称(name)工作标准(standard)责任部门(responseDepart)检查人(checkPerson)责任人(responsePeople)计划开始日期(planBeginDate)计划完成日期(planEndDate)实际开始日期(realBeginDate)实际完成日期(realEndDate)预计结束日期(expecteEndDate)完成情况说明(finallyRemark)延期(天)(delay)当前进度(progress)考核(assess)权重(weight)得分(finallyPercent)反馈状态(feedbackStatus)点评人(commentPeople)点评内容(commentRemark)是否显示,列编码用逗号分开"});
		// The description lists the query-scope options for monthly plan tracking; the default "1"
		// selects the first one, tasks of the current month.
		defaultValues.put("system.monthPlanExecuteQuery",new String[]{"system","1","月度计划跟踪缺省,{1:查询当前月的所有任务,2:业务权限;1任务行中责任人or检查人=当前用户的任务2任务行中责任人or 检查人=当前用户所属部门的任务and当前用户=部门负责人（组织机构中勾选部门主管）3任务行中责任人or 检查人=当前用户业务下级的任务（组织机构中责任人or 检查人所属职位业务直接上级=当前用户）}"});
		defaultValues.put("system.monthPlanImportRule",new String[]{"system","1","部门月度计划生成任务规则:{1-手工导入;2-自动带入}"});
		// Like the other column-control entries, this default lists the detail-row column codes to
		// show, separated by commas in display order.
		defaultValues.put("system.monthPlanAdjustInfoColumn",
                new String[]{"system","operationStatus,isHost,planType,project,taskType,controlLevel,code,name,standard,assess,weight,planBeginDate,planEndDate,expecteEndDate,checkPerson,responsePeople,coorDepart,remark","部门月度计划编制审批界面-控制明细行列是否显示:操作状态(operationStatus),主办(isHost),来源(planType),项目(project),任务分类(taskType),管控级别(controlLevel),任务编码(code),任务名称(name),工作标准(standard),考核(assess),权重(weight),计划开始日期(planBeginDate),计划完成日期(planEndDate),预计结束日期(expecteEndDate),检查人(checkPerson),责任人(responsePeople),配合部门(coorDepart),备注(remark)是否显示,列编码用逗号分开"});
		defaultValues.put("system.monthPlanSummaryInfoColumn",
                new String[]{"system","backFeed,isHost,planType,project,controlLevel,taskType,taskCode,taskName,taskResultStandard,assess,weight,planBeginDate,planEndDate,expecteEndDate,realBeginDate,realEndDate,progress,progressStatus,finallyRemark,finallyPercent,checkPerson,responsePeople,coorDepart,remark","部门月度总结审批界面-控制明细行列是否显示:主办(isHost),来源(planType),项目(project),管控级别(controlLevel),任务分类(taskType),任务编码(taskCode),任务名称(taskName),工作标准(taskResultStandard),考核(assess),权重(weight),计划开始日期(planBeginDate),计划完成日期(planEndDate),预计结束日期(expecteEndDate),实际开始日期(realBeginDate),实际完成日期(realEndDate),当前进度(progress),进度状态(progressStatus),完成情况说明(finallyRemark),得分(finallyPercent),检查人(checkPerson),反馈(backFeed)责任人(responsePeople),配合部门(coorDepart),备注(remark)是否显示,列编码用逗号分开"});

		defaultValues.put("system.staffMonthPlanColumn",
                new String[]{"system","executeStatus,planType,project,taskType,controlLevel,code,name,standard,assess,weight,planBeginDate,planEndDate,checkPerson,remark","员工月度计划编制审批界面-控制明细行列是否显示:操作状态(executeStatus),来源(planType),项目(project),任务分类(taskType),管控级别(controlLevel),任务编码(code),任务名称(name),工作标准(standard),考核(assess),权重(weight),计划开始日期(planBeginDate),计划完成日期(planEndDate),检查人(checkPerson),备注(remark)是否显示,列编码用逗号分开"});
		defaultValues.put("system.staffMonthSummaryColumn",
                new String[]{"system","planType,project,controlLevel,code,name,standard,assess,weight,planBeginDate,planEndDate,realBeginDate,realEndDate,progress,finallyRemark,assessScore,checkPerson,remark","员工月度总结审批界面-控制明细行列是否显示:来源(planType),项目(project),管控级别(controlLevel),任务编码(code),任务名称(name),工作标准(standard),考核(assess),权重(weight),计划开始日期(planBeginDate),计划完成日期(planEndDate),实际开始日期(realBeginDate),实际完成日期(realEndDate),进度(progress),完成情况说明(finallyRemark),得分(assessScore),检查人(checkPerson),备注(remark)是否显示,列编码用逗号分开"});
		defaultValues.put("system.staffApplyPurchasePlan",new String[]{"system","0","员工报销是否关联采购申请，{0:默认不关联,1:默认关联}"});
		defaultValues.put("system.workItemModifyInAudit",new String[]{"system","true","工作事项审批中可修改正文内容，{true:可修改(默认),false:不可修改}"});
		defaultValues.put("system.reportDefaultView",new String[]{"system","1","app报表界面如果有两个界面,默认显示租赁视图还是销售视图，{1:销售视图(默认),2:租赁视图}"});
		defaultValues.put("system.salePlanMode",new String[]{"system","1","app销售统计中销售计划-统计按照人员还是项目，{1:人员(默认),2:项目}"});
		defaultValues.put("system.groupClick",new String[]{"system","true","app成本首页的集团条目是否可点击穿透，{true:可点击穿透(默认),false:不可点击穿透}"});
		defaultValues.put("system.saleFinishMode",new String[]{"system","1","app销售统计中销售完成-统计认购还是签约，{1:认购,2:签约)}"});
		defaultValues.put("system.newAppAudit",new String[]{"system","true","app审批界面使用新接口，{true:新(默认),false:旧}"});
		defaultValues.put("system.planListMyself",new String[]{"system","false","app计划列表界面缺省是否根据检查人和责任人是自己过滤，{true:新,false:旧(默认)}"});
		// Kept as a plain string version number ("1") that the description says serves as a
		// compatibility check between app and interface upgrades.
		defaultValues.put("system.appInterfaceVersion",new String[]{"system","1","app接口的版本号,用于app升级和接口升级,兼容判断依据!"});
		defaultValues.put("system.appMapShow",new String[]{"system","false","app的地图功能是否启用,{true:启用,false:默认不启用}"});
		defaultValues.put("system.subCertificateidCanEmpty",new String[]{"system","false","小订认购的权益人的证件号码是否可空,{true:可空,false:默认不可空}"});
		defaultValues.put("system.distributeModifyCreator",new String[]{"system","false","认购签约业绩分单时调整制单人,{true:调整,false:默认不调整}"});
		defaultValues.put("system.enablePaymentBank",new String[]{"system","false","是否启用开户行和开户账号,{true:启用,false:默认不启用}"});
		defaultValues.put("system.kanbanMenus",new String[]{"system","","portal经营看板对应的菜单编码，逗号分隔"});
		defaultValues.put("system.whetherProgramme",new String[]{"system","0","是否启用采购方案，{0:默认不启用,1:默认启用}"});
		// The default "login" is the first option in the braces; the other listed codes select
		// alternative login pages.
		defaultValues.put("system.loginPage",new String[]{"system","login","登陆页，{login:默认,ruanjiangu:客户甲,ruanjianguzs:客户甲招商,ypzy:客户乙}"});
		defaultValues.put("system.portalPage",new String[]{"system","initial","门户页，{initial:默认,jy客户丙,ypzy客户乙,sdzy客户丁,ruanjiangu客户甲,ruanjianguzs:客户甲招商,monkey:客户戊,hzdc:客户己,duolun:客户庚}"});
		defaultValues.put("system.allowExpandCustomerFollowType",new String[]{"system","","其他新增客户时可选择的跟进类型"});
		defaultValues.put("system.defaultFormats",new String[]{"system","全部","默认业态，{默认全部,其他设置格式:高层,多层,车库等多业态逗号分隔}"});
		defaultValues.put("system.defaultDate",new String[]{"system","本月","默认时间，默认本月,其他参照app上已有的快捷时间段}"});
		defaultValues.put("system.tkey",new String[]{"system","TKEY_PLACEHOLDER","绕过cas单点登陆，使用RIM内的登录要求密钥，{TKEY_PLACEHOLDER:默认}"});
        // The rate is a decimal fraction: 0.05 means 5 percent. The description caps it at 1,
        // which is 100 percent.
        defaultValues.put("system.constructionDepositRate",new String[]{"system","0.05","施工保证金比率，{0.05:默认5%,最大值不得超过100%(1)!}"});
        defaultValues.put("system.attachmentsWhetherJC",new String[]{"system","0","附件是否机场(序号,文件)，{0:默认显示全,1:默认显示(序号,文件)}"});
        defaultValues.put("system.whetherTopHelp",new String[]{"system","0","登录后是否显示帮助按钮，{1:默认显示,0:默认不显示}"});
        defaultValues.put("system.appReviewRelation",new String[]{"system","Contract","可以点击详情中的关联对象查看对象详情，{默认合同Contract,其他设置格式:,数据编码code1,数据编码code2等多逗号分隔}"});
        defaultValues.put("system.businessTargetPurpose",new String[]{"system","0","经营指标用途，地产or非地产or职能部门，{0:默认非地产,1:默认地产,2:职能部门}"});
        defaultValues.put("system.whetherBossShow",new String[]{"system","1","工作事项显示正文，{0:默认隐藏,1:默认显示}"});
        // Sync interval in hours, with values of zero or below disabling the sync; the default
        // "-1" therefore starts with scheduled sync turned off.
        defaultValues.put("system.syndata_hour",new String[]{"system","-1","定时同步外部数据,间隔小时数,小于等于0为禁用"});
        // Retry count on sync failure. The default "1" gives one retry, so a failing run makes at
        // most two attempts in total.
        defaultValues.put("system.syndata_retry",new String[]{"system","1","定时同步外部数据,失败重试次数"});        
        defaultValues.put("system.investPortalCompanys",new String[]{"system","","投资门户-项目进度-公司过滤(公司编码逗号分隔)"});
        defaultValues.put("system.appId",new String[]{"system","","当前应用ID,多应用共享数据库时进行区分(例如流程邮件按应用ID过滤)"});
        defaultValues.put("system.model",new String[]{"system","","系统应用模式，{develop:启用设计按钮}"});
        defaultValues.put("system.prtnullstring",new String[]{"system","","打印空值替换为该字符串"});
        defaultValues.put("system.loginMethodGetBan",new String[]{"system","false","禁止GET方式快速登录"});
        defaultValues.put("system.orgdragable",new String[]{"system","true","组织结构维护时按结构码排序,可拖放调整"});
        defaultValues.put("system.orgUnitOrder",new String[]{"system","true","组织结构维护时按结构码排序"});
        // The default is built by concatenating string literals into one comma-separated list of
        // hex colour codes. Each literal ends with a comma so the joined pieces keep the
        // separators.
        defaultValues.put("system.webcolors",new String[]{"system","#FFFFCC,#FFFF66,#FFCCFF,#FFCC99,#FFCC33,#FF99CC,#FF9966,#FF66FF,#FF6699,"
				+ "#FF6633,#FF33CC,#FF3366,#CCFFFF,#CCFF99,#CCFF33,#CCCCCC,#CCCC66,#CC99FF,#CC9999,#CC9933,#CC66CC,#CC6666,#CC33FF,#CC3399,#CC3333,"
				+ "#99FFCC,#99FF66,#99CCFF,#99CC99,#99CC33,#9999CC,#999966,#9966FF,#996699,#996633,#9933CC,#993366,#66FFFF,#66FF99,#66FF33,#66CCCC,"
				+ "#66CC66,#6699FF,#669999,#669933,#6666CC,#666666,#6633FF,#663399,#663333,#33FFCC,#33FF66,#33CCFF,#33CC99,#33CC33,#3399CC,#339966,"
				+ "#3366FF,#336699,#336633,#3333CC,#333366","配色列表,默认为差异度大于2的web安全色"} );
        defaultValues.put("system.implementers",new String[]{"system","","实施"});
        // Each setting pairs a method code with true or false joined by a hyphen, as in the
        // description's example updateContractSettleData-true; several pairs would be
        // comma-separated like other list values.
        defaultValues.put("system.execAutoCode",new String[]{"system","","格式:(故有逻辑方法code-true(开启)或false(关闭 )),例:updateContractSettleData-true"});
        defaultValues.put("system.xssFilter",new String[]{"system","false","xss过滤"});
        defaultValues.put("system.watermark",new String[]{"system","","页面水印文本(default为默认水印,空值不启用)"});
        defaultValues.put("system.watermark_color",new String[]{"system","","页面水印文本颜色(空值不默认值)"});
		// The array literal is split over two lines only for length; it still has the same three
		// elements as every other entry.
		defaultValues.put("system.messageCenterPlanQueryPermission",new String[]{"system","1"
						,"消息中心计划提醒的开始到期任务的查询范围,(1我的任务,2部门任务,3检查任务,4考评任务,5业务权限)"});
		defaultValues.put("system.whetherTopBW8",new String[]{"system","0","顶端显示【联系客服】{1:显示,0:不显示}"});
		defaultValues.put("system.cateListBW8",new String[]{"system","","客服系统可用的知识库分类"});
		defaultValues.put("system.sureCopyToMail",new String[]{"system","false",
				"抄送邮件需要已阅,true时需要显示‘已阅’按钮，且需要点击‘已阅’手工处理抄送邮件；否则不显示‘已阅’按钮，同时点开抄送邮件时自动转到已办事项"});
		// This entry's default is empty, although the description marks 0 as the default option.
		defaultValues.put("system.webserviceEnable",new String[]{"system","","接口服务开关,{0:开启接口服务(默认),1:关闭接口服务})"});
		defaultValues.put("system.cardReaderEnable",new String[]{"system","0","身份证读卡器开关,{0:不启用,1:启用(默认)})"});
		defaultValues.put("system.redirectMobile",new String[]{"system","1","移动端重定向,{1:开启(默认),0:关闭})"});

		defaultValues.put("system.officeTelRegexp",new String[]{"system","","固定电话验证正则表达式(默认空，空值不启用)"});
		defaultValues.put("system.mobileRegexp",new String[]{"system","","手机号码校验正则表达式(默认空，空值不启用)"});
		defaultValues.put("system.IdCardRegexp",new String[]{"system","","身份证验证正则表达式(默认空，空值不启用)"});
		defaultValues.put("system.enableCustomerRepeatTipDetail",new String[]{"system","1","客户重复提示项目和置业顾问信息,{1:开启(默认),0:关闭})"});
		// Per the description, an empty value leaves the restriction off, while "true" or "1"
		// turns it on and uses bfp.hostURL as the login address.
		defaultValues.put("system.banip",new String[]{"system","","禁止使用IP地址访问系统，{默认为空不开启，true或者1：为开启并且bfp.hostURL的值为登录地址}"});
		defaultValues.put("system.noProviderDirectory",new String[]{"system","1","供应商必填，{0:默认非必填,1:默认必填}"});
		defaultValues.put("system.licKey",new String[]{"system","","实施密钥"});
		
		defaultValues.put("system.attachmentsActivityCode",new String[]{"system","","只可维护本单据新增附件ActivityCode，{默认:合同归档,添加业务工作code,号隔开}"});
		defaultValues.put("system.onlyLeafProject",new String[]{"system","true","科目选择控件只选择父子级项目，{默认为true，科目选择控件只选择子级项目，false：同时选择父级和子级}"});
		defaultValues.put("system.auditFirstResult",new String[]{"system","true","审批结论初始化，{true:默认选中第一个，false:需要手选}"});
		// The default theme code "macarons" is the first option in the description's list; the
		// other listed names are the accepted alternatives.
		defaultValues.put("system.echartsTheme",new String[]{"system",
				"macarons","图形报表主题，{macarons:默认,roma:roma,shine:shine,dark:dark,infographic:infographic,vintage:vintage}"});
		defaultValues.put("system.allowDomain",new String[]{"system","","允许跨域访问的地址，逗号分隔"});
		defaultValues.put("system.simple_menu",new String[]{"system","","左侧菜单只保留单个子系统，格式：子系统编码:名称"});
		defaultValues.put("system.permitTransferArrangFromOtherCustomer",new String[]{"system","false","允许选择其他客户排号费"});
		defaultValues.put("system.enableProductView",new String[]{"system","false","动态成本分析是否显示产品视角,ture显示,false不显示"});
		defaultValues.put("system.thirdParty",new String[]{"system","","openApi 第三方corpid，逗号分隔"});
		// The default is empty; the description gives token lifetime in seconds, with 7200 as the
		// fallback.
		defaultValues.put("system.token_expires_in",new String[]{"system","","openApi token过期时间，单位秒，默认7200"});
		defaultValues.put("system.whiteList",new String[]{"system","","openApi 白名单，ip地址，逗号分隔，可设置ip段（如10.10.10.0/24）"});
		defaultValues.put("system.roomMortgage",new String[]{"system","0","启用房屋抵押单roomMortgage，{0:默认不启用,1:启用}"});
		defaultValues.put("system.enableProductionValue",new String[]{"system","0","合同付款申请显示截至当前时间合同信息-客户辛二开，{0: 不启用(默认),1:启用}"});
		// Unlike the numeric switches, this option is turned on by setting the text inspectionName
		// rather than 1.
		defaultValues.put("system.problemGroupType",new String[]{"system","","启用巡检名称分组-客户壬二开，{'': 不启用(默认),inspectionName:启用}"});
		defaultValues.put("system.whetherFullFactorView",new String[]{"system","0","显示项目计划全要素视图(原列表形式){'0': 不显示(默认),1:显示}"});


	}
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The four media fields have one-line accessors with no checks; null is stored and returned
	 * unchanged.
	 */
	public String getLoginBG(){ return loginBG;}

	public void setLoginBG(String loginBG){ this.loginBG = loginBG;}

	public String getLogo(){ return logo;}

	public void setLogo(String logo){ this.logo = logo;}

	public String getLogo1(){ return logo1;}

	public void setLogo1(String logo1){ this.logo1 = logo1;}

	public String getFlash(){ return flash;}

	public void setFlash(String flash){ this.flash = flash;}

	/**
	 * Reads the collection the superclass holds under the key "systemParametersLine". The same key
	 * is returned by getAttachmentProperty, so both must change together.
	 */
	public Collection getSystemParametersLine() {
		return super.getLine("systemParametersLine");
	}

	/**
	 * Stores the given collection under "systemParametersLine" through the inherited setLine, so a
	 * later getSystemParametersLine call reads it back by the same key.
	 */
	public void setSystemParametersLine(Collection SystemParametersLine) {
		this.setLine("systemParametersLine",SystemParametersLine);
	}

	/**
	 * Reads the collection held under "systemParametersDetailLine", typed for callers as
	 * SystemParametersDetailLineVO elements. It is separate from the main line collection above.
	 */
	public Collection<SystemParametersDetailLineVO> getSystemParametersDetailLine() {
		return super.getLine("systemParametersDetailLine");
	}

	/**
	 * Stores detail lines under "systemParametersDetailLine"; this key must match the one used in
	 * the getter above.
	 */
	public void setSystemParametersDetailLine(Collection systemParametersDetailLine) {
		this.setLine("systemParametersDetailLine",systemParametersDetailLine);
	}

	/**
	 * Names the line collection that attachments belong to. It returns the same key the main line
	 * getter and setter use, so the two stay linked.
	 */
	public String getAttachmentProperty() {
		return "systemParametersLine";
	}
	/**
	 * Returns the live map built in the constructor, so entries a caller adds, removes or replaces
	 * change this instance's defaults directly.
	 */
	public Map getDefaultValues() {
		return defaultValues;
	}
	
}
