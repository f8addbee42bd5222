-- the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ReceptionVoucher_1', 'A_ReceptionVoucher_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ReceptionVoucher'),
('MUI_A_ComplainVoucher_1', 'A_ComplainVoucher_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ComplainVoucher'),
('MUI_A_ReformVoucher_1', 'A_ReformVoucher_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ReformVoucher'),
('MUI_A_RepairVoucher_1', 'A_RepairVoucher_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_RepairVoucher'),
('MUI_ClientComplaintDispose_1', 'ClientComplaintDispose_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ClientComplaintDispose'),
('MUI_ClientQuestionRegister_1', 'ClientQuestionRegister_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ClientQuestionRegister'),
('MUI_MaintainDispatch_1', 'MaintainDispatch_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_MaintainDispatch'),
('MUI_WarningInfoRegister_1', 'WarningInfoRegister_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_WarningInfoRegister'),
('MUI_A_HouseInitialize_1', 'A_HouseInitialize_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_HouseInitialize'),
('MUI_A_LandInitialize_1', 'A_LandInitialize_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_LandInitialize'),
('MUI_A_HouseAreaActualMeasure_1', 'A_HouseAreaActualMeasure_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_HouseAreaActualMeasure'),
('MUI_MeasureHouseArea_1', 'MeasureHouseArea_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_MeasureHouseArea'),
('MUI_A_HouseDeblocking_1', 'A_HouseDeblocking_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_HouseDeblocking'),
('MUI_HouseMortgageLoan_1', 'HouseMortgageLoan_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_HouseMortgageLoan'),
('MUI_HousePapersLoan_1', 'HousePapersLoan_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_HousePapersLoan'),
('MUI_RoomjoinNotice_1', 'RoomjoinNotice_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_RoomjoinNotice'),
('MUI_OccupancyManagement_1', 'OccupancyManagement_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_OccupancyManagement');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_A_ReceptionVoucher_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceptionVoucher_project', 0, 'MUI_A_ReceptionVoucher_1'),
('MUII_A_ComplainVoucher_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ComplainVoucher_project', 0, 'MUI_A_ComplainVoucher_1'),
('MUII_A_ReformVoucher_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReformVoucher_project', 0, 'MUI_A_ReformVoucher_1'),
('MUII_A_RepairVoucher_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RepairVoucher_project', 0, 'MUI_A_RepairVoucher_1'),
('MUII_ClientComplaintDispose_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ClientComplaintDispose_project', 0, 'MUI_ClientComplaintDispose_1'),
('MUII_ClientQuestionRegister_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ClientQuestionRegister_project', 0, 'MUI_ClientQuestionRegister_1'),
('MUII_MaintainDispatch_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_MaintainDispatch_project', 0, 'MUI_MaintainDispatch_1'),
('MUII_WarningInfoRegister_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_WarningInfoRegister_project', 0, 'MUI_WarningInfoRegister_1'),
('MUII_A_HouseInitialize_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_HouseInitialize_project', 0, 'MUI_A_HouseInitialize_1'),
('MUII_A_LandInitialize_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_LandInitialize_project', 0, 'MUI_A_LandInitialize_1'),
('MUII_A_HouseAreaActualMeasure_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_HouseAreaActualMeasure_project', 0, 'MUI_A_HouseAreaActualMeasure_1'),
('MUII_MeasureHouseArea_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_MeasureHouseArea_project', 0, 'MUI_MeasureHouseArea_1'),
('MUII_A_HouseDeblocking_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_HouseDeblocking_project', 0, 'MUI_A_HouseDeblocking_1'),
('MUII_HouseMortgageLoan_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_HouseMortgageLoan_project', 0, 'MUI_HouseMortgageLoan_1'),
('MUII_HousePapersLoan_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_HousePapersLoan_project', 0, 'MUI_HousePapersLoan_1'),
('MUII_RoomjoinNotice_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RoomjoinNotice_project', 0, 'MUI_RoomjoinNotice_1'),
('MUII_OccupancyManagement_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_OccupancyManagement_project', 0, 'MUI_OccupancyManagement_1');

