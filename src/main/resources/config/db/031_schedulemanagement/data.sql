-- the query scheme TaskClassDomain.findTaskClassByType reads by code (a plan's specialised plan type): the class's values
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('011808311351240301', 'TaskClassQuery', 'TaskClassQuery', 0, 1, 0, 'MC_TaskClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskClassQuery_oid', '011808311351240301', 'MPR_TaskClass_oid', 'oid', 'oid', 1, 120, 1),
('MQR_TaskClassQuery_status', '011808311351240301', 'MPR_TaskClass_status', 'status', 'status', 1, 120, 2),
('MQR_TaskClassQuery_code', '011808311351240301', 'MPR_TaskClass_code', 'code', 'code', 1, 120, 3),
('MQR_TaskClassQuery_name', '011808311351240301', 'MPR_TaskClass_name', 'name', 'name', 1, 120, 4),
('MQR_TaskClassQuery_taskType', '011808311351240301', 'MPR_TaskClass_taskType', 'taskType', 'taskType', 1, 120, 5);

-- the lines of a monthly plan and of a master plan are edited in their grids (getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a UI of each screen holding its header's fields and the lines' sub-class item with its columns.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_MonthPlanEdit_1', 'MonthPlanEdit', '月度计划明细', 1, 0, 1, 'MC_MonthPlanEdit', 'MUM_MonthPlanEdit');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_MonthPlanEdit_lines', 'monthPlanEditLine', 1, '月度计划明细', 'monthPlanEditLine', 0, 0, 4, 'MPR_MonthPlanEdit_monthPlanEditLine', 0, 1, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEdit_voucherID', 'voucherID', 1, '单据编号', 'voucherID', 0, 0, 7, 'MPR_MonthPlanEdit_voucherID', 0, 0, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEdit_planYear', 'planYear', 1, '年度', 'planYear', 0, 0, 7, 'MPR_MonthPlanEdit_planYear', 0, 0, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEdit_planMonth', 'planMonth', 1, '月份', 'planMonth', 0, 0, 7, 'MPR_MonthPlanEdit_planMonth', 0, 0, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEdit_responseDepart', 'responseDepart', 1, '责任部门', 'responseDepart', 0, 0, 1, 'MPR_MonthPlanEdit_responseDepart', 0, 0, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEdit_remark', 'remark', 1, '备注', 'remark', 0, 0, 9, 'MPR_MonthPlanEdit_remark', 0, 0, 0, 0, 0, 'MUI_MonthPlanEdit_1'),
('MUII_MonthPlanEditLine_name', 'name', 1, '任务名称', 'name', 0, 0, 7, 'MPR_MonthPlanEditLine_name', 0, 0, 0, 0, 0, NULL),
('MUII_MonthPlanEditLine_assess', 'assess', 1, '考核', 'assess', 0, 0, 12, 'MPR_MonthPlanEditLine_assess', 0, 0, 0, 0, 0, NULL),
('MUII_MonthPlanEditLine_weight', 'weight', 1, '权重', 'weight', 0, 0, 7, 'MPR_MonthPlanEditLine_weight', 0, 0, 0, 0, 0, NULL),
('MUII_MonthPlanEditLine_planBeginDate', 'planBeginDate', 1, '计划开始', 'planBeginDate', 0, 0, 3, 'MPR_MonthPlanEditLine_planBeginDate', 0, 0, 0, 0, 0, NULL),
('MUII_MonthPlanEditLine_planEndDate', 'planEndDate', 1, '计划完成', 'planEndDate', 0, 0, 3, 'MPR_MonthPlanEditLine_planEndDate', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_MonthPlanEditLine_name', 'MUII_MonthPlanEditLine_name', 100, 1, 0, 'MUII_MonthPlanEdit_lines'),
('MSPI_MonthPlanEditLine_assess', 'MUII_MonthPlanEditLine_assess', 100, 2, 0, 'MUII_MonthPlanEdit_lines'),
('MSPI_MonthPlanEditLine_weight', 'MUII_MonthPlanEditLine_weight', 100, 3, 0, 'MUII_MonthPlanEdit_lines'),
('MSPI_MonthPlanEditLine_planBeginDate', 'MUII_MonthPlanEditLine_planBeginDate', 100, 4, 0, 'MUII_MonthPlanEdit_lines'),
('MSPI_MonthPlanEditLine_planEndDate', 'MUII_MonthPlanEditLine_planEndDate', 100, 5, 0, 'MUII_MonthPlanEdit_lines');
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ProjectMasterPlan_1', 'ProjectMasterPlan', '计划任务', 1, 0, 1, 'MC_ProjectPlan', 'MUM_ProjectMasterPlan');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ProjectMasterPlan_lines', 'projectPlanLine', 1, '计划任务', 'projectPlanLine', 0, 0, 4, 'MPR_ProjectPlan_projectPlanLine', 0, 1, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectMasterPlan_name', 'name', 1, '计划名称', 'name', 0, 0, 7, 'MPR_ProjectPlan_name', 0, 0, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectMasterPlan_project', 'project', 1, '项目', 'project', 0, 0, 1, 'MPR_ProjectPlan_project', 0, 0, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectMasterPlan_specPlanType', 'specPlanType', 1, '专业类别', 'specPlanType', 0, 0, 1, 'MPR_ProjectPlan_specPlanType', 0, 0, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectMasterPlan_release', 'release', 1, '版本', 'release', 0, 0, 7, 'MPR_ProjectPlan_release', 0, 0, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectMasterPlan_remark', 'remark', 1, '备注', 'remark', 0, 0, 9, 'MPR_ProjectPlan_remark', 0, 0, 0, 0, 0, 'MUI_ProjectMasterPlan_1'),
('MUII_ProjectPlanLine_taskSingleOid', 'taskSingleOid', 1, '任务标识', 'taskSingleOid', 0, 0, 7, 'MPR_ProjectPlanLine_taskSingleOid', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_planType', 'planType', 1, '计划类型', 'planType', 0, 0, 7, 'MPR_ProjectPlanLine_planType', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_struId', 'struid', 1, '层级码', 'struid', 0, 0, 7, 'MPR_ProjectPlanLine_struId', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_name', 'name', 1, '任务名称', 'name', 0, 0, 7, 'MPR_ProjectPlanLine_name', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_isMilestone', 'isMilestone', 1, '里程碑', 'isMilestone', 0, 0, 12, 'MPR_ProjectPlanLine_isMilestone', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_planBeginDate', 'planBeginDate', 1, '计划开始', 'planBeginDate', 0, 0, 3, 'MPR_ProjectPlanLine_planBeginDate', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_planEndDate', 'planEndDate', 1, '计划完成', 'planEndDate', 0, 0, 3, 'MPR_ProjectPlanLine_planEndDate', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_ProjectPlanLine_taskSingleOid', 'MUII_ProjectPlanLine_taskSingleOid', 100, 1, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_planType', 'MUII_ProjectPlanLine_planType', 100, 2, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_struId', 'MUII_ProjectPlanLine_struId', 100, 3, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_name', 'MUII_ProjectPlanLine_name', 100, 4, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_isMilestone', 'MUII_ProjectPlanLine_isMilestone', 100, 5, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_planBeginDate', 'MUII_ProjectPlanLine_planBeginDate', 100, 6, 0, 'MUII_ProjectMasterPlan_lines'),
('MSPI_ProjectPlanLine_planEndDate', 'MUII_ProjectPlanLine_planEndDate', 100, 7, 0, 'MUII_ProjectMasterPlan_lines');

-- a management node's product types are the property types its domain reads (PropertyTypeVO), chosen in their prompt
UPDATE TMRELATION SET FMCLASS = 'MC_PropertyType', FMPROPERTY = 'MPR_PropertyType_name' WHERE FOID = 'MR_GroupManagementNode_productType';

-- the monthly summary screen lists monthly plans in force (MonthPlanSummaryMain.find names MonthPlanEditVO), as the evaluation screen does
UPDATE TMACTIVITY SET FMCLASS = 'MC_MonthPlanEdit', FMQUERYSCHEME = 'MQS_MonthPlanEdit' WHERE FOID = 'MA_MonthPlanSummary';

-- combo boxes the screens fill from their initial data: the projects a master or special plan is adjusted for
-- (ProjectMasterPlanAdjustMain/ProjectSpecialPlanAdjustMain.filterProjectList), the departments a monthly, group monthly or quarterly plan collection gathers
-- (MonthPlanCollectMain.initData and its siblings)
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ProjectMasterPlanAdjust_1', 'ProjectMasterPlanAdjust', '计划调整', 1, 0, 1, 'MC_ProjectPlanAdjust', 'MUM_ProjectMasterPlanAdjust'),
('MUI_ProjectSpecialPlanAdjust_1', 'ProjectSpecialPlanAdjust', '专项计划调整', 1, 0, 1, 'MC_ProjectPlanAdjust', 'MUM_ProjectSpecialPlanAdjust'),
('MUI_MonthPlanCollect_1', 'MonthPlanCollect', '月度计划汇总', 1, 0, 1, 'MC_MonthPlanCollect', 'MUM_MonthPlanCollect'),
('MUI_GroupMonthPlanCollect_1', 'GroupMonthPlanCollect', '集团月度计划汇总', 1, 0, 1, 'MC_GroupMonthPlanCollect', 'MUM_GroupMonthPlanCollect'),
('MUI_QuarterPlanCollect_1', 'QuarterPlanCollect', '季度计划汇总', 1, 0, 1, 'MC_QuarterPlanCollect', 'MUM_QuarterPlanCollect');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ProjectMasterPlanAdjust_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectPlanAdjust_project', 0, 'MUI_ProjectMasterPlanAdjust_1'),
('MUII_ProjectSpecialPlanAdjust_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectPlanAdjust_project', 0, 'MUI_ProjectSpecialPlanAdjust_1'),
('MUII_MonthPlanCollect_collDepartments', 'collDepartments', 1, '汇总部门', 'collDepartments', 0, 0, 2, 'MQS_Department', 'MPR_MonthPlanCollect_collDepartments', 0, 'MUI_MonthPlanCollect_1'),
('MUII_GroupMonthPlanCollect_collDepartments', 'collDepartments', 1, '汇总部门', 'collDepartments', 0, 0, 2, 'MQS_Department', 'MPR_GroupMonthPlanCollect_collDepartments', 0, 'MUI_GroupMonthPlanCollect_1'),
('MUII_QuarterPlanCollect_collDepartments', 'collDepartments', 1, '汇总部门', 'collDepartments', 0, 0, 2, 'MQS_Department', 'MPR_QuarterPlanCollect_collDepartments', 0, 'MUI_QuarterPlanCollect_1');
-- a master plan adjustment's lines are its composite part (HdMain.getDetailMClass, which its create uses to copy the plan's lines)
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProjectPlanAdjust_projectPlanAdjustLine';

-- the task query's tree (PlanTaskQueryMain.initNewTreeList) nests the lines it found by their level code and shows their plan type
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPlanLine_struid', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_struId', 'struid', 'struid', 1, 120, 22),
('MQR_ProjectPlanLine_planType', 'MQS_ProjectPlanLine', 'MPR_ProjectPlanLine_planType', 'planType', 'planType', 1, 120, 23);

-- the special plan's form and lines' grid (ProjectMasterPlanMain.getTableMUIItem reads the screen's TMUI), as the master plan's
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ProjectSpecialPlan_1', 'ProjectSpecialPlan', '专项计划任务', 1, 0, 1, 'MC_ProjectPlan', 'MUM_ProjectSpecialPlan');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ProjectSpecialPlan_lines', 'projectPlanLine', 1, '计划任务', 'projectPlanLine', 0, 0, 4, 'MPR_ProjectPlan_projectPlanLine', 0, 1, 0, 0, 0, 'MUI_ProjectSpecialPlan_1'),
('MUII_ProjectSpecialPlan_name', 'name', 1, '计划名称', 'name', 0, 0, 7, 'MPR_ProjectPlan_name', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlan_1'),
('MUII_ProjectSpecialPlan_project', 'project', 1, '项目', 'project', 0, 0, 1, 'MPR_ProjectPlan_project', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlan_1'),
('MUII_ProjectSpecialPlan_specPlanType', 'specPlanType', 1, '专业类别', 'specPlanType', 0, 0, 1, 'MPR_ProjectPlan_specPlanType', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlan_1'),
('MUII_ProjectSpecialPlan_release', 'release', 1, '版本', 'release', 0, 0, 7, 'MPR_ProjectPlan_release', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlan_1');
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_ProjectSpecialPlanLine_taskSingleOid', 'MUII_ProjectPlanLine_taskSingleOid', 100, 1, 0, 'MUII_ProjectSpecialPlan_lines'),
('MSPI_ProjectSpecialPlanLine_planType', 'MUII_ProjectPlanLine_planType', 100, 2, 0, 'MUII_ProjectSpecialPlan_lines'),
('MSPI_ProjectSpecialPlanLine_struId', 'MUII_ProjectPlanLine_struId', 100, 3, 0, 'MUII_ProjectSpecialPlan_lines'),
('MSPI_ProjectSpecialPlanLine_name', 'MUII_ProjectPlanLine_name', 100, 4, 0, 'MUII_ProjectSpecialPlan_lines'),
('MSPI_ProjectSpecialPlanLine_planBeginDate', 'MUII_ProjectPlanLine_planBeginDate', 100, 5, 0, 'MUII_ProjectSpecialPlan_lines'),
('MSPI_ProjectSpecialPlanLine_planEndDate', 'MUII_ProjectPlanLine_planEndDate', 100, 6, 0, 'MUII_ProjectSpecialPlan_lines');
-- the yearly management plan's form and lines' grid, as the master plan's
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_YearPlanManagement_1', 'YearPlanManagement', '年度管理计划任务', 1, 0, 1, 'MC_ProjectPlan', 'MUM_YearPlanManagement');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_YearPlanManagement_lines', 'projectPlanLine', 1, '计划任务', 'projectPlanLine', 0, 0, 4, 'MPR_ProjectPlan_projectPlanLine', 0, 1, 0, 0, 0, 'MUI_YearPlanManagement_1'),
('MUII_YearPlanManagement_name', 'name', 1, '计划名称', 'name', 0, 0, 7, 'MPR_ProjectPlan_name', 0, 0, 0, 0, 0, 'MUI_YearPlanManagement_1'),
('MUII_YearPlanManagement_planYear', 'planYear', 1, '年度', 'planYear', 0, 0, 7, 'MPR_ProjectPlan_planYear', 0, 0, 0, 0, 0, 'MUI_YearPlanManagement_1'),
('MUII_YearPlanManagement_release', 'release', 1, '版本', 'release', 0, 0, 7, 'MPR_ProjectPlan_release', 0, 0, 0, 0, 0, 'MUI_YearPlanManagement_1');
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_YearPlanManagementLine_taskSingleOid', 'MUII_ProjectPlanLine_taskSingleOid', 100, 1, 0, 'MUII_YearPlanManagement_lines'),
('MSPI_YearPlanManagementLine_planType', 'MUII_ProjectPlanLine_planType', 100, 2, 0, 'MUII_YearPlanManagement_lines'),
('MSPI_YearPlanManagementLine_struId', 'MUII_ProjectPlanLine_struId', 100, 3, 0, 'MUII_YearPlanManagement_lines'),
('MSPI_YearPlanManagementLine_name', 'MUII_ProjectPlanLine_name', 100, 4, 0, 'MUII_YearPlanManagement_lines'),
('MSPI_YearPlanManagementLine_planBeginDate', 'MUII_ProjectPlanLine_planBeginDate', 100, 5, 0, 'MUII_YearPlanManagement_lines'),
('MSPI_YearPlanManagementLine_planEndDate', 'MUII_ProjectPlanLine_planEndDate', 100, 6, 0, 'MUII_YearPlanManagement_lines');
-- the types of the template line's and the plan line's properties that the MS Project import sets from a task's custom fields
-- (ProjectPlanDomain.setPropertyValueByDataMapForLine reads each property's data type): control level by its
-- literal's name, feedback and key node from "是"
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_controlLevel', 'controlLevel', '管控层次', 1, '9C1302190931504801');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_controlLevel' WHERE FOID IN ('MPR_ProjectPlanTemplateLine_controlLevel', 'MPR_ProjectPlanLine_controlLevel');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN ('MPR_ProjectPlanTemplateLine_feedbackNode', 'MPR_ProjectPlanTemplateLine_keyNode',
	'MPR_ProjectPlanLine_backFeed', 'MPR_ProjectPlanLine_isKey');
-- the specialty plan's form (its create, ProjectMasterPlanMain.onExecute for plan type 2, reads the plan's project, which
-- PHdVoucherMain.createNewValueObject takes from the screen's project combo box) and lines' grid, as the special plan's
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ProjectSpecialPlanInfo_1', 'ProjectSpecialPlanInfo', '专业计划任务', 1, 0, 1, 'MC_ProjectPlan', 'MUM_ProjectSpecialPlanInfo');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ProjectSpecialPlanInfo_lines', 'projectPlanLine', 1, '计划任务', 'projectPlanLine', 0, 0, 4, NULL, 'MPR_ProjectPlan_projectPlanLine', 0, 1, 0, 0, 0, 'MUI_ProjectSpecialPlanInfo_1'),
('MUII_ProjectSpecialPlanInfo_name', 'name', 1, '计划名称', 'name', 0, 0, 7, NULL, 'MPR_ProjectPlan_name', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlanInfo_1'),
('MUII_ProjectSpecialPlanInfo_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectPlan_project', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlanInfo_1'),
('MUII_ProjectSpecialPlanInfo_specPlanType', 'specPlanType', 1, '专业类别', 'specPlanType', 0, 0, 1, NULL, 'MPR_ProjectPlan_specPlanType', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlanInfo_1'),
('MUII_ProjectSpecialPlanInfo_release', 'release', 1, '版本', 'release', 0, 0, 7, NULL, 'MPR_ProjectPlan_release', 0, 0, 0, 0, 0, 'MUI_ProjectSpecialPlanInfo_1');
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_ProjectSpecialPlanInfoLine_taskSingleOid', 'MUII_ProjectPlanLine_taskSingleOid', 100, 1, 0, 'MUII_ProjectSpecialPlanInfo_lines'),
('MSPI_ProjectSpecialPlanInfoLine_planType', 'MUII_ProjectPlanLine_planType', 100, 2, 0, 'MUII_ProjectSpecialPlanInfo_lines'),
('MSPI_ProjectSpecialPlanInfoLine_struId', 'MUII_ProjectPlanLine_struId', 100, 3, 0, 'MUII_ProjectSpecialPlanInfo_lines'),
('MSPI_ProjectSpecialPlanInfoLine_name', 'MUII_ProjectPlanLine_name', 100, 4, 0, 'MUII_ProjectSpecialPlanInfo_lines'),
('MSPI_ProjectSpecialPlanInfoLine_planBeginDate', 'MUII_ProjectPlanLine_planBeginDate', 100, 5, 0, 'MUII_ProjectSpecialPlanInfo_lines'),
('MSPI_ProjectSpecialPlanInfoLine_planEndDate', 'MUII_ProjectPlanLine_planEndDate', 100, 6, 0, 'MUII_ProjectSpecialPlanInfo_lines');

-- the group's monthly summary collection offers the departments it gathers in a combo box, as its siblings do
-- (GroupMonthSummaryCollectMain.initData fills it; the set collDepartments is mapped on TGROUPMONTHSUMMARYCOLLECT_ORGUNIT)
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_GroupMonthSummaryCollect_1', 'GroupMonthSummaryCollect', '集团月度总结汇总', 1, 0, 1, 'MC_GroupMonthSummaryCollect', 'MUM_GroupMonthSummaryCollect');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_GroupMonthSummaryCollect_collDepartments', 'collDepartments', 1, '汇总部门', 'collDepartments', 0, 0, 2, 'MQS_Department', 'MPR_GroupMonthSummaryCollect_collDepartments', 0, 'MUI_GroupMonthSummaryCollect_1');
-- Detail lines: AuditProjectPlanSummaryMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('AuditProjectPlanSummary', 'auditProjectPlanSummaryLine', 'AuditProjectPlanSummary', 'AuditProjectPlanSummaryLine', 'AuditProjectPlanSummaryLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, 7, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- A yearly plan's, a quarterly plan's, a monthly adjustment's, a monthly summary's and a staff monthly plan's lines:
-- ComYearPlanEditMain, QuarterPlanAdjustMain, MonthPlanAdjustInfoMain, MonthPlanSummaryInfoMain and StaffMonthPlanMain edit them in a grid of the lines'
-- sub-class item of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the
-- grid had no column, so a line's fields were never set: a detail UI of each line class holding the sub-class item of its header
-- property, a column per stored line property (references in a picker column, dates in a date column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('ComYearPlanEdit', 'comYearPlanEditLine', 'ComYearPlanEdit', 'ComYearPlanEditLine', 'ComYearPlanEditLine'),
('QuarterPlanAdjust', 'quarterPlanAdjustLine', 'QuarterPlanAdjust', 'QuarterPlanAdjustLine', 'QuarterPlanAdjustLine'),
('MonthPlanAdjustInfo', 'monthPlanAdjustLine', 'MonthPlanAdjust', 'MonthPlanAdjustLine', 'MonthPlanAdjustLine'),
('MonthPlanSummaryInfo', 'monthPlanSummaryLine', 'MonthPlanSummary', 'MonthPlanSummaryLine', 'MonthPlanSummaryLine'),
('StaffMonthPlan', 'staffMonthPlanLine', 'StaffMonthPlan', 'StaffMonthPlanLine', 'StaffMonthPlanLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- A yearly, a quarterly and a monthly plan's lines are their composite part: HdMain.getDetailMClass finds the line class by it when no
-- property is posted, as when ComYearPlanEditMain.importProjectPlan, QuarterPlanAdjustMain.insertGeneratePlan and
-- MonthPlanEditMain.generateTask make lines (createNewDetailValueObject).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_ComYearPlanEdit_comYearPlanEditLine', 'MPR_MonthPlanEdit_monthPlanEditLine',
'MPR_QuarterPlanAdjust_quarterPlanAdjustLine');
-- The meeting, temporary and leader-assigned plans (MeetPlanManagementMain and its subclasses TemporaryPlanManagerMain,
-- LeaderaAssignPlanManagerMain) edit their lines in the master plan's grid of projectPlanLine (getEditDetailProperty,
-- HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with no UI the grid had no column, so a line's fields were never
-- set: each screen's UI holds the sub-class item of projectPlanLine with the master plan's line columns.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60));
INSERT INTO LINEGRID VALUES ('MeetPlanManagement'), ('TemporaryPlanManager'), ('LeaderaAssignPlanManager');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FSCREEN, '_1'), FSCREEN, '计划任务', 1, 0, 1, 'MC_ProjectPlan', CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FSCREEN, '_lines'), 'projectPlanLine', 1, '计划任务', 'projectPlanLine', 0, 0, 4, 'MPR_ProjectPlan_projectPlanLine', 0, 1, 0, 0, 0,
CONCAT('MUI_', FSCREEN, '_1') FROM LINEGRID;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT(s.FOID, '_', g.FSCREEN), s.FMUIITEM, s.FWIDTH, s.FTABLESEQNO, s.FHASSUM, CONCAT('MUII_', g.FSCREEN, '_lines')
FROM LINEGRID g, TMSUBPROPERTYITEM s WHERE s.FMSUBCLASSITEM = 'MUII_ProjectMasterPlan_lines';
DROP TABLE LINEGRID;
-- The quarterly and monthly plans' evaluation and assessment screens (QuarterPlanEvaluateMain, QuarterPlanAssessMain,
-- MonthPlanEvaluateMain, MonthPlanAssessMain) take each line's score in the grid of the plan's lines (getEditDetailProperty;
-- quarterPlanEdit_save / monthPlanEdit_save save the lines, the monthly ones weigh the scores into the plan's), the monthly verify
-- screen (MonthPlanVerifyMain) edits the submitted adjustment's lines in its grid (getEditType) before its save, and the quarterly
-- summary (QuarterPlanSummaryMain.save: parseModeal, the grid's JSON) takes each line's completion, which its validate writes to
-- the plan's line; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the
-- grid had no column, so nothing typed reached a line: a detail UI of the line class on each screen, a column per stored line
-- property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('QuarterPlanEvaluate', 'quarterPlanEditLine', 'QuarterPlanEdit', 'QuarterPlanEditLine', 'QuarterPlanEvaluateLine'),
('QuarterPlanAssess', 'quarterPlanEditLine', 'QuarterPlanEdit', 'QuarterPlanEditLine', 'QuarterPlanAssessLine'),
('MonthPlanEvaluate', 'monthPlanEditLine', 'MonthPlanEdit', 'MonthPlanEditLine', 'MonthPlanEvaluateLine'),
('MonthPlanAssess', 'monthPlanEditLine', 'MonthPlanEdit', 'MonthPlanEditLine', 'MonthPlanAssessLine'),
('MonthPlanVerify', 'monthPlanAdjustLine', 'MonthPlanAdjust', 'MonthPlanAdjustLine', 'MonthPlanVerifyLine'),
('QuarterPlanSummary', 'quarterPlanSummaryLine', 'QuarterPlanSummary', 'QuarterPlanSummaryLine', 'QuarterPlanSummaryLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a day's operation report (OperationDayEditMain), a staff member's quarterly evaluation (StaffQuarterEvalMain), his yearly
-- assessment (StaffYearAssessMain), a plan's calendar (ProjectCalendarMain), a staff member's monthly summary (StaffMonthSummaryMain),
-- a department's fill-in report (DepartPersonFillReportMain), a meeting's plan issued (MeetingPlanIssuedMain), a plan outline's
-- evaluation (ComPlanOutlineEvaluateMain), the daily template (OperationDayTemplateSettingMain) and a month's assessment of the
-- projects' plans (ProjectPlanAssessmentMain), the plan settings' evaluation weights of each department, monthly KPI rows and department
-- monthly score rows (PlanManageSystemSetMain) and a check plan's lines (CheckPlanMain; its getTableMUIItem orders the columns by
-- ui_app/MonthPlanCheckPlanListTitles.json, a plan outline's by ui_app/CheckPlanListTitles.json) edit their lines in a grid of the
-- lines' sub-class item of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had
-- no column, so its rows had no oid and a line's fields were never set: a detail UI of each line class holding the sub-class item of
-- its header property, a column per stored line property (references in a picker column, dates in a date column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(60));
INSERT INTO LINEGRID VALUES ('OperationDayEdit', 'operationDayEditLine', 'OperationDayEdit', 'OperationDayEditLine', 'OperationDayEditLine'),
('StaffQuarterEval', 'staffQuarterEvalLine', 'StaffQuarterEval', 'StaffQuarterEvalLine', 'StaffQuarterEvalLine'),
('StaffYearAssess', 'staffYearAssessLine', 'StaffYearAssess', 'StaffYearAssessLine', 'StaffYearAssessLine'),
('ProjectCalendar', 'calendarEventLine', 'ProjectCalendar', 'CalendarEventLine', 'CalendarEventLine'),
('StaffMonthSummary', 'staffMonthSummaryLine', 'StaffMonthSummary', 'StaffMonthSummaryLine', 'StaffMonthSummaryLine'),
('DepartPersonFillReport', 'departPersonFillReportLine', 'DepartPersonFillReport', 'DepartPersonFillReportLine', 'DepartPersonFillReportLine'),
('MeetingPlanIssued', 'meetingPlanIssuedLine', 'MeetingPlanIssued', 'MeetingPlanIssuedLine', 'MeetingPlanIssuedLine'),
('ComPlanOutlineEvaluate', 'comPlanOutlineEvaluateLine', 'ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluateLine', 'ComPlanOutlineEvaluateLine'),
('OperationDayTemplateSetting', 'operationDayTemplateSettingLine', 'OperationDayTemplateSetting', 'OperationDayTemplateSettingLine',
'OperationDayTemplateSettingLine'),
('ProjectPlanAssessment', 'projectPlanAssessmentLine', 'ProjectPlanAssessment', 'ProjectPlanAssessmentLine', 'ProjectPlanAssessmentLine'),
('PlanManageSystemSet', 'checkPlanWeightSetting', 'PlanManageSystemSet', 'CheckPlanWeightSetting', 'CheckPlanWeightSetting'),
('PlanManageSystemSet', 'kpiassessment', 'PlanManageSystemSet', 'Kpiassessment', 'Kpiassessment'),
('PlanManageSystemSet', 'departmentMonthScore', 'PlanManageSystemSet', 'DepartmentMonthScore', 'DepartmentMonthScore'),
('CheckPlan', 'checkPlanLine', 'CheckPlan', 'CheckPlanLine', 'CheckPlanLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- A staff member's monthly summary's lines are its composite part: HdMain.getDetailMClass finds the line class by it when no property
-- is posted, as when StaffMonthSummaryMain.planChangeLines makes the lines from the plan's (createNewDetailValueObject).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_StaffMonthSummary_staffMonthSummaryLine';
-- Boolean properties of the plan lines edited in their grids: without a data type the grid's column of such a property is a text
-- column (7), and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a staff member's task not assessed was stored
-- assessed: the boolean data type MDT_Boolean, and their grid columns (the LINEGRID blocks' items, made before this) check box
-- columns (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN ('MPR_AuditProjectPlanSummaryLine_allTaskStatus', 'MPR_AuditProjectPlanSummaryLine_autoPlan',
'MPR_AuditProjectPlanSummaryLine_backFeed', 'MPR_AuditProjectPlanSummaryLine_isKey',
'MPR_AuditProjectPlanSummaryLine_isMilestone', 'MPR_AuditProjectPlanSummaryLine_keyPath', 'MPR_AuditProjectPlanSummaryLine_leaf',
'MPR_AuditProjectPlanSummaryLine_whetherTemplate', 'MPR_AuditProjectPlanSummaryLine_workResults',
'MPR_ComYearPlanEditLine_departImport', 'MPR_ComYearPlanEditLine_groupImport', 'MPR_ComYearPlanEditLine_isHost',
'MPR_ComYearPlanEditLine_proPlan', 'MPR_MeetingPlanIssuedLine_assess', 'MPR_MonthPlanAdjustLine_assess',
'MPR_MonthPlanAdjustLine_departImport', 'MPR_MonthPlanAdjustLine_follow', 'MPR_MonthPlanAdjustLine_groupImport',
'MPR_MonthPlanAdjustLine_isHost', 'MPR_MonthPlanAdjustLine_key', 'MPR_MonthPlanAdjustLine_lastMonth',
'MPR_MonthPlanAdjustLine_leaf', 'MPR_MonthPlanAdjustLine_milestone', 'MPR_MonthPlanAdjustLine_putForward',
'MPR_MonthPlanAdjustLine_subtask', 'MPR_MonthPlanEditLine_assess', 'MPR_MonthPlanEditLine_departImport',
'MPR_MonthPlanEditLine_feedbackRows', 'MPR_MonthPlanEditLine_follow', 'MPR_MonthPlanEditLine_groupImport',
'MPR_MonthPlanEditLine_isHost', 'MPR_MonthPlanEditLine_lastMonth', 'MPR_MonthPlanEditLine_leaf',
'MPR_MonthPlanEditLine_projectImport', 'MPR_MonthPlanEditLine_putForward', 'MPR_MonthPlanEditLine_subtask',
'MPR_MonthPlanSummaryLine_assess', 'MPR_MonthPlanSummaryLine_departImport', 'MPR_MonthPlanSummaryLine_groupImport',
'MPR_MonthPlanSummaryLine_isHost', 'MPR_MonthPlanSummaryLine_isProject', 'MPR_OperationDayEditLine_importdetail',
'MPR_OperationDayTemplateSettingLine_companySummary', 'MPR_QuarterPlanAdjustLine_assess',
'MPR_QuarterPlanAdjustLine_departImport', 'MPR_QuarterPlanAdjustLine_groupImport', 'MPR_QuarterPlanAdjustLine_isHost',
'MPR_QuarterPlanAdjustLine_putForward', 'MPR_QuarterPlanEditLine_assess', 'MPR_QuarterPlanEditLine_departImport',
'MPR_QuarterPlanEditLine_groupImport', 'MPR_QuarterPlanEditLine_isHost', 'MPR_QuarterPlanEditLine_projectImport',
'MPR_QuarterPlanEditLine_putForward', 'MPR_QuarterPlanSummaryLine_assess', 'MPR_QuarterPlanSummaryLine_departImport',
'MPR_QuarterPlanSummaryLine_groupImport', 'MPR_QuarterPlanSummaryLine_isHost', 'MPR_QuarterPlanSummaryLine_isProject',
'MPR_StaffMonthPlanLine_assess', 'MPR_StaffMonthPlanLine_importPlan', 'MPR_StaffMonthSummaryLine_assess',
'MPR_StaffQuarterEvalLine_deptMonthPlan');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FMUICOMPONENTTYPECON = 7 AND FOID IN (SELECT FMUIITEM FROM TMSUBPROPERTYITEM)
AND FMPROPERTY IN (SELECT FOID FROM TMPROPERTY WHERE FMDATATYPE = 'MDT_Boolean');
-- a month score row's control levels (MonthScoreSetVO.controlLevels, read by DepartMonthGetScoreMain.getConditionList and
-- findEnumByCode) had no metadata property, so the settings' month score grid (PlanManageSystemSetMain, property monthScoreSet) had
-- no column for them: the property, its many-valued relation to the control levels, a query scheme of that class for the grid's
-- multi-valued select, and a detail UI of the line class holding the sub-class item of monthScoreSet with its columns.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthScoreSet_controlLevels', 'controlLevels', 'controlLevels', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthScoreSet_controlLevels', 'MC_MonthScoreSet');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthScoreSet_controlLevels', 1, 2, 'MC_ControlLevelBasicData', 'MPR_ControlLevelBasicData_name');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ControlLevelBasicData', 'ControlLevelBasicData_default', 'ControlLevelBasicData默认方案', 1, 1, 1, 'MC_ControlLevelBasicData');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ControlLevelBasicData_code', 'MQS_ControlLevelBasicData', 'MPR_ControlLevelBasicData_code', 'code', 'code', 1, 120, 1),
('MQR_ControlLevelBasicData_name', 'MQS_ControlLevelBasicData', 'MPR_ControlLevelBasicData_name', 'name', 'name', 1, 120, 2);
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_MonthScoreSet', 'MonthScoreSet', 'MonthScoreSet', 1, 0, 2, 'MC_MonthScoreSet', 'MUM_PlanManageSystemSet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_MonthScoreSet', 'monthScoreSet', 1, 'monthScoreSet', 'monthScoreSet', 0, 0, 4, NULL, 'MPR_PlanManageSystemSet_monthScoreSet', 0, 1, 0, 0, 0, 'MUI_MonthScoreSet'),
('MUII_MonthScoreSet_objectKPI', 'objectKPI', 1, '考核对象', 'objectKPI', 0, 0, 7, NULL, 'MPR_MonthScoreSet_objectKPI', 0, 0, 0, 0, 0, NULL),
('MUII_MonthScoreSet_controlLevels', 'controlLevels', 1, '控制级别', 'controlLevels', 0, 0, 2, 'MQS_ControlLevelBasicData', 'MPR_MonthScoreSet_controlLevels', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_MonthScoreSet_objectKPI', 'MUII_MonthScoreSet_objectKPI', 100, 1, 0, 'MUII_MonthScoreSet'),
('MSPI_MonthScoreSet_controlLevels', 'MUII_MonthScoreSet_controlLevels', 100, 2, 0, 'MUII_MonthScoreSet');
-- the plan settings' special response department rows (PlanManageSystemSetMain, specialResponseDepartSetting, checked before a
-- project's settings are saved) are edited in a grid of the lines' sub-class item of the screen's UIs (getEditDetailProperty,
-- HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no column, so a typed row's task class and
-- department never reached it: a detail UI of the line class holding the sub-class item of its header property, a column per stored
-- line property (references in a picker column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(60));
INSERT INTO LINEGRID VALUES ('PlanManageSystemSet', 'specialResponseDepartSetting', 'PlanManageSystemSet', 'SpecialResponseDepartSetting',
'SpecialResponseDepartSetting');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- The plan settings' monthly score rows of each plan type (master, special, meeting, management, outline, temporary, build and
-- assigned plans; ProjectMasterPlanMain.createDetail gives a new task the share of its control level's row) and reminder rows of
-- each control level (planMessageSetLine: days before a plan's start and end, the reminder cycle; read by the plan reminders) and
-- the reporting type of each company (planManageSystemtUnFeedBackSetting; read by the plan feedback screens' isShowParent) are
-- edited in grids of PlanManageSystemSetMain (getEditDetailProperty) whose columns come from the sub-class item of the screen's UIs of
-- type 1 or 2; with none the grids' rows had no oid and a typed value never reached its row: a detail UI of each row class as above.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(60));
INSERT INTO LINEGRID VALUES ('PlanManageSystemSet', 'masterPlanMonthScore', 'PlanManageSystemSet', 'MasterPlanMonthScore', 'MasterPlanMonthScore'),
('PlanManageSystemSet', 'specialPlanMonthScore', 'PlanManageSystemSet', 'SpecialPlanMonthScore', 'SpecialPlanMonthScore'),
('PlanManageSystemSet', 'meetingPlanMonthScore', 'PlanManageSystemSet', 'MeetingPlanMonthScore', 'MeetingPlanMonthScore'),
('PlanManageSystemSet', 'managementPLanMonthScore', 'PlanManageSystemSet', 'ManagementPLanMonthScore', 'ManagementPLanMonthScore'),
('PlanManageSystemSet', 'outlinePLanMonthScore', 'PlanManageSystemSet', 'OutlinePLanMonthScore', 'OutlinePLanMonthScore'),
('PlanManageSystemSet', 'temporaryPlanMonthScore', 'PlanManageSystemSet', 'TemporaryPlanMonthScore', 'TemporaryPlanMonthScore'),
('PlanManageSystemSet', 'buildPlanMonthScore', 'PlanManageSystemSet', 'BuildPlanMonthScore', 'BuildPlanMonthScore'),
('PlanManageSystemSet', 'assignPlanMonthScore', 'PlanManageSystemSet', 'AssignPlanMonthScore', 'AssignPlanMonthScore'),
('PlanManageSystemSet', 'planMessageSetLine', 'PlanManageSystemSet', 'PlanMessageSetLine', 'PlanMessageSetLine'),
('PlanManageSystemSet', 'planManageSystemtUnFeedBackSetting', 'PlanManageSystemSet', 'PlanManageSystemtUnFeedBackSetting',
'PlanManageSystemtUnFeedBackSetting');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a department's month check and manage evaluators (CheckPlanWeightSettingVO departmonthCheckEvaluationPerson and
-- departmonthManageEvaluationPerson, read by MonthPlanAdjustInfoMain.monthPlanAdjustLineCreate into a new task's loop people and
-- examiners) had no metadata property, so the settings' weight grid had no column for the pickers PlanManageSystemSetMain
-- .getBfpTableOrgPromptpicker names: the properties, their many-valued relations to the staff, and their columns in that grid.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 'departmonthCheckEvaluationPerson', 'departmonthCheckEvaluationPerson', 1, 0, 1, 0, 1, NULL, 0, 0,
'MR_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 'departmonthManageEvaluationPerson', 'departmonthManageEvaluationPerson', 1, 0, 1, 0, 1, NULL, 0, 0,
'MR_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 'MC_CheckPlanWeightSetting');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES
('MR_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name'),
('MR_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 'departmonthCheckEvaluationPerson', 1, '环评人', 'departmonthCheckEvaluationPerson', 0, 0, 1, NULL,
'MPR_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 0, 0, 0, 0, 0, NULL),
('MUII_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 'departmonthManageEvaluationPerson', 1, '评估人', 'departmonthManageEvaluationPerson', 0, 0, 1, NULL,
'MPR_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 'MUII_CheckPlanWeightSetting_departmonthCheckEvaluationPerson', 100, 20, 0, 'MUII_CheckPlanWeightSetting'),
('MSPI_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 'MUII_CheckPlanWeightSetting_departmonthManageEvaluationPerson', 100, 21, 0, 'MUII_CheckPlanWeightSetting');
-- the roles of a feedback query scope of the plan settings (FeedbackQueryPermissionLineVO.permissonRole, read by the feedback
-- screens' getQueryPermission: a scope with no role is offered to every user) had no metadata property, and the settings screen had no
-- grid of feedbackQueryPermissionLine (a property of its getEditDetailProperty): the property, its many-valued relation to the roles,
-- and a detail UI of the line class holding the sub-class item of feedbackQueryPermissionLine with its columns.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeedbackQueryPermissionLine_permissonRole', 'permissonRole', 'permissonRole', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FeedbackQueryPermissionLine_permissonRole',
'MC_FeedbackQueryPermissionLine');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeedbackQueryPermissionLine_permissonRole', 1, 2, 'MC_Role',
'MPR_Role_name');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_FeedbackQueryPermissionLine', 'FeedbackQueryPermissionLine', 'FeedbackQueryPermissionLine', 1, 0, 2, 'MC_FeedbackQueryPermissionLine', 'MUM_PlanManageSystemSet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_FeedbackQueryPermissionLine', 'feedbackQueryPermissionLine', 1, 'feedbackQueryPermissionLine', 'feedbackQueryPermissionLine', 0, 0, 4, NULL,
'MPR_PlanManageSystemSet_feedbackQueryPermissionLine', 0, 1, 0, 0, 0, 'MUI_FeedbackQueryPermissionLine'),
('MUII_FeedbackQueryPermissionLine_queryPermission', 'queryPermission', 1, '查询范围', 'queryPermission', 0, 0, 7, NULL,
'MPR_FeedbackQueryPermissionLine_queryPermission', 0, 0, 0, 0, 0, NULL),
('MUII_FeedbackQueryPermissionLine_permissonRole', 'permissonRole', 1, '角色', 'permissonRole', 0, 0, 1, 'MQS_Role',
'MPR_FeedbackQueryPermissionLine_permissonRole', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_FeedbackQueryPermissionLine_queryPermission', 'MUII_FeedbackQueryPermissionLine_queryPermission', 100, 1, 0, 'MUII_FeedbackQueryPermissionLine'),
('MSPI_FeedbackQueryPermissionLine_permissonRole', 'MUII_FeedbackQueryPermissionLine_permissonRole', 100, 2, 0, 'MUII_FeedbackQueryPermissionLine');
-- the plan screens whose Main builds its grid's rows itself (getTableDataXML of MonthPlanEdit, MonthPlanAssess, MonthPlanEvaluate,
-- MonthPlanVerify, MonthPlanSummaryInfo, QuarterPlanAdjust, QuarterPlanAssess, QuarterPlanEvaluate, QuarterPlanSummary, StaffMonthSummary,
-- StaffQuarterEval, ComYearPlanEdit) take a listed property without a data type for a relation and failed on its missing relation (the
-- rows never reached tableData_<line>): the plain properties their grids list get the data type of their field (the strings their
-- column's length; the decimals a format, which these Mains write them with). Run after the LINEGRID blocks: the columns stay as built.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN ('MPR_MonthPlanEditLine_host');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10, FFORMAT = '0.##########' WHERE FOID IN
('MPR_ComYearPlanEditLine_usedQty', 'MPR_MonthPlanAdjustLine_checkPersonScore', 'MPR_MonthPlanAdjustLine_checkScore',
'MPR_MonthPlanAdjustLine_delay', 'MPR_MonthPlanAdjustLine_managerScore', 'MPR_MonthPlanAdjustLine_selfScore',
'MPR_MonthPlanAdjustLine_taskGerScore', 'MPR_MonthPlanAdjustLine_timelimit', 'MPR_MonthPlanAdjustLine_usedQty',
'MPR_MonthPlanEditLine_delay', 'MPR_MonthPlanEditLine_evaluateGrade', 'MPR_MonthPlanEditLine_finallyPercent', 'MPR_MonthPlanEditLine_grade',
'MPR_MonthPlanEditLine_timelimit', 'MPR_MonthPlanEditLine_usedQty', 'MPR_MonthPlanSummaryLine_finallyPercent',
'MPR_MonthPlanSummaryLine_usedQty', 'MPR_QuarterPlanAdjustLine_usedQty', 'MPR_QuarterPlanEditLine_finallyPercent',
'MPR_QuarterPlanEditLine_usedQty', 'MPR_QuarterPlanSummaryLine_finallyPercent', 'MPR_QuarterPlanSummaryLine_usedQty',
'MPR_StaffMonthSummaryLine_assessScore', 'MPR_StaffMonthSummaryLine_usedQty', 'MPR_StaffQuarterEvalLine_monthAverage',
'MPR_StaffQuarterEvalLine_monthScore1', 'MPR_StaffQuarterEvalLine_monthScore2', 'MPR_StaffQuarterEvalLine_monthScore3',
'MPR_StaffQuarterEvalLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_ComYearPlanEditLine_controlLevel',
'MPR_ComYearPlanEditLine_executeStatus', 'MPR_ComYearPlanEditLine_index', 'MPR_ComYearPlanEditLine_progess',
'MPR_MonthPlanAdjustLine_controlLevel', 'MPR_MonthPlanAdjustLine_feedbackStatus', 'MPR_MonthPlanAdjustLine_index',
'MPR_MonthPlanAdjustLine_oldprogressStatus', 'MPR_MonthPlanAdjustLine_operationStatus', 'MPR_MonthPlanAdjustLine_parentSchedule',
'MPR_MonthPlanAdjustLine_planClassify', 'MPR_MonthPlanAdjustLine_planType', 'MPR_MonthPlanAdjustLine_progressStatus',
'MPR_MonthPlanAdjustLine_schedule', 'MPR_MonthPlanAdjustLine_taskScore', 'MPR_MonthPlanAdjustLine_type', 'MPR_MonthPlanAdjustLine_weight',
'MPR_MonthPlanEditLine_completeProgress', 'MPR_MonthPlanEditLine_controlLevel', 'MPR_MonthPlanEditLine_feedbackStatus',
'MPR_MonthPlanEditLine_index', 'MPR_MonthPlanEditLine_operationStatus', 'MPR_MonthPlanEditLine_planMonth', 'MPR_MonthPlanEditLine_planType',
'MPR_MonthPlanEditLine_planYear', 'MPR_MonthPlanEditLine_progress', 'MPR_MonthPlanEditLine_progressStatus', 'MPR_MonthPlanEditLine_type',
'MPR_MonthPlanEditLine_weight', 'MPR_MonthPlanSummaryLine_completeProgress', 'MPR_MonthPlanSummaryLine_controlLevel',
'MPR_MonthPlanSummaryLine_delay', 'MPR_MonthPlanSummaryLine_grade', 'MPR_MonthPlanSummaryLine_index', 'MPR_MonthPlanSummaryLine_planType',
'MPR_MonthPlanSummaryLine_progress', 'MPR_MonthPlanSummaryLine_progressStatus', 'MPR_MonthPlanSummaryLine_type',
'MPR_MonthPlanSummaryLine_weight', 'MPR_QuarterPlanAdjustLine_controlLevel', 'MPR_QuarterPlanAdjustLine_index',
'MPR_QuarterPlanAdjustLine_operationStatus', 'MPR_QuarterPlanAdjustLine_planType', 'MPR_QuarterPlanAdjustLine_type',
'MPR_QuarterPlanAdjustLine_weight', 'MPR_QuarterPlanEditLine_controlLevel', 'MPR_QuarterPlanEditLine_evaluateGrade',
'MPR_QuarterPlanEditLine_feedbackStatus', 'MPR_QuarterPlanEditLine_grade', 'MPR_QuarterPlanEditLine_index',
'MPR_QuarterPlanEditLine_operationStatus', 'MPR_QuarterPlanEditLine_planMonth', 'MPR_QuarterPlanEditLine_planQuarter',
'MPR_QuarterPlanEditLine_planType', 'MPR_QuarterPlanEditLine_planYear', 'MPR_QuarterPlanEditLine_progress',
'MPR_QuarterPlanEditLine_progressStatus', 'MPR_QuarterPlanEditLine_type', 'MPR_QuarterPlanEditLine_weight',
'MPR_QuarterPlanSummaryLine_controlLevel', 'MPR_QuarterPlanSummaryLine_grade', 'MPR_QuarterPlanSummaryLine_index',
'MPR_QuarterPlanSummaryLine_planType', 'MPR_QuarterPlanSummaryLine_progress', 'MPR_QuarterPlanSummaryLine_progressStatus',
'MPR_QuarterPlanSummaryLine_weight', 'MPR_StaffMonthSummaryLine_delay', 'MPR_StaffMonthSummaryLine_index',
'MPR_StaffMonthSummaryLine_planType', 'MPR_StaffMonthSummaryLine_progress', 'MPR_StaffMonthSummaryLine_weight',
'MPR_StaffQuarterEvalLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_ComYearPlanEditLine_classCode',
'MPR_ComYearPlanEditLine_code', 'MPR_ComYearPlanEditLine_comPlanOutlineDetailOid', 'MPR_ComYearPlanEditLine_name',
'MPR_ComYearPlanEditLine_planBookRel', 'MPR_ComYearPlanEditLine_planGuidanceLineOid', 'MPR_ComYearPlanEditLine_remark',
'MPR_ComYearPlanEditLine_srcVoucherLineOid', 'MPR_ComYearPlanEditLine_standard', 'MPR_ComYearPlanEditLine_taskSingleOid',
'MPR_MonthPlanAdjustLine_classCode', 'MPR_MonthPlanAdjustLine_code', 'MPR_MonthPlanAdjustLine_delayReason',
'MPR_MonthPlanAdjustLine_monthPlanEditLineOid', 'MPR_MonthPlanAdjustLine_name', 'MPR_MonthPlanAdjustLine_nameColor',
'MPR_MonthPlanAdjustLine_process', 'MPR_MonthPlanAdjustLine_progressRemark', 'MPR_MonthPlanAdjustLine_remark',
'MPR_MonthPlanAdjustLine_remedialMeasure', 'MPR_MonthPlanAdjustLine_responsePeopleName', 'MPR_MonthPlanAdjustLine_source',
'MPR_MonthPlanAdjustLine_srcVoucherLineOid', 'MPR_MonthPlanAdjustLine_standard', 'MPR_MonthPlanAdjustLine_struId',
'MPR_MonthPlanAdjustLine_superiorTask', 'MPR_MonthPlanAdjustLine_superiorTaskName', 'MPR_MonthPlanAdjustLine_taskSingleOid',
'MPR_MonthPlanEditLine_backFeed', 'MPR_MonthPlanEditLine_classCode', 'MPR_MonthPlanEditLine_code', 'MPR_MonthPlanEditLine_commentPeople',
'MPR_MonthPlanEditLine_commentRemark', 'MPR_MonthPlanEditLine_finallyRemark', 'MPR_MonthPlanEditLine_lastMonthStr',
'MPR_MonthPlanEditLine_name', 'MPR_MonthPlanEditLine_process', 'MPR_MonthPlanEditLine_remark', 'MPR_MonthPlanEditLine_responsePeopleName',
'MPR_MonthPlanEditLine_source', 'MPR_MonthPlanEditLine_srcOid', 'MPR_MonthPlanEditLine_srcVoucherLineOid', 'MPR_MonthPlanEditLine_standard',
'MPR_MonthPlanEditLine_struId', 'MPR_MonthPlanEditLine_superiorTask', 'MPR_MonthPlanEditLine_taskSingleOid',
'MPR_MonthPlanSummaryLine_backFeed', 'MPR_MonthPlanSummaryLine_editLineOid', 'MPR_MonthPlanSummaryLine_finallyRemark',
'MPR_MonthPlanSummaryLine_monthPlanEditLineOID', 'MPR_MonthPlanSummaryLine_process', 'MPR_MonthPlanSummaryLine_remark',
'MPR_MonthPlanSummaryLine_srcVoucherLineOid', 'MPR_MonthPlanSummaryLine_taskCode', 'MPR_MonthPlanSummaryLine_taskName',
'MPR_MonthPlanSummaryLine_taskResultStandard', 'MPR_QuarterPlanAdjustLine_classCode', 'MPR_QuarterPlanAdjustLine_code',
'MPR_QuarterPlanAdjustLine_monthPlanEditLineOid', 'MPR_QuarterPlanAdjustLine_name', 'MPR_QuarterPlanAdjustLine_process',
'MPR_QuarterPlanAdjustLine_remark', 'MPR_QuarterPlanAdjustLine_responsePeopleName', 'MPR_QuarterPlanAdjustLine_srcVoucherLineOid',
'MPR_QuarterPlanAdjustLine_standard', 'MPR_QuarterPlanAdjustLine_taskSingleOid', 'MPR_QuarterPlanEditLine_classCode',
'MPR_QuarterPlanEditLine_code', 'MPR_QuarterPlanEditLine_finallyRemark', 'MPR_QuarterPlanEditLine_name', 'MPR_QuarterPlanEditLine_process',
'MPR_QuarterPlanEditLine_responsePeopleName', 'MPR_QuarterPlanEditLine_source', 'MPR_QuarterPlanEditLine_srcOid',
'MPR_QuarterPlanEditLine_srcVoucherLineOid', 'MPR_QuarterPlanEditLine_standard', 'MPR_QuarterPlanEditLine_taskSingleOid',
'MPR_QuarterPlanSummaryLine_finallyRemark', 'MPR_QuarterPlanSummaryLine_process', 'MPR_QuarterPlanSummaryLine_quarterPlanEditLineOID',
'MPR_QuarterPlanSummaryLine_remark', 'MPR_QuarterPlanSummaryLine_srcVoucherLineOid', 'MPR_QuarterPlanSummaryLine_taskCode',
'MPR_QuarterPlanSummaryLine_taskName', 'MPR_QuarterPlanSummaryLine_taskResultStandard', 'MPR_StaffMonthSummaryLine_classCode',
'MPR_StaffMonthSummaryLine_code', 'MPR_StaffMonthSummaryLine_controlLevel', 'MPR_StaffMonthSummaryLine_finallyRemark',
'MPR_StaffMonthSummaryLine_name', 'MPR_StaffMonthSummaryLine_project', 'MPR_StaffMonthSummaryLine_remark',
'MPR_StaffMonthSummaryLine_srcVoucherLineOid', 'MPR_StaffMonthSummaryLine_standard', 'MPR_StaffMonthSummaryLine_taskSingleOid',
'MPR_StaffQuarterEvalLine_remark', 'MPR_StaffQuarterEvalLine_srcVoucherLineOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN ('MPR_ComYearPlanEditLine_workContent',
'MPR_MonthPlanAdjustLine_checkEvaluationExplain', 'MPR_MonthPlanAdjustLine_taskContent', 'MPR_MonthPlanEditLine_taskContent',
'MPR_MonthPlanSummaryLine_taskContent', 'MPR_QuarterPlanAdjustLine_taskContent', 'MPR_QuarterPlanEditLine_taskContent',
'MPR_QuarterPlanSummaryLine_taskContent');
-- the vouchers whose lines are made by the code or entered in detail forms (an abnormal work alteration, a plan outline, the
-- group's financial report, a day's operation summary, a project's audit data, a delay
-- application, a project's investment and operation indexes, a plan template) show them all the same in a grid of the form
-- (getEditDetailProperty), whose rows the header's save posts back (JsonDataSrc_<property>); with no UI holding the lines' sub-class
-- item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid had no column, its rows no oid, and
-- HdCompatibleEditMain.parseJqGridDatas deleted every line on the save: a detail UI of each line class holding the sub-class item of
-- its header property, a column per stored line property (references in a picker column, dates in a date column, the booleans, of
-- the part's boolean data type, in a check box column: as text a posted "false" is set as true; the enumerations, as the template's
-- control level, in a select column: as text the grid shows the literal's name, which the save cannot read back; not the delay application line's voucher,
-- a reference of no class set by the code).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN ('MPR_ProjectPlanTemplateLine_autoPlan', 'MPR_ProjectPlanTemplateLine_keyPath',
'MPR_ProjectPlanTemplateLine_milestone', 'MPR_ProjectPlanTemplateLine_leaf', 'MPR_ProjectDelayApplyLine_filing', 'MPR_ProjectDelayApplyLine_upload');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(60));
INSERT INTO LINEGRID VALUES ('AbnormalWorkAlteration', 'abnormalWorkAlterationLine', 'AbnormalWorkAlteration', 'AbnormalWorkAlterationLine',
'AbnormalWorkAlterationLine'),
('ComPlanOutline', 'comPlanOutlineDetail', 'ComPlanOutline', 'ComPlanOutlineDetail', 'ComPlanOutlineDetail'),
('FinancialGroupDataReport', 'financialGroupDataReportLine', 'FinancialGroupDataReport', 'FinancialGroupDataReportLine', 'FinancialGroupDataReportLine'),
('OperationDaySummary', 'operationDaySummaryLine', 'OperationDaySummary', 'OperationDaySummaryLine', 'OperationDaySummaryLine'),
('ProjectAuditDataFill', 'projectAuditDataFillLine', 'ProjectAuditDataFill', 'ProjectAuditDataFillLine', 'ProjectAuditDataFillLine'),
('ProjectDelayApply', 'projectDelayApplyLine', 'ProjectDelayApply', 'ProjectDelayApplyLine', 'ProjectDelayApplyLine'),
('ProjectInvestmentIndex', 'projectInvestmentIndexLine', 'ProjectInvestmentIndex', 'ProjectInvestmentIndexLine', 'ProjectInvestmentIndexLine'),
('ProjectOperationIndric', 'projectOperationIndricLine', 'ProjectOperationIndric', 'ProjectOperationIndricLine', 'ProjectOperationIndricLine'),
('ProjectPlanTemplate', 'projectPlanTemplateLine', 'ProjectPlanTemplate', 'ProjectPlanTemplateLine', 'ProjectPlanTemplateLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 WHEN p.FMDATATYPE = 'MDT_Boolean' THEN 12
WHEN p.FMDATATYPE IN (SELECT FOID FROM TMDATATYPE WHERE FMENUMERATIONTYPE IS NOT NULL) THEN 2 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'voucher');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'voucher');
DROP TABLE LINEGRID;
-- a day summary's warned people (OperationDaySummaryVO.warnPeople, read by OperationDaySummaryDomain.writeValidate) had no
-- metadata property, so the picker could not fill them: the property and its many-valued relation to the staff.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDaySummary_warnPeople', 'warnPeople', 'warnPeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDaySummary_warnPeople', 'MC_OperationDaySummary');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_warnPeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- an outline target's loop people (ComPlanOutlineDetailVO.loopPeople, read by CheckPlanDomain.generateCheckPlan, one check
-- plan of type 2 per loop person) had no metadata property, so the target's picker could not fill them: the property and its
-- many-valued relation to the staff.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutlineDetail_loopPeople', 'loopPeople', 'loopPeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutlineDetail_loopPeople', 'MC_ComPlanOutlineDetail');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_loopPeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- a template task's co-operating departments (PlanTemplateLineVO.collectCoorDeparts, read by PlanTemplateMain's Gantt data
-- and ProjectPlanAdjustDomain, filled by the Excel import only through a property of that code) had no metadata property, so
-- neither the task's picker nor the import could fill them: the property and its many-valued relation to the departments.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTemplateLine_collectCoorDeparts', 'collectCoorDeparts', 'collectCoorDeparts', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanTemplateLine_collectCoorDeparts',
'MC_PlanTemplateLine');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_collectCoorDeparts', 1, 2, 'MC_Department',
'MPR_Department_name');
-- staff monthly plan: the tasks chosen among those generated (StaffMonthPlan.insertGeneratePlan, which posts the chosen
-- tasks and no property) become lines made with createNewDetailValueObject(): the lines are the header's composite part
-- (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_StaffMonthPlan_staffMonthPlanLine';
-- a check plan line's assess (CheckPlanLineVO, grid checkPlanLine of CheckPlanMain, set from the plan's line by setLineInfo,
-- read by CheckPlanDomain.beforeSave, which takes an unassessed line out of a month plan's check plan) and the settings' reporting
-- row's allowProjectPlanCriticalPathEdit (grid planManageSystemtUnFeedBackSetting) had no data type: text columns whose posted
-- "false" OGNL sets as true; the boolean data type MDT_Boolean and check box columns (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN ('MPR_CheckPlanLine_assess',
'MPR_PlanManageSystemtUnFeedBackSetting_allowProjectPlanCriticalPathEdit');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FOID IN ('MUII_CheckPlanLine_assess',
'MUII_PlanManageSystemtUnFeedBackSetting_allowProjectPlanCriticalPathEdit');
-- The check plan's grid shows a line's progress status as scheduleStatus (ui_app/*CheckPlanListTitles.json); its progressStatus column,
-- posted back after it, set scheduleStatus again (CheckPlanLineVO.setProgressStatus), so a status chosen was lost: no such column.
DELETE FROM TMSUBPROPERTYITEM WHERE FOID = 'MSPI_CheckPlanLine_progressStatus';
DELETE FROM TMUIITEM WHERE FOID = 'MUII_CheckPlanLine_progressStatus';
-- The lines PlanManageSystemSetMain.clickCheckbox makes with no posted property (createNewDetailValueObject, HdMain.getDetailMClass)
-- are the settings' planManageSystemSetLine (PlanManageSystemSetLineVO, the unit's plan and collection ticks): its one composite
-- line property, as the other lines are made for their property by name.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_PlanManageSystemSet_planManageSystemSetLine';
-- the plan boards (report.RIMPlanBoardMain and HuiLongPlanBoardMain, ReportBaseMain): their UI mains and menu
-- leaves on activity VirtualMain, as the part's other reports have (the leaf oid is the board's code, the node code before '$').
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RIMPlanBoard', 'RIMPlanBoard', 'RIM项目计划管理看板', 0),
('MUM_HuiLongPlanBoard', 'HuiLongPlanBoard', '回龙计划看板', 0);
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_RIMPlanBoard', 'RIMPlanBoard', 'RIM项目计划管理看板', '000100280116', 1, 1, 116, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL),
('MENU_HuiLongPlanBoard', 'HuiLongPlanBoard', '回龙计划看板', '000100280117', 1, 1, 117, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_031_schedulemanagement', 'MA_VirtualMain', NULL);
-- the plan chosen in the quarter and month summaries (QuarterPlanSummary.changeQuarterPlanAdjust,
-- MonthPlanSummaryInfo.changeMonthPlanEdit, prompt choices posting the plan and no property) brings its lines made with
-- createNewDetailValueObject() (QuarterPlanSummaryLineVO, MonthPlanSummaryLineVO): each header's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_QuarterPlanSummary_quarterPlanSummaryLine', 'MPR_MonthPlanSummary_monthPlanSummaryLine');
-- the plan template's line workbook and import (PlanTemplateMain.exportTemplateFile, importDataFromExcel: the list's
-- link and the upload's return, no property posted) take the lines' class from createNewDetailValueObject()
-- (PlanTemplateLineVO): the template's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_PlanTemplate_planTemplateLine';
-- the plan lines' exports: ProjectMasterPlanMain.getReportData (printExportToExcel, <activity>LineReport.xls) reads each
-- row of the lines' grid by the line's task type, responsible department and people, checkers and co-operating departments: each plan
-- line grid (the sub-class items holding the line's name) offers them as the line's own columns, in the template's order.
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ProjectPlanLine_projectPlanType', 'projectPlanType', 1, '任务分类', 'projectPlanType', 0, 0, 1, 'MPR_ProjectPlanLine_projectPlanType', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_responseDepart', 'responseDepart', 1, '责任部门', 'responseDepart', 0, 0, 1, 'MPR_ProjectPlanLine_responseDepart', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_responsePeople', 'responsePeople', 1, '责任人', 'responsePeople', 0, 0, 1, 'MPR_ProjectPlanLine_responsePeople', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_checkPerson', 'checkPerson', 1, '检查人', 'checkPerson', 0, 0, 1, 'MPR_ProjectPlanLine_checkPerson', 0, 0, 0, 0, 0, NULL),
('MUII_ProjectPlanLine_coorDepart', 'coorDepart', 1, '配合部门', 'coorDepart', 0, 0, 1, 'MPR_ProjectPlanLine_coorDepart', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', SUBSTRING(g.FMSUBCLASSITEM, 6), '_', i.FNAME), i.FOID, 100,
10 + LOCATE(i.FNAME, 'projectPlanType,responseDepart,responsePeople,checkPerson,coorDepart'), 0, g.FMSUBCLASSITEM
FROM TMSUBPROPERTYITEM g, TMUIITEM i WHERE g.FMUIITEM = 'MUII_ProjectPlanLine_name' AND i.FOID IN ('MUII_ProjectPlanLine_projectPlanType',
'MUII_ProjectPlanLine_responseDepart', 'MUII_ProjectPlanLine_responsePeople', 'MUII_ProjectPlanLine_checkPerson', 'MUII_ProjectPlanLine_coorDepart');
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_checkContrastAnalysis', 'checkContrastAnalysis', 'checkContrastAnalysis', 'checkContrastAnalysis', 0, 0, NULL),
('MAC_selectClick', 'selectClick', 'selectClick', 'selectClick', 0, 0, NULL);
-- ProjectNodeRealityDeviation
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', 'ProjectNodeRealityDeviation', 1, 0, 0, 1, 1, 0, 'MUM_ProjectNodeRealityDeviation');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_ProjectNodeRealityDeviation_searchData', 'ProjectNodeRealityDeviation_searchData', 'searchData', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ProjectNodeRealityDeviation_searchData_nodeOids', 'nodeOids', 1, 'nodeOids', 'nodeOids', 7, 0, 0, 'MUI_ProjectNodeRealityDeviation_searchData');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ProjectNodeRealityDeviation_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_ProjectNodeRealityDeviation', NULL),
('MAA_ProjectNodeRealityDeviation_checkContrastAnalysis', 30, 0, 1, 1, 'MAC_checkContrastAnalysis', 'MUM_ProjectNodeRealityDeviation', NULL),
('MAA_ProjectNodeRealityDeviation_searchData', 31, 0, 1, 1, 'MAC_searchData', 'MUM_ProjectNodeRealityDeviation', 'MUI_ProjectNodeRealityDeviation_searchData'),
('MAA_ProjectNodeRealityDeviation_selectClick', 32, 0, 1, 1, 'MAC_selectClick', 'MUM_ProjectNodeRealityDeviation', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_ProjectNodeRealityDeviation' WHERE FOID = 'MENU_ProjectNodeRealityDeviation';