-- the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_closeReception', 'closeReception', '关闭接待', 'CloseReception', 0, 0, NULL),
('MAC_toRepair', 'toRepair', '转报修', 'ToRepair', 0, 0, NULL),
('MAC_toComplain', 'toComplain', '转投诉', 'ToComplain', 0, 0, NULL),
('MAC_clientAcceptance', 'clientAcceptance', '客户验收', 'ClientAcceptance', 0, 0, NULL),
('MAC_clientTrue', 'clientTrue', '客户确认', 'ClientTrue', 0, 0, NULL),
('MAC_saveNewQuestionClose', 'saveNewQuestionClose', '反关闭', 'SaveNewQuestionClose', 0, 0, NULL),
('MAC_clientFollow', 'clientFollow', '客户跟踪', 'ClientFollow', 0, 0, NULL),
('MAC_clientVisit', 'clientVisit', '客户回访', 'ClientVisit', 0, 0, NULL),
('MAC_questionClose', 'questionClose', '问题关闭', 'QuestionClose', 0, 0, NULL),
('MAC_unQuestionClose', 'unQuestionClose', '取消关闭', 'UnQuestionClose', 0, 0, NULL),
('MAC_maintainCompletion', 'maintainCompletion', '完工登记', 'MaintainCompletion', 0, 0, NULL),
('MAC_batchMeasure', 'batchMeasure', '批量实测', 'BatchMeasure', 0, 0, NULL),
('MAC_exportTemplateFile', 'exportTemplateFile', '导出模板', 'ExportTemplateFile', 0, 0, NULL),
('MAC_signRegis', 'signRegis', '登记', 'SignRegis', 0, 0, NULL),
('MAC_batchRoomJoinNotify', 'batchRoomJoinNotify', '批量入伙通知', 'BatchRoomJoinNotify', 0, 0, NULL),
('MAC_printModel', 'printModel', '打印', 'PrintModel', 0, 0, NULL),
('MAC_autoCalculate', 'autoCalculate', '自动计算', 'AutoCalculate', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_ReceptionVoucher_closeReception', 30, 0, 1, 1, 'MAC_closeReception', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_toRepair', 31, 0, 1, 1, 'MAC_toRepair', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_toComplain', 32, 0, 1, 1, 'MAC_toComplain', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReformVoucher_toComplain', 30, 0, 1, 1, 'MAC_toComplain', 'MUM_A_ReformVoucher'),
('MAA_A_RepairVoucher_toComplain', 30, 0, 1, 1, 'MAC_toComplain', 'MUM_A_RepairVoucher'),
('MAA_ClientAcceptance_clientAcceptance', 30, 0, 1, 1, 'MAC_clientAcceptance', 'MUM_ClientAcceptance'),
('MAA_ClientTrue_clientTrue', 30, 0, 1, 1, 'MAC_clientTrue', 'MUM_ClientTrue'),
('MAA_ClientQuestionRegister_saveNewQuestionClose', 30, 0, 1, 1, 'MAC_saveNewQuestionClose', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionFollow_clientFollow', 30, 0, 1, 1, 'MAC_clientFollow', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionVisit_clientVisit', 30, 0, 1, 1, 'MAC_clientVisit', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionClose_questionClose', 30, 0, 1, 1, 'MAC_questionClose', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_unQuestionClose', 31, 0, 1, 1, 'MAC_unQuestionClose', 'MUM_ClientQuestionClose'),
('MAA_MaintainFinish_maintainCompletion', 30, 0, 1, 1, 'MAC_maintainCompletion', 'MUM_MaintainFinish'),
('MAA_MeasureHouseArea_batchMeasure', 30, 0, 1, 1, 'MAC_batchMeasure', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_exportTemplateFile', 31, 0, 1, 1, 'MAC_exportTemplateFile', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_importDataFromExcel', 32, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_MeasureHouseArea'),
('MAA_HouseMortgageLoan_signRegis', 30, 0, 1, 1, 'MAC_signRegis', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_importDataFromExcel', 31, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_HouseMortgageLoan'),
('MAA_HousePapersLoan_importDataFromExcel', 30, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_HousePapersLoan'),
('MAA_RoomjoinNotice_batchRoomJoinNotify', 30, 0, 1, 1, 'MAC_batchRoomJoinNotify', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_exportTemplateFile', 31, 0, 1, 1, 'MAC_exportTemplateFile', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_importDataFromExcel', 32, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_printModel', 33, 0, 1, 1, 'MAC_printModel', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_autoCalculate', 34, 0, 1, 2, 'MAC_autoCalculate', 'MUM_RoomjoinNotice'),
('MAA_OccupancyManagement_importDataFromExcel', 30, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_OccupancyManagement');

-- the audit records a printed notice carries (WfAuditDomain.findAuditByVO, called by every template
-- print through AuditInfoUtils) name the participants of a mail and of a permission by the columns ENTITYMETAVALUE
-- and ENTITYOID, which the mappings store as FWFMAILPARTICIPATOR* and FAUTHORIZABLE* (VOMetaType: the simple class
-- name, the oid): the same values under the names the SQL reads. Here, after every part's tables exist.
ALTER TABLE TWFMAILPARTICIPATOR ADD COLUMN IF NOT EXISTS ENTITYMETAVALUE VARCHAR(200) GENERATED ALWAYS AS (FWFMAILPARTICIPATORMETAVALUE);
ALTER TABLE TWFMAILPARTICIPATOR ADD COLUMN IF NOT EXISTS ENTITYOID VARCHAR(40) GENERATED ALWAYS AS (FWFMAILPARTICIPATOROID);
ALTER TABLE TPERMISSIONAUTHORIZE ADD COLUMN IF NOT EXISTS ENTITYMETAVALUE VARCHAR(200) GENERATED ALWAYS AS (FAUTHORIZABLEMETAVALUE);
ALTER TABLE TPERMISSIONAUTHORIZE ADD COLUMN IF NOT EXISTS ENTITYOID VARCHAR(40) GENERATED ALWAYS AS (FAUTHORIZABLEOID);

-- the follow-up and visit screens edit the question's follow and visit lines in a grid (their getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a UI of each screen holding a sub-class item on the lines, a column per
-- line property the page fills in (the date and the texts).
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ClientQuestionFollow_1', 'ClientQuestionFollow', '客户跟踪', 1, 0, 1, 'MC_ClientQuestionRegister', 'MUM_ClientQuestionFollow'),
('MUI_ClientQuestionVisit_1', 'ClientQuestionVisit', '客户回访', 1, 0, 1, 'MC_ClientQuestionRegister', 'MUM_ClientQuestionVisit');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ClientQuestionFollow_lines', 'clientComplaintFollowLine', 1, '跟踪记录', 'clientComplaintFollowLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintFollowLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionFollow_1'),
('MUII_ClientQuestionVisit_lines', 'clientComplaintVisitLine', 1, '回访记录', 'clientComplaintVisitLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintVisitLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionVisit_1'),
('MUII_ClientComplaintFollowLine_transactDate', 'transactDate', 1, '处理日期', 'transactDate', 0, 0, 3, 'MPR_ClientComplaintFollowLine_transactDate', 0, 0, 0, 0, 0, NULL),
('MUII_ClientComplaintFollowLine_transactRemark', 'transactRemark', 1, '处理内容', 'transactRemark', 0, 0, 7, 'MPR_ClientComplaintFollowLine_transactRemark', 0, 0, 0, 0, 0, NULL),
('MUII_ClientComplaintFollowLine_clientIdea', 'clientIdea', 1, '客户意见', 'clientIdea', 0, 0, 7, 'MPR_ClientComplaintFollowLine_clientIdea', 0, 0, 0, 0, 0, NULL),
('MUII_ClientComplaintVisitLine_returnVisitDate', 'returnVisitDate', 1, '回访时间', 'returnVisitDate', 0, 0, 3, 'MPR_ClientComplaintVisitLine_returnVisitDate', 0, 0, 0, 0, 0, NULL),
('MUII_ClientComplaintVisitLine_returnVisitRemark', 'returnVisitRemark', 1, '回访说明', 'returnVisitRemark', 0, 0, 7, 'MPR_ClientComplaintVisitLine_returnVisitRemark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_ClientComplaintFollowLine_transactDate', 'MUII_ClientComplaintFollowLine_transactDate', 90, 1, 0, 'MUII_ClientQuestionFollow_lines'),
('MSPI_ClientComplaintFollowLine_transactRemark', 'MUII_ClientComplaintFollowLine_transactRemark', 200, 2, 0, 'MUII_ClientQuestionFollow_lines'),
('MSPI_ClientComplaintFollowLine_clientIdea', 'MUII_ClientComplaintFollowLine_clientIdea', 200, 3, 0, 'MUII_ClientQuestionFollow_lines'),
('MSPI_ClientComplaintVisitLine_returnVisitDate', 'MUII_ClientComplaintVisitLine_returnVisitDate', 90, 1, 0, 'MUII_ClientQuestionVisit_lines'),
('MSPI_ClientComplaintVisitLine_returnVisitRemark', 'MUII_ClientComplaintVisitLine_returnVisitRemark', 200, 2, 0, 'MUII_ClientQuestionVisit_lines');
-- 007 client questions: each of the three screens edits both line grids (getEditDetailProperty
-- clientComplaintFollowLine,clientComplaintVisitLine): the registration's grids and the other screen's grid on the follow-up
-- and visit screens had no sub-class item, so their rows had no oid and no line entered there reached the save; the same
-- columns as above.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ClientQuestionRegister_follows', 'ClientComplaintFollowLine', '跟踪记录', 1, 0, 2, 'MC_ClientComplaintFollowLine', 'MUM_ClientQuestionRegister'),
('MUI_ClientQuestionRegister_visits', 'ClientComplaintVisitLine', '回访记录', 1, 0, 2, 'MC_ClientComplaintVisitLine', 'MUM_ClientQuestionRegister');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_ClientQuestionRegister_follows', 'clientComplaintFollowLine', 1, '跟踪记录', 'clientComplaintFollowLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintFollowLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionRegister_follows'),
('MUII_ClientQuestionRegister_visits', 'clientComplaintVisitLine', 1, '回访记录', 'clientComplaintVisitLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintVisitLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionRegister_visits'),
('MUII_ClientQuestionFollow_visits', 'clientComplaintVisitLine', 1, '回访记录', 'clientComplaintVisitLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintVisitLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionFollow_1'),
('MUII_ClientQuestionVisit_follows', 'clientComplaintFollowLine', 1, '跟踪记录', 'clientComplaintFollowLine', 0, 0, 4,
'MPR_ClientQuestionRegister_clientComplaintFollowLine', 0, 1, 0, 0, 0, 'MUI_ClientQuestionVisit_1');
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_ClientQuestionRegister_follows_transactDate', 'MUII_ClientComplaintFollowLine_transactDate', 90, 1, 0, 'MUII_ClientQuestionRegister_follows'),
('MSPI_ClientQuestionRegister_follows_transactRemark', 'MUII_ClientComplaintFollowLine_transactRemark', 200, 2, 0, 'MUII_ClientQuestionRegister_follows'),
('MSPI_ClientQuestionRegister_follows_clientIdea', 'MUII_ClientComplaintFollowLine_clientIdea', 200, 3, 0, 'MUII_ClientQuestionRegister_follows'),
('MSPI_ClientQuestionRegister_visits_returnVisitDate', 'MUII_ClientComplaintVisitLine_returnVisitDate', 90, 1, 0, 'MUII_ClientQuestionRegister_visits'),
('MSPI_ClientQuestionRegister_visits_returnVisitRemark', 'MUII_ClientComplaintVisitLine_returnVisitRemark', 200, 2, 0, 'MUII_ClientQuestionRegister_visits'),
('MSPI_ClientQuestionFollow_visits_returnVisitDate', 'MUII_ClientComplaintVisitLine_returnVisitDate', 90, 1, 0, 'MUII_ClientQuestionFollow_visits'),
('MSPI_ClientQuestionFollow_visits_returnVisitRemark', 'MUII_ClientComplaintVisitLine_returnVisitRemark', 200, 2, 0, 'MUII_ClientQuestionFollow_visits'),
('MSPI_ClientQuestionVisit_follows_transactDate', 'MUII_ClientComplaintFollowLine_transactDate', 90, 1, 0, 'MUII_ClientQuestionVisit_follows'),
('MSPI_ClientQuestionVisit_follows_transactRemark', 'MUII_ClientComplaintFollowLine_transactRemark', 200, 2, 0, 'MUII_ClientQuestionVisit_follows'),
('MSPI_ClientQuestionVisit_follows_clientIdea', 'MUII_ClientComplaintFollowLine_clientIdea', 200, 3, 0, 'MUII_ClientQuestionVisit_follows');

-- a mortgage loan is registered for a sale contract (its save counts the contract's loans, its lines
-- come from the contract): the contract is a required property, refused empty by the save's check.
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID = 'MPR_HouseMortgageLoan_contract';

-- 007 area measurement: the rooms measured are a grid of the form (its getEditDetailProperty batchMeasureLine;
-- HdCompatibleEditMain.getTableMUIItem): a UI of the screen holding the lines' sub-class item with the measured areas.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_MeasureHouseArea_2', 'MeasureHouseArea', '面积实测', 1, 0, 1, 'MC_MeasureHouseArea', 'MUM_MeasureHouseArea');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_MeasureHouseArea_lines', 'batchMeasureLine', 1, '实测明细', 'batchMeasureLine', 0, 0, 4,
'MPR_MeasureHouseArea_batchMeasureLine', 0, 1, 0, 0, 0, 'MUI_MeasureHouseArea_2'),
('MUII_BatchMeasureLine_measureBuildArea', 'measureBuildArea', 1, '实测建筑面积', 'measureBuildArea', 0, 0, 7, 'MPR_BatchMeasureLine_measureBuildArea', 0, 0, 0, 0, 0, NULL),
('MUII_BatchMeasureLine_measureInnerArea', 'measureInnerArea', 1, '实测套内面积', 'measureInnerArea', 0, 0, 7, 'MPR_BatchMeasureLine_measureInnerArea', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_BatchMeasureLine_measureBuildArea', 'MUII_BatchMeasureLine_measureBuildArea', 100, 1, 0, 'MUII_MeasureHouseArea_lines'),
('MSPI_BatchMeasureLine_measureInnerArea', 'MUII_BatchMeasureLine_measureInnerArea', 100, 2, 0, 'MUII_MeasureHouseArea_lines');

-- 007 house papers loan: the steps handled are a grid of the form (its getEditDetailProperty housePapersLoanLine, made
-- by createNewValueObject from the schedule's type 3 steps): a UI of the screen holding the lines' sub-class item.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_HousePapersLoan_2', 'HousePapersLoan', '房产证借出', 1, 0, 1, 'MC_HousePapersLoan', 'MUM_HousePapersLoan');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_HousePapersLoan_lines', 'housePapersLoanLine', 1, '办理明细', 'housePapersLoanLine', 0, 0, 4,
'MPR_HousePapersLoan_housePapersLoanLine', 0, 1, 0, 0, 0, 'MUI_HousePapersLoan_2'),
('MUII_HousePapersLoanLine_loanRegister', 'loanRegister', 1, '办理事项', 'loanRegister', 0, 0, 7, 'MPR_HousePapersLoanLine_loanRegister', 0, 0, 0, 0, 0, NULL),
('MUII_HousePapersLoanLine_processDate', 'processDate', 1, '办理日期', 'processDate', 0, 0, 3, 'MPR_HousePapersLoanLine_processDate', 0, 0, 0, 0, 0, NULL),
('MUII_HousePapersLoanLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_HousePapersLoanLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_HousePapersLoanLine_loanRegister', 'MUII_HousePapersLoanLine_loanRegister', 120, 1, 0, 'MUII_HousePapersLoan_lines'),
('MSPI_HousePapersLoanLine_processDate', 'MUII_HousePapersLoanLine_processDate', 90, 2, 0, 'MUII_HousePapersLoan_lines'),
('MSPI_HousePapersLoanLine_remark', 'MUII_HousePapersLoanLine_remark', 200, 3, 0, 'MUII_HousePapersLoan_lines');

-- 007 house area measurement: the rooms chosen at create are a grid of the form (its getEditDetailProperty
-- houseAreaActualMeasureLine): a UI of the screen holding the lines' sub-class item with the measured areas.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_HouseAreaActualMeasure_2', 'A_HouseAreaActualMeasure', '房屋面积实测', 1, 0, 1, 'MC_HouseAreaActualMeasure', 'MUM_A_HouseAreaActualMeasure');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_HouseAreaActualMeasure_lines', 'houseAreaActualMeasureLine', 1, '实测明细', 'houseAreaActualMeasureLine', 0, 0, 4,
'MPR_HouseAreaActualMeasure_houseAreaActualMeasureLine', 0, 1, 0, 0, 0, 'MUI_A_HouseAreaActualMeasure_2'),
('MUII_HouseAreaActualMeasureLine_measureBuildArea', 'measureBuildArea', 1, '实测建筑面积', 'measureBuildArea', 0, 0, 7, 'MPR_HouseAreaActualMeasureLine_measureBuildArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseAreaActualMeasureLine_measureInnerArea', 'measureInnerArea', 1, '实测套内面积', 'measureInnerArea', 0, 0, 7, 'MPR_HouseAreaActualMeasureLine_measureInnerArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseAreaActualMeasureLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_HouseAreaActualMeasureLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_HouseAreaActualMeasureLine_measureBuildArea', 'MUII_HouseAreaActualMeasureLine_measureBuildArea', 100, 1, 0, 'MUII_A_HouseAreaActualMeasure_lines'),
('MSPI_HouseAreaActualMeasureLine_measureInnerArea', 'MUII_HouseAreaActualMeasureLine_measureInnerArea', 100, 2, 0, 'MUII_A_HouseAreaActualMeasure_lines'),
('MSPI_HouseAreaActualMeasureLine_remark', 'MUII_HouseAreaActualMeasureLine_remark', 200, 3, 0, 'MUII_A_HouseAreaActualMeasure_lines');

-- 007 house deblocking: the rooms chosen at create are a grid of the form (its getEditDetailProperty
-- houseDeblockingLine): a UI of the screen holding the lines' sub-class item with the rooms' data the lines take.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_HouseDeblocking_2', 'A_HouseDeblocking', '房屋解押', 1, 0, 1, 'MC_HouseDeblocking', 'MUM_A_HouseDeblocking');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_HouseDeblocking_lines', 'houseDeblockingLine', 1, '解押房屋', 'houseDeblockingLine', 0, 0, 4,
'MPR_HouseDeblocking_houseDeblockingLine', 0, 1, 0, 0, 0, 'MUI_A_HouseDeblocking_2'),
('MUII_HouseDeblockingLine_building', 'building', 1, '楼栋', 'building', 0, 0, 7, 'MPR_HouseDeblockingLine_building', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_roomUnit', 'roomUnit', 1, '单元', 'roomUnit', 0, 0, 7, 'MPR_HouseDeblockingLine_roomUnit', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_roomFloor', 'roomFloor', 1, '楼层', 'roomFloor', 0, 0, 7, 'MPR_HouseDeblockingLine_roomFloor', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_roomModel', 'roomModel', 1, '户型', 'roomModel', 0, 0, 7, 'MPR_HouseDeblockingLine_roomModel', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_orientations', 'orientations', 1, '朝向', 'orientations', 0, 0, 7, 'MPR_HouseDeblockingLine_orientations', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_roomTotalArea', 'roomTotalArea', 1, '建筑面积', 'roomTotalArea', 0, 0, 7, 'MPR_HouseDeblockingLine_roomTotalArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseDeblockingLine_innerArea', 'innerArea', 1, '套内面积', 'innerArea', 0, 0, 7, 'MPR_HouseDeblockingLine_innerArea', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_HouseDeblockingLine_building', 'MUII_HouseDeblockingLine_building', 100, 1, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_roomUnit', 'MUII_HouseDeblockingLine_roomUnit', 60, 2, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_roomFloor', 'MUII_HouseDeblockingLine_roomFloor', 60, 3, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_roomModel', 'MUII_HouseDeblockingLine_roomModel', 80, 4, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_orientations', 'MUII_HouseDeblockingLine_orientations', 60, 5, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_roomTotalArea', 'MUII_HouseDeblockingLine_roomTotalArea', 80, 6, 0, 'MUII_A_HouseDeblocking_lines'),
('MSPI_HouseDeblockingLine_innerArea', 'MUII_HouseDeblockingLine_innerArea', 80, 7, 0, 'MUII_A_HouseDeblocking_lines');

-- 007 house initialisation: the rooms chosen at create are a grid of the form (its getEditDetailProperty
-- houseInitializeLine): a UI of the screen holding the lines' sub-class item with the rooms' data and the
-- house register number entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_HouseInitialize_2', 'A_HouseInitialize', '房屋初始化', 1, 0, 1, 'MC_HouseInitialize', 'MUM_A_HouseInitialize');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_HouseInitialize_lines', 'houseInitializeLine', 1, '初始化房屋', 'houseInitializeLine', 0, 0, 4,
'MPR_HouseInitialize_houseInitializeLine', 0, 1, 0, 0, 0, 'MUI_A_HouseInitialize_2'),
('MUII_HouseInitializeLine_building', 'building', 1, '楼栋', 'building', 0, 0, 7, 'MPR_HouseInitializeLine_building', 0, 0, 0, 0, 0, NULL),
('MUII_HouseInitializeLine_unitCode', 'unitCode', 1, '单元', 'unitCode', 0, 0, 7, 'MPR_HouseInitializeLine_unitCode', 0, 0, 0, 0, 0, NULL),
('MUII_HouseInitializeLine_layerCode', 'layerCode', 1, '楼层', 'layerCode', 0, 0, 7, 'MPR_HouseInitializeLine_layerCode', 0, 0, 0, 0, 0, NULL),
('MUII_HouseInitializeLine_buildArea', 'buildArea', 1, '建筑面积', 'buildArea', 0, 0, 7, 'MPR_HouseInitializeLine_buildArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseInitializeLine_innerArea', 'innerArea', 1, '套内面积', 'innerArea', 0, 0, 7, 'MPR_HouseInitializeLine_innerArea', 0, 0, 0, 0, 0, NULL),
('MUII_HouseInitializeLine_houseRegisterNumber', 'houseRegisterNumber', 1, '房产证号', 'houseRegisterNumber', 0, 0, 7, 'MPR_HouseInitializeLine_houseRegisterNumber', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_HouseInitializeLine_building', 'MUII_HouseInitializeLine_building', 100, 1, 0, 'MUII_A_HouseInitialize_lines'),
('MSPI_HouseInitializeLine_unitCode', 'MUII_HouseInitializeLine_unitCode', 60, 2, 0, 'MUII_A_HouseInitialize_lines'),
('MSPI_HouseInitializeLine_layerCode', 'MUII_HouseInitializeLine_layerCode', 60, 3, 0, 'MUII_A_HouseInitialize_lines'),
('MSPI_HouseInitializeLine_buildArea', 'MUII_HouseInitializeLine_buildArea', 80, 4, 0, 'MUII_A_HouseInitialize_lines'),
('MSPI_HouseInitializeLine_innerArea', 'MUII_HouseInitializeLine_innerArea', 80, 5, 0, 'MUII_A_HouseInitialize_lines'),
('MSPI_HouseInitializeLine_houseRegisterNumber', 'MUII_HouseInitializeLine_houseRegisterNumber', 120, 6, 0, 'MUII_A_HouseInitialize_lines');

-- 007 land initialisation: the rooms chosen at create are a grid of the form (its getEditDetailProperty
-- landInitializeLine): a UI of the screen holding the lines' sub-class item with the rooms' data and the
-- land register number entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_LandInitialize_2', 'A_LandInitialize', '土地初始化', 1, 0, 1, 'MC_LandInitialize', 'MUM_A_LandInitialize');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_LandInitialize_lines', 'landInitializeLine', 1, '初始化房屋', 'landInitializeLine', 0, 0, 4,
'MPR_LandInitialize_landInitializeLine', 0, 1, 0, 0, 0, 'MUI_A_LandInitialize_2'),
('MUII_LandInitializeLine_building', 'building', 1, '楼栋', 'building', 0, 0, 7, 'MPR_LandInitializeLine_building', 0, 0, 0, 0, 0, NULL),
('MUII_LandInitializeLine_unitCode', 'unitCode', 1, '单元', 'unitCode', 0, 0, 7, 'MPR_LandInitializeLine_unitCode', 0, 0, 0, 0, 0, NULL),
('MUII_LandInitializeLine_layerCode', 'layerCode', 1, '楼层', 'layerCode', 0, 0, 7, 'MPR_LandInitializeLine_layerCode', 0, 0, 0, 0, 0, NULL),
('MUII_LandInitializeLine_buildArea', 'buildArea', 1, '建筑面积', 'buildArea', 0, 0, 7, 'MPR_LandInitializeLine_buildArea', 0, 0, 0, 0, 0, NULL),
('MUII_LandInitializeLine_innerArea', 'innerArea', 1, '套内面积', 'innerArea', 0, 0, 7, 'MPR_LandInitializeLine_innerArea', 0, 0, 0, 0, 0, NULL),
('MUII_LandInitializeLine_landRegisterNumber', 'landRegisterNumber', 1, '土地证号', 'landRegisterNumber', 0, 0, 7, 'MPR_LandInitializeLine_landRegisterNumber', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_LandInitializeLine_building', 'MUII_LandInitializeLine_building', 100, 1, 0, 'MUII_A_LandInitialize_lines'),
('MSPI_LandInitializeLine_unitCode', 'MUII_LandInitializeLine_unitCode', 60, 2, 0, 'MUII_A_LandInitialize_lines'),
('MSPI_LandInitializeLine_layerCode', 'MUII_LandInitializeLine_layerCode', 60, 3, 0, 'MUII_A_LandInitialize_lines'),
('MSPI_LandInitializeLine_buildArea', 'MUII_LandInitializeLine_buildArea', 80, 4, 0, 'MUII_A_LandInitialize_lines'),
('MSPI_LandInitializeLine_innerArea', 'MUII_LandInitializeLine_innerArea', 80, 5, 0, 'MUII_A_LandInitialize_lines'),
('MSPI_LandInitializeLine_landRegisterNumber', 'MUII_LandInitializeLine_landRegisterNumber', 120, 6, 0, 'MUII_A_LandInitialize_lines');
-- a repair dispatch's payables and receivables (accountPayableLedger, scheduleAccountsReceivable) are the editable grids
-- of its form (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs
-- of type 1 or 2, and with none the grid's model had no column and its rows no oid, so no line entered there reached the
-- save): a detail UI of each line class holding the sub-class item of the dispatch's property, a column per stored line
-- property (references in a picker column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('MaintainDispatch', 'accountPayableLedger', 'MaintainDispatch', 'AccountPayableLedger', 'MaintainDispatch_payables'),
('MaintainDispatch', 'scheduleAccountsReceivable', 'MaintainDispatch', 'ScheduleAccountsReceivable', 'MaintainDispatch_receivables');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NULL THEN 7 ELSE 1 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- 007 line grids of the repair completion (accountPayableLedger, scheduleAccountsReceivable on MaintainFinish), the mortgage
-- loan (systemParameterDetailLine) and the handover notice (roomjoinNoticeLine): grids of their forms (getEditDetailProperty)
-- whose rows the header's save posts back; with no UI holding the lines' sub-class item their rows had no oid and
-- HdCompatibleEditMain.parseJqGridDatas deleted the stored lines: a detail UI of each line class, a column per stored line
-- property (references to a class as pickers, dates as date columns).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('MaintainFinish', 'accountPayableLedger', 'MaintainDispatch', 'AccountPayableLedger', 'MaintainFinish_payables'),
('MaintainFinish', 'scheduleAccountsReceivable', 'MaintainDispatch', 'ScheduleAccountsReceivable', 'MaintainFinish_receivables'),
('HouseMortgageLoan', 'systemParameterDetailLine', 'HouseMortgageLoan', 'SystemParameterDetailLine', 'HouseMortgageLoan_lines'),
('RoomjoinNotice', 'roomjoinNoticeLine', 'RoomjoinNotice', 'RoomjoinNoticeLine', 'RoomjoinNotice_lines');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN r.FMCLASS IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- hazard warnings' attached files (WarningInfoRegister, warningInfoRegisterLine, the register's attachment property):
-- the lines (AttachmentVO rows, uploaded one by one by saveDetail) are a grid of its form (getEditDetailProperty), whose rows the
-- header's save posts back; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem) the grid had no
-- column and its rows no oid, so HdCompatibleEditMain.parseJqGridDatas deleted the stored files: a detail UI of the line class, a
-- column per stored line property but the file's content, voucher and class (no text form), dates as date columns, the flags
-- filing and upload of the part's boolean data type as check boxes (12).
MERGE INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) KEY (FOID) VALUES ('MDT_007_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_007_boolean' WHERE FOID IN ('MPR_WarningInfoRegisterLine_filing', 'MPR_WarningInfoRegisterLine_upload');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('WarningInfoRegister', 'warningInfoRegisterLine', 'WarningInfoRegister', 'WarningInfoRegisterLine', 'WarningInfoRegisterLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
DROP TABLE LINEGRID;
-- RoomjoinNoticeMain.getTableDataXML takes a listed property without a data type for a relation and failed on its missing
-- relation (a handover notice's lines never reached tableData_roomjoinNoticeLine on modify): the plain properties its grid lists
-- get the data type of their field (the strings their column's length; the decimals a format, which the Main writes them with).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10, FFORMAT = '0.##########' WHERE FOID IN
('MPR_RoomjoinNoticeLine_amount', 'MPR_RoomjoinNoticeLine_payedAmount', 'MPR_RoomjoinNoticeLine_unPaymentAmount', 'MPR_RoomjoinNoticeLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_RoomjoinNoticeLine_index', 'MPR_RoomjoinNoticeLine_lineStatus');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_RoomjoinNoticeLine_remark', 'MPR_RoomjoinNoticeLine_srcVoucherLineOid');
